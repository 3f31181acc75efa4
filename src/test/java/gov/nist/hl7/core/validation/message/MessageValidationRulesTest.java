/*
 * Validates variants of one valid message against a fixed profile and tables, each variant made by
 * replacing a fragment that must be present, and compares the sorted set of reported failure
 * types. The XML cases cover structure, usage and datatype rules. The ER7 cases also check the
 * line and column of the first failure. A validation context adds value, pattern and usage tests
 * and changes the level failure types count at. The last test validates without given tables,
 * expecting the database's tables to be used.
 */
package gov.nist.hl7.core.validation.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.nist.hl7.core.message.AbstractMessage;
import gov.nist.hl7.core.message.Er7Message;
import gov.nist.hl7.core.message.XmlMessage;
import gov.nist.hl7.core.validation.ValidationConstants;
import gov.nist.hl7.core.validation.report.MessageLocation;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.ValidationException;
import gov.nist.hl7.validation.message.MessageFailure;

import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of the message validation on variants of the valid message of unit/message (run/), in
 * XML and ER7, with the tables of unit/message/Tables.xml or of the HL7 database.
 */
public class MessageValidationRulesTest {

	/**
	 * Loaded once and shared by all tests; each test only reads them, building new messages from
	 * the strings.
	 */
	private static Profile profile;
	private static TableProfileDocument tables;
	private static String xml;
	private static String er7;

	@BeforeClass
	public static void setUp() throws Exception {
		profile = new Profile("", new File("unit/message/ValidProfileForMessageValidation.xml"));
		tables = TableProfileDocument.Factory.parse(new File("unit/message/Tables.xml"));
		xml = new String(Files.readAllBytes(new File("unit/message/Valid.xml").toPath()), "UTF-8");
		er7 = new String(Files.readAllBytes(new File("unit/message/ValidProfileForMessageValidation.msg00001.er7").toPath()), "UTF-8");
	}

	/** The types of the errors, sorted, without duplicates. */
	private static String errors(MessageValidationResult mvr) {
		// A TreeSet sorts and drops repeats, so "DATA USAGE" means at least one failure of each
		// type, and no failures give "".
		TreeSet<String> types = new TreeSet<String>();
		for (Iterator<MessageFailure> it = mvr.getErrors(); it.hasNext();)
			types.add(it.next().getFailureType().toString());
		return String.join(" ", types);
	}

	private static String replace(String text, String from, String to) {
		// Fails when the fragment is absent, so a case can't pass with its message left unchanged.
		assertTrue(from, text.contains(from));
		return text.replace(from, to);
	}

