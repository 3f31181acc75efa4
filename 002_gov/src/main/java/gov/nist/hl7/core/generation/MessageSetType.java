/*
 * Binds the XML simple type behind MessageSetType to Java, limiting a string value to one of ten
 * fixed codes. The type field resolves the schema type from a compiled type system through this
 * interface's class loader, and every Factory method passes that same type to the XMLBeans loader
 * so that created or parsed values are typed as this enumeration. The nested Enum class owns the
 * single lookup table that maps each code string to an int from 1 to 10. The constants on the
 * interface fetch their instances from that table, so each code exists as one shared object that
 * can be compared with == or switched on by its int.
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
 * An XML messageSetType, an enumerated string type.
 */
public interface MessageSetType extends XmlString {
    /**
     * Resolved once, when the interface is initialized. The handle string names the type inside
     * the type system loaded for this class loader, and every Factory method depends on it, so a
     * handle that does not match the compiled schema breaks all creation and parse calls.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(MessageSetType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s768B641F0214C0E1358CA1F1AF1B7786").resolveHandle("messagesettype7b7etype");

    /**
     * Returns the current string content as its enum object; cast it to Enum to compare it with
     * the constants below or to read its int code.
     */
    StringEnumAbstractBase enumValue();

    /**
     * Replaces the string content of this value with the string held by the given enum object.
     */
    void set(StringEnumAbstractBase stringEnumAbstractBase);

    /**
     * Each constant is looked up by its string in Enum.table, so it is the same object that
     * forString returns later. Reading any of them initializes Enum first, which builds the table
     * before the lookup runs.
     */
    public static final Enum VALID = Enum.forString("VALID");
    public static final Enum INVALID = Enum.forString("INVALID");
    public static final Enum SAMPLE_MIN = Enum.forString("SAMPLE_MIN");
    public static final Enum SAMPLE_RANDOM = Enum.forString("SAMPLE_RANDOM");
    public static final Enum SAMPLE_MAX = Enum.forString("SAMPLE_MAX");
    public static final Enum SPECIFIC = Enum.forString("SPECIFIC");
    public static final Enum USAGE_ERROR = Enum.forString("USAGE_ERROR");
    public static final Enum CARD_ERROR = Enum.forString("CARD_ERROR");
    public static final Enum LENGTH_ERROR = Enum.forString("LENGTH_ERROR");
    public static final Enum TABLE_ERROR = Enum.forString("TABLE_ERROR");
    /**
     * Copies of the Enum int codes for switch statements on enumValue().intValue(); for example,
     * INT_SAMPLE_MIN is 3, which matches SAMPLE_MIN, the third entry of the table.
     */
    public static final int INT_VALID = Enum.INT_VALID;
    public static final int INT_INVALID = Enum.INT_INVALID;
    public static final int INT_SAMPLE_MIN = Enum.INT_SAMPLE_MIN;
    public static final int INT_SAMPLE_RANDOM = Enum.INT_SAMPLE_RANDOM;
    public static final int INT_SAMPLE_MAX = Enum.INT_SAMPLE_MAX;
    public static final int INT_SPECIFIC = Enum.INT_SPECIFIC;
    public static final int INT_USAGE_ERROR = Enum.INT_USAGE_ERROR;
    public static final int INT_CARD_ERROR = Enum.INT_CARD_ERROR;
    public static final int INT_LENGTH_ERROR = Enum.INT_LENGTH_ERROR;
    public static final int INT_TABLE_ERROR = Enum.INT_TABLE_ERROR;

    /**
     * Factory class for this type.
     */
    public static final class Factory {
        /**
         * Coerces obj to this type through the schema type's own newValue, not through the context
         * type loader that the other methods use.
         */
        public static MessageSetType newValue(Object obj) {
            return (MessageSetType) MessageSetType.type.newValue(obj);
        }

        public static MessageSetType newInstance() {
            // Each method below uses the type loader of the current thread's context class loader
            // and passes the schema type, so the result is typed as MessageSetType; a null options
            // argument means default options.
            return (MessageSetType) XmlBeans.getContextTypeLoader().newInstance(MessageSetType.type, null);
        }

        public static MessageSetType newInstance(XmlOptions options) {
            return (MessageSetType) XmlBeans.getContextTypeLoader().newInstance(MessageSetType.type, options);
        }

        /**
         * The parse overloads differ only in their input source. Each throws XmlException for
         * input that is not well-formed XML, and the File, URL, InputStream and Reader forms also
         * throw IOException when reading fails.
         */
        public static MessageSetType parse(String xmlAsString) throws XmlException {
            return (MessageSetType) XmlBeans.getContextTypeLoader().parse(xmlAsString, MessageSetType.type, null);
        }

        public static MessageSetType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (MessageSetType) XmlBeans.getContextTypeLoader().parse(xmlAsString, MessageSetType.type, options);
        }

        public static MessageSetType parse(File file) throws XmlException, IOException {
            return (MessageSetType) XmlBeans.getContextTypeLoader().parse(file, MessageSetType.type, null);
        }

