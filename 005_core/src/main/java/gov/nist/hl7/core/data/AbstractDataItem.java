/*
 * Holds one field definition of a version: its number, description, length, table id and data
 * structure. Subclasses fill the protected fields in their constructors, the datatype is read
 * through the data structure, and each subclass looks up the components.
 */
package gov.nist.hl7.core.data;

import java.sql.SQLException;
import java.util.Iterator;

/**
 * A data item (field) for a version: its item number, description, length, table and data
 * structure.
 */
public abstract class AbstractDataItem {
	protected int versionId;
	protected int dataItem;
	protected DataStructure dataStructure;
	private String description;
	private int length;
	private String tableId;

	public int getVersionId() {
		return versionId;
	}

	public int getDataItem() {
		return dataItem;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * A null or empty length gives 0.
	 */
	public void setLength(String length) {
		// Text that is not a plain integer, such as "12a", makes Integer.parseInt throw
		// NumberFormatException and leaves the old length in place.
		this.length = length == null || length.equals("") ? 0 : Integer.parseInt(length);
	}

	public int getLength() {
		return length;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getDatatype() {
		// Needs dataStructure set by the subclass; while it is null this throws
		// NullPointerException.
		return dataStructure.getDatatype();
	}

	public DataStructure getDataStructure() {
		return dataStructure;
	}

	public abstract Iterator<DataItemComponent> getComponents() throws SQLException, DataException;
}
