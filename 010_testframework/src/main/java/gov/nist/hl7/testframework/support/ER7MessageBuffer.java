/*
 * Builds ER7 text piece by piece. addField, addComponent and addSubComponent return a grown string
 * that the caller must keep and pass back. addSegment appends a finished segment plus a carriage
 * return to the stored message. Delimiters default to | ^ ~ \ &, and setChars changes them for
 * later calls only.
 */
package gov.nist.hl7.testframework.support;

public class ER7MessageBuffer {
	
	private String message = null;
	
	private String fieldSeparator = "|";
	private String compSeparator = "^";
	private String repSeparator = "~";
	private String escapeChar = "\\";
	private String subCompSeparator = "&";
	
	private char CR = 0x0D;
	
	public void setChars(String fieldSeparator, String compSeparator, 
			String repSeparator, String escapeChar, String subCompSeparator) {
		this.fieldSeparator = fieldSeparator;
		this.compSeparator = compSeparator;
		this.repSeparator = repSeparator;
		this.escapeChar = escapeChar;
		this.subCompSeparator = subCompSeparator;
	}
	
    public String getMessage() {
    	return message;
    }
	
	public void addSegment(String segment) {
		if (this.message == null)
			this.message = segment + CR;
		else
			this.message += segment + CR;
	}
	
	/**
	 * A null segment starts a new one without a leading separator: addField(null, "MSH") gives
	 * "MSH", then addField("MSH", "A") gives "MSH|A".
	 */
	public String addField(String segment, String field) { // fieldSeparator -- char
		if (segment == null)
			segment = field;
		else
			segment += this.fieldSeparator + field;
		
		return segment;
	}
	
	public String addComponent(String field, String component) { 	// compSeparator -- char
		if (field == null)
			field = component;
		else
			field += this.compSeparator + component;
		
		return field;
	}
	
	public String addSubComponent(String component, String subcomp) {  // subCompSeparator -- char
		if (component == null)
			component = subcomp;
		else
			component += this.subCompSeparator + subcomp;
		
		return component;
	}
	
}
