package gov.nist.hl7.core.database;

import gov.nist.hl7.core.data.AbstractComponent;
import gov.nist.hl7.core.data.AbstractDataItem;
import gov.nist.hl7.core.data.AbstractSegment;
import gov.nist.hl7.core.data.ComponentSubcomponent;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.data.DataItemComponent;
import gov.nist.hl7.core.data.DataStructure;
import gov.nist.hl7.core.data.MessageElement;
import gov.nist.hl7.core.data.SegmentChoice;
import gov.nist.hl7.core.data.SegmentDataItem;
import gov.nist.hl7.core.data.SegmentGroup;
import gov.nist.hl7.data.VersionConstants;
import gov.nist.hl7.core.data.hl7.Hl7Component;
import gov.nist.hl7.core.data.hl7.Hl7ComponentSubcomponent;
import gov.nist.hl7.core.data.hl7.Hl7DataItem;
import gov.nist.hl7.core.data.hl7.Hl7DataItemComponent;
import gov.nist.hl7.core.data.hl7.Hl7Segment;
import gov.nist.hl7.core.data.hl7.Hl7SegmentDataItem;
import gov.nist.hl7.core.data.hl7.Hl7SegmentElement;
import gov.nist.hl7.core.data.table.TableValue;
import gov.nist.hl7.data.ProfileElement;
import gov.nist.hl7.database.DatabaseHelper;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * JDBC implementation to query the HL7 Core database. 
 *  
 */

public class CoreDatabase extends DatabaseHelper {
	
	private static CoreDatabase instance;
	
	/**
	 * Queries that will be executed. For the layout of the database, see Core specification.
	 */
	private PreparedStatement 
		getVersionAll,
		getTableIds,
		getTableType,
		getTableDescription,
		getTableValues,
		tableContains,	
		getMessageStructure,
		getMessageStructureElements,
		getSegmentDescription,
		getSegmentDataItem,
		setDataItems,
		getDataItems,
		getField,
		getFieldInSeg,
		getFieldSequenceNumber,
		getDataItem,
		getDataStructure,
		getComponents,
		getCompInField,
		getSubCompInComp,
		getDataItemComponent,
		getComponent,
		getComponentSequenceNumber,
		setComponents,
		getComponentDetails,
		getDatatype,
		getAllSegments;
	
	protected CoreDatabase() throws SQLException {
		
		
		initPreparedStatement();
	}
	
	/**
	 * Creates the shared instance on first use. After releaseInstance the next call builds a new
	 * one, which prepares every statement again.
	 */
	public static CoreDatabase getInstance() throws SQLException {
		if (instance == null){
			instance = new CoreDatabase();
		}
		return instance;
	}
	
	/**
	 * Clears only the static reference; statements already prepared on this object stay as they
	 * are.
	 */
	public void releaseInstance(){
		instance = null;
	}
	
