/*
 * Loads the XMLBeans schema type system once, during class initialization, by reflectively
 * constructing SchemaTypeSystemImpl with this class as its argument.
 */
package schemaorg_apache_xmlbeans.system.sE6EF202DF9B48E3745EF65774B3848CD;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder {
    /**
     * holderClass and classClass are still null when this runs, so loadTypeSystem loads them on
     * first use.
     */
    public static final SchemaTypeSystem typeSystem = loadTypeSystem();
    static Class holderClass;
    static Class classClass;

    private TypeSystemHolder() {
    }

    private static final SchemaTypeSystem loadTypeSystem() {
        try {
            // Resolves and initializes the implementation through this holder's own class loader,
            // not the caller's.
            return (SchemaTypeSystem) Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, (holderClass == null ? (holderClass = loadClass("schemaorg_apache_xmlbeans.system.sE6EF202DF9B48E3745EF65774B3848CD.TypeSystemHolder")) : holderClass).getClassLoader()).getConstructor(new Class[]{classClass == null ? (classClass = loadClass("java.lang.Class")) : classClass}).newInstance(new Object[]{holderClass == null ? (holderClass = loadClass("schemaorg_apache_xmlbeans.system.sE6EF202DF9B48E3745EF65774B3848CD.TypeSystemHolder")) : holderClass});
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
        } catch (Exception e) {
            throw new RuntimeException((new StringBuffer()).append("Could not instantiate SchemaTypeSystemImpl (").append(e.toString()).append("): is the version of xbean.jar correct?").toString(), e);
        }
    }

    static Class loadClass(String name) {
        try {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                // A missing class becomes NoClassDefFoundError, an Error, which escapes catch
                // (Exception) in loadTypeSystem.
                throw (new NoClassDefFoundError()).initCause(e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchanged without a checked
     * declaration.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
