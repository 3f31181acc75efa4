/*
 * Defines a typed XML model in which a document holds a TableValues element, which holds ordered
 * Table elements, each with an Id attribute and ordered TableElement entries that each carry a
 * Value attribute. Each nested interface exposes its children through a live list view, an array
 * copy, index access, insert, append and remove. Each interface keeps a SchemaType resolved
 * through its own class loader. Its Factory passes that type to the XmlBeans context type loader
 * so that new or parsed objects come back as that interface. The caller holds the returned root
 * and navigates downward; no state is shared across documents beyond the resolved types.
 */
package gov.nist.hl7.validation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Root of the model: a document whose content is the TableValues element.
 */
public interface TableValuesDocument extends XmlObject {
    /**
     * Resolved once, when the interface is initialized, from the named type system using this
     * interface's class loader; every Factory method passes this value to tell the loader which
     * type to build or parse as.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(TableValuesDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sA2770E3C67FE1270A6615ADF74E9A2A0").resolveHandle("tablevaluesfc57doctype");

    /**
     * Returns the first TableValues element, or null when the document has none.
     */
    TableValues getTableValues();

    /**
     * Copies the given content into the first TableValues element, creating that element if it
     * does not exist, so repeated calls overwrite rather than append.
     */
    void setTableValues(TableValues tableValues);

    /**
     * Always appends a fresh, empty TableValues element, even if one already exists, and returns
     * it for the caller to fill.
     */
    TableValues addNewTableValues();

    /**
     * Entry point for creating or loading documents. Each method casts the loader's result, so
     * input that the loader does not build as this type fails with ClassCastException.
     */
    public static final class Factory {
        /**
         * Creates an empty document with default options, since null is passed for the options.
         */
        public static TableValuesDocument newInstance() {
            return (TableValuesDocument) XmlBeans.getContextTypeLoader().newInstance(TableValuesDocument.type, null);
        }

        public static TableValuesDocument newInstance(XmlOptions options) {
            return (TableValuesDocument) XmlBeans.getContextTypeLoader().newInstance(TableValuesDocument.type,
                    options);
        }

        /**
         * Parses XML text as this document type; malformed or unacceptable input raises
         * XmlException.
         */
        public static TableValuesDocument parse(String s) throws XmlException {
            return (TableValuesDocument) XmlBeans.getContextTypeLoader().parse(s, TableValuesDocument.type,
                    null);
        }

        public static TableValuesDocument parse(String s, XmlOptions options) throws XmlException {
            return (TableValuesDocument) XmlBeans.getContextTypeLoader().parse(s, TableValuesDocument.type,
                    options);
        }

        /**
         * Reading the file can also fail with IOException, as with the URL, stream and reader
         * variants below.
         */
        public static TableValuesDocument parse(File file) throws XmlException, IOException {
            return (TableValuesDocument) XmlBeans.getContextTypeLoader().parse(file, TableValuesDocument.type,
                    null);
        }

        public static TableValuesDocument parse(File file, XmlOptions options) throws XmlException,
                IOException {
            return (TableValuesDocument) XmlBeans.getContextTypeLoader().parse(file, TableValuesDocument.type,
                    options);
        }

        public static TableValuesDocument parse(URL url) throws XmlException, IOException {
            return (TableValuesDocument) XmlBeans.getContextTypeLoader().parse(url, TableValuesDocument.type,
                    null);
        }

        public static TableValuesDocument parse(URL url, XmlOptions options) throws XmlException,
                IOException {
            return (TableValuesDocument) XmlBeans.getContextTypeLoader().parse(url, TableValuesDocument.type,
                    options);
        }

        public static TableValuesDocument parse(InputStream stream) throws XmlException, IOException {
            return (TableValuesDocument) XmlBeans.getContextTypeLoader().parse(stream,
                    TableValuesDocument.type, null);
        }

        public static TableValuesDocument parse(InputStream stream, XmlOptions options)
                throws XmlException, IOException {
            return (TableValuesDocument) XmlBeans.getContextTypeLoader().parse(stream,
                    TableValuesDocument.type, options);
        }

        public static TableValuesDocument parse(Reader reader) throws XmlException, IOException {
            return (TableValuesDocument) XmlBeans.getContextTypeLoader().parse(reader, TableValuesDocument.type,
                    null);
        }

        public static TableValuesDocument parse(Reader reader, XmlOptions options) throws XmlException,
                IOException {
            return (TableValuesDocument) XmlBeans.getContextTypeLoader().parse(reader, TableValuesDocument.type,
                    options);
        }

        /**
         * Reads from a StAX reader; no IOException here, since the caller owns the underlying
         * input.
         */
        public static TableValuesDocument parse(XMLStreamReader reader) throws XmlException {
            return (TableValuesDocument) XmlBeans.getContextTypeLoader().parse(reader,
                    TableValuesDocument.type, null);
        }

        public static TableValuesDocument parse(XMLStreamReader reader, XmlOptions options)
                throws XmlException {
            return (TableValuesDocument) XmlBeans.getContextTypeLoader().parse(reader,
                    TableValuesDocument.type, options);
        }

        /**
         * Builds the document from an existing DOM node rather than from text.
         */
        public static TableValuesDocument parse(Node node) throws XmlException {
            return (TableValuesDocument) XmlBeans.getContextTypeLoader().parse(node, TableValuesDocument.type,
                    null);
        }