	@Test
	public void structureOfXmlMessages() throws Exception {
		// The exact PV1 block, indentation and newlines included, so that removing it leaves no
		// stray text.
		String pv1 = "  <PV1>\n    <PV1.2>O</PV1.2>\n  </PV1>\n";
		// Each case is {fragment, replacement, expected types}; an empty expectation means the
		// variant must be valid.
		String[][] cases = {
				// a segment after the one the profile puts after it: out of place
				{ "  <PV1>", "  <EVN>\n    <EVN.2><TS.1>2007</TS.1></EVN.2>\n  </EVN>\n  <PV1>", "MESSAGE_STRUCTURE" },
				{ pv1, "", "USAGE" },
				// a value without its parts stands for the first part (XPN.1, then FN.1)
				{ "<PID.5><XPN.1><FN.1>Doe</FN.1></XPN.1><XPN.2>John</XPN.2></PID.5>", "<PID.5>Doe</PID.5>", "" },
				// a primitive value can't have parts
				{ "<PV1.2>O</PV1.2>", "<PV1.2><IS.1>O</IS.1></PV1.2>", "MESSAGE_STRUCTURE" },
				// an empty element is an absent one
				{ "<PV1.2>O</PV1.2>", "<PV1.2/>", "USAGE" },
				// the segment group is RE, its segment R
				{ "<IN1>\n      <IN1.1>1</IN1.1>\n      <IN1.2><CE.1>PLAN01</CE.1></IN1.2>\n      <IN1.3><CX.1>INS01</CX.1></IN1.3>\n    </IN1>",
						"<IN2><IN2.1>1</IN2.1></IN2>", "MESSAGE_STRUCTURE USAGE" },
				{ "  <ADT_A01.INSURANCE>", "  <ADT_A01.INSURANCE><IN1><IN1.1>2</IN1.1><IN1.2>P</IN1.2><IN1.3>I</IN1.3></IN1></ADT_A01.INSURANCE>\n  <ADT_A01.INSURANCE>", "" },
				{ "<TS.1>20071130094500</TS.1></MSH.7>", "<TS.1>20071130</TS.1></MSH.7>", "" },
				{ "<TS.1>20071130094500</TS.1></MSH.7>", "<TS.1>20071330</TS.1></MSH.7>", "DATATYPE" },
				{ "<IN1.1>1</IN1.1>", "<IN1.1>-1</IN1.1>", "DATATYPE" } };
		for (String[] c : cases) {
			MessageValidationResult mvr = new XmlMessageValidation().validate(profile, new XmlMessage(replace(xml, c[0], c[1])), tables,
					new MessageValidationContext());
			// The replacement serves as the assertion message, to show which case failed.
			assertEquals(c[1], c[2], errors(mvr));
		}
	}

	@Test
	public void er7MessagesAreLocatedByLineAndColumn() throws Exception {
		// Each case is {fragment, replacement, type, line, column}; a null line and column mean
		// the failure carries no ER7 location.
		String[][] cases = {
				{ "PV1||O", "PV1||Z", "DATA", "4", "6" },
				{ "PATID1234^^^NIST^MR", "^^^NIST^MR", "USAGE", "3", "8" },
				{ "~123456789^^^SSA^SS", "~123456789^^^SSA^ZZ", "DATA", "3", "44" },
				{ "~123456789^^^SSA^SS", "~123456789^^^SSA&2.16.840.1^SS", "MESSAGE_STRUCTURE", "3", "44" },
				{ "|2.5", "|2.4", "VERSION", "1", "68" },
				// found by Bar2Xml before the conversion
				{ "ADT^A04", "ORM^A04", "MESSAGE_STRUCTURE_ID", "1", "41" },
				// the profile's structure doesn't hold the message: no place to give
				{ "PV1||O\n", "", "MESSAGE_STRUCTURE", null, null } };
		MessageValidationResult mvr = new Er7MessageValidation().validate(profile, new Er7Message(er7), tables,
				new MessageValidationContext());
		// The unchanged message must be valid first, or the location checks below could read an
		// unrelated failure.
		assertEquals("", errors(mvr));
		for (String[] c : cases) {
			mvr = new Er7MessageValidation().validate(profile, new Er7Message(replace(er7, c[0], c[1])), tables,
					new MessageValidationContext());
			assertEquals(c[1], c[2], errors(mvr));
			// Only the first error's location is read; each case is expected to yield failures of
			// a single type.
			MessageLocation ml = mvr.getErrors().next().getMessageLocationForReport();
			if (c[3] == null) {
				assertFalse(ml.isSetEr7Version());
			} else {
				assertEquals(c[1], Integer.parseInt(c[3]), ml.getEr7Version().getLine());
				assertEquals(c[1], Integer.parseInt(c[4]), ml.getEr7Version().getColumn());
				assertFalse(ml.isSetXmlVersion());
			}
		}
	}

