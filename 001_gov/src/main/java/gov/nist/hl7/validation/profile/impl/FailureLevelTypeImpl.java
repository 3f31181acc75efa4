package gov.nist.hl7.validation.profile.impl;

/**
 * An XML enumeration of failure levels.
 *
 * This is a restriction of an XML schema base type.
 */
public class FailureLevelTypeImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements gov.nist.hl7.validation.profile.FailureLevelType
{
    
    /**
     * The false flag means no subclass copy of the enumeration validator is implied; values are
     * checked against the schema enumeration.
     */
    public FailureLevelTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, false);
    }
    
    protected FailureLevelTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