	/**
	 * Initialize all queries. They only need to be initialized once.
	 * @throws SQLException
	 */
	private void initPreparedStatement() throws SQLException {

		// Every statement is prepared once here and reused by all methods. Executing a statement
		// again closes its previous ResultSet, so each method copies what it needs before
		// returning.
		getVersionAll = conn.prepareStatement("SELECT version_id, hl7_version FROM " +
				"\"HL7Versions\" ");
		getTableIds = conn.prepareStatement("SELECT table_id FROM " +
				"\"HL7Tables\" AS t1 WHERE t1.version_id = ? ");
		getTableType =  conn.prepareStatement("SELECT description FROM " +
				"\"HL7TableTypes\" AS t1, "+
				"\"HL7Tables\" AS t2 " +
				"WHERE t1.table_type = t2.table_type AND t2.table_id = ? AND t2.version_id = ?");
		getTableDescription = conn.prepareStatement("SELECT description FROM \"HL7Tables\" WHERE table_id = ? AND version_id = ?");
		getTableValues = conn.prepareStatement("SELECT * FROM \"HL7TableValues\" WHERE table_id = ? AND version_id = ? ");
		tableContains = conn.prepareStatement("SELECT * FROM \"HL7TableValues\" WHERE table_id = ? AND version_id = ? AND table_value = ? ");
		// Quoted table names keep their mixed case. Unquoted names such as this one are matched
		// case-insensitively under standard SQL rules.
		getMessageStructure = conn.prepareStatement("SELECT * FROM EVENTMSGTYPEMSGSTRUCTID " +
				"WHERE EVENT_CODE = ? AND MSG_TYPE = ? AND VERSION_ID = ?");
		getMessageStructureElements= conn.prepareStatement("SELECT * FROM MESSAGESTRUCTURELIST WHERE MSG_STRUCTURE = ? AND VERSION_ID = ? ORDER BY SEQ_NO");
		getSegmentDescription = conn.prepareStatement("SELECT description FROM \"HL7Segments\" WHERE seg_code = ? AND version_id = ?");
		getAllSegments = conn.prepareStatement("SELECT * FROM \"HL7Segments\" WHERE version_id = ?");
		getSegmentDataItem = conn.prepareStatement("SELECT seq_no, req_opt, repetitional, repetitions FROM \"HL7SegmentDataElements\" WHERE seg_code = ? AND version_id = ? AND data_item = ? ");
		setDataItems = conn.prepareStatement("SELECT version_id, data_item, description FROM \"HL7DataElements\"");
		getDataItems = conn.prepareStatement("SELECT data_item, seq_no, req_opt, repetitional, repetitions FROM \"HL7SegmentDataElements\" WHERE seg_code = ? AND version_id = ? ORDER BY seq_no");
		getField = conn.prepareStatement("SELECT * FROM \"HL7DataElements\" WHERE data_item = ? AND version_id = ?");
		getFieldSequenceNumber = conn.prepareStatement("SELECT seq_no FROM \"HL7SegmentDataElements\" WHERE seg_code = ? AND version_id = ? AND data_item = ? ");
		getDataItem = conn.prepareStatement("SELECT data_item FROM \"HL7SegmentDataElements\" WHERE seg_code = ? AND version_id = ? AND seq_no = ? ");
		getFieldInSeg = conn.prepareStatement("SELECT t1.data_item FROM \"HL7SegmentDataElements\" AS t1, " +
				"\"HL7DataElements\" AS t2 WHERE t1.seg_code = ? AND t2.description = ? AND t1.version_id = ? AND t1.version_id = t2.version_id AND " +
				"t1.data_item = t2.data_item ");
		getDataStructure = conn.prepareStatement("SELECT t1.data_structure, t1.data_type_code, t1.repeating, t1.elementary, " +
				"t2.description, t2.length FROM " +
				"\"HL7DataStructures\" AS t1, " +
				" \"HL7DataTypes\" AS t2 " +
				"WHERE t1.data_structure = ? AND t1.version_id = ? AND " +
				"t1.version_id = t2.version_id AND t1.data_type_code = t2.data_type_code");
		// Shared by getComponents and getSubcomponents; both pass a data structure name and a
		// version.
		getComponents = conn.prepareStatement("SELECT comp_no, seq_no, comp_no, table_id, length, req_opt FROM \"HL7DataStructureComponents\" WHERE data_structure = ? AND version_id = ? ORDER BY seq_no");
		getDataItemComponent = conn.prepareStatement("SELECT seq_no, table_id, length, req_opt FROM \"HL7DataStructureComponents\" WHERE data_structure = ? AND version_id = ? AND comp_no = ? ");
		// Shared by getComponent and getSubcomponent.
		getComponent = conn.prepareStatement("SELECT comp_no FROM \"HL7DataStructureComponents\" WHERE data_structure = ? AND version_id = ? AND seq_no = ? ");
		// Shared by getComponentSequenceNumber and getSubcomponentSequenceNumber.
		getComponentSequenceNumber = conn.prepareStatement("SELECT seq_no FROM \"HL7DataStructureComponents\" WHERE data_structure = ? AND version_id = ? AND comp_no = ? ");
		getCompInField = conn.prepareStatement("SELECT t2.comp_no FROM \"HL7DataElements\" AS t1, " +
				" \"HL7Components\" AS t2, \"HL7DataStructureComponents\" AS t3 WHERE t1.data_item = ? " +
				"AND t2.description = ? AND t1.version_id = ? AND t1.version_id = t2.version_id AND " +
				"t1.version_id = t3.version_id AND " +
				"t1.data_structure = t3.data_structure AND t2.comp_no = t3.comp_no");
		// The component t1 is given by number and the subcomponent t3 by description; both are
		// tied through t1's data structure, so a subcomponent is a component of its parent's data
		// structure.
		getSubCompInComp = conn.prepareStatement( "SELECT t3.comp_no FROM \"HL7Components\" AS t1, \"HL7DataStructureComponents\" AS t2, "+
				"\"HL7Components\" AS t3 WHERE t1.comp_no = ? AND t3.description = ? AND t1.version_id = ? AND " +
				"t1.version_id = t2.version_id AND t1.version_id = t3.version_id AND " +
				"t1.data_structure = t2.data_structure AND t3.comp_no = t2.comp_no");
		setComponents = conn.prepareStatement("SELECT comp_no, version_id, description FROM \"HL7Components\"");
		getComponentDetails = conn.prepareStatement("SELECT description, table_id, data_structure FROM \"HL7Components\" WHERE comp_no = ? AND version_id = ?");
		getDatatype = conn.prepareStatement("SELECT description, length FROM \"HL7DataTypes\" WHERE data_type_code = ? AND version_id = ? ");

	}


