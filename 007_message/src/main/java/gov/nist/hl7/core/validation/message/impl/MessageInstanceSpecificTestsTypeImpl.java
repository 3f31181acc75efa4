/*
 * Binds an XML complex type holding three repeating child-element sequences,
 * DataValidationLocationItem, DataValidationLocationRegEx and DataValidationLocationUsage, to Java
 * accessors that read and write the XMLBeans store behind this object. Each sequence gets the same
 * set of operations: a live List view, an array snapshot, indexed get and set, count, insert,
 * append and remove, all keyed by that sequence's QName. Every accessor takes the object's monitor
 * and calls check_orphaned before touching the store, so reads and writes on one document are
 * serialized. The nested Impl classes extend a shared location base type and each add a single
 * string child, Value or RegEx, handled through the same store lookups at index 0.
 */
package gov.nist.hl7.core.validation.message.impl;

/**
 * An XML MessageInstanceSpecificTestsType(@).
 *
 * This is a complex type.
 */
public class MessageInstanceSpecificTestsTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements gov.nist.hl7.core.validation.message.MessageInstanceSpecificTestsType
{
    /**
     * The schema type is passed straight to the XMLBeans base class; this class keeps no element
     * data in fields, and everything is read from get_store() on each call.
     */
    public MessageInstanceSpecificTestsTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The namespace URI is empty, so these child names are matched without a namespace; each QName
     * is the sole key for its sequence, so a changed local name makes the accessors miss elements
     * already present in the XML.
     */
    private static final javax.xml.namespace.QName DATAVALIDATIONLOCATIONITEM$0 = new javax.xml.namespace.QName("", "DataValidationLocationItem");
    private static final javax.xml.namespace.QName DATAVALIDATIONLOCATIONREGEX$2 = new javax.xml.namespace.QName("", "DataValidationLocationRegEx");
    private static final javax.xml.namespace.QName DATAVALIDATIONLOCATIONUSAGE$4 = new javax.xml.namespace.QName("", "DataValidationLocationUsage");
    
    
    /**
     * Gets a List of "DataValidationLocationItem" elements
     */
    @Override
    public java.util.List<gov.nist.hl7.core.validation.message.MessageInstanceSpecificTestsType.DataValidationLocationItem> getDataValidationLocationItemList()
    {
        // A live view rather than a copy: it stores no elements and sends each call to the indexed
        // accessors below, so it reflects later store changes and writes through the XML directly.
        final class DataValidationLocationItemList extends java.util.AbstractList<DataValidationLocationItem> {
            @Override
            public DataValidationLocationItem get(int i) {
                // An index with no matching element ends in IndexOutOfBoundsException from the
                // indexed getter, which fits the List contract that AbstractList expects.
                return getDataValidationLocationItemArray(i);
            }

            @Override
            public DataValidationLocationItem set(int i, DataValidationLocationItem o) {
                // The current element is fetched before the write so the List contract of
                // returning the element at that index can be met; the write copies content into
                // the existing node instead of swapping nodes.
                DataValidationLocationItem old = getDataValidationLocationItemArray(i);
                setDataValidationLocationItemArray(i, o);
                return old;
            }

            @Override
            public void add(int i, DataValidationLocationItem o) {
                // A new empty element is inserted at position i and the given value's content is
                // then copied into it, so the list never holds the caller's own object.
                insertNewDataValidationLocationItem(i).set(o);
            }

            @Override
            public DataValidationLocationItem remove(int i) {
                // The element is read before the removal because after remove_element the same
                // index refers to the next element, or to none.
                DataValidationLocationItem old = getDataValidationLocationItemArray(i);
                removeDataValidationLocationItem(i);
                return old;
            }

            @Override
            public int size() {
                // AbstractList derives iteration and bounds from this count, so it is recomputed
                // from the store on every call.
                return sizeOfDataValidationLocationItemArray();
            }
        }

        // The lock here covers only the orphan check and creating the view; each later call on the
        // view locks again inside the accessor it delegates to.
        synchronized (monitor())
        {
            // check_orphaned rejects use of an object that is no longer attached to a document,
            // before any store access.
            check_orphaned();
            return new DataValidationLocationItemList();
        }
    }
    
