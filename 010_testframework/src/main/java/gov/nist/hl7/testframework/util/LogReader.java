package gov.nist.hl7.testframework.util;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.message.EntityName;
import gov.nist.hl7.testframework.MessageTransactionsDocument;
import gov.nist.hl7.testframework.MessageTransactionsDocument.MessageTransactions;
import gov.nist.hl7.testframework.MessageTransactionsDocument.MessageTransactions.MessageTransaction;

import org.apache.xmlbeans.XmlException;

/**
 * Reads the message transactions recorded in a test framework log
 * and returns the logged messages selected by sender, receiver or
 * message control ID.
 */
public class LogReader {
  /** 
   * The line separator
   */
  public static final String LS = System.getProperty("line.separator");

  /**
   * Every message returned to a test agent is wrapped between these two tags by wrapMessage.
   */
  private static final String messageTag = "<message>";
  private static final String messageEndTag = "</message>";

  private String logfileContent = null;
  /**
   * Cleared by setProxy(false) and by the file constructor; while false, the methods that filter on the test agent's own
   * name return an empty string.
   */
  boolean singleActor = true;
  boolean proxy = false; // indicates system under test connects to TestFramework (warning, errors displayed)
  boolean eval = true; // indicates errors, warning reported in sut eval
  double startTime = 0;
  TestAgentLogger logger = null;

