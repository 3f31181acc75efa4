/*
 * Builds a field definition from its database row on construction, failing with DataException if
 * the item number is unknown for the version. Components are resolved by name through the database
 * singleton.
 */
package gov.nist.hl7.core.data.hl7;

import gov.nist.hl7.core.data.AbstractDataItem;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.data.DataItemComponent;
import gov.nist.hl7.core.database.CoreDatabase;
import gov.nist.hl7.data.ProfileElement;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A data item (field) of the HL7 database, known by its item number, for a version.
 */
public class Hl7DataItem extends AbstractDataItem {

	public Hl7DataItem(int dataItem, int versionId) throws SQLException, DataException {
		HashMap<String, String> field = CoreDatabase.getInstance().getField(dataItem, versionId);
		// An empty map means there is no such item for the version.
		if (field.isEmpty()) {
			throw new DataException("Data item " + dataItem + " does not exist for version " + versionId);
		}
		this.dataItem = dataItem;
		this.versionId = versionId;
		setDescription(field.get("description"));
		setLength(field.get("length"));
		setTableId(field.get("table_id"));
		// Also throws DataException if the field's data structure is unknown for the version.
		dataStructure = new Hl7DataStructure(field.get("data_structure"), versionId);
	}

	/**
	 * The sequence number of the component with this description.
	 */
	public int getSequenceNumber(String component) throws SQLException, DataException {
		// The field description goes in the third argument and the component name in the fourth.
		// The component is looked up first, then its sequence number within this field is asked
		// for.
		Hl7Component c = CoreDatabase.getInstance().getComponent(this,
				new ProfileElement("", "", getDescription(), component, ""), versionId);
		return CoreDatabase.getInstance().getComponentSequenceNumber(this, c);
	}

	@Override
	public Iterator<DataItemComponent> getComponents() throws SQLException, DataException {
		ArrayList<DataItemComponent> result = new ArrayList<DataItemComponent>();
		CoreDatabase.getInstance().getComponents(this).forEachRemaining(result::add);
		return result.iterator();
	}
}
