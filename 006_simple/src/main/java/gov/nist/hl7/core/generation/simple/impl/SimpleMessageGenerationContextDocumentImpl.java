/*
 * Java-side view of an XML document whose root is SimpleMessageGenerationContext, built on
 * XmlBeans runtime classes. Each type here, including the nested ones, keeps no data of its own:
 * every accessor looks up child elements by qualified name in the XmlBeans store returned by
 * get_store() and reads, creates, overwrites or removes them there. The root holds at most one
 * context, which holds an optional Encoding enum and an optional MessageFixedData.
 * MessageFixedData holds two repeating sequences, location names and location numbers, whose
 * entries each carry a string Value. Every public accessor first takes the lock from monitor() and
 * then calls check_orphaned() before it touches the store.
 */
package gov.nist.hl7.core.generation.simple.impl;

import gov.nist.hl7.core.generation.simple.EncodingType;
import gov.nist.hl7.core.generation.simple.SimpleMessageGenerationContextDocument;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 * This is a document type.
 * <p>
 * This is a complex type.
 */
public class SimpleMessageGenerationContextDocumentImpl extends XmlComplexContentImpl implements SimpleMessageGenerationContextDocument
{
    /**
     * The schema type is handed in by the XmlBeans runtime when it creates the object, and the
     * superclass keeps it; the store is attached afterwards.
     */
    public SimpleMessageGenerationContextDocumentImpl(final SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Element names use the empty namespace, so the child must appear unqualified in the XML, and
     * a namespaced element of the same local name would not match.
     */
    private static final QName SIMPLEMESSAGEGENERATIONCONTEXT$0 = new QName("", "SimpleMessageGenerationContext");
    
    /**
     * Gets the "SimpleMessageGenerationContext" element
     */
    @Override
    public SimpleMessageGenerationContext getSimpleMessageGenerationContext()
    {
        // The whole find-then-act sequence runs under the lock from monitor(), so a thread using
        // the same lock cannot change the children between the lookup and the return.
        synchronized (monitor())
        {
            // check_orphaned() throws if this object has been detached from its document, so
            // callers get an error instead of reading a stale store.
            this.check_orphaned();
            SimpleMessageGenerationContext target = null;
            // Index 0 asks for the first matching child; the cast fixes what the store returns to
            // the context type.
            target = (SimpleMessageGenerationContext)this.get_store().find_element_user(SIMPLEMESSAGEGENERATIONCONTEXT$0, 0);
            // A missing child yields null rather than an exception, so callers must test the
            // result or use the add method to create one.
            if (target == null)
                return null;
            
            return target;
        }
    }
    
    /**
     * Sets the "SimpleMessageGenerationContext" element
     */
    @Override
    public void setSimpleMessageGenerationContext(final SimpleMessageGenerationContext simpleMessageGenerationContext)
    {
        // Find-or-create and the write happen under one lock, so two setters cannot both see no
        // child and each append one.
        synchronized (monitor())
        {
            this.check_orphaned();
            SimpleMessageGenerationContext target  = null;
            // Only the first existing child is reused; if none exists, one is appended, so after
            // this call exactly one target has been written.
            target = (SimpleMessageGenerationContext)this.get_store().find_element_user(SIMPLEMESSAGEGENERATIONCONTEXT$0, 0);
            if (target == null)
                target = (SimpleMessageGenerationContext)this.get_store().add_element_user(SIMPLEMESSAGEGENERATIONCONTEXT$0);
            // set() puts the argument's content into the element held by the store, so later edits
            // to the argument do not reach this document.
            target.set(simpleMessageGenerationContext);
        }
    }
    
    /**
     * Appends and returns a new empty "SimpleMessageGenerationContext" element
     */
    @Override
    public SimpleMessageGenerationContext addNewSimpleMessageGenerationContext()
    {
        synchronized (monitor())
        {
            this.check_orphaned();
            SimpleMessageGenerationContext target = null;
            // Appends without looking for an existing child, unlike the setter; calling it on a
            // document that already has a context adds a second one instead of replacing it.
            target = (SimpleMessageGenerationContext)this.get_store().add_element_user(SIMPLEMESSAGEGENERATIONCONTEXT$0);
            return target;
        }
    }
    /**
     * An XML SimpleMessageGenerationContext(@).
     *
     * This is a complex type.
     */
    public static class SimpleMessageGenerationContextImpl extends XmlComplexContentImpl implements SimpleMessageGenerationContext
    {
        /**
         * Created by the XmlBeans runtime for context elements; like the root it holds nothing but
         * its schema type and reaches its children through the store.
         */
        public SimpleMessageGenerationContextImpl(final SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Encoding and MessageFixedData are looked up separately by these two names, so setting or
         * clearing one never touches the other.
         */
        private static final QName ENCODING$0 = new QName("", "Encoding");
        private static final QName MESSAGEFIXEDDATA$2 = new QName("", "MessageFixedData");
        
        /**
         * Gets the "Encoding" element
         */
        @Override
        public EncodingType.Enum getEncoding()
        {
            synchronized (monitor())
            {
                this.check_orphaned();
                SimpleValue target = null;
                // Only the first Encoding child is read; any later duplicates are ignored.
                target = (SimpleValue)this.get_store().find_element_user(ENCODING$0, 0);
                if (target == null)
                    return null;
                
                // getEnumValue() turns the element text into one of the EncodingType constants;
                // the cast assumes the store produced an enum-valued element for this name.
                return (EncodingType.Enum)target.getEnumValue();
            }
        }
        
        /**
         * Gets (as xml) the "Encoding" element
         */
        @Override
        public EncodingType xgetEncoding()
        {
            synchronized (monitor())
            {
                this.check_orphaned();
                EncodingType target = null;
                // Returns the element object itself, or null when absent, so callers can inspect
                // or validate the raw XML value instead of the decoded enum.
                target = (EncodingType)this.get_store().find_element_user(ENCODING$0, 0);
                return target;
            }
        }
        
        /**
         * True if has "Encoding" element
         */
        @Override
        public boolean isSetEncoding()
        {
            synchronized (monitor())
            {
                this.check_orphaned();
                // count_elements is compared with zero rather than one, so a document holding two
                // Encoding elements still reports true.
                return this.get_store().count_elements(ENCODING$0) != 0;
            }
        }
        
        /**
         * Sets the "Encoding" element
         */
        @Override
        public void setEncoding(final EncodingType.Enum encoding)
        {
            synchronized (monitor())
            {
                this.check_orphaned();
                SimpleValue target = null;
                // Same find-or-create pattern as the root setter: an existing first Encoding
                // element is overwritten and a new one is appended only when none exists.
                target = (SimpleValue)this.get_store().find_element_user(ENCODING$0, 0);
                if (target == null)
                    target = (SimpleValue)this.get_store().add_element_user(ENCODING$0);
                // setEnumValue writes the enum constant's text into the element, replacing any
                // previous text.
                target.setEnumValue(encoding);
            }
        }
        
        /**
         * Sets (as xml) the "Encoding" element
         */
        @Override
        public void xsetEncoding(final EncodingType encoding)
        {
            synchronized (monitor())
            {
                this.check_orphaned();
                EncodingType target = null;
                // The XML-typed setter differs from setEncoding only in taking a whole
                // EncodingType object, whose content set() puts into the stored element.
                target = (EncodingType)this.get_store().find_element_user(ENCODING$0, 0);
                if (target == null)
                    target = (EncodingType)this.get_store().add_element_user(ENCODING$0);
                target.set(encoding);
            }
        }
        
        /**
         * Unsets the "Encoding" element
         */
        @Override
        public void unsetEncoding()
        {
            synchronized (monitor())
            {
                this.check_orphaned();
                // Removes only the first Encoding child; if duplicates exist, isSetEncoding stays
                // true after this call.
                this.get_store().remove_element(ENCODING$0, 0);
            }
        }
        
        /**
         * Gets the "MessageFixedData" element
         */
        @Override
        public MessageFixedData getMessageFixedData()
        {
            synchronized (monitor())
            {
                this.check_orphaned();
                MessageFixedData target = null;
                // Returns the live child object held by the store, so changes made through it
                // appear in the document without a further set call.
                target = (MessageFixedData)this.get_store().find_element_user(MESSAGEFIXEDDATA$2, 0);
                if (target == null)
                    return null;
                
                return target;
            }
        }
        
        /**
         * True if has "MessageFixedData" element
         */
        @Override
        public boolean isSetMessageFixedData()
        {
            synchronized (monitor())
            {
                this.check_orphaned();
                // Presence test by count, independent of whether the element has any content; an
                // empty MessageFixedData still counts as set.
                return this.get_store().count_elements(MESSAGEFIXEDDATA$2) != 0;
            }
        }
        
        /**
         * Sets the "MessageFixedData" element
         */
        @Override
        public void setMessageFixedData(final MessageFixedData messageFixedData)
        {
            synchronized (monitor())
            {
                this.check_orphaned();
                MessageFixedData target  = null;
                // If no MessageFixedData exists one is appended first, so the following set()
                // always has a target element to write into.
                target = (MessageFixedData)this.get_store().find_element_user(MESSAGEFIXEDDATA$2, 0);
                if (target == null)
                    target = (MessageFixedData)this.get_store().add_element_user(MESSAGEFIXEDDATA$2);
                target.set(messageFixedData);
            }
        }
        
        /**
         * Appends and returns a new empty "MessageFixedData" element
         */
        @Override
        public MessageFixedData addNewMessageFixedData()
        {
            synchronized (monitor())
            {
                this.check_orphaned();
                MessageFixedData target = null;
                // Returns the newly appended empty element for the caller to fill through its own
                // list or array methods.
                target = (MessageFixedData)this.get_store().add_element_user(MESSAGEFIXEDDATA$2);
                return target;
            }
        }
        
        /**
         * Unsets the "MessageFixedData" element
         */
        @Override
        public void unsetMessageFixedData()
        {
            synchronized (monitor())
            {
                this.check_orphaned();
                // Clears the first MessageFixedData; its two nested sequences go with it, as they
                // are its children.
                this.get_store().remove_element(MESSAGEFIXEDDATA$2, 0);
            }
        }
        /**
         * An XML MessageFixedData(@).
         *
         * This is a complex type.
         */
        public static class MessageFixedDataImpl extends XmlComplexContentImpl implements MessageFixedData
        {
            /**
             * Holds the two repeating child sequences; every list, array and index method below
             * reads or changes the children of this element in the store.
             */
            public MessageFixedDataImpl(final SchemaType sType)
            {
                super(sType);
            }
            
            /**
             * The two sequences are told apart only by these names, so counts and indexes for
             * names and for numbers are kept separately; index 0 of one has no link to index 0 of
             * the other.
             */
            private static final QName MESSAGEGENERATIONLOCATIONNAMES$0 = new QName("", "MessageGenerationLocationNames");
            private static final QName MESSAGEGENERATIONLOCATIONNUMBERS$2 = new QName("", "MessageGenerationLocationNumbers");
            
            /**
             * Gets a live List view of the "MessageGenerationLocationNames" elements
             */
            public List<MessageGenerationLocationNames> getMessageGenerationLocationNamesList()
            {
                // The local class captures this MessageFixedDataImpl and holds no elements, so
                // every call goes back to the store and sees the current children rather than a
                // copy.
                final class MessageGenerationLocationNamesList extends AbstractList<MessageGenerationLocationNames>
                {
                    @Override
                    public MessageGenerationLocationNames get(final int i)
                    {
                        // Delegates to the indexed getter, which throws IndexOutOfBoundsException
                        // when no element exists at i, as the List contract expects.
                        return MessageFixedDataImpl.this.getMessageGenerationLocationNamesArray(i);
                    }
                    
                    @Override
                    public MessageGenerationLocationNames set(final int i, final MessageGenerationLocationNames names)
                    {
                        // Looks up the element at i before writing, so an out-of-range index fails
                        // here and nothing is written.
                        final MessageGenerationLocationNames old = MessageFixedDataImpl.this.getMessageGenerationLocationNamesArray(i);
                        MessageFixedDataImpl.this.setMessageGenerationLocationNamesArray(i, names);
                        return old;
                    }
                    
                    @Override
                    public void add(final int i, final MessageGenerationLocationNames names)
                    {
                        // Inserts a new empty element at position i, then puts the caller's
                        // content into it; the store, not the list, decides the final position.
                        MessageFixedDataImpl.this.insertNewMessageGenerationLocationNames(i).set(names);
                    }
                    
                    @Override
                    public MessageGenerationLocationNames remove(final int i)
                    {
                        // The element is fetched before removal, so a bad index throws from the
                        // getter and the store is left unchanged.
                        final MessageGenerationLocationNames old = MessageFixedDataImpl.this.getMessageGenerationLocationNamesArray(i);
                        MessageFixedDataImpl.this.removeMessageGenerationLocationNames(i);
                        return old;
                    }
                    
                    @Override
                    public int size()
                    {
                        // size() asks the store for a fresh count each time, so a loop over the
                        // list sees additions and removals made through any accessor.
                        return MessageFixedDataImpl.this.sizeOfMessageGenerationLocationNamesArray();
                    }
                }
                
                // The lock is held only while the view is made; each later list call locks again
                // through the outer method it delegates to, so a multi-step loop over the view is
                // not atomic.
                synchronized (monitor())
                {
                    this.check_orphaned();
                    return new MessageGenerationLocationNamesList();
                }
            }
            
            /**
             * Gets array of all "MessageGenerationLocationNames" elements
             */
            @Override
            public MessageGenerationLocationNames[] getMessageGenerationLocationNamesArray()
            {
                synchronized (monitor())
                {
                    this.check_orphaned();
                    // find_all_element_users appends matches to the list in document order; the
                    // array is then sized to that count, e.g. three name elements give an array of
                    // length three.
                    final List<MessageGenerationLocationNames> targetList = new ArrayList<>();
                    this.get_store().find_all_element_users(MESSAGEGENERATIONLOCATIONNAMES$0, targetList);
                    final MessageGenerationLocationNames[] result = new MessageGenerationLocationNames[targetList.size()];
                    // A new array is made on every call, so its length stays at the count seen now
                    // even if elements are added or removed later.
                    return targetList.toArray(result);
                }
            }
            
            /**
             * Gets ith "MessageGenerationLocationNames" element
             */
            @Override
            public MessageGenerationLocationNames getMessageGenerationLocationNamesArray(final int i)
            {
                synchronized (monitor())
                {
                    this.check_orphaned();
                    MessageGenerationLocationNames target = null;
                    // i selects among name elements only, counting from zero; with three elements,
                    // i = 3 finds nothing and falls through to the exception.
                    target = (MessageGenerationLocationNames)this.get_store().find_element_user(MESSAGEGENERATIONLOCATIONNAMES$0, i);
                    if (target == null)
                        throw new IndexOutOfBoundsException();
                    return target;
                }
            }
            
            /**
             * Returns number of "MessageGenerationLocationNames" element
             */
            @Override
            public int sizeOfMessageGenerationLocationNamesArray()
            {
                synchronized (monitor())
                {
                    this.check_orphaned();
                    // Counts only MessageGenerationLocationNames children; number elements and
                    // other children do not change the result.
                    return this.get_store().count_elements(MESSAGEGENERATIONLOCATIONNAMES$0);
                }
            }
            
            /**
             * Sets array of all "MessageGenerationLocationNames" element
             */
            @Override
            public void setMessageGenerationLocationNamesArray(final MessageGenerationLocationNames[] messageGenerationLocationNamesArray)
            {
                synchronized (monitor())
                {
                    this.check_orphaned();
                    // arraySetterHelper replaces the whole sequence under this name with the
                    // array's entries, so the element count afterwards follows the array length.
                    this.arraySetterHelper(messageGenerationLocationNamesArray, MESSAGEGENERATIONLOCATIONNAMES$0);
                }
            }
            
            /**
             * Sets ith "MessageGenerationLocationNames" element
             */
            @Override
            public void setMessageGenerationLocationNamesArray(final int i, final MessageGenerationLocationNames messageGenerationLocationNames)
            {
                synchronized (monitor())
                {
                    this.check_orphaned();
                    MessageGenerationLocationNames target = null;
                    // Overwrites only an element that already exists; unlike the single-element
                    // setters above it never appends, so the index must be below the current
                    // count.
                    target = (MessageGenerationLocationNames)this.get_store().find_element_user(MESSAGEGENERATIONLOCATIONNAMES$0, i);
                    if (target == null)
                        throw new IndexOutOfBoundsException();
                    target.set(messageGenerationLocationNames);
                }
            }
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "MessageGenerationLocationNames" element
             */
            @Override
            public MessageGenerationLocationNames insertNewMessageGenerationLocationNames(final int i)
            {
                synchronized (monitor())
                {
                    this.check_orphaned();
                    MessageGenerationLocationNames target = null;
                    // insert_element_user places the new element at position i among elements of
                    // this name, shifting the ones after it up by one index.
                    target = (MessageGenerationLocationNames)this.get_store().insert_element_user(MESSAGEGENERATIONLOCATIONNAMES$0, i);
                    return target;
                }
            }
            
            /**
             * Appends and returns a new empty value (as xml) as the last "MessageGenerationLocationNames" element
             */
            @Override
            public MessageGenerationLocationNames addNewMessageGenerationLocationNames()
            {
                synchronized (monitor())
                {
                    this.check_orphaned();
                    MessageGenerationLocationNames target = null;
                    // Appends after the last existing name element; e.g. with two present, the new
                    // one is at index 2.
                    target = (MessageGenerationLocationNames)this.get_store().add_element_user(MESSAGEGENERATIONLOCATIONNAMES$0);
                    return target;
                }
            }
            
            /**
             * Removes the ith "MessageGenerationLocationNames" element
             */
            @Override
            public void removeMessageGenerationLocationNames(final int i)
            {
                synchronized (monitor())
                {
                    this.check_orphaned();
                    // Later name elements shift down by one after removal, so a loop removing by
                    // rising index skips entries.
                    this.get_store().remove_element(MESSAGEGENERATIONLOCATIONNAMES$0, i);
                }
            }
            
            /**
             * Gets a live List view of the "MessageGenerationLocationNumbers" elements
             */
            public List<MessageGenerationLocationNumbers> getMessageGenerationLocationNumbersList()
            {
                // Same live-view design as the names list but tied to the numbers element name, so
                // the two views never share indexes or counts.
                final class MessageGenerationLocationNumbersList extends AbstractList<MessageGenerationLocationNumbers>
                {
                    @Override
                    public MessageGenerationLocationNumbers get(final int i)
                    {
                        // Delegates to the indexed getter, so an index at or beyond the current
                        // count of number elements throws IndexOutOfBoundsException.
                        return MessageFixedDataImpl.this.getMessageGenerationLocationNumbersArray(i);
                    }
                    
                    @Override
                    public MessageGenerationLocationNumbers set(final int i, final MessageGenerationLocationNumbers numbers)
                    {
                        // Reads the element at i first, so a bad index fails before any write
                        // happens.
                        final MessageGenerationLocationNumbers old = MessageFixedDataImpl.this.getMessageGenerationLocationNumbersArray(i);
                        MessageFixedDataImpl.this.setMessageGenerationLocationNumbersArray(i, numbers);
                        return old;
                    }
                    
                    @Override
                    public void add(final int i, final MessageGenerationLocationNumbers numbers)
                    {
                        // Creates an empty number element at i through the store, then puts the
                        // supplied content into it.
                        MessageFixedDataImpl.this.insertNewMessageGenerationLocationNumbers(i).set(numbers);
                    }
                    
                    @Override
                    public MessageGenerationLocationNumbers remove(final int i)
                    {
                        // Fetching before removing keeps the store unchanged when i is out of
                        // range.
                        final MessageGenerationLocationNumbers old = MessageFixedDataImpl.this.getMessageGenerationLocationNumbersArray(i);
                        MessageFixedDataImpl.this.removeMessageGenerationLocationNumbers(i);
                        return old;
                    }
                    
                    @Override
                    public int size()
                    {
                        // The count comes from the store each time, not from a cached field.
                        return MessageFixedDataImpl.this.sizeOfMessageGenerationLocationNumbersArray();
                    }
                }
                
                // Only creation of the view is locked; each list call takes the lock again through
                // the outer method, so iteration as a whole is not protected.
                synchronized (monitor())
                {
                    this.check_orphaned();
                    return new MessageGenerationLocationNumbersList();
                }
            }
            
            /**
             * Gets array of all "MessageGenerationLocationNumbers" elements
             */
            @Override
            public MessageGenerationLocationNumbers[] getMessageGenerationLocationNumbersArray()
            {
                synchronized (monitor())
                {
                    this.check_orphaned();
                    final List<MessageGenerationLocationNumbers> targetList = new ArrayList<>();
                    // Collects every number element in document order; the array below is sized to
                    // how many were found, so zero elements give an empty array, not null.
                    this.get_store().find_all_element_users(MESSAGEGENERATIONLOCATIONNUMBERS$2, targetList);
                    final MessageGenerationLocationNumbers[] result = new MessageGenerationLocationNumbers[targetList.size()];
                    return targetList.toArray(result);
                }
            }
            
            /**
             * Gets ith "MessageGenerationLocationNumbers" element
             */
            @Override
            public MessageGenerationLocationNumbers getMessageGenerationLocationNumbersArray(final int i)
            {
                synchronized (monitor())
                {
                    this.check_orphaned();
                    MessageGenerationLocationNumbers target = null;
                    // A null from the store means no number element exists at i, which is turned
                    // into IndexOutOfBoundsException rather than returned.
                    target = (MessageGenerationLocationNumbers)this.get_store().find_element_user(MESSAGEGENERATIONLOCATIONNUMBERS$2, i);
                    if (target == null)
                        throw new IndexOutOfBoundsException();
                    return target;
                }
            }
            
            /**
             * Returns number of "MessageGenerationLocationNumbers" element
             */
            @Override
            public int sizeOfMessageGenerationLocationNumbersArray()
            {
                synchronized (monitor())
                {
                    this.check_orphaned();
                    // Counts only children named MessageGenerationLocationNumbers.
                    return this.get_store().count_elements(MESSAGEGENERATIONLOCATIONNUMBERS$2);
                }
            }
            
            /**
             * Sets array of all "MessageGenerationLocationNumbers" element
             */
            @Override
            public void setMessageGenerationLocationNumbersArray(final MessageGenerationLocationNumbers[] messageGenerationLocationNumbersArray)
            {
                synchronized (monitor())
                {
                    this.check_orphaned();
                    // The store replaces the whole numbers sequence with the array contents; the
                    // names sequence is untouched.
                    this.arraySetterHelper(messageGenerationLocationNumbersArray, MESSAGEGENERATIONLOCATIONNUMBERS$2);
                }
            }
            
            /**
             * Sets ith "MessageGenerationLocationNumbers" element
             */
            @Override
            public void setMessageGenerationLocationNumbersArray(final int i, final MessageGenerationLocationNumbers messageGenerationLocationNumbers)
            {
                synchronized (monitor())
                {
                    this.check_orphaned();
                    MessageGenerationLocationNumbers target = null;
                    // Requires an existing element at i and throws otherwise; use insertNew or
                    // addNew to grow the sequence.
                    target = (MessageGenerationLocationNumbers)this.get_store().find_element_user(MESSAGEGENERATIONLOCATIONNUMBERS$2, i);
                    if (target == null)
                        throw new IndexOutOfBoundsException();
                    target.set(messageGenerationLocationNumbers);
                }
            }
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "MessageGenerationLocationNumbers" element
             */
            @Override
            public MessageGenerationLocationNumbers insertNewMessageGenerationLocationNumbers(final int i)
            {
                synchronized (monitor())
                {
                    this.check_orphaned();
                    MessageGenerationLocationNumbers target = null;
                    // Elements at i and above move up one index to make room for the new empty
                    // element.
                    target = (MessageGenerationLocationNumbers)this.get_store().insert_element_user(MESSAGEGENERATIONLOCATIONNUMBERS$2, i);
                    return target;
                }
            }
            
            /**
             * Appends and returns a new empty value (as xml) as the last "MessageGenerationLocationNumbers" element
             */
            @Override
            public MessageGenerationLocationNumbers addNewMessageGenerationLocationNumbers()
            {
                synchronized (monitor())
                {
                    this.check_orphaned();
                    MessageGenerationLocationNumbers target = null;
                    // The new element goes after every existing number element and is returned
                    // empty, ready to be filled.
                    target = (MessageGenerationLocationNumbers)this.get_store().add_element_user(MESSAGEGENERATIONLOCATIONNUMBERS$2);
                    return target;
                }
            }
            
            /**
             * Removes the ith "MessageGenerationLocationNumbers" element
             */
            @Override
            public void removeMessageGenerationLocationNumbers(final int i)
            {
                synchronized (monitor())
                {
                    this.check_orphaned();
                    // Removing index i moves each later number element down by one index.
                    this.get_store().remove_element(MESSAGEGENERATIONLOCATIONNUMBERS$2, i);
                }
            }
            /**
             * An XML MessageGenerationLocationNames(@).
             *
             * This is a complex type.
             */
            public static class MessageGenerationLocationNamesImpl extends MessageLocationNamesTypeImpl implements MessageGenerationLocationNames
            {
                /**
                 * Adds a single string Value child on top of what MessageLocationNamesTypeImpl
                 * provides; the constructor only passes the schema type up.
                 */
                public MessageGenerationLocationNamesImpl(final SchemaType sType)
                {
                    super(sType);
                }
                
                /**
                 * This constant is scoped to this class; the numbers class declares its own with
                 * the same local name, and each matches only children of its own element.
                 */
                private static final QName VALUE$0 = new QName("", "Value");
                
                /**
                 * Gets the "Value" element
                 */
                @Override
                public String getValue()
                {
                    synchronized (monitor())
                    {
                        this.check_orphaned();
                        SimpleValue target = null;
                        // Reads the first Value child; a missing element gives null, which differs
                        // from an element with empty text.
                        target = (SimpleValue)this.get_store().find_element_user(VALUE$0, 0);
                        if (target == null)
                            return null;
                        
                        // getStringValue returns the element's text content as a Java string.
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "Value" element
                 */
                @Override
                public XmlString xgetValue()
                {
                    synchronized (monitor())
                    {
                        this.check_orphaned();
                        XmlString target = null;
                        // Returns the raw XmlString element, or null when absent, without
                        // converting it to a Java string.
                        target = (XmlString)this.get_store().find_element_user(VALUE$0, 0);
                        return target;
                    }
                }
                
                /**
                 * Sets the "Value" element
                 */
                @Override
                public void setValue(final String value)
                {
                    synchronized (monitor())
                    {
                        this.check_orphaned();
                        SimpleValue target = null;
                        // Reuses the first Value element when present, otherwise appends one, so
                        // repeated calls keep a single Value rather than adding more.
                        target = (SimpleValue)this.get_store().find_element_user(VALUE$0, 0);
                        if (target == null)
                            target = (SimpleValue)this.get_store().add_element_user(VALUE$0);
                        // setStringValue replaces the element's existing text with the given
                        // string.
                        target.setStringValue(value);
                    }
                }
                
                /**
                 * Sets (as xml) the "Value" element
                 */
                @Override
                public void xsetValue(final XmlString value)
                {
                    synchronized (monitor())
                    {
                        this.check_orphaned();
                        XmlString target = null;
                        target = (XmlString)this.get_store().find_element_user(VALUE$0, 0);
                        // Same find-or-create as setValue, but set() puts the content of a whole
                        // XmlString into the stored element instead of a plain string.
                        if (target == null)
                            target = (XmlString)this.get_store().add_element_user(VALUE$0);
                        target.set(value);
                    }
                }
            }
            /**
             * An XML MessageGenerationLocationNumbers(@).
             *
             * This is a complex type.
             */
            public static class MessageGenerationLocationNumbersImpl extends MessageLocationNumbersTypeImpl implements MessageGenerationLocationNumbers
            {
                /**
                 * Mirrors the names entry type for the numbers sequence: one string Value child
                 * added on top of MessageLocationNumbersTypeImpl.
                 */
                public MessageGenerationLocationNumbersImpl(final SchemaType sType)
                {
                    super(sType);
                }
                
                /**
                 * Matches Value children of number elements only, even though the local name
                 * equals the one used by the names class.
                 */
                private static final QName VALUE$0 = new QName("", "Value");
                
                /**
                 * Gets the "Value" element
                 */
                @Override
                public String getValue()
                {
                    synchronized (monitor())
                    {
                        this.check_orphaned();
                        SimpleValue target = null;
                        // Only the first Value child is read; when none exists the method returns
                        // null instead of throwing.
                        target = (SimpleValue)this.get_store().find_element_user(VALUE$0, 0);
                        if (target == null)
                            return null;
                        
                        // The value is returned as plain text; the element type is XmlString, so
                        // any numeric meaning is left to the caller.
                        return target.getStringValue();
                    }
                }
                
                /**
                 * Gets (as xml) the "Value" element
                 */
                @Override
                public XmlString xgetValue()
                {
                    synchronized (monitor())
                    {
                        this.check_orphaned();
                        XmlString target = null;
                        // Gives direct access to the stored XmlString element, null if none, for
                        // callers that need the XML object rather than its text.
                        target = (XmlString)this.get_store().find_element_user(VALUE$0, 0);
                        return target;
                    }
                }
                
                /**
                 * Sets the "Value" element
                 */
                @Override
                public void setValue(final String value)
                {
                    synchronized (monitor())
                    {
                        this.check_orphaned();
                        SimpleValue target = null;
                        // Looks for an existing first Value and appends one only when none is
                        // found, so the write below always has a target.
                        target = (SimpleValue)this.get_store().find_element_user(VALUE$0, 0);
                        if (target == null)
                            target = (SimpleValue)this.get_store().add_element_user(VALUE$0);
                        // Writes the string as the element's text, replacing whatever was there
                        // before.
                        target.setStringValue(value);
                    }
                }
                
                /**
                 * Sets (as xml) the "Value" element
                 */
                @Override
                public void xsetValue(final XmlString value)
                {
                    synchronized (monitor())
                    {
                        this.check_orphaned();
                        XmlString target = null;
                        target = (XmlString)this.get_store().find_element_user(VALUE$0, 0);
                        // Creates the Value element when missing, then set() puts the supplied
                        // XmlString's content into that stored element.
                        if (target == null)
                            target = (XmlString)this.get_store().add_element_user(VALUE$0);
                        target.set(value);
                    }
                }
            }
        }
    }
}
