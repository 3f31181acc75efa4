package gov.nist.hl7.testframework.util;

import gov.nist.hl7.core.datatypes.EI;
import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.message.AbstractMessage;
import gov.nist.hl7.core.message.EntityName;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.testframework.loggers.Action;
import gov.nist.hl7.testframework.loggers.ConfigUnit;
import gov.nist.hl7.testframework.loggers.Link;
import gov.nist.hl7.testframework.loggers.LogMessage;
import gov.nist.hl7.testframework.loggers.Request;
import gov.nist.hl7.testframework.loggers.TimeStamp;
import gov.nist.hl7.testframework.support.ER7Message;

import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Logs all system actions occurring in the test system at runtime.
 * Provides methods for logging actions, messages.  Utilizes auxiliary
 * logging classes from gov.nist.hl7.testframework.loggers.* to build
 * well-formed logs.
 * <p>
 * Sent message control ids are stored in an ArrayList.
 * <p>
 * Class is not instantiatable.
 */
public class LoggerTF {
  /** 
   * Console output flag.
   */
  private static final boolean LOG2STDOUT = false; 
  /**
   * Stack trace flag.
   */
  private static final boolean TRACE = false;

  /**
   * The system dependent file separator
   */
  private static final String FS = System.getProperty("file.separator");
  /**
   * Log paths are relative to the working directory.
   */
  private static final String logDir = "log" + FS; 
  private static String messageDir = logDir + "messages";
  private static String sentDirName = messageDir + FS + "sent";
  private static String receivedDirName = messageDir + FS + "received";
  private static String sentMessageDir = null;
  private static String receivedMessageDir = null;
  private static File sentDir = null;
  private static File receivedDir = null;
  private static FileOutputStream fileOS = null;
  
  /**
   * Closed by Cleanup at shutdown, which is why they are visible within the package.
   */
  protected static XMLEncoder encoderConsole = null;
  protected static XMLEncoder encoderFile = null;
  /**
   * Never set to true in this class, so logMessage does not skip for this reason here.
   */
  private static boolean LoggingFailure = false;
  /**
   * Contains all message control IDs for outgoing messages
   */
  private static ArrayList<String> sentMCIDs = new ArrayList<String>();
  /**
   * Contains all message control IDs for incoming messages
   */
  private static ArrayList<String> receivedMCIDs = new ArrayList<String>();
  /**
   * The milliseconds assigned to the logging stamp
   */
  private static long initTime = 0;

  /**
   * Set by init, when the class loads, to a name based on the start time in milliseconds.
   */
  private static String logfileName = null;

  // the types of actions
  /**
   * Init Type
   */
  public static final String INIT = "INIT";
  /**
   * Start Type
   */
  public static final String START = "START";
  /**
   * STOP Type
   */
  public static final String STOP = "STOP";

  /**
   * Records the start time, sets the default log file name if none
   * is set, and logs the current date.
   */
  private static void init() {
    Calendar calendar = Calendar.getInstance();
    Date date = calendar.getTime();

    // Every logged timestamp is an offset from this value.
    initTime = calendar.getTimeInMillis();
    if (logfileName == null) 
      logfileName = logDir + "run" + initTime + ".xml";
    logDate(date.toString());
  }
  static {
    init();
  }
  /**
   * does-nothing constructor
   */
  private LoggerTF() {
  }

  /**
   * Changing the logfile name; does nothing.
   * @param logfile The path of the new log file
   */
  public synchronized static void setLogName(String logfile) {
  }
  /**
   * logs the test framework's ip address and port; does nothing.
   * @param tfAddr the ip address of the test framework
   * @param tfPort the port (directory service)
   */
  public synchronized static void logTF(String tfAddr, int tfPort) {
  }
  /**
   * tells the logger what kind of actor has been added with what role
   * @param type //the TestAgent type: 1: INITIATOR, 2: RESPONDER, 3: INITIATOR_RESPONDER
   * @param role //the Test Agent role: 1: GENERIC, 2: ADT
   * @param tAHD the name for the test agent
   * @param fHD the name for its facility; 
   * usually the same as applicationName 
   */
  public synchronized static void logActor(int type, int role, HD tAHD, HD fHD) {
    // Actors are logged with no IP address and port 0.
    logConfigUnit("ACTOR", INIT, type, role, tAHD, fHD, "", 0);
  }
  /**
   * tells the logger what type of application is initialized with what role for the test agent
   * @param type //the TestAgent type: 1: INITIATOR, 2: RESPONDER, 3: INITIATOR_RESPONDER
   * @param role //the application role: 1: GENERIC, 2: ADT
   * @param tAHD the name for the test agent
   * @param fHD the name for its facility; 
   * usually the same as applicationName 
   * @param ipAddr 
   * @param port the tcp/ip port where the application sends and receives data
   */
  public synchronized static void logApplication(int type, int role, 
      HD tAHD, HD fHD, String ipAddr, int port) {
    logConfigUnit("APPLICATION", INIT, type, role, tAHD, fHD, ipAddr, port);
  }

