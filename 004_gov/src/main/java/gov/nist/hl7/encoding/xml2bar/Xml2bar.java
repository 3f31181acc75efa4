/*
 * Converts an XML-encoded message into its ER7 text. A file is first loaded into a Message, and a
 * Message supplies its XML document. That document is then streamed through a SAX parser whose
 * Xml2barParser handler builds the ER7 string. The getViewableER7 variants put a line feed after
 * each carriage return for display. Every method is static synchronized, so calls take turns on
 * the class lock.
 */
package gov.nist.hl7.encoding.xml2bar;

import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.message.Message;
import gov.nist.hl7.message.MessageImpl;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class Xml2bar {

	public static synchronized String parse(File f)
	throws Xml2barException, XmlException, IOException, MalformedMessageException, ParserConfigurationException, SAXException {
		// Loading the file into MessageImpl may throw MalformedMessageException before any parsing
		// starts.
		Message m = new MessageImpl(f);
		return parse(m);
	}
	
	public static synchronized String parse(Message xmlMessage)
	throws Xml2barException, XmlException, IOException, ParserConfigurationException, SAXException {
		return parse(xmlMessage.getXmlDocument());
	}
	
	/**
	 * The same for the XML document of a message.
	 */
	public static synchronized String parse(XmlObject bean)
	throws IOException, ParserConfigurationException, SAXException {
		// A new handler on each call keeps one conversion's ER7 state separate from the next; the
		// cast when reading the result relies on this concrete type.
		DefaultHandler handler = new Xml2barParser();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// Do not resolve external entities
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser saxParser = factory.newSAXParser();
		saxParser.parse(bean.newInputStream(), handler);
		// getER7 is read only after parse returns, when the handler has seen the whole document.
		return ((Xml2barParser) handler).getER7();
	}
	
	public static synchronized String getViewableER7(File f)
	throws Xml2barException, MalformedMessageException, XmlException, IOException, ParserConfigurationException, SAXException {
		String ER7 = parse(f);
		// The regex \r matches each carriage return, so "MSH|a\rPID|b\r" becomes
		// "MSH|a\r\nPID|b\r\n".
		ER7 = ER7.replaceAll("\\r", "\r\n");
		return ER7;
	}

	public static synchronized String getViewableER7(Message xmlMessage)
	throws Xml2barException, XmlException, IOException, ParserConfigurationException, SAXException {
		String ER7 = parse(xmlMessage);
		ER7 = ER7.replaceAll("\\r", "\r\n");
		return ER7;
	}
}
