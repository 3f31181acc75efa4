/*
 * Binds the XML simple type behind VariantType to Java, limiting a string value to one of four
 * error codes. The type field resolves the schema type from the same compiled type system that
 * MessageSetType uses, and every Factory method passes that type to the XMLBeans loader. The
 * nested Enum class owns a lookup table mapping each code string to an int from 1 to 4, and the
 * interface constants are the instances taken from that table. Its codes are separate objects from
 * those in MessageSetType, even where the strings match.
 */
package gov.nist.hl7.core.generation;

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
 * An XML variantType, an enumerated string type.
 */
public interface VariantType extends XmlString {
    /**
     * Resolved once, when the interface is initialized. Every Factory method relies on this handle
     * naming a type that exists in the loaded type system.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(VariantType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s768B641F0214C0E1358CA1F1AF1B7786").resolveHandle("varianttype7b36type");

    /**
     * Returns the current string content as its enum object; cast it to Enum to use the constants
     * or int codes below.
     */
    StringEnumAbstractBase enumValue();

    /**
     * Replaces the string content of this value with the string held by the given enum object.
     */
    void set(StringEnumAbstractBase stringEnumAbstractBase);

    /**
     * Fetched from Enum.table by string, which forces Enum to build its table first. Note that
     * CARDINALITY_ERROR is spelled out here, while MessageSetType uses CARD_ERROR.
     */
    public static final Enum USAGE_ERROR = Enum.forString("USAGE_ERROR");
    public static final Enum CARDINALITY_ERROR = Enum.forString("CARDINALITY_ERROR");
    public static final Enum LENGTH_ERROR = Enum.forString("LENGTH_ERROR");
    public static final Enum TABLE_ERROR = Enum.forString("TABLE_ERROR");
    /**
     * Int codes for switch statements. These follow this type's own numbering, so INT_LENGTH_ERROR
     * is 3 here but 9 in MessageSetType, and an int must never be carried across the two types.
     */
    public static final int INT_USAGE_ERROR = Enum.INT_USAGE_ERROR;
    public static final int INT_CARDINALITY_ERROR = Enum.INT_CARDINALITY_ERROR;
    public static final int INT_LENGTH_ERROR = Enum.INT_LENGTH_ERROR;
    public static final int INT_TABLE_ERROR = Enum.INT_TABLE_ERROR;

    /**
     * Factory class for this type.
     */
    public static final class Factory {
        /**
         * Coerces obj to this type through the schema type's own newValue, not through the context
         * type loader.
         */
        public static VariantType newValue(Object obj) {
            return (VariantType) VariantType.type.newValue(obj);
        }

        public static VariantType newInstance() {
            // Each method below uses the current thread's context type loader with this schema
            // type; a null options argument means default options.
            return (VariantType) XmlBeans.getContextTypeLoader().newInstance(VariantType.type, null);
        }

        public static VariantType newInstance(XmlOptions options) {
            return (VariantType) XmlBeans.getContextTypeLoader().newInstance(VariantType.type, options);
        }

        /**
         * Parse overloads differ only in their input source. File, URL, InputStream and Reader
         * forms also throw IOException when reading fails.
         */
        public static VariantType parse(String xmlAsString) throws XmlException {
            return (VariantType) XmlBeans.getContextTypeLoader().parse(xmlAsString, VariantType.type, null);
        }

        public static VariantType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (VariantType) XmlBeans.getContextTypeLoader().parse(xmlAsString, VariantType.type, options);
        }

        public static VariantType parse(File file) throws XmlException, IOException {
            return (VariantType) XmlBeans.getContextTypeLoader().parse(file, VariantType.type, null);
        }

        public static VariantType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (VariantType) XmlBeans.getContextTypeLoader().parse(file, VariantType.type, options);
        }

        public static VariantType parse(URL url) throws XmlException, IOException {
            return (VariantType) XmlBeans.getContextTypeLoader().parse(url, VariantType.type, null);
        }

        public static VariantType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (VariantType) XmlBeans.getContextTypeLoader().parse(url, VariantType.type, options);
        }

        public static VariantType parse(InputStream inputStream) throws XmlException, IOException {
            return (VariantType) XmlBeans.getContextTypeLoader().parse(inputStream, VariantType.type, null);
        }

        public static VariantType parse(InputStream inputStream, XmlOptions options) throws XmlException, IOException {
            return (VariantType) XmlBeans.getContextTypeLoader().parse(inputStream, VariantType.type, options);
        }

        public static VariantType parse(Reader reader) throws XmlException, IOException {
            return (VariantType) XmlBeans.getContextTypeLoader().parse(reader, VariantType.type, null);
        }

        public static VariantType parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (VariantType) XmlBeans.getContextTypeLoader().parse(reader, VariantType.type, options);
        }

        public static VariantType parse(XMLStreamReader xmlStreamReader) throws XmlException {
            return (VariantType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, VariantType.type, null);
        }

        public static VariantType parse(XMLStreamReader xmlStreamReader, XmlOptions options) throws XmlException {
            return (VariantType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, VariantType.type, options);
        }

        public static VariantType parse(Node node) throws XmlException {
            return (VariantType) XmlBeans.getContextTypeLoader().parse(node, VariantType.type, null);
        }

        public static VariantType parse(Node node, XmlOptions options) throws XmlException {
            return (VariantType) XmlBeans.getContextTypeLoader().parse(node, VariantType.type, options);
        }

        public static VariantType parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (VariantType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, VariantType.type, null);
        }

        public static VariantType parse(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
            return (VariantType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, VariantType.type, options);
        }

        /**
         * Wraps an XMLInputStream so that the events it yields are checked against this type while
         * they are read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, VariantType.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, VariantType.type, options);
        }

        /**
         * Prevents instantiation.
         */
        private Factory() {
        }
    }

    /**
     * Holds one instance per code. The private constructor keeps the table as the only source of
     * instances.
     */
    public static final class Enum extends StringEnumAbstractBase {
        static final int INT_USAGE_ERROR = 1;
        static final int INT_CARDINALITY_ERROR = 2;
        static final int INT_LENGTH_ERROR = 3;
        static final int INT_TABLE_ERROR = 4;
        /**
         * forString("CARD_ERROR") returns null here because this table has only CARDINALITY_ERROR.
         * Likewise, forInt returns null for 0 or for any int above 4.
         */
        public static final Table table = new Table(new Enum[]{
                new Enum("USAGE_ERROR", INT_USAGE_ERROR),
                new Enum("CARDINALITY_ERROR", INT_CARDINALITY_ERROR),
                new Enum("LENGTH_ERROR", INT_LENGTH_ERROR),
                new Enum("TABLE_ERROR", INT_TABLE_ERROR),
        });
        private static final long serialVersionUID = 1L;

        /**
         * Example: forString("TABLE_ERROR") returns the instance with int 4, the same object as
         * VariantType.TABLE_ERROR.
         */
        public static Enum forString(String s) {
            return (Enum) table.forString(s);
        }

        /**
         * Example: forInt(3) returns LENGTH_ERROR here, while the same int in MessageSetType gives
         * SAMPLE_MIN.
         */
        public static Enum forInt(int i) {
            return (Enum) table.forInt(i);
        }

        private Enum(String s, int i) {
            super(s, i);
        }

        /**
         * Deserialization creates a new object; looking it up again by its int returns the shared
         * table instance, so == comparisons keep working.
         */
        private Object readResolve() {
            return forInt(intValue());
        }
    }
}