	public String getTableType(int tableId, int versionId) throws SQLException{
		getTableType.setInt(1, tableId);
		getTableType.setInt(2, versionId);
		ResultSet rs = getTableType.executeQuery();
		// Returns null both when there is no row and when there is more than one, so a caller
		// cannot tell the two apart.
		if (rs.next()){
			String tableType = rs.getString("description");
			if (!rs.next()){
				return tableType;
			}
		}
		return null;		
	}
	
	public String getTableDescription(int tableId, int versionId) throws SQLException{
		getTableDescription.setInt(1, tableId);
		getTableDescription.setInt(2, versionId);
		ResultSet rs = getTableDescription.executeQuery();
		if (rs.next()){
			String tableType = rs.getString("description");
			if (!rs.next()){
				return tableType;
			}
		}
		return null;		
	}
	/**
	 *  Returns the message structure for the specified message type and event code. Example: MSG_STRUCT_ID for ADT_A01
	 */
	public String getMessageStructure(String eventCode, String messageType, int versionId) throws SQLException{
		getMessageStructure.setString(1, eventCode);
		getMessageStructure.setString(2, messageType);
		getMessageStructure.setInt(3, versionId);
		ResultSet rs = getMessageStructure.executeQuery();
		if (rs.next()){
			// Reads the first column of SELECT *, so this depends on the table's column order.
			String msgStructId = rs.getString(1);
			if (!rs.next()){
				return msgStructId;
			}
		}
		return null;		
	}

	public String getSegmentDescription(String segCode, int versionId) throws SQLException{
		getSegmentDescription.setString(1, segCode);
		getSegmentDescription.setInt(2, versionId);
		ResultSet rs = getSegmentDescription.executeQuery();
		if (rs.next()){
			String description = rs.getString("description");
			if (!rs.next()){
				return description;
			}
		}
		return null;				
	}

	/** 
	 * Get information about a DataItem in a Segment. 
	 */
	public HashMap<String,String> getSegmentDataItem(AbstractSegment segment, AbstractDataItem dataItem) throws SQLException{
		//Query: SELECT seq_no, req_opt, repetitional, repetitions FROM "HL7SegmentDataElements" WHERE seg_code = ? AND version_id = ? AND data_item = ?
		getSegmentDataItem.setString(1, segment.getSegCode());
		getSegmentDataItem.setInt(2, segment.getVersionId());
		getSegmentDataItem.setInt(3, dataItem.getDataItem());
		ResultSet rs = getSegmentDataItem.executeQuery();
		// Returns null unless exactly one row matches; values are kept as the strings the driver
		// returns.
		if (rs.next()){
			HashMap<String,String> result = new HashMap<String, String>();
			result.put("seq_no", rs.getString("seq_no"));
			result.put("req_opt", rs.getString("req_opt"));
			result.put("repetitional", rs.getString("repetitional"));
			result.put("repetitions", rs.getString("repetitions"));
			if (!rs.next()){
				return result;
			}
		}
		return null;
	}

	/**
	 * Adds a mapping version_description to dataitem for each DataItem of every version. 
	 */
	public void setDataItems(HashMap<String, Integer> dataItems) throws SQLException {
		ResultSet rs = setDataItems.executeQuery();
		while (rs.next()){
			// Key is version id, "_", then the lower-cased description. For example, version 3 and
			// "Set ID - PID" give "3_set id - pid". A later row with the same key overwrites an
			// earlier one, and a null description throws NullPointerException.
			String key = rs.getString("version_id") + "_" + rs.getString("description").toLowerCase();
			int value = rs.getInt("data_item");
			dataItems.put(key, value);
		}
	}

	/**
	 * Returns all HL7Version Constants.
	 */
	public HashMap<Integer, String> getVersionConstants() throws SQLException {
		HashMap <Integer, String> result = new HashMap <Integer, String>();
		ResultSet rs = getVersionAll.executeQuery();
		// Both version maps read the same query. If two rows share an hl7_version,
		// getVersionStrings keeps only the last one.
		while (rs.next()){
			result.put(rs.getInt("version_id"), rs.getString("hl7_version"));
		}
		return result;
	}

	
	/** 
	 * Maps the String description of a version to the version identifier.
	 */
	public HashMap<String, Integer> getVersionStrings() throws SQLException {
		HashMap <String, Integer> result = new HashMap <String, Integer>();
		ResultSet rs = getVersionAll.executeQuery();
		while (rs.next()){
			result.put(rs.getString("hl7_version"), rs.getInt("version_id"));	
		}
		return result;
	}

