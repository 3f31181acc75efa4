/*
 * Generates four messages from one profile and checks both their content and their validity. setUp
 * first builds one maximal template from the profile and the value, table and default documents,
 * then clones it three times. Four generation contexts (names and numbers, XML and ER7) each run
 * on their own copy, and the results are cast to XmlMessage or Er7Message. The tests read fixed
 * positions through getValue and compare them with expected strings, and they validate each
 * message with length failures ignored. Every exception in setUp is caught and printed, so a
 * failed step leaves later fields unset and the tests that use them fail.
 */
package gov.nist.hl7.core.junit;

import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.profile.MalformedProfileException;
import gov.nist.hl7.data.NoXmlObjectMatchFoundException;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.generation.DefaultValueDocument;
import gov.nist.hl7.core.generation.ValueProfileDocument;
import gov.nist.hl7.core.generation.simple.SimpleMessageGeneration;
import gov.nist.hl7.core.generation.simple.SimpleMessageGenerationContextDocument;
import gov.nist.hl7.core.message.Er7Message;
import gov.nist.hl7.core.message.XmlMessage;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.core.validation.ValidationConstants;
import gov.nist.hl7.validation.ValidationException;
import gov.nist.hl7.core.validation.message.Er7MessageValidation;
import gov.nist.hl7.validation.message.MessageFailure;
import gov.nist.hl7.core.validation.message.MessageValidationContext;
import gov.nist.hl7.core.validation.message.MessageValidationResult;
import gov.nist.hl7.core.validation.message.TableProfileDocument;
import gov.nist.hl7.core.validation.message.XmlMessageValidation;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Iterator;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactoryConfigurationError;

import junit.framework.JUnit4TestAdapter;

import org.apache.xmlbeans.XmlException;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xml.sax.SAXException;

/**
 * All fixtures are static and filled once by setUp; no test changes them, so tests can run in any
 * order.
 */
public class SimpleMessageGenerationTest {
	private static Profile profile;
	private static ValueProfileDocument simpleValue;
	private static TableProfileDocument tableValue;
	private static DefaultValueDocument defaultValue;
	/**
	 * One message per context: names and numbers variants, each in XML form and in ER7 form.
	 */
	private static XmlMessage xmlNames, xmlNumbers;
	private static Er7Message er7Names, er7Numbers;
	
