package gov.nist.hl7.testframework.util;

import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.message.AbstractMessage;
import gov.nist.hl7.core.message.EntityName;
import gov.nist.hl7.core.message.Er7Message;
import gov.nist.hl7.core.message.XmlMessage;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class TestAgentLogger {
	private static final String FS = System.getProperty("file.separator");
	/**
	 * All paths are relative to the working directory; FS keeps the separator right for the
	 * platform.
	 */
	private static final String logDirName = "log"+FS;
	private static final String errorDirName = logDirName+"errors"+FS;
	private static final String nonActorErrorLog = errorDirName+"errorLog";
	private static final String validationDirName = logDirName+"validation"+FS;
	private static final String valFilenamePrefix = "report_";
	private static FileWriter staticErrorlogger = null;

	public static final String rootElement = "MessageTransactions";
	public static final String START = "Start";
	public static final String MESSAGE_TRANSACTION = "MessageTransaction";
	public static final String FROM = "From";
	public static final String TO = "To";
	public static final String VALID = "ValidMessage";
	public static final String MESSAGE = "Message";
	public static final String SUT = "SUTeval";
	public static final String ERROR = "Error";

	private long initTime = 0;
	private HashMap<String, String> attrs = null;
	private LoggerXML xmlLogger = null;
	private String valReportsDir = "";
	private boolean LoggingFailure = false;
	private String testAgentName = "";

	private FileWriter errorlogger = null;
	private Date date = null;
	private LogReader reader = null;

	private static int transactionNumber = 1;

	public TestAgentLogger(HD applicationName, HD facilityName) {
		this.testAgentName = new EntityName(applicationName, facilityName).toString();
		String appNSId = applicationName.getNamespaceId();
		String logfile = getLogname(appNSId, logDirName);
		xmlLogger = new LoggerXML(logfile);
		Calendar calendar = Calendar.getInstance();
		this.date = calendar.getTime();

		String errorLogname = getLogname(appNSId, errorDirName);
		try {
			errorlogger = new FileWriter(errorLogname);
		} catch (IOException e2) {
			System.err.println("***ERROR*** Unable create error log: "+errorLogname);
			e2.printStackTrace();
		}
		try{
			// Each new agent reopens this shared static file, so earlier content from
			// logErrorMessage is overwritten.
			staticErrorlogger = new FileWriter(nonActorErrorLog);
		}catch(IOException e4){
			System.err.println("***ERROR*** Unable create error log: "+nonActorErrorLog);
			e4.printStackTrace();
		}
		valReportsDir = getLogname(appNSId, validationDirName);
		// Removes the trailing ".xml" so the name becomes a per-agent directory, e.g.
		// log/validation/APP10_5_123.xml becomes log/validation/APP10_5_123/.
		valReportsDir = valReportsDir.substring(0, valReportsDir.length()-4) + FS; //get rid of ".xml" in dir name
		
		reader = new LogReader(this, valReportsDir);
	}
	public void close() {
		xmlLogger.close();
	}
	public LogReader getLogReader() {
		return reader;
	}
	/**
	 * Returns a String for the EntityName representation,
	 * built from the application and facility names of the agent.
	 */
	public String getTestAgentName() {
		return this.testAgentName;
	}
	/**
	 * Logs the start of the run of the agent.
	 * 
	 * Writes the root element, marking whether the agent runs
	 * as a proxy (and evaluates the SUT), followed by the date/time of the run.
	 */
	public synchronized void logStart(boolean isProxy, boolean eval) {
		this.attrs = newAttrsList();
		if(isProxy) {
			// Proxy runs record the SUT only when eval is set; plain agents record their own name
			// instead.
			reader.setProxy(eval);
			attrs.put("proxy", "true");
			attrs.put("eval", (eval)? "true":"false");
			if(eval) { 
				attrs.put("SUT", this.testAgentName);
			}
		}
		else {
			attrs.put("name", this.testAgentName);
		}
		xmlLogger.logRootTag(rootElement, attrs, false);
		// Start has to follow the root open tag so that it is nested inside it.
		logDate(date.toString());
	}
	/**
	 * Gets the content of the Log File
	 * formated as XML
	 * 
	 * @return the string for complete XML file
	 */
	public synchronized String getLogfile() {
		return xmlLogger.getFileContent();
	}
	/**
	 * Writes all message transaction and validation report information to the log
	 * 
	 * @param from sender of a message
	 * @param to the receiver of the message
	 * @param message the contents of the message
	 * @param valid validity of the message; "not evaluated" is logged if null or empty
	 * @param sUTeval true if the SUT evaluation outcome is to be logged
	 * @param outcome the SUT evaluation outcome
	 * @param validationReport the validation report, written to a separate file if present
	 */
	public synchronized void logMessage(EntityName from, EntityName to, String message, String valid, 
			boolean sUTeval, String outcome, String validationReport) {
		if(LoggingFailure)
			System.err.println("**ERROR** Logging failed!");
		long currentime = Calendar.getInstance().getTimeInMillis();
		// initTime is the value last set by getLogname during construction, so the elapsed time is
		// counted from agent creation and not from logStart. For example, 2500 ms gives "2.5".
		double dtime = currentime - this.initTime;
		double timeSecs = dtime/1000;
		String time = String.valueOf(timeSecs);

		String mcid = this.getMessageControlID(message);

		//log validation report separately 
		if(validationReport!=null && !"".equals(validationReport)) {
			// The report file is numbered with the same transactionNumber as the entry below,
			// which links the two.
			this.logValidationReport(transactionNumber, time, validationReport);
		}
		
		String elementName = MESSAGE_TRANSACTION;
		this.attrs = newAttrsList();
		this.attrs.put("transactionNumber", String.valueOf(transactionNumber));
		this.attrs.put("elapsedTime", time);
		// Opens MessageTransaction. It must be closed by the MESSAGE_TRANSACTION end tag below so
		// the depth stays balanced.
		logXMLTag(elementName, this.attrs, false);

		elementName = FROM;
		this.attrs = newAttrsList();
		this.attrs.put("name", from.toString());
		// From, To, ValidMessage and SUTeval are empty tags, so they leave the depth unchanged.
		logXMLTag(elementName, attrs, true);

		elementName = TO;
		this.attrs = newAttrsList();
		this.attrs.put("name", to.toString());
		logXMLTag(elementName, attrs, true);

		elementName = VALID;
		if(valid==null || "".equals(valid)) {
			valid = "not evaluated";
		}
		this.attrs = newAttrsList();
		this.attrs.put("value", valid);
		logXMLTag(elementName, attrs, true);
		
		if(sUTeval) {
			elementName = SUT;
			this.attrs = newAttrsList();
			this.attrs.put("value", outcome);
			logXMLTag(elementName, attrs, true);
		}

		elementName = MESSAGE;
		this.attrs = newAttrsList();
		this.attrs.put("msgControlID", mcid);
		logXMLTag(elementName, this.attrs, false);
		// The message body goes in CDATA, so markup in XML messages is not parsed as part of the
		// log.
		logCDATA(message);
		logXMLEndTag(elementName);

		elementName = MESSAGE_TRANSACTION;
		logXMLEndTag(elementName);

		// transactionNumber is static, so numbering continues across every TestAgentLogger in the
		// JVM.
		transactionNumber++;
	}
	/**
	 * Log an error to the error file
	 * 
	 * @param classname   Class where the error occurred
	 * @param methodName  method in which the error occurred
	 * @param errorMessage error message to write to file
	 */
	public synchronized void logError(String classname, String methodName, String errorMessage) {
		// The log entry and the error file share the current transactionNumber, which marks the
		// transaction in progress.
		logError(transactionNumber);
		try {
			// No newline is written after the message, so successive errors follow one another on
			// the same line.
			errorlogger.write("Error " + transactionNumber + ": " +
					classname+"."+methodName+":\n    "+errorMessage);
			errorlogger.flush();
		} catch (IOException e) {
			System.err.println("***ERROR*** Unable to write to error log!");
			e.printStackTrace();
		}
	}
	/**
	 * Writes an error message to a static error log for when
	 * a test agent cannot be instantiated
	 *
	 * @param classname		the name of the class
	 * @param methodName	the name of the method
	 * @param errorMessage	the error message
	 */
	public static synchronized void logErrorMessage(String classname, String methodName, String errorMessage){
		try{
			// The static writer is opened here if no TestAgentLogger has opened it yet.
			if(staticErrorlogger == null) {
				new File(errorDirName).mkdirs();
				staticErrorlogger = new FileWriter(nonActorErrorLog);
			}
			staticErrorlogger.write("Error: "+ classname + "." + methodName + ":\n    " + errorMessage);
			staticErrorlogger.flush();
		}catch(IOException e){
			System.err.println("***ERROR*** Unable to write to error log!");
			e.printStackTrace();
		}
	}
	/**
	 * Returns true if the underlying LoggerXML is closed
	 */
	protected synchronized boolean isClosed() {
		return xmlLogger.isClosed();
	}
	/**
	 * Returns the end tag for the log file
	 *
	 * @return String the end tag
	 */
	protected synchronized String getEndTag(){
		return "</"+rootElement+">";
	}
/*********************************************************************************
 *** Private methods
 ********************************************************************************/
	/**
	 * On error, the log element to open is of type Error, and the 
	 * enclosed text is an indication to look in the Error File.
	 * The errorNum is used to match the errors in the log and the
	 * Error File.
	 *
	 * @param errorNum  an integer (ordinal number) for the error
	 */
	private void logError(int errorNum) {
		String elementName = ERROR;
		this.attrs = newAttrsList();
		logXMLTag(elementName, attrs, false);
		logText("ERROR encountered:  see Error log. Error " + errorNum);
		logXMLEndTag(elementName);
	}
	/**
	 * @param appNSId namespace id used as prefix of the log file name
	 * @param dirName directory of the log file
	 * @return Filename and directory of the log file
	 */
	private String getLogname(String appNSId, String dirName) {
		// These are Calendar field constants: YEAR, MONTH, DAY_OF_MONTH, HOUR (12-hour), MINUTE
		// and SECOND. Only h and min are used.
		int y=1; int m = 2; int d = 5; int h = 11; int min = 12; int s = 13;
		Calendar cal = Calendar.getInstance();
		// Each call resets initTime, so the value left for elapsed times comes from the last call
		// in the constructor.
		this.initTime = cal.getTimeInMillis();

		File logDir = new File(dirName);
		try {
			if(!logDir.exists()) {
				// mkdir creates only one level. The error and validation subdirectories depend on
				// "log" having been created first, which the constructor's call order ensures.
				if(!logDir.mkdir()) {
					System.err.println("**ERROR** test system log. failed to create log directory: " + dirName);
					LoggingFailure = true;
				}
			}
		} catch (SecurityException e) {
			e.printStackTrace();
			System.err.println("**ERROR** test system log. security error trying to create log directory: " + dirName);
			LoggingFailure = true;
		}
		String fullname = "";
		if(appNSId==null || "".equals(appNSId)) {
			fullname = dirName + this.initTime + ".xml";
		}
		else {
			// An example name is log/APP10_5_1700000000000.xml, where the hour has no AM/PM marker
			// and the millisecond time keeps names distinct.
			fullname = dirName + appNSId + cal.get(h) + "_" + cal.get(min) + "_" + this.initTime + ".xml";
		}

		return fullname;
	}
	private synchronized void logDate(String date) {
		this.attrs = newAttrsList();
		this.attrs.put("time", date);
		logXMLTag(START, attrs, true);
	}
	private void logXMLTag(String elementName, HashMap<String, String> attrs, boolean empty) {
		xmlLogger.logXMLTag(elementName, attrs, empty);
	}
	private void logXMLEndTag(String elementName) {
		xmlLogger.logXMLEndTag(elementName);
	}
	private void logText(String text) {
		xmlLogger.logText(text);
	}
	private void logCDATA(String message) {
		xmlLogger.logCDATA(message);
	}
	private HashMap<String, String> newAttrsList() {
		return new HashMap<String, String>();
	}
	/**
	 * Gets the message control id from the message
	 */
	private String getMessageControlID(String message) {
		boolean isXML = true;
		// Anything not recognized as ER7 is parsed as XML. If parsing fails, the control ID is
		// logged as an empty string.
		if(AbstractMessage.isER7(message))
			isXML = false;
		String mcid = "";
		if(isXML) {
			try {
				mcid = new XmlMessage(message).getMessageControlID("MSH");
			} catch (MalformedMessageException e) {
				e.printStackTrace();
			}
		}
		else {
			try {
				mcid = new Er7Message(message).getMessageControlID("MSH");
			} catch (MalformedMessageException e) {
				e.printStackTrace();
			}
		}
		return mcid;
	}
	/**
	 * Log the Validation Report
	 * @param transactionNum   number of the transaction, used in the report file name
	 * @param time  elapsed time from the start of the test to when the message was sent
	 * @param validationReport content of the report
	 */
	private void logValidationReport(int transactionNum, String time,  String validationReport) {
		File valDir = new File(valReportsDir);
		try {
			if(!valDir.exists()) {
				if(!valDir.mkdir()) {
					System.err.println("**ERROR** test system log. failed to create log directory: " + valReportsDir);
					LoggingFailure = true;
				}
			}
		} catch (SecurityException e) {
			e.printStackTrace();
			System.err.println("**ERROR** test system log. security error trying to create validation directory: " + valReportsDir);
			LoggingFailure = true;
		}
		// The report path looks like <valReportsDir>report_3.xml. A later run that reuses the same
		// directory overwrites files with the same number.
		String fileName = valReportsDir + valFilenamePrefix+transactionNum + ".xml";
		FileWriter fw = null;
		try {
			fw = new FileWriter(fileName, Charset.forName("UTF-8"));
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		try {
			fw.write(validationReport);
			fw.close();
		} catch (IOException e) {
			System.err.println("***ERROR*** Unable to write validation report!");
			e.printStackTrace();
		}
	}
}
