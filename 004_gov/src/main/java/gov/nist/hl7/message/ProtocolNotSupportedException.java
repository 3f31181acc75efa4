/*
 * Checked exception, with an optional reason, for an unsupported protocol.
 */
package gov.nist.hl7.message;

public class ProtocolNotSupportedException extends Exception {
  
  public ProtocolNotSupportedException () {
    super();
  }
  
  public ProtocolNotSupportedException (String reason) {
    super(reason);
  }

}
