/*
 * Declares the profile validation calls: setters for profile and context that return success
 * flags, then validate, the report text and the last error text.
 */
package gov.nist.hl7.ws.validation;

public interface ProfileValidation {
	
	
	public boolean setProfile(String profileStr, String id);
	
	public boolean setProfileValidationContext(String pvContextStr);
	
	public boolean validate();
	
	public String getProfileValidationReport();
	
	public String getLastExceptionMessage();
}
