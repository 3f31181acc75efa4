package gov.nist.hl7.validation.message;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing one messageValidationContext element.
 *
 * This is a complex type.
 */
public interface MessageValidationContextDocument extends XmlObject
{
    /**
     * The type system is looked up through this interface's own class loader, so the compiled
     * schema resources must be visible to that loader; if they are not, class initialization fails
     * and every Factory method becomes unusable.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(MessageValidationContextDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF7DF4C399EF258DB8ADE9102B461134").resolveHandle("messagevalidationcontextbb48doctype");

    /**
     * Gets the "messageValidationContext" element
     */
    MessageValidationContext getMessageValidationContext();

    /**
     * Sets the "messageValidationContext" element
     */
    void setMessageValidationContext(MessageValidationContext messageValidationContext);

    /**
     * Appends and returns a new empty "messageValidationContext" element
     */
    MessageValidationContext addNewMessageValidationContext();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        public static MessageValidationContextDocument newInstance() {
          // Creates an empty document of this type through the context type loader, with default
          // options because null is passed.
          return (MessageValidationContextDocument) XmlBeans.getContextTypeLoader().newInstance( MessageValidationContextDocument.type, null );
        }

        /**
         * Same as the no-argument form, but the given options control how the empty document is
         * created.
         */
        public static MessageValidationContextDocument newInstance(XmlOptions options) {
          return (MessageValidationContextDocument) XmlBeans.getContextTypeLoader().newInstance( MessageValidationContextDocument.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static MessageValidationContextDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // Parses the string against this document type; input whose root does not fit the type
            // raises XmlException rather than returning a differently typed object.
            return (MessageValidationContextDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, MessageValidationContextDocument.type, null );
        }

        /**
         * Same as the string parse, with options applied; passing null here behaves like the
         * single-argument form.
         */
        public static MessageValidationContextDocument parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (MessageValidationContextDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, MessageValidationContextDocument.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static MessageValidationContextDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reads and parses the file as this document type; read failures surface as
            // IOException and schema mismatches as XmlException.
            return (MessageValidationContextDocument) XmlBeans.getContextTypeLoader().parse( file, MessageValidationContextDocument.type, null );
        }

        /**
         * File parse with caller-supplied options.
         */
        public static MessageValidationContextDocument parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (MessageValidationContextDocument) XmlBeans.getContextTypeLoader().parse( file, MessageValidationContextDocument.type, options );
        }

