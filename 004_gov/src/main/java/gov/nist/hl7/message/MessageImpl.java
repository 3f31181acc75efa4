package gov.nist.hl7.message;

import gov.nist.hl7.Constants;
import gov.nist.hl7.IllicitXPathResultException;
import gov.nist.hl7.data.DataItem;
import gov.nist.hl7.data.VersionConstants;
import gov.nist.hl7.core.encoding.bar2xml.Bar2Xml;
import gov.nist.hl7.encoding.xml2bar.Xml2bar;
import gov.nist.hl7.encoding.xml2bar.Xml2barException;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.message.DataValidationItem;
import gov.nist.hl7.validation.message.DataValidationRegEx;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.sql.SQLException;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.impl.values.XmlObjectBase;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * An implementation of the Message class.
 * 
 * @see Message
 */
public class MessageImpl implements Message, Cloneable {

  /** The XML representation of the message. */
  protected XmlObject xmlObj = null;

  /** Tag to keep the original source if ER7 */
  String er7source = null;

  /** Name of the file. */
  protected String messageName = null;

  /** A string id for the message */
  String id;

  /**
   * The type of the message, based on the original input.
   */
  Constants.MessageType type;

  /** The file used to create the message */
  File messageFile;

  /**
   * A very simple no-args constructor
   */
  protected MessageImpl() {}

  /**
   * Create a Message object from a File.
   * 
   * @see MessageFactory#createMessage(File,File)
   * @param _messageFile a File object corresponding to an HL7 message.
   * @param profileFile profile used to parse an ER7 message.
   * @throws MalformedMessageException if the file cannot be parsed as an XML or ER7 message.
   */
  public MessageImpl(File _messageFile, File profileFile) throws MalformedMessageException {
    // Every failure, including the "not XML or ER7" one thrown below, is rewrapped with the
    // exception class prefixed to its message.
    try {
      // The encoding is chosen by the file name first. A name ending in ".xml" is parsed as XML
      // without looking at its content.
      if (this.isXmlEncoding(_messageFile)) {
        this.xmlObj = XmlObject.Factory.parse(_messageFile,
            new XmlOptions().setLoadLineNumbers());
        this.messageName = _messageFile.getCanonicalPath();
        this.type = Constants.MessageType.XML;
      } else if (this.isEr7Encoding(_messageFile)) {
        // A file only reaches this branch when its name ends in ".er7" and its first three
        // characters are "MSH".
        this.messageName = _messageFile.getCanonicalPath();
        // The profile is only built on the ER7 path; it is passed to Bar2Xml to shape the parse.
        Profile profile = new Profile("", profileFile);
        this.xmlObj = Bar2Xml.parse(_messageFile, profile);
        this.type = Constants.MessageType.ER7;
        // keep the original source
        StringBuffer sb = new StringBuffer();
        // The file is read a second time to keep its raw text. getEr7Encoding later returns this
        // text as it is, instead of regenerating ER7 from the XML tree.
        BufferedReader br = new BufferedReader(new FileReader(_messageFile));
        // Read in 1024-char chunks; only the count actually read is appended, so the final partial
        // chunk is not padded.
        char[] buffer = new char[1024];
        int read = -1;
        while ((read = br.read(buffer)) != -1) {
          sb.append(buffer, 0, read);
        }
        this.er7source = sb.toString();
        sb = null;
        buffer = null;
        br.close();
      } else {
        throw new MalformedMessageException("This file is not a correct XML or ER7 file");
      }
      // messageFile is set only after a successful parse, so getFilename stays empty when
      // construction fails.
      this.messageFile = _messageFile;
    } catch (Exception e) {
      throw new MalformedMessageException(e.getClass() + " " + e.getMessage());
    }
  }

  /**
   * Create a Message object from a File.
   * 
   * @see MessageFactory#createMessage(File)
   * @param _messageFile a File object corresponding to an HL7 message file.
   * @throws MalformedMessageException if the file cannot be parsed as an XML or ER7 message.
   */
  public MessageImpl(File _messageFile) throws MalformedMessageException {
    try {
      if (this.isXmlEncoding(_messageFile)) {
        this.xmlObj = XmlObject.Factory.parse(_messageFile,
            new XmlOptions().setLoadLineNumbers());
        this.messageName = _messageFile.getCanonicalPath();
        this.type = Constants.MessageType.XML;
      } else if (this.isEr7Encoding(_messageFile)) {
        this.messageName = _messageFile.getCanonicalPath();
        this.xmlObj = Bar2Xml.parse(_messageFile);
        this.type = Constants.MessageType.ER7;
        // keep the original source
        StringBuffer sb = new StringBuffer();
        BufferedReader br = new BufferedReader(new FileReader(_messageFile));
        char[] buffer = new char[1024];
        int read = -1;
        while ((read = br.read(buffer)) != -1) {
          sb.append(buffer, 0, read);
        }
        this.er7source = sb.toString();
        sb = null;
        buffer = null;
        br.close();
      } else {
        throw new MalformedMessageException("This file is not a correct XML or ER7 file");
      }
      this.messageFile = _messageFile;
    } catch (Exception e) {
      // Unlike the profile overload, this constructor also prints the stack trace before
      // rewrapping.
      e.printStackTrace();
      throw new MalformedMessageException(e.getClass() + " " + e.getMessage());
    }
  }