	/**
	 * The broad throws clause is never reached in practice, because the single catch at the end
	 * swallows every Exception.
	 */
	@BeforeClass
	public static void setUp() throws MalformedProfileException, XmlException, IOException, TransformerFactoryConfigurationError, SQLException, TransformerException, MalformedMessageException, NoXmlObjectMatchFoundException, DataException, ParserConfigurationException, SAXException {
		try {
			// Profile, value, table and default documents are all read before generation, because
			// generateMax needs the first four.
			profile = new Profile("", new File("unit/simplegeneration/QBP_Q23.xml"));
			simpleValue = ValueProfileDocument.Factory.parse(new File("unit/simplegeneration/Values.2.5.xml"));
			tableValue = TableProfileDocument.Factory.parse(new File("unit/simplegeneration/Tables.2.5.xml"));
			defaultValue = DefaultValueDocument.Factory.parse(new File("unit/simplegeneration/DefaultValue.xml"));
			// Four contexts: names or numbers combined with XML or ER7 output. The casts below
			// show which output type each one is expected to produce.
			SimpleMessageGenerationContextDocument
				smgcNamesXML = SimpleMessageGenerationContextDocument.Factory.parse(new File("unit/simplegeneration/SimpleMessageGenerationContextNamesXML.xml")),
				smgcNumbersXML = SimpleMessageGenerationContextDocument.Factory.parse(new File("unit/simplegeneration/SimpleMessageGenerationContextNumbersXML.xml")),
				smgcNamesER7 = SimpleMessageGenerationContextDocument.Factory.parse(new File("unit/simplegeneration/SimpleMessageGenerationContextNamesER7.xml")),
				smgcNumbersER7 = SimpleMessageGenerationContextDocument.Factory.parse(new File("unit/simplegeneration/SimpleMessageGenerationContextNumbersER7.xml"));
			
			SimpleMessageGeneration smg = new SimpleMessageGeneration();
			
			// generateMax builds the template from the profile and documents; the clones give each
			// generate call its own template object, so no two calls share one.
			XmlMessage
				template = smg.generateMax(profile, simpleValue, tableValue, defaultValue, 3),
				templateClone = (XmlMessage) template.clone(),
				templateClone1 = (XmlMessage) template.clone(),
				templateClone2 = (XmlMessage) template.clone();
			
			// The uncloned template is used for the first call; the other three calls each take a
			// clone made before any generate call ran.
			xmlNames = (XmlMessage) smg.generate(profile, template, smgcNamesXML);
			
			xmlNumbers = (XmlMessage) smg.generate(profile, templateClone, smgcNumbersXML);
			
			// Cast to Er7Message; if the context yields another type, a ClassCastException is
			// caught below and er7Names stays null.
			er7Names = (Er7Message) smg.generate(profile, templateClone1, smgcNamesER7);
			
			er7Numbers = (Er7Message) smg.generate(profile, templateClone2, smgcNumbersER7);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * getValue takes a segment name followed by five integer positions. The same expected string
	 * is checked in both the names and numbers messages, so these positions must not depend on the
	 * context.
	 */
	@Test
	public void testXMLFixedDataR() {
		// Same segment and positions are read in the ER7 tests further down, so XML and ER7 output
		// must agree on these values.
		String value = xmlNames.getValue("SFT", 1, 3, 0, 0, 0);
		Assert.assertEquals("Software Product Name", value);
		
		value = xmlNumbers.getValue("SFT", 1, 3, 0, 0, 0);
		Assert.assertEquals("Software Product Name", value);
		
		value = xmlNames.getValue("QPD", 0, 4, 0, 1, 0);
		Assert.assertEquals("ID number", value);
		
		value = xmlNumbers.getValue("QPD", 0, 4, 0, 1, 0);
		Assert.assertEquals("ID number", value);
	}
	
	/**
	 * Reads a position whose third integer is nonzero, unlike the other lookups in this file.
	 */
	@Test
	public void testXMLFixedDataRE() {
		String value = xmlNames.getValue("DSC", 1, 2, 2, 0, 0);
		Assert.assertEquals("Continuation Style", value);
		value = xmlNumbers.getValue("DSC", 1, 2, 2, 0, 0);
		Assert.assertEquals("Continuation Style", value);
	}
	
	@Test
	public void testXMLFixedDataO() {
		String value = xmlNames.getValue("SFT", 1, 5, 0, 0, 0);
		Assert.assertEquals("Software Product Information", value);
		value = xmlNumbers.getValue("SFT", 1, 5, 0, 0, 0);
		Assert.assertEquals("Software Product Information", value);
		value = xmlNames.getValue("QPD", 0, 4, 0, 2, 0);
		Assert.assertEquals("check digit", value);
		value = xmlNumbers.getValue("QPD", 0, 4, 0, 2, 0);
		Assert.assertEquals("check digit", value);
		// Last integer is 1 here while every other lookup uses 0, so this checks a deeper position
		// than the rest.
		value = xmlNames.getValue("QPD", 0, 4, 0, 6, 1);
		Assert.assertEquals("namespace ID", value);
		value = xmlNumbers.getValue("QPD", 0, 4, 0, 6, 1);
		Assert.assertEquals("namespace ID", value);
	}
	
	/**
	 * Mirrors testXMLFixedDataR on the ER7 messages with identical positions and expected strings.
	 */
	@Test
	public void testER7FixedDataR() {
		String value = er7Names.getValue("SFT", 1, 3, 0, 0, 0);
		Assert.assertEquals("Software Product Name", value);
		
		value = er7Numbers.getValue("SFT", 1, 3, 0, 0, 0);
		Assert.assertEquals("Software Product Name", value);
		
		value = er7Names.getValue("QPD", 0, 4, 0, 1, 0);
		Assert.assertEquals("ID number", value);
		
		value = er7Numbers.getValue("QPD", 0, 4, 0, 1, 0);
		Assert.assertEquals("ID number", value);
	}
	
	/**
	 * Mirrors testXMLFixedDataRE on the ER7 messages.
	 */
	@Test
	public void testER7FixedDataRE() {
		String value = er7Names.getValue("DSC", 1, 2, 2, 0, 0);
		Assert.assertEquals("Continuation Style", value);
		value = er7Numbers.getValue("DSC", 1, 2, 2, 0, 0);
		Assert.assertEquals("Continuation Style", value);
	}
	
	/**
	 * Mirrors testXMLFixedDataO on the ER7 messages.
	 */
	@Test
	public void testER7FixedDataO() {
		String value = er7Names.getValue("SFT", 1, 5, 0, 0, 0);
		Assert.assertEquals("Software Product Information", value);
		value = er7Numbers.getValue("SFT", 1, 5, 0, 0, 0);
		Assert.assertEquals("Software Product Information", value);
		value = er7Names.getValue("QPD", 0, 4, 0, 2, 0);
		Assert.assertEquals("check digit", value);
		value = er7Numbers.getValue("QPD", 0, 4, 0, 2, 0);
		Assert.assertEquals("check digit", value);
		value = er7Names.getValue("QPD", 0, 4, 0, 6, 1);
		Assert.assertEquals("namespace ID", value);
		value = er7Numbers.getValue("QPD", 0, 4, 0, 6, 1);
		Assert.assertEquals("namespace ID", value);
	}
	
	/**
	 * Validates both XML messages with one context and the same table document that was used for
	 * generation.
	 */
	@Test
	public void testXMLValidation() {
		try {
			MessageValidationContext mvc = new MessageValidationContext();
			// Length failures are set to IGNORE so that they cannot make the result invalid; every
			// other failure type keeps the context's default level.
			mvc.setFailureLevel(ValidationConstants.MessageFailureType.LENGTH, ValidationConstants.FailureLevel.IGNORE);
			XmlMessageValidation xmlMV = new XmlMessageValidation();
			MessageValidationResult mvr = xmlMV.validate(profile, xmlNames, tableValue, mvc);
			// Errors are printed before the assertion so that a failing run shows why.
			Iterator<MessageFailure> it = mvr.getErrors();
			while(it.hasNext()) {
				MessageFailure mf = it.next();
				System.out.println(mf.getDescription());
			}
			Assert.assertTrue(mvr.isValid());
			
			// The same context and validator are reused for the second message.
			mvr = xmlMV.validate(profile, xmlNumbers, tableValue, mvc);
			it = mvr.getErrors();
			while(it.hasNext()) {
				MessageFailure mf = it.next();
				System.out.println(mf.getDescription());
			}
			Assert.assertTrue(mvr.isValid());
		} catch(ValidationException ve) {
			System.out.println(ve.getMessage());
			ve.printStackTrace();
		}
	}
	
	/**
	 * Same checks as testXMLValidation, using Er7MessageValidation on the two ER7 messages.
	 */
	@Test
	public void testER7Validation() {
		try {
			MessageValidationContext mvc = new MessageValidationContext();
			// Ignores length failures exactly as the XML validation test does, so both formats are
			// judged on the same terms.
			mvc.setFailureLevel(ValidationConstants.MessageFailureType.LENGTH, ValidationConstants.FailureLevel.IGNORE);
			Er7MessageValidation er7MV = new Er7MessageValidation();
			MessageValidationResult mvr = er7MV.validate(profile, er7Names, tableValue, mvc);
			Iterator<MessageFailure> it = mvr.getErrors();
			while(it.hasNext()) {
				MessageFailure mf = it.next();
				System.out.println(mf.getDescription());
			}
			Assert.assertTrue(mvr.isValid());
			
			mvr = er7MV.validate(profile, er7Numbers, tableValue, mvc);
			it = mvr.getErrors();
			while(it.hasNext()) {
				MessageFailure mf = it.next();
				System.out.println(mf.getDescription());
			}
			Assert.assertTrue(mvr.isValid());
		} catch(ValidationException ve) {
			System.out.println(ve.getMessage());
			ve.printStackTrace();
		}
	}
	
	/**
	 * Runs once after all tests and drops the static profile and document references.
	 */
	@AfterClass
	public static void tearDown() {
		profile = null;
		simpleValue = null;
		tableValue = null;
		defaultValue = null;
	}
	
	/**
	 * Wraps the JUnit 4 class for runners that expect a JUnit 3 suite method.
	 */
	public static junit.framework.Test suite() {
		return new JUnit4TestAdapter(SimpleMessageGenerationTest.class);
	}
}
