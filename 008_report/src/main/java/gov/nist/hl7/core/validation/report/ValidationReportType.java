/*
 * Declares a typed XML view of a validation report that is read and built through the Apache
 * XmlBeans runtime. The root type holds an optional profile-validation section and an optional
 * message-validation section. Each section splits into metadata, context and result parts, and
 * each result part holds lists of entries that carry a description, a location and a failure type.
 * Only the root Factory can parse text, files, URLs, streams, readers or DOM nodes, while the
 * nested factories only create empty instances, so a stored report is parsed at the root and then
 * walked down through the getters. Every type resolves its SchemaType from the same named type
 * system by its own handle, and each value can be written either as a plain Java value or as an
 * XmlBeans typed value through the x-prefixed methods.
 */
package gov.nist.hl7.core.validation.report;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.Calendar;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlDateTime;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Root of a report. Its two sections are independent of each other: either, both or neither may be
 * present. These two sections are the only elements declared here that come with isSet and unset
 * methods.
 */
public interface ValidationReportType extends XmlObject {
    /**
     * Looked up once, when the interface is initialized. The named type system is loaded through
     * this interface's class loader, and the handle picks this type out of it. Every factory
     * method below passes this value to the type loader, so the loader knows which type to build
     * and which type to check parsed input against.
     */
    SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(ValidationReportType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("validationreporttype2ff0type");

    /**
     * Returns the profile section. When a report may lack this section, check
     * isSetProfileValidation before reading it.
     */
    ProfileValidation getProfileValidation();

    boolean isSetProfileValidation();

    /**
     * Puts the given section in place of any current profile section. To start an empty section in
     * place and fill it through the returned object, use addNewProfileValidation instead.
     */
    void setProfileValidation(ProfileValidation profileValidation);

    /**
     * Creates an empty profile section under this report and returns it, so the caller can fill
     * its metadata, context and result through that object.
     */
    ProfileValidation addNewProfileValidation();

    /**
     * Removes the profile section. After this call, isSetProfileValidation reports false until a
     * section is set or added again.
     */
    void unsetProfileValidation();

    /**
     * Returns the message section. When a report may carry only a profile section, check
     * isSetMessageValidation first.
     */
    MessageValidation getMessageValidation();

    boolean isSetMessageValidation();

    void setMessageValidation(MessageValidation messageValidation);

    /**
     * Creates an empty message section under this report and returns it for filling, in the same
     * way as addNewProfileValidation.
     */
    MessageValidation addNewMessageValidation();

    void unsetMessageValidation();

    /**
     * Entry points for obtaining a root report. Each method is one call on
     * XmlBeans.getContextTypeLoader(), which resolves types through the current thread's context
     * class loader, and passes ValidationReportType.type along with the options. The forms without
     * options pass null, so the loader's default options apply.
     */
    public static final class Factory {
        /**
         * Creates an empty report with neither section present. Add sections with
         * addNewProfileValidation or addNewMessageValidation.
         */
        public static ValidationReportType newInstance() {
            return (ValidationReportType)XmlBeans.getContextTypeLoader().newInstance(ValidationReportType.type, null);
        }

        public static ValidationReportType newInstance(XmlOptions options) {
            return (ValidationReportType)XmlBeans.getContextTypeLoader().newInstance(ValidationReportType.type, options);
        }

        /**
         * Parses XML text into a report. The cast holds because the type passed to the loader
         * fixes the type of the result. Input that is not well-formed, or that does not fit this
         * type, ends in XmlException.
         */
        public static ValidationReportType parse(String xmlText) throws XmlException {
            return (ValidationReportType)XmlBeans.getContextTypeLoader().parse(xmlText, ValidationReportType.type, null);
        }

        /**
         * Same as the text form, but the given options control how the loader parses, for example
         * which parsing settings apply.
         */
        public static ValidationReportType parse(String xmlText, XmlOptions options) throws XmlException {
            return (ValidationReportType)XmlBeans.getContextTypeLoader().parse(xmlText, ValidationReportType.type, options);
        }

        /**
         * Reads and parses the whole file. Reading failures surface as IOException, while parse or
         * type failures surface as XmlException.
         */
        public static ValidationReportType parse(File file) throws XmlException, IOException {
            return (ValidationReportType)XmlBeans.getContextTypeLoader().parse(file, ValidationReportType.type, null);
        }

        public static ValidationReportType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (ValidationReportType)XmlBeans.getContextTypeLoader().parse(file, ValidationReportType.type, options);
        }

        /**
         * Opens the URL and parses what it returns. The exceptions follow the file form:
         * IOException for access, XmlException for content.
         */
        public static ValidationReportType parse(URL url) throws XmlException, IOException {
            return (ValidationReportType)XmlBeans.getContextTypeLoader().parse(url, ValidationReportType.type, null);
        }

        public static ValidationReportType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (ValidationReportType)XmlBeans.getContextTypeLoader().parse(url, ValidationReportType.type, options);
        }

        /**
         * Parses from a byte stream, so the XML parser decides from the document itself how the
         * bytes become characters. The Reader form differs because its characters are already
         * decoded.
         */
        public static ValidationReportType parse(InputStream stream) throws XmlException, IOException {
            return (ValidationReportType)XmlBeans.getContextTypeLoader().parse(stream, ValidationReportType.type, null);
        }

        public static ValidationReportType parse(InputStream stream, XmlOptions options) throws XmlException, IOException {
            return (ValidationReportType)XmlBeans.getContextTypeLoader().parse(stream, ValidationReportType.type, options);
        }

        /**
         * Parses from already decoded characters, so an encoding declaration inside the document
         * does not change how the text is read.
         */
        public static ValidationReportType parse(Reader reader) throws XmlException, IOException {
            return (ValidationReportType)XmlBeans.getContextTypeLoader().parse(reader, ValidationReportType.type, null);
        }

