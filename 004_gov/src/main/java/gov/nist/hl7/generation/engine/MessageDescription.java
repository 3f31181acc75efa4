/*
 * Writes an XML-style metadata file that describes one session of generated messages.
 * startOfSession creates the output directory, opens the file, writes the SESSION opening tag and
 * the session-wide settings. For each message, setMessageProperties must run before
 * saveMessageDescription. It compares the message's options with the session's, sets the shared
 * flags and override strings, and builds the description text, which saveMessageDescription then
 * writes as a Message block. endOfSession writes the closing tag and closes the file, so it must
 * be the last write; resetMetaFile discards the file instead.
 */
package gov.nist.hl7.generation.engine;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Properties;

class MessageDescription {
    /**
     * Name of the root element: markStartOfSession opens it and endOfSession closes it.
     */
    private static final String SESSION_TAG = "SESSION";
    /**
     * Platform line separator used in every written line, so the file's line endings follow the
     * host system.
     */
    private static final String lineSeparator = System.getProperty("line.separator");

    /**
     * Directory and file name are joined by plain concatenation, so the directory string must end
     * with a path separator for the file to land inside it.
     */
    private String outputMsgDir    = null;
    private String metaFileName     = null;    
    /**
     * Opened with autoflush on, so each println reaches the file at once; it stays null until
     * startOfSession or setMetaFile opens it.
     */
    private PrintWriter metaDataFile   = null;

    /**
     * Per-message flags, set true by setMessageProperties and cleared by initProperties; exactly
     * one of each MIN/MAX/RANDOM group ends up true for a message.
     */
    boolean MIN_SC        = false;
    boolean MAX_SC        = false;
    boolean RANDOM_SC     = false;
    boolean MIN_FC        = false;
    boolean MAX_FC        = false;
    boolean RANDOM_FC     = false;
    boolean ELEMENT_CARDINALITY = false;
    boolean ELEMENT_REUSAGE     = false;
    static final boolean ALL_RU      = true;
    static final boolean NONE_XU     = true;
    /**
     * Exactly one of these three RE usage flags is set per message by the if/else chain in
     * setMessageProperties.
     */
    boolean NONE_REU      = false;
    boolean ALL_REU       = false;
    boolean SOME_REU      = false;

    /**
     * Error flags for the current message; unlike the groups above, several can be true at once,
     * and each adds its own sentence to elementDescription.
     */
    boolean MIN_SC_ERR         = false;
    boolean MAX_SC_ERR         = false;
    boolean MIN_FC_ERR         = false;
    boolean MAX_FC_ERR         = false;
    boolean RUSAGE_ERR         = false;
    boolean XUSAGE_ERR         = false;
    boolean FIELD_LEN_ERR      = false;
    boolean COMP_LEN_ERR       = false;
    boolean SUBCOMP_LEN_ERR    = false;
    boolean TABLEVALUE_ERR     = false;

    /**
     * Text rebuilt by setSessionDescription and written into the session's Description element.
     */
    private String sessionDescription = "";
    /**
     * The next three values are rebuilt for each message by setMessageDescription and read by
     * saveMessageDescription and the getters.
     */
    private String description        = "";
    private String elementDescription = "";
    private String elementName        = "";
    /**
     * Single XML tag chosen by setMessageProperties; it is written only inside the ELEMENT block.
     */
    private String errorElement       = "";

    // Written with a message only when its setting differs from the session's
    private String segCardElement     = "";     // Segment cardinality
    /**
     * Empty string means the message's field cardinality matches the session's, so nothing is
     * written.
     */
    private String fieldCardElement   = "";     // Field cardinality
    /**
     * Holds NONE, ALL or SOME only when that differs from the session's RE_Usage.
     */
    private String reUsageElement     = "";     // Element's RE_Usage 

    /**
     * Session options that each message's options are compared with; the constructor,
     * startOfSession and getSessionDescription(GroupOptions) each replace it.
     */
    private GroupOptions sessionProperties = null;

    /**
     *  Constructor
     */
    public MessageDescription (GroupOptions options) {
        // Keeps its own GroupOptions built from the caller's options, so setSessionDescription and
        // the comparisons have a session to read even before startOfSession.
        sessionProperties = new GroupOptions(options);
    }

