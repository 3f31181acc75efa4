/*
 * Gives typed XMLBeans access to an XML document whose root element holds an optional Encoding
 * value and an optional MessageFixedData block. That block holds two repeatable lists, one of
 * location-name entries and one of location-number entries, and each entry carries a string Value.
 * Every interface pins its schema type in a static type field, and every Factory passes that field
 * to the context type loader, so created or parsed objects come back bound to the matching schema
 * type. Callers usually start at the outer Factory. They either parse an existing document, or
 * call newInstance and build downward through the addNew and insertNew methods, because the nested
 * factories only create empty standalone instances.
 */
package gov.nist.hl7.core.generation.simple;

import org.apache.xmlbeans.XmlObject;

/**
 * A document whose root is a SimpleMessageGenerationContext element.
 */
public interface SimpleMessageGenerationContextDocument extends XmlObject
{
    /**
     * Resolved when the interface is first initialized: the named type system is looked up through
     * this interface's own class loader, and the handle picks out the document type. The three
     * nested interfaces resolve their own handles against the same type system name, so all four
     * types come from one schema type system. Every Factory method in the file depends on these
     * fields being resolved.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(SimpleMessageGenerationContextDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s55E300EA5B6CFC6AB90B6111C4557A0A").resolveHandle("simplemessagegenerationcontextc2dbdoctype");
    
    /**
     * Gets the "SimpleMessageGenerationContext" element
     */
    SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext getSimpleMessageGenerationContext();
    
    /**
     * Sets the "SimpleMessageGenerationContext" element
     */
    void setSimpleMessageGenerationContext(SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext simpleMessageGenerationContext);
    
    /**
     * Appends and returns a new empty "SimpleMessageGenerationContext" element
     */
    SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext addNewSimpleMessageGenerationContext();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Returns an empty document with no root element yet, so the caller must add one before
         * filling in data. Example: newInstance(), then addNewSimpleMessageGenerationContext(),
         * then addNewMessageFixedData() on that result, then
         * addNewMessageGenerationLocationNames().setValue(...) builds the whole path from the
         * document down to one name entry.
         */
        public static SimpleMessageGenerationContextDocument newInstance() {
          // Passing null for the options makes this the default-options form of the overload
          // below. The cast holds because the loader is asked for exactly this interface's schema
          // type.
          return (SimpleMessageGenerationContextDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( SimpleMessageGenerationContextDocument.type, null );
        }
        
        /**
         * Same as the no-argument form, but the caller can pass XmlOptions that are handed
         * straight to the loader. Passing null here gives the same result as newInstance().
         */
        public static SimpleMessageGenerationContextDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          // Only the options argument differs from the call in the no-argument form; the requested
          // schema type is the same.
          return (SimpleMessageGenerationContextDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( SimpleMessageGenerationContextDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static SimpleMessageGenerationContextDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as XML into this document type. Text that is not well-formed
          // XML raises XmlException. Parsing alone does not check the content against the schema,
          // so call validate() on the result when the content must be checked.
          return (SimpleMessageGenerationContextDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, SimpleMessageGenerationContextDocument.type, null );
        }
        
        /**
         * Same as parse(String), but with caller-supplied XmlOptions; null options behave like the
         * one-argument form.
         */
        public static SimpleMessageGenerationContextDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Every parse overload in this Factory forwards to the loader with this document's type,
          // and varies only the input source and the options.
          return (SimpleMessageGenerationContextDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, SimpleMessageGenerationContextDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static SimpleMessageGenerationContextDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the file. Read failures surface as IOException, and malformed XML
          // surfaces as XmlException, so callers must handle both.
          return (SimpleMessageGenerationContextDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, SimpleMessageGenerationContextDocument.type, null );
        }
        
        /**
         * File form with caller-supplied XmlOptions; apart from the options, reading and errors
         * follow the one-argument file form.
         */
        public static SimpleMessageGenerationContextDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SimpleMessageGenerationContextDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, SimpleMessageGenerationContextDocument.type, options );
        }
        
