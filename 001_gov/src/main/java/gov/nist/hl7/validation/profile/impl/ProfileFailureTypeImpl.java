package gov.nist.hl7.validation.profile.impl;

/**
 * An XML enumeration of profile failure types.
 *
 * This is a restriction of an XML schema base type.
 */
public class ProfileFailureTypeImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements gov.nist.hl7.validation.profile.ProfileFailureType
{
    
    /**
     * The false flag passes the plain schema type; subclasses choose the flag through the
     * protected constructor.
     */
    public ProfileFailureTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, false);
    }
    
    protected ProfileFailureTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
