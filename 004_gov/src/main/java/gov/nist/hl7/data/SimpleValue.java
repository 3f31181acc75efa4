package gov.nist.hl7.data;

import java.util.Objects;

/**
 * A value with its category (see CategoryConstants). A status of 3 keeps the value out of the
 * exports.
 */
public class SimpleValue {

	protected String value;
	protected int category;
	/**
	 * status is not set by this class, so it stays 0 unless a subclass assigns it. It takes no
	 * part in equals or hashCode.
	 */
	protected int status;

	public SimpleValue(String value, int category) {
		this.value = value;
		this.category = category;
	}

	public String getValue() {
		return value;
	}

	public int getCategory() {
		return category;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Equal when value and category are equal.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof SimpleValue) {
			SimpleValue sv = (SimpleValue) obj;
			// status is not compared, so values differing only in status are equal.
			return Objects.equals(value, sv.getValue()) && category == sv.getCategory();
		}
		return false;
	}

	public int hashCode() {
		return Objects.hash(value, category);
	}
}
