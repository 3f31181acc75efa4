package gov.nist.hl7.profile;

import gov.nist.hl7.data.ProfileElement;
import gov.nist.hl7.data.Table;

import java.util.Iterator;
import java.util.Vector;

import org.apache.xmlbeans.XmlCursor;

/**
 * Lists parts of a profile for the data sources.
 */
public class ProfileHelper {

	/**
	 * Holds static methods only.
	 */
	private ProfileHelper() {
	}

	/**
	 * Returns a ProfileElement, bound to its node, for every Field without Component, Component
	 * without SubComponent and SubComponent of the profile, in document order.
	 */
	public static Vector<ProfileElement> getAllLeafProfileElement(Profile p) {
		Vector<ProfileElement> v = new Vector<ProfileElement>();
		XmlCursor cursor = p.getProfileDocument().newCursor();
		while (cursor.hasNextToken()) {
			// The walk goes on inside a matched element, so the children of a Component are listed
			// after it, in document order.
			if (cursor.toNextToken().isStart()) {
				String name = cursor.getName().getLocalPart();
				if (name.equals("SubComponent")
						|| (name.equals("Component") && !hasChild(cursor, "SubComponent"))
						|| (name.equals("Field") && !hasChild(cursor, "Component"))) {
					v.add(new ProfileElement(cursor.getObject()));
				}
			}
		}
		cursor.dispose();
		return v;
	}

	/**
	 * Returns the tables the profile refers to, each once (see Profile.getProfileTables).
	 */
	public static Vector<Table> getAllTable(Profile p) {
		Vector<Table> v = new Vector<Table>();
		Iterator<Table> it = p.getProfileTables();
		while (it.hasNext()) {
			v.add(it.next());
		}
		return v;
	}

	private static boolean hasChild(XmlCursor cursor, String name) {
		// A cursor of its own, so the walk's position is not moved; toChild looks at direct
		// children only.
		XmlCursor child = cursor.newCursor();
		boolean has = child.toChild(name);
		child.dispose();
		return has;
	}
}
