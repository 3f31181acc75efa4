/*
 * Loads the compiled XmlBeans schema type system once, when the class is initialized, by
 * reflectively constructing SchemaTypeSystemImpl with this holder class as its argument. Class
 * lookups go through classForName and are cached in static fields. Failures are rethrown as
 * RuntimeException with a hint about the XmlBeans jar on the classpath.
 */
package schemaorg_apache_xmlbeans.system.s768B641F0214C0E1358CA1F1AF1B7786;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder
{
    /**
     * Set during class initialization; an exception thrown by loadTypeSystem then reaches callers
     * as ExceptionInInitializerError.
     */
    public static final SchemaTypeSystem typeSystem =
        loadTypeSystem();
    
    /**
     * Private so the class is never instantiated; it only carries the static field.
     */
    private TypeSystemHolder() { }
    
    private static final SchemaTypeSystem loadTypeSystem()
    {
        try
        {
            // SchemaTypeSystemImpl is loaded through this holder's class loader, so it comes from
            // the same loader as the generated classes; its constructor taking a Class is invoked
            // with the holder class itself.
            return (org.apache.xmlbeans.SchemaTypeSystem)
                Class.forName(
                    "org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl",
                    true,
                    
        (
        (
        (
        typeSystemHolderClass == null ?
        (
        typeSystemHolderClass =
        classForName(
"schemaorg_apache_xmlbeans.system.s768B641F0214C0E1358CA1F1AF1B7786.TypeSystemHolder"
        )
        ) :
        typeSystemHolderClass
        )
        ).
        getClassLoader()
        )
        ).
        getConstructor(
        (
        (
        classClass == null ?
        (
        classClass = classForName("java.lang.Class")
        ) :
        classClass
        )
        )
        ).
        newInstance(
        (
        (
        (
        typeSystemHolderClass == null ?
        (
        typeSystemHolderClass =
        classForName(
"schemaorg_apache_xmlbeans.system.s768B641F0214C0E1358CA1F1AF1B7786.TypeSystemHolder"
        )
        ) :
        typeSystemHolderClass
        )
        )
        )
        );
        }
        catch (java.lang.ClassNotFoundException e)
        {
            // Reached when SchemaTypeSystemImpl cannot be found at all.
            throw new RuntimeException(
            "Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", 
            e);
        }
        catch (Exception e)
        {
            // Covers other reflective failures, such as no matching constructor or a constructor
            // that throws; e.toString() is folded into the message.
            throw new RuntimeException(
                "Could not instantiate SchemaTypeSystemImpl (" + e.toString() +
                "): is the version of xbean.jar correct?", 
                e);
        }
    }
   
// ======== Static method for class literals ========

	static java.lang.Class typeSystemHolderClass;

	/**
	 * Cached lookup of java.lang.Class, null until first use.
	 */
	static java.lang.Class classClass;
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked error so it can be called inside
     * expressions.
     */
    static java.lang.Class classForName(String className)
    {
        try
        {
            return java.lang.Class.forName(className);
        }

        catch (ClassNotFoundException e)
        {

            // initCause keeps the original exception as the cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
