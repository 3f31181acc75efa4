package gov.nist.hl7.data;

import gov.nist.hl7.database.CoreDatabase;

import java.sql.SQLException;
import java.util.Iterator;

/**
 * The fixed ints are declared here, but getConstant, getString and iterator read versions from the
 * core database. getConstant gives -1 for an unknown version; getString throws for an unknown
 * constant.
 */
public class VersionConstants {

    public static final int V23 = 0;
    public static final int V231 = 1;
    public static final int V24 = 2;
    public static final int V25 = 3;
    public static final int V26 = 4;

    /**
     * getConstant for callers that don't handle SQLException.
     */
    public static int getVersionConstant(String version) throws IllegalArgumentException {
      try {
        return getConstant(version);
      } catch (SQLException sqle) {
        throw new IllegalArgumentException(sqle.getMessage());
      }
    }
    
    /**
     * getString for callers that don't handle SQLException.
     */
    public static String getVersionString(int version) throws IllegalArgumentException {
      try {
        return getString(version);
      } catch (SQLException sqle) {
        throw new IllegalArgumentException(sqle.getMessage());
      }
    }

    public static int getConstant(String version) 
    throws IllegalArgumentException, SQLException
    {
      // The database gives back -1 for an unknown version string, and so does this method.
      return CoreDatabase.getInstance().getVersionConstant(version);
    }
    
    public static String getString(int version) 
    throws IllegalArgumentException, SQLException 
    {
        String sVersion = CoreDatabase.getInstance().getVersionString(version);

        if (sVersion == null) {
         throw new IllegalArgumentException(version + "* is not a valid constant");
        } else {
         return sVersion;
        }
    }

    /**
     * Each call queries the database and can throw SQLException.
     */
    public static Iterator<Integer> iterator() throws SQLException {
    	return CoreDatabase.getInstance().getVersionAll();
    }
}
