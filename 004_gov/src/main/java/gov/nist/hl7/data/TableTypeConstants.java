/*
 * Maps table type names to int codes and back by asking the core database, not by reading the
 * constants declared here.
 */
package gov.nist.hl7.data;

import gov.nist.hl7.database.CoreDatabase;

import java.sql.SQLException;

public class TableTypeConstants {
    public static final int HL7 = 0;
    public static final int HL7USER = 1;
    public static final int USER = 2;
    public static final int EXTERNAL = 3;
    public static final int LOCAL = 4;
    public static final int NONE = 5;
    
    public static int getConstant(String type) 
    throws IllegalArgumentException, SQLException 
    {
    	// The name is lowercased before the lookup, so "HL7" and "hl7" give the same code; a
    	// result of -1 means the database has no match.
    	int cstTableType = CoreDatabase.getInstance().getTableTypeConstant(type.toLowerCase());

    	if (cstTableType == -1) {
    		throw new IllegalArgumentException(type + " has no matching constant");
    	}
    	else {
    		return cstTableType;
    	}
    }
    
    public static String getString(int type) 
    throws IllegalArgumentException, SQLException 
    {
    	// A null result means the database knows no string for this code, and that is turned into
    	// IllegalArgumentException.
    	String sType = CoreDatabase.getInstance().getTableTypeString(type);
    	if (sType == null) {
    		throw new IllegalArgumentException(type + " is not a valid constant");
    	}
    	else {
    		return sType;
    	}
    }
}