	/**
	 * Reads the data item from the database. Does NOT set the sequence number.
	 * @param dataItem.
	 * @return
	 * @throws SQLException 
	 */
	public HashMap<String, String> getField(int dataItem, int versionId) throws SQLException {
		HashMap<String, String> result = new HashMap<String,String>();
		getField.setInt(1, dataItem);
		getField.setInt(2, versionId);
		ResultSet rs = getField.executeQuery();
		// Only the first row is read. With no row the map is empty rather than null, so callers
		// must check for missing keys.
		if (rs.next()){
			result.put("description", rs.getString("description"));
			result.put("data_structure", rs.getString("data_structure"));
			result.put("length",  rs.getString("length"));
			result.put("table_id", rs.getString("table_id"));
		}
		return result;
	}
	
	/**
	 * Reads the data structure from the database.
	 * @param dataStructure
	 * @return
	 * @throws SQLException 
	 */
	public HashMap<String, String> getDataStructure(String dataStructure, int versionId) throws SQLException  {
		HashMap<String, String> result = new HashMap<String,String>();
		getDataStructure.setString(1, dataStructure);
		getDataStructure.setInt(2, versionId);
		ResultSet rs = getDataStructure.executeQuery();
		// The join requires a matching HL7DataTypes row for the structure's type code. Without one
		// the map comes back empty.
		if (rs.next()){
			result.put("description", rs.getString("description"));
			result.put("data_type_code", rs.getString("data_type_code"));
			result.put("repeating",  rs.getString("repeating"));
			result.put("elementary", rs.getString("elementary"));
			result.put("length", rs.getString("length"));
		}
		return result;
	}

	/**
	 * Map all components to ids.
	 * @param components
	 * @throws SQLException
	 */
	public void setComponents(HashMap<String, Integer> components) throws SQLException{
		ResultSet rs = setComponents.executeQuery();
		while (rs.next()){
			// Lower-cases the description and strips every character other than letters, digits
			// and underscore. For example, version 2 and "Family Name" become "2_familyname".
			// Different descriptions that reduce to the same text overwrite each other.
			String description = rs.getString("description").toLowerCase();
			description = description.replaceAll("\\W", "");
			String key = rs.getString("version_id")+"_"+description;
			int value = rs.getInt("comp_no");
			components.put(key, value);
		}

	}

	/**
	 * Reads the component from the database. Does NOT set the sequence number.
	 * @param compNo
	 * @param versionId
	 * @return
	 * @throws SQLException
	 */
	public HashMap<String, String> getComponentDetails(int compNo, int versionId) throws SQLException{
		HashMap<String, String> result = new HashMap<String, String>();
		getComponentDetails.setInt(1, compNo);
		getComponentDetails.setInt(2, versionId);
		ResultSet rs = getComponentDetails.executeQuery();
		if (rs.next()){
			result.put("description", rs.getString("description"));
			result.put("data_structure", rs.getString("data_structure"));
			result.put("table_id", rs.getString("table_id"));
		}
		return result;
	}

	/**
	 * Reads the datatype from the database.
	 * @param datatypeCode
	 * @return
	 * @throws SQLException 
	 */
	public HashMap<String, String> getDatatype(String datatypeCode, int versionId) throws SQLException {
		HashMap<String, String> result = new HashMap<String,String>();
		getDatatype.setString(1, datatypeCode);
		getDatatype.setInt(2, versionId);
		ResultSet rs = getDatatype.executeQuery();
		// Returns an empty map when the type code is unknown for the version.
		if (rs.next()){
			result.put("description", rs.getString("description"));
			result.put("length", rs.getString("length"));
		}
		return result;
	}

	/**
	 * Returns an iterator of the Hl7SegmentDataItems for the Segment.
	 * @param segment 
	 * @return Iterator<Hl7SegmentDataItem>
	 * @throws SQLException
	 */
	public Iterator<Hl7SegmentDataItem> getDataItems(AbstractSegment segment) throws SQLException, DataException {
		getDataItems.setString(1, segment.getSegCode());
		getDataItems.setInt(2, segment.getVersionId());
		ResultSet rs = getDataItems.executeQuery();
		ArrayList<Hl7SegmentDataItem> diList = new ArrayList<Hl7SegmentDataItem>();
		// Rows arrive ordered by seq_no, so the iterator follows field order within the segment.
		while(rs.next()){
			Integer dataItemNum = rs.getInt("data_item");
			Hl7DataItem di = new Hl7DataItem(dataItemNum, segment.getVersionId());
			Hl7SegmentDataItem sdi = new Hl7SegmentDataItem(segment, di);
			diList.add(sdi);	
		}
		return diList.iterator();
	}
	
	

