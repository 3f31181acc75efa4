/*
 * Integer codes 0 through 9 for kinds of message set, each with a display label. isValid
 * range-checks a code, and getString maps a code to its label.
 */
package gov.nist.hl7.generation;

public class MessageSetTypeConstants {

	public static final int VALID = 0;
	public static final int INVALID = 1;
	public static final int BOTH = 2;
	public static final int MIN = 3;
	public static final int RANDOM = 4;
	public static final int MAX = 5;
	public static final int SPECIFIC = 6;
	public static final int USAGE_ERROR = 7;
	public static final int CARDINALITY_ERROR = 8;
	public static final int LENGTH_ERROR = 9;
	
	/**
	 * Accepts 0 through 9 inclusive and returns silently, so 9 passes while 10 or -1 throws.
	 */
	public static void isValid(int constant) throws IllegalArgumentException {
		if ((constant < 0) || (constant > 9)) {
			throw new IllegalArgumentException("The constant is incorrect");
		}
	}
	
	/**
	 * The chain of comparisons maps each code to its label; for example 4 gives "Sample randomly
	 * populated", and -1 throws "-1 is not a valid constant".
	 */
	public static String getString(int type) throws IllegalArgumentException {
		if (type == 0){
			return "Valid";
		} else if (type == 1) {
			return "Invalid";
		} else if (type == 2) {
			return "Valid and Invalid";
		} else if (type == 3) {
			return "Sample minimally populated";
		} else if (type == 4) {
			return "Sample randomly populated";
		} else if (type == 5) {
			return "Sample maximally populated";
		} else if (type == 6) {
			return "Specific location test";
		} else if (type == 7) {
			return "Only usage error";
		} else if (type == 8) {
			return "Only cardinality error";
		} else if (type == 9) {
			return "Only length error";
		} else {
			throw new IllegalArgumentException(type+" is not a valid constant");
		}
	}
}
