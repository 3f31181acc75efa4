package gov.nist.hl7.profile;

import gov.nist.hl7.HL7Exception;

/**
 * Thrown when an invalid profile is found
 * 
 */
public class MalformedProfileException extends HL7Exception {

  /**
   * Thrown by every Profile constructor, wrapping any parse, transform or type-detection failure.
   */
  public MalformedProfileException () {
    super();
  } 

  public MalformedProfileException (String reason) {
    super(reason);
  } 
}