  /**
   * Create a Message object from a file, represented as a String, containing an HL7 message (which
   * can be a pipe separated file or a XML file).
   * 
   * @see MessageFactory#createMessage(String)
   * @param messageName the complete file name (including path) containing an HL7 message.
   * @throws NullPointerException if the messageName parameter is null.
   * @throws MalformedMessageException if the file cannot be parsed as an XML or ER7 message.
   */
  public MessageImpl(String messageName) throws MalformedMessageException {
    // new File(null) throws NullPointerException here, before any try, so it is not turned into
    // MalformedMessageException.
    this(new File(messageName));
  }

  /**
   * Create a Message object from a String containing an HL7 message (which can be ER7-encoded or
   * XML-encoded).
   * 
   * @see MessageFactory#createMessage(String,boolean)
   * @param messageString a String containing an HL7 message.
   * @param isXML true if the message is XML-encoded, false if the message is ER7-encoded
   * @throws MalformedMessageException if the message cannot be parsed.
   */
  public MessageImpl(String messageString, boolean isXML) throws MalformedMessageException {
    try {
      // isXML is taken as given; the content is not inspected to confirm the encoding.
      if (isXML) {
        this.xmlObj = XmlObject.Factory.parse(messageString,
            new XmlOptions().setLoadLineNumbers());
        this.type = Constants.MessageType.XML;
      } else {
        this.xmlObj = Bar2Xml.parse(messageString);
        this.type = Constants.MessageType.ER7;
        // keep the original source
        StringBuffer sb = new StringBuffer();
        // The copy made here holds the same characters as messageString. It is kept as er7source
        // so getEr7Encoding returns the input unchanged.
        BufferedReader br = new BufferedReader(new StringReader(messageString));
        char[] buffer = new char[1024];
        int read = -1;
        while ((read = br.read(buffer)) != -1) {
          sb.append(buffer, 0, read);
        }
        this.er7source = sb.toString();
        sb = null;
        buffer = null;
        br.close();
      }
    } catch (Exception e) {
      throw new MalformedMessageException(e.getClass() + " " + e.getMessage());
    }
  }

  /**
   * Create a Message object from a String containing an HL7 message (which can be ER7-encoded or
   * XML-encoded).
   * 
   * @see MessageFactory#createMessage(String,boolean,String)
   * @param messageString a String containing an HL7 message.
   * @param isXML true if the message is XML-encoded, false if the message is ER7-encoded
   * @param profileString the profile used to parse an ER7 message
   * @throws MalformedMessageException if the message cannot be parsed.
   */
  public MessageImpl(String messageString, boolean isXML, String profileString)
      throws MalformedMessageException {
    try {
      if (isXML) {
        this.xmlObj = XmlObject.Factory.parse(messageString,
            new XmlOptions().setLoadLineNumbers());
        this.type = Constants.MessageType.XML;
      } else {
        // The profile is built on the ER7 path only, so profileString is ignored for XML input.
        Profile profile = new Profile("", profileString);
        this.xmlObj = Bar2Xml.parse(messageString, profile);
        this.type = Constants.MessageType.ER7;
        // keep the original source
        StringBuffer sb = new StringBuffer();
        BufferedReader br = new BufferedReader(new StringReader(messageString));
        char[] buffer = new char[1024];
        int read = -1;
        while ((read = br.read(buffer)) != -1) {
          sb.append(buffer, 0, read);
        }
        this.er7source = sb.toString();
        sb = null;
        buffer = null;
        br.close();
      }
    } catch (Exception e) {
      throw new MalformedMessageException(e.getClass() + " " + e.getMessage());
    }
  }

