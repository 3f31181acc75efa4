/*
 * Defines an XML string type restricted to three failure levels, ERROR, WARNING and IGNORE, and
 * binds it to a schema type resolved when the interface first initialises. Each level is an Enum
 * instance that pairs its name with a fixed int code, so callers can compare levels by identity or
 * switch on intValue() against the INT_ constants. enumValue() and set() read and write the level
 * as one of those shared instances. Factory builds, parses and validates values, and each of its
 * methods works against the resolved schema type so that its result can be cast to this interface.
 */
package gov.nist.hl7.validation.profile;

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

public interface FailureLevelType extends XmlString {
    /**
     * Gives the stored text back as one of the shared Enum instances, typed as the library base
     * class, so a caller can compare it with ERROR, WARNING or IGNORE or read its intValue()
     * without a cast.
     */
    StringEnumAbstractBase enumValue();

    /**
     * Stores the text of the given enum instance as the string value; passing one of this type's
     * constants keeps the value inside the three allowed names.
     */
    void set(StringEnumAbstractBase value);

    /**
     * Looked up once, on this interface's own class loader, from the named type system; every
     * Factory method hands this type to the loader, which is why each result can be cast to
     * FailureLevelType.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(FailureLevelType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sE6EF202DF9B48E3745EF65774B3848CD").resolveHandle("failureleveltypea2fdtype");
    /**
     * Interface fields are implicitly public static final; reading them forces Enum to initialise
     * first, so its table already holds the three instances and ERROR here is the very object
     * Enum.forInt(1) returns.
     */
    Enum ERROR = Enum.forString("ERROR");
    Enum WARNING = Enum.forString("WARNING");
    Enum IGNORE = Enum.forString("IGNORE");
    /**
     * Public copies of the package-private codes inside Enum, so code outside the package can
     * switch on intValue(): WARNING.intValue() is 2, matching INT_WARNING.
     */
    int INT_ERROR = 1;
    int INT_WARNING = 2;
    int INT_IGNORE = 3;

    /**
     * Static entry points only; the private constructor keeps the class from being instantiated.
     */
    public static final class Factory {
        /**
         * Wraps an arbitrary Java value as an instance of this simple type by calling the schema
         * type itself rather than the context loader.
         */
        public static FailureLevelType newValue(Object obj) {
            return (FailureLevelType)FailureLevelType.type.newValue(obj);
        }

        public static FailureLevelType newInstance() {
            // A null XmlOptions selects the loader's default options; the overloads with an
            // options argument pass the caller's options through unchanged.
            return (FailureLevelType)XmlBeans.getContextTypeLoader().newInstance(FailureLevelType.type, (XmlOptions)null);
        }

        public static FailureLevelType newInstance(XmlOptions options) {
            return (FailureLevelType)XmlBeans.getContextTypeLoader().newInstance(FailureLevelType.type, options);
        }

        /**
         * Each parse overload reads its source with the context type loader, asks for this schema
         * type and casts; malformed input surfaces as XmlException, and the File, URL, stream and
         * reader forms can also throw IOException.
         */
        public static FailureLevelType parse(String xmlAsString) throws XmlException {
            return (FailureLevelType)XmlBeans.getContextTypeLoader().parse(xmlAsString, FailureLevelType.type, (XmlOptions)null);
        }

        public static FailureLevelType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (FailureLevelType)XmlBeans.getContextTypeLoader().parse(xmlAsString, FailureLevelType.type, options);
        }

        public static FailureLevelType parse(File file) throws XmlException, IOException {
            return (FailureLevelType)XmlBeans.getContextTypeLoader().parse(file, FailureLevelType.type, (XmlOptions)null);
        }

        public static FailureLevelType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (FailureLevelType)XmlBeans.getContextTypeLoader().parse(file, FailureLevelType.type, options);
        }

        public static FailureLevelType parse(URL url) throws XmlException, IOException {
            return (FailureLevelType)XmlBeans.getContextTypeLoader().parse(url, FailureLevelType.type, (XmlOptions)null);
        }

        public static FailureLevelType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (FailureLevelType)XmlBeans.getContextTypeLoader().parse(url, FailureLevelType.type, options);
        }

        public static FailureLevelType parse(InputStream file) throws XmlException, IOException {
            return (FailureLevelType)XmlBeans.getContextTypeLoader().parse(file, FailureLevelType.type, (XmlOptions)null);
        }

        public static FailureLevelType parse(InputStream file, XmlOptions options) throws XmlException, IOException {
            return (FailureLevelType)XmlBeans.getContextTypeLoader().parse(file, FailureLevelType.type, options);
        }

        public static FailureLevelType parse(Reader file) throws XmlException, IOException {
            return (FailureLevelType)XmlBeans.getContextTypeLoader().parse(file, FailureLevelType.type, (XmlOptions)null);
        }

        public static FailureLevelType parse(Reader file, XmlOptions options) throws XmlException, IOException {
            return (FailureLevelType)XmlBeans.getContextTypeLoader().parse(file, FailureLevelType.type, options);
        }

        public static FailureLevelType parse(XMLStreamReader sr) throws XmlException {
            return (FailureLevelType)XmlBeans.getContextTypeLoader().parse(sr, FailureLevelType.type, (XmlOptions)null);
        }

        public static FailureLevelType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (FailureLevelType)XmlBeans.getContextTypeLoader().parse(sr, FailureLevelType.type, options);
        }

        public static FailureLevelType parse(Node node) throws XmlException {
            return (FailureLevelType)XmlBeans.getContextTypeLoader().parse(node, FailureLevelType.type, (XmlOptions)null);
        }

        public static FailureLevelType parse(Node node, XmlOptions options) throws XmlException {
            return (FailureLevelType)XmlBeans.getContextTypeLoader().parse(node, FailureLevelType.type, options);
        }

        public static FailureLevelType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (FailureLevelType)XmlBeans.getContextTypeLoader().parse(xis, FailureLevelType.type, (XmlOptions)null);
        }

        public static FailureLevelType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (FailureLevelType)XmlBeans.getContextTypeLoader().parse(xis, FailureLevelType.type, options);
        }

        /**
         * Wraps an event stream so that events read from it are validated against this type as
         * they pass through, rather than building a value.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, FailureLevelType.type, (XmlOptions)null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, FailureLevelType.type, options);
        }

        private Factory() {
        }
    }

    public static final class Enum extends StringEnumAbstractBase {
        static final int INT_ERROR = 1;
        static final int INT_WARNING = 2;
        static final int INT_IGNORE = 3;
        /**
         * Holds the only three instances the private constructor ever makes; forString and forInt
         * both resolve through it, so the name "WARNING" and the code 2 give the same object.
         */
        public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(new Enum[]{new Enum("ERROR", 1), new Enum("WARNING", 2), new Enum("IGNORE", 3)});
        private static final long serialVersionUID = 1L;

        /**
         * Exact-text lookup in the table; a name outside the three yields null.
         */
        public static Enum forString(String s) {
            return (Enum)table.forString(s);
        }

        /**
         * Code lookup in the table; the meaningful codes are 1 to 3.
         */
        public static Enum forInt(int i) {
            return (Enum)table.forInt(i);
        }

        private Enum(String s, int i) {
            super(s, i);
        }

        /**
         * Serialization hook: a deserialised copy is swapped for the table instance with the same
         * int code, so identity comparisons against ERROR, WARNING and IGNORE still hold after a
         * round trip.
         */
        private Object readResolve() {
            return forInt(this.intValue());
        }
    }
}