  /**
   * Logs the role and type of a system under test simulator 
   * @param type //the TestAgent type: 1: INITIATOR, 2: RESPONDER, 3: INITIATOR_RESPONDER
   * @param role //the application role: 1: GENERIC, 2: ADT
   * @param appName the HD name for the Application
   * @param facilityName the HD name for the Facility
   * @param ipAddr 
   * @param port the port where the IUT sends and receives data
   */
  public synchronized static void logIUT(int type, int role,
      HD appName, HD facilityName, String ipAddr, int port) {
    // The ipAddr and port arguments are not passed on; an IUT is always logged with "" and 0.
    logConfigUnit("IUT", INIT, type, role, appName, facilityName, "", 0);
  }
  /**
   * Logs that the actor has been removed with a type, role, and name
   * @param type //the TestAgent type: 1: INITIATOR, 2: RESPONDER, 3: INITIATOR_RESPONDER
   * @param role //the Test Agent role: 1: GENERIC, 2: ADT
   * @param appName the HD name for the application
   * @param facilityName the HD name for the facility
   */
  public synchronized static void logActorRemoved(int type, int role, HD appName, HD facilityName) {
    // For ACTOR entries the state is recorded. For APPLICATION entries logConfigUnit drops it.
    logConfigUnit("ACTOR", "DELETED", type, role, appName, facilityName, "", 0);
  }
  /**
   * Logs that an application has been removed with a type, role, and name
   * @param type //the TestAgent type: 1: INITIATOR, 2: RESPONDER, 3: INITIATOR_RESPONDER
   * @param role //the application role: 1: GENERIC, 2: ADT
   * @param appName the HD name of the application
   * @param facilityName the HD name of the facility
   */
  public synchronized static void logApplicationRemoved(int type, int role, HD appName, HD facilityName) {
    logConfigUnit("APPLICATION", "DELETED", type, role, appName, facilityName, "", 0);
  }


  /**
   * logging the state of a Test Agent or one of its modules; does nothing.
   * @param appName the HD name of the application 
   * @param facilityName the HD name of the facility 
   * @param state the state to change to
   */
  public synchronized static void logStateChange(HD appName, HD facilityName, String state) {
  }