  /**
   * Default Constructor
   */
  private LogReader() {
    
  }
  /**
   * Constructor that reads a log file (XML)
   * @param filename the name of the log file (XML)
   */
  public LogReader(String filename) {
    // A reader built from a file has no logger, so getLog falls back to logfileContent and
    // getSutReport is enabled.
    proxy = true;
    eval = true;
    singleActor = false;
    // Read with LS line endings, not CR, because the log is XML. If the file cannot be opened this
    // is null, and parsing then returns no transactions.
    logfileContent = new ASCIIFileReader().getFile(filename, false);
  }
  /**
   * Intermediary constructor used internally for inheritance
   * @param logger the TestAgentLogger Object that puts and writes our transactional logs to files
   * @param validationDir the directory the log files are in
   */
  protected LogReader(TestAgentLogger logger, String validationDir) {
    // The directory argument is not stored; the content always comes from the logger.
    this.logger = logger;
  }
  /**
   * Marks this reader as a proxy
   * @param eval true if we generated a testErrorReport otherwise false
   */
  protected void setProxy(boolean eval) { 
    proxy = true;
    this.eval = eval;
    // Without an error report the reader stops treating itself as a single actor, which turns the
    // agent-name queries off.
    if (!eval) singleActor = false;
  }
  /**
   * resets the time counter to 0
   */
  public void reset() {
    startTime = 0;
  }
  /**
   * returns the list of all message transactions in the system
   * @return the list of all message transactions in the system
   */
  public String getMessages() {
    // Each call reparses the whole log, so every query sees the latest content.
    MessageTransactions transactions = getMessageTransactions();
    // Only a null result can make this check true; comparing to "" never matches a
    // MessageTransactions object.
    if (transactions == null || "".equals(transactions)) return "";
    String messages = "";
    int size = transactions.sizeOfMessageTransactionArray();
    for (int i = 0; i < size; i++) {
      MessageTransaction trans = transactions.getMessageTransactionArray(i);
      // The messages are joined in log order with no separator, each one inside its own message
      // tags.
      messages += wrapMessage(trans.getMessage().getStringValue());
    }
    return messages; 
  }
  /**
   * returns the first message with the specified messageControlID,
   * or an empty string if there is none.
   * @param msgControlId the value of the MSH-10
   * @return the message with this ID or an empty string if there is no such message
   */
  public String getMessages(String msgControlId) {
    MessageTransactions transactions = getMessageTransactions();
    // A null or empty ID returns early, before the lookup can match a message with no control ID.
    if (msgControlId == null || "".equals(msgControlId)) return "";
    if (transactions == null || "".equals(transactions)) return "";
    int size = transactions.sizeOfMessageTransactionArray();
    for (int i = 0; i < size; i++) {
      MessageTransaction trans = transactions.getMessageTransactionArray(i);
      if (msgControlId.equals(trans.getMessage().getMsgControlID())) {
        // Unlike the other queries, this result is not wrapped in message tags.
        return trans.getMessage().getStringValue();
      }
    }
    return ""; 
  }
  /**
   * returns all messages that the testagent sent
   * @return the list of messages sent
   */
  public String getFrom() {
    if (!singleActor) return "";
    // The logger must be set here. A reader built from a file has no logger, but it only gets this
    // far while singleActor is still true.
    String tAname = logger.getTestAgentName();
    MessageTransactions transactions = getMessageTransactions();
    if (transactions == null || "".equals(transactions)) return "";
 
    String fromList = "";
    int size = transactions.sizeOfMessageTransactionArray();
    for (int i = 0; i < size; i++) {
      MessageTransaction trans = transactions.getMessageTransactionArray(i);
      if (tAname.equals(trans.getFrom().getName())) {
        fromList += wrapMessage(trans.getMessage().getStringValue());
      }
    }
    return fromList; 
  }
  /**
   * returns all messages that the testagent received
   * @return the list of messages received
   */
  public String getTo() {
    if (!singleActor) return "";
    String tAname = logger.getTestAgentName();
    MessageTransactions transactions = getMessageTransactions();
    if (transactions == null || "".equals(transactions)) return "";
 
    String toList = "";
    int size = transactions.sizeOfMessageTransactionArray();
    for (int i = 0; i < size; i++) {
      MessageTransaction trans = transactions.getMessageTransactionArray(i);
      if (tAname.equals(trans.getTo().getName())) {
        toList += wrapMessage(trans.getMessage().getStringValue());
      }
    }
    return toList; 
  }
  /**
   * returns the most recent message sent by the testagent
   * @return a String indicating the last (most recent sent) message transaction
   */
  public String getLastSent() {
    if (!singleActor) return "";
    String tAname = logger.getTestAgentName();
    MessageTransactions transactions = getMessageTransactions();
    if (transactions == null || "".equals(transactions)) return "";
 
    String fromMessage = "";
    int size = transactions.sizeOfMessageTransactionArray();
    int lastTnum = 0;
    // The scan runs backward, but the result is picked by the highest transaction number, not by
    // position. Only numbers above 0 count, so with none the result is an empty string.
    for (int i = size-1; i >= 0; i--) {
      MessageTransaction trans = transactions.getMessageTransactionArray(i);
      int tnum = trans.getTransactionNumber();
      // The number is compared before the sender is checked, so a higher-numbered message from
      // another sender does not block a match.
      if (tnum > lastTnum) {
        if (tAname.equals(trans.getFrom().getName())) {
          fromMessage = wrapMessage(trans.getMessage().getStringValue());
          lastTnum = tnum;
        }
      }
    }
    return fromMessage;
  }
  /**
   * returns the most recent message received by the testagent
   * @return a String indicating the last (most recent received) message transaction
   */
  public String getLastReceived() {
    if (!singleActor) return "";
    String tAname = logger.getTestAgentName();
    MessageTransactions transactions = getMessageTransactions();
    if (transactions == null || "".equals(transactions)) return "";
 
    String toMessage = "";
    int size = transactions.sizeOfMessageTransactionArray();
    int lastTnum = 0;
    for (int i = size-1; i >= 0; i--) {
      MessageTransaction trans = transactions.getMessageTransactionArray(i);
      int tnum = trans.getTransactionNumber();
      if (tnum > lastTnum) {
        if (tAname.equals(trans.getTo().getName())) {
          toMessage = wrapMessage(trans.getMessage().getStringValue());
          lastTnum = tnum;
        }
      }
    }
    return toMessage;
  }
  /**
   * reads the log file(s), if necessary.  
   * returns a String of all the messages 
   * sent by the specified application name, facility name.
   * @param applicationName the HD.namespaceID of the messages' sender
   * @param facilityName the HD name of the messages' sender facility
   * @return string of the messages
   */
  public String getFrom(HD applicationName, HD facilityName) {
    // The name is built the same way the logger names senders, so the text comparison below lines
    // up with the From names stored in the log.
    String fromName = new EntityName(applicationName, facilityName).toString();
    MessageTransactions transactions = getMessageTransactions();
    if (transactions == null || "".equals(transactions)) return "";
    
    String fromList = "";
    int size = transactions.sizeOfMessageTransactionArray();
    for (int i = 0; i < size; i++) {
      MessageTransaction trans = transactions.getMessageTransactionArray(i);
      if (fromName.equals(trans.getFrom().getName())) {
        fromList += wrapMessage(trans.getMessage().getStringValue());
      }
    }
    return fromList; 
  }
  /**
   * reads the log file(s), if necessary.  
   * returns a String of all the messages 
   * sent to the specified application name, facility name.
   * @param applicationName the HD.namespaceID of the messages' destination
   * @param facilityName the HD name of the messages' destination facility
   * @return string of the messages
   */
  public String getTo(HD applicationName, HD facilityName) {
    String toName = new EntityName(applicationName, facilityName).toString();
    MessageTransactions transactions = getMessageTransactions();
    if (transactions == null || "".equals(transactions)) return "";
    
    String toList = "";
    int size = transactions.sizeOfMessageTransactionArray();
    for (int i = 0; i < size; i++) {
      MessageTransaction trans = transactions.getMessageTransactionArray(i);
      if (toName.equals(trans.getTo().getName())) {
        toList += wrapMessage(trans.getMessage().getStringValue());
      }
    }
    return toList; 
  }
  
