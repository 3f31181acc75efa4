package gov.nist.hl7.core.data.hl7;

import gov.nist.hl7.core.data.AbstractDataItem;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.data.DataItemComponent;
import gov.nist.hl7.core.database.CoreDatabase;

import java.sql.SQLException;
import java.util.HashMap;

/**
 * A component at its place in the data structure of a data item, as the HL7 database gives it.
 */
public class Hl7DataItemComponent extends DataItemComponent {

	public Hl7DataItemComponent(AbstractDataItem dataItem, Hl7Component component) throws SQLException, DataException {
		// A component's place is read from the data item's data structure. A component that isn't
		// part of it throws DataException.
		this(dataItem, component, Hl7ComponentSubcomponent.getDataStructureComponent(dataItem.getDataStructure(), component));
	}

	private Hl7DataItemComponent(AbstractDataItem dataItem, Hl7Component component, HashMap<String, String> dsc) {
		// seq_no and length must hold integers: null or non-numeric text throws
		// NumberFormatException.
		super(dataItem, component, Integer.parseInt(dsc.get("seq_no")), dsc.get("req_opt"),
				Integer.parseInt(dsc.get("length")), dsc.get("table_id"));
	}
}
