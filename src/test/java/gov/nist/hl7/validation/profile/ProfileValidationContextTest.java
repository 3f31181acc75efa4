/*
 * Checks that a ProfileValidationContext changes the outcome of Profile.validate through the level
 * it gives each failure type. The first test loads a context from text and validates a faulty
 * profile with and without it. It then changes one level, saves the context, reloads it into a
 * fresh context, and compares every type's level before validating a second profile against the
 * reloaded context. The second test checks that VERSION can't be lowered, whether through the
 * setter, which throws IllegalArgumentException, or through a loaded document. It also checks that
 * load throws the same exception for a document that names an unknown failure type.
 */
package gov.nist.hl7.validation.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.nist.hl7.Constants;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.report.ValidationReportDocument.ValidationReport.ProfileValidation.Result;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Profile validation contexts, loaded and saved, from run/: the level a context gives a failure
 * type decides whether a profile with that failure is valid.
 */
public class ProfileValidationContextTest {

	@Test
	public void loadedAndSavedLevelsChangeTheResult() throws Exception {
		// files/context/ProfileValidationContext.xml sets LENGTH and STANDARD_DEVIATION to WARNING
		ProfileValidationContext pvc = new ProfileValidationContext();
		pvc.load(new String(Files.readAllBytes(new File("files/context/ProfileValidationContext.xml").toPath()), "UTF-8"));
		Profile p = new Profile("", new File("unit/profile/IncorrectStandardTable.xml"));
		// Without a context the table deviation is an error, so the profile is invalid; under the
		// loaded context it becomes exactly one warning and the profile is valid.
		assertFalse(p.validate().isValid());
		ProfileValidationResult pvr = p.validate(pvc);
		assertTrue(pvr.isValid());
		assertTrue(pvr.getWarnings().hasNext());
		assertEquals(1, pvr.getReport().getValidationReport().getProfileValidation().getResult().getWarningCount());

		File saved = File.createTempFile("ProfileValidationContext", ".xml");
		saved.deleteOnExit();
		// The loaded file set LENGTH to WARNING, so moving it to IGNORE before saving makes the
		// round trip carry a level that differs from the file's.
		pvc.setFailureLevel(Constants.ProfileFailureType.LENGTH, Constants.FailureLevel.IGNORE);
		pvc.save(saved);
		ProfileValidationContext reloaded = new ProfileValidationContext();
		reloaded.load(new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
		// Every failure type is compared, not just the one that changed, so save must write every
		// level and load must read every level back.
		for (Constants.ProfileFailureType pft : Constants.ProfileFailureType.values()) {
			assertEquals(pft.toString(), pvc.getFailureLevel(pft), reloaded.getFailureLevel(pft));
		}
		// With its LENGTH failure ignored, this profile is valid and has no warnings, and the
		// report lists that failure once among the ignored ones.
		pvr = new Profile("", new File("unit/profile/IncorrectLengthNegative.xml")).validate(reloaded);
		assertTrue(pvr.isValid());
		assertFalse(pvr.getWarnings().hasNext());
		Result result = pvr.getReport().getValidationReport().getProfileValidation().getResult();
		assertEquals(1, result.getIgnoreCount());
		assertEquals(1, result.getIgnoreList().size());
	}

	@Test
	public void fatalTypesStayErrors() throws Exception {
		ProfileValidationContext pvc = new ProfileValidationContext();
		try {
			pvc.setFailureLevel(Constants.ProfileFailureType.VERSION, Constants.FailureLevel.WARNING);
			fail("VERSION set to WARNING");
		} catch (IllegalArgumentException iae) {
			// VERSION, MESSAGE_STRUCTURE_ID and PROFILE_TYPE are always errors
		}
		pvc.load("<ProfileValidationContext><Failure Type=\"VERSION\" Level=\"IGNORE\"/>"
				+ "<Failure Type=\"USAGE\" Level=\"WARNING\"/></ProfileValidationContext>");
		// The document asked for IGNORE on VERSION, yet VERSION stays ERROR while the USAGE entry
		// in the same document still takes effect.
		assertEquals(Constants.FailureLevel.ERROR, pvc.getFailureLevel(Constants.ProfileFailureType.VERSION));
		assertEquals(Constants.FailureLevel.WARNING, pvc.getFailureLevel(Constants.ProfileFailureType.USAGE));
		// So under this context a profile with an unsupported version still fails.
		assertFalse(new Profile("", new File("unit/profile/HL7VersionUnsupported.xml")).validate(pvc).isValid());
		try {
			pvc.load("<ProfileValidationContext><Failure Type=\"UNKNOWN\" Level=\"ERROR\"/></ProfileValidationContext>");
			fail("an invalid context loaded");
		} catch (IllegalArgumentException iae) {
			// the document doesn't match the schema of a context
		}
	}
}
