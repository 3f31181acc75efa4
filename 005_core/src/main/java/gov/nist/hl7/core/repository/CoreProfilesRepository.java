package gov.nist.hl7.core.repository;

import gov.nist.hl7.profile.Profile;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.CharacterIterator;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * The class CoreProfilesRepository stores profiles and resources in a 
 * database and binds them together through handle OIDs.
 *
 */
public class CoreProfilesRepository {
	
	/**
	 * One connection is shared by every call; executeQuery is synchronized on this repository.
	 */
	private Connection conn;
	private String prefixOID = null;
	
	
	
	/**
	 * Instantiates a new CoreProfilesRepository.
	 * @param conn the connection's instance created with the database
	 * @param prefixOID the OID prefix
	 */
	public CoreProfilesRepository(Connection conn, String prefixOID) {
		this.prefixOID = prefixOID;
		this.conn = conn;
	}
	
	
	/**
	 * Create an OID by using the prefixOID and the index of
	 * the last bind
	 * @param type either 'profile', 'resource' or 'handle'
	 * @return the generated OID
	 * @throws SQLException
	 */
	@SuppressWarnings("static-access")
	private String updateOID(String type) throws SQLException {
		// The OID layout is prefix.kind.id, where kind is 1 for profiles, 2 for resources and 3
		// for handles, and id is the newest row id of that table.
		String mid = "0";
		//Each type of object (1: profile, 2: resource, 3: handle) 
		//has its own tree.
		if (prefixOID == null) {
			throw new NullPointerException("The OID prefix is null."); 
		}
		StringBuffer sql = new StringBuffer();
		String lastIndex = ""; 
		//Get the last number
		if (type == this.OID_TYPE_PROFILE || type == this.OID_TYPE_RESOURCE) {
			// type is compared by reference, so it must be one of the OID_TYPE_* constants or an
			// equal string literal, which is interned to the same instance.
			if (type == this.OID_TYPE_PROFILE) {
				mid = "1.";
			} else if (type == this.OID_TYPE_RESOURCE) {
				mid = "2."; 
			}
			// The row just inserted is taken to be the one with the highest id. Profiles and
			// resources share the files table and therefore its ids.
			sql.append("SELECT max(file_id) from files");
		} else if (type == this.OID_TYPE_HANDLE) { 
			mid = "3.";
			sql.append("SELECT max(handle_id) from handles");
		}
		ResultSet rs = this.executeQuery(sql.toString());
		if (rs.next()) {
			lastIndex = rs.getString(1);
			this.closeResult(rs);
			// For example, prefix "1.2.3" with highest file_id 42 gives the profile OID
			// "1.2.3.1.42".
			String oid = this.prefixOID + "." + mid + String.valueOf(lastIndex);
			//Update the value
			sql.delete(0, sql.length());
			if (type == this.OID_TYPE_PROFILE || type == this.OID_TYPE_RESOURCE) {
				sql.append("UPDATE files ");
				sql.append("SET OID = ? ");
				sql.append("WHERE file_id = ?");
			} else if (type == this.OID_TYPE_HANDLE) { 
				sql.append("UPDATE handles ");
				sql.append("SET handle_OID = ? ");
				sql.append("WHERE handle_id = ?");
			}
			// Writes the OID back onto that same row, passing the id as a string parameter.
			this.executeQuery(sql.toString(), oid, lastIndex);
			return oid;
		} else {
			this.closeResult(rs);
			throw new SQLException("Internal DB error (ref:updateOID)");
		}
	}
	
	
	/**
	 * List all distinct handle OIDs.
	 * @return an Array of string of handle OIDs
	 * @throws SQLException 
	 */
	public String[] listHandles() throws SQLException {
		// handles holds one row per bound resource, so a handle OID repeats; duplicates are
		// dropped and first-seen order is kept.
		ArrayList<String> al = new ArrayList<String>();
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT handle_OID FROM handles");
		ResultSet rs = this.executeQuery(sql.toString());
		while (rs.next()) {
			String curHandle = rs.getString(1);
			if (!al.contains(curHandle)) {
				al.add(curHandle);
			}
		}
		this.closeResult(rs);
		return (String[]) al.toArray(new String[al.size()]);
	}
	