        public static TableValuesDocument parse(Node node, XmlOptions options) throws XmlException {
            return (TableValuesDocument) XmlBeans.getContextTypeLoader().parse(node, TableValuesDocument.type,
                    options);
        }

        /**
         * Uses the XmlBeans streaming API, whose read errors surface as XMLStreamException.
         */
        public static TableValuesDocument parse(XMLInputStream stream) throws XmlException,
                XMLStreamException {
            return (TableValuesDocument) XmlBeans.getContextTypeLoader().parse(stream,
                    TableValuesDocument.type, null);
        }

        public static TableValuesDocument parse(XMLInputStream stream, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (TableValuesDocument) XmlBeans.getContextTypeLoader().parse(stream,
                    TableValuesDocument.type, options);
        }

        /**
         * Returns a stream that checks events against this document type as they are read, instead
         * of building an object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream,
                    TableValuesDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream,
                XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream,
                    TableValuesDocument.type, options);
        }

        /**
         * Private so that Factory stays a holder of static methods only.
         */
        private Factory() {
        }
    }

    /**
     * Ordered run of Table children, reached from the document's getTableValues.
     */
    public static interface TableValues extends XmlObject {
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(TableValues.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sA2770E3C67FE1270A6615ADF74E9A2A0").resolveHandle(
                "tablevaluesda43elemtype");

        /**
         * Live view: each list call goes back to the store, so later changes to the element show
         * through.
         */
        List<Table> getTableList();

        /**
         * Copy of the Table references found at call time; adding or removing Tables later does
         * not change this array.
         */
        Table[] getTableArray();

        /**
         * Throws IndexOutOfBoundsException when no Table exists at the index; with two Tables,
         * index 2 throws.
         */
        Table getTableArray(int index);

        int sizeOfTableArray();

        /**
         * Replaces the whole run of Table children with the given array's contents.
         */
        void setTableArray(Table[] tables);

        /**
         * Copies the given Table's content into the existing Table at the index, which must
         * already exist.
         */
        void setTableArray(int index, Table table);

        /**
         * Creates an empty Table at the index and returns it for filling; later Tables shift up by
         * one.
         */
        Table insertNewTable(int index);

        Table addNewTable();

        void removeTable(int index);

        /**
         * Creates a standalone TableValues that is not inside any document.
         */
        public static final class Factory {
            public static TableValuesDocument.TableValues newInstance() {
                return (TableValuesDocument.TableValues) XmlBeans.getContextTypeLoader().newInstance(
                        TableValuesDocument.TableValues.type, null);
            }

            public static TableValuesDocument.TableValues newInstance(XmlOptions options) {
                return (TableValuesDocument.TableValues) XmlBeans.getContextTypeLoader().newInstance(
                        TableValuesDocument.TableValues.type, options);
            }

            private Factory() {
            }
        }

        /**
         * One table: ordered TableElement children plus an Id attribute.
         */
        public static interface Table extends XmlObject {
            SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Table.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sA2770E3C67FE1270A6615ADF74E9A2A0").resolveHandle(
                    "tableed6delemtype");

            List<TableElement> getTableElementList();

            TableElement[] getTableElementArray();

            TableElement getTableElementArray(int index);

            int sizeOfTableElementArray();

            void setTableElementArray(TableElement[] elements);

            void setTableElementArray(int index, TableElement element);

            TableElement insertNewTableElement(int index);

            TableElement addNewTableElement();

            void removeTableElement(int index);

            /**
             * Returns null when the Id attribute is absent.
             */
            XmlAnySimpleType getId();

            void setId(XmlAnySimpleType id);

            /**
             * Creates the Id attribute and returns it for the caller to set.
             */
            XmlAnySimpleType addNewId();

            public static final class Factory {
                public static TableValuesDocument.TableValues.Table newInstance() {
                    return (TableValuesDocument.TableValues.Table) XmlBeans.getContextTypeLoader().newInstance(
                            TableValuesDocument.TableValues.Table.type, null);
                }

                public static TableValuesDocument.TableValues.Table newInstance(XmlOptions options) {
                    return (TableValuesDocument.TableValues.Table) XmlBeans.getContextTypeLoader().newInstance(
                            TableValuesDocument.TableValues.Table.type, options);
                }

                private Factory() {
                }
            }

            /**
             * Single table entry whose only data is its Value attribute.
             */
            public static interface TableElement extends XmlObject {
                SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(TableElement.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.sA2770E3C67FE1270A6615ADF74E9A2A0").resolveHandle(
                        "tableelement0267elemtype");

                /**
                 * Returns null when no Value attribute is present.
                 */
                XmlAnySimpleType getValue();

                void setValue(XmlAnySimpleType value);

                XmlAnySimpleType addNewValue();

                /**
                 * Creates standalone entries; to place one in a Table, pass it to a Table setter
                 * or list add, which copy its content.
                 */
                public static final class Factory {
                    public static TableValuesDocument.TableValues.Table.TableElement newInstance() {
                        return (TableValuesDocument.TableValues.Table.TableElement) XmlBeans.getContextTypeLoader()
                                .newInstance(TableValuesDocument.TableValues.Table.TableElement.type, null);
                    }

                    public static TableValuesDocument.TableValues.Table.TableElement newInstance(
                            XmlOptions options) {
                        return (TableValuesDocument.TableValues.Table.TableElement) XmlBeans.getContextTypeLoader()
                                .newInstance(TableValuesDocument.TableValues.Table.TableElement.type, options);
                    }

                    private Factory() {
                    }
                }
            }
        }
    }
}
