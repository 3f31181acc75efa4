/*
 * Declares the XML binding for a document whose root is one NISTHL7V2ValidationContextDefinition
 * element, read and written as a NISTHL7V2ValidationContextDefinitionType through the get, set and
 * addNew accessors. Callers obtain instances only through the nested Factory, which either creates
 * an empty document or parses one from a string, file, URL, byte stream, reader, StAX reader, DOM
 * node or XMLBeans stream. Every factory method hands the schema type held in the static type
 * field to the thread's context type loader and casts the result back to this interface, so that
 * field must resolve before any instance can be made.
 */
package gov.nist.hl7.core.validation.message;

/**
 * A document containing one NISTHL7V2ValidationContextDefinition element.
 * 
 * This is a complex type.
 */
public interface NISTHL7V2ValidationContextDefinitionDocument extends org.apache.xmlbeans.XmlObject {
    /**
     * Resolved once, when the interface is initialised, by looking up a fixed handle in the schema
     * type system found through this interface's own class loader; every Factory method passes
     * this value so the loader builds or parses objects of exactly this document type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
            .typeSystemForClassLoader(
                    NISTHL7V2ValidationContextDefinitionDocument.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.sA12D5DA13FBF4DC3361403642097A68B")
            .resolveHandle("nisthl7v2validationcontextdefinition0adcdoctype");

    /**
     * Gets the "NISTHL7V2ValidationContextDefinition" element
     */
    NISTHL7V2ValidationContextDefinitionType getNISTHL7V2ValidationContextDefinition();

    /**
     * Sets the "NISTHL7V2ValidationContextDefinition" element
     */
    void setNISTHL7V2ValidationContextDefinition(NISTHL7V2ValidationContextDefinitionType nisthl7V2ValidationContextDefinition);

