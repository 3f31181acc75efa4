/*
 * Maps category names to their database ids and back through the CoreDatabase singleton, turning
 * the -1 or null it gives for an unknown entry into an IllegalArgumentException.
 */
package gov.nist.hl7.data;

import gov.nist.hl7.database.CoreDatabase;

import java.sql.SQLException;

/**
 * The categories of values ("valid", "fixed", ...), numbered in the database.
 */
public class CategoryConstants {

    public static int getConstant(String category)
    throws IllegalArgumentException, SQLException
    {
        int cstCategory = CoreDatabase.getInstance().getCategoryConstant(category);
        // -1 is what CoreDatabase returns when no Category row has this name.
        if (cstCategory == -1) {
            throw new IllegalArgumentException(category + " has no matching constant");
        }
        return cstCategory;
    }

    public static String getString(int category)
    throws IllegalArgumentException, SQLException
    {
        String sCategory = CoreDatabase.getInstance().getCategoryString(category);
        if (sCategory == null) {
            throw new IllegalArgumentException(category + " is not a valid constant");
        }
        return sCategory;
    }
}