	/**
	 * List all the names and the OID of the files registered in the DB 
	 * for a specified type
	 * @param type 'profile' or 'resource'
	 * @return a map of OIDs to file names
	 * @throws SQLException 
	 */
	public Map<String, String> listNamesOID(String type) throws SQLException {
		Map<String, String> map = new HashMap<String, String> ();
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT file_name, OID FROM files WHERE ");
		sql.append("type = ?");
		ResultSet rs = this.executeQuery(sql.toString(), type);
		while (rs.next()) {
			// Keyed by OID; when rows share an OID, only the last file name read is kept.
			map.put(rs.getString(2), rs.getString(1));
		}
		this.closeResult(rs);
		return map;
	}
	
	
	/**
	 * List all the OID of the files registered in the DB 
	 * for a specified type
	 * @param type 'profile' or 'resource'
	 * @return an Array of string of OID
	 * @throws SQLException 
	 */
	public String[] listFiles(String type) throws SQLException {
		ArrayList<String> al = new ArrayList<String>();
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT OID FROM files WHERE ");
		sql.append("type = ?");
		ResultSet rs = this.executeQuery(sql.toString(), type);
		while (rs.next()) al.add(rs.getString(1));
		this.closeResult(rs);
		return (String[]) al.toArray(new String[al.size()]);
	}
	