    /**
     * Gets array of all "DataValidationLocationItem" elements
     */
    @Override
    public DataValidationLocationItem[] getDataValidationLocationItemArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Matches are gathered in document order into a temporary list and then copied into an
            // array of exactly that size, e.g. three items give a length-3 array that later
            // inserts or removals do not change.
            java.util.List<DataValidationLocationItem> targetList = new java.util.ArrayList<>();
            get_store().find_all_element_users(DATAVALIDATIONLOCATIONITEM$0, targetList);
            DataValidationLocationItem[] result = new DataValidationLocationItem[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "DataValidationLocationItem" element
     */
    @Override
    public DataValidationLocationItem getDataValidationLocationItemArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            DataValidationLocationItem target = null;
            // find_element_user yields null when fewer than i+1 matches exist; with two items, i =
            // 2 takes the null branch and throws.
            target = (DataValidationLocationItem)get_store().find_element_user(DATAVALIDATIONLOCATIONITEM$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "DataValidationLocationItem" element
     */
    @Override
    public int sizeOfDataValidationLocationItemArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The count comes from the store each time, so it stays correct after inserts or
            // removals made through any accessor or list view.
            return get_store().count_elements(DATAVALIDATIONLOCATIONITEM$0);
        }
    }
    
    /**
     * Sets array of all "DataValidationLocationItem" element
     */
    @Override
    public void setDataValidationLocationItemArray(DataValidationLocationItem[] dataValidationLocationItemArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // arraySetterHelper makes the whole sequence match the given array, so elements beyond
            // the array's length are dropped and the rest take the array's contents in order.
            arraySetterHelper(dataValidationLocationItemArray, DATAVALIDATIONLOCATIONITEM$0);
        }
    }
    
    /**
     * Sets ith "DataValidationLocationItem" element
     */
    @Override
    public void setDataValidationLocationItemArray(int i, DataValidationLocationItem dataValidationLocationItem)
    {
        synchronized (monitor())
        {
            check_orphaned();
            DataValidationLocationItem target = null;
            // Only an element that already exists at index i is changed; this never grows the
            // sequence, and a missing index throws instead of appending.
            target = (DataValidationLocationItem)get_store().find_element_user(DATAVALIDATIONLOCATIONITEM$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // set copies the argument's content into the stored node, so the caller's object stays
            // independent of the document.
            target.set(dataValidationLocationItem);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "DataValidationLocationItem" element
     */
    @Override
    public DataValidationLocationItem insertNewDataValidationLocationItem(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            DataValidationLocationItem target = null;
            // The new empty element goes in at position i among the DataValidationLocationItem
            // elements, and those at i and after move up by one index.
            target = (DataValidationLocationItem)get_store().insert_element_user(DATAVALIDATIONLOCATIONITEM$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "DataValidationLocationItem" element
     */
    @Override
    public DataValidationLocationItem addNewDataValidationLocationItem()
    {
        synchronized (monitor())
        {
            check_orphaned();
            DataValidationLocationItem target = null;
            // The new element goes after the last existing DataValidationLocationItem, so its
            // index equals the count taken just before the call.
            target = (DataValidationLocationItem)get_store().add_element_user(DATAVALIDATIONLOCATIONITEM$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "DataValidationLocationItem" element
     */
    @Override
    public void removeDataValidationLocationItem(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removing element i moves every later DataValidationLocationItem down by one index,
            // so loops that remove by index need to run from the end backwards.
            get_store().remove_element(DATAVALIDATIONLOCATIONITEM$0, i);
        }
    }
    
    /**
     * Gets a List of "DataValidationLocationRegEx" elements
     */
    @Override
    public java.util.List<gov.nist.hl7.core.validation.message.MessageInstanceSpecificTestsType.DataValidationLocationRegEx> getDataValidationLocationRegExList()
    {
        // Same live-view pattern as the item list, backed by the RegEx indexed accessors and their
        // QName.
        final class DataValidationLocationRegExList extends java.util.AbstractList<DataValidationLocationRegEx> {
            @Override
            public DataValidationLocationRegEx get(int i) {
                return getDataValidationLocationRegExArray(i);
            }

            @Override
            public DataValidationLocationRegEx set(int i, DataValidationLocationRegEx o) {
                // The prior element is fetched first so set can return it, and the write copies
                // content into that node.
                DataValidationLocationRegEx old = getDataValidationLocationRegExArray(i);
                setDataValidationLocationRegExArray(i, o);
                return old;
            }

            @Override
            public void add(int i, DataValidationLocationRegEx o) {
                insertNewDataValidationLocationRegEx(i).set(o);
            }

            @Override
            public DataValidationLocationRegEx remove(int i) {
                // Read before removal because the index would afterwards point at the following
                // RegEx element.
                DataValidationLocationRegEx old = getDataValidationLocationRegExArray(i);
                removeDataValidationLocationRegEx(i);
                return old;
            }

            @Override
            public int size() {
                return sizeOfDataValidationLocationRegExArray();
            }
        }

        synchronized (monitor())
        {
            check_orphaned();
            return new DataValidationLocationRegExList();
        }
    }
    
    /**
     * Gets array of all "DataValidationLocationRegEx" elements
     */
    @Override
    public DataValidationLocationRegEx[] getDataValidationLocationRegExArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<DataValidationLocationRegEx> targetList = new java.util.ArrayList<>();
            // The array is a snapshot of the RegEx elements in document order; it does not track
            // later changes.
            get_store().find_all_element_users(DATAVALIDATIONLOCATIONREGEX$2, targetList);
            DataValidationLocationRegEx[] result = new DataValidationLocationRegEx[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "DataValidationLocationRegEx" element
     */
    @Override
    public DataValidationLocationRegEx getDataValidationLocationRegExArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            DataValidationLocationRegEx target = null;
            // A null lookup means no RegEx element at index i, which is reported as
            // IndexOutOfBoundsException.
            target = (DataValidationLocationRegEx)get_store().find_element_user(DATAVALIDATIONLOCATIONREGEX$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "DataValidationLocationRegEx" element
     */
    @Override
    public int sizeOfDataValidationLocationRegExArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(DATAVALIDATIONLOCATIONREGEX$2);
        }
    }
    
    /**
     * Sets array of all "DataValidationLocationRegEx" element
     */
    @Override
    public void setDataValidationLocationRegExArray(DataValidationLocationRegEx[] dataValidationLocationRegExArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Replaces the full RegEx sequence with the array's contents, dropping any surplus
            // elements.
            arraySetterHelper(dataValidationLocationRegExArray, DATAVALIDATIONLOCATIONREGEX$2);
        }
    }
    
    /**
     * Sets ith "DataValidationLocationRegEx" element
     */
    @Override
    public void setDataValidationLocationRegExArray(int i, DataValidationLocationRegEx dataValidationLocationRegEx)
    {
        synchronized (monitor())
        {
            check_orphaned();
            DataValidationLocationRegEx target = null;
            // Updates only an existing RegEx element; a missing index throws rather than
            // appending.
            target = (DataValidationLocationRegEx)get_store().find_element_user(DATAVALIDATIONLOCATIONREGEX$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(dataValidationLocationRegEx);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "DataValidationLocationRegEx" element
     */
    @Override
    public DataValidationLocationRegEx insertNewDataValidationLocationRegEx(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            DataValidationLocationRegEx target = null;
            // Inserts an empty RegEx element at i, shifting later ones up by one.
            target = (DataValidationLocationRegEx)get_store().insert_element_user(DATAVALIDATIONLOCATIONREGEX$2, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "DataValidationLocationRegEx" element
     */
    @Override
    public DataValidationLocationRegEx addNewDataValidationLocationRegEx()
    {
        synchronized (monitor())
        {
            check_orphaned();
            DataValidationLocationRegEx target = null;
            // Appends after the last RegEx element.
            target = (DataValidationLocationRegEx)get_store().add_element_user(DATAVALIDATIONLOCATIONREGEX$2);
            return target;
        }
    }
    
    /**
     * Removes the ith "DataValidationLocationRegEx" element
     */
    @Override
    public void removeDataValidationLocationRegEx(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later RegEx elements move down by one index after this removal.
            get_store().remove_element(DATAVALIDATIONLOCATIONREGEX$2, i);
        }
    }
    
    /**
     * Gets a List of "DataValidationLocationUsage" elements
     */
    @Override
    public java.util.List<gov.nist.hl7.core.validation.message.MessageInstanceSpecificTestsType.DataValidationLocationUsage> getDataValidationLocationUsageList()
    {
        // Same live-view pattern, backed by the Usage indexed accessors.
        final class DataValidationLocationUsageList extends java.util.AbstractList<DataValidationLocationUsage> {
            @Override
            public DataValidationLocationUsage get(int i) {
                return getDataValidationLocationUsageArray(i);
            }

            @Override
            public DataValidationLocationUsage set(int i, DataValidationLocationUsage o) {
                // The prior element is fetched first so set can return it.
                DataValidationLocationUsage old = getDataValidationLocationUsageArray(i);
                setDataValidationLocationUsageArray(i, o);
                return old;
            }

            @Override
            public void add(int i, DataValidationLocationUsage o) {
                insertNewDataValidationLocationUsage(i).set(o);
            }

            @Override
            public DataValidationLocationUsage remove(int i) {
                // Read before removal since the index then refers to the next Usage element.
                DataValidationLocationUsage old = getDataValidationLocationUsageArray(i);
                removeDataValidationLocationUsage(i);
                return old;
            }

            @Override
            public int size() {
                return sizeOfDataValidationLocationUsageArray();
            }
        }

        synchronized (monitor())
        {
            check_orphaned();
            return new DataValidationLocationUsageList();
        }
    }
    
    /**
     * Gets array of all "DataValidationLocationUsage" elements
     */
    @Override
    public DataValidationLocationUsage[]
                  getDataValidationLocationUsageArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<DataValidationLocationUsage> targetList = new java.util.ArrayList<>();
            // Snapshot of all Usage elements in document order.
            get_store().find_all_element_users(DATAVALIDATIONLOCATIONUSAGE$4, targetList);
            DataValidationLocationUsage[] result = new DataValidationLocationUsage[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "DataValidationLocationUsage" element
     */
    @Override
    public DataValidationLocationUsage getDataValidationLocationUsageArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            DataValidationLocationUsage target = null;
            // No Usage element at index i gives null here and an IndexOutOfBoundsException to the
            // caller.
            target = (DataValidationLocationUsage)get_store().find_element_user(DATAVALIDATIONLOCATIONUSAGE$4, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "DataValidationLocationUsage" element
     */
    @Override
    public int sizeOfDataValidationLocationUsageArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(DATAVALIDATIONLOCATIONUSAGE$4);
        }
    }
    
    /**
     * Sets array of all "DataValidationLocationUsage" element
     */
    @Override
    public void setDataValidationLocationUsageArray(DataValidationLocationUsage[] dataValidationLocationUsageArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Replaces the full Usage sequence with the array's contents.
            arraySetterHelper(dataValidationLocationUsageArray, DATAVALIDATIONLOCATIONUSAGE$4);
        }
    }
    
    /**
     * Sets ith "DataValidationLocationUsage" element
     */
    @Override
    public void setDataValidationLocationUsageArray(int i, DataValidationLocationUsage dataValidationLocationUsage)
    {
        synchronized (monitor())
        {
            check_orphaned();
            DataValidationLocationUsage target = null;
            // Changes only an existing Usage element and never appends.
            target = (DataValidationLocationUsage)get_store().find_element_user(DATAVALIDATIONLOCATIONUSAGE$4, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(dataValidationLocationUsage);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "DataValidationLocationUsage" element
     */
    @Override
    public DataValidationLocationUsage insertNewDataValidationLocationUsage(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            DataValidationLocationUsage target = null;
            // Inserts an empty Usage element at i, shifting later ones up.
            target = (DataValidationLocationUsage)get_store().insert_element_user(DATAVALIDATIONLOCATIONUSAGE$4, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "DataValidationLocationUsage" element
     */
    @Override
    public DataValidationLocationUsage addNewDataValidationLocationUsage()
    {
        synchronized (monitor())
        {
            check_orphaned();
            DataValidationLocationUsage target = null;
            // Appends after the last Usage element.
            target = (DataValidationLocationUsage)get_store().add_element_user(DATAVALIDATIONLOCATIONUSAGE$4);
            return target;
        }
    }
    
    /**
     * Removes the ith "DataValidationLocationUsage" element
     */
    @Override
    public void removeDataValidationLocationUsage(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later Usage elements move down by one index.
            get_store().remove_element(DATAVALIDATIONLOCATIONUSAGE$4, i);
        }
    }
    /**
     * An XML DataValidationLocationUsage(@).
     *
     * This is a complex type.
     */
    public static class DataValidationLocationUsageImpl extends DataValidationLocationTypeImpl implements DataValidationLocationUsage
    {
        /**
         * Storage and the inherited location content come from DataValidationLocationTypeImpl;
         * this subclass only adds access to a single Value child.
         */
        public DataValidationLocationUsageImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Unqualified name of the one string child this Usage type adds; all four accessors look
         * it up at index 0, so only the first Value element is read or written.
         */
        private static final javax.xml.namespace.QName VALUE$0 = new javax.xml.namespace.QName("", "Value");
        
        
        /**
         * Gets the "Value" element
         */
        @Override
        public String getValue()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(VALUE$0, 0);
                if (target == null)
                {
                    // An absent Value element is reported as null rather than an empty string, so
                    // callers can tell missing from blank.
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "Value" element
         */
        @Override
        public org.apache.xmlbeans.XmlString xgetValue()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(VALUE$0, 0);
                // Returns the typed XmlString node itself, or null when absent, so changes made to
                // it go straight into the document.
                return target;
            }
        }
        
        /**
         * Sets the "Value" element
         */
        @Override
        public void setValue(String value)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(VALUE$0, 0);
                if (target == null)
                {
                    // The Value element is created on first write, so setValue works whether or
                    // not the element already exists.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(VALUE$0);
                }
                target.setStringValue(value);
            }
        }
        
        /**
         * Sets (as xml) the "Value" element
         */
        @Override
        public void xsetValue(org.apache.xmlbeans.XmlString value)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(VALUE$0, 0);
                if (target == null)
                {
                    // Same create-if-absent step as setValue, then copies the XmlString's content
                    // into the stored node.
                    target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(VALUE$0);
                }
                target.set(value);
            }
        }
    }
    /**
     * An XML DataValidationLocationRegEx(@).
     *
     * This is a complex type.
     */
    public static class DataValidationLocationRegExImpl extends DataValidationLocationTypeImpl implements DataValidationLocationRegEx
    {
        /**
         * Extends the shared location base and adds access to a single RegEx child.
         */
        public DataValidationLocationRegExImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Unqualified name of the RegEx child; every accessor uses index 0, so only the first
         * RegEx element is used.
         */
        private static final javax.xml.namespace.QName REGEX$0 = new javax.xml.namespace.QName("", "RegEx");
        
        
        /**
         * Gets the "RegEx" element
         */
        @Override
        public String getRegEx()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REGEX$0, 0);
                if (target == null)
                {
                    // A missing RegEx element yields null rather than an empty string.
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "RegEx" element
         */
        @Override
        public org.apache.xmlbeans.XmlString xgetRegEx()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(REGEX$0, 0);
                // Hands back the live typed node, or null, without creating anything.
                return target;
            }
        }
        
        /**
         * Sets the "RegEx" element
         */
        @Override
        public void setRegEx(String regEx)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REGEX$0, 0);
                if (target == null)
                {
                    // Creates the RegEx element on first write, then stores the string.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(REGEX$0);
                }
                target.setStringValue(regEx);
            }
        }
        
        /**
         * Sets (as xml) the "RegEx" element
         */
        @Override
        public void xsetRegEx(org.apache.xmlbeans.XmlString regEx)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(REGEX$0, 0);
                if (target == null)
                {
                    // Creates the element if needed, then copies the given XmlString's content
                    // into it.
                    target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(REGEX$0);
                }
                target.set(regEx);
            }
        }
    }
    /**
     * An XML DataValidationLocationItem(@).
     *
     * This is a complex type.
     */
    public static class DataValidationLocationItemImpl extends DataValidationLocationTypeImpl implements DataValidationLocationItem
    {
        /**
         * Extends the shared location base and adds access to a single Value child, like the Usage
         * class.
         */
        public DataValidationLocationItemImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Unqualified Value name; accessors use index 0, so only the first Value element is
         * touched.
         */
        private static final javax.xml.namespace.QName VALUE$0 = new javax.xml.namespace.QName("", "Value");
        
        
        /**
         * Gets the "Value" element
         */
        @Override
        public String getValue()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(VALUE$0, 0);
                if (target == null)
                {
                    // A missing Value element yields null rather than an empty string.
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "Value" element
         */
        @Override
        public org.apache.xmlbeans.XmlString xgetValue()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(VALUE$0, 0);
                // Returns the live typed node, or null, and never creates the element.
                return target;
            }
        }
        
        /**
         * Sets the "Value" element
         */
        @Override
        public void setValue(String value)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(VALUE$0, 0);
                if (target == null)
                {
                    // Creates the Value element on first write, then stores the string.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(VALUE$0);
                }
                target.setStringValue(value);
            }
        }
        
        /**
         * Sets (as xml) the "Value" element
         */
        @Override
        public void xsetValue(org.apache.xmlbeans.XmlString value)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(VALUE$0, 0);
                if (target == null)
                {
                    // Creates the element if needed, then copies the given XmlString's content
                    // into it.
                    target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(VALUE$0);
                }
                target.set(value);
            }
        }
    }
}
