package gov.nist.hl7.generation.old;

/**
 *        This class provides constants relative to the set of messages generated,
 *        e.g., generate all valid messages or valid and invalid or minimum populated
 *        messages.
 * 
 */
public class MessageSetTypeConstants {
    
    /**
     * This is used when we are going to generate all valid messages.
     */
    public static final int VALID = 0;
    
    /**
     * This is used when we are going to generate all invalid messages.
     */
    public static final int INVALID = 1;
    
    /**
     * This is used when we are going to generate the all valid and invalid messages.
     */
    public static final int BOTH = 2;
    
    /**
     * This is used when we are going to generate one message minimally populated,
     * in a random fashion.
     */
    public static final int MIN = 3;
    
    /**
     * This is used when we are going to generate one message randomly populated, in
     * a random fashion.
     */
    public static final int RANDOM = 4;
        
    /**
     * This is used when we are going to generate one message maximally populated, in
     * a random fashion.
     */
    public static final int MAX = 5;
    
    /**
     * This is used when we are going to generate custom messages.
     */
    public static final int GENERAL = 6;
    
    /**
     * This is used when we are going to generate tests for a specific location.
     */
    public static final int SPECIFIC = 7;
    
    /**
     * Checks a generation set constant against the range VALID (0) to SPECIFIC (7).
     */
    public static void isValid(int constant) throws IllegalArgumentException {
        if( constant<0 || constant>7 )
            throw new IllegalArgumentException("The constant is incorrect");
    }
    
    /**
     * Get a string representation associated with the int.
     * 
     * @param type the constant
     * @return a string representation
     * 
     * @throws IllegalArgumentException when the constant is not valid
     */
    public static String getTypeString(int type) throws IllegalArgumentException {
        // Each constant from 0 to 7 has its own label; any other value throws, so a new constant
        // also needs a branch here.
        if( type==VALID )
            return "Valid";
        else if( type==INVALID )
            return "Invalid";
        else if( type==BOTH )
            return "Valid and Invalid";
        else if( type==MIN )
            return "Sample minimally populated";
        else if( type==RANDOM )
            return "Sample randomly populated";
        else if( type==MAX )
            return "Sample maximally populated";
        else if( type==GENERAL )
            return "Custom";
        else if( type==SPECIFIC )
            return "Specific location test";
        else
            throw new IllegalArgumentException(type + " is not a valid constant");
    }
}