    /**
     *  This describes this group of messages.
     *  This writes the file's prerequisites.
     *
     *   @param GroupOptions options for this group
     *   @param String output directory for the messages
     *   @param String name of the meta data file
     *   @param String Message Maker version
     *   @param String A valid HL7 version
     *   @param String A session name
     *   @param String An organization (Message Maker User)
     *   @param String An optional user comment
     *   @param String a valid profile name
     *   @param int count of generated messages
     */
    public void startOfSession (GroupOptions options,
		                                        String outputDir,
		                                        String metaFile,
		                                        String mmVersion,
		                                        String hl7Version,
		                                        String sessionName,
		                                        String orgName,
		                                        String userComment,
		                                        String xmlProfile,
		                                        int totalMsgCount) 
       throws FileNotFoundException {

        // Stored so resetMetaFile can later delete the same file.
        outputMsgDir = outputDir;  // Directory
        metaFileName = metaFile;   // Meta data file

        // mkdir creates only the last directory level; if a parent is missing, no directory is
        // made and opening the file below throws FileNotFoundException.
        File f = new File(outputDir);
        if (!f.exists()) {
            f.mkdir();
        }
	
        // getPrintWriter truncates any existing file of that name.
        metaDataFile = getPrintWriter(outputMsgDir+metaFileName);
        markStartOfSession();
        // Replaces the constructor's session options with the ones for this session, so the
        // description and later per-message comparisons use these.
        sessionProperties = new GroupOptions(options);

        // Must come before saveSessionProperties, which writes sessionDescription into the
        // Description element.
        setSessionDescription();
        metaDataFile = getPrintWriter(outputMsgDir+metaFileName);
        markStartOfSession();

        // Validity is passed separately but also comes from the session options, the same source
        // setSessionDescription reads.
        saveSessionProperties(totalMsgCount,sessionProperties.getOption("validity"),
                              outputMsgDir,metaFileName,mmVersion,hl7Version,
                              sessionName,orgName,userComment, xmlProfile);
    }
	
    /**
     *  This saves this session's global properties
     *   @param int     Count of generated messages
     *   @param String  Validity of the messages
     *   @param String  Output directory for the messages
     *   @param String  Name of the meta data file
     *   @param String  Message Maker version
     *   @param String  A valid HL7 version
     *   @param String  A session name
     *   @param String  An organization name
     *   @param String  An optional user comment
     *   @param String  a valid profile name
     */
    private void saveSessionProperties (int numOfMsgs,
    		                                        String validity,
    		                                        String outputMsgDir,
    		                                        String metaFileName,
    		                                        String mmVersion,
    		                                        String hl7Version,
    		                                        String sessionName,
    		                                        String orgName,
    		                                        String userComment,
    		                                        String xmlProfile) {
    	
        // Date.toString gives the current time in the JVM's default time zone and format.
        String date     = new Date().toString();	
        // Session-wide settings are read here from the options and written unchanged; per-message
        // overrides are written later by saveMessageDescription.
        String fcard    = sessionProperties.getOption("fieldCardinality");
        String scard    = sessionProperties.getOption("segmentCardinality");
        String reUsage  = sessionProperties.getOption("RE_Usage");

        // Error options are written as their raw option strings, whatever their case or value.
        String minSegCardError     = sessionProperties.getOption("minSegCardError");
        String maxSegCardError     = sessionProperties.getOption("maxSegCardError");
        String minFieldCardError   = sessionProperties.getOption("minFieldCardError");
        String maxFieldCardError   = sessionProperties.getOption("maxFieldCardError");
        String rusageError         = sessionProperties.getOption("RusageError");
        String xusageError         = sessionProperties.getOption("XusageError");
        String fieldLengthError    = sessionProperties.getOption("fieldLengthError");
        String componentLengthError   = sessionProperties.getOption("componentLengthError");
        String subComponentLengthError   = sessionProperties.getOption("subComponentLengthError");

        // Each child element is followed by lineSeparator, and println adds one more, so a blank
        // line follows the block; the Description value itself spans several lines because
        // sessionDescription contains separators.
        metaDataFile.println("  <MMversion>"+mmVersion+"</MMversion>"+lineSeparator+
                             "  <HL7version>"+hl7Version+"</HL7version>"+lineSeparator+
                             "  <Session>"+sessionName+"</Session>"+lineSeparator+
                             "  <Profile>"+xmlProfile+"</Profile>"+lineSeparator+
                             "  <MessagePath>"+outputMsgDir+"</MessagePath>"+lineSeparator+
                             "  <Date>"+date+"</Date>"+lineSeparator+
                             "  <Organization>"+orgName+"</Organization>"+lineSeparator+
                             "  <Description>"+sessionDescription+"</Description>"+lineSeparator+
                             "  <UserComment>"+userComment+"</UserComment>"+lineSeparator+
                             "  <MessageCountTotal>"+numOfMsgs+"</MessageCountTotal>"+
                               lineSeparator+lineSeparator+
                             "  <OPTIONS_Description>"+lineSeparator+
                             "      Unless overridden, these settings apply to all messages."+
                               lineSeparator+
                             "  </OPTIONS_Description>"+lineSeparator+
                             "  <MessageTypes>"+validity+"</MessageTypes>"+lineSeparator+
                             "  <FieldCardinality>"+fcard+"</FieldCardinality>"+lineSeparator+
                             "  <SegmentCardinality>"+scard+"</SegmentCardinality>"+lineSeparator+
                             "  <REusage>"+reUsage+"</REusage>"+lineSeparator+
	                         "  <MessageTypes>"+validity+"</MessageTypes>"+lineSeparator+
                             "  <MinSegCardError>"+minSegCardError+"</MinSegCardError>"+lineSeparator+
                             "  <MaxSegCardError>"+maxSegCardError+"</MaxSegCardError>"+lineSeparator+
                             "  <MinFieldCardError>"+minFieldCardError+"</MinFieldCardError>"+lineSeparator+
                             "  <MaxFieldCardError>"+maxFieldCardError+"</MaxFieldCardError>"+lineSeparator+
                             "  <RusageError>"+rusageError+"</RusageError>"+lineSeparator+
                             "  <XusageError>"+xusageError+"</XusageError>"+lineSeparator+
                             "  <FieldLengthError>"+fieldLengthError+"</FieldLengthError>"+lineSeparator+
                             "  <ComponentLengthError>"+componentLengthError+"</ComponentLengthError>"+lineSeparator+
                             "  <SubComponentLengthError>"+subComponentLengthError+"</SubComponentLengthError>"+lineSeparator
                            );
    }

