package gov.nist.hl7.database;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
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
    
    /** SHUTDOWNs so far: one closes data/hl7std under the connections of every instance. */
    private static int shutdowns = 0;
    private final int opened = shutdowns;
    
    /** Classpath scripts that build data/hl7std, in order, when it has no table yet. */
    private static final String[] SCRIPTS = { "schema.sql", "common.sql", "hl7-2.3.1.sql",
        "hl7-2.4.sql", "hl7-2.5.sql", "hl7-2.5.1.sql", "datasource.sql" };
    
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
            // A new database (first run in this working directory) is built from the scripts.
            if (!conn.getMetaData().getTables(null, null, "%", new String[] {"TABLE"}).next()) {
                for (String script : SCRIPTS) {
                    executeScript(new InputStreamReader(
                        DatabaseHelper.class.getResourceAsStream("/sql/hl7std/" + script), "US-ASCII"));
                }
                conn.commit();
                // Writes the new database to its script file, so it stays whole even when the
                // program ends without SHUTDOWN.
                conn.createStatement().execute("CHECKPOINT");
            }
        } catch (IOException ioe) {
            throw new SQLException("Can't build data/hl7std: " + ioe.getMessage());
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
        shutdowns++;
    }
    
    /** Whether a SHUTDOWN, through this instance or another, closed the database since it connected. */
    protected boolean isShutDown() {
        return opened != shutdowns;
    }
    
    protected void savepoint(String name) throws SQLException {
    }
    
    protected void commit() throws SQLException {
        conn.commit();
    }
    
    protected void rollback(String name) throws SQLException {
    }
    
    public void executeScript(File sql) throws IOException, SQLException {
        executeScript(new FileReader(sql));
    }
    
    public void executeScript(Reader sql) throws IOException, SQLException {
        StringBuffer sb = new StringBuffer();
        BufferedReader br = 
            new BufferedReader(sql);

        String line = null;
        while((line = br.readLine()) != null) {
            // Line breaks are kept so "--" comments end at their line and do not swallow the next
            // statement.
            sb.append(line).append("\n");
        }
        br.close();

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
