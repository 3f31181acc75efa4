package gov.nist.hl7.testframework.loggers;

/**
 * Log record of a free text line written to the log.
 */
public class LogMessage implements LoggerXML {
	/**
	 * Starts empty, not null, until setMessage stores a value. A null passed in is stored as
	 * given.
	 */
	private String message = "";

	public void setMessage(String message) {
		this.message = message;
	}
}