    /**
     *  This describes this message.
     *  It is printed to an XML formatted file in the output directory
     *   @param String   name of message
     *   @param int      sequence number of this message
     *   @param String   whether this message can be classified as 'valid'
     *   @param boolean  not used
     */
    public void saveMessageDescription(String name, 
                                       int msgNumber, 
                                       String valid, 
                                       boolean er7) {

        // Only a case-insensitive "true" counts as valid: "TRUE" gives VALID, while "false", "yes"
        // or null give INVALID.
        String type = "";
        if ("true".equalsIgnoreCase(valid)) {
            type = "VALID";
        } else {
            type = "INVALID";
        }

        // Begin of section that describes the generated message.
        metaDataFile.println("<Message SequenceID=\""+ msgNumber + "\">"+lineSeparator+
                             "  <Name>"+name+"</Name>"+lineSeparator+
                             "  <Type>"+type+"</Type>"+lineSeparator+
                             "  <Description>"+lineSeparator+description+
                             "  </Description>"+lineSeparator);

        // Each override tag is written only when setMessageProperties found the message's setting
        // differs from the session's; an empty string means it matches.
        if (!"".equals(segCardElement)) {
            metaDataFile.print("  "+segCardElement+lineSeparator);
        }
        if (!"".equals(fieldCardElement)) {
            metaDataFile.print("  "+fieldCardElement+lineSeparator);
        }
        // The RE usage override is followed by an extra blank line, unlike the two cardinality
        // overrides.
        if (!"".equals(reUsageElement)) {
            metaDataFile.print("  "+reUsageElement+lineSeparator+lineSeparator);
        }

        // If this element name is empty, then this description
        // applies to all message elements.  If not, then this
        // description applies only to a specific message element.
        if (!"".equals(elementName)) {
            // The element's description goes into an attribute and the SEGMENT/FIELD/... lines
            // from getElementName form its body.
            metaDataFile.println("  <ELEMENT description=\""+elementDescription+"\">"+
                                 lineSeparator+elementName+lineSeparator);
            // Because this sits inside the elementName check, an error tag chosen for a message
            // with no named element is not written.
            if (!"".equals(errorElement)) {
                metaDataFile.println("   "+errorElement+lineSeparator);
            }
            metaDataFile.println("  </ELEMENT>");
        }

        // println adds a second separator, leaving a blank line between Message blocks.
        metaDataFile.println("</Message>"+lineSeparator);
    }

    /**
     * Returns the session's description, based on Options
     */
    public String getSessionDescription(GroupOptions options) {
    	// Besides returning the text, this replaces the held session options, so later
    	// setMessageProperties calls compare against these options.
    	sessionProperties = new GroupOptions(options);
        setSessionDescription();
        return sessionDescription;
    }

