/*
 * Loads a data structure's datatype code, length and elementary flag from the database on
 * construction, and fails if the name is unknown for the version.
 */
package gov.nist.hl7.core.data.hl7;

import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.data.DataStructure;
import gov.nist.hl7.core.database.CoreDatabase;

import java.sql.SQLException;
import java.util.HashMap;

/**
 * A data structure of the HL7 database (e.g. XPN, or CM_MSG for a CM of v2.3.1).
 */
public class Hl7DataStructure extends DataStructure {

	public Hl7DataStructure(String dataStructure, int versionId) throws SQLException, DataException {
		HashMap<String, String> ds = CoreDatabase.getInstance().getDataStructure(dataStructure, versionId);
		if (ds.isEmpty()) {
			throw new DataException("Data structure " + dataStructure + " does not exist for version " + versionId);
		}
		this.dataStructure = dataStructure;
		this.versionId = versionId;
		setDatatype(ds.get("data_type_code"));
		setLength(ds.get("length"));
		// Boolean.parseBoolean gives true only for "true" in any case; any other text, or null,
		// gives false.
		setElementary(Boolean.parseBoolean(ds.get("elementary")));
	}
}
