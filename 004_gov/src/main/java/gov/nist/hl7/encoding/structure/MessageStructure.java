package gov.nist.hl7.encoding.structure;

import gov.nist.hl7.profile.Profile;

import java.util.Hashtable;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;

/**
 * Reads the group and segment structure of a profile for State.
 */
public class MessageStructure {

	/**
	 * Maps the message structure id (HL7v2xStaticDef/@MsgStructID) and each group to the
	 * Segment and SegGroup elements directly inside it, in profile order. Groups are named as in
	 * the XML encoding, after the message structure: "PROCEDURE" in ADT_A01 is "ADT_A01.PROCEDURE".
	 */
	public static Hashtable<String, Vector<ProfileElementCard>> setMessageStructure(Profile profile) {
		Hashtable<String, Vector<ProfileElementCard>> structure = new Hashtable<String, Vector<ProfileElementCard>>();
		XmlCursor cursor = profile.getProfileDocument().newCursor();
		// toFirstChild moves from the document to its root element; when the root has no
		// HL7v2xStaticDef child, the table returned is empty.
		if (cursor.toFirstChild() && cursor.toChild("HL7v2xStaticDef")) {
			String msgStructId = cursor.getAttributeText(QName.valueOf("MsgStructID"));
			addChildren(structure, msgStructId, msgStructId, cursor);
		}
		return structure;
	}

	private static void addChildren(Hashtable<String, Vector<ProfileElementCard>> structure, String name, String msgStructId, XmlCursor parent) {
		Vector<ProfileElementCard> children = new Vector<ProfileElementCard>();
		// Put before the children are read, so a group without Segment or SegGroup children still
		// maps to an empty Vector.
		structure.put(name, children);
		// A cursor of its own, so the caller's cursor stays on the parent; it is disposed once the
		// children are read.
		XmlCursor cursor = parent.newCursor();
		boolean more = cursor.toFirstChild();
		while (more) {
			String element = cursor.getName().getLocalPart();
			if (element.equals("Segment")) {
				children.add(new ProfileElementCard(cursor));
			} else if (element.equals("SegGroup")) {
				ProfileElementCard group = new ProfileElementCard(msgStructId, cursor);
				children.add(group);
				// Two groups of the same name give one key, and the later group's children replace
				// the earlier ones.
				addChildren(structure, group.getName(), msgStructId, cursor);
			}
			more = cursor.toNextSibling();
		}
		cursor.dispose();
	}
}
