/*
 * Looks up HL7 structure facts for a given version id: the datatype at a segment field, component
 * or subcomponent position, field-name keys, and primitive datatypes. It runs prepared statements
 * over the connection opened by DatabaseHelper. One shared instance is handed out by getInstance,
 * which builds a new one with fresh statements once any SHUTDOWN has closed the database. The
 * datatype lookups chain: the field datatype found for a segment and position is the input to the
 * component lookup, whose result feeds the subcomponent lookup.
 */
package gov.nist.hl7.database;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

public class Bar2xmlDatabase extends DatabaseHelper {
	private static Bar2xmlDatabase instance;
	
    protected Bar2xmlDatabase() throws SQLException {
        initPreparedStatement();
    }
    
    /**
     * Returns the cached instance unless none exists or a SHUTDOWN since it connected has closed
     * its connection; in that case a new connection and new statements are made.
     */
    public static Bar2xmlDatabase getInstance() throws SQLException {
        if (instance == null || instance.isShutDown()) {
        	instance = new Bar2xmlDatabase();
        }
        return instance;
    }
    
    /**
     * Only drops the cached reference; the connection stays open, and the next getInstance opens
     * another one.
     */
    public void releaseInstance() {
    	instance = null;
    }
	
	private PreparedStatement getFieldDatatype = null;
	private PreparedStatement getComponentDatatype = null;
	private PreparedStatement getSubComponentDatatype = null;
	private PreparedStatement getDataElements = null;
	private PreparedStatement getPrimitiveDatatypes = null;
	
	/**
	 * Runs from the constructor after the superclass constructor has opened conn and built the
	 * tables if needed; each statement gets its parameters bound anew on every call.
	 */
	protected void initPreparedStatement() throws SQLException {
		getFieldDatatype = conn
				.prepareStatement("SELECT F.datatype FROM Segment AS S, "
						+ "Field AS F, SegmentField AS SF, Version AS V WHERE "
						+ "F.fId = SF.fId AND S.sId = SF.sId AND v.vId = SF.vId AND S.name = ? "
						+ "AND SF.seqNum = ? AND V.vId = ? ");
		// DISTINCT collapses the repeated rows that arise when several fields share the given
		// datatype; the first row left is taken as the answer.
		getComponentDatatype = conn
				.prepareStatement("SELECT DISTINCT C.datatype FROM Field AS F, "
						+ "Version AS V, Component AS C, FieldComponent AS FC WHERE F.fId = FC.fId AND "
						+ "C.cId = FC.cId AND v.vId = FC.vId AND F.datatype = ? AND FC.seqNum = ? AND V.vId = ? ");
		getSubComponentDatatype = conn
				.prepareStatement("SELECT SC.datatype FROM Version AS V, Component AS C, "
						+ "ComponentSubComponent AS CSC, Subcomponent AS SC WHERE SC.scId = CSC.scId AND "
						+ "C.cId = CSC.cId AND v.vId = CSC.vId AND C.datatype = ? AND CSC.seqNum = ? AND V.vId = ? ");
		getDataElements = conn.prepareStatement("SELECT f.name, s.name, sf.seqnum FROM Field as f, SegmentField as sf, "
				+ "Segment as s WHERE f.fid = sf.fid AND s.sid = sf.sid AND sf.vid = ?");
		getPrimitiveDatatypes = conn.prepareStatement("SELECT datatype FROM primitiveDatatype");
	}
	
    public String getFieldDatatype(String segName, int seqNum, int vId) throws SQLException {
        // Statements and rs are shared by all callers of this instance; the lock keeps one query,
        // with its parameters and the reading of its result, from overlapping another.
        synchronized (lock) {
            getFieldDatatype.setString(1, segName);
            getFieldDatatype.setInt(2, seqNum);
            getFieldDatatype.setInt(3, vId);

            rs = getFieldDatatype.executeQuery();
            // Only the first row is read; null means that version has no field at that position.
            if(rs.next()) {
                return rs.getString(1);
            }
            return null;
        }
    }
    
    public String getComponentDatatype(String fieldDT,  int seqNum, int vId) throws SQLException {
        synchronized (lock) {
            getComponentDatatype.setString(1, fieldDT);
            getComponentDatatype.setInt(2, seqNum);
            getComponentDatatype.setInt(3, vId);

            rs = getComponentDatatype.executeQuery();
            if(rs.next()) {
                return rs.getString(1);
            }
            return null;
        }
    }
    
    public String getSubComponentDatatype(String compDT, int seqNum, int vId) throws SQLException {
        synchronized (lock) {
            getSubComponentDatatype.setString(1, compDT);
            getSubComponentDatatype.setInt(2, seqNum);
            getSubComponentDatatype.setInt(3, vId);

            rs = getSubComponentDatatype.executeQuery();
            if(rs.next()) {
                return rs.getString(1);
            }
            return null;
        }
    }
    
    // Maps lower-cased field name without whitespace plus segment name to "segment.seqNum"
    public Hashtable<String,String> getDataElements(int vId) throws SQLException {
        Hashtable<String,String> result = new Hashtable<String,String>();
    
        synchronized (lock) {
            getDataElements.setInt(1, vId);
            rs = getDataElements.executeQuery();
            while(rs.next()) {
                String fieldName = rs.getString(1);
                String segName = rs.getString(2);
                int    seqNum  = rs.getInt(3);
                // Example: field "Patient Name" at position 5 of PID gives the key
                // "patientnamePID" and the value "PID.5"; when two rows give the same key, the
                // later one replaces the earlier.
                fieldName = fieldName.toLowerCase();
				fieldName = fieldName.replaceAll("\\s", "");
				String key = fieldName + segName;
				String value = segName + "." + seqNum;
				result.put(key, value);
            }
        }
        
        return result;
    }
    
    public Vector<String> getPrimitiveDatatypes() throws SQLException {
        Vector<String> result = new Vector<String>();
    
        synchronized (lock) {
            rs = getPrimitiveDatatypes.executeQuery();
            while(rs.next()) {
                result.add(rs.getString(1));
            }
        }
        
        return result;
    }

}
