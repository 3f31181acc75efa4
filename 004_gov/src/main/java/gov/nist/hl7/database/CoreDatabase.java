/*
 * Keeps one shared CoreDatabase, rebuilt by getInstance once the previous one reports isShutDown,
 * and prepares every SQL statement once on the inherited connection. Each public method fills the
 * parameters of one of those shared statements and runs it; reads go through getInt, getString and
 * getInts, which give -1, null or the rows found when nothing matches. The add methods look a row
 * up first and insert only on -1, and insert reads the new key with CALL IDENTITY() right after
 * the insert. Profile elements travel as ProfileElementIds, where 0 marks an absent part:
 * getProfileElementIds builds them from names for a version, and getProfileElement turns them back
 * into names.
 */
package gov.nist.hl7.database;

import gov.nist.hl7.data.ProfileElement;
import gov.nist.hl7.data.ProfileElementIds;
import gov.nist.hl7.data.Table;
import gov.nist.hl7.data.TableElement;
import gov.nist.hl7.data.TableValue;
import gov.nist.hl7.data.ValueElement;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

/**
 * The data sources of data/hl7std: their tables and table values, the values of profile elements,
 * and the versions, datatypes, table types and categories they are filed under (tables of
 * sql/hl7std/datasource.sql). A profile element is mapped to the ids of the Segment, Field,
 * Component and SubComponent tables for a version. The add methods return the id of an existing
 * row, else insert one. Each change is committed.
 */
public class CoreDatabase extends DatabaseHelper {

	/**
	 * The object handed out by getInstance; it is replaced only when it is null or shut down.
	 */
	private static CoreDatabase instance;

	/**
	 * Prepared once in initPreparedStatement and reused by every call; each method sets every
	 * parameter of the statement it runs before executing it.
	 */
	private PreparedStatement callIdentity, getDataSourceId, addDataSource, getDataSourceAll, getTableId, addTable,
			removeTableElements, removeTableFixedElements, removeTable, updateTable, getTableValueId,
			addTableValue, hasTableElement, hasTableFixedElement, addTableElement, removeTableElement,
			addTableFixedElement, removeTableFixedElement, getTagId, addTag, getValueId, addValue,
			hasValueElement, addValueElement, removeValueElement, updateValueElement, getSegmentId,
			getFieldId, getComponentId, getSubComponentId, getSegmentName, getFieldName,
			getComponentName, getSubComponentName, getTableValueAll, getTableFixedValueAll, getValues,
			getFieldSeqNum, getComponentSeqNum, getSubComponentSeqNum, getVersionConstant,
			getVersionString, getVersionAll, getDatatypeConstant, getDatatypeString, getDatatypeAll,
			getTableTypeConstant, getTableTypeString, getCategoryConstant, getCategoryString;

	/**
	 * Every statement is prepared here, so a SQLException from any of them fails construction, and
	 * getInstance with it.
	 */
	protected CoreDatabase() throws SQLException {
		initPreparedStatement();
	}

	/**
	 * Builds a new instance, with new statements, when none exists or the last one has been shut
	 * down; otherwise all callers get the same object and share its statements.
	 */
	public static CoreDatabase getInstance() throws SQLException {
		if (instance == null || instance.isShutDown()) {
			instance = new CoreDatabase();
		}
		return instance;
	}

