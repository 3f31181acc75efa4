/*
 * Translates between datatype names and their integer constants by asking the CoreDatabase
 * singleton on every call. The database's not-found results, -1 for a name or null for a constant,
 * become IllegalArgumentException. iterator lists every datatype constant the database holds, and
 * SQL failures pass through as SQLException.
 */
package gov.nist.hl7.data;

import gov.nist.hl7.database.CoreDatabase;

import java.sql.SQLException;
import java.util.Iterator;

public class DatatypeConstants {
    
    public static int getConstant(String datatype) throws java.lang.IllegalArgumentException, SQLException {
        int cstDatatype = CoreDatabase.getInstance().getDatatypeConstant(datatype);
        if (cstDatatype == -1) {
            throw new IllegalArgumentException(datatype+" has no matching constant");
        }
        return cstDatatype;
    }
    
    public static String getString(int datatype) throws java.lang.IllegalArgumentException, SQLException {
        String sDatatype = CoreDatabase.getInstance().getDatatypeString(datatype);
        if (sDatatype == null) {
            throw new IllegalArgumentException(datatype+" is not a valid constant");
        }
        return sDatatype;
    }
    
    public static Iterator<Integer> iterator() throws SQLException {
        return CoreDatabase.getInstance().getDatatypeAll();
    }
    
}
