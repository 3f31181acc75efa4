/*
 * Generates a collection of test messages from a conformance profile, driven by a configuration
 * map that names transforms, the profile, lookup tables and an options file. The constructors and
 * restart call init, which checks the required keys and reads the group options. It may build
 * error-code tables, and it caches the profile's element lists in static fields shared by every
 * instance. generateMessages runs the default option group and then each message variant; for each
 * message the inner MessageGroupParams picks validity, offset, control id and an error type and
 * location, and XsltTransform builds a DOM node. continueMsgGeneration stores each node as a
 * TestMessage in the collection returned by getGenerationResult, checks the static stop flag and
 * posts progress to an optional Swing callback.
 */
package gov.nist.hl7.generation.engine;

import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.message.Message;
import gov.nist.hl7.message.MessageCollectionDescription;
import gov.nist.hl7.message.MessageFactory;
import gov.nist.hl7.message.ProfileMessageCollection;
import gov.nist.hl7.message.TestMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactoryConfigurationError;

import org.w3c.dom.Node;

public class MessageGenerator
  {
   private  String fileSeparator   = File.separator;

   /**
    * Value appended to statusMessage ahead of the error text when a null message ends generation.
    */
   private  byte   lineSeparator   = 13;



   /**
    * Stylesheet that XMLOptionsReader applies to an XML options file; read from the required key
    * "optionsTransform".
    */
   private String optionsTransform  = null;

   /**
    * Passed together with xmlProfile to ProfileProperties, which supplies the element lists and
    * the session and organization names.
    */
   private String preTransform      = null;

   /**
    * Main stylesheet given to XsltTransform, which turns the current message options into a
    * message node.
    */
   private String xsltTransform     = null;

   /**
    * Profile path used twice: by ProfileProperties for element lists and by XsltTransform for
    * message building.
    */
   private String xmlProfile        = null;

   private String configTable       = null;

   /**
    * Filled from the key "errorCodes" rather than a key of the field's own name; used both to
    * build ErrorCodes and by the transformer.
    */
   private String errorCodesTables  = null;
   
   private String referenceTable    = null;
   
   /**
    * Also merged into the error codes when both buildErrorCodes and tableErrorCodes are "true".
    */
   private String repositoryTable    = null;

   private String dataElements      = null;

   /**
    * Directory string that init suffixes with the platform separator before resolving it to
    * outputMsgPath.
    */
   private String outputMsgDir      = null;

   /**
    * Its ".xml" suffix decides whether the options are read through XMLOptionsReader or as a plain
    * properties file.
    */
   private String optionsFile       = null;

   private String metaFileName      = null;

   /**
    * Absolute form of outputMsgDir, computed once per init.
    */
   private String outputMsgPath    = null;

   /**
    * Node numbers of segments with a minimum cardinality; getaNodeNumber picks from this list for
    * minimum segment cardinality errors. Like the other static lists below, it is shared by all
    * instances and overwritten by each init.
    */
   static private List segmentCardMinNums  = null;

   /**
    * Node numbers of fields with a minimum cardinality, the source for minimum field cardinality
    * errors.
    */
   static private List fieldCardMinNums    = null;

   /**
    * R-usage segment node numbers, used both for segment-level R usage errors and as the target of
    * maximum segment cardinality errors.
    */
   static private List rUsageSegments      = null;

   /**
    * X-usage segment node numbers, the first level tried by the X usage search when the selector
    * is 0.
    */
   static private List xUsageSegments      = null;

   /**
    * R-usage field node numbers, used for field-level R usage errors and for maximum field
    * cardinality errors.
    */
   static private List rUsageFields        = null;

   static private List xUsageFields        = null;
   
   static private List rUsageComponents    = null;

   static private List xUsageComponents    = null;
   
   static private List rUsageSubcomps      = null;

   static private List xUsageSubcomps      = null;
   
   /**
    * Primitive field node numbers, the candidates for field length errors; the two lists below do
    * the same for components and subcomponents.
    */
   static private List primitiveFields     = null;
   
   static private List primitiveComps      = null;
   
   static private List primitiveSubcomps   = null;

   /**
    * Configuration map set by a constructor or restart and read by setFileNames during init.
    */
   private java.util.Properties fileNames = null;

   /**
    * Group options from the options file; MessageGroupParams copies it so that variants can be
    * reset to it.
    */
   private GroupOptions options     =  null;

   /**
    * List of Properties objects, each replacing the group options after the previous group
    * finishes; empty when options come from a properties file, so only the default group runs.
    */
   private ArrayList messageVariants = null;

   /**
    * Used only for reporting, in the collection description and the status text; the number of
    * messages actually produced comes from each group's msgCount.
    */
   private int totalMsgCount = 0;

   private ProfileProperties profileProp = null;

   private String sessionName            = null;

   private String orgName                = null;
   
   /**
    * Rebuilt at the start of every generateMessages call; null until the first run.
    */
   ProfileMessageCollection pmc = null;
   
   MessageCollectionDescription mcd = null;

   private String mgVersion =  "1.0";       

   private Vector messageFileNames =  null;

   /**
    * Built per run from the group options; its per-message properties are set before each
    * transform and its texts go into each TestMessage description.
    */
   private MessageDescription messageDescription = null;

   /**
    * Replaced for every message by initErrorLocations; maps location keys to profile node numbers,
    * with "0" meaning no location.
    */
   private java.util.Properties errLocations =  null;
   
   private MessageOptions transformOptions = null;
   
   /**
    * Set true when a run ends or stop is called, and cleared by reset.
    */
   private boolean done = false;
   
   /**
    * Static, so a stop request reaches a run on any instance; continueMsgGeneration clears it when
    * it acts on it.
    */
   private static boolean stop = false;
   
   /**
    * Global count of generated messages, copied from MessageGroupParams.msgNumber after each
    * accepted message.
    */
   private int progressValue = 0;
   
   /**
    * Progress or result text; replaced on each message, set to the finished text only when a run
    * completes without interruption.
    */
   private String statusMessage;

  /**
   * Loads the named properties file and initializes from it; a missing or unreadable file surfaces
   * as IOException.
   */
  public MessageGenerator(String files) 
          throws 
             IOException,
             MessageGeneratorEngineException,
             TransformerFactoryConfigurationError, 
             TransformerException
     {
       if ((fileNames = getProperties(files)) != null)
           {
             init();
           }
     } // MessageGenerator

  /**
   * Initializes from an already loaded map; a null map skips init and leaves all paths and options
   * null.
   */
  public MessageGenerator(java.util.Properties files) 
       throws IOException,
              MessageGeneratorEngineException,
              TransformerFactoryConfigurationError, 
              TransformerException
     {
       if(files != null)
       {
        fileNames = files;
        init();
       }
         
      } // MessageGenerator
   
   
  /**
   * Reads key=value pairs from the file; FileNotFoundException, a subclass of IOException, is
   * thrown when the path does not exist.
   */
  private java.util.Properties getProperties(String filename) throws IOException
    {
      FileInputStream in  =  null;
      // input stream 
      java.util.Properties  properties  =  new java.util.Properties();
      // properties
      in  =  new  FileInputStream(filename);
      properties.load(in);
      return (properties);
    } // getProperties

  /**
   * Order matters: setFileNames must run first because every later step reads the paths it sets,
   * and setProfileProperties can only run after profileProp exists.
   */
  private void init() throws IOException,
                             MessageGeneratorEngineException,
                             TransformerFactoryConfigurationError, 
                             TransformerException
    {
      setFileNames(fileNames);

      outputMsgDir += File.separator;
      
      File d = new File(outputMsgDir);

      // get absolute path of the directory
      outputMsgPath = d.getAbsolutePath();

      // XML options also supply the variant list and the total count; a properties file must
      // instead carry msgCount itself.
      if (isXMLFile(optionsFile))
          {
            XMLOptionsReader reader = null; 
            reader  =  readOptionsXML(optionsFile);
            options = new  GroupOptions(reader.getOptions());
           
            // set up messageVariants and totalMsgCount
            messageVariants = reader.getMessageVariants();
            totalMsgCount = reader.getMessageCount();
          }
      else
          {
            options   =  readOptionsProp(optionsFile);
            // Integer.parseInt throws NumberFormatException when msgCount is absent or not an
            // integer.
            totalMsgCount = Integer.parseInt(options.getOption("msgCount"));
            messageVariants = new ArrayList();
          }
      
      // check for tables errors
      if("true".equalsIgnoreCase(options.getOption("buildErrorCodes")))
          {
            ErrorCodes tables = new ErrorCodes(errorCodesTables);
            if("true".equalsIgnoreCase(options.getOption("tableErrorCodes")))
              {
                tables.addErrorCodes(repositoryTable);
              }
            tables.saveErrorCodes();
          }

      // processing starts here
      profileProp = new ProfileProperties(preTransform, xmlProfile);
      // The static lists are replaced here, so a later init on any instance changes what earlier
      // instances see.
      setProfileProperties();                        // sets static members in here
      
      sessionName = profileProp.getSessionName();    // keep them in here also
      orgName     = profileProp.getOrgName();
    } // init

  /**
   * Checks ten required keys in a fixed order and throws on the first missing one, naming it;
   * fields read before that key keep their new values.
   */
  private void setFileNames(java.util.Properties config) 
          throws MessageGeneratorEngineException
    {
      optionsTransform  =  config.getProperty("optionsTransform");
      if(optionsTransform == null)
        {
          throw new MessageGeneratorEngineException( "'optionsTransform' property missing" );
        } // if
      
      preTransform  =  config.getProperty("preTransform");
      if(preTransform == null)
        {
          throw new MessageGeneratorEngineException( "'preTransform' property missing" );
        } // if
      
      xsltTransform  =  config.getProperty("xsltTransform");
      if(xsltTransform == null)
        {
          throw new MessageGeneratorEngineException( "'xsltTransform' property missing" );
        } // if
      
      xmlProfile  =  config.getProperty("xmlProfile");
      if(xmlProfile == null)
        {
          throw new MessageGeneratorEngineException( "'xmlProfile' property missing" );
        } // if
      
      configTable  =  config.getProperty("configTable");
      if(configTable == null)
        {
          throw new MessageGeneratorEngineException( "'configTable' property missing" );
        } // if
      
      errorCodesTables  =  config.getProperty("errorCodes");
      if(errorCodesTables == null)
        {
          throw new MessageGeneratorEngineException( "'errorCodes' property missing" );
        } // if
      
      referenceTable  =  config.getProperty("referenceTable");
      if(referenceTable == null)
        {
          throw new MessageGeneratorEngineException( "'referenceTable' property missing" );
        } // if
      
      repositoryTable  =  config.getProperty("repositoryTable");
      if(repositoryTable == null)
        {
          throw new MessageGeneratorEngineException( "'repositoryTable' property missing" );
        } // if
      
      dataElements  =  config.getProperty("dataElements");
      if(dataElements == null)
        {
          throw new MessageGeneratorEngineException( "'dataElements' property missing" );
        } // if

      optionsFile  =  config.getProperty("optionsFile");
      if(optionsFile == null)
        {
          throw new MessageGeneratorEngineException( "'optionsFile' property missing" );
        } // if
      
    } // setFileNames

  /**
   * The suffix test is case-sensitive, so a name ending ".XML" takes the properties-file path.
   */
  private boolean isXMLFile(String file)
     {
       return  file.endsWith(".xml") ? true : false;
     } // isXMLFile
   
  /**
   * Builds the reader that applies optionsTransform to the options file; callers then read the
   * options, variants and message count from it.
   */
  private XMLOptionsReader readOptionsXML(String optionsFile)
              throws TransformerFactoryConfigurationError, 
                     TransformerException, 
                     IOException
    {
      // deal with XML options using the XMLOptionsReader
      XMLOptionsReader opts = null;
      opts = new XMLOptionsReader(optionsTransform, optionsFile);
      return(opts);
    } // readOptionsXML
   
  /**
   * Loads the file as key=value pairs and wraps them in GroupOptions; the caller then reads
   * msgCount from the result.
   */
  private GroupOptions  readOptionsProp(String filename)
              throws IOException
     {
        FileInputStream in  =  null;
        // input stream 
        java.util.Properties  properties  =  new java.util.Properties();
        // properties

        in  =  new  FileInputStream(filename);
        properties.load(in);
        GroupOptions opt = null;
        opt = new  GroupOptions(properties);

        return opt;
     } // readOptionsProp
   
  /**
   * Copies every element list from profileProp into the static fields used by
   * MessageGroupParams.getaNodeNumber.
   */
  private void setProfileProperties()
    {
      // these can be read only after init is called
      
      segmentCardMinNums  =  profileProp.getMinSegmentCardList();

      fieldCardMinNums    =  profileProp.getMinFieldCardList();

      rUsageSegments      =  profileProp.getRUsageSegments();

      xUsageSegments      =  profileProp.getXUsageSegments();

      rUsageFields        =  profileProp.getRUsageFields();

      xUsageFields        =  profileProp.getXUsageFields();
   
      rUsageComponents    =  profileProp.getRUsageComponents();

      xUsageComponents    =  profileProp.getXUsageComponents();
   
      rUsageSubcomps      =  profileProp.getRUsageSubcomps();

      xUsageSubcomps      =  profileProp.getXUsageSubcomps();
   
      primitiveFields     =  profileProp.getPrimitiveFields();
   
      primitiveComps      =  profileProp.getPrimitiveComps();
   
      primitiveSubcomps   =  profileProp.getPrimitiveSubcomps();
    }  // setProfileProperties
   
  /**
   * Runs generation without a progress callback.
   */
  public void generateMessages() 
             throws TransformerFactoryConfigurationError, 
                    IOException, 
                    TransformerException, 
                    MalformedMessageException
    {
      generateMessages(null);
    } // generateMessages
  
  /**
   * Runs one pass per option group, first the default group and then one per variant, so k
   * variants give k+1 groups. Each message is transformed and handed to continueMsgGeneration; a
   * false result ends the whole run.
   */
  public void generateMessages(Runnable runner) 
             throws TransformerFactoryConfigurationError, 
                     IOException, 
                     TransformerException, 
                     MalformedMessageException
     {
       messageFileNames  =  new Vector();
       
       // The default group runs first with the options read by init.
       MessageGroupParams msgGroupParams  =  new MessageGroupParams( options );
       messageDescription  =  new MessageDescription( options);

       this.pmc = new ProfileMessageCollection();
       mcd = new MessageCollectionDescription();

       // Fills the collection header with the generation time, session description and reported
       // total before any message is added.
       mcd.setDateTimeGeneration(new Date().toString());
       mcd.setDescription(messageDescription.getSessionDescription());
       mcd.setMessageCount(totalMsgCount);
       pmc.setMessageCollectionDescription(mcd);

       XsltTransform  transformer  =  null;
       // One transformer is built per run and reused, with new options set before each message.
       transformer  =  new XsltTransform(xsltTransform, 
                                         xmlProfile, 
                                         configTable,
                                         referenceTable,    
                                         repositoryTable,
                                         dataElements,
                                         errorCodesTables);

       boolean statusOK = true;
       int msgOffset = 0;
       
       Iterator it = messageVariants.iterator();
      while (true)
       {
         // Validity is read once per group, so a variant can change it.
         String validity = msgGroupParams.groupOptions.getOption("validity");
         // loop to generate messages
         for (int i = 0; i < msgGroupParams.msgCount; i++)
           {
             // Never reset between groups, so it counts messages across the whole run.
             msgGroupParams.msgNumber++;

             // determines validity for current message
             String valid = "true";
             // Every third message is invalid: with msgCount 7, i=2 and i=5 (messages 3 and 6) get
             // "false". Values other than the two named ones, including a missing value, leave
             // every message valid.
             if("VALID_AND_INVALID".equalsIgnoreCase(validity))
               {
                 if ( (i+1)%3 == 0 )
                   {
                     valid = "false";
                   } // if
               } // if
             else if("INVALID".equalsIgnoreCase(validity))
               {
                 valid = "false";
               }
        
             // A negative group offset gives each message its own random offset from 0 to 999;
             // otherwise messages use consecutive offsets, e.g. offset 10 gives 10, 11, 12.
             if ( msgGroupParams.offset < 0 )
                {
                // make a random number with this generator
                  msgOffset = 
                  (int) (1000.0 * Math.random() % 1000.0);
                } // if
             else
                {
                  msgOffset = msgGroupParams.offset + i;
                }

             //     this does not make message errors.
             //     we simulate them in the transformer by setting locations of errors
             msgGroupParams.setMessageOptions(valid, msgOffset);
             // errLocations has just been rebuilt by setMessageOptions, so the description sees
             // this message's chosen locations.
             messageDescription.setMessageProperties(msgGroupParams.messageOptions, errLocations);
             
             transformOptions = msgGroupParams.messageOptions.options2TransformOptions();

             transformer.setOptions(transformOptions);
             
             // get message node tree
             Node  xmlMessage  =  transformer.transform();

             // False means a null message, a stop request or a failed callback post; the inner
             // loop breaks and the outer loop follows.
             if (!continueMsgGeneration(runner, false, i+1,
                 valid, xmlMessage, transformer, 
                 
                 msgGroupParams, messageDescription, messageFileNames))
               {
                 statusOK = false;
             break;
               } // if
             // Advanced only after a message is accepted; it carries into the next group unless a
             // variant supplies messageControlId.
             msgGroupParams. messageControlId++;
             
           } // for i

         if (!statusOK)
           {
             break;
           }

         Properties msgVariant = null;
         // Once every variant has run, the loop ends.
         if(it.hasNext())
           {
             msgVariant = (Properties) it.next();
           }
         else
           {
             break;
           }
         
         // Resets the group options to the defaults plus the variant's keys before the next group
         // runs.
         msgGroupParams.setVariantOptions(msgVariant);
         
       } // while
      // A stopped or failed run keeps the last status text; done is set in every case.
      if(statusOK) 
      	statusMessage = "Finished Sucessfully\n";
      done=true;
    } // generateMessages
  
  /**
   * Returns the collection from the most recent run, or null if generateMessages has not been
   * called.
   */
  public ProfileMessageCollection getGenerationResult()
   {
     return pmc;
   }
  
  /**
   * Holds the state of one option group and decides per message which error type to inject and
   * where. The constructor or setVariantOptions must run setParams before setMessageOptions is
   * called for each message, because setParams sets the counts and quotas used by
   * updateErrorSetting.
   */
  private class MessageGroupParams
   {
     final static String cName = "MessageParams";

     /**
      * Untouched copy of the original group options; every variant starts again from it.
      */
     private GroupOptions defaultOptions = null;

     private GroupOptions groupOptions = null;

     private MessageOptions messageOptions  =  null;

     private int msgNumber  =  0;

     /**
      * Numeric part of the message control id; combined with messageControlPrefix when each
      * message's options are set.
      */
     private int messageControlId = 0;
     
     private int msgCount = 0;
     
     private int offset = 0;

     private String messageControlPrefix = "";

 
     // flags for error types
     private boolean minSegCardError = false;
   
     /**
      * Requested error types, parsed from group options by setParams; updateErrorSetting clears a
      * flag once it has used that type as a leftover.
      */
     private boolean maxSegCardError = false;

     private boolean minFieldCardError = false;

     private boolean maxFieldCardError = false;

     private boolean RusageError = false;

     private boolean XusageError = false;

     private boolean fieldLengthError = false;
     
     private boolean componentLengthError = false;
     
     private boolean subComponentLengthError = false;
     
     // counts for given error type
     private int minSegCardErrCount  =  0;

     /**
      * Per-type counts of messages already given that error; an unrequested type starts at
      * msgCount+1, above any quota, so it is never chosen by count.
      */
     private int maxSegCardErrCount  =  0;

     private int minFieldCardErrCount  =  0;

     private int maxFieldCardErrCount  =  0;

     private int RusageErrCount =  0;

     private int XusageErrCount =  0;

     private int fieldLengthErrCount = 0;

     private int compLengthErrCount = 0;

     private int subCompLengthErrCount = 0;

     // rate counts
     private int errMsgTypes  =  0;

     /**
      * Quota of invalid messages per requested error type, computed in setParams.
      */
     private int errMsgsEachCount  =  0;

     /**
      * groupOptions must exist before initMessageControlId reads the control id from it, and
      * setParams runs last to derive counts and quotas.
      */
     MessageGroupParams( GroupOptions opts)
       {
         this.defaultOptions = new GroupOptions(opts);
         
         groupOptions = new GroupOptions(defaultOptions);
         
         initMessageControlId();
         
         setParams();
       } // MessageGroupParams


     void setVariantOptions(Properties p)
        {
         // Starting from the defaults and blanking element names, counts, validity and error flags
         // means a variant that omits a key gets these values: one message, a random offset, all
         // valid.
         groupOptions = new GroupOptions(defaultOptions);
         groupOptions.setOption("cardinality",   "");           // m o r
         groupOptions.setOption("REinclude",     "");           // m o r
         groupOptions.setOption("segmentName",    "");          // m o r
         groupOptions.setOption("fieldName",     "");           // m o r
         groupOptions.setOption("componentName", "");           // m o r
         groupOptions.setOption("subComponentName", "");        // m o r
         groupOptions.setOption("msgCount",      "1");          // o r *** always has its value inside
         groupOptions.setOption("offset",        "-1");         // o r
         groupOptions.setOption("validity",      "VALID");      // o r
         
         // error types
         groupOptions.setOption("minSegCardError", "false");       // r
         groupOptions.setOption("maxSegCardError", "false");       // r
         groupOptions.setOption("minFieldCardError", "false");     // r
         groupOptions.setOption("maxFieldCardError", "false");     // r
         groupOptions.setOption("RusageError", "false");           // r
         groupOptions.setOption("XusageError", "false");           // r
         groupOptions.setOption("fieldLengthError", "false");      // r
         groupOptions.setOption("componentLengthError", "false");  // r
         groupOptions.setOption("subComponentLengthError", "false");  // r
         
         for (Enumeration e = p.propertyNames(); e.hasMoreElements() ;) 
              {
                String key = (String)e.nextElement();
                groupOptions.setOption(key, p.getProperty(key));
                // Reinitializing right after the key is stored lets a variant restart the control
                // id sequence; without the key the sequence continues from the previous group.
                if ("messageControlId".equalsIgnoreCase(key))
                   {
                     initMessageControlId();
                   }
              } // for
              
         setParams();
        } // setVariantOptions
        
     /**
      * Builds fresh options for one message: validity, offset, control id and all error flags
      * false. For an invalid message it picks one error type and, when no segment name is preset,
      * a profile element to hold it.
      */
     void setMessageOptions(String valid, 
                            int mOffset)
       {
         this.initMessageOptions();
         messageOptions.setOption("valid",  valid);
         messageOptions.setOption("offset",  String.valueOf(mOffset));
         messageOptions.setOption("messageControlId",  this.messageControlPrefix + 
                                                       String.valueOf(this.messageControlId));

         messageOptions.setOption("minSegCardError",  "false");      // r
         messageOptions.setOption("maxSegCardError",  "false");      // r
         messageOptions.setOption("minFieldCardError",  "false");    // r
         messageOptions.setOption("maxFieldCardError",  "false");    // r
         messageOptions.setOption("RusageError",  "false");          // r
         messageOptions.setOption("XusageError",  "false");          // r
         messageOptions.setOption("fieldLengthError",  "false");     // r
         messageOptions.setOption("componentLengthError",   
                               "false");   // r
         messageOptions.setOption("subComponentLengthError",   
                              "false");   // r
         
         // Reset for every message so that the previous message's error locations do not carry
         // over.
         this.initErrorLocations();
         
         if("false".equalsIgnoreCase(valid))
             {
               this.updateErrorSetting();
               // When the options already name a segment the target comes from those options, and
               // errLocations stays all "0".
               if(!this.errorElementSet())
                   {
                   setAnErrorElement();
                   }
             } // if

       } // setMessageOptions
     /**
      * Parses offset and msgCount, reads the error flags, then derives counts and quotas.
      * Integer.parseInt throws NumberFormatException on a missing or non-numeric value; new
      * Boolean gives true only for "true" in any case, so a missing flag reads as false.
      */
     void setParams()
       {
         this.offset   = Integer.parseInt(this.groupOptions.getProperty("offset"));
         msgCount = Integer.parseInt(this.groupOptions.getProperty("msgCount"));
         this.minSegCardError = 
                              new Boolean(this.groupOptions.getOption("minSegCardError")).booleanValue();

         this.maxSegCardError = 
                              new Boolean(this.groupOptions.getOption("maxSegCardError")).booleanValue();

         this.minFieldCardError = 
                              new Boolean(this.groupOptions.getOption("minFieldCardError")).booleanValue();

         this.maxFieldCardError = 
                              new Boolean(this.groupOptions.getOption("maxFieldCardError")).booleanValue();

         this.RusageError = 
                              new Boolean(this.groupOptions.getOption("RusageError")).booleanValue();

         this.XusageError = 
                              new Boolean(this.groupOptions.getOption("XusageError")).booleanValue();                                                                
         
         this.fieldLengthError = 
                              new Boolean(this.groupOptions.getOption("fieldLengthError")).booleanValue();
         
         this.componentLengthError = 
                              new Boolean(this.groupOptions.getOption("componentLengthError")).booleanValue();
         
         this.subComponentLengthError = 
                              new Boolean(this.groupOptions.getOption("subComponentLengthError")).booleanValue();
         
           
         // fix requested options according to information available
         // for a profile: if the profile has no elements with a minimum
         // cardinality, also request a maximum cardinality error
         if (this.minSegCardError && !existsMinCardSeg() )
            {
              this.maxSegCardError = true;
              // shoud issue warning
            } // if

         if (this.minFieldCardError && !existsMinCardField() )
            {
              this.maxFieldCardError = true;
              // issue warning
            } // if

         // initialize counts
         minSegCardErrCount  =  0;
         // Counts restart at zero for each group, so quotas never carry over between variants.
         maxSegCardErrCount  =  0;
         minFieldCardErrCount  =  0;
         maxFieldCardErrCount  =  0;
         RusageErrCount =  0;
         XusageErrCount =  0;
         fieldLengthErrCount = 0;
         compLengthErrCount = 0;
         subCompLengthErrCount = 0;

         // set limits for each error type
         // initialize counts
         this.errMsgTypes = 0;
         // Each requested type adds one to errMsgTypes; each unrequested type gets a count that
         // can never pass the quota check.
         if (minSegCardError)
           {
             this.errMsgTypes++;
           }
         else
           {
             minSegCardErrCount = msgCount+1;
           } // if

         if (maxSegCardError)
           {
             this.errMsgTypes++;
           }
         else
           {
             maxSegCardErrCount = msgCount+1;
           } // if

         if (minFieldCardError)
           {
             this.errMsgTypes++;
           }
         else
           {
             minFieldCardErrCount = msgCount+1;
           } // if

         if (maxFieldCardError)
           {
             this.errMsgTypes++;
           }
         else
           {
             maxFieldCardErrCount = msgCount+1;
           } // if

         if (RusageError)
           {
             this.errMsgTypes++;
           }
         else
           {
             RusageErrCount = msgCount+1;
           } // if

         if (XusageError)
           {
             this.errMsgTypes++;
           }
         else
           {
             XusageErrCount = msgCount+1;
           } // if
         
         if (fieldLengthError)
           {
             this.errMsgTypes++;
           }
         else
           {
             this.fieldLengthErrCount = msgCount+1;
           } // if
         
         if (componentLengthError)
           {
             this.errMsgTypes++;
           }
         else
           {
             this.compLengthErrCount = msgCount+1;
           } // if
         
         if (subComponentLengthError)
           {
             this.errMsgTypes++;
           }
         else
           {
             this.subCompLengthErrCount = msgCount+1;
           } // if

         String validity = groupOptions.getOption("validity");
         // Quota example: msgCount 10 with 3 types gives 10/3 = 3 each; under VALID_AND_INVALID it
         // becomes 3/3 = 1, matching the one-in-three invalid rate. With no requested types every
         // count is already past any quota and no flag is set, so invalid messages get no error
         // type.
         if ( errMsgTypes > 0 )
             {
               errMsgsEachCount = 
               this.msgCount / this.errMsgTypes;
               
               if("VALID_AND_INVALID".equalsIgnoreCase(validity))
                   {
                     // level out errors to generate 1 invalid every 3 messages
                     this.errMsgsEachCount = this.errMsgsEachCount/3;
                   }
             } // if
       }  // setParams

     /**
      * Tries the types in a fixed order, giving each type to its quota of invalid messages.
      * Example: msgCount 5, INVALID, minimum segment cardinality and R usage requested gives quota
      * 2; messages 1 and 2 get minSegCardError, messages 3 and 4 get RusageError, and message 5
      * falls to the leftovers and takes minSegCardError. Each tested count is incremented even
      * when its test fails, which only moves it further past the quota.
      */
     void updateErrorSetting()
       {
         // set error according to number of messages/error and rotating order
         if (minSegCardErrCount++ < errMsgsEachCount)
             {
               messageOptions.setOption("minSegCardError",  "true");
             }
         else if (maxSegCardErrCount++ < errMsgsEachCount)
                  {
                    messageOptions.setOption("maxSegCardError",  "true");
                  }
         else if (minFieldCardErrCount++ < errMsgsEachCount)
                  {
                    messageOptions.setOption("minFieldCardError",  "true");
                  }
         else if (maxFieldCardErrCount++ < errMsgsEachCount)
                  {
                    messageOptions.setOption("maxFieldCardError",  "true");
                  }
         else if (RusageErrCount++ < errMsgsEachCount)
                  {
                    messageOptions.setOption("RusageError",  "true");
                  }
         else if (XusageErrCount++ < errMsgsEachCount)
                  {
                    messageOptions.setOption("XusageError",  "true");
                  }
         else if (fieldLengthErrCount++ < errMsgsEachCount)
                  {
                    messageOptions.setOption("fieldLengthError",  "true");
                  }
         else if (compLengthErrCount++ < errMsgsEachCount)
                  {
                    messageOptions.setOption("componentLengthError",  "true");
                  }
         else if (subCompLengthErrCount++ < errMsgsEachCount)
                  {
                    messageOptions.setOption("subComponentLengthError",  "true");
                  }

            // assign leftover error types
         else if (minSegCardError)
             {
               messageOptions.setOption("minSegCardError",  "true");
               minSegCardError = false;
             }
         else if (maxSegCardError)
                  {
                    messageOptions.setOption("maxSegCardError",  "true");
                    maxSegCardError = false;
                  }
         else if (minFieldCardError)
                  {
                    messageOptions.setOption("minFieldCardError",  "true");
                    minFieldCardError = false;
                  }
         else if (maxFieldCardError)
                  {
                    messageOptions.setOption("maxFieldCardError",  "true");
                    maxFieldCardError = false;
                  }
         else if (RusageError)
                  {
                    messageOptions.setOption("RusageError",  "true");
                    RusageError = false;
                  }
         else if (XusageError)
                  {
                    messageOptions.setOption("XusageError",  "true");
                    XusageError = false;
                  }
         else if (fieldLengthError)
                  {
                    messageOptions.setOption("fieldLengthError",  "true");
                    fieldLengthError = false;
                  }
         else if (componentLengthError)
                  {
                    messageOptions.setOption("componentLengthError",  "true");
                    componentLengthError = false;
                  }
         else if (subComponentLengthError)
                  {
                    messageOptions.setOption("subComponentLengthError",  "true");
                    subComponentLengthError = false;
                  }
         
       } // updateErrorSetting
       
     /**
      * The group options become the defaults of the new Properties object, so any key not set per
      * message falls back to the group value; "valid" is set here and then overwritten by
      * setMessageOptions.
      */
     void initMessageOptions()
       {
         Properties msgProperties = new Properties(groupOptions);
         msgProperties.setProperty("valid", "VALID");
         messageOptions  =  new MessageOptions( msgProperties );
       }

     /**
      * A numeric value such as "100" starts the counter there with no prefix, giving ids 100, 101
      * and so on. A non-numeric value such as "ABC" becomes the prefix "ABC." with the counter at
      * 0, giving ABC.0, ABC.1 and so on.
      */
     void initMessageControlId()
        {
         messageControlPrefix  = groupOptions.getOption("messageControlId");
         try
             {
               messageControlId = 
               Integer.parseInt(messageControlPrefix);

               messageControlPrefix = "";              // if number is parsed properly then no prefix
             } // try
         catch(NumberFormatException e)
              {
                messageControlPrefix = messageControlPrefix + ".";
                messageControlId = 0;
              }
        } // initMessageControlId

     /**
      * Replaces a negative group offset with a random value from 0 to 999.
      */
     void setOffset()
       {
         if ( this.offset < 0 )
             {
              // pick a random offset
              this.offset  = (int)(1000.0 * Math.random() % 1000.0);
             } // if
       }

      
     /**
      * All fifteen location keys start at "0" so that the transformer sees every key even when no
      * error location is chosen.
      */
     void initErrorLocations()
        {
         errLocations = new Properties();
           
         errLocations.setProperty("rUSegment",         "0");
         errLocations.setProperty("rUField",           "0");
         errLocations.setProperty("rUComponent",       "0");
         errLocations.setProperty("rUSubcomp",         "0");
         errLocations.setProperty("xUField",           "0");
         errLocations.setProperty("xUSegment",         "0");
         errLocations.setProperty("xUComponent",       "0");
         errLocations.setProperty("xUSubcomp",         "0");
         errLocations.setProperty("cardErrorMinSeg",   "0");
         errLocations.setProperty("cardErrorMinField", "0");
         errLocations.setProperty("cardErrorMaxSeg",   "0");
         errLocations.setProperty("cardErrorMaxField", "0");
         errLocations.setProperty("fieldLengthError", "0");
         errLocations.setProperty("compLengthError",   "0");
         errLocations.setProperty("subLengthError",    "0");
        }

     /**
      * True when the profile has at least one segment with a minimum cardinality; setParams uses
      * it to also request a maximum segment cardinality error when none exists.
      */
     boolean existsMinCardSeg()
        {
         if ( profileProp.getMinSegmentCardList().isEmpty() )
            {
             return false;
            } // if
         else
            {
            return true;
            }
        } // existsMinCardSeg

     /**
      * Same test for fields, used by setParams to also request a maximum field cardinality error
      * when the profile has no such field.
      */
     boolean existsMinCardField()
         {
          if ( profileProp.getMinFieldCardList().isEmpty() )
              {
               return false;
              } // if
          else
              {
               return true;
              }
         } // existsMinCardField

     /**
      * Only segmentName is checked; a field or component name alone does not count as a chosen
      * element.
      */
     boolean errorElementSet()
        {
          if ( "".equals(messageOptions.getOption("segmentName")) )
           {
             return false;
           } // if
         else
           {
            return true;
           }
        }

     /**
      * Picks a profile node for each error flag set on this message and records it in
      * errLocations, also writing the element's names into the message options. Cardinality errors
      * draw from the minimum-cardinality lists or, for maximum errors, from the R-usage lists;
      * length errors draw from the primitive lists. Usage errors use a level selector.
      */
     void setAnErrorElement()
        {
         String fieldLengthErr = messageOptions.getOption("fieldLengthError");
         String compLengthErr = messageOptions.getOption("componentLengthError");
         String subCompLengthErr = messageOptions.getOption("subComponentLengthError");
         String minSegCardErr = messageOptions.getOption("minSegCardError");
         String maxSegCardErr = messageOptions.getOption("maxSegCardError");
         String minFieldCardErr = messageOptions.getOption("minFieldCardError");
         String maxFieldCardErr = messageOptions.getOption("maxFieldCardError");
         String RusageErr = messageOptions.getOption("RusageError");
         String XusageErr = messageOptions.getOption("XusageError");
         
         String rUSegment   = "0";
         String rUField     = "0";
         String rUComponent = "0";
         String rUSubcomp   = "0";
         String xUField     = "0";
         String xUSegment   = "0";
         String xUComponent = "0";
         String xUSubcomp   = "0";
         String cardErrorMinSeg   = "0";
         String cardErrorMinField = "0";
         String cardErrorMaxSeg   = "0";
         String cardErrorMaxField = "0";
         String fieldLengthError = "0";
         String compLengthError = "0";
         String subLengthError = "0";
         
         // set up error locations
         if ("true".equalsIgnoreCase(minSegCardErr))
           {
             cardErrorMinSeg  = getaNodeNumber(segmentCardMinNums);
             setMsgOptionsFullSegmentName(cardErrorMinSeg);
           } // if

         if ("true".equalsIgnoreCase(minFieldCardErr))
           {
             cardErrorMinField  = getaNodeNumber(fieldCardMinNums);
             setMsgOptionsFullFieldName(cardErrorMinField);
           } // if

         if ("true".equalsIgnoreCase(maxSegCardErr))
           {
             cardErrorMaxSeg  = getaNodeNumber(rUsageSegments);
             setMsgOptionsFullSegmentName(cardErrorMaxSeg);
           } // if

         if ("true".equalsIgnoreCase(maxFieldCardErr))
           {
             cardErrorMaxField  = getaNodeNumber(rUsageFields);
             setMsgOptionsFullFieldName(cardErrorMaxField);
           } // if
         
         // Selector values run from 0 to 5; in the random case 10*random lies in [0,10), so values
         // 0 to 3 each come from two ranges and 4 and 5 from one. With a fixed offset, e.g. 14,
         // the selector is 14 % 6 = 2.
         int selector =  0;
         if ( this.offset < 0 )
             {
              selector = (int)(10.0 * Math.random() % 6.0);
             } // if
         else
             {
              selector = this.offset % 6;
             } // else
         
         // R usage levels fall downward: 4 or 5 tries subcomponents, and if none is found falls to
         // components; 2 or 3 tries components and falls to fields. A field is always attempted at
         // selector 1, and segments are used only when the selector starts at 0.
         if("true".equalsIgnoreCase(RusageErr))
           {
             // try reducing allowable values to favor fields and comps

             // this part assumes order: subComp, comp, field, segment
             // but it choses one of them
             if((selector == 4) || (selector == 5))
                 {
                   rUSubcomp = getaNodeNumber(rUsageSubcomps);

                   if("0".equals(rUSubcomp))
                       {
                        selector = 2;
                       }
                   else
                       {
                         setMsgOptionsFullSubName(rUSubcomp);
                       } // else
                 } // if

             if( (selector == 2) || (selector == 3) )
                {
                 rUComponent = getaNodeNumber(rUsageComponents);
                 
                 if ("0".equals(rUComponent))
                     {
                       selector = 1;
                     }
                 else 
                     {
                       setMsgOptionsFullCompName(rUComponent);
                     } // else
                } // if
                

             if(selector == 1)
                 {
                   rUField = getaNodeNumber(rUsageFields);
                   
                   setMsgOptionsFullFieldName(rUField);
                 } // if

             if(selector == 0)
                {             
                 rUSegment = getaNodeNumber(rUsageSegments);
                 setMsgOptionsFullSegmentName(rUSegment);
                } // if
            
           } // if

         // Up to four passes cycle segment, field, component, subcomponent and back to segment,
         // starting at the selector and stopping at the first level with a node. Example: selector
         // 3 with no X-usage components moves to 4 and uses a subcomponent if one exists; if every
         // level is empty all X locations stay "0".
         if("true".equalsIgnoreCase(XusageErr))
           {
             for(int i=0;i<4;i++) 
                 { 
                   // each pass tries one element level and moves on
                   // to the next level if none was found

                   if(selector == 0)
                     {
                       xUSegment = getaNodeNumber(xUsageSegments);
                       if(!"0".equals(xUSegment))
                         {
                           setMsgOptionsFullSegmentName(xUSegment);
                 break;
                         } // if
                       else
                         {
                           selector = 1;
                         } // else
                     } // if

                   else if(selector == 1)
                     {
                       xUField  =   getaNodeNumber(xUsageFields);
                       if(!"0".equals(xUField))
                         {
                           setMsgOptionsFullFieldName(xUField);
                 break;
                         } // if
                       else
                         {
                           selector = 2;
                         } // else
                     } // if
                      
                   else if((selector == 2) || (selector == 3))
                     {
                       xUComponent = getaNodeNumber(xUsageComponents);
                       if(!"0".equals(xUComponent))
                         {
                           setMsgOptionsFullCompName(xUComponent);
                  break;
                         } // if
                       else
                         {
                           selector = 4;
                         } // else
                     } // if
                      
                   else if((selector == 4) || (selector == 5))
                     {
                       xUSubcomp = getaNodeNumber(xUsageSubcomps);
                       if(!"0".equals(xUSubcomp))
                         {
                           setMsgOptionsFullSubName(xUSubcomp);
                  break;
                         } // if
                       else
                         {
                           selector = 0;
                         } // else
                     } // if
                      
                 } // for
           } // if
  
         // Length errors take an element from the primitive lists at the matching level.
         if ("true".equalsIgnoreCase(fieldLengthErr))
           {
             fieldLengthError = getaNodeNumber(primitiveFields);
             setMsgOptionsFullFieldName(fieldLengthError);
           } // if

         if ("true".equalsIgnoreCase(compLengthErr))
           {
             compLengthError = getaNodeNumber(primitiveComps);
             setMsgOptionsFullCompName(compLengthError);
           } // if
         
         if ("true".equalsIgnoreCase(subCompLengthErr))
           {
             subLengthError = getaNodeNumber(primitiveSubcomps);
             setMsgOptionsFullSubName(subLengthError);
           } // if
         
         // set up error properties

         errLocations.setProperty("rUSegment",  rUSegment);
         errLocations.setProperty("rUField",    rUField);
         errLocations.setProperty("rUComponent",   rUComponent);
         errLocations.setProperty("rUSubcomp",  rUSubcomp);
         errLocations.setProperty("xUField",    xUField);
         errLocations.setProperty("xUSegment",  xUSegment);
         errLocations.setProperty("xUComponent",   xUComponent);
         errLocations.setProperty("xUSubcomp",  xUSubcomp);
         errLocations.setProperty("cardErrorMinSeg",   cardErrorMinSeg);
         errLocations.setProperty("cardErrorMinField", cardErrorMinField);
         errLocations.setProperty("cardErrorMaxSeg",   cardErrorMaxSeg);
         errLocations.setProperty("cardErrorMaxField", cardErrorMaxField);
         errLocations.setProperty("fieldLengthError",  fieldLengthError);
         errLocations.setProperty("compLengthError",  compLengthError);
         errLocations.setProperty("subLengthError",  subLengthError);

        }

     /**
      * The first entry of the name list returned by profileProp is the segment name; if that list
      * is null the exception is printed and the options stay unchanged.
      */
     void setMsgOptionsFullSegmentName(String nodeNumber)
       {
         List qname  =  null;         // qualified name like segName, fieldName or name
         qname = profileProp.getSegmentName(nodeNumber);
         String segName = "";

         try
             {
              // simplified code sends error messages to the console

             segName  =  (String) qname.get(0);
              // set the remaining modifications to message options
              messageOptions.setOption("segmentName",  segName);
             
             } // try
        catch (NullPointerException e)
             {
              e.printStackTrace();
             } // catch
       } // setMsgOptionsFullSegmentName

     /**
      * Entries 0 and 1 are the segment and field names; only a null list is caught, so a shorter
      * list raises IndexOutOfBoundsException to the caller.
      */
     void setMsgOptionsFullFieldName(String nodeNumber)
       {
         List qname  =  null;         // qualified name like segName, fieldName or name
         String segName = "";
         String fieldName = "";
         qname = profileProp.getFieldName(nodeNumber);
         try
             {
              // simplified code sends error messages to the console

             segName  =  (String) qname.get(0);
             fieldName  =  (String) qname.get(1);
             // set the remaining modifications to message options
             messageOptions.setOption("segmentName",  segName);
             messageOptions.setOption("fieldName",  fieldName);
             } // try
        catch (NullPointerException e)
             {
              e.printStackTrace();
             } // catch

       } // setMsgOptionsFullFieldName

     /**
      * Entries 0 to 2 give the segment, field and component names, which are written together so
      * the options name one consistent path.
      */
     void setMsgOptionsFullCompName(String nodeNumber)
       {
         List qname  =  null;         // qualified name like segName, fieldName or name
         String segName = "";
         String fieldName = "";
         String compName = "";
         qname = profileProp.getComponentName(nodeNumber);
         try
             {
              // simplified code sends error messages to the console

             segName  =  (String) qname.get(0);
             fieldName  =  (String) qname.get(1);
             compName  =  (String) qname.get(2);

             // set the remaining modifications to message options
             messageOptions.setOption("segmentName",  segName);
             messageOptions.setOption("fieldName",  fieldName);
             messageOptions.setOption("componentName",  compName);
             } // try
        catch (NullPointerException e)
             {
              e.printStackTrace();
             } // catch
       } // setMsgOptionsFullCompName

     /**
      * Entries 0 to 3 give the segment, field, component and subcomponent names; a null list is
      * printed and leaves the options unchanged.
      */
     void setMsgOptionsFullSubName(String nodeNumber)
      {
         List qname  =  null;         // qualified name like segName, fieldName or name
         String segName = "";
         String fieldName = "";
         String compName = "";
         String subName = "";

         qname = profileProp.getSubComponentName(nodeNumber);
         try
             { 
              // simplified code sends error messages to the console

             segName  =  (String) qname.get(0);
             fieldName  =  (String) qname.get(1);
             compName  =  (String) qname.get(2);
             subName  =  (String) qname.get(3);

             // set the remaining modifications to message options
             messageOptions.setOption("segmentName",  segName);
             messageOptions.setOption("fieldName",  fieldName);
             messageOptions.setOption("componentName",  compName);
             messageOptions.setOption("subComponentName",  subName);
             } // try

         catch (NullPointerException e)
             {
              e.printStackTrace();
             } // catch
      } // setMsgOptionsFullSubName

     /**
      * Returns "0" for an empty list. With a non-negative offset it walks forward from offset %
      * size, wrapping around; with a negative offset it draws random indices, which stay below 100
      * even for longer lists. Entries equal to "1" or starting with "1." are skipped. Example:
      * list ["1","1.2","3.1"] with offset 4 gives index 1, "1.2", which is skipped, then index 2,
      * returning "3.1".
      */
     String getaNodeNumber(List nodeNumbers)
       {
         // returns a string representing a node number on the profile tree
         // implicit input  is offset and string containing dotted or non dotted profile node numbers
         int index   =  0;
         int size = nodeNumbers.size();
         
         String number = "";
         if(nodeNumbers.isEmpty())
           {
             // empty list
             return String.valueOf(0);
           }

         int attempts = 0;
       
         while (attempts < 1000)
             {
              if( this.offset < 0 )
                  {
                   index = 
                   (int) (100.0 * Math.random() % size);
                  } // if
              else
                  {
                   index = (this.offset+attempts) % size;
                  } // else
              
              number = (String) nodeNumbers.get(index);
              
              if( (number.length() == 1) && (number.charAt(0) == '1' ) )
                  {
                   // skip node
                  } // if 
              else if((number.charAt(0) == '1' ) && (number.charAt(1) == '.'))
                  {
                   // skip node
                  } // if
              else
                  {
                   // this is a good node
                   break;
                  } // else
              attempts++;  
             } // while
         // If 1000 draws find only skipped entries, "0" is returned, the same marker used for no
         // location.
         if (attempts == 1000)
            {
              number = "0";
            }
         return number;
       } // getaNodeNumber
   }  // class MessageGroupParams
   
/**
 * Accepts one transformed message: a null node records an error and ends the run. Otherwise the
 * node is wrapped as a TestMessage with its validity and description and added to the collection,
 * and then the stop flag and progress are handled. The message produced when stop is seen is still
 * added, because the stop check comes after the add.
 */
private boolean continueMsgGeneration(Runnable runner,
                                      boolean validate, 
                                      int msgNumber,
                                      String valid, 
                                      Node xmlMessage, 
                                      XsltTransform transformer,
                                      MessageGroupParams msgGroupParams,
                                      MessageDescription msgDescription,
                                      Vector messageFileNames)
                                  throws MalformedMessageException
  {
    
    
    if ( xmlMessage == null )
      {
        statusMessage = 
        statusMessage + lineSeparator + 
                "**ERROR** " + 
                "null message.  Giving up message generation!";

        return false;
      } // if
      
      Message m = MessageFactory.getInstance().createMessage(xmlMessage);
      
      TestMessage tm = new TestMessage(m);
      boolean bValid = valid.equalsIgnoreCase("true")?true:false;
      gov.nist.hl7.message.MessageDescription md = new gov.nist.hl7.message.MessageDescription();
      md.setValidity(bValid);
      // The description joins three texts from the outer messageDescription field, which is the
      // same object the caller passes as msgDescription.
      md.setDescription(messageDescription.getMessageDescription()+ "\n" + 
    		  			messageDescription.getElementDescription() + "\n" + 
    		  			messageDescription.getElementName());
      tm.setMessageDescription(md);
      
      pmc.add(tm);
      
      boolean er7Encoding = true;
    
    if ( stop )
        {
          statusMessage = 
          "\nProcess Terminated\nClose this dialog and select Generate again to restart\n";
          // Clearing the static flag here lets the next run proceed without calling reset.
          stop = false;    // put back to normal
          return false;
        } // if
    
    // status
    progressValue = msgGroupParams.msgNumber;
    // The first count is global across groups; the second pair counts within the current group
    // only.
    statusMessage = 
    msgGroupParams.msgNumber + " Messages generated of " +
    " a total of " + totalMsgCount + " to be generated. " +
    "This set, completed " + msgNumber + 
    " out of " + msgGroupParams.msgCount;
    
    if(runner != null)
    {
      try
      {
        // invokeLater queues the callback on the Swing event thread and returns at once, so the
        // callback reads progressValue and statusMessage after they are set here.
        SwingUtilities.invokeLater(runner);
      }
      catch(Exception e)
      {
        e.printStackTrace();
        return false;
      }
    }

    
    return true;
  } // continueMsgGeneration

/**
 * Writes the whole string to the file, replacing any existing content; I/O and other exceptions
 * are printed rather than thrown.
 */
private void saveMessage(String msg, String outputFile)
  {
    FileWriter outFile = null;

    try
       {
         outFile = new FileWriter(outputFile);
         outFile.write(msg, 0, msg.length() );
         outFile.flush();
       } // try
    catch(IOException e)
       {
         e.printStackTrace();
       } // catch
    catch(Exception e)
       {
         e.printStackTrace();
       } // catch
  } // saveMessage
  
  /**
   * Replaces the configuration and runs init again, which also replaces the shared static lists;
   * the previous collection and progress are left as they are, and a null map is ignored.
   */
  public void restart(java.util.Properties files) throws MessageGeneratorEngineException,
  IOException, TransformerFactoryConfigurationError, TransformerException
  {

  	if(files != null)
  	{
  		fileNames = files;
  		init();
  	}

  } // restart
/**
 * Number of messages accepted so far in the current or last run, counted across all groups.
 */
public int getProgressValue()
{
	return progressValue;
}

/**
 * The request is seen only after the current message is transformed, when continueMsgGeneration
 * runs; done is set at once.
 */
public void stop()
{
	stop = true;
	done = true;
}
/**
 * Clears the stop request, the done flag and progress; the previous collection is kept.
 */
public void reset()
{
	stop = false;
	done = false;
	progressValue = 0;
}

/**
 * Only clears the progress value; the stop flag and any running generation are left alone.
 */
public void abort()
{
	progressValue = 0;
}
} // MessageGenerator