	private void initPreparedStatement() throws SQLException {
		// Returns the identity value last generated on this connection; insert runs it right after
		// each INSERT to learn the id of the new row.
		callIdentity = conn.prepareStatement("CALL IDENTITY()");
		getDataSourceId = conn.prepareStatement("SELECT dsId FROM DataSource WHERE name = ?");
		addDataSource = conn.prepareStatement("INSERT INTO DataSource (name) VALUES (?)");
		// Ordered by dsId, so data source names come back in id order.
		getDataSourceAll = conn.prepareStatement("SELECT name FROM DataSource ORDER BY dsId");
		// A table row is found by its tableId and version, the same pair Table.equals compares;
		// name and type play no part.
		getTableId = conn.prepareStatement("SELECT tId FROM DataTable WHERE tableId = ? AND vId = ?");
		addTable = conn.prepareStatement("INSERT INTO DataTable (tableId, name, ttId, vId) VALUES (?,?,?,?)");
		removeTableElements = conn.prepareStatement("DELETE FROM TableElement WHERE tId = ?");
		removeTableFixedElements = conn.prepareStatement("DELETE FROM TableFixedElement WHERE tId = ?");
		removeTable = conn.prepareStatement("DELETE FROM DataTable WHERE tId = ?");
		// Rewrites all four columns of the row picked by tId, which updateTable takes from the old
		// table.
		updateTable = conn.prepareStatement("UPDATE DataTable SET tableId = ?, name = ?, ttId = ?, vId = ? WHERE tId = ?");
		// A description may be null; null and "" are taken as the same description.
		getTableValueId = conn.prepareStatement("SELECT tvId FROM TableValue WHERE value = ? AND "
				+ "COALESCE(description, '') = COALESCE(?, '') AND catId = ?");
		addTableValue = conn.prepareStatement("INSERT INTO TableValue (value, description, catId) VALUES (?,?,?)");
		// Checks by value, description and category rather than by tvId, so a caller can ask
		// before the TableValue row is added.
		hasTableElement = conn.prepareStatement("SELECT e.tvId FROM TableElement AS e, TableValue AS v WHERE "
				+ "e.dsId = ? AND e.tId = ? AND v.tvId = e.tvId AND v.value = ? AND "
				+ "COALESCE(v.description, '') = COALESCE(?, '') AND v.catId = ?");
		// Same match as hasTableElement, further limited by the profile element ids (parameters 6
		// to 9) and the tag id (parameter 10).
		hasTableFixedElement = conn.prepareStatement("SELECT e.tvId FROM TableFixedElement AS e, TableValue AS v WHERE "
				+ "e.dsId = ? AND e.tId = ? AND v.tvId = e.tvId AND v.value = ? AND "
				+ "COALESCE(v.description, '') = COALESCE(?, '') AND v.catId = ? AND "
				+ "e.sId = ? AND e.fId = ? AND e.cId = ? AND e.scId = ? AND e.tagId = ?");
		addTableElement = conn.prepareStatement("INSERT INTO TableElement (dsId, tId, tvId) VALUES (?,?,?)");
		removeTableElement = conn.prepareStatement("DELETE FROM TableElement WHERE dsId = ? AND tId = ? AND tvId = ?");
		addTableFixedElement = conn.prepareStatement("INSERT INTO TableFixedElement (dsId, tId, tvId, sId, fId, cId, "
				+ "scId, tagId) VALUES (?,?,?,?,?,?,?,?)");
		removeTableFixedElement = conn.prepareStatement("DELETE FROM TableFixedElement WHERE dsId = ? AND tId = ? AND "
				+ "tvId = ? AND sId = ? AND fId = ? AND cId = ? AND scId = ? AND tagId = ?");
		getTagId = conn.prepareStatement("SELECT tagId FROM Tag WHERE name = ?");
		addTag = conn.prepareStatement("INSERT INTO Tag (name) VALUES (?)");
		// A value row is shared by value, category and version, so the same text in another
		// category or version gets its own dvId.
		getValueId = conn.prepareStatement("SELECT dvId FROM DataValue WHERE value = ? AND catId = ? AND vId = ?");
		addValue = conn.prepareStatement("INSERT INTO DataValue (value, catId, vId) VALUES (?,?,?)");
		// Matches on the value text, data source and element ids only; category, version and tag
		// are not compared.
		hasValueElement = conn.prepareStatement("SELECT e.dvId FROM ValueElement AS e, DataValue AS d WHERE "
				+ "e.dsId = ? AND d.dvId = e.dvId AND d.value = ? AND e.sId = ? AND e.fId = ? AND e.cId = ? AND e.scId = ?");
		addValueElement = conn.prepareStatement("INSERT INTO ValueElement (dsId, dvId, sId, fId, cId, scId, tagId) "
				+ "VALUES (?,?,?,?,?,?,?)");
		removeValueElement = conn.prepareStatement("DELETE FROM ValueElement WHERE dsId = ? AND dvId = ? AND "
				+ "sId = ? AND fId = ? AND cId = ? AND scId = ? AND tagId = ?");
		// The old dvId and tagId in the WHERE clause pick which of the element's rows gets the new
		// value and tag.
		updateValueElement = conn.prepareStatement("UPDATE ValueElement SET dvId = ?, tagId = ? WHERE dsId = ? AND "
				+ "dvId = ? AND tagId = ? AND sId = ? AND fId = ? AND cId = ? AND scId = ?");
		// Profile elements: the Segment, Field, Component and SubComponent rows linked for a version
		getSegmentId = conn.prepareStatement("SELECT sId FROM Segment WHERE name = ?");
		// A field is looked up through SegmentField for the segment and version, so a field name
		// the version doesn't link to that segment yields no row; components and subcomponents
		// follow the same pattern below.
		getFieldId = conn.prepareStatement("SELECT sf.fId FROM SegmentField AS sf, Field AS f WHERE "
				+ "sf.sId = ? AND sf.vId = ? AND f.fId = sf.fId AND f.name = ?");
		getComponentId = conn.prepareStatement("SELECT fc.cId FROM FieldComponent AS fc, Component AS c WHERE "
				+ "fc.fId = ? AND fc.vId = ? AND c.cId = fc.cId AND c.name = ?");
		getSubComponentId = conn.prepareStatement("SELECT csc.scId FROM ComponentSubComponent AS csc, "
				+ "SubComponent AS sc WHERE csc.cId = ? AND csc.vId = ? AND sc.scId = csc.scId AND sc.name = ?");
		// Name lookups by id, used by getProfileElement to turn ids back into names.
		getSegmentName = conn.prepareStatement("SELECT name FROM Segment WHERE sId = ?");
		getFieldName = conn.prepareStatement("SELECT name FROM Field WHERE fId = ?");
		getComponentName = conn.prepareStatement("SELECT name FROM Component WHERE cId = ?");
		getSubComponentName = conn.prepareStatement("SELECT name FROM SubComponent WHERE scId = ?");
		// The sequence number lives on the link row of parent, child and version, in the parameter
		// order getSequenceNumber fills.
		getFieldSeqNum = conn.prepareStatement("SELECT seqNum FROM SegmentField WHERE sId = ? AND fId = ? AND vId = ?");
		getComponentSeqNum = conn.prepareStatement("SELECT seqNum FROM FieldComponent WHERE fId = ? AND cId = ? AND vId = ?");
		getSubComponentSeqNum = conn.prepareStatement("SELECT seqNum FROM ComponentSubComponent WHERE cId = ? AND "
				+ "scId = ? AND vId = ?");
		// Plain table values: these rows carry no profile element and no tag.
		getTableValueAll = conn.prepareStatement("SELECT t.tableId, t.name, t.ttId, t.vId, v.value, v.description, "
				+ "v.catId FROM TableElement AS e, DataTable AS t, TableValue AS v WHERE e.dsId = ? AND e.tId = ? AND "
				+ "t.tId = e.tId AND v.tvId = e.tvId");
		// The outer join keeps rows whose tagId has no Tag row, such as the -1 addTag gives for no
		// tag; g.name is then null.
		getTableFixedValueAll = conn.prepareStatement("SELECT t.tableId, t.name, t.ttId, t.vId, v.value, "
				+ "v.description, v.catId, g.name, e.sId, e.fId, e.cId, e.scId FROM TableFixedElement AS e "
				+ "JOIN DataTable AS t ON t.tId = e.tId JOIN TableValue AS v ON v.tvId = e.tvId "
				+ "LEFT OUTER JOIN Tag AS g ON g.tagId = e.tagId WHERE e.dsId = ? AND e.tId = ?");
		// Outer-joined to Tag for the same reason, so untagged values (tagId -1) come back with a
		// null tag name.
		getValues = conn.prepareStatement("SELECT d.value, d.vId, d.catId, g.name FROM ValueElement AS e "
				+ "JOIN DataValue AS d ON d.dvId = e.dvId LEFT OUTER JOIN Tag AS g ON g.tagId = e.tagId "
				+ "WHERE e.dsId = ? AND d.vId = ? AND e.sId = ? AND e.fId = ? AND e.cId = ? AND e.scId = ?");
		// Each of these maps a name to its id or back; through getInt and getString no row means
		// -1 or null.
		getVersionConstant = conn.prepareStatement("SELECT vId FROM Version WHERE version = ?");
		getVersionString = conn.prepareStatement("SELECT version FROM Version WHERE vId = ?");
		getVersionAll = conn.prepareStatement("SELECT vId FROM Version ORDER BY vId");
		getDatatypeConstant = conn.prepareStatement("SELECT dtId FROM Datatype WHERE name = ?");
		getDatatypeString = conn.prepareStatement("SELECT name FROM Datatype WHERE dtId = ?");
		getDatatypeAll = conn.prepareStatement("SELECT dtId FROM Datatype ORDER BY dtId");
		getTableTypeConstant = conn.prepareStatement("SELECT ttId FROM TableType WHERE name = ?");
		getTableTypeString = conn.prepareStatement("SELECT name FROM TableType WHERE ttId = ?");
		getCategoryConstant = conn.prepareStatement("SELECT catId FROM Category WHERE name = ?");
		getCategoryString = conn.prepareStatement("SELECT name FROM Category WHERE catId = ?");
	}

