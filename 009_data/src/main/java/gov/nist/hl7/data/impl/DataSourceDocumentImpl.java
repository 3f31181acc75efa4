/*
 * Maps an XML tree onto typed Java objects, handing each read and write to the XmlBeans store
 * behind the node. The root holds a DataSource element with a name attribute, a Tables child made
 * of Table elements and a Primitives child made of ProfileElement elements. The classes keep only
 * static QNames, so all content lives in the store. Named accessors lock the store's monitor and
 * call check_orphaned first, and the List views call back into them. Getters return null for a
 * single child or attribute that is absent, and set methods create one first.
 */
package gov.nist.hl7.data.impl;

import gov.nist.hl7.data.DataSourceDocument;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 * This is a document type whose content model is exactly one element.
 *
 * This is a complex type.
 */
public class DataSourceDocumentImpl extends XmlComplexContentImpl implements DataSourceDocument {

    /**
     * Receives the schema type from XmlBeans when a document of this type is created or parsed;
     * the base class keeps it, and no other state is set here.
     */
    public DataSourceDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Key for the root's child element, with an empty namespace URI, so it matches only an
     * unqualified DataSource tag; the three accessors below all look the child up by this key.
     */
    private static final QName DATASOURCE$0 = new QName("", "DataSource");

    /**
     * Returns the first DataSource child, or null when the document has none yet; the object
     * handed back is the live node, so changes made through it land in this document.
     */
    @Override
    public DataSource getDataSource() {
        // monitor() yields the lock of the underlying store, which XmlBeans shares with the other
        // nodes of the same tree, so this lookup cannot interleave with another accessor that
        // takes the same lock.
        synchronized (monitor()) {
            // Rejects the call if this wrapper has been detached from its store, for instance
            // after its node was removed, before the store is touched at all.
            check_orphaned();
            DataSource target = null;
            // Index 0 picks the first matching child; if a second DataSource were appended, this
            // getter would still see only the first one.
            target = (DataSource) get_store().find_element_user(DATASOURCE$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Writes the content of dataSource into the DataSource child, creating that child first when
     * it is missing, so repeated calls overwrite one node instead of adding more.
     */
    @Override
    public void setDataSource(DataSource dataSource) {
        synchronized (monitor()) {
            check_orphaned();
            DataSource target = null;
            target = (DataSource) get_store().find_element_user(DATASOURCE$0, 0);
            // One DataSource child is appended only when none exists; otherwise the existing first
            // child is reused and overwritten.
            if (target == null) {
                target = (DataSource) get_store().add_element_user(DATASOURCE$0);
            }
            // set copies the content of the argument into the stored node; the argument itself is
            // not attached, so later edits to it do not reach this document.
            target.set(dataSource);
        }
    }

    /**
     * Appends a fresh empty DataSource child and returns it for filling in; unlike setDataSource
     * it does not look for an existing child first.
     */
    @Override
    public DataSource addNewDataSource() {
        synchronized (monitor()) {
            check_orphaned();
            DataSource target = null;
            // Each call adds one more element; with two present, getDataSource and setDataSource
            // keep working on the first, at index 0.
            target = (DataSource) get_store().add_element_user(DATASOURCE$0);
            return target;
        }
    }

    /**
     * An XML DataSource(@).
     * <p>
     * This is a complex type.
     */
    public static class DataSourceImpl extends XmlComplexContentImpl implements DataSource {

        /**
         * Wraps one DataSource node: its Tables and Primitives children are single elements
         * reached at index 0, while name is an attribute reached through the attribute calls of
         * the store.
         */
        public DataSourceImpl(SchemaType sType) {
            super(sType);
        }

        /**
         * Element key for the Tables child, used with the element calls of the store.
         */
        private static final QName TABLES$0 = new QName("", "Tables");
        /**
         * Element key for the Primitives child, the second child kind this node holds.
         */
        private static final QName PRIMITIVES$2 = new QName("", "Primitives");
        /**
         * Key for the name attribute; unlike the two keys above it is passed only to attribute
         * calls, so it does not match a child element called name.
         */
        private static final QName NAME$4 = new QName("", "name");

        /**
         * Returns the first Tables child, or null when absent, so callers must test for null
         * before walking its tables.
         */
        @Override
        public Tables getTables() {
            synchronized (monitor()) {
                check_orphaned();
                Tables target = null;
                target = (Tables) get_store().find_element_user(TABLES$0, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * Overwrites the first Tables child with a copy of tables, adding the child when none
         * exists; the stored child then holds the Table entries of the argument and none of its
         * earlier ones.
         */
        @Override
        public void setTables(Tables tables) {
            synchronized (monitor()) {
                check_orphaned();
                Tables target = null;
                target = (Tables) get_store().find_element_user(TABLES$0, 0);
                // Absent child: append one, so the copy below always has a target.
                if (target == null) {
                    target = (Tables) get_store().add_element_user(TABLES$0);
                }
                target.set(tables);
            }
        }

        /**
         * Appends a new empty Tables child and returns it; getTables reads index 0 only, so a
         * second Tables added this way is not reached by it.
         */
        @Override
        public Tables addNewTables() {
            synchronized (monitor()) {
                check_orphaned();
                Tables target = null;
                target = (Tables) get_store().add_element_user(TABLES$0);
                return target;
            }
        }

        /**
         * Returns the first Primitives child, or null if the node has none.
         */
        @Override
        public Primitives getPrimitives() {
            synchronized (monitor()) {
                check_orphaned();
                Primitives target = null;
                target = (Primitives) get_store().find_element_user(PRIMITIVES$2, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * Same find-or-create order as setTables: look up index 0, append only if missing, then
         * copy the content of primitives in.
         */
        @Override
        public void setPrimitives(Primitives primitives) {
            synchronized (monitor()) {
                check_orphaned();
                Primitives target = null;
                target = (Primitives) get_store().find_element_user(PRIMITIVES$2, 0);
                if (target == null) {
                    target = (Primitives) get_store().add_element_user(PRIMITIVES$2);
                }
                target.set(primitives);
            }
        }

        /**
         * Appends an empty Primitives child without looking for an existing one; the caller then
         * fills it through addNewProfileElement or the list view.
         */
        @Override
        public Primitives addNewPrimitives() {
            synchronized (monitor()) {
                check_orphaned();
                Primitives target = null;
                target = (Primitives) get_store().add_element_user(PRIMITIVES$2);
                return target;
            }
        }

        /**
         * Returns the name attribute as an untyped simple value, or null when the attribute is
         * absent; its text is read through the XmlAnySimpleType methods.
         */
        @Override
        public XmlAnySimpleType getName() {
            synchronized (monitor()) {
                check_orphaned();
                XmlAnySimpleType target = null;
                // Attributes are found by name alone, with no index, since an XML element carries
                // at most one attribute of a given name.
                target = (XmlAnySimpleType) get_store().find_attribute_user(NAME$4);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * Creates the name attribute when absent, then copies the value of name into it; the
         * stored attribute stays a separate object from the argument.
         */
        @Override
        public void setName(XmlAnySimpleType name) {
            synchronized (monitor()) {
                check_orphaned();
                XmlAnySimpleType target = null;
                target = (XmlAnySimpleType) get_store().find_attribute_user(NAME$4);
                if (target == null) {
                    target = (XmlAnySimpleType) get_store().add_attribute_user(NAME$4);
                }
                target.set(name);
            }
        }

        /**
         * Adds a name attribute through the store and returns it for the caller to set; no lookup
         * comes before the add.
         */
        @Override
        public XmlAnySimpleType addNewName() {
            synchronized (monitor()) {
                check_orphaned();
                XmlAnySimpleType target = null;
                target = (XmlAnySimpleType) get_store().add_attribute_user(NAME$4);
                return target;
            }
        }

        /**
         * An XML Primitives(@).
         * <p>
         * This is a complex type.
         */
        public static class PrimitivesImpl extends XmlComplexContentImpl implements Primitives {

            /**
             * Wraps one Primitives node, whose content handled here is a sequence of
             * ProfileElement children addressed by position.
             */
            public PrimitivesImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Element key used by every indexed ProfileElement method below; positions count only
             * children with this name.
             */
            private static final QName PROFILEELEMENT$0 = new QName("", "ProfileElement");

            /**
             * Returns a live List backed by the store: nothing is copied, and each call on the
             * list reaches the store afresh, so its size and contents follow later changes to the
             * tree.
             */
            @Override
            public List<ProfileElement> getProfileElementList() {
                synchronized (monitor()) {
                    check_orphaned();
                    // The lock is held only while the view object is built; each view method later
                    // takes it again through the accessor it calls, and none is held between two
                    // such calls.
                    return new AbstractList<ProfileElement>() {
                        @Override
                        public ProfileElement get(int i) {
                            // Reads position i straight from the store; an index with no child
                            // ends in IndexOutOfBoundsException from getProfileElementArray(int).
                            return getProfileElementArray(i);
                        }

                        @Override
                        public ProfileElement set(int i, ProfileElement o) {
                            // The indexed read runs first, so an index with no child fails before
                            // anything is written.
                            ProfileElement oldVal = getProfileElementArray(i);
                            setProfileElementArray(i, o);
                            return oldVal;
                        }

                        @Override
                        public void add(int i, ProfileElement o) {
                            // Creates an empty child at position i and copies o into it;
                            // AbstractList.add(o) calls add(size(), o), so appending through the
                            // list also reaches this method, with i equal to the current count.
                            insertNewProfileElement(i).set(o);
                        }

                        @Override
                        public ProfileElement remove(int i) {
                            // Reading first means an index with no child throws before the store
                            // changes; the object returned is the node the next line removes from
                            // the tree.
                            ProfileElement oldVal = getProfileElementArray(i);
                            removeProfileElement(i);
                            return oldVal;
                        }

                        @Override
                        public int size() {
                            // Size comes from a store count on every call, and the iterator
                            // inherited from AbstractList compares its cursor against it to know
                            // where to stop.
                            return sizeOfProfileElementArray();
                        }
                    };
                }
            }

            /**
             * Returns a snapshot array of all ProfileElement children in document order; the array
             * does not grow or shrink with the tree, though the objects in it are the live nodes.
             */
            @Override
            public ProfileElement[] getProfileElementArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    List<ProfileElement> targetList = new ArrayList<>();
                    // The store appends each matching child to targetList; with none, the list and
                    // the array stay empty, so callers get a zero-length array rather than null.
                    get_store().find_all_element_users(PROFILEELEMENT$0, targetList);
                    // Sizing the array to the list lets toArray fill it in place instead of
                    // allocating another.
                    ProfileElement[] result = new ProfileElement[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }

            /**
             * Returns the child at position i, counting only ProfileElement children; with three
             * children, i of 0, 1 or 2 succeeds and 3 throws.
             */
            @Override
            public ProfileElement getProfileElementArray(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    ProfileElement target = null;
                    target = (ProfileElement) get_store().find_element_user(PROFILEELEMENT$0, i);
                    // The store answers null for a missing position, which becomes
                    // IndexOutOfBoundsException, so this method never returns null.
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }

            /**
             * Counts ProfileElement children in the store each time; the value can change between
             * calls as children are added or removed.
             */
            @Override
            public int sizeOfProfileElementArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(PROFILEELEMENT$0);
                }
            }

            /**
             * Replaces the whole ProfileElement sequence with copies of the given array, in array
             * order.
             */
            @Override
            public void setProfileElementArray(ProfileElement[] profileElementArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    // arraySetterHelper adds or removes ProfileElement children until their count
                    // equals the array length, then copies each entry into the child at the same
                    // position; a zero-length array leaves no children.
                    arraySetterHelper(profileElementArray, PROFILEELEMENT$0);
                }
            }

            /**
             * Overwrites the content of the existing child at i with profileElement; unlike the
             * single-child setters it does not create a missing child and throws instead.
             */
            @Override
            public void setProfileElementArray(int i, ProfileElement profileElement) {
                synchronized (monitor()) {
                    check_orphaned();
                    ProfileElement target = null;
                    target = (ProfileElement) get_store().find_element_user(PROFILEELEMENT$0, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(profileElement);
                }
            }

            /**
             * Inserts a new empty ProfileElement at position i and returns it; children at
             * positions 0 to i-1 keep their places and the rest move one later.
             */
            @Override
            public ProfileElement insertNewProfileElement(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    ProfileElement target = null;
                    target = (ProfileElement) get_store().insert_element_user(PROFILEELEMENT$0, i);
                    return target;
                }
            }

            /**
             * Appends an empty ProfileElement after the existing ones and returns it; with two
             * present, the new one takes position 2.
             */
            @Override
            public ProfileElement addNewProfileElement() {
                synchronized (monitor()) {
                    check_orphaned();
                    ProfileElement target = null;
                    target = (ProfileElement) get_store().add_element_user(PROFILEELEMENT$0);
                    return target;
                }
            }

            /**
             * Removes the child at position i; later children move down one place, so a loop that
             * removes by index must walk downward or re-read the size.
             */
            @Override
            public void removeProfileElement(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(PROFILEELEMENT$0, i);
                }
            }

            /**
             * An XML ProfileElement(@).
             * <p>
             * This is a complex type.
             */
            public static class ProfileElementImpl extends XmlComplexContentImpl implements ProfileElement {

                /**
                 * Wraps one ProfileElement inside Primitives: a sequence of Element children plus
                 * four attributes, segment, field, component and subcomponent, each read and
                 * written on its own.
                 */
                public ProfileElementImpl(SchemaType sType) {
                    super(sType);
                }

                /**
                 * Element key for the repeated Element children; the four keys after it name
                 * attributes and go only to attribute calls.
                 */
                private static final QName ELEMENT$0 = new QName("", "Element");
                private static final QName SEGMENT$2 = new QName("", "segment");
                private static final QName FIELD$4 = new QName("", "field");
                private static final QName COMPONENT$6 = new QName("", "component");
                private static final QName SUBCOMPONENT$8 = new QName("", "subcomponent");

                /**
                 * Live list over the Element children, built like the ProfileElement list of
                 * Primitives; every operation reaches the store through the indexed methods of
                 * this class.
                 */
                @Override
                public List<Element> getElementList() {
                    synchronized (monitor()) {
                        check_orphaned();
                        return new AbstractList<Element>() {
                            @Override
                            public Element get(int i) {
                                // A position with no Element child throws
                                // IndexOutOfBoundsException rather than returning null.
                                return getElementArray(i);
                            }

                            @Override
                            public Element set(int i, Element o) {
                                // The read before the write makes a bad index fail before any
                                // content is copied.
                                Element oldVal = getElementArray(i);
                                setElementArray(i, o);
                                return oldVal;
                            }

                            @Override
                            public void add(int i, Element o) {
                                // insertNewElement(i) places an empty Element at i and its content
                                // is then copied from o; o itself is not linked into the tree.
                                insertNewElement(i).set(o);
                            }

                            @Override
                            public Element remove(int i) {
                                // The node is fetched before removeElement so it can be returned;
                                // a bad index throws here with the store unchanged.
                                Element oldVal = getElementArray(i);
                                removeElement(i);
                                return oldVal;
                            }

                            @Override
                            public int size() {
                                // A fresh count on each call, so the list also reflects children
                                // added through addNewElement or insertNewElement.
                                return sizeOfElementArray();
                            }
                        };
                    }
                }

                /**
                 * Copies the current Element children, in document order, into a new array; a node
                 * with none yields a zero-length array.
                 */
                @Override
                public Element[] getElementArray() {
                    synchronized (monitor()) {
                        check_orphaned();
                        List<Element> targetList = new ArrayList<>();
                        // The store fills targetList with each Element child it holds under this
                        // key.
                        get_store().find_all_element_users(ELEMENT$0, targetList);
                        Element[] result = new Element[targetList.size()];
                        targetList.toArray(result);
                        return result;
                    }
                }

                /**
                 * Fetches the Element child at i; with a count of two, index 2 throws
                 * IndexOutOfBoundsException.
                 */
                @Override
                public Element getElementArray(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        Element target = null;
                        target = (Element) get_store().find_element_user(ELEMENT$0, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        return target;
                    }
                }

                /**
                 * Number of Element children at the moment of the call.
                 */
                @Override
                public int sizeOfElementArray() {
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(ELEMENT$0);
                    }
                }

                /**
                 * Makes the Element sequence match elementArray in length and content, adding or
                 * dropping children as needed.
                 */
                @Override
                public void setElementArray(Element[] elementArray) {
                    synchronized (monitor()) {
                        check_orphaned();
                        arraySetterHelper(elementArray, ELEMENT$0);
                    }
                }

                /**
                 * Copies element into the existing child at i; the position must already exist,
                 * since nothing is created here.
                 */
                @Override
                public void setElementArray(int i, Element element) {
                    synchronized (monitor()) {
                        check_orphaned();
                        Element target = null;
                        target = (Element) get_store().find_element_user(ELEMENT$0, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        target.set(element);
                    }
                }

                /**
                 * Inserts an empty Element at i and returns it; existing children from i onward
                 * move one position later.
                 */
                @Override
                public Element insertNewElement(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        Element target = null;
                        target = (Element) get_store().insert_element_user(ELEMENT$0, i);
                        return target;
                    }
                }

                /**
                 * Appends an empty Element after the existing ones and returns it for the caller
                 * to fill.
                 */
                @Override
                public Element addNewElement() {
                    synchronized (monitor()) {
                        check_orphaned();
                        Element target = null;
                        target = (Element) get_store().add_element_user(ELEMENT$0);
                        return target;
                    }
                }

                /**
                 * Deletes the Element child at i; the following children each move one position
                 * earlier.
                 */
                @Override
                public void removeElement(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(ELEMENT$0, i);
                    }
                }

                /**
                 * Returns the segment attribute, or null when it is absent; the other three
                 * attribute getters of this class follow the same rule.
                 */
                @Override
                public XmlAnySimpleType getSegment() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().find_attribute_user(SEGMENT$2);
                        if (target == null) {
                            return null;
                        }
                        return target;
                    }
                }

                /**
                 * Find-or-create: an absent segment attribute is added first and the value then
                 * copied in, so repeated calls keep a single attribute.
                 */
                @Override
                public void setSegment(XmlAnySimpleType segment) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().find_attribute_user(SEGMENT$2);
                        if (target == null) {
                            target = (XmlAnySimpleType) get_store().add_attribute_user(SEGMENT$2);
                        }
                        target.set(segment);
                    }
                }

                /**
                 * Adds a segment attribute through the store without looking for an existing one
                 * and returns it for the caller to set.
                 */
                @Override
                public XmlAnySimpleType addNewSegment() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().add_attribute_user(SEGMENT$2);
                        return target;
                    }
                }

                /**
                 * Returns the field attribute, or null if the node has none.
                 */
                @Override
                public XmlAnySimpleType getField() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().find_attribute_user(FIELD$4);
                        if (target == null) {
                            return null;
                        }
                        return target;
                    }
                }

