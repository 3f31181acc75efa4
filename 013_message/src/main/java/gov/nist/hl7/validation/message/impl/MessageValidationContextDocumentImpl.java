/*
 * Binds an XML document whose root is one MessageValidationContext element to typed Java accessors
 * that keep no data of their own: every read and write goes to the XMLBeans store returned by
 * get_store(). The document class reaches that root element. The root element's class manages
 * three repeating child elements, Failure, DataValidationItem and DataValidationRegEx, each
 * through an array API and a live List view built on it. The three leaf classes each expose two
 * attributes, either as plain values or as typed XML objects. Every accessor takes the object's
 * monitor() lock and calls check_orphaned() before it touches the store.
 */
package gov.nist.hl7.validation.message.impl;

import gov.nist.hl7.validation.message.FailureLevelType;
import gov.nist.hl7.validation.message.MessageFailureType;
import gov.nist.hl7.validation.message.MessageValidationContextDocument;

import java.util.AbstractList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;

/**
 * A document containing one MessageValidationContext element.
 */
public class MessageValidationContextDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements MessageValidationContextDocument
{
    /**
     * Each accessor below looks the root child up in the store by this QName instead of holding a
     * reference to it, so the store holds the only copy of the data.
     */
    private static final QName MESSAGEVALIDATIONCONTEXT$0 = 
        new QName("", "MessageValidationContext");
    
