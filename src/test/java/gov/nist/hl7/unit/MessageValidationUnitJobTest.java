package gov.nist.hl7.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.nist.hl7.core.validation.message.MessageValidationContext;
import gov.nist.hl7.core.validation.message.MessageValidationResult;
import gov.nist.hl7.core.validation.report.ValidationReportDocument;
import gov.nist.hl7.core.validation.report.ValidationReportType;

import gov.nist.hl7.data.DataRepository;
import gov.nist.hl7.data.DataSource;
import gov.nist.hl7.message.Message;
import gov.nist.hl7.message.MessageFactory;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.message.MessageValidation;

import java.io.File;
import java.util.Iterator;
import java.util.TreeSet;

import org.junit.Test;

/**
 * The MessageValidationUnitTest program, run from run/: the valid message of unit/message has no
 * error, and each faulty one has the errors its name calls for, and only those.
 */
public class MessageValidationUnitJobTest {

	/** In the order of the program's list. */
	private static final String[] ERRORS = { "", "VERSION", "MESSAGE_STRUCTURE_ID", "MESSAGE_STRUCTURE_ID",
			"MESSAGE_STRUCTURE_ID", "DATA", "MESSAGE_STRUCTURE", "USAGE", "MESSAGE_STRUCTURE", "USAGE", "MESSAGE_STRUCTURE",
			"USAGE", "MESSAGE_STRUCTURE", "USAGE", "MESSAGE_STRUCTURE", "USAGE", "CARDINALITY", "CARDINALITY", "CARDINALITY",
			"CARDINALITY", "LENGTH", "DATA", "DATA", "DATATYPE" };

	@Test
	public void eachMessageHasTheErrorsItsNameCallsFor() throws Exception {
		// Old reports are removed so each report read below was written by this run.
		for (int i = 0; i < ERRORS.length; i++)
			new File("MessageReport" + i + ".xml").delete();
		MessageValidationUnitTest.main(new String[0]);
		// Report i belongs to message i of the program's list, and ERRORS[i] gives its expected
		// failure types.
		for (int i = 0; i < ERRORS.length; i++) {
			ValidationReportType.MessageValidation mv = ValidationReportDocument.Factory.parse(new File("MessageReport" + i + ".xml"))
					.getValidationReport().getMessageValidation();
			// A TreeSet drops repeats and sorts, so the expected entry is the distinct types in
			// alphabetical order, joined by spaces; a report with no error matches the first
			// entry.
			TreeSet<String> types = new TreeSet<String>();
			for (ValidationReportType.MessageValidation.Result.Error e : mv.getResult().getErrorList())
				types.add(e.getFailureType().toString());
			assertEquals("MessageReport" + i, ERRORS[i], String.join(" ", types));
			// No report may hold user-level entries.
			assertEquals("MessageReport" + i, 0, mv.getResult().getUserCount());
		}
	}

	/**
	 * The same validation, as the MessageValidation web service runs it, of the valid message in
	 * ER7 read by MessageFactory.
	 */
	@Test
	public void validatesTheEr7Message() throws Exception {
		Profile p = new Profile("", new File("unit/message/ValidProfileForMessageValidation.xml"));
		Message m = MessageFactory.getInstance().createMessage(new File("unit/message/ValidProfileForMessageValidation.msg00001.er7"));
		// the version and the values of the XML that MessageFactory made of the ER7 file
		assertEquals(3, m.getVersion());
		assertEquals("ADT", m.getValue("$this//*:MSH.9/*:MSG.1"));
		assertEquals("John", m.getValue("$this//*:PID.5/*:XPN.2"));
		// Only the two NIST table sources are enabled; every other available source is turned off.
		DataRepository dr = new DataRepository();
		for (Iterator<DataSource> it = dr.availableDataSource(); it.hasNext();) {
			DataSource ds = it.next();
			dr.setDataSource(ds, ds.getName().equals("NIST HL7 Tables") || ds.getName().equals("NIST User Tables"));
		}
		// The tables follow the version of the message itself.
		dr.setVersion(m.getVersion(), true, 0);
		MessageValidationResult mvr = MessageValidation.validate(m, p, dr, new MessageValidationContext());
		assertTrue(mvr.isValid());
		assertEquals(0, mvr.getReport().getValidationReport().getMessageValidation().getResult().getUserCount());
	}
}
