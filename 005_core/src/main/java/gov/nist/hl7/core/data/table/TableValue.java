package gov.nist.hl7.core.data.table;

/**
 * A value of an HL7 table for a version, with its description.
 */
public class TableValue {
	/**
	 * An int here, whereas the data classes hold table ids as strings.
	 */
	private int tableId;
	private int versionId;
	private String value;
	private String description;

	public TableValue(int tableId, int versionId, String value, String description) {
		this.tableId = tableId;
		this.versionId = versionId;
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}

	public String getDescription() {
		return description;
	}
}