  /**
   * logs a link between two test agents
   * @param name1 one test application name
   * @param name2 the other test application name
   * @param pid the ProfileIdentifier corresponding to this link
   */
  public synchronized static void logLink(
      EntityName name1, EntityName name2, EI pid) {
    // Both names are recorded in the link.
    Link link = new Link();
    link.setName1(name1);
    link.setName2(name2);
    link.setPid(pid);
    writeLogger(link);
  }
  /**
   * logs the link between two test agents
   * @param name1 one test application
   * @param name2 the other test application 
   * @param profile the profile the link uses
   */
  public synchronized static void logLink(
      EntityName name1, EntityName name2, Profile profile) {
    Link link = new Link();
    link.setName1(name1);
    link.setName2(name2);
    // The profile must not be null.
    String p = profile.getFilename();
    link.setProfile(p);
    writeLogger(link);
  }
  /**
   * send request logging for a test agent; only creates a request entry
   * and does not write it.
   * @param tAHD the HD name of the test agent  
   * @param isTestAgent true for a test agent, false for a testing module
   * @param isXML true if the message is an XML, false if ER7
   * @param message a reformatted OR an actual message??
   * @param destination Where it is to be sent
   */
  public synchronized static void logSendReq(HD tAHD, boolean isTestAgent, boolean isXML, 
      String message, String destination) {
    Request send = new Request();
  }
  /**
   * send request logging for the actor destinations of a message; only
   * creates a request entry and does not write it.
   * @param tAHD the HD name of the Test application's agent 
   * @param isTestAgent true for a test agent, false for a testing module
   * @param isXML true if the message is an XML, false if ER7
   * @param message a reformatted OR an actual message??
   * @param destinations the destinations of the message
   */
  public synchronized static void logSendReq(HD tAHD, boolean isTestAgent, boolean isXML, 
     AbstractMessage message, ArrayList destinations) {
    String smessage = "";
    Request send = new Request();
  }  
  /**
   * logs a log entry for a message that was just sent
   * by the actor specified by the HD pair
   * <p>
   * records the message control id of the message and writes the message
   * to a file in the sent message directory
   * @param className the module's or DAO actor sending the message
   * @param sendingApplication  sending application name of a test agent
   * @param sendingFacility sending facility name of a test agent
   * @param isXML true if the message is an xml message
   * @param message string representing the message
   * @param recvApplication  receiving application name
   * @param recvFacility receiving facility name
   */
  public synchronized static void logSent(String className, HD sendingApplication, HD sendingFacility, 
      boolean isXML, String message, HD recvApplication, HD recvFacility) {   
    // The control ID is recorded, and the message written to its file, before the action is
    // logged.
    long time = Calendar.getInstance().getTimeInMillis();
    String msgCID = getMessageControlID(isXML, message);
    logMessageSent(msgCID, message);
    
    Action action = new Action();
    action.setTimestamp(time - initTime);
    action.setSendingModule(className);
    action.setAction("SENT");
    
    action.setXmlMessage(isXML);
    action.setMessageControlID(msgCID);
    action.setSender(new EntityName(sendingApplication, sendingFacility));
    action.setReceiver(new EntityName(recvApplication, recvFacility));
    writeLogger(action);    
  }
  /**
   * Logs event the Test Agent has received a message.  
   * <p>
   * The event is written to the log 
   * and the contents of the message are written to the received message directory
   * @param className the class that is handling the message
   * @param receivingActorApp name of the receiving test agent
   * @param receivingActorFac facility of the receiving test agent
   * @param isXML true if the message is an xml message
   * @param message the message received
   * @param sendingApplication the HD name of the sending application
   * @param sendingFacility the HD name of the sending facility
   */
  public synchronized static void logReceived(String className, HD receivingActorApp, 
      HD receivingActorFac, boolean isXML, String message, HD sendingApplication, 
      HD sendingFacility) {
    // The message is stored before the timestamp is taken, the reverse of logSent, so the
    // file-writing time is not counted here.
    String msgCID = getMessageControlID(isXML, message);
    logMessageReceived(msgCID, message);
    long time = Calendar.getInstance().getTimeInMillis();
    Action action = new Action();
    action.setTimestamp(time - initTime);
    action.setSendingModule(className);
    action.setAction("RECEIVED");
    
    action.setXmlMessage(isXML);
    action.setMessageControlID(msgCID);
    action.setSender(new EntityName(sendingApplication, sendingFacility));
    action.setReceiver(new EntityName(receivingActorApp, receivingActorFac));
    writeLogger(action);
  }
  /**
   * logging of a generated message; does nothing.
   * @param messageControlID the ID of the message
   * @param isXML whether it's in XML format
   */
  public synchronized static void logMessageGenerated(String messageControlID, boolean isXML) {
    
  }
  /**
   * logging of an error message; does nothing.
   * @param messageType the type of the message
   * @param message the actual message
   * @param description of the content.  
   * 
   */
  public synchronized static void logErrorMessage(String messageType, String message, String description)  {
    
  }
  /**
   * error logging with the calling class and method; does nothing.
   * @param callerClassName the name of the calling class
   * @param callerMethodName the name of the calling method
   * @param applicationName the Namespace and universal(facility name) of the app
   * that is generating the error
   * @param message the error message
   */
    public synchronized static void error(String callerClassName, 
        String callerMethodName, gov.nist.hl7.core.message.EntityName applicationName, String message) {
      
    }

