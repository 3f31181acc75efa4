package gov.nist.hl7.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Hashtable;

public class ValidationDatabase extends DatabaseHelper {
	/**
	 * Shared process-wide; releaseInstance only clears this reference and leaves the connection
	 * open.
	 */
	private static ValidationDatabase instance;
	private PreparedStatement getFieldSeqNumByName;
	private PreparedStatement getFieldSeqNumByItemNum;
	private PreparedStatement getSegments;
	private PreparedStatement getFields;
	private PreparedStatement getComponents;
	private PreparedStatement getSubcomponents;

	protected ValidationDatabase() throws SQLException {
		initPreparedStatement();
	}

	public static ValidationDatabase getInstance() throws SQLException {
		if (instance == null || instance.isShutDown()) {
			instance = new ValidationDatabase();
		}
		return instance;
	}

	public void releaseInstance() {
		instance = null;
	}

	protected void initPreparedStatement() throws SQLException {
		getFieldSeqNumByName = conn
				.prepareStatement("SELECT SF.seqNum FROM Segment AS S, "
						+ "SegmentField AS SF, Field AS F, Version AS V WHERE "
						+ "S.sId = SF.sId AND F.fId  = SF.fId AND V.vId = SF.vId AND S.name = ? "
						+ "AND F.name = ? AND V.vId = ? ");
		getFieldSeqNumByItemNum = conn
				.prepareStatement("SELECT SF.seqNum FROM Segment AS S, "
						+ "SegmentField AS SF, Field AS F, Version AS V WHERE "
						+ "S.sId = SF.sId AND F.fId  = SF.fId AND V.vId = SF.vId AND S.name = ? "
						+ "AND F.itemNum = ? AND V.vId = ? ");
		getSegments = conn.prepareStatement("SELECT * FROM Segment");
		getFields = conn.prepareStatement("SELECT * FROM Field");
		getComponents = conn.prepareStatement("SELECT * FROM Component");
		getSubcomponents = conn.prepareStatement("SELECT * FROM SubComponent");
	}

	public synchronized int getFieldSeqNumByFieldName(String segName,
		String fieldName, int version) throws SQLException {
		// -1 means no matching row; callers must check for it before using the result as a
		// position.
		int seqNum = -1;
		getFieldSeqNumByName.setString(1, segName);
		getFieldSeqNumByName.setString(2, fieldName);
		getFieldSeqNumByName.setInt(3, version);
		synchronized (lock) {
			rs = getFieldSeqNumByName.executeQuery();
			//only return one value, because there shouldn't be another row.
			if (rs.next()) {
				seqNum = rs.getInt(1);
				// Extra rows are ignored. With no ORDER BY, which row comes first is up to the
				// database.
				if (rs.next()) {
					// more than one row returned; only the first is used
				}
			}
		}
		return seqNum;
	}
	
	public synchronized int getFieldSeqNumByItemNo(String segName,
		String itemNum, int version) throws SQLException {
		// Same contract as getFieldSeqNumByFieldName, matching F.itemNum against the given string.
		int seqNum = -1;
		getFieldSeqNumByItemNum.setString(1, segName);
		getFieldSeqNumByItemNum.setString(2, itemNum);
		getFieldSeqNumByItemNum.setInt(3, version);
		synchronized (lock) {
			rs = getFieldSeqNumByItemNum.executeQuery();
			//only return one value, because there shouldn't be another row.
			if (rs.next()) {
				seqNum = rs.getInt(1);
				if (rs.next()) {
					// more than one row returned; only the first is used
				}
			}
		}
		return seqNum;
	}

	public Hashtable getSegments() throws SQLException {
		Hashtable resultInHashtable = null;
		synchronized (lock) {
			rs = getSegments.executeQuery();
			resultInHashtable = getResultInHashtable("SID", rs);
		}
		return resultInHashtable;
	}

	public Hashtable getFields() throws SQLException {
		Hashtable resultInHashtable = null;
		synchronized (lock) {
			rs = getFields.executeQuery();
			resultInHashtable = getResultInHashtable("FID", rs);
		}
		return resultInHashtable;
	}

	public Hashtable getComponents() throws SQLException {
		Hashtable resultInHashtable = null;
		synchronized (lock) {
			rs = getComponents.executeQuery();
			resultInHashtable = getResultInHashtable("CID", rs);
		}
		return resultInHashtable;
	}

	public Hashtable getSubcomponents() throws SQLException {
		Hashtable	resultInHashtable = null;
		synchronized (lock) {
			rs = getSubcomponents.executeQuery();
			resultInHashtable = getResultInHashtable("SCID", rs);
		}
		return resultInHashtable;
	}
	
	/**
	 * Maps the integer value of the <code>key</code> column of each row to a
	 * hashtable of that row's other columns.
	 * 
	 * @param key the column name to be extracted from db and used as key ID in the hashtable
	 *  (should be in upper case)
	 * @param rs the result set to read
	 * @throws SQLException
	 */
	private Hashtable getResultInHashtable(String key, ResultSet rs) 
			throws SQLException {
		Hashtable result = new Hashtable();
		// Callers already hold lock; Java monitors are reentrant, so taking it again does not
		// block.
		synchronized (lock) {
			ResultSetMetaData meta = rs.getMetaData();
			int colmax = meta.getColumnCount();
			String[] keys = new String[colmax];
			for (int i = 0; i < colmax; ++i)
				keys[i] = meta.getColumnName(i + 1);
			while (rs.next()) {
				Hashtable tmp = new Hashtable();
				for (int i = 0; i < keys.length; ++i) {
					// The key must equal the reported column name exactly. If no column matches,
					// every column is copied and getInt(key) then throws SQLException.
					if (!keys[i].equals(key)) {
						String colName = keys[i];
						Object value = rs.getObject(colName);
						tmp.put(colName, value);
					}
				}
				// A SQL NULL key reads as 0 from getInt, and rows with the same key value replace
				// earlier ones. Hashtable rejects null, so a NULL in any other column throws
				// NullPointerException.
				result.put(Integer.valueOf(rs.getInt(key)), tmp);
			}
		}
		return result;
	}
}
