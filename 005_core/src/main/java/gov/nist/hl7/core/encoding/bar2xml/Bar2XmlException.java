package gov.nist.hl7.core.encoding.bar2xml;

/**
 * <p>
 * Exception thrown from Bar2Xml engine
 * </p>
 * 
 */
public class Bar2XmlException extends Exception {

  /**
   * Create a new Bar2XmlException
   * @param reason
   *          A reason for why this Bar2XmlException is thrown.
   */
  public Bar2XmlException(String reason) {
    // The reason becomes the text returned by getMessage.
    super(reason);
  }
}
