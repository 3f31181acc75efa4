/*
 * Models a document whose root element is a profile validation context holding an ordered,
 * repeatable list of Failure elements. Each Failure pairs a kind from ProfileFailureType with a
 * level from FailureLevelType, readable either as the shared Enum constants or as the typed XML
 * values. The outer Factory is the way in from text, files, URLs, streams, readers and DOM nodes.
 * The inner factories only create empty nodes, so parsed content is reached by calling
 * getProfileValidationContext() on the document and then the failure accessors. The three schema
 * types here are resolved from the same type-system name as the two string types.
 */
package gov.nist.hl7.validation.profile;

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
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface ProfileValidationContextDocument extends XmlObject {
    /**
     * Reads the root element's content; a document from newInstance() has no root until one of the
     * two methods below adds it.
     */
    ProfileValidationContext getProfileValidationContext();

    /**
     * Replaces the root element's content with that of the argument.
     */
    void setProfileValidationContext(ProfileValidationContext profileValidationContext);

    /**
     * Creates an empty root element in the document and returns it, ready for addNewFailure()
     * calls.
     */
    ProfileValidationContext addNewProfileValidationContext();

    /**
     * Schema type for the whole document, resolved once at interface initialisation and passed to
     * every outer Factory method.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ProfileValidationContextDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sE6EF202DF9B48E3745EF65774B3848CD").resolveHandle("profilevalidationcontext69e6doctype");

    /**
     * Entry points for building or reading whole documents; the private constructor blocks
     * instances.
     */
    public static final class Factory {
        public static ProfileValidationContextDocument newInstance() {
            // Starts an empty document of this type; null options mean loader defaults, while the
            // overload below passes the caller's options.
            return (ProfileValidationContextDocument) XmlBeans.getContextTypeLoader().newInstance(
                    ProfileValidationContextDocument.type, (XmlOptions) null);
        }

        public static ProfileValidationContextDocument newInstance(XmlOptions options) {
            return (ProfileValidationContextDocument) XmlBeans.getContextTypeLoader().newInstance(
                    ProfileValidationContextDocument.type, options);
        }

        /**
         * Every parse overload gives the source and the document type to the context type loader
         * and casts the result; content errors surface as XmlException.
         */
        public static ProfileValidationContextDocument parse(String xmlAsString) throws XmlException {
            return (ProfileValidationContextDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
                    ProfileValidationContextDocument.type, (XmlOptions) null);
        }

        public static ProfileValidationContextDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (ProfileValidationContextDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
                    ProfileValidationContextDocument.type, options);
        }

        /**
         * Reading from a File, URL, InputStream or Reader can also throw IOException before
         * parsing begins.
         */
        public static ProfileValidationContextDocument parse(File file) throws XmlException, IOException {
            return (ProfileValidationContextDocument) XmlBeans.getContextTypeLoader().parse(file,
                    ProfileValidationContextDocument.type, (XmlOptions) null);
        }

        public static ProfileValidationContextDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (ProfileValidationContextDocument) XmlBeans.getContextTypeLoader().parse(file,
                    ProfileValidationContextDocument.type, options);
        }

        public static ProfileValidationContextDocument parse(URL url) throws XmlException, IOException {
            return (ProfileValidationContextDocument) XmlBeans.getContextTypeLoader().parse(url,
                    ProfileValidationContextDocument.type, (XmlOptions) null);
        }

        public static ProfileValidationContextDocument parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (ProfileValidationContextDocument) XmlBeans.getContextTypeLoader().parse(url,
                    ProfileValidationContextDocument.type, options);
        }

        public static ProfileValidationContextDocument parse(InputStream file) throws XmlException, IOException {
            return (ProfileValidationContextDocument) XmlBeans.getContextTypeLoader().parse(file,
                    ProfileValidationContextDocument.type, (XmlOptions) null);
        }

        public static ProfileValidationContextDocument parse(InputStream file, XmlOptions options) throws XmlException,
                IOException {
            return (ProfileValidationContextDocument) XmlBeans.getContextTypeLoader().parse(file,
                    ProfileValidationContextDocument.type, options);
        }

        public static ProfileValidationContextDocument parse(Reader file) throws XmlException, IOException {
            return (ProfileValidationContextDocument) XmlBeans.getContextTypeLoader().parse(file,
                    ProfileValidationContextDocument.type, (XmlOptions) null);
        }

        public static ProfileValidationContextDocument parse(Reader file, XmlOptions options) throws XmlException,
                IOException {
            return (ProfileValidationContextDocument) XmlBeans.getContextTypeLoader().parse(file,
                    ProfileValidationContextDocument.type, options);
        }

        /**
         * The StAX reader and DOM node forms work on an already open source, so only XmlException
         * is declared.
         */
        public static ProfileValidationContextDocument parse(XMLStreamReader sr) throws XmlException {
            return (ProfileValidationContextDocument) XmlBeans.getContextTypeLoader().parse(sr,
                    ProfileValidationContextDocument.type, (XmlOptions) null);
        }

        public static ProfileValidationContextDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (ProfileValidationContextDocument) XmlBeans.getContextTypeLoader().parse(sr,
                    ProfileValidationContextDocument.type, options);
        }

        public static ProfileValidationContextDocument parse(Node node) throws XmlException {
            return (ProfileValidationContextDocument) XmlBeans.getContextTypeLoader().parse(node,
                    ProfileValidationContextDocument.type, (XmlOptions) null);
        }

        public static ProfileValidationContextDocument parse(Node node, XmlOptions options) throws XmlException {
            return (ProfileValidationContextDocument) XmlBeans.getContextTypeLoader().parse(node,
                    ProfileValidationContextDocument.type, options);
        }

        public static ProfileValidationContextDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (ProfileValidationContextDocument) XmlBeans.getContextTypeLoader().parse(xis,
                    ProfileValidationContextDocument.type, (XmlOptions) null);
        }

        public static ProfileValidationContextDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException,
                XMLStreamException {
            return (ProfileValidationContextDocument) XmlBeans.getContextTypeLoader().parse(xis,
                    ProfileValidationContextDocument.type, options);
        }

        /**
         * Wraps an event stream so that each event is checked against the document type while the
         * caller reads, without building a document.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException,
                XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    ProfileValidationContextDocument.type, (XmlOptions) null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    ProfileValidationContextDocument.type, options);
        }

        private Factory() {
        }
    }

    /**
     * Content of the root element: a sequence of Failure children addressed by zero-based index.
     */
    public interface ProfileValidationContext extends XmlObject {
        /**
         * Resolved from the same type system as the document type, under this element's own
         * handle.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ProfileValidationContext.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sE6EF202DF9B48E3745EF65774B3848CD").resolveHandle(
                "profilevalidationcontexte74delemtype");

        /**
         * Gives the failures as a List, alongside the array and index accessors below that reach
         * the same children.
         */
        List<ProfileValidationContext.Failure> getFailureList();

        Failure[] getFailureArray();

        /**
         * Single failure at the given position; positions run from 0 to sizeOfFailureArray() - 1.
         */
        Failure getFailureArray(int index);

        int sizeOfFailureArray();

        /**
         * Replaces the whole failure sequence with the array's contents, in order.
         */
        void setFailureArray(Failure[] failureArray);

        /**
         * Overwrites the failure at an existing position with the content of the given one.
         */
        void setFailureArray(int index, Failure failure);

        /**
         * Inserts an empty failure at the position, shifting that failure and later ones back by
         * one: with three failures, insertNewFailure(1) leaves the old second one at index 2.
         */
        Failure insertNewFailure(int index);

        /**
         * Appends an empty failure after the last one; its type and level still need setting.
         */
        Failure addNewFailure();

        /**
         * Removes the failure at the position and moves later ones forward, so removing index 0 of
         * three leaves the old second one at index 0.
         */
        void removeFailure(int index);

        /**
         * Makes a free-standing context element; there is no parse here, so contexts read from XML
         * come through the document factory.
         */
        public static final class Factory {
            public static ProfileValidationContext newInstance() {
                return (ProfileValidationContext) XmlBeans.getContextTypeLoader().newInstance(ProfileValidationContext.type,
                        (XmlOptions) null);
            }

            public static ProfileValidationContext newInstance(XmlOptions options) {
                return (ProfileValidationContext) XmlBeans.getContextTypeLoader().newInstance(ProfileValidationContext.type,
                        options);
            }

            private Factory() {
            }
        }

        /**
         * One reported problem, carrying a failure kind and a failure level.
         */
        public interface Failure extends XmlObject {
            SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Failure.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sE6EF202DF9B48E3745EF65774B3848CD").resolveHandle("failure14b3elemtype");

            /**
             * Kind as one of the shared ProfileFailureType constants, suited to identity checks or
             * switching on intValue().
             */
            ProfileFailureType.Enum getType();

            /**
             * Same value as getType(), but as the XML string type, whose enumValue() yields that
             * constant.
             */
            ProfileFailureType xgetType();

            /**
             * Sets the kind from a constant; xsetType below copies it from an existing
             * ProfileFailureType value instead.
             */
            void setType(ProfileFailureType.Enum failureType);

            void xsetType(ProfileFailureType failureType);

            /**
             * Level as one of ERROR, WARNING or IGNORE.
             */
            FailureLevelType.Enum getLevel();

            /**
             * Level as the typed FailureLevelType value; its enumValue() gives the same constant
             * that getLevel() returns.
             */
            FailureLevelType xgetLevel();

            /**
             * The level setters mirror those for the kind: setLevel takes a constant, xsetLevel a
             * typed value.
             */
            void setLevel(FailureLevelType.Enum level);

            void xsetLevel(FailureLevelType level);

            /**
             * Creates detached Failure elements only; to place one inside a context, use
             * addNewFailure() or insertNewFailure() on that context.
             */
            public static final class Factory {
                public static Failure newInstance() {
                    return (Failure) XmlBeans.getContextTypeLoader().newInstance(Failure.type, (XmlOptions) null);
                }

                public static Failure newInstance(XmlOptions options) {
                    return (Failure) XmlBeans.getContextTypeLoader().newInstance(Failure.type, options);
                }

                private Factory() {
                }
            }
        }
    }
}