        public static MessageSetType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (MessageSetType) XmlBeans.getContextTypeLoader().parse(file, MessageSetType.type, options);
        }

        public static MessageSetType parse(URL url) throws XmlException, IOException {
            return (MessageSetType) XmlBeans.getContextTypeLoader().parse(url, MessageSetType.type, null);
        }

        public static MessageSetType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (MessageSetType) XmlBeans.getContextTypeLoader().parse(url, MessageSetType.type, options);
        }

        public static MessageSetType parse(InputStream inputStream) throws XmlException, IOException {
            return (MessageSetType) XmlBeans.getContextTypeLoader().parse(inputStream, MessageSetType.type, null);
        }

        public static MessageSetType parse(InputStream inputStream, XmlOptions options) throws XmlException, IOException {
            return (MessageSetType) XmlBeans.getContextTypeLoader().parse(inputStream, MessageSetType.type, options);
        }

        public static MessageSetType parse(Reader reader) throws XmlException, IOException {
            return (MessageSetType) XmlBeans.getContextTypeLoader().parse(reader, MessageSetType.type, null);
        }

        public static MessageSetType parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (MessageSetType) XmlBeans.getContextTypeLoader().parse(reader, MessageSetType.type, options);
        }

        public static MessageSetType parse(XMLStreamReader xmlStreamReader) throws XmlException {
            return (MessageSetType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, MessageSetType.type, null);
        }

        public static MessageSetType parse(XMLStreamReader xmlStreamReader, XmlOptions options) throws XmlException {
            return (MessageSetType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, MessageSetType.type, options);
        }

        public static MessageSetType parse(Node node) throws XmlException {
            return (MessageSetType) XmlBeans.getContextTypeLoader().parse(node, MessageSetType.type, null);
        }

        public static MessageSetType parse(Node node, XmlOptions options) throws XmlException {
            return (MessageSetType) XmlBeans.getContextTypeLoader().parse(node, MessageSetType.type, options);
        }

        public static MessageSetType parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (MessageSetType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, MessageSetType.type, null);
        }

        public static MessageSetType parse(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
            return (MessageSetType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, MessageSetType.type, options);
        }

        /**
         * Wraps an XMLInputStream so that the events it yields are checked against this type while
         * they are read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, MessageSetType.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, MessageSetType.type, options);
        }

        /**
         * Prevents instantiation.
         */
        private Factory() {
        }
    }

    /**
     * Holds one instance per code. The constructor is private, so the table below is the only
     * place instances are made.
     */
    public static final class Enum extends StringEnumAbstractBase {
        /**
         * Codes run from 1 to 10 without gaps, and forInt looks instances up by these numbers, so
         * renumbering changes what any stored or serialized int resolves to.
         */
        static final int INT_VALID = 1;
        static final int INT_INVALID = 2;
        static final int INT_SAMPLE_MIN = 3;
        static final int INT_SAMPLE_RANDOM = 4;
        static final int INT_SAMPLE_MAX = 5;
        static final int INT_SPECIFIC = 6;
        static final int INT_USAGE_ERROR = 7;
        static final int INT_CARD_ERROR = 8;
        static final int INT_LENGTH_ERROR = 9;
        static final int INT_TABLE_ERROR = 10;
        /**
         * Entries are built in this order from the codes above. forString with an unknown or
         * differently cased string, such as "valid", returns null rather than throwing, and forInt
         * with 0 or 11 also returns null.
         */
        public static final Table table = new Table(new Enum[]{
                new Enum("VALID", INT_VALID),
                new Enum("INVALID", INT_INVALID),
                new Enum("SAMPLE_MIN", INT_SAMPLE_MIN),
                new Enum("SAMPLE_RANDOM", INT_SAMPLE_RANDOM),
                new Enum("SAMPLE_MAX", INT_SAMPLE_MAX),
                new Enum("SPECIFIC", INT_SPECIFIC),
                new Enum("USAGE_ERROR", INT_USAGE_ERROR),
                new Enum("CARD_ERROR", INT_CARD_ERROR),
                new Enum("LENGTH_ERROR", INT_LENGTH_ERROR),
                new Enum("TABLE_ERROR", INT_TABLE_ERROR),
        });
        private static final long serialVersionUID = 1L;

        /**
         * Example: forString("SAMPLE_MAX") returns the instance with int 5, the same object as
         * MessageSetType.SAMPLE_MAX.
         */
        public static Enum forString(String s) {
            return (Enum) table.forString(s);
        }

        /**
         * Example: forInt(8) returns the CARD_ERROR instance.
         */
        public static Enum forInt(int i) {
            return (Enum) table.forInt(i);
        }

        private Enum(String s, int i) {
            super(s, i);
        }

        /**
         * Deserialization creates a new object. Mapping it back through its int returns the
         * table's instance, so == comparisons against the constants keep working.
         */
        private Object readResolve() {
            return forInt(intValue());
        }
    }
}