    /**
     * Appends and returns a new empty "NISTHL7V2ValidationContextDefinition" element
     */
    NISTHL7V2ValidationContextDefinitionType addNewNISTHL7V2ValidationContextDefinition();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * Builds an empty document through the thread's context type loader, passing null options
         * so the loader's defaults apply.
         */
        public static NISTHL7V2ValidationContextDefinitionDocument newInstance() {
            // The cast holds because the loader is asked for an instance of this interface's own
            // schema type.
            return (NISTHL7V2ValidationContextDefinitionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newInstance(NISTHL7V2ValidationContextDefinitionDocument.type, null);
        }

        /**
         * Same as the no-argument form, except that the caller's XmlOptions reach the loader
         * instead of null.
         */
        public static NISTHL7V2ValidationContextDefinitionDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
            return (NISTHL7V2ValidationContextDefinitionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newInstance(NISTHL7V2ValidationContextDefinitionDocument.type, options);
        }

        /** @param xmlAsString the string value to parse */
        public static NISTHL7V2ValidationContextDefinitionDocument parse(java.lang.String xmlAsString)
                throws org.apache.xmlbeans.XmlException {
            // Parses the whole string as XML and binds it to this document type; malformed XML, or
            // a root element that does not match this document, surfaces as XmlException.
            return (NISTHL7V2ValidationContextDefinitionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, NISTHL7V2ValidationContextDefinitionDocument.type, null);
        }

        /**
         * Options let the caller tune parsing, for example to record line numbers or to replace
         * the document element name; the one-argument form passes null, meaning loader defaults.
         */
        public static NISTHL7V2ValidationContextDefinitionDocument parse(java.lang.String xmlAsString,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (NISTHL7V2ValidationContextDefinitionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, NISTHL7V2ValidationContextDefinitionDocument.type, options);
        }

        /** @param file the file from which to load an xml document */
        public static NISTHL7V2ValidationContextDefinitionDocument parse(java.io.File file)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reads the file and parses it; failures to read surface as IOException, kept apart
            // from XmlException for content problems.
            return (NISTHL7V2ValidationContextDefinitionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(file, NISTHL7V2ValidationContextDefinitionDocument.type, null);
        }

        public static NISTHL7V2ValidationContextDefinitionDocument parse(java.io.File file,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (NISTHL7V2ValidationContextDefinitionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(file, NISTHL7V2ValidationContextDefinitionDocument.type, options);
        }

        public static NISTHL7V2ValidationContextDefinitionDocument parse(java.net.URL u)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Fetches the content from the URL before parsing, so access or network errors appear
            // as IOException rather than XmlException.
            return (NISTHL7V2ValidationContextDefinitionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(u, NISTHL7V2ValidationContextDefinitionDocument.type, null);
        }

        public static NISTHL7V2ValidationContextDefinitionDocument parse(java.net.URL u,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (NISTHL7V2ValidationContextDefinitionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(u, NISTHL7V2ValidationContextDefinitionDocument.type, options);
        }

        public static NISTHL7V2ValidationContextDefinitionDocument parse(java.io.InputStream is)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Byte input lets the parser work out the character encoding from the XML itself,
            // unlike the Reader overloads, which receive characters already decoded.
            return (NISTHL7V2ValidationContextDefinitionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(is, NISTHL7V2ValidationContextDefinitionDocument.type, null);
        }

        public static NISTHL7V2ValidationContextDefinitionDocument parse(java.io.InputStream is,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (NISTHL7V2ValidationContextDefinitionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(is, NISTHL7V2ValidationContextDefinitionDocument.type, options);
        }

        public static NISTHL7V2ValidationContextDefinitionDocument parse(java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The Reader supplies characters already decoded, so any encoding named in the XML
            // declaration does not change how they are read.
            return (NISTHL7V2ValidationContextDefinitionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(r, NISTHL7V2ValidationContextDefinitionDocument.type, null);
        }

        public static NISTHL7V2ValidationContextDefinitionDocument parse(java.io.Reader r,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (NISTHL7V2ValidationContextDefinitionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(r, NISTHL7V2ValidationContextDefinitionDocument.type, options);
        }

        public static NISTHL7V2ValidationContextDefinitionDocument parse(javax.xml.stream.XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            // Only XmlException is declared here, since this overload opens no file, URL or byte
            // stream of its own.
            return (NISTHL7V2ValidationContextDefinitionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(sr, NISTHL7V2ValidationContextDefinitionDocument.type, null);
        }

        public static NISTHL7V2ValidationContextDefinitionDocument parse(javax.xml.stream.XMLStreamReader sr,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (NISTHL7V2ValidationContextDefinitionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(sr, NISTHL7V2ValidationContextDefinitionDocument.type, options);
        }

        public static NISTHL7V2ValidationContextDefinitionDocument parse(org.w3c.dom.Node node)
                throws org.apache.xmlbeans.XmlException {
            // Binds from an existing DOM node instead of raw text, so the XML has already been
            // parsed by whatever built that node.
            return (NISTHL7V2ValidationContextDefinitionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(node, NISTHL7V2ValidationContextDefinitionDocument.type, null);
        }

        public static NISTHL7V2ValidationContextDefinitionDocument parse(org.w3c.dom.Node node,
                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (NISTHL7V2ValidationContextDefinitionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(node, NISTHL7V2ValidationContextDefinitionDocument.type, options);
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static NISTHL7V2ValidationContextDefinitionDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Uses the XMLBeans XMLInputStream type marked deprecated above; errors raised by that
            // stream surface as its own XMLStreamException alongside XmlException.
            return (NISTHL7V2ValidationContextDefinitionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xis, NISTHL7V2ValidationContextDefinitionDocument.type, null);
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static NISTHL7V2ValidationContextDefinitionDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (NISTHL7V2ValidationContextDefinitionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xis, NISTHL7V2ValidationContextDefinitionDocument.type, options);
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Returns a stream rather than a document: the loader wraps the given stream so that
            // the events read through it are checked against this document type.
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis, NISTHL7V2ValidationContextDefinitionDocument.type, null);
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis, NISTHL7V2ValidationContextDefinitionDocument.type, options);
        }

        /**
         * Private and empty so Factory is used only through its static methods and is never
         * instantiated.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
