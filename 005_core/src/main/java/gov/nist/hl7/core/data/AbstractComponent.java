/*
 * Holds what a component or subcomponent has for one version: a description, a table id and a data
 * structure. getDatatype reads the datatype from the data structure, so setDataStructure must be
 * called first. Each subclass supplies the subcomponents, and listing them can throw SQLException
 * or DataException.
 */
package gov.nist.hl7.core.data;

import java.sql.SQLException;
import java.util.Iterator;

/**
 * A component or subcomponent for a version: its description, table and data structure.
 */
public abstract class AbstractComponent {
	private int versionId;
	private String description;
	private DataStructure dataStructure;
	private String tableId;

	public int getVersionId() {
		return versionId;
	}

	public void setVersionId(int versionId) {
		this.versionId = versionId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public DataStructure getDataStructure() {
		return dataStructure;
	}

	public void setDataStructure(DataStructure dataStructure) {
		this.dataStructure = dataStructure;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public String getDatatype() {
		return dataStructure.getDatatype();
	}

	public abstract Iterator<ComponentSubcomponent> getSubcomponents() throws SQLException, DataException;
}