        /**
         * Fetches and parses the resource at the URL; network or read errors surface as
         * IOException.
         */
        public static MessageValidationContextDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (MessageValidationContextDocument) XmlBeans.getContextTypeLoader().parse( u, MessageValidationContextDocument.type, null );
        }

        /**
         * URL parse with caller-supplied options.
         */
        public static MessageValidationContextDocument parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (MessageValidationContextDocument) XmlBeans.getContextTypeLoader().parse( u, MessageValidationContextDocument.type, options );
        }

        /**
         * Parses from the stream; the caller keeps ownership of the stream and is responsible for
         * closing it.
         */
        public static MessageValidationContextDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (MessageValidationContextDocument) XmlBeans.getContextTypeLoader().parse( is, MessageValidationContextDocument.type, null );
        }

        /**
         * Stream parse with caller-supplied options.
         */
        public static MessageValidationContextDocument parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (MessageValidationContextDocument) XmlBeans.getContextTypeLoader().parse( is, MessageValidationContextDocument.type, options );
        }

        /**
         * Parses from a character reader, so any character decoding has already been done by the
         * reader.
         */
        public static MessageValidationContextDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (MessageValidationContextDocument) XmlBeans.getContextTypeLoader().parse( r, MessageValidationContextDocument.type, null );
        }

        /**
         * Reader parse with caller-supplied options.
         */
        public static MessageValidationContextDocument parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (MessageValidationContextDocument) XmlBeans.getContextTypeLoader().parse( r, MessageValidationContextDocument.type, options );
        }

        /**
         * Parses from a StAX reader positioned by the caller; only XmlException is declared
         * because the reader is already open.
         */
        public static MessageValidationContextDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            return (MessageValidationContextDocument) XmlBeans.getContextTypeLoader().parse( sr, MessageValidationContextDocument.type, null );
        }

        /**
         * StAX parse with caller-supplied options.
         */
        public static MessageValidationContextDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (MessageValidationContextDocument) XmlBeans.getContextTypeLoader().parse( sr, MessageValidationContextDocument.type, options );
        }

        /**
         * Parses from an existing DOM node instead of raw text.
         */
        public static MessageValidationContextDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            return (MessageValidationContextDocument) XmlBeans.getContextTypeLoader().parse( node, MessageValidationContextDocument.type, null );
        }

        /**
         * DOM parse with caller-supplied options.
         */
        public static MessageValidationContextDocument parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (MessageValidationContextDocument) XmlBeans.getContextTypeLoader().parse( node, MessageValidationContextDocument.type, options );
        }

        /**
         * Parses from the XMLBeans streaming input type, whose errors surface as
         * XMLStreamException.
         */
        public static MessageValidationContextDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (MessageValidationContextDocument) XmlBeans.getContextTypeLoader().parse( xis, MessageValidationContextDocument.type, null );
        }

        /**
         * XMLBeans stream parse with caller-supplied options.
         */
        public static MessageValidationContextDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (MessageValidationContextDocument) XmlBeans.getContextTypeLoader().parse( xis, MessageValidationContextDocument.type, options );
        }

        /**
         * Wraps the stream so events are checked against this document type while they are read,
         * instead of building a document.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, MessageValidationContextDocument.type, null );
        }

        /**
         * Validating wrapper with caller-supplied options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, MessageValidationContextDocument.type, options );
        }

        /**
         * The constructor is private, so this class serves only as a holder for static factory
         * methods.
         */
        private Factory() { } // No instance of this class allowed
    }

    /**
     * An XML messageValidationContext.
     *
     * This is a complex type.
     */
    public interface MessageValidationContext extends XmlObject
    {
        /**
         * The nested element type resolves from the same type system as the document type, so both
         * handles must come from one schema compilation or the casts in the factories fail.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(MessageValidationContext.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF7DF4C399EF258DB8ADE9102B461134").resolveHandle("messagevalidationcontext1a0delemtype");

        /**
         * Gets a List of all "failure" elements
         */
        java.util.List<Failure> getFailureList();

        /**
         * Gets array of all "failure" elements
         */
        Failure[] getFailureArray();

        /**
         * Gets ith "failure" element
         */
        Failure getFailureArray(int i);

        /**
         * Returns number of "failure" element
         */
        int sizeOfFailureArray();

        /**
         * Sets array of all "failure" element
         */
        void setFailureArray(Failure[] failureArray);

        /**
         * Sets ith "failure" element
         */
        void setFailureArray(int i, Failure failure);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "failure" element
         */
        Failure insertNewFailure(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "failure" element
         */
        Failure addNewFailure();

        /**
         * Removes the ith "failure" element
         */
        void removeFailure(int i);

        /**
         * Gets a List of all "dataValidationItem" elements
         */
        java.util.List<DataValidationItem> getDataValidationItemList();

        /**
         * Gets array of all "dataValidationItem" elements
         */
        DataValidationItem[] getDataValidationItemArray();

        /**
         * Gets ith "dataValidationItem" element
         */
        DataValidationItem getDataValidationItemArray(int i);

        /**
         * Returns number of "dataValidationItem" element
         */
        int sizeOfDataValidationItemArray();

        /**
         * Sets array of all "dataValidationItem" element
         */
        void setDataValidationItemArray(DataValidationItem[] dataValidationItemArray);

        /**
         * Sets ith "dataValidationItem" element
         */
        void setDataValidationItemArray(int i, DataValidationItem dataValidationItem);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "dataValidationItem" element
         */
        DataValidationItem insertNewDataValidationItem(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "dataValidationItem" element
         */
        DataValidationItem addNewDataValidationItem();

        /**
         * Removes the ith "dataValidationItem" element
         */
        void removeDataValidationItem(int i);

        /**
         * Gets a List of all "dataValidationRegEx" elements
         */
        java.util.List<DataValidationRegEx> getDataValidationRegExList();

        /**
         * Gets array of all "dataValidationRegEx" elements
         */
        DataValidationRegEx[] getDataValidationRegExArray();

        /**
         * Gets ith "dataValidationRegEx" element
         */
        DataValidationRegEx getDataValidationRegExArray(int i);

        /**
         * Returns number of "dataValidationRegEx" element
         */
        int sizeOfDataValidationRegExArray();

        /**
         * Sets array of all "dataValidationRegEx" element
         */
        void setDataValidationRegExArray(DataValidationRegEx[] dataValidationRegExArray);

        /**
         * Sets ith "dataValidationRegEx" element
         */
        void setDataValidationRegExArray(int i, DataValidationRegEx dataValidationRegEx);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "dataValidationRegEx" element
         */
        DataValidationRegEx insertNewDataValidationRegEx(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "dataValidationRegEx" element
         */
        DataValidationRegEx addNewDataValidationRegEx();

        /**
         * Removes the ith "dataValidationRegEx" element
         */
        void removeDataValidationRegEx(int i);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory
        {
            /**
             * Builds a standalone messageValidationContext element. Unlike the document factory,
             * this one offers no parse methods, so parsing has to go through the enclosing
             * document.
             */
            public static MessageValidationContext newInstance() {
              return (MessageValidationContext) XmlBeans.getContextTypeLoader().newInstance( MessageValidationContext.type, null );
            }

            /**
             * Standalone element creation with caller-supplied options.
             */
            public static MessageValidationContext newInstance(XmlOptions options) {
              return (MessageValidationContext) XmlBeans.getContextTypeLoader().newInstance( MessageValidationContext.type, options );
            }

            /**
             * The constructor is private, so this class serves only as a holder for static factory
             * methods.
             */
            private Factory() { } // No instance of this class allowed
        }

        /**
         * An XML dataValidationRegEx.
         *
         * This is a complex type.
         */
        public interface DataValidationRegEx extends XmlObject
        {
            /**
             * Resolved from the same type system as the enclosing document; the handle name must
             * match an entry in that compiled schema or the lookup returns nothing usable.
             */
            public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(DataValidationRegEx.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF7DF4C399EF258DB8ADE9102B461134").resolveHandle("datavalidationregex40cdelemtype");

            /**
             * Gets the "XPath" element
             */
            java.lang.String getXPath();

            /**
             * Gets (as xml) the "XPath" element
             */
            org.apache.xmlbeans.XmlString xgetXPath();

            /**
             * Sets the "XPath" element
             */
            void setXPath(java.lang.String xPath);

            /**
             * Sets (as xml) the "XPath" element
             */
            void xsetXPath(org.apache.xmlbeans.XmlString xPath);

            /**
             * Gets the "regEx" element
             */
            java.lang.String getRegEx();

            /**
             * Gets (as xml) the "regEx" element
             */
            org.apache.xmlbeans.XmlString xgetRegEx();

            /**
             * Sets the "regEx" element
             */
            void setRegEx(java.lang.String regEx);

            /**
             * Sets (as xml) the "regEx" element
             */
            void xsetRegEx(org.apache.xmlbeans.XmlString regEx);

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public static final class Factory
            {
                /**
                 * Builds a standalone dataValidationRegEx element with empty XPath and regEx
                 * values.
                 */
                public static DataValidationRegEx newInstance() {
                  return (DataValidationRegEx) XmlBeans.getContextTypeLoader().newInstance( DataValidationRegEx.type, null );
                }

                /**
                 * Standalone element creation with caller-supplied options.
                 */
                public static DataValidationRegEx newInstance(XmlOptions options) {
                  return (DataValidationRegEx) XmlBeans.getContextTypeLoader().newInstance( DataValidationRegEx.type, options );
                }

                /**
                 * The constructor is private, so this class serves only as a holder for static
                 * factory methods.
                 */
                private Factory() { } // No instance of this class allowed
            }
        }

        /**
         * An XML dataValidationItem.
         *
         * This is a complex type.
         */
        public interface DataValidationItem extends XmlObject
        {
            /**
             * Resolved from the same type system as the enclosing document; the handle name must
             * match an entry in that compiled schema or the lookup returns nothing usable.
             */
            public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(DataValidationItem.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF7DF4C399EF258DB8ADE9102B461134").resolveHandle("datavalidationitem7eafelemtype");

            /**
             * Gets the "XPath" element
             */
            java.lang.String getXPath();

            /**
             * Gets (as xml) the "XPath" element
             */
            org.apache.xmlbeans.XmlString xgetXPath();

            /**
             * Sets the "XPath" element
             */
            void setXPath(java.lang.String xPath);

            /**
             * Sets (as xml) the "XPath" element
             */
            void xsetXPath(org.apache.xmlbeans.XmlString xPath);

            /**
             * Gets the "value" element
             */
            java.lang.String getValue();

            /**
             * Gets (as xml) the "value" element
             */
            org.apache.xmlbeans.XmlString xgetValue();

            /**
             * Sets the "value" element
             */
            void setValue(java.lang.String value);

            /**
             * Sets (as xml) the "value" element
             */
            void xsetValue(org.apache.xmlbeans.XmlString value);

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public static final class Factory
            {
                /**
                 * Builds a standalone dataValidationItem element with empty XPath and value.
                 */
                public static DataValidationItem newInstance() {
                  return (DataValidationItem) XmlBeans.getContextTypeLoader().newInstance( DataValidationItem.type, null );
                }

                /**
                 * Standalone element creation with caller-supplied options.
                 */
                public static DataValidationItem newInstance(XmlOptions options) {
                  return (DataValidationItem) XmlBeans.getContextTypeLoader().newInstance( DataValidationItem.type, options );
                }

                /**
                 * The constructor is private, so this class serves only as a holder for static
                 * factory methods.
                 */
                private Factory() { } // No instance of this class allowed
            }
        }

        /**
         * An XML failure.
         *
         * This is a complex type.
         */
        public interface Failure extends XmlObject
        {
            /**
             * Resolved from the same type system as the enclosing document; the handle name must
             * match an entry in that compiled schema or the lookup returns nothing usable.
             */
            public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(Failure.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF7DF4C399EF258DB8ADE9102B461134").resolveHandle("failure4773elemtype");

            /**
             * Gets the "type" value
             */
            gov.nist.hl7.validation.message.MessageFailureType.Enum getType();

            /**
             * Gets (as xml) the "type" value
             */
            gov.nist.hl7.validation.message.MessageFailureType xgetType();

            /**
             * Sets the "type" value
             */
            void setType(gov.nist.hl7.validation.message.MessageFailureType.Enum type);

            /**
             * Sets (as xml) the "type" value
             */
            void xsetType(gov.nist.hl7.validation.message.MessageFailureType type);

            /**
             * Gets the "level" value
             */
            gov.nist.hl7.validation.message.FailureLevelType.Enum getLevel();

            /**
             * Gets (as xml) the "level" value
             */
            gov.nist.hl7.validation.message.FailureLevelType xgetLevel();

            /**
             * Sets the "level" value
             */
            void setLevel(gov.nist.hl7.validation.message.FailureLevelType.Enum level);

            /**
             * Sets (as xml) the "level" value
             */
            void xsetLevel(gov.nist.hl7.validation.message.FailureLevelType level);

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public static final class Factory
            {
                /**
                 * Builds a standalone failure element; its type and level are unset until
                 * assigned.
                 */
                public static Failure newInstance() {
                  return (Failure) XmlBeans.getContextTypeLoader().newInstance( Failure.type, null );
                }

                /**
                 * Standalone element creation with caller-supplied options.
                 */
                public static Failure newInstance(XmlOptions options) {
                  return (Failure) XmlBeans.getContextTypeLoader().newInstance( Failure.type, options );
                }

                /**
                 * The constructor is private, so this class serves only as a holder for static
                 * factory methods.
                 */
                private Factory() { } // No instance of this class allowed
            }
        }
    }
}
