/*
 * Implements, on the XmlBeans store, an XML MessageLocation value. It holds a repeatable list of
 * SegmentGroup child elements, optional single Segment, Field, Component, SubComponent, Er7Version
 * and XmlVersion children, and a nested implementation for each child type. Every accessor takes
 * the object's monitor and calls check_orphaned, so a value detached from its document fails
 * instead of reading stale data, then reads or edits the store from get_store() by unqualified
 * name. Single-child getters read index 0 and return null when the child is absent, while setters
 * reuse index 0 or append it first and then copy the argument in. The nested classes add attribute
 * accessors: int getters return 0 for a missing attribute, the string getter returns null, and the
 * x-prefixed getters return the XmlInt or XmlString itself or null.
 */
package gov.nist.hl7.validation.report.impl;

import gov.nist.hl7.validation.report.MessageLocation;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML MessageLocation(@).
 *
 * This is a complex type.
 */
public class MessageLocationImpl extends XmlComplexContentImpl implements MessageLocation {
	
	/**
	 * Element names carry an empty namespace URI, so they match only unqualified child elements;
	 * every SegmentGroup accessor below looks children up by this one QName.
	 */
	private static final QName SEGMENTGROUP$0 = new QName("", "SegmentGroup");
	
    /**
     * Name of the optional Segment child; its getter, setter and unset all address only the first
     * such element, index 0.
     */
    private static final QName SEGMENT$2 = new QName("", "Segment");
    
    private static final QName FIELD$4 = new QName("", "Field");
    
    private static final QName COMPONENT$6 = new QName("", "Component");
    
    private static final QName SUBCOMPONENT$8 = new QName("", "SubComponent");
    
    /**
     * Er7Version and XmlVersion are complex children whose Line, Column and XPath attributes are
     * handled by Er7VersionImpl and XmlVersionImpl below.
     */
    private static final QName ER7VERSION$10 = new QName("", "Er7Version");
    
    private static final QName XMLVERSION$12 = new QName("", "XmlVersion");

    public MessageLocationImpl(SchemaType sType) {
        // Only the schema type goes to the superclass; all element state lives in the store
        // reached through get_store(), and this class keeps no instance fields of its own.
        super(sType);
    }
    
    /**
     * Gets a List of "SegmentGroup" elements
     */
    public List<SegmentGroup> getSegmentGroupList() {
        // A live view with no copy of its own: each call goes back to the indexed accessors of the
        // enclosing instance, so size, get and changes always reflect the current store. With two
        // SegmentGroup children, add(2, g) appends a third and size() then returns 3.
        final class SegmentGroupList extends AbstractList<SegmentGroup> {
            public SegmentGroup get(int i) {
                return MessageLocationImpl.this.getSegmentGroupArray(i);
            }
            
            public SegmentGroup set(int i, SegmentGroup o) {
                // Each outer call takes the monitor on its own, so reading the element at i and
                // overwriting it are two separately locked steps, not one atomic step.
                SegmentGroup old = MessageLocationImpl.this.getSegmentGroupArray(i);
                MessageLocationImpl.this.setSegmentGroupArray(i, o);
                return old;
            }
            
            public void add(int i, SegmentGroup o) {
                // Inserts a new empty element at position i, pushing later groups up one index,
                // then copies o's content into that element; o itself is not placed into the tree,
                // since set copies.
                MessageLocationImpl.this.insertNewSegmentGroup(i).set(o);
            }
            
            public SegmentGroup remove(int i) {
                // The element is fetched before removal so it can be returned; an out-of-range i
                // throws IndexOutOfBoundsException here, before anything is removed.
                SegmentGroup old = MessageLocationImpl.this.getSegmentGroupArray(i);
                MessageLocationImpl.this.removeSegmentGroup(i);
                return old;
            }
            
            public int size() {
                // AbstractList builds iteration, contains, indexOf and the rest on size() and
                // get(), so those also read the store afresh on each use.
                return MessageLocationImpl.this.sizeOfSegmentGroupArray();
            }
            
        }
        
        // Only the orphan check and the list's creation run under the lock; the returned list is
        // used outside it, and each list operation locks again through the outer methods.
        synchronized (monitor()) {
            check_orphaned();
            return new SegmentGroupList();
        }
    }
    
