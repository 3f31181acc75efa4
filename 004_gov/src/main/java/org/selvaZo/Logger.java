package org.selvaZo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;


/**
 * A very tiny logging facility that supports a handful of log levels (fatal, error, warn, info, debug, verbose).
 */
public class Logger {

  /** The system specific new-line representation. */
  public static final String NL = System.getProperty("line.separator");

  /**
   * This instance is created during static initialisation, and its constructor assigns out, err,
   * logLevel, logTrace, dateFormat and logFormat. Those fields must stay without initialisers, or
   * the initialiser would overwrite the value the constructor just set.
   */
  private static final Logger logger = new Logger();
  private static Writer out, err;

  /** The current log level. */
  private static int logLevel;

  /** When TRUE, each log record is preceded by a line with the caller's location. */
  private static boolean logTrace;

  /** The log level names. */
  private static final String[] levelNames = {"fatal", "error", "warn", "info", "debug", "verbose"};
  
  /** The spaces appended to the level names. */
  private static final String[] levelSpc = {"  ", "  ", "   ", "   ", "  ", ""};
      
  // The log level constants.
  private static final int FATAL   = 0;
  private static final int ERROR   = 1;
  private static final int WARN    = 2;
  private static final int INFO    = 3;
  private static final int DEBUG   = 4;
  private static final int VERBOSE = 5;

  // The date formatting component.
  private static DateFormat dateFormat;

  // The log record format.
  private static String logFormat;

  
  /**
   * Creates a new logger instance, mapped to an automatically timestamped disk file
   * under "../logs/axis2_log/logAxis2_***.log".
   */
  private Logger() {

    // The pattern gives two-digit year, month, day, hour, minute and second, then the zone offset
    // (such as +0100), so each start-up creates a distinct file name unless two start in the same
    // second.
    SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmssZ");
    String name = "logAxis2_" + sdf.format(new Date()) + ".log";
    File f = new File("../logs/axis2_log/" + name);

    try {
      FileOutputStream fos = new FileOutputStream(f);
      // Both writers wrap the same FileOutputStream, so regular and error records land in one file
      // until setOut or setErr replaces one of them.
      out = new Writer(fos);
      err = new Writer(fos);
    } 
    catch(FileNotFoundException e) {
      e.printStackTrace();
      out = new Writer(System.out);
      err = new Writer(System.err);
    }

    String dl = System.getProperty("log.level");

    // An absent or empty log.level selects INFO (3).
    if((null == dl) || dl.isEmpty())       logLevel = INFO;
    else {
      // A non-integer value such as "abc" falls back to INFO. A well-formed integer is kept as is
      // and range-checked below.
      try        { logLevel = new Integer(dl); }
      catch(Exception e) {
        logLevel = INFO;
        System.err.println("  [Logger] The provided log level is invalid: '" + dl + "'");
        System.err.println("  [Logger] Using the default value: INFO");
      }
    }

    // Values outside 0..5 terminate the JVM with status 2, because levelNames and levelSpc are
    // indexed by level.
    if((0 > logLevel) || (5 < logLevel)) {
      System.err.println("[Logger] Property 'log.level' is invalid. Must be in the range [0..5]");
      System.exit(2);
    }

    String trace = System.getProperty("log.trace");
    // Boolean parsing yields true only for "true" in any letter case; any other value disables
    // tracing.
    logTrace = (null == trace) ? false : new Boolean(trace).booleanValue();

    setDateFormat(null);
    setLogFormat(null);
  }

  
  /**
   * Defines the format of the date representation, appended to each log record.
   * 
   * @param s The format represented, e.g. 'HH:mm:ss'.
   */
  public static synchronized void setDateFormat(String s) {

    if(null == s)       dateFormat = new SimpleDateFormat("HH:mm:ss");
    else                dateFormat = new SimpleDateFormat(s);
  }

  
  /**
   * Defines the log record format. It may consists of the marker strings representing the form-
   * atted date, log-level, and message, and some arbitrary text.
   * The marker strings could be repeated.
   * Example: log record format '{0} {1}' prints separated by a space the date and message only.
   * DEFAULT FORMAT: ' {3}[{2}] {0}    {1}'
   * The field ordinal and name, as used by MessageFormat.format(String, Object...):
   *  {0}: The formatted date/time string.
   *  {1}: The log message.
   *  {2}: The log level name.
   *  {3}: The log level space.
   *  {4}: The caller's location.
   * 
   * @param s The log format representation, e.g. '[{2}] ({0} -- {1})'.
   */
  public static synchronized void setLogFormat(String s) {

    logFormat = (null == s) ? " {3}[{2}] {0}    {1}" : s;
  }

  
  /**
   * Returns a string representation of the caller's location (class, method, file and line number).
   * This function is expensive, because it builds a full stack trace and picks the
   * frame 4 levels above itself.
   * 
   * @return The string representation of the caller's location.
   */
  private static String getLocation() {

    Throwable t = new Throwable();
    // The frames are 0 getLocation, 1 format, 2 log, 3 the public level method (for example info)
    // and 4 its caller. Adding or removing a call layer shifts this index.
    return t.getStackTrace()[4].toString();
  }

  
  /**
   * Formats the log lines.
   * This function handles the situation when the incoming string consists of multiple lines.
   * 
   * @param fmt The log record format.
   * @param level The log level for the log line being processed.
   * @param msg The message to be logged.
   * 
   * @return The formatted strings.
   */
  private static String format(String fmt, int level, String msg) {

    String date = dateFormat.format(new Date());
    // Each line becomes its own record with the full prefix. Trailing empty lines are dropped by
    // split, and an empty message still yields one record.
    String[] all = msg.split(NL);
    String result = "";

    // For each of the message lines:
    for(int i = 0; i < all.length; i++) {
      // The message is passed as an argument, so braces or quotes inside it are printed literally;
      // only fmt is parsed as a pattern.
      result += MessageFormat.format(fmt, date, all[i], levelNames[level], levelSpc[level], getLocation());
      result += (i == (all.length-1)) ? "" : NL;
    }
    return result;
  }
  
  
  /**
   * Formats and prints a log line with a given log level.
   * 
   * @param level The log level of the line to be printed.
   * @param s The string to be printed.
   */
  private static synchronized void log(int level, String s) {

    // Lower numbers are more severe. With logLevel 3 (INFO), fatal, error, warn and info pass, and
    // debug and verbose are dropped.
    if(level <= logLevel) {
      
      String msg = format(logFormat, level, s);
      // The message is empty, so this produces only the prefix plus the caller's location.
      String trc = format(" {3}[{2}] {0}    >> {4}", level, ""); // NOTE: The format '{4}' refers to the caller's location.
      // FATAL, ERROR and WARN go to the error writer; INFO and below go to the regular one.
      Writer w = (level <= WARN) ? err : out;
    
      if(logTrace) {
        w.print(trc);
        w.print(msg);
        // This prints a blank line that separates traced records from each other.
        w.print("");
      }
      else                          // Logger trace is disabled:
      {
        // FATAL and ERROR records always carry the location line, even when tracing is off.
        if(level <= ERROR)        // Is the log level <= ERROR:
        {
          w.print(trc);       // Print the location line separately
          w.print(msg);       // from the message line.
        }
        else                            w.print(msg);     // Simple string representation.
      }
    }
  }
  
  
  /**
   * Logs an exception to the error writer,
   * together with its call stack.
   * 
   * @param level The log level for the log line being processed.
   * @param e The exception to be logged.
   */
  private static synchronized void log(int level, Exception e) {

    if(level <= logLevel) {
      // Exceptions always go to the error writer, whatever their level, and they are printed with
      // their stack trace but without the date or level prefix.
      err.print(e);
      if(logTrace)          err.print("");
    }
  }
  

