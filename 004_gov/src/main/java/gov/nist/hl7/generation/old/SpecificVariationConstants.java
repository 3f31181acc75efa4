package gov.nist.hl7.generation.old;

/**
 *        This class provides constants relative to the specific tests to generate.
 * 
 */
public class SpecificVariationConstants {

    /**
     * Only the values 0 to 6 are accepted by getVariationString.
     */
    public static final int USAGE_VALID = 0;
    public static final int USAGE_INVALID = 1;
    public static final int CARDINALITY_VALID = 2;
    public static final int CARDINALITY_INVALID = 3;
    public static final int CODEDENTRY_INVALID = 4;
    public static final int LENGTH_INVALID = 5;
    public static final int STRUCTURE_INVALID = 6;
    
    public static void isValid(int constant) throws IllegalArgumentException {
        if( constant<0 || constant>6 )
            throw new IllegalArgumentException("The constant is incorrect");
    }
    
    /**
     * Get a string representation associated with the int.
     * 
     * @param variation the constant
     * @return a string representation
     * 
     * @throws IllegalArgumentException when the constant is not valid
     */
    public static String getVariationString(int variation) throws IllegalArgumentException {
        // Any value outside 0 to 6 throws. Both CODEDENTRY_INVALID and LENGTH_INVALID map to
        // "Invalid Length", so the label alone does not tell them apart.
        if( variation==USAGE_VALID )
            return "Valid Usage";
        else if( variation==USAGE_INVALID )
            return "Invalid Usage";
        else if( variation==CARDINALITY_VALID )
            return "Valid Cardinality";
        else if( variation==CARDINALITY_INVALID )
            return "Invalid Cardinality";
        else if( variation==CODEDENTRY_INVALID )
            return "Invalid Length";
        else if( variation==LENGTH_INVALID )
            return "Invalid Length";
        else if( variation==STRUCTURE_INVALID )
            return "Invalid Structure";
        else
            throw new IllegalArgumentException(variation + " is not a valid constant");
    }
}