  /**
   * reads the log file(s), if necessary.  
   * returns a String of all the messages 
   * from the specified from and to application names and facility names
   * @param fromApplicationName the HD.namespaceID of the message sender
   * @param fromFacilityName the HD.universialID of the message sender
   * @param toApplicationName the HD.namespaceID of the message destination
   * @param toFacilityName the HD.universialID of the message destination
   * @return string of the messages
   * 
   */
  public String getMessages(HD fromApplicationName, HD fromFacilityName,
      HD toApplicationName, HD toFacilityName) {
    String fromName = new EntityName(fromApplicationName, fromFacilityName).toString();
    String toName = new EntityName(toApplicationName, toFacilityName).toString();
    MessageTransactions transactions = getMessageTransactions();
    if (transactions == null || "".equals(transactions)) return "";
    
    String messages = "";
    int size = transactions.sizeOfMessageTransactionArray();
    for (int i = 0; i < size; i++) {
      MessageTransaction trans = transactions.getMessageTransactionArray(i);
      // Both the sender and the receiver must match exactly.
      if (fromName.equals(trans.getFrom().getName())
          && toName.equals(trans.getTo().getName())) {
        messages += wrapMessage(trans.getMessage().getStringValue());
      }
    }
    return messages; 
  }

  /**
   * reads the log file(s), if necessary.  
   * returns the latest message transaction from a sender to a receiver
   * @param fromApplicationName the HD.namespaceID of the sender
   * @param fromFacilityName the HD.universialID of the sender
   * @param toApplicationName the HD.namespaceID of the receiver
   * @param toFacilityName the HD.universialID of the receiver
   * @return a string of the last message found in the transactions
   */
  public String getLastMessage(HD fromApplicationName, HD fromFacilityName,
      HD toApplicationName, HD toFacilityName) {
    String fromName = new EntityName(fromApplicationName, fromFacilityName).toString();
    String toName = new EntityName(toApplicationName, toFacilityName).toString();
    MessageTransactions transactions = getMessageTransactions();
    if (transactions == null || "".equals(transactions)) return "";
    
    String message = "";
    int size = transactions.sizeOfMessageTransactionArray();
    int lastTnum = 0;
    for (int i = size-1; i >= 0; i--) {
      MessageTransaction trans = transactions.getMessageTransactionArray(i);
      int tnum = trans.getTransactionNumber();
      // Takes the highest transaction number above 0 for this pair; when two share a number, the
      // first one found scanning backward wins.
      if (tnum > lastTnum) {
        if (fromName.equals(trans.getFrom().getName())
            && toName.equals(trans.getTo().getName())) {
          message = wrapMessage(trans.getMessage().getStringValue());
          lastTnum = tnum;
        }
      }
    }
    return message;
  }
  /**
   * Returns the SUT's report on the testAgent 
   * @return SUT's report on the testAgent or empty string if no report
   * @param summary true if not to print message
   */
  public String getSutReport(boolean summary) { 
    // Only proxy readers produce a report, either those built from a file or those flagged through
    // setProxy.
    if (proxy && eval) {
      MessageTransactions transactions = getMessageTransactions();
      if (transactions == null) return "";
      boolean isEval = false;
      // An explicit eval attribute in the log takes priority. Only when it is absent does a true
      // proxy attribute enable the report.
      if (transactions.isSetEval()) {
        isEval = transactions.getEval();
      } else if (transactions.isSetProxy()) {
        if (transactions.getProxy()) isEval = true;
      }
      if (!isEval) return "";
      String sut = transactions.getSUT();
      // The header is the SUT name followed by a blank line; each transaction then gives its
      // number, evaluation, from and to lines, and a trailing blank line.
      String report = "SUT: " + sut + LS + LS;
      int size = transactions.sizeOfMessageTransactionArray();
      for (int i = 0; i < size; i++) {
        MessageTransaction trans = transactions.getMessageTransactionArray(i);
        int num = trans.getTransactionNumber();
        String from = trans.getFrom().getName();
        String to = trans.getTo().getName();
        String sutEval = trans.getSUTeval().getValue();
        report += "Message Transaction " + num + LS;
        report += sutEval + LS;
        report += "message from:  " + from + LS;
        report += "        to:  " + to + LS;
        // In summary mode the message body is left out. Otherwise the body is appended without a
        // line break before the closing LS.
        if (!summary) {
          String msg = trans.getMessage().getStringValue();
          report += "message:  " + msg;
        }
        report += LS;
      }
      
      return report;
    } else {
      return "";
    }
  }
  /**
   * Returns the log content: the logger's log file if there is a logger,
   * otherwise the content read when this reader was constructed.
   * @return the log content
   */
  
