package gov.nist.hl7.testframework.support;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.message.EntityName;

import java.util.regex.Pattern;

/**
 * Reads fields from an ER7 string. Delimiters are taken from positions 3 to 7, right after "MSH".
 */
public class ER7Message {

    private String message = null;
    
    private String fieldSeparator = "";
    private String compSeparator = "";
    private String repSeparator = "";
    private String subCompSeparator = "";
    
    private String fieldSepChar = "";
    private String compSepChar = "";
    private String repSepChar = "";
    private String subCompChar = "";
	private String escapeChar = "";

	/**
	 * Case-insensitive check for the "MSH" prefix only; the delimiter characters are not
	 * validated.
	 */
	public static boolean isER7(String message) {
		if (message == null)
			return false;
		
		return message.toUpperCase().startsWith("MSH");
	}
	
	public ER7Message(String er7Message) {
		// With null input, message stays null and every accessor later throws
		// NullPointerException.
		if (er7Message == null)
			return;
		
		this.message = er7Message;
		this.setDelimiters();
	}
	
	public char getfieldSeparator() {
		return this.message.charAt(3);
	}
	
	public char getCompSeparator() {
		return this.message.charAt(4);
	}
	
    public char getRepSeparator() {
        return this.message.charAt(5);
    }

    public char getEscapeChar() {
        return this.message.charAt(6);
    }

    public char getSubCompSeparator() {
        return this.message.charAt(7);
    }
    
    public String getMessage() {
    	return message;
    }
    
    public String getMessageType() {
        return getElement("MSH", 0, 9, 0, 1, 0);
    }
	
	public EntityName getSending() {
		HD senderAppName = this.getNameField("MSH", 3);
		HD senderFacilityName = this.getNameField("MSH", 4);
		
		return new EntityName(senderAppName, senderFacilityName);
	}
	
	public EntityName getReceiving() {
		HD senderAppName = this.getNameField("MSH", 5);
		HD senderFacilityName = this.getNameField("MSH", 6);
		
		return new EntityName(senderAppName, senderFacilityName);
	}
	
	public String getAckCode() {
		return this.getElement("MSA", 0, 1, 0, 0, 0);
	}
	
	public String getMessageControlID(String segmentType) {
		if ("MSH".equalsIgnoreCase(segmentType))
			return this.getElement("MSH", 0, 10, 0, 0, 0);

		// else assumes MSA segment
		return this.getElement("MSA", 0, 2, 0, 0, 0);
	}
	
	/**
	 * This method is used to retrieve an arbitrary element within
	 * an ER7 message. Use 0 (zero) value to escape lower level
	 * element values, i.e. to retrieve the segment value as a
	 * whole just set fieldSeq to 0. Segment and field repetitions
	 * are numbered from 0, so fieldRep 0 is the first repetition.
	 */
	public String getElement(String segmentType, int segmentRep, int fieldSeq, int fieldRep, int compNumber, int subcompNumber) {
		String segment = this.getSegment(segmentType, segmentRep);
		if (segment == null)
			return null;
		
		if (fieldSeq == 0)
			return segment;

		// For MSH, field 1 is the field separator itself, so after splitting MSH-n is at index
		// n-1.
		if ("MSH".equalsIgnoreCase(segmentType)) {
			fieldSeq--;
			// MSH-1 (the field separator) and MSH-2 (the encoding characters) are read whole:
			// they hold the delimiters they would otherwise be split at.
			if (fieldSeq < 2)
				return (fieldRep > 0 || compNumber > 1 || subcompNumber > 1) ? null
						: (fieldSeq == 0) ? fieldSepChar : segment.split(this.fieldSeparator, -1)[1];
		}
		String field = this.getField(segment, fieldSeq, fieldRep);		
		if (field == null)
			return null;
		if (compNumber == 0)
			return field;
		
		String comp = this.getComp(field, compNumber);
		if (comp == null)
			return null;
		if (subcompNumber == 0)
			return comp;
		
		String subcomp = this.getSubcomp(comp, subcompNumber);
		if (subcomp == null)
			return null;

		return subcomp;
	}
	
	public HD getNameField(String segmentType, int fieldNumber) {
		String[] name = new String[3];

		for (int i = 0; i < 3; i++) {
			name[i] = this.getElement(segmentType, 0, fieldNumber, 0, i+1, 0); }
		
		// field is missing
		if (name[0] == null && name[1] == null && name[2] == null)
			return null;
		
		return new HD(name[0], name[1], name[2]);
	}
	