    /**
     * Builds the session's description, based on Options
     */
    private void setSessionDescription() {
        // With no session options held, the previous description is left as it was.
        if(sessionProperties==null)
            return;
        // Plain assignment restarts the text, so repeated calls do not pile up sentences.
        sessionDescription = "These messages were automatically  ";
        sessionDescription += "generated by Message Maker. ";
        sessionDescription += lineSeparator; 

        // Minimal needs all three settings to match, case-insensitively: segment MIN, field MIN
        // and RE_Usage NONE. For example, segment MIN with field MAX makes min false, and unless
        // max also holds, the "neither" sentence is used.
        boolean min = "MIN".equalsIgnoreCase(sessionProperties.getOption("segmentCardinality"));
        min = min && "MIN".equalsIgnoreCase(sessionProperties.getOption("fieldCardinality")) &&
            "NONE".equalsIgnoreCase(sessionProperties.getOption("RE_Usage"));

        // Maximal likewise needs segment MAX, field MAX and RE_Usage ALL; min and max cannot both
        // be true, since segment cardinality cannot equal both.
        boolean max = "MAX".equalsIgnoreCase(sessionProperties.getOption("segmentCardinality"));
        max = max && "MAX".equalsIgnoreCase(sessionProperties.getOption("fieldCardinality")) &&
            "ALL".equalsIgnoreCase(sessionProperties.getOption("RE_Usage"));

        if (min) {
            sessionDescription += "The Base message (and any repetitions) ";
            sessionDescription += "is minimally populated, i.e., ";
            sessionDescription += "minimum cardinality for all Segments and ";
            sessionDescription += "Fields, no RE elements included.";
            sessionDescription += lineSeparator;  
        } else if (max) {
            sessionDescription += "The Base message (and any repetitions) ";
            sessionDescription += "is maximally populated, i.e., ";
            sessionDescription += "maximum cardinality for all Segments and ";
            sessionDescription += "Fields, all RE elements included.";
            sessionDescription += lineSeparator;  
        } else {
            sessionDescription += "The Base message (and any repetitions) ";
            sessionDescription += "is neither minimally nor maximally populated.";
            sessionDescription += lineSeparator;  
        }

        // Messages may be categorized as Valid, Invalid or Mixed
        String validity = sessionProperties.getOption("validity");

        // Unlike the other option checks, these compare case-sensitively: a value of "valid" in
        // lower case is not "VALID" and falls to the last branch.
        if ("VALID".equals(validity)) {
            sessionDescription += "The message (and all repetitions) includes no errors.";
            sessionDescription += lineSeparator;
        } else if ("INVALID".equals(validity)) {
            sessionDescription += "The message (and any repetitions) may includes an error.";
            sessionDescription += lineSeparator;
        } else {
            // Any validity other than VALID or INVALID, including a missing one, gets the mixed
            // sentence.
            sessionDescription += "The message (or some repetitions) may includes an error.";
            sessionDescription += lineSeparator;
        }
    }

    /**
     * Returns the session's description, based on Options.
     */
    public String getSessionDescription() {
        // Returns the last text built; it is an empty string until setSessionDescription has run.
        return sessionDescription;
    }

