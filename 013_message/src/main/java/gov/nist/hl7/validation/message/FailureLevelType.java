/*
 * Binds an XmlBeans string-enumeration schema type to Java, allowing only ERROR, WARNING and
 * IGNORE. Factory builds typed instances from strings, files, URLs, streams, readers, DOM nodes or
 * XML event streams. It does this by passing each source, with the shared SchemaType in type, to
 * the context type loader, which parses and types the result. Enum holds one canonical object per
 * allowed value in a lookup table. The interface constants expose those objects and their int
 * codes for == comparison or switching.
 */
package gov.nist.hl7.validation.message;

import java.io.File;
import java.io.IOException;
import java.io.Reader;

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

public interface FailureLevelType extends XmlString {
    /**
     * Gives the current content as an Enum object, comparable by identity with ERROR, WARNING and
     * IGNORE.
     */
    StringEnumAbstractBase enumValue();

    void set(StringEnumAbstractBase value);

    /**
     * Every method supplies the shared type handle, so the loader builds an instance of this
     * schema type and the cast to FailureLevelType holds.
     */
    public static final class Factory {
        /**
         * Goes through the SchemaType itself rather than the context type loader to turn a plain
         * Java object into a value.
         */
        public static FailureLevelType newValue(Object obj) {
            return (FailureLevelType) type.newValue(obj);
        }

        /**
         * A null options argument means default XmlOptions; each options overload below differs
         * from its sibling only in passing the caller's options.
         */
        public static FailureLevelType newInstance() {
            return (FailureLevelType) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static FailureLevelType newInstance(XmlOptions options) {
            return (FailureLevelType) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * Each parse throws XmlException when the input is not well-formed XML or cannot be read
         * as this type.
         */
        public static FailureLevelType parse(java.lang.String xmlAsString) throws XmlException {
            return (FailureLevelType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        public static FailureLevelType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (FailureLevelType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        /**
         * File, URL, stream and Reader sources also declare IOException, since reading them can
         * fail before any XML is seen.
         */
        public static FailureLevelType parse(File file) throws XmlException, IOException {
            return (FailureLevelType) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static FailureLevelType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (FailureLevelType) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        public static FailureLevelType parse(java.net.URL u) throws XmlException, IOException {
            return (FailureLevelType) XmlBeans.getContextTypeLoader().parse(u, type, null);
        }

        public static FailureLevelType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (FailureLevelType) XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        public static FailureLevelType parse(java.io.InputStream stream) throws XmlException, IOException {
            return (FailureLevelType) XmlBeans.getContextTypeLoader().parse(stream, type, null);
        }

        public static FailureLevelType parse(java.io.InputStream stream, XmlOptions options) throws XmlException, IOException {
            return (FailureLevelType) XmlBeans.getContextTypeLoader().parse(stream, type, options);
        }

        public static FailureLevelType parse(Reader r) throws XmlException, IOException {
            return (FailureLevelType) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        public static FailureLevelType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (FailureLevelType) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        public static FailureLevelType parse(XMLStreamReader sr) throws XmlException {
            return (FailureLevelType) XmlBeans.getContextTypeLoader().parse(sr, type, null);
        }

        public static FailureLevelType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (FailureLevelType) XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }

        public static FailureLevelType parse(Node node) throws XmlException {
            return (FailureLevelType) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static FailureLevelType parse(Node node, XmlOptions options) throws XmlException {
            return (FailureLevelType) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        public static FailureLevelType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (FailureLevelType) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        public static FailureLevelType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (FailureLevelType) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        /**
         * Wraps the given stream so its events are checked against this schema type as they pass,
         * instead of building an instance.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        private Factory() {} // No instance of this class allowed
    }

    /**
     * The constructor is private, so the only instances are the three created in table.
     */
    final class Enum extends StringEnumAbstractBase {
        /**
         * Codes run 1 to 3 in the order of the entries in table; forInt finds values by these
         * codes.
         */
        static final int INT_ERROR = 1;
        static final int INT_WARNING = 2;
        static final int INT_IGNORE = 3;
        /**
         * Maps each string and each int code to its single Enum object; forString, forInt and
         * readResolve all read from it.
         */
        public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(new Enum[]{new Enum("ERROR", Enum.INT_ERROR), new Enum("WARNING", Enum.INT_WARNING), new Enum("IGNORE", Enum.INT_IGNORE),});

        private static final long serialVersionUID = 1L;
        /**
         * Exact, case-sensitive lookup: forString("WARNING") returns the WARNING object.
         */
        public static Enum forString(java.lang.String s) {
            return (Enum) table.forString(s);
        }
        public static Enum forInt(int i) {
            return (Enum) table.forInt(i);
        }
        private Enum(java.lang.String s, int i) {
            super(s, i);
        }

        /**
         * Java serialization calls this after reading an Enum and substitutes the table's object
         * with the same code, so == comparisons with the constants keep working.
         */
        private Object readResolve() {
            return forInt(intValue());
        }
    }

    /**
     * Resolved once, when the interface is initialized, by handle from the compiled type system
     * visible to this interface's class loader.
     */
    SchemaType type = (SchemaType) XmlBeans
            .typeSystemForClassLoader(FailureLevelType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF7DF4C399EF258DB8ADE9102B461134")
            .resolveHandle("failureleveltypea2fdtype");

    /**
     * Reading these initializes Enum first, so table is built before forString runs.
     */
    Enum ERROR = Enum.forString("ERROR");
    Enum WARNING = Enum.forString("WARNING");
    Enum IGNORE = Enum.forString("IGNORE");

    int INT_ERROR = Enum.INT_ERROR;
    int INT_WARNING = Enum.INT_WARNING;
    int INT_IGNORE = Enum.INT_IGNORE;
}
