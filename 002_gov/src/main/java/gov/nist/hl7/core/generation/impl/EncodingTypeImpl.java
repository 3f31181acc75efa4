package gov.nist.hl7.core.generation.impl;

/**
 * An XML EncodingType(@).
 *
 * This is an atomic type that is a restriction of gov.nist.hl7.core.generation.EncodingType.
 */
public class EncodingTypeImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements gov.nist.hl7.core.generation.EncodingType {

    /**
     * Builds a holder whose schema type is sType; passing false marks it as holding a value, not a
     * complex element.
     */
    public EncodingTypeImpl(org.apache.xmlbeans.SchemaType sType) {
        super(sType, false);
    }

    /**
     * Lets subclasses pick the flag passed on to the string enumeration holder.
     */
    protected EncodingTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b) {
        super(sType, b);
    }
}
