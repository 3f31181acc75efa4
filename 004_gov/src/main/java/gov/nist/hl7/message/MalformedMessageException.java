/*
 * Reports a malformed HL7 message, with or without a reason string passed to HL7Exception.
 */
package gov.nist.hl7.message;

import gov.nist.hl7.HL7Exception;

public class MalformedMessageException extends HL7Exception {
    
    public MalformedMessageException() {
        super();
    }

    public MalformedMessageException(String reason) {
        super(reason);
    }
}
