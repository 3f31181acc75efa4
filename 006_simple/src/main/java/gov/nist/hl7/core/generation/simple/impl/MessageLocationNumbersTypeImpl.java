/*
 * Provides typed read and write access to an XML element that locates a point in a message: it can
 * hold a repeated SegmentGroup child and single Segment, Field, Component and SubComponent
 * children. The nested classes back those children, and each keeps its numbers or name as XML
 * attributes rather than as child elements. Each accessor method locks monitor(), calls
 * check_orphaned(), and then finds, adds or removes entries in get_store() by QName. Getters of
 * optional values return null or 0 when the entry is absent, and setters create the entry on first
 * write and overwrite it after that.
 */
package gov.nist.hl7.core.generation.simple.impl;

import gov.nist.hl7.core.generation.simple.MessageLocationNumbersType;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Top-level binding for the location element. It stores no Java state of its own beyond the QName
 * constants, so all data lives in the XmlBeans store, and any two calls see each other's changes.
 */
public class MessageLocationNumbersTypeImpl extends XmlComplexContentImpl implements MessageLocationNumbersType {
    /**
     * Every child element name uses the empty namespace URI, so children are matched by local name
     * only. The same constant is passed to find, add, count and remove, which keeps all of those
     * calls on the same set of elements.
     */
    private static final QName SEGMENT_GROUP = new QName("", "SegmentGroup");
    private static final QName SEGMENT = new QName("", "Segment");
    private static final QName FIELD = new QName("", "Field");
    private static final QName COMPONENT = new QName("", "Component");
    private static final QName SUB_COMPONENT = new QName("", "SubComponent");

    public MessageLocationNumbersTypeImpl(SchemaType schemaType) {
        super (schemaType);
    }

    /**
     * Returns a view, not a copy. Each list operation calls back into the indexed methods below,
     * so edits made through the list change the XML, and edits to the XML show up in the list.
     * Each delegated call takes the lock on its own, so compound list operations such as set or
     * remove run as two separately locked steps.
     */
    public List<MessageLocationNumbersType.SegmentGroup> getSegmentGroupList() {
        // Live list view backed by the SegmentGroup elements of this store
        final class SegmentGroupList extends AbstractList<MessageLocationNumbersType.SegmentGroup> {
            @Override
            public MessageLocationNumbersType.SegmentGroup get(int index) {
                // An index with no element makes getSegmentGroupArray(int) throw
                // IndexOutOfBoundsException, which matches the List contract for get.
                return MessageLocationNumbersTypeImpl.this.getSegmentGroupArray (index);
            }

            @Override
            public MessageLocationNumbersType.SegmentGroup set(int index, MessageLocationNumbersType.SegmentGroup segmentGroup) {
                // The previous element is fetched before the overwrite, because
                // setSegmentGroupArray copies the new contents into the element found at that same
                // position.
                MessageLocationNumbersType.SegmentGroup old = MessageLocationNumbersTypeImpl.this.getSegmentGroupArray (index);
                MessageLocationNumbersTypeImpl.this.setSegmentGroupArray (index, segmentGroup);
                return old;
            }

            @Override
            public void add(int index, MessageLocationNumbersType.SegmentGroup segmentGroup) {
                // Insertion is done in two steps: an empty SegmentGroup is created at the index,
                // and then the given value's contents are copied into it with set.
                MessageLocationNumbersTypeImpl.this.insertNewSegmentGroup (index).set (segmentGroup);
            }

            @Override
            public MessageLocationNumbersType.SegmentGroup remove(int index) {
                // The element is read before removal, because once remove_element runs, the same
                // index refers to the following element.
                MessageLocationNumbersType.SegmentGroup old = MessageLocationNumbersTypeImpl.this.getSegmentGroupArray (index);
                MessageLocationNumbersTypeImpl.this.removeSegmentGroup (index);
                return old;
            }

            @Override
            public int size() {
                // The count is taken from the store on every call, so the view's size tracks
                // elements added or removed by any other method.
                return MessageLocationNumbersTypeImpl.this.sizeOfSegmentGroupArray ();
            }
        }

        SegmentGroupList xlist;

        // The orphan check happens before the view is built, so a detached object fails at once.
        // Later list calls still repeat the check through the delegated methods.
        synchronized (monitor ()) {
            check_orphaned ();
            xlist = new SegmentGroupList();
        }

        return (List<MessageLocationNumbersType.SegmentGroup>) xlist;
    }

