package gov.nist.hl7.validation.report;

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
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML Type-generated interface.
 * <p>
 * This is an atomic type that is a restriction of a string, limited to the values "ER7" and "XML".
 */
public interface MessageType extends org.apache.xmlbeans.XmlString {
    /**
     * An XML SchemaType-generated reference to the type.
     */
    SchemaType type =
        (SchemaType) XmlBeans.typeSystemForClassLoader(MessageType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("messagetyped9b8type");

    /**
     * Looking up the constant here forces Enum and its table to be initialised first. These fields
     * therefore refer to the same objects the table returns, so comparing them with == is
     * reliable.
     */
    Enum ER_7 = Enum.forString("ER7");
    Enum XML = Enum.forString("XML");

    /**
     * Mirrors the int codes so switch statements can use MessageType.INT_ER_7 without naming the
     * nested class.
     */
    int INT_ER_7 = Enum.INT_ER_7;
    int INT_XML = Enum.INT_XML;

    /**
     * Returns the enum value.
     */
    StringEnumAbstractBase enumValue();

    /**
     * Sets the enum value.
     */
    void set(StringEnumAbstractBase value);

    /**
     * Enumeration of the allowed message type values.
     */
    final class Enum extends StringEnumAbstractBase {
        /**
         * Returns the enum constant with the specified string value,
         * or null if no such constant exists.
         */
        public static Enum forString(String s) {
            // Only the strings listed in the table resolve to a constant. Any other input,
            // including null, yields null, so callers must check the result before using it.
            return (Enum) table.forString(s);
        }

        /**
         * Returns the enum constant with the specified int value,
         * or null if no such constant exists.
         */
        public static Enum forInt(int i) {
            // Valid codes are 1 and 2 only. Zero or any other number yields null.
            return (Enum) table.forInt(i);
        }

        /**
         * A private constructor, so the two table entries are the only instances, apart from those
         * restored through readResolve.
         */
        private Enum(String s, int i) {
            super(s, i);
        }

        /**
         * The codes start at 1, so the int value 0 never names a constant. Changing these numbers
         * changes the values that forInt and the INT_ constants agree on.
         */
        static final int INT_ER_7 = 1;
        static final int INT_XML = 2;

        /**
         * The table fixes the pairing of each string with its code. Adding a value means adding an
         * entry here together with a matching INT_ constant and forString field.
         */
        public static final StringEnumAbstractBase.Table table =
            new StringEnumAbstractBase.Table(
                new Enum[]{
                    new Enum("ER7", INT_ER_7),
                    new Enum("XML", INT_XML),
                }
            );
        /**
         * A fixed serial version keeps serialized constants readable for as long as this class's
         * shape stays compatible.
         */
        private static final long serialVersionUID = 1L;

        /**
         * @return a value object of the represented type
         */
        private Object readResolve() {
            // After deserialization this swaps the new copy for the table's instance with the same
            // code, so the == checks against ER_7 and XML keep working.
            return forInt(intValue());
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        /**
         * Converts a plain Java value, such as the string "ER7", into a MessageType by way of the
         * schema type. A value outside the allowed strings is not turned into a new constant.
         */
        public static MessageType newValue(Object obj) {
          return (MessageType) MessageType.type.newValue(obj);
        }

        /**
         * Creates an empty value through the context type loader. It has no enum value until set
         * is called.
         */
        public static MessageType newInstance() {
          return (MessageType) XmlBeans.getContextTypeLoader().newInstance(MessageType.type, null);
        }

        /**
         * Null options use the loader's defaults, the same as the no-argument form.
         */
        public static MessageType newInstance(XmlOptions options) {
          return (MessageType) XmlBeans.getContextTypeLoader().newInstance(MessageType.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static MessageType parse(String xmlAsString) throws XmlException {
          // The parsed text must hold one of the allowed strings to form a valid MessageType.
          // Malformed XML is reported as an XmlException.
          return (MessageType) XmlBeans.getContextTypeLoader().parse(xmlAsString, MessageType.type, null);
        }

        /**
         * Null options behave like the single-argument overload.
         */
        public static MessageType parse(String xmlAsString, XmlOptions options) throws XmlException {
          return (MessageType) XmlBeans.getContextTypeLoader().parse(xmlAsString, MessageType.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static MessageType parse(File file) throws XmlException, IOException {
          // IOException covers file access failures, and XmlException covers bad content.
          return (MessageType) XmlBeans.getContextTypeLoader().parse(file, MessageType.type, null);
        }

        public static MessageType parse(File file, XmlOptions options) throws XmlException, IOException {
          return (MessageType) XmlBeans.getContextTypeLoader().parse(file, MessageType.type, options);
        }

        /**
         * @param url the url from which to load an xml document
         */
        public static MessageType parse(URL url) throws XmlException, IOException {
          // The document is fetched from the URL before parsing, so network failures surface as
          // IOException.
          return (MessageType) XmlBeans.getContextTypeLoader().parse(url, MessageType.type, null);
        }

        public static MessageType parse(URL url, XmlOptions options) throws XmlException, IOException {
          return (MessageType) XmlBeans.getContextTypeLoader().parse(url, MessageType.type, options);
        }

        /**
         * @param input the input stream to scan for an xml document
         */
        public static MessageType parse(InputStream input) throws XmlException, IOException {
          // This method does not close the stream, so that stays with the caller.
          return (MessageType) XmlBeans.getContextTypeLoader().parse(input, MessageType.type, null);
        }

        public static MessageType parse(InputStream input, XmlOptions options) throws XmlException, IOException {
          return (MessageType) XmlBeans.getContextTypeLoader().parse(input, MessageType.type, options);
        }

        /**
         * @param reader the reader to scan for an xml document
         */
        public static MessageType parse(Reader reader) throws XmlException, IOException {
          // The characters are already decoded, so an encoding declared inside the XML is not
          // applied.
          return (MessageType) XmlBeans.getContextTypeLoader().parse(reader, MessageType.type, null);
        }

        public static MessageType parse(Reader reader, XmlOptions options) throws XmlException, IOException {
          return (MessageType) XmlBeans.getContextTypeLoader().parse(reader, MessageType.type, options);
        }

        /**
         * @param reader the XMLStreamReader to scan for an xml document
         */
        public static MessageType parse(XMLStreamReader reader) throws XmlException {
          // Read failures arrive as XmlException, because no IOException is declared here.
          return (MessageType) XmlBeans.getContextTypeLoader().parse(reader, MessageType.type, null);
        }

        public static MessageType parse(XMLStreamReader reader, XmlOptions options) throws XmlException {
          return (MessageType) XmlBeans.getContextTypeLoader().parse(reader, MessageType.type, options);
        }

        /**
         * @param node the Node to scan for an xml document
         */
        public static MessageType parse(Node node) throws XmlException {
          // The node's content is copied, so later changes to the DOM are not reflected in the
          // result.
          return (MessageType) XmlBeans.getContextTypeLoader().parse(node, MessageType.type, null);
        }

        public static MessageType parse(Node node, XmlOptions options) throws XmlException {
          return (MessageType) XmlBeans.getContextTypeLoader().parse(node, MessageType.type, options);
        }

        /**
         * @param xis the XMLInputStream to scan for an xml document
         */
        public static MessageType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Stream errors surface as XMLStreamException, separately from parse errors.
          return (MessageType) XmlBeans.getContextTypeLoader().parse(xis, MessageType.type, null);
        }

        public static MessageType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (MessageType) XmlBeans.getContextTypeLoader().parse(xis, MessageType.type, options);
        }

        /**
         * Events are checked against MessageType.type only as the returned stream is consumed.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, MessageType.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, MessageType.type, options);
        }

        /**
         * A private constructor, so Factory serves only as a holder of static methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
