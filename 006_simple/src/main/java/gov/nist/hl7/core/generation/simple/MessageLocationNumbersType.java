package gov.nist.hl7.core.generation.simple;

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
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML messageLocationNumbersType(@).
 *
 * This is a complex type.
 */
public interface MessageLocationNumbersType extends XmlObject {
    /**
     * Resolved once, when the interface is first initialized, from the schema type system bundled
     * on this interface's class loader. If that compiled type system is not on the class path,
     * loading this interface fails, and every factory method below fails with it. The handle must
     * match the name the schema compiler produced, so regenerate from the schema instead of
     * editing it by hand.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(MessageLocationNumbersType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s55E300EA5B6CFC6AB90B6111C4557A0A").resolveHandle("messagelocationnumberstype9b71type");

    /**
     * Gets array of all "segmentGroup" elements
     */
    List<SegmentGroup> getSegmentGroupList();

    /**
     * Gets array of all "segmentGroup" elements
     */
    SegmentGroup[] getSegmentGroupArray();

    /**
     * Gets ith "segmentGroup" element
     */
    SegmentGroup getSegmentGroupArray(int i);

    /**
     * Returns number of "segmentGroup" element
     */
    int sizeOfSegmentGroupArray();

    /**
     * Sets array of all "segmentGroup" element
     */
    void setSegmentGroupArray(SegmentGroup[] segmentGroupArray);

    /**
     * Sets ith "segmentGroup" element
     */
    void setSegmentGroupArray(int i, SegmentGroup segmentGroup);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "segmentGroup" element
     */
    SegmentGroup insertNewSegmentGroup(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "segmentGroup" element
     */
    SegmentGroup addNewSegmentGroup();

    /**
     * Removes the ith "segmentGroup" element
     */
    void removeSegmentGroup(int i);

    /**
     * Gets the "segment" element
     */
    Segment getSegment();

    /**
     * Sets the "segment" element
     */
    void setSegment(Segment segment);

    /**
     * Appends and returns a new empty value (as xml) as the last "segment" element
     */
    Segment addNewSegment();

    /**
     * Gets the "field" element
     */
    Field getField();

    /**
     * True if has "field" element
     */
    boolean isSetField();

    /**
     * Sets the "field" element
     */
    void setField(Field field);

    /**
     * Appends and returns a new empty value (as xml) as the last "field" element
     */
    Field addNewField();

    /**
     * Unsets the "field" element
     */
    void unsetField();

    /**
     * Gets the "component" element
     */
    Component getComponent();

    /**
     * True if has "component" element
     */
    boolean isSetComponent();

    /**
     * Sets the "component" element
     */
    void setComponent(Component component);

    /**
     * Appends and returns a new empty value (as xml) as the last "component" element
     */
    Component addNewComponent();

    /**
     * Unsets the "component" element
     */
    void unsetComponent();

    /**
     * Gets the "subComponent" element
     */
    SubComponent getSubComponent();

    /**
     * True if has "subComponent" element
     */
    boolean isSetSubComponent();

    /**
     * Sets the "subComponent" element
     */
    void setSubComponent(SubComponent subComponent);

    /**
     * Appends and returns a new empty value (as xml) as the last "subComponent" element
     */
    SubComponent addNewSubComponent();

    /**
     * Unsets the "subComponent" element
     */
    void unsetSubComponent();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        public static MessageLocationNumbersType newInstance() {
            // The context type loader is the one tied to the current thread's context class
            // loader, not necessarily the loader that resolved the type above. The cast holds only
            // while that loader maps this schema type to this interface. A null options argument
            // means the XmlBeans defaults.
            return (MessageLocationNumbersType) XmlBeans.getContextTypeLoader().newInstance(MessageLocationNumbersType.type, null);
        }

        /**
         * Options here, and in each overload below, are passed straight to the context type
         * loader. Passing null behaves like the single-argument form.
         */
        public static MessageLocationNumbersType newInstance(XmlOptions options) {
            return (MessageLocationNumbersType) XmlBeans.getContextTypeLoader().newInstance(MessageLocationNumbersType.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static MessageLocationNumbersType parse(String xmlAsString) throws XmlException {
            // Parsing is bound to this schema type, so a document whose root does not match it is
            // rejected with an XmlException and no instance is returned. Malformed XML is rejected
            // the same way.
            return (MessageLocationNumbersType) XmlBeans.getContextTypeLoader().parse(xmlAsString, MessageLocationNumbersType.type, null);
        }

        public static MessageLocationNumbersType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (MessageLocationNumbersType) XmlBeans.getContextTypeLoader().parse(xmlAsString, MessageLocationNumbersType.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static MessageLocationNumbersType parse(File file) throws XmlException, IOException {
            // Besides XmlException for bad content, a file that cannot be opened or read surfaces
            // as an IOException.
            return (MessageLocationNumbersType) XmlBeans.getContextTypeLoader().parse(file, MessageLocationNumbersType.type, null);
        }

        public static MessageLocationNumbersType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (MessageLocationNumbersType) XmlBeans.getContextTypeLoader().parse(file, MessageLocationNumbersType.type, options);
        }

        /**
         * The URL is read by the loader itself, so network or protocol failures show up as
         * IOException.
         */
        public static MessageLocationNumbersType parse(URL u) throws XmlException, IOException {
            return (MessageLocationNumbersType) XmlBeans.getContextTypeLoader().parse(u, MessageLocationNumbersType.type, null);
        }

        public static MessageLocationNumbersType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (MessageLocationNumbersType) XmlBeans.getContextTypeLoader().parse(u, MessageLocationNumbersType.type, options);
        }

        /**
         * The caller keeps ownership of the stream, so closing it is the caller's job.
         */
        public static MessageLocationNumbersType parse(InputStream is) throws XmlException, IOException {
            return (MessageLocationNumbersType) XmlBeans.getContextTypeLoader().parse(is, MessageLocationNumbersType.type, null);
        }

        public static MessageLocationNumbersType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (MessageLocationNumbersType) XmlBeans.getContextTypeLoader().parse(is, MessageLocationNumbersType.type, options);
        }

        /**
         * With a Reader the characters are already decoded, so any encoding declared inside the
         * XML does not change how they are read.
         */
        public static MessageLocationNumbersType parse(Reader r) throws XmlException, IOException {
            return (MessageLocationNumbersType) XmlBeans.getContextTypeLoader().parse(r, MessageLocationNumbersType.type, null);
        }

        public static MessageLocationNumbersType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (MessageLocationNumbersType) XmlBeans.getContextTypeLoader().parse(r, MessageLocationNumbersType.type, options);
        }

