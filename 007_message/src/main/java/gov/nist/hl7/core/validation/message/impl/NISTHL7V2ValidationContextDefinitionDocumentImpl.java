/*
 * Wraps an XML document whose root is a NIST_HL7_V2_ValidationContextDefinition element, giving
 * get, set and append access to that element through the XMLBeans store. Each accessor locks the
 * object's monitor and checks that it is still attached before it reads or writes.
 */
package gov.nist.hl7.core.validation.message.impl;

/**
 * A document containing one NIST_HL7_V2_ValidationContextDefinition(@) element.
 *
 * This is a complex type.
 */
public class NISTHL7V2ValidationContextDefinitionDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements gov.nist.hl7.core.validation.message.NISTHL7V2ValidationContextDefinitionDocument
{
    public NISTHL7V2ValidationContextDefinitionDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The root element's name has an empty namespace URI, so it is matched without a namespace.
     */
    private static final javax.xml.namespace.QName NISTHL7V2VALIDATIONCONTEXTDEFINITION$0 = new javax.xml.namespace.QName("",
            "NIST_HL7_V2_ValidationContextDefinition");
    
    
    /**
     * Gets the "NIST_HL7_V2_ValidationContextDefinition" element
     */
    @Override
    public gov.nist.hl7.core.validation.message.NISTHL7V2ValidationContextDefinitionType getNISTHL7V2ValidationContextDefinition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            gov.nist.hl7.core.validation.message.NISTHL7V2ValidationContextDefinitionType target = null;
            // Looks only at the first matching element; when the document has none, the result is
            // null.
            target = (gov.nist.hl7.core.validation.message.NISTHL7V2ValidationContextDefinitionType)get_store()
                    .find_element_user(NISTHL7V2VALIDATIONCONTEXTDEFINITION$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "NIST_HL7_V2_ValidationContextDefinition" element
     */
    @Override
    public void setNISTHL7V2ValidationContextDefinition(gov.nist.hl7.core.validation.message.NISTHL7V2ValidationContextDefinitionType nistHL7V2ValidationContextDefinition)
    {
        synchronized (monitor())
        {
            check_orphaned();
            gov.nist.hl7.core.validation.message.NISTHL7V2ValidationContextDefinitionType target = null;
            target = (gov.nist.hl7.core.validation.message.NISTHL7V2ValidationContextDefinitionType)get_store()
                    .find_element_user(NISTHL7V2VALIDATIONCONTEXTDEFINITION$0, 0);
            if (target == null)
            {
                // The root element is created on first use, so set works on an empty document, and
                // its content is then copied from the argument.
                target = (gov.nist.hl7.core.validation.message.NISTHL7V2ValidationContextDefinitionType)get_store()
                        .add_element_user(NISTHL7V2VALIDATIONCONTEXTDEFINITION$0);
            }
            target.set(nistHL7V2ValidationContextDefinition);
        }
    }
    
    /**
     * Appends and returns a new empty "NIST_HL7_V2_ValidationContextDefinition" element
     */
    @Override
    public gov.nist.hl7.core.validation.message.NISTHL7V2ValidationContextDefinitionType addNewNISTHL7V2ValidationContextDefinition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            gov.nist.hl7.core.validation.message.NISTHL7V2ValidationContextDefinitionType target = null;
            // Unlike the setter, this does not look for an existing element first; it always adds
            // one and returns the new empty node for the caller to fill.
            target = (gov.nist.hl7.core.validation.message.NISTHL7V2ValidationContextDefinitionType)get_store()
                    .add_element_user(NISTHL7V2VALIDATIONCONTEXTDEFINITION$0);
            return target;
        }
    }
}
