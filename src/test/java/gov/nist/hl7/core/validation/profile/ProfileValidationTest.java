package gov.nist.hl7.core.validation.profile;

import static org.junit.Assert.assertEquals;

import gov.nist.hl7.testframework.Agent;
import gov.nist.hl7.validation.report.ValidationReportDocument;
import gov.nist.hl7.validation.report.ValidationReportDocument.ValidationReport.ProfileValidation.Result;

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
		Result result = ValidationReportDocument.Factory.parse(Agent.printed(() -> ProfileValidation.main(new String[0])), REPORT)
				.getValidationReport().getProfileValidation().getResult();
		assertEquals(0, result.getErrorCount());
		assertEquals(0, result.getWarningCount());
	}
}
