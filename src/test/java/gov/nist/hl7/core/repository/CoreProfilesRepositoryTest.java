/*
 * Runs CoreProfilesRepository against an in-memory HSQLDB database. A profile and a table profile
 * are loaded, each getting an OID under a fixed prefix, then bound through a handle that the
 * listing and fetch methods read back. Each test opens a database under its own name, so the OIDs
 * one test asserts don't depend on what the other stored.
 */
package gov.nist.hl7.core.repository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.nist.hl7.core.validation.message.TableProfileDocument;
import gov.nist.hl7.profile.Profile;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.Test;

/**
 * A profile (files/profile/ADT_A04.xml) and a table resource (files/generation/Tables.2.5.xml)
 * stored, bound and read back. The repository works on the caller's connection, whose tables are
 * made by the script the main code ships (sql/repository.sql).
 */
public class CoreProfilesRepositoryTest {

	private static final String PREFIX = "2.16.840.1.113883.3.72";

	@Test
	public void loadsBindsListsAndFetches() throws Exception {
		Connection conn = connect("repository");
		CoreProfilesRepository repository = new CoreProfilesRepository(conn, PREFIX);

		String profileOID = repository.loadProfile(new Profile("p", new File("files/profile/ADT_A04.xml")));
		String resourceOID = repository.loadResource(tables());
		String handleOID = repository.bind(profileOID, resourceOID);
		// These exact values are expected only in a fresh database; loading anything first would
		// change them.
		assertEquals("2.16.840.1.113883.3.72.1.0", profileOID);
		assertEquals("2.16.840.1.113883.3.72.2.1", resourceOID);
		assertEquals("2.16.840.1.113883.3.72.3.0", handleOID);

		assertArrayEquals(new String[] { handleOID }, repository.listHandles());
		// The profile OID comes first, then the bound resources in the order they were bound.
		assertArrayEquals(new String[] { profileOID, resourceOID }, repository.getBindings(handleOID));
		assertArrayEquals(new String[] { profileOID }, repository.listFiles("profile"));
		// listNamesOID maps each profile OID to the stored profile's file name, here the absolute
		// path of the loaded file.
		assertEquals(new File("files/profile/ADT_A04.xml").getAbsolutePath(),
				repository.listNamesOID("profile").get(profileOID));

		Profile p = repository.getProfile(profileOID);
		assertEquals("ADT_A01", p.getMessageStructureID());
		// The table value is read from the stored resource rather than the file, showing that the
		// XML survives the round trip.
		assertEquals("Male", repository.getResource(resourceOID).getTableProfile().getTableArray(0).getTableElementArray(1)
				.getDescription());
		conn.close();
	}

	/** A handle binds a second resource; bind still refuses a second handle for its profile */
	@Test
	public void bindsAnotherResourceToAnExistingHandle() throws Exception {
		Connection conn = connect("another");
		CoreProfilesRepository repository = new CoreProfilesRepository(conn, PREFIX);
		String profileOID = repository.loadProfile(new Profile("p", new File("files/profile/ADT_A04.xml")));
		String first = repository.loadResource(tables());
		String second = repository.loadResource(tables());
		String handleOID = repository.bind(profileOID, first);

		assertTrue(repository.bindAnotherResource(second, handleOID));
		assertArrayEquals(new String[] { profileOID, first, second }, repository.getBindings(handleOID));
		try {
			repository.bind(profileOID, second);
			fail("a second handle for the profile");
		} catch (SQLException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("already exists for this profile"));
		}
		conn.close();
	}

	/** An in-memory database with the repository's tables */
	private static Connection connect(String name) throws Exception {
		// Loads the driver class so DriverManager can resolve the URL, then runs the whole script
		// through one execute call.
		Class.forName("org.hsqldb.jdbcDriver");
		Connection conn = DriverManager.getConnection("jdbc:hsqldb:mem:" + name, "sa", "");
		conn.createStatement().execute(new String(
				CoreProfilesRepository.class.getResourceAsStream("/sql/repository.sql").readAllBytes(), "US-ASCII"));
		return conn;
	}

	private static TableProfileDocument tables() throws Exception {
		return TableProfileDocument.Factory.parse(new File("files/generation/Tables.2.5.xml"));
	}
}