  /**
   * Create a Message object from an URL, which references an HL7 message (which can be a pipe
   * separated file or a XML file).
   * 
   * @see MessageFactory#createMessage(URL)
   * @param messageURL URL of the XML file.
   * @throws NullPointerException if the messageURL parameter is null.
   * @throws MalformedMessageException if the message cannot be parsed.
   * @throws ProtocolNotSupportedException If the protocol of the URL is neither "http" nor "file".
   * @throws IOException
   */
  public MessageImpl(URL messageURL)
      throws MalformedMessageException, ProtocolNotSupportedException, IOException {
    // The URL path is treated as a file name, so the same ".xml" / ".er7" detection applies. Only
    // the XML tree and name are copied from the temporary message; type, er7source and messageFile
    // stay null, so getEr7Encoding regenerates ER7 from XML.
    if (messageURL.getProtocol().equals("file")) {
      MessageImpl msgTmp = new MessageImpl(messageURL.getFile());
      this.xmlObj = msgTmp.getXmlDocument();
      this.messageName = msgTmp.getURL().getFile();
    }
    else if (messageURL.getProtocol().equals("http")) {
      // Over http the body is parsed as XML only. messageName stays null, so getURL throws for
      // such a message.
      URLConnection pc = messageURL.openConnection();
      MessageImpl msgTmp = new MessageImpl(pc.getInputStream());
      this.xmlObj = msgTmp.getXmlDocument();
    }
    else {
      // Any other protocol, "https" included, is rejected because only the exact strings "file"
      // and "http" are accepted.
      throw new ProtocolNotSupportedException("The protocol " + messageURL.getProtocol() + " is not supported");
    }
  }

  /**
   * Create a Message object from an XML-encoded InputStream (for example, for pipelines).
   * 
   * @see MessageFactory#createMessage(java.io.InputStream)
   * @param messageStream the InputStream feeding the Message.
   * @throws MalformedMessageException if the stream cannot be parsed as XML.
   */
  public MessageImpl(java.io.InputStream messageStream) throws MalformedMessageException {
    try {
      // Stream, Reader and Node input leave type, name and er7source null. Line numbers are kept
      // for later error reporting.
      this.xmlObj = XmlObject.Factory.parse(messageStream,
          new XmlOptions().setLoadLineNumbers());
    } catch (Exception e) {
      throw new MalformedMessageException(e.getClass() + " " + e.getMessage());
    }
  }

  /**
   * Create a Message object from an XML-encoded Reader (for example, for pipelines).
   * 
   * @see MessageFactory#createMessage(java.io.Reader)
   * @param messageReader the Reader feeding the Message.
   * @throws MalformedMessageException if the stream cannot be parsed as XML.
   */
  public MessageImpl(java.io.Reader messageReader) throws MalformedMessageException {
    try {
      this.xmlObj = XmlObject.Factory.parse(messageReader,
          new XmlOptions().setLoadLineNumbers());
    } catch (Exception e) {
      throw new MalformedMessageException(e.getClass() + " " + e.getMessage());
    }
  }

  /**
   * Create a Message object from a Node object.
   * 
   * @see MessageFactory#createMessage(Node)
   * @param messageNode the Node object to be processed
   * @throws MalformedMessageException if the node cannot be parsed as XML.
   */

  public MessageImpl(Node messageNode) throws MalformedMessageException {
    try {
      this.xmlObj = XmlObject.Factory.parse(messageNode,
          new XmlOptions().setLoadLineNumbers());
    } catch (Exception e) {
      throw new MalformedMessageException(e.getClass() + " " + e.getMessage());
    }

  }

  // ////////////////////////////////////
  // Interface implementation //
  // ////////////////////////////////////

  /**
   * Accessor to the URL of the message saved in a file
   * 
   * @see Message#getURL()
   * @return a URL object pointing to the message saved in a file.
   * @throws MalformedURLException if the message was not saved or is an HTTP message.
   */
  public URL getURL() throws MalformedURLException {
    // Only file-based construction sets messageName. Otherwise no local URL exists.
    if ((this.messageName != null) && (!this.messageName.equals(""))) {
      return new URL(new StringBuffer("file:///").append(this.messageName).toString());
    }
    throw new MalformedURLException(
        "The message has not been saved, so there is no local URL. Use toExternalForm to save a local copy of this message");
  }

  /**
   * Accessor to the XML Object using XmlObject
   * 
   * @see Message#getXmlDocument()
   * @return the XML Object based on the message instance.
   */
  public XmlObject getXmlDocument() {
    return this.xmlObj;
  }

  /**
   * Accessor to the XML encoding of the message
   * 
   * @see Message#getXmlEncoding()
   * @return a String of the XML encoding of the message.
   */
  public String getXmlEncoding() {
    // clone relies on this text being reparseable XML.
    return this.xmlObj.toString();
  }

