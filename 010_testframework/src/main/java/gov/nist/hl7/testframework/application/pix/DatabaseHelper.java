package gov.nist.hl7.testframework.application.pix;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Base for the HSQLDB-backed stores: opens one file database connection with auto-commit off, so
 * nothing persists until commit or shutdown(true).
 */
public class DatabaseHelper {

	protected Connection conn;
	
	protected DatabaseHelper() throws SQLException {
		try {
			Class.forName("org.hsqldb.jdbcDriver");
			conn = DriverManager.getConnection("jdbc:hsqldb:file:data/pixData", "sa", "");
			// With auto-commit off, every insert and delete stays pending until commit() or
			// shutdown(true) is called.
			conn.setAutoCommit(false);
		} catch (ClassNotFoundException cnfe) {
			System.err.println(cnfe.getMessage());
			cnfe.printStackTrace(System.err);
			// A missing driver ends the process with exit status 0, so callers never see a failure
			// code.
			System.exit(0);
		}
	}
	
	public void shutdown(boolean commit) 
	throws SQLException {
		if (commit)
			conn.commit();
		Statement st = conn.createStatement();
		// SHUTDOWN makes HSQLDB write its files and close; uncommitted work is discarded if commit
		// was false.
		st.execute("SHUTDOWN");
		conn.close();
	}
	
	// Savepoints are not used; this is a no-op.
	protected void savepoint(String name) throws SQLException {
	}
	
	protected void commit() throws SQLException {
		conn.commit();
	}
	
	// Rollback to a savepoint is not used; this is a no-op.
	protected void rollback(String name) throws SQLException {
	}
	
	public void executeScript(File sql) throws IOException, SQLException {
		StringBuffer sb = new StringBuffer();
		BufferedReader br = new BufferedReader(new FileReader(sql));
		String line = null;
		while ((line = br.readLine()) != null)
			sb.append(line).append("\n");
		
		Statement st = conn.createStatement();
		// The whole file goes through one execute call, with lines joined by newlines.
		st.execute(sb.toString());
	}
	
	// Runs the create.sql and init.sql scripts from the sql folder against the pixData database,
	// then shuts the database down with a commit.
	public static void main(String[] param) 
		throws SQLException, IOException {
		
		DatabaseHelper db = new DatabaseHelper();
		
		// create.sql runs before init.sql.
		db.executeScript(new File("sql/create.sql"));
		db.executeScript(new File("sql/init.sql"));
		db.shutdown(true);
	}
}
