/*
 * Runs one XML message against one profile and table set under a series of validation contexts,
 * each read from its own XML file, and requires every run to come out valid. setUp builds the
 * profile, message, tables and validator once for the whole class, and the tests share them
 * through static fields. Each test makes a new context, loads its file, validates, prints the
 * descriptions of one group of reported failures and then asserts validity. setUp must run before
 * any test, since every test reads the static fields it fills.
 */
package gov.nist.hl7.core.junit;

import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.profile.MalformedProfileException;
import gov.nist.hl7.core.message.XmlMessage;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.ValidationException;
import gov.nist.hl7.validation.message.MessageFailure;
import gov.nist.hl7.core.validation.message.MessageValidationContext;
import gov.nist.hl7.core.validation.message.MessageValidationResult;
import gov.nist.hl7.core.validation.message.TableProfileDocument;
import gov.nist.hl7.core.validation.message.XmlMessageValidation;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import junit.framework.JUnit4TestAdapter;

import org.apache.xmlbeans.XmlException;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class MessageValidationContextTest {
	private static Profile profile;
	private static XmlMessage message;
	private static TableProfileDocument tables;	
	/**
	 * Reassigned by every test, so it only ever holds the context of the test that ran last.
	 */
	private static MessageValidationContext mvc;
	private static XmlMessageValidation xmlMV;
	
	/**
	 * Runs once before any test. A failure to build the profile or message is printed rather than
	 * rethrown, so setup carries on and that field stays unset.
	 */
	@BeforeClass
	public static void setUp() throws XmlException, IOException {
		String profileFilename = "unit/message/ValidProfileForMessageValidation.xml";
		try {
			// Built from an empty first argument plus the profile file; a
			// MalformedProfileException is printed and swallowed here.
			profile = new Profile("", new File(profileFilename));
		} catch(MalformedProfileException e1) {
			e1.printStackTrace();
		}
		try {
			message = new XmlMessage(new File("unit/message/Valid.xml"));
		} catch(MalformedMessageException e) {
			e.printStackTrace();
		}
		// An XmlException or IOException from parsing the tables is not caught, so it propagates
		// and aborts the whole class before any test runs.
		tables = TableProfileDocument.Factory.parse(new File("unit/message/Tables.xml"));
		xmlMV = new XmlMessageValidation();
	}
	
	@Test
	public void testXUsageLocation() throws IOException, XmlException, ValidationException {
		// A fresh context per test keeps the settings loaded by one test's file from carrying over
		// into the next test through the shared static field.
		mvc = new MessageValidationContext();
		mvc.load(new File("unit/context/MVCXUsage.xml"));
		// Combines the shared profile, message and tables with this test's context; only the
		// context differs between tests.
		MessageValidationResult mvr = xmlMV.validate(profile, message, tables, mvc);
		// Warnings are printed for inspection only; the pass or fail outcome depends on isValid
		// alone.
		Iterator<MessageFailure> it = mvr.getWarnings();
		while(it.hasNext()) {
			MessageFailure mf = it.next();
			System.out.println(mf.getDescription());
		}
		// Passes only if the context loaded from this test's file leaves the message valid.
		Assert.assertTrue(mvr.isValid());
	}
	
	@Test
	public void testWrongSegGroupLocation() throws IOException, XmlException, ValidationException {
		mvc = new MessageValidationContext();
		// Same steps as the previous test with a different context file; only the file path
		// changes the outcome.
		mvc.load(new File("unit/context/MVCWrongSegGroup.xml"));
		MessageValidationResult mvr = xmlMV.validate(profile, message, tables, mvc);
		Iterator<MessageFailure> it = mvr.getWarnings();
		while(it.hasNext()) {
			MessageFailure mf = it.next();
			System.out.println(mf.getDescription());
		}
		Assert.assertTrue(mvr.isValid());
	}
	
	@Test
	public void testWrongSegmentLocation() throws IOException, XmlException, ValidationException {
		mvc = new MessageValidationContext();
		// Each of these location tests differs only in the context file it loads.
		mvc.load(new File("unit/context/MVCWrongSegment.xml"));
		MessageValidationResult mvr = xmlMV.validate(profile, message, tables, mvc);
		Iterator<MessageFailure> it = mvr.getWarnings();
		while(it.hasNext()) {
			MessageFailure mf = it.next();
			System.out.println(mf.getDescription());
		}
		Assert.assertTrue(mvr.isValid());
	}
	
	@Test
	public void testWrongFieldLocation() throws IOException, XmlException, ValidationException {
		mvc = new MessageValidationContext();
		mvc.load(new File("unit/context/MVCWrongField.xml"));
		MessageValidationResult mvr = xmlMV.validate(profile, message, tables, mvc);
		Iterator<MessageFailure> it = mvr.getWarnings();
		while(it.hasNext()) {
			MessageFailure mf = it.next();
			System.out.println(mf.getDescription());
		}
		Assert.assertTrue(mvr.isValid());
	}
	
	@Test
	public void testWrongComponentLocation() throws IOException, XmlException, ValidationException {
		mvc = new MessageValidationContext();
		mvc.load(new File("unit/context/MVCWrongComponent.xml"));
		MessageValidationResult mvr = xmlMV.validate(profile, message, tables, mvc);
		Iterator<MessageFailure> it = mvr.getWarnings();
		while(it.hasNext()) {
			MessageFailure mf = it.next();
			System.out.println(mf.getDescription());
		}
		Assert.assertTrue(mvr.isValid());
	}
	
	@Test
	public void testWrongSubComponentLocation() throws IOException, XmlException, ValidationException {
		mvc = new MessageValidationContext();
		mvc.load(new File("unit/context/MVCWrongSubComponent.xml"));
		MessageValidationResult mvr = xmlMV.validate(profile, message, tables, mvc);
		Iterator<MessageFailure> it = mvr.getWarnings();
		while(it.hasNext()) {
			MessageFailure mf = it.next();
			System.out.println(mf.getDescription());
		}
		Assert.assertTrue(mvr.isValid());
	}
	
	@Test
	public void testCheckSegment() throws IOException, XmlException, ValidationException {
		mvc = new MessageValidationContext();
		// The check tests follow the same pattern, with the context file as the only variable.
		mvc.load(new File("unit/context/MVCCheckSegment.xml"));
		MessageValidationResult mvr = xmlMV.validate(profile, message, tables, mvc);
		Iterator<MessageFailure> it = mvr.getWarnings();
		while(it.hasNext()) {
			MessageFailure mf = it.next();
			System.out.println(mf.getDescription());
		}
		Assert.assertTrue(mvr.isValid());
	}
	
	@Test
	public void testCheckField() throws IOException, XmlException, ValidationException {
		mvc = new MessageValidationContext();
		mvc.load(new File("unit/context/MVCCheckField.xml"));
		MessageValidationResult mvr = xmlMV.validate(profile, message, tables, mvc);
		Iterator<MessageFailure> it = mvr.getWarnings();
		while(it.hasNext()) {
			MessageFailure mf = it.next();
			System.out.println(mf.getDescription());
		}
		Assert.assertTrue(mvr.isValid());
	}
	
	@Test
	public void testCheckComponent() throws IOException, XmlException, ValidationException {
		mvc = new MessageValidationContext();
		mvc.load(new File("unit/context/MVCCheckComponent.xml"));
		MessageValidationResult mvr = xmlMV.validate(profile, message, tables, mvc);
		Iterator<MessageFailure> it = mvr.getWarnings();
		while(it.hasNext()) {
			MessageFailure mf = it.next();
			System.out.println(mf.getDescription());
		}
		Assert.assertTrue(mvr.isValid());
	}
	
	@Test
	public void testCheckSubComponent() throws IOException, XmlException, ValidationException {
		mvc = new MessageValidationContext();
		mvc.load(new File("unit/context/MVCCheckSubComponent.xml"));
		MessageValidationResult mvr = xmlMV.validate(profile, message, tables, mvc);
		Iterator<MessageFailure> it = mvr.getWarnings();
		while(it.hasNext()) {
			MessageFailure mf = it.next();
			System.out.println(mf.getDescription());
		}
		Assert.assertTrue(mvr.isValid());
	}
	
	@Test
	public void testFixedUsage() throws IOException, XmlException, ValidationException {
		mvc = new MessageValidationContext();
		mvc.load(new File("unit/context/MVCFixedUsage.xml"));
		MessageValidationResult mvr = xmlMV.validate(profile, message, tables, mvc);
		// Unlike the other tests, this one prints the failures returned by getUsers rather than
		// getWarnings.
		Iterator<MessageFailure> it = mvr.getUsers();
		while(it.hasNext()) {
			MessageFailure mf = it.next();
			System.out.println(mf.getDescription());
		}
		Assert.assertTrue(mvr.isValid());
	}
	
	/**
	 * Runs once after all tests and drops the static references to the shared objects.
	 */
	@AfterClass
	public static void tearDown() {
		profile = null;
		mvc = null;
		message = null;
		xmlMV = null;
	}
	
	/**
	 * Wraps the JUnit 4 class so that runners expecting a JUnit 3 suite method can run it.
	 */
	public static junit.framework.Test suite() {
		return new JUnit4TestAdapter(MessageValidationContextTest.class);
	}
}