    /**
     * Returns a snapshot: the array is filled once, and later additions or removals in the store
     * do not change its length or contents.
     */
    public MessageLocationNumbersType.SegmentGroup[] getSegmentGroupArray() {
        synchronized (monitor ()) {
            check_orphaned ();

            List targetList = new ArrayList ();

            // Collects every SegmentGroup element user of this object into targetList.
            get_store ().find_all_element_users (SEGMENT_GROUP, targetList);

            // The array is sized to the exact count, so toArray fills it in place. With no
            // SegmentGroup children the result is a zero-length array, not null.
            MessageLocationNumbersType.SegmentGroup[] result = new MessageLocationNumbersType.SegmentGroup[targetList.size ()];

            targetList.toArray (result);

            return result;
        }
    }

    /**
     * Looks up the element at a zero-based position. A null result means no element exists there,
     * and it is turned into IndexOutOfBoundsException. For example, with two groups, index 1
     * returns the second group and index 2 throws.
     */
    public MessageLocationNumbersType.SegmentGroup getSegmentGroupArray(int index) {
        synchronized (monitor ()) {
            check_orphaned ();

            MessageLocationNumbersType.SegmentGroup type = null;
            type = (MessageLocationNumbersType.SegmentGroup) get_store ().find_element_user(SEGMENT_GROUP, index);

            if (type == null) {
                throw new IndexOutOfBoundsException ();
            }

            return type;
        }
    }

    /**
     * Counts the SegmentGroup children currently in the store. The list view's size() relies on
     * this method.
     */
    public int sizeOfSegmentGroupArray() {
        synchronized (monitor ()) {
            check_orphaned ();
            return get_store ().count_elements (SEGMENT_GROUP);
        }
    }

    /**
     * Replaces the whole SegmentGroup sequence with the array's contents through
     * arraySetterHelper, inherited from XmlComplexContentImpl, keyed by the SegmentGroup QName.
     */
    public void setSegmentGroupArray(MessageLocationNumbersType.SegmentGroup[] segmentGroupArray) {
        synchronized (monitor ()) {
            check_orphaned ();
            arraySetterHelper (segmentGroupArray, SEGMENT_GROUP);
        }
    }

    /**
     * Overwrites the contents of an existing element but never grows the sequence. With three
     * groups, index 3 finds nothing and throws IndexOutOfBoundsException, so callers must add with
     * insertNewSegmentGroup or addNewSegmentGroup first.
     */
    public void setSegmentGroupArray(int index, MessageLocationNumbersType.SegmentGroup segmentGroup) {
        synchronized (monitor ()) {
            check_orphaned ();
            MessageLocationNumbersType.SegmentGroup target = null;
            target = (MessageLocationNumbersType.SegmentGroup) get_store ().find_element_user(SEGMENT_GROUP, index);

            if (target == null) {
                throw new IndexOutOfBoundsException ();
            }

            // set copies the argument's contents into the stored element, so the argument object
            // itself does not become part of this document.
            target.set(segmentGroup);
        }
    }

    /**
     * Creates an empty SegmentGroup at the given position and returns it, so the caller fills in
     * its attributes afterwards. The list view's add uses this method.
     */
    public MessageLocationNumbersType.SegmentGroup insertNewSegmentGroup(int index) {
        synchronized (monitor ()) {
            check_orphaned ();
            MessageLocationNumbersType.SegmentGroup segmentGroup = null;
            segmentGroup = (MessageLocationNumbersType.SegmentGroup) get_store ().insert_element_user(SEGMENT_GROUP, index);
            return segmentGroup;
        }
    }

    /**
     * Appends an empty SegmentGroup after the existing ones and returns it for the caller to fill
     * in.
     */
    public MessageLocationNumbersType.SegmentGroup addNewSegmentGroup() {
        synchronized (monitor ()) {
            check_orphaned ();
            MessageLocationNumbersType.SegmentGroup segmentGroup = null;
            segmentGroup = (MessageLocationNumbersType.SegmentGroup) get_store ().add_element_user(SEGMENT_GROUP);
            return segmentGroup;
        }
    }

    /**
     * Deletes the group at the index. Groups after it move down one position, so the group that
     * was at index 3 is then at index 2.
     */
    public void removeSegmentGroup(int index) {
        synchronized (monitor ()) {
            check_orphaned ();
            get_store ().remove_element (SEGMENT_GROUP, index);
        }
    }

