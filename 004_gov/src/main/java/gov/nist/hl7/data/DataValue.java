/*
 * A VersionSimpleValue tied to the profile element it is a value for, which is how DataSource
 * files it by version and element. Equality adds the profile elements to the inherited comparison
 * only when both sides have one.
 */
package gov.nist.hl7.data;

public class DataValue extends VersionSimpleValue {
    
    protected ProfileElement pe;
    
    public DataValue(ProfileElement pe, String value, int version, int category) {
        super(value, version, category);
        setProfileElement(pe);
    }
    
    public void setProfileElement(ProfileElement pe) {
        this.pe = pe;
    }
    
    public ProfileElement getProfileElement() {
        return pe;
    }
    
    public boolean equals(Object obj) {
        if (obj instanceof DataValue) {
            boolean eq = true;
            DataValue dv = (DataValue)obj;
            // Skipping the element check when either side is null lets a value without an element
            // match an equal value under any element, for example in DataSource's contains and
            // remove calls.
            if (pe != null && dv.getProfileElement() != null) {
                eq &= dv.getProfileElement().equals(pe);
            }
            eq &= super.equals((VersionSimpleValue)obj);
            return eq;
        } else {
            return false;
        }
    }
}
