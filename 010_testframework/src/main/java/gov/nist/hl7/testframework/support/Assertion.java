/*
 * Holds nothing: the constructor and all three add overloads have empty bodies, so calls leave no
 * state behind.
 */
package gov.nist.hl7.testframework.support;

public class Assertion {

    public Assertion (String assertionID) {
    }
    
    public void add (String assertionText) {
        
    }
    
    public void add (String segmentID, String assertionText) {
        
    }
    
    public void add (String segmentID, int fieldNumber, String assertionText) {
        
    }
}
