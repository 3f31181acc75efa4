/*
 * Marker interface with no methods, implemented by the logger record classes.
 */
package gov.nist.hl7.testframework.loggers;

public interface LoggerXML {
	
}
