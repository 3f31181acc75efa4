package gov.nist.hl7.data;

import java.util.Objects;

/**
 * A value and the XPath of the node it belongs to, in a message or a profile.
 */
public class DataItem {

	private String path;
	private String value;

	public DataItem() {
	}

	public DataItem(String path, String value) {
		this.path = path;
		this.value = value;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Equal when path and value are equal.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof DataItem) {
			DataItem di = (DataItem) obj;
			// Objects.equals lets a null path or value match another null. So two items from the
			// no-argument constructor are equal.
			return Objects.equals(path, di.getPath()) && Objects.equals(value, di.getValue());
		}
		return false;
	}

	public int hashCode() {
		// This hashes the same fields that equals compares, as hashed collections require.
		return Objects.hash(path, value);
	}
}
