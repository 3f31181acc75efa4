package gov.nist.hl7.core.data;

/**
 * Thrown when an HL7 data element (segment, field, component, data structure) is unknown for a
 * version or does not belong to its parent.
 */
public class DataException extends Exception {

	/**
	 * Checked, so every caller that loads HL7 data must handle or declare it.
	 */
	private static final long serialVersionUID = 1L;

	public DataException(String reason) {
		super(reason);
	}
}
