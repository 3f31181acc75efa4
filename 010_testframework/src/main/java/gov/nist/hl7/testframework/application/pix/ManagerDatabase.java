package gov.nist.hl7.testframework.application.pix;

import gov.nist.hl7.core.datatypes.HD;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * Lazily created singleton around the PIX tables; all statements are prepared once and reused, so
 * concurrent callers share parameter state.
 */
public class ManagerDatabase extends DatabaseHelper {

	private static ManagerDatabase instance;

	private PreparedStatement callIdentity;

	// For direct insertion to the AssigningAuthority Table, via addAssigningAuthority method.
	private PreparedStatement addAssigningAuthority;

	// For direct insertion to the Patient Table, via the addPatient method.
	private PreparedStatement addPatient;

	// For direct insertion to the PatientCrossRef Table, via the addPatientCrossRef method.
	private PreparedStatement addPatientCrossRef;

	// For getting the aa_id of a row of the AssigningAuthority Table, from its namespace.
	private PreparedStatement getAssigningAuthorityId1;

	// For getting the aa_id of a row of the AssigningAuthority Table, from its universal + universal type.
	private PreparedStatement getAssigningAuthorityId2;

	// For getting a ResultSet, from an assigning authority id.
	private PreparedStatement getAssigningAuthorityId3;

	// For getting the patient_id for a row of the Patient Table, from its given and last names.
	private PreparedStatement getPatientId;

	// For getting a row of the PatientCrossRef Table, from an assigning authority id and a patient id.
	private PreparedStatement getPatientReference;

	// For getting a row of the PatientCrossRef Table, from an assigning authority id and a local id.
	private PreparedStatement getPatientReference2;

	// For getting all the assigning authority ids + local ids of a patient from the Patient Cross Ref Table.
	private PreparedStatement getReferences;

	// For getting the last name of a row of the Patient Table, from its patient id.
	private PreparedStatement getPatientLastName;

	// For getting the first name of a row of the Patient Table, from its patient id.
	private PreparedStatement getPatientFirstName;

	// For deleting all rows + content of the Patient Cross Ref Table.
	private PreparedStatement clearRefTable;

	// For deleting all rows + content of the Patient Table.
	private PreparedStatement clearPatientTable;

	protected ManagerDatabase() 
	throws SQLException {
		initPreparedStatement();
	}
	
	/**
	 * Get an instance.  It is necessary to shutdown the
	 * database before exiting the program in order to
	 * ensure the integrity of the data.
	 * See method "shutdown".
	 */
	public static ManagerDatabase getInstance() 
	throws SQLException {
		if (instance == null) {
			// Not synchronized: two threads racing here can open two connections to the same
			// database file.
			instance = new ManagerDatabase();
		}
		return (instance);
	}
	
	/**
	 * Release the current instance of the PIXDatbase.
	 * This does not close the database (with shutdown)
	 */
	public void releaseInstance() {
		// The connection stays open; a later getInstance builds a second instance and connection.
		instance = null;
	}
	
	private void initPreparedStatement() 
	throws SQLException {
		// IDENTITY() returns the last identity value generated on this connection, which is how
		// the add methods return the new row id.
		callIdentity = conn.prepareStatement("CALL IDENTITY()");
		addAssigningAuthority = conn.prepareStatement("INSERT INTO ASSIGNINGAUTHORITY(namespace_id, universal_id, universal_id_type) VALUES (?,?,?)");
		addPatient = conn.prepareStatement("INSERT INTO PATIENT(given_name, last_name) VALUES (?,?)");
		addPatientCrossRef = conn.prepareStatement("INSERT INTO PATIENTCROSSREF(aa_id, patient_id, local_id, msh1, msh2, pid_segment) VALUES (?,?,?,?,?,?)");
		getAssigningAuthorityId1 = conn.prepareStatement("SELECT aa_id FROM ASSIGNINGAUTHORITY WHERE namespace_id = ? ");
		getAssigningAuthorityId2 = conn.prepareStatement("SELECT aa_id FROM ASSIGNINGAUTHORITY WHERE universal_id = ? AND universal_id_type = ?");
		getAssigningAuthorityId3 = conn.prepareStatement("SELECT * FROM ASSIGNINGAUTHORITY WHERE aa_id = ?");
		getPatientId = conn.prepareStatement("SELECT patient_id FROM Patient WHERE given_name = ? AND last_name = ? ");
		getPatientReference = conn.prepareStatement("SELECT * FROM PatientCrossRef WHERE aa_id = ? AND patient_id = ? ");
		getPatientReference2 = conn.prepareStatement("SELECT * FROM PatientCrossRef WHERE aa_id = ? AND local_id = ? ");
		getReferences = conn.prepareStatement("SELECT * FROM PatientCrossRef WHERE patient_id = ? ");
		getPatientLastName = conn.prepareStatement("SELECT last_name FROM Patient WHERE patient_id = ? ");
		getPatientFirstName = conn.prepareStatement("SELECT given_name FROM Patient WHERE patient_id = ? ");
		clearRefTable = conn.prepareStatement("DELETE FROM PatientCrossRef ");
		clearPatientTable = conn.prepareStatement("DELETE FROM Patient ");
	}

