package gov.nist.hl7.core.validation.profile;

import static org.junit.Assert.assertEquals;

import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.testframework.Agent;
import gov.nist.hl7.validation.profile.ProfileFailure;
import gov.nist.hl7.validation.report.ValidationReportDocument;
import gov.nist.hl7.validation.report.ValidationReportDocument.ValidationReport.ProfileValidation.Result;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.TreeSet;

import org.apache.xmlbeans.XmlOptions;
import org.junit.Test;

/**
 * ProfileValidation.main, run from run/: it validates data/ValidProfileForMessageValidation.xml
 * and prints the report.
 */
public class ProfileValidationTest {

	/** The 008 report declares ValidationReport too: the 014 document is asked for by its type */
	private static final XmlOptions REPORT = new XmlOptions().setDocumentType(ValidationReportDocument.type);

	@Test
	public void mainPrintsTheReportOfAValidProfile() throws Exception {
		// ProfileValidation.main prints its report to System.out, which printed captures in this
		// JVM and gives back as the text parsed here.
		Result result = ValidationReportDocument.Factory.parse(Agent.printed(() -> ProfileValidation.main(new String[0])), REPORT)
				.getValidationReport().getProfileValidation().getResult();
		assertEquals(0, result.getErrorCount());
		assertEquals(0, result.getWarningCount());
	}

	/** A FATAL failure skips the schema checks but not the cardinality and usage coherence checks */
	@Test
	public void fatalFailureKeepsTheCoherenceChecks() throws Exception {
		String text = new String(Files.readAllBytes(Paths.get("unit/profile/ProfileTypeMissing.xml")), "UTF-8");
		// Min 3 above Max 2 on the CX field adds a cardinality coherence failure next to the
		// PROFILE_TYPE failure the file already gives.
		Profile profile = new Profile("", text.replace("Min=\"1\" Max=\"*\" Datatype=\"CX\"", "Min=\"3\" Max=\"2\" Datatype=\"CX\""));
		// A TreeSet sorts and merges the failure types, so the expected text depends neither on
		// the order nor on the count of the failures.
		TreeSet<String> types = new TreeSet<String>();
		for (Iterator<ProfileFailure> it = profile.validate().getAllProfileFailure(); it.hasNext();) {
			types.add(it.next().getFailureType().toString());
		}
		assertEquals("[CARDINALITY, PROFILE_TYPE]", types.toString());
	}
}
