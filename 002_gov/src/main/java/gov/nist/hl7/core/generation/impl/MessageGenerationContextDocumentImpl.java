/*
 * Reads and edits an XMLBeans-backed document whose root element holds MessageSet children, where
 * each MessageSet has an optional MessageFixedData child, a repeating MessageVariant child and
 * three attributes: Type, NumberOfMessages and Encoding. No data is kept in fields; every accessor
 * locks monitor(), calls check_orphaned(), then asks get_store() to find, add, insert, count or
 * remove children or attributes by QName. The List views hold nothing themselves and pass each
 * call to the indexed array methods, so they see the store as it is at each call. Setters for
 * single children or attributes look for the existing node first and create one only when none is
 * found.
 */
package gov.nist.hl7.core.generation.impl;

import gov.nist.hl7.core.generation.EncodingType;
import gov.nist.hl7.core.generation.MessageGenerationContextDocument;
import gov.nist.hl7.core.generation.MessageGenerationFixedDataType;
import gov.nist.hl7.core.generation.MessageGenerationVariantType;
import gov.nist.hl7.core.generation.MessageSetType;

import java.util.AbstractList;

/**
 * A document containing one MessageGenerationContext(@) element.
 *
 * This is a complex type.
 */
public class MessageGenerationContextDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements MessageGenerationContextDocument {

    /**
     * The schema type is passed unchanged to the XMLBeans base class, which uses it to choose the
     * Impl class that wraps each child read from the store.
     */
    public MessageGenerationContextDocumentImpl(org.apache.xmlbeans.SchemaType sType) {
        super(sType);
    }

    /**
     * The namespace URI is empty, so only an element with local name MessageGenerationContext in
     * no namespace matches; the same element name in a namespace is not found by the lookups
     * below.
     */
    private static final javax.xml.namespace.QName MESSAGEGENERATIONCONTEXT$0 = new javax.xml.namespace.QName("", "MessageGenerationContext");

    /**
     * Gets the "MessageGenerationContext" element
     */
    @Override
    public MessageGenerationContext getMessageGenerationContext() {
        // Holding the store's monitor keeps this find from interleaving with another thread's add
        // or remove on the same document.
        synchronized (monitor()) {
            // This call fails if the object is no longer attached to its document, so a detached
            // wrapper never reads stale data.
            check_orphaned();
            MessageGenerationContext target = null;
            target = (MessageGenerationContext) get_store().find_element_user(MESSAGEGENERATIONCONTEXT$0, 0);
            // Index 0 picks the first matching child; when the element has not been created yet,
            // the store returns null and so does this getter.
            return (target == null) ? null : target;
        }
    }

    /**
     * Sets the "MessageGenerationContext" element
     */
    @Override
    public void setMessageGenerationContext(MessageGenerationContext messageGenerationContext) {
        synchronized (monitor()) {
            check_orphaned();
            MessageGenerationContext target = null;
            target = (MessageGenerationContext) get_store().find_element_user(MESSAGEGENERATIONCONTEXT$0, 0);
            // Find-then-create means calling this setter many times still leaves exactly one root
            // element, which later set calls overwrite.
            if (target == null) {
                target = (MessageGenerationContext) get_store().add_element_user(MESSAGEGENERATIONCONTEXT$0);
            }
            // The caller's value is written into the stored element that was found or just
            // created.
            target.set(messageGenerationContext);
        }
    }

    /**
     * Appends and returns a new empty "MessageGenerationContext" element
     */
    @Override
    public MessageGenerationContext addNewMessageGenerationContext() {
        synchronized (monitor()) {
            check_orphaned();
            MessageGenerationContext target = null;
            // Unlike the setter, this appends without checking, so calling it when a root element
            // already exists adds a second one, which the getter and setter never reach because
            // they use index 0.
            target = (MessageGenerationContext) get_store().add_element_user(MESSAGEGENERATIONCONTEXT$0);
            return target;
        }
    }
    /**
     * An XML MessageGenerationContext(@).
     *
     * This is a complex type.
     */
    public static class MessageGenerationContextImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements MessageGenerationContext {