  /**
   * Logs a formatted message with a FATAL level of importance.
   * 
   * @param s The string to be included as a log message.
   */
  public static void fatal(String s) {
    log(FATAL, s);
  }

  /**
   * Logs an exception with a FATAL level of importance.
   * 
   * @param e The exception to be logged.
   */
  public static void fatal(Exception e) {
    log(FATAL, e);
  }

  /**
   * Logs a formatted message with an ERROR level of importance.
   * 
   * @param s The string to be included as a log message.
   */
  public static void error(String s) {
    log(ERROR, s);
  }

  /**
   * Logs an exception with a ERROR level of importance.
   * 
   * @param e The exception to be logged.
   */
  public static void error(Exception e) {
    log(ERROR, e);
  }

  /**
   * Logs a formatted message with a WARNING level of importance.
   * 
   * @param s The string to be included as a log message.
   */
  public static void warn(String s) {
    log(WARN, s);
  }

  /**
   * Logs an exception with a WARNING level of importance.
   * 
   * @param e The exception to be logged.
   */
  public static void warn(Exception e) {
    log(WARN, e);
  }

  /**
   * Logs a formatted message with an INFO level of importance.
   * 
   * @param s The string to be included as a log message.
   */
  public static void info(String s) {
    log(INFO, s);
  }

  /**
   * Logs a formatted message with a DEBUG level of importance.
   * 
   * @param s The string to be included as a log message.
   */
  public static void debug(String s) {
    log(DEBUG, s);
  }

  /**
   * Logs an exception with a DEBUG level of importance.
   * 
   * @param e The exception to be logged.
   */
  public static void debug(Exception e) {
    log(DEBUG, e);
  }

  /**
   * Logs a formatted message with a VERBOSE level of importance.
   * 
   * @param s The string to be included as a log message.
   */
  public static void verbose(String s) {
    log(VERBOSE, s);
  }

  /**
   * Logs an exception with a VERBOSE level of importance.
   * 
   * @param e The exception to be logged.
   */
  public static void verbose(Exception e) {
    log(VERBOSE, e);
  }
  
  
  /**
   * Sets an output stream, where to send regular log messages.
   * 
   * @param stream The OutputStream to be associated with the logger.
   */
  public static synchronized void setOut(OutputStream stream) {
    // Writer is an inner class, so it needs an enclosing instance; the singleton supplies it.
    out = logger.new Writer(stream);
  }
  

  /**
   * Sets an output stream, where to send error log messages.
   * 
   * @param stream The OutputStream to be associated with the logger.
   */
  public static synchronized void setErr(OutputStream stream) {
    err = logger.new Writer(stream);
  }

  
  private class Writer {
    
    private java.io.PrintStream ps;

    
    public Writer(OutputStream stream) {
      ps = new java.io.PrintStream(stream);
    }
    
    public void print(String s) {
      // Every print call ends with a line terminator, so callers pass text without a trailing
      // newline.
      ps.println(s);
    }
    
    public void print(Exception e)  {
      e.printStackTrace(ps);
    }
  }
}
