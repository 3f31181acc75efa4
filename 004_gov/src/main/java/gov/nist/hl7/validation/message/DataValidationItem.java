package gov.nist.hl7.validation.message;

/**
 * Pairs an XPath expression with the value expected there.
 */
public class DataValidationItem {

	/**
	 * Package-private, and null until set.
	 */
	String xpath;
	String value;

	public void setXPath(String xpath) {
		this.xpath = xpath;
	}

	public String getXPath() {
		return this.xpath;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