	/**
	 * Gets the sequence number of a field inside a segment. 
	 * @param segment
	 * @param dataItem
	 * @return
	 * @throws SQLException
	 * @throws DataException
	 */
	public int getFieldSequenceNumber(AbstractSegment segment, AbstractDataItem dataItem) throws SQLException, DataException {
		//SELECT seq_no FROM "HL7SegmentDataElements" WHERE seg_code = ? AND version_id = ? AND data_item = ? 
		getFieldSequenceNumber.setString(1, segment.getSegCode());
		getFieldSequenceNumber.setInt(2, segment.getVersionId());
		getFieldSequenceNumber.setInt(3, dataItem.getDataItem());
		ResultSet rs = getFieldSequenceNumber.executeQuery();
		// No row throws DataException. More than one row throws SQLException, because the schema
		// is expected to hold one position per field.
		if (rs.next()){
			int seqNum = rs.getInt("seq_no");
			if (!rs.next()){
				return seqNum;
			} else {
				throw new SQLException("Sequence number of a field must be unique. Segment "+ segment.getSegCode() +", field " + dataItem.getDescription() +"");
			}
		}
		throw new DataException("Segment " + segment.getSegCode() +" does not contain Field " +  dataItem.getDescription());
	}





	/**
	 * Gets the field of a segment by its sequence number within the Segment.
	 * @param seqNum
	 * @return
	 * @throws SQLException
	 * @throws DataException
	 */
	public SegmentDataItem getDataItem(AbstractSegment segment, int seqNum) throws SQLException, DataException {
		//Query: SELECT data_item FROM "HL7SegmentDataElements" WHERE seg_code = ? AND version_id = ? AND seq_no = ?
		getDataItem.setString(1, segment.getSegCode());
		getDataItem.setInt(2, segment.getVersionId());
		getDataItem.setInt(3, seqNum);
		ResultSet rs = getDataItem.executeQuery();
		// The object is built before the uniqueness check. A duplicate sequence number throws
		// SQLException, and a missing one throws DataException naming the version.
		if (rs.next()){
			Hl7DataItem di = new Hl7DataItem(rs.getInt("data_item"), segment.getVersionId());
			Hl7SegmentDataItem sdi = new Hl7SegmentDataItem(segment, di);
			if (!rs.next()){
				return sdi;
			} else {
				throw new SQLException("Sequence number must be unique in a segment. Segment "+ segment.getSegCode()+", sequence number "+seqNum + "");
			}
		}
		throw new DataException("Field " + segment.getSegCode() + "."+seqNum+" does not exist for version " + VersionConstants.getString(segment.getVersionId()));
	}

	/**
	 * Returns information about a Component of a data structure.
	 * @param structure
	 * @param component
	 * @throws SQLException 
	 */
	public HashMap<String, String> getDataStructureComponent(DataStructure structure, Hl7Component component) throws SQLException {
		getDataItemComponent.setString(1, structure.getDataStructure());
		getDataItemComponent.setInt(2, structure.getVersionId());
		getDataItemComponent.setInt(3, component.getCompNo());
		ResultSet rs = getDataItemComponent.executeQuery();
		// Returns null both when the component is absent and when it appears more than once.
		if (rs.next()){
			HashMap<String, String> result = new HashMap<String, String>();
			result.put("seq_no", rs.getString("seq_no"));
			result.put("table_id", rs.getString("table_id"));
			result.put("length", rs.getString("length"));
			result.put("req_opt", rs.getString("req_opt"));	
			if (rs.next())
				return null;
			else
				return result;
		}
		return null;
	}
	
	/**
	 * Returns an iterator of Components, if any exist. 
	 */
	public Iterator <Hl7DataItemComponent> getComponents(AbstractDataItem item) throws SQLException, DataException{
		getComponents.setString(1, item.getDataStructure().getDataStructure());
		getComponents.setInt(2, item.getVersionId());
		ResultSet rs = getComponents.executeQuery();
		ArrayList <Hl7DataItemComponent> result = new ArrayList <Hl7DataItemComponent>();
		// Components follow seq_no order of the field's data structure. The field must have a data
		// structure, or getDataStructure() fails before the query runs.
		while(rs.next()){
			Integer compNo = rs.getInt("comp_no");
			rs.getInt("seq_no");
			rs.getString("table_id");
			rs.getInt("length");
			rs.getString("req_opt");
			Hl7Component c = new Hl7Component (compNo, item.getVersionId());
			Hl7DataItemComponent dic = new Hl7DataItemComponent(item, c);
			result.add(dic);
		}
		return result.iterator();
	}
	
	
	/**
	 * Returns the component.
	 * @param seqNum
	 * @return
	 * @throws SQLException 
	 */
	public DataItemComponent getComponent(AbstractDataItem item, int seqNum) throws SQLException, DataException {
		//Query: SELECT comp_no FROM "HL7DataStructureComponents" WHERE data_structure = ? AND version_id = ? AND seq_no = ?
		getComponent.setString(1, item.getDataStructure().getDataStructure());
		getComponent.setInt(2, item.getVersionId());
		getComponent.setInt(3, seqNum);
		ResultSet rs = getComponent.executeQuery();
		// Zero rows and duplicate rows both end in the same DataException.
		if (rs.next()){
			Hl7Component c = new Hl7Component(rs.getInt("comp_no"), item.getVersionId());
			Hl7DataItemComponent dic = new Hl7DataItemComponent(item, c);
			if (!rs.next())
				return dic;
		}
		throw new DataException("Component " + item.getDataStructure().getDataStructure() + "."+seqNum+" does not exist for version " + VersionConstants.getString(item.getVersionId()));
	}
	
