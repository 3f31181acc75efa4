/*
 * Implements the table-values interfaces over the XmlBeans store that each XmlComplexContentImpl
 * wraps. Every accessor locks the object's monitor and confirms the object is still attached to
 * its store. It then finds, adds, inserts, counts or removes children or attributes by unqualified
 * QName. Nested static classes mirror the interface nesting, one per level. Inner list classes
 * give live List views that route each operation through the same index accessors, so list and
 * array methods always see the same store. Setters copy the given value into a store-owned node
 * instead of attaching the passed object.
 */
package gov.nist.hl7.validation.impl;

import gov.nist.hl7.validation.TableValuesDocument;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Document level: its only content is the TableValues element, looked up by name.
 */
public class TableValuesDocumentImpl extends XmlComplexContentImpl implements TableValuesDocument {
    /**
     * Empty namespace URI, so only an unqualified TableValues element matches.
     */
    private static final QName TABLEVALUES$0 = new QName("", "TableValues");

    /**
     * Invoked by the type system with the resolved type when the store needs an object of this
     * kind.
     */
    public TableValuesDocumentImpl(SchemaType type) {
        super(type);
    }

    public TableValuesDocument.TableValues getTableValues() {
        // Every store access in these classes runs under monitor(), so a reader never sees another
        // thread's change half applied.
        synchronized (monitor()) {
            // Fails if this object has been detached from its store, for example after its element
            // was removed, rather than reading stale data.
            check_orphaned();
            TableValuesDocument.TableValues target = null;
            // Index 0 asks for the first TableValues child; the store gives null when there is
            // none.
            target = (TableValuesDocument.TableValues) get_store().find_element_user(TABLEVALUES$0, 0);
            if (target == null)
                return null;
            return target;
        }
    }

    public void setTableValues(TableValuesDocument.TableValues tableValues) {
        synchronized (monitor()) {
            check_orphaned();
            TableValuesDocument.TableValues target = null;
            // Reuse the first element if present, so the document keeps at most the one it already
            // had.
            target = (TableValuesDocument.TableValues) get_store().find_element_user(TABLEVALUES$0, 0);
            if (target == null) {
                target = (TableValuesDocument.TableValues) get_store().add_element_user(TABLEVALUES$0);
            }
            // Copies the argument's content into the store's element; the argument itself stays
            // unattached.
            target.set(tableValues);
        }
    }

    public TableValuesDocument.TableValues addNewTableValues() {
        synchronized (monitor()) {
            check_orphaned();
            TableValuesDocument.TableValues target = null;
            // Appends without looking for an existing element, so a second call yields a second
            // TableValues.
            target = (TableValuesDocument.TableValues) get_store().add_element_user(TABLEVALUES$0);
            return target;
        }
    }

    /**
     * Holds the Table children; each Table comes back from the store as a TableImpl.
     */
    public static class TableValuesImpl extends XmlComplexContentImpl implements TableValuesDocument.TableValues {
        private static final QName TABLE$0 = new QName("", "Table");

        public TableValuesImpl(SchemaType type) {
            super(type);
        }

        public List<TableValuesDocument.TableValues.Table> getTableList() {
            synchronized (monitor()) {
                check_orphaned();
                // A new view per call; it holds no data of its own, so it stays current as Tables
                // are added or removed.
                return new TableList();
            }
        }

        public TableValuesDocument.TableValues.Table[] getTableArray() {
            synchronized (monitor()) {
                check_orphaned();
                // The store fills this untyped list in document order; it is then copied into a
                // typed array whose length matches the count found.
                ArrayList list = new ArrayList();
                get_store().find_all_element_users(TABLE$0, list);
                TableValuesDocument.TableValues.Table[] tables = new TableValuesDocument.TableValues.Table[list
                        .size()];
                list.toArray(tables);
                return tables;
            }
        }

