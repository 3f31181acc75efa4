/*
 * Holds generator settings as a Properties table. The constructor copies every entry of the given
 * properties, fills in empty-string defaults for seven element-selection keys, then requires
 * nineteen other keys to be present. setOption and getOption accept only the names listed in
 * supportedOption, matched ignoring case, and throw IllegalArgumentException for anything else.
 * Subclasses check their own extra names before deferring here.
 */
package gov.nist.hl7.generation.engine;

import java.util.Enumeration;
import java.util.Properties;

public class Options
  extends Properties
{
  private static final long serialVersionUID = 1L;

  /**
   * Package-private, so only classes in this package can build an Options directly; the public
   * subclasses are the way in from outside.
   */
  Options ( Properties properties ) throws IllegalArgumentException
  {
    // propertyNames also walks the source's default properties, and getProperty resolves those
    // defaults, so inherited defaults become ordinary entries in this table.
    Enumeration e = properties.propertyNames();

    while ( e.hasMoreElements() ) {
      String key = ( String ) e.nextElement();
      setProperty ( key, properties.getProperty ( key ) );
    }

    // These seven keys are optional. A missing one is stored as an empty string, so later
    // getProperty calls and the copying in subclasses never see null for them.
    if ( properties.getProperty ( "segmentName" ) == null )
      setProperty ( "segmentName", "" );

    if ( properties.getProperty ( "fieldName" ) == null )
      setProperty ( "fieldName", "" );

    if ( properties.getProperty ( "componentName" ) == null )
      setProperty ( "componentName", "" );

    if ( properties.getProperty ( "subComponentName" ) == null )
      setProperty ( "subComponentName", "" );

    if ( properties.getProperty ( "cardinality" ) == null )
      setProperty ( "cardinality", "" );

    if ( properties.getProperty ( "REinclude" ) == null )
      setProperty ( "REinclude", "" );

    if ( properties.getProperty ( "elementErrorCode" ) == null )
      setProperty ( "elementErrorCode", "" );

    // This check runs after the copy, so a single missing key makes the whole construction fail.
    // Key names here must match exactly, unlike the case-insensitive matching in setOption.
    if (    getProperty ( "messageControlId" )             == null
         || getProperty ( "offset" )                       == null
         || getProperty ( "starValue" )                    == null
         || getProperty ( "segmentCardinality" )           == null
         || getProperty ( "fieldCardinality" )             == null
         || getProperty ( "RE_Usage" )                     == null
         || getProperty ( "lengthConstraints" )            == null
         || getProperty ( "compositeLength" )              == null
         || getProperty ( "minSegCardError" )              == null
         || getProperty ( "maxSegCardError" )              == null
         || getProperty ( "minFieldCardError" )            == null
         || getProperty ( "maxFieldCardError" )            == null
         || getProperty ( "RusageError" )                  == null
         || getProperty ( "XusageError" )                  == null
         || getProperty ( "fieldLengthError" )             == null
         || getProperty ( "componentLengthError" )         == null
         || getProperty ( "subComponentLengthError" )      == null
         || getProperty ( "buildErrorCodes")               == null
         || getProperty ( "tableErrorCodes")               == null ) {
      throw new IllegalArgumentException ( "required option missing!" );
    }
  }

  /**
   * A supported name is stored as the caller spelled it, so setting SEGMENTNAME adds a new key
   * instead of replacing segmentName. A null value makes Properties throw NullPointerException.
   */
  public void setOption ( String name, String value ) throws IllegalArgumentException
  {
    if ( supportedOption ( name ) ) {
      setProperty ( name, value );
      return;
    }

    throw new IllegalArgumentException (
      "setOption. unsupported option: " + name );
  }

  /**
   * The lookup also uses the caller's spelling, so a name in different case passes the check but
   * can return null.
   */
  public String getOption ( String name ) throws IllegalArgumentException {
    if ( supportedOption ( name ) ) {
      return ( getProperty ( name ) );
    }

    throw new IllegalArgumentException (
      "getOption. unsupported option: " + name );
  }

  /**
   * A chain of case-insensitive comparisons that lists exactly the nineteen required keys plus the
   * seven defaulted ones; a new option must be added here before setOption or getOption will
   * accept it.
   */
  private boolean supportedOption ( String name ) {
    if ( "segmentName".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "fieldName".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "componentName".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "subComponentName".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "cardinality".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "REinclude".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "starValue".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "messageControlId".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "offset".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "segmentCardinality".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "fieldCardinality".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "RE_Usage".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "lengthConstraints".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "compositeLength".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "minSegCardError".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "maxSegCardError".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "minFieldCardError".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "maxFieldCardError".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "RusageError".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "XusageError".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "fieldLengthError".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "componentLengthError".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "subComponentLengthError".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "elementErrorCode".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "buildErrorCodes".equalsIgnoreCase ( name ) )
      return ( true );

    if ( "tableErrorCodes".equalsIgnoreCase ( name ) )
      return ( true );

    return ( false );
  }

}
