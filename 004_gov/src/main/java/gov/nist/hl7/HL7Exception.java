package gov.nist.hl7;

/**
 * Superclass of the exceptions of the gov.nist.hl7 packages.
 */
public class HL7Exception extends Exception {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	public HL7Exception() {
		super();
	}

	public HL7Exception(String reason) {
		super(reason);
	}
}
