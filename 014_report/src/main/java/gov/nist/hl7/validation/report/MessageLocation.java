package gov.nist.hl7.validation.report;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML Type-generated interface.
 * <p>
 * This is a complex type.
 */
public interface MessageLocation extends org.apache.xmlbeans.XmlObject {
    /**
     * An XML SchemaType-generated reference to the type.
     */
    SchemaType type =
        (SchemaType) XmlBeans.typeSystemForClassLoader(MessageLocation.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("messagelocation7b33type");

    /**
     * Gets a list of all "segmentGroup" elements.
     *
     * @return List of all "segmentGroup" elements
     */
    List<SegmentGroup> getSegmentGroupList();

    /**
     * Returns array of all "segmentGroup" elements.
     *
     * @return Array of all "segmentGroup" elements
     */
    SegmentGroup[] getSegmentGroupArray();

    /**
     * Returns a "segmentGroup" element.
     *
     * @param index The zero-based index of the element
     * @return The desired element
     */
    SegmentGroup getSegmentGroupArray(int index);

    /**
     * Returns the number of "segmentGroup" elements.
     *
     * @return The number of "segmentGroup" elements
     */
    int sizeOfSegmentGroupArray();

    /**
     * Sets array of all "segmentGroup" elements.
     *
     * @param segmentGroupArray The new array value
     */
    void setSegmentGroupArray(SegmentGroup[] segmentGroupArray);

    /**
     * Sets the ith "segmentGroup" element.
     *
     * @param index        The zero-based index of the element
     * @param segmentGroup The new element value
     */
    void setSegmentGroupArray(int index, SegmentGroup segmentGroup);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "segmentGroup" element.
     *
     * @param index The desired ith element.
     * @return The newly inserted element
     */
    SegmentGroup insertNewSegmentGroup(int index);

    /**
     * Appends and returns a new empty value (as xml) as the last "segmentGroup" element.
     *
     * @return The newly inserted element
     */
    SegmentGroup addNewSegmentGroup();

    /**
     * Removes the ith "segmentGroup" element.
     *
     * @param index The zero-based index of the element to remove
     */
    void removeSegmentGroup(int index);

    /**
     * Gets the "segment" element.
     *
     * @return The "segment" element
     */
    Segment getSegment();

    /**
     * True if has "segment" element.
     *
     * @return True if has "segment" element
     */
    boolean isSetSegment();

    /**
     * Sets the "segment" element.
     *
     * @param segment The "segment" element
     */
    void setSegment(Segment segment);

    /**
     * Appends and returns a new empty value (as xml) as the "segment" element.
     *
     * @return The newly inserted element
     */
    Segment addNewSegment();

    /**
     * Unsets the "segment" element.
     */
    void unsetSegment();

    /**
     * Gets the "field" element.
     *
     * @return The "field" element
     */
    Field getField();

    /**
     * True if has "field" element.
     *
     * @return True if has "field" element
     */
    boolean isSetField();

    /**
     * Sets the "field" element.
     *
     * @param field The "field" element
     */
    void setField(Field field);

    /**
     * Appends and returns a new empty value (as xml) as the "field" element.
     *
     * @return The newly inserted element
     */
    Field addNewField();

    /**
     * Unsets the "field" element.
     */
    void unsetField();

    /**
     * Gets the "component" element.
     *
     * @return The "component" element
     */
    Component getComponent();

    /**
     * True if has "component" element.
     *
     * @return True if has "component" element
     */
    boolean isSetComponent();

    /**
     * Sets the "component" element.
     *
     * @param component The "component" element
     */
    void setComponent(Component component);

    /**
     * Appends and returns a new empty value (as xml) as the "component" element.
     *
     * @return The newly inserted element
     */
    Component addNewComponent();

    /**
     * Unsets the "component" element.
     */
    void unsetComponent();

    /**
     * Gets the "subComponent" element.
     *
     * @return The "subComponent" element
     */
    SubComponent getSubComponent();

    /**
     * True if has "subComponent" element.
     *
     * @return True if has "subComponent" element
     */
    boolean isSetSubComponent();

    /**
     * Sets the "subComponent" element.
     *
     * @param subComponent The "subComponent" element
     */
    void setSubComponent(SubComponent subComponent);

    /**
     * Appends and returns a new empty value (as xml) as the "subComponent" element.
     *
     * @return The newly inserted element
     */
    SubComponent addNewSubComponent();

    /**
     * Unsets the "subComponent" element.
     */
    void unsetSubComponent();

    /**
     * Gets the "er7Version" element.
     *
     * @return The "er7Version" element
     */
    Er7Version getEr7Version();

    /**
     * True if has "er7Version" element.
     *
     * @return True if has "er7Version" element
     */
    boolean isSetEr7Version();

    /**
     * Sets the "er7Version" element.
     *
     * @param er7Version The "er7Version" element
     */
    void setEr7Version(Er7Version er7Version);

    /**
     * Appends and returns a new empty value (as xml) as the "er7Version" element.
     *
     * @return The newly inserted element
     */
    Er7Version addNewEr7Version();

    /**
     * Unsets the "er7Version" element.
     */
    void unsetEr7Version();

    /**
     * Gets the "xmlVersion" element.
     *
     * @return The "xmlVersion" element
     */
    XmlVersion getXmlVersion();

    /**
     * True if has "xmlVersion" element.
     *
     * @return True if has "xmlVersion" element
     */
    boolean isSetXmlVersion();

    /**
     * Sets the "xmlVersion" element.
     *
     * @param xmlVersion The "xmlVersion" element
     */
    void setXmlVersion(XmlVersion xmlVersion);

    /**
     * Appends and returns a new empty value (as xml) as the "xmlVersion" element.
     *
     * @return The newly inserted element
     */
    XmlVersion addNewXmlVersion();

    /**
     * Unsets the "xmlVersion" element.
     */
    void unsetXmlVersion();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        /**
         * Creates an empty, detached instance through the thread's context type loader rather than
         * the class loader used to resolve MessageLocation.type. The cast succeeds only when that
         * loader maps this schema type to the generated MessageLocation implementation.
         */
        public static MessageLocation newInstance() {
          return (MessageLocation) XmlBeans.getContextTypeLoader().newInstance(MessageLocation.type, null);
        }

        /**
         * Same as the no-argument form, but the given options steer creation. Passing null uses
         * the loader's defaults, which is exactly what the no-argument overload does.
         */
        public static MessageLocation newInstance(XmlOptions options) {
          return (MessageLocation) XmlBeans.getContextTypeLoader().newInstance(MessageLocation.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static MessageLocation parse(String xmlAsString) throws XmlException {
          // Parses a whole XML text as a MessageLocation. Malformed XML, or a document whose root
          // does not fit this type, is reported as an XmlException and never as a null result.
          return (MessageLocation) XmlBeans.getContextTypeLoader().parse(xmlAsString, MessageLocation.type, null);
        }

        /**
         * The options can set parse behaviour such as a substitute document type or error
         * collection. Null behaves like the single-argument overload.
         */
        public static MessageLocation parse(String xmlAsString, XmlOptions options) throws XmlException {
          return (MessageLocation) XmlBeans.getContextTypeLoader().parse(xmlAsString, MessageLocation.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static MessageLocation parse(File file) throws XmlException, IOException {
          // Reads and parses the file's contents. IOException covers failures to open or read the
          // file, while XmlException covers content that is not a valid MessageLocation document.
          return (MessageLocation) XmlBeans.getContextTypeLoader().parse(file, MessageLocation.type, null);
        }

        /**
         * Option-taking variant of the file parse. Null options fall back to the defaults.
         */
        public static MessageLocation parse(File file, XmlOptions options) throws XmlException, IOException {
          return (MessageLocation) XmlBeans.getContextTypeLoader().parse(file, MessageLocation.type, options);
        }

        /**
         * @param url the url from which to load an xml document
         */
        public static MessageLocation parse(URL url) throws XmlException, IOException {
          // Fetches the document from the URL before parsing, so it can fail with IOException for
          // network or resource errors as well as with XmlException for bad content.
          return (MessageLocation) XmlBeans.getContextTypeLoader().parse(url, MessageLocation.type, null);
        }

        /**
         * Option-taking variant of the URL parse. Null options fall back to the defaults.
         */
        public static MessageLocation parse(URL url, XmlOptions options) throws XmlException, IOException {
          return (MessageLocation) XmlBeans.getContextTypeLoader().parse(url, MessageLocation.type, options);
        }

        /**
         * @param input the input stream to scan for an xml document
         */
        public static MessageLocation parse(InputStream input) throws XmlException, IOException {
          // Parses bytes from the stream, letting the parser work out the character encoding from
          // the XML itself. This method does not close the stream, so that stays with the caller
          // that opened it.
          return (MessageLocation) XmlBeans.getContextTypeLoader().parse(input, MessageLocation.type, null);
        }

        /**
         * Option-taking variant of the stream parse. Null options fall back to the defaults.
         */
        public static MessageLocation parse(InputStream input, XmlOptions options) throws XmlException, IOException {
          return (MessageLocation) XmlBeans.getContextTypeLoader().parse(input, MessageLocation.type, options);
        }

        /**
         * @param reader the reader to scan for an xml document
         */
        public static MessageLocation parse(Reader reader) throws XmlException, IOException {
          // Parses already-decoded characters, so any encoding declared inside the XML text does
          // not change how the characters are read. This method does not close the reader.
          return (MessageLocation) XmlBeans.getContextTypeLoader().parse(reader, MessageLocation.type, null);
        }

        /**
         * Option-taking variant of the reader parse. Null options fall back to the defaults.
         */
        public static MessageLocation parse(Reader reader, XmlOptions options) throws XmlException, IOException {
          return (MessageLocation) XmlBeans.getContextTypeLoader().parse(reader, MessageLocation.type, options);
        }

        /**
         * @param reader the XMLStreamReader to scan for an xml document
         */
        public static MessageLocation parse(XMLStreamReader reader) throws XmlException {
          // Builds the object from a StAX reader. It declares only XmlException, because any read
          // failure of the underlying source is reported through that exception type.
          return (MessageLocation) XmlBeans.getContextTypeLoader().parse(reader, MessageLocation.type, null);
        }

        /**
         * Option-taking variant of the StAX parse. Null options fall back to the defaults.
         */
        public static MessageLocation parse(XMLStreamReader reader, XmlOptions options) throws XmlException {
          return (MessageLocation) XmlBeans.getContextTypeLoader().parse(reader, MessageLocation.type, options);
        }

        /**
         * @param node the Node to scan for an xml document
         */
        public static MessageLocation parse(Node node) throws XmlException {
          // Copies the content of an existing DOM node into a new MessageLocation, so later
          // changes to the node are not reflected in the result.
          return (MessageLocation) XmlBeans.getContextTypeLoader().parse(node, MessageLocation.type, null);
        }

        /**
         * Option-taking variant of the DOM parse. Null options fall back to the defaults.
         */
        public static MessageLocation parse(Node node, XmlOptions options) throws XmlException {
          return (MessageLocation) XmlBeans.getContextTypeLoader().parse(node, MessageLocation.type, options);
        }

        /**
         * @param xis the XMLInputStream to scan for an xml document
         */
        public static MessageLocation parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Parses from the older XmlBeans stream API. Stream errors surface as
          // XMLStreamException, separately from schema or parse errors.
          return (MessageLocation) XmlBeans.getContextTypeLoader().parse(xis, MessageLocation.type, null);
        }

        /**
         * Option-taking variant of the XMLInputStream parse. Null options fall back to the
         * defaults.
         */
        public static MessageLocation parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (MessageLocation) XmlBeans.getContextTypeLoader().parse(xis, MessageLocation.type, options);
        }

        /**
         * Wraps the stream so that events are checked against MessageLocation.type as they are
         * read. Nothing is validated until the returned stream is consumed.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, MessageLocation.type, null);
        }

        /**
         * Option-taking variant of the validating wrapper. The options can, for example, collect
         * the validation errors it finds.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, MessageLocation.type, options);
        }

        /**
         * A private constructor, so Factory serves only as a holder of static methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }

    /**
     * An XML er7Version(@).
     * <p>
     * This is a complex type.
     */
    public interface Er7Version extends org.apache.xmlbeans.XmlObject {
        /**
     * An XML SchemaType-generated reference to the type.
     */
        SchemaType type =
            (SchemaType) XmlBeans.typeSystemForClassLoader(Er7Version.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("er7versionb5adelemtype");

        /**
         * Gets the "line" attribute.
         *
         * @return The "line" attribute
         */
        int getLine();

        /**
         * Gets (as xml) the "line" attribute.
         *
         * @return The (as xml) "line" attribute
         */
        XmlInt xgetLine();

        /**
         * Sets the "line" attribute.
         *
         * @param line The "line" attribute
         */
        void setLine(int line);

        /**
         * Sets (as xml) the "line" attribute.
         *
         * @param line The (as xml) "line" attribute
         */
        void xsetLine(XmlInt line);

        /**
         * Gets the "column" attribute.
         *
         * @return The "column" attribute
         */
        int getColumn();

        /**
         * Gets (as xml) the "column" attribute.
         *
         * @return The (as xml) "column" attribute
         */
        XmlInt xgetColumn();

        /**
         * Sets the "column" attribute.
         *
         * @param column The "column" attribute
         */
        void setColumn(int column);

        /**
         * Sets (as xml) the "column" attribute.
         *
         * @param column The (as xml) "column" attribute
         */
        void xsetColumn(XmlInt column);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        final class Factory {
            /**
             * Er7Version carries only line and column attributes, so a new instance has neither
             * set until setLine and setColumn are called.
             */
            public static Er7Version newInstance() {
                return (Er7Version)XmlBeans.getContextTypeLoader().newInstance(Er7Version.type, null);
            }

            /**
             * Null options use the loader's defaults, the same as the no-argument form.
             */
            public static Er7Version newInstance(XmlOptions options) {
                return (Er7Version)XmlBeans.getContextTypeLoader().newInstance(Er7Version.type, options);
            }

            /**
             * Er7Version offers no parse methods here. Instances are made empty or obtained
             * through addNewEr7Version on a MessageLocation.
             */
            private Factory() { } // No instance of this class allowed
        }
    }

    /**
     * An XML xmlVersion(@).
     * <p>
     * This is a complex type.
     */
    public interface XmlVersion extends org.apache.xmlbeans.XmlObject {
        /**
     * An XML SchemaType-generated reference to the type.
     */
        SchemaType type =
            (SchemaType) XmlBeans.typeSystemForClassLoader(XmlVersion.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("xmlversion2360elemtype");

        /**
         * Gets the "line" attribute.
         *
         * @return The "line" attribute
         */
        int getLine();

        /**
         * Gets (as xml) the "line" attribute.
         *
         * @return The (as xml) "line" attribute
         */
        XmlInt xgetLine();

        /**
         * Sets the "line" attribute.
         *
         * @param line The "line" attribute
         */
        void setLine(int line);

        /**
         * Sets (as xml) the "line" attribute.
         *
         * @param line The (as xml) "line" attribute
         */
        void xsetLine(XmlInt line);

        /**
         * Gets the "column" attribute.
         *
         * @return The "column" attribute
         */
        int getColumn();

        /**
         * Gets (as xml) the "column" attribute.
         *
         * @return The (as xml) "column" attribute
         */
        XmlInt xgetColumn();

        /**
         * Sets the "column" attribute.
         *
         * @param column The "column" attribute
         */
        void setColumn(int column);

        /**
         * Sets (as xml) the "column" attribute.
         *
         * @param column The (as xml) "column" attribute
         */
        void xsetColumn(XmlInt column);

        /**
         * Gets the "xPath" attribute.
         *
         * @return The "xPath" attribute
         */
        String getXPath();

        /**
         * Gets (as xml) the "xPath" attribute.
         *
         * @return The (as xml) "xPath" attribute
         */
        XmlString xgetXPath();

        /**
         * Sets the "xPath" attribute.
         *
         * @param xPath The "xPath" attribute
         */
        void setXPath(String xPath);

        /**
         * Sets (as xml) the "xPath" attribute.
         *
         * @param xPath The (as xml) "xPath" attribute
         */
        void xsetXPath(XmlString xPath);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        final class Factory {
            /**
             * XmlVersion adds an xPath attribute on top of line and column. A fresh instance
             * starts with all three unset.
             */
            public static XmlVersion newInstance() {
                return (XmlVersion)XmlBeans.getContextTypeLoader().newInstance(XmlVersion.type, null);
            }

            /**
             * Null options use the loader's defaults, the same as the no-argument form.
             */
            public static XmlVersion newInstance(XmlOptions options) {
                return (XmlVersion)XmlBeans.getContextTypeLoader().newInstance(XmlVersion.type, options);
            }

            /**
             * Only newInstance is offered. Use addNewXmlVersion to attach the element to a
             * MessageLocation directly.
             */
            private Factory() { } // No instance of this class allowed
        }
    }

    /**
     * An XML subComponent(@).
     * <p>
     * This is a complex type.
     */
    public interface SubComponent extends org.apache.xmlbeans.XmlString {
        /**
     * An XML SchemaType-generated reference to the type.
     */
        SchemaType type =
            (SchemaType) XmlBeans.typeSystemForClassLoader(SubComponent.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("subcomponent743celemtype");

        /**
         * Gets the "occurrence" attribute.
         *
         * @return The "occurrence" attribute
         */
        int getOccurrence();

        /**
         * Gets (as xml) the "occurrence" attribute.
         *
         * @return The (as xml) "occurrence" attribute
         */
        XmlInt xgetOccurrence();

        /**
         * Sets the "occurrence" attribute.
         *
         * @param occurrence The "occurrence" attribute
         */
        void setOccurrence(int occurrence);

        /**
         * Sets (as xml) the "occurrence" attribute.
         *
         * @param occurrence The (as xml) "occurrence" attribute
         */
        void xsetOccurrence(XmlInt occurrence);

        /**
         * Gets the "sequenceNumber" attribute.
         *
         * @return The "sequenceNumber" attribute
         */
        int getSequenceNumber();

        /**
         * Gets (as xml) the "sequenceNumber" attribute.
         *
         * @return The (as xml) "sequenceNumber" attribute
         */
        XmlInt xgetSequenceNumber();

        /**
         * Sets the "sequenceNumber" attribute.
         *
         * @param sequenceNumber The "sequenceNumber" attribute
         */
        void setSequenceNumber(int sequenceNumber);

        /**
         * Sets (as xml) the "sequenceNumber" attribute.
         *
         * @param sequenceNumber The (as xml) "sequenceNumber" attribute
         */
        void xsetSequenceNumber(XmlInt sequenceNumber);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        final class Factory {
            /**
             * SubComponent extends XmlString, so it holds text content as well as occurrence and
             * sequenceNumber attributes. The new instance has empty text and no attributes set.
             */
            public static SubComponent newInstance() {
                return (SubComponent)XmlBeans.getContextTypeLoader().newInstance(SubComponent.type, null);
            }

            /**
             * Null options use the loader's defaults, the same as the no-argument form.
             */
            public static SubComponent newInstance(XmlOptions options) {
                return (SubComponent)XmlBeans.getContextTypeLoader().newInstance(SubComponent.type, options);
            }

            /**
             * A private constructor, so Factory serves only as a holder of static methods.
             */
            private Factory() { } // No instance of this class allowed
        }
    }

    /**
     * An XML component(@).
     * <p>
     * This is a complex type.
     */
    public interface Component extends org.apache.xmlbeans.XmlString {
        /**
     * An XML SchemaType-generated reference to the type.
     */
        SchemaType type =
            (SchemaType) XmlBeans.typeSystemForClassLoader(Component.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("component424celemtype");

        /**
         * Gets the "occurrence" attribute.
         *
         * @return The "occurrence" attribute
         */
        int getOccurrence();

        /**
         * Gets (as xml) the "occurrence" attribute.
         *
         * @return The (as xml) "occurrence" attribute
         */
        XmlInt xgetOccurrence();

        /**
         * Sets the "occurrence" attribute.
         *
         * @param occurrence The "occurrence" attribute
         */
        void setOccurrence(int occurrence);

        /**
         * Sets (as xml) the "occurrence" attribute.
         *
         * @param occurrence The (as xml) "occurrence" attribute
         */
        void xsetOccurrence(XmlInt occurrence);

        /**
         * Gets the "sequenceNumber" attribute.
         *
         * @return The "sequenceNumber" attribute
         */
        int getSequenceNumber();

        /**
         * Gets (as xml) the "sequenceNumber" attribute.
         *
         * @return The (as xml) "sequenceNumber" attribute
         */
        XmlInt xgetSequenceNumber();

        /**
         * Sets the "sequenceNumber" attribute.
         *
         * @param sequenceNumber The "sequenceNumber" attribute
         */
        void setSequenceNumber(int sequenceNumber);

        /**
         * Sets (as xml) the "sequenceNumber" attribute.
         *
         * @param sequenceNumber The (as xml) "sequenceNumber" attribute
         */
        void xsetSequenceNumber(XmlInt sequenceNumber);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        final class Factory {
            /**
             * Component has the same shape as SubComponent: string content plus occurrence and
             * sequenceNumber attributes.
             */
            public static Component newInstance() {
                return (Component)XmlBeans.getContextTypeLoader().newInstance(Component.type, null);
            }

            /**
             * Null options use the loader's defaults, the same as the no-argument form.
             */
            public static Component newInstance(XmlOptions options) {
                return (Component)XmlBeans.getContextTypeLoader().newInstance(Component.type, options);
            }

            /**
             * A private constructor, so Factory serves only as a holder of static methods.
             */
            private Factory() { } // No instance of this class allowed
        }
    }

    /**
     * An XML field(@).
     * <p>
     * This is a complex type.
     */
    public interface Field extends org.apache.xmlbeans.XmlString {
        /**
     * An XML SchemaType-generated reference to the type.
     */
        SchemaType type =
            (SchemaType) XmlBeans.typeSystemForClassLoader(Field.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("field8d09elemtype");

        /**
         * Gets the "occurrence" attribute.
         *
         * @return The "occurrence" attribute
         */
        int getOccurrence();

        /**
         * Gets (as xml) the "occurrence" attribute.
         *
         * @return The (as xml) "occurrence" attribute
         */
        XmlInt xgetOccurrence();

        /**
         * Sets the "occurrence" attribute.
         *
         * @param occurrence The "occurrence" attribute
         */
        void setOccurrence(int occurrence);

        /**
         * Sets (as xml) the "occurrence" attribute.
         *
         * @param occurrence The (as xml) "occurrence" attribute
         */
        void xsetOccurrence(XmlInt occurrence);

        /**
         * Gets the "sequenceNumber" attribute.
         *
         * @return The "sequenceNumber" attribute
         */
        int getSequenceNumber();

        /**
         * Gets (as xml) the "sequenceNumber" attribute.
         *
         * @return The (as xml) "sequenceNumber" attribute
         */
        XmlInt xgetSequenceNumber();

        /**
         * Sets the "sequenceNumber" attribute.
         *
         * @param sequenceNumber The "sequenceNumber" attribute
         */
        void setSequenceNumber(int sequenceNumber);

        /**
         * Sets (as xml) the "sequenceNumber" attribute.
         *
         * @param sequenceNumber The (as xml) "sequenceNumber" attribute
         */
        void xsetSequenceNumber(XmlInt sequenceNumber);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        final class Factory {
            /**
             * Field has the same shape as Component: string content plus occurrence and
             * sequenceNumber attributes, all empty or unset at creation.
             */
            public static Field newInstance() {
                return (Field)XmlBeans.getContextTypeLoader().newInstance(Field.type, null);
            }

            /**
             * Null options use the loader's defaults, the same as the no-argument form.
             */
            public static Field newInstance(XmlOptions options) {
                return (Field)XmlBeans.getContextTypeLoader().newInstance(Field.type, options);
            }

            /**
             * A private constructor, so Factory serves only as a holder of static methods.
             */
            private Factory() { } // No instance of this class allowed
        }
    }

    /**
     * An XML segment(@).
     * <p>
     * This is a complex type.
     */
    public interface Segment extends org.apache.xmlbeans.XmlString {
        /**
     * An XML SchemaType-generated reference to the type.
     */
        SchemaType type =
            (SchemaType) XmlBeans.typeSystemForClassLoader(Segment.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("segment1902elemtype");

        /**
         * Gets the "occurrence" attribute.
         *
         * @return The "occurrence" attribute
         */
        int getOccurrence();

        /**
         * Gets (as xml) the "occurrence" attribute.
         *
         * @return The (as xml) "occurrence" attribute
         */
        XmlInt xgetOccurrence();

        /**
         * Sets the "occurrence" attribute.
         *
         * @param occurrence The "occurrence" attribute
         */
        void setOccurrence(int occurrence);

        /**
         * Sets (as xml) the "occurrence" attribute.
         *
         * @param occurrence The (as xml) "occurrence" attribute
         */
        void xsetOccurrence(XmlInt occurrence);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        final class Factory {
            /**
             * Segment has string content and only an occurrence attribute, with no sequenceNumber.
             */
            public static Segment newInstance() {
                return (Segment)XmlBeans.getContextTypeLoader().newInstance(Segment.type, null);
            }

            /**
             * Null options use the loader's defaults, the same as the no-argument form.
             */
            public static Segment newInstance(XmlOptions options) {
                return (Segment)XmlBeans.getContextTypeLoader().newInstance(Segment.type, options);
            }

            /**
             * A private constructor, so Factory serves only as a holder of static methods.
             */
            private Factory() { } // No instance of this class allowed
        }
    }

    /**
     * An XML segmentGroup(@).
     * <p>
     * This is a complex type.
     */
    public interface SegmentGroup extends org.apache.xmlbeans.XmlString {
        /**
     * An XML SchemaType-generated reference to the type.
     */
        SchemaType type =
            (SchemaType) XmlBeans.typeSystemForClassLoader(SegmentGroup.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("segmentgroup3eebelemtype");

        /**
         * Gets the "occurrence" attribute.
         *
         * @return The "occurrence" attribute
         */
        int getOccurrence();

        /**
         * Gets (as xml) the "occurrence" attribute.
         *
         * @return The (as xml) "occurrence" attribute
         */
        XmlInt xgetOccurrence();

        /**
         * Sets the "occurrence" attribute.
         *
         * @param occurrence The "occurrence" attribute
         */
        void setOccurrence(int occurrence);

        /**
         * Sets (as xml) the "occurrence" attribute.
         *
         * @param occurrence The (as xml) "occurrence" attribute
         */
        void xsetOccurrence(XmlInt occurrence);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        final class Factory {
            /**
             * SegmentGroup has string content and an occurrence attribute. MessageLocation may
             * hold any number of these, in list order.
             */
            public static SegmentGroup newInstance() {
                return (SegmentGroup)XmlBeans.getContextTypeLoader().newInstance(SegmentGroup.type, null);
            }

            /**
             * Null options use the loader's defaults, the same as the no-argument form.
             */
            public static SegmentGroup newInstance(XmlOptions options) {
                return (SegmentGroup)XmlBeans.getContextTypeLoader().newInstance(SegmentGroup.type, options);
            }

            /**
             * A private constructor, so Factory serves only as a holder of static methods.
             */
            private Factory() { } // No instance of this class allowed
        }
    }
}
