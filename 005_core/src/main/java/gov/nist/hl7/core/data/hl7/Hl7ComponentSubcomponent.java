package gov.nist.hl7.core.data.hl7;

import gov.nist.hl7.core.data.AbstractComponent;
import gov.nist.hl7.core.data.ComponentSubcomponent;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.data.DataStructure;
import gov.nist.hl7.core.database.CoreDatabase;

import java.sql.SQLException;
import java.util.HashMap;

/**
 * A subcomponent at its place in the data structure of a component, as the HL7 database gives it.
 */
public class Hl7ComponentSubcomponent extends ComponentSubcomponent {

	public Hl7ComponentSubcomponent(AbstractComponent component, Hl7Component subcomponent)
			throws SQLException, DataException {
		// The row must be looked up before super can run, so it is fetched in this argument. A
		// component missing from the data structure throws DataException.
		this(component, subcomponent, getDataStructureComponent(component.getDataStructure(), subcomponent));
	}

	private Hl7ComponentSubcomponent(AbstractComponent component, Hl7Component subcomponent, HashMap<String, String> dsc) {
		// seq_no and length must hold integers: null or non-numeric text throws
		// NumberFormatException.
		super(component, subcomponent, Integer.parseInt(dsc.get("seq_no")), dsc.get("req_opt"),
				Integer.parseInt(dsc.get("length")), dsc.get("table_id"));
	}

	/**
	 * The place of a component in a data structure: seq_no, req_opt, length and table_id.
	 */
	static HashMap<String, String> getDataStructureComponent(DataStructure structure, Hl7Component component)
			throws SQLException, DataException {
		// Package-private because Hl7DataItemComponent uses it too, passing the data item's data
		// structure.
		HashMap<String, String> dsc = CoreDatabase.getInstance().getDataStructureComponent(structure, component);
		if (dsc == null) {
			throw new DataException("Data structure " + structure.getDataStructure() + " does not contain Component "
					+ component.getDescription());
		}
		return dsc;
	}
}
