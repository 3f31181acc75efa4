package gov.nist.hl7.data;

import gov.nist.hl7.profile.Profile;

import java.util.Objects;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

/**
 * An element of a profile (segment group, segment, field, component or subcomponent) known by the
 * Name attributes of the Segment, Field, Component and SubComponent on its path, and bound to the
 * XmlObject of the profile that holds it once that is known. Two elements are equal when those
 * four names are equal, so an element of the database and one of a profile match.
 */
public class ProfileElement {

	/**
	 * segmentGroup is left out of equals and hashCode, so elements differing only by group are
	 * equal. It only narrows getXPath.
	 */
	private String segmentGroup;
	private String segment;
	private String field;
	private String component;
	private String subcomponent;
	private XmlObject xmlObject;

	public ProfileElement(String segmentGroup, String segment, String field, String component, String subcomponent) {
		this.segmentGroup = segmentGroup;
		this.segment = segment;
		this.field = field;
		this.component = component;
		this.subcomponent = subcomponent;
	}

	/**
	 * Builds the element of a profile node: the names are read from the node and its ancestors,
	 * the nearest SegGroup giving the segment group.
	 */
	public ProfileElement(XmlObject xmlObj) {
		// Parts start as "" rather than null, so a part with no matching ancestor counts as not
		// set.
		this("", "", "", "", "");
		XmlCursor cursor = xmlObj.newCursor();
		// The walk starts at the node itself and stops after the document root, where toParent
		// returns false. Elements with other names are passed over.
		do {
			if (cursor.isStart()) {
				// getAttributeText gives null when the node has no Name, so a part can end up
				// null.
				String name = cursor.getAttributeText(QName.valueOf("Name"));
				String element = cursor.getName().getLocalPart();
				if (element.equals("SubComponent")) {
					subcomponent = name;
				} else if (element.equals("Component")) {
					component = name;
				} else if (element.equals("Field")) {
					field = name;
				} else if (element.equals("Segment")) {
					segment = name;
				} else if (element.equals("SegGroup") && segmentGroup.equals("")) {
					segmentGroup = name;
				}
			}
		} while (cursor.toParent());
		// An XMLBeans cursor holds resources until it is disposed.
		cursor.dispose();
		this.xmlObject = xmlObj;
	}

	public void setSegmentGroup(String segmentGroup) {
		this.segmentGroup = segmentGroup;
	}

	public String getSegment() {
		return segment;
	}

