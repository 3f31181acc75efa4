/*
 * An empty class; it holds no state and declares no members.
 */
package gov.nist.hl7.testframework.loggers;

public class LogFileID  {
	
}