	/**
	 * Gets the sequence number of a Component within a DataItem.
	 * @param item the dataItem containing the component
	 * @param component the Component to the dataItem
	 * @return
	 * @throws SQLException
	 * @throws DataException
	 */
	public int getComponentSequenceNumber(AbstractDataItem item, Hl7Component component) throws SQLException, DataException {
		//Query: SELECT seq_no FROM "HL7DataStructureComponents" WHERE data_structure = ? AND version_id = ? AND comp_no = ?
		getComponentSequenceNumber.setString(1, item.getDataStructure().getDataStructure());
		getComponentSequenceNumber.setInt(2, item.getVersionId());
		getComponentSequenceNumber.setInt(3, component.getCompNo());
		ResultSet rs = getComponentSequenceNumber.executeQuery();
		// Only the first row is used; duplicate entries are not detected here.
		if (rs.next()){
			return rs.getInt("seq_no");
		}
		throw new DataException("Field "+ item.getDescription() +" does not contain Component " + component.getDescription());
	}
	
	
	/**
	 * Returns an iterator of SubComponents, if any exist. 
	 */
	public Iterator <Hl7ComponentSubcomponent> getSubcomponents(AbstractComponent component) throws SQLException, DataException{
		// Subcomponents are the components of the component's own data structure, read with the
		// same query as getComponents.
		getComponents.setString(1, component.getDataStructure().getDataStructure());
		getComponents.setInt(2, component.getVersionId());
		ResultSet rs = getComponents.executeQuery();
		ArrayList <Hl7ComponentSubcomponent> result = new ArrayList <Hl7ComponentSubcomponent>();
		while(rs.next()){
			Integer subcompNo = rs.getInt("comp_no");
			rs.getInt("seq_no");
			rs.getString("table_id");
			rs.getInt("length");
			rs.getString("req_opt");
			Hl7Component sub = new Hl7Component (subcompNo, component.getVersionId());
			Hl7ComponentSubcomponent cs = new Hl7ComponentSubcomponent (component, sub);
			result.add(cs);
		}
		return result.iterator();
	}
	
	
	/**
	 * Returns the Subcomponent.
	 * @param seqNum
	 * @return
	 * @throws SQLException 
	 */
	public ComponentSubcomponent getSubcomponent(Hl7Component component, int seqNum) throws SQLException, DataException {
		//Query: SELECT comp_no FROM "HL7DataStructureComponents" WHERE data_structure = ? AND version_id = ? AND seq_no = ?
		getComponent.setString(1, component.getDataStructure().getDataStructure());
		getComponent.setInt(2, component.getVersionId());
		getComponent.setInt(3, seqNum);
		ResultSet rs = getComponent.executeQuery();
		// Zero rows and duplicate rows both end in the same DataException.
		if (rs.next()){
			Hl7Component c = new Hl7Component(rs.getInt("comp_no"), component.getVersionId());
			Hl7ComponentSubcomponent dic = new Hl7ComponentSubcomponent(component, c);
			if (!rs.next())
				return dic;
		}
		throw new DataException("Subcomponent " + component.getDataStructure().getDataStructure() + "."+seqNum+" does not exist for version " + VersionConstants.getString(component.getVersionId()));
	}
	
