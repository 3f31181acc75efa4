/*
 * Binds a root ProfileValidationContext element, its repeated Failure child elements, and each
 * Failure's Type and Level attributes to typed Java accessors over an XMLBeans store. Each
 * accessor first takes the shared monitor() lock and calls check_orphaned(), so a detached object
 * fails fast. It then finds, adds, inserts or removes store entries by QName and casts the result
 * to the bean interface. Reads return null, or throw IndexOutOfBoundsException, when nothing is at
 * the requested position. Setters create the element or attribute on first use and then copy the
 * given value into it. The Failure list view and the array accessors all index the same store, so
 * a change made through one is seen by the others.
 */
package gov.nist.hl7.validation.profile.impl;

/**
 * A document containing one ProfileValidationContext element.
 *
 * This is a complex type.
 */
public class ProfileValidationContextDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements gov.nist.hl7.validation.profile.ProfileValidationContextDocument
{
    
    /**
     * Only passes the schema type up; all content lives in the store reached through get_store(),
     * not in fields of this class.
     */
    public ProfileValidationContextDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The namespace URI is empty, so the root element is matched by the local name
     * ProfileValidationContext in no namespace, and a namespaced element with the same local name
     * is not found.
     */
    private static final javax.xml.namespace.QName PROFILEVALIDATIONCONTEXT$0 = new javax.xml.namespace.QName("", "ProfileValidationContext");
    
