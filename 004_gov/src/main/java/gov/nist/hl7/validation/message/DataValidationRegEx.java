/*
 * Pairs an XPath expression with a regular expression, both plain strings set and read through
 * accessors; equals treats two pairs as equal when both strings are equal.
 */
package gov.nist.hl7.validation.message;

public class DataValidationRegEx {

	String xpath;
	String regex;
	
	public void setXPath(String xpath) {
		this.xpath = xpath;
	}

	public String getXPath() {
		return this.xpath;
	}
	
	public String getRegEx() {
		return this.regex;
	}

	public void setRegEx(String regex) {
		this.regex = regex;
	}

	@Override
	public boolean equals(Object obj) {
		if(obj instanceof DataValidationRegEx) {
			DataValidationRegEx dr = (DataValidationRegEx)obj;
			return this.xpath.equals(dr.getXPath())
					&& this.regex.equals(dr.getRegEx());
		}
		return false;
	}
}
