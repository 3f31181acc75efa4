/*
 * Adds two more keys to the common option set, validity and msgCount, and the constructor requires
 * both after the parent has copied and checked the given properties. Reads and writes of these two
 * names go straight to the underlying properties, and every other name falls through to the
 * parent's supported-option check.
 */
package gov.nist.hl7.generation.engine;

import java.util.Properties;

public class GroupOptions
  extends Options
{
  private static final long serialVersionUID = 1L;

  public GroupOptions ( Properties properties ) throws IllegalArgumentException
  {
    super(properties);

    if ( getProperty ( "validity" ) == null || getProperty ( "msgCount" ) == null ) {
      throw new IllegalArgumentException ( "'validity or 'msgCount' option missing!" );
    }
  }

  @Override
  public void setOption ( String name, String value ) throws IllegalArgumentException {
    // Matching ignores case, but the value is stored under the name exactly as given, so writing
    // VALIDITY creates a key separate from the validity key the constructor checks.
    if ( "validity".equalsIgnoreCase ( name ) ) {
      super.setProperty ( name, value );
      return;
    } else if ( "msgCount".equalsIgnoreCase ( name ) ) {
    	setProperty( name, value );
    	return;
    } else {
      super.setOption ( name, value );
    }
  }

  @Override
  public String getOption ( String name ) throws IllegalArgumentException
  {
    if ( "validity".equalsIgnoreCase ( name ) ) {
      return ( getProperty ( name ) );
    } else if ( "msgCount".equalsIgnoreCase ( name ) ) {
    	  return (getProperty ( name ) );
    	} else {
      return ( super.getOption ( name ) );
    }
  }

}
