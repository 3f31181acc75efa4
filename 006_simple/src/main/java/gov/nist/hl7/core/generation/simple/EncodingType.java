/*
 * Binds a schema string type whose only allowed values are "ER7" and "XML" to Java through Apache
 * XMLBeans. The handle in type is resolved once and is what every Factory method hands to the
 * context type loader, so created or parsed objects carry this restricted type. The nested Enum
 * keeps one shared instance per allowed string, found either by its text or by an int code. The
 * constants ER_7 and XML are fetched from that table, so they are the same objects the table
 * returns and can be compared by identity.
 */
package gov.nist.hl7.core.generation.simple;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Callers read the value as text through the inherited XmlString methods, or as a typed constant
 * through enumValue(), whose intValue() can be switched on with INT_ER_7 and INT_XML.
 */
public interface EncodingType extends XmlString
{
    /**
     * Looked up once, when the interface is initialized, through the class loader that loaded this
     * interface; every Factory method below passes it so results are typed as this schema type.
     */
    public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(EncodingType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s55E300EA5B6CFC6AB90B6111C4557A0A").resolveHandle("encodingtype5836type");
    /**
     * Taken from Enum.table rather than built anew, so it is the very instance the table returns
     * for the text "ER7".
     */
    public static final Enum ER_7 = Enum.forString("ER7");
    public static final Enum XML = Enum.forString("XML");
    /**
     * These codes must match the ones given to the Enum instances in Enum.table (ER7 is 1, XML is
     * 2); if they drift apart, forInt and switches on intValue() disagree.
     */
    public static final int INT_ER_7 = 1;
    public static final int INT_XML = 2;
    
    /**
     * enumValue maps the current text to its shared Enum instance; set stores the given enum's
     * string as the new value.
     */
    StringEnumAbstractBase enumValue();
    void set(StringEnumAbstractBase e);
    
    public static final class Enum extends StringEnumAbstractBase
    {
        static final int INT_ER_7 = 1;
        static final int INT_XML = 2;
        /**
         * Holds one instance per allowed string; forString looks up by text and forInt by code, so
         * forInt(2) and forString("XML") give the same object.
         */
        public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(new Enum[] { new Enum("ER7", 1), new Enum("XML", 2) });
        private static final long serialVersionUID = 1L;
        
        public static Enum forString(final String s) { return (Enum)Enum.table.forString(s); }
        
        public static Enum forInt(final int i) { return (Enum)Enum.table.forInt(i); }
        
        /**
         * Private, so no instances exist besides the two in the table.
         */
        private Enum(final String s, final int i) { super(s, i); }
        
        /**
         * After deserialization, the newly read object is replaced by the table's instance with
         * the same code, which keeps identity comparison with ER_7 and XML valid.
         */
        private Object readResolve() { return forInt(this.intValue()); }
    }
    
    /**
     * Static entry points only, as the private constructor allows no instances; each overload
     * passes type to the context type loader, and a null XmlOptions means the loader's default
     * options.
     */
    public static final class Factory
    {
        /**
         * Converts an arbitrary object, such as the string "XML", to a value of this type.
         */
        public static EncodingType newValue(final Object o) { return (EncodingType)EncodingType.type.newValue(o); }
        
        public static EncodingType newInstance() { return (EncodingType)XmlBeans.getContextTypeLoader().newInstance(EncodingType.type, null); }
        
        public static EncodingType newInstance(final XmlOptions xmlOptions) { return (EncodingType)XmlBeans.getContextTypeLoader().newInstance(EncodingType.type, xmlOptions); }
        
        /**
         * Each parse overload reads XML from its source and returns it typed as EncodingType;
         * input the loader cannot read as this type raises XmlException, and the File, URL,
         * InputStream and Reader forms can also raise IOException while reading.
         */
        public static EncodingType parse(final String s) throws XmlException { return (EncodingType)XmlBeans.getContextTypeLoader().parse(s, EncodingType.type, null); }
        
        public static EncodingType parse(final String s, final XmlOptions xmlOptions) throws XmlException { return (EncodingType)XmlBeans.getContextTypeLoader().parse(s, EncodingType.type, xmlOptions); }
        
        public static EncodingType parse(final File file) throws XmlException, IOException { return (EncodingType)XmlBeans.getContextTypeLoader().parse(file, EncodingType.type, null); }
        
        public static EncodingType parse(final File file, final XmlOptions xmlOptions) throws XmlException, IOException { return (EncodingType)XmlBeans.getContextTypeLoader().parse(file, EncodingType.type, xmlOptions); }
        
        public static EncodingType parse(final URL url) throws XmlException, IOException { return (EncodingType)XmlBeans.getContextTypeLoader().parse(url, EncodingType.type, null); }
        
        public static EncodingType parse(final URL url, final XmlOptions xmlOptions) throws XmlException, IOException { return (EncodingType)XmlBeans.getContextTypeLoader().parse(url, EncodingType.type, xmlOptions); }
        
        public static EncodingType parse(final InputStream inputStream) throws XmlException, IOException { return (EncodingType)XmlBeans.getContextTypeLoader().parse(inputStream, EncodingType.type, null); }
        
        public static EncodingType parse(final InputStream inputStream, final XmlOptions xmlOptions) throws XmlException, IOException { return (EncodingType)XmlBeans.getContextTypeLoader().parse(inputStream, EncodingType.type, xmlOptions); }
        
        public static EncodingType parse(final Reader reader) throws XmlException, IOException { return (EncodingType)XmlBeans.getContextTypeLoader().parse(reader, EncodingType.type, null); }
        
        public static EncodingType parse(final Reader reader, final XmlOptions xmlOptions) throws XmlException, IOException { return (EncodingType)XmlBeans.getContextTypeLoader().parse(reader, EncodingType.type, xmlOptions); }
        
        public static EncodingType parse(final XMLStreamReader xmlStreamReader) throws XmlException { return (EncodingType)XmlBeans.getContextTypeLoader().parse(xmlStreamReader, EncodingType.type, null); }
        
        public static EncodingType parse(final XMLStreamReader xmlStreamReader, final XmlOptions xmlOptions) throws XmlException { return (EncodingType)XmlBeans.getContextTypeLoader().parse(xmlStreamReader, EncodingType.type, xmlOptions); }
        
        public static EncodingType parse(final Node node) throws XmlException { return (EncodingType)XmlBeans.getContextTypeLoader().parse(node, EncodingType.type, null); }
        
        public static EncodingType parse(final Node node, final XmlOptions xmlOptions) throws XmlException { return (EncodingType)XmlBeans.getContextTypeLoader().parse(node, EncodingType.type, xmlOptions); }
        
        public static EncodingType parse(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException { return (EncodingType)XmlBeans.getContextTypeLoader().parse(xmlInputStream, EncodingType.type, null); }
        
        public static EncodingType parse(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException { return (EncodingType)XmlBeans.getContextTypeLoader().parse(xmlInputStream, EncodingType.type, xmlOptions); }
        
        /**
         * Wraps the stream so its events are validated against this type as they are read.
         */
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException { return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, EncodingType.type, null); }
        
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException { return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, EncodingType.type, xmlOptions); }
        
        private Factory() {}
    }
}