	public int getSubcomponentSequenceNumber(Hl7Component component, Hl7Component subcomponent) throws SQLException, DataException{
		//Query: SELECT seq_no FROM "HL7DataStructureComponents" WHERE data_structure = ? AND version_id = ? AND comp_no = ?
		getComponentSequenceNumber.setString(1, component.getDataStructure().getDataStructure());
		getComponentSequenceNumber.setInt(2, component.getVersionId());
		getComponentSequenceNumber.setInt(3, subcomponent.getCompNo());
		ResultSet rs = getComponentSequenceNumber.executeQuery();
		// Only the first row is used; duplicate entries are not detected here.
		if (rs.next()){
			return rs.getInt("seq_no");
		}
		throw new DataException("Component "+ component.getDescription() +" does not contain SubComponent " + subcomponent.getDescription());
	}
	
	
	
	
	/**
	 * Returns an iterator of MessageElements of the specified message structure
	 * @param messageStructure
	 * @return
	 * @throws SQLException
	 */
	public Iterator<MessageElement> getMessageStructureElements(String messageStructure, int versionId) throws SQLException, DataException {
		getMessageStructureElements.setString(1, messageStructure);
		getMessageStructureElements.setInt(2, versionId);
		ResultSet rs = getMessageStructureElements.executeQuery();
		
		ArrayList<MessageElement> result = new ArrayList<MessageElement>();
		// Rows come ordered by SEQ_NO. Column 4 is the element name and column 3 its sequence
		// number, by position.
		while (rs.next()){
			String name = rs.getString(4);
			int seqNum = rs.getInt(3);
			// Defaults describe a required, non-repeating element: usage R, min 1, max 1.
			String usage = "R";
			int min = 1;
			int max = 1;
			MessageElement element = null;
			// Either the OPTIONAL flag or a leading "[" makes the element optional: usage O and
			// min 0.
			if (rs.getInt("OPTIONAL")==1 || name.startsWith("[")){
				usage = "O";
				min = 0;
			} 
			// Either the REPETITIONAL flag or a leading "{" makes max -1, meaning unbounded. For
			// example, "{" gives R, 1, -1, and "[" gives O, 0, 1.
			if (rs.getInt("REPETITIONAL")==1 || name.startsWith("{")){
				max=-1;
			}
			//MsgStruct or segment starts with '<' -> choice
			if (name.startsWith("<")) {
				element = new SegmentChoice(name, versionId, usage, min, max, seqNum, MessageElement.getStartTag());
			} else if (name.startsWith(">")){
				element = new SegmentChoice(name, versionId, usage, min, max, seqNum, MessageElement.getEndTag());
			} else if (name.startsWith("|")) {
				element = new SegmentChoice(name, versionId, usage, min, max, seqNum, MessageElement.getNullTag());
			} else if(name.startsWith("{") || name.startsWith("[")){
				element = new SegmentGroup(messageStructure, rs.getString("GROUPNAME"),versionId,  usage, min, max, seqNum, MessageElement.getStartTag());
			} else if(name.startsWith("}") || name.startsWith("]")) {
				element = new SegmentGroup(messageStructure, rs.getString("GROUPNAME"),versionId, usage, min, max, seqNum, MessageElement.getEndTag());
			} else 
				element = new Hl7SegmentElement(name, versionId, usage, min, max, seqNum);
			result.add(element);
		}
		return result.iterator();	
	}
	
	public Iterator<TableValue>getTableValues(int tableId, int versionId) throws SQLException{
		getTableValues.setInt(1, tableId);
		getTableValues.setInt(2, versionId);
		ResultSet rs = getTableValues.executeQuery();
		ArrayList<TableValue> result = new ArrayList<TableValue>(); 
		// Each row becomes a TableValue. No row gives an empty iterator.
		while (rs.next()){
			TableValue tv = new TableValue(tableId, versionId, rs.getString("table_value"), rs.getString("description"));
			result.add(tv);
		}
		return result.iterator();
	}

	public boolean tableContains(int tableId, int versionId, String tableValue) throws SQLException{
		tableContains.setInt(1, tableId);
		tableContains.setInt(2, versionId);
		tableContains.setString(3, tableValue);
		ResultSet rs = tableContains.executeQuery();
		// Only the existence of a matching row matters.
		if (rs.next()){
			return true;
		}
		return false;
	}	

	
	/**
	 * Returns a {@link Hl7DataItem} Element that matches the profile element. 
	 * @param pe ProfileElement of the Element in the Hl7Message.
	 * @param versionId Id of the version 
	 * @return Corresponding {@link Hl7DataItem} in the profile. 
	 * @throws SQLException
	 * @throws DataException
	 */
	public Hl7DataItem getField(ProfileElement pe, int versionId) throws SQLException, DataException {
		// Segment and field names must be non-null and non-empty before querying.
		if (pe.getSegment()==null || pe.getSegment().equals("")){
			throw new DataException("Invalid segment name");
		} 
		
		if (pe.getField()==null || pe.getField().equals("")){
			throw new DataException("Invalid field name");
		}

		getFieldInSeg.setString(1, pe.getSegment());
		// The field is matched on its exact description text from the profile. If several fields
		// match, the first returned row wins.
		getFieldInSeg.setString(2, pe.getField());
		getFieldInSeg.setInt(3, versionId);
		ResultSet rs = getFieldInSeg.executeQuery();
		if (rs.next()){
			int dataItem = rs.getInt("data_item");
			return new Hl7DataItem(dataItem,versionId);
		}
		throw new DataException ("The Segment "+pe.getSegment()+" does not contain the Field "+pe.getField());	
	}
	
