/*
 * Runs the ProfileValidationUnitTest batch program from the working folder, then reads back each
 * numbered report it writes under unit/ and checks the failure types found against a fixed table
 * keyed by profile name. Old reports are deleted first, so the existence check proves that this
 * run wrote each one. Each report is parsed with options that name the expected document type. The
 * profile file name in its metadata, stripped of folder and ".xml", is the key. The distinct
 * failure types of the report's errors are gathered into a sorted set. A listed profile must yield
 * exactly its one type; an unlisted one must be one of the two valid profiles and yield none.
 */
package gov.nist.hl7.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.nist.hl7.validation.report.ValidationReportDocument;
import gov.nist.hl7.validation.report.ValidationReportDocument.ValidationReport.ProfileValidation;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.TreeSet;

import org.apache.xmlbeans.XmlOptions;
import org.junit.Test;

/**
 * The batch program ProfileValidationUnitTest, run from run/ over the profiles of unit/profile:
 * the report of each faulty profile holds the failure type of its fault and no other; the valid
 * profiles have none.
 */
public class ProfileValidationUnitJobTest {

	/**
	 * The number of reports read back, numbered 0 to 57; a report missing from that range fails
	 * the existence check.
	 */
	private static final int PROFILES = 58;

	/** The 008 report declares ValidationReport too: the 014 document is asked for by its type */
	private static final XmlOptions REPORT = new XmlOptions().setDocumentType(ValidationReportDocument.type);

	/** The failure type each profile's fault calls for; the valid profiles are not listed */
	private static final HashMap<String, String> EXPECTED = new HashMap<String, String>();

	static {
		// Keys are bare file names, as derived from each report's metadata below; a name put twice
		// keeps only its last type.
		for (String p : new String[] {"ProfileTypeMissing", "IncorrectProfileType"}) {
			EXPECTED.put(p, "PROFILE_TYPE");
		}
		for (String p : new String[] {"HL7VersionEmpty", "HL7VersionMissing", "HL7VersionUnsupported"}) {
			EXPECTED.put(p, "VERSION");
		}
		for (String p : new String[] {"MsgTypeMissing", "MsgTypeInvalid", "EventTypeMissing", "EventTypeInvalid",
				"MsgStructureIdMissing", "MsgStructureIdInvalid", "BadMsgTypeEventTypeCombination",
				"BadMsgTypeEventTypeMsgStructIdCombination"}) {
			EXPECTED.put(p, "MESSAGE_STRUCTURE_ID");
		}
		for (String p : new String[] {"DummyTagNameBeforeSegGroup", "DummyTagNameBeforeSegment", "DummyTagNameBeforeField",
				"DummyTagNameBeforeComponent", "DummyTagNameBeforeSubComponent", "DummyTagNameAfterSubComponent",
				"SegGroupInsideSegment", "SegGroupInsideField", "SegGroupInsideComponent", "SegGroupInsideSubComponent",
				"SegmentInsideSegment", "SegmentInsideField", "SegmentInsideComponent", "SegmentInsideSubComponent",
				"FieldInsideSegGroup", "FieldInsideField", "FieldInsideComponent", "FieldInsideSubComponent",
				"ComponentInsideSegGroup", "ComponentInsideSegment", "ComponentInsideComponent", "ComponentInsideSubComponent",
				"SubComponentInsideSegGroup", "SubComponentInsideSegment", "SubComponentInsideField",
				"SubComponentInsideSubComponent", "MissingAttributes"}) {
			EXPECTED.put(p, "PROFILE_STRUCTURE");
		}
		EXPECTED.put("IncorrectSegmentNameLength", "SEGMENT_NAME");
		EXPECTED.put("IncorrectUsage", "USAGE");
		for (String p : new String[] {"IncorrectMinGreaterMax", "IncorrectUsageMinCard"}) {
			EXPECTED.put(p, "CARDINALITY");
		}
		EXPECTED.put("IncorrectLengthNegative", "LENGTH");
		for (String p : new String[] {"IncorrectSegmentName", "IncorrectStandardUsage", "IncorrectStandardMinMax",
				"IncorrectMinNegative", "IncorrectStandardDatatype", "IncorrectStandardTable", "IncorrectLength",
				"IncorrectMin", "IncorrectMax", "IncorrectFieldName", "IncorrectItemNo"}) {
			EXPECTED.put(p, "STANDARD_DEVIATION");
		}
	}

	@Test
	public void eachProfileGetsTheFailureTypeOfItsFault() throws Exception {
		// Without this deletion, a report left over from an earlier run could pass the existence
		// check below.
		for (int i = 0; i < PROFILES; i++) {
			new File("unit/ProfileReport" + i + ".xml").delete();
		}
		ProfileValidationUnitTest.main(new String[0]);

		for (int i = 0; i < PROFILES; i++) {
			File report = new File("unit/ProfileReport" + i + ".xml");
			assertTrue(report.getPath(), report.exists());
			// REPORT makes the parser read the file as a ValidationReportDocument.
			ProfileValidation pv = ValidationReportDocument.Factory.parse(report, REPORT).getValidationReport().getProfileValidation();
			// For example, unit/profile/IncorrectUsage.xml gives the key IncorrectUsage.
			String name = new File(pv.getMetaData().getProfile().getFilename()).getName().replace(".xml", "");
			// The set collapses repeats, so three USAGE errors still compare as the one type
			// USAGE; the size of the error list is checked separately.
			TreeSet<String> types = new TreeSet<String>();
			for (ProfileValidation.Result.Error e : pv.getResult().getErrorList()) {
				types.add(e.getFailureType().toString());
			}
			if (EXPECTED.containsKey(name)) {
				// Set equality, so the profile passes only if its errors all have the one expected
				// type and at least one error is present.
				assertEquals(name, Collections.singleton(EXPECTED.get(name)), types);
				// The summary count in the report must agree with the number of error entries it
				// lists.
				assertEquals(name, pv.getResult().getErrorList().size(), pv.getResult().getErrorCount());
			}
			else {
				// Any unlisted name must be one of these two, so a new faulty profile in the
				// program fails here until it is added to EXPECTED.
				assertTrue(name, name.equals("ValidProfile") || name.equals("ConstrainableProfile"));
				assertEquals(name, Collections.emptySet(), types);
			}
		}
	}
}
