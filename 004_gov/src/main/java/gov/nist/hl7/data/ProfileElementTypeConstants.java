/*
 * Maps between fixed int codes and the names of profile element levels, from SegmentGroup down to
 * SubComponent, in both directions.
 */
package gov.nist.hl7.data;

public class ProfileElementTypeConstants {
    
    public static final int SEGMENT_GROUP = 0;
    public static final int SEGMENT = 1;
    public static final int FIELD = 2;
    public static final int COMPONENT = 3;
    public static final int SUBCOMPONENT = 4;
    
    /**
     * The match ignores case, so "field" gives FIELD (2). A null type throws NullPointerException,
     * and an unknown name throws IllegalArgumentException.
     */
    public static int getTypeConstant(String type) throws IllegalArgumentException {
      if (type.equalsIgnoreCase("SegmentGroup")) return SEGMENT_GROUP;
      else if (type.equalsIgnoreCase("Segment")) return SEGMENT;
      else if (type.equalsIgnoreCase("Field")) return FIELD;
      else if (type.equalsIgnoreCase("Component")) return COMPONENT;
      else if (type.equalsIgnoreCase("SubComponent")) return SUBCOMPONENT;
      else {
        throw new IllegalArgumentException(type + " has no matching constant");
      }
    }
    
    /**
     * This is the inverse of getTypeConstant; for example 3 gives "Component", and any int outside
     * 0 to 4 throws.
     */
    public static String getTypeString(int type) throws IllegalArgumentException {
    	if (type == SEGMENT_GROUP) return "SegmentGroup";
    	if (type == SEGMENT) return "Segment";
    	if (type == FIELD) return "Field";
    	if (type == COMPONENT) return "Component";
    	if (type == SUBCOMPONENT) return "SubComponent";
    	else {
        throw new IllegalArgumentException(type + " is not a valid constant");
      }
    }
}
