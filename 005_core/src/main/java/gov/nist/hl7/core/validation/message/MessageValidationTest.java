/*
 * JUnit 4 tests for message validation against a fixed profile and table set. setUp runs once
 * before the tests: it loads the profile from a file, builds a context with init's default levels,
 * and parses the table document into shared static fields. testVersion validates a message file
 * and expects the result to be invalid, and tearDown clears the fields. suite wraps the class so
 * that JUnit 3 runners can run it.
 */
package gov.nist.hl7.core.validation.message;

import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.profile.MalformedProfileException;
import gov.nist.hl7.data.NoXmlObjectMatchFoundException;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.message.XmlMessage;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.ValidationException;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import junit.framework.JUnit4TestAdapter;

import org.apache.xmlbeans.XmlException;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xml.sax.SAXException;

/**
 * MessageValidation JUnit tests.
 */
public class MessageValidationTest {
	private static Profile profile;
	private static MessageValidationContext mvc;
	private static TableProfileDocument tables;
	
	@BeforeClass
	public static void setUp() throws XmlException, IOException {
		
		String profileFilename="unit/message/ValidProfileForMessageValidation.xml";	
		try {
			// If the profile is malformed, the exception is only printed, profile stays null, and
			// each test then runs with a null profile.
			profile = new Profile("", new File(profileFilename));
		} catch (MalformedProfileException e1) {
			e1.printStackTrace();
		}
		
		// Under init, VERSION is fixed at ERROR and setFailureLevel refuses to change it, so a
		// version failure always counts toward invalidity.
		mvc = new MessageValidationContext();
		tables = TableProfileDocument.Factory.parse(new File("unit/message/Tables.xml"));
		
	}
	
	@Test
	public void  testVersion() throws MalformedMessageException, IllegalArgumentException, TransformerException, XmlException, IOException, SQLException, DataException, ParserConfigurationException, SAXException, NoXmlObjectMatchFoundException, ValidationException{
		String messageFilename = "unit/message/IncorrectVersion.xml";
		//a message with an incorrect version must not be valid
		XmlMessage m = new XmlMessage(new File(messageFilename));

		MessageValidationResult mvr = new XmlMessageValidation().validate(profile , m, tables , mvc);
		 
	    // isValid is false only if at least one failure maps to ERROR in the context.
	    Assert.assertTrue(!mvr.isValid());
		m = null;
	}
	
	@AfterClass
	public static void tearDown() {
		profile = null;
		mvc = null;
		tables = null;
	}
	
	/********Adapter for running these tests with JUnit 3 runners*******/
	
	public static junit.framework.Test suite() {
		return new JUnit4TestAdapter(MessageValidationTest.class);
	}
}