        public TableValuesDocument.TableValues.Table getTableArray(int index) {
            synchronized (monitor()) {
                check_orphaned();
                TableValuesDocument.TableValues.Table target = null;
                // The store returns null for an index past the last Table, turned here into
                // IndexOutOfBoundsException.
                target = (TableValuesDocument.TableValues.Table) get_store().find_element_user(TABLE$0, index);
                if (target == null)
                    throw new IndexOutOfBoundsException();
                return target;
            }
        }

        public int sizeOfTableArray() {
            synchronized (monitor()) {
                check_orphaned();
                int count = 0;
                // Counts the Table children in the store on each call, so the result reflects any
                // change made since the last call.
                count = get_store().count_elements(TABLE$0);
                return count;
            }
        }

        public void setTableArray(TableValuesDocument.TableValues.Table[] tables) {
            synchronized (monitor()) {
                check_orphaned();
                // Brings the run of Table children into line with the array, using the helper
                // inherited from the XmlBeans base class.
                arraySetterHelper(tables, TABLE$0);
            }
        }

        public void setTableArray(int index, TableValuesDocument.TableValues.Table table) {
            synchronized (monitor()) {
                check_orphaned();
                TableValuesDocument.TableValues.Table target = null;
                // Looks up the existing Table first, because this setter only overwrites and never
                // creates.
                target = (TableValuesDocument.TableValues.Table) get_store().find_element_user(TABLE$0, index);
                if (target == null)
                    throw new IndexOutOfBoundsException();
                // Copies content into the store's element, so the caller's Table object is not
                // placed in the tree.
                target.set(table);
            }
        }

        public TableValuesDocument.TableValues.Table insertNewTable(int index) {
            synchronized (monitor()) {
                check_orphaned();
                TableValuesDocument.TableValues.Table target = null;
                // The new empty Table lands at the index; Tables that were at or after it move one
                // place later.
                target = (TableValuesDocument.TableValues.Table) get_store().insert_element_user(TABLE$0, index);
                return target;
            }
        }

        public TableValuesDocument.TableValues.Table addNewTable() {
            synchronized (monitor()) {
                check_orphaned();
                TableValuesDocument.TableValues.Table target = null;
                // Appends after all existing Tables, so the new one has index sizeOfTableArray() -
                // 1.
                target = (TableValuesDocument.TableValues.Table) get_store().add_element_user(TABLE$0);
                return target;
            }
        }

        public void removeTable(int index) {
            synchronized (monitor()) {
                check_orphaned();
                // Later Tables move one place earlier, so index i now names the element that was
                // at i + 1.
                get_store().remove_element(TABLE$0, index);
            }
        }

        /**
         * Inner class bound to its TableValuesImpl; it adds no locking of its own, so each
         * delegated call takes the lock separately.
         */
        class TableList extends AbstractList<TableValuesDocument.TableValues.Table> {
            /**
             * Same bounds behavior as getTableArray(int): a missing index throws
             * IndexOutOfBoundsException.
             */
            public TableValuesDocument.TableValues.Table get(int index) {
                return TableValuesDocumentImpl.TableValuesImpl.this.getTableArray(index);
            }

            public TableValuesDocument.TableValues.Table set(int index,
                    TableValuesDocument.TableValues.Table table) {
                // Fetched before the overwrite so it can be returned as the List contract expects.
                TableValuesDocument.TableValues.Table old = TableValuesDocumentImpl.TableValuesImpl.this
                        .getTableArray(index);
                TableValuesDocumentImpl.TableValuesImpl.this.setTableArray(index, table);
                return old;
            }

            public void add(int index, TableValuesDocument.TableValues.Table table) {
                // Inserts an empty Table at the index, then copies the given Table's content into
                // it, so the list holds a copy.
                TableValuesDocumentImpl.TableValuesImpl.this.insertNewTable(index).set(table);
            }

            public TableValuesDocument.TableValues.Table remove(int index) {
                // Read before removal, because afterwards the same index names the next Table.
                TableValuesDocument.TableValues.Table old = TableValuesDocumentImpl.TableValuesImpl.this
                        .getTableArray(index);
                TableValuesDocumentImpl.TableValuesImpl.this.removeTable(index);
                return old;
            }

