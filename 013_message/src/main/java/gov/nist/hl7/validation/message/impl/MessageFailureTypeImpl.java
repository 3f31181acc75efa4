package gov.nist.hl7.validation.message.impl;

import gov.nist.hl7.validation.message.MessageFailureType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx;

/**
 * An XML messageFailureType.
 *
 * This is an atomic type that is a restriction of gov.nist.hl7.validation.message.MessageFailureType.
 */
public class MessageFailureTypeImpl extends JavaStringEnumerationHolderEx implements MessageFailureType
{

    public MessageFailureTypeImpl(SchemaType sType)
    {
        // Passes false for the public constructor; the other constructor leaves the flag to the
        // caller.
        super(sType, false);
    }

    /**
     * Lets subclasses choose the flag passed to the enumeration holder.
     */
    protected MessageFailureTypeImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
