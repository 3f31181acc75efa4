package gov.nist.hl7.profile;

import gov.nist.hl7.HL7Exception;

/**
 * Basic exception related to an HL7 profile
 */

public class HL7ProfileException extends HL7Exception {

  /**
   * Carries no message; use the String form to give a reason.
   */
  public HL7ProfileException () {
    super();
  } 

  public HL7ProfileException (String reason) {
    super(reason);
  } 
}
