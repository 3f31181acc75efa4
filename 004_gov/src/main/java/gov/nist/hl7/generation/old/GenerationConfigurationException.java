package gov.nist.hl7.generation.old;

import gov.nist.hl7.HL7Exception;

/**
 * 
 * Exeptions related to configuration or established conformance requirements
 * of a message generation object.
 * 
 */
public class GenerationConfigurationException extends HL7Exception {
	
	/**
	 * Extends HL7Exception, so handlers that catch HL7Exception also receive this one.
	 */
	public GenerationConfigurationException () {
	}
	
	public GenerationConfigurationException(String reason) {
		super(reason);
	}

}
