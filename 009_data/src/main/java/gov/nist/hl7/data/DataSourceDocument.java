package gov.nist.hl7.data;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Document-level type whose single root child is the "dataSource" element. Instances come from the
 * Factory below; the interface itself has no implementation to construct directly.
 */
public interface DataSourceDocument extends XmlObject
{
    /**
     * Resolved once when the interface is first loaded, through this interface's own class loader.
     * If the named type-system resource cannot be found there, class initialization fails and
     * every later use of DataSourceDocument fails with it. The resource name must stay identical
     * across all nested types in this file, because they all resolve their handles from the same
     * type system.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DataSourceDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s01D5B19B4C2BDBCF01E0968C61A70BCF").resolveHandle("datasourcebdbedoctype");
    
    /**
     * Gets the "dataSource" element
     */
    gov.nist.hl7.data.DataSourceDocument.DataSource getDataSource();
    
    /**
     * Sets the "dataSource" element
     */
    void setDataSource(gov.nist.hl7.data.DataSourceDocument.DataSource dataSource);
    
    /**
     * Appends and returns a new empty "dataSource" element
     */
    gov.nist.hl7.data.DataSourceDocument.DataSource addNewDataSource();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty document of this type with default options. The root "dataSource"
         * element does not exist yet; call addNewDataSource before filling in children.
         */
        public static gov.nist.hl7.data.DataSourceDocument newInstance() {
          // The context type loader follows the thread's context class loader, so the cast holds
          // only when that loader sees the same type system as the class loader used for the type
          // field.
          return (gov.nist.hl7.data.DataSourceDocument) XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.type, null ); }
        
        /**
         * Same as the no-argument form, but the caller's options apply to the new instance; null
         * behaves like the no-argument form.
         */
        public static gov.nist.hl7.data.DataSourceDocument newInstance(XmlOptions options) {
          return (gov.nist.hl7.data.DataSourceDocument) XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.type, options ); }
        
        /**
         * Parsing against this document type means the root element must be "dataSource". A
         * different root, or text that is not well-formed XML, ends in an XmlException rather than
         * a wrongly typed result.
         */
        public static gov.nist.hl7.data.DataSourceDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (gov.nist.hl7.data.DataSourceDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, gov.nist.hl7.data.DataSourceDocument.type, null ); }
        
        /**
         * Options such as validation or entity handling apply only to this parse; passing null is
         * the same as the one-argument overload.
         */
        public static gov.nist.hl7.data.DataSourceDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (gov.nist.hl7.data.DataSourceDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, gov.nist.hl7.data.DataSourceDocument.type, options ); }
        
        /**
         * Reads the whole file into memory as an XML store. IOException covers a missing or
         * unreadable file; XmlException covers malformed content or a wrong root element.
         */
        public static gov.nist.hl7.data.DataSourceDocument parse(File file) throws XmlException, IOException {
          return (gov.nist.hl7.data.DataSourceDocument) XmlBeans.getContextTypeLoader().parse( file, gov.nist.hl7.data.DataSourceDocument.type, null ); }
        
        public static gov.nist.hl7.data.DataSourceDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (gov.nist.hl7.data.DataSourceDocument) XmlBeans.getContextTypeLoader().parse( file, gov.nist.hl7.data.DataSourceDocument.type, options ); }
        
        /**
         * Opens and reads the URL target before parsing, so network or file access errors surface
         * as IOException.
         */
        public static gov.nist.hl7.data.DataSourceDocument parse(URL u) throws XmlException, IOException {
          return (gov.nist.hl7.data.DataSourceDocument) XmlBeans.getContextTypeLoader().parse( u, gov.nist.hl7.data.DataSourceDocument.type, null ); }
        
        public static gov.nist.hl7.data.DataSourceDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (gov.nist.hl7.data.DataSourceDocument) XmlBeans.getContextTypeLoader().parse( u, gov.nist.hl7.data.DataSourceDocument.type, options ); }
        
        /**
         * The stream is read until the document ends. The caller keeps ownership of the stream;
         * nothing here shows it being closed.
         */
        public static gov.nist.hl7.data.DataSourceDocument parse(InputStream is) throws XmlException, IOException {
          return (gov.nist.hl7.data.DataSourceDocument) XmlBeans.getContextTypeLoader().parse( is, gov.nist.hl7.data.DataSourceDocument.type, null ); }
        
        public static gov.nist.hl7.data.DataSourceDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (gov.nist.hl7.data.DataSourceDocument) XmlBeans.getContextTypeLoader().parse( is, gov.nist.hl7.data.DataSourceDocument.type, options ); }
        
        /**
         * Character input, so any encoding declared in the XML prolog has no effect on decoding;
         * the Reader's own decoding is used.
         */
        public static gov.nist.hl7.data.DataSourceDocument parse(Reader r) throws XmlException, IOException {
          return (gov.nist.hl7.data.DataSourceDocument) XmlBeans.getContextTypeLoader().parse( r, gov.nist.hl7.data.DataSourceDocument.type, null ); }
        
        public static gov.nist.hl7.data.DataSourceDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (gov.nist.hl7.data.DataSourceDocument) XmlBeans.getContextTypeLoader().parse( r, gov.nist.hl7.data.DataSourceDocument.type, options ); }
        
        /**
         * Consumes events from the caller's StAX reader starting at its current position; the
         * reader should be positioned at or before the "dataSource" start element.
         */
        public static gov.nist.hl7.data.DataSourceDocument parse(XMLStreamReader sr) throws XmlException {
          return (gov.nist.hl7.data.DataSourceDocument) XmlBeans.getContextTypeLoader().parse( sr, gov.nist.hl7.data.DataSourceDocument.type, null ); }
        
        public static gov.nist.hl7.data.DataSourceDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (gov.nist.hl7.data.DataSourceDocument) XmlBeans.getContextTypeLoader().parse( sr, gov.nist.hl7.data.DataSourceDocument.type, options ); }
        
        /**
         * Builds an XmlBeans store from an existing DOM node. The DOM tree is left in place and
         * the result does not track later changes to it.
         */
        public static gov.nist.hl7.data.DataSourceDocument parse(Node node) throws XmlException {
          return (gov.nist.hl7.data.DataSourceDocument) XmlBeans.getContextTypeLoader().parse( node, gov.nist.hl7.data.DataSourceDocument.type, null ); }
        
        public static gov.nist.hl7.data.DataSourceDocument parse(Node node, XmlOptions options) throws XmlException {
          return (gov.nist.hl7.data.DataSourceDocument) XmlBeans.getContextTypeLoader().parse( node, gov.nist.hl7.data.DataSourceDocument.type, options ); }
        
        /**
         * Uses the older XMLInputStream API from XmlBeans, which is why XMLStreamException appears
         * alongside XmlException.
         */
        public static gov.nist.hl7.data.DataSourceDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (gov.nist.hl7.data.DataSourceDocument) XmlBeans.getContextTypeLoader().parse( xis, gov.nist.hl7.data.DataSourceDocument.type, null ); }
        
        public static gov.nist.hl7.data.DataSourceDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (gov.nist.hl7.data.DataSourceDocument) XmlBeans.getContextTypeLoader().parse( xis, gov.nist.hl7.data.DataSourceDocument.type, options ); }
        
        /**
         * Wraps the stream so that events are checked against this document type while they are
         * read, instead of parsing into an object first.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, gov.nist.hl7.data.DataSourceDocument.type, null ); }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, gov.nist.hl7.data.DataSourceDocument.type, options ); }
        
        /**
         * Private constructor; the Factory holds only static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * An XML dataSource(@gov.nist.hl7.data).
     *
     * This is a complex type.
     */
    public interface DataSource extends XmlObject
    {
        /**
         * Resolved from the same type system resource as the document type. A missing or renamed
         * handle leaves this field unresolved, and the cast or later use of DataSource then fails.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DataSource.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s01D5B19B4C2BDBCF01E0968C61A70BCF").resolveHandle("datasource084delemtype");
        
        /**
         * Gets the "tables" element
         */
        gov.nist.hl7.data.DataSourceDocument.DataSource.Tables getTables();
        
        /**
         * Sets the "tables" element
         */
        void setTables(gov.nist.hl7.data.DataSourceDocument.DataSource.Tables tables);
        
        /**
         * Appends and returns a new empty "tables" element
         */
        gov.nist.hl7.data.DataSourceDocument.DataSource.Tables addNewTables();
        
        /**
         * Gets the "primitives" element
         */
        gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives getPrimitives();
        
        /**
         * Sets the "primitives" element
         */
        void setPrimitives(gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives primitives);
        
        /**
         * Appends and returns a new empty "primitives" element
         */
        gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives addNewPrimitives();
        
        /**
         * Gets the "name" attribute
         */
        org.apache.xmlbeans.XmlAnySimpleType getName();
        
        /**
         * Sets the "name" attribute
         */
        void setName(org.apache.xmlbeans.XmlAnySimpleType name);
        
        /**
         * Appends and returns a new empty "name" attribute
         */
        org.apache.xmlbeans.XmlAnySimpleType addNewName();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a detached DataSource that belongs to no document. Attach it with
             * setDataSource, which places it inside a document.
             */
            public static gov.nist.hl7.data.DataSourceDocument.DataSource newInstance() {
              return (gov.nist.hl7.data.DataSourceDocument.DataSource) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.DataSource.type, null ); }
            
            public static gov.nist.hl7.data.DataSourceDocument.DataSource newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (gov.nist.hl7.data.DataSourceDocument.DataSource) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.DataSource.type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
        
        /**
         * An XML Primitives(@gov.nist.hl7.data).
         *
         * This is a complex type.
         */
        public interface Primitives extends XmlObject
        {
            /**
             * Resolved the same way as the outer types. It depends on the same type system
             * resource being visible to this interface's class loader.
             */
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Primitives.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s01D5B19B4C2BDBCF01E0968C61A70BCF").resolveHandle("primitives4765elemtype");
            
            /**
             * Gets a List of "profileElement" elements
             */
            List<gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement> getProfileElementList();
            
            /**
             * Gets array of all "profileElement" elements
             */
            gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement[] getProfileElementArray();
            
            /**
             * Gets ith "profileElement" element
             */
            gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement getProfileElementArray(int i);
            
            /**
             * Returns number of "profileElement" element
             */
            int sizeOfProfileElementArray();
            
            /**
             * Sets array of all "profileElement" element
             */
            void setProfileElementArray(gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement[] profileElementArray);
            
            /**
             * Sets ith "profileElement" element
             */
            void setProfileElementArray(int i, gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement profileElement);
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "profileElement" element
             */
            gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement insertNewProfileElement(int i);
            
            /**
             * Appends and returns a new empty value (as xml) as the last "profileElement" element
             */
            gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement addNewProfileElement();
            
            /**
             * Removes the ith "profileElement" element
             */
            void removeProfileElement(int i);
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                public static gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives newInstance() {
                  return (gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.type, null ); }
                
                public static gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives newInstance(org.apache.xmlbeans.XmlOptions options) {
                  return (gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.type, options ); }
                
                private Factory() { } // No instance of this class allowed
            }
            
            /**
             * An XML ProfileElement(@gov.nist.hl7.data).
             *
             * This is a complex type.
             */
            public interface ProfileElement extends XmlObject
            {
                /**
                 * Handle for this ProfileElement under Primitives. It is a different schema type
                 * from Tables.Table.ProfileElement, even though both interfaces share the simple
                 * name ProfileElement.
                 */
                public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                    org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ProfileElement.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s01D5B19B4C2BDBCF01E0968C61A70BCF").resolveHandle("profileelemente8c6elemtype");
                
                /**
                 * Gets a List of "element" elements
                 */
                List<gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement.Element> getElementList();
                
                /**
                 * Gets array of all "element" elements
                 */
                gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement.Element[] getElementArray();
                
                /**
                 * Gets ith "element" element
                 */
                gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement.Element getElementArray(int i);
                
                /**
                 * Returns number of "element" element
                 */
                int sizeOfElementArray();
                
                /**
                 * Sets array of all "element" element
                 */
                void setElementArray(gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement.Element[] elementArray);
                
                /**
                 * Sets ith "element" element
                 */
                void setElementArray(int i, gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement.Element element);
                
                /**
                 * Inserts and returns a new empty value (as xml) as the ith "element" element
                 */
                gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement.Element insertNewElement(int i);
                
                /**
                 * Appends and returns a new empty value (as xml) as the last "element" element
                 */
                gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement.Element addNewElement();
                
                /**
                 * Removes the ith "element" element
                 */
                void removeElement(int i);
                
                /**
                 * Gets the "segment" element
                 */
                org.apache.xmlbeans.XmlAnySimpleType getSegment();
                
                /**
                 * Sets the "segment" element
                 */
                void setSegment(org.apache.xmlbeans.XmlAnySimpleType segment);
                
                /**
                 * Appends and returns a new empty "segment" element
                 */
                org.apache.xmlbeans.XmlAnySimpleType addNewSegment();
                
                /**
                 * Gets the "field" element
                 */
                org.apache.xmlbeans.XmlAnySimpleType getField();
                
                /**
                 * Sets the "field" element
                 */
                void setField(org.apache.xmlbeans.XmlAnySimpleType field);
                
                /**
                 * Appends and returns a new empty "field" element
                 */
                org.apache.xmlbeans.XmlAnySimpleType addNewField();
                
                /**
                 * Gets the "component" element
                 */
                org.apache.xmlbeans.XmlAnySimpleType getComponent();
                
                /**
                 * Sets the "component" element
                 */
                void setComponent(org.apache.xmlbeans.XmlAnySimpleType component);
                
                /**
                 * Appends and returns a new empty "component" element
                 */
                org.apache.xmlbeans.XmlAnySimpleType addNewComponent();
                
                /**
                 * Gets the "subcomponent" element
                 */
                org.apache.xmlbeans.XmlAnySimpleType getSubcomponent();
                
                /**
                 * Sets the "subcomponent" element
                 */
                void setSubcomponent(org.apache.xmlbeans.XmlAnySimpleType subcomponent);
                
                /**
                 * Appends and returns a new empty "subcomponent" element
                 */
                org.apache.xmlbeans.XmlAnySimpleType addNewSubcomponent();
                
                /**
                 * A factory class with static methods for creating instances
                 * of this type.
                 */
                
                public static final class Factory
                {
                    public static gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement newInstance() {
                      return (gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement.type, null ); }
                    
                    public static gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement newInstance(org.apache.xmlbeans.XmlOptions options) {
                      return (gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement.type, options ); }
                    
                    private Factory() { } // No instance of this class allowed
                }
                
                /**
                 * An XML Element(@gov.nist.hl7.data).
                 *
                 * This is a complex type.
                 */
                public interface Element extends XmlObject
                {
                    /**
                     * Resolved under a different handle than the Element types nested in Tables.
                     * Importing more than one of these Element interfaces by simple name in the
                     * same file will collide, so use qualified names.
                     */
                    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Element.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s01D5B19B4C2BDBCF01E0968C61A70BCF").resolveHandle("element441eelemtype");
                    
                    /**
                     * Gets the "value" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType getValue();
                    
                    /**
                     * Sets the "value" element
                     */
                    void setValue(org.apache.xmlbeans.XmlAnySimpleType value);
                    
                    /**
                     * Appends and returns a new empty "value" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType addNewValue();
                    
                    /**
                     * Gets the "category" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType getCategory();
                    
                    /**
                     * Sets the "category" element
                     */
                    void setCategory(org.apache.xmlbeans.XmlAnySimpleType category);
                    
                    /**
                     * Appends and returns a new empty "category" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType addNewCategory();
                    
                    /**
                     * Gets the "version" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType getVersion();
                    
                    /**
                     * Sets the "version" element
                     */
                    void setVersion(org.apache.xmlbeans.XmlAnySimpleType version);
                    
                    /**
                     * Appends and returns a new empty "version" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType addNewVersion();
                    
                    /**
                     * Gets the "tag" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType getTag();
                    
                    /**
                     * True if has "tag" element
                     */
                    boolean isSetTag();
                    
                    /**
                     * Sets the "tag" element
                     */
                    void setTag(org.apache.xmlbeans.XmlAnySimpleType tag);
                    
                    /**
                     * Appends and returns a new empty "tag" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType addNewTag();
                    
                    /**
                     * Unsets the "tag" element
                     */
                    void unsetTag();
                    
                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    
                    public static final class Factory
                    {
                        public static gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement.Element newInstance() {
                          return (gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement.Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement.Element.type, null ); }
                        
                        public static gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement.Element newInstance(org.apache.xmlbeans.XmlOptions options) {
                          return (gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement.Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.DataSource.Primitives.ProfileElement.Element.type, options ); }
                        
                        private Factory() { } // No instance of this class allowed
                    }
                }
            }
        }
        
        /**
         * An XML Tables(@gov.nist.hl7.data).
         *
         * This is a complex type.
         */
        public interface Tables extends XmlObject
        {
            /**
             * Resolved from the same type system resource as the other types in this file. The
             * handle must match the "tables" element type.
             */
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Tables.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s01D5B19B4C2BDBCF01E0968C61A70BCF").resolveHandle("tables941eelemtype");
            
            /**
             * Gets a List of "table" elements
             */
            List<gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table> getTableList();
            
            /**
             * Gets array of all "table" elements
             */
            gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table[] getTableArray();
            
            /**
             * Gets ith "table" element
             */
            gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table getTableArray(int i);
            
            /**
             * Returns number of "table" element
             */
            int sizeOfTableArray();
            
            /**
             * Sets array of all "table" element
             */
            void setTableArray(gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table[] tableArray);
            
            /**
             * Sets ith "table" element
             */
            void setTableArray(int i, gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table table);
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "table" element
             */
            gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table insertNewTable(int i);
            
            /**
             * Appends and returns a new empty value (as xml) as the last "table" element
             */
            gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table addNewTable();
            
            /**
             * Removes the ith "table" element
             */
            void removeTable(int i);
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                public static gov.nist.hl7.data.DataSourceDocument.DataSource.Tables newInstance() {
                  return (gov.nist.hl7.data.DataSourceDocument.DataSource.Tables) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.type, null ); }
                
                public static gov.nist.hl7.data.DataSourceDocument.DataSource.Tables newInstance(org.apache.xmlbeans.XmlOptions options) {
                  return (gov.nist.hl7.data.DataSourceDocument.DataSource.Tables) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.type, options ); }
                
                private Factory() { } // No instance of this class allowed
            }
            
            /**
             * An XML Table(@gov.nist.hl7.data).
             *
             * This is a complex type.
             */
            public interface Table extends XmlObject
            {
                /**
                 * Handle for Table. Its nested Element and ProfileElement types are separate from
                 * the ones under Primitives.
                 */
                public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                    org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Table.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s01D5B19B4C2BDBCF01E0968C61A70BCF").resolveHandle("table7db4elemtype");
                
                /**
                 * Gets a List of "element" elements
                 */
                List<gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.Element> getElementList();
                
                /**
                 * Gets array of all "element" elements
                 */
                gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.Element[] getElementArray();
                
                /**
                 * Gets ith "element" element
                 */
                gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.Element getElementArray(int i);
                
                /**
                 * Returns number of "element" element
                 */
                int sizeOfElementArray();
                
                /**
                 * Sets array of all "element" element
                 */
                void setElementArray(gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.Element[] elementArray);
                
                /**
                 * Sets ith "element" element
                 */
                void setElementArray(int i, gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.Element element);
                
                /**
                 * Inserts and returns a new empty value (as xml) as the ith "element" element
                 */
                gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.Element insertNewElement(int i);
                
                /**
                 * Appends and returns a new empty value (as xml) as the last "element" element
                 */
                gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.Element addNewElement();
                
                /**
                 * Removes the ith "element" element
                 */
                void removeElement(int i);
                
                /**
                 * Gets a List of "profileElement" elements
                 */
                List<gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement> getProfileElementList();
                
                /**
                 * Gets array of all "profileElement" elements
                 */
                gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement[] getProfileElementArray();
                
                /**
                 * Gets ith "profileElement" element
                 */
                gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement getProfileElementArray(int i);
                
                /**
                 * Returns number of "profileElement" element
                 */
                int sizeOfProfileElementArray();
                
                /**
                 * Sets array of all "profileElement" element
                 */
                void setProfileElementArray(gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement[] profileElementArray);
                
                /**
                 * Sets ith "profileElement" element
                 */
                void setProfileElementArray(int i, gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement profileElement);
                
                /**
                 * Inserts and returns a new empty value (as xml) as the ith "profileElement" element
                 */
                gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement insertNewProfileElement(int i);
                
                /**
                 * Appends and returns a new empty value (as xml) as the last "profileElement" element
                 */
                gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement addNewProfileElement();
                
                /**
                 * Removes the ith "profileElement" element
                 */
                void removeProfileElement(int i);
                
                /**
                 * Gets the "id" element
                 */
                org.apache.xmlbeans.XmlAnySimpleType getId();
                
                /**
                 * Sets the "id" element
                 */
                void setId(org.apache.xmlbeans.XmlAnySimpleType id);
                
                /**
                 * Appends and returns a new empty "id" element
                 */
                org.apache.xmlbeans.XmlAnySimpleType addNewId();
                
                /**
                 * Gets the "name" element
                 */
                org.apache.xmlbeans.XmlAnySimpleType getName();
                
                /**
                 * True if has "name" element
                 */
                boolean isSetName();
                
                /**
                 * Sets the "name" element
                 */
                void setName(org.apache.xmlbeans.XmlAnySimpleType name);
                
                /**
                 * Appends and returns a new empty "name" element
                 */
                org.apache.xmlbeans.XmlAnySimpleType addNewName();
                
                /**
                 * Unsets the "name" element
                 */
                void unsetName();
                
                /**
                 * Gets the "type" element
                 */
                org.apache.xmlbeans.XmlAnySimpleType getType();
                
                /**
                 * Sets the "type" element
                 */
                void setType(org.apache.xmlbeans.XmlAnySimpleType type);
                
                /**
                 * Appends and returns a new empty "type" element
                 */
                org.apache.xmlbeans.XmlAnySimpleType addNewType();
                
                /**
                 * Gets the "version" element
                 */
                org.apache.xmlbeans.XmlAnySimpleType getVersion();
                
                /**
                 * Sets the "version" element
                 */
                void setVersion(org.apache.xmlbeans.XmlAnySimpleType version);
                
                /**
                 * Appends and returns a new empty "version" element
                 */
                org.apache.xmlbeans.XmlAnySimpleType addNewVersion();
                
                /**
                 * A factory class with static methods for creating instances
                 * of this type.
                 */
                
                public static final class Factory
                {
                    public static gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table newInstance() {
                      return (gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.type, null ); }
                    
                    public static gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table newInstance(org.apache.xmlbeans.XmlOptions options) {
                      return (gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.type, options ); }
                    
                    private Factory() { } // No instance of this class allowed
                }
                
                /**
                 * An XML Element(@gov.nist.hl7.data).
                 *
                 * This is a complex type.
                 */
                public interface Element extends XmlObject
                {
                    /**
                     * Handle for the plain table entry. Unlike the Primitives Element, it carries
                     * a description and has neither version nor tag.
                     */
                    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Element.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s01D5B19B4C2BDBCF01E0968C61A70BCF").resolveHandle("element935celemtype");
                    
                    /**
                     * Gets the "value" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType getValue();
                    
                    /**
                     * Sets the "value" element
                     */
                    void setValue(org.apache.xmlbeans.XmlAnySimpleType value);
                    
                    /**
                     * Appends and returns a new empty "value" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType addNewValue();
                    
                    /**
                     * Gets the "description" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType getDescription();
                    
                    /**
                     * Sets the "description" element
                     */
                    void setDescription(org.apache.xmlbeans.XmlAnySimpleType description);
                    
                    /**
                     * Appends and returns a new empty "description" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType addNewDescription();
                    
                    /**
                     * Gets the "category" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType getCategory();
                    
                    /**
                     * Sets the "category" element
                     */
                    void setCategory(org.apache.xmlbeans.XmlAnySimpleType category);
                    
                    /**
                     * Appends and returns a new empty "category" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType addNewCategory();
                    
                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    
                    public static final class Factory
                    {
                        public static gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.Element newInstance() {
                          return (gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.Element.type, null ); }
                        
                        public static gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.Element newInstance(org.apache.xmlbeans.XmlOptions options) {
                          return (gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.Element.type, options ); }
                        
                        private Factory() { } // No instance of this class allowed
                    }
                }
                
                /**
                 * An XML ProfileElement(@gov.nist.hl7.data).
                 *
                 * This is a complex type.
                 */
                public interface ProfileElement extends XmlObject
                {
                    /**
                     * Handle for the profile element inside a table. It holds exactly one
                     * "element" child, whereas the Primitives variant holds a list.
                     */
                    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ProfileElement.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s01D5B19B4C2BDBCF01E0968C61A70BCF").resolveHandle("profileelement8695elemtype");
                    
                    /**
                     * Gets the "element" element
                     */
                    gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement.Element getElement();
                    
                    /**
                     * Sets the "element" element
                     */
                    void setElement(gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement.Element element);
                    
                    /**
                     * Appends and returns a new empty "element" element
                     */
                    gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement.Element addNewElement();
                    
                    /**
                     * Gets the "segment" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType getSegment();
                    
                    /**
                     * Sets the "segment" element
                     */
                    void setSegment(org.apache.xmlbeans.XmlAnySimpleType segment);
                    
                    /**
                     * Appends and returns a new empty "segment" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType addNewSegment();
                    
                    /**
                     * Gets the "field" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType getField();
                    
                    /**
                     * Sets the "field" element
                     */
                    void setField(org.apache.xmlbeans.XmlAnySimpleType field);
                    
                    /**
                     * Appends and returns a new empty "field" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType addNewField();
                    
                    /**
                     * Gets the "component" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType getComponent();
                    
                    /**
                     * Sets the "component" element
                     */
                    void setComponent(org.apache.xmlbeans.XmlAnySimpleType component);
                    
                    /**
                     * Appends and returns a new empty "component" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType addNewComponent();
                    
                    /**
                     * Gets the "subcomponent" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType getSubcomponent();
                    
                    /**
                     * Sets the "subcomponent" element
                     */
                    void setSubcomponent(org.apache.xmlbeans.XmlAnySimpleType subcomponent);
                    
                    /**
                     * Appends and returns a new empty "subcomponent" element
                     */
                    org.apache.xmlbeans.XmlAnySimpleType addNewSubcomponent();
                    
                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    
                    public static final class Factory
                    {
                        public static gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement newInstance() {
                          return (gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement.type, null ); }
                        
                        public static gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement newInstance(org.apache.xmlbeans.XmlOptions options) {
                          return (gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement.type, options ); }
                        
                        private Factory() { } // No instance of this class allowed
                    }
                    
                    /**
                     * An XML Element(@gov.nist.hl7.data).
                     *
                     * This is a complex type.
                     */
                    public interface Element extends XmlObject
                    {
                        /**
                         * Handle for the Element nested in a table's ProfileElement. It combines
                         * description, the optional tag, and category, but has no version.
                         */
                        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Element.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s01D5B19B4C2BDBCF01E0968C61A70BCF").resolveHandle("element75edelemtype");
                        
                        /**
                         * Gets the "value" element
                         */
                        org.apache.xmlbeans.XmlAnySimpleType getValue();
                        
                        /**
                         * Sets the "value" element
                         */
                        void setValue(org.apache.xmlbeans.XmlAnySimpleType value);
                        
                        /**
                         * Appends and returns a new empty "value" element
                         */
                        org.apache.xmlbeans.XmlAnySimpleType addNewValue();
                        
                        /**
                         * Gets the "description" element
                         */
                        org.apache.xmlbeans.XmlAnySimpleType getDescription();
                        
                        /**
                         * Sets the "description" element
                         */
                        void setDescription(org.apache.xmlbeans.XmlAnySimpleType description);
                        
                        /**
                         * Appends and returns a new empty "description" element
                         */
                        org.apache.xmlbeans.XmlAnySimpleType addNewDescription();
                        
                        /**
                         * Gets the "category" element
                         */
                        org.apache.xmlbeans.XmlAnySimpleType getCategory();
                        
                        /**
                         * Sets the "category" element
                         */
                        void setCategory(org.apache.xmlbeans.XmlAnySimpleType category);
                        
                        /**
                         * Appends and returns a new empty "category" element
                         */
                        org.apache.xmlbeans.XmlAnySimpleType addNewCategory();
                        
                        /**
                         * Gets the "tag" element
                         */
                        org.apache.xmlbeans.XmlAnySimpleType getTag();
                        
                        /**
                         * True if has "tag" element
                         */
                        boolean isSetTag();
                        
                        /**
                         * Sets the "tag" element
                         */
                        void setTag(org.apache.xmlbeans.XmlAnySimpleType tag);
                        
                        /**
                         * Appends and returns a new empty "tag" element
                         */
                        org.apache.xmlbeans.XmlAnySimpleType addNewTag();
                        
                        /**
                         * Unsets the "tag" element
                         */
                        void unsetTag();
                        
                        /**
                         * A factory class with static methods for creating instances
                         * of this type.
                         */
                        
                        public static final class Factory
                        {
                            public static gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement.Element newInstance() {
                              return (gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement.Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement.Element.type, null ); }
                            
                            public static gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement.Element newInstance(org.apache.xmlbeans.XmlOptions options) {
                              return (gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement.Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( gov.nist.hl7.data.DataSourceDocument.DataSource.Tables.Table.ProfileElement.Element.type, options ); }
                            
                            private Factory() { } // No instance of this class allowed
                        }
                    }
                }
            }
        }
    }
}
