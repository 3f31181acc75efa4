package gov.nist.hl7;

/**
 * Thrown when an XPath expression returns no node, several nodes, or a fragment where a single
 * value is expected.
 */
public class IllicitXPathResultException extends HL7Exception {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Only a reason is taken, so no cause can be chained.
	 */
	public IllicitXPathResultException(String reason) {
		super(reason);
	}
}