    /**
     * Only the first Segment child is read. When there is none, the method returns null rather
     * than throwing, unlike the indexed SegmentGroup getter.
     */
    public MessageLocationNumbersType.Segment getSegment() {
        synchronized (monitor ()) {
            check_orphaned ();
            MessageLocationNumbersType.Segment segment = null;
            segment = (MessageLocationNumbersType.Segment) get_store ().find_element_user(SEGMENT, 0);

            if (segment == null) {
                return null;
            }

            return segment;
        }
    }

    /**
     * Reuses the first Segment child if present and otherwise creates one, then copies the
     * argument into it. Repeated calls therefore keep a single Segment element instead of adding
     * more. Segment has no isSet or unset method here.
     */
    public void setSegment(MessageLocationNumbersType.Segment segment) {
        synchronized (monitor ()) {
            check_orphaned ();
            MessageLocationNumbersType.Segment target = null;
            target = (MessageLocationNumbersType.Segment) get_store ().find_element_user(SEGMENT, 0);

            if (target == null) {
                target = (MessageLocationNumbersType.Segment) get_store ().add_element_user(SEGMENT);
            }

            target.set(segment);
        }
    }

    /**
     * Appends a new Segment even when one already exists. getSegment and setSegment only look at
     * the first one, so a second Segment added this way is not reached by them.
     */
    public MessageLocationNumbersType.Segment addNewSegment() {
        synchronized (monitor ()) {
            check_orphaned ();
            MessageLocationNumbersType.Segment segment = null;
            segment = (MessageLocationNumbersType.Segment) get_store ().add_element_user(SEGMENT);
            return segment;
        }
    }

    /**
     * Returns the first Field child, or null when there is none. isSetField gives the same answer
     * as a boolean.
     */
    public MessageLocationNumbersType.Field getField() {
        synchronized (monitor ()) {
            check_orphaned ();
            MessageLocationNumbersType.Field field = null;
            field = (MessageLocationNumbersType.Field) get_store ().find_element_user(FIELD, 0);

            if (field == null) {
                return null;
            }

            return field;
        }
    }

    /**
     * Presence is tested by counting Field elements. Any count above zero, including more than
     * one, reports true.
     */
    public boolean isSetField() {
        synchronized (monitor ()) {
            check_orphaned ();
            return get_store ().count_elements(FIELD) != 0;
        }
    }

    /**
     * Finds the first Field or creates one, then copies the argument into it. An absent field thus
     * becomes present after the first call.
     */
    public void setField(MessageLocationNumbersType.Field field) {
        synchronized (monitor ()) {
            check_orphaned ();
            MessageLocationNumbersType.Field target = null;
            target = (MessageLocationNumbersType.Field) get_store ().find_element_user(FIELD, 0);

            if (target == null) {
                target = (MessageLocationNumbersType.Field) get_store ().add_element_user(FIELD);
            }

            target.set(field);
        }
    }

    /**
     * Appends a new empty Field without checking for an existing one, and returns it for the
     * caller to fill in.
     */
    public MessageLocationNumbersType.Field addNewField() {
        synchronized (monitor ()) {
            check_orphaned ();
            MessageLocationNumbersType.Field field = null;
            field = (MessageLocationNumbersType.Field) get_store ().add_element_user(FIELD);
            return field;
        }
    }

    /**
     * Removes only the Field at position 0. If several were appended through addNewField, the next
     * one becomes the first, and isSetField stays true.
     */
    public void unsetField() {
        synchronized (monitor ()) {
            check_orphaned ();
            get_store ().remove_element (FIELD, 0);
        }
    }

    /**
     * Returns the first Component child, or null when none exists. It follows the same pattern as
     * getField.
     */
    public MessageLocationNumbersType.Component getComponent() {
        synchronized (monitor ()) {
            check_orphaned ();
            MessageLocationNumbersType.Component component = null;
            component = (MessageLocationNumbersType.Component) get_store ().find_element_user(COMPONENT, 0);

            if (component == null) {
                return null;
            }

            return component;
        }
    }

    /**
     * Reports true when at least one Component element exists, by counting rather than fetching.
     */
    public boolean isSetComponent() {
        synchronized (monitor ()) {
            check_orphaned ();
            return get_store ().count_elements(COMPONENT) != 0;
        }
    }

