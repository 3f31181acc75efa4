package gov.nist.hl7.core.encoding.util;

/**
 * Helpers for ER7 encoding characters.
 */
public class EncodingUtils {

	private EncodingUtils() {
	}

	/**
	 * Returns the four hex digits of the character, for a "\\u" regular expression: '|' gives
	 * "007c", so split("\\u007c") splits on '|' whatever regex meaning the character has.
	 */
	public static String getUnicode(char c) {
		String hex = Integer.toHexString(c);
		// Pads to four digits: '|' gives "7c", which becomes "007c". A char is 16 bits, so the
		// result never exceeds four digits.
		while (hex.length() < 4) {
			hex = "0" + hex;
		}
		return hex;
	}
}
