/*
 * Models a string-valued XML simple type whose allowed values are seven fixed names, from VERSION
 * to AMBIGUOUS_PROFILE. Reading or building a value follows one path: a Factory method takes the
 * schema type resolved in type and asks the thread's context type loader to parse or create an
 * instance. The nested Enum owns the only instance of each name and a table that maps names and
 * integer codes to them. The interface constants are filled by name lookups in that table, so
 * Enum's static initializer must run first, which Java guarantees on first use of Enum.forString.
 */
package gov.nist.hl7.validation.report;

/**
 * An XML MessageFailureType(@).
 *
 * This is an atomic type that is a restriction of xs:string.
 */
public interface MessageFailureType extends org.apache.xmlbeans.XmlString {
    /**
     * Looked up by handle in the type system reached through this interface's class loader, once,
     * when the interface is first initialized; the Factory methods reuse this single object.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(MessageFailureType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("messagefailuretypeeba6type");
    
    /**
     * Gets the value of this enumeration.
     */
    org.apache.xmlbeans.StringEnumAbstractBase enumValue();
    
    /**
     * Each name must appear exactly as spelled in the table inside Enum, because forString matches
     * whole strings; a misspelled name here would leave the constant null.
     */
    Enum VERSION = Enum.forString("VERSION");
    Enum MESSAGE_STRUCTURE_ID = Enum.forString("MESSAGE_STRUCTURE_ID");
    Enum MESSAGE_STRUCTURE = Enum.forString("MESSAGE_STRUCTURE");
    Enum LENGTH = Enum.forString("LENGTH");
    Enum DATATYPE = Enum.forString("DATATYPE");
    Enum DATA = Enum.forString("DATA");
    Enum AMBIGUOUS_PROFILE = Enum.forString("AMBIGUOUS_PROFILE");
    
    /**
     * These copies exist because Enum's codes are package-private; code in other packages switches
     * on these values, for example INT_LENGTH is 4 and INT_AMBIGUOUS_PROFILE is 7.
     */
    int INT_VERSION = Enum.INT_VERSION;
    int INT_MESSAGE_STRUCTURE_ID = Enum.INT_MESSAGE_STRUCTURE_ID;
    int INT_MESSAGE_STRUCTURE = Enum.INT_MESSAGE_STRUCTURE;
    int INT_LENGTH = Enum.INT_LENGTH;
    int INT_DATATYPE = Enum.INT_DATATYPE;
    int INT_DATA = Enum.INT_DATA;
    int INT_AMBIGUOUS_PROFILE = Enum.INT_AMBIGUOUS_PROFILE;
    
    /**
     * Sets the value of this enumeration.
     */
    void set(org.apache.xmlbeans.StringEnumAbstractBase e);
    /**
     * All methods are static and share no state beyond the type field; the options-free overloads
     * pass null, which means default XmlOptions.
     */
    final class Factory {
    	/**
    	 * Builds a value directly from a Java object through the schema type, without consulting
    	 * the context loader.
    	 */
    	public static MessageFailureType newValue(final Object obj) {
    		return (MessageFailureType) type.newValue( obj );
    	}

