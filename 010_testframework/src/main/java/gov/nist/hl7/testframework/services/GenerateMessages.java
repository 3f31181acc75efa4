/*
 * Service contract whose single method returns a message string for a profile ID and a boolean
 * flag.
 */
package gov.nist.hl7.testframework.services;

public interface GenerateMessages extends TestService {
    public String generateMessage (String profileID, boolean testDataOnly);
    
}