    /**
     * Passes the bound schema type to the superclass; this class sets no fields of its own.
     */
    public MessageValidationContextDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "MessageValidationContext" element
     */
    public MessageValidationContext getMessageValidationContext()
    {
        // The lock is held across the whole lookup, so another thread sharing this monitor cannot
        // add or remove the element between the find and the return.
        synchronized (monitor())
        {
            // A disconnected object is rejected here, before any store access happens.
            check_orphaned();
            MessageValidationContextDocument.MessageValidationContext target = null;
            // Index 0 picks the first matching child. If addNewMessageValidationContext has
            // appended more than one, the later ones cannot be reached through this getter.
            target = (MessageValidationContextDocument.MessageValidationContext)get_store().find_element_user(MESSAGEVALIDATIONCONTEXT$0, 0);
            // A missing element yields null here. The indexed getters of the inner class throw
            // IndexOutOfBoundsException instead.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Creates the root child only if none exists yet, then copies the argument's content into it.
     * The argument object itself is never attached to this document.
     */
    public void setMessageValidationContext(MessageValidationContextDocument.MessageValidationContext messageValidationContext)
    {
        synchronized (monitor())
        {
            check_orphaned();
            MessageValidationContextDocument.MessageValidationContext target = null;
            target = (MessageValidationContextDocument.MessageValidationContext)get_store().find_element_user(MESSAGEVALIDATIONCONTEXT$0, 0);
            if (target == null)
            {
                // Reached only when no element exists yet. Later calls overwrite the same element
                // instead of adding another.
                target = (MessageValidationContextDocument.MessageValidationContext)get_store().add_element_user(MESSAGEVALIDATIONCONTEXT$0);
            }
            target.set(messageValidationContext);
        }
    }
    
    /**
     * Appends a fresh empty element without checking for an existing one. Calling it twice leaves
     * two elements, and getMessageValidationContext returns only the first.
     */
    public MessageValidationContext addNewMessageValidationContext()
    {
        synchronized (monitor())
        {
            check_orphaned();
            MessageValidationContextDocument.MessageValidationContext target = null;
            target = (MessageValidationContextDocument.MessageValidationContext)get_store().add_element_user(MESSAGEVALIDATIONCONTEXT$0);
            return target;
        }
    }
    /**
     * An XML MessageValidationContext(@).
     *
     * This is a complex type.
     */
    public static class MessageValidationContextImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements MessageValidationContext
    {
        /**
         * Each accessor family below counts, finds, inserts and removes children by one of these
         * three names. The three kinds therefore keep separate index sequences: Failure index 0 is
         * the first Failure, whatever siblings come before it.
         */
        private static final QName FAILURE$0 = 
            new QName("", "Failure");
        private static final QName DATAVALIDATIONITEM$2 = 
            new QName("", "DataValidationItem");
        private static final QName DATAVALIDATIONREGEX$4 = 
            new QName("", "DataValidationRegEx");
        
        public MessageValidationContextImpl(SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Gets a live List view of the "Failure" elements
         */
        public List<MessageValidationContextDocument.MessageValidationContext.Failure> getFailureList()
        {
            // This local List keeps no elements of its own; every operation calls back into the
            // enclosing array accessors. Its size, get and the AbstractList iterator built on them
            // always reflect the current store, and changes made through the list are written
            // straight into the document.
            final class FailureList extends AbstractList<MessageValidationContextDocument.MessageValidationContext.Failure>
            {
                @Override
                public MessageValidationContextDocument.MessageValidationContext.Failure get(int i)
                {
                    // An index out of range surfaces as the IndexOutOfBoundsException thrown by
                    // getFailureArray(int), which is the exception List callers expect.
                    return MessageValidationContextImpl.this.getFailureArray(i);
                }
                
                @Override
                public MessageValidationContextDocument.MessageValidationContext.Failure set(int i, MessageValidationContextDocument.MessageValidationContext.Failure failure)
                {
                    // The old element is fetched first so that an index out of range fails before
                    // anything is written, and so the replaced value can be returned as List.set
                    // requires. The write itself copies content into the existing element; it does
                    // not swap objects.
                    MessageValidationContextDocument.MessageValidationContext.Failure old = MessageValidationContextImpl.this.getFailureArray(i);
                    MessageValidationContextImpl.this.setFailureArray(i, failure);
                    return old;
                }
                
                @Override
                public void add(int i, MessageValidationContextDocument.MessageValidationContext.Failure failure)
                {
                    // Inserts a new empty Failure at i and copies the argument into it.
                    // AbstractList.add(e) calls this with i equal to size(), so plain appends go
                    // through here too.
                    MessageValidationContextImpl.this.insertNewFailure(i).set(failure);
                }
                
                @Override
                public MessageValidationContextDocument.MessageValidationContext.Failure remove(int i)
                {
                    // The element is captured before removal so it can be returned as List.remove
                    // requires. An index out of range throws here, before removeFailure runs.
                    MessageValidationContextDocument.MessageValidationContext.Failure old = MessageValidationContextImpl.this.getFailureArray(i);
                    MessageValidationContextImpl.this.removeFailure(i);
                    return old;
                }
                
                @Override
                public int size()
                {
                    // Counted from the store on every call, so the size also tracks elements added
                    // or removed through the array methods.
                    return MessageValidationContextImpl.this.sizeOfFailureArray();
                }
            }
            
            // The lock guards only the orphan check and the creation of the view. Each later call
            // on the view takes the lock again inside the accessor it delegates to, so a series of
            // List calls is not atomic as a whole.
            synchronized (monitor())
            {
                check_orphaned();
                return new FailureList();
            }
        }
        
        /**
         * Gets array of all "Failure" elements
         */
        public Failure[] getFailureArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Collects every Failure child into a fresh list, then copies it into an array of
                // exactly that size. The array is a snapshot: later inserts or removals do not
                // change its length. With no Failure children it has length zero, never null.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(FAILURE$0, targetList);
                MessageValidationContextDocument.MessageValidationContext.Failure[] result = new MessageValidationContextDocument.MessageValidationContext.Failure[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "Failure" element
         */
        public Failure getFailureArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                MessageValidationContextDocument.MessageValidationContext.Failure target = null;
                // find_element_user returns null when fewer than i+1 Failure children exist. For
                // example, with two Failures, i = 2 finds nothing and throws below.
                target = (MessageValidationContextDocument.MessageValidationContext.Failure)get_store().find_element_user(FAILURE$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "Failure" element
         */
        public int sizeOfFailureArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts only children named Failure; DataValidationItem and DataValidationRegEx
                // siblings do not change the result.
                return get_store().count_elements(FAILURE$0);
            }
        }
        
        /**
         * Sets array of all "Failure" element
         */
        public void setFailureArray(Failure[] failureArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // arraySetterHelper replaces the whole Failure sequence with copies of the array's
                // entries, adding or removing elements until the count equals the array length.
                arraySetterHelper(failureArray, FAILURE$0);
            }
        }
        
        /**
         * Sets ith "Failure" element
         */
        public void setFailureArray(int i, Failure failure)
        {
            synchronized (monitor())
            {
                check_orphaned();
                MessageValidationContextDocument.MessageValidationContext.Failure target = null;
                // Only an existing element is overwritten; this method never grows the sequence.
                // Use insertNewFailure or addNewFailure to add one.
                target = (MessageValidationContextDocument.MessageValidationContext.Failure)get_store().find_element_user(FAILURE$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(failure);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "Failure" element
         */
        public Failure insertNewFailure(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                MessageValidationContextDocument.MessageValidationContext.Failure target = null;
                // The new empty element goes to position i among the Failure children, and later
                // ones shift up by one. For example, with three Failures, inserting at 1 moves the
                // old indexes 1 and 2 to 2 and 3.
                target = (MessageValidationContextDocument.MessageValidationContext.Failure)get_store().insert_element_user(FAILURE$0, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "Failure" element
         */
        public Failure addNewFailure()
        {
            synchronized (monitor())
            {
                check_orphaned();
                MessageValidationContextDocument.MessageValidationContext.Failure target = null;
                // Appended after the last Failure and returned empty, so the caller must fill in
                // its Type and Level attributes.
                target = (MessageValidationContextDocument.MessageValidationContext.Failure)get_store().add_element_user(FAILURE$0);
                return target;
            }
        }
        
        /**
         * Removes the ith "Failure" element
         */
        public void removeFailure(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later Failures shift down by one index. A loop that removes by increasing index
                // therefore skips the element that moves into the freed slot.
                get_store().remove_element(FAILURE$0, i);
            }
        }
        
        /**
         * Gets a live List view of the "DataValidationItem" elements
         */
        public List<MessageValidationContextDocument.MessageValidationContext.DataValidationItem> getDataValidationItemList()
        {
            // Same live-view pattern as the Failure list, backed by the DataValidationItem
            // accessors. Because it copies nothing, a view obtained before a
            // setDataValidationItemArray call shows the new contents afterwards.
            final class DataValidationItemList extends AbstractList<MessageValidationContextDocument.MessageValidationContext.DataValidationItem>
            {
                @Override
                public MessageValidationContextDocument.MessageValidationContext.DataValidationItem get(int i)
                {
                    return MessageValidationContextImpl.this.getDataValidationItemArray(i);
                }
                
                @Override
                public MessageValidationContextDocument.MessageValidationContext.DataValidationItem set(int i, MessageValidationContextDocument.MessageValidationContext.DataValidationItem dataValidationItem)
                {
                    MessageValidationContextDocument.MessageValidationContext.DataValidationItem old = MessageValidationContextImpl.this.getDataValidationItemArray(i);
                    MessageValidationContextImpl.this.setDataValidationItemArray(i, dataValidationItem);
                    return old;
                }
                
                @Override
                public void add(int i, MessageValidationContextDocument.MessageValidationContext.DataValidationItem dataValidationItem)
                {
                    // The argument's content is copied into a newly inserted element. The list
                    // then holds that new element, not the object that was passed in.
                    MessageValidationContextImpl.this.insertNewDataValidationItem(i).set(dataValidationItem);
                }
                
                @Override
                public MessageValidationContextDocument.MessageValidationContext.DataValidationItem remove(int i)
                {
                    // The get happens before the remove so that a bad index throws without
                    // changing the store.
                    MessageValidationContextDocument.MessageValidationContext.DataValidationItem old = MessageValidationContextImpl.this.getDataValidationItemArray(i);
                    MessageValidationContextImpl.this.removeDataValidationItem(i);
                    return old;
                }
                
                @Override
                public int size()
                {
                    // Recounted from the store each time; nothing is cached in the view.
                    return MessageValidationContextImpl.this.sizeOfDataValidationItemArray();
                }
            }
            
            synchronized (monitor())
            {
                check_orphaned();
                return new DataValidationItemList();
            }
        }
        
        /**
         * Gets array of all "DataValidationItem" elements
         */
        public DataValidationItem[] getDataValidationItemArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Builds a snapshot array. With no DataValidationItem children the result is a
                // zero-length array, never null.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(DATAVALIDATIONITEM$2, targetList);
                MessageValidationContextDocument.MessageValidationContext.DataValidationItem[] result = new MessageValidationContextDocument.MessageValidationContext.DataValidationItem[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "DataValidationItem" element
         */
        public DataValidationItem getDataValidationItemArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                MessageValidationContextDocument.MessageValidationContext.DataValidationItem target = null;
                // The index counts only DataValidationItem children, however many Failure or
                // DataValidationRegEx elements exist.
                target = (MessageValidationContextDocument.MessageValidationContext.DataValidationItem)get_store().find_element_user(DATAVALIDATIONITEM$2, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "DataValidationItem" element
         */
        public int sizeOfDataValidationItemArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // This count is also what the live list reports as its size.
                return get_store().count_elements(DATAVALIDATIONITEM$2);
            }
        }
        
        /**
         * Sets array of all "DataValidationItem" element
         */
        public void setDataValidationItemArray(DataValidationItem[] dataValidationItemArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Replaces the entire DataValidationItem sequence; an empty array leaves no
                // DataValidationItem children.
                arraySetterHelper(dataValidationItemArray, DATAVALIDATIONITEM$2);
            }
        }
        
        /**
         * Sets ith "DataValidationItem" element
         */
        public void setDataValidationItemArray(int i, DataValidationItem dataValidationItem)
        {
            synchronized (monitor())
            {
                check_orphaned();
                MessageValidationContextDocument.MessageValidationContext.DataValidationItem target = null;
                // Throws instead of appending when i equals the current count. For example, with
                // one item, i = 1 fails here.
                target = (MessageValidationContextDocument.MessageValidationContext.DataValidationItem)get_store().find_element_user(DATAVALIDATIONITEM$2, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(dataValidationItem);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "DataValidationItem" element
         */
        public DataValidationItem insertNewDataValidationItem(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                MessageValidationContextDocument.MessageValidationContext.DataValidationItem target = null;
                // Later items shift up by one index; the returned element is empty until the
                // caller sets its attributes.
                target = (MessageValidationContextDocument.MessageValidationContext.DataValidationItem)get_store().insert_element_user(DATAVALIDATIONITEM$2, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "DataValidationItem" element
         */
        public DataValidationItem addNewDataValidationItem()
        {
            synchronized (monitor())
            {
                check_orphaned();
                MessageValidationContextDocument.MessageValidationContext.DataValidationItem target = null;
                // Appends after the last DataValidationItem, whatever the current count.
                target = (MessageValidationContextDocument.MessageValidationContext.DataValidationItem)get_store().add_element_user(DATAVALIDATIONITEM$2);
                return target;
            }
        }
        
        /**
         * Removes the ith "DataValidationItem" element
         */
        public void removeDataValidationItem(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later items shift down by one index after the removal.
                get_store().remove_element(DATAVALIDATIONITEM$2, i);
            }
        }
        
        /**
         * Gets a live List view of the "DataValidationRegEx" elements
         */
        public List<MessageValidationContextDocument.MessageValidationContext.DataValidationRegEx> getDataValidationRegExList()
        {
            // Third copy of the live-view pattern, delegating to the DataValidationRegEx
            // accessors. The lock is taken one call at a time, so a get followed by a remove can
            // act on different elements if another thread changes the sequence in between.
            final class DataValidationRegExList extends AbstractList<MessageValidationContextDocument.MessageValidationContext.DataValidationRegEx>
            {
                @Override
                public MessageValidationContextDocument.MessageValidationContext.DataValidationRegEx get(int i)
                {
                    return MessageValidationContextImpl.this.getDataValidationRegExArray(i);
                }
                
                @Override
                public MessageValidationContextDocument.MessageValidationContext.DataValidationRegEx set(int i, MessageValidationContextDocument.MessageValidationContext.DataValidationRegEx dataValidationRegEx)
                {
                    MessageValidationContextDocument.MessageValidationContext.DataValidationRegEx old = MessageValidationContextImpl.this.getDataValidationRegExArray(i);
                    MessageValidationContextImpl.this.setDataValidationRegExArray(i, dataValidationRegEx);
                    return old;
                }
                
                @Override
                public void add(int i, MessageValidationContextDocument.MessageValidationContext.DataValidationRegEx dataValidationRegEx)
                {
                    // Copies the argument into a newly inserted element at i; with i equal to
                    // size() this appends.
                    MessageValidationContextImpl.this.insertNewDataValidationRegEx(i).set(dataValidationRegEx);
                }
                
                @Override
                public MessageValidationContextDocument.MessageValidationContext.DataValidationRegEx remove(int i)
                {
                    // Read first so that it can be returned and so that an index out of range
                    // fails before the removal.
                    MessageValidationContextDocument.MessageValidationContext.DataValidationRegEx old = MessageValidationContextImpl.this.getDataValidationRegExArray(i);
                    MessageValidationContextImpl.this.removeDataValidationRegEx(i);
                    return old;
                }
                
                @Override
                public int size()
                {
                    // Delegates to the store count, so the size stays correct after changes made
                    // outside the view.
                    return MessageValidationContextImpl.this.sizeOfDataValidationRegExArray();
                }
            }
            
            synchronized (monitor())
            {
                check_orphaned();
                return new DataValidationRegExList();
            }
        }
        
        /**
         * Gets array of all "DataValidationRegEx" elements
         */
        public DataValidationRegEx[] getDataValidationRegExArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                // Snapshot of all DataValidationRegEx children; its length does not change when
                // the store changes later.
                get_store().find_all_element_users(DATAVALIDATIONREGEX$4, targetList);
                MessageValidationContextDocument.MessageValidationContext.DataValidationRegEx[] result = new MessageValidationContextDocument.MessageValidationContext.DataValidationRegEx[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "DataValidationRegEx" element
         */
        public DataValidationRegEx getDataValidationRegExArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                MessageValidationContextDocument.MessageValidationContext.DataValidationRegEx target = null;
                // Null from the store means the index is beyond the current count, which is
                // reported as IndexOutOfBoundsException.
                target = (MessageValidationContextDocument.MessageValidationContext.DataValidationRegEx)get_store().find_element_user(DATAVALIDATIONREGEX$4, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "DataValidationRegEx" element
         */
        public int sizeOfDataValidationRegExArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts DataValidationRegEx children only.
                return get_store().count_elements(DATAVALIDATIONREGEX$4);
            }
        }
        
        /**
         * Sets array of all "DataValidationRegEx" element
         */
        public void setDataValidationRegExArray(DataValidationRegEx[] dataValidationRegExArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Adds or removes DataValidationRegEx children until their number matches the
                // array, copying each entry's content.
                arraySetterHelper(dataValidationRegExArray, DATAVALIDATIONREGEX$4);
            }
        }
        
        /**
         * Sets ith "DataValidationRegEx" element
         */
        public void setDataValidationRegExArray(int i, DataValidationRegEx dataValidationRegEx)
        {
            synchronized (monitor())
            {
                check_orphaned();
                MessageValidationContextDocument.MessageValidationContext.DataValidationRegEx target = null;
                // Overwrites an existing element only; an index equal to the count throws instead
                // of appending.
                target = (MessageValidationContextDocument.MessageValidationContext.DataValidationRegEx)get_store().find_element_user(DATAVALIDATIONREGEX$4, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(dataValidationRegEx);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "DataValidationRegEx" element
         */
        public DataValidationRegEx insertNewDataValidationRegEx(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                MessageValidationContextDocument.MessageValidationContext.DataValidationRegEx target = null;
                // Insertion at i shifts the DataValidationRegEx children at i and above up by one.
                target = (MessageValidationContextDocument.MessageValidationContext.DataValidationRegEx)get_store().insert_element_user(DATAVALIDATIONREGEX$4, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "DataValidationRegEx" element
         */
        public DataValidationRegEx addNewDataValidationRegEx()
        {
            synchronized (monitor())
            {
                check_orphaned();
                MessageValidationContextDocument.MessageValidationContext.DataValidationRegEx target = null;
                // The new element is returned empty, with neither XPath nor RegEx set.
                target = (MessageValidationContextDocument.MessageValidationContext.DataValidationRegEx)get_store().add_element_user(DATAVALIDATIONREGEX$4);
                return target;
            }
        }
        
        /**
         * Removes the ith "DataValidationRegEx" element
         */
        public void removeDataValidationRegEx(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // The children after i move down by one index.
                get_store().remove_element(DATAVALIDATIONREGEX$4, i);
            }
        }
        /**
         * An XML DataValidationRegEx(@).
         *
         * This is a complex type.
         */
        public static class DataValidationRegExImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements DataValidationRegEx
        {
            /**
             * Attributes are looked up by name rather than by index, so each of these two exists
             * at most once on an element.
             */
            private static final QName XPATH$0 = 
                new QName("", "XPath");
            private static final QName REGEX$2 = 
                new QName("", "RegEx");
            
            public DataValidationRegExImpl(SchemaType sType)
            {
                super(sType);
            }
            
            /**
             * Gets the "XPath" attribute
             */
            public String getXPath()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    // A missing XPath attribute gives null. A present one is read back as its
                    // text, so an empty attribute and a missing one can be told apart here.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(XPATH$0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "XPath" attribute
             */
            public org.apache.xmlbeans.XmlString xgetXPath()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    // Returns the attribute as a typed XmlString, or null when it is absent; no
                    // conversion to String takes place.
                    target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(XPATH$0);
                    return target;
                }
            }
            
            /**
             * Sets the "XPath" attribute
             */
            public void setXPath(String xPath)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(XPATH$0);
                    if (target == null)
                    {
                        // The attribute is created only when absent, so repeated calls overwrite
                        // one attribute instead of adding a second.
                        target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(XPATH$0);
                    }
                    target.setStringValue(xPath);
                }
            }
            
            /**
             * Sets (as xml) the "XPath" attribute
             */
            public void xsetXPath(org.apache.xmlbeans.XmlString xPath)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(XPATH$0);
                    if (target == null)
                    {
                        target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(XPATH$0);
                    }
                    // Copies the XmlString's value into the attribute; the object passed in is not
                    // attached to this element.
                    target.set(xPath);
                }
            }
            
            /**
             * Gets the "RegEx" attribute
             */
            public String getRegEx()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(REGEX$2);
                    // Null when the RegEx attribute is absent. The pattern text is returned as
                    // stored; nothing here compiles or checks it as a regular expression.
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "RegEx" attribute
             */
            public org.apache.xmlbeans.XmlString xgetRegEx()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(REGEX$2);
                    // Typed access to the pattern attribute, returning null when it is absent,
                    // like xgetXPath.
                    return target;
                }
            }
            
            /**
             * Sets the "RegEx" attribute
             */
            public void setRegEx(String regEx)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(REGEX$2);
                    if (target == null)
                    {
                        // Created on first use only; later calls replace the stored pattern text.
                        target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(REGEX$2);
                    }
                    target.setStringValue(regEx);
                }
            }
            
            /**
             * Sets (as xml) the "RegEx" attribute
             */
            public void xsetRegEx(org.apache.xmlbeans.XmlString regEx)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(REGEX$2);
                    if (target == null)
                    {
                        target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(REGEX$2);
                    }
                    // The pattern is stored as given, with no validation of its syntax.
                    target.set(regEx);
                }
            }
        }
        /**
         * An XML DataValidationItem(@).
         *
         * This is a complex type.
         */
        public static class DataValidationItemImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements DataValidationItem
        {
            /**
             * Same XPath attribute name as in DataValidationRegExImpl, paired here with a Value
             * attribute instead of a pattern.
             */
            private static final QName XPATH$0 = 
                new QName("", "XPath");
            private static final QName VALUE$2 = 
                new QName("", "Value");
            
            public DataValidationItemImpl(SchemaType sType)
            {
                super(sType);
            }
            
            /**
             * Gets the "XPath" attribute
             */
            public String getXPath()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(XPATH$0);
                    // Null signals that no XPath attribute is present on this item.
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "XPath" attribute
             */
            public org.apache.xmlbeans.XmlString xgetXPath()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    // Returns null when the attribute is absent, like the other typed getters.
                    target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(XPATH$0);
                    return target;
                }
            }
            