	// Data sources

	public int addDataSource(String name) throws SQLException {
		// An existing name returns its dsId, so adding the same data source twice leaves one row.
		getDataSourceId.setString(1, name);
		int dsId = getInt(getDataSourceId);
		if (dsId == -1) {
			addDataSource.setString(1, name);
			dsId = insert(addDataSource);
		}
		return dsId;
	}

	public Iterator<String> getDataSourceAll() throws SQLException {
		Vector<String> v = new Vector<String>();
		for (Object o : transformResultSet(getDataSourceAll.executeQuery())) {
			v.add((String) o);
		}
		return v.iterator();
	}

	// Tables

	public int addTable(Table t) throws SQLException {
		// An existing table with the same id and version is reused even when its name or type
		// differ from t.
		int tId = getTableId(t);
		if (tId == -1) {
			addTable.setString(1, t.getId());
			addTable.setString(2, t.getName());
			addTable.setInt(3, t.getType());
			addTable.setInt(4, t.getVersion());
			tId = insert(addTable);
		}
		return tId;
	}

	/**
	 * Removes the table and its values from every data source.
	 */
	public void removeTable(Table t) throws SQLException {
		// The element rows of both kinds are deleted before the DataTable row they refer to.
		int tId = getTableId(t);
		removeTableElements.setInt(1, tId);
		removeTableElements.execute();
		removeTableFixedElements.setInt(1, tId);
		removeTableFixedElements.execute();
		removeTable.setInt(1, tId);
		removeTable.execute();
		commit();
	}