        /**
         * Opens and reads the resource at the URL, then parses it the same way as the file form. A
         * failure to fetch the resource becomes IOException.
         */
        public static SimpleMessageGenerationContextDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SimpleMessageGenerationContextDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, SimpleMessageGenerationContextDocument.type, null );
        }
        
        /**
         * URL form with caller-supplied XmlOptions; null behaves like the one-argument URL form.
         */
        public static SimpleMessageGenerationContextDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SimpleMessageGenerationContextDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, SimpleMessageGenerationContextDocument.type, options );
        }
        
        /**
         * Parses from raw bytes, so the character encoding comes from the XML content itself
         * rather than from the caller. Read failures on the stream surface as IOException.
         */
        public static SimpleMessageGenerationContextDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SimpleMessageGenerationContextDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, SimpleMessageGenerationContextDocument.type, null );
        }
        
        /**
         * InputStream form with caller-supplied XmlOptions; the options travel unchanged to the
         * loader.
         */
        public static SimpleMessageGenerationContextDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SimpleMessageGenerationContextDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, SimpleMessageGenerationContextDocument.type, options );
        }
        
        /**
         * The Reader has already decoded the characters, so any encoding named in the XML
         * declaration plays no part in decoding. Use this form when the caller controls the
         * decoding.
         */
        public static SimpleMessageGenerationContextDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SimpleMessageGenerationContextDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, SimpleMessageGenerationContextDocument.type, null );
        }
        
        /**
         * Reader form with caller-supplied XmlOptions; null behaves like the one-argument Reader
         * form.
         */
        public static SimpleMessageGenerationContextDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (SimpleMessageGenerationContextDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, SimpleMessageGenerationContextDocument.type, options );
        }
        
        /**
         * Builds the document from the events of a StAX XMLStreamReader instead of raw text. Only
         * XmlException is declared here, unlike the stream and file forms.
         */
        public static SimpleMessageGenerationContextDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (SimpleMessageGenerationContextDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, SimpleMessageGenerationContextDocument.type, null );
        }
        
        /**
         * StAX form with caller-supplied XmlOptions; null behaves like the one-argument StAX form.
         */
        public static SimpleMessageGenerationContextDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (SimpleMessageGenerationContextDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, SimpleMessageGenerationContextDocument.type, options );
        }
        
        /**
         * Builds the document from an existing DOM node, such as a Document or Element that was
         * parsed or built elsewhere. Only XmlException is declared.
         */
        public static SimpleMessageGenerationContextDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (SimpleMessageGenerationContextDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, SimpleMessageGenerationContextDocument.type, null );
        }
        
        /**
         * DOM form with caller-supplied XmlOptions; null behaves like the one-argument DOM form.
         */
        public static SimpleMessageGenerationContextDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (SimpleMessageGenerationContextDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, SimpleMessageGenerationContextDocument.type, options );
        }
        
        /**
         * Parses from the XMLBeans XMLInputStream event stream. Besides XmlException, errors
         * raised by the stream itself surface as XMLStreamException.
         */
        public static SimpleMessageGenerationContextDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (SimpleMessageGenerationContextDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, SimpleMessageGenerationContextDocument.type, null );
        }
        
        /**
         * XMLInputStream form with caller-supplied XmlOptions; the options travel unchanged to the
         * loader.
         */
        public static SimpleMessageGenerationContextDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (SimpleMessageGenerationContextDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, SimpleMessageGenerationContextDocument.type, options );
        }
        
        /**
         * Builds no object. It wraps the given stream so that events read from the returned stream
         * are validated against this document type. The caller must read the returned stream for
         * any validation to take place.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, SimpleMessageGenerationContextDocument.type, null );
        }
        
        /**
         * Validating wrapper with caller-supplied XmlOptions; null behaves like the one-argument
         * form.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, SimpleMessageGenerationContextDocument.type, options );
        }
        
        /**
         * The private constructor leaves Factory as a holder of static methods only, so it cannot
         * be instantiated or subclassed from outside.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * The SimpleMessageGenerationContext element: an optional encoding and
     * optional fixed data used when generating a message.
     */
    public interface SimpleMessageGenerationContext extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Resolves the type of the root element's content, not of the document wrapper above. Both
         * children of this element are optional. Encoding can be read as an EncodingType.Enum or,
         * through xgetEncoding, as an XML value. Use isSetEncoding and isSetMessageFixedData to
         * tell an absent child from a present one before reading it.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(SimpleMessageGenerationContext.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s55E300EA5B6CFC6AB90B6111C4557A0A").resolveHandle("simplemessagegenerationcontext0fedelemtype");
        
        /**
         * Gets the "Encoding" element
         */
        EncodingType.Enum getEncoding();
        
        /**
         * Gets (as xml) the "Encoding" element
         */
        EncodingType xgetEncoding();
        
        /**
         * True if has "Encoding" element
         */
        boolean isSetEncoding();
        
        /**
         * Sets the "Encoding" element
         */
        void setEncoding(EncodingType.Enum encoding);
        
        /**
         * Sets (as xml) the "Encoding" element
         */
        void xsetEncoding(EncodingType encoding);
        
        /**
         * Unsets the "Encoding" element
         */
        void unsetEncoding();
        
        /**
         * Gets the "MessageFixedData" element
         */
        SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData getMessageFixedData();
        
        /**
         * True if has "MessageFixedData" element
         */
        boolean isSetMessageFixedData();
        
        /**
         * Sets the "MessageFixedData" element
         */
        void setMessageFixedData(SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData messageFixedData);
        
        /**
         * Appends and returns a new empty "MessageFixedData" element
         */
        SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData addNewMessageFixedData();
        
        /**
         * Unsets the "MessageFixedData" element
         */
        void unsetMessageFixedData();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Unlike the document Factory, this one offers no parse methods. An instance therefore
             * comes either from here, as a standalone element, or from
             * addNewSimpleMessageGenerationContext on a document.
             */
            public static SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext newInstance() {
              // Null options mean the loader's defaults; the result has neither Encoding nor
              // MessageFixedData set.
              return (SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.type, null );
            }
            
            /**
             * Options form of the element factory; null behaves like the no-argument form.
             */
            public static SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext newInstance(org.apache.xmlbeans.XmlOptions options) {
              // Same loader call as the no-argument form, with the caller's options passed
              // through.
              return (SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.type, options );
            }
            
            /**
             * The private constructor keeps this nested Factory static-only, as with the outer
             * one.
             */
            private Factory() { } // No instance of this class allowed
        }
        
        /**
         * The MessageFixedData element: lists of location names and location numbers.
         */
        public interface MessageFixedData extends org.apache.xmlbeans.XmlObject
        {
            /**
             * Type of the MessageFixedData element. Its two lists are indexed from zero: the
             * indexed get and set, insertNew(i) and remove(i) all address the i-th entry, and
             * addNew appends at index sizeOf...Array(). Example: with two name entries,
             * insertNewMessageGenerationLocationNames(1) puts a new empty entry at index 1, and
             * the previous index-1 entry moves to index 2.
             */
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(MessageFixedData.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s55E300EA5B6CFC6AB90B6111C4557A0A").resolveHandle("messagefixeddata02d0elemtype");
            
            /**
             * Gets a list of all "MessageGenerationLocationNames" elements
             */
            java.util.List<SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNames> getMessageGenerationLocationNamesList();
            
            /**
             * Gets array of all "MessageGenerationLocationNames" elements
             */
            SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNames[] getMessageGenerationLocationNamesArray();
            
            /**
             * Gets ith "MessageGenerationLocationNames" element
             */
            SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNames getMessageGenerationLocationNamesArray(int i);
            
            /**
             * Returns number of "MessageGenerationLocationNames" element
             */
            int sizeOfMessageGenerationLocationNamesArray();
            
            /**
             * Sets array of all "MessageGenerationLocationNames" element
             */
            void setMessageGenerationLocationNamesArray(SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNames[] messageGenerationLocationNamesArray);
            
            /**
             * Sets ith "MessageGenerationLocationNames" element
             */
            void setMessageGenerationLocationNamesArray(int i, SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNames messageGenerationLocationNames);
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "MessageGenerationLocationNames" element
             */
            SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNames insertNewMessageGenerationLocationNames(int i);
            
            /**
             * Appends and returns a new empty value (as xml) as the last "MessageGenerationLocationNames" element
             */
            SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNames addNewMessageGenerationLocationNames();
            
            /**
             * Removes the ith "MessageGenerationLocationNames" element
             */
            void removeMessageGenerationLocationNames(int i);
            
            /**
             * Gets a list of all "MessageGenerationLocationNumbers" elements
             */
            java.util.List<SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNumbers> getMessageGenerationLocationNumbersList();
            
            /**
             * Gets array of all "MessageGenerationLocationNumbers" elements
             */
            SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNumbers[] getMessageGenerationLocationNumbersArray();
            
            /**
             * Gets ith "MessageGenerationLocationNumbers" element
             */
            SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNumbers getMessageGenerationLocationNumbersArray(int i);
            
            /**
             * Returns number of "MessageGenerationLocationNumbers" element
             */
            int sizeOfMessageGenerationLocationNumbersArray();
            
            /**
             * Sets array of all "MessageGenerationLocationNumbers" element
             */
            void setMessageGenerationLocationNumbersArray(SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNumbers[] messageGenerationLocationNumbersArray);
            
            /**
             * Sets ith "MessageGenerationLocationNumbers" element
             */
            void setMessageGenerationLocationNumbersArray(int i, SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNumbers messageGenerationLocationNumbers);
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "MessageGenerationLocationNumbers" element
             */
            SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNumbers insertNewMessageGenerationLocationNumbers(int i);
            
            /**
             * Appends and returns a new empty value (as xml) as the last "MessageGenerationLocationNumbers" element
             */
            SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNumbers addNewMessageGenerationLocationNumbers();
            
            /**
             * Removes the ith "MessageGenerationLocationNumbers" element
             */
            void removeMessageGenerationLocationNumbers(int i);
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                /**
                 * Creates an empty MessageFixedData whose two lists start with zero entries each.
                 * Entries can then be added through the addNew or insertNew methods.
                 */
                public static SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData newInstance() {
                  // Null options mean the loader's defaults; the schema type comes from the
                  // MessageFixedData type field.
                  return (SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.type, null );
                }
                
                /**
                 * Options form of the MessageFixedData factory; null behaves like the no-argument
                 * form.
                 */
                public static SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData newInstance(org.apache.xmlbeans.XmlOptions options) {
                  // Same loader call as the no-argument form, with the caller's options passed
                  // through.
                  return (SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.type, options );
                }
                
                /**
                 * Keeps this Factory static-only, like the others in the file.
                 */
                private Factory() { } // No instance of this class allowed
            }
            
            /**
             * A MessageGenerationLocationNumbers element.
             */
            public interface MessageGenerationLocationNumbers extends MessageLocationNumbersType
            {
                /**
                 * Type of one location-number entry. It extends MessageLocationNumbersType and
                 * adds a Value element. Value is typed as a string, so getValue returns plain
                 * text, xgetValue returns the same content as an XmlString, and any numeric
                 * meaning has to be read by the caller.
                 */
                public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                    org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(MessageGenerationLocationNumbers.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s55E300EA5B6CFC6AB90B6111C4557A0A").resolveHandle("messagegenerationlocationnumbers770eelemtype");
                
                /**
                 * Gets the "Value" element
                 */
                java.lang.String getValue();
                
                /**
                 * Gets (as xml) the "Value" element
                 */
                org.apache.xmlbeans.XmlString xgetValue();
                
                /**
                 * Sets the "Value" element
                 */
                void setValue(java.lang.String value);
                
                /**
                 * Sets (as xml) the "Value" element
                 */
                void xsetValue(org.apache.xmlbeans.XmlString value);
                
                /**
                 * A factory class with static methods for creating instances
                 * of this type.
                 */
                
                public static final class Factory
                {
                    /**
                     * Creates a standalone, empty location-number entry. Entries meant to sit
                     * inside a MessageFixedData are more directly made with
                     * addNewMessageGenerationLocationNumbers or
                     * insertNewMessageGenerationLocationNumbers on that parent.
                     */
                    public static SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNumbers newInstance() {
                      // Null options mean the loader's defaults; the schema type comes from this
                      // entry's own type field.
                      return (SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNumbers) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNumbers.type, null );
                    }
                    
                    /**
                     * Options form of the location-number factory; null behaves like the
                     * no-argument form.
                     */
                    public static SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNumbers newInstance(org.apache.xmlbeans.XmlOptions options) {
                      // Same loader call as the no-argument form, with the caller's options passed
                      // through.
                      return (SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNumbers) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNumbers.type, options );
                    }
                    
                    /**
                     * Keeps this Factory static-only.
                     */
                    private Factory() { } // No instance of this class allowed
                }
            }
            
            /**
             * A MessageGenerationLocationNames element.
             */
            public interface MessageGenerationLocationNames extends MessageLocationNamesType
            {
                /**
                 * Type of one location-name entry. It extends MessageLocationNamesType and adds
                 * the same string Value element that the number entries add. The two entry types
                 * resolve different handles, so a name entry and a number entry are distinct
                 * schema types even though their declared members match.
                 */
                public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                    org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(MessageGenerationLocationNames.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s55E300EA5B6CFC6AB90B6111C4557A0A").resolveHandle("messagegenerationlocationnames4bd0elemtype");
                
                /**
                 * Gets the "Value" element
                 */
                java.lang.String getValue();
                
                /**
                 * Gets (as xml) the "Value" element
                 */
                org.apache.xmlbeans.XmlString xgetValue();
                
                /**
                 * Sets the "Value" element
                 */
                void setValue(java.lang.String value);
                
                /**
                 * Sets (as xml) the "Value" element
                 */
                void xsetValue(org.apache.xmlbeans.XmlString value);
                
                /**
                 * A factory class with static methods for creating instances
                 * of this type.
                 */
                
                public static final class Factory
                {
                    /**
                     * Creates a standalone, empty location-name entry. For an entry placed
                     * directly in a list, use addNewMessageGenerationLocationNames or
                     * insertNewMessageGenerationLocationNames on the parent MessageFixedData.
                     */
                    public static SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNames newInstance() {
                      // Null options mean the loader's defaults; the schema type comes from this
                      // entry's own type field.
                      return (SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNames.type, null );
                    }
                    
                    /**
                     * Options form of the location-name factory; null behaves like the no-argument
                     * form.
                     */
                    public static SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNames newInstance(org.apache.xmlbeans.XmlOptions options) {
                      // Same loader call as the no-argument form, with the caller's options passed
                      // through.
                      return (SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNames.type, options );
                    }
                    
                    /**
                     * Keeps this last Factory static-only, like every Factory in the file.
                     */
                    private Factory() { } // No instance of this class allowed
                }
            }
        }
    }
}
