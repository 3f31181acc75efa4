/*
 * Reads an HL7 profile and a profile-validation context from local XML files as text, then sends
 * both to a profile-validation SOAP service through a single stub, printing the service's last
 * exception message after each call. validate is called only when setProfile returned true, and it
 * prints Profile Valid or Profile Not Valid. The last error and the profile validation report are
 * then fetched and printed either way.
 */
package main;

import gov.nist.hl7.ws.validation.profilevalidation.ProfileValidationProfileValidationSOAP11PortStub;
import gov.nist.hl7.ws.validation.profilevalidation.ProfileValidationProfileValidationSOAP11PortStub.GetLastExceptionMessageResponse;
import gov.nist.hl7.ws.validation.profilevalidation.ProfileValidationProfileValidationSOAP11PortStub.GetProfileValidationReportResponse;
import gov.nist.hl7.ws.validation.profilevalidation.ProfileValidationProfileValidationSOAP11PortStub.SetProfile;
import gov.nist.hl7.ws.validation.profilevalidation.ProfileValidationProfileValidationSOAP11PortStub.SetProfileResponse;
import gov.nist.hl7.ws.validation.profilevalidation.ProfileValidationProfileValidationSOAP11PortStub.SetProfileValidationContext;
import gov.nist.hl7.ws.validation.profilevalidation.ProfileValidationProfileValidationSOAP11PortStub.ValidateResponse;

import java.io.FileInputStream;

public class TestPVAxis2v1_2 {
	
	public static void main(String[] args) {
		
		try {
			
			FileInputStream fis = new FileInputStream("files/profile/BadMsgTypeEventTypeCombination.xml");
			byte[] bytes = new byte[fis.available()];
			fis.read(bytes);
			String profile = new String(bytes);
			
			fis = new FileInputStream("files/context/ProfileValidationContext.xml");
			bytes = new byte[fis.available()];
			fis.read(bytes);
			String profValidContext = new String(bytes); fis.close();
			
			
			// The endpoint is read from the profilevalidation.url system property, with a built-in
			// default when the property is unset.
			ProfileValidationProfileValidationSOAP11PortStub pvs = new ProfileValidationProfileValidationSOAP11PortStub(
					System.getProperty("profilevalidation.url", "http://validation.example:8080/axis2/services/ProfileValidation"));
			
			
			SetProfile typeProfile = new SetProfile();
			typeProfile.setParam0(profile);
			
			SetProfileValidationContext validationContext = new SetProfileValidationContext();
			validationContext.setParam0(profValidContext);
			
			// Each call is paired with getLastExceptionMessage so every printed line belongs to
			// the step just made.
			SetProfileResponse respProfile = pvs.setProfile(typeProfile);
			GetLastExceptionMessageResponse respError = pvs.getLastExceptionMessage();
			System.out.println(respError.get_return());
			
			pvs.setProfileValidationContext(validationContext);
			respError = pvs.getLastExceptionMessage();
			System.out.println(respError.get_return());
			
			// Example: if setProfile returns false, validate is skipped and only the error and
			// report lines below appear.
			if(respProfile.get_return()) {
				ValidateResponse vr = pvs.validate();
				if(vr.get_return()) {
					System.out.println("Profile Valid");
				} else {
					System.out.println("Profile Not Valid");
				}
			}
			// These calls run even when validation was skipped.
			respError = pvs.getLastExceptionMessage();
			System.out.println(respError.get_return());
			
			GetProfileValidationReportResponse reportResponse = pvs.getProfileValidationReport();
			System.out.println(reportResponse.get_return());
		} catch (Exception e) {
			// A failure in reading the files or in any remote call ends the run here; the trace is
			// printed and nothing is rethrown.
			e.printStackTrace();
		}
	}
}
