/*
 * Backs the SequenceNumbersDocument interfaces with objects whose data lives in the XmlBeans
 * store: the document object reaches the root SequenceNumbers element, SequenceNumbersImpl manages
 * its FieldElement children by index, and FieldElementImpl reads and writes its three attributes.
 * Every accessor follows one pattern: take the lock from monitor(), call check_orphaned so an
 * object cut off from its tree fails instead of touching a stale store, then ask get_store() to
 * find, add, insert, count or remove nodes by QName. Getters return null for a missing element or
 * attribute, while setters create it on first use.
 */
package gov.nist.hl7.validation.impl;

import gov.nist.hl7.validation.SequenceNumbersDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 * Localname: SequenceNumbers
 * Namespace: 
 * Java type: gov.nist.hl7.validation.SequenceNumbersDocument
 *
 * Automatically generated - do not modify.
 */
public class SequenceNumbersDocumentImpl extends XmlComplexContentImpl implements SequenceNumbersDocument
{
    
    /**
     * The root is matched by this QName, local name SequenceNumbers in no namespace, so a root of
     * that name in any namespace is not found by these accessors.
     */
    private static final QName SEQUENCENUMBERS$0 = 
        new QName("", "SequenceNumbers");
    
    
    /**
     * Constructor
     */
    public SequenceNumbersDocumentImpl(SchemaType sType)
    {
        // Passes the schema type up so the base class can type and validate this node; the
        // instance holds no state of its own beyond what the store keeps.
        super(sType);
    }
    