    /**
     * Finds the first Component or creates one, then copies the argument's contents into it.
     */
    public void setComponent(MessageLocationNumbersType.Component component) {
        synchronized (monitor ()) {
            check_orphaned ();
            MessageLocationNumbersType.Component target = null;
            target = (MessageLocationNumbersType.Component) get_store ().find_element_user(COMPONENT, 0);

            if (target == null) {
                target = (MessageLocationNumbersType.Component) get_store ().add_element_user(COMPONENT);
            }

            target.set(component);
        }
    }

    /**
     * Appends a new empty Component and returns it. Any existing Component is kept, and only the
     * first one is seen by getComponent.
     */
    public MessageLocationNumbersType.Component addNewComponent() {
        synchronized (monitor ()) {
            check_orphaned ();
            MessageLocationNumbersType.Component component = null;
            component = (MessageLocationNumbersType.Component) get_store ().add_element_user(COMPONENT);
            return component;
        }
    }

    /**
     * Removes the Component at position 0 only.
     */
    public void unsetComponent() {
        synchronized (monitor ()) {
            check_orphaned ();
            get_store ().remove_element (COMPONENT, 0);
        }
    }

    /**
     * Returns the first SubComponent child, or null when none exists. The local variable is named
     * component but holds a SubComponent.
     */
    public MessageLocationNumbersType.SubComponent getSubComponent() {
        synchronized (monitor ()) {
            check_orphaned ();
            MessageLocationNumbersType.SubComponent component = null;
            component = (MessageLocationNumbersType.SubComponent) get_store ().find_element_user(SUB_COMPONENT, 0);

            if (component == null) {
                return null;
            }

            return component;
        }
    }

    /**
     * Reports true when at least one SubComponent element exists.
     */
    public boolean isSetSubComponent() {
        synchronized (monitor ()) {
            check_orphaned ();
            return get_store ().count_elements(SUB_COMPONENT) != 0;
        }
    }

    /**
     * Finds the first SubComponent or creates one, then copies the argument into it.
     */
    public void setSubComponent(MessageLocationNumbersType.SubComponent component) {
        synchronized (monitor ()) {
            check_orphaned ();
            MessageLocationNumbersType.SubComponent target = null;
            target = (MessageLocationNumbersType.SubComponent) get_store ().find_element_user(SUB_COMPONENT, 0);

            if (target == null) {
                target = (MessageLocationNumbersType.SubComponent) get_store ().add_element_user(SUB_COMPONENT);
            }

            target.set(component);
        }
    }

    /**
     * Appends a new empty SubComponent and returns it for the caller to fill in.
     */
    public MessageLocationNumbersType.SubComponent addNewSubComponent() {
        synchronized (monitor ()) {
            check_orphaned ();
            MessageLocationNumbersType.SubComponent component = null;
            component = (MessageLocationNumbersType.SubComponent) get_store ().add_element_user(SUB_COMPONENT);
            return component;
        }
    }

    /**
     * Removes the SubComponent at position 0 only.
     */
    public void unsetSubComponent() {
        synchronized (monitor ()) {
            check_orphaned ();
            get_store ().remove_element (SUB_COMPONENT, 0);
        }
    }
    /**
     * Backs one SegmentGroup entry. Its Name and InstanceNumber are XML attributes of the element,
     * read and written through find_attribute_user and add_attribute_user instead of child
     * elements.
     */
    public static class SegmentGroupImpl extends XmlComplexContentImpl implements MessageLocationNumbersType.SegmentGroup {
        /**
         * The attribute names use the empty namespace, so they match unprefixed attributes on the
         * element.
         */
        private static final QName NAME = new QName("", "Name");
        private static final QName INSTANCE_NUMBER = new QName("", "InstanceNumber");

        public SegmentGroupImpl(SchemaType schemaType) {
            super (schemaType);
        }

        /**
         * Returns null when the Name attribute is missing, which keeps a missing name distinct
         * from an empty string.
         */
        public String getName() {
            synchronized (monitor ()) {
                check_orphaned ();
                SimpleValue target = null;
                target = (SimpleValue) get_store ().find_attribute_user(NAME);

                if (target == null) {
                    return null;
                }

                return target.getStringValue ();
            }
        }

