/*
 * Defines an XML string type whose allowed values name ten kinds of profile failure, from VERSION
 * through STANDARD_DEVIATION, and binds it to a schema type from the same type system as the
 * failure-level type. Each kind is one Enum instance pairing its name with a code from 1 to 10,
 * and both name and code lookups go through a single table. enumValue() and set() move the value
 * in and out as those shared instances, so a failure kind can be tested by identity or switched on
 * by its code. Factory creates, parses and validates values against the schema type.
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

public interface ProfileFailureType extends XmlString {
    /**
     * Reads the stored text back as one of the ten shared instances; the declared return type is
     * the library base class, so comparing against the constants below or calling intValue() works
     * without a cast.
     */
    StringEnumAbstractBase enumValue();

    /**
     * Writes the name of the given instance as the value's text; using the constants here keeps
     * the value among the ten allowed names.
     */
    void set(StringEnumAbstractBase value);

    /**
     * Resolved once when the interface initialises, using this interface's class loader and the
     * same type-system name as FailureLevelType, so both types come from one loaded schema.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ProfileFailureType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sE6EF202DF9B48E3745EF65774B3848CD").resolveHandle("profilefailuretype68c4type");
    /**
     * Constants are fetched from the Enum table rather than built here, so VERSION is the very
     * object Enum.forInt(1) returns; the first read of any of them initialises Enum and fills its
     * table.
     */
    Enum VERSION = Enum.forString("VERSION");
    Enum MESSAGE_STRUCTURE_ID = Enum.forString("MESSAGE_STRUCTURE_ID");
    Enum PROFILE_TYPE = Enum.forString("PROFILE_TYPE");
    Enum PROFILE_STRUCTURE = Enum.forString("PROFILE_STRUCTURE");
    Enum SEGMENT_NAME = Enum.forString("SEGMENT_NAME");
    Enum USAGE = Enum.forString("USAGE");
    Enum CARDINALITY = Enum.forString("CARDINALITY");
    Enum LENGTH = Enum.forString("LENGTH");
    Enum USAGE_CARDINALITY = Enum.forString("USAGE_CARDINALITY");
    Enum STANDARD_DEVIATION = Enum.forString("STANDARD_DEVIATION");
    /**
     * Public copies of the package-private codes inside Enum, in the same order as the table: a
     * value whose intValue() is 8 is LENGTH, and 10 is STANDARD_DEVIATION.
     */
    int INT_VERSION = 1;
    int INT_MESSAGE_STRUCTURE_ID = 2;
    int INT_PROFILE_TYPE = 3;
    int INT_PROFILE_STRUCTURE = 4;
    int INT_SEGMENT_NAME = 5;
    int INT_USAGE = 6;
    int INT_CARDINALITY = 7;
    int INT_LENGTH = 8;
    int INT_USAGE_CARDINALITY = 9;
    int INT_STANDARD_DEVIATION = 10;

    /**
     * Holds only static methods; the private constructor blocks instances.
     */
    public static final class Factory {
        /**
         * Builds a value of this simple type from a Java object by calling the schema type
         * directly.
         */
        public static ProfileFailureType newValue(Object obj) {
            return (ProfileFailureType)ProfileFailureType.type.newValue(obj);
        }

        /**
         * Creates an empty value through the context type loader; null options select the loader
         * defaults.
         */
        public static ProfileFailureType newInstance() {
            return (ProfileFailureType)XmlBeans.getContextTypeLoader().newInstance(ProfileFailureType.type, (XmlOptions)null);
        }

        public static ProfileFailureType newInstance(XmlOptions options) {
            return (ProfileFailureType)XmlBeans.getContextTypeLoader().newInstance(ProfileFailureType.type, options);
        }

        /**
         * All parse overloads follow one pattern: hand the source, this schema type and the
         * options (null for defaults) to the context type loader, then cast the result to this
         * interface.
         */
        public static ProfileFailureType parse(String xmlAsString) throws XmlException {
            return (ProfileFailureType)XmlBeans.getContextTypeLoader().parse(xmlAsString, ProfileFailureType.type, (XmlOptions)null);
        }

        public static ProfileFailureType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (ProfileFailureType)XmlBeans.getContextTypeLoader().parse(xmlAsString, ProfileFailureType.type, options);
        }

        /**
         * The File, URL, InputStream and Reader forms declare IOException as well, since reading
         * the source can fail before any XML is seen.
         */
        public static ProfileFailureType parse(File file) throws XmlException, IOException {
            return (ProfileFailureType)XmlBeans.getContextTypeLoader().parse(file, ProfileFailureType.type, (XmlOptions)null);
        }

        public static ProfileFailureType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (ProfileFailureType)XmlBeans.getContextTypeLoader().parse(file, ProfileFailureType.type, options);
        }

        public static ProfileFailureType parse(URL url) throws XmlException, IOException {
            return (ProfileFailureType)XmlBeans.getContextTypeLoader().parse(url, ProfileFailureType.type, (XmlOptions)null);
        }

        public static ProfileFailureType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (ProfileFailureType)XmlBeans.getContextTypeLoader().parse(url, ProfileFailureType.type, options);
        }

        public static ProfileFailureType parse(InputStream file) throws XmlException, IOException {
            return (ProfileFailureType)XmlBeans.getContextTypeLoader().parse(file, ProfileFailureType.type, (XmlOptions)null);
        }

        public static ProfileFailureType parse(InputStream file, XmlOptions options) throws XmlException, IOException {
            return (ProfileFailureType)XmlBeans.getContextTypeLoader().parse(file, ProfileFailureType.type, options);
        }

        public static ProfileFailureType parse(Reader file) throws XmlException, IOException {
            return (ProfileFailureType)XmlBeans.getContextTypeLoader().parse(file, ProfileFailureType.type, (XmlOptions)null);
        }

        public static ProfileFailureType parse(Reader file, XmlOptions options) throws XmlException, IOException {
            return (ProfileFailureType)XmlBeans.getContextTypeLoader().parse(file, ProfileFailureType.type, options);
        }

        /**
         * The XMLStreamReader and DOM Node forms read from an already open reader or an in-memory
         * tree, so they declare only XmlException.
         */
        public static ProfileFailureType parse(XMLStreamReader sr) throws XmlException {
            return (ProfileFailureType)XmlBeans.getContextTypeLoader().parse(sr, ProfileFailureType.type, (XmlOptions)null);
        }

        public static ProfileFailureType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (ProfileFailureType)XmlBeans.getContextTypeLoader().parse(sr, ProfileFailureType.type, options);
        }

        public static ProfileFailureType parse(Node node) throws XmlException {
            return (ProfileFailureType)XmlBeans.getContextTypeLoader().parse(node, ProfileFailureType.type, (XmlOptions)null);
        }

        public static ProfileFailureType parse(Node node, XmlOptions options) throws XmlException {
            return (ProfileFailureType)XmlBeans.getContextTypeLoader().parse(node, ProfileFailureType.type, options);
        }

        /**
         * The XMLInputStream forms can also fail with the library's XMLStreamException while
         * events are pulled.
         */
        public static ProfileFailureType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (ProfileFailureType)XmlBeans.getContextTypeLoader().parse(xis, ProfileFailureType.type, (XmlOptions)null);
        }

        public static ProfileFailureType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (ProfileFailureType)XmlBeans.getContextTypeLoader().parse(xis, ProfileFailureType.type, options);
        }

        /**
         * Returns a wrapping stream that checks events against this schema type as the caller
         * reads them, instead of building a value.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ProfileFailureType.type, (XmlOptions)null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ProfileFailureType.type, options);
        }

        private Factory() {
        }
    }

    public static final class Enum extends StringEnumAbstractBase {
        static final int INT_VERSION = 1;
        static final int INT_MESSAGE_STRUCTURE_ID = 2;
        static final int INT_PROFILE_TYPE = 3;
        static final int INT_PROFILE_STRUCTURE = 4;
        static final int INT_SEGMENT_NAME = 5;
        static final int INT_USAGE = 6;
        static final int INT_CARDINALITY = 7;
        static final int INT_LENGTH = 8;
        static final int INT_USAGE_CARDINALITY = 9;
        static final int INT_STANDARD_DEVIATION = 10;
        /**
         * Sole source of the ten instances; each pairs a name with its code, and the order here
         * matches the INT_ constants, so forString("USAGE") and forInt(6) land on the same object.
         */
        public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(new Enum[]{new Enum("VERSION", 1), new Enum("MESSAGE_STRUCTURE_ID", 2), new Enum("PROFILE_TYPE", 3), new Enum("PROFILE_STRUCTURE", 4), new Enum("SEGMENT_NAME", 5), new Enum("USAGE", 6), new Enum("CARDINALITY", 7), new Enum("LENGTH", 8), new Enum("USAGE_CARDINALITY", 9), new Enum("STANDARD_DEVIATION", 10)});
        private static final long serialVersionUID = 1L;

        /**
         * Exact-text lookup in the table; a string that names none of the ten gives null.
         */
        public static Enum forString(String s) {
            return (Enum)table.forString(s);
        }

        /**
         * Code lookup in the table; meaningful codes run from 1 to 10.
         */
        public static Enum forInt(int i) {
            return (Enum)table.forInt(i);
        }

        /**
         * Private, so that no instance can exist outside the table, which is what makes identity
         * comparison of kinds reliable.
         */
        private Enum(String s, int i) {
            super(s, i);
        }

        /**
         * After deserialisation, replaces the new copy with the table instance that has the same
         * code, keeping identity checks such as kind == USAGE true.
         */
        private Object readResolve() {
            return forInt(this.intValue());
        }
    }
}
