package gov.nist.hl7.testframework.application.pix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.nist.hl7.core.datatypes.HD;

import java.io.File;

import org.junit.Test;

/**
 * The PIX database job: DatabaseHelper.main builds data/pixData from sql/create.sql and
 * sql/init.sql (in run/), with the domains that the PIX manager's ManagerDatabase finds. The
 * manager's registrations and queries on it are TestEngineTest's.
 */
public class PixDatabaseTest {

	/**
	 * A second build must succeed on top of the first and leave only the seeded domains.
	 */
	@Test
	public void buildsTheDatabaseOfTheManager() throws Exception {
		// from no database at all
		for (String part : new String[] {"script", "properties", "log"})
			new File("data/pixData." + part).delete();
		DatabaseHelper.main(new String[0]);
		// a second build starts again from the seeded domains
		DatabaseHelper.main(new String[0]);
		ManagerDatabase db = ManagerDatabase.getInstance();
		try {
			// the domains of the two PIX sources, as their ADT^A04 and the consumer's QBP^Q23 name them
			int pearl = db.getAssigningAuthorityId(new HD("PEARL", "2.999.1", "ISO"));
			int flame = db.getAssigningAuthorityId(new HD("FLAME", "", ""));
			// -1 means no such domain, so both must be found and must get different ids.
			assertTrue(pearl != -1 && flame != -1 && pearl != flame);
			// a namespace of one domain with the universal id of the other is no domain
			assertEquals(-1, db.getAssigningAuthorityId(new HD("PEARL", "2.999.2", "ISO")));
			// A namespace that was never seeded also gives -1.
			assertEquals(-1, db.getAssigningAuthorityId(new HD("NIST2008", "", "")));
		} finally {
			// This runs in finally, so a failed assertion still shuts the database down and gives
			// the instance back.
			db.shutdown(false);
			db.releaseInstance();
		}
	}
}
