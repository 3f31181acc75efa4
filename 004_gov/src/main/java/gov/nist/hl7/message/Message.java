/*
 * Describes an HL7 v2 message held as an XML document. Callers read its header identity (message
 * type, event, structure ID and version) and get it as XML, or as ER7 text with or without line
 * feeds. Values can be read, matched or written by raw XPath, by ElementLocation, or by data and
 * validation items. An id, a filename and toExternalForm tie the message to a file written under a
 * directory prefix.
 */
package gov.nist.hl7.message;

import gov.nist.hl7.Constants;
import gov.nist.hl7.IllicitXPathResultException;
import gov.nist.hl7.data.DataItem;
import gov.nist.hl7.encoding.xml2bar.Xml2barException;
import gov.nist.hl7.validation.message.DataValidationItem;
import gov.nist.hl7.validation.message.DataValidationRegEx;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.SQLException;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.xml.sax.SAXException;

/**
 * This interface represents the software artifact HL7 v2 (xml) message.
 * Different implementations can be provided for instance 1 file per message,
 * 1 file for all the messages generated ...
 * 
 */

public interface Message {
    public URL getURL() throws MalformedURLException;
    
    public XmlObject getXmlDocument();
    
    public String getXmlEncoding();
    
    /**
     * ER7 output can fail with parser, I/O and xml2bar errors, while getXmlEncoding declares none.
     */
    public String getEr7Encoding() throws SAXException, IOException, ParserConfigurationException, Xml2barException, XmlException;
    
    public String getEr7EncodingWithLF() throws SAXException, IOException, ParserConfigurationException, Xml2barException, XmlException;
    
    public String getHL7MessageType();
    
    public String getHL7Version();
    
    public int getVersion() throws IllegalArgumentException, SQLException;
    
    public String getVersionAsString() throws IllicitXPathResultException;
    
    public String getMessageType();
    
    public String getMessageEvent();
    
    public String getMessageStructureID();
    
    /**
     * The match overloads test the message against an expected value addressed by XPath or by
     * location, or against a validation item or regular expression, and return the boolean result.
     */
    public boolean match(String xPath, String value) throws IllicitXPathResultException;
    
    public boolean match(ElementLocation location, ElementValue value) throws IllicitXPathResultException, XmlException, IOException;
    
    public boolean match(DataValidationItem item) throws IllicitXPathResultException;
    
    public boolean match(DataValidationRegEx regEx) throws IllicitXPathResultException;
    
    public String getValue(String xPath) throws IllicitXPathResultException;
    
    public ElementValue getValue(ElementLocation location) throws IllicitXPathResultException, XmlException, IOException;
    
    public boolean setValue(DataItem dataItem) throws IllicitXPathResultException;
    
    public boolean setValue(MessageElement element) throws IllicitXPathResultException, XmlException, IOException;
    
    /**
     * Places an XML fragment at the given path and reports the outcome as a boolean.
     */
    public boolean setFragment(XmlObject fragment, String path) throws IllicitXPathResultException;
        
    public String getId();
    
    public void setId(String id);
    
    public Constants.MessageType getType();
    
    public String getFilename();
    
    public File toExternalForm(String dirPrefix) throws IOException;
    
    public Object clone();
    
    public boolean hasGroups();
}
