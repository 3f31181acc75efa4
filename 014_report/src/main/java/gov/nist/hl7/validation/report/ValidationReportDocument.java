package gov.nist.hl7.validation.report;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.Calendar;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * <p>A document containing one validationReport element.</p>
 */
public interface ValidationReportDocument extends XmlObject {
    /**
     * The schema type of this document.
     */
    public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ValidationReportDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("validationreportc5a6doctype")); //$NON-NLS-1$

    /**
     * <p>Gets the "validationReport" element</p>
     */
    ValidationReport getValidationReport();

    /**
     * <p>Sets the "validationReport" element</p>
     */
    void setValidationReport(ValidationReport validationReport);

    /**
     * <p>Appends and returns a new empty "validationReport" element</p>
     */
    ValidationReport addNewValidationReport();

    /**
     * An XML validationReport.
     */
    public interface ValidationReport extends XmlObject {
        /**
         * The schema type of this element.
         */
        public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ValidationReport.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("validationreport474delemtype")); //$NON-NLS-1$

        /**
         * <p>Gets the "profileValidation" element</p>
         */
        ProfileValidation getProfileValidation();

        /**
         * <p>True if has "profileValidation" element</p>
         */
        boolean isSetProfileValidation();

        /**
         * <p>Sets the "profileValidation" element</p>
         */
        void setProfileValidation(ProfileValidation profileValidation);

        /**
         * <p>Appends and returns a new empty "profileValidation" element</p>
         */
        ProfileValidation addNewProfileValidation();

        /**
         * <p>Unsets the "profileValidation" element</p>
         */
        void unsetProfileValidation();

        /**
         * <p>Gets the "messageValidation" element</p>
         */
        MessageValidation getMessageValidation();

        /**
         * <p>True if has "messageValidation" element</p>
         */
        boolean isSetMessageValidation();

        /**
         * <p>Sets the "messageValidation" element</p>
         */
        void setMessageValidation(MessageValidation messageValidation);

        /**
         * <p>Appends and returns a new empty "messageValidation" element</p>
         */
        MessageValidation addNewMessageValidation();

        /**
         * <p>Unsets the "messageValidation" element</p>
         */
        void unsetMessageValidation();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {
            /**
             * Creates a standalone validationReport element detached from any document. Attach it
             * with ValidationReportDocument.setValidationReport(), which sets the document's
             * content from it.
             */
            public static ValidationReport newInstance() {
                return (ValidationReport) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(ValidationReport.type, null);
            }

            /**
             * Options variant. Null means defaults.
             */
            public static ValidationReport newInstance(final XmlOptions options) {
                return (ValidationReport) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(ValidationReport.type, options);
            }

            /**
             * Blocks instantiation of this static-only holder.
             */
            private Factory() {
            } // No instance of this class allowed
        }

        /**
         * An XML messageValidation.
         * <p/>
         * This is a complex type.
         */
        public interface MessageValidation extends XmlObject {
            /**
             * The schema type of this element.
             */
            public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(MessageValidation.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("messagevalidation5889elemtype")); //$NON-NLS-1$

            /**
             * <p>Gets the "metaData" element</p>
             */
            MetaData getMetaData();

            /**
             * <p>Sets the "metaData" element</p>
             */
            void setMetaData(MetaData metaData);

            /**
             * <p>Appends and returns a new empty "metaData" element</p>
             */
            MetaData addNewMetaData();

            /**
             * <p>Gets the "context" element</p>
             */
            Context getContext();

            /**
             * <p>Sets the "context" element</p>
             */
            void setContext(Context context);

            /**
             * <p>Appends and returns a new empty "context" element</p>
             */
            Context addNewContext();

            /**
             * <p>Gets the "result" element</p>
             */
            Result getResult();

            /**
             * <p>Sets the "result" element</p>
             */
            void setResult(Result result);

            /**
             * <p>Appends and returns a new empty "result" element</p>
             */
            Result addNewResult();

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public static final class Factory {
                /**
                 * Creates a detached messageValidation. Its metaData, context and result children
                 * start absent until set or added.
                 */
                public static MessageValidation newInstance() {
                    return (MessageValidation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(MessageValidation.type, null);
                }

                /**
                 * Options variant. Null means defaults.
                 */
                public static MessageValidation newInstance(final XmlOptions options) {
                    return (MessageValidation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(MessageValidation.type, options);
                }

                /**
                 * Blocks instantiation of this static-only holder.
                 */
                private Factory() {
                } // No instance of this class allowed
            }

            /**
             * An XML context.
             * <p/>
             * This is a complex type.
             */
            public interface Context extends XmlObject {
                /**
                 * The schema type of this element.
                 */
                public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Context.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("contextfed4elemtype")); //$NON-NLS-1$

                /**
                 * <p>Gets a list of "failure" elements</p>
                 */
                List<Failure> getFailureList();

                /**
                 * <p>Gets array of all "failure" elements</p>
                 */
                Failure[] getFailureArray();

                /**
                 * <p>Gets ith "failure" element</p>
                 */
                Failure getFailureArray(int i);

                /**
                 * <p>Returns number of "failure" element</p>
                 */
                int sizeOfFailureArray();

                /**
                 * <p>Sets array of all "failure" element</p>
                 */
                void setFailureArray(Failure[] failureArray);

                /**
                 * <p>Sets ith "failure" element</p>
                 */
                void setFailureArray(int i, Failure failure);

                /**
                 * <p>Inserts and returns a new empty value (as xml) as the ith "failure" element</p>
                 */
                Failure insertNewFailure(int i);

                /**
                 * <p>Appends and returns a new empty value (as xml) as the last "failure" element</p>
                 */
                Failure addNewFailure();

                /**
                 * <p>Removes the ith "failure" element</p>
                 */
                void removeFailure(int i);

                /**
                 * <p>Gets a list of "dataValidationItem" elements</p>
                 */
                List<DataValidationItem> getDataValidationItemList();

                /**
                 * <p>Gets array of all "dataValidationItem" elements</p>
                 */
                DataValidationItem[] getDataValidationItemArray();

                /**
                 * <p>Gets ith "dataValidationItem" element</p>
                 */
                DataValidationItem getDataValidationItemArray(int i);

                /**
                 * <p>Returns number of "dataValidationItem" element</p>
                 */
                int sizeOfDataValidationItemArray();

                /**
                 * <p>Sets array of all "dataValidationItem" element</p>
                 */
                void setDataValidationItemArray(DataValidationItem[] dataValidationItemArray);

                /**
                 * <p>Sets ith "dataValidationItem" element</p>
                 */
                void setDataValidationItemArray(int i, DataValidationItem dataValidationItem);

                /**
                 * <p>Inserts and returns a new empty value (as xml) as the ith "dataValidationItem" element</p>
                 */
                DataValidationItem insertNewDataValidationItem(int i);

                /**
                 * <p>Appends and returns a new empty value (as xml) as the last "dataValidationItem" element</p>
                 */
                DataValidationItem addNewDataValidationItem();

                /**
                 * <p>Removes the ith "dataValidationItem" element</p>
                 */
                void removeDataValidationItem(int i);

                /**
                 * <p>Gets a list of "dataValidationRegEx" elements</p>
                 */
                List<DataValidationRegEx> getDataValidationRegExList();

                /**
                 * <p>Gets array of all "dataValidationRegEx" elements</p>
                 */
                DataValidationRegEx[] getDataValidationRegExArray();

                /**
                 * <p>Gets ith "dataValidationRegEx" element</p>
                 */
                DataValidationRegEx getDataValidationRegExArray(int i);

                /**
                 * <p>Returns number of "dataValidationRegEx" element</p>
                 */
                int sizeOfDataValidationRegExArray();

                /**
                 * <p>Sets array of all "dataValidationRegEx" element</p>
                 */
                void setDataValidationRegExArray(DataValidationRegEx[] dataValidationRegExArray);

                /**
                 * <p>Sets ith "dataValidationRegEx" element</p>
                 */
                void setDataValidationRegExArray(int i, DataValidationRegEx dataValidationRegEx);

                /**
                 * <p>Inserts and returns a new empty value (as xml) as the ith "dataValidationRegEx" element</p>
                 */
                DataValidationRegEx insertNewDataValidationRegEx(int i);

                /**
                 * <p>Appends and returns a new empty value (as xml) as the last "dataValidationRegEx" element</p>
                 */
                DataValidationRegEx addNewDataValidationRegEx();

                /**
                 * <p>Removes the ith "dataValidationRegEx" element</p>
                 */
                void removeDataValidationRegEx(int i);

                /**
                 * A factory class with static methods for creating instances
                 * of this type.
                 */
                public static final class Factory {
                    /**
                     * Creates a detached message-side context. This type differs from
                     * ProfileValidation.Context even though the simple names match. The two
                     * resolve different schema handles, so one cannot be passed where the other is
                     * expected.
                     */
                    public static Context newInstance() {
                        return (Context) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Context.type, null);
                    }

                    /**
                     * Options variant. Null means defaults.
                     */
                    public static Context newInstance(final XmlOptions options) {
                        return (Context) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Context.type, options);
                    }

                    /**
                     * Blocks instantiation of this static-only holder.
                     */
                    private Factory() {
                    } // No instance of this class allowed
                }

                /**
                 * An XML failure.
                 * <p/>
                 * This is a complex type.
                 */
                public interface Failure extends XmlObject {
                    /**
                     * The schema type of this element.
                     */
                    public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Failure.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("failurec1baelemtype")); //$NON-NLS-1$

                    /**
                     * <p>Gets the "type" attribute</p>
                     */
                    MessageFailureType.Enum getType();

                    /**
                     * <p>Gets (as xml) the "type" attribute</p>
                     */
                    MessageFailureType xgetType();

                    /**
                     * <p>Sets the "type" attribute</p>
                     */
                    void setType(MessageFailureType.Enum type);

                    /**
                     * <p>Sets (as xml) the "type" attribute</p>
                     */
                    void xsetType(MessageFailureType type);

                    /**
                     * <p>Gets the "level" attribute</p>
                     */
                    FailureLevelType.Enum getLevel();

                    /**
                     * <p>Gets (as xml) the "level" attribute</p>
                     */
                    FailureLevelType xgetLevel();

                    /**
                     * <p>Sets the "level" attribute</p>
                     */
                    void setLevel(FailureLevelType.Enum level);

                    /**
                     * <p>Sets (as xml) the "level" attribute</p>
                     */
                    void xsetLevel(FailureLevelType level);

                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    public static final class Factory {
                        /**
                         * Creates a detached message-side failure. Its type attribute uses
                         * MessageFailureType, unlike the profile-side failure, which uses
                         * ProfileFailureType.
                         */
                        public static Failure newInstance() {
                            return (Failure) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Failure.type, null);
                        }

                        /**
                         * Options variant. Null means defaults.
                         */
                        public static Failure newInstance(final XmlOptions options) {
                            return (Failure) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Failure.type, options);
                        }

                        /**
                         * Blocks instantiation of this static-only holder.
                         */
                        private Factory() {
                        } // No instance of this class allowed
                    }
                }

                /**
                 * An XML dataValidationItem.
                 * <p/>
                 * This is a complex type.
                 */
                public interface DataValidationItem extends XmlObject {
                    /**
                     * The schema type of this element.
                     */
                    public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DataValidationItem.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("datavalidationitem9ff6elemtype")); //$NON-NLS-1$

                    /**
                     * <p>Gets the "XPath" attribute</p>
                     */
                    String getXPath();

                    /**
                     * <p>Gets (as xml) the "XPath" attribute</p>
                     */
                    org.apache.xmlbeans.XmlString xgetXPath();

                    /**
                     * <p>Sets the "XPath" attribute</p>
                     */
                    void setXPath(String xPath);

                    /**
                     * <p>Sets (as xml) the "XPath" attribute</p>
                     */
                    void xsetXPath(org.apache.xmlbeans.XmlString xPath);

                    /**
                     * <p>Gets the "value" attribute</p>
                     */
                    String getValue();

                    /**
                     * <p>Gets (as xml) the "value" attribute</p>
                     */
                    org.apache.xmlbeans.XmlString xgetValue();

                    /**
                     * <p>Sets the "value" attribute</p>
                     */
                    void setValue(String value);

                    /**
                     * <p>Sets (as xml) the "value" attribute</p>
                     */
                    void xsetValue(org.apache.xmlbeans.XmlString value);

                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    public static final class Factory {
                        /**
                         * Creates a detached dataValidationItem with its XPath and value
                         * attributes unset.
                         */
                        public static DataValidationItem newInstance() {
                            return (DataValidationItem) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(DataValidationItem.type, null);
                        }

                        /**
                         * Options variant. Null means defaults.
                         */
                        public static DataValidationItem newInstance(final XmlOptions options) {
                            return (DataValidationItem) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(DataValidationItem.type, options);
                        }

                        /**
                         * Blocks instantiation of this static-only holder.
                         */
                        private Factory() {
                        } // No instance of this class allowed
                    }
                }

                /**
                 * An XML dataValidationRegEx.
                 * <p/>
                 * This is a complex type.
                 */
                public interface DataValidationRegEx extends XmlObject {
                    /**
                     * The schema type of this element.
                     */
                    public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DataValidationRegEx.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("datavalidationregex5594elemtype")); //$NON-NLS-1$

                    /**
                     * <p>Gets the "XPath" attribute</p>
                     */
                    String getXPath();

                    /**
                     * <p>Gets (as xml) the "XPath" attribute</p>
                     */
                    org.apache.xmlbeans.XmlString xgetXPath();

                    /**
                     * <p>Sets the "XPath" attribute</p>
                     */
                    void setXPath(String xPath);

                    /**
                     * <p>Sets (as xml) the "XPath" attribute</p>
                     */
                    void xsetXPath(org.apache.xmlbeans.XmlString xPath);

                    /**
                     * <p>Gets the "regEx" attribute</p>
                     */
                    String getRegEx();

                    /**
                     * <p>Gets (as xml) the "regEx" attribute</p>
                     */
                    org.apache.xmlbeans.XmlString xgetRegEx();

                    /**
                     * <p>Sets the "regEx" attribute</p>
                     */
                    void setRegEx(String regEx);

                    /**
                     * <p>Sets (as xml) the "regEx" attribute</p>
                     */
                    void xsetRegEx(org.apache.xmlbeans.XmlString regEx);

                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    public static final class Factory {
                        /**
                         * Creates a detached dataValidationRegEx with its XPath and regEx
                         * attributes unset.
                         */
                        public static DataValidationRegEx newInstance() {
                            return (DataValidationRegEx) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(DataValidationRegEx.type, null);
                        }

                        /**
                         * Options variant. Null means defaults.
                         */
                        public static DataValidationRegEx newInstance(final XmlOptions options) {
                            return (DataValidationRegEx) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(DataValidationRegEx.type, options);
                        }

                        /**
                         * Blocks instantiation of this static-only holder.
                         */
                        private Factory() {
                        } // No instance of this class allowed
                    }
                }
            }

            /**
             * An XML result.
             * <p/>
             * This is a complex type.
             */
            public interface Result extends XmlObject {
                /**
                 * The schema type of this element.
                 */
                public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Result.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("resultd412elemtype")); //$NON-NLS-1$

                /**
                 * <p>Gets a list of "error" elements</p>
                 */
                List<Error> getErrorList();

                /**
                 * <p>Gets array of all "error" elements</p>
                 */
                Error[] getErrorArray();

                /**
                 * <p>Gets ith "error" element</p>
                 */
                Error getErrorArray(int i);

                /**
                 * <p>Returns number of "error" element</p>
                 */
                int sizeOfErrorArray();

                /**
                 * <p>Sets array of all "error" element</p>
                 */
                void setErrorArray(Error[] errorArray);

                /**
                 * <p>Sets ith "error" element</p>
                 */
                void setErrorArray(int i, Error error);

                /**
                 * <p>Inserts and returns a new empty value (as xml) as the ith "error" element</p>
                 */
                Error insertNewError(int i);

                /**
                 * <p>Appends and returns a new empty value (as xml) as the last "error" element</p>
                 */
                Error addNewError();

                /**
                 * <p>Removes the ith "error" element</p>
                 */
                void removeError(int i);

                /**
                 * <p>Gets a list of "warning" elements</p>
                 */
                List<Warning> getWarningList();

                /**
                 * <p>Gets array of all "warning" elements</p>
                 */
                Warning[] getWarningArray();

                /**
                 * <p>Gets ith "warning" element</p>
                 */
                Warning getWarningArray(int i);

                /**
                 * <p>Returns number of "warning" element</p>
                 */
                int sizeOfWarningArray();

                /**
                 * <p>Sets array of all "warning" element</p>
                 */
                void setWarningArray(Warning[] warningArray);

                /**
                 * <p>Sets ith "warning" element</p>
                 */
                void setWarningArray(int i, Warning warning);

                /**
                 * <p>Inserts and returns a new empty value (as xml) as the ith "warning" element</p>
                 */
                Warning insertNewWarning(int i);

                /**
                 * <p>Appends and returns a new empty value (as xml) as the last "warning" element</p>
                 */
                Warning addNewWarning();

                /**
                 * <p>Removes the ith "warning" element</p>
                 */
                void removeWarning(int i);

                /**
                 * <p>Gets a list of "ignore" elements</p>
                 */
                List<Ignore> getIgnoreList();

                /**
                 * <p>Gets array of all "ignore" elements</p>
                 */
                Ignore[] getIgnoreArray();

                /**
                 * <p>Gets ith "ignore" element</p>
                 */
                Ignore getIgnoreArray(int i);

                /**
                 * <p>Returns number of "ignore" element</p>
                 */
                int sizeOfIgnoreArray();

                /**
                 * <p>Sets array of all "ignore" element</p>
                 */
                void setIgnoreArray(Ignore[] ignoreArray);

                /**
                 * <p>Sets ith "ignore" element</p>
                 */
                void setIgnoreArray(int i, Ignore ignore);

                /**
                 * <p>Inserts and returns a new empty value (as xml) as the ith "ignore" element</p>
                 */
                Ignore insertNewIgnore(int i);

                /**
                 * <p>Appends and returns a new empty value (as xml) as the last "ignore" element</p>
                 */
                Ignore addNewIgnore();

                /**
                 * <p>Removes the ith "ignore" element</p>
                 */
                void removeIgnore(int i);

                /**
                 * <p>Gets the "errorCount" element</p>
                 */
                int getErrorCount();

                /**
                 * <p>Gets (as xml) the "errorCount" element</p>
                 */
                org.apache.xmlbeans.XmlInt xgetErrorCount();

                /**
                 * <p>Sets the "errorCount" element</p>
                 */
                void setErrorCount(int errorCount);

                /**
                 * <p>Sets (as xml) the "errorCount" element</p>
                 */
                void xsetErrorCount(org.apache.xmlbeans.XmlInt errorCount);

                /**
                 * <p>Gets the "warningCount" element</p>
                 */
                int getWarningCount();

                /**
                 * <p>Gets (as xml) the "warningCount" element</p>
                 */
                org.apache.xmlbeans.XmlInt xgetWarningCount();

                /**
                 * <p>Sets the "warningCount" element</p>
                 */
                void setWarningCount(int warningCount);

                /**
                 * <p>Sets (as xml) the "warningCount" element</p>
                 */
                void xsetWarningCount(org.apache.xmlbeans.XmlInt warningCount);

                /**
                 * <p>Gets the "ignoreCount" element</p>
                 */
                int getIgnoreCount();

                /**
                 * <p>Gets (as xml) the "ignoreCount" element</p>
                 */
                org.apache.xmlbeans.XmlInt xgetIgnoreCount();

                /**
                 * <p>Sets the "ignoreCount" element</p>
                 */
                void setIgnoreCount(int ignoreCount);

                /**
                 * <p>Sets (as xml) the "ignoreCount" element</p>
                 */
                void xsetIgnoreCount(org.apache.xmlbeans.XmlInt ignoreCount);

                /**
                 * A factory class with static methods for creating instances
                 * of this type.
                 */
                public static final class Factory {
                    /**
                     * Creates a detached message-side result. errorCount, warningCount and
                     * ignoreCount are separate elements and are not derived from the sizes of the
                     * error, warning and ignore lists. Whoever fills the lists must also set the
                     * counts.
                     */
                    public static Result newInstance() {
                        return (Result) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Result.type, null);
                    }

                    /**
                     * Options variant. Null means defaults.
                     */
                    public static Result newInstance(final XmlOptions options) {
                        return (Result) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Result.type, options);
                    }

                    /**
                     * Blocks instantiation of this static-only holder.
                     */
                    private Factory() {
                    } // No instance of this class allowed
                }

                /**
                 * An XML ignore.
                 * <p/>
                 * This is a complex type.
                 */
                public interface Ignore extends XmlObject {
                    /**
                     * The schema type of this element.
                     */
                    public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Ignore.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("ignore5cd4elemtype")); //$NON-NLS-1$

                    /**
                     * <p>Gets the "description" element</p>
                     */
                    String getDescription();

                    /**
                     * <p>Gets (as xml) the "description" element</p>
                     */
                    org.apache.xmlbeans.XmlString xgetDescription();

                    /**
                     * <p>Sets the "description" element</p>
                     */
                    void setDescription(String description);

                    /**
                     * <p>Sets (as xml) the "description" element</p>
                     */
                    void xsetDescription(org.apache.xmlbeans.XmlString description);

                    /**
                     * <p>Gets the "location" element</p>
                     */
                    MessageLocation getLocation();

                    /**
                     * <p>Sets the "location" element</p>
                     */
                    void setLocation(MessageLocation location);

                    /**
                     * <p>Appends and returns a new empty "location" element</p>
                     */
                    MessageLocation addNewLocation();

                    /**
                     * <p>Gets the "failureType" attribute</p>
                     */
                    MessageFailureType.Enum getFailureType();

                    /**
                     * <p>Gets (as xml) the "failureType" attribute</p>
                     */
                    MessageFailureType xgetFailureType();

                    /**
                     * <p>Sets the "failureType" attribute</p>
                     */
                    void setFailureType(MessageFailureType.Enum failureType);

                    /**
                     * <p>Sets (as xml) the "failureType" attribute</p>
                     */
                    void xsetFailureType(MessageFailureType failureType);

                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    public static final class Factory {
                        /**
                         * Creates a detached message-side ignore. Its location is a shared
                         * MessageLocation, unlike the profile side, which nests its own Location
                         * type.
                         */
                        public static Ignore newInstance() {
                            return (Ignore) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Ignore.type, null);
                        }

                        /**
                         * Options variant. Null means defaults.
                         */
                        public static Ignore newInstance(final XmlOptions options) {
                            return (Ignore) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Ignore.type, options);
                        }

                        /**
                         * Blocks instantiation of this static-only holder.
                         */
                        private Factory() {
                        } // No instance of this class allowed
                    }
                }

                /**
                 * An XML warning.
                 * <p/>
                 * This is a complex type.
                 */
                public interface Warning extends XmlObject {
                    /**
                     * The schema type of this element.
                     */
                    public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Warning.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("warning9d1aelemtype")); //$NON-NLS-1$

                    /**
                     * <p>Gets the "description" element</p>
                     */
                    String getDescription();

                    /**
                     * <p>Gets (as xml) the "description" element</p>
                     */
                    org.apache.xmlbeans.XmlString xgetDescription();

                    /**
                     * <p>Sets the "description" element</p>
                     */
                    void setDescription(String description);

                    /**
                     * <p>Sets (as xml) the "description" element</p>
                     */
                    void xsetDescription(org.apache.xmlbeans.XmlString description);

                    /**
                     * <p>Gets the "location" element</p>
                     */
                    MessageLocation getLocation();

                    /**
                     * <p>Sets the "location" element</p>
                     */
                    void setLocation(MessageLocation location);

                    /**
                     * <p>Appends and returns a new empty "location" element</p>
                     */
                    MessageLocation addNewLocation();

                    /**
                     * <p>Gets the "failureType" attribute</p>
                     */
                    MessageFailureType.Enum getFailureType();

                    /**
                     * <p>Gets (as xml) the "failureType" attribute</p>
                     */
                    MessageFailureType xgetFailureType();

                    /**
                     * <p>Sets the "failureType" attribute</p>
                     */
                    void setFailureType(MessageFailureType.Enum failureType);

                    /**
                     * <p>Sets (as xml) the "failureType" attribute</p>
                     */
                    void xsetFailureType(MessageFailureType failureType);

                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    public static final class Factory {
                        /**
                         * Creates a detached message-side warning that uses MessageLocation and
                         * MessageFailureType.
                         */
                        public static Warning newInstance() {
                            return (Warning) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Warning.type, null);
                        }

                        /**
                         * Options variant. Null means defaults.
                         */
                        public static Warning newInstance(final XmlOptions options) {
                            return (Warning) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Warning.type, options);
                        }

                        /**
                         * Blocks instantiation of this static-only holder.
                         */
                        private Factory() {
                        } // No instance of this class allowed
                    }
                }

                /**
                 * An XML error.
                 * <p/>
                 * This is a complex type.
                 */
                public interface Error extends XmlObject {
                    /**
                     * The schema type of this element.
                     */
                    public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Error.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("errorbd2eelemtype")); //$NON-NLS-1$

                    /**
                     * <p>Gets the "description" element</p>
                     */
                    String getDescription();

                    /**
                     * <p>Gets (as xml) the "description" element</p>
                     */
                    org.apache.xmlbeans.XmlString xgetDescription();

                    /**
                     * <p>Sets the "description" element</p>
                     */
                    void setDescription(String description);

                    /**
                     * <p>Sets (as xml) the "description" element</p>
                     */
                    void xsetDescription(org.apache.xmlbeans.XmlString description);

                    /**
                     * <p>Gets the "location" element</p>
                     */
                    MessageLocation getLocation();

                    /**
                     * <p>Sets the "location" element</p>
                     */
                    void setLocation(MessageLocation location);

                    /**
                     * <p>Appends and returns a new empty "location" element</p>
                     */
                    MessageLocation addNewLocation();

                    /**
                     * <p>Gets the "failureType" attribute</p>
                     */
                    MessageFailureType.Enum getFailureType();

                    /**
                     * <p>Gets (as xml) the "failureType" attribute</p>
                     */
                    MessageFailureType xgetFailureType();

                    /**
                     * <p>Sets the "failureType" attribute</p>
                     */
                    void setFailureType(MessageFailureType.Enum failureType);

                    /**
                     * <p>Sets (as xml) the "failureType" attribute</p>
                     */
                    void xsetFailureType(MessageFailureType failureType);

                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    public static final class Factory {
                        /**
                         * Creates a detached message-side error that uses MessageLocation and
                         * MessageFailureType.
                         */
                        public static Error newInstance() {
                            return (Error) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Error.type, null);
                        }

                        /**
                         * Options variant. Null means defaults.
                         */
                        public static Error newInstance(final XmlOptions options) {
                            return (Error) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Error.type, options);
                        }

                        /**
                         * Blocks instantiation of this static-only holder.
                         */
                        private Factory() {
                        } // No instance of this class allowed
                    }
                }
            }

            /**
             * An XML metaData.
             * <p/>
             * This is a complex type.
             */
            public interface MetaData extends XmlObject {
                /**
                 * The schema type of this element.
                 */
                public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(MetaData.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("metadata2ec4elemtype")); //$NON-NLS-1$

                /**
                 * <p>Gets the "message" element</p>

                 */
                Message getMessage();

                /**
                 * <p>Sets the "message" element</p>

                 */
                void setMessage(Message message);

                /**
                 * <p>Appends and returns a new empty "message" element</p>

                 */
                Message addNewMessage();

                /**
                 * <p>Gets the "profile" element</p>

                 */
                Profile getProfile();

                /**
                 * <p>Sets the "profile" element</p>

                 */
                void setProfile(Profile profile);

                /**
                 * <p>Appends and returns a new empty "profile" element</p>

                 */
                Profile addNewProfile();

                /**
                 * <p>Gets the "version" element</p>

                 */
                String getVersion();

                /**
                 * <p>Gets (as xml) the "version" element</p>

                 */
                org.apache.xmlbeans.XmlString xgetVersion();

                /**
                 * <p>Sets the "version" element</p>

                 */
                void setVersion(String version);

                /**
                 * <p>Sets (as xml) the "version" element</p>

                 */
                void xsetVersion(org.apache.xmlbeans.XmlString version);

                /**
                 * <p>Gets the "datetime" element</p>

                 */
                Calendar getDatetime();

                /**
                 * <p>Gets (as xml) the "datetime" element</p>

                 */
                org.apache.xmlbeans.XmlDateTime xgetDatetime();

                /**
                 * <p>Sets the "datetime" element</p>

                 */
                void setDatetime(Calendar datetime);

                /**
                 * <p>Sets (as xml) the "datetime" element</p>

                 */
                void xsetDatetime(org.apache.xmlbeans.XmlDateTime datetime);

                /**
                 * A factory class with static methods for creating instances
                 * of this type.
                 */
                public static final class Factory {
                    /**
                     * Creates a detached message-side metaData. This one has a message child that
                     * the profile-side metaData does not have.
                     */
                    public static MetaData newInstance() {
                        return (MetaData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(MetaData.type, null);
                    }

                    /**
                     * Options variant. Null means defaults.
                     */
                    public static MetaData newInstance(final XmlOptions options) {
                        return (MetaData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(MetaData.type, options);
                    }

                    /**
                     * Blocks instantiation of this static-only holder.
                     */
                    private Factory() {
                    } // No instance of this class allowed
                }

                /**
                 * An XML message.
                 * <p/>
                 * This is a complex type.
                 */
                public interface Message extends XmlObject {
                    /**
                     * The schema type of this element.
                     */
                    public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Message.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("messagee841elemtype")); //$NON-NLS-1$

                    /**
                     * <p>Gets the "id" attribute</p>

                     */
                    String getId();

                    /**
                     * <p>Gets (as xml) the "id" attribute</p>

                     */
                    org.apache.xmlbeans.XmlString xgetId();

                    /**
                     * <p>Sets the "id" attribute</p>

                     */
                    void setId(String id);

                    /**
                     * <p>Sets (as xml) the "id" attribute</p>

                     */
                    void xsetId(org.apache.xmlbeans.XmlString id);

                    /**
                     * <p>Gets the "filename" attribute</p>

                     */
                    String getFilename();

                    /**
                     * <p>Gets (as xml) the "filename" attribute</p>

                     */
                    org.apache.xmlbeans.XmlString xgetFilename();

                    /**
                     * <p>Sets the "filename" attribute</p>

                     */
                    void setFilename(String filename);

                    /**
                     * <p>Sets (as xml) the "filename" attribute</p>

                     */
                    void xsetFilename(org.apache.xmlbeans.XmlString filename);

                    /**
                     * <p>Gets the "type" attribute</p>

                     */
                    MessageType.Enum getType();

                    /**
                     * <p>Gets (as xml) the "type" attribute</p>

                     */
                    MessageType xgetType();

                    /**
                     * <p>Sets the "type" attribute</p>

                     */
                    void setType(MessageType.Enum type);

                    /**
                     * <p>Sets (as xml) the "type" attribute</p>

                     */
                    void xsetType(MessageType type);

                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    public static final class Factory {
                        /**
                         * Creates a detached message descriptor with its id, filename and type
                         * attributes unset.
                         */
                        public static Message newInstance() {
                            return (Message) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Message.type, null);
                        }

                        /**
                         * Options variant. Null means defaults.
                         */
                        public static Message newInstance(final XmlOptions options) {
                            return (Message) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Message.type, options);
                        }

                        /**
                         * Blocks instantiation of this static-only holder.
                         */
                        private Factory() {
                        } // No instance of this class allowed
                    }
                }

                /**
                 * An XML profile.
                 * <p/>
                 * This is a complex type.
                 */
                public interface Profile extends XmlObject {
                    /**
                     * The schema type of this element.
                     */
                    public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Profile.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("profile23dfelemtype")); //$NON-NLS-1$

                    /**
                     * <p>Gets the "id" attribute</p>

                     */
                    String getId();

                    /**
                     * <p>Gets (as xml) the "id" attribute</p>

                     */
                    org.apache.xmlbeans.XmlString xgetId();

                    /**
                     * <p>Sets the "id" attribute</p>

                     */
                    void setId(String id);

                    /**
                     * <p>Sets (as xml) the "id" attribute</p>

                     */
                    void xsetId(org.apache.xmlbeans.XmlString id);

                    /**
                     * <p>Gets the "name" attribute</p>

                     */
                    String getName();

                    /**
                     * <p>Gets (as xml) the "name" attribute</p>

                     */
                    org.apache.xmlbeans.XmlString xgetName();

                    /**
                     * <p>Sets the "name" attribute</p>

                     */
                    void setName(String name);

                    /**
                     * <p>Sets (as xml) the "name" attribute</p>

                     */
                    void xsetName(org.apache.xmlbeans.XmlString name);

                    /**
                     * <p>Gets the "organization" attribute</p>

                     */
                    String getOrganization();

                    /**
                     * <p>Gets (as xml) the "organization" attribute</p>

                     */
                    org.apache.xmlbeans.XmlString xgetOrganization();

                    /**
                     * <p>Sets the "organization" attribute</p>

                     */
                    void setOrganization(String organization);

                    /**
                     * <p>Sets (as xml) the "organization" attribute</p>

                     */
                    void xsetOrganization(org.apache.xmlbeans.XmlString organization);

                    /**
                     * <p>Gets the "filename" attribute</p>

                     */
                    String getFilename();

                    /**
                     * <p>Gets (as xml) the "filename" attribute</p>

                     */
                    org.apache.xmlbeans.XmlString xgetFilename();

                    /**
                     * <p>Sets the "filename" attribute</p>

                     */
                    void setFilename(String filename);

                    /**
                     * <p>Sets (as xml) the "filename" attribute</p>

                     */
                    void xsetFilename(org.apache.xmlbeans.XmlString filename);

                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    public static final class Factory {
                        /**
                         * Creates a detached profile descriptor nested under the message-side
                         * metaData. It is a different type from the profile under
                         * ProfileValidation.MetaData.
                         */
                        public static Profile newInstance() {
                            return (Profile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Profile.type, null);
                        }

                        /**
                         * Options variant. Null means defaults.
                         */
                        public static Profile newInstance(final XmlOptions options) {
                            return (Profile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Profile.type, options);
                        }

                        /**
                         * Blocks instantiation of this static-only holder.
                         */
                        private Factory() {
                        } // No instance of this class allowed
                    }
                }
            }
        }

        /**
         * An XML profileValidation.
         * <p/>
         * This is a complex type.
         */
        public interface ProfileValidation extends XmlObject {
            /**
             * The schema type of this element.
             */
            public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ProfileValidation.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("profilevalidation562belemtype")); //$NON-NLS-1$

            /**
             * <p>Gets the "metaData" element</p>

             */
            MetaData getMetaData();

            /**
             * <p>Sets the "metaData" element</p>

             */
            void setMetaData(MetaData metaData);

            /**
             * <p>Appends and returns a new empty "metaData" element</p>

             */
            MetaData addNewMetaData();

            /**
             * <p>Gets the "context" element</p>

             */
            Context getContext();

            /**
             * <p>Sets the "context" element</p>

             */
            void setContext(Context context);

            /**
             * <p>Appends and returns a new empty "context" element</p>

             */
            Context addNewContext();

            /**
             * <p>Gets the "result" element</p>

             */
            Result getResult();

            /**
             * <p>Sets the "result" element</p>

             */
            void setResult(Result result);

            /**
             * <p>Appends and returns a new empty "result" element</p>

             */
            Result addNewResult();

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public static final class Factory {
                /**
                 * Creates a detached profileValidation. Its metaData, context and result are the
                 * profile-side nested types, not the message-side ones.
                 */
                public static ProfileValidation newInstance() {
                    return (ProfileValidation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.type, null);
                }

                /**
                 * Options variant. Null means defaults.
                 */
                public static ProfileValidation newInstance(final XmlOptions options) {
                    return (ProfileValidation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(ProfileValidation.type, options);
                }

                /**
                 * Blocks instantiation of this static-only holder.
                 */
                private Factory() {
                } // No instance of this class allowed
            }

            /**
             * An XML context.
             * <p/>
             * This is a complex type.
             */
            public interface Context extends XmlObject {
                /**
                 * The schema type of this element.
                 */
                public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Context.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("contextfc76elemtype")); //$NON-NLS-1$

                /**
                 * <p>Gets a list of "failure" elements</p>
                 */
                List<Failure> getFailureList();

                /**
                 * <p>Gets array of all "failure" elements</p>
                 */
                Failure[] getFailureArray();

                /**
                 * <p>Gets ith "failure" element</p>
                 */
                Failure getFailureArray(int i);

                /**
                 * <p>Returns number of "failure" element</p>
                 */
                int sizeOfFailureArray();

                /**
                 * <p>Sets array of all "failure" element</p>
                 */
                void setFailureArray(Failure[] failureArray);

                /**
                 * <p>Sets ith "failure" element</p>
                 */
                void setFailureArray(int i, Failure failure);

                /**
                 * <p>Inserts and returns a new empty value (as xml) as the ith "failure" element</p>
                 */
                Failure insertNewFailure(int i);

                /**
                 * <p>Appends and returns a new empty value (as xml) as the last "failure" element</p>
                 */
                Failure addNewFailure();

                /**
                 * <p>Removes the ith "failure" element</p>
                 */
                void removeFailure(int i);

                /**
                 * A factory class with static methods for creating instances
                 * of this type.
                 */
                public static final class Factory {
                    /**
                     * Creates a detached profile-side context. Unlike the message-side context, it
                     * holds only failure elements and no data validation items or patterns.
                     */
                    public static Context newInstance() {
                        return (Context) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Context.type, null);
                    }

                    /**
                     * Options variant. Null means defaults.
                     */
                    public static Context newInstance(final XmlOptions options) {
                        return (Context) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Context.type, options);
                    }

                    /**
                     * Blocks instantiation of this static-only holder.
                     */
                    private Factory() {
                    } // No instance of this class allowed
                }

                /**
                 * An XML failure.
                 * <p/>
                 * This is a complex type.
                 */
                public interface Failure extends XmlObject {
                    /**
                     * The schema type of this element.
                     */
                    public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Failure.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("failurebf5celemtype")); //$NON-NLS-1$

                    /**
                     * <p>Gets the "type" attribute</p>

                     */
                    ProfileFailureType.Enum getType();

                    /**
                     * <p>Gets (as xml) the "type" attribute</p>

                     */
                    ProfileFailureType xgetType();

                    /**
                     * <p>Sets the "type" attribute</p>

                     */
                    void setType(ProfileFailureType.Enum type);

                    /**
                     * <p>Sets (as xml) the "type" attribute</p>

                     */
                    void xsetType(ProfileFailureType type);

                    /**
                     * <p>Gets the "level" attribute</p>

                     */
                    FailureLevelType.Enum getLevel();

                    /**
                     * <p>Gets (as xml) the "level" attribute</p>

                     */
                    FailureLevelType xgetLevel();

                    /**
                     * <p>Sets the "level" attribute</p>

                     */
                    void setLevel(FailureLevelType.Enum level);

                    /**
                     * <p>Sets (as xml) the "level" attribute</p>

                     */
                    void xsetLevel(FailureLevelType level);

                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    public static final class Factory {
                        /**
                         * Creates a detached profile-side failure whose type attribute uses
                         * ProfileFailureType.
                         */
                        public static Failure newInstance() {
                            return (Failure) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Failure.type, null);
                        }

                        /**
                         * Options variant. Null means defaults.
                         */
                        public static Failure newInstance(final XmlOptions options) {
                            return (Failure) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Failure.type, options);
                        }

                        /**
                         * Blocks instantiation of this static-only holder.
                         */
                        private Factory() {
                        } // No instance of this class allowed
                    }
                }
            }

            /**
             * An XML metaData.
             * <p/>
             * This is a complex type.
             */
            public interface MetaData extends XmlObject {
                /**
                 * The schema type of this element.
                 */
                public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(MetaData.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("metadata2c66elemtype")); //$NON-NLS-1$

                /**
                 * <p>Gets the "profile" element</p>

                 */
                Profile getProfile();

                /**
                 * <p>Sets the "profile" element</p>

                 */
                void setProfile(Profile profile);

                /**
                 * <p>Appends and returns a new empty "profile" element</p>

                 */
                Profile addNewProfile();

                /**
                 * <p>Gets the "version" element</p>

                 */
                String getVersion();

                /**
                 * <p>Gets (as xml) the "version" element</p>

                 */
                org.apache.xmlbeans.XmlString xgetVersion();

                /**
                 * <p>Sets the "version" element</p>

                 */
                void setVersion(String version);

                /**
                 * <p>Sets (as xml) the "version" element</p>

                 */
                void xsetVersion(org.apache.xmlbeans.XmlString version);

                /**
                 * <p>Gets the "datetime" element</p>

                 */
                Calendar getDatetime();

                /**
                 * <p>Gets (as xml) the "datetime" element</p>

                 */
                org.apache.xmlbeans.XmlDateTime xgetDatetime();

                /**
                 * <p>Sets the "datetime" element</p>

                 */
                void setDatetime(Calendar datetime);

                /**
                 * <p>Sets (as xml) the "datetime" element</p>

                 */
                void xsetDatetime(org.apache.xmlbeans.XmlDateTime datetime);

                /**
                 * A factory class with static methods for creating instances
                 * of this type.
                 */
                public static final class Factory {
                    /**
                     * Creates a detached profile-side metaData. It has no message child.
                     */
                    public static MetaData newInstance() {
                        return (MetaData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(MetaData.type, null);
                    }

                    /**
                     * Options variant. Null means defaults.
                     */
                    public static MetaData newInstance(final XmlOptions options) {
                        return (MetaData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(MetaData.type, options);
                    }

                    /**
                     * Blocks instantiation of this static-only holder.
                     */
                    private Factory() {
                    } // No instance of this class allowed
                }

                /**
                 * An XML profile.
                 * <p/>
                 * This is a complex type.
                 */
                public interface Profile extends XmlObject {
                    /**
                     * The schema type of this element.
                     */
                    public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Profile.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("profile2181elemtype")); //$NON-NLS-1$

                    /**
                     * <p>Gets the "id" attribute</p>

                     */
                    String getId();

                    /**
                     * <p>Gets (as xml) the "id" attribute</p>

                     */
                    org.apache.xmlbeans.XmlString xgetId();

                    /**
                     * <p>Sets the "id" attribute</p>

                     */
                    void setId(String id);

                    /**
                     * <p>Sets (as xml) the "id" attribute</p>

                     */
                    void xsetId(org.apache.xmlbeans.XmlString id);

                    /**
                     * <p>Gets the "name" attribute</p>

                     */
                    String getName();

                    /**
                     * <p>Gets (as xml) the "name" attribute</p>

                     */
                    org.apache.xmlbeans.XmlString xgetName();

                    /**
                     * <p>Sets the "name" attribute</p>

                     */
                    void setName(String name);

                    /**
                     * <p>Sets (as xml) the "name" attribute</p>

                     */
                    void xsetName(org.apache.xmlbeans.XmlString name);

                    /**
                     * <p>Gets the "organization" attribute</p>

                     */
                    String getOrganization();

                    /**
                     * <p>Gets (as xml) the "organization" attribute</p>

                     */
                    org.apache.xmlbeans.XmlString xgetOrganization();

                    /**
                     * <p>Sets the "organization" attribute</p>

                     */
                    void setOrganization(String organization);

                    /**
                     * <p>Sets (as xml) the "organization" attribute</p>

                     */
                    void xsetOrganization(org.apache.xmlbeans.XmlString organization);

                    /**
                     * <p>Gets the "filename" attribute</p>

                     */
                    String getFilename();

                    /**
                     * <p>Gets (as xml) the "filename" attribute</p>

                     */
                    org.apache.xmlbeans.XmlString xgetFilename();

                    /**
                     * <p>Sets the "filename" attribute</p>

                     */
                    void setFilename(String filename);

                    /**
                     * <p>Sets (as xml) the "filename" attribute</p>

                     */
                    void xsetFilename(org.apache.xmlbeans.XmlString filename);

                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    public static final class Factory {
                        /**
                         * Creates a detached profile descriptor for the profile-side metaData.
                         */
                        public static Profile newInstance() {
                            return (Profile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Profile.type, null);
                        }

                        /**
                         * Options variant. Null means defaults.
                         */
                        public static Profile newInstance(final XmlOptions options) {
                            return (Profile) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Profile.type, options);
                        }

                        /**
                         * Blocks instantiation of this static-only holder.
                         */
                        private Factory() {
                        } // No instance of this class allowed
                    }
                }
            }

            /**
             * An XML result.
             * <p/>
             * This is a complex type.
             */
            public interface Result extends XmlObject {
                /**
                 * The schema type of this element.
                 */
                public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Result.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("resultd1b4elemtype")); //$NON-NLS-1$

                /**
                 * <p>Gets a list of "error" elements</p>
                 */
                List<Error> getErrorList();

                /**
                 * <p>Gets array of all "error" elements</p>
                 */
                Error[] getErrorArray();

                /**
                 * <p>Gets ith "error" element</p>
                 */
                Error getErrorArray(int i);

                /**
                 * <p>Returns number of "error" element</p>
                 */
                int sizeOfErrorArray();

                /**
                 * <p>Sets array of all "error" element</p>
                 */
                void setErrorArray(Error[] errorArray);

                /**
                 * <p>Sets ith "error" element</p>
                 */
                void setErrorArray(int i, Error error);

                /**
                 * <p>Inserts and returns a new empty value (as xml) as the ith "error" element</p>
                 */
                Error insertNewError(int i);

                /**
                 * <p>Appends and returns a new empty value (as xml) as the last "error" element</p>
                 */
                Error addNewError();

                /**
                 * <p>Removes the ith "error" element</p>
                 */
                void removeError(int i);

                /**
                 * <p>Gets a list of "warning" elements</p>
                 */
                List<Warning> getWarningList();

                /**
                 * <p>Gets array of all "warning" elements</p>
                 */
                Warning[] getWarningArray();

                /**
                 * <p>Gets ith "warning" element</p>
                 */
                Warning getWarningArray(int i);

                /**
                 * <p>Returns number of "warning" element</p>
                 */
                int sizeOfWarningArray();

                /**
                 * <p>Sets array of all "warning" element</p>
                 */
                void setWarningArray(Warning[] warningArray);

                /**
                 * <p>Sets ith "warning" element</p>
                 */
                void setWarningArray(int i, Warning warning);

                /**
                 * <p>Inserts and returns a new empty value (as xml) as the ith "warning" element</p>
                 */
                Warning insertNewWarning(int i);

                /**
                 * <p>Appends and returns a new empty value (as xml) as the last "warning" element</p>
                 */
                Warning addNewWarning();

                /**
                 * <p>Removes the ith "warning" element</p>
                 */
                void removeWarning(int i);

                /**
                 * <p>Gets a list of "ignore" elements</p>
                 */
                List<Ignore> getIgnoreList();

                /**
                 * <p>Gets array of all "ignore" elements</p>
                 */
                Ignore[] getIgnoreArray();

                /**
                 * <p>Gets ith "ignore" element</p>
                 */
                Ignore getIgnoreArray(int i);

                /**
                 * <p>Returns number of "ignore" element</p>
                 */
                int sizeOfIgnoreArray();

                /**
                 * <p>Sets array of all "ignore" element</p>
                 */
                void setIgnoreArray(Ignore[] ignoreArray);

                /**
                 * <p>Sets ith "ignore" element</p>
                 */
                void setIgnoreArray(int i, Ignore ignore);

                /**
                 * <p>Inserts and returns a new empty value (as xml) as the ith "ignore" element</p>
                 */
                Ignore insertNewIgnore(int i);

                /**
                 * <p>Appends and returns a new empty value (as xml) as the last "ignore" element</p>
                 */
                Ignore addNewIgnore();

                /**
                 * <p>Removes the ith "ignore" element</p>
                 */
                void removeIgnore(int i);

                /**
                 * <p>Gets the "errorCount" element</p>
                 */
                int getErrorCount();

                /**
                 * <p>Gets (as xml) the "errorCount" element</p>
                 */
                org.apache.xmlbeans.XmlInt xgetErrorCount();

                /**
                 * <p>Sets the "errorCount" element</p>
                 */
                void setErrorCount(int errorCount);

                /**
                 * <p>Sets (as xml) the "errorCount" element</p>
                 */
                void xsetErrorCount(org.apache.xmlbeans.XmlInt errorCount);

                /**
                 * <p>Gets the "warningCount" element</p>
                 */
                int getWarningCount();

                /**
                 * <p>Gets (as xml) the "warningCount" element</p>
                 */
                org.apache.xmlbeans.XmlInt xgetWarningCount();

                /**
                 * <p>Sets the "warningCount" element</p>
                 */
                void setWarningCount(int warningCount);

                /**
                 * <p>Sets (as xml) the "warningCount" element</p>
                 */
                void xsetWarningCount(org.apache.xmlbeans.XmlInt warningCount);

                /**
                 * <p>Gets the "ignoreCount" element</p>
                 */
                int getIgnoreCount();

                /**
                 * <p>Gets (as xml) the "ignoreCount" element</p>
                 */
                org.apache.xmlbeans.XmlInt xgetIgnoreCount();

                /**
                 * <p>Sets the "ignoreCount" element</p>
                 */
                void setIgnoreCount(int ignoreCount);

                /**
                 * <p>Sets (as xml) the "ignoreCount" element</p>
                 */
                void xsetIgnoreCount(org.apache.xmlbeans.XmlInt ignoreCount);

                /**
                 * A factory class with static methods for creating instances
                 * of this type.
                 */
                public static final class Factory {
                    /**
                     * Creates a detached profile-side result. The count elements must be kept in
                     * step with the lists by the caller, just as on the message side.
                     */
                    public static Result newInstance() {
                        return (Result) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Result.type, null);
                    }

                    /**
                     * Options variant. Null means defaults.
                     */
                    public static Result newInstance(final XmlOptions options) {
                        return (Result) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Result.type, options);
                    }

                    /**
                     * Blocks instantiation of this static-only holder.
                     */
                    private Factory() {
                    } // No instance of this class allowed
                }

                /**
                 * An XML ignore.
                 * <p/>
                 * This is a complex type.
                 */
                public interface Ignore extends XmlObject {
                    /**
                     * The schema type of this element.
                     */
                    public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Ignore.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("ignore5a76elemtype")); //$NON-NLS-1$

                    /**
                     * <p>Gets the "description" element</p>

                     */
                    String getDescription();

                    /**
                     * <p>Gets (as xml) the "description" element</p>

                     */
                    org.apache.xmlbeans.XmlString xgetDescription();

                    /**
                     * <p>Sets the "description" element</p>

                     */
                    void setDescription(String description);

                    /**
                     * <p>Sets (as xml) the "description" element</p>

                     */
                    void xsetDescription(org.apache.xmlbeans.XmlString description);

                    /**
                     * <p>Gets the "location" element</p>

                     */
                    Location getLocation();

                    /**
                     * <p>Sets the "location" element</p>

                     */
                    void setLocation(Location location);

                    /**
                     * <p>Appends and returns a new empty "location" element</p>

                     */
                    Location addNewLocation();

                    /**
                     * <p>Gets the "failureType" attribute</p>

                     */
                    ProfileFailureType.Enum getFailureType();

                    /**
                     * <p>Gets (as xml) the "failureType" attribute</p>

                     */
                    ProfileFailureType xgetFailureType();

                    /**
                     * <p>Sets the "failureType" attribute</p>

                     */
                    void setFailureType(ProfileFailureType.Enum failureType);

                    /**
                     * <p>Sets (as xml) the "failureType" attribute</p>

                     */
                    void xsetFailureType(ProfileFailureType failureType);

                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    public static final class Factory {
                        /**
                         * Creates a detached profile-side ignore. Its location is its own nested
                         * Location type, not MessageLocation.
                         */
                        public static Ignore newInstance() {
                            return (Ignore) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Ignore.type, null);
                        }

                        /**
                         * Options variant. Null means defaults.
                         */
                        public static Ignore newInstance(final XmlOptions options) {
                            return (Ignore) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Ignore.type, options);
                        }

                        /**
                         * Blocks instantiation of this static-only holder.
                         */
                        private Factory() {
                        } // No instance of this class allowed
                    }

                    /**
                     * An XML location.
                     * <p/>
                     * This is a complex type.
                     */
                    public interface Location extends XmlObject {
                        /**
                         * The schema type of this element.
                         */
                        public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Location.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("location4f57elemtype")); //$NON-NLS-1$

                        /**
                         * <p>Gets the "line" element</p>

                         */
                        int getLine();

                        /**
                         * <p>Gets (as xml) the "line" element</p>

                         */
                        org.apache.xmlbeans.XmlInt xgetLine();

                        /**
                         * <p>Sets the "line" element</p>

                         */
                        void setLine(int line);

                        /**
                         * <p>Sets (as xml) the "line" element</p>

                         */
                        void xsetLine(org.apache.xmlbeans.XmlInt line);

                        /**
                         * <p>Gets the "column" element</p>

                         */
                        int getColumn();

                        /**
                         * <p>Gets (as xml) the "column" element</p>

                         */
                        org.apache.xmlbeans.XmlInt xgetColumn();

                        /**
                         * <p>Sets the "column" element</p>

                         */
                        void setColumn(int column);

                        /**
                         * <p>Sets (as xml) the "column" element</p>

                         */
                        void xsetColumn(org.apache.xmlbeans.XmlInt column);

                        /**
                         * <p>Gets the "xPath" element</p>

                         */
                        String getXPath();

                        /**
                         * <p>Gets (as xml) the "xPath" element</p>

                         */
                        org.apache.xmlbeans.XmlString xgetXPath();

                        /**
                         * <p>Sets the "xPath" element</p>

                         */
                        void setXPath(String xPath);

                        /**
                         * <p>Sets (as xml) the "xPath" element</p>

                         */
                        void xsetXPath(org.apache.xmlbeans.XmlString xPath);

                        /**
                         * <p>Gets the "string" element</p>

                         */
                        String getString();

                        /**
                         * <p>Gets (as xml) the "string" element</p>

                         */
                        org.apache.xmlbeans.XmlString xgetString();

                        /**
                         * <p>Sets the "string" element</p>

                         */
                        void setString(String string);

                        /**
                         * <p>Sets (as xml) the "string" element</p>

                         */
                        void xsetString(org.apache.xmlbeans.XmlString string);

                        /**
                         * A factory class with static methods for creating instances
                         * of this type.
                         */
                        public static final class Factory {
                            /**
                             * Creates a detached location for an ignore entry. It holds line,
                             * column, xPath and string. This type is not interchangeable with the
                             * Location nested in Warning or Error.
                             */
                            public static Location newInstance() {
                                return (Location) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Location.type, null);
                            }

                            /**
                             * Options variant. Null means defaults.
                             */
                            public static Location newInstance(final XmlOptions options) {
                                return (Location) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Location.type, options);
                            }

                            /**
                             * Blocks instantiation of this static-only holder.
                             */
                            private Factory() {
                            } // No instance of this class allowed
                        }
                    }
                }

                /**
                 * An XML warning.
                 * <p/>
                 * This is a complex type.
                 */
                public interface Warning extends XmlObject {
                    /**
                     * The schema type of this element.
                     */
                    public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Warning.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("warning9abcelemtype")); //$NON-NLS-1$

                    /**
                     * <p>Gets the "description" element</p>

                     */
                    String getDescription();

                    /**
                     * <p>Gets (as xml) the "description" element</p>

                     */
                    org.apache.xmlbeans.XmlString xgetDescription();

                    /**
                     * <p>Sets the "description" element</p>

                     */
                    void setDescription(String description);

                    /**
                     * <p>Sets (as xml) the "description" element</p>

                     */
                    void xsetDescription(org.apache.xmlbeans.XmlString description);

                    /**
                     * <p>Gets the "location" element</p>

                     */
                    Location getLocation();

                    /**
                     * <p>Sets the "location" element</p>

                     */
                    void setLocation(Location location);

                    /**
                     * <p>Appends and returns a new empty "location" element</p>

                     */
                    Location addNewLocation();

                    /**
                     * <p>Gets the "failureType" attribute</p>

                     */
                    ProfileFailureType.Enum getFailureType();

                    /**
                     * <p>Gets (as xml) the "failureType" attribute</p>

                     */
                    ProfileFailureType xgetFailureType();

                    /**
                     * <p>Sets the "failureType" attribute</p>

                     */
                    void setFailureType(ProfileFailureType.Enum failureType);

                    /**
                     * <p>Sets (as xml) the "failureType" attribute</p>

                     */
                    void xsetFailureType(ProfileFailureType failureType);

                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    public static final class Factory {
                        /**
                         * Creates a detached profile-side warning with its own nested Location
                         * type.
                         */
                        public static Warning newInstance() {
                            return (Warning) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Warning.type, null);
                        }

                        /**
                         * Options variant. Null means defaults.
                         */
                        public static Warning newInstance(final XmlOptions options) {
                            return (Warning) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Warning.type, options);
                        }

                        /**
                         * Blocks instantiation of this static-only holder.
                         */
                        private Factory() {
                        } // No instance of this class allowed
                    }

                    /**
                     * An XML location.
                     * <p/>
                     * This is a complex type.
                     */
                    public interface Location extends XmlObject {
                        /**
                         * The schema type of this element.
                         */
                        public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Location.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("location41fbelemtype")); //$NON-NLS-1$

                        /**
                         * <p>Gets the "line" element</p>

                         */
                        int getLine();

                        /**
                         * <p>Gets (as xml) the "line" element</p>

                         */
                        org.apache.xmlbeans.XmlInt xgetLine();

                        /**
                         * <p>Sets the "line" element</p>

                         */
                        void setLine(int line);

                        /**
                         * <p>Sets (as xml) the "line" element</p>

                         */
                        void xsetLine(org.apache.xmlbeans.XmlInt line);

                        /**
                         * <p>Gets the "column" element</p>

                         */
                        int getColumn();

                        /**
                         * <p>Gets (as xml) the "column" element</p>

                         */
                        org.apache.xmlbeans.XmlInt xgetColumn();

                        /**
                         * <p>Sets the "column" element</p>

                         */
                        void setColumn(int column);

                        /**
                         * <p>Sets (as xml) the "column" element</p>

                         */
                        void xsetColumn(org.apache.xmlbeans.XmlInt column);

                        /**
                         * <p>Gets the "xPath" element</p>

                         */
                        String getXPath();

                        /**
                         * <p>Gets (as xml) the "xPath" element</p>

                         */
                        org.apache.xmlbeans.XmlString xgetXPath();

                        /**
                         * <p>Sets the "xPath" element</p>

                         */
                        void setXPath(String xPath);

                        /**
                         * <p>Sets (as xml) the "xPath" element</p>

                         */
                        void xsetXPath(org.apache.xmlbeans.XmlString xPath);

                        /**
                         * <p>Gets the "string" element</p>

                         */
                        String getString();

                        /**
                         * <p>Gets (as xml) the "string" element</p>

                         */
                        org.apache.xmlbeans.XmlString xgetString();

                        /**
                         * <p>Sets the "string" element</p>

                         */
                        void setString(String string);

                        /**
                         * <p>Sets (as xml) the "string" element</p>

                         */
                        void xsetString(org.apache.xmlbeans.XmlString string);

                        /**
                         * A factory class with static methods for creating instances
                         * of this type.
                         */
                        public static final class Factory {
                            /**
                             * Creates a detached location for a warning entry. It has the same
                             * fields as the other nested locations but is a distinct schema type.
                             */
                            public static Location newInstance() {
                                return (Location) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Location.type, null);
                            }

                            /**
                             * Options variant. Null means defaults.
                             */
                            public static Location newInstance(final XmlOptions options) {
                                return (Location) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Location.type, options);
                            }

                            /**
                             * Blocks instantiation of this static-only holder.
                             */
                            private Factory() {
                            } // No instance of this class allowed
                        }
                    }
                }

                /**
                 * An XML error.
                 * <p/>
                 * This is a complex type.
                 */
                public interface Error extends XmlObject {
                    /**
                     * The schema type of this element.
                     */
                    public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Error.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("errorbad0elemtype")); //$NON-NLS-1$

                    /**
                     * <p>Gets the "description" element</p>

                     */
                    String getDescription();

                    /**
                     * <p>Gets (as xml) the "description" element</p>

                     */
                    org.apache.xmlbeans.XmlString xgetDescription();

                    /**
                     * <p>Sets the "description" element</p>

                     */
                    void setDescription(String description);

                    /**
                     * <p>Sets (as xml) the "description" element</p>

                     */
                    void xsetDescription(org.apache.xmlbeans.XmlString description);

                    /**
                     * <p>Gets the "location" element</p>

                     */
                    Location getLocation();

                    /**
                     * <p>Sets the "location" element</p>

                     */
                    void setLocation(Location location);

                    /**
                     * <p>Appends and returns a new empty "location" element</p>

                     */
                    Location addNewLocation();

                    /**
                     * <p>Gets the "failureType" attribute</p>

                     */
                    ProfileFailureType.Enum getFailureType();

                    /**
                     * <p>Gets (as xml) the "failureType" attribute</p>

                     */
                    ProfileFailureType xgetFailureType();

                    /**
                     * <p>Sets the "failureType" attribute</p>

                     */
                    void setFailureType(ProfileFailureType.Enum failureType);

                    /**
                     * <p>Sets (as xml) the "failureType" attribute</p>

                     */
                    void xsetFailureType(ProfileFailureType failureType);

                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    public static final class Factory {
                        /**
                         * Creates a detached profile-side error with its own nested Location type.
                         */
                        public static Error newInstance() {
                            return (Error) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Error.type, null);
                        }

                        /**
                         * Options variant. Null means defaults.
                         */
                        public static Error newInstance(final XmlOptions options) {
                            return (Error) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Error.type, options);
                        }

                        /**
                         * Blocks instantiation of this static-only holder.
                         */
                        private Factory() {
                        } // No instance of this class allowed
                    }

                    /**
                     * An XML location.
                     * <p/>
                     * This is a complex type.
                     */
                    public interface Location extends XmlObject {
                        /**
                         * The schema type of this element.
                         */
                        public static final SchemaType type = (SchemaType) (org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Location.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("location25cfelemtype")); //$NON-NLS-1$

                        /**
                         * <p>Gets the "line" element</p>

                         */
                        int getLine();

                        /**
                         * <p>Gets (as xml) the "line" element</p>

                         */
                        org.apache.xmlbeans.XmlInt xgetLine();

                        /**
                         * <p>Sets the "line" element</p>

                         */
                        void setLine(int line);

                        /**
                         * <p>Sets (as xml) the "line" element</p>

                         */
                        void xsetLine(org.apache.xmlbeans.XmlInt line);

                        /**
                         * <p>Gets the "column" element</p>

                         */
                        int getColumn();

                        /**
                         * <p>Gets (as xml) the "column" element</p>

                         */
                        org.apache.xmlbeans.XmlInt xgetColumn();

                        /**
                         * <p>Sets the "column" element</p>

                         */
                        void setColumn(int column);

                        /**
                         * <p>Sets (as xml) the "column" element</p>

                         */
                        void xsetColumn(org.apache.xmlbeans.XmlInt column);

                        /**
                         * <p>Gets the "xPath" element</p>

                         */
                        String getXPath();

                        /**
                         * <p>Gets (as xml) the "xPath" element</p>

                         */
                        org.apache.xmlbeans.XmlString xgetXPath();

                        /**
                         * <p>Sets the "xPath" element</p>

                         */
                        void setXPath(String xPath);

                        /**
                         * <p>Sets (as xml) the "xPath" element</p>

                         */
                        void xsetXPath(org.apache.xmlbeans.XmlString xPath);

                        /**
                         * <p>Gets the "string" element</p>

                         */
                        String getString();

                        /**
                         * <p>Gets (as xml) the "string" element</p>

                         */
                        org.apache.xmlbeans.XmlString xgetString();

                        /**
                         * <p>Sets the "string" element</p>

                         */
                        void setString(String string);

                        /**
                         * <p>Sets (as xml) the "string" element</p>

                         */
                        void xsetString(org.apache.xmlbeans.XmlString string);

                        /**
                         * A factory class with static methods for creating instances
                         * of this type.
                         */
                        public static final class Factory {
                            /**
                             * Creates a detached location for an error entry. It is a distinct
                             * schema type from the ignore and warning locations.
                             */
                            public static Location newInstance() {
                                return (Location) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Location.type, null);
                            }

                            /**
                             * Options variant. Null means defaults.
                             */
                            public static Location newInstance(final XmlOptions options) {
                                return (Location) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(Location.type, options);
                            }

                            /**
                             * Blocks instantiation of this static-only holder.
                             */
                            private Factory() {
                            } // No instance of this class allowed
                        }
                    }
                }
            }
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Creates an empty validationReport document with no root element yet. Use
         * addNewValidationReport() or setValidationReport() to fill it. The instance comes from
         * the context type loader, while type is resolved through this interface's class loader.
         * If those loaders see different copies of the schema, the cast can fail with
         * ClassCastException.
         */
        public static ValidationReportDocument newInstance() {
            return (ValidationReportDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(ValidationReportDocument.type, null);
        }

        /**
         * Same as newInstance(), with options for the new store. Passing null behaves like the
         * no-argument form.
         */
        public static ValidationReportDocument newInstance(final XmlOptions options) {
            return (ValidationReportDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(ValidationReportDocument.type, options);
        }

        /**
         * Parses XML text held in the string itself, not a file path. The root element must be
         * validationReport, or XmlException is thrown. Parsing checks only that the document is
         * well formed and that its root matches this type. Call validate() on the result to check
         * it against the schema.
         */
        public static ValidationReportDocument parse(String xmlAsString) throws XmlException {
            return (ValidationReportDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, ValidationReportDocument.type, null);
        }

        /**
         * Same as the one-argument parse, with options applied to parsing. Null options means
         * library defaults. The root element must still be validationReport, otherwise
         * XmlException is thrown.
         */
        public static ValidationReportDocument parse(String xmlAsString, final XmlOptions options) throws XmlException {
            return (ValidationReportDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, ValidationReportDocument.type, options);
        }

        /**
         * Reads and parses the whole file. IOException covers read failures and XmlException
         * covers malformed XML or a root other than validationReport. The result is not
         * schema-validated.
         */
        public static ValidationReportDocument parse(File file) throws XmlException, IOException {
            return (ValidationReportDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, ValidationReportDocument.type, null);
        }

        /**
         * File variant that takes parse options. Null options means defaults. The rules on the
         * root element and on IOException and XmlException match the one-argument form.
         */
        public static ValidationReportDocument parse(File file, final XmlOptions options) throws XmlException, IOException {
            return (ValidationReportDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, ValidationReportDocument.type, options);
        }

        /**
         * Fetches the URL's content and parses it as a validationReport document. Failures while
         * opening or reading the URL surface as IOException. A wrong root element or malformed XML
         * surfaces as XmlException.
         */
        public static ValidationReportDocument parse(URL url) throws XmlException, IOException {
            return (ValidationReportDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(url, ValidationReportDocument.type, null);
        }

        /**
         * URL variant that takes parse options. Null options means defaults.
         */
        public static ValidationReportDocument parse(URL url, final XmlOptions options) throws XmlException, IOException {
            return (ValidationReportDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(url, ValidationReportDocument.type, options);
        }

        /**
         * Parses a byte stream. The character encoding is taken from the XML itself. The root
         * element must be validationReport.
         */
        public static ValidationReportDocument parse(InputStream inputStream) throws XmlException, IOException {
            return (ValidationReportDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(inputStream, ValidationReportDocument.type, null);
        }

        /**
         * Byte-stream variant that takes parse options. Null options means defaults.
         */
        public static ValidationReportDocument parse(InputStream inputStream, final XmlOptions options) throws XmlException, IOException {
            return (ValidationReportDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(inputStream, ValidationReportDocument.type, options);
        }

        /**
         * Parses a character stream, so the characters are already decoded by the Reader. The root
         * element must be validationReport.
         */
        public static ValidationReportDocument parse(Reader xmlAsReader) throws XmlException, IOException {
            return (ValidationReportDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsReader, ValidationReportDocument.type, null);
        }

        /**
         * Reader variant that takes parse options. Null options means defaults.
         */
        public static ValidationReportDocument parse(Reader xmlAsReader, final XmlOptions options) throws XmlException, IOException {
            return (ValidationReportDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsReader, ValidationReportDocument.type, options);
        }

        /**
         * Builds the document from a StAX reader. The reader is consumed from its current
         * position. Only XmlException is declared, so stream errors are reported through it.
         */
        public static ValidationReportDocument parse(XMLStreamReader xmlStreamReader) throws XmlException {
            return (ValidationReportDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlStreamReader, ValidationReportDocument.type, null);
        }

        /**
         * StAX variant that takes parse options. Null options means defaults.
         */
        public static ValidationReportDocument parse(XMLStreamReader xmlStreamReader, final XmlOptions options) throws XmlException {
            return (ValidationReportDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlStreamReader, ValidationReportDocument.type, options);
        }

        /**
         * Builds the document from an existing DOM node. The node's root element must be
         * validationReport, otherwise XmlException is thrown.
         */
        public static ValidationReportDocument parse(Node node) throws XmlException {
            return (ValidationReportDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, ValidationReportDocument.type, null);
        }

        /**
         * DOM variant that takes parse options. Null options means defaults.
         */
        public static ValidationReportDocument parse(Node node, final XmlOptions options) throws XmlException {
            return (ValidationReportDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, ValidationReportDocument.type, options);
        }

        /**
         * Parses from the library's own XMLInputStream type. That type's stream errors are
         * declared separately as XMLStreamException.
         */
        public static ValidationReportDocument parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (ValidationReportDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlInputStream, ValidationReportDocument.type, null);
        }

        /**
         * XMLInputStream variant that takes parse options. Null options means defaults.
         */
        public static ValidationReportDocument parse(XMLInputStream xmlInputStream, final XmlOptions options) throws XmlException, XMLStreamException {
            return (ValidationReportDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlInputStream, ValidationReportDocument.type, options);
        }

        /**
         * Wraps the stream so that its events are checked against the validationReport document
         * type as they are read. Nothing is parsed into an object here. Problems appear while the
         * returned stream is consumed.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, ValidationReportDocument.type, null);
        }

        /**
         * Validating-stream variant that takes options. Null options means defaults.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, final XmlOptions options) throws XmlException, XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, ValidationReportDocument.type, options);
        }

        /**
         * The private constructor keeps this holder of static methods from being instantiated.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