	/**
	 * segmentRep is zero-based among the segments whose text starts with segmentType, and matching
	 * is by prefix. joinEscaped is given a one-based position.
	 */
	private String getSegment(String segmentType, int segmentRep) {
		char CR = 0x0D;
		String crString = String.valueOf(CR);

		if (segmentType == null)
			return null;

		int repetition = 0;
		String[] segments = message.split(Pattern.quote(crString));
		for (int i = 0; i < segments.length; i++) {
			if (segments[i].toUpperCase().startsWith(segmentType.toUpperCase())) {
				if (segmentRep == repetition++)
					return joinEscaped(segments, i+1, crString);
			}
		}
		
		return null;
	}
	
	private String getField(String segment, int fieldSeqNumber, int fieldRep) {
		if (segment == null)
			return null;

		// The -1 limit keeps trailing empty fields, so field positions stay stable.
		String[] fields = segment.split(this.fieldSeparator, -1);		
		String field = this.joinEscaped(fields, fieldSeqNumber + 1, fieldSepChar);
		
		// field is null when fieldSeqNumber is past the end.
		if (field != null) {
			String[] reps = field.split(this.repSeparator, -1);
			return this.joinEscaped(reps, fieldRep + 1, repSepChar);
		} else
			return field;
	}
	
	private String getComp(String field, int compNumber) {
		if (field == null)
			return null;
		
		String[] comps = field.split(this.compSeparator, -1);

		return this.joinEscaped(comps, compNumber, compSepChar);
	}
	
	private String getSubcomp(String comp, int subcompNumber) {
		if (comp == null)
			return null;
		
		String[] subs = comp.split(this.subCompSeparator, -1);

		return this.joinEscaped(subs, subcompNumber, subCompChar);
	}

	/**
	 * Checks an array of components and joins components that end
	 * with the escape char with their successor. Returns the
	 * compNumber element. This method assumes only *one* escape
	 * char within the value; multiple escaped components should
	 * have only *one* escape char at the end.
	 * 
	 * @param components Split components
	 * @param compNumber Component position [1..n]
	 * @return One Component out of the joined components
	 */
	private String joinEscaped(String[] components, int compNumber, String separatorChar) {
		
		// A piece ending in the escape character is joined with the next piece, so an escaped
		// separator does not count as a split.
		int splitComps = 0;
		for (int i = 0; i < components.length; i++) {
			if (	components[i].length() > 0 
					&& components[i].charAt(components[i].length() - 1) == escapeChar.charAt(0)) { // terminal character is escape char
				splitComps++;
			}
		}
		
		// Each escaped pair counts as one element. Example: with 5 pieces and 1 escape, only 4
		// logical elements exist.
		if (components.length - splitComps < compNumber)
			return null;
		
		String element = components[compNumber - 1];
		
		if (splitComps > 0) {
			element = "";
			String sep = "";
			
			// Walks the pieces, merging a piece that ends with the escape char with its successor,
			// and returns the element at the requested logical position.
			int logical = 0;
			for (int i = 0; i < components.length; i++) {
				element += sep + components[i];
				sep = separatorChar;
				if (components[i].endsWith(escapeChar) && i + 1 < components.length)
					continue;
				if (++logical == compNumber)
					return element;
				// the next piece starts a new element
				element = "";
				sep = "";
			}
			return element;
		} else
			return element;
	}
	
	private void setDelimiters() {
		// Quoted because split takes a regex and '|' and '^' are regex metacharacters.
		fieldSeparator = Pattern.quote(String.valueOf(this.message.charAt(3)));
		compSeparator = Pattern.quote(String.valueOf(this.message.charAt(4))); // ^
		repSeparator = Pattern.quote(String.valueOf(this.message.charAt(5)));
		subCompSeparator = Pattern.quote(String.valueOf(this.message.charAt(7)));
		
		fieldSepChar = String.valueOf(this.message.charAt(3));
		compSepChar = String.valueOf(this.message.charAt(4)); // ^
		repSepChar = String.valueOf(this.message.charAt(5));
		subCompChar = String.valueOf(this.message.charAt(7));
        escapeChar = String.valueOf(this.message.charAt(6));
	}
}