	public void updateTable(Table oldTable, Table newTable) throws SQLException {
		updateTable.setString(1, newTable.getId());
		updateTable.setString(2, newTable.getName());
		updateTable.setInt(3, newTable.getType());
		updateTable.setInt(4, newTable.getVersion());
		// The row to change is found from the old table's id and version; the new values may
		// change both.
		updateTable.setInt(5, getTableId(oldTable));
		updateTable.execute();
		commit();
	}

	public int addTableValue(TableValue tv) throws SQLException {
		// Parameters 1 to 3 take value, description and category, in the order setTableValue
		// writes them.
		setTableValue(getTableValueId, 1, tv);
		int tvId = getInt(getTableValueId);
		if (tvId == -1) {
			setTableValue(addTableValue, 1, tv);
			tvId = insert(addTableValue);
		}
		return tvId;
	}

	public boolean hasTableElement(int dsId, int tId, TableValue tv) throws SQLException {
		hasTableElement.setInt(1, dsId);
		hasTableElement.setInt(2, tId);
		setTableValue(hasTableElement, 3, tv);
		// Any matching row counts as present; -1 from getInt means none.
		return getInt(hasTableElement) != -1;
	}

	public boolean hasTableFixedElement(int dsId, int tId, TableValue tv, ProfileElementIds peIds, int tagId)
			throws SQLException {
		hasTableFixedElement.setInt(1, dsId);
		hasTableFixedElement.setInt(2, tId);
		setTableValue(hasTableFixedElement, 3, tv);
		// The four profile ids fill parameters 6 to 9, between the table value (3 to 5) and the
		// tag (10).
		setIds(hasTableFixedElement, 6, peIds);
		hasTableFixedElement.setInt(10, tagId);
		return getInt(hasTableFixedElement) != -1;
	}