    /**
     * Gets the "SequenceNumbers" element
     */
    public gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers getSequenceNumbers()
    {
        // The lock comes from monitor(), the one XmlBeans provides for the underlying store,
        // rather than from this object, so concurrent calls on the same tree run one at a time.
        synchronized (monitor())
        {
            check_orphaned();
            gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers target = null;
            // Index 0 selects the first SequenceNumbers child; if a document holds more than one,
            // only the first is reachable here.
            target = (gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers)get_store().find_element_user(SEQUENCENUMBERS$0, 0);
            if (target == null)
            {
                // The root is absent on a document fresh from Factory.newInstance(), so callers
                // must be ready for null.
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "SequenceNumbers" element
     */
    public void setSequenceNumbers(gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers sequenceNumbers)
    {
        synchronized (monitor())
        {
            check_orphaned();
            gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers target = null;
            // Reusing an existing root keeps a single one: calling this twice overwrites the first
            // element's content rather than adding a second root.
            target = (gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers)get_store().find_element_user(SEQUENCENUMBERS$0, 0);
            if (target == null)
            {
                // Created only when missing, for instance on a document just made by
                // Factory.newInstance().
                target = (gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers)get_store().add_element_user(SEQUENCENUMBERS$0);
            }
            // set is called on the stored element, so the document keeps its own node and the
            // argument object is not inserted into the tree.
            target.set(sequenceNumbers);
        }
    }
    
    /**
     * Appends and returns a new empty "SequenceNumbers" element
     */
    public gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers addNewSequenceNumbers()
    {
        synchronized (monitor())
        {
            check_orphaned();
            gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers target = null;
            // Unlike setSequenceNumbers there is no lookup first, so on a document that already
            // has a root this appends another element, while getSequenceNumbers keeps returning
            // the first.
            target = (gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers)get_store().add_element_user(SEQUENCENUMBERS$0);
            return target;
        }
    }
    /**
     * An XML SequenceNumbers(@).
     *
     * This is a complex type.
     */
    public static class SequenceNumbersImpl extends XmlComplexContentImpl implements SequenceNumbers
    {
        
        /**
         * Children are counted and indexed by this QName alone, FieldElement in no namespace, so
         * indices skip any other child elements.
         */
        private static final QName FIELDELEMENT$0 = 
            new QName("", "FieldElement");
        
        
        /**
         * Constructor
         */
        public SequenceNumbersImpl(SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Gets array of all "FieldElement" elements
         */
        public java.util.List<gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement> getFieldElementList()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // The local class holds no copy: each method calls the enclosing indexed
                // accessors, so the view reflects inserts and removals made later through any
                // path. The lock above only covers building the view; each list call locks again
                // inside the accessor it uses, so a get followed by a set is two separate steps.
                class FieldElementList extends java.util.AbstractList<gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement>
                {
                    /**
                     * Mapping to getFieldElementArray(i) makes an index past the end throw
                     * IndexOutOfBoundsException, as the List contract expects.
                     */
                    @Override
					public gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement get(int i)
                        { return getFieldElementArray(i); }
                    @Override
					public gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement set(int i, gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement o)
                    {
                        // Fetching the slot first also checks the index, so an out-of-range set
                        // throws before anything is written.
                        gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement old = getFieldElementArray(i);
                        setFieldElementArray(i, o);
                        return old;
                    }
                    /**
                     * Inserts an empty child at i, then copies o into it; AbstractList.add(e)
                     * calls add(size(), e), which lands here with i equal to the current count.
                     */
                    @Override
					public void add(int i, gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement o)
                        { insertNewFieldElement(i).set(o); }
                    @Override
					public gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement remove(int i)
                    {
                        // Fetched before removal so it can be returned; once removeFieldElement
                        // runs, that object is no longer part of the document.
                        gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement old = getFieldElementArray(i);
                        removeFieldElement(i);
                        return old;
                    }
                    /**
                     * The count is read from the store on each call, so AbstractList's iterator
                     * sees the current size at every step.
                     */
                    @Override
					public int size()
                        { return sizeOfFieldElementArray(); }
                }
                
                // Each call makes a new view; views share nothing but the element they read
                // through.
                return new FieldElementList();
            }
        }
        
        /**
         * Gets array of all "FieldElement" elements
         */
        @Override
		public gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement[] getFieldElementArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // find_all_element_users fills the list in document order, and the array is a
                // snapshot of those nodes: with three FieldElement children the result has length
                // 3, entry 0 being the first child, and later inserts or removals leave it at 3.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(FIELDELEMENT$0, targetList);
                gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement[] result = new gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "FieldElement" element
         */
        @Override
		public gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement getFieldElementArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement target = null;
                // i counts only FieldElement children from 0; when no child sits at i the store
                // gives null, which becomes the exception below instead of a null return.
                target = (gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement)get_store().find_element_user(FIELDELEMENT$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "FieldElement" element
         */
        @Override
		public int sizeOfFieldElementArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts only FieldElement children; a SequenceNumbers with none gives 0, and
                // getFieldElementArray then returns an empty array.
                return get_store().count_elements(FIELDELEMENT$0);
            }
        }
        
        /**
         * Sets array of all "FieldElement" element
         */
        @Override
		public void setFieldElementArray(gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement[] fieldElementArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // arraySetterHelper makes the FieldElement children match the array, so their
                // count becomes its length: with 5 existing children and a 2-entry array, 2 remain
                // holding the array's content.
                arraySetterHelper(fieldElementArray, FIELDELEMENT$0);
            }
        }
        
        /**
         * Sets ith "FieldElement" element
         */
        @Override
		public void setFieldElementArray(int i, gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement fieldElement)
        {
            synchronized (monitor())
            {
                check_orphaned();
                gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement target = null;
                // Overwrites an existing slot only and never grows the list; to add an element,
                // call addNewFieldElement or insertNewFieldElement first.
                target = (gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement)get_store().find_element_user(FIELDELEMENT$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(fieldElement);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "FieldElement" element
         */
        @Override
		public gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement insertNewFieldElement(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement target = null;
                // The new empty child goes before the current i-th FieldElement and later ones
                // move up by one: with children A, B, C, insertNewFieldElement(1) leaves A, new,
                // B, C.
                target = (gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement)get_store().insert_element_user(FIELDELEMENT$0, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "FieldElement" element
         */
        @Override
		public gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement addNewFieldElement()
        {
            synchronized (monitor())
            {
                check_orphaned();
                gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement target = null;
                // The new child follows the last existing FieldElement and comes back with no
                // attributes, for the caller to fill.
                target = (gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement)get_store().add_element_user(FIELDELEMENT$0);
                return target;
            }
        }
        
        /**
         * Removes the ith "FieldElement" element
         */
        @Override
		public void removeFieldElement(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later FieldElement children move down by one, so indices a caller holds go
                // stale; removing by ascending index in a loop skips every element that shifted
                // into a removed slot.
                get_store().remove_element(FIELDELEMENT$0, i);
            }
        }
        /**
         * An XML FieldElement(Attributes: SegName, FieldName, SeqNum).
         *
         * This is a complex type.
         */
        public static class FieldElementImpl extends XmlComplexContentImpl implements FieldElement
        {
            
            /**
             * Attributes are found by these QNames with no namespace, so an attribute of the same
             * local name in a namespace does not match.
             */
            private static final QName SEGNAME$0 = 
                new QName("", "SegName");
            private static final QName FIELDNAME$2 = 
                new QName("", "FieldName");
            private static final QName SEQNUM$4 = 
                new QName("", "SeqNum");
            
            
            /**
             * Constructor
             */
            public FieldElementImpl(SchemaType sType)
            {
                super(sType);
            }
            
            /**
             * Gets the "SegName" attribute
             */
            @Override
			public org.apache.xmlbeans.XmlAnySimpleType getSegName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.XmlAnySimpleType target = null;
                    // find_attribute_user gives null when SegName is absent, so the getter returns
                    // null rather than an empty value; an attribute that is present but empty
                    // still comes back non-null.
                    target = (org.apache.xmlbeans.XmlAnySimpleType)get_store().find_attribute_user(SEGNAME$0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target;
                }
            }
            
            /**
             * Sets the "SegName" attribute
             */
            @Override
			public void setSegName(org.apache.xmlbeans.XmlAnySimpleType segName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.XmlAnySimpleType target = null;
                    // Looks up first so an existing SegName is overwritten in place; the attribute
                    // is added only when it is not yet on the element.
                    target = (org.apache.xmlbeans.XmlAnySimpleType)get_store().find_attribute_user(SEGNAME$0);
                    if (target == null)
                    {
                        target = (org.apache.xmlbeans.XmlAnySimpleType)get_store().add_attribute_user(SEGNAME$0);
                    }
                    // set is called on the stored attribute value, so the element keeps its own
                    // node rather than the argument object.
                    target.set(segName);
                }
            }
            
            /**
             * Appends and returns a new empty value (as xml) as the "SegName" attribute
             */
            @Override
			public org.apache.xmlbeans.XmlAnySimpleType addNewSegName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.XmlAnySimpleType target = null;
                    // Returns the empty value object rather than taking a value, so the caller
                    // fills it, for example with setStringValue.
                    target = (org.apache.xmlbeans.XmlAnySimpleType)get_store().add_attribute_user(SEGNAME$0);
                    return target;
                }
            }
            
            /**
             * Gets the "FieldName" attribute
             */
            @Override
			public org.apache.xmlbeans.XmlAnySimpleType getFieldName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.XmlAnySimpleType target = null;
                    // Same lookup as getSegName: null means the FieldName attribute is absent, not
                    // empty.
                    target = (org.apache.xmlbeans.XmlAnySimpleType)get_store().find_attribute_user(FIELDNAME$2);
                    if (target == null)
                    {
                        return null;
                    }
                    return target;
                }
            }
            
