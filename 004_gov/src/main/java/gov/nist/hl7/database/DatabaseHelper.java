package gov.nist.hl7.database;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class DatabaseHelper {
    protected  Connection conn;
    protected  ResultSet rs;
    
    protected Object lock;
    
    protected DatabaseHelper() throws SQLException {
        try{
        	lock = new Object();
            Class.forName("org.hsqldb.jdbcDriver" );
            
            // The path is relative, so the database files are looked up under the working
            // directory.
            conn = DriverManager.getConnection(
                "jdbc:hsqldb:file:data/hl7std", // filenames
                "sa", // username
                ""); // password
            // With auto-commit off, changes stay pending until commit() or shutdown(true).
            conn.setAutoCommit(false);
        } catch (ClassNotFoundException cnfe) {
            System.err.println(cnfe.getMessage());
            cnfe.printStackTrace(System.err);
            // A missing driver ends the process with exit status 0.
            System.exit(0);
        }
    }
    
    public void shutdown(boolean commit) throws SQLException {
        if (commit) conn.commit();
        Statement st = conn.createStatement();
        st.execute("SHUTDOWN"); 
        conn.close();
    }
    
    protected void savepoint(String name) throws SQLException {
    }
    
    protected void commit() throws SQLException {
        conn.commit();
    }
    
    protected void rollback(String name) throws SQLException {
    }
    
    public void executeScript(File sql) throws IOException, SQLException {
        StringBuffer sb = new StringBuffer();
        BufferedReader br = 
            new BufferedReader(new FileReader(sql));

        String line = null;
        while((line = br.readLine()) != null) {
            // Line breaks are kept so "--" comments end at their line and do not swallow the next
            // statement.
            sb.append(line).append("\n");
        }

        Statement st = conn.createStatement();
        st.execute(sb.toString());
    }
    
    protected synchronized Vector<Object> transformResultSet(ResultSet rs) 
    		throws SQLException{
        Vector<Object> v = new Vector<Object>();
        ResultSetMetaData meta = rs.getMetaData();
        int colmax = meta.getColumnCount();
        Object o = null;
        // Flattens rows in order: 2 rows of 3 columns give 6 entries, with column c of row r at
        // index r*3+c. SQL NULLs are added as null.
        while (rs.next()) {
            for (int i = 0; i < colmax; ++i) {
                o = rs.getObject(i + 1);
                v.add(o);
            }
        }
        
        return v;
    }
}