        /**
         * The XMLBeans base class takes the schema type, as in the outer constructor.
         */
        public MessageGenerationContextImpl(org.apache.xmlbeans.SchemaType sType) {
            super(sType);
        }

        /**
         * MessageSet children are matched by local name in no namespace; the count, find, insert
         * and remove calls below all use this key.
         */
        private static final javax.xml.namespace.QName MESSAGESET$0 = new javax.xml.namespace.QName("", "MessageSet");

        /**
         * Gets a List of "MessageSet" elements
         */
        @Override
        public java.util.List<MessageSet> getMessageSetList() {
            // The lock covers only building the view; each later list call locks again through the
            // method it delegates to.
            synchronized (monitor()) {
                check_orphaned();
                // The anonymous list holds no elements, so a size or get made after another caller
                // changes the store shows the new state.
                return new AbstractList<MessageSet>() {
                    @Override
                    public MessageSet get(int i) {
                        // An index out of range reaches getMessageSetArray(int), which throws
                        // IndexOutOfBoundsException as the List contract expects.
                        return getMessageSetArray(i);
                    }

                    @Override
                    public MessageSet set(int i, MessageSet message) {
                        // Reading the old element first also checks the index, so an out-of-range
                        // i throws before anything is written.
                        MessageSet old = getMessageSetArray(i);
                        setMessageSetArray(i, message);
                        return old;
                    }

                    @Override
                    public void add(int i, MessageSet message) {
                        // AbstractList.add(e) calls add(size(), e); with two sets present, add(x)
                        // inserts a new empty element at position 2, the end, and then fills it
                        // with x.
                        insertNewMessageSet(i).set(message);
                    }

                    @Override
                    public MessageSet remove(int i) {
                        // The element is fetched before removal so it can be returned; after
                        // removal every later index moves down by one.
                        MessageSet old = getMessageSetArray(i);
                        removeMessageSet(i);
                        return old;
                    }

                    @Override
                    public int size() {
                        // AbstractList's iterator uses this size and then get(0) up to
                        // get(size()-1), so each step queries the store.
                        return sizeOfMessageSetArray();
                    }
                };
            }
        }

        /**
         * Gets array of all "MessageSet" elements
         */
        @Override
        public MessageSet[] getMessageSetArray() {
            synchronized (monitor()) {
                check_orphaned();
                // The store fills the raw list with every MessageSet child in document order; when
                // none exist, the result is an empty array, not null.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(MESSAGESET$0, targetList);
                MessageSet[] result = new MessageSet[targetList.size()];
                // The array is created at the exact list size, so toArray fills it in place rather
                // than returning a new array.
                targetList.toArray(result);
                return result;
            }
        }

        /**
         * Gets ith "MessageSet" element
         */
        @Override
        public MessageSet getMessageSetArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                MessageSet target = null;
                // The store returns null when i is past the last child; with three sets present, i
                // = 3 gives null and then the exception below.
                target = (MessageSet) get_store().find_element_user(MESSAGESET$0, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }

        /**
         * Returns number of "MessageSet" element
         */
        @Override
        public int sizeOfMessageSetArray() {
            synchronized (monitor()) {
                check_orphaned();
                // Only children with the MessageSet name are counted; other child elements do not
                // change the size.
                return get_store().count_elements(MESSAGESET$0);
            }
        }

        /**
         * Sets array of all "MessageSet" element
         */
        @Override
        public void setMessageSetArray(MessageSet[] messageSetArray) {
            synchronized (monitor()) {
                check_orphaned();
                // The XMLBeans helper makes the MessageSet children match the given array, element
                // by element, under the lock taken above.
                arraySetterHelper(messageSetArray, MESSAGESET$0);
            }
        }

