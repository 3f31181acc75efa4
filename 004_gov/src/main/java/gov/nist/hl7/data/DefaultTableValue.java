/*
 * A TableValue that sets its inherited value and description fields directly from the arguments.
 */
package gov.nist.hl7.data;

public class DefaultTableValue extends TableValue {
    
    public DefaultTableValue(String value, String description) {
        this.value = value;
        this.description = description;
    }
    
}