        /**
         * Returns the typed attribute object itself, or null when missing. Changes made to the
         * returned object change the attribute.
         */
        public XmlString xgetName() {
            synchronized (monitor ()) {
                check_orphaned ();
                XmlString target = null;
                target = (XmlString) get_store ().find_attribute_user(NAME);
                return target;
            }
        }

        /**
         * Creates the Name attribute on first use, then stores the string.
         */
        public void setName(String name) {
            synchronized (monitor ()) {
                check_orphaned ();
                SimpleValue target = null;
                target = (SimpleValue) get_store ().find_attribute_user(NAME);

                if (target == null) {
                    target = (SimpleValue) get_store ().add_attribute_user(NAME);
                }

                target.setStringValue (name);
            }
        }

        /**
         * Same find-or-create step as setName, but copies a typed XmlString value instead of a
         * plain string.
         */
        public void xsetName(XmlString name) {
            synchronized (monitor ()) {
                check_orphaned ();
                XmlString target = null;
                target = (XmlString) get_store ().find_attribute_user(NAME);

                if (target == null) {
                    target = (XmlString) get_store ().add_attribute_user(NAME);
                }

                target.set(name);
            }
        }

        /**
         * A missing attribute yields 0, so a stored 0 and a missing value look the same here.
         * isSetInstanceNumber tells the two apart: after setInstanceNumber(0) it reports true, and
         * on a fresh element it reports false.
         */
        public int getInstanceNumber() {
            synchronized (monitor ()) {
                check_orphaned ();
                SimpleValue target = null;
                target = (SimpleValue) get_store ().find_attribute_user(INSTANCE_NUMBER);

                if (target == null) {
                    return 0;
                }

                return target.getIntValue();
            }
        }

        /**
         * Returns the live XmlInt for the attribute, or null when it is missing.
         */
        public XmlInt xgetInstanceNumber() {
            synchronized (monitor ()) {
                check_orphaned ();
                XmlInt target = null;
                target = (XmlInt) get_store ().find_attribute_user(INSTANCE_NUMBER);
                return target;
            }
        }

        /**
         * Checks only whether the attribute object exists, not what value it holds.
         */
        public boolean isSetInstanceNumber() {
            synchronized (monitor ()) {
                check_orphaned ();
                return get_store ().find_attribute_user(INSTANCE_NUMBER) != null;
            }
        }

        /**
         * Adds the InstanceNumber attribute when missing, then writes the int. For example,
         * setInstanceNumber(2) on a fresh element makes getInstanceNumber return 2 and
         * isSetInstanceNumber return true.
         */
        public void setInstanceNumber(int instanceNumber) {
            synchronized (monitor ()) {
                check_orphaned ();
                SimpleValue target = null;
                target = (SimpleValue) get_store ().find_attribute_user(INSTANCE_NUMBER);

                if (target == null) {
                    target = (SimpleValue) get_store ().add_attribute_user(INSTANCE_NUMBER);
                }

                target.setIntValue(instanceNumber);
            }
        }

        /**
         * Typed variant of the setter. It copies the XmlInt's value into the attribute, creating
         * the attribute first if needed.
         */
        public void xsetInstanceNumber(XmlInt instanceNumber) {
            synchronized (monitor ()) {
                check_orphaned ();
                XmlInt target = null;
                target = (XmlInt) get_store ().find_attribute_user(INSTANCE_NUMBER);

                if (target == null) {
                    target = (XmlInt) get_store ().add_attribute_user(INSTANCE_NUMBER);
                }

                target.set(instanceNumber);
            }
        }

        /**
         * Drops the attribute. Afterwards getInstanceNumber returns 0 and isSetInstanceNumber
         * returns false.
         */
        public void unsetInstanceNumber() {
            synchronized (monitor ()) {
                check_orphaned ();
                get_store ().remove_attribute (INSTANCE_NUMBER);
            }
        }
    }

    /**
     * Backs the single Segment entry. It uses the same Name and InstanceNumber attribute layout
     * and accessor behaviour as SegmentGroupImpl, but as a separate class bound to its own schema
     * type.
     */
    public static class SegmentImpl extends XmlComplexContentImpl implements MessageLocationNumbersType.Segment {
        /**
         * Local names of the two attributes, in the empty namespace.
         */
        private static final QName NAME = new QName("", "Name");
        private static final QName INSTANCE_NUMBER = new QName("", "InstanceNumber");