        /**
         * Sets ith "MessageSet" element
         */
        @Override
        public void setMessageSetArray(int i, MessageSet message) {
            synchronized (monitor()) {
                check_orphaned();
                MessageSet target = null;
                // Unlike the single-element setters, this indexed setter never creates a child, so
                // i must already be in the range 0 to size minus 1.
                target = (MessageSet) get_store().find_element_user(MESSAGESET$0, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                target.set(message);
            }
        }

        /**
         * Inserts and returns a new empty value (as xml) as the ith "MessageSet" element
         */
        @Override
        public MessageSet insertNewMessageSet(int i) {
            synchronized (monitor()) {
                check_orphaned();
                MessageSet target = null;
                // Existing children at position i and after move one place later; inserting at 0
                // into two sets gives the new one at 0 and the old ones at 1 and 2.
                target = (MessageSet) get_store().insert_element_user(MESSAGESET$0, i);
                return target;
            }
        }

        /**
         * Appends and returns a new empty value (as xml) as the last "MessageSet" element
         */
        @Override
        public MessageSet addNewMessageSet() {
            synchronized (monitor()) {
                check_orphaned();
                MessageSet target = null;
                // The new empty element goes after the last MessageSet, so its index equals the
                // size before the call.
                target = (MessageSet) get_store().add_element_user(MESSAGESET$0);
                return target;
            }
        }

        /**
         * Removes the ith "MessageSet" element
         */
        @Override
        public void removeMessageSet(int i) {
            synchronized (monitor()) {
                check_orphaned();
                // Later MessageSet children move down one index, so callers that remove several by
                // index in a loop must go from high to low.
                get_store().remove_element(MESSAGESET$0, i);
            }
        }
        /**
         * An XML MessageSet(@).
         *
         * This is a complex type.
         */
        public static class MessageSetImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements MessageSet {

            /**
             * The schema type is passed to the XMLBeans base class as in the enclosing classes.
             */
            public MessageSetImpl(org.apache.xmlbeans.SchemaType sType) {
                super(sType);
            }

            /**
             * MessageFixedData is matched by local name in no namespace and is treated as at most
             * one child, always read at index 0.
             */
            private static final javax.xml.namespace.QName MESSAGEFIXEDDATA$0 = new javax.xml.namespace.QName("", "MessageFixedData");

            /**
             * Gets the "MessageFixedData" element
             */
            @Override
            public MessageGenerationFixedDataType getMessageFixedData() {
                synchronized (monitor()) {
                    check_orphaned();
                    MessageGenerationFixedDataType target = null;
                    target = (MessageGenerationFixedDataType) get_store().find_element_user(MESSAGEFIXEDDATA$0, 0);
                    // Null means the element is absent; isSetMessageFixedData reports the same
                    // thing without fetching the element.
                    return (target == null) ? null : target;
                }
            }

            /**
             * True if has "MessageFixedData" element
             */
            @Override
            public boolean isSetMessageFixedData() {
                synchronized (monitor()) {
                    check_orphaned();
                    // Any count above zero counts as set, so a second, stray MessageFixedData also
                    // makes this true.
                    return get_store().count_elements(MESSAGEFIXEDDATA$0) != 0;
                }
            }

            /**
             * Sets the "MessageFixedData" element
             */
            @Override
            public void setMessageFixedData(MessageGenerationFixedDataType messageFixedData) {
                synchronized (monitor()) {
                    check_orphaned();
                    MessageGenerationFixedDataType target = null;
                    // The element is created only when missing, so repeated sets overwrite one
                    // child instead of adding more.
                    target = (MessageGenerationFixedDataType) get_store().find_element_user(MESSAGEFIXEDDATA$0, 0);
                    if (target == null) {
                        target = (MessageGenerationFixedDataType) get_store().add_element_user(MESSAGEFIXEDDATA$0);
                    }
                    target.set(messageFixedData);
                }
            }

            /**
             * Appends and returns a new empty "MessageFixedData" element
             */
            @Override
            public MessageGenerationFixedDataType addNewMessageFixedData() {
                synchronized (monitor()) {
                    check_orphaned();
                    MessageGenerationFixedDataType target = null;
                    // This appends even when a MessageFixedData already exists; the getter then
                    // still returns the first one at index 0.
                    target = (MessageGenerationFixedDataType) get_store().add_element_user(MESSAGEFIXEDDATA$0);
                    return target;
                }
            }

            /**
             * Unsets the "MessageFixedData" element
             */
            @Override
            public void unsetMessageFixedData() {
                synchronized (monitor()) {
                    check_orphaned();
                    // Only the child at index 0 is removed, the same one the getter and setter
                    // use.
                    get_store().remove_element(MESSAGEFIXEDDATA$0, 0);
                }
            }

            /**
             * MessageVariant children repeat and are matched by local name in no namespace, like
             * MessageSet in the enclosing class.
             */
            private static final javax.xml.namespace.QName MESSAGEVARIANT$2 = new javax.xml.namespace.QName("", "MessageVariant");

            /**
             * Gets a List of "MessageVariant" elements
             */
            @Override
            public java.util.List<MessageGenerationVariantType> getMessageVariantList() {
                // As with the MessageSet list, the lock covers only creating this view; each later
                // list call locks again through the method it delegates to.
                synchronized (monitor()) {
                    check_orphaned();
                    return new AbstractList<MessageGenerationVariantType>() {
                        @Override
                        public MessageGenerationVariantType get(int i) {
                            return getMessageVariantArray(i);
                        }

                        @Override
                        public MessageGenerationVariantType set(int i, MessageGenerationVariantType message) {
                            // Fetching the old element first checks the index before anything is
                            // written.
                            MessageGenerationVariantType old = getMessageVariantArray(i);
                            setMessageVariantArray(i, message);
                            return old;
                        }

                        @Override
                        public void add(int i, MessageGenerationVariantType message) {
                            // add(e) on the list becomes add(size(), e), so appending inserts at
                            // the current size and then fills the new empty element.
                            insertNewMessageVariant(i).set(message);
                        }

                        @Override
                        public MessageGenerationVariantType remove(int i) {
                            // The element is captured before removal so it can be returned; later
                            // variants then move down one index.
                            MessageGenerationVariantType old = getMessageVariantArray(i);
                            removeMessageVariant(i);
                            return old;
                        }

                        @Override
                        public int size() {
                            // Iteration runs get(0) up to get(size()-1), and each call reads the
                            // store again.
                            return sizeOfMessageVariantArray();
                        }
                    };
                }
            }

            /**
             * Gets array of all "MessageVariant" elements
             */
            @Override
            public MessageGenerationVariantType[] getMessageVariantArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    // The raw list is filled in document order and copied into an array of exactly
                    // that many variants, empty when none exist.
                    java.util.List targetList = new java.util.ArrayList();
                    get_store().find_all_element_users(MESSAGEVARIANT$2, targetList);
                    MessageGenerationVariantType[] result = new MessageGenerationVariantType[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }

            /**
             * Gets ith "MessageVariant" element
             */
            @Override
            public MessageGenerationVariantType getMessageVariantArray(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    MessageGenerationVariantType target = null;
                    // A null from the store means i is at or past the number of variants, which is
                    // turned into IndexOutOfBoundsException.
                    target = (MessageGenerationVariantType) get_store().find_element_user(MESSAGEVARIANT$2, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }

            /**
             * Returns number of "MessageVariant" element
             */
            @Override
            public int sizeOfMessageVariantArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    // Only MessageVariant children are counted, so MessageFixedData does not
                    // change this number.
                    return get_store().count_elements(MESSAGEVARIANT$2);
                }
            }

            /**
             * Sets array of all "MessageVariant" element
             */
            @Override
            public void setMessageVariantArray(MessageGenerationVariantType[] messageVariantArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    // The XMLBeans helper makes the MessageVariant children match the given array,
                    // element by element.
                    arraySetterHelper(messageVariantArray, MESSAGEVARIANT$2);
                }
            }

