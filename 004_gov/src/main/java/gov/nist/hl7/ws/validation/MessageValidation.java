/*
 * Declares the message validation calls: setters for profile, message and context that return
 * success flags, then validate, the report text and the last error text.
 */
package gov.nist.hl7.ws.validation;

public interface MessageValidation {
	
	
	public boolean setProfile(String profileStr, String id);
	
	public boolean setMessage(String messageStr, boolean isMessageRole);
	
	public boolean setMessageValidationContext(String mvContextStr);
	
	public boolean validate();
	
	public String getMessageValidationReport();
	
	public String getLastExceptionMessage();
}