        public SegmentImpl(SchemaType schemaType) {
            super (schemaType);
        }


        /**
         * Returns null when no Name attribute exists.
         */
        public String getName() {
            synchronized (monitor ()) {
                check_orphaned ();
                SimpleValue target = null;
                target = (SimpleValue) get_store ().find_attribute_user(NAME);

                if (target == null) {
                    return null;
                }

                return target.getStringValue ();
            }
        }

        /**
         * Returns the live typed Name attribute, or null when it is missing.
         */
        public XmlString xgetName() {
            synchronized (monitor ()) {
                check_orphaned ();
                XmlString target = null;
                target = (XmlString) get_store ().find_attribute_user(NAME);
                return target;
            }
        }

        /**
         * Creates the Name attribute if it is missing, then writes the string.
         */
        public void setName(String name) {
            synchronized (monitor ()) {
                check_orphaned ();
                SimpleValue target = null;
                target = (SimpleValue) get_store ().find_attribute_user(NAME);

                if (target == null) {
                    target = (SimpleValue) get_store ().add_attribute_user(NAME);
                }

                target.setStringValue (name);
            }
        }

        /**
         * Copies a typed XmlString into the Name attribute, creating the attribute first if
         * needed.
         */
        public void xsetName(XmlString name) {
            synchronized (monitor ()) {
                check_orphaned ();
                XmlString target = null;
                target = (XmlString) get_store ().find_attribute_user(NAME);

                if (target == null) {
                    target = (XmlString) get_store ().add_attribute_user(NAME);
                }

                target.set(name);
            }
        }

        /**
         * Returns 0 both when the attribute is missing and when it holds 0. Use
         * isSetInstanceNumber to tell them apart.
         */
        public int getInstanceNumber() {
            synchronized (monitor ()) {
                check_orphaned ();
                SimpleValue target = null;
                target = (SimpleValue) get_store ().find_attribute_user(INSTANCE_NUMBER);

                if (target == null) {
                    return 0;
                }

                return target.getIntValue();
            }
        }

        /**
         * Returns the live XmlInt, or null when the attribute is missing.
         */
        public XmlInt xgetInstanceNumber() {
            synchronized (monitor ()) {
                check_orphaned ();
                XmlInt target = null;
                target = (XmlInt) get_store ().find_attribute_user(INSTANCE_NUMBER);
                return target;
            }
        }

        /**
         * True only when the InstanceNumber attribute exists on the element.
         */
        public boolean isSetInstanceNumber() {
            synchronized (monitor ()) {
                check_orphaned ();
                return get_store ().find_attribute_user(INSTANCE_NUMBER) != null;
            }
        }

        /**
         * Find-or-create, then write the int value.
         */
        public void setInstanceNumber(int instanceNumber) {
            synchronized (monitor ()) {
                check_orphaned ();
                SimpleValue target = null;
                target = (SimpleValue) get_store ().find_attribute_user(INSTANCE_NUMBER);

                if (target == null) {
                    target = (SimpleValue) get_store ().add_attribute_user(INSTANCE_NUMBER);
                }

                target.setIntValue(instanceNumber);
            }
        }

        /**
         * Find-or-create, then copy the typed XmlInt value.
         */
        public void xsetInstanceNumber(XmlInt instanceNumber) {
            synchronized (monitor ()) {
                check_orphaned ();
                XmlInt target = null;
                target = (XmlInt) get_store ().find_attribute_user(INSTANCE_NUMBER);

                if (target == null) {
                    target = (XmlInt) get_store ().add_attribute_user(INSTANCE_NUMBER);
                }

                target.set(instanceNumber);
            }
        }

        /**
         * Removes the attribute, so later reads fall back to 0.
         */
        public void unsetInstanceNumber() {
            synchronized (monitor ()) {
                check_orphaned ();
                get_store ().remove_attribute (INSTANCE_NUMBER);
            }
        }
    }

    /**
     * Backs the Field entry, with a SequenceNumber and an InstanceNumber attribute. SequenceNumber
     * has no isSet or unset method, so once written it can only be overwritten, while
     * InstanceNumber can be tested and removed.
     */
    public static class FieldImpl extends XmlComplexContentImpl implements MessageLocationNumbersType.Field {
        private static final QName SEQUENCE_NUMBER = new QName("", "SequenceNumber");
        private static final QName INSTANCE_NUMBER = new QName("", "InstanceNumber");

