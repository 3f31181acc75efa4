/*
 * Builds a schema type system reflectively when this class initializes and exposes it through one
 * static constant. loadTypeSystem locates the implementation class through this holder's own class
 * loader and invokes its constructor that takes a Class, passing the holder class itself;
 * loadClass resolves names and the two static fields cache them on first use.
 */
package schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder   {
  /**
   * Set once during class initialization, so a failure here is thrown from the initializer and
   * leaves the class unusable.
   */
  public static final SchemaTypeSystem typeSystem = loadTypeSystem( );

  private TypeSystemHolder ( ) {
    super();
  }

  // Lazily resolved class references
  static Class typeSystemHolderClass;
  static Class classClass;

  private static final SchemaTypeSystem loadTypeSystem( ) {
    try {
      // Using the holder's loader means the implementation is found wherever this class was loaded
      // from; the true flag runs the implementation's static setup before construction.
      return (SchemaTypeSystem)( Class.forName( "org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true,
                                                (typeSystemHolderClass == null ?
                                                 (typeSystemHolderClass =
                                                  loadClass( "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED.TypeSystemHolder" )) :
                                                 typeSystemHolderClass).getClassLoader() ).getConstructor(classClass == null ?
                                                                                                          (classClass = loadClass( "java.lang.Class" )) :
                                                                                                          classClass).newInstance(typeSystemHolderClass ==
                                                                                                                                  null ?
                                                                                                                                  (typeSystemHolderClass =
                                                                                                                                   loadClass( "schemaorg_apache_xmlbeans.system.s8F7843E8CF15C1864C3E9CBB50218AED.TypeSystemHolder" )) :
                                                                                                                                  typeSystemHolderClass) );
    }
    catch (ClassNotFoundException e) {
      throw new RuntimeException( "Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.",
                                  e );
    }
    catch (Exception e) {
      // Catches other reflective failures such as a missing constructor, denied access or a
      // constructor that throws, and reports them as a possible version mismatch.
      throw new RuntimeException( "Could not instantiate SchemaTypeSystemImpl (" + e.toString() + "): is the version of xbean.jar correct?",
                                  e );
    }
  }

  static Class loadClass( String name ) {
    try {
      return Class.forName( name );
    }
    catch (ClassNotFoundException e) {
      // Wraps the checked exception in an unchecked Error that keeps it as the cause.
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
    }
  }


}