	public void addTableElement(int dsId, int tId, int tvId) throws SQLException {
		executeElement(addTableElement, dsId, tId, tvId);
	}

	public void removeTableElement(int dsId, int tId, int tvId) throws SQLException {
		executeElement(removeTableElement, dsId, tId, tvId);
	}

	public void addTableFixedElement(int dsId, int tId, int tvId, ProfileElementIds peIds, int tagId)
			throws SQLException {
		executeFixedElement(addTableFixedElement, dsId, tId, tvId, peIds, tagId);
	}

	public void removeTableFixedElement(int dsId, int tId, int tvId, ProfileElementIds peIds, int tagId)
			throws SQLException {
		executeFixedElement(removeTableFixedElement, dsId, tId, tvId, peIds, tagId);
	}

	/**
	 * The values of a table in a data source; values tied to a profile element carry it and their
	 * tag. The data source of the elements is left for the caller to set.
	 */
	public Iterator<TableElement> getTableValueAll(int dsId, int tId) throws SQLException {
		Vector<TableElement> v = new Vector<TableElement>();
		getTableValueAll.setInt(1, dsId);
		getTableValueAll.setInt(2, tId);
		ResultSet rs = getTableValueAll.executeQuery();
		while (rs.next()) {
			// Rows of the plain query carry neither a profile element nor a tag.
			v.add(new TableElement(getTable(rs), rs.getString(5), rs.getString(6), rs.getInt(7), null, null));
		}
		getTableFixedValueAll.setInt(1, dsId);
		getTableFixedValueAll.setInt(2, tId);
		rs = getTableFixedValueAll.executeQuery();
		Vector<Object[]> fixed = new Vector<Object[]>();
		while (rs.next()) {
			// Column 8 is the tag name, null when the row has no Tag.
			TableElement te = new TableElement(getTable(rs), rs.getString(5), rs.getString(6), rs.getInt(7),
					rs.getString(8), null);
			// Columns 9 to 12 hold the segment, field, component and subcomponent ids, kept with
			// the element until the result set is done.
			fixed.add(new Object[] { te, new ProfileElementIds(rs.getInt(9), rs.getInt(10), rs.getInt(11), rs.getInt(12)) });
		}
		// The profile elements are looked up once the result set is read, since the lookups run
		// other statements.
		for (Object[] o : fixed) {
			TableElement te = (TableElement) o[0];
			// Names are resolved with the table's own version.
			te.setProfileElement(getProfileElement((ProfileElementIds) o[1], te.getTable().getVersion()));
			v.add(te);
		}
		return v.iterator();
	}

	// Values of profile elements

	/**
	 * The id of a tag, -1 for no tag (null).
	 */
	public int addTag(String tag) throws SQLException {
		// -1 stands for no tag in the element rows; no Tag row is ever inserted for it.
		if (tag == null) {
			return -1;
		}
		getTagId.setString(1, tag);
		int tagId = getInt(getTagId);
		if (tagId == -1) {
			addTag.setString(1, tag);
			tagId = insert(addTag);
		}
		return tagId;
	}

	/**
	 * Same lookup-then-insert as the other add methods, keyed by value, category and version.
	 */
	public int addValue(String value, int category, int version) throws SQLException {
		getValueId.setString(1, value);
		getValueId.setInt(2, category);
		getValueId.setInt(3, version);
		int dvId = getInt(getValueId);
		if (dvId == -1) {
			addValue.setString(1, value);
			addValue.setInt(2, category);
			addValue.setInt(3, version);
			dvId = insert(addValue);
		}
		return dvId;
	}

