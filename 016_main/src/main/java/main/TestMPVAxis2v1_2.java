/*
 * Reads an HL7 profile, a message and a message-validation context from local XML files as text,
 * then sends each one to a message-validation SOAP service through a single stub. After every call
 * it prints the service's last exception message. validate is called only when both setMessage and
 * setProfile returned true. The last error and the validation report are then fetched and printed
 * whether or not validation ran.
 */
package main;

import gov.nist.hl7.ws.validation.messagevalidation.MessageValidationMessageValidationSOAP11PortStub;
import gov.nist.hl7.ws.validation.messagevalidation.MessageValidationMessageValidationSOAP11PortStub.GetLastExceptionMessageResponse;
import gov.nist.hl7.ws.validation.messagevalidation.MessageValidationMessageValidationSOAP11PortStub.GetMessageValidationReportResponse;
import gov.nist.hl7.ws.validation.messagevalidation.MessageValidationMessageValidationSOAP11PortStub.SetMessage;
import gov.nist.hl7.ws.validation.messagevalidation.MessageValidationMessageValidationSOAP11PortStub.SetMessageResponse;
import gov.nist.hl7.ws.validation.messagevalidation.MessageValidationMessageValidationSOAP11PortStub.SetMessageValidationContext;
import gov.nist.hl7.ws.validation.messagevalidation.MessageValidationMessageValidationSOAP11PortStub.SetProfile;
import gov.nist.hl7.ws.validation.messagevalidation.MessageValidationMessageValidationSOAP11PortStub.SetProfileResponse;
import gov.nist.hl7.ws.validation.messagevalidation.MessageValidationMessageValidationSOAP11PortStub.ValidateResponse;

import java.io.FileInputStream;

public class TestMPVAxis2v1_2 {
	
	public static void main(String[] args) {
		
		try {
			
			FileInputStream fis = new FileInputStream("files/profile/BadMsgTypeEventTypeCombination.xml");
			// Each file is read into a buffer sized by available() and turned into text with new
			// String(bytes), which uses the platform default charset.
			byte[] bytes = new byte[fis.available()];
			fis.read(bytes);
			String profile = new String(bytes);
			
			fis = new FileInputStream("files/message/IncorrectEVN.1.MSH.9.MSG.2.xml");
			bytes = new byte[fis.available()];
			fis.read(bytes);
			String message = new String(bytes);
			
			fis = new FileInputStream("files/context/MessageValidationContext.xml");
			bytes = new byte[fis.available()];
			fis.read(bytes);
			String msgValidContext = new String(bytes); fis.close();
			
			
			// The endpoint comes from the messagevalidation.url system property and falls back to
			// the built-in default URL when that property is unset.
			MessageValidationMessageValidationSOAP11PortStub pvs = new MessageValidationMessageValidationSOAP11PortStub(
					System.getProperty("messagevalidation.url", "http://validation.example:8080/axis2/services/MessageValidation"));
			
			
			SetProfile typeProfile = new SetProfile();
			typeProfile.setParam0(profile);
			
			SetMessage typeMessage = new SetMessage();
			typeMessage.setParam0(message);
			typeMessage.setParam1(true);
			
			SetMessageValidationContext validationContext = new SetMessageValidationContext();
			validationContext.setParam0(msgValidContext);
			
			
			
			// Each service call is followed at once by getLastExceptionMessage, so each printed
			// line matches the step just made.
			SetMessageResponse respMessage = pvs.setMessage(typeMessage);
			GetLastExceptionMessageResponse respError = pvs.getLastExceptionMessage();
			System.out.println(respError.get_return());
			
			SetProfileResponse respProfile = pvs.setProfile(typeProfile);
			respError = pvs.getLastExceptionMessage();
			System.out.println(respError.get_return());
			
			// The response from the context call is not kept, so only the profile and message
			// results decide whether validation runs.
			pvs.setMessageValidationContext(validationContext);
			respError = pvs.getLastExceptionMessage();
			System.out.println(respError.get_return());
			
			// Example: if setProfile returns true but setMessage returns false, validate is
			// skipped and neither validity line is printed.
			if(respProfile.get_return() && respMessage.get_return()) {
				ValidateResponse vr = pvs.validate();
				if(vr.get_return()) {
					System.out.println("Message Valid");
				} else {
					System.out.println("Message Not Valid");
				}
			}
			// These two calls run even when validation was skipped, so the report is requested on
			// every path that gets here without an exception.
			respError = pvs.getLastExceptionMessage();
			System.out.println(respError.get_return());
			
			GetMessageValidationReportResponse reportResponse = pvs.getMessageValidationReport();
			System.out.println(reportResponse.get_return());
		} catch (Exception e) {
			// Any file or remote failure jumps here and skips the remaining calls; the exception
			// is printed and not rethrown.
			e.printStackTrace();
		}
	}
}