                /**
                 * Writes the value of field into the field attribute, creating the attribute when
                 * absent.
                 */
                @Override
                public void setField(XmlAnySimpleType field) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().find_attribute_user(FIELD$4);
                        if (target == null) {
                            target = (XmlAnySimpleType) get_store().add_attribute_user(FIELD$4);
                        }
                        target.set(field);
                    }
                }

                /**
                 * Adds a field attribute and returns it for the caller to set.
                 */
                @Override
                public XmlAnySimpleType addNewField() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().add_attribute_user(FIELD$4);
                        return target;
                    }
                }

                /**
                 * Returns the component attribute, or null when it is missing.
                 */
                @Override
                public XmlAnySimpleType getComponent() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().find_attribute_user(COMPONENT$6);
                        if (target == null) {
                            return null;
                        }
                        return target;
                    }
                }

                /**
                 * Copies component into the component attribute, adding the attribute first if
                 * needed.
                 */
                @Override
                public void setComponent(XmlAnySimpleType component) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().find_attribute_user(COMPONENT$6);
                        if (target == null) {
                            target = (XmlAnySimpleType) get_store().add_attribute_user(COMPONENT$6);
                        }
                        target.set(component);
                    }
                }

                /**
                 * Adds a component attribute and returns it without a lookup first.
                 */
                @Override
                public XmlAnySimpleType addNewComponent() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().add_attribute_user(COMPONENT$6);
                        return target;
                    }
                }

                /**
                 * Returns the subcomponent attribute, or null when it is missing.
                 */
                @Override
                public XmlAnySimpleType getSubcomponent() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().find_attribute_user(SUBCOMPONENT$8);
                        if (target == null) {
                            return null;
                        }
                        return target;
                    }
                }

                /**
                 * Copies subcomponent into the subcomponent attribute, creating the attribute when
                 * absent.
                 */
                @Override
                public void setSubcomponent(XmlAnySimpleType subcomponent) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().find_attribute_user(SUBCOMPONENT$8);
                        if (target == null) {
                            target = (XmlAnySimpleType) get_store().add_attribute_user(SUBCOMPONENT$8);
                        }
                        target.set(subcomponent);
                    }
                }

                /**
                 * Adds a subcomponent attribute and returns it for the caller to fill.
                 */
                @Override
                public XmlAnySimpleType addNewSubcomponent() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().add_attribute_user(SUBCOMPONENT$8);
                        return target;
                    }
                }

                /**
                 * An XML Element(@).
                 * <p>
                 * This is a complex type.
                 */
                public static class ElementImpl extends XmlComplexContentImpl implements Element {

                    /**
                     * Wraps one Element under a Primitives ProfileElement; it has no child
                     * elements, only the attributes value, category, version and tag, and tag is
                     * the one that can be tested and removed.
                     */
                    public ElementImpl(SchemaType sType) {
                        super(sType);
                    }

                    /**
                     * Attribute keys; all four are looked up with find_attribute_user and none as
                     * a child element.
                     */
                    private static final QName VALUE$0 = new QName("", "value");
                    private static final QName CATEGORY$2 = new QName("", "category");
                    private static final QName VERSION$4 = new QName("", "version");
                    private static final QName TAG$6 = new QName("", "tag");

                    /**
                     * Returns the value attribute, or null when missing; with no isSetValue in
                     * this class, that null is how absence is detected.
                     */
                    @Override
                    public XmlAnySimpleType getValue() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(VALUE$0);
                            if (target == null) {
                                return null;
                            }
                            return target;
                        }
                    }

                    /**
                     * Adds the value attribute when absent, then copies the argument's value into
                     * it.
                     */
                    @Override
                    public void setValue(XmlAnySimpleType value) {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(VALUE$0);
                            if (target == null) {
                                target = (XmlAnySimpleType) get_store().add_attribute_user(VALUE$0);
                            }
                            target.set(value);
                        }
                    }

                    /**
                     * Adds a value attribute and returns it; callers that may already have one
                     * should use setValue, which reuses it.
                     */
                    @Override
                    public XmlAnySimpleType addNewValue() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().add_attribute_user(VALUE$0);
                            return target;
                        }
                    }

                    /**
                     * Returns the category attribute, or null when it is absent.
                     */
                    @Override
                    public XmlAnySimpleType getCategory() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(CATEGORY$2);
                            if (target == null) {
                                return null;
                            }
                            return target;
                        }
                    }

                    /**
                     * Find-or-create on category, then copies category's value into the stored
                     * attribute.
                     */
                    @Override
                    public void setCategory(XmlAnySimpleType category) {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(CATEGORY$2);
                            if (target == null) {
                                target = (XmlAnySimpleType) get_store().add_attribute_user(CATEGORY$2);
                            }
                            target.set(category);
                        }
                    }

                    /**
                     * Adds a category attribute and returns it for the caller to set.
                     */
                    @Override
                    public XmlAnySimpleType addNewCategory() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().add_attribute_user(CATEGORY$2);
                            return target;
                        }
                    }

                    /**
                     * Returns the version attribute, or null when it is absent.
                     */
                    @Override
                    public XmlAnySimpleType getVersion() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(VERSION$4);
                            if (target == null) {
                                return null;
                            }
                            return target;
                        }
                    }

                    /**
                     * Writes version into the version attribute, creating the attribute only when
                     * it is missing.
                     */
                    @Override
                    public void setVersion(XmlAnySimpleType version) {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(VERSION$4);
                            if (target == null) {
                                target = (XmlAnySimpleType) get_store().add_attribute_user(VERSION$4);
                            }
                            target.set(version);
                        }
                    }

                    /**
                     * Adds a version attribute without a lookup and returns it.
                     */
                    @Override
                    public XmlAnySimpleType addNewVersion() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().add_attribute_user(VERSION$4);
                            return target;
                        }
                    }

                    /**
                     * Returns the tag attribute, or null when the node carries none.
                     */
                    @Override
                    public XmlAnySimpleType getTag() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(TAG$6);
                            if (target == null) {
                                return null;
                            }
                            return target;
                        }
                    }

                    /**
                     * Reports whether a tag attribute is present without creating one; it answers
                     * true exactly when getTag would return a non-null value.
                     */
                    @Override
                    public boolean isSetTag() {
                        synchronized (monitor()) {
                            check_orphaned();
                            return get_store().find_attribute_user(TAG$6) != null;
                        }
                    }

                    /**
                     * Creates the tag attribute if absent, then copies the value of tag into it.
                     */
                    @Override
                    public void setTag(XmlAnySimpleType tag) {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(TAG$6);
                            if (target == null) {
                                target = (XmlAnySimpleType) get_store().add_attribute_user(TAG$6);
                            }
                            target.set(tag);
                        }
                    }

                    /**
                     * Adds a tag attribute and returns it for the caller to fill.
                     */
                    @Override
                    public XmlAnySimpleType addNewTag() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().add_attribute_user(TAG$6);
                            return target;
                        }
                    }

                    /**
                     * Removes the tag attribute; afterwards isSetTag returns false and getTag
                     * returns null until setTag or addNewTag adds it again.
                     */
                    @Override
                    public void unsetTag() {
                        synchronized (monitor()) {
                            check_orphaned();
                            get_store().remove_attribute(TAG$6);
                        }
                    }
                }
            }
        }

        /**
         * An XML Tables(@).
         * <p>
         * This is a complex type.
         */
        public static class TablesImpl extends XmlComplexContentImpl implements Tables {

            /**
             * Wraps the Tables node, which holds a sequence of Table children addressed by
             * position.
             */
            public TablesImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Element key for the Table children; every indexed method below counts positions
             * among children with this name only.
             */
            private static final QName TABLE$0 = new QName("", "Table");

            /**
             * Live List over the Table children; the view copies nothing and each call goes back
             * to the store through the methods of this class.
             */
            @Override
            public List<Table> getTableList() {
                synchronized (monitor()) {
                    check_orphaned();
                    return new AbstractList<Table>() {
                        @Override
                        public Table get(int i) {
                            // Delegates to the indexed getter, so a missing position throws
                            // IndexOutOfBoundsException.
                            return getTableArray(i);
                        }

                        @Override
                        public Table set(int i, Table o) {
                            // The indexed read runs before the write, so a bad index fails with
                            // nothing changed.
                            Table oldVal = getTableArray(i);
                            setTableArray(i, o);
                            return oldVal;
                        }

                        @Override
                        public void add(int i, Table o) {
                            // Inserts an empty Table at i, then copies o into it; appending
                            // through add(o) arrives here with i equal to size().
                            insertNewTable(i).set(o);
                        }

                        @Override
                        public Table remove(int i) {
                            // The node is read before removal so the list can return it, and a bad
                            // index throws before the store changes.
                            Table oldVal = getTableArray(i);
                            removeTable(i);
                            return oldVal;
                        }

                        @Override
                        public int size() {
                            // Counted from the store on every call, so the view tracks additions
                            // made through other methods.
                            return sizeOfTableArray();
                        }
                    };
                }
            }

            /**
             * Snapshot array of every Table child in document order; a Tables node with no
             * children gives a zero-length array.
             */
            @Override
            public Table[] getTableArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    List<Table> targetList = new ArrayList<>();
                    // The store appends each Table child to targetList in order.
                    get_store().find_all_element_users(TABLE$0, targetList);
                    Table[] result = new Table[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }

            /**
             * Returns the Table at position i; with four tables, i from 0 to 3 succeeds and 4
             * throws.
             */
            @Override
            public Table getTableArray(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    Table target = null;
                    target = (Table) get_store().find_element_user(TABLE$0, i);
                    // A null from the store means no child at that position, reported as
                    // IndexOutOfBoundsException.
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }

            /**
             * Current number of Table children, read from the store each time.
             */
            @Override
            public int sizeOfTableArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    return get_store().count_elements(TABLE$0);
                }
            }

            /**
             * Replaces all Table children with copies of tableArray, growing or shrinking the
             * sequence to its length.
             */
            @Override
            public void setTableArray(Table[] tableArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(tableArray, TABLE$0);
                }
            }

            /**
             * Overwrites the existing Table at i with a copy of table, throwing when that position
             * has no child.
             */
            @Override
            public void setTableArray(int i, Table table) {
                synchronized (monitor()) {
                    check_orphaned();
                    Table target = null;
                    target = (Table) get_store().find_element_user(TABLE$0, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(table);
                }
            }

            /**
             * Inserts an empty Table at i and returns it; tables from i onward move one position
             * later.
             */
            @Override
            public Table insertNewTable(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    Table target = null;
                    target = (Table) get_store().insert_element_user(TABLE$0, i);
                    return target;
                }
            }

            /**
             * Appends an empty Table after the existing ones and returns it.
             */
            @Override
            public Table addNewTable() {
                synchronized (monitor()) {
                    check_orphaned();
                    Table target = null;
                    target = (Table) get_store().add_element_user(TABLE$0);
                    return target;
                }
            }

            /**
             * Deletes the Table at i; later tables move one position earlier.
             */
            @Override
            public void removeTable(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    get_store().remove_element(TABLE$0, i);
                }
            }

            /**
             * An XML Table(@).
             * <p>
             * This is a complex type.
             */
            public static class TableImpl extends XmlComplexContentImpl implements Table {

                /**
                 * Wraps one Table: two separate child sequences, Element and ProfileElement, each
                 * indexed on its own, and the attributes id, name, type and version, of which name
                 * can be tested and removed.
                 */
                public TableImpl(SchemaType sType) {
                    super(sType);
                }

                /**
                 * Element and ProfileElement keys give two independent sequences; an index into
                 * one says nothing about positions in the other.
                 */
                private static final QName ELEMENT$0 = new QName("", "Element");
                private static final QName PROFILEELEMENT$2 = new QName("", "ProfileElement");
                /**
                 * Attribute keys for id, name, type and version, passed only to attribute calls.
                 */
                private static final QName ID$4 = new QName("", "id");
                private static final QName NAME$6 = new QName("", "name");
                private static final QName TYPE$8 = new QName("", "type");
                private static final QName VERSION$10 = new QName("", "version");

                /**
                 * Live list over this Table's Element children; ProfileElement children are not
                 * included and have their own list.
                 */
                @Override
                public List<Element> getElementList() {
                    synchronized (monitor()) {
                        check_orphaned();
                        return new AbstractList<Element>() {
                            @Override
                            public Element get(int i) {
                                // Missing positions throw through getElementArray(int) instead of
                                // yielding null.
                                return getElementArray(i);
                            }

                            @Override
                            public Element set(int i, Element o) {
                                // Reading before writing means a bad index fails before any copy.
                                Element oldVal = getElementArray(i);
                                setElementArray(i, o);
                                return oldVal;
                            }

                            @Override
                            public void add(int i, Element o) {
                                // Adds an empty Element at i and copies o into it; add(o) reaches
                                // here with i equal to size().
                                insertNewElement(i).set(o);
                            }

                            @Override
                            public Element remove(int i) {
                                // The node is read before it is removed so it can be returned; a
                                // bad index leaves the store unchanged.
                                Element oldVal = getElementArray(i);
                                removeElement(i);
                                return oldVal;
                            }

                            @Override
                            public int size() {
                                // Counts Element children only, not ProfileElement ones.
                                return sizeOfElementArray();
                            }
                        };
                    }
                }

                /**
                 * Snapshot of the Element children in document order; zero children give a
                 * zero-length array, not null.
                 */
                @Override
                public Element[] getElementArray() {
                    synchronized (monitor()) {
                        check_orphaned();
                        List<Element> targetList = new ArrayList<>();
                        // The store adds each Element child of this Table to targetList.
                        get_store().find_all_element_users(ELEMENT$0, targetList);
                        Element[] result = new Element[targetList.size()];
                        targetList.toArray(result);
                        return result;
                    }
                }

                /**
                 * Returns the Element at position i among Element children only; with two present,
                 * i of 2 throws.
                 */
                @Override
                public Element getElementArray(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        Element target = null;
                        target = (Element) get_store().find_element_user(ELEMENT$0, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        return target;
                    }
                }

                /**
                 * Element children counted at the time of the call.
                 */
                @Override
                public int sizeOfElementArray() {
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(ELEMENT$0);
                    }
                }

                /**
                 * Makes the Element sequence equal in length and content to elementArray;
                 * ProfileElement children are left as they are.
                 */
                @Override
                public void setElementArray(Element[] elementArray) {
                    synchronized (monitor()) {
                        check_orphaned();
                        arraySetterHelper(elementArray, ELEMENT$0);
                    }
                }

                /**
                 * Copies element into the existing Element at i, throwing when no child sits
                 * there.
                 */
                @Override
                public void setElementArray(int i, Element element) {
                    synchronized (monitor()) {
                        check_orphaned();
                        Element target = null;
                        target = (Element) get_store().find_element_user(ELEMENT$0, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        target.set(element);
                    }
                }

                /**
                 * Inserts an empty Element at i and returns it; Element children from i onward
                 * move one later.
                 */
                @Override
                public Element insertNewElement(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        Element target = null;
                        target = (Element) get_store().insert_element_user(ELEMENT$0, i);
                        return target;
                    }
                }

                /**
                 * Appends an empty Element after the existing Element children and returns it.
                 */
                @Override
                public Element addNewElement() {
                    synchronized (monitor()) {
                        check_orphaned();
                        Element target = null;
                        target = (Element) get_store().add_element_user(ELEMENT$0);
                        return target;
                    }
                }

                /**
                 * Removes the Element at i; the ProfileElement sequence keeps its positions.
                 */
                @Override
                public void removeElement(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(ELEMENT$0, i);
                    }
                }

                /**
                 * Live list over this Table's ProfileElement children, separate from the Element
                 * list above.
                 */
                @Override
                public List<ProfileElement> getProfileElementList() {
                    synchronized (monitor()) {
                        check_orphaned();
                        return new AbstractList<ProfileElement>() {
                            @Override
                            public ProfileElement get(int i) {
                                // A missing position throws IndexOutOfBoundsException through the
                                // indexed getter.
                                return getProfileElementArray(i);
                            }

                            @Override
                            public ProfileElement set(int i, ProfileElement o) {
                                // The read comes first so a bad index fails before the write.
                                ProfileElement oldVal = getProfileElementArray(i);
                                setProfileElementArray(i, o);
                                return oldVal;
                            }

                            @Override
                            public void add(int i, ProfileElement o) {
                                // Creates an empty ProfileElement at i and copies o into it;
                                // add(o) arrives here with i equal to size().
                                insertNewProfileElement(i).set(o);
                            }

                            @Override
                            public ProfileElement remove(int i) {
                                // Fetched before removal so it can be returned, and a bad index
                                // throws with nothing removed.
                                ProfileElement oldVal = getProfileElementArray(i);
                                removeProfileElement(i);
                                return oldVal;
                            }

                            @Override
                            public int size() {
                                // Counts ProfileElement children only, fresh on each call.
                                return sizeOfProfileElementArray();
                            }
                        };
                    }
                }

                /**
                 * Snapshot array of the ProfileElement children in document order; zero children
                 * give a zero-length array.
                 */
                @Override
                public ProfileElement[] getProfileElementArray() {
                    synchronized (monitor()) {
                        check_orphaned();
                        List<ProfileElement> targetList = new ArrayList<>();
                        // The store fills targetList with each ProfileElement child of this Table.
                        get_store().find_all_element_users(PROFILEELEMENT$2, targetList);
                        ProfileElement[] result = new ProfileElement[targetList.size()];
                        targetList.toArray(result);
                        return result;
                    }
                }

                /**
                 * Returns the ProfileElement at i; with one present, only i of 0 succeeds.
                 */
                @Override
                public ProfileElement getProfileElementArray(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        ProfileElement target = null;
                        target = (ProfileElement) get_store().find_element_user(PROFILEELEMENT$2, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        return target;
                    }
                }

                /**
                 * Number of ProfileElement children at the moment of the call.
                 */
                @Override
                public int sizeOfProfileElementArray() {
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().count_elements(PROFILEELEMENT$2);
                    }
                }

                /**
                 * Replaces the ProfileElement sequence with copies of the array, adding or
                 * removing children to match its length.
                 */
                @Override
                public void setProfileElementArray(ProfileElement[] profileElementArray) {
                    synchronized (monitor()) {
                        check_orphaned();
                        arraySetterHelper(profileElementArray, PROFILEELEMENT$2);
                    }
                }

                /**
                 * Copies profileElement into the existing child at i; a missing position throws
                 * and nothing is created.
                 */
                @Override
                public void setProfileElementArray(int i, ProfileElement profileElement) {
                    synchronized (monitor()) {
                        check_orphaned();
                        ProfileElement target = null;
                        target = (ProfileElement) get_store().find_element_user(PROFILEELEMENT$2, i);
                        if (target == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        target.set(profileElement);
                    }
                }

                /**
                 * Inserts an empty ProfileElement at i and returns it; later ones move one
                 * position on.
                 */
                @Override
                public ProfileElement insertNewProfileElement(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        ProfileElement target = null;
                        target = (ProfileElement) get_store().insert_element_user(PROFILEELEMENT$2, i);
                        return target;
                    }
                }

                /**
                 * Appends an empty ProfileElement after the existing ones and returns it.
                 */
                @Override
                public ProfileElement addNewProfileElement() {
                    synchronized (monitor()) {
                        check_orphaned();
                        ProfileElement target = null;
                        target = (ProfileElement) get_store().add_element_user(PROFILEELEMENT$2);
                        return target;
                    }
                }

                /**
                 * Removes the ProfileElement at i; Element children are untouched.
                 */
                @Override
                public void removeProfileElement(int i) {
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_element(PROFILEELEMENT$2, i);
                    }
                }

                /**
                 * Returns the id attribute, or null when the Table has none.
                 */
                @Override
                public XmlAnySimpleType getId() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().find_attribute_user(ID$4);
                        if (target == null) {
                            return null;
                        }
                        return target;
                    }
                }

                /**
                 * Adds the id attribute when absent, then copies the value of id into it.
                 */
                @Override
                public void setId(XmlAnySimpleType id) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().find_attribute_user(ID$4);
                        if (target == null) {
                            target = (XmlAnySimpleType) get_store().add_attribute_user(ID$4);
                        }
                        target.set(id);
                    }
                }

                /**
                 * Adds an id attribute without a lookup and returns it for the caller to set.
                 */
                @Override
                public XmlAnySimpleType addNewId() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().add_attribute_user(ID$4);
                        return target;
                    }
                }

                /**
                 * Returns the name attribute, or null when absent; isSetName answers the same
                 * question without returning the value.
                 */
                @Override
                public XmlAnySimpleType getName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().find_attribute_user(NAME$6);
                        if (target == null) {
                            return null;
                        }
                        return target;
                    }
                }

                /**
                 * True exactly when a name attribute is present; the check creates nothing.
                 */
                @Override
                public boolean isSetName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        return get_store().find_attribute_user(NAME$6) != null;
                    }
                }

                /**
                 * Creates the name attribute if absent, then copies the value of name into it.
                 */
                @Override
                public void setName(XmlAnySimpleType name) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().find_attribute_user(NAME$6);
                        if (target == null) {
                            target = (XmlAnySimpleType) get_store().add_attribute_user(NAME$6);
                        }
                        target.set(name);
                    }
                }

                /**
                 * Adds a name attribute and returns it for filling in.
                 */
                @Override
                public XmlAnySimpleType addNewName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().add_attribute_user(NAME$6);
                        return target;
                    }
                }

                /**
                 * Removes the name attribute, after which getName returns null and isSetName
                 * returns false.
                 */
                @Override
                public void unsetName() {
                    synchronized (monitor()) {
                        check_orphaned();
                        get_store().remove_attribute(NAME$6);
                    }
                }

                /**
                 * Returns the type attribute, or null when it is missing.
                 */
                @Override
                public XmlAnySimpleType getType() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().find_attribute_user(TYPE$8);
                        if (target == null) {
                            return null;
                        }
                        return target;
                    }
                }

                /**
                 * Find-or-create on type, then copies the argument's value into the stored
                 * attribute.
                 */
                @Override
                public void setType(XmlAnySimpleType type) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().find_attribute_user(TYPE$8);
                        if (target == null) {
                            target = (XmlAnySimpleType) get_store().add_attribute_user(TYPE$8);
                        }
                        target.set(type);
                    }
                }

                /**
                 * Adds a type attribute and returns it without looking for one first.
                 */
                @Override
                public XmlAnySimpleType addNewType() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().add_attribute_user(TYPE$8);
                        return target;
                    }
                }

                /**
                 * Returns the version attribute, or null when it is missing.
                 */
                @Override
                public XmlAnySimpleType getVersion() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().find_attribute_user(VERSION$10);
                        if (target == null) {
                            return null;
                        }
                        return target;
                    }
                }

                /**
                 * Creates the version attribute only when missing, then copies version into it.
                 */
                @Override
                public void setVersion(XmlAnySimpleType version) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().find_attribute_user(VERSION$10);
                        if (target == null) {
                            target = (XmlAnySimpleType) get_store().add_attribute_user(VERSION$10);
                        }
                        target.set(version);
                    }
                }

                /**
                 * Adds a version attribute and returns it for the caller to set.
                 */
                @Override
                public XmlAnySimpleType addNewVersion() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().add_attribute_user(VERSION$10);
                        return target;
                    }
                }

                /**
                 * An XML ProfileElement(@).
                 * <p>
                 * This is a complex type.
                 */
                public static class ProfileElementImpl extends XmlComplexContentImpl implements ProfileElement {

                    /**
                     * Wraps a ProfileElement inside a Table; unlike the Primitives one, it reaches
                     * a single Element child at index 0 instead of a sequence, alongside segment,
                     * field, component and subcomponent attributes.
                     */
                    public ProfileElementImpl(SchemaType sType) {
                        super(sType);
                    }

                    /**
                     * Element key for the single Element child; the other four keys name
                     * attributes.
                     */
                    private static final QName ELEMENT$0 = new QName("", "Element");
                    private static final QName SEGMENT$2 = new QName("", "segment");
                    private static final QName FIELD$4 = new QName("", "field");
                    private static final QName COMPONENT$6 = new QName("", "component");
                    private static final QName SUBCOMPONENT$8 = new QName("", "subcomponent");

                    /**
                     * Returns the first Element child, or null when none exists; further Element
                     * children, if any, are not reached here.
                     */
                    @Override
                    public Element getElement() {
                        synchronized (monitor()) {
                            check_orphaned();
                            Element target = null;
                            target = (Element) get_store().find_element_user(ELEMENT$0, 0);
                            if (target == null) {
                                return null;
                            }
                            return target;
                        }
                    }

                    /**
                     * Copies element into the first Element child, appending that child first when
                     * it is missing.
                     */
                    @Override
                    public void setElement(Element element) {
                        synchronized (monitor()) {
                            check_orphaned();
                            Element target = null;
                            target = (Element) get_store().find_element_user(ELEMENT$0, 0);
                            // Appending only on absence keeps repeated calls on one child.
                            if (target == null) {
                                target = (Element) get_store().add_element_user(ELEMENT$0);
                            }
                            target.set(element);
                        }
                    }

                    /**
                     * Appends an empty Element and returns it; getElement keeps returning the
                     * first one even when this adds a second.
                     */
                    @Override
                    public Element addNewElement() {
                        synchronized (monitor()) {
                            check_orphaned();
                            Element target = null;
                            target = (Element) get_store().add_element_user(ELEMENT$0);
                            return target;
                        }
                    }

                    /**
                     * Returns the segment attribute, or null when absent.
                     */
                    @Override
                    public XmlAnySimpleType getSegment() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(SEGMENT$2);
                            if (target == null) {
                                return null;
                            }
                            return target;
                        }
                    }

                    /**
                     * Creates the segment attribute when absent, then copies segment's value into
                     * it.
                     */
                    @Override
                    public void setSegment(XmlAnySimpleType segment) {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(SEGMENT$2);
                            if (target == null) {
                                target = (XmlAnySimpleType) get_store().add_attribute_user(SEGMENT$2);
                            }
                            target.set(segment);
                        }
                    }

                    /**
                     * Adds a segment attribute without a lookup and returns it.
                     */
                    @Override
                    public XmlAnySimpleType addNewSegment() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().add_attribute_user(SEGMENT$2);
                            return target;
                        }
                    }

                    /**
                     * Returns the field attribute, or null when absent.
                     */
                    @Override
                    public XmlAnySimpleType getField() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(FIELD$4);
                            if (target == null) {
                                return null;
                            }
                            return target;
                        }
                    }

                    /**
                     * Find-or-create on field, then copies the argument's value in.
                     */
                    @Override
                    public void setField(XmlAnySimpleType field) {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(FIELD$4);
                            if (target == null) {
                                target = (XmlAnySimpleType) get_store().add_attribute_user(FIELD$4);
                            }
                            target.set(field);
                        }
                    }

                    /**
                     * Adds a field attribute and returns it for the caller to set.
                     */
                    @Override
                    public XmlAnySimpleType addNewField() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().add_attribute_user(FIELD$4);
                            return target;
                        }
                    }

                    /**
                     * Returns the component attribute, or null when absent.
                     */
                    @Override
                    public XmlAnySimpleType getComponent() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(COMPONENT$6);
                            if (target == null) {
                                return null;
                            }
                            return target;
                        }
                    }

                    /**
                     * Adds the component attribute if missing, then copies component into it.
                     */
                    @Override
                    public void setComponent(XmlAnySimpleType component) {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(COMPONENT$6);
                            if (target == null) {
                                target = (XmlAnySimpleType) get_store().add_attribute_user(COMPONENT$6);
                            }
                            target.set(component);
                        }
                    }

                    /**
                     * Adds a component attribute and returns it.
                     */
                    @Override
                    public XmlAnySimpleType addNewComponent() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().add_attribute_user(COMPONENT$6);
                            return target;
                        }
                    }

                    /**
                     * Returns the subcomponent attribute, or null when absent.
                     */
                    @Override
                    public XmlAnySimpleType getSubcomponent() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(SUBCOMPONENT$8);
                            if (target == null) {
                                return null;
                            }
                            return target;
                        }
                    }

                    /**
                     * Creates the subcomponent attribute when missing, then copies the argument
                     * into it.
                     */
                    @Override
                    public void setSubcomponent(XmlAnySimpleType subcomponent) {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(SUBCOMPONENT$8);
                            if (target == null) {
                                target = (XmlAnySimpleType) get_store().add_attribute_user(SUBCOMPONENT$8);
                            }
                            target.set(subcomponent);
                        }
                    }

                    /**
                     * Adds a subcomponent attribute and returns it for filling in.
                     */
                    @Override
                    public XmlAnySimpleType addNewSubcomponent() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().add_attribute_user(SUBCOMPONENT$8);
                            return target;
                        }
                    }

                    /**
                     * An XML Element(@).
                     * <p>
                     * This is a complex type.
                     */
                    public static class ElementImpl extends XmlComplexContentImpl implements Element {

                        /**
                         * Wraps the Element under a Table's ProfileElement; it carries value,
                         * description, category and tag attributes, and tag is the one that can be
                         * tested and removed.
                         */
                        public ElementImpl(SchemaType sType) {
                            super(sType);
                        }

                        /**
                         * Attribute keys; this Element has description where the Primitives
                         * Element has version.
                         */
                        private static final QName VALUE$0 = new QName("", "value");
                        private static final QName DESCRIPTION$2 = new QName("", "description");
                        private static final QName CATEGORY$4 = new QName("", "category");
                        private static final QName TAG$6 = new QName("", "tag");

                        /**
                         * Returns the value attribute, or null when it is missing.
                         */
                        @Override
                        public XmlAnySimpleType getValue() {
                            synchronized (monitor()) {
                                check_orphaned();
                                XmlAnySimpleType target = null;
                                target = (XmlAnySimpleType) get_store().find_attribute_user(VALUE$0);
                                if (target == null) {
                                    return null;
                                }
                                return target;
                            }
                        }

                        /**
                         * Creates the value attribute if absent, then copies value into it.
                         */
                        @Override
                        public void setValue(XmlAnySimpleType value) {
                            synchronized (monitor()) {
                                check_orphaned();
                                XmlAnySimpleType target = null;
                                target = (XmlAnySimpleType) get_store().find_attribute_user(VALUE$0);
                                if (target == null) {
                                    target = (XmlAnySimpleType) get_store().add_attribute_user(VALUE$0);
                                }
                                target.set(value);
                            }
                        }

                        /**
                         * Adds a value attribute and returns it without a lookup.
                         */
                        @Override
                        public XmlAnySimpleType addNewValue() {
                            synchronized (monitor()) {
                                check_orphaned();
                                XmlAnySimpleType target = null;
                                target = (XmlAnySimpleType) get_store().add_attribute_user(VALUE$0);
                                return target;
                            }
                        }

                        /**
                         * Returns the description attribute, or null when it is missing.
                         */
                        @Override
                        public XmlAnySimpleType getDescription() {
                            synchronized (monitor()) {
                                check_orphaned();
                                XmlAnySimpleType target = null;
                                target = (XmlAnySimpleType) get_store().find_attribute_user(DESCRIPTION$2);
                                if (target == null) {
                                    return null;
                                }
                                return target;
                            }
                        }

                        /**
                         * Find-or-create on description, then copies the argument's value in.
                         */
                        @Override
                        public void setDescription(XmlAnySimpleType description) {
                            synchronized (monitor()) {
                                check_orphaned();
                                XmlAnySimpleType target = null;
                                target = (XmlAnySimpleType) get_store().find_attribute_user(DESCRIPTION$2);
                                if (target == null) {
                                    target = (XmlAnySimpleType) get_store().add_attribute_user(DESCRIPTION$2);
                                }
                                target.set(description);
                            }
                        }

                        /**
                         * Adds a description attribute and returns it for the caller to set.
                         */
                        @Override
                        public XmlAnySimpleType addNewDescription() {
                            synchronized (monitor()) {
                                check_orphaned();
                                XmlAnySimpleType target = null;
                                target = (XmlAnySimpleType) get_store().add_attribute_user(DESCRIPTION$2);
                                return target;
                            }
                        }

                        /**
                         * Returns the category attribute, or null when it is missing.
                         */
                        @Override
                        public XmlAnySimpleType getCategory() {
                            synchronized (monitor()) {
                                check_orphaned();
                                XmlAnySimpleType target = null;
                                target = (XmlAnySimpleType) get_store().find_attribute_user(CATEGORY$4);
                                if (target == null) {
                                    return null;
                                }
                                return target;
                            }
                        }

                        /**
                         * Adds the category attribute only when absent, then copies category into
                         * it.
                         */
                        @Override
                        public void setCategory(XmlAnySimpleType category) {
                            synchronized (monitor()) {
                                check_orphaned();
                                XmlAnySimpleType target = null;
                                target = (XmlAnySimpleType) get_store().find_attribute_user(CATEGORY$4);
                                if (target == null) {
                                    target = (XmlAnySimpleType) get_store().add_attribute_user(CATEGORY$4);
                                }
                                target.set(category);
                            }
                        }

                        /**
                         * Adds a category attribute and returns it.
                         */
                        @Override
                        public XmlAnySimpleType addNewCategory() {
                            synchronized (monitor()) {
                                check_orphaned();
                                XmlAnySimpleType target = null;
                                target = (XmlAnySimpleType) get_store().add_attribute_user(CATEGORY$4);
                                return target;
                            }
                        }

                        /**
                         * Returns the tag attribute, or null when the node has none.
                         */
                        @Override
                        public XmlAnySimpleType getTag() {
                            synchronized (monitor()) {
                                check_orphaned();
                                XmlAnySimpleType target = null;
                                target = (XmlAnySimpleType) get_store().find_attribute_user(TAG$6);
                                if (target == null) {
                                    return null;
                                }
                                return target;
                            }
                        }

                        /**
                         * True exactly when the tag attribute is present; nothing is created by
                         * the check.
                         */
                        @Override
                        public boolean isSetTag() {
                            synchronized (monitor()) {
                                check_orphaned();
                                return get_store().find_attribute_user(TAG$6) != null;
                            }
                        }

                        /**
                         * Creates the tag attribute when absent, then copies tag's value into it.
                         */
                        @Override
                        public void setTag(XmlAnySimpleType tag) {
                            synchronized (monitor()) {
                                check_orphaned();
                                XmlAnySimpleType target = null;
                                target = (XmlAnySimpleType) get_store().find_attribute_user(TAG$6);
                                if (target == null) {
                                    target = (XmlAnySimpleType) get_store().add_attribute_user(TAG$6);
                                }
                                target.set(tag);
                            }
                        }

                        /**
                         * Adds a tag attribute and returns it for the caller to fill.
                         */
                        @Override
                        public XmlAnySimpleType addNewTag() {
                            synchronized (monitor()) {
                                check_orphaned();
                                XmlAnySimpleType target = null;
                                target = (XmlAnySimpleType) get_store().add_attribute_user(TAG$6);
                                return target;
                            }
                        }

                        /**
                         * Removes the tag attribute, so isSetTag turns false until setTag or
                         * addNewTag adds it again.
                         */
                        @Override
                        public void unsetTag() {
                            synchronized (monitor()) {
                                check_orphaned();
                                get_store().remove_attribute(TAG$6);
                            }
                        }
                    }
                }

                /**
                 * An XML Element(@).
                 * <p>
                 * This is a complex type.
                 */
                public static class ElementImpl extends XmlComplexContentImpl implements Element {

                    /**
                     * Wraps an Element sitting directly in a Table; it carries value, description
                     * and category attributes and has no tag, so this class offers no isSet or
                     * unset method.
                     */
                    public ElementImpl(SchemaType sType) {
                        super(sType);
                    }

                    /**
                     * Attribute keys for the three attributes; all go to attribute calls only.
                     */
                    private static final QName VALUE$0 = new QName("", "value");
                    private static final QName DESCRIPTION$2 = new QName("", "description");
                    private static final QName CATEGORY$4 = new QName("", "category");

                    /**
                     * Returns the value attribute, or null when it is missing.
                     */
                    @Override
                    public XmlAnySimpleType getValue() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(VALUE$0);
                            if (target == null) {
                                return null;
                            }
                            return target;
                        }
                    }

                    /**
                     * Creates the value attribute when absent, then copies the argument into it.
                     */
                    @Override
                    public void setValue(XmlAnySimpleType value) {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(VALUE$0);
                            if (target == null) {
                                target = (XmlAnySimpleType) get_store().add_attribute_user(VALUE$0);
                            }
                            target.set(value);
                        }
                    }

                    /**
                     * Adds a value attribute and returns it without looking for one first.
                     */
                    @Override
                    public XmlAnySimpleType addNewValue() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().add_attribute_user(VALUE$0);
                            return target;
                        }
                    }

                    /**
                     * Returns the description attribute, or null when it is missing.
                     */
                    @Override
                    public XmlAnySimpleType getDescription() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(DESCRIPTION$2);
                            if (target == null) {
                                return null;
                            }
                            return target;
                        }
                    }

                    /**
                     * Find-or-create on description, then copies description's value in.
                     */
                    @Override
                    public void setDescription(XmlAnySimpleType description) {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(DESCRIPTION$2);
                            if (target == null) {
                                target = (XmlAnySimpleType) get_store().add_attribute_user(DESCRIPTION$2);
                            }
                            target.set(description);
                        }
                    }

                    /**
                     * Adds a description attribute and returns it for the caller to set.
                     */
                    @Override
                    public XmlAnySimpleType addNewDescription() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().add_attribute_user(DESCRIPTION$2);
                            return target;
                        }
                    }

                    /**
                     * Returns the category attribute, or null when it is missing.
                     */
                    @Override
                    public XmlAnySimpleType getCategory() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(CATEGORY$4);
                            if (target == null) {
                                return null;
                            }
                            return target;
                        }
                    }

                    /**
                     * Adds the category attribute only when absent, then copies category into it.
                     */
                    @Override
                    public void setCategory(XmlAnySimpleType category) {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().find_attribute_user(CATEGORY$4);
                            if (target == null) {
                                target = (XmlAnySimpleType) get_store().add_attribute_user(CATEGORY$4);
                            }
                            target.set(category);
                        }
                    }

                    /**
                     * Adds a category attribute and returns it for filling in.
                     */
                    @Override
                    public XmlAnySimpleType addNewCategory() {
                        synchronized (monitor()) {
                            check_orphaned();
                            XmlAnySimpleType target = null;
                            target = (XmlAnySimpleType) get_store().add_attribute_user(CATEGORY$4);
                            return target;
                        }
                    }
                }
            }
        }
    }
}