    /**
     * Gets array of all "SegmentGroup" elements
     */
    public SegmentGroup[] getSegmentGroupArray() {
        synchronized (monitor()) {
            check_orphaned();
            // find_all_element_users fills a raw list with every SegmentGroup child; copying it
            // into a typed array gives a snapshot whose length does not follow later inserts or
            // removals, though its entries are the live element objects.
            List targetList = new ArrayList();
            get_store().find_all_element_users(SEGMENTGROUP$0, targetList);
            SegmentGroup[] result = new SegmentGroup[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "SegmentGroup" element
     */
    public SegmentGroup getSegmentGroupArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            SegmentGroup target = null;
            // find_element_user returns null rather than throwing when fewer than i + 1 groups
            // exist. With two groups, i = 2 gives null, and the check below turns that into
            // IndexOutOfBoundsException.
            target = (SegmentGroup)get_store().find_element_user(SEGMENTGROUP$0, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "SegmentGroup" elements
     */
    public int sizeOfSegmentGroupArray() {
        synchronized (monitor()) {
            check_orphaned();
            // Counts by name in the store on each call; no size is cached, so the count follows
            // inserts and removals at once.
            return get_store().count_elements(SEGMENTGROUP$0);
        }
    }
    
    /**
     * Sets array of all "SegmentGroup" elements
     */
    public void setSegmentGroupArray(SegmentGroup[] segmentGroupArray) {
        synchronized (monitor()) {
            check_orphaned();
            // arraySetterHelper makes the SegmentGroup children match the given array, so
            // afterwards their count equals segmentGroupArray.length.
            arraySetterHelper(segmentGroupArray, SEGMENTGROUP$0);
        }
    }
    
    /**
     * Sets ith "SegmentGroup" element
     */
    public void setSegmentGroupArray(int i, SegmentGroup segmentGroup) {
        synchronized (monitor()) {
            check_orphaned();
            SegmentGroup target = null;
            // Unlike the single-child setters, this never appends: the i-th group must already
            // exist, and its content is overwritten in place by set.
            target = (SegmentGroup)get_store().find_element_user(SEGMENTGROUP$0, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            target.set(segmentGroup);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "SegmentGroup" element
     */
    public SegmentGroup insertNewSegmentGroup(int i) {
        synchronized (monitor()) {
            check_orphaned();
            SegmentGroup target = null;
            // insert_element_user places the new empty element before the current i-th group, so
            // existing groups from i onward move up one index; addNewSegmentGroup appends at the
            // end instead.
            target = (SegmentGroup)get_store().insert_element_user(SEGMENTGROUP$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "SegmentGroup" element
     */
    public SegmentGroup addNewSegmentGroup() {
        synchronized (monitor()) {
            check_orphaned();
            SegmentGroup target = null;
            // Returns the created element itself, so the caller fills it in directly rather than
            // building a value elsewhere and copying it.
            target = (SegmentGroup)get_store().add_element_user(SEGMENTGROUP$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "SegmentGroup" element
     */
    public void removeSegmentGroup(int i) {
        synchronized (monitor()) {
            check_orphaned();
            // Later SegmentGroup children move down one index, so any index a caller holds past i
            // now points at the next group.
            get_store().remove_element(SEGMENTGROUP$0, i);
        }
    }
    
    /**
     * Gets the "Segment" element
     */
    public Segment getSegment() {
        synchronized (monitor()) {
            check_orphaned();
            Segment target = null;
            // A missing Segment gives null; isSetSegment tests presence without fetching the
            // element.
            target = (Segment)get_store().find_element_user(SEGMENT$2, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "Segment" element
     */
    public boolean isSetSegment() {
        synchronized (monitor()) {
            check_orphaned();
            // True when one or more Segment children exist; with no Segment, count_elements
            // returns 0 and this is false.
            return get_store().count_elements(SEGMENT$2) != 0;
        }
    }
    
    /**
     * Sets the "Segment" element
     */
    public void setSegment(Segment Segment) {
        synchronized (monitor()) {
            check_orphaned();
            Segment target = null;
            // Find-or-create: the first Segment is reused if present, otherwise one is appended,
            // so calling this repeatedly adds no further elements; set then copies the argument's
            // content into it.
            target = (Segment)get_store().find_element_user(SEGMENT$2, 0);
            if (target == null) {
                target = (Segment)get_store().add_element_user(SEGMENT$2);
            }
            target.set(Segment);
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "Segment" element
     */
    public Segment addNewSegment() {
        synchronized (monitor()) {
            check_orphaned();
            Segment target = null;
            // Appends without looking for an existing Segment, so calling it while isSetSegment is
            // true adds a further Segment, and getSegment and setSegment keep using the first.
            target = (Segment)get_store().add_element_user(SEGMENT$2);
            return target;
        }
    }
    
    /**
     * Unsets the "Segment" element
     */
    public void unsetSegment() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes only the first Segment, index 0; any later Segment elements move down and
            // the next one becomes index 0.
            get_store().remove_element(SEGMENT$2, 0);
        }
    }
    
    /**
     * Gets the "Field" element
     */
    public Field getField() {
        synchronized (monitor()) {
            check_orphaned();
            Field target = null;
            // Same index-0 lookup as getSegment; null means the element has no Field child.
            target = (Field)get_store().find_element_user(FIELD$4, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "Field" element
     */
    public boolean isSetField() {
        synchronized (monitor()) {
            check_orphaned();
            // Presence test by count, so a Field that exists but has empty content still reads as
            // set.
            return get_store().count_elements(FIELD$4) != 0;
        }
    }
    
    /**
     * Sets the "Field" element
     */
    public void setField(Field Field) {
        synchronized (monitor()) {
            check_orphaned();
            Field target = null;
            // Reuses the first Field or appends one, then copies the argument into it; the
            // argument object stays outside the tree.
            target = (Field)get_store().find_element_user(FIELD$4, 0);
            if (target == null) {
                target = (Field)get_store().add_element_user(FIELD$4);
            }
            target.set(Field);
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "Field" element
     */
    public Field addNewField() {
        synchronized (monitor()) {
            check_orphaned();
            Field target = null;
            // Always appends, even when a Field already exists; the returned element is the one
            // placed in the document.
            target = (Field)get_store().add_element_user(FIELD$4);
            return target;
        }
    }
    
    /**
     * Unsets the "Field" element
     */
    public void unsetField() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes the first Field; the Segment, Component and other children are not touched.
            get_store().remove_element(FIELD$4, 0);
        }
    }
    
    /**
     * Gets the "Component" element
     */
    public Component getComponent() {
        synchronized (monitor()) {
            check_orphaned();
            Component target = null;
            // Returns the first Component child or null; a caller that needs presence alone can
            // call isSetComponent.
            target = (Component)get_store().find_element_user(COMPONENT$6, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "Component" element
     */
    public boolean isSetComponent() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(COMPONENT$6) != 0;
        }
    }
    
    /**
     * Sets the "Component" element
     */
    public void setComponent(Component Component) {
        synchronized (monitor()) {
            check_orphaned();
            Component target = null;
            // Same find-or-create order as setSegment: lookup at index 0, append only when absent,
            // then copy.
            target = (Component)get_store().find_element_user(COMPONENT$6, 0);
            if (target == null) {
                target = (Component)get_store().add_element_user(COMPONENT$6);
            }
            target.set(Component);
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "Component" element
     */
    public Component addNewComponent() {
        synchronized (monitor()) {
            check_orphaned();
            Component target = null;
            // Adds a Component after any that exist, without the check setComponent makes.
            target = (Component)get_store().add_element_user(COMPONENT$6);
            return target;
        }
    }
    
    /**
     * Unsets the "Component" element
     */
    public void unsetComponent() {
        synchronized (monitor()) {
            check_orphaned();
            // Index 0 only; nothing else about this MessageLocation changes.
            get_store().remove_element(COMPONENT$6, 0);
        }
    }
    
    /**
     * Gets the "SubComponent" element
     */
    public SubComponent getSubComponent() {
        synchronized (monitor()) {
            check_orphaned();
            SubComponent target = null;
            // First SubComponent child or null when there is none.
            target = (SubComponent)get_store().find_element_user(SUBCOMPONENT$8, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "SubComponent" element
     */
    public boolean isSetSubComponent() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(SUBCOMPONENT$8) != 0;
        }
    }
    
    /**
     * Sets the "SubComponent" element
     */
    public void setSubComponent(SubComponent SubComponent) {
        synchronized (monitor()) {
            check_orphaned();
            SubComponent target = null;
            // Reuses or creates the first SubComponent, then copies the argument's content into
            // it.
            target = (SubComponent)get_store().find_element_user(SUBCOMPONENT$8, 0);
            if (target == null) {
                target = (SubComponent)get_store().add_element_user(SUBCOMPONENT$8);
            }
            target.set(SubComponent);
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "SubComponent" element
     */
    public SubComponent addNewSubComponent() {
        synchronized (monitor()) {
            check_orphaned();
            SubComponent target = null;
            // Appends unconditionally and returns the new empty element for the caller to fill.
            target = (SubComponent)get_store().add_element_user(SUBCOMPONENT$8);
            return target;
        }
    }
    
    /**
     * Unsets the "SubComponent" element
     */
    public void unsetSubComponent() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes the first SubComponent child only.
            get_store().remove_element(SUBCOMPONENT$8, 0);
        }
    }
    
    /**
     * Gets the "Er7Version" element
     */
    public Er7Version getEr7Version() {
        synchronized (monitor()) {
            check_orphaned();
            Er7Version target = null;
            // First Er7Version child, an Er7VersionImpl in the store, or null when absent.
            target = (Er7Version)get_store().find_element_user(ER7VERSION$10, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "Er7Version" element
     */
    public boolean isSetEr7Version() {
        synchronized (monitor()) {
            check_orphaned();
            // True once setEr7Version or addNewEr7Version has created the element, until
            // unsetEr7Version removes it.
            return get_store().count_elements(ER7VERSION$10) != 0;
        }
    }
    
    /**
     * Sets the "Er7Version" element
     */
    public void setEr7Version(Er7Version Er7Version) {
        synchronized (monitor()) {
            check_orphaned();
            Er7Version target = null;
            // Find-or-create on index 0, then set copies the argument's Line and Column attributes
            // into the stored element.
            target = (Er7Version)get_store().find_element_user(ER7VERSION$10, 0);
            if (target == null) {
                target = (Er7Version)get_store().add_element_user(ER7VERSION$10);
            }
            target.set(Er7Version);
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "Er7Version" element
     */
    public Er7Version addNewEr7Version() {
        synchronized (monitor()) {
            check_orphaned();
            Er7Version target = null;
            // The returned element starts with no attributes, so its getLine and getColumn read 0
            // until set.
            target = (Er7Version)get_store().add_element_user(ER7VERSION$10);
            return target;
        }
    }
    
    /**
     * Unsets the "Er7Version" element
     */
    public void unsetEr7Version() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes the first Er7Version, along with its attributes.
            get_store().remove_element(ER7VERSION$10, 0);
        }
    }
    
    /**
     * Gets the "XmlVersion" element
     */
    public XmlVersion getXmlVersion() {
        synchronized (monitor()) {
            check_orphaned();
            XmlVersion target = null;
            // First XmlVersion child or null; its attributes are read through XmlVersionImpl.
            target = (XmlVersion)get_store().find_element_user(XMLVERSION$12, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "XmlVersion" element
     */
    public boolean isSetXmlVersion() {
        synchronized (monitor()) {
            check_orphaned();
            // Presence by count, independent of which attributes the XmlVersion holds.
            return get_store().count_elements(XMLVERSION$12) != 0;
        }
    }
    
    /**
     * Sets the "XmlVersion" element
     */
    public void setXmlVersion(XmlVersion XmlVersion) {
        synchronized (monitor()) {
            check_orphaned();
            XmlVersion target = null;
            // Reuses the first XmlVersion or appends one, then copies the argument into it.
            target = (XmlVersion)get_store().find_element_user(XMLVERSION$12, 0);
            if (target == null) {
                target = (XmlVersion)get_store().add_element_user(XMLVERSION$12);
            }
            target.set(XmlVersion);
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "XmlVersion" element
     */
    public XmlVersion addNewXmlVersion() {
        synchronized (monitor()) {
            check_orphaned();
            XmlVersion target = null;
            // New empty XmlVersion with no attributes: getLine and getColumn give 0 and getXPath
            // gives null until they are set.
            target = (XmlVersion)get_store().add_element_user(XMLVERSION$12);
            return target;
        }
    }
    
    /**
     * Unsets the "XmlVersion" element
     */
    public void unsetXmlVersion() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes the first XmlVersion child and all of its attributes.
            get_store().remove_element(XMLVERSION$12, 0);
        }
    }
    
    /**
     * An XML XmlVersion(@).
     *
     * This is a complex type.
     */
    public static class XmlVersionImpl extends XmlComplexContentImpl implements XmlVersion {
		
		/**
		 * Attribute names in the empty namespace: Line and Column are read as ints, XPath as a
		 * string, all on this XmlVersion element.
		 */
		private static final QName LINE$0 = new QName("", "Line");
        
        private static final QName COLUMN$2 = new QName("", "Column");
        
        private static final QName XPATH$4 = new QName("", "XPath");

        public XmlVersionImpl(SchemaType sType) {
            // No fields beyond these constants; the attribute values live in the store of this
            // element.
            super(sType);
        }
        
        /**
         * Gets the "Line" attribute
         */
        public int getLine() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // A missing Line reads as 0, the same as an explicit Line of 0; xgetLine tells the
                // two apart by returning null when the attribute is absent.
                target = (SimpleValue)get_store().find_attribute_user(LINE$0);
                if (target == null) {
                    return 0;
                }
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "Line" attribute
         */
        public XmlInt xgetLine() {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Returns the attribute object itself, or null when absent; setting a value
                // through it changes this element's attribute directly.
                target = (XmlInt)get_store().find_attribute_user(LINE$0);
                return target;
            }
        }
        
        /**
         * Sets the "Line" attribute
         */
        public void setLine(int line) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Creates the attribute on first use, so after setLine(7) on an element with no
                // Line, getLine() returns 7 and xgetLine() is no longer null.
                target = (SimpleValue)get_store().find_attribute_user(LINE$0);
                if (target == null) {
                    target = (SimpleValue)get_store().add_attribute_user(LINE$0);
                }
                target.setIntValue(line);
            }
        }
        
        /**
         * Sets (as xml) the "Line" attribute
         */
        public void xsetLine(XmlInt line) {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Copies the value out of the given XmlInt into this element's own attribute,
                // creating it first if needed; the argument is not attached.
                target = (XmlInt)get_store().find_attribute_user(LINE$0);
                if (target == null) {
                    target = (XmlInt)get_store().add_attribute_user(LINE$0);
                }
                target.set(line);
            }
        }
        
        /**
         * Gets the "Column" attribute
         */
        public int getColumn() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Same rule as Line: no Column attribute reads as 0.
                target = (SimpleValue)get_store().find_attribute_user(COLUMN$2);
                if (target == null) {
                    return 0;
                }
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "Column" attribute
         */
        public XmlInt xgetColumn() {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Null when Column is absent, otherwise the live attribute object.
                target = (XmlInt)get_store().find_attribute_user(COLUMN$2);
                return target;
            }
        }
        
        /**
         * Sets the "Column" attribute
         */
        public void setColumn(int column) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Find-or-create, then setIntValue stores the int as the attribute's value.
                target = (SimpleValue)get_store().find_attribute_user(COLUMN$2);
                if (target == null) {
                    target = (SimpleValue)get_store().add_attribute_user(COLUMN$2);
                }
                target.setIntValue(column);
            }
        }
        
        /**
         * Sets (as xml) the "Column" attribute
         */
        public void xsetColumn(XmlInt column) {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Creates Column if missing, then copies the XmlInt's value into it.
                target = (XmlInt)get_store().find_attribute_user(COLUMN$2);
                if (target == null) {
                    target = (XmlInt)get_store().add_attribute_user(COLUMN$2);
                }
                target.set(column);
            }
        }
        
        /**
         * Gets the "XPath" attribute
         */
        public String getXPath() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // A missing XPath gives null here rather than a default value; otherwise the
                // attribute's text comes back through getStringValue.
                target = (SimpleValue)get_store().find_attribute_user(XPATH$4);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "XPath" attribute
         */
        public XmlString xgetXPath() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                // The XPath attribute as an XmlString, or null when it is not set.
                target = (XmlString)get_store().find_attribute_user(XPATH$4);
                return target;
            }
        }
        
        /**
         * Sets the "XPath" attribute
         */
        public void setXPath(String XPath) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Find-or-create, then setStringValue writes the given text as the attribute's
                // value.
                target = (SimpleValue)get_store().find_attribute_user(XPATH$4);
                if (target == null) {
                    target = (SimpleValue)get_store().add_attribute_user(XPATH$4);
                }
                target.setStringValue(XPath);
            }
        }
        
        /**
         * Sets (as xml) the "XPath" attribute
         */
        public void xsetXPath(XmlString XPath) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                // Copies the given XmlString's value into this element's XPath attribute, creating
                // the attribute first if it is missing.
                target = (XmlString)get_store().find_attribute_user(XPATH$4);
                if (target == null) {
                    target = (XmlString)get_store().add_attribute_user(XPATH$4);
                }
                target.set(XPath);
            }
        }
    }
    
    /**
     * An XML Er7Version(@).
     *
     * This is a complex type.
     */
    public static class Er7VersionImpl extends XmlComplexContentImpl implements Er7Version {
		
		/**
		 * Er7Version carries only Line and Column, with no XPath; these constants shadow nothing
		 * in the outer class, since the nested class is static and keeps its own.
		 */
		private static final QName LINE$0 = new QName("", "Line");
        
        private static final QName COLUMN$2 = new QName("", "Column");

        public Er7VersionImpl(SchemaType sType) {
            // Only the schema type is kept in the superclass; the attribute values live in the
            // store.
            super(sType);
        }
        
        /**
         * Gets the "Line" attribute
         */
        public int getLine() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Missing Line reads as 0; xgetLine returns null in that case and so separates
                // absent from zero.
                target = (SimpleValue)get_store().find_attribute_user(LINE$0);
                if (target == null) {
                    return 0;
                }
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "Line" attribute
         */
        public XmlInt xgetLine() {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Live attribute object or null.
                target = (XmlInt)get_store().find_attribute_user(LINE$0);
                return target;
            }
        }
        
        /**
         * Sets the "Line" attribute
         */
        public void setLine(int line) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Adds Line on first use, so setLine then getLine returns the value just written.
                target = (SimpleValue)get_store().find_attribute_user(LINE$0);
                if (target == null) {
                    target = (SimpleValue)get_store().add_attribute_user(LINE$0);
                }
                target.setIntValue(line);
            }
        }
        
        /**
         * Sets (as xml) the "Line" attribute
         */
        public void xsetLine(XmlInt line) {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Copies from the given XmlInt into this element's own Line attribute.
                target = (XmlInt)get_store().find_attribute_user(LINE$0);
                if (target == null) {
                    target = (XmlInt)get_store().add_attribute_user(LINE$0);
                }
                target.set(line);
            }
        }
        
        /**
         * Gets the "Column" attribute
         */
        public int getColumn() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Missing Column reads as 0, as with Line.
                target = (SimpleValue)get_store().find_attribute_user(COLUMN$2);
                if (target == null) {
                    return 0;
                }
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "Column" attribute
         */
        public XmlInt xgetColumn() {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Null when Column is absent.
                target = (XmlInt)get_store().find_attribute_user(COLUMN$2);
                return target;
            }
        }
        
        /**
         * Sets the "Column" attribute
         */
        public void setColumn(int column) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Find-or-create, then write the int.
                target = (SimpleValue)get_store().find_attribute_user(COLUMN$2);
                if (target == null) {
                    target = (SimpleValue)get_store().add_attribute_user(COLUMN$2);
                }
                target.setIntValue(column);
            }
        }
        
        /**
         * Sets (as xml) the "Column" attribute
         */
        public void xsetColumn(XmlInt column) {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Creates Column if missing, then copies the XmlInt's value in.
                target = (XmlInt)get_store().find_attribute_user(COLUMN$2);
                if (target == null) {
                    target = (XmlInt)get_store().add_attribute_user(COLUMN$2);
                }
                target.set(column);
            }
        }
    }
    
    /**
     * An XML SubComponent(@).
     *
     * This is a complex type.
     */
    public static class SubComponentImpl extends JavaStringHolderEx implements SubComponent {
		
		/**
		 * SubComponent is a string-content element: its text comes from the inherited
		 * JavaStringHolderEx, and this class adds only the Occurrence and SequenceNumber int
		 * attributes.
		 */
		private static final QName OCCURRENCE$0 = new QName("", "Occurrence");
        
        private static final QName SEQUENCENUMBER$2 = new QName("", "SequenceNumber");

        public SubComponentImpl(SchemaType sType) {
            // The public constructor passes true to JavaStringHolderEx; the protected one below
            // lets a subclass choose that flag itself.
            super(sType, true);
        }

        protected SubComponentImpl(SchemaType sType, boolean b) {
            super(sType, b);
        }
        
        /**
         * Gets the "Occurrence" attribute
         */
        public int getOccurrence() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // No Occurrence attribute reads as 0, which cannot be told from an explicit 0
                // except through xgetOccurrence returning null.
                target = (SimpleValue)get_store().find_attribute_user(OCCURRENCE$0);
                if (target == null) {
                    return 0;
                }
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "Occurrence" attribute
         */
        public XmlInt xgetOccurrence() {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Live attribute object, or null when Occurrence is absent.
                target = (XmlInt)get_store().find_attribute_user(OCCURRENCE$0);
                return target;
            }
        }
        
        /**
         * Sets the "Occurrence" attribute
         */
        public void setOccurrence(int occurrence) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Creates Occurrence on first use, then stores the int; setOccurrence(2) followed
                // by getOccurrence() returns 2.
                target = (SimpleValue)get_store().find_attribute_user(OCCURRENCE$0);
                if (target == null) {
                    target = (SimpleValue)get_store().add_attribute_user(OCCURRENCE$0);
                }
                target.setIntValue(occurrence);
            }
        }
        
        /**
         * Sets (as xml) the "Occurrence" attribute
         */
        public void xsetOccurrence(XmlInt occurrence) {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Copies the XmlInt's value into this element's own Occurrence attribute.
                target = (XmlInt)get_store().find_attribute_user(OCCURRENCE$0);
                if (target == null) {
                    target = (XmlInt)get_store().add_attribute_user(OCCURRENCE$0);
                }
                target.set(occurrence);
            }
        }
        
        /**
         * Gets the "SequenceNumber" attribute
         */
        public int getSequenceNumber() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Missing SequenceNumber also reads as 0.
                target = (SimpleValue)get_store().find_attribute_user(SEQUENCENUMBER$2);
                if (target == null) {
                    return 0;
                }
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "SequenceNumber" attribute
         */
        public XmlInt xgetSequenceNumber() {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Null when SequenceNumber is absent.
                target = (XmlInt)get_store().find_attribute_user(SEQUENCENUMBER$2);
                return target;
            }
        }
        
        /**
         * Sets the "SequenceNumber" attribute
         */
        public void setSequenceNumber(int sequenceNumber) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Find-or-create, then setIntValue.
                target = (SimpleValue)get_store().find_attribute_user(SEQUENCENUMBER$2);
                if (target == null) {
                    target = (SimpleValue)get_store().add_attribute_user(SEQUENCENUMBER$2);
                }
                target.setIntValue(sequenceNumber);
            }
        }
        
        /**
         * Sets (as xml) the "SequenceNumber" attribute
         */
        public void xsetSequenceNumber(XmlInt sequenceNumber) {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Creates SequenceNumber if missing, then copies the XmlInt's value in.
                target = (XmlInt)get_store().find_attribute_user(SEQUENCENUMBER$2);
                if (target == null) {
                    target = (XmlInt)get_store().add_attribute_user(SEQUENCENUMBER$2);
                }
                target.set(sequenceNumber);
            }
        }
        
        
    }
    
    /**
     * An XML Component(@).
     *
     * This is a complex type.
     */
    public static class ComponentImpl extends JavaStringHolderEx implements Component {
		
		/**
		 * Component has the same shape as SubComponent: text content from JavaStringHolderEx plus
		 * Occurrence and SequenceNumber int attributes.
		 */
		private static final QName OCCURRENCE$0 = new QName("", "Occurrence");
        
        private static final QName SEQUENCENUMBER$2 = new QName("", "SequenceNumber");

        public ComponentImpl(SchemaType sType) {
            // Passes true to JavaStringHolderEx, as the other string-content types here do.
            super(sType, true);
        }

        protected ComponentImpl(SchemaType sType, boolean b) {
            super(sType, b);
        }
        
        /**
         * Gets the "Occurrence" attribute
         */
        public int getOccurrence() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Absent Occurrence gives 0; xgetOccurrence gives null in that case.
                target = (SimpleValue)get_store().find_attribute_user(OCCURRENCE$0);
                if (target == null) {
                    return 0;
                }
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "Occurrence" attribute
         */
        public XmlInt xgetOccurrence() {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // The attribute object itself or null.
                target = (XmlInt)get_store().find_attribute_user(OCCURRENCE$0);
                return target;
            }
        }
        
        /**
         * Sets the "Occurrence" attribute
         */
        public void setOccurrence(int occurrence) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Adds Occurrence if missing, then writes the int.
                target = (SimpleValue)get_store().find_attribute_user(OCCURRENCE$0);
                if (target == null) {
                    target = (SimpleValue)get_store().add_attribute_user(OCCURRENCE$0);
                }
                target.setIntValue(occurrence);
            }
        }
        
        /**
         * Sets (as xml) the "Occurrence" attribute
         */
        public void xsetOccurrence(XmlInt occurrence) {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Copies from the given XmlInt; the argument stays outside this element.
                target = (XmlInt)get_store().find_attribute_user(OCCURRENCE$0);
                if (target == null) {
                    target = (XmlInt)get_store().add_attribute_user(OCCURRENCE$0);
                }
                target.set(occurrence);
            }
        }
        
        /**
         * Gets the "SequenceNumber" attribute
         */
        public int getSequenceNumber() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Absent SequenceNumber gives 0.
                target = (SimpleValue)get_store().find_attribute_user(SEQUENCENUMBER$2);
                if (target == null) {
                    return 0;
                }
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "SequenceNumber" attribute
         */
        public XmlInt xgetSequenceNumber() {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Null when SequenceNumber is absent.
                target = (XmlInt)get_store().find_attribute_user(SEQUENCENUMBER$2);
                return target;
            }
        }
        
        /**
         * Sets the "SequenceNumber" attribute
         */
        public void setSequenceNumber(int sequenceNumber) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Find-or-create, then write the int.
                target = (SimpleValue)get_store().find_attribute_user(SEQUENCENUMBER$2);
                if (target == null) {
                    target = (SimpleValue)get_store().add_attribute_user(SEQUENCENUMBER$2);
                }
                target.setIntValue(sequenceNumber);
            }
        }
        
        /**
         * Sets (as xml) the "SequenceNumber" attribute
         */
        public void xsetSequenceNumber(XmlInt sequenceNumber) {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Creates the attribute if needed, then copies the value.
                target = (XmlInt)get_store().find_attribute_user(SEQUENCENUMBER$2);
                if (target == null) {
                    target = (XmlInt)get_store().add_attribute_user(SEQUENCENUMBER$2);
                }
                target.set(sequenceNumber);
            }
        }
    }
    
    /**
     * An XML Field(@).
     *
     * This is a complex type.
     */
    public static class FieldImpl extends JavaStringHolderEx implements Field {
		
		/**
		 * Field repeats the Component layout: text content plus Occurrence and SequenceNumber
		 * attributes, each looked up in the empty namespace.
		 */
		private static final QName OCCURRENCE$0 = new QName("", "Occurrence");
        
        private static final QName SEQUENCENUMBER$2 = new QName("", "SequenceNumber");

        public FieldImpl(SchemaType sType) {
            // Same constructor pair as the other string-content types.
            super(sType, true);
        }

        protected FieldImpl(SchemaType sType, boolean b) {
            super(sType, b);
        }
        
        /**
         * Gets the "Occurrence" attribute
         */
        public int getOccurrence() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Missing Occurrence reads as 0.
                target = (SimpleValue)get_store().find_attribute_user(OCCURRENCE$0);
                if (target == null) {
                    return 0;
                }
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "Occurrence" attribute
         */
        public XmlInt xgetOccurrence() {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Live Occurrence attribute or null.
                target = (XmlInt)get_store().find_attribute_user(OCCURRENCE$0);
                return target;
            }
        }
        
        /**
         * Sets the "Occurrence" attribute
         */
        public void setOccurrence(int occurrence) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Creates Occurrence on first use, then stores the value.
                target = (SimpleValue)get_store().find_attribute_user(OCCURRENCE$0);
                if (target == null) {
                    target = (SimpleValue)get_store().add_attribute_user(OCCURRENCE$0);
                }
                target.setIntValue(occurrence);
            }
        }
        
        /**
         * Sets (as xml) the "Occurrence" attribute
         */
        public void xsetOccurrence(XmlInt occurrence) {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Copies the XmlInt's value into this element's Occurrence attribute.
                target = (XmlInt)get_store().find_attribute_user(OCCURRENCE$0);
                if (target == null) {
                    target = (XmlInt)get_store().add_attribute_user(OCCURRENCE$0);
                }
                target.set(occurrence);
            }
        }
        
        /**
         * Gets the "SequenceNumber" attribute
         */
        public int getSequenceNumber() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Missing SequenceNumber reads as 0.
                target = (SimpleValue)get_store().find_attribute_user(SEQUENCENUMBER$2);
                if (target == null) {
                    return 0;
                }
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "SequenceNumber" attribute
         */
        public XmlInt xgetSequenceNumber() {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Null when SequenceNumber is absent.
                target = (XmlInt)get_store().find_attribute_user(SEQUENCENUMBER$2);
                return target;
            }
        }
        
        /**
         * Sets the "SequenceNumber" attribute
         */
        public void setSequenceNumber(int sequenceNumber) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Find-or-create, then setIntValue.
                target = (SimpleValue)get_store().find_attribute_user(SEQUENCENUMBER$2);
                if (target == null) {
                    target = (SimpleValue)get_store().add_attribute_user(SEQUENCENUMBER$2);
                }
                target.setIntValue(sequenceNumber);
            }
        }
        
        /**
         * Sets (as xml) the "SequenceNumber" attribute
         */
        public void xsetSequenceNumber(XmlInt sequenceNumber) {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Creates SequenceNumber if missing, then copies the value.
                target = (XmlInt)get_store().find_attribute_user(SEQUENCENUMBER$2);
                if (target == null) {
                    target = (XmlInt)get_store().add_attribute_user(SEQUENCENUMBER$2);
                }
                target.set(sequenceNumber);
            }
        }
    }
    
    /**
     * An XML Segment(@).
     *
     * This is a complex type.
     */
    public static class SegmentImpl extends JavaStringHolderEx implements Segment {
		
		/**
		 * Segment has text content and a single Occurrence attribute, with no SequenceNumber.
		 */
		private static final QName OCCURRENCE$0 = new QName("", "Occurrence");

        public SegmentImpl(SchemaType sType) {
            // Passes true to JavaStringHolderEx; the protected overload takes the flag from a
            // subclass.
            super(sType, true);
        }

        protected SegmentImpl(SchemaType sType, boolean b) {
            super(sType, b);
        }
        
        /**
         * Gets the "Occurrence" attribute
         */
        public int getOccurrence() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // No Occurrence reads as 0; only xgetOccurrence reveals absence, by returning
                // null.
                target = (SimpleValue)get_store().find_attribute_user(OCCURRENCE$0);
                if (target == null) {
                    return 0;
                }
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "Occurrence" attribute
         */
        public XmlInt xgetOccurrence() {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Live attribute object or null.
                target = (XmlInt)get_store().find_attribute_user(OCCURRENCE$0);
                return target;
            }
        }
        
        /**
         * Sets the "Occurrence" attribute
         */
        public void setOccurrence(int occurrence) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Creates Occurrence on first use, so setOccurrence(1) then getOccurrence()
                // returns 1.
                target = (SimpleValue)get_store().find_attribute_user(OCCURRENCE$0);
                if (target == null) {
                    target = (SimpleValue)get_store().add_attribute_user(OCCURRENCE$0);
                }
                target.setIntValue(occurrence);
            }
        }
        
        /**
         * Sets (as xml) the "Occurrence" attribute
         */
        public void xsetOccurrence(XmlInt occurrence) {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Copies from the XmlInt into this element's own attribute, creating it first if
                // needed.
                target = (XmlInt)get_store().find_attribute_user(OCCURRENCE$0);
                if (target == null) {
                    target = (XmlInt)get_store().add_attribute_user(OCCURRENCE$0);
                }
                target.set(occurrence);
            }
        }
    }
    
    /**
     * An XML SegmentGroup(@).
     *
     * This is a complex type.
     */
    public static class SegmentGroupImpl extends JavaStringHolderEx implements SegmentGroup {
		
		/**
		 * SegmentGroup has the same layout as Segment: text content plus one Occurrence attribute.
		 */
		private static final QName OCCURRENCE$0 = new QName("", "Occurrence");

        public SegmentGroupImpl(SchemaType sType) {
            // Same constructor pattern as SegmentImpl.
            super(sType, true);
        }

        protected SegmentGroupImpl(SchemaType sType, boolean b) {
            super(sType, b);
        }
        
        /**
         * Gets the "Occurrence" attribute
         */
        public int getOccurrence() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Missing Occurrence reads as 0, the same as an explicit 0.
                target = (SimpleValue)get_store().find_attribute_user(OCCURRENCE$0);
                if (target == null) {
                    return 0;
                }
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "Occurrence" attribute
         */
        public XmlInt xgetOccurrence() {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Returns the attribute object or null, which is how absence can be told from 0.
                target = (XmlInt)get_store().find_attribute_user(OCCURRENCE$0);
                return target;
            }
        }
        
        /**
         * Sets the "Occurrence" attribute
         */
        public void setOccurrence(int occurrence) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Find-or-create, then writes the int into the attribute.
                target = (SimpleValue)get_store().find_attribute_user(OCCURRENCE$0);
                if (target == null) {
                    target = (SimpleValue)get_store().add_attribute_user(OCCURRENCE$0);
                }
                target.setIntValue(occurrence);
            }
        }
        
        /**
         * Sets (as xml) the "Occurrence" attribute
         */
        public void xsetOccurrence(XmlInt occurrence) {
            synchronized (monitor()) {
                check_orphaned();
                XmlInt target = null;
                // Creates Occurrence if missing, then copies the XmlInt's value into it; the
                // argument is not attached to this element.
                target = (XmlInt)get_store().find_attribute_user(OCCURRENCE$0);
                if (target == null) {
                    target = (XmlInt)get_store().add_attribute_user(OCCURRENCE$0);
                }
                target.set(occurrence);
            }
        }
    }
}