	@Test
	public void contextTestsAndLevels() throws Exception {
		// Addresses PID-5, component XPN.2, by names rather than sequence numbers.
		String location = "<Segment Name=\"PID\"/><Field Name=\"PID.5\"/><Component Name=\"XPN.2\"/>";
		MessageValidationContext mvc = new MessageValidationContext();
		mvc.load("<NIST_HL7_V2_ValidationContextDefinition><FailureInterpretation/><MessageInstanceSpecificTests>"
				+ "<DataValidationLocationItem>" + location + "<Value>Jim</Value></DataValidationLocationItem>"
				// in the profile, not in the message
				+ "<DataValidationLocationItem><Segment Name=\"PID\"/><Field Name=\"PID.13\"/><Value>1</Value></DataValidationLocationItem>"
				+ "<DataValidationLocationRegEx>" + location + "<RegEx>J.*</RegEx></DataValidationLocationRegEx>"
				+ "<DataValidationLocationRegEx>" + location + "<RegEx>[</RegEx></DataValidationLocationRegEx>"
				// RE may become R, not O
				+ "<DataValidationLocationUsage><Segment Name=\"PID\"/><Field Name=\"PID.13\"/><Value>R</Value></DataValidationLocationUsage>"
				+ "<DataValidationLocationUsage>" + location + "<Value>O</Value></DataValidationLocationUsage>"
				+ "</MessageInstanceSpecificTests></NIST_HL7_V2_ValidationContextDefinition>");
		MessageValidationResult mvr = new XmlMessageValidation().validate(profile, new XmlMessage(xml), tables, mvc);
		assertEquals("DATA USAGE", errors(mvr));
		int data = 0;
		for (Iterator<MessageFailure> it = mvr.getErrors(); it.hasNext();)
			if (it.next().getFailureType() == ValidationConstants.MessageFailureType.DATA)
				data++;
		assertEquals(2, data);
		assertEquals(2, mvr.getReport().getValidationReport().getMessageValidation().getResult().getUserCount());

		// With DATA lowered to warnings and USAGE ignored, the same message becomes valid, and its
		// two DATA failures count as warnings.
		mvc.setFailureLevel(ValidationConstants.MessageFailureType.DATA, ValidationConstants.FailureLevel.WARNING);
		mvc.setFailureLevel(ValidationConstants.MessageFailureType.USAGE, ValidationConstants.FailureLevel.IGNORE);
		mvr = new XmlMessageValidation().validate(profile, new XmlMessage(xml), tables, mvc);
		assertTrue(mvr.isValid());
		assertEquals(2, mvr.getReport().getValidationReport().getMessageValidation().getResult().getWarningCount());
	}

	@Test
	public void validatesWithTheTablesOfTheDatabase() throws Exception {
		MessageValidationContext mvc = new MessageValidationContext();
		AbstractMessageValidation mv = new XmlMessageValidation();
		// The validate overload without tables is expected to check coded values against the
		// database's tables. The cast selects the overload declared for AbstractMessage.
		assertTrue(mv.validate(profile, (AbstractMessage) new XmlMessage(xml), mvc).isValid());
		assertEquals("DATA", errors(mv.validate(profile, new XmlMessage(new File("unit/message/IncorrectTable.xml")), mvc)));
		assertTrue(new Er7MessageValidation().validate(profile, (AbstractMessage) new Er7Message(er7), mvc).isValid());

		// a table that the database doesn't hold is reported at the user level
		Profile other = new Profile("", replace(new String(Files.readAllBytes(new File(profile.getFilename()).toPath()), "UTF-8"),
				"Table=\"0004\"", "Table=\"0999\""));
		// A profile copy with one table reference pointing at a table the database lacks must
		// still validate, with the missing table reported as the first user-level failure.
		MessageValidationResult mvr = mv.validate(other, new XmlMessage(xml), mvc);
		assertTrue(mvr.isValid());
		assertEquals(ValidationConstants.MessageFailureType.TABLE_NOT_FOUND, mvr.getUsers().next().getFailureType());

		// XmlMessageValidation must refuse an ER7 message with a ValidationException; the empty
		// catch accepts that as the expected outcome.
		try {
			mv.validate(profile, new Er7Message(er7), mvc);
			fail("an ER7 message is no XML message");
		} catch (ValidationException e) {
		}
	}
}
