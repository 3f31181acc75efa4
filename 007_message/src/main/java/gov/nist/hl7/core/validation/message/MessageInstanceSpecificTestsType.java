package gov.nist.hl7.core.validation.message;

/**
 * An XML MessageInstanceSpecificTestsType.
 * 
 * This is a complex type.
 */
public interface MessageInstanceSpecificTestsType extends org.apache.xmlbeans.XmlObject {
    /**
     * The schema type is resolved once, when the interface is first loaded, from the compiled type
     * system that sits on this interface's own class loader. If that type system is missing from
     * the classpath, or the handle does not match an entry in it, class initialisation fails, and
     * every use of this type and its nested element types fails with it.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
            .typeSystemForClassLoader(
                    MessageInstanceSpecificTestsType.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.sA12D5DA13FBF4DC3361403642097A68B")
            .resolveHandle("messageinstancespecificteststype6016type");

    /**
     * Gets a List of "DataValidationLocationItem" elements
     */
    java.util.List<DataValidationLocationItem> getDataValidationLocationItemList();

    /**
     * Gets array of all "DataValidationLocationItem" elements
     */
    DataValidationLocationItem[] getDataValidationLocationItemArray();

    /**
     * Gets ith "DataValidationLocationItem" element
     */
    DataValidationLocationItem getDataValidationLocationItemArray(int i);

    /**
     * Returns number of "DataValidationLocationItem" element
     */
    int sizeOfDataValidationLocationItemArray();

    /**
     * Sets array of all "DataValidationLocationItem" element
     */
    void setDataValidationLocationItemArray(DataValidationLocationItem[] dataValidationLocationItemArray);