    	/**
    	 * Returns an instance with no value set; set must be called before enumValue has anything
    	 * to report.
    	 */
    	public static MessageFailureType newInstance() {
    		return (MessageFailureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(MessageFailureType.type, null );
    	}

    	public static MessageFailureType newInstance(final org.apache.xmlbeans.XmlOptions options) {
    		return (MessageFailureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( MessageFailureType.type, options );
    	}

    	/** @param xmlAsString the string value to parse */
    	public static MessageFailureType parse(final java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
    		// Parses the string as XML of this type; malformed XML raises XmlException.
    		return (MessageFailureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, MessageFailureType.type, null );
    	}

    	public static MessageFailureType parse(final java.lang.String xmlAsString, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
    		return (MessageFailureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, MessageFailureType.type, options );
    	}

    	/** @param file the file from which to load an xml document */
    	public static MessageFailureType parse(final java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
    		// Reading a file can fail in the file system as well as in parsing, so IOException is
    		// declared alongside XmlException; the URL, InputStream and Reader overloads below
    		// follow the same pattern.
    		return (MessageFailureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, MessageFailureType.type, null );
    	}

    	public static MessageFailureType parse(final java.io.File file, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
    		return (MessageFailureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, MessageFailureType.type, options );
    	}

    	public static MessageFailureType parse(final java.net.URL u) throws	org.apache.xmlbeans.XmlException, java.io.IOException {
    		return (MessageFailureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, MessageFailureType.type, null );
    	}

    	public static MessageFailureType parse(final java.net.URL u, final	org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
    		return (MessageFailureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, MessageFailureType.type, options );
    	}

    	public static MessageFailureType parse(final java.io.InputStream is) throws	org.apache.xmlbeans.XmlException, java.io.IOException {
    		return (MessageFailureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, MessageFailureType.type, null );
    	}

    	public static MessageFailureType parse(final java.io.InputStream is, final	org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
    		return (MessageFailureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, MessageFailureType.type, options );
    	}

    	public static MessageFailureType parse(final java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
    		return (MessageFailureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, MessageFailureType.type, null );
    	}

    	public static MessageFailureType parse(final java.io.Reader r, final	org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
    		return (MessageFailureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, MessageFailureType.type, options );
    	}

    	/**
    	 * A StAX reader is consumed from its current position, so the caller controls where
    	 * parsing starts.
    	 */
    	public static MessageFailureType parse(final javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
    		return (MessageFailureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, MessageFailureType.type, null );
    	}

    	public static MessageFailureType parse(final javax.xml.stream.XMLStreamReader sr, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
    		return (MessageFailureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, MessageFailureType.type, options );
    	}

    	/**
    	 * Parses an existing DOM node rather than raw text, so only XmlException can arise.
    	 */
    	public static MessageFailureType parse(final org.w3c.dom.Node node)	throws org.apache.xmlbeans.XmlException {
    		return (MessageFailureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, MessageFailureType.type, null );
    	}

    	public static MessageFailureType parse(final org.w3c.dom.Node node, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
    		return (MessageFailureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, MessageFailureType.type, options );
    	}

    	/**
    	 * Takes the XMLBeans stream type, whose read errors are reported as XMLStreamException.
    	 */
    	public static MessageFailureType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
    		return (MessageFailureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, MessageFailureType.type, null );
    	}

    	public static MessageFailureType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
    		return (MessageFailureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, MessageFailureType.type, options );
    	}

    	/**
    	 * Returns a wrapper that validates events against this type while the caller reads them,
    	 * rather than producing an instance.
    	 */
    	public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
    		return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, MessageFailureType.type, null );
    	}

    	public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
    		return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, MessageFailureType.type, options );
    	}

    	private Factory() {
    	} // No instance of this class allowed
    }
    /**
     * Instances are created only inside table, one per name, so any two references to the same
     * value are the same object.
     */
    final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase {
    	/**
    	 * Codes run from 1 to 7 in table order; forInt(3) yields MESSAGE_STRUCTURE and
    	 * forString("DATA").intValue() yields 6.
    	 */
    	static final int INT_VERSION = 1;
    	static final int INT_MESSAGE_STRUCTURE_ID = 2;
    	static final int INT_MESSAGE_STRUCTURE = 3;
    	static final int INT_LENGTH = 4;
    	static final int INT_DATATYPE = 5;
    	static final int INT_DATA = 6;
    	static final int INT_AMBIGUOUS_PROFILE = 7;

    	/**
    	 * Built in Enum's static initializer; a new name needs a code above, an entry in this
    	 * array at the position its code implies, and matching constants in the outer interface.
    	 */
    	public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table = new org.apache.xmlbeans.StringEnumAbstractBase.Table(new Enum[] { new Enum("VERSION", INT_VERSION), new Enum("MESSAGE_STRUCTURE_ID", INT_MESSAGE_STRUCTURE_ID), new Enum("MESSAGE_STRUCTURE", INT_MESSAGE_STRUCTURE), new Enum("LENGTH", INT_LENGTH), new Enum("DATATYPE", INT_DATATYPE), new Enum("DATA", INT_DATA), new Enum("AMBIGUOUS_PROFILE", INT_AMBIGUOUS_PROFILE), });
    	private static final long serialVersionUID = 1L;

    	/**
    	 * Matches the exact string, so "data" in lower case does not find DATA.
    	 */
    	public static Enum forString(final java.lang.String s) {
    		return (Enum) table.forString( s );
    	}

    	/**
    	 * Looks the instance up by its integer code, so forInt(5) returns DATATYPE.
    	 */
    	public static Enum forInt(final int i) {
    		return (Enum) table.forInt( i );
    	}

    	private Enum(final java.lang.String s, final int i) {
    		super( s, i );
    	}

    	/**
    	 * Replaces the copy made by deserialization with the table entry of the same code, so code
    	 * that compares with == keeps working on deserialized values.
    	 */
    	private java.lang.Object readResolve() {
    		return forInt( intValue() );
    	}
    }
}