  /**
   * logs a string to the logfile
   * @param message to log
   */
  public synchronized static void log(String message) {
    LogMessage m = new LogMessage();
    m.setMessage(message);
    writeLogger(m);
  }
  /**
   * logging of a validation result; does nothing.
   * @param sender The HD identifying the sender application of the message
   * @param destination The HD identifying the destination (receiving) application
   * @param pass true if validation was successful
   * @param messageControlID the hl70010 of the message (this may not be available
   * in all validations)
   * @param profileName The name of the profile validated
   * @param profileID the EI of the Profile
   */
  public synchronized static void logValidation(
      HD sender, HD destination, boolean pass, 
     String messageControlID, String profileName, EI profileID) {
    
  }
  /**
   * log the current date
   * @param date the date to write to the log
   */
  private synchronized static void logDate(String date) {
    TimeStamp ts = new TimeStamp();
    ts.setTimeStamp(initTime);
    ts.setDate(date);
    writeLogger(ts);
  }
  /**
   * logs a configuration unit (actor, application or IUT) and its state
   * @param category The category of the system that has changed state
   * @param state The implied value of the state change
   * @param type //the TestAgent type: 1: INITIATOR, 2: RESPONDER, 3: INITIATOR_RESPONDER
   * @param role //the application role: 1: GENERIC, 2: ADT
   * @param appName the HD name of the Application
   * @param facilityName the HD name of the Facility
   * @param ipAddr 
   * @param port the port where the unit sends and receives data
   */
  private synchronized static void logConfigUnit(String category, String 
      state, int type, int role, HD appName, HD facilityName, String ipAddr, int port) {
    long time = Calendar.getInstance().getTimeInMillis();
    ConfigUnit configUnit = new ConfigUnit();
    configUnit.setTimestamp(time - initTime);
    configUnit.setName(new EntityName(appName, facilityName));
    configUnit.setCategory(category);
    configUnit.setIpAddr(ipAddr);
    
    // Only ACTOR entries carry a state.
    if ("ACTOR".equals(category)) configUnit.setState(state);
    String atype = "";
    // A type outside 1 to 3 is logged as an empty string, and the same holds for a role outside 1
    // to 2 below.
    switch (type) {
    case 1: atype = "INITIATOR"; break;
    case 2: atype = "RESPONDER"; break;
    case 3: atype = "INITIATOR_RESPONDER"; break;
    default: break;
    }
    configUnit.setType(atype);
    String arole = "";
    switch (role) {
    case 1 : arole = "GENERIC"; break;
    case 2 : arole = "ADT"; break;
    default: break;
    }
    configUnit.setRole(arole);
    writeLogger(configUnit);
  }
  /**
   * Counter appended to the control IDs generated for XML messages
   * to keep them unique.
   */
  private static int count = 0;
  /**
   * Returns the message control id of an ER7 message or a generated
   * message control id if XML
   * @param isXML true if the message is an XML message
   * @param message the string form of the ER7 message
   * @return the MSH-10
   */
  private synchronized static String getMessageControlID(boolean isXML, String message) {
    // XML IDs are the init time followed directly by a counter. For init time 1000 the IDs are
    // "10000", "10001" and so on, so the string alone can be ambiguous, as with 1000 and 11
    // against 10001 and 1.
    if (isXML) return "" + initTime + (count++);
    // ER7 messages use their own MSH-10 value, so two messages can share an ID.
    return new ER7Message(message).getMessageControlID("MSH");
  }
  /**
   * Writes the message from a Test Agent to file and to an 
   * arraylist containing the ID of every outgoing message 
   * for the life of the session.
   * @param messageControlID 
   * @param message
   */
  private synchronized static void logMessageSent(String messageControlID, String message) {
    // A "-dup" suffix is added until the name is unused, so no copy overwrites another.
    while (sentMessageID(messageControlID)) {
      messageControlID += "-dup";
    }
	sentMCIDs.add(messageControlID);
    logMessage(messageControlID, sentDirName, message);
  }
  /**
   * Writes the message from a Test Agent to file and to an 
   * arraylist containing the ID of every received message 
   * for the life of the session.
   * @param messageControlID
   * @param message
   */
  private synchronized static void logMessageReceived(
		  String messageControlID, String message) {
    // Received IDs are checked separately from sent ones, so the same ID in both lists is not
    // marked as a duplicate.
    while (receivedMessageID(messageControlID)) {
      messageControlID += "-dup";
    }
	receivedMCIDs.add(messageControlID);
    logMessage(messageControlID, receivedDirName, message);
  }

