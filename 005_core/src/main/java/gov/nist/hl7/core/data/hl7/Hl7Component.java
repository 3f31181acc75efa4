/*
 * Loads a component's description, table id and data structure from the database singleton on
 * construction. Through the same singleton, it looks up its subcomponents and the sequence number
 * of a named subcomponent when asked.
 */
package gov.nist.hl7.core.data.hl7;

import gov.nist.hl7.core.data.AbstractComponent;
import gov.nist.hl7.core.data.ComponentSubcomponent;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.database.CoreDatabase;
import gov.nist.hl7.data.ProfileElement;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A component (or subcomponent) of the HL7 database, known by its number, for a version.
 */
public class Hl7Component extends AbstractComponent {
	private int compNo;

	public Hl7Component(int compNo, int versionId) throws SQLException, DataException {
		HashMap<String, String> comp = CoreDatabase.getInstance().getComponentDetails(compNo, versionId);
		// An empty details map means the number is unknown for the version, so construction fails
		// before any field is set.
		if (comp.isEmpty()) {
			throw new DataException("Component " + compNo + " does not exist for version " + versionId);
		}
		this.compNo = compNo;
		setVersionId(versionId);
		setDescription(comp.get("description"));
		setTableId(comp.get("table_id"));
		// Building the data structure queries the database again and throws DataException if that
		// structure is unknown, so the whole construction fails.
		setDataStructure(new Hl7DataStructure(comp.get("data_structure"), versionId));
	}

	public int getCompNo() {
		return compNo;
	}

	/**
	 * The sequence number of the subcomponent with this description.
	 */
	public int getSequenceNumber(String subcomponent) throws SQLException, DataException {
		// Passes this component's description and the subcomponent name as the fourth and fifth
		// arguments, with the first three empty. The subcomponent is found first, then its
		// sequence within this component.
		Hl7Component sub = CoreDatabase.getInstance().getSubcomponent(this,
				new ProfileElement("", "", "", getDescription(), subcomponent), getVersionId());
		return CoreDatabase.getInstance().getSubcomponentSequenceNumber(this, sub);
	}

	@Override
	public Iterator<ComponentSubcomponent> getSubcomponents() throws SQLException, DataException {
		ArrayList<ComponentSubcomponent> result = new ArrayList<ComponentSubcomponent>();
		// Drains the database iterator into a new list, so every row is read before this method
		// returns.
		CoreDatabase.getInstance().getSubcomponents(this).forEachRemaining(result::add);
		return result.iterator();
	}
}