	/**
	 * Add an Assigning Authority, it relates to AssigningAuthority table.
	 * @param namespace_id
	 * @param universal_id
	 * @param universal_id_type
	 * @return
	 * @throws SQLException
	 */
	public int addAssigningAuthority(String namespace_id, String universal_id, String universal_id_type) 
	throws SQLException {
		addAssigningAuthority.setString(1, namespace_id);
		addAssigningAuthority.setString(2, universal_id);
		addAssigningAuthority.setString(3, universal_id_type);
		addAssigningAuthority.execute();
		
		// Must follow the insert on the same connection, or the id returned belongs to another
		// row.
		return (callIdentity());
	}

	/**
	 * Get an assigning authority id using a namespace id, it relates to AssigningAuthority table.
	 * @param namespace_id
	 * @return
	 * @throws SQLException
	 */
	public int getAssigningAuthorityId1(String namespace_id) 
	throws SQLException {
		getAssigningAuthorityId1.setString(1, namespace_id);
		ResultSet rs = getAssigningAuthorityId1.executeQuery();
		if (rs.next()) {
			return rs.getInt("aa_id");
		}
		// -1 means no row matched; only the first row is used when several match.
		return (-1);
	}
	
	/**
	 * Get an assigning authority id using a universal + universal type id, it relates to AssigningAuthority table.
	 * @param universal_id
	 * @param universal_id_type
	 * @return
	 * @throws SQLException
	 */
	public int getAssigningAuthorityId2(String universal_id, String universal_id_type)
	throws SQLException {
		getAssigningAuthorityId2.setString(1, universal_id);
		getAssigningAuthorityId2.setString(2, universal_id_type);
		ResultSet rs = getAssigningAuthorityId2.executeQuery();
		if (rs.next()) {
			return rs.getInt("aa_id");
		}
		return (-1);
	}
	
	/**
	 * Add a patient, it relates to the Patient table.
	 * @param fName
	 * @param lName
	 * @return
	 * @throws SQLException
	 */
	public int addPatient(String fName, String lName)
	throws SQLException {
		addPatient.setString(1, fName);
		addPatient.setString(2, lName);
		addPatient.execute();
		
		return (callIdentity());
	}

	/**
	 * Add a patient reference, it relates to the PatientCrossRef table.
	 * @param aa_id
	 * @param patient_id
	 * @param local_id
	 * @param msh1
	 * @param msh2
	 * @param pid
	 * @throws SQLException
	 */
	public void addPatientCrossRef(
			int aa_id, 
			int patient_id, 
			String local_id, 
			String msh1,
			String msh2,
			String pid)
	throws SQLException {
		addPatientCrossRef.setInt(1, aa_id);
		addPatientCrossRef.setInt(2, patient_id);
		addPatientCrossRef.setString(3, local_id);
		addPatientCrossRef.setString(4, msh1);
		addPatientCrossRef.setString(5, msh2);
		addPatientCrossRef.setString(6, pid);
		addPatientCrossRef.execute();
	}

	/**
	 * Get a Patient Id, from a given and last name, it relates to the Patient table.
	 * @param fName
	 * @param lName
	 * @return
	 * @throws SQLException
	 */
	public int getPatientId(String fName, String lName)
	throws SQLException {
		getPatientId.setString(1, fName);
		getPatientId.setString(2, lName);
		ResultSet rs = getPatientId.executeQuery();
		if (rs.next()) {
			return rs.getInt("patient_id");
		}
		// Name pairs are not unique in this query; the first matching patient_id wins, and -1
		// means none.
		return (-1);
	}

	/**
	 * Does a Patient exist
	 * @param fName
	 * @param lName
	 * @return
	 * @throws SQLException
	 */
	public boolean patientExists(String fName, String lName)
	throws SQLException {
		int patient_id = getPatientId(fName, lName);
		if (patient_id != -1)
			return (true);
		
		return (false);
	}
	
	/**
	 * Get an assigning authority id from a given HD object.  The HD object
	 * is used to construct the unique id of the assigning authority.
	 * @param hd
	 * @return
	 * @throws SQLException
	 */
	public int getAssigningAuthorityId(HD hd)
	throws SQLException {
		int aa_id1 = getAssigningAuthorityId1(hd.getNamespaceId());
		int aa_id2 = getAssigningAuthorityId2(hd.getUniversalId(), hd.getUniversalIdType());
		// Two lookups, one by namespace and one by universal id plus type. If one misses (-1), the
		// other's result is returned; if both hit the same row, that id is returned. Example: 3
		// and -1 gives 3, 3 and 3 gives 3, 3 and 5 gives -1 because the two parts name different
		// authorities.
		if (Math.min(aa_id1, aa_id2) == -1 || aa_id1 == aa_id2) {
			return (Math.max(aa_id1, aa_id2));
		} 
		return (-1);
	}
	
