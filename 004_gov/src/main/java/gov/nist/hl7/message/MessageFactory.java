package gov.nist.hl7.message;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import org.w3c.dom.Node;

/**
 * A MessageFactory object is used to create Message objects. The singleton pattern is used in order
 * to keep only one instance of a MessageFactory per Java Virtual Machine.
 * 
 * @see Message
 */
public abstract class MessageFactory {

  /** The MessageFactory singleton. */
  private static MessageFactory theMessageFactory = null;

  /**
   * Initiate a new MessageFactory.
   */
  protected MessageFactory() {}

  /**
   * Initiate the MessageFactory
   * 
   * @return a MessageFactory object
   */
  public static MessageFactory getInstance() {
    // The factory is created on the first call and kept in a static field. Every later call
    // returns that same instance, so all callers in the JVM share one factory.
    if (theMessageFactory != null) {
      return theMessageFactory;
    }
    // The concrete type is fixed here. getInstance only ever hands out a MessageFactoryImpl, even
    // though the protected constructor allows other subclasses to exist.
    theMessageFactory = new gov.nist.hl7.message.MessageFactoryImpl();
    // Later calls take the early return above and never reach this assignment again.
    return theMessageFactory;
  }

  /**
   * This method allows instantiating a Message from a File.
   * 
   * @param messageFile a File object corresponding to an HL7 message.
   * @param profileFile profile used to parse an ER7 message.
   * @return a Message object.
   * @throws NullPointerException if the file parameter is null.
   * @throws MalformedMessageException if the message cannot be parsed.
   */
  public abstract Message createMessage(File messageFile, File profileFile)
      throws MalformedMessageException;

  /**
   * This method allows instantiating a Message from a File
   * 
   * @param messageFile a File object corresponding to an HL7 message file.
   * @return a Message object.
   * @throws NullPointerException if the messageFile parameter is null.
   * @throws MalformedMessageException if the message cannot be parsed.
   */
  public abstract Message createMessage(File messageFile) throws MalformedMessageException;

  /**
   * This method allows instantiating a Message from a file, represented as a String, containing a
   * file (which can be a pipe separated file or a XML file).
   * 
   * @param messageName the complete file name (including path) containing an HL7 message.
   * @return a Message object.
   * @throws NullPointerException if the mesageName parameter is null.
   * @throws MalformedMessageException if the message cannot be parsed.
   */
  public abstract Message createMessage(String messageName) throws MalformedMessageException;

  /**
   * This method allows instantiating a Message from a String containing an HL7 message (which can
   * be ER7-encoded or XML-encoded).
   * 
   * @param messageStr a Java String containing an HL7 message.
   * @param isXML true if the message is XML-encoded, false if the message is ER7-encoded
   * @return a Message object.
   * @throws NullPointerException if the messageStr parameter is null.
   * @throws MalformedMessageException if the message cannot be parsed.
   */
  public abstract Message createMessage(String messageStr, boolean isXML)
      throws MalformedMessageException;

  /**
   * This method allows instantiating a Message from a String containing an HL7 message (which can
   * be ER7-encoded or XML-encoded).
   * 
   * @param messageStr a Java String containing an HL7 message.
   * @param isXML true if the message is XML-encoded, false if the message is ER7-encoded
   * @param profileStr the profile used to parse an ER7 message
   * @return a Message object.
   * @throws NullPointerException if the messageStr parameter is null.
   * @throws MalformedMessageException if the message cannot be parsed.
   */
  public abstract Message createMessage(String messageStr, boolean isXML, String profileStr)
      throws MalformedMessageException;

  /**
   * This method allows instantiating a Message from an URL, which references a file (which can be a
   * pipe separated file or a XML file).
   * 
   * @param messageURL URL of the XML file.
   * @return a Message object.
   * @throws NullPointerException if the messageURL parameter is null.
   * @throws MalformedMessageException if the message cannot be parsed.
   * @throws ProtocolNotSupportedException If the protocol of the URL is neither "http" nor "file".
   * @throws IOException
   */
  public abstract Message createMessage(URL messageURL) throws MalformedMessageException,
      ProtocolNotSupportedException, IOException;

  /**
   * This method allows instantiating a Message from an XML-encoded InputStream (for example, for
   * pipelines).
   * 
   * @param messageStream the InputStream feeding the Message.
   * @return a Message object.
   * @throws NullPointerException if the messageStream parameter is null.
   * @throws MalformedMessageException if the message cannot be parsed.
   */
  public abstract Message createMessage(java.io.InputStream messageStream)
      throws MalformedMessageException;

  /**
   * This method allows instantiating a Message from an XML-encoded Reader (for example, for
   * pipelines).
   * 
   * @param messageReader the Reader feeding the Message.
   * @return a Message object.
   * @throws NullPointerException if the messageReader parameter is null.
   * @throws MalformedMessageException if the message cannot be parsed.
   */
  public abstract Message createMessage(java.io.Reader messageReader)
      throws MalformedMessageException;

  /**
   * This method allows instantiating a Message from a Node object.
   * 
   * @param messageNode the Node object to be processed
   * @return a Message object.
   * @throws NullPointerException if the messageNode parameter is null.
   * @throws MalformedMessageException if the messageNode cannot be parsed.
   */
  public abstract Message createMessage(Node messageNode) throws MalformedMessageException;

}