	/**
	 * Parameters 3 to 6 take the segment, field, component and subcomponent ids.
	 */
	public boolean hasValueElement(int dsId, String value, ProfileElementIds peIds) throws SQLException {
		hasValueElement.setInt(1, dsId);
		hasValueElement.setString(2, value);
		setIds(hasValueElement, 3, peIds);
		return getInt(hasValueElement) != -1;
	}

	public void addValueElement(int dsId, int valueId, ProfileElementIds peIds, int tagId) throws SQLException {
		executeValueElement(addValueElement, dsId, valueId, peIds, tagId);
	}

	public void removeValueElement(int dsId, int valueId, ProfileElementIds peIds, int tagId) throws SQLException {
		executeValueElement(removeValueElement, dsId, valueId, peIds, tagId);
	}

	public void updateValueElement(int dsId, int oldValueId, int oldTagId, int newValueId, int newTagId,
			ProfileElementIds peIds) throws SQLException {
		// SET takes the new ids (1, 2); WHERE takes the data source and old ids (3 to 5) and the
		// element ids (6 to 9).
		updateValueElement.setInt(1, newValueId);
		updateValueElement.setInt(2, newTagId);
		updateValueElement.setInt(3, dsId);
		updateValueElement.setInt(4, oldValueId);
		updateValueElement.setInt(5, oldTagId);
		setIds(updateValueElement, 6, peIds);
		updateValueElement.execute();
		commit();
	}

	/**
	 * The values of a profile element for a version in a data source. The data source of the
	 * elements is left for the caller to set.
	 */
	public Iterator<ValueElement> getValues(int dsId, ProfileElement pe, int vId) throws SQLException {
		// Names are turned into ids for this version first; parts the version lacks become 0, so
		// the query then looks for rows stored with 0 in those columns.
		ProfileElementIds peIds = getProfileElementIds(pe, vId);
		Vector<ValueElement> v = new Vector<ValueElement>();
		getValues.setInt(1, dsId);
		getValues.setInt(2, vId);
		setIds(getValues, 3, peIds);
		ResultSet rs = getValues.executeQuery();
		while (rs.next()) {
			// Column 2 is the version and 3 the category; column 4, the tag name, is null for
			// untagged rows, and the data source is left null.
			v.add(new ValueElement(pe, rs.getString(1), rs.getInt(2), rs.getInt(3), rs.getString(4), null));
		}
		return v.iterator();
	}

	// Profile elements

	/**
	 * The ids of the parts of a profile element for a version. A part that is not set, or that the
	 * version doesn't hold under its parent, gets 0, and so do the parts below it.
	 */
	public ProfileElementIds getProfileElementIds(ProfileElement pe, int vId) throws SQLException {
		ProfileElementIds peIds = new ProfileElementIds();
		getSegmentId.setString(1, pe.getSegment());
		// Math.max turns -1 (no Segment row) into 0; a segment is looked up by name alone,
		// whatever the version.
		peIds.setSegmentId(Math.max(getInt(getSegmentId), 0));
		// Each child is resolved under its parent's id, and a 0 parent gives 0 without a query: an
		// unknown field gives fieldId 0, then componentId and subComponentId 0 as well.
		peIds.setFieldId(getChildId(getFieldId, peIds.getSegmentId(), vId, pe.getField()));
		peIds.setComponentId(getChildId(getComponentId, peIds.getFieldId(), vId, pe.getComponent()));
		peIds.setSubComponentId(getChildId(getSubComponentId, peIds.getComponentId(), vId, pe.getSubcomponent()));
		return peIds;
	}

	/**
	 * The profile element of the ids, with "" for the parts whose id is 0.
	 */
	public ProfileElement getProfileElement(ProfileElementIds peIds, int vId) throws SQLException {
		// The ids hold no segment group, so it always comes back as "", and vId plays no part in
		// the name lookups.
		return new ProfileElement("", getName(getSegmentName, peIds.getSegmentId()),
				getName(getFieldName, peIds.getFieldId()), getName(getComponentName, peIds.getComponentId()),
				getName(getSubComponentName, peIds.getSubComponentId()));
	}

