/*
 * Runs profile validation over a fixed list of profile files and reports every failure found. Each
 * file is loaded as a new Profile and validated. Its failures are printed one per entry with their
 * line and column, failure type, description, location and XPath. The pretty-printed report is
 * saved as unit/ProfileReport<i>.xml, where i is the file's index in the list. An exception on one
 * file, whether in loading, validating or saving, is printed and the loop continues with the next
 * file.
 */
package gov.nist.hl7.unit;

import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.profile.ProfileFailure;
import gov.nist.hl7.validation.profile.ProfileValidationResult;

import java.io.File;
import java.util.Iterator;

import org.apache.xmlbeans.XmlOptions;

public class ProfileValidationUnitTest {
	
	public static void main(String[] args) {
		// Processed in list order; each file's position here is the number in its report file
		// name, so ValidProfile.xml reports to unit/ProfileReport0.xml.
		String[] ps = {
				"unit/profile/ValidProfile.xml",
				"unit/profile/ConstrainableProfile.xml",
				"unit/profile/ProfileTypeMissing.xml",
				"unit/profile/IncorrectProfileType.xml",
				"unit/profile/HL7VersionEmpty.xml",
				"unit/profile/HL7VersionMissing.xml",
				"unit/profile/HL7VersionUnsupported.xml",
				"unit/profile/MsgTypeMissing.xml",
				"unit/profile/MsgTypeInvalid.xml",
				"unit/profile/EventTypeMissing.xml",
				"unit/profile/EventTypeInvalid.xml",
				"unit/profile/MsgStructureIdMissing.xml",
				"unit/profile/MsgStructureIdInvalid.xml",
				"unit/profile/BadMsgTypeEventTypeCombination.xml",
				"unit/profile/BadMsgTypeEventTypeMsgStructIdCombination.xml",
				"unit/profile/DummyTagNameBeforeSegGroup.xml",
				"unit/profile/DummyTagNameBeforeSegment.xml",
				"unit/profile/DummyTagNameBeforeField.xml",
				"unit/profile/DummyTagNameBeforeComponent.xml",
				"unit/profile/DummyTagNameBeforeSubComponent.xml",
				"unit/profile/DummyTagNameAfterSubComponent.xml",
				"unit/profile/SegGroupInsideSegment.xml",
				"unit/profile/SegGroupInsideField.xml",
				"unit/profile/SegGroupInsideComponent.xml",
				"unit/profile/SegGroupInsideSubComponent.xml",
				"unit/profile/SegmentInsideSegment.xml",
				"unit/profile/SegmentInsideField.xml",
				"unit/profile/SegmentInsideComponent.xml",
				"unit/profile/SegmentInsideSubComponent.xml",
				"unit/profile/FieldInsideSegGroup.xml",
				"unit/profile/FieldInsideField.xml",
				"unit/profile/FieldInsideComponent.xml",
				"unit/profile/FieldInsideSubComponent.xml",
				"unit/profile/ComponentInsideSegGroup.xml",
				"unit/profile/ComponentInsideSegment.xml",
				"unit/profile/ComponentInsideComponent.xml",
				"unit/profile/ComponentInsideSubComponent.xml",
				"unit/profile/SubComponentInsideSegGroup.xml",
				"unit/profile/SubComponentInsideSegment.xml",
				"unit/profile/SubComponentInsideField.xml",
				"unit/profile/SubComponentInsideSubComponent.xml",
				"unit/profile/IncorrectSegmentNameLength.xml",
				"unit/profile/IncorrectSegmentName.xml",
				"unit/profile/IncorrectUsage.xml",
				"unit/profile/IncorrectStandardUsage.xml",
				"unit/profile/IncorrectStandardMinMax.xml",
				"unit/profile/IncorrectMinGreaterMax.xml",
				"unit/profile/IncorrectMinNegative.xml",
				"unit/profile/IncorrectStandardDatatype.xml",
				"unit/profile/IncorrectStandardTable.xml",
				"unit/profile/IncorrectUsageMinCard.xml",
				"unit/profile/IncorrectLengthNegative.xml",
				"unit/profile/MissingAttributes.xml",
				"unit/profile/IncorrectLength.xml",
				"unit/profile/IncorrectMin.xml",
				"unit/profile/IncorrectMax.xml",
				"unit/profile/IncorrectFieldName.xml",
				"unit/profile/IncorrectItemNo.xml"};
		// One buffer is reused for every failure line across all files; it is emptied before each
		// failure is written.
		StringBuffer sb = new StringBuffer();
		Profile p = null;
		for(int i = 0; i < ps.length; i++) {
			try {
				// Load the profile file
				System.out.println(ps[i]);
				// A new Profile for each file, so no state carries over from the previous file.
				p = new Profile("", new File(ps[i]));
				// Validate the profile
				ProfileValidationResult pvr = p.validate();
				// Display profile failures
				Iterator<ProfileFailure> it = pvr.getAllProfileFailure();
				ProfileFailure pf = null;
				while(it.hasNext()) {
					pf = it.next();
					sb.delete(0, sb.length());
					// Builds one entry such as [12,5] Profile Failure Type: <type> ; <description>
					// @ <location>, followed on a new line by the XPath expression.
					sb.append("[").append(pf.getLine()).append(",").append(pf.getColumn()).append("]");
					sb.append(" Profile Failure Type: ").append(pf.getFailureType());
					sb.append(" ; ").append(pf.getDescription()).append(" @ ").append(pf.getProfileLocationAsString());
					sb.append("\nXPath expression: ").append(pf.getProfileLocationAsXPath());
					System.out.println(sb.toString());
				}
				// Save the validation report into a file
				pvr.getReport().save(
						new File("unit/ProfileReport"+i+".xml"),
						new XmlOptions().setSavePrettyPrint());
			} catch (Exception e) {
				// Printing the class and message before the stack trace keeps a one-line summary
				// in the output for each file that failed.
				System.out.println(e.getClass()+" "+e.getMessage());
				e.printStackTrace();
			}
		}
	}
	
}