    /**
     *   Sets this message's properties from its Options, noting
     *   the settings that differ from the session's.
     *   @param MessageOptions message Options
     *   @param Properties error locations
     */
    public void setMessageProperties(MessageOptions options, Properties errLocations) {

        // Every branch below only sets flags to true, so without this reset a flag from the
        // previous message would carry into this one.
        initProperties();

        // Override tags are cleared so a tag from the previous message is not written again when
        // this message matches the session.
        segCardElement = "";
        fieldCardElement = "";
        reUsageElement = "";

        String segmentCardinality = options.getOption("segmentCardinality");
        String fieldCardinality   = options.getOption("fieldCardinality");
        String RE_Usage           = options.getOption("RE_Usage");

        // Session values are re-read for each message because startOfSession or
        // getSessionDescription(GroupOptions) may have replaced sessionProperties.
        String sessionSegCardinality = sessionProperties.getOption("segmentCardinality");
        String sessionFieldCardinality   = sessionProperties.getOption("fieldCardinality");
        String sessionRE_Usage           = sessionProperties.getOption("RE_Usage");

        // Any value other than MIN or MAX, including a missing one, counts as RANDOM. For example,
        // session MIN with message RANDOM sets RANDOM_SC and the RANDOM tag; session RANDOM with
        // message RANDOM writes no tag.
        if ("MIN".equalsIgnoreCase(segmentCardinality)) {
            MIN_SC = true;
            if (!"MIN".equalsIgnoreCase(sessionSegCardinality)) {
                segCardElement = "<SegmentCardinality>MIN</SegmentCardinality>";
            }
        } else if ("MAX".equalsIgnoreCase(segmentCardinality)) {
            MAX_SC = true;
            if (!"MAX".equalsIgnoreCase(sessionSegCardinality)) {
                segCardElement = "<SegmentCardinality>MAX</SegmentCardinality>";
            }
        } else {
            RANDOM_SC = true;
            // The RANDOM tag is written only when the session is MIN or MAX, so a session value
            // that is neither, such as RANDOM, adds nothing here.
            if ("MIN".equalsIgnoreCase(sessionSegCardinality) ||
                "MAX".equalsIgnoreCase(sessionSegCardinality)) {
                segCardElement = "<SegmentCardinality>RANDOM</SegmentCardinality>";
            }
        }

        // Field cardinality follows the same rules as segment cardinality above, comparing with
        // the session's fieldCardinality.
        if ("MIN".equalsIgnoreCase(fieldCardinality)) {
            MIN_FC = true;
            if (!"MIN".equalsIgnoreCase(sessionFieldCardinality)) {
                fieldCardElement = "<FieldCardinality>MIN</FieldCardinality>";
            }
        } else if ("MAX".equalsIgnoreCase(fieldCardinality)) {
            MAX_FC = true;
            if (!"MAX".equalsIgnoreCase(sessionFieldCardinality)) {
                fieldCardElement = "<FieldCardinality>MAX</FieldCardinality>";
            }
        } else {
        	RANDOM_FC = true;
            if ("MIN".equalsIgnoreCase(sessionFieldCardinality) ||
                "MAX".equalsIgnoreCase(sessionFieldCardinality)) {
                fieldCardElement = "<FieldCardinality>RANDOM</FieldCardinality>";
            }
        }
            
        // RE usage follows the same pattern with NONE and ALL, and anything else counts as SOME;
        // for example, session ALL with message NONE writes the NONE tag.
        if ("NONE".equalsIgnoreCase(RE_Usage)) {
            NONE_REU = true;
            if (!"NONE".equalsIgnoreCase(sessionRE_Usage)) {
                reUsageElement = "<REusage>NONE</REusage>";
            }
        } else if ("ALL".equalsIgnoreCase(RE_Usage)) {
            ALL_REU = true;
            if (!"ALL".equalsIgnoreCase(sessionRE_Usage)) {
                reUsageElement = "<REusage>ALL</REusage>";
            }
        } else {
            SOME_REU = true;
            if ("NONE".equalsIgnoreCase(sessionRE_Usage) ||
                "ALL".equalsIgnoreCase(sessionRE_Usage)) {
                reUsageElement = "<REusage>SOME</REusage>";
            }
        }

        // An error option counts only when its value is "true" in any case; any other value leaves
        // its flag false.
        boolean minSegCardErr = "true".equalsIgnoreCase(options.getOption("minSegCardError"));
        boolean maxSegCardErr = "true".equalsIgnoreCase(options.getOption("maxSegCardError"));
        boolean minFieldCardErr = "true".equalsIgnoreCase(options.getOption("minFieldCardError"));
        boolean maxFieldCardErr = "true".equalsIgnoreCase(options.getOption("maxFieldCardError"));
        boolean RusageErr = "true".equalsIgnoreCase(options.getOption("RusageError"));
        boolean XusageErr = "true".equalsIgnoreCase(options.getOption("XusageError"));
        boolean fieldLengthErr = "true".equalsIgnoreCase(options.getOption("fieldLengthError"));
        boolean compLengthErr = "true".equalsIgnoreCase(options.getOption("componentLengthError"));
        boolean subCompLengthErr = "true".equalsIgnoreCase(options.getOption("subComponentLengthError"));
        // The table-value error is read from the option named elementErrorCode and later written
        // as an errorCode tag.
        boolean tableValueErr = "true".equalsIgnoreCase(options.getOption("elementErrorCode"));

        // The last matching option decides the element written with the message
        errorElement = "";

        if (minSegCardErr) {
            MIN_SC_ERR = true;
            errorElement = "<MinSegCardError>true</MinSegCardError>";
        }
        if (maxSegCardErr) {
            MAX_SC_ERR = true;
            errorElement = "<MaxSegCardError>true</MaxSegCardError>";
        }
        if (minFieldCardErr) {
            MIN_FC_ERR = true;
            errorElement = "<MinFieldCardError>true</MinFieldCardError>";
        }
        if (maxFieldCardErr) {
            MAX_FC_ERR = true;
            errorElement = "<MaxFieldCardError>true</MaxFieldCardError>";
        }
        if (RusageErr) {
            RUSAGE_ERR = true;
            errorElement = "<RusageError>true</RusageError>";
        }
        if (XusageErr) {
            XUSAGE_ERR = true;
            errorElement = "<XusageError>true</XusageError>";
        }
        if (fieldLengthErr) {
            FIELD_LEN_ERR = true;
            errorElement = "<FieldLengthError>true</FieldLengthError>";
        }
        if (compLengthErr) {
            COMP_LEN_ERR = true;
            errorElement = "<ComponentLengthError>true</ComponentLengthError>";
        }
        if (subCompLengthErr) {
            SUBCOMP_LEN_ERR = true;
            errorElement = "<SubComponentLengthError>true</SubComponentLengthError>";
        }
        if (tableValueErr) {
            TABLEVALUE_ERR = true;
            errorElement = "<errorCode>true</errorCode>";
        }

        // These two checks come after every error option, so a non-empty cardinality or REinclude
        // replaces any error tag chosen above, while the error flags stay set.
        String inc = "";
        String card;
        // The option is read and tested in one step. For example, with RusageError true and
        // REinclude "X", errorElement ends up as the REInclude tag holding X, while RUSAGE_ERR
        // remains true.
        if (!"".equals(card=options.getOption("cardinality"))) {
            errorElement = "<cardinality>"+card+"</cardinality>";
            ELEMENT_CARDINALITY = true;
        }
        if (!"".equals(inc=options.getOption("REinclude"))) {
            errorElement = "<REInclude>"+inc+"</REInclude>";
            ELEMENT_REUSAGE = true;
        }

        // Runs last because the description is built from the flags set above.
        setMessageDescription(options, errLocations);
    }  

