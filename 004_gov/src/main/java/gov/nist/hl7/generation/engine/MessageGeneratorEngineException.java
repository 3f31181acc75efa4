/*
 * Error type for the message generator engine that passes an optional reason text to HL7Exception.
 */
package gov.nist.hl7.generation.engine;

import gov.nist.hl7.HL7Exception;

public class MessageGeneratorEngineException
  extends HL7Exception
{
  public MessageGeneratorEngineException()
  {
    super();
  }

  public MessageGeneratorEngineException ( String reason )
  {
    super ( reason );
  }

}
