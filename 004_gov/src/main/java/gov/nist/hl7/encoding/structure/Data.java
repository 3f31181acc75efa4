package gov.nist.hl7.encoding.structure;

import gov.nist.hl7.database.Bar2xmlDatabase;
import gov.nist.hl7.database.ValidationDatabase;
import gov.nist.hl7.profile.Profile;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;

/**
 * The datatypes an ER7 message is parsed with: the datatype of each field of the profile by
 * sequence number ("PID.5" gives "XPN"), of each component by the datatype that holds it
 * ("XPN.1" gives "FN"), and the primitive datatypes, which have no components.
 */
public class Data {

	private Hashtable<String, String> fields = new Hashtable<String, String>();
	private Hashtable<String, String> components = new Hashtable<String, String>();
	private Vector<String> primitiveDatatypes;

	/**
	 * Reads the Datatype of every Field and Component of the profile. A field's position is its
	 * sequence number in the standard, found by its item number or else its name, since a profile
	 * may leave fields out; it is the one after the previous field when the database hasn't it. A
	 * component's position is its rank among the Component elements of its Field. The primitive
	 * datatypes come from the database.
	 */
	public Data(Profile profile) throws SQLException {
		int vId = profile.getVersion();
		XmlCursor cursor = profile.getProfileDocument().newCursor();
		String segment = null;
		String fieldDatatype = null;
		int field = 0;
		int component = 0;
		while (cursor.hasNextToken()) {
			if (cursor.toNextToken().isStart()) {
				String name = cursor.getName().getLocalPart();
				// Read for every start element; null when the element has no Datatype attribute.
				String datatype = cursor.getAttributeText(QName.valueOf("Datatype"));
				if (name.equals("Segment")) {
					segment = cursor.getAttributeText(QName.valueOf("Name"));
					// Sequence numbers restart with each segment, so the previous segment's last
					// field doesn't push this segment's numbers up.
					field = 0;
				} else if (name.equals("Field")) {
					field = getFieldSequenceNumber(segment, cursor, vId, field);
					// Component ranks count from 1 within each Field.
					component = 0;
					// Set even when null, so the components of a field without a datatype are not
					// filed under the previous field's datatype.
					fieldDatatype = datatype;
					if (datatype != null) {
						fields.put(segment + "." + field, datatype);
					}
				} else if (name.equals("Component")) {
					// Counted even when the Component has no Datatype, so later components keep
					// their rank.
					component++;
					if (datatype != null && fieldDatatype != null) {
						// Keyed by datatype, not by field: when two fields share a datatype, the
						// last Component read at a rank replaces the earlier one.
						components.put(fieldDatatype + "." + component, datatype);
					}
				}
			}
		}
		primitiveDatatypes = Bar2xmlDatabase.getInstance().getPrimitiveDatatypes();
	}

	/**
	 * The sequence number of a Field of a profile's Segment: the standard's, found by its item
	 * number or else by its name, since a profile may leave fields out; otherwise the one after the
	 * previous field's.
	 */
	public static int getFieldSequenceNumber(String segment, XmlCursor field, int vId, int previous)
			throws SQLException {
		int seqNum = -1;
		String itemNo = field.getAttributeText(QName.valueOf("ItemNo"));
		if (itemNo != null && itemNo.length() > 0)
			seqNum = ValidationDatabase.getInstance().getFieldSeqNumByItemNo(segment, itemNo, vId);
		// A result of 0 or less, or no ItemNo, means not found, so the name is tried next.
		if (seqNum <= 0)
			seqNum = ValidationDatabase.getInstance().getFieldSeqNumByFieldName(segment,
					field.getAttributeText(QName.valueOf("Name")), vId);
		// Keeps numbers strictly increasing within a segment: with previous 3, a lookup giving 2
		// or -1 yields 4.
		return seqNum > previous ? seqNum : previous + 1;
	}

	public Hashtable<String, String> getFields() {
		return fields;
	}

	public Hashtable<String, String> getComponents() {
		return components;
	}

	public Vector<String> getPrimitiveDatatypes() {
		return primitiveDatatypes;
	}
}
