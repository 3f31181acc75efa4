package gov.nist.hl7.data;

import java.util.Objects;

/**
 * A code of a table with its value, for a version, as a data source holds it.
 */
public class TableDataValue extends VersionSimpleValue {

	protected Table table;
	protected String code;

	public TableDataValue(Table table, String code, String value, int version, int category) {
		super(value, version, category);
		this.table = table;
		this.code = code;
	}

	public Table getTable() {
		return table;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Equal when table and code are equal and the VersionSimpleValue parts are equal.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof TableDataValue) {
			TableDataValue tdv = (TableDataValue) obj;
			// super.equals(obj) adds the comparison of the VersionSimpleValue fields.
			return Objects.equals(table, tdv.getTable()) && Objects.equals(code, tdv.getCode())
					&& super.equals(obj);
		}
		return false;
	}

	public int hashCode() {
		// This hashes table, code and value only. The other fields compared in equals are left
		// out, which still keeps the hashes of equal objects equal.
		return Objects.hash(table, code, value);
	}
}
