/*
 * Validation error exception carrying only a message text, passed to HL7Exception.
 */
package gov.nist.hl7.validation;

import gov.nist.hl7.HL7Exception;

public class ValidationException extends HL7Exception {

	private static final long serialVersionUID = 1L;

	public ValidationException(String text) {
		super(text);
	}
}