	/**
	 * Returns the Component described by the profile element.
	 * @param pe . At least segment, field and component name must be set.
	 * @param versionId
	 * @return
	 * @throws DataException
	 * @throws SQLException 
	 */
	public Hl7Component getComponent(ProfileElement pe, int versionId) throws DataException, SQLException {
		
		// Resolves the field first, so a bad segment or field name fails with its own message
		// before the component is looked up.
		Hl7DataItem di = getField(pe, versionId);
		return getComponent(di, pe, versionId);
		
	}
	/**
	 * Returns the Component described by the dataItem and the profile element.
	 * @param di DataItem associated with the profile element.
	 * @param pe ProfileElement of the Component
	 * @param versionId Id of the version
	 * @return The Hl7 Component object contained in the DataItem and described by the profile element.
	 * @throws DataException
	 * @throws SQLException
	 */
	public Hl7Component getComponent(AbstractDataItem di, ProfileElement pe, int versionId) throws DataException, SQLException{
		// Finds the component by exact description among the components of the field's data
		// structure. If several match, the first row wins.
		getCompInField.setInt(1, di.getDataItem());
		getCompInField.setString(2, pe.getComponent());
		getCompInField.setInt(3, versionId);
		ResultSet rs = getCompInField.executeQuery();
		if (rs.next()){
			int compNo = rs.getInt("comp_no");
			return new Hl7Component(compNo, versionId);
		}
		throw new DataException("The Field "+pe.getField()+" does not contain the Component "+pe.getComponent());	
		
	}
	/**
	 * Returns the Subcomponent described by the profile element.
	 * @param pe ProfileElement
	 * @param versionId Id of the version
	 * @return object of type Hl7Component.
	 * @throws SQLException
	 * @throws DataException
	 */
	public Hl7Component getSubcomponent(ProfileElement pe, int versionId) throws SQLException, DataException {
		// Walks segment, field, component and subcomponent in turn. Each step throws DataException
		// if its name is not found.
		Hl7Component comp = getComponent(pe, versionId);
		return getSubcomponent(comp, pe, versionId);
	}
	/**
	 * Returns the Subcomponent described by the Component and the profile element
	 * @param comp Hl7Component associated with the Component.
	 * @param pe 
	 * @param versionId
	 * @return object of type Hl7Component.
	 * @throws SQLException
	 * @throws DataException
	 */
	public Hl7Component getSubcomponent(Hl7Component comp, ProfileElement pe, int versionId) throws SQLException, DataException{
		// Matches the subcomponent by exact description. If several match, the first row wins.
		getSubCompInComp.setInt(1, comp.getCompNo());
		getSubCompInComp.setString(2, pe.getSubcomponent());
		getSubCompInComp.setInt(3, versionId);
		
		ResultSet rs = getSubCompInComp.executeQuery();
		if (rs.next()){
			int subcompNo = rs.getInt("comp_no");
			return new Hl7Component(subcompNo, versionId);
		}
		throw new DataException("The Component "+pe.getComponent()+" does not contain the SubComponent "+pe.getSubcomponent());	
		
	}
	
	/**
	 * Returns an iterator of all tables for a version 
	 * @param vId
	 * @return
	 * @throws SQLException 
	 */
	public Iterator<Integer> getTableIds(int vId) throws SQLException{
		ArrayList<Integer> result = new ArrayList<Integer>();
		getTableIds.setInt(1, vId);
		ResultSet rs = getTableIds.executeQuery();
		while(rs.next()){
			Integer id = rs.getInt("table_id");
			result.add(id);
		}
		return result.iterator();
	}
	
	/**
	 * Returns an iterator of all segments for the version.
	 * @param version Version_id
	 * @return
	 * @throws SQLException 
	 */
	public Iterator<Hl7Segment> getAllSegments(int version) throws SQLException {
		ArrayList<Hl7Segment> result = new ArrayList<Hl7Segment>();
		
		getAllSegments.setInt(1, version);
		ResultSet rs = getAllSegments.executeQuery();
		// A segment whose construction throws DataException is left out without notice, so the
		// result can hold fewer segments than the table.
		while(rs.next()){
			String segCode = rs.getString("seg_code");
			try {
				Hl7Segment seg = new Hl7Segment(segCode, version);
				result.add(seg);
			} catch (DataException de){
				//continue
			}
		}
		return result.iterator();
		
	}

	public static void main (String []args){
		try {
		// Builds, shuts down and releases the instance 100 times, which prepares every statement
		// again on each pass.
		for (int i=0; i<100; i++) {
			System.out.println(i);
			CoreDatabase db= CoreDatabase.getInstance();
			
			db.shutdown(false);
			db.releaseInstance();
		}
		} catch (Exception e){
			e.printStackTrace();
		}
	}

}