  /**
   * Accessor to the ER7 representation of the message
   * 
   * @see Message#getEr7Encoding()
   * @return a String of the ER7 representation of the message.
   * @throws Xml2barException
   * @throws SAXException
   * @throws ParserConfigurationException
   * @throws XmlException
   * 
   */
  public String getEr7Encoding() throws Xml2barException, XmlException, IOException,
      ParserConfigurationException, SAXException {
    String encoding = null;
    // For ER7 input the stored source wins. Changes made later through setValue or setFragment are
    // therefore not reflected in this result.
    if (this.er7source != null) {
      encoding = this.er7source;
    } else {
      encoding = Xml2bar.parse(this);
    }
    return encoding;
  }

  /**
   * Accessor to the ER7 representation of the message
   * 
   * @see Message#getEr7Encoding()
   * @return a String of the ER7 representation of the message.
   * @throws XmlException
   * @throws Xml2barException
   * @throws IOException
   * @throws ParserConfigurationException
   * @throws SAXException
   * 
   */
  public String getEr7EncodingWithLF() throws SAXException, IOException,
      ParserConfigurationException, Xml2barException, XmlException {
    // Always regenerated from the XML tree, unlike getEr7Encoding.
    return Xml2bar.getViewableER7(this);
  }

  /**
   * Accessor to the HL7 type of the message
   * 
   * @see Message#getHL7MessageType()
   * @return a String representing the type of the message (e.g., NOTIFICATION).
   */
  public String getHL7MessageType() {
    // Returns the local name of the root element, without its namespace.
    XmlCursor cursor = this.xmlObj.newCursor();
    cursor.toStartDoc();
    cursor.toFirstChild();
    String msgType = cursor.getName().getLocalPart();
    cursor.dispose();
    return msgType;
  }

  /**
   * Accessor to the HL7 version of the message
   * 
   * @see Message#getHL7MessageType()
   * @return a String representing the version of the message (e.g., 2.5).
   */
  public String getHL7Version() {
    String version = null;

    try {
      // "$this//" searches all descendants and "*:" matches any namespace prefix. A missing or
      // repeated MSH.12 makes getValue throw, and the method then reports "2.X".
      version = this.getValue("$this//*:MSH.12/*:VID.1");
    } catch (Exception e) {
      return "2.X";
    }
    return version;
  }

  /**
   * Accessor to the HL7 version of the message as an integer.
   * 
   * @see Message#getVersion()
   * @see gov.nist.hl7.data.VersionConstants
   * @return an integer representing a constant for the version of this message.
   * @throws IllegalArgumentException
   * @throws SQLException
   */
  public int getVersion() throws IllegalArgumentException, SQLException {
    String version = null;
    try {
       // On any failure, version stays null and null is what getConstant receives.
       version = getValue("$this//*:MSH.12/*:VID.1");
    }
    catch (Exception e) {
      //Nothing needs to be done here.
    }  
    return gov.nist.hl7.data.VersionConstants.getConstant(version);
  }

  /**
   * Accessor to the String HL7 version of the message.
   * 
   * @see Message#getVersionAsString()
   * @see gov.nist.hl7.data.VersionConstants
   * @return a String representing the version of this message.
   */
  public String getVersionAsString() {
    String version = null;
    try {
      // Only the no-result and several-nodes cases are caught; the result is then null.
      version = getValue("$this//*:MSH.12/*:VID.1");
    }
    catch (IllicitXPathResultException ixpre) {
      //Nothing needs to be done here.
    } 
    return version;
  }

  /**
   * Accessor to the HL7 type of the message
   * 
   * @see Message#getMessageType()
   * @return a String representing the type of the message (e.g., ADT).
   */
  public String getMessageType() {
    String msgType = null;

    try {
      // null when MSH.9/MSG.1 is absent or occurs more than once.
      msgType = this.getValue("$this//*:MSH.9/*:MSG.1");
    } catch (Exception e) {
    }
    return msgType;
  }

  /**
   * Accessor to the HL7 type of the message
   * 
   * @see Message#getMessageEvent()
   * @return a String representing the event for the type of the message (e.g., A01).
   */
  public String getMessageEvent() {
    String msgEvent = null;

    try {
      msgEvent = this.getValue("$this//*:MSH.9/*:MSG.2");
    } catch (Exception e) {
    }
    return msgEvent;
  }

