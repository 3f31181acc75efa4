package gov.nist.hl7.encoding;

import gov.nist.hl7.core.encoding.EncodingConstants;
import gov.nist.hl7.core.encoding.util.EncodingUtils;
import gov.nist.hl7.encoding.structure.Data;

/**
 * What MessageTree reads from the MSH segment of an ER7 message: the separators, the version and
 * the message structure id, with the datatypes of the profile used to parse it.
 */
public class MessageInfo {

	private String fieldSep;
	private String componentSep;
	private String repetitionSep;
	private String escChar;
	private String subcomponentSep;
	private String msgStructId;
	private int vId;
	private Data data;

	public String getFieldSep() {
		return fieldSep;
	}

	public void setFieldSep(String fieldSep) {
		this.fieldSep = fieldSep;
	}

	public String getComponentSep() {
		return componentSep;
	}

	public void setComponentSep(String componentSep) {
		this.componentSep = componentSep;
	}

	public String getRepetitionSep() {
		return repetitionSep;
	}

	public void setRepetitionSep(String repetitionSep) {
		this.repetitionSep = repetitionSep;
	}

	public String getEscChar() {
		return escChar;
	}

	public void setEscChar(String escChar) {
		this.escChar = escChar;
	}

	public String getSubcomponentSep() {
		return subcomponentSep;
	}

	public void setSubcomponentSep(String subcomponentSep) {
		this.subcomponentSep = subcomponentSep;
	}

	public String getMsgStructId() {
		return msgStructId;
	}

	public void setMsgStructId(String msgStructId) {
		this.msgStructId = msgStructId;
	}

	public int getVId() {
		return vId;
	}

	public void setVId(int vId) {
		this.vId = vId;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Returns the four hex digits of a separator, for a "\\u" regular expression (see
	 * EncodingUtils.getUnicode).
	 */
	public String getUnicode(EncodingConstants.Separator separator) {
		// Any separator other than the field and component ones, including a repetition separator
		// if Separator has one, falls to the default and gives the subcomponent separator's
		// digits.
		switch (separator) {
		case FIELD_SEP:
			// Only the first character counts; a null field separator throws NullPointerException
			// and an empty one StringIndexOutOfBoundsException.
			return EncodingUtils.getUnicode(fieldSep.charAt(0));
		case COMP_SEP:
			return EncodingUtils.getUnicode(componentSep.charAt(0));
		default:
			return EncodingUtils.getUnicode(subcomponentSep.charAt(0));
		}
	}

	/**
	 * The same by number: 0 is the field separator, 1 the component separator and 2 the
	 * subcomponent separator.
	 */
	public String getUnicode(int separator) {
		// The number indexes Separator.values(), so it follows the enum's declaration order; a
		// number out of range throws ArrayIndexOutOfBoundsException.
		return getUnicode(EncodingConstants.Separator.values()[separator]);
	}
}
