package gov.nist.hl7.message;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import org.w3c.dom.Node;

/**
 * An implementation of the MessageFactory class
 * 
 * @see MessageFactory
 */
public class MessageFactoryImpl extends MessageFactory {

  /**
   * Create a Message object from a File
   * 
   * @see MessageFactory#createMessage(File,File)
   * @param messageFile a File object corresponding to an HL7 message.
   * @param profileFile profile used to parse an ER7 message.
   * @return a Message object.
   * @throws NullPointerException if the file parameter is null.
   * @throws MalformedMessageException if the message cannot be parsed.
   */
  @Override
  public Message createMessage(File messageFile, File profileFile) throws MalformedMessageException {
    // Checked here because MessageImpl(File, File) reads the file inside a try that turns every
    // exception, a NullPointerException included, into MalformedMessageException. This check keeps
    // the documented NullPointerException.
    if (messageFile == null) {
      throw new NullPointerException();
    }
    // profileFile is not checked. It is only used when the file is recognised as ER7.
    Message message = new MessageImpl(messageFile, profileFile);
    return message;
  }

  /**
   * Create a Message object from a File.
   * 
   * @see MessageFactory#createMessage(File)
   * @param messageFile a File object corresponding to an HL7 message file.
   * @return a Message object.
   * @throws NullPointerException if the messageFile parameter is null.
   * @throws MalformedMessageException if the message cannot be parsed.
   */
  @Override
  public Message createMessage(File messageFile) throws MalformedMessageException {
    // Same reason as above: the constructor would otherwise report a null file as
    // MalformedMessageException.
    if (messageFile == null) {
      throw new NullPointerException();
    }
    Message message = new MessageImpl(messageFile);
    return message;
  }

  /**
   * Create a Message object from a file, represented as a String, containing an HL7 message (which
   * can be a pipe separated file or a XML file).
   * 
   * @see MessageFactory#createMessage(String)
   * @param messageName the complete file name (including path) containing an HL7 message.
   * @return a Message object.
   * @throws NullPointerException if the messageName parameter is null.
   * @throws MalformedMessageException if the message cannot be parsed.
   */
  @Override
  public Message createMessage(String messageName) throws MalformedMessageException {
    // new File(null) would throw NullPointerException outside the constructor's try anyway. The
    // explicit check states the contract here.
    if (messageName == null) {
      throw new NullPointerException();
    }
    Message message = new MessageImpl(messageName);
    return message;
  }

  /**
   * Create a Message object from a String containing an HL7 message (which can be ER7-encoded or
   * XML-encoded).
   * 
   * @see MessageFactory#createMessage(String,boolean,String)
   * @param messageStr a Java String containing an HL7 message.
   * @param isXML true if the message is XML-encoded, false if the message is ER7-encoded
   * @param profileStr the profile used to parse an ER7 message
   * @return a Message object.
   * @throws NullPointerException if the messageStr parameter is null.
   * @throws MalformedMessageException if the message cannot be parsed.
   */
  @Override
  public Message createMessage(String messageStr, boolean isXML, String profileStr)
      throws MalformedMessageException {
    // XML and ER7 parsing both run inside a try that wraps every exception, so null has to be
    // rejected before the constructor.
    if (messageStr == null) {
      throw new NullPointerException();
    }
    // profileStr is only used when isXML is false.
    Message message = new MessageImpl(messageStr, isXML, profileStr);
    return message;
  }

  /**
   * Create a Message object from a String containing an HL7 message (which can be ER7-encoded or
   * XML-encoded).
   * 
   * @see MessageFactory#createMessage(String,boolean)
   * @param messageString a Java String containing an HL7 message.
   * @param isXML true if the message is XML-encoded, false if the message is ER7-encoded
   * @return a Message object.
   * @throws NullPointerException if the messageString parameter is null.
   * @throws MalformedMessageException if the message cannot be parsed.
   */
  @Override
  public Message createMessage(String messageString, boolean isXML)
      throws MalformedMessageException {
    // Rejected here because the constructor would wrap the failure as MalformedMessageException.
    if (messageString == null) {
      throw new NullPointerException();
    }
    Message message = new MessageImpl(messageString, isXML);
    return message;
  }

  /**
   * Create a Message object from an URL, which references an HL7 message (which can be a pipe
   * separated file or a XML file).
   * 
   * @see MessageFactory#createMessage(URL)
   * @param messageURL URL of the XML file.
   * @return a Message object.
   * @throws NullPointerException if the messageURL parameter is null.
   * @throws MalformedMessageException if the message cannot be parsed.
   * @throws ProtocolNotSupportedException If the protocol of the URL is neither "http" nor "file".
   * @throws IOException
   */
  @Override
  public Message createMessage(URL messageURL)
      throws MalformedMessageException, ProtocolNotSupportedException, IOException {
    // The URL constructor calls getProtocol outside any try, so null fails before any connection
    // is opened.
    if (messageURL == null) {
      throw new NullPointerException();
    }
    Message message = new MessageImpl(messageURL);
    return message;
  }

  /**
   * Create a Message object from an XML-encoded InputStream (for example, for pipelines).
   * 
   * @see MessageFactory#createMessage(java.io.InputStream)
   * @param messageStream the InputStream feeding the Message.
   * @return a Message object.
   * @throws NullPointerException if the messageStream parameter is null.
   * @throws MalformedMessageException if the message cannot be parsed.
   */
  @Override
  public Message createMessage(java.io.InputStream messageStream) throws MalformedMessageException {
    // The constructor wraps every parse exception, so a null stream is rejected here to keep the
    // NullPointerException contract.
    if (messageStream == null) {
      throw new NullPointerException();
    }
    // A stream is parsed as XML only; ER7 input has to come through the String or File overloads.
    Message message = new MessageImpl(messageStream);
    return message;
  }

  /**
   * Create a Message object from an XML-encoded Reader (for example, for pipelines).
   * 
   * @see MessageFactory#createMessage(Reader)
   * @param messageReader the Reader feeding the Message.
   * @return a Message object.
   * @throws NullPointerException if the messageReader parameter is null.
   * @throws MalformedMessageException if the message cannot be parsed.
   */
  @Override
  public Message createMessage(java.io.Reader messageReader) throws MalformedMessageException {
    // Rejected here for the same reason as the stream overload.
    if (messageReader == null) {
      throw new NullPointerException();
    }
    // A Reader is also parsed as XML only.
    Message message = new MessageImpl(messageReader);
    return message;
  }

  /**
   * Create a Message object from a Node object.
   * 
   * @see MessageFactory#createMessage(Node)
   * @param messageNode the Node object to be processed
   * @return a Message object.
   * @throws NullPointerException if the messageNode parameter is null.
   * @throws MalformedMessageException if the message cannot be parsed.
   */
  @Override
  public Message createMessage(Node messageNode) throws MalformedMessageException {
    // Rejected here for the same reason as the stream overload.
    if (messageNode == null) {
      throw new NullPointerException();
    }
    Message message = new MessageImpl(messageNode);
    return message;
  }

}
