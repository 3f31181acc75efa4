package gov.nist.hl7.message;

import java.util.Arrays;

/**
 * This class represents a potential value associated with a particular element. This
 * value is a list of strings.
 * 
 * 
 */
public class ElementValue {
    
    protected String values[];
    
    /**
     * Constructor with the list of strings associated with this element location in
     * a particular message.
     * 
     * @param values the list of values associated with this location
     */ 
    public ElementValue(String values[]) {
        super();
        setValues(values);
    }
    
    /**
     * Set the list of values.
     * 
     * @param values list of values
     */
    public void setValues(String values[]) {
        // The array is stored as given, not copied, so later changes by the caller show through.
        this.values = values;
    }
    
    /**
     * Get the list of values.
     * 
     * @return the list of values
     */
    public String[] getValues() {
        return values;
    }
    
    /**
     * Get a particular value defined by its position.
     * 
     * @param idx index of the value (from 0 to n-1)
     * @return the value
     */
    public String getValue(int idx) {
        // An index outside 0 to n-1 throws ArrayIndexOutOfBoundsException.
        return values[idx];
    }

    @Override
    public boolean equals(Object obj) {
        if( obj instanceof ElementValue ) {
            ElementValue ev = (ElementValue) obj;
            // Values are compared element by element and in order, and two null arrays count as
            // equal.
            return Arrays.equals(ev.getValues(), values);
        }
        return false;
    }
}
