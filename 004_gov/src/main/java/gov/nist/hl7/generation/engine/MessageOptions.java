/*
 * Option set for one message. It requires a valid key on top of the common ones, and it can
 * rewrite its textual settings as numeric strings. options2TransformOptions copies this object and
 * sets the name and selection options again through setOption. It then maps each cardinality,
 * usage and error switch to a number, writes the numbers back and returns a fresh copy. setOption
 * hands every key except valid to the parent, so any name passed to it must be one the parent
 * supports, or an IllegalArgumentException is raised.
 */
package gov.nist.hl7.generation.engine;

import java.util.Properties;

public class MessageOptions
  extends Options
{
  private static final long serialVersionUID = 1L;

  public MessageOptions ( Properties properties ) throws IllegalArgumentException
  {
    super(properties);

    if ( getProperty ( "valid" ) == null ) {
      throw new IllegalArgumentException ( "'valid' option missing!" );
    }
  }

  @Override
  public void setOption ( String name, String value ) throws IllegalArgumentException {
    if ( "valid".equalsIgnoreCase ( name ) ) {
      super.setProperty ( name, value );
    } else {
      super.setOption ( name, value );
    }
  }

  @Override
  public String getOption ( String name ) throws IllegalArgumentException
  {
    if ( "valid".equalsIgnoreCase ( name ) ) {
      return ( super.getProperty ( name ) );
    } else {
      return ( super.getOption ( name ) );
    }
  }

  /**
   * The copy constructor runs the parent's required-key check again. The MessageOptions built on
   * return copies the converted set once more, so the caller gets a separate object from toptions.
   */
  public MessageOptions options2TransformOptions() {
    MessageOptions toptions = new MessageOptions ( this );

    // No value copied here can be null, because the parent either requires each key or defaults it
    // to an empty string, and this class checks valid; Properties therefore never receives a null
    // value at these calls.
    toptions.setOption ( "valid", getProperty ( "valid" ) );
    toptions.setOption ( "starValue", getProperty ( "starValue" ) );
    toptions.setOption ( "offset", getProperty ( "offset" ) );
    toptions.setOption ( "messageControlId", getProperty ( "messageControlId" ) );
    toptions.setOption ( "segmentName", getProperty ( "segmentName" ) );
    toptions.setOption ( "fieldName", getProperty ( "fieldName" ) );
    toptions.setOption ( "componentName", getProperty ( "componentName" ) );
    toptions.setOption ( "subComponentName", getProperty ( "subComponentName" ) );
    toptions.setOption ( "cardinality", getProperty ( "cardinality" ) );
    toptions.setOption ( "REinclude", getProperty ( "REinclude" ) );
    toptions.setOption ( "elementErrorCode", getProperty ( "elementErrorCode" ) );

    // These reads come from the copy, which at this point holds the same text as this object.
    String segmentCardinality = toptions.getProperty ( "segmentCardinality" );
    String fieldCardinality = toptions.getProperty ( "fieldCardinality" );
    String RE_Usage = toptions.getProperty ( "RE_Usage" );
    String lengthConstraints = toptions.getProperty ( "lengthConstraints" );
    String compositeLength = toptions.getProperty ( "compositeLength" );
    String minSegCardError = toptions.getProperty ( "minSegCardError" );
    String maxSegCardError = toptions.getProperty ( "maxSegCardError" );
    String minFieldCardError = toptions.getProperty ( "minFieldCardError" );
    String maxFieldCardError = toptions.getProperty ( "maxFieldCardError" );
    String RusageError = toptions.getProperty ( "RusageError" );
    String XusageError = toptions.getProperty ( "XusageError" );
    String fieldLengthError = toptions.getProperty ( "fieldLengthError" );
    String componentLengthError = toptions.getProperty ( "componentLengthError" );
    String subComponentLenError = toptions.getProperty ( "subComponentLengthError" );

    // Three-way mapping with a middle default: MAX gives 1, MIN gives 0, and anything else,
    // including an empty or unrecognised value, gives 0.5. For example, segmentCardinality=min
    // becomes "0" and segmentCardinality=some becomes "0.5".
    if ( "MAX".equalsIgnoreCase ( segmentCardinality ) )
      segmentCardinality = "1";
    else if ( "MIN".equalsIgnoreCase ( segmentCardinality ) )
      segmentCardinality = "0";
    else
      segmentCardinality = "0.5";

    if ( "MAX".equalsIgnoreCase ( fieldCardinality ) )
      fieldCardinality = "1";
    else if ( "MIN".equalsIgnoreCase ( fieldCardinality ) )
      fieldCardinality = "0";
    else
      fieldCardinality = "0.5";

    // Same pattern with different words: ALL maps to 1, NONE maps to 0, and any other text maps to
    // 0.5.
    if ( "ALL".equalsIgnoreCase ( RE_Usage ) )
      RE_Usage = "1";
    else if ( "NONE".equalsIgnoreCase ( RE_Usage ) )
      RE_Usage = "0";
    else
      RE_Usage = "0.5";

    // A boolean switch counts as on only for the text true, in any case; yes, 1 or an empty value
    // all map to "0".
    if ( "true".equalsIgnoreCase ( lengthConstraints ) )
      lengthConstraints = "1";
    else
      lengthConstraints = "0";

    if ( "true".equalsIgnoreCase ( compositeLength ) )
      compositeLength = "1";
    else
      compositeLength = "0";

    // Among the error switches, only the two maximum-cardinality ones use -1 when on, and all the
    // others use -0.1. Every switch that is off maps to "0".
    if ( "true".equalsIgnoreCase ( minSegCardError ) )
      minSegCardError = "-0.1";
    else
      minSegCardError = "0";

    if ( "true".equalsIgnoreCase ( maxSegCardError ) )
      maxSegCardError = "-1";
    else
      maxSegCardError = "0";

    if ( "true".equalsIgnoreCase ( minFieldCardError ) )
      minFieldCardError = "-0.1";
    else
      minFieldCardError = "0";

    if ( "true".equalsIgnoreCase ( maxFieldCardError ) )
      maxFieldCardError = "-1";
    else
      maxFieldCardError = "0";

    if ( "true".equalsIgnoreCase ( RusageError ) )
      RusageError = "-0.1";
    else
      RusageError = "0";

    if ( "true".equalsIgnoreCase ( XusageError ) )
      XusageError = "-0.1";
    else
      XusageError = "0";

    if ( "true".equalsIgnoreCase ( fieldLengthError ) )
      fieldLengthError = "-0.1";
    else
      fieldLengthError = "0";

    if ( "true".equalsIgnoreCase ( componentLengthError ) )
      componentLengthError = "-0.1";
    else
      componentLengthError = "0";

    if ( "true".equalsIgnoreCase ( subComponentLenError ) )
      subComponentLenError = "-0.1";
    else
      subComponentLenError = "0";

    // Each write goes through setOption, so all of these names must stay in the parent's supported
    // list, and the mapped strings replace the textual originals in the copy.
    toptions.setOption ( "segmentCardinality", segmentCardinality );
    toptions.setOption ( "fieldCardinality", fieldCardinality );
    toptions.setOption ( "lengthConstraints", lengthConstraints );
    toptions.setOption ( "RE_Usage", RE_Usage );
    toptions.setOption ( "lengthConstraints", lengthConstraints );
    toptions.setOption ( "compositeLength", compositeLength );
    toptions.setOption ( "minSegCardError", minSegCardError );
    toptions.setOption ( "maxSegCardError", maxSegCardError );
    toptions.setOption ( "minFieldCardError", minFieldCardError );
    toptions.setOption ( "maxFieldCardError", maxFieldCardError );
    toptions.setOption ( "RusageError", RusageError );
    toptions.setOption ( "XusageError", XusageError );
    toptions.setOption ( "fieldLengthError", fieldLengthError );
    toptions.setOption ( "componentLengthError", componentLengthError );
    toptions.setOption ( "subComponentLengthError", subComponentLenError );

    return ( new MessageOptions ( toptions ) );
  }

}
