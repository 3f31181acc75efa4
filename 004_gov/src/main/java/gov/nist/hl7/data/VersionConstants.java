package gov.nist.hl7.data;

import gov.nist.hl7.database.CoreDatabase;

import java.sql.SQLException;
import java.util.Iterator;

/**
 * The fixed ints are declared here, but getConstant, getString and iterator read versions from the
 * core database.
 */
public class VersionConstants {

    public static final int V23 = 0;
    public static final int V231 = 1;
    public static final int V24 = 2;
    public static final int V25 = 3;
    public static final int V26 = 4;

    /**
     * Always returns -1 whatever the input.
     */
    public static int getVersionConstant(String version) throws IllegalArgumentException {
      return -1;
    }
    
    /**
     * Always returns null.
     */
    public static String getVersionString(int version) throws IllegalArgumentException {
      return null;
    }

    public static int getConstant(String version) 
    throws IllegalArgumentException, SQLException
    {
      // The database gives back -1 for an unknown version string.
      int cstVersion = CoreDatabase.getInstance().getVersionConstant(version);

      if(cstVersion == -1) {
          throw new IllegalArgumentException("The current version provided *" + version + "* has no matching constant");
      } else {
          return cstVersion;
      }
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