    /**
     * Reads the first (index 0) ProfileValidationContext in the store and returns null when the
     * document has none, so callers must check before use.
     */
    public gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext getProfileValidationContext() {
        synchronized (monitor())
        {
            check_orphaned();
            gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext target = null;
            target = (gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext)get_store().find_element_user(PROFILEVALIDATIONCONTEXT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Reuses the first existing element, or appends one when none exists, then set() copies the
     * argument's content into that stored element; the argument itself is not placed into the
     * tree, so later edits to it do not show up here.
     */
    public void setProfileValidationContext(gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext profileValidationContext) {
        synchronized (monitor())
        {
            check_orphaned();
            gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext target = null;
            target = (gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext)get_store().find_element_user(PROFILEVALIDATIONCONTEXT$0, 0);
            if (target == null)
            {
                target = (gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext)get_store().add_element_user(PROFILEVALIDATIONCONTEXT$0);
            }
            target.set(profileValidationContext);
        }
    }
    
    /**
     * Appends without looking for an existing element and returns the empty stored element for the
     * caller to fill; after setProfileValidationContext this gives two root elements, while the
     * getter still reads only index 0.
     */
    public gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext addNewProfileValidationContext() {
        synchronized (monitor())
        {
            check_orphaned();
            gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext target = null;
            target = (gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext)get_store().add_element_user(PROFILEVALIDATIONCONTEXT$0);
            return target;
        }
    }
    /**
     * An XML ProfileValidationContext.
     *
     * This is a complex type.
     */
    public static class ProfileValidationContextImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext
    {
        
        /**
         * Holds no state beyond the schema type, like the outer constructor; Failure children are
         * read from the store on every call.
         */
        public ProfileValidationContextImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Failure children are matched by local name only, in no namespace.
         */
        private static final javax.xml.namespace.QName FAILURE$0 = new javax.xml.namespace.QName("", "Failure");
        
        /**
         * Returns a view, not a copy: the lock and orphan check here cover only creating the view,
         * and each later list call takes the lock again through the indexed accessors below.
         */
        public java.util.List<gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure> getFailureList() {
            // Live list view backed by the Failure elements of this store
            final class FailureList extends java.util.AbstractList<gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure>
            {
                @Override
                public gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure get(int i)
                { return ProfileValidationContextImpl.this.getFailureArray(i); }
                @Override
                public gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure set(int i, gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure o)
                { gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure old = ProfileValidationContextImpl.this.getFailureArray(i);
                ProfileValidationContextImpl.this.setFailureArray(i, o);
                return old; }
                /**
                 * Inserts a blank Failure at position i, shifting later ones up, then copies o
                 * into it; AbstractList.add(o) calls this with i equal to size(), which appends.
                 */
                @Override
                public void add(int i, gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure o)
                { ProfileValidationContextImpl.this.insertNewFailure(i).set(o); }
                /**
                 * Fetches the element first so it can be returned, then removes it; if i is out of
                 * range, getFailureArray throws before anything is removed.
                 */
                @Override
                public gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure remove(int i)
                { gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure old = ProfileValidationContextImpl.this.getFailureArray(i);
                ProfileValidationContextImpl.this.removeFailure(i);
                return old; }
                /**
                 * Counts store elements on each call, so the view's size follows adds and removals
                 * made through any accessor.
                 */
                @Override
                public int size()
                { return ProfileValidationContextImpl.this.sizeOfFailureArray(); }
                
            }
            
            synchronized (monitor())
            {
                check_orphaned();
                return new FailureList();
            }
        }
        
        /**
         * Snapshot that collects every Failure in document order into a new array, so later store
         * changes do not alter its length; with no Failure elements it returns an empty array
         * rather than null.
         */
        public gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure[] getFailureArray() {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List<gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure> targetList = new java.util.ArrayList<gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure>();
                get_store().find_all_element_users(FAILURE$0, targetList);
                gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure[] result = new gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Example: with two Failure elements, i = 0 and 1 succeed, while i = 2 finds nothing, so
         * find_element_user returns null and this throws IndexOutOfBoundsException instead of
         * returning null.
         */
        public gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure getFailureArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure target = null;
                target = (gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure)get_store().find_element_user(FAILURE$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        public int sizeOfFailureArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(FAILURE$0);
            }
        }
        
        /**
         * Replaces the whole set of Failure children with the array's contents through the
         * XMLBeans array helper, adding or removing elements so the count matches the array
         * length.
         */
        public void setFailureArray(gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure[] failureArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(failureArray, FAILURE$0);
            }
        }
        
        /**
         * Copies failure into the existing element at i; it never appends, so i must be below
         * sizeOfFailureArray().
         */
        public void setFailureArray(int i, gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure failure)
        {
            synchronized (monitor())
            {
                check_orphaned();
                gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure target = null;
                target = (gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure)get_store().find_element_user(FAILURE$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(failure);
            }
        }
        
        /**
         * Creates an empty Failure at position i among the Failure children, moving the one
         * previously at i and those after it up by one, and returns it for the caller to fill.
         */
        public gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure insertNewFailure(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure target = null;
                target = (gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure)get_store().insert_element_user(FAILURE$0, i);
                return target;
            }
        }
        
        /**
         * Appends an empty Failure after the last one and returns it; on a context with no
         * failures, the first call gives index 0.
         */
        public gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure addNewFailure()
        {
            synchronized (monitor())
            {
                check_orphaned();
                gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure target = null;
                target = (gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure)get_store().add_element_user(FAILURE$0);
                return target;
            }
        }
        
        /**
         * Deletes the Failure at i, and later Failures move down one index, so a forward loop that
         * removes by increasing index skips elements.
         */
        public void removeFailure(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(FAILURE$0, i);
            }
        }
        /**
         * An XML Failure.
         *
         * This is a complex type.
         */
        public static class FailureImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements gov.nist.hl7.validation.profile.ProfileValidationContextDocument.ProfileValidationContext.Failure
        {
            
            /**
             * Type and Level are stored as attributes of the Failure element, not as child
             * elements.
             */
            public FailureImpl(org.apache.xmlbeans.SchemaType sType)
            {
                super(sType);
            }
            
            /**
             * Both attribute names are unqualified.
             */
            private static final javax.xml.namespace.QName TYPE$0 = new javax.xml.namespace.QName("", "Type");
            private static final javax.xml.namespace.QName LEVEL$2 = new javax.xml.namespace.QName("", "Level");

            /**
             * Returns null when the Type attribute is missing; otherwise getEnumValue() maps the
             * attribute text to its ProfileFailureType enum constant.
             */
            public gov.nist.hl7.validation.profile.ProfileFailureType.Enum getType() {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TYPE$0);
                    if (target == null)
                    {
                        return null;
                    }
                    return (gov.nist.hl7.validation.profile.ProfileFailureType.Enum)target.getEnumValue();
                }
            }
            
            /**
             * Returns the typed attribute holder itself rather than its enum value, or null if the
             * attribute is absent; changes made through the holder go straight into the store.
             */
            public gov.nist.hl7.validation.profile.ProfileFailureType xgetType() {
                synchronized (monitor())
                {
                    check_orphaned();
                    gov.nist.hl7.validation.profile.ProfileFailureType target = null;
                    target = (gov.nist.hl7.validation.profile.ProfileFailureType)get_store().find_attribute_user(TYPE$0);
                    return target;
                }
            }
            
            /**
             * Creates the Type attribute on first use, then stores the enum's value; a second call
             * overwrites that same attribute instead of adding another.
             */
            public void setType(gov.nist.hl7.validation.profile.ProfileFailureType.Enum type) {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TYPE$0);
                    if (target == null)
                    {
                        target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(TYPE$0);
                    }
                    target.setEnumValue(type);
                }
            }
            
            /**
             * Takes the typed holder instead of an enum and copies its value into the stored
             * attribute with set().
             */
            public void xsetType(gov.nist.hl7.validation.profile.ProfileFailureType type) {
                synchronized (monitor())
                {
                    check_orphaned();
                    gov.nist.hl7.validation.profile.ProfileFailureType target = null;
                    target = (gov.nist.hl7.validation.profile.ProfileFailureType)get_store().find_attribute_user(TYPE$0);
                    if (target == null)
                    {
                        target = (gov.nist.hl7.validation.profile.ProfileFailureType)get_store().add_attribute_user(TYPE$0);
                    }
                    target.set(type);
                }
            }

            /**
             * Uses the same lookup as getType, but for the Level attribute mapped to a
             * FailureLevelType enum constant.
             */
            public gov.nist.hl7.validation.profile.FailureLevelType.Enum getLevel() {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(LEVEL$2);
                    if (target == null)
                    {
                        return null;
                    }
                    return (gov.nist.hl7.validation.profile.FailureLevelType.Enum)target.getEnumValue();
                }
            }
            
            /**
             * Level counterpart of xgetType: returns the holder, or null if Level is absent.
             */
            public gov.nist.hl7.validation.profile.FailureLevelType xgetLevel() {
                synchronized (monitor())
                {
                    check_orphaned();
                    gov.nist.hl7.validation.profile.FailureLevelType target = null;
                    target = (gov.nist.hl7.validation.profile.FailureLevelType)get_store().find_attribute_user(LEVEL$2);
                    return target;
                }
            }
            
            /**
             * Creates Level if it is missing, then writes the enum value.
             */
            public void setLevel(gov.nist.hl7.validation.profile.FailureLevelType.Enum level) {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(LEVEL$2);
                    if (target == null)
                    {
                        target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(LEVEL$2);
                    }
                    target.setEnumValue(level);
                }
            }
            
            /**
             * Level counterpart of xsetType: copies the holder's value into the stored attribute.
             */
            public void xsetLevel(gov.nist.hl7.validation.profile.FailureLevelType level) {
                synchronized (monitor())
                {
                    check_orphaned();
                    gov.nist.hl7.validation.profile.FailureLevelType target = null;
                    target = (gov.nist.hl7.validation.profile.FailureLevelType)get_store().find_attribute_user(LEVEL$2);
                    if (target == null)
                    {
                        target = (gov.nist.hl7.validation.profile.FailureLevelType)get_store().add_attribute_user(LEVEL$2);
                    }
                    target.set(level);
                }
            }
        }
    }
}