	/**
	 * Register a new binding from an handle OID and a resource OID:
	 * it doesn't matter which Profile is associated to the resource 
	 * represented by the OID
	 * @param resourceOID the resource to bind
	 * @param handleOID an existing handle
	 * @return true, if no exception was thrown
	 * @throws SQLException
	 */
	public synchronized boolean bindAnotherResource(String resourceOID, String handleOID) 
	throws SQLException {
		String profileOID = "";
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT profile_OID FROM handles WHERE ");
		sql.append("handle_OID = ?");
		ResultSet rs = this.executeQuery(sql.toString(), handleOID);
		if (rs.next()) {
			// The profile is taken from the first row found for this handle.
			profileOID = rs.getString(1);
			this.closeResult(rs);
		} else {
			this.closeResult(rs);
			throw new SQLException(
			"The handleOID doesn't exist: use bind first.");
		}
		//Check whether the binding already exists
		sql.delete(0, sql.length());
		sql.append("SELECT handle_OID FROM handles WHERE ");
		sql.append("handle_OID = ? AND ");
		sql.append("resource_OID = ?");
		rs = this.executeQuery(sql.toString(), handleOID, resourceOID);
		// A handle may bind a given resource only once.
		if (rs.next()) {
			this.closeResult(rs);
			throw new SQLException("This binding already exists.");
		} else {
			this.closeResult(rs);
			//If doesn't exists, use the basic bind
			this.bind(profileOID, resourceOID, handleOID);
			return true;
		}
	}
	
	
	/**
	 * Bind a profile to a resource.
	 * @param profileOID
	 * @param resourceOID
	 * @return a generated OID
	 * @throws SQLException 
	 */
	public synchronized String bind(String profileOID, String resourceOID) 
	throws SQLException {
		String oid = "";
		// The handle row is inserted with an empty OID first. updateOID then gives the newest
		// handle row its generated OID, e.g. prefix.3.7.
		if (this.bind(profileOID, resourceOID, "")) {
			oid = this.updateOID("handle");
		}
		return oid;
	}
	
	
	/**
	 * Bind a profile to a resource by using a handle
	 * @param profileOID
	 * @param resourceOID
	 * @param handleOID
	 * @return true if no exception occur
	 * @throws SQLException 
	 */
	public synchronized boolean bind(String profileOID, String resourceOID, String handleOID) 
	throws SQLException {
		//Check whether the files exist
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT file_name FROM files WHERE ");
		sql.append("OID = ? AND type = 'profile'");
		// Both OIDs must already be stored in files with the matching type; otherwise SQLException
		// is thrown.
		ResultSet rs = this.executeQuery(sql.toString(), profileOID);
		if (!rs.next()) {
			this.closeResult(rs);
			throw new SQLException(
					"No associated Profile with the OID: " + profileOID + ".");
		}
		this.closeResult(rs);
		sql.delete(0, sql.length());
		sql.append("SELECT file_name FROM files WHERE ");
		sql.append("OID = ? AND type = 'resource'");
		rs = this.executeQuery(sql.toString(), resourceOID);
		if (!rs.next()) {
			this.closeResult(rs);
			throw new SQLException(
					"No associated Resource with the OID: " + resourceOID + ".");
		}
		this.closeResult(rs);
		//check whether another handle already has this profile
		sql.delete(0, sql.length());
		sql.append("SELECT handle_OID FROM handles WHERE ");
		sql.append("profile_OID = ? AND handle_OID <> ?");
		rs = this.executeQuery(sql.toString(), profileOID, handleOID);
		// At most one handle per profile is allowed by this check; its own handle may bind
		// another resource.
		if (rs.next()) {
			String existingHandle = rs.getString(1);
			this.closeResult(rs);
			throw new SQLException("A handle (" + existingHandle + ") " 
					+ "already exists for this profile. " + 
					"Use bindAnotherResource.");
		} else {
			this.closeResult(rs);
			//add the new binding
			sql.delete(0, sql.length());
			sql.append("INSERT INTO handles");
			sql.append("(handle_OID, profile_OID, resource_OID) VALUES (?, ?, ?)");
			// For an INSERT, executeQuery returns null.
			rs = this.executeQuery(sql.toString(), handleOID, profileOID, resourceOID);
		}
		return true;
	}
	
	
	/**
	 * Get the different bindings associated to a 
	 * handle. The first element is the profile
	 * @param handleOID 
	 * @return the profile OID followed by the bound resource OIDs
	 * @throws SQLException 
	 */
	public String[] getBindings(String handleOID)
	throws SQLException {
		ArrayList<String> al = new ArrayList<String>();
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT profile_OID, resource_OID FROM handles WHERE ");
		sql.append("handle_OID = ?");
		ResultSet rs = this.executeQuery(sql.toString(), handleOID);
		int indx = 0;
		while (rs.next()) {
			// The profile OID is added once, from the first row, followed by every resource OID,
			// e.g. {profile, res1, res2}. An unknown handle gives an empty array.
			if (indx == 0) {
				al.add(rs.getString(1));
			}
			al.add(rs.getString(2));
			indx++;
		}
		this.closeResult(rs);
		return (String[]) al.toArray(new String[al.size()]);
	}
	
	
	/**
	 * Store a Profile in the DB: a new generated OID is created.
	 * @param p the Profile
	 * @return the OID of the profile
	 * @throws SQLException
	 * @throws IOException 
	 */
	public synchronized String loadProfile(Profile p) throws SQLException, IOException {
		String oid = "";
		// The profile is stored with an empty OID, then updateOID assigns prefix.1.id to the
		// newest files row.
		if (loadProfile(p, "")) {
			oid = this.updateOID("profile");
		}
		return oid;
	}
	
	
	/**
	 * Store a Profile in the DB: a new generated OID is created 
	 * and the name of the profile is given in input.
	 * @param profileName the file name to store
	 * @param p the Profile
	 * @return the OID of the profile
	 * @throws SQLException
	 * @throws IOException 
	 */
	public synchronized String loadProfile(String profileName, Profile p)
	throws SQLException, IOException {
		String oid = "";
		if (loadProfile(profileName, p, "")) {
			oid = this.updateOID("profile");
		}
		return oid;
	}
	
	
	/**
	 * Store a Profile in the DB by using a given OID
	 * @param p the Profile
	 * @param oid the OID of the file
	 * @return true if it didn't throw any exception
	 * @throws SQLException
	 * @throws IOException 
	 */
	public boolean loadProfile(Profile p, String oid)
	throws SQLException, IOException {
		String profileName = p.getFilename();
		if (profileName == "") {
			// Without a file name, one is built from the current time to the second, as
			// profile-<yyMMddHHmmssZ>.xml.
			SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmssZ");
			profileName = "profile-" + sdf.format(new java.util.Date());
			profileName = profileName + ".xml";
		} else { //delete the directory of the profile 
			// Keeps only the part after the last backslash, e.g. "C:\dir\p.xml" becomes "p.xml".
			// Names without a backslash are kept whole, since lastIndexOf returns -1.
			profileName =  profileName.substring(profileName.lastIndexOf("\\") + 1);
		}
		return loadProfile(profileName, p, oid);
	}
	
	
	/**
	 * Store a Profile in the DB under the given name and OID
	 * @param profileName the file name to store
	 * @param p the Profile
	 * @param oid the OID of the file
	 * @return true if it didn't throw any exception
	 * @throws SQLException
	 * @throws IOException 
	 */
	public synchronized boolean loadProfile(String profileName, Profile p, String oid)
	throws SQLException, IOException {
		boolean ret = false;
		StringBuffer sql = new StringBuffer();
		sql.append("INSERT INTO files");
		sql.append("(file_name, OID, type, file) VALUES (?, ?, 'profile', ?)");
		// The file column receives the string form of the profile's document.
		this.executeQuery(sql.toString(), profileName, oid, p.getDocument().toString());
		ret = true;
		return ret;
	}
	
	
	
