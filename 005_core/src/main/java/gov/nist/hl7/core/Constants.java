package gov.nist.hl7.core;

/**
 * Constants of the gov.nist.hl7.core packages.
 */
public class Constants {

	/** The encoding of a message; toString gives the name used by the XML enums ("ER7", "XML"). */
	public enum MessageEncoding { ER7, XML }
}