        /**
         * The reader is consumed from its current position, so its state on return depends on how
         * far parsing got.
         */
        public static MessageLocationNumbersType parse(XMLStreamReader sr) throws XmlException {
            return (MessageLocationNumbersType) XmlBeans.getContextTypeLoader().parse(sr, MessageLocationNumbersType.type, null);
        }

        public static MessageLocationNumbersType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (MessageLocationNumbersType) XmlBeans.getContextTypeLoader().parse(sr, MessageLocationNumbersType.type, options);
        }

        /**
         * Parses an existing DOM node, not serialized text, so whatever the DOM already resolved
         * is taken as given.
         */
        public static MessageLocationNumbersType parse(Node node) throws XmlException {
            return (MessageLocationNumbersType) XmlBeans.getContextTypeLoader().parse(node, MessageLocationNumbersType.type, null);
        }

        public static MessageLocationNumbersType parse(Node node, XmlOptions options) throws XmlException {
            return (MessageLocationNumbersType) XmlBeans.getContextTypeLoader().parse(node, MessageLocationNumbersType.type, options);
        }

        /**
         * Works on the XmlBeans stream type, not the javax one, which is why it can also throw
         * that stream's own XMLStreamException.
         */
        public static MessageLocationNumbersType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (MessageLocationNumbersType) XmlBeans.getContextTypeLoader().parse(xis, MessageLocationNumbersType.type, null);
        }

        public static MessageLocationNumbersType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (MessageLocationNumbersType) XmlBeans.getContextTypeLoader().parse(xis, MessageLocationNumbersType.type, options);
        }

        /**
         * Wraps the given stream so that its events are checked against this schema type while
         * they are read. The wrapping call itself returns no instance.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, MessageLocationNumbersType.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, MessageLocationNumbersType.type, options);
        }

        /**
         * Private so the class only groups static methods. The same pattern is repeated in every
         * nested Factory.
         */
        private Factory() {
        } // No instance of this class allowed
    }

    /**
     * An XML subComponent(@).
     *
     * This is a complex type.
     */
    public interface SubComponent extends XmlObject {
        /**
         * Resolved from the same bundled type system as the outer type. The class-loader and
         * handle rules noted for the outer type apply here too.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(SubComponent.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s55E300EA5B6CFC6AB90B6111C4557A0A").resolveHandle("subcomponentd2c8elemtype");

        /**
         * Gets the "sequenceNumber" attribute
         */
        int getSequenceNumber();

        /**
         * Gets (as xml) the "sequenceNumber" attribute
         */
        XmlInt xgetSequenceNumber();

        /**
         * Sets the "sequenceNumber" attribute
         */
        void setSequenceNumber(int sequenceNumber);

        /**
         * Sets (as xml) the "sequenceNumber" attribute
         */
        void xsetSequenceNumber(XmlInt sequenceNumber);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * Creates a new, detached SubComponent. It belongs to no MessageLocationNumbersType
             * until the outer setSubComponent or addNewSubComponent attaches it.
             */
            public static SubComponent newInstance() {
                return (SubComponent) XmlBeans.getContextTypeLoader().newInstance(SubComponent.type, null);
            }

            public static SubComponent newInstance(XmlOptions options) {
                return (SubComponent) XmlBeans.getContextTypeLoader().newInstance(SubComponent.type, options);
            }

            private Factory() {
            } // No instance of this class allowed
        }
    }

    /**
     * An XML component(@).
     *
     * This is a complex type.
     */
    public interface Component extends XmlObject {
        /**
         * Resolved from the same type system as the outer type, under its own generated handle.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Component.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s55E300EA5B6CFC6AB90B6111C4557A0A").resolveHandle("component9ab8elemtype");

        /**
         * Gets the "sequenceNumber" attribute
         */
        int getSequenceNumber();

        /**
         * Gets (as xml) the "sequenceNumber" attribute
         */
        XmlInt xgetSequenceNumber();

        /**
         * Sets the "sequenceNumber" attribute
         */
        void setSequenceNumber(int sequenceNumber);

        /**
         * Sets (as xml) the "sequenceNumber" attribute
         */
        void xsetSequenceNumber(XmlInt sequenceNumber);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * Creates a detached Component. To place a component inside a document, use
             * setComponent or addNewComponent on the outer type.
             */
            public static Component newInstance() {
                return (Component) XmlBeans.getContextTypeLoader().newInstance(Component.type, null);
            }

            public static Component newInstance(XmlOptions options) {
                return (Component) XmlBeans.getContextTypeLoader().newInstance(Component.type, options);
            }

            private Factory() {
            } // No instance of this class allowed
        }
    }

    /**
     * An XML field(@).
     *
     * This is a complex type.
     */
    public interface Field extends XmlObject {
        /**
         * Field takes both a sequence number and an optional instance number. The instance number
         * has isSet and unset accessors, while the sequence number has neither.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Field.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s55E300EA5B6CFC6AB90B6111C4557A0A").resolveHandle("field27dbelemtype");

        /**
         * Gets the "sequenceNumber" attribute
         */
        int getSequenceNumber();

        /**
         * Gets (as xml) the "sequenceNumber" attribute
         */
        XmlInt xgetSequenceNumber();

        /**
         * Sets the "sequenceNumber" attribute
         */
        void setSequenceNumber(int sequenceNumber);

        /**
         * Sets (as xml) the "sequenceNumber" attribute
         */
        void xsetSequenceNumber(XmlInt sequenceNumber);

        /**
         * Gets the "instanceNumber" attribute
         */
        int getInstanceNumber();

        /**
         * Gets (as xml) the "instanceNumber" attribute
         */
        XmlInt xgetInstanceNumber();

        /**
         * True if has "instanceNumber" attribute
         */
        boolean isSetInstanceNumber();

        /**
         * Sets the "instanceNumber" attribute
         */
        void setInstanceNumber(int instanceNumber);

        /**
         * Sets (as xml) the "instanceNumber" attribute
         */
        void xsetInstanceNumber(XmlInt instanceNumber);

        /**
         * Unsets the "instanceNumber" attribute
         */
        void unsetInstanceNumber();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * Creates a detached Field. Nothing about its attributes is set here.
             */
            public static Field newInstance() {
                return (Field) XmlBeans.getContextTypeLoader().newInstance(Field.type, null);
            }

            public static Field newInstance(XmlOptions options) {
                return (Field) XmlBeans.getContextTypeLoader().newInstance(Field.type, options);
            }

            private Factory() {
            } // No instance of this class allowed
        }
    }

    /**
     * An XML segment(@).
     *
     * This is a complex type.
     */
    public interface Segment extends XmlObject {
        /**
         * Resolved from the same type system as the outer type. Segment carries a name as a String
         * and an optional instance number.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Segment.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s55E300EA5B6CFC6AB90B6111C4557A0A").resolveHandle("segment9642elemtype");

        /**
         * Gets the "name" attribute
         */
        String getName();

        /**
         * Gets (as xml) the "name" attribute
         */
        XmlString xgetName();

        /**
         * Sets the "name" attribute
         */
        void setName(String name);

        /**
         * Sets (as xml) the "name" attribute
         */
        void xsetName(XmlString name);

        /**
         * Gets the "instanceNumber" attribute
         */
        int getInstanceNumber();

        /**
         * Gets (as xml) the "instanceNumber" attribute
         */
        XmlInt xgetInstanceNumber();

        /**
         * True if has "instanceNumber" attribute
         */
        boolean isSetInstanceNumber();

        /**
         * Sets the "instanceNumber" attribute
         */
        void setInstanceNumber(int instanceNumber);

        /**
         * Sets (as xml) the "instanceNumber" attribute
         */
        void xsetInstanceNumber(XmlInt instanceNumber);

        /**
         * Unsets the "instanceNumber" attribute
         */
        void unsetInstanceNumber();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * Creates a detached Segment. The outer type offers only get, set and addNew for
             * segment, with no isSet or unset, so it treats segment as a single element that is
             * always there.
             */
            public static Segment newInstance() {
                return (Segment) XmlBeans.getContextTypeLoader().newInstance(Segment.type, null);
            }

            public static Segment newInstance(XmlOptions options) {
                return (Segment) XmlBeans.getContextTypeLoader().newInstance(Segment.type, options);
            }

            private Factory() {
            } // No instance of this class allowed
        }
    }

    /**
     * An XML segmentGroup.
     *
     * This is a complex type.
     */
    public interface SegmentGroup extends XmlObject {
        /**
         * SegmentGroup is the one child the outer type holds as a repeated, indexed list. All the
         * other children are single elements.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(SegmentGroup.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s55E300EA5B6CFC6AB90B6111C4557A0A").resolveHandle("segmentgroupd4b9elemtype");

        /**
         * Gets the "name" attribute
         */
        String getName();

        /**
         * Gets (as xml) the "name" attribute
         */
        XmlString xgetName();

        /**
         * Sets the "name" attribute
         */
        void setName(String name);

        /**
         * Sets (as xml) the "name" attribute
         */
        void xsetName(XmlString name);

        /**
         * Gets the "instanceNumber" attribute
         */
        int getInstanceNumber();

        /**
         * Gets (as xml) the "instanceNumber" attribute
         */
        XmlInt xgetInstanceNumber();

        /**
         * True if has "instanceNumber" attribute
         */
        boolean isSetInstanceNumber();

        /**
         * Sets the "instanceNumber" attribute
         */
        void setInstanceNumber(int instanceNumber);

        /**
         * Sets (as xml) the "instanceNumber" attribute
         */
        void xsetInstanceNumber(XmlInt instanceNumber);

        /**
         * Unsets the "instanceNumber" attribute
         */
        void unsetInstanceNumber();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * Creates a detached SegmentGroup. To place it in the outer list at a chosen position,
             * use insertNewSegmentGroup(i) or setSegmentGroupArray(i, ...).
             */
            public static SegmentGroup newInstance() {
                return (SegmentGroup) XmlBeans.getContextTypeLoader().newInstance(SegmentGroup.type, null);
            }

            public static SegmentGroup newInstance(XmlOptions options) {
                return (SegmentGroup) XmlBeans.getContextTypeLoader().newInstance(SegmentGroup.type, options);
            }

            private Factory() {
            } // No instance of this class allowed
        }
    }
}