    /**
     *   This builds the message's description, based upon the 
     *   MESSAGE Options, using the MessageProfile property names.
     *   @param MessageOptions message Options
     *   @param Properties error locations
     */
    private void setMessageDescription(MessageOptions options, Properties errLocations) {

        // Each location value is compared with "0", which marks no error at that level; a missing
        // key gives null, which is not "0" and so counts as an error there.
        String cardErrorMinSeg   = errLocations.getProperty("cardErrorMinSeg");
        String rUErrorSegment    = errLocations.getProperty("rUSegment");
        String rUErrorField      = errLocations.getProperty("rUField");
        String rUErrorComponent  = errLocations.getProperty("rUComponent");
        String rUErrorSubcomp    = errLocations.getProperty("rUSubcomp");
        String xUErrorField      = errLocations.getProperty("xUField");
        String xUErrorSegment    = errLocations.getProperty("xUSegment");
        String xUErrorComponent  = errLocations.getProperty("xUComponent");
        String xUErrorSubcomp    = errLocations.getProperty("xUSubcomp");
        String fieldLengthError  = errLocations.getProperty("fieldLengthError");
        String compLengthError   = errLocations.getProperty("compLengthError");
        String subLengthError    = errLocations.getProperty("subLengthError");
        // The element names decide which message element, if any, the ELEMENT block in
        // saveMessageDescription describes.
        String segmentName       = options.getOption("segmentName");
        String fieldName         = options.getOption("fieldName");
        String componentName     = options.getOption("componentName");
        String subComponentName  = options.getOption("subComponentName");
        // A case-insensitive "true" here makes the message valid, and the error flags are then not
        // described at all.
        boolean valid            = "true".equalsIgnoreCase(options.getOption("valid"));

        // Set before the usage checks below, which fall back on whether any element is named.
        elementName = getElementName(segmentName, fieldName, componentName, subComponentName);
        // Both texts restart for each message, so sentences from the previous message are dropped.
        description = "Unless noted otherwise below: "+lineSeparator;
        elementDescription = "";

        // setMessageProperties sets exactly one flag per group, so one segment sentence and one
        // field sentence are added.
        if (MIN_SC) {
            description += "all Segments were generated using the Segment's ";
            description += "minimum cardinality,"+lineSeparator;
        }
        if (MAX_SC) {
            description += "all Segments were generated using the Segment's ";
            description += "maximum cardinality,"+lineSeparator;
        }
        if (RANDOM_SC) {
            description += "all Segments were generated using a random, but valid, ";
            description += "value for the Segment's cardinality,";
            description += lineSeparator;
        }

        if (MIN_FC) {
            description += "all Fields were generated using the Field's ";
            description += "minimum cardinality,"+lineSeparator;
        }
        if (MAX_FC) {
            description += "all Fields were generated using the Field's ";
            description += "maximum cardinality,"+lineSeparator;
        }
        if (RANDOM_FC) {
            description += "all Fields were generated using a random, but valid, ";
            description += "value for the Field's cardinality,";
            description += lineSeparator;
        }

        // These two sentences are added for every message regardless of its options.
        description += "all of the message's Required elements are included,"+lineSeparator;
        description += "no message elements with Usage set to 'X' are included,"+lineSeparator;

        if (NONE_REU) {
            description += "and no message elements with Usage set to 'RE' are included.";
            description += lineSeparator;
        }
        if (ALL_REU) {
            description += "and all message elements with Usage set to 'RE' are included.";
            description += lineSeparator;
        }
        if (SOME_REU) {
            description += "and some message elements with Usage set to 'RE' are included. ";
            description += lineSeparator;
        }
        // The element sentences are joined with no separator; with both flags set the result reads
        // "...MIN and MAX).RE element specified."
        if (ELEMENT_CARDINALITY) {
            elementDescription += "Element cardinality set ";
            elementDescription += "(reset, if not between MIN and MAX).";
        }
        if (ELEMENT_REUSAGE) {
            elementDescription += "RE element specified.";
        }
        // Adds a blank line between the population sentences and the validity sentence.
        description += lineSeparator;

        // Records whether any error flag was described, so the consistency notice at the end can
        // be added.
        boolean invalid = false;
        // A valid message gets only the no-errors sentence, even if error flags were set from its
        // options.
        if (valid) {
            description += "The message contains no errors."+lineSeparator;
        } else {
            if (MIN_SC_ERR) {
                elementDescription += "Minimum Segment Cardinality Error.";
                if (!"0".equals(cardErrorMinSeg)) {
                }
                invalid = true;
            }
            if (MAX_SC_ERR) {
                elementDescription += "Maximum Segment Cardinality Error.";
                if (!"0".equals(cardErrorMinSeg)) {
                }
                invalid = true;
            }
            if (MIN_FC_ERR) {
                elementDescription += "Minimum Field Cardinality Error.";
                if (!"0".equals(cardErrorMinSeg)) {
                }
                invalid = true;
            }
            if (MAX_FC_ERR) {
                elementDescription += "Maximum Field Cardinality Error.";
                if (!"0".equals(cardErrorMinSeg)) {
                }
                invalid = true;
            }
            // Only the first level whose location is not "0" is named. For example, rUSegment "0"
            // and rUField "3" give "Required Field not present."; if all are "0" and no element is
            // named, nothing is added, though invalid still becomes true.
            if (RUSAGE_ERR) {
                if (!"0".equals(rUErrorSegment)) {
                    elementDescription += "Required Segment not present.";
                } else if (!"0".equals(rUErrorField)) {
                    elementDescription += "Required Field not present.";
                } else if (!"0".equals(rUErrorComponent)) {
                    elementDescription += "Required Component not present.";
                } else if (!"0".equals(rUErrorSubcomp)) {
                    elementDescription += "Required Subcomponent not present.";
                } else if (!"".equals(elementName)) {
                    elementDescription += "Required element not present.";
                }
                invalid = true;
            }
            // Unsupported-element errors follow the same search order as the required-element
            // ones: segment, field, component, subcomponent, then any named element.
            if (XUSAGE_ERR) {
                if (!"0".equals(xUErrorSegment)) {
                    elementDescription += "Unsupported Segment included.";
                } else if (!"0".equals(xUErrorField)) {
                    elementDescription += "Unsupported Field included.";
                } else if (!"0".equals(xUErrorComponent)) {
                    elementDescription += "Unsupported Component included.";
                } else if (!"0".equals(xUErrorSubcomp)) {
                    elementDescription += "Unsupported Subcomponent included.";
                } else if (!"".equals(elementName)) {
                    elementDescription += "Unsupported element included.";
                }
                invalid = true;
            }
            // Length error sentences are added whenever the flag is set; the location value does
            // not change the text.
            if (FIELD_LEN_ERR) {
                elementDescription += "Field (may contain) a length error.";
                if (!"0".equals(fieldLengthError)) {
                }
                invalid = true;
            }
            if (COMP_LEN_ERR) {
                elementDescription += "Component (may contain) a length error.";
                if (!"0".equals(compLengthError)) {
                }
                invalid = true;
            }
            if (SUBCOMP_LEN_ERR) {
                elementDescription += "SubComponent (may contain) a length error.";
                if (!"0".equals(subLengthError)) {
                }
                invalid = true;
            }
            // Each error sentence is appended with no separator, so several errors run together in
            // one string.
            if (TABLEVALUE_ERR) {
                elementDescription += "Element contains an invalid table code.";
                invalid = true;
            }

            // Reached only when the message is not valid and no error flag was set, so the text
            // admits that no error was produced.
            if (!invalid) {
                elementDescription += " Invalid option set, but message contains no errors!"+
                                      lineSeparator;
            }
        }
    }

