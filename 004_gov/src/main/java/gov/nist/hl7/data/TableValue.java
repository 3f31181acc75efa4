package gov.nist.hl7.data;

import java.util.Objects;

/**
 * A code of a table (value-set) with its description and category.
 */
public class TableValue {

	protected String value;
	protected String description;
	protected int category;

	/**
	 * This constructor leaves value and description null and category 0.
	 */
	public TableValue() {
	}

	public TableValue(String value, String description, int category) {
		this.value = value;
		this.description = description;
		this.category = category;
	}

	public String getValue() {
		return value;
	}

	public String getDescription() {
		return description;
	}

	public int getCategory() {
		return category;
	}

	/**
	 * Equal when value, description and category are equal.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof TableValue) {
			TableValue tv = (TableValue) obj;
			// A null and an empty description differ here. CoreDatabase matches them as the same,
			// so two unequal TableValues can map to one TableValue row.
			return Objects.equals(value, tv.getValue()) && Objects.equals(description, tv.getDescription())
					&& category == tv.getCategory();
		}
		return false;
	}

	public int hashCode() {
		return Objects.hash(value, description, category);
	}
}