  /**
   * Accessor to the HL7 type of the message
   * 
   * @see Message#getMessageStructureID()
   * @return a String representing the type of the message (e.g., ADT_A01).
   */
  public String getMessageStructureID() {
    String msgStructID = null;

    try {
      msgStructID = this.getValue("$this//*:MSH.9/*:MSG.3");
    } catch (Exception e) {
    }
    return msgStructID;
  }

  /**
   * Determine whether the simple element value at the XPath location is equal to the parameter
   * value.
   * 
   * This method assumes that the value at the XPath location is a simple value.
   * 
   * @see Message#match(String,String)
   * @param location a String representing the XPath for the element of the message.
   * @param value the String value to compare against the observed value.
   * @return true if the observed value is equal to the parameter value.
   * @throws IllicitXPathResultException
   */
  public boolean match(String location, String value) throws IllicitXPathResultException {
    // getValue throws when the path finds zero or several nodes, so this method never returns
    // false for those cases. A non-leaf node is compared as XML text.
    return this.getValue(location).equals(value);
  }

  /**
   * Determine whether the element value at the XPath location is equal to the parameter value.
   * 
   * This method assumes that the value at the XPath location can be several values (e.g., in the
   * case of a composite data element).
   * 
   * @see Message#match(ElementLocation,ElementValue)
   * @param location the location of the element of the message.
   * @param value the value to compare against the observed value.
   * @return true if the observed value is equal to the parameter value.
   * @throws IllicitXPathResultException
   * @throws XmlException
   * @throws IOException
   */
  public boolean match(ElementLocation location, ElementValue value)
      throws IllicitXPathResultException, XmlException, IOException {
    // Comparison is delegated to ElementValue.equals on the component arrays.
    return this.getValue(location).equals(value);
  }

  /**
   * Determine whether the value at the XPath location is equal to the parameter value.
   * 
   * This method facilitates comparison when a DataValidationItem is passed as a parameter.
   * 
   * @see Message#match(DataValidationItem)
   * @param dvi the item to compare with.
   * @return true if the observed value is equal to the parameter value.
   * @throws IllicitXPathResultException
   */
  public boolean match(DataValidationItem dvi) throws IllicitXPathResultException {
    return this.getValue(dvi.getXPath()).equals(dvi.getValue());
  }

  /**
   * Determine whether the value at the XPath location matches the parameter regular expression.
   * 
   * This method facilitates comparison when a DataValidationRegEx is passed as a parameter.
   * 
   * @see Message#match(DataValidationRegEx)
   * @param dvr the DataValidationRegEx to compare with.
   * @return true if the observed value matches the parameter regular expression.
   * @throws IllicitXPathResultException
   */
  public boolean match(DataValidationRegEx dvr) throws IllicitXPathResultException {
    String value = this.getValue(dvr.getXPath());

    // The pattern is compiled on every call. matches() requires the whole value to match, e.g.
    // "\\d+" against "12a" is false.
    Pattern p = Pattern.compile(dvr.getRegEx());
    Matcher m = p.matcher(value);

    return m.matches();
  }

  /**
   * Accessor to the (value or XML fragment) element at the XPath location.
   * 
   * @see Message#getValue(String)
   * @param location the string expression.
   * @return the String representing the value or an XML Fragment, depending on the parameter.
   * @throws IllicitXPathResultException
   */
  public String getValue(String location) throws IllicitXPathResultException {
    XmlObject[] rs = null;

    rs = this.xmlObj.selectPath(location);

    // Exactly one node is required; both zero and several results throw instead of returning null
    // or the first match.
    if (rs.length == 1) {
      XmlCursor cursor = rs[0].newCursor();
      // A leaf returns its string value, otherwise the XML fragment is returned
      if (!cursor.toFirstChild()) {
        XmlObjectBase n = (XmlObjectBase) rs[0];
        return n.getStringValue();
      }
      XmlOptions xmlOptions = new XmlOptions();
      return rs[0].xmlText(xmlOptions);
    } else if (rs.length == 0) {
      throw new IllicitXPathResultException("The XPath '" + location + "' expression returns no result");
    } else {
      // TODO: better create a NodeList (like) Object
      throw new IllicitXPathResultException("The XPath '" + location + "' expression returns several nodes");
    }
  }

