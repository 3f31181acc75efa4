package gov.nist.hl7.core.generation.impl;

import gov.nist.hl7.core.generation.VariantType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx;

/**
 * An XML VariantType(@).
 *
 * This is a string enumeration type.
 */
public class VariantTypeImpl extends JavaStringEnumerationHolderEx implements VariantType {
    /**
     * Constructor
     *
     * @param sType
     */
    public VariantTypeImpl(SchemaType sType) {
	// Same construction as other string enumeration holders: false by default, chosen by
	// subclasses through the protected constructor.
	super(sType, false);
    }

    /**
     * Constructor
     *
     * @param sType
     */
    protected VariantTypeImpl(SchemaType sType, boolean b) {
	super(sType, b);
    }

}