        public static ValidationReportType parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (ValidationReportType)XmlBeans.getContextTypeLoader().parse(reader, ValidationReportType.type, options);
        }

        /**
         * Builds the report from a StAX reader supplied by the caller. No IOException is declared
         * here because the reader handles its own input.
         */
        public static ValidationReportType parse(XMLStreamReader streamReader) throws XmlException {
            return (ValidationReportType)XmlBeans.getContextTypeLoader().parse(streamReader, ValidationReportType.type, null);
        }

        public static ValidationReportType parse(XMLStreamReader streamReader, XmlOptions options) throws XmlException {
            return (ValidationReportType)XmlBeans.getContextTypeLoader().parse(streamReader, ValidationReportType.type, options);
        }

        /**
         * Builds the report from an existing DOM node, such as a document that another XML API has
         * already loaded.
         */
        public static ValidationReportType parse(Node node) throws XmlException {
            return (ValidationReportType)XmlBeans.getContextTypeLoader().parse(node, ValidationReportType.type, null);
        }

        public static ValidationReportType parse(Node node, XmlOptions options) throws XmlException {
            return (ValidationReportType)XmlBeans.getContextTypeLoader().parse(node, ValidationReportType.type, options);
        }

        /**
         * Accepts XmlBeans' own streaming interface from org.apache.xmlbeans.xml.stream, which is
         * separate from javax.xml.stream. Failures in that stream surface as its
         * XMLStreamException, alongside XmlException for content.
         */
        public static ValidationReportType parse(XMLInputStream stream) throws XmlException, XMLStreamException {
            return (ValidationReportType)XmlBeans.getContextTypeLoader().parse(stream, ValidationReportType.type, null);
        }

        public static ValidationReportType parse(XMLInputStream stream, XmlOptions options) throws XmlException, XMLStreamException {
            return (ValidationReportType)XmlBeans.getContextTypeLoader().parse(stream, ValidationReportType.type, options);
        }

        /**
         * Wraps the given stream so that its events are checked against this type as they pass
         * through. It returns a stream rather than building a report object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, ValidationReportType.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, ValidationReportType.type, options);
        }

        /**
         * Private, so the class serves only as a holder of static methods and is never
         * instantiated.
         */
        private Factory() {
        }
    }

    /**
     * Section describing the check of one message. It holds metadata on what was checked and when,
     * the context the check used, and the result lists. Its three parts have no isSet or unset
     * methods in this interface.
     */
    public interface MessageValidation extends XmlObject {
        /**
         * Uses the same type system name as the root with a different handle. Every nested type
         * below follows this pattern, so a change to the type system name has to be made in each
         * lookup.
         */
        SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(MessageValidation.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("messagevalidation4e34elemtype");

        /**
         * Returns the metadata part of this message section.
         */
        MetaData getMetaData();

        void setMetaData(MetaData metaData);

        /**
         * Creates a new metadata part in this section and returns it, so it can be filled in place
         * instead of being built separately and then set.
         */
        MetaData addNewMetaData();

        Context getContext();

        void setContext(Context context);

        /**
         * Creates and returns the context part, which holds the failure settings and data
         * validation lists.
         */
        Context addNewContext();

        Result getResult();

        void setResult(Result result);

        /**
         * Creates and returns the result part, ready for entries to be added through its addNew
         * methods.
         */
        Result addNewResult();

        /**
         * Offers only creation methods. A message section cannot be parsed on its own through this
         * factory, so stored reports are parsed at the root.
         */
        public static final class Factory {
            public static MessageValidation newInstance() {
                return (MessageValidation)XmlBeans.getContextTypeLoader().newInstance(MessageValidation.type, null);
            }

            public static MessageValidation newInstance(XmlOptions options) {
                return (MessageValidation)XmlBeans.getContextTypeLoader().newInstance(MessageValidation.type, options);
            }

            private Factory() {
            }
        }

        /**
         * Outcome of the message check, kept as four parallel lists: errors, warnings, ignored
         * items and user entries. Each list has the same set of operations. The result also holds
         * four counts that are stored as separate values.
         */
        public interface Result extends XmlObject {
            SchemaType type = (SchemaType)
                    XmlBeans.typeSystemForClassLoader(Result.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("result51cbelemtype");

            /**
             * Three ways to read the same entries: getErrorList gives a java.util.List,
             * getErrorArray gives a plain array, and the indexed form gives one element. Indexes
             * count from zero in document order.
             */
            List<Error> getErrorList();

            Error[] getErrorArray();

            /**
             * Although its name follows the array pattern, this method returns a single element.
             * The index must lie between 0 and sizeOfErrorArray() minus one.
             */
            Error getErrorArray(int index);

            int sizeOfErrorArray();

            /**
             * Replaces the whole error list with the entries of the given array, in array order.
             */
            void setErrorArray(Error[] errors);

            /**
             * Puts the given error at an existing index. This does not append, so the index must
             * already be in range.
             */
            void setErrorArray(int index, Error error);

            /**
             * Creates an error at the given position and shifts later errors up by one. For
             * example, with three errors, insertNewError(1) puts the new error at index 1, and the
             * old errors at indexes 1 and 2 move to 2 and 3.
             */
            Error insertNewError(int index);

            /**
             * Appends a new empty error at the end. Its index equals sizeOfErrorArray() as it was
             * before the call.
             */
            Error addNewError();

            /**
             * Removes the error at the index and shifts later errors down by one. A loop that
             * removes while counting upward skips the entry that moves into the freed slot, so
             * remove from the highest index down.
             */
            void removeError(int index);

            /**
             * Warning list, with the same operations and index rules as the error list.
             */
            List<Warning> getWarningList();

            Warning[] getWarningArray();

            Warning getWarningArray(int index);

            int sizeOfWarningArray();

            void setWarningArray(Warning[] warnings);

            void setWarningArray(int index, Warning warning);

            /**
             * Inserts at the index and shifts later warnings up, just as insertNewError does for
             * errors.
             */
            Warning insertNewWarning(int index);

            Warning addNewWarning();

            void removeWarning(int index);

            /**
             * List of ignored items, again with the same operations and zero-based index rules.
             */
            List<Ignore> getIgnoreList();

            Ignore[] getIgnoreArray();

            Ignore getIgnoreArray(int index);

            int sizeOfIgnoreArray();

            void setIgnoreArray(Ignore[] ignores);

            void setIgnoreArray(int index, Ignore ignore);

            Ignore insertNewIgnore(int index);

            Ignore addNewIgnore();

            void removeIgnore(int index);

            /**
             * List of user entries. Only the message result has this list; the profile result
             * stops at errors, warnings and ignored items.
             */
            List<User> getUserList();

            User[] getUserArray();

            User getUserArray(int index);

            int sizeOfUserArray();

            void setUserArray(User[] users);

            void setUserArray(int index, User user);

            User insertNewUser(int index);

            User addNewUser();

            void removeUser(int index);

            /**
             * The error count is a value of its own, read and written apart from the error list.
             * Nothing in these declarations keeps it equal to sizeOfErrorArray(). For example,
             * after three addNewError calls on a fresh result the list holds three entries, while
             * this count changes only through setErrorCount or xsetErrorCount.
             */
            int getErrorCount();

            /**
             * Returns the count as an XmlInt, the schema-typed view, instead of a Java int. This
             * suits code that handles the value as XML.
             */
            XmlInt xgetErrorCount();

            /**
             * Sets the count as a plain int. Code that adds or removes errors must call this as
             * well if the count should match the list.
             */
            void setErrorCount(int errorCount);

            void xsetErrorCount(XmlInt errorCount);

            /**
             * Warning count, stored apart from the warning list in the same way as the error
             * count.
             */
            int getWarningCount();

            XmlInt xgetWarningCount();

            void setWarningCount(int warningCount);

            void xsetWarningCount(XmlInt warningCount);

            /**
             * Count of ignored items, separate from sizeOfIgnoreArray() just as the error count is
             * separate from its list.
             */
            int getIgnoreCount();

            XmlInt xgetIgnoreCount();

            void setIgnoreCount(int ignoreCount);

            void xsetIgnoreCount(XmlInt ignoreCount);

            /**
             * Count of user entries, likewise kept apart from the user list.
             */
            int getUserCount();

            XmlInt xgetUserCount();

            void setUserCount(int userCount);

            void xsetUserCount(XmlInt userCount);

            /**
             * Creates a standalone result. To place one inside a section, use
             * MessageValidation.addNewResult or setResult.
             */
            public static final class Factory {
                public static Result newInstance() {
                    return (Result)XmlBeans.getContextTypeLoader().newInstance(Result.type, null);
                }

                public static Result newInstance(XmlOptions options) {
                    return (Result)XmlBeans.getContextTypeLoader().newInstance(Result.type, options);
                }

                private Factory() {
                }
            }

            /**
             * A user entry has the same shape as error, warning and ignore entries: a description,
             * a message location, a failure type and a severity. Although the four kinds are
             * alike, they are distinct types, so an entry of one kind cannot be passed to another
             * kind's setter.
             */
            public interface User extends XmlObject {
                SchemaType type = (SchemaType)
                        XmlBeans.typeSystemForClassLoader(User.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("userbac2elemtype");

                /**
                 * Returns the description as plain text. xgetDescription returns the same value as
                 * an XmlString for schema-typed handling.
                 */
                String getDescription();

                XmlString xgetDescription();

                void setDescription(String description);

                void xsetDescription(XmlString description);

                /**
                 * Uses the shared MessageLocation type, whereas the profile entries each declare
                 * their own nested Location type.
                 */
                MessageLocation getLocation();

                void setLocation(MessageLocation location);

                /**
                 * Creates and attaches a fresh location for filling in, instead of building one
                 * separately and setting it.
                 */
                MessageLocation addNewLocation();

                /**
                 * Returns the failure type as a MessageFailureType enumeration constant.
                 * xgetFailureType returns the schema-typed value object that the constant comes
                 * from.
                 */
                MessageFailureType.Enum getFailureType();

                MessageFailureType xgetFailureType();

                void setFailureType(MessageFailureType.Enum failureType);

                void xsetFailureType(MessageFailureType failureType);

                /**
                 * Severity appears only on message entries. Profile entries carry a failure type
                 * but no severity.
                 */
                MessageFailureSeverity.Enum getFailureSeverity();

                MessageFailureSeverity xgetFailureSeverity();

                void setFailureSeverity(MessageFailureSeverity.Enum failureSeverity);

                void xsetFailureSeverity(MessageFailureSeverity failureSeverity);

                public static final class Factory {
                    public static User newInstance() {
                        return (User)XmlBeans.getContextTypeLoader().newInstance(User.type, null);
                    }

                    public static User newInstance(XmlOptions options) {
                        return (User)XmlBeans.getContextTypeLoader().newInstance(User.type, options);
                    }

                    private Factory() {
                    }
                }
            }

            /**
             * Ignored-item entry, with the same fields as the user entry: description,
             * MessageLocation, failure type and severity.
             */
            public interface Ignore extends XmlObject {
                SchemaType type = (SchemaType)
                        XmlBeans.typeSystemForClassLoader(Ignore.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("ignore9d49elemtype");

                String getDescription();

                XmlString xgetDescription();

                void setDescription(String description);

                void xsetDescription(XmlString description);

                MessageLocation getLocation();

                void setLocation(MessageLocation location);

                MessageLocation addNewLocation();

                MessageFailureType.Enum getFailureType();

                MessageFailureType xgetFailureType();

                void setFailureType(MessageFailureType.Enum failureType);

                void xsetFailureType(MessageFailureType failureType);

                MessageFailureSeverity.Enum getFailureSeverity();

                MessageFailureSeverity xgetFailureSeverity();

                void setFailureSeverity(MessageFailureSeverity.Enum failureSeverity);

                void xsetFailureSeverity(MessageFailureSeverity failureSeverity);

                public static final class Factory {
                    public static Ignore newInstance() {
                        return (Ignore)XmlBeans.getContextTypeLoader().newInstance(Ignore.type, null);
                    }

                    public static Ignore newInstance(XmlOptions options) {
                        return (Ignore)XmlBeans.getContextTypeLoader().newInstance(Ignore.type, options);
                    }

                    private Factory() {
                    }
                }
            }

            /**
             * Warning entry of the message result, with the same four fields as the other message
             * entry kinds.
             */
            public interface Warning extends XmlObject {
                SchemaType type = (SchemaType)
                        XmlBeans.typeSystemForClassLoader(Warning.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("warning99c3elemtype");

                String getDescription();

                XmlString xgetDescription();

                void setDescription(String description);

                void xsetDescription(XmlString description);

                MessageLocation getLocation();

                void setLocation(MessageLocation location);

                MessageLocation addNewLocation();

                MessageFailureType.Enum getFailureType();

                MessageFailureType xgetFailureType();

                void setFailureType(MessageFailureType.Enum failureType);

                void xsetFailureType(MessageFailureType failureType);

                MessageFailureSeverity.Enum getFailureSeverity();

                MessageFailureSeverity xgetFailureSeverity();

                void setFailureSeverity(MessageFailureSeverity.Enum failureSeverity);

                void xsetFailureSeverity(MessageFailureSeverity failureSeverity);

                public static final class Factory {
                    public static Warning newInstance() {
                        return (Warning)XmlBeans.getContextTypeLoader().newInstance(Warning.type, null);
                    }

                    public static Warning newInstance(XmlOptions options) {
                        return (Warning)XmlBeans.getContextTypeLoader().newInstance(Warning.type, options);
                    }

                    private Factory() {
                    }
                }
            }

            /**
             * Inside Result, the simple name Error refers to this interface, not java.lang.Error,
             * because a member type shadows the type taken in from java.lang. Outside Result,
             * write MessageValidation.Result.Error.
             */
            public interface Error extends XmlObject {
                SchemaType type = (SchemaType)
                        XmlBeans.typeSystemForClassLoader(Error.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("errord42felemtype");

                String getDescription();

                XmlString xgetDescription();

                void setDescription(String description);

                void xsetDescription(XmlString description);

                MessageLocation getLocation();

                void setLocation(MessageLocation location);

                MessageLocation addNewLocation();

                MessageFailureType.Enum getFailureType();

                MessageFailureType xgetFailureType();

                void setFailureType(MessageFailureType.Enum failureType);

                void xsetFailureType(MessageFailureType failureType);

                MessageFailureSeverity.Enum getFailureSeverity();

                MessageFailureSeverity xgetFailureSeverity();

                void setFailureSeverity(MessageFailureSeverity.Enum failureSeverity);

                void xsetFailureSeverity(MessageFailureSeverity failureSeverity);

                /**
                 * Creates a standalone error. To create one already in place within a result,
                 * Result.addNewError or insertNewError does so directly.
                 */
                public static final class Factory {
                    public static Error newInstance() {
                        return (Error)XmlBeans.getContextTypeLoader().newInstance(Error.type, null);
                    }

                    public static Error newInstance(XmlOptions options) {
                        return (Error)XmlBeans.getContextTypeLoader().newInstance(Error.type, options);
                    }

                    private Factory() {
                    }
                }
            }
        }

        /**
         * Context of the message check, held as three lists: failure entries, data validation
         * items and data validation regular expressions. Each list has the usual size, get, set,
         * insert, add and remove operations.
         */
        public interface Context extends XmlObject {
            SchemaType type = (SchemaType)
                    XmlBeans.typeSystemForClassLoader(Context.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("context3b49elemtype");

            /**
             * These failure entries pair a failure type with a level and carry no description or
             * location, unlike the entries in the result lists.
             */
            List<Failure> getFailureList();

            Failure[] getFailureArray();

            Failure getFailureArray(int index);

            int sizeOfFailureArray();

            void setFailureArray(Failure[] failures);

            void setFailureArray(int index, Failure failure);

            /**
             * Inserts a new failure entry at the index and shifts later entries up, following the
             * same rule as the result lists.
             */
            Failure insertNewFailure(int index);

            Failure addNewFailure();

            void removeFailure(int index);

            /**
             * Data validation items, each pairing an XPath string with a value string.
             */
            List<DataValidationItem> getDataValidationItemList();

            DataValidationItem[] getDataValidationItemArray();

            DataValidationItem getDataValidationItemArray(int index);

            int sizeOfDataValidationItemArray();

            void setDataValidationItemArray(DataValidationItem[] items);

            void setDataValidationItemArray(int index, DataValidationItem item);

            DataValidationItem insertNewDataValidationItem(int index);

            DataValidationItem addNewDataValidationItem();

            void removeDataValidationItem(int index);

            /**
             * Data validation regular expressions, each pairing an XPath string with a pattern
             * string.
             */
            List<DataValidationRegEx> getDataValidationRegExList();

            DataValidationRegEx[] getDataValidationRegExArray();

            DataValidationRegEx getDataValidationRegExArray(int index);

            int sizeOfDataValidationRegExArray();

            void setDataValidationRegExArray(DataValidationRegEx[] regExes);

            void setDataValidationRegExArray(int index, DataValidationRegEx regEx);

            DataValidationRegEx insertNewDataValidationRegEx(int index);

            DataValidationRegEx addNewDataValidationRegEx();

            void removeDataValidationRegEx(int index);

            public static final class Factory {
                public static Context newInstance() {
                    return (Context)XmlBeans.getContextTypeLoader().newInstance(Context.type, null);
                }

                public static Context newInstance(XmlOptions options) {
                    return (Context)XmlBeans.getContextTypeLoader().newInstance(Context.type, options);
                }

                private Factory() {
                }
            }

            /**
             * Pairs an XPath string with a regular expression string. Both are kept as plain text;
             * nothing in these declarations compiles or checks them.
             */
            public interface DataValidationRegEx extends XmlObject {
                SchemaType type = (SchemaType)
                        XmlBeans.typeSystemForClassLoader(DataValidationRegEx.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("datavalidationregex3c89elemtype");

                String getXPath();

                XmlString xgetXPath();

                void setXPath(String xPath);

                void xsetXPath(XmlString xPath);

                String getRegEx();

                XmlString xgetRegEx();

                void setRegEx(String regEx);

                void xsetRegEx(XmlString regEx);

                public static final class Factory {
                    public static DataValidationRegEx newInstance() {
                        return (DataValidationRegEx)XmlBeans.getContextTypeLoader().newInstance(DataValidationRegEx.type, null);
                    }

                    public static DataValidationRegEx newInstance(XmlOptions options) {
                        return (DataValidationRegEx)XmlBeans.getContextTypeLoader().newInstance(DataValidationRegEx.type, options);
                    }

                    private Factory() {
                    }
                }
            }

            /**
             * Pairs an XPath string with a value string. Both are kept as plain text.
             */
            public interface DataValidationItem extends XmlObject {
                SchemaType type = (SchemaType)
                        XmlBeans.typeSystemForClassLoader(DataValidationItem.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("datavalidationitemba67elemtype");

                String getXPath();

                XmlString xgetXPath();

                void setXPath(String xPath);

                void xsetXPath(XmlString xPath);

                String getValue();

                XmlString xgetValue();

                void setValue(String value);

                void xsetValue(XmlString value);

                public static final class Factory {
                    public static DataValidationItem newInstance() {
                        return (DataValidationItem)XmlBeans.getContextTypeLoader().newInstance(DataValidationItem.type, null);
                    }

                    public static DataValidationItem newInstance(XmlOptions options) {
                        return (DataValidationItem)XmlBeans.getContextTypeLoader().newInstance(DataValidationItem.type, options);
                    }

                    private Factory() {
                    }
                }
            }

            /**
             * Here, getType and setType name the failure type, not the schema type. The static
             * field type still holds this interface's SchemaType, so the two must not be confused.
             */
            public interface Failure extends XmlObject {
                SchemaType type = (SchemaType)
                        XmlBeans.typeSystemForClassLoader(Failure.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("failurec923elemtype");

                MessageFailureType.Enum getType();

                MessageFailureType xgetType();

                void setType(MessageFailureType.Enum failureType);

                void xsetType(MessageFailureType failureType);

                /**
                 * Returns the level as a FailureLevelType enumeration constant. xgetLevel returns
                 * the typed value object instead.
                 */
                FailureLevelType.Enum getLevel();

                FailureLevelType xgetLevel();

                void setLevel(FailureLevelType.Enum level);

                void xsetLevel(FailureLevelType level);

                public static final class Factory {
                    public static Failure newInstance() {
                        return (Failure)XmlBeans.getContextTypeLoader().newInstance(Failure.type, null);
                    }

                    public static Failure newInstance(XmlOptions options) {
                        return (Failure)XmlBeans.getContextTypeLoader().newInstance(Failure.type, options);
                    }

                    private Factory() {
                    }
                }
            }
        }

        /**
         * Describes the message check: the message that was checked, the profile used, a version
         * string and a timestamp.
         */
        public interface MetaData extends XmlObject {
            SchemaType type = (SchemaType)
                    XmlBeans.typeSystemForClassLoader(MetaData.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("metadata2959elemtype");

            Message getMessage();

            void setMessage(Message message);

            Message addNewMessage();

            Profile getProfile();

            void setProfile(Profile profile);

            Profile addNewProfile();

            /**
             * Version string for the message check. The profile section's metadata holds the
             * corresponding string under the name version.
             */
            String getMessageValidationVersion();

            XmlString xgetMessageValidationVersion();

            void setMessageValidationVersion(String version);

            void xsetMessageValidationVersion(XmlString version);

            /**
             * Returns the timestamp as java.util.Calendar. xgetDatetime exposes it as an
             * XmlDateTime for schema-typed handling.
             */
            Calendar getDatetime();

            XmlDateTime xgetDatetime();

            void setDatetime(Calendar datetime);

            void xsetDatetime(XmlDateTime datetime);

            public static final class Factory {
                public static MetaData newInstance() {
                    return (MetaData)XmlBeans.getContextTypeLoader().newInstance(MetaData.type, null);
                }

                public static MetaData newInstance(XmlOptions options) {
                    return (MetaData)XmlBeans.getContextTypeLoader().newInstance(MetaData.type, options);
                }

                private Factory() {
                }
            }

            /**
             * Profile description with an id, name, organization, file name, type and HL7 version,
             * all plain strings. It carries two more fields than the profile in the profile
             * section's metadata.
             */
            public interface Profile extends XmlObject {
                SchemaType type = (SchemaType)
                        XmlBeans.typeSystemForClassLoader(Profile.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("profile019eelemtype");

                String getId();

                XmlString xgetId();

                void setId(String id);

                void xsetId(XmlString id);

                String getName();

                XmlString xgetName();

                void setName(String name);

                void xsetName(XmlString name);

                String getOrganization();

                XmlString xgetOrganization();

                void setOrganization(String organization);

                void xsetOrganization(XmlString organization);

                String getFilename();

                XmlString xgetFilename();

                void setFilename(String filename);

                void xsetFilename(XmlString filename);

                /**
                 * Returns a String here, whereas Message.getType returns a MessageType enumeration
                 * constant. setType therefore accepts any string at compile time.
                 */
                String getType();

                XmlString xgetType();

                void setType(String profileType);

                void xsetType(XmlString profileType);

                String getHL7Version();

                XmlString xgetHL7Version();

                void setHL7Version(String hl7Version);

                void xsetHL7Version(XmlString hl7Version);

                public static final class Factory {
                    public static Profile newInstance() {
                        return (Profile)XmlBeans.getContextTypeLoader().newInstance(Profile.type, null);
                    }

                    public static Profile newInstance(XmlOptions options) {
                        return (Profile)XmlBeans.getContextTypeLoader().newInstance(Profile.type, options);
                    }

                    private Factory() {
                    }
                }
            }

            /**
             * Describes the checked message by id, file name and message type.
             */
            public interface Message extends XmlObject {
                SchemaType type = (SchemaType)
                        XmlBeans.typeSystemForClassLoader(Message.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("message457celemtype");

                String getId();

                XmlString xgetId();

                void setId(String id);

                void xsetId(XmlString id);

                String getFilename();

                XmlString xgetFilename();

                void setFilename(String filename);

                void xsetFilename(XmlString filename);

                /**
                 * Returns the message type as a MessageType enumeration constant. xgetType gives
                 * the typed value object.
                 */
                MessageType.Enum getType();

                MessageType xgetType();

                void setType(MessageType.Enum messageType);

                void xsetType(MessageType messageType);

                public static final class Factory {
                    public static Message newInstance() {
                        return (Message)XmlBeans.getContextTypeLoader().newInstance(Message.type, null);
                    }

                    public static Message newInstance(XmlOptions options) {
                        return (Message)XmlBeans.getContextTypeLoader().newInstance(Message.type, options);
                    }

                    private Factory() {
                    }
                }
            }
        }
    }

    /**
     * Section describing the check of a profile. It has the same metadata, context and result
     * split as the message section, but uses its own types throughout. The qualified names, such
     * as ProfileValidation.MetaData, make clear which of the two same-named types is meant.
     */
    public interface ProfileValidation extends XmlObject {
        SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(ProfileValidation.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("profilevalidation00d2elemtype");

        ProfileValidation.MetaData getMetaData();

        void setMetaData(ProfileValidation.MetaData metaData);

        /**
         * Creates and returns a profile-section metadata part. This is a different type from the
         * message section's MetaData, so the two cannot be swapped.
         */
        ProfileValidation.MetaData addNewMetaData();

        ProfileValidation.Context getContext();

        void setContext(ProfileValidation.Context context);

        ProfileValidation.Context addNewContext();

        ProfileValidation.Result getResult();

        void setResult(ProfileValidation.Result result);

        ProfileValidation.Result addNewResult();

        /**
         * Offers only creation methods, like the message section's factory. A stored profile
         * section is read by parsing the root report.
         */
        public static final class Factory {
            public static ProfileValidation newInstance() {
                return (ProfileValidation)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.type, null);
            }

            public static ProfileValidation newInstance(XmlOptions options) {
                return (ProfileValidation)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.type, options);
            }

            private Factory() {
            }
        }

        /**
         * Outcome of the profile check as three lists, errors, warnings and ignored items, each
         * with three stored counts. Unlike the message result, it has no user list.
         */
        public interface Result extends XmlObject {
            SchemaType type = (SchemaType)
                    XmlBeans.typeSystemForClassLoader(Result.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("result0469elemtype");

            /**
             * The same list operations and zero-based index rules as the message result, but typed
             * to the profile entry kinds.
             */
            List<ProfileValidation.Result.Error> getErrorList();

            ProfileValidation.Result.Error[] getErrorArray();

            ProfileValidation.Result.Error getErrorArray(int index);

            int sizeOfErrorArray();

            void setErrorArray(ProfileValidation.Result.Error[] errors);

            void setErrorArray(int index, ProfileValidation.Result.Error error);

            /**
             * Inserts a new error at the index and shifts later errors up by one, as in the
             * message result.
             */
            ProfileValidation.Result.Error insertNewError(int index);

            ProfileValidation.Result.Error addNewError();

            void removeError(int index);

            List<ProfileValidation.Result.Warning> getWarningList();

            ProfileValidation.Result.Warning[] getWarningArray();

            ProfileValidation.Result.Warning getWarningArray(int index);

            int sizeOfWarningArray();

            void setWarningArray(ProfileValidation.Result.Warning[] warnings);

            void setWarningArray(int index, ProfileValidation.Result.Warning warning);

            ProfileValidation.Result.Warning insertNewWarning(int index);

            ProfileValidation.Result.Warning addNewWarning();

            void removeWarning(int index);

            List<ProfileValidation.Result.Ignore> getIgnoreList();

            ProfileValidation.Result.Ignore[] getIgnoreArray();

            ProfileValidation.Result.Ignore getIgnoreArray(int index);

            int sizeOfIgnoreArray();

            void setIgnoreArray(ProfileValidation.Result.Ignore[] ignores);

            void setIgnoreArray(int index, ProfileValidation.Result.Ignore ignore);

            ProfileValidation.Result.Ignore insertNewIgnore(int index);

            ProfileValidation.Result.Ignore addNewIgnore();

            void removeIgnore(int index);

            /**
             * As in the message result, this count is stored apart from the error list and changes
             * only through its own setters.
             */
            int getErrorCount();

            XmlInt xgetErrorCount();

            void setErrorCount(int errorCount);

            void xsetErrorCount(XmlInt errorCount);

            int getWarningCount();

            XmlInt xgetWarningCount();

            void setWarningCount(int warningCount);

            void xsetWarningCount(XmlInt warningCount);

            int getIgnoreCount();

            XmlInt xgetIgnoreCount();

            void setIgnoreCount(int ignoreCount);

            void xsetIgnoreCount(XmlInt ignoreCount);

            public static final class Factory {
                public static ProfileValidation.Result newInstance() {
                    return (ProfileValidation.Result)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.Result.type, null);
                }

                public static ProfileValidation.Result newInstance(XmlOptions options) {
                    return (ProfileValidation.Result)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.Result.type, options);
                }

                private Factory() {
                }
            }

            /**
             * Profile warning, made of a description, its own Location type and a
             * ProfileFailureType. It has no severity.
             */
            public interface Warning extends XmlObject {
                SchemaType type = (SchemaType)
                        XmlBeans.typeSystemForClassLoader(Warning.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("warning4c61elemtype");

                String getDescription();

                XmlString xgetDescription();

                void setDescription(String description);

                void xsetDescription(XmlString description);

                ProfileValidation.Result.Warning.Location getLocation();

                void setLocation(ProfileValidation.Result.Warning.Location location);

                ProfileValidation.Result.Warning.Location addNewLocation();

                /**
                 * Returns the failure type from the ProfileFailureType enumeration, which is a
                 * separate type from the MessageFailureType used by message entries.
                 */
                ProfileFailureType.Enum getFailureType();

                ProfileFailureType xgetFailureType();

                void setFailureType(ProfileFailureType.Enum failureType);

                void xsetFailureType(ProfileFailureType failureType);

                public static final class Factory {
                    public static ProfileValidation.Result.Warning newInstance() {
                        return (ProfileValidation.Result.Warning)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.Result.Warning.type, null);
                    }

                    public static ProfileValidation.Result.Warning newInstance(XmlOptions options) {
                        return (ProfileValidation.Result.Warning)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.Result.Warning.type, options);
                    }

                    private Factory() {
                    }
                }

                /**
                 * Location given by line and column numbers plus an XPath and a string. Each
                 * profile entry kind declares an identical but separate Location type, so a
                 * Warning location cannot be set on an Error.
                 */
                public interface Location extends XmlObject {
                    SchemaType type = (SchemaType)
                            XmlBeans.typeSystemForClassLoader(Location.class.getClassLoader(),
                                    "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("locationef02elemtype");

                    /**
                     * Returns the line as a Java int. xgetLine returns the same value as an
                     * XmlInt.
                     */
                    int getLine();

                    XmlInt xgetLine();

                    void setLine(int line);

                    void xsetLine(XmlInt line);

                    int getColumn();

                    XmlInt xgetColumn();

                    void setColumn(int column);

                    void xsetColumn(XmlInt column);

                    /**
                     * XPath kept as plain text next to the line and column, so a location can name
                     * a position in both ways.
                     */
                    String getXPath();

                    XmlString xgetXPath();

                    void setXPath(String xPath);

                    void xsetXPath(XmlString xPath);

                    String getString();

                    XmlString xgetString();

                    void setString(String string);

                    void xsetString(XmlString string);

                    public static final class Factory {
                        public static ProfileValidation.Result.Warning.Location newInstance() {
                            return (ProfileValidation.Result.Warning.Location)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.Result.Warning.Location.type, null);
                        }

                        public static ProfileValidation.Result.Warning.Location newInstance(XmlOptions options) {
                            return (ProfileValidation.Result.Warning.Location)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.Result.Warning.Location.type, options);
                        }

                        private Factory() {
                        }
                    }
                }
            }

            /**
             * Ignored item in the profile result, with the same description, location and failure
             * type fields as the profile warning.
             */
            public interface Ignore extends XmlObject {
                SchemaType type = (SchemaType)
                        XmlBeans.typeSystemForClassLoader(Ignore.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("ignore4fe7elemtype");

                String getDescription();

                XmlString xgetDescription();

                void setDescription(String description);

                void xsetDescription(XmlString description);

                ProfileValidation.Result.Ignore.Location getLocation();

                void setLocation(ProfileValidation.Result.Ignore.Location location);

                ProfileValidation.Result.Ignore.Location addNewLocation();

                ProfileFailureType.Enum getFailureType();

                ProfileFailureType xgetFailureType();

                void setFailureType(ProfileFailureType.Enum failureType);

                void xsetFailureType(ProfileFailureType failureType);

                public static final class Factory {
                    public static ProfileValidation.Result.Ignore newInstance() {
                        return (ProfileValidation.Result.Ignore)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.Result.Ignore.type, null);
                    }

                    public static ProfileValidation.Result.Ignore newInstance(XmlOptions options) {
                        return (ProfileValidation.Result.Ignore)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.Result.Ignore.type, options);
                    }

                    private Factory() {
                    }
                }

                /**
                 * Location type belonging only to profile ignored items. Its fields match the
                 * warning and error locations, but its type does not.
                 */
                public interface Location extends XmlObject {
                    SchemaType type = (SchemaType)
                            XmlBeans.typeSystemForClassLoader(Location.class.getClassLoader(),
                                    "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("location5526elemtype");

                    int getLine();

                    XmlInt xgetLine();

                    void setLine(int line);

                    void xsetLine(XmlInt line);

                    int getColumn();

                    XmlInt xgetColumn();

                    void setColumn(int column);

                    void xsetColumn(XmlInt column);

                    String getXPath();

                    XmlString xgetXPath();

                    void setXPath(String xPath);

                    void xsetXPath(XmlString xPath);

                    String getString();

                    XmlString xgetString();

                    void setString(String string);

                    void xsetString(XmlString string);

                    public static final class Factory {
                        public static ProfileValidation.Result.Ignore.Location newInstance() {
                            return (ProfileValidation.Result.Ignore.Location)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.Result.Ignore.Location.type, null);
                        }

                        public static ProfileValidation.Result.Ignore.Location newInstance(XmlOptions options) {
                            return (ProfileValidation.Result.Ignore.Location)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.Result.Ignore.Location.type, options);
                        }

                        private Factory() {
                        }
                    }
                }
            }

            /**
             * Profile error. Inside ProfileValidation.Result, the simple name Error refers to this
             * interface, not java.lang.Error.
             */
            public interface Error extends XmlObject {
                SchemaType type = (SchemaType)
                        XmlBeans.typeSystemForClassLoader(Error.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("error86cdelemtype");

                String getDescription();

                XmlString xgetDescription();

                void setDescription(String description);

                void xsetDescription(XmlString description);

                ProfileValidation.Result.Error.Location getLocation();

                void setLocation(ProfileValidation.Result.Error.Location location);

                ProfileValidation.Result.Error.Location addNewLocation();

                ProfileFailureType.Enum getFailureType();

                ProfileFailureType xgetFailureType();

                void setFailureType(ProfileFailureType.Enum failureType);

                void xsetFailureType(ProfileFailureType failureType);

                public static final class Factory {
                    public static ProfileValidation.Result.Error newInstance() {
                        return (ProfileValidation.Result.Error)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.Result.Error.type, null);
                    }

                    public static ProfileValidation.Result.Error newInstance(XmlOptions options) {
                        return (ProfileValidation.Result.Error)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.Result.Error.type, options);
                    }

                    private Factory() {
                    }
                }

                /**
                 * Location type belonging only to profile errors. Use addNewLocation on the error
                 * to create one in place.
                 */
                public interface Location extends XmlObject {
                    SchemaType type = (SchemaType)
                            XmlBeans.typeSystemForClassLoader(Location.class.getClassLoader(),
                                    "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("location5daeelemtype");

                    int getLine();

                    XmlInt xgetLine();

                    void setLine(int line);

                    void xsetLine(XmlInt line);

                    int getColumn();

                    XmlInt xgetColumn();

                    void setColumn(int column);

                    void xsetColumn(XmlInt column);

                    String getXPath();

                    XmlString xgetXPath();

                    void setXPath(String xPath);

                    void xsetXPath(XmlString xPath);

                    String getString();

                    XmlString xgetString();

                    void setString(String string);

                    void xsetString(XmlString string);

                    public static final class Factory {
                        public static ProfileValidation.Result.Error.Location newInstance() {
                            return (ProfileValidation.Result.Error.Location)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.Result.Error.Location.type, null);
                        }

                        public static ProfileValidation.Result.Error.Location newInstance(XmlOptions options) {
                            return (ProfileValidation.Result.Error.Location)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.Result.Error.Location.type, options);
                        }

                        private Factory() {
                        }
                    }
                }
            }
        }

        /**
         * Context of the profile check. It holds only failure entries, without the data validation
         * lists of the message context.
         */
        public interface Context extends XmlObject {
            SchemaType type = (SchemaType)
                    XmlBeans.typeSystemForClassLoader(Context.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("contextede7elemtype");

            List<ProfileValidation.Context.Failure> getFailureList();

            ProfileValidation.Context.Failure[] getFailureArray();

            ProfileValidation.Context.Failure getFailureArray(int index);

            int sizeOfFailureArray();

            void setFailureArray(ProfileValidation.Context.Failure[] failures);

            void setFailureArray(int index, ProfileValidation.Context.Failure failure);

            ProfileValidation.Context.Failure insertNewFailure(int index);

            ProfileValidation.Context.Failure addNewFailure();

            void removeFailure(int index);

            public static final class Factory {
                public static ProfileValidation.Context newInstance() {
                    return (ProfileValidation.Context)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.Context.type, null);
                }

                public static ProfileValidation.Context newInstance(XmlOptions options) {
                    return (ProfileValidation.Context)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.Context.type, options);
                }

                private Factory() {
                }
            }

            /**
             * Pairs a ProfileFailureType with a failure level. As in the message context, getType
             * names the failure type, while the static field type holds the schema type.
             */
            public interface Failure extends XmlObject {
                SchemaType type = (SchemaType)
                        XmlBeans.typeSystemForClassLoader(Failure.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("failure7bc1elemtype");

                ProfileFailureType.Enum getType();

                ProfileFailureType xgetType();

                void setType(ProfileFailureType.Enum failureType);

                void xsetType(ProfileFailureType failureType);

                /**
                 * Uses the same FailureLevelType as the message context, so levels are shared
                 * across both sections while failure types are not.
                 */
                FailureLevelType.Enum getLevel();

                FailureLevelType xgetLevel();

                void setLevel(FailureLevelType.Enum level);

                void xsetLevel(FailureLevelType level);

                public static final class Factory {
                    public static ProfileValidation.Context.Failure newInstance() {
                        return (ProfileValidation.Context.Failure)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.Context.Failure.type, null);
                    }

                    public static ProfileValidation.Context.Failure newInstance(XmlOptions options) {
                        return (ProfileValidation.Context.Failure)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.Context.Failure.type, options);
                    }

                    private Factory() {
                    }
                }
            }
        }
        /**
         * Metadata for the profile check: the profile, a version string and a timestamp. Unlike
         * the message metadata, it has no message part.
         */
        public interface MetaData extends XmlObject {
            SchemaType type = (SchemaType)
                    XmlBeans.typeSystemForClassLoader(ProfileValidation.MetaData.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("metadatadbf7elemtype");

            ProfileValidation.MetaData.Profile getProfile();

            void setProfile(ProfileValidation.MetaData.Profile profile);

            ProfileValidation.MetaData.Profile addNewProfile();

            String getVersion();

            XmlString xgetVersion();

            void setVersion(String version);

            void xsetVersion(XmlString version);

            /**
             * Returns the timestamp as java.util.Calendar. xgetDatetime exposes the XmlDateTime
             * form.
             */
            Calendar getDatetime();

            XmlDateTime xgetDatetime();

            void setDatetime(Calendar datetime);

            void xsetDatetime(XmlDateTime datetime);

            public static final class Factory {
                public static ProfileValidation.MetaData newInstance() {
                    return (ProfileValidation.MetaData)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.MetaData.type, null);
                }

                public static ProfileValidation.MetaData newInstance(XmlOptions options) {
                    return (ProfileValidation.MetaData)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.MetaData.type, options);
                }

                private Factory() {
                }
            }

            /**
             * Profile described by id, name, organization and file name only. It lacks the type
             * and HL7 version fields of the message metadata profile.
             */
            public interface Profile extends XmlObject {
                SchemaType type = (SchemaType)
                        XmlBeans.typeSystemForClassLoader(Profile.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.s4C6E6345AB1F86F0A611F28FA8BF1916").resolveHandle("profileb43celemtype");

                String getId();

                XmlString xgetId();

                void setId(String id);

                void xsetId(XmlString id);

                String getName();

                XmlString xgetName();

                void setName(String name);

                void xsetName(XmlString name);

                String getOrganization();

                XmlString xgetOrganization();

                void setOrganization(String organization);

                void xsetOrganization(XmlString organization);

                String getFilename();

                XmlString xgetFilename();

                void setFilename(String filename);

                void xsetFilename(XmlString filename);

                /**
                 * Creates a standalone profile description. MetaData.addNewProfile creates one
                 * already attached to the metadata.
                 */
                public static final class Factory {
                    public static ProfileValidation.MetaData.Profile newInstance() {
                        return (ProfileValidation.MetaData.Profile)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.MetaData.Profile.type, null);
                    }

                    public static ProfileValidation.MetaData.Profile newInstance(XmlOptions options) {
                        return (ProfileValidation.MetaData.Profile)XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.MetaData.Profile.type, options);
                    }

                    private Factory() {
                    }
                }
            }
        }
    }
}