  /**
   * Accessor to the component values of the element at the XPath location.
   * 
   * @param location the location of the element.
   * @return the ElementValue holding the component values, with null for missing components.
   * @throws IllicitXPathResultException if there are several/no elements returned on the XPath
   */
  public ElementValue getValue(ElementLocation location)
      throws IllicitXPathResultException, XmlException, IOException {
    XmlObject[] rs = null;
    String name = null, value = null;
    int i = 0, idxDot = -1;
    int idx = 0, tmpIdx = 0;

    // Components are recognised by a dot in the child's local name. The text after the last dot is
    // the 1-based component number.
    rs = this.xmlObj.selectPath(location.getXPath());

    if (rs.length == 1) {
      XmlCursor cursor = rs[0].newCursor();
      Vector<String> vValue = new Vector<String>();

      i = 0;
      // toChild(i) is relative to the current node, so toParent below must return to the element
      // before the next child is tried.
      while (cursor.toChild(i++)) {
        name = cursor.getName().getLocalPart();
        idxDot = name.lastIndexOf(".");

        if (idxDot != -1) {
          // getTextValue joins all text under the child, so a component with subcomponents yields
          // their concatenated text.
          value = cursor.getTextValue();
          // A suffix that is not a number throws NumberFormatException, which is not caught here.
          idx = Integer.parseInt(name.substring(idxDot + 1));

          // Gaps between present components become null entries. For example, children X.1 and X.3
          // give {v1, null, v3}. Trailing absent components are not padded.
          for (int j = tmpIdx + 1; j < idx; j++) {
            vValue.add(null);
          }
          tmpIdx = idx;
          vValue.add(value);
        }
        cursor.toParent();
      }
      String[] values = new String[vValue.size()];

      for (int j = 0; j < vValue.size(); j++)
        values[j] = (String) vValue.get(j);

      return new ElementValue(values);

    } else if (rs.length == 0) {
      throw new IllicitXPathResultException(
          "The XPath " + location.getXPath() + " expression returns no result");
    } else {
      throw new IllicitXPathResultException(
          "The XPath " + location.getXPath() + " expression returns several nodes");
    }
  }

  /**
   * Setter to set the value of an existing element.
   * 
   * @param dataItem a DataItem object
   * @return the success or failure of the set operation
   * @throws IllicitXPathResultException if the 'dataItem' XPath expression returns more than one
   *         node (has a composite structure) or it returns no element (so it is not possible to set
   *         the value of an unexisting element.
   * @see #setValue(MessageElement)
   */

  public boolean setValue(gov.nist.hl7.data.DataItem dataItem) throws IllicitXPathResultException {
    boolean success = false;
    XmlObject[] rs = null;

    rs = xmlObj.selectPath(dataItem.getPath());

    if (rs.length == 1) {
      XmlCursor cursor = rs[0].newCursor();

      // Only a leaf can be set. Success means the value reads back equal after the write.
      if (!cursor.toFirstChild()) {
        XmlObjectBase n = (XmlObjectBase) rs[0];
        n.setStringValue(dataItem.getValue());
        success = n.getStringValue().equals(dataItem.getValue());
        return success;
      }
      throw new IllicitXPathResultException(
          "The XPath " + dataItem.getPath() + " expression returns an XML fragment and not a simple value");

    } else if (rs.length == 0) {
      throw new IllicitXPathResultException("The XPath " + dataItem.getPath() + " expression returns no result");
    } else {
      throw new IllicitXPathResultException(
          "The XPath " + dataItem.getPath() + " expression returns several nodes");
    }
  }

  /**
   * Setter to set the value of an existing element.
   * 
   * @param me a MessageElement parameter (which is composed of an ElementLocation object and an
   *        ElementValue object.
   * @return true in case of success.
   * @throws IllicitXPathResultException
   * @throws IOException
   * @throws XmlException
   * @see #setValue(gov.nist.hl7.data.DataItem)
   */
  public boolean setValue(MessageElement me)
      throws IllicitXPathResultException, XmlException, IOException {
    XmlObject[] rs = null;
    String name = null;
    int i = 0, idxDot = -1, idx = 0;
    Vector<Integer> vIndex = new Vector<Integer>();

    rs = xmlObj.selectPath(me.getElementLocation().getXPath());

    if (rs.length == 1) {
      XmlCursor cursor = rs[0].newCursor();
      String[] values = me.getElementValue().getValues();

      i = 0;
      // First pass: collect the component numbers that already exist, so the values can be checked
      // before anything is written.
      while (cursor.toChild(i++)) {
        name = cursor.getName().getLocalPart();
        idxDot = name.lastIndexOf(".");

        if (idxDot != -1) {
          idx = Integer.parseInt(name.substring(idxDot + 1));
          vIndex.add(new Integer(idx));
        }
        cursor.toParent();
      }

      // Check whether the value of the MessageElement is valid or not.
      for (int j = 0; j < values.length; j++)
        if (((vIndex.contains(new Integer(j + 1))) && (values[j] == null))
            || (!(vIndex.contains(new Integer(j + 1))) && (values[j] != null)))
          throw new IllegalArgumentException("The ElementValue of the MessageElement parameter is not valid");

      // Second pass writes after validation, so an invalid ElementValue leaves the tree untouched.
      // No component is ever created; only existing ones get new text.
      i = 0;
      while (cursor.toChild(i++)) {
        name = cursor.getName().getLocalPart();
        idxDot = name.lastIndexOf(".");

        if (idxDot != -1) {
          idx = Integer.parseInt(name.substring(idxDot + 1));
          // setTextValue replaces the child's whole content with the given text.
          if (idx <= values.length) {
            cursor.setTextValue(values[idx - 1]);
          }
        }
        cursor.toParent();
      }
      return true;
    } else if (rs.length == 0) {
      throw new IllicitXPathResultException(
          "The XPath " + me.getElementLocation().getXPath() + " expression returns no result");
    } else {
      throw new IllicitXPathResultException(
          "The XPath " + me.getElementLocation().getXPath() + " expression returns several nodes");
    }
  }

