/*
 * Binds an XML structure that names one position inside a message to Java through Apache XMLBeans.
 * It holds a repeating list of segment groups, one segment, and optional field, component and
 * subcomponent children. Each child is a small element type carrying a name, and segment groups,
 * segments and fields may also carry an instance number. Objects start from the outer Factory,
 * which passes the schema type handle to the XMLBeans context type loader. Children are then
 * created inside the parent through its addNew and insertNew methods. Every type resolves its
 * handle from one shared schema type system.
 */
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
 * Which children are required shows in the accessors: Segment has no isSet or unset pair, while
 * Field, Component and SubComponent do, so only those three can be removed from a location.
 */
public interface MessageLocationNamesType extends XmlObject
{
    /**
     * Resolved once when the interface initializes; every Factory method hands it to the loader so
     * parsed documents are typed as this structure.
     */
    public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(MessageLocationNamesType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s55E300EA5B6CFC6AB90B6111C4557A0A").resolveHandle("messagelocationnamestype84aftype");
    
    /**
     * Gives the segment groups in document order; the array and indexed forms below read the same
     * sequence, e.g. with three groups sizeOfSegmentGroupArray() is 3 and the valid indexes are 0
     * to 2.
     */
    List<SegmentGroup> getSegmentGroupList();
    
    SegmentGroup[] getSegmentGroupArray();
    
    /**
     * Index must lie in 0 to sizeOfSegmentGroupArray() minus 1; outside that range XMLBeans throws
     * IndexOutOfBoundsException.
     */
    SegmentGroup getSegmentGroupArray(int i);
    
    int sizeOfSegmentGroupArray();
    
    /**
     * Replaces the whole sequence with the given groups, so passing an empty array leaves no
     * groups.
     */
    void setSegmentGroupArray(SegmentGroup[] array);
    
    void setSegmentGroupArray(int i, SegmentGroup segmentGroup);
    
    /**
     * Creates a new group at position i, moving the group that was there and all later ones up by
     * one; addNewSegmentGroup instead appends after the last group.
     */
    SegmentGroup insertNewSegmentGroup(int i);
    
    SegmentGroup addNewSegmentGroup();
    
    /**
     * Later groups move down by one, so when removing several by index, go from the highest index
     * to the lowest or the remaining indexes point at the wrong groups.
     */
    void removeSegmentGroup(int i);
    
    /**
     * Segment is required here, so there is no isSet or unset pair; addNewSegment creates the
     * element when a location is built from scratch.
     */
    Segment getSegment();
    
    void setSegment(Segment segment);
    
    Segment addNewSegment();
    
    Field getField();
    
    /**
     * Field is optional: check isSetField before relying on getField. unsetField removes the whole
     * element rather than clearing its name, and the same pattern applies to Component and
     * SubComponent below.
     */
    boolean isSetField();
    
    void setField(Field field);
    
    Field addNewField();
    
    void unsetField();
    
    Component getComponent();
    
    boolean isSetComponent();
    
    void setComponent(Component component);
    
    Component addNewComponent();
    
    void unsetComponent();
    
    SubComponent getSubComponent();
    
    boolean isSetSubComponent();
    
    void setSubComponent(SubComponent subComponent);
    
    SubComponent addNewSubComponent();
    
    void unsetSubComponent();
    
    /**
     * Works like the EncodingType factory: a private constructor, a null XmlOptions meaning the
     * defaults, and XmlException for input that cannot be read as this type.
     */
    public static final class Factory
    {
        public static MessageLocationNamesType newInstance() { return (MessageLocationNamesType)XmlBeans.getContextTypeLoader().newInstance(MessageLocationNamesType.type, null); }
        
        public static MessageLocationNamesType newInstance(final XmlOptions xmlOptions) { return (MessageLocationNamesType)XmlBeans.getContextTypeLoader().newInstance(MessageLocationNamesType.type, xmlOptions); }
        
        public static MessageLocationNamesType parse(final String s) throws XmlException { return (MessageLocationNamesType)XmlBeans.getContextTypeLoader().parse(s, MessageLocationNamesType.type, null); }
        
        public static MessageLocationNamesType parse(final String s, final XmlOptions xmlOptions) throws XmlException { return (MessageLocationNamesType)XmlBeans.getContextTypeLoader().parse(s, MessageLocationNamesType.type, xmlOptions); }
        
        public static MessageLocationNamesType parse(final File file) throws XmlException, IOException { return (MessageLocationNamesType)XmlBeans.getContextTypeLoader().parse(file, MessageLocationNamesType.type, null); }
        
        public static MessageLocationNamesType parse(final File file, final XmlOptions xmlOptions) throws XmlException, IOException { return (MessageLocationNamesType)XmlBeans.getContextTypeLoader().parse(file, MessageLocationNamesType.type, xmlOptions); }
        
        public static MessageLocationNamesType parse(final URL url) throws XmlException, IOException { return (MessageLocationNamesType)XmlBeans.getContextTypeLoader().parse(url, MessageLocationNamesType.type, null); }
        
        public static MessageLocationNamesType parse(final URL url, final XmlOptions xmlOptions) throws XmlException, IOException { return (MessageLocationNamesType)XmlBeans.getContextTypeLoader().parse(url, MessageLocationNamesType.type, xmlOptions); }
        
        public static MessageLocationNamesType parse(final InputStream inputStream) throws XmlException, IOException { return (MessageLocationNamesType)XmlBeans.getContextTypeLoader().parse(inputStream, MessageLocationNamesType.type, null); }
        
        public static MessageLocationNamesType parse(final InputStream inputStream, final XmlOptions xmlOptions) throws XmlException, IOException { return (MessageLocationNamesType)XmlBeans.getContextTypeLoader().parse(inputStream, MessageLocationNamesType.type, xmlOptions); }
        
        public static MessageLocationNamesType parse(final Reader reader) throws XmlException, IOException { return (MessageLocationNamesType)XmlBeans.getContextTypeLoader().parse(reader, MessageLocationNamesType.type, null); }
        
        public static MessageLocationNamesType parse(final Reader reader, final XmlOptions xmlOptions) throws XmlException, IOException { return (MessageLocationNamesType)XmlBeans.getContextTypeLoader().parse(reader, MessageLocationNamesType.type, xmlOptions); }
        
        public static MessageLocationNamesType parse(final XMLStreamReader xmlStreamReader) throws XmlException { return (MessageLocationNamesType)XmlBeans.getContextTypeLoader().parse(xmlStreamReader, MessageLocationNamesType.type, null); }
        
        public static MessageLocationNamesType parse(final XMLStreamReader xmlStreamReader, final XmlOptions xmlOptions) throws XmlException { return (MessageLocationNamesType)XmlBeans.getContextTypeLoader().parse(xmlStreamReader, MessageLocationNamesType.type, xmlOptions); }
        
        public static MessageLocationNamesType parse(final Node node) throws XmlException { return (MessageLocationNamesType)XmlBeans.getContextTypeLoader().parse(node, MessageLocationNamesType.type, null); }
        
        public static MessageLocationNamesType parse(final Node node, final XmlOptions xmlOptions) throws XmlException { return (MessageLocationNamesType)XmlBeans.getContextTypeLoader().parse(node, MessageLocationNamesType.type, xmlOptions); }
        
        public static MessageLocationNamesType parse(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException { return (MessageLocationNamesType)XmlBeans.getContextTypeLoader().parse(xmlInputStream, MessageLocationNamesType.type, null); }
        
        public static MessageLocationNamesType parse(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException { return (MessageLocationNamesType)XmlBeans.getContextTypeLoader().parse(xmlInputStream, MessageLocationNamesType.type, xmlOptions); }
        
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException { return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, MessageLocationNamesType.type, null); }
        
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException { return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, MessageLocationNamesType.type, xmlOptions); }
        
        private Factory() {}
    }
    
    /**
     * Innermost child; it holds only a name and has no instance number.
     */
    public interface SubComponent extends XmlObject
    {
        /**
         * Each nested type resolves its own handle from the same type system as the outer type.
         */
        public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(SubComponent.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s55E300EA5B6CFC6AB90B6111C4557A0A").resolveHandle("subcomponenta5c6elemtype");
        
        String getName();
        
        /**
         * xgetName returns the schema-typed XmlString bound to the document, while getName returns
         * a plain Java String; xsetName sets the name from a typed value.
         */
        XmlString xgetName();
        
        void setName(String name);
        
        void xsetName(XmlString name);
        
        /**
         * Nested factories offer only newInstance and no parse methods; an instance made here
         * belongs to no location until it is passed to the parent's setter.
         */
        public static final class Factory
        {
            public static SubComponent newInstance() { return (SubComponent)XmlBeans.getContextTypeLoader().newInstance(SubComponent.type, null); }
            
            public static SubComponent newInstance(final XmlOptions xmlOptions) { return (SubComponent)XmlBeans.getContextTypeLoader().newInstance(SubComponent.type, xmlOptions); }
            
            private Factory() {}
        }
    }
    
    public interface Component extends XmlObject
    {
        public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(Component.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s55E300EA5B6CFC6AB90B6111C4557A0A").resolveHandle("componenta9b6elemtype");
        
        String getName();
        
        XmlString xgetName();
        
        void setName(String name);
        
        void xsetName(XmlString name);
        
        public static final class Factory
        {
            public static Component newInstance() { return (Component)XmlBeans.getContextTypeLoader().newInstance(Component.type, null); }
            
            public static Component newInstance(final XmlOptions xmlOptions) { return (Component)XmlBeans.getContextTypeLoader().newInstance(Component.type, xmlOptions); }
            
            private Factory() {}
        }
    }
    
    public interface Field extends XmlObject
    {
        public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(Field.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s55E300EA5B6CFC6AB90B6111C4557A0A").resolveHandle("field2399elemtype");
        
        String getName();
        
        XmlString xgetName();
        
        void setName(String name);
        
        void xsetName(XmlString name);
        
        /**
         * An int getter cannot show that the value is absent, so test isSetInstanceNumber first to
         * tell a missing number from a stored one.
         */
        int getInstanceNumber();
        
        XmlInt xgetInstanceNumber();
        
        boolean isSetInstanceNumber();
        
        void setInstanceNumber(int instanceNumber);
        
        void xsetInstanceNumber(XmlInt instanceNumber);
        
        /**
         * After this call isSetInstanceNumber returns false until a number is set again.
         */
        void unsetInstanceNumber();
        
        public static final class Factory
        {
            public static Field newInstance() { return (Field)XmlBeans.getContextTypeLoader().newInstance(Field.type, null); }
            
            public static Field newInstance(final XmlOptions xmlOptions) { return (Field)XmlBeans.getContextTypeLoader().newInstance(Field.type, xmlOptions); }
            
            private Factory() {}
        }
    }
    
    /**
     * Has the same name and optional instance-number accessors as Field and SegmentGroup, but
     * unlike them it is required in the outer type.
     */
    public interface Segment extends XmlObject
    {
        public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(Segment.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s55E300EA5B6CFC6AB90B6111C4557A0A").resolveHandle("segmentffc0elemtype");
        
        String getName();
        
        XmlString xgetName();
        
        void setName(String name);
        
        void xsetName(XmlString name);
        
        int getInstanceNumber();
        
        XmlInt xgetInstanceNumber();
        
        boolean isSetInstanceNumber();
        
        void setInstanceNumber(int instanceNumber);
        
        void xsetInstanceNumber(XmlInt instanceNumber);
        
        void unsetInstanceNumber();
        
        public static final class Factory
        {
            public static Segment newInstance() { return (Segment)XmlBeans.getContextTypeLoader().newInstance(Segment.type, null); }
            
            public static Segment newInstance(final XmlOptions xmlOptions) { return (Segment)XmlBeans.getContextTypeLoader().newInstance(Segment.type, xmlOptions); }
            
            private Factory() {}
        }
    }
    
    /**
     * Repeated child of the outer type; each entry has its own name and optional instance number,
     * read and written independently of the other entries.
     */
    public interface SegmentGroup extends XmlObject
    {
        public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(SegmentGroup.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s55E300EA5B6CFC6AB90B6111C4557A0A").resolveHandle("segmentgroup6ff7elemtype");
        
        String getName();
        
        XmlString xgetName();
        
        void setName(String name);
        
        void xsetName(XmlString name);
        
        int getInstanceNumber();
        
        XmlInt xgetInstanceNumber();
        
        boolean isSetInstanceNumber();
        
        void setInstanceNumber(int instanceNumber);
        
        void xsetInstanceNumber(XmlInt instanceNumber);
        
        void unsetInstanceNumber();
        
        public static final class Factory
        {
            public static SegmentGroup newInstance() { return (SegmentGroup)XmlBeans.getContextTypeLoader().newInstance(SegmentGroup.type, null); }
            
            public static SegmentGroup newInstance(final XmlOptions xmlOptions) { return (SegmentGroup)XmlBeans.getContextTypeLoader().newInstance(SegmentGroup.type, xmlOptions); }
            
            private Factory() {}
        }
    }
}