            /**
             * Sets the "XPath" attribute
             */
            public void setXPath(String xPath)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(XPATH$0);
                    if (target == null)
                    {
                        // Creates the attribute only on first use, so there is never more than one
                        // XPath attribute.
                        target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(XPATH$0);
                    }
                    target.setStringValue(xPath);
                }
            }
            
            /**
             * Sets (as xml) the "XPath" attribute
             */
            public void xsetXPath(org.apache.xmlbeans.XmlString xPath)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(XPATH$0);
                    if (target == null)
                    {
                        target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(XPATH$0);
                    }
                    // Copies the given XmlString's value; the argument stays detached from this
                    // item.
                    target.set(xPath);
                }
            }
            
            /**
             * Gets the "Value" attribute
             */
            public String getValue()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    // Null when no Value attribute exists. Otherwise the attribute's text is
                    // returned unchanged.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(VALUE$2);
                    if (target == null)
                    {
                        return null;
                    }
                    return target.getStringValue();
                }
            }
            
            /**
             * Gets (as xml) the "Value" attribute
             */
            public org.apache.xmlbeans.XmlString xgetValue()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    // Typed form of Value; null when it is absent.
                    target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(VALUE$2);
                    return target;
                }
            }
            
            /**
             * Sets the "Value" attribute
             */
            public void setValue(String value)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(VALUE$2);
                    if (target == null)
                    {
                        // Add-if-missing, then overwrite, the same as the XPath setter.
                        target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(VALUE$2);
                    }
                    target.setStringValue(value);
                }
            }
            
            /**
             * Sets (as xml) the "Value" attribute
             */
            public void xsetValue(org.apache.xmlbeans.XmlString value)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.XmlString target = null;
                    target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(VALUE$2);
                    if (target == null)
                    {
                        target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(VALUE$2);
                    }
                    // The value is copied from the argument into the attribute found or created
                    // above.
                    target.set(value);
                }
            }
        }
        /**
         * An XML Failure(@).
         *
         * This is a complex type.
         */
        public static class FailureImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements Failure
        {
            /**
             * Type and Level are attributes holding enumeration values; the accessors below read
             * them either as enum constants or as typed XML objects.
             */
            private static final QName TYPE$0 = 
                new QName("", "Type");
            private static final QName LEVEL$2 = 
                new QName("", "Level");
            
            public FailureImpl(SchemaType sType)
            {
                super(sType);
            }
            
            /**
             * Gets the "Type" attribute
             */
            public MessageFailureType.Enum getType()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    // An absent Type yields null instead of a default constant.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TYPE$0);
                    if (target == null)
                    {
                        return null;
                    }
                    // getEnumValue reads the attribute as an enumeration constant, which is cast
                    // to MessageFailureType.Enum.
                    return (MessageFailureType.Enum)target.getEnumValue();
                }
            }
            
            /**
             * Gets (as xml) the "Type" attribute
             */
            public MessageFailureType xgetType()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    MessageFailureType target = null;
                    // The cast is to the typed XML class MessageFailureType, not to the Enum
                    // constant type that getType returns; null when the attribute is absent.
                    target = (MessageFailureType)get_store().find_attribute_user(TYPE$0);
                    return target;
                }
            }
            
            /**
             * Sets the "Type" attribute
             */
            public void setType(MessageFailureType.Enum type)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(TYPE$0);
                    if (target == null)
                    {
                        // The attribute is added only if it is missing, so a Failure never carries
                        // two Type attributes.
                        target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(TYPE$0);
                    }
                    // setEnumValue writes the given constant into the attribute.
                    target.setEnumValue(type);
                }
            }
            
            /**
             * Sets (as xml) the "Type" attribute
             */
            public void xsetType(MessageFailureType type)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    MessageFailureType target = null;
                    target = (MessageFailureType)get_store().find_attribute_user(TYPE$0);
                    if (target == null)
                    {
                        // Created on first use; set then copies the argument's value into it.
                        target = (MessageFailureType)get_store().add_attribute_user(TYPE$0);
                    }
                    target.set(type);
                }
            }
            
            /**
             * Gets the "Level" attribute
             */
            public FailureLevelType.Enum getLevel()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(LEVEL$2);
                    // An absent Level yields null, the same as Type.
                    if (target == null)
                    {
                        return null;
                    }
                    // Cast to FailureLevelType.Enum, the constant type for this attribute.
                    return (FailureLevelType.Enum)target.getEnumValue();
                }
            }
            
            /**
             * Gets (as xml) the "Level" attribute
             */
            public FailureLevelType xgetLevel()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    FailureLevelType target = null;
                    // Typed FailureLevelType view of the attribute, or null when it is absent.
                    target = (FailureLevelType)get_store().find_attribute_user(LEVEL$2);
                    return target;
                }
            }
            
            /**
             * Sets the "Level" attribute
             */
            public void setLevel(FailureLevelType.Enum level)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(LEVEL$2);
                    if (target == null)
                    {
                        // Created only when missing; later calls replace the stored level.
                        target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(LEVEL$2);
                    }
                    // Writes the given constant into the Level attribute.
                    target.setEnumValue(level);
                }
            }
            
            /**
             * Sets (as xml) the "Level" attribute
             */
            public void xsetLevel(FailureLevelType level)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    FailureLevelType target = null;
                    target = (FailureLevelType)get_store().find_attribute_user(LEVEL$2);
                    if (target == null)
                    {
                        // Add-if-missing before the copy, the same as the Type setter.
                        target = (FailureLevelType)get_store().add_attribute_user(LEVEL$2);
                    }
                    target.set(level);
                }
            }
        }
    }
}