  /**
   * Setter to set the XML fragment of an existing element.
   * 
   * @param xmlObjFrag the XML Fragment to use
   * @param path the string expression.
   * @return true if the switch was successful.
   * @throws IllicitXPathResultException if the 'path' XPath expression returns more than one node
   *         (has a composite structure) or it returns no element (so it is not possible to set the
   *         value of an unexisting element.
   */
  public boolean setFragment(XmlObject xmlObjFrag, String path) throws IllicitXPathResultException {
    boolean success = false;
    XmlObject[] rs = null;
    rs = xmlObj.selectPath(path);

    if (rs.length == 1) {
      XmlCursor msgCursor = rs[0].newCursor();
      XmlCursor fragmentCursor = xmlObjFrag.newCursor();

      // replace fragment's namespace with the message's namespace
      String uri = msgCursor.getName().getNamespaceURI();
      while (fragmentCursor.hasNextToken()) {
        fragmentCursor.toNextToken();
        if (fragmentCursor.getName() != null) {
          QName name = new QName(uri, fragmentCursor.getName().getLocalPart());
          fragmentCursor.setName(name);
        }
      }

      // A fresh cursor is needed because the renaming loop left the previous one at the end of the
      // fragment.
      fragmentCursor = xmlObjFrag.newCursor();
      fragmentCursor.toFirstChild();

      // remove existing child, if any
      msgCursor.push(); // remember this place
      // An existing child with the same name is removed first, so the insert replaces it rather
      // than adding a duplicate.
      if (msgCursor.toChild(fragmentCursor.getName())) {
        msgCursor.removeXml(); // delete it if you find it
      }
      msgCursor.pop(); // return to saved place even if not found

      // find the spot to place the new child and move into position
      boolean hasChild = msgCursor.toFirstChild();
      if (!hasChild) {
        // there is no child so place the child at the end of the element
        msgCursor.toEndToken();
      } else {
        if (msgCursor.getName() != null) {
          // keep moving the cursor to the next sibling as long as our node
          // is after the current one or until there are no more siblings
          boolean hasNextSibling = true;
          // Siblings are ordered by the number after the first dot, compared as integers, so
          // "X.10" lands after "X.9". Every child and the fragment root need a name of that "X.n"
          // form.
          while (Integer
              .valueOf(msgCursor.getName().getLocalPart().split("\\.")[1]).intValue()< Integer
              .valueOf(fragmentCursor.getName().getLocalPart().split("\\.")[1])
              .intValue()
              && hasNextSibling) {
            hasNextSibling = msgCursor.toNextSibling();
          }
          // if there are no siblings after then put it at the end
          if (!hasNextSibling) {
            // With no later sibling, the new child goes just before the parent's end token, i.e.
            // as the last child.
            msgCursor.toParent();
            msgCursor.toEndToken();
          }
        }
      }

      if (fragmentCursor.getName() != null) {
        // copyXml inserts a copy at the cursor; the fragment object itself is left unchanged.
        fragmentCursor.copyXml(msgCursor); // copy to new place fragment is placed
      }

      // verify it actually went in OK
      rs = xmlObj.selectPath(path);
      msgCursor = rs[0].newCursor();
      msgCursor.toChild(fragmentCursor.getName());

      if (msgCursor.getObject().toString().equals(fragmentCursor.getObject().toString())) { // same node content?
        success = true;
      }

      msgCursor.dispose();
      fragmentCursor.dispose();

      return success;
    } else if (rs.length == 0) {
      throw new IllicitXPathResultException("The XPath " + path + " expression returns no result");
    } else {
      throw new IllicitXPathResultException("The XPath " + path + " expression returns several nodes");
    }
  }

