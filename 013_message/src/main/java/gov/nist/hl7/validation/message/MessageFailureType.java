/*
 * Maps an XmlBeans string-enumeration schema type to Java, allowing six values: VERSION,
 * MESSAGE_STRUCTURE_ID, MESSAGE_STRUCTURE, LENGTH, DATATYPE and DATA. Factory builds typed
 * instances from text, files, URLs, streams, readers, DOM nodes or XML event streams. Each method
 * passes the source, with the SchemaType held in type, to the context type loader. Enum keeps a
 * single object per allowed string in a shared table. The interface constants expose those objects
 * and their int codes for identity checks and switches.
 */
package gov.nist.hl7.validation.message;

import java.io.File;
import java.io.IOException;
import java.io.Reader;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface MessageFailureType extends XmlString {
	/**
	 * Returns the content as an Enum object that can be compared with == against the six constants
	 * below.
	 */
	StringEnumAbstractBase enumValue();

	void set(StringEnumAbstractBase value);

	/**
	 * Every method passes type, so the loader produces this schema type and the cast to
	 * MessageFailureType succeeds.
	 */
	public static final class Factory {
		/**
		 * Uses the SchemaType directly, not the loader, to build a value from a plain Java object.
		 */
		public static MessageFailureType newValue(Object obj) {
			return (MessageFailureType) type.newValue(obj);
		}

		/**
		 * Passing null selects default XmlOptions; the overloads taking options are otherwise
		 * identical.
		 */
		public static MessageFailureType newInstance() {
			return (MessageFailureType) XmlBeans.getContextTypeLoader().newInstance(type, null);
		}

		public static MessageFailureType newInstance(XmlOptions options) {
			return (MessageFailureType) XmlBeans.getContextTypeLoader().newInstance(type, options);
		}

		/**
		 * Every parse overload throws XmlException if the input is malformed or cannot be read as
		 * this type.
		 */
		public static MessageFailureType parse(java.lang.String xmlAsString) throws XmlException {
			return (MessageFailureType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
		}

		public static MessageFailureType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
			return (MessageFailureType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
		}

		public static MessageFailureType parse(File file) throws XmlException, IOException {
			return (MessageFailureType) XmlBeans.getContextTypeLoader().parse(file, type, null);
		}

		public static MessageFailureType parse(File file, XmlOptions options) throws XmlException, IOException {
			return (MessageFailureType) XmlBeans.getContextTypeLoader().parse(file, type, options);
		}

		public static MessageFailureType parse(java.net.URL u) throws XmlException, IOException {
			return (MessageFailureType) XmlBeans.getContextTypeLoader().parse(u, type, null);
		}

		public static MessageFailureType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
			return (MessageFailureType) XmlBeans.getContextTypeLoader().parse(u, type, options);
		}

		/**
		 * Besides XmlException, sources that read from files, URLs, streams or readers can fail
		 * with IOException.
		 */
		public static MessageFailureType parse(java.io.InputStream stream) throws XmlException, IOException {
			return (MessageFailureType) XmlBeans.getContextTypeLoader().parse(stream, type, null);
		}

		public static MessageFailureType parse(java.io.InputStream stream, XmlOptions options)
				throws XmlException, IOException {
			return (MessageFailureType) XmlBeans.getContextTypeLoader().parse(stream, type, options);
		}

		public static MessageFailureType parse(Reader r) throws XmlException, IOException {
			return (MessageFailureType) XmlBeans.getContextTypeLoader().parse(r, type, null);
		}

		public static MessageFailureType parse(Reader r, XmlOptions options) throws XmlException, IOException {
			return (MessageFailureType) XmlBeans.getContextTypeLoader().parse(r, type, options);
		}

		public static MessageFailureType parse(XMLStreamReader sr) throws XmlException {
			return (MessageFailureType) XmlBeans.getContextTypeLoader().parse(sr, type, null);
		}

		public static MessageFailureType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
			return (MessageFailureType) XmlBeans.getContextTypeLoader().parse(sr, type, options);
		}

		public static MessageFailureType parse(Node node) throws XmlException {
			return (MessageFailureType) XmlBeans.getContextTypeLoader().parse(node, type, null);
		}

		public static MessageFailureType parse(Node node, XmlOptions options) throws XmlException {
			return (MessageFailureType) XmlBeans.getContextTypeLoader().parse(node, type, options);
		}

		/**
		 * Sources in the XmlBeans XMLInputStream API can also raise XMLStreamException from the
		 * stream itself.
		 */
		public static MessageFailureType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
			return (MessageFailureType) XmlBeans.getContextTypeLoader().parse(xis, type, null);
		}

		public static MessageFailureType parse(XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return (MessageFailureType) XmlBeans.getContextTypeLoader().parse(xis, type, options);
		}

		/**
		 * Wraps the stream so passing events are validated against this type; no instance is
		 * created.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
		}

		private Factory() {
		} // No instance of this class allowed
	}

	/**
	 * The private constructor means the six objects in table are the only Enum instances.
	 */
	final class Enum extends StringEnumAbstractBase {
		/**
		 * Codes run 1 to 6 in the same order as the entries in table; forInt finds values by these
		 * codes.
		 */
		static final int INT_VERSION = 1;
		static final int INT_MESSAGE_STRUCTURE_ID = 2;
		static final int INT_MESSAGE_STRUCTURE = 3;
		static final int INT_LENGTH = 4;
		static final int INT_DATATYPE = 5;
		static final int INT_DATA = 6;
		/**
		 * Holds every allowed value, findable by both string and int code; forString, forInt and
		 * readResolve all look values up here.
		 */
		public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(new Enum[] {
				new Enum("VERSION", Enum.INT_VERSION),
				new Enum("MESSAGE_STRUCTURE_ID", Enum.INT_MESSAGE_STRUCTURE_ID),
				new Enum("MESSAGE_STRUCTURE", Enum.INT_MESSAGE_STRUCTURE),
				new Enum("LENGTH", Enum.INT_LENGTH),
				new Enum("DATATYPE", Enum.INT_DATATYPE),
				new Enum("DATA", Enum.INT_DATA), });

		private static final long serialVersionUID = 1L;

		/**
		 * Case-sensitive exact match: forString("LENGTH") returns the LENGTH object.
		 */
		public static Enum forString(java.lang.String s) {
			return (Enum) table.forString(s);
		}

		/**
		 * Finds a value by its code, for example forInt(5) returns the DATATYPE object.
		 */
		public static Enum forInt(int i) {
			return (Enum) table.forInt(i);
		}

		private Enum(java.lang.String s, int i) {
			super(s, i);
		}

		/**
		 * After deserialization this swaps the new copy for the table's object with the same code,
		 * so identity comparisons still hold.
		 */
		private Object readResolve() {
			return forInt(intValue());
		}
	}

	/**
	 * Looked up once, when the interface initializes, by handle in the compiled type system
	 * reachable from this interface's class loader.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(MessageFailureType.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sFF7DF4C399EF258DB8ADE9102B461134")
			.resolveHandle("messagefailuretypeeba6type");

	/**
	 * Reading these triggers Enum's initialization, which builds table before any forString call.
	 */
	Enum VERSION = Enum.forString("VERSION");
	Enum MESSAGE_STRUCTURE_ID = Enum.forString("MESSAGE_STRUCTURE_ID");
	Enum MESSAGE_STRUCTURE = Enum.forString("MESSAGE_STRUCTURE");
	Enum LENGTH = Enum.forString("LENGTH");
	Enum DATATYPE = Enum.forString("DATATYPE");
	Enum DATA = Enum.forString("DATA");

	/**
	 * Same codes as Enum, for switching on enumValue().intValue().
	 */
	int INT_VERSION = Enum.INT_VERSION;
	int INT_MESSAGE_STRUCTURE_ID = Enum.INT_MESSAGE_STRUCTURE_ID;
	int INT_MESSAGE_STRUCTURE = Enum.INT_MESSAGE_STRUCTURE;
	int INT_LENGTH = Enum.INT_LENGTH;
	int INT_DATATYPE = Enum.INT_DATATYPE;
	int INT_DATA = Enum.INT_DATA;
}
