/*
 * Integer codes 0 to 8 for kinds of variation in usage, cardinality and length, with a range check
 * and a mapping from each code to a readable sentence.
 */
package gov.nist.hl7.generation.old;

public class GeneralVariationConstants {
	public static final int USAGE_VALID = 0;
	public static final int USAGE_INVALID = 1;
	public static final int CARDINALITY_MIN = 2;
	public static final int CARDINALITY_RANDOM = 3;
	public static final int CARDINALITY_MAX = 4;
	public static final int CARDINALITY_INVALID = 5;
	public static final int LENGTH_VALID = 6;
	public static final int LENGTH_IGNORE = 7;
	public static final int LENGTH_INVALID = 8;
	
	/**
	 * Throws an exception if the passed parameter isn't a valid value.
	 * @param constant The GeneralVariationConstant to verify.
	 * @throws IllegalArgumentException If value isn't valid.
	 */
	public static void isValid(int constant) throws IllegalArgumentException {
		// The range test works only because the codes run contiguously from USAGE_VALID to
		// LENGTH_INVALID; a new code past 8, such as 9, would be rejected until this upper bound
		// changes.
		if ( constant < USAGE_VALID || constant > LENGTH_INVALID)
			throw new IllegalArgumentException("The constant is incorrect");
	}

	/**
	 * Compares against literal numbers rather than the constants, so changing a constant's value
	 * needs a matching change here; for example 3 gives the in-between cardinality text, while -1
	 * or 9 falls through every test and throws IllegalArgumentException.
	 */
	public static String getVariationString(int variation) throws IllegalArgumentException {
		if (variation == 0)
			return "Usage is valid";
		if (variation == 1)
			return "Usage is invalid";
		if (variation == 2)
			return  "Cardinality is minimum";
		if (variation == 3)
			return  "Cardinality is in between minimum and maximum";
			
		if (variation == 4)
			return  "Cardinality is maximum";
		
		if (variation == 5)
			return  "Cardinality is invalid";
		
		if (variation == 6)
			return "Length is valid";
		
		if (variation == 7)
			return "Length is ignored";
		
		if (variation == 8)
			return "Length is invalid";
		
		else throw new IllegalArgumentException(variation +" is not a valid constant");
	}
}