	/**
	 * The sequence number of a field, component or subcomponent in its parent for a version, -1
	 * when the version doesn't hold it (or for a segment).
	 */
	public int getSequenceNumber(ProfileElement pe, int vId) throws SQLException {
		ProfileElementIds peIds = getProfileElementIds(pe, vId);
		PreparedStatement ps = null;
		int parent = 0, child = 0;
		// A named part that resolved to 0 is missing from the version: a component name not linked
		// under its field gives componentId 0 and -1 here, rather than the field's number.
		if ((isSet(pe.getSubcomponent()) && peIds.getSubComponentId() == 0)
				|| (isSet(pe.getComponent()) && peIds.getComponentId() == 0)
				|| (isSet(pe.getField()) && peIds.getFieldId() == 0)) {
			return -1;
		}
		// The deepest non-zero id picks which link table to read and which parent id goes with it.
		if (peIds.getSubComponentId() != 0) {
			ps = getSubComponentSeqNum;
			parent = peIds.getComponentId();
			child = peIds.getSubComponentId();
		} else if (peIds.getComponentId() != 0) {
			ps = getComponentSeqNum;
			parent = peIds.getFieldId();
			child = peIds.getComponentId();
		} else if (peIds.getFieldId() != 0) {
			ps = getFieldSeqNum;
			parent = peIds.getSegmentId();
			child = peIds.getFieldId();
		} else {
			// Only a segment, or nothing, is set: no parent holds it, so there is no sequence
			// number.
			return -1;
		}
		ps.setInt(1, parent);
		ps.setInt(2, child);
		ps.setInt(3, vId);
		// -1 too when the link row for this parent, child and version is missing.
		return getInt(ps);
	}

	// Versions, datatypes, table types and categories: -1 or null when unknown

	public int getVersionConstant(String version) throws SQLException {
		getVersionConstant.setString(1, version);
		return getInt(getVersionConstant);
	}

	public String getVersionString(int vId) throws SQLException {
		getVersionString.setInt(1, vId);
		return getString(getVersionString);
	}

	public Iterator<Integer> getVersionAll() throws SQLException {
		return getInts(getVersionAll);
	}

	public int getDatatypeConstant(String datatype) throws SQLException {
		getDatatypeConstant.setString(1, datatype);
		return getInt(getDatatypeConstant);
	}

	public String getDatatypeString(int dtId) throws SQLException {
		getDatatypeString.setInt(1, dtId);
		return getString(getDatatypeString);
	}

	public Iterator<Integer> getDatatypeAll() throws SQLException {
		return getInts(getDatatypeAll);
	}

	public int getTableTypeConstant(String type) throws SQLException {
		getTableTypeConstant.setString(1, type);
		return getInt(getTableTypeConstant);
	}

	public String getTableTypeString(int ttId) throws SQLException {
		getTableTypeString.setInt(1, ttId);
		return getString(getTableTypeString);
	}

	public int getCategoryConstant(String category) throws SQLException {
		getCategoryConstant.setString(1, category);
		return getInt(getCategoryConstant);
	}

	public String getCategoryString(int catId) throws SQLException {
		getCategoryString.setInt(1, catId);
		return getString(getCategoryString);
	}

	// Helpers

	private int getTableId(Table t) throws SQLException {
		getTableId.setString(1, t.getId());
		getTableId.setInt(2, t.getVersion());
		return getInt(getTableId);
	}

	private Table getTable(ResultSet rs) throws SQLException {
		// Columns 1 to 4 are tableId, name, ttId and vId in both table-value queries, so one
		// reader serves them.
		Table t = new Table(rs.getString(1), rs.getInt(4));
		t.setName(rs.getString(2));
		t.setType(rs.getInt(3));
		return t;
	}

	private void setTableValue(PreparedStatement ps, int idx, TableValue tv) throws SQLException {
		// Fills three consecutive parameters from idx: value, then description (may be null), then
		// category.
		ps.setString(idx, tv.getValue());
		ps.setString(idx + 1, tv.getDescription());
		ps.setInt(idx + 2, tv.getCategory());
	}