        public FieldImpl(SchemaType schemaType) {
            super (schemaType);
        }

        /**
         * Returns 0 when SequenceNumber is missing, and there is no presence test for it in this
         * class.
         */
        public int getSequenceNumber() {
            synchronized (monitor ()) {
                check_orphaned ();
                SimpleValue target = null;
                target = (SimpleValue) get_store ().find_attribute_user(SEQUENCE_NUMBER);

                if (target == null) {
                    return 0;
                }

                return target.getIntValue();
            }
        }

        /**
         * Returns the live typed SequenceNumber attribute, or null when it is missing.
         */
        public XmlInt xgetSequenceNumber() {
            synchronized (monitor ()) {
                check_orphaned ();
                XmlInt target = null;
                target = (XmlInt) get_store ().find_attribute_user(SEQUENCE_NUMBER);
                return target;
            }
        }

        /**
         * Creates the SequenceNumber attribute if it is missing, then writes the int. For example,
         * setSequenceNumber(5) makes getSequenceNumber return 5.
         */
        public void setSequenceNumber(int sequenceNumber) {
            synchronized (monitor ()) {
                check_orphaned ();
                SimpleValue target = null;
                target = (SimpleValue) get_store ().find_attribute_user(SEQUENCE_NUMBER);

                if (target == null) {
                    target = (SimpleValue) get_store ().add_attribute_user(SEQUENCE_NUMBER);
                }

                target.setIntValue(sequenceNumber);
            }
        }

        /**
         * Copies a typed XmlInt into SequenceNumber, creating the attribute first if needed.
         */
        public void xsetSequenceNumber(XmlInt sequenceNumber) {
            synchronized (monitor ()) {
                check_orphaned ();
                XmlInt target = null;
                target = (XmlInt) get_store ().find_attribute_user(SEQUENCE_NUMBER);

                if (target == null) {
                    target = (XmlInt) get_store ().add_attribute_user(SEQUENCE_NUMBER);
                }

                target.set(sequenceNumber);
            }
        }

        /**
         * Returns 0 when InstanceNumber is missing. isSetInstanceNumber separates a missing value
         * from a stored 0.
         */
        public int getInstanceNumber() {
            synchronized (monitor ()) {
                check_orphaned ();
                SimpleValue target = null;
                target = (SimpleValue) get_store ().find_attribute_user(INSTANCE_NUMBER);

                if (target == null) {
                    return 0;
                }

                return target.getIntValue();
            }
        }

        /**
         * Returns the live XmlInt for InstanceNumber, or null.
         */
        public XmlInt xgetInstanceNumber() {
            synchronized (monitor ()) {
                check_orphaned ();
                XmlInt target = null;
                target = (XmlInt) get_store ().find_attribute_user(INSTANCE_NUMBER);
                return target;
            }
        }

        /**
         * True only when the InstanceNumber attribute exists.
         */
        public boolean isSetInstanceNumber() {
            synchronized (monitor ()) {
                check_orphaned ();
                return get_store ().find_attribute_user(INSTANCE_NUMBER) != null;
            }
        }

        /**
         * Find-or-create, then write the int.
         */
        public void setInstanceNumber(int instanceNumber) {
            synchronized (monitor ()) {
                check_orphaned ();
                SimpleValue target = null;
                target = (SimpleValue) get_store ().find_attribute_user(INSTANCE_NUMBER);

                if (target == null) {
                    target = (SimpleValue) get_store ().add_attribute_user(INSTANCE_NUMBER);
                }

                target.setIntValue(instanceNumber);
            }
        }

        /**
         * Find-or-create, then copy the typed value.
         */
        public void xsetInstanceNumber(XmlInt instanceNumber) {
            synchronized (monitor ()) {
                check_orphaned ();
                XmlInt target = null;
                target = (XmlInt) get_store ().find_attribute_user(INSTANCE_NUMBER);

                if (target == null) {
                    target = (XmlInt) get_store ().add_attribute_user(INSTANCE_NUMBER);
                }

                target.set(instanceNumber);
            }
        }

        /**
         * Removes InstanceNumber only. SequenceNumber is left untouched.
         */
        public void unsetInstanceNumber() {
            synchronized (monitor ()) {
                check_orphaned ();
                get_store ().remove_attribute (INSTANCE_NUMBER);
            }
        }
    }

