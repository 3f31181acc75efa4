package gov.nist.hl7.testframework.comm;

public class MllpMessage {

	/**
	 * MLLP framing characters: start block, end block, and the carriage return that follows the
	 * end block.
	 */
	public static final char VT = (char) 0x0B;
	public static final char FS = (char) 0x1C;
	public static final char CR = (char) 0x0D;

	String mllpMessage = null;
	String HL7Message = null;

	/**
	 * Sets the full MLLP message. This method will determine the HL7 message
	 * content.
	 */
	public void setMessage(String mllpMessage) {
		this.mllpMessage = mllpMessage;
		this.HL7Message = unwrap(mllpMessage);
	}

	/**
	 * Returns the full MLLP message, including HL7 and MLLP message framing.
	 */
	public String getMessage() {
		return mllpMessage;
	}

	/**
	 * Sets the HL7 portion of the MLLP message frame. This method wraps the
	 * given HL7 message in the MLLP frame.
	 */
	public void setHL7Message(String HL7Message) {
		this.HL7Message = HL7Message;
		this.mllpMessage = wrap(HL7Message);
	}

	/**
	 * Returns the HL7 portion of the MLLP message.
	 */
	public String getHL7Message() {
		return HL7Message;
	}

	// wraps the HL7 message with MLLP framing bytes
	private String wrap(String HL7Message) {
		// Adds one leading and two trailing characters; "abc" becomes six characters.
		return VT + HL7Message + FS + CR;
	}

	// strips off the MLLP protocol framing bytes to get the HL7 message string
	private String unwrap(String mllpMessage) {
		// Removes exactly one leading and two trailing characters; input shorter than three
		// characters throws StringIndexOutOfBoundsException.
		return mllpMessage.substring(1, mllpMessage.length() - 2);
	}

}