  private String getLog() {
    String logContent = 
      (logger != null)?
           logger.getLogfile() : logfileContent;
    return logContent;
  }
  /**
   * returns the MessageTransactions of the log file(s)
   * @return MessageTransactions object corresponding to this logger, or null if the log is not valid
   */
  private MessageTransactions getMessageTransactions() {
    
    // While the logger is still open, its file has no closing root tag yet, so the end tag is
    // added to make the XML parsable.
    String content = getLog();
    if (logger != null) {
      String endTag = "";
      if (!logger.isClosed()) endTag = "\n" + logger.getEndTag();
      content += endTag;
    }
    MessageTransactionsDocument transactions = null;
    try {
      transactions = MessageTransactionsDocument.Factory.parse(content);
      // A log that parses but fails schema validation is reported as bad, and null is returned
      // just as for a parse error.
      if (!transactions.validate()) {
        System.err.println("Bad Log File!");
        return null;
      }
    } catch (XmlException e) {
      e.printStackTrace();
      return null;
    }
    return transactions.getMessageTransactions();
  }
  /**
   * puts a tag around the message. used by methods that return messages 
   * to the Test Agent
   * @param message the message to be wrapped in a tag
   * @return the message wrapped in a tag
   */
  private String wrapMessage(String message) {
    return messageTag + message + messageEndTag;
  }
}