            public int size() {
                // Size comes from the store each time, so it matches what get() can reach.
                return TableValuesDocumentImpl.TableValuesImpl.this.sizeOfTableArray();
            }
        }

        /**
         * A Table node: TableElement children are handled like Tables in TableValuesImpl, and Id
         * is an attribute.
         */
        public static class TableImpl extends XmlComplexContentImpl implements TableValuesDocument.TableValues.Table {
            private static final QName TABLEELEMENT$0 = new QName("", "TableElement");
            /**
             * Used only with attribute calls, so Id is read and written as an attribute, not as a
             * child element.
             */
            private static final QName ID$2 = new QName("", "Id");

            public TableImpl(SchemaType type) {
                super(type);
            }

            public List<TableValuesDocument.TableValues.Table.TableElement> getTableElementList() {
                synchronized (monitor()) {
                    check_orphaned();
                    // Fresh live view backed by this Table's store, like getTableList.
                    return new TableElementList();
                }
            }

            public TableValuesDocument.TableValues.Table.TableElement[] getTableElementArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    // Document-order copy of the TableElement references present at call time.
                    ArrayList list = new ArrayList();
                    get_store().find_all_element_users(TABLEELEMENT$0, list);
                    TableValuesDocument.TableValues.Table.TableElement[] elements = new TableValuesDocument.TableValues.Table.TableElement[list
                            .size()];
                    list.toArray(elements);
                    return elements;
                }
            }

            public TableValuesDocument.TableValues.Table.TableElement getTableElementArray(int index) {
                synchronized (monitor()) {
                    check_orphaned();
                    TableValuesDocument.TableValues.Table.TableElement target = null;
                    target = (TableValuesDocument.TableValues.Table.TableElement) get_store()
                            .find_element_user(TABLEELEMENT$0, index);
                    if (target == null)
                        throw new IndexOutOfBoundsException();
                    return target;
                }
            }