            /**
             * Sets ith "MessageVariant" element
             */
            @Override
            public void setMessageVariantArray(int i, MessageGenerationVariantType message) {
                synchronized (monitor()) {
                    check_orphaned();
                    MessageGenerationVariantType target = null;
                    // The indexed setter never creates a child; i must already name an existing
                    // variant or the call throws.
                    target = (MessageGenerationVariantType) get_store().find_element_user(MESSAGEVARIANT$2, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(message);
                }
            }

            /**
             * Inserts and returns a new empty value (as xml) as the ith "MessageVariant" element
             */
            @Override
            public MessageGenerationVariantType insertNewMessageVariant(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    MessageGenerationVariantType target = null;
                    // Inserting at i moves the existing variant at i and those after it one place
                    // later.
                    target = (MessageGenerationVariantType) get_store().insert_element_user(MESSAGEVARIANT$2, i);
                    return target;
                }
            }

            /**
             * Appends and returns a new empty value (as xml) as the last "MessageVariant" element
             */
            @Override
            public MessageGenerationVariantType addNewMessageVariant() {
                synchronized (monitor()) {
                    check_orphaned();
                    MessageGenerationVariantType target = null;
                    // The new variant is appended after the last one, so its index is the size
                    // before the call.
                    target = (MessageGenerationVariantType) get_store().add_element_user(MESSAGEVARIANT$2);
                    return target;
                }
            }