    /**
     * Sets ith "DataValidationLocationItem" element
     */
    void setDataValidationLocationItemArray(int i, DataValidationLocationItem dataValidationLocationItem);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "DataValidationLocationItem" element
     */
    DataValidationLocationItem insertNewDataValidationLocationItem(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "DataValidationLocationItem" element
     */
    DataValidationLocationItem addNewDataValidationLocationItem();

    /**
     * Removes the ith "DataValidationLocationItem" element
     */
    void removeDataValidationLocationItem(int i);

    /**
     * Gets a List of "DataValidationLocationRegEx" elements
     */
    java.util.List<DataValidationLocationRegEx> getDataValidationLocationRegExList();

    /**
     * Gets array of all "DataValidationLocationRegEx" elements
     */
    DataValidationLocationRegEx[] getDataValidationLocationRegExArray();

    /**
     * Gets ith "DataValidationLocationRegEx" element
     */
    DataValidationLocationRegEx getDataValidationLocationRegExArray(int i);

    /**
     * Returns number of "DataValidationLocationRegEx" element
     */
    int sizeOfDataValidationLocationRegExArray();

    /**
     * Sets array of all "DataValidationLocationRegEx" element
     */
    void setDataValidationLocationRegExArray(DataValidationLocationRegEx[] dataValidationLocationRegExArray);

    /**
     * Sets ith "DataValidationLocationRegEx" element
     */
    void setDataValidationLocationRegExArray(int i, DataValidationLocationRegEx dataValidationLocationRegEx);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "DataValidationLocationRegEx" element
     */
    DataValidationLocationRegEx insertNewDataValidationLocationRegEx(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "DataValidationLocationRegEx" element
     */
    DataValidationLocationRegEx addNewDataValidationLocationRegEx();

    /**
     * Removes the ith "DataValidationLocationRegEx" element
     */
    void removeDataValidationLocationRegEx(int i);

    /**
     * Gets a List of "DataValidationLocationUsage" elements
     */
    java.util.List<DataValidationLocationUsage> getDataValidationLocationUsageList();

    /**
     * Gets array of all "DataValidationLocationUsage" elements
     */
    DataValidationLocationUsage[] getDataValidationLocationUsageArray();

    /**
     * Gets ith "DataValidationLocationUsage" element
     */
    DataValidationLocationUsage getDataValidationLocationUsageArray(int i);

    /**
     * Returns number of "DataValidationLocationUsage" element
     */
    int sizeOfDataValidationLocationUsageArray();

    /**
     * Sets array of all "DataValidationLocationUsage" element
     */
    void setDataValidationLocationUsageArray(DataValidationLocationUsage[] dataValidationLocationUsageArray);

    /**
     * Sets ith "DataValidationLocationUsage" element
     */
    void setDataValidationLocationUsageArray(int i, DataValidationLocationUsage dataValidationLocationUsage);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "DataValidationLocationUsage" element
     */
    DataValidationLocationUsage insertNewDataValidationLocationUsage(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "DataValidationLocationUsage" element
     */
    DataValidationLocationUsage addNewDataValidationLocationUsage();

    /**
     * Removes the ith "DataValidationLocationUsage" element
     */
    void removeDataValidationLocationUsage(int i);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * The factory asks the context type loader, not the class's own loader, to build an empty
         * instance bound to this schema type. This works in containers where the thread context
         * loader is the one that can see generated classes.
         */
        public static MessageInstanceSpecificTestsType newInstance() {
            return (MessageInstanceSpecificTestsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newInstance(MessageInstanceSpecificTestsType.type, null);
        }

        /**
         * A null options argument behaves the same as the no-argument overload. That overload
         * passes null explicitly.
         */
        public static MessageInstanceSpecificTestsType newInstance(org.apache.xmlbeans.XmlOptions options) {
            return (MessageInstanceSpecificTestsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newInstance(MessageInstanceSpecificTestsType.type, options);
        }

        /** @param xmlAsString the string value to parse */
        public static MessageInstanceSpecificTestsType parse(java.lang.String xmlAsString)
                throws org.apache.xmlbeans.XmlException {
            // Parsing checks the document element against this type, and a mismatch raises
            // XmlException. A document whose root element belongs to another type is rejected
            // here, not at cast time.
            return (MessageInstanceSpecificTestsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, MessageInstanceSpecificTestsType.type, null);
        }

        public static MessageInstanceSpecificTestsType parse(java.lang.String xmlAsString,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (MessageInstanceSpecificTestsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, MessageInstanceSpecificTestsType.type, options);
        }

        /** @param file the file from which to load an xml document */
        public static MessageInstanceSpecificTestsType parse(java.io.File file)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The file is read through the context type loader. XmlException covers malformed or
            // mismatched XML, while IOException covers read failures.
            return (MessageInstanceSpecificTestsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(file, MessageInstanceSpecificTestsType.type, null);
        }

        public static MessageInstanceSpecificTestsType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (MessageInstanceSpecificTestsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(file, MessageInstanceSpecificTestsType.type, options);
        }

        /**
         * The URL is opened and read by the loader, so network or resource errors surface as
         * IOException.
         */
        public static MessageInstanceSpecificTestsType parse(java.net.URL u)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (MessageInstanceSpecificTestsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(u, MessageInstanceSpecificTestsType.type, null);
        }

        public static MessageInstanceSpecificTestsType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (MessageInstanceSpecificTestsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(u, MessageInstanceSpecificTestsType.type, options);
        }

        /**
         * The caller keeps ownership of the stream and is responsible for closing it.
         */
        public static MessageInstanceSpecificTestsType parse(java.io.InputStream is)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (MessageInstanceSpecificTestsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(is, MessageInstanceSpecificTestsType.type, null);
        }

        public static MessageInstanceSpecificTestsType parse(java.io.InputStream is,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (MessageInstanceSpecificTestsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(is, MessageInstanceSpecificTestsType.type, options);
        }

        /**
         * Character decoding is already done by the Reader, so any encoding declared in the XML
         * does not change how characters are read.
         */
        public static MessageInstanceSpecificTestsType parse(java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (MessageInstanceSpecificTestsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(r, MessageInstanceSpecificTestsType.type, null);
        }

        public static MessageInstanceSpecificTestsType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (MessageInstanceSpecificTestsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(r, MessageInstanceSpecificTestsType.type, options);
        }

        /**
         * Parsing starts at the reader's current position, so the reader must be positioned at or
         * before the element to be bound.
         */
        public static MessageInstanceSpecificTestsType parse(javax.xml.stream.XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            return (MessageInstanceSpecificTestsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(sr, MessageInstanceSpecificTestsType.type, null);
        }

        public static MessageInstanceSpecificTestsType parse(javax.xml.stream.XMLStreamReader sr,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (MessageInstanceSpecificTestsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(sr, MessageInstanceSpecificTestsType.type, options);
        }

        /**
         * The DOM node is parsed into a new XmlBeans store, so later edits to the DOM are not
         * reflected in the returned object.
         */
        public static MessageInstanceSpecificTestsType parse(org.w3c.dom.Node node)
                throws org.apache.xmlbeans.XmlException {
            return (MessageInstanceSpecificTestsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(node, MessageInstanceSpecificTestsType.type, null);
        }

        public static MessageInstanceSpecificTestsType parse(org.w3c.dom.Node node,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (MessageInstanceSpecificTestsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(node, MessageInstanceSpecificTestsType.type, options);
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static MessageInstanceSpecificTestsType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // This parse overload uses the deprecated XmlBeans stream API and is kept only for
            // source compatibility.
            return (MessageInstanceSpecificTestsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xis, MessageInstanceSpecificTestsType.type, null);
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static MessageInstanceSpecificTestsType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (MessageInstanceSpecificTestsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xis, MessageInstanceSpecificTestsType.type, options);
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            // The returned stream validates events against this type as they are read, and does
            // not build an object.
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis, MessageInstanceSpecificTestsType.type, null);
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis, MessageInstanceSpecificTestsType.type, options);
        }

        /**
         * The private constructor keeps the factory as static methods only.
         */
        private Factory() {
        } // No instance of this class allowed
    }

    /**
     * An XML DataValidationLocationUsage element.
     * 
     * This is a complex type.
     */
    public interface DataValidationLocationUsage extends DataValidationLocationType {
        /**
         * This is resolved from the same compiled type system as the enclosing type, so both must
         * be regenerated together. If one is changed without the other, the handle lookup fails
         * the first time this interface is touched.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
                .typeSystemForClassLoader(
                        DataValidationLocationUsage.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.sA12D5DA13FBF4DC3361403642097A68B")
                .resolveHandle("datavalidationlocationusagef5b1elemtype");

        /**
         * Gets the "Value" property
         */
        java.lang.String getValue();

        /**
         * Gets (as xml) the "Value" property
         */
        org.apache.xmlbeans.XmlString xgetValue();

        /**
         * Sets the "Value" property
         */
        void setValue(java.lang.String value);

        /**
         * Sets (as xml) the "Value" property
         */
        void xsetValue(org.apache.xmlbeans.XmlString value);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * This creates a standalone instance of the element type. To attach one under the
             * parent, use addNewDataValidationLocationUsage instead.
             */
            public static DataValidationLocationUsage newInstance() {
                return (DataValidationLocationUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                        .newInstance(DataValidationLocationUsage.type, null);
            }

            public static DataValidationLocationUsage newInstance(org.apache.xmlbeans.XmlOptions options) {
                return (DataValidationLocationUsage) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                        .newInstance(DataValidationLocationUsage.type, options);
            }

            private Factory() {
            } // No instance of this class allowed
        }
    }

    /**
     * An XML DataValidationLocationRegEx element.
     * 
     * This is a complex type.
     */
    public interface DataValidationLocationRegEx extends DataValidationLocationType {
        /**
         * This shares the enclosing type's compiled type system. Only the handle differs, and it
         * has to name an entry that actually exists in that system.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
                .typeSystemForClassLoader(
                        DataValidationLocationRegEx.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.sA12D5DA13FBF4DC3361403642097A68B")
                .resolveHandle("datavalidationlocationregex612belemtype");

        /**
         * Gets the "regEx" property
         */
        java.lang.String getRegEx();

        /**
         * Gets (as xml) the "regEx" property
         */
        org.apache.xmlbeans.XmlString xgetRegEx();

        /**
         * Sets the "regEx" property
         */
        void setRegEx(java.lang.String regEx);

        /**
         * Sets (as xml) the "regEx" property
         */
        void xsetRegEx(org.apache.xmlbeans.XmlString regEx);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * A standalone instance made here is not part of any document until it is set into a
             * parent.
             */
            public static DataValidationLocationRegEx newInstance() {
                return (DataValidationLocationRegEx) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                        .newInstance(DataValidationLocationRegEx.type, null);
            }

            public static DataValidationLocationRegEx newInstance(org.apache.xmlbeans.XmlOptions options) {
                return (DataValidationLocationRegEx) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                        .newInstance(DataValidationLocationRegEx.type, options);
            }

            private Factory() {
            } // No instance of this class allowed
        }
    }

    /**
     * An XML DataValidationLocationItem element.
     * 
     * This is a complex type.
     */
    public interface DataValidationLocationItem extends DataValidationLocationType {
        /**
         * This is resolved from the same type system as its siblings. Item, RegEx and Usage all
         * extend DataValidationLocationType, so code written against the base type can handle any
         * of the three.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
                .typeSystemForClassLoader(
                        DataValidationLocationItem.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.sA12D5DA13FBF4DC3361403642097A68B")
                .resolveHandle("datavalidationlocationitem0c3felemtype");

        /**
         * Gets the "Value" property
         */
        java.lang.String getValue();

        /**
         * Gets (as xml) the "Value" property
         */
        org.apache.xmlbeans.XmlString xgetValue();

        /**
         * Sets the "Value" property
         */
        void setValue(java.lang.String value);

        /**
         * Sets (as xml) the "Value" property
         */
        void xsetValue(org.apache.xmlbeans.XmlString value);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * Instances made here are detached. addNewDataValidationLocationItem creates one
             * already placed in the parent.
             */
            public static DataValidationLocationItem newInstance() {
                return (DataValidationLocationItem) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                        .newInstance(DataValidationLocationItem.type, null);
            }

            public static DataValidationLocationItem newInstance(org.apache.xmlbeans.XmlOptions options) {
                return (DataValidationLocationItem) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                        .newInstance(DataValidationLocationItem.type, options);
            }

            private Factory() {
            } // No instance of this class allowed
        }
    }
}
