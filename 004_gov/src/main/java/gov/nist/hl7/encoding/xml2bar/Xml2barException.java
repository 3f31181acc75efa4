/*
 * An HL7Exception subtype built from a single message text.
 */
package gov.nist.hl7.encoding.xml2bar;

import gov.nist.hl7.HL7Exception;

public class Xml2barException extends HL7Exception {

	public Xml2barException(String text) {
		super(text);
	}

	private static final long serialVersionUID = 1L;

}
