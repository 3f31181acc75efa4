/*
 * Declares the typed XML view of a document whose root element, SequenceNumbers, holds an ordered,
 * repeatable list of FieldElement children, each carrying SegName, FieldName and SeqNum attributes
 * as untyped simple values. Each of the three nested levels has a Factory whose static methods
 * pass the work to the XmlBeans context type loader together with that level's type constant, so
 * the loader builds or parses an object of the matching schema type and the cast to the interface
 * holds. Only the document level can be parsed from input; the inner levels can only be created
 * empty.
 */
package gov.nist.hl7.validation;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML document type.
 * Localname: SequenceNumbers
 * Namespace: 
 * Java type: gov.nist.hl7.validation.SequenceNumbersDocument
 *
 * Automatically generated - do not modify.
 */
public interface SequenceNumbersDocument extends XmlObject
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds an empty document with no root element yet, so getSequenceNumbers returns null
         * until addNewSequenceNumbers or setSequenceNumbers adds one; the null options mean the
         * loader's defaults apply.
         */
        public static gov.nist.hl7.validation.SequenceNumbersDocument newInstance() {
          return (gov.nist.hl7.validation.SequenceNumbersDocument) XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.validation.SequenceNumbersDocument.type, null );
        }
        
        /**
         * Same as the no-argument form, except the caller's XmlOptions reach the loader, for
         * example to change how the new instance is set up.
         */
        public static gov.nist.hl7.validation.SequenceNumbersDocument newInstance(XmlOptions options) {
          return (gov.nist.hl7.validation.SequenceNumbersDocument) XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.validation.SequenceNumbersDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static gov.nist.hl7.validation.SequenceNumbersDocument parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the whole string as one XML document and casts the result; text that is not
          // well-formed, or cannot be loaded as this type, ends in XmlException instead of a
          // partial object.
          return (gov.nist.hl7.validation.SequenceNumbersDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, gov.nist.hl7.validation.SequenceNumbersDocument.type, null );
        }
        
        /**
         * Options variant of the string parse; the single-argument form is this call with null
         * options.
         */
        public static gov.nist.hl7.validation.SequenceNumbersDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (gov.nist.hl7.validation.SequenceNumbersDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, gov.nist.hl7.validation.SequenceNumbersDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static gov.nist.hl7.validation.SequenceNumbersDocument parse(java.io.File file) throws XmlException, java.io.IOException {
          // Reads the document from a file; besides XmlException for bad content, an IOException
          // surfaces when the file cannot be opened or read.
          return (gov.nist.hl7.validation.SequenceNumbersDocument) XmlBeans.getContextTypeLoader().parse( file, gov.nist.hl7.validation.SequenceNumbersDocument.type, null );
        }
        
        public static gov.nist.hl7.validation.SequenceNumbersDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (gov.nist.hl7.validation.SequenceNumbersDocument) XmlBeans.getContextTypeLoader().parse( file, gov.nist.hl7.validation.SequenceNumbersDocument.type, options );
        }
        
        /**
         * Loads from a URL, so opening the connection and reading from it can fail with
         * IOException before any XML is seen.
         */
        public static gov.nist.hl7.validation.SequenceNumbersDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (gov.nist.hl7.validation.SequenceNumbersDocument) XmlBeans.getContextTypeLoader().parse( u, gov.nist.hl7.validation.SequenceNumbersDocument.type, null );
        }
        
        public static gov.nist.hl7.validation.SequenceNumbersDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (gov.nist.hl7.validation.SequenceNumbersDocument) XmlBeans.getContextTypeLoader().parse( u, gov.nist.hl7.validation.SequenceNumbersDocument.type, options );
        }
        
        /**
         * Byte-stream form: the bytes are handed to the parser undecoded, so the parser, not the
         * caller, decides how they become characters.
         */
        public static gov.nist.hl7.validation.SequenceNumbersDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (gov.nist.hl7.validation.SequenceNumbersDocument) XmlBeans.getContextTypeLoader().parse( is, gov.nist.hl7.validation.SequenceNumbersDocument.type, null );
        }
        
        public static gov.nist.hl7.validation.SequenceNumbersDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (gov.nist.hl7.validation.SequenceNumbersDocument) XmlBeans.getContextTypeLoader().parse( is, gov.nist.hl7.validation.SequenceNumbersDocument.type, options );
        }
        
        /**
         * Character-stream form: the text is already decoded by the Reader, so the caller's choice
         * of charset decides how the characters are read.
         */
        public static gov.nist.hl7.validation.SequenceNumbersDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (gov.nist.hl7.validation.SequenceNumbersDocument) XmlBeans.getContextTypeLoader().parse( r, gov.nist.hl7.validation.SequenceNumbersDocument.type, null );
        }
        
        public static gov.nist.hl7.validation.SequenceNumbersDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (gov.nist.hl7.validation.SequenceNumbersDocument) XmlBeans.getContextTypeLoader().parse( r, gov.nist.hl7.validation.SequenceNumbersDocument.type, options );
        }
        
        /**
         * Builds the document from the events of a StAX reader; only XmlException is declared, so
         * by Java's rules any other failure from the reader reaches the caller wrapped in it or as
         * an unchecked exception.
         */
        public static gov.nist.hl7.validation.SequenceNumbersDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (gov.nist.hl7.validation.SequenceNumbersDocument) XmlBeans.getContextTypeLoader().parse( sr, gov.nist.hl7.validation.SequenceNumbersDocument.type, null );
        }
        
        public static gov.nist.hl7.validation.SequenceNumbersDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (gov.nist.hl7.validation.SequenceNumbersDocument) XmlBeans.getContextTypeLoader().parse( sr, gov.nist.hl7.validation.SequenceNumbersDocument.type, options );
        }
        
        /**
         * Converts an existing DOM tree, for example a Document built elsewhere, into this type;
         * no text is parsed, but failures are still reported as XmlException.
         */
        public static gov.nist.hl7.validation.SequenceNumbersDocument parse(org.w3c.dom.Node node) throws XmlException {
          return (gov.nist.hl7.validation.SequenceNumbersDocument) XmlBeans.getContextTypeLoader().parse( node, gov.nist.hl7.validation.SequenceNumbersDocument.type, null );
        }
        
        public static gov.nist.hl7.validation.SequenceNumbersDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (gov.nist.hl7.validation.SequenceNumbersDocument) XmlBeans.getContextTypeLoader().parse( node, gov.nist.hl7.validation.SequenceNumbersDocument.type, options );
        }
        
        /**
         * Reads from the XmlBeans stream API in org.apache.xmlbeans.xml.stream rather than StAX,
         * which is why that package's XMLStreamException is declared alongside XmlException.
         */
        public static gov.nist.hl7.validation.SequenceNumbersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (gov.nist.hl7.validation.SequenceNumbersDocument) XmlBeans.getContextTypeLoader().parse( xis, gov.nist.hl7.validation.SequenceNumbersDocument.type, null );
        }
        
        public static gov.nist.hl7.validation.SequenceNumbersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (gov.nist.hl7.validation.SequenceNumbersDocument) XmlBeans.getContextTypeLoader().parse( xis, gov.nist.hl7.validation.SequenceNumbersDocument.type, options );
        }
        
        /**
         * Returns a stream instead of a document: it wraps xis and validates its events against
         * this document type while they are read, so callers consume it like any XMLInputStream
         * and no SequenceNumbersDocument is built.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, gov.nist.hl7.validation.SequenceNumbersDocument.type, null );
        }
        
        /**
         * Validating-stream variant with options, for example an error listener set on the
         * XmlOptions to collect validation messages.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, gov.nist.hl7.validation.SequenceNumbersDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets the "SequenceNumbers" element
     */
    gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers getSequenceNumbers();
    
    /**
     * Sets the "SequenceNumbers" element
     */
    void setSequenceNumbers(gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers sequenceNumbers);
    
    /**
     * Appends and returns a new empty "SequenceNumbers" element
     */
    gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers addNewSequenceNumbers();
    
    /**
     * An XML SequenceNumbers(@).
     *
     * This is a complex type.
     */
    public interface SequenceNumbers extends XmlObject
    {
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a SequenceNumbers element value that belongs to no document; it gets into
             * one through setSequenceNumbers, which calls set on the element the document holds,
             * so that stored element takes its content.
             */
            public static gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers newInstance() {
              return (gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers) XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.type, null );
            }
            
            /**
             * Options variant of the detached SequenceNumbers constructor above.
             */
            public static gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers newInstance(XmlOptions options) {
              return (gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers) XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.type, options );
            }
            
            private Factory() { } // No instance of this class allowed
        }
        
        /**
         * Gets array of all "FieldElement" elements
         */
        java.util.List<gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement> getFieldElementList();
        
        /**
         * Gets array of all "FieldElement" elements
         */
        gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement[] getFieldElementArray();
        
        /**
         * Gets ith "FieldElement" element
         */
        gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement getFieldElementArray(int i);
        
        /**
         * Returns number of "FieldElement" element
         */
        int sizeOfFieldElementArray();
        
        /**
         * Sets array of all "FieldElement" element
         */
        void setFieldElementArray(gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement[] fieldElementArray);
        
        /**
         * Sets ith "FieldElement" element
         */
        void setFieldElementArray(int i, gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement fieldElement);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "FieldElement" element
         */
        gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement insertNewFieldElement(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "FieldElement" element
         */
        gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement addNewFieldElement();
        
        /**
         * Removes the ith "FieldElement" element
         */
        void removeFieldElement(int i);
        
        /**
         * An XML FieldElement(Attributes: SegName, FieldName, SeqNum).
         *
         * This is a complex type.
         */
        public interface FieldElement extends XmlObject
        {
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                /**
                 * Creates a detached FieldElement with no attributes; it enters a list only
                 * through setFieldElementArray or the list view's add, both of which call set on a
                 * slot the parent owns, so the parent keeps its own node rather than this object.
                 */
                public static gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement newInstance() {
                  return (gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement) XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement.type, null );
                }
                
                /**
                 * Options variant of the detached FieldElement constructor above.
                 */
                public static gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement newInstance(XmlOptions options) {
                  return (gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement) XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.validation.SequenceNumbersDocument.SequenceNumbers.FieldElement.type, options );
                }
                
                private Factory() { } // No instance of this class allowed
            }
            
            /**
             * Gets the "SegName" attribute
             */
            org.apache.xmlbeans.XmlAnySimpleType getSegName();
            
            /**
             * Sets the "SegName" attribute
             */
            void setSegName(org.apache.xmlbeans.XmlAnySimpleType segName);
            
            /**
             * Appends and returns a new empty value (as xml) as the "SegName" attribute
             */
            org.apache.xmlbeans.XmlAnySimpleType addNewSegName();
            
            /**
             * Gets the "FieldName" attribute
             */
            org.apache.xmlbeans.XmlAnySimpleType getFieldName();
            
            /**
             * Sets the "FieldName" attribute
             */
            void setFieldName(org.apache.xmlbeans.XmlAnySimpleType fieldName);
            
            /**
             * Appends and returns a new empty value (as xml) as the "FieldName" attribute
             */
            org.apache.xmlbeans.XmlAnySimpleType addNewFieldName();
            
            /**
             * Gets the "SeqNum" attribute
             */
            org.apache.xmlbeans.XmlAnySimpleType getSeqNum();
            
            /**
             * Sets the "SeqNum" attribute
             */
            void setSeqNum(org.apache.xmlbeans.XmlAnySimpleType seqNum);
            
            /**
             * Appends and returns a new empty value (as xml) as the "SeqNum" attribute
             */
            org.apache.xmlbeans.XmlAnySimpleType addNewSeqNum();
            
            /**
             * Interface fields are implicitly static and final, so this lookup runs once, when
             * FieldElement is initialized; if the type system cannot be found through that class
             * loader or the handle does not resolve, initialization fails and every use of
             * FieldElement fails with it.
             */
            org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(FieldElement.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE16AF1C4D16BED53C2CA18D5E8B9D672").resolveHandle("fieldelement0e43elemtype");
            
        }
        
        /**
         * Looks up the same type system name as the other two levels, so all three types come from
         * one compiled schema; SequenceNumbers.Factory passes this constant to newInstance.
         */
        org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(SequenceNumbers.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE16AF1C4D16BED53C2CA18D5E8B9D672").resolveHandle("sequencenumbers61f5elemtype");
        
    }
    
    /**
     * Type of the document as a whole, separate from the root element's own type in
     * SequenceNumbers; every parse overload and both validating streams use it, so the loader
     * treats their input as a complete document.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(SequenceNumbersDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE16AF1C4D16BED53C2CA18D5E8B9D672").resolveHandle("sequencenumbers3190doctype");
    
}