            public int sizeOfTableElementArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    int count = 0;
                    count = get_store().count_elements(TABLEELEMENT$0);
                    return count;
                }
            }

            public void setTableElementArray(TableValuesDocument.TableValues.Table.TableElement[] elements) {
                synchronized (monitor()) {
                    check_orphaned();
                    // Brings this Table's TableElement children into line with the array; Id is
                    // untouched because only TABLEELEMENT$0 is passed.
                    arraySetterHelper(elements, TABLEELEMENT$0);
                }
            }

            public void setTableElementArray(int index, TableValuesDocument.TableValues.Table.TableElement element) {
                synchronized (monitor()) {
                    check_orphaned();
                    TableValuesDocument.TableValues.Table.TableElement target = null;
                    target = (TableValuesDocument.TableValues.Table.TableElement) get_store()
                            .find_element_user(TABLEELEMENT$0, index);
                    if (target == null)
                        throw new IndexOutOfBoundsException();
                    // Copies the entry's content into the existing slot; the index must already
                    // exist.
                    target.set(element);
                }
            }

            public TableValuesDocument.TableValues.Table.TableElement insertNewTableElement(int index) {
                synchronized (monitor()) {
                    check_orphaned();
                    TableValuesDocument.TableValues.Table.TableElement target = null;
                    target = (TableValuesDocument.TableValues.Table.TableElement) get_store()
                            .insert_element_user(TABLEELEMENT$0, index);
                    return target;
                }
            }

            public TableValuesDocument.TableValues.Table.TableElement addNewTableElement() {
                synchronized (monitor()) {
                    check_orphaned();
                    TableValuesDocument.TableValues.Table.TableElement target = null;
                    target = (TableValuesDocument.TableValues.Table.TableElement) get_store()
                            .add_element_user(TABLEELEMENT$0);
                    return target;
                }
            }

            public void removeTableElement(int index) {
                synchronized (monitor()) {
                    check_orphaned();
                    // Entries after the index shift one place earlier.
                    get_store().remove_element(TABLEELEMENT$0, index);
                }
            }

            public XmlAnySimpleType getId() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlAnySimpleType target = null;
                    // Null here means the Table has no Id attribute.
                    target = (XmlAnySimpleType) get_store().find_attribute_user(ID$2);
                    if (target == null)
                        return null;
                    return target;
                }
            }

            public void setId(XmlAnySimpleType id) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlAnySimpleType target = null;
                    target = (XmlAnySimpleType) get_store().find_attribute_user(ID$2);
                    // Create the Id attribute only when missing, so an existing Id is overwritten
                    // in place.
                    if (target == null) {
                        target = (XmlAnySimpleType) get_store().add_attribute_user(ID$2);
                    }
                    target.set(id);
                }
            }

            public XmlAnySimpleType addNewId() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlAnySimpleType target = null;
                    // Creates the attribute and returns it empty for the caller to set.
                    target = (XmlAnySimpleType) get_store().add_attribute_user(ID$2);
                    return target;
                }
            }

            /**
             * Leaf of the model: no child elements, only the Value attribute.
             */
            public static class TableElementImpl extends XmlComplexContentImpl implements
                    TableValuesDocument.TableValues.Table.TableElement {
                private static final QName VALUE$0 = new QName("", "Value");

                public TableElementImpl(SchemaType type) {
                    super(type);
                }

                public XmlAnySimpleType getValue() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        // Null when the Value attribute is absent.
                        target = (XmlAnySimpleType) get_store().find_attribute_user(VALUE$0);
                        if (target == null)
                            return null;
                        return target;
                    }
                }

                public void setValue(XmlAnySimpleType value) {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        target = (XmlAnySimpleType) get_store().find_attribute_user(VALUE$0);
                        // Finds or creates the Value attribute so the copy below always has a
                        // target.
                        if (target == null) {
                            target = (XmlAnySimpleType) get_store().add_attribute_user(VALUE$0);
                        }
                        target.set(value);
                    }
                }

                public XmlAnySimpleType addNewValue() {
                    synchronized (monitor()) {
                        check_orphaned();
                        XmlAnySimpleType target = null;
                        // Returns the new Value attribute for the caller to fill.
                        target = (XmlAnySimpleType) get_store().add_attribute_user(VALUE$0);
                        return target;
                    }
                }
            }

            /**
             * Live list over this Table's entries, built on the same pattern as TableList.
             */
            class TableElementList extends
                    AbstractList<TableValuesDocument.TableValues.Table.TableElement> {
                public TableValuesDocument.TableValues.Table.TableElement get(int index) {
                    return TableValuesDocumentImpl.TableValuesImpl.TableImpl.this.getTableElementArray(index);
                }

                public TableValuesDocument.TableValues.Table.TableElement set(int index,
                        TableValuesDocument.TableValues.Table.TableElement tableElement) {
                    // Captured before overwrite for return, per the List contract.
                    TableValuesDocument.TableValues.Table.TableElement old = TableValuesDocumentImpl.TableValuesImpl.TableImpl.this
                            .getTableElementArray(index);
                    TableValuesDocumentImpl.TableValuesImpl.TableImpl.this.setTableElementArray(index, tableElement);
                    return old;
                }

                public void add(int index, TableValuesDocument.TableValues.Table.TableElement tableElement) {
                    // Inserts an empty entry, then copies the given entry's content into it.
                    TableValuesDocumentImpl.TableValuesImpl.TableImpl.this.insertNewTableElement(index).set(
                            tableElement);
                }

                public TableValuesDocument.TableValues.Table.TableElement remove(int index) {
                    // Read first, since after removal the index names the following entry.
                    TableValuesDocument.TableValues.Table.TableElement old = TableValuesDocumentImpl.TableValuesImpl.TableImpl.this
                            .getTableElementArray(index);
                    TableValuesDocumentImpl.TableValuesImpl.TableImpl.this.removeTableElement(index);
                    return old;
                }

                public int size() {
                    // Counted from the store each call, matching what get() can reach.
                    return TableValuesDocumentImpl.TableValuesImpl.TableImpl.this.sizeOfTableElementArray();
                }
            }
        }
    }
}
