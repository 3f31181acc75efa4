/*
 * Adds a version number to SimpleValue, so equal values from different versions can be told apart.
 */
package gov.nist.hl7.data;

public class VersionSimpleValue extends SimpleValue {
    
    protected int version;
    
    public VersionSimpleValue(String value, int version, int category) {
        super(value, category);
        setVersion(version);
    }    
    
    public void setVersion(int version) {
        this.version = version;
    }
    
    public int getVersion() {
        return version;
    }
    
    /**
     * Two values are equal only if their versions match and SimpleValue.equals also holds; a plain
     * SimpleValue is never equal to one of these.
     */
    public boolean equals(Object obj) {
        if (obj instanceof VersionSimpleValue) {
            boolean eq = true;
            VersionSimpleValue vsv = (VersionSimpleValue)obj;
            eq &= vsv.getVersion() == version;
            eq &= super.equals((SimpleValue)obj);
            return eq;
        }
        else return false;
    }
}
