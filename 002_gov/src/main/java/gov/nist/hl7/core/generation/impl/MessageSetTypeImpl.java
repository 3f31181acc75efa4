package gov.nist.hl7.core.generation.impl;

import gov.nist.hl7.core.generation.MessageSetType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx;

/**
 * An XML MessageSetType(@).
 *
 * This is a string enumeration type.
 */
public class MessageSetTypeImpl extends JavaStringEnumerationHolderEx implements MessageSetType {
    /**
     * Constructor
     *
     * @param sType
     */
    public MessageSetTypeImpl(SchemaType sType) {
	// false is passed as the second flag to the enumeration holder; the protected constructor lets
	// subclasses choose it.
	super(sType, false);
    }

    /**
     * Constructor
     *
     * @param sType
     */
    protected MessageSetTypeImpl(SchemaType sType, boolean b) {
	super(sType, b);
    }

}