    /**
     * Backs the Component entry, which carries one SequenceNumber attribute and no InstanceNumber.
     */
    public static class ComponentImpl extends XmlComplexContentImpl implements MessageLocationNumbersType.Component {
        private static final QName SEQUENCE_NUMBER = new QName("", "SequenceNumber");

        public ComponentImpl(SchemaType schemaType) {
            super (schemaType);
        }

        /**
         * Returns 0 when the attribute is missing.
         */
        public int getSequenceNumber() {
            synchronized (monitor ()) {
                check_orphaned ();
                SimpleValue target = null;
                target = (SimpleValue) get_store ().find_attribute_user(SEQUENCE_NUMBER);

                if (target == null) {
                    return 0;
                }

                return target.getIntValue();
            }
        }

        /**
         * Returns the live XmlInt, or null when the attribute is missing.
         */
        public XmlInt xgetSequenceNumber() {
            synchronized (monitor ()) {
                check_orphaned ();
                XmlInt target = null;
                target = (XmlInt) get_store ().find_attribute_user(SEQUENCE_NUMBER);
                return target;
            }
        }

        /**
         * Creates the attribute on first write, then stores the int.
         */
        public void setSequenceNumber(int sequenceNumber) {
            synchronized (monitor ()) {
                check_orphaned ();
                SimpleValue target = null;
                target = (SimpleValue) get_store ().find_attribute_user(SEQUENCE_NUMBER);

                if (target == null) {
                    target = (SimpleValue) get_store ().add_attribute_user(SEQUENCE_NUMBER);
                }

                target.setIntValue(sequenceNumber);
            }
        }

        /**
         * Copies a typed XmlInt, creating the attribute first if needed.
         */
        public void xsetSequenceNumber(XmlInt sequenceNumber) {
            synchronized (monitor ()) {
                check_orphaned ();
                XmlInt target = null;
                target = (XmlInt) get_store ().find_attribute_user(SEQUENCE_NUMBER);

                if (target == null) {
                    target = (XmlInt) get_store ().add_attribute_user(SEQUENCE_NUMBER);
                }

                target.set(sequenceNumber);
            }
        }
    }

    /**
     * Backs the SubComponent entry, with the same single SequenceNumber attribute and accessors as
     * ComponentImpl.
     */
    public static class SubComponentImpl extends XmlComplexContentImpl implements MessageLocationNumbersType.SubComponent {
        private static final QName SEQUENCE_NUMBER = new QName("", "SequenceNumber");

        public SubComponentImpl(SchemaType schemaType) {
            super (schemaType);
        }

        /**
         * Returns 0 when SequenceNumber is missing.
         */
        public int getSequenceNumber() {
            synchronized (monitor ()) {
                check_orphaned ();
                SimpleValue target = null;
                target = (SimpleValue) get_store ().find_attribute_user(SEQUENCE_NUMBER);

                if (target == null) {
                    return 0;
                }

                return target.getIntValue();
            }
        }

        /**
         * Returns the live XmlInt, or null when the attribute is missing.
         */
        public XmlInt xgetSequenceNumber() {
            synchronized (monitor ()) {
                check_orphaned ();
                XmlInt target = null;
                target = (XmlInt) get_store ().find_attribute_user(SEQUENCE_NUMBER);
                return target;
            }
        }

        /**
         * Find-or-create, then write the int.
         */
        public void setSequenceNumber(int sequenceNumber) {
            synchronized (monitor ()) {
                check_orphaned ();
                SimpleValue target = null;
                target = (SimpleValue) get_store ().find_attribute_user(SEQUENCE_NUMBER);

                if (target == null) {
                    target = (SimpleValue) get_store ().add_attribute_user(SEQUENCE_NUMBER);
                }

                target.setIntValue(sequenceNumber);
            }
        }

        /**
         * Find-or-create, then copy the typed XmlInt value into the attribute.
         */
        public void xsetSequenceNumber(XmlInt sequenceNumber) {
            synchronized (monitor ()) {
                check_orphaned ();
                XmlInt target = null;
                target = (XmlInt) get_store ().find_attribute_user(SEQUENCE_NUMBER);

                if (target == null) {
                    target = (XmlInt) get_store ().add_attribute_user(SEQUENCE_NUMBER);
                }

                target.set(sequenceNumber);
            }
        }
    }
}