	/**
	 * Store a Profile Repository in the DB: a new 
	 * OID is generated for it.
	 * @param resource a Repository
	 * @return the OID associated with this Profile Repository 
	 * @throws SQLException
	 * @throws IOException 
	 */
	public synchronized String loadResource(gov.nist.hl7.core.validation.message.TableProfileDocument resource) 
	throws SQLException, IOException {
		String oid = "";
		if (this.loadResource(resource, "")) {
			// Resources follow the same two steps and receive prefix.2.id.
			oid = this.updateOID("resource");
		}
		return oid;
	}
	
	
	
	
	/**
	 * Store a Profile Repository in the DB by using a given OID
	 * @param resource
	 * @param oid
	 * @return true if no exception was thrown
	 * @throws SQLException
	 * @throws IOException 
	 */
	public synchronized boolean loadResource(gov.nist.hl7.core.validation.message.TableProfileDocument resource, String oid) 
	throws SQLException, IOException {
		boolean ret = false;
		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmssZ");
		// Resource names are built like generated profile names, with the prefix "resource-".
		String profileName = "resource-" + sdf.format(new java.util.Date());
		profileName = profileName + ".xml";
		StringBuffer sql = new StringBuffer();
		sql.append("INSERT INTO files");
		sql.append("(file_name, OID, type, file) VALUES (?, ?, 'resource', ?)");
		this.executeQuery(sql.toString(), profileName, oid, resource.toString());
		ret = true;
		return ret;
	}
	
	/**
	 * Remove a file (profile or resource) from the database
	 * @param oid
	 * @return the removed Profile
	 * @throws SQLException
	 */
	public Profile removeFile(String oid) 
	throws SQLException, gov.nist.hl7.profile.MalformedProfileException {
		// Only OIDs stored with type profile pass this lookup; any other OID throws SQLException.
		Profile p = this.getProfile(oid);
		if (p != null) {
			java.io.File toDelete = new java.io.File(p.getFilename());
			toDelete.delete();
			StringBuffer sql = new StringBuffer();
			sql.append("DELETE FROM files WHERE ");
			sql.append("OID = ?");
			this.executeQuery(sql.toString(), oid);
		}
		
		return p;
	}
	