            /**
             * Sets the "FieldName" attribute
             */
            @Override
			public void setFieldName(org.apache.xmlbeans.XmlAnySimpleType fieldName)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.XmlAnySimpleType target = null;
                    // Creates FieldName on first use and reuses it afterwards, as setSegName does.
                    target = (org.apache.xmlbeans.XmlAnySimpleType)get_store().find_attribute_user(FIELDNAME$2);
                    if (target == null)
                    {
                        target = (org.apache.xmlbeans.XmlAnySimpleType)get_store().add_attribute_user(FIELDNAME$2);
                    }
                    target.set(fieldName);
                }
            }
            
            /**
             * Appends and returns a new empty value (as xml) as the "FieldName" attribute
             */
            @Override
			public org.apache.xmlbeans.XmlAnySimpleType addNewFieldName()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.XmlAnySimpleType target = null;
                    // Returns the empty FieldName value for the caller to fill, like
                    // addNewSegName.
                    target = (org.apache.xmlbeans.XmlAnySimpleType)get_store().add_attribute_user(FIELDNAME$2);
                    return target;
                }
            }
            
            /**
             * Gets the "SeqNum" attribute
             */
            @Override
			public org.apache.xmlbeans.XmlAnySimpleType getSeqNum()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.XmlAnySimpleType target = null;
                    // SeqNum is an untyped simple value, so a number comes back as text inside
                    // XmlAnySimpleType; nothing here converts it or checks it is numeric.
                    target = (org.apache.xmlbeans.XmlAnySimpleType)get_store().find_attribute_user(SEQNUM$4);
                    if (target == null)
                    {
                        return null;
                    }
                    return target;
                }
            }
            
            /**
             * Sets the "SeqNum" attribute
             */
            @Override
			public void setSeqNum(org.apache.xmlbeans.XmlAnySimpleType seqNum)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.XmlAnySimpleType target = null;
                    // Creates SeqNum on first use, then sets it; any simple value is taken, so a
                    // non-numeric value is stored as given.
                    target = (org.apache.xmlbeans.XmlAnySimpleType)get_store().find_attribute_user(SEQNUM$4);
                    if (target == null)
                    {
                        target = (org.apache.xmlbeans.XmlAnySimpleType)get_store().add_attribute_user(SEQNUM$4);
                    }
                    target.set(seqNum);
                }
            }
            
            /**
             * Appends and returns a new empty value (as xml) as the "SeqNum" attribute
             */
            @Override
			public org.apache.xmlbeans.XmlAnySimpleType addNewSeqNum()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.XmlAnySimpleType target = null;
                    // Returns the empty SeqNum value for the caller to fill, for example with
                    // setStringValue.
                    target = (org.apache.xmlbeans.XmlAnySimpleType)get_store().add_attribute_user(SEQNUM$4);
                    return target;
                }
            }
        }
    }
}