    /**
     * Returns the text built by the last setMessageProperties call.
     */
    public String getMessageDescription() {
        return description;
    }

    /**
     * Holds the element sentences and error sentences for the last message, or an empty string if
     * there were none.
     */
    public String getElementDescription() {
        return elementDescription;
    }

    /**
     * Empty when the options named no segment, field, component or subcomponent.
     */
    public String getElementName() {
        return elementName; 
    }

    /**
     * Closes the SESSION element opened by markStartOfSession, then the writer, so this must be
     * the last call that writes to the file.
     */
    public void endOfSession() {
        metaDataFile.println("</"+SESSION_TAG+">"+lineSeparator);
        metaDataFile.close();
    }

    /**
     * Closes without writing the closing SESSION tag.
     */
    public void closeMetaFile() {
        metaDataFile.close();
    }

    /**
     * Switches output to another file: the current writer is closed, the new file is truncated and
     * gets no XML header or SESSION tag, and the writer must already be open because closeMetaFile
     * does not check for null.
     */
    public void setMetaFile(String outputMsgDir, String metafile) throws FileNotFoundException {
        closeMetaFile();
        // The directory passed here is used only for opening; the outputMsgDir field keeps the one
        // from startOfSession, and resetMetaFile combines that with this new name.
        metaFileName = metafile;
        metaDataFile = getPrintWriter(outputMsgDir+metaFileName);
    }