	/**
	 *  GET the Profile associated with the given OID
	 * @return the Profile associated with the given OID
	 * @throws SQLException 
	 */
	public Profile getProfile(String oid)
	throws SQLException, gov.nist.hl7.profile.MalformedProfileException  {
		//Check whether the file exist
		String file = this.getFile(oid, OID_TYPE_PROFILE);
		Profile p = new Profile(oid, file);
		return p;
	}
	
	
	/**
	 * GET the Resource associated with the given OID
	 * @return the Resource associated with the given OID
	 * @throws SQLException 
	 * @throws IOException 
	 */
	public gov.nist.hl7.core.validation.message.TableProfileDocument getResource(String oid)
	throws SQLException, org.apache.xmlbeans.XmlException, IOException  {
		//Check whether the file exist
		String file = this.getFile(oid, OID_TYPE_RESOURCE);
		return gov.nist.hl7.core.validation.message.TableProfileDocument.Factory.parse(file);
	}
	 
	
	/**
	 * Get the file associated with the given OID
	 * @param oid
	 * @param type 'profile' or 'resource'
	 * @return the stored file content
	 * @throws SQLException
	 */
	public String getFile(String oid, String type) 
	throws SQLException {
		String profileName = "";
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT file FROM files WHERE ");
		sql.append("OID = ?");
		sql.append(" AND type = ?");
		ResultSet rs = this.executeQuery(sql.toString(), oid, type);
		// The first matching row is returned; no row throws SQLException.
		if (rs.next()) {
			profileName = rs.getString(1);
			this.closeResult(rs);
		} else {
			this.closeResult(rs);
			throw new SQLException("No associated Profile with the OID: " + oid + ".");
		}
		return profileName;
	}
	
	
	/**
	 * Execute an SQL command in the database
	 * @param query the SQL query
	 * @param params the values bound to the query's placeholders, in order
	 * @return the ResultSet
	 * @throws SQLException 
	 */
	private synchronized ResultSet executeQuery(String query, String... params) throws SQLException {
		ResultSet rs = null; 
		// Parameters are bound as strings, 1-based, in the order given.
		PreparedStatement stmt = conn.prepareStatement( query ); 		
		try {
			for (int i = 0; i < params.length; i++) {
				stmt.setString(i + 1, params[i]);
			}
	        /*Get the result set.*/
	        if (stmt.execute()) {
	          // execute returns true only when the statement yields a result set, so INSERT, UPDATE
	          // and DELETE return null here.
	          rs = stmt.getResultSet();
	        }
		} finally {
			if (rs == null) {
				stmt.close();
			}
		}
        return rs; 
	}
	
	/**
	 * Close the statement that produced the given result set.
	 * @param rs the result set
	 * @throws SQLException
	 */
	private void closeResult(ResultSet rs) throws SQLException {
		if (rs != null) {
			rs.getStatement().close();
		}
	}
	
	/**
	 * Escape the  characters:
	 *  - \\: \\\\
	 *  - \': \\\' 
	 *  - \": \\\"
	 * @return the escaped text
	 */
	private String escapeCharacters(String inputFile)
	{
		StringBuilder result = new StringBuilder();
		StringCharacterIterator iterator = new StringCharacterIterator(inputFile);
		char character =  iterator.current();
		while (character != CharacterIterator.DONE )
		{
			if (character == '\\') 
			{
				result.append("\\\\");
			}
			else if (character == '\'') 
			{
				result.append("\\'");
			}
			else if (character == '\"') 
			{
				result.append("\\\"");
			}
			else 
			{
				//the char is not a special one
				//add it to the result as is
				result.append(character);
			}
			character = iterator.next();
		}
		return result.toString();
	}
	
	
	
	/* Labels for OID nodes */
	final static String OID_TYPE_PROFILE = "profile";
	/**
	 * These values double as the type column in files and as the kind selector in updateOID.
	 */
	final static String OID_TYPE_RESOURCE = "resource";
	final static String OID_TYPE_HANDLE = "handle";
	

}