	/**
	 * Does the given assigning authority exist
	 * @param hd
	 * @return
	 * @throws SQLException
	 */
	public boolean assigningAuthorityExists(HD hd) 
	throws SQLException {
		int aa_id = getAssigningAuthorityId(hd);
		if (aa_id != -1) {
			return (true);
		}
		return (false);
	}

	/**
	 * Call identity for id number
	 * @return
	 * @throws SQLException
	 */
	public int callIdentity() 
	throws SQLException {
		ResultSet rs = callIdentity.executeQuery();
		if (rs.next()) {
			return rs.getInt(1);
		} 
		// -1 if the call yields no row.
		return (-1);
	}
	
	/**
	 * Does the given reference exist
	 * @param aa_id
	 * @param patient_id
	 * @return
	 * @throws SQLException
	 */
	public boolean referenceExists(int aa_id, int patient_id)
	throws SQLException {
		getPatientReference.setInt(1, aa_id);
		getPatientReference.setInt(2, patient_id);
		ResultSet rs = getPatientReference.executeQuery();
		// True as soon as any cross-reference row links this authority and patient.
		if (rs.next())
			return (true);
		else
			return (false);
	}

	/**
	 * Get the patient id from the reference table given an assigning authority and a local id.
	 * @param aa_id
	 * @param local_id
	 * @return
	 * @throws SQLException
	 */
	public int getReference(int aa_id, String local_id)
	throws SQLException {
		getPatientReference2.setInt(1, aa_id);
		getPatientReference2.setString(2, local_id);
		ResultSet rs = getPatientReference2.executeQuery();

		if (rs.next()) {
			// Returns the first match's patient_id, or -1 when the local id is unknown for that
			// authority.
			return rs.getInt("patient_id");
		}
		return (-1);
	}

	/**
	 * Get references for a patient. The HashMap returned contains integer keys representing
	 * the assigning authority and String values representing the local id.
	 * @param patient_id
	 * @return
	 * @throws SQLException
	 */
	public HashMap<Integer, String> getReferences(int patient_id) 
	throws SQLException {
		HashMap<Integer, String> references = new HashMap<Integer, String>();
		getReferences.setInt(1, patient_id);
		ResultSet rs = getReferences.executeQuery();
		while (rs.next()) {
			int aa_id = rs.getInt("aa_id");
			String local_id = rs.getString("local_id");
			// Keyed by aa_id, so if a patient has two local ids under one authority, only the last
			// row read is kept.
			references.put(aa_id, local_id);
		}
		return (references);
	}

	/**
	 * Get an HD object given an assigning authority id.
	 * @param aa_id
	 * @return
	 * @throws SQLException
	 */
	public HD getAssigningAuthority(int aa_id) 
	throws SQLException {
		HD result = new HD();
		getAssigningAuthorityId3.setInt(1, aa_id);
		String namespaceId = "";
		String universalId = "";
		String universalIdType = "";

		ResultSet rs = getAssigningAuthorityId3.executeQuery();

		// For an unknown aa_id, all three parts stay empty strings instead of null.
		if (rs.next())	{
			namespaceId = rs.getString("namespace_id");
			universalId = rs.getString("universal_id");
			universalIdType = rs.getString("universal_id_type");
		}
		result.setNamespaceId(namespaceId);
		result.setUniversalId(universalId);
		result.setUniversalIdType(universalIdType);
		
		return (result);
	}

	/**
	 * Get last name of patient for a given id
	 * @param patient_id
	 * @return
	 * @throws SQLException
	 */
	public String getPatientLastName(int patient_id)
	throws SQLException {
		getPatientLastName.setInt(1, patient_id);
		ResultSet rs = getPatientLastName.executeQuery();
		if (rs.next()) {
			return rs.getString("last_name");
		}
		// null signals no patient with this id.
		return (null);
	}
	
	/**
	 * Get first name of patient for a given id
	 * @param patient_id
	 * @return
	 * @throws SQLException
	 */
	public String getPatientFirstName(int patient_id) 
	throws SQLException {
		getPatientFirstName.setInt(1, patient_id);
		ResultSet rs = getPatientFirstName.executeQuery();
		if (rs.next()) {
			return rs.getString("given_name");
		}
		return (null);
	}

	/**
	 * Clear the Patient Cross Reference Table
	 * @throws SQLException
	 */
	public void clearRefTable()
	throws SQLException {
		// Cross-references point at patients, so clear this table before clearPatientTable.
		clearRefTable.execute();
	}
	
	/**
	 * Clear the Patient Table
	 * @throws SQLException
	 */
	public void clearPatientTable()
	throws SQLException {
		clearPatientTable.execute();
	}

}