    /**
     * Discards the metadata file; the null checks let this run even before startOfSession has
     * opened anything.
     */
    public void resetMetaFile() {
        if (metaDataFile != null) {
            metaDataFile.close();
        }
        if (metaFileName != null) {
            // The path is rebuilt from the stored directory and name; if the file cannot be
            // deleted, File.delete returns false and nothing is reported.
            new File(outputMsgDir+metaFileName).delete();
        }
    }

    /**
     *   This returns the XML naming the message element that
     *   the Options refer to, or an empty string if none.
     *   @param String message Segment
     *   @param String message Field
     *   @param String message Component
     *   @param String message SubComponent
     */
    private String getElementName(String segName, String fieldName, String compName, 
                              String subCompName) {
        // Stays empty when every name is empty, which makes saveMessageDescription leave out the
        // ELEMENT block.
        String name = "";

        // The deepest non-empty name decides how many levels are written, and the parent names are
        // written as given. For example, segment "PID", field "5" and empty component and
        // subcomponent give the SEGMENT and FIELD lines only.
        if (!"".equals(subCompName)) {
            name = "   <SEGMENT>"+segName+"</SEGMENT>"+
                    lineSeparator+
                    "   <FIELD>"+fieldName+"</FIELD>"+
                    lineSeparator+
                    "   <COMPONENT>"+compName+"</COMPONENT>"+
                    lineSeparator+
                    "   <SUBCOMPONENT>"+subCompName+"</SUBCOMPONENT>";
        } else if (!"".equals(compName)) {
            name = "   <SEGMENT>"+segName+"</SEGMENT>"+
                    lineSeparator+
                    "   <FIELD>"+fieldName+"</FIELD>"+
                    lineSeparator+
                    "   <COMPONENT>"+compName+"</COMPONENT>";
        } else if (!"".equals(fieldName)) {
            name = "   <SEGMENT>"+segName+"</SEGMENT>"+
                   lineSeparator+
                   "   <FIELD>"+fieldName+"</FIELD>";
        } else if (!"".equals(segName)) {
            name = "   <SEGMENT>"+segName+"</SEGMENT>";
        }
        return name;
    }


    /**
     * FileOutputStream creates the file or empties an existing one, and throws
     * FileNotFoundException if the directory is missing or the path is a directory.
     */
    private PrintWriter getPrintWriter(String fileName) throws FileNotFoundException {
        FileOutputStream fOutStream = null;
        PrintWriter pwriter = null;

        fOutStream = new FileOutputStream(fileName);

        // Autoflush makes each println write through at once, so the file reflects progress even
        // if the session never ends.
        pwriter = new PrintWriter(fOutStream, true);
        return pwriter;
    }

    /**
     * Called right after the writer opens so the XML declaration comes first in the file; each
     * line is followed by a blank line because of the added separator.
     */
    private void markStartOfSession() {
        metaDataFile.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+lineSeparator);
        metaDataFile.println("<"+SESSION_TAG+">"+lineSeparator);
    }

    /**
     * Clears every non-final flag, both settings and errors, before setMessageProperties sets the
     * ones for the next message.
     */
    private void initProperties() {
        MIN_SC        = false;
        MAX_SC        = false;
        RANDOM_SC     = false;
        MIN_FC     = false;
        MAX_FC     = false;
        RANDOM_FC     = false;
        NONE_REU      = false;
        ALL_REU       = false;
        SOME_REU      = false;

        MIN_SC_ERR         = false;
        MAX_SC_ERR         = false;
        MIN_FC_ERR         = false;
        MAX_FC_ERR         = false;
        RUSAGE_ERR         = false;
        XUSAGE_ERR         = false;
        FIELD_LEN_ERR      = false;
        COMP_LEN_ERR       = false;
        SUBCOMP_LEN_ERR    = false;

        ELEMENT_CARDINALITY = false;
        ELEMENT_REUSAGE     = false;
        TABLEVALUE_ERR      = false;
    }

}
