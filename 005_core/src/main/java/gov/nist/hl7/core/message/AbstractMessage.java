package gov.nist.hl7.core.message;

import gov.nist.hl7.core.Constants;
import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.datatypes.MSG;
import gov.nist.hl7.testframework.support.ER7Message;

/**
 * An HL7 v2 message, ER7 or XML encoded. Its elements are read with getValue; the accessors
 * of the header (MSH) and of the acknowledgment (MSA) build on it.
 */
public abstract class AbstractMessage implements Cloneable {

	/** The absolute path of the file the message was read from, "" otherwise. */
	protected String filename = "";

	/**
	 * @return true if the text is an ER7 message (it starts with "MSH", in any case); anything
	 *         else is taken for XML.
	 */
	public static boolean isER7(String message) {
		// Decides on the first characters alone, so a text starting with "MSH" may still be
		// refused by a parser.
		return ER7Message.isER7(message);
	}

	/**
	 * Reads an element of the message. Segment instances and field repetitions are numbered
	 * from 0; fields, components and subcomponents from 1, 0 standing for the whole element above
	 * (field 0 gives the whole segment, component 0 the whole field repetition, subcomponent 0
	 * the whole component). MSH-1 is the field separator and MSH-2 the encoding characters.
	 * 
	 * @return the value as it stands in the message, "" if the element is present and empty,
	 *         or null if it is absent.
	 */
	public abstract String getValue(String segment, int segmentInstance, int field,
			int repetition, int component, int subcomponent);

	public abstract Constants.MessageEncoding getEncoding();

	/** @return the whole message in its encoding. */
	public abstract String getMessageAsString();

	public String getFilename() {
		return filename;
	}

	/** @return the sending application and facility (MSH-3 and MSH-4). */
	public EntityName getSending() {
		// Either part may be null when the message lacks that field.
		return new EntityName(getHD("MSH", 3), getHD("MSH", 4));
	}

	/** @return the receiving application and facility (MSH-5 and MSH-6). */
	public EntityName getReceiving() {
		return new EntityName(getHD("MSH", 5), getHD("MSH", 6));
	}

	/** @return the message type (MSH-9); its absent components are null. */
	public MSG getMessageType() {
		return new MSG(getMessageCode(), getMessageEvent(), getMessageStructureID());
	}

	public String getMessageCode() {
		return getValue("MSH", 0, 9, 0, 1, 0);
	}

	public String getMessageEvent() {
		return getValue("MSH", 0, 9, 0, 2, 0);
	}

	public String getMessageStructureID() {
		return getValue("MSH", 0, 9, 0, 3, 0);
	}

	/**
	 * @param segment "MSH" for the control id of this message (MSH-10), anything else for the
	 *        one this message acknowledges (MSA-2)
	 */
	public String getMessageControlID(String segment) {
		// The segment name is matched ignoring case. Any other value, null included, reads MSA-2.
		if ("MSH".equalsIgnoreCase(segment))
			return getValue("MSH", 0, 10, 0, 0, 0);
		return getValue("MSA", 0, 2, 0, 0, 0);
	}

	/** @return the acknowledgment code (MSA-1). */
	public String getAckCode() {
		return getValue("MSA", 0, 1, 0, 0, 0);
	}

	@Override
	public String toString() {
		return getMessageAsString();
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// This class implements Cloneable, so super.clone() does not throw here.
			throw new InternalError(e);
		}
	}

	/** @return the HD of an MSH field, or null if the field has none of its components. */
	private HD getHD(String segment, int field) {
		// Components 1 to 3 of the first repetition of the field.
		String[] hd = new String[3];
		for (int i = 0; i < 3; i++)
			hd[i] = getValue(segment, 0, field, 0, i + 1, 0);
		// Null only when all three components are absent. A present but empty component ("") still
		// gives an HD.
		if (hd[0] == null && hd[1] == null && hd[2] == null)
			return null;
		return new HD(hd[0], hd[1], hd[2]);
	}
}