	private void setIds(PreparedStatement ps, int idx, ProfileElementIds peIds) throws SQLException {
		// Fills four consecutive parameters from idx, from segment down to subcomponent, the
		// column order every element statement uses.
		ps.setInt(idx, peIds.getSegmentId());
		ps.setInt(idx + 1, peIds.getFieldId());
		ps.setInt(idx + 2, peIds.getComponentId());
		ps.setInt(idx + 3, peIds.getSubComponentId());
	}

	private void executeElement(PreparedStatement ps, int dsId, int tId, int tvId) throws SQLException {
		ps.setInt(1, dsId);
		ps.setInt(2, tId);
		ps.setInt(3, tvId);
		ps.execute();
		// Each add or remove of a table element is committed on its own.
		commit();
	}

	private void executeFixedElement(PreparedStatement ps, int dsId, int tId, int tvId, ProfileElementIds peIds,
			int tagId) throws SQLException {
		ps.setInt(1, dsId);
		ps.setInt(2, tId);
		ps.setInt(3, tvId);
		// Profile ids take parameters 4 to 7 and the tag the 8th in both the insert and the delete
		// of a fixed element.
		setIds(ps, 4, peIds);
		ps.setInt(8, tagId);
		ps.execute();
		commit();
	}

	private void executeValueElement(PreparedStatement ps, int dsId, int valueId, ProfileElementIds peIds, int tagId)
			throws SQLException {
		ps.setInt(1, dsId);
		ps.setInt(2, valueId);
		// Profile ids take parameters 3 to 6 and the tag the 7th, matching addValueElement and
		// removeValueElement.
		setIds(ps, 3, peIds);
		ps.setInt(7, tagId);
		ps.execute();
		commit();
	}

	private int getChildId(PreparedStatement ps, int parentId, int vId, String name) throws SQLException {
		// A 0 parent or an empty name gives 0 without running the query.
		if (parentId == 0 || name == null || name.equals("")) {
			return 0;
		}
		ps.setInt(1, parentId);
		ps.setInt(2, vId);
		ps.setString(3, name);
		// -1 from no matching row becomes 0, the id used for an absent part.
		return Math.max(getInt(ps), 0);
	}

	private boolean isSet(String name) {
		return name != null && !name.equals("");
	}

	private String getName(PreparedStatement ps, int id) throws SQLException {
		// 0 means the part is absent; "" matches the empty parts of ProfileElement.
		if (id == 0) {
			return "";
		}
		ps.setInt(1, id);
		return getString(ps);
	}

	/**
	 * Runs an insert, commits it and returns the id it generated.
	 */
	private int insert(PreparedStatement ps) throws SQLException {
		// IDENTITY() is queried right after the execute, on the same connection, so it reports the
		// key of this insert.
		ps.execute();
		Vector v = (Vector) transformResultSet(callIdentity.executeQuery());
		commit();
		return ((Integer) v.elementAt(0)).intValue();
	}

	/**
	 * The first column of the first row, -1 when there is none.
	 */
	private int getInt(PreparedStatement ps) throws SQLException {
		Vector v = (Vector) transformResultSet(ps.executeQuery());
		// An empty result gives -1, which the add methods read as not found.
		return v.isEmpty() ? -1 : ((Integer) v.elementAt(0)).intValue();
	}

	private String getString(PreparedStatement ps) throws SQLException {
		Vector v = (Vector) transformResultSet(ps.executeQuery());
		// An empty result gives null, which CategoryConstants and the other lookups read as
		// unknown.
		return v.isEmpty() ? null : (String) v.elementAt(0);
	}

	private Iterator<Integer> getInts(PreparedStatement ps) throws SQLException {
		Vector<Integer> v = new Vector<Integer>();
		// Each element is cast to Integer, the id column of the version and datatype queries.
		for (Object o : transformResultSet(ps.executeQuery())) {
			v.add((Integer) o);
		}
		return v.iterator();
	}
}
