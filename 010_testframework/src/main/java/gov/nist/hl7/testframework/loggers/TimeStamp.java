package gov.nist.hl7.testframework.loggers;

/**
 * Log record of the time the log was started, in milliseconds and as a date text.
 */
public class TimeStamp implements LoggerXML {
	/**
	 * Holds zero and an empty date until the setters are called.
	 */
	private long timeStamp = 0;
	private String date = "";

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	public void setDate(String date) {
		this.date = date;
	}
}
