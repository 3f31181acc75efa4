/*
 * Subclass of HL7Exception that adds no state; any reason text goes to the parent constructor.
 */
package gov.nist.hl7.data;

import gov.nist.hl7.HL7Exception;

public class NoXmlObjectMatchFoundException extends HL7Exception {

	public NoXmlObjectMatchFoundException() {
	}

	public NoXmlObjectMatchFoundException(String reason) {
		super(reason);
	}

}
