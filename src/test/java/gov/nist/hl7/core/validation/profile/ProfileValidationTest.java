package gov.nist.hl7.core.validation.profile;

import static org.junit.Assert.assertEquals;

import gov.nist.hl7.validation.report.ValidationReportDocument;
import gov.nist.hl7.validation.report.ValidationReportDocument.ValidationReport.ProfileValidation.Result;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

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
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			ProfileValidation.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		Result result = ValidationReportDocument.Factory.parse(out.toString("UTF-8"), REPORT)
				.getValidationReport().getProfileValidation().getResult();
		assertEquals(0, result.getErrorCount());
		assertEquals(0, result.getWarningCount());
	}
}