            /**
             * Removes the ith "MessageVariant" element
             */
            @Override
            public void removeMessageVariant(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    // Later variants move down one index after this removal.
                    get_store().remove_element(MESSAGEVARIANT$2, i);
                }
            }

            /**
             * Type is an attribute, not a child element, so it is read and written with the
             * attribute calls of the store.
             */
            private static final javax.xml.namespace.QName TYPE$4 = new javax.xml.namespace.QName("", "Type");

            /**
             * Gets the "Type" attribute
             */
            @Override
            public MessageSetType.Enum getType() {
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(TYPE$4);
                    // A missing attribute gives null; otherwise the stored value is read back as a
                    // MessageSetType.Enum constant.
                    return (target == null) ? null : (MessageSetType.Enum) target.getEnumValue();
                }
            }

            /**
             * Gets (as xml) the "Type" attribute
             */
            @Override
            public MessageSetType xgetType() {
                synchronized (monitor()) {
                    check_orphaned();
                    MessageSetType target = null;
                    // Unlike getType, this returns the typed attribute object itself, or null when
                    // the attribute is absent.
                    target = (MessageSetType) get_store().find_attribute_user(TYPE$4);
                    return target;
                }
            }

            /**
             * Sets the "Type" attribute
             */
            @Override
            public void setType(MessageSetType.Enum type) {
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(TYPE$4);
                    // The attribute is created on first set and overwritten afterwards, so the
                    // element never gets a second Type attribute.
                    if (target == null) {
                        target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(TYPE$4);
                    }
                    target.setEnumValue(type);
                }
            }

            /**
             * Sets (as xml) the "Type" attribute
             */
            @Override
            public void xsetType(MessageSetType type) {
                synchronized (monitor()) {
                    check_orphaned();
                    MessageSetType target = null;
                    target = (MessageSetType) get_store().find_attribute_user(TYPE$4);
                    // Same find-or-create order as setType, but the value is written from a typed
                    // XML object rather than an enum constant.
                    if (target == null) {
                        target = (MessageSetType) get_store().add_attribute_user(TYPE$4);
                    }
                    target.set(type);
                }
            }

            private static final javax.xml.namespace.QName NUMBEROFMESSAGES$6 = new javax.xml.namespace.QName("", "NumberOfMessages");

            /**
             * Gets the "NumberOfMessages" attribute
             */
            @Override
            public int getNumberOfMessages() {
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NUMBEROFMESSAGES$6);
                    // An absent attribute reads as 0, so this getter cannot tell a missing count
                    // from an explicit 0; xgetNumberOfMessages returns null in the first case.
                    return (target == null) ? 0 : target.getIntValue();
                }
            }

            /**
             * Gets (as xml) the "NumberOfMessages" attribute
             */
            @Override
            public org.apache.xmlbeans.XmlInt xgetNumberOfMessages() {
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlInt target = null;
                    // The typed XmlInt wrapper is returned, or null when the attribute is absent.
                    target = (org.apache.xmlbeans.XmlInt) get_store().find_attribute_user(NUMBEROFMESSAGES$6);
                    return target;
                }
            }

            /**
             * Sets the "NumberOfMessages" attribute
             */
            @Override
            public void setNumberOfMessages(int numberOfMessages) {
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(NUMBEROFMESSAGES$6);
                    // The attribute is created only when missing, so later calls overwrite the
                    // same NumberOfMessages value.
                    if (target == null) {
                        target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(NUMBEROFMESSAGES$6);
                    }
                    target.setIntValue(numberOfMessages);
                }
            }

            /**
             * Sets (as xml) the "NumberOfMessages" attribute
             */
            @Override
            public void xsetNumberOfMessages(org.apache.xmlbeans.XmlInt numberOfMessages) {
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlInt target = null;
                    target = (org.apache.xmlbeans.XmlInt) get_store().find_attribute_user(NUMBEROFMESSAGES$6);
                    // Find-or-create as in setNumberOfMessages, with the value taken from an
                    // XmlInt instead of a Java int.
                    if (target == null) {
                        target = (org.apache.xmlbeans.XmlInt) get_store().add_attribute_user(NUMBEROFMESSAGES$6);
                    }
                    target.set(numberOfMessages);
                }
            }

            private static final javax.xml.namespace.QName ENCODING$8 = new javax.xml.namespace.QName("", "Encoding");

            /**
             * Gets the "Encoding" attribute
             */
            @Override
            public EncodingType.Enum getEncoding() {
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ENCODING$8);
                    // A missing Encoding attribute gives null; otherwise the stored value is read
                    // back as an EncodingType.Enum constant.
                    return (target == null) ? null : (EncodingType.Enum) target.getEnumValue();
                }
            }

            /**
             * Gets (as xml) the "Encoding" attribute
             */
            @Override
            public EncodingType xgetEncoding() {
                synchronized (monitor()) {
                    check_orphaned();
                    EncodingType target = null;
                    // The typed attribute object is returned, or null when Encoding is absent.
                    target = (EncodingType) get_store().find_attribute_user(ENCODING$8);
                    return target;
                }
            }

            /**
             * Sets the "Encoding" attribute
             */
            @Override
            public void setEncoding(EncodingType.Enum encoding) {
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ENCODING$8);
                    // The attribute is added on first set and reused afterwards, so there is never
                    // more than one Encoding attribute.
                    if (target == null) {
                        target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(ENCODING$8);
                    }
                    target.setEnumValue(encoding);
                }
            }

            /**
             * Sets (as xml) the "Encoding" attribute
             */
            @Override
            public void xsetEncoding(EncodingType encoding) {
                synchronized (monitor()) {
                    check_orphaned();
                    EncodingType target = null;
                    target = (EncodingType) get_store().find_attribute_user(ENCODING$8);
                    // Same find-or-create order as setEncoding, but the value comes from a typed
                    // EncodingType object.
                    if (target == null) {
                        target = (EncodingType) get_store().add_attribute_user(ENCODING$8);
                    }
                    target.set(encoding);
                }
            }
        }
    }
}
