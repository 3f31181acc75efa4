/*
 * Models a string-valued XML simple type that allows only ERROR, WARNING and IGNORE. The schema
 * type handle in type is resolved once, when the interface initializes, and every Factory method
 * passes it to the thread's context type loader to create or parse a value. The nested Enum keeps
 * one shared instance per allowed value in its table. The interface constants ERROR, WARNING and
 * IGNORE are looked up in that table by name, so Enum is always initialized before they are
 * assigned, and callers can compare values by identity or switch on the INT_ codes.
 */
package gov.nist.hl7.validation.report;

/**
 * An XML FailureLevelType(@).
 *
 * This is an atomic type that is a restriction of xs:string.
 */
public interface FailureLevelType extends org.apache.xmlbeans.XmlString {
    /**
     * Resolved by handle name from the type system found through this interface's own class
     * loader; every Factory method hands this object to the loader, so each created or parsed
     * result carries this schema type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(FailureLevelType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sAF41C703E968467B100543592DC537AC").resolveHandle("failureleveltypea2fdtype");
    
    /**
     * Gets the value of this enumeration.
     */
    org.apache.xmlbeans.StringEnumAbstractBase enumValue();
    
    /**
     * Each lookup returns the instance already stored in Enum.table, so == against these constants
     * is reliable; a name missing from the table would give null here.
     */
    Enum ERROR = Enum.forString("ERROR");
    Enum WARNING = Enum.forString("WARNING");
    Enum IGNORE = Enum.forString("IGNORE");
    
    /**
     * Enum declares its INT_ codes without an access modifier, so code outside this package can
     * reach them only through these copies, for example in a switch on enumValue().intValue().
     */
    int INT_ERROR = Enum.INT_ERROR;
    int INT_WARNING = Enum.INT_WARNING;
    int INT_IGNORE = Enum.INT_IGNORE;
    
    /**
     * Sets the value of this enumeration.
     */
    void set(org.apache.xmlbeans.StringEnumAbstractBase e);
    /**
     * Every method goes through XmlBeans.getContextTypeLoader(), so which type systems are
     * searched depends on the calling thread's context class loader, and every overload without
     * options passes null to use the default XmlOptions.
     */
    final class Factory {
    	/**
    	 * Converts a plain Java object, such as the string WARNING, through the schema type itself
    	 * rather than through the context loader.
    	 */
    	public static FailureLevelType newValue(final Object obj) {
    		return (FailureLevelType) type.newValue( obj );
    	}

    	/**
    	 * The new instance holds no enumeration value until set is called.
    	 */
    	public static FailureLevelType newInstance() {
    		return (FailureLevelType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(FailureLevelType.type, null );
    	}

    	public static FailureLevelType newInstance(final org.apache.xmlbeans.XmlOptions options) {
    		return (FailureLevelType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( FailureLevelType.type, options );
    	}

    	/** @param xmlAsString the string value to parse */
    	public static FailureLevelType parse(final java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
    		// Reads the text as an XML fragment typed as this schema type; malformed XML raises
    		// XmlException.
    		return (FailureLevelType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, FailureLevelType.type, null );
    	}

    	public static FailureLevelType parse(final java.lang.String xmlAsString, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
    		return (FailureLevelType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, FailureLevelType.type, options );
    	}

    	/** @param file the file from which to load an xml document */
    	public static FailureLevelType parse(final java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
    		// The File, URL, InputStream and Reader overloads also declare IOException for
    		// failures while reading the source; each options variant differs only in passing its
    		// XmlOptions through.
    		return (FailureLevelType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, FailureLevelType.type, null );
    	}

    	public static FailureLevelType parse(final java.io.File file, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
    		return (FailureLevelType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, FailureLevelType.type, options );
    	}

    	public static FailureLevelType parse(final java.net.URL u) throws	org.apache.xmlbeans.XmlException, java.io.IOException {
    		return (FailureLevelType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, FailureLevelType.type, null );
    	}

    	public static FailureLevelType parse(final java.net.URL u, final	org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
    		return (FailureLevelType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, FailureLevelType.type, options );
    	}

    	public static FailureLevelType parse(final java.io.InputStream is) throws	org.apache.xmlbeans.XmlException, java.io.IOException {
    		return (FailureLevelType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, FailureLevelType.type, null );
    	}

    	public static FailureLevelType parse(final java.io.InputStream is, final	org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
    		return (FailureLevelType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, FailureLevelType.type, options );
    	}

    	public static FailureLevelType parse(final java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
    		return (FailureLevelType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, FailureLevelType.type, null );
    	}

    	public static FailureLevelType parse(final java.io.Reader r, final	org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
    		return (FailureLevelType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, FailureLevelType.type, options );
    	}

    	public static FailureLevelType parse(final javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
    		return (FailureLevelType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, FailureLevelType.type, null );
    	}

    	public static FailureLevelType parse(final javax.xml.stream.XMLStreamReader sr, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
    		return (FailureLevelType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, FailureLevelType.type, options );
    	}

    	public static FailureLevelType parse(final org.w3c.dom.Node node)	throws org.apache.xmlbeans.XmlException {
    		return (FailureLevelType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, FailureLevelType.type, null );
    	}

    	public static FailureLevelType parse(final org.w3c.dom.Node node, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
    		return (FailureLevelType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, FailureLevelType.type, options );
    	}

    	public static FailureLevelType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
    		return (FailureLevelType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, FailureLevelType.type, null );
    	}

    	public static FailureLevelType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
    		return (FailureLevelType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, FailureLevelType.type, options );
    	}

    	/**
    	 * Instead of building an instance, returns a stream that checks events against this type
    	 * as they are read.
    	 */
    	public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
    		return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, FailureLevelType.type, null );
    	}

    	public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
    		return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, FailureLevelType.type, options );
    	}

    	private Factory() {
    	} // No instance of this class allowed
    }
    /**
     * The private constructor means the three entries built into table are the only instances, so
     * identity equality matches value equality.
     */
    final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase {
    	/**
    	 * Codes start at 1 and match the order of the entries in table; forInt(2), for example,
    	 * returns the WARNING instance.
    	 */
    	static final int INT_ERROR = 1;
    	static final int INT_WARNING = 2;
    	static final int INT_IGNORE = 3;

    	/**
    	 * Built during Enum's static initialization, before forString or forInt can run; a new
    	 * value needs an INT_ code, an entry in this array and matching constants in the outer
    	 * interface.
    	 */
    	public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table = new org.apache.xmlbeans.StringEnumAbstractBase.Table(new Enum[] { new Enum("ERROR", INT_ERROR), new Enum("WARNING", INT_WARNING), new Enum("IGNORE", INT_IGNORE), });
    	private static final long serialVersionUID = 1L;

    	public static Enum forString(final java.lang.String s) {
    		return (Enum) table.forString( s );
    	}

    	public static Enum forInt(final int i) {
    		return (Enum) table.forInt( i );
    	}

    	private Enum(final java.lang.String s, final int i) {
    		super( s, i );
    	}

    	/**
    	 * Deserialization would otherwise produce a separate copy; swapping it for the table entry
    	 * with the same code keeps == comparisons valid.
    	 */
    	private java.lang.Object readResolve() {
    		return forInt( intValue() );
    	}
    }
}
