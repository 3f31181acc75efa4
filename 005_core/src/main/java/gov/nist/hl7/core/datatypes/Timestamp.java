package gov.nist.hl7.core.datatypes;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The HL7 v2 TS data type (time stamp).
 */
public class Timestamp {

	/**
	 * @return the current time to the second, as a TS value (YYYYMMDDHHMMSS), e.g. for MSH-7.
	 */
	public static String generateTimestamp() {
		// Uses the default time zone. A new formatter is made on each call because
		// SimpleDateFormat isn't thread-safe.
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}
}