	public void setSegment(String segment) {
		this.segment = segment;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getComponent() {
		return component;
	}

	public void setComponent(String component) {
		this.component = component;
	}

	public String getSubcomponent() {
		return subcomponent;
	}

	public void setSubcomponent(String subcomponent) {
		this.subcomponent = subcomponent;
	}

	/**
	 * The type of the deepest part set, as a ProfileElementTypeConstants int: a component gives
	 * COMPONENT (3).
	 */
	public int getType() {
		// Parts are checked from the deepest up. A subcomponent set under an empty component still
		// gives SUBCOMPONENT.
		if (!isEmpty(subcomponent)) return ProfileElementTypeConstants.SUBCOMPONENT;
		if (!isEmpty(component)) return ProfileElementTypeConstants.COMPONENT;
		if (!isEmpty(field)) return ProfileElementTypeConstants.FIELD;
		if (!isEmpty(segment)) return ProfileElementTypeConstants.SEGMENT;
		return ProfileElementTypeConstants.SEGMENT_GROUP;
	}

	/**
	 * The name of the field, as the exports write it, qualified by the component
	 * (getQualifier) and the subcomponent (getQualifier2).
	 */
	public String getName() {
		return field;
	}

	public String getQualifier() {
		return component;
	}

	public String getQualifier2() {
		return subcomponent;
	}

	/**
	 * The Table attribute of the bound profile node, or null when it has none or no node is bound.
	 */
	public String getTable() {
		return getAttributeValue("Table");
	}

	/**
	 * An attribute of the bound profile node, or null when it has none or no node is bound.
	 */
	public String getAttributeValue(String attribute) {
		// An element built from names alone has no node until setXmlObject binds one.
		if (xmlObject == null) {
			return null;
		}
		XmlCursor cursor = xmlObject.newCursor();
		String value = cursor.getAttributeText(QName.valueOf(attribute));
		cursor.dispose();
		return value;
	}

	/**
	 * The XPath of this element in a profile document, e.g.
	 * "/HL7v2xConformanceProfile/HL7v2xStaticDef//Segment[@Name='PID']/Field[@Name='Patient Name']".
	 * The segment group, when set, must directly hold the segment.
	 */
	public String getXPath() {
		// The prefix ends with '/'. So the first appended step becomes a '//' descendant step,
		// e.g. "HL7v2xStaticDef//Segment". Later steps are direct children.
		StringBuffer sb = new StringBuffer("/HL7v2xConformanceProfile/HL7v2xStaticDef/");
		if (!isEmpty(segmentGroup)) {
			sb.append("/SegGroup[@Name=").append(literal(segmentGroup)).append("]");
		}
		if (!isEmpty(segment)) {
			sb.append("/Segment[@Name=").append(literal(segment)).append("]");
		}
		if (!isEmpty(field)) {
			sb.append("/Field[@Name=").append(literal(field)).append("]");
		}
		if (!isEmpty(component)) {
			sb.append("/Component[@Name=").append(literal(component)).append("]");
		}
		if (!isEmpty(subcomponent)) {
			sb.append("/SubComponent[@Name=").append(literal(subcomponent)).append("]");
		}
		return sb.toString();
	}

	/**
	 * Binds the element to a profile node when the node is this element, and returns whether it
	 * did.
	 */
	public boolean setXmlObject(XmlObject xmlObj) {
		// The node's element is rebuilt from its ancestors and compared on segment, field,
		// component and subcomponent only.
		if (new ProfileElement(xmlObj).equals(this)) {
			this.xmlObject = xmlObj;
			return true;
		}
		return false;
	}

	/**
	 * Binds the element to the node of the profile found at its XPath.
	 *
	 * @throws NoXmlObjectMatchFoundException when the XPath gives no node or several.
	 */
	public void setXmlObject(Profile profile) throws NoXmlObjectMatchFoundException {
		// selectPath runs on the whole profile document, so the '//' step finds the first part
		// under any enclosing group.
		XmlObject[] rs = profile.getProfileDocument().selectPath(getXPath());
		// Both no match and several matches fail. Several occur, for example, when the same
		// segment sits in two groups and no segmentGroup narrows the path.
		if (rs.length != 1) {
			throw new NoXmlObjectMatchFoundException("The profile holds " + rs.length + " node(s) at " + getXPath());
		}
		this.xmlObject = rs[0];
	}

	public boolean equals(Object obj) {
		if (obj instanceof ProfileElement) {
			ProfileElement pe = (ProfileElement) obj;
			return Objects.equals(segment, pe.getSegment()) && Objects.equals(field, pe.getField())
					&& Objects.equals(component, pe.getComponent()) && Objects.equals(subcomponent, pe.getSubcomponent());
		}
		return false;
	}

	public int hashCode() {
		// This uses the same four fields as equals, leaving out segmentGroup and the bound node.
		return Objects.hash(segment, field, component, subcomponent);
	}

	private static boolean isEmpty(String s) {
		return s == null || s.equals("");
	}

	public static String literal(String s) {
		// XPath 1.0 string literals have no escape, so the value is delimited by the quote it does
		// not contain.
		if (s.indexOf('\'') < 0) {
			return "'" + s + "'";
		}
		if (s.indexOf('"') < 0) {
			return "\"" + s + "\"";
		}
		// With both quotes present, the value is split at each ' and rejoined by concat. For
		// example, it's "x" gives concat('it',"'",'s "x"').
		return "concat('" + s.replace("'", "',\"'\",'") + "')";
	}
}
