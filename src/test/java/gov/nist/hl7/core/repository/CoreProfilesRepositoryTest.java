package gov.nist.hl7.core.repository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import gov.nist.hl7.core.validation.message.TableProfileDocument;
import gov.nist.hl7.profile.Profile;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.Test;

/**
 * A profile (files/profile/ADT_A04.xml) and a table resource (files/generation/Tables.2.5.xml)
 * stored, bound and read back. The repository works on the caller's connection; the tables are
 * made here in their plainest form.
 */
public class CoreProfilesRepositoryTest {

	@Test
	public void loadsBindsListsAndFetches() throws Exception {
		Class.forName("org.hsqldb.jdbcDriver");
		Connection conn = DriverManager.getConnection("jdbc:hsqldb:mem:repository", "sa", "");
		Statement st = conn.createStatement();
		st.execute("CREATE TABLE files (file_id INTEGER IDENTITY, file_name VARCHAR(200), OID VARCHAR(100), "
				+ "type VARCHAR(10), file LONGVARCHAR)");
		st.execute("CREATE TABLE handles (handle_id INTEGER IDENTITY, handle_OID VARCHAR(100), "
				+ "profile_OID VARCHAR(100), resource_OID VARCHAR(100))");
		CoreProfilesRepository repository = new CoreProfilesRepository(conn, "2.16.840.1.113883.3.72");

		String profileOID = repository.loadProfile(new Profile("p", new File("files/profile/ADT_A04.xml")));
		String resourceOID = repository.loadResource(TableProfileDocument.Factory.parse(
				new File("files/generation/Tables.2.5.xml")));
		String handleOID = repository.bind(profileOID, resourceOID);
		assertEquals("2.16.840.1.113883.3.72.1.0", profileOID);
		assertEquals("2.16.840.1.113883.3.72.2.1", resourceOID);
		assertEquals("2.16.840.1.113883.3.72.3.0", handleOID);

		assertArrayEquals(new String[] { handleOID }, repository.listHandles());
		assertArrayEquals(new String[] { profileOID, resourceOID }, repository.getBindings(handleOID));
		assertArrayEquals(new String[] { profileOID }, repository.listFiles("profile"));
		assertEquals(new File("files/profile/ADT_A04.xml").getAbsolutePath(),
				repository.listNamesOID("profile").get(profileOID));

		Profile p = repository.getProfile(profileOID);
		assertEquals("ADT_A01", p.getMessageStructureID());
		assertEquals("Male", repository.getResource(resourceOID).getTableProfile().getTableArray(0).getTableElementArray(1)
				.getDescription());
		conn.close();
	}
}