  /**
   * Checks the given message control ID against those in the
   * array list of sent message control IDs and returns  a boolean
   * value to indicate whether it was found  
   * @param msgCntlID the message control ID to try to find in the 
   *	arraylist of sent message for this session
   * @return true if found in the arraylist, otherwise false
   */
  private synchronized static boolean sentMessageID(String msgCntlID) {
	return foundID(msgCntlID, sentMCIDs);
  }
  /**
   * Checks the given message control ID against those in the
   * array list of received message control IDs and returns  a boolean
   * value to indicate whether it was found  
   * @param msgCntlID the message control ID to try to find in the 
   *	arraylist of received message for this session
   * @return true if found in the arraylist, otherwise false
   */
  private synchronized static boolean receivedMessageID(String msgCntlID) {
	return foundID(msgCntlID, receivedMCIDs);
  }
  /**
   * Checks the given message control ID against those in the given
   * array list of message control IDs and returns  a boolean
   * value to indicate whether it was found  
   * @param msgCntlID the message control ID to try to find in the 
   *	arraylist of sent message for this session
   * @param ids the arraylist to search for msgCntlID
   * @return true if found in the arraylist, otherwise false
   */
  private synchronized static boolean foundID(
	 String msgCntlID, ArrayList<String> ids) {
	// A linear scan, so logging slows as the number of messages in the session grows.
	for (int i = 0; i < ids.size(); i++) {
	  String id = (String) ids.get(i);
	  if (id.equals(msgCntlID)) return true;
	}
	return false;
  }
  

  /**
   * Writes a message out to file given a message control id,
   * a message, and the name of the directory to write into.
   * @param messageControlID the message control ID to identify the message
   * @param msgDir the directory to write into
   * @param message the string representation of the message.
   */
  private synchronized static void logMessage(String messageControlID, String msgDir, String message) {
    if (LoggingFailure) {   
      System.err.println("**ERROR** logging failed!");
      return;
    }
    // The control ID comes from the message itself, so it is used as a file name only after the
    // check below.
    new File(msgDir).mkdirs();
    String messagefile = msgDir + FS + messageControlID;
    // A file is written only if its resolved parent is exactly the message directory; an ID
    // containing separators or ".." is rejected.
    if (!isFileInDirectory(new File(msgDir + FS), new File(messagefile))) {
      System.err.println("**ERROR** test system log. invalid message log file name! " 
          + messagefile);
      return;
    }
    // now write the message to the file
    try {
      // Creating the stream truncates any existing file of the same name. The stream is kept in a
      // static field and is closed after the write.
      fileOS = new FileOutputStream(messagefile);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      System.err.println("**ERROR** test system log. cannot create message log file! " 
          + messagefile);
      return;
    }
    // The platform default charset is used to encode the message.
    byte[]msgBytes = message.getBytes();
    try {
      fileOS.write(msgBytes);
    } catch (IOException e) {
      e.printStackTrace();
      System.err.println("**ERROR** test system log. write to message file failed! "
          + messagefile);
    } finally {
      try {
        fileOS.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  
  /**
   * Tells whether the given file lies directly in the given directory.
   * @param dir the directory
   * @param file the file
   * @return true if the file's directory is dir, otherwise false
   */
  private static boolean isFileInDirectory(File dir, File file) {
    try {
      // Canonical paths resolve ".." and links on both sides before the parents are compared.
      File parent = file.getCanonicalFile().getParentFile();
      return parent != null && parent.equals(dir.getCanonicalFile());
    } catch (IOException e) {
      // If the path cannot be resolved, the file is treated as not being in the directory.
      return false;
    }
  }

  /**
   * Log output hook for <code>LoggerXML</code> entries; does nothing.
   * @param obj the <code>LoggerXML</code> object to write to the log file
   */
  private synchronized static void writeLogger(gov.nist.hl7.testframework.loggers.LoggerXML obj) {
    
  }
}