  // ////////////////////////////////////////
  // EXTENDED CAPABILITIES //
  // ////////////////////////////////////////

  /**
   * Getter to retrieve the identifier of the message
   * 
   * @return the id of the message
   */
  public String getId() {
    return this.id;
  }

  /**
   * Setter to set the identifier of the message
   * 
   * @param id the identifier of the message to be created, in order to be able to track it
   */
  public void setId(String id) {
    this.id = id;
  }

  /**
   * Getter to retrieve the message type
   * 
   * @see gov.nist.hl7.Constants.MessageType
   * @return the type of the message
   */
  public Constants.MessageType getType() {
    return this.type;
  }

  /**
   * Getter to retrieve the file name used to create the message
   * 
   * @see java.io.File
   * @return the name of the file as a string
   */
  public String getFilename() {
    String filename = "";
    if (this.messageFile != null) {
      filename = this.messageFile.getAbsolutePath();
    }
    return filename;
  }

  /**
   * Saves the message as a local file of XML-encoded message.
   * 
   * @see Message#toExternalForm(String)
   * @param xmlFilename the name of the file.
   * @return a File object corresponding to the file in which the XML-encoded message is saved.
   * @throws IOException
   */
  public File toExternalForm(String xmlFilename) throws IOException {
    XmlOptions xmlOpt = new XmlOptions();
    // The default namespace and 2-space pretty printing only affect the saved file, not the
    // in-memory tree.
    xmlOpt.setUseDefaultNamespace();
    xmlOpt.setSavePrettyPrint();
    xmlOpt.setSavePrettyPrintIndent(2);

    File f = new File(xmlFilename);
    this.xmlObj.save(f, xmlOpt);
    return f; // to allow the caller to check whether the file is actually saved.
  }

  /**
   * Clones the message by re-parsing its XML encoding.
   * 
   * @return a deep clone of the message, or null if it cannot be parsed.
   */
  @Override
  public synchronized Object clone() {
    // The copy is made by reparsing the XML text, so the clone is always of XML type. It carries
    // none of er7source, id, messageName or messageFile. A parse failure returns null instead of
    // throwing.
    Message m = null;
    try {
      MessageFactory mf = MessageFactory.getInstance();
      m = mf.createMessage(this.getXmlEncoding(), true);
      return m;
    }
    catch (MalformedMessageException e) {
      e.printStackTrace();
      return null;
    }
  }
  
  // //////////////////////////
  // UTILITIES METHODS //
  // /////////////////////////

  /**
   * Utility to determine whether the file is XML encoded.
   * 
   * @param messageFile the File object to check encoding for.
   * @return true if the encoding is XML.
   */
  private boolean isXmlEncoding(File messageFile) {
    // The suffix test is case-sensitive: "MSG.XML" is not treated as XML.
    return messageFile.getName().endsWith(".xml");
  }

  /**
   * Utility to determine whether the file is ER7 encoded.
   * 
   * @param messageFile the File object to check encoding for.
   * @return true if the encoding is ER7.
   */
  private boolean isEr7Encoding(File messageFile) {
    // Both conditions must hold: the ".er7" suffix and a first segment of "MSH". A read failure is
    // only printed, leaving the suffix result as the answer.
    boolean er7 = messageFile.getName().endsWith(".er7");

    try (FileReader fr = new FileReader(messageFile)) {
      char[] msh = new char[3];
      fr.read(msh, 0, 3);
      er7 &= new String(msh).equals("MSH");
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }

    return er7;
  }
  /**
   * This method checks whether the Message has repeating groups, which is detected by elements
   * nested more than four levels below the document root.
   */
  public boolean hasGroups() {
    XmlCursor cur = this.xmlObj.newCursor();
    // Starts at -1 so the root element's START token brings the level to 0. Text, attribute and
    // comment tokens do not change it.
    int level = -1;
    while (cur.hasNextToken())  {
       XmlCursor.TokenType type = cur.toNextToken();
       if (type.equals(XmlCursor.TokenType.START)) {
        level++;     
       }
       else if (type.equals(XmlCursor.TokenType.END)) {
        level--;     
       } 
       // Returns as soon as an element sits five levels below the root, without scanning the rest
       // of the document.
       if (level > 4)
       return true;
    }
    return false;
  }
}
