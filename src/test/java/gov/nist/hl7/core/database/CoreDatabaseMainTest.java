package gov.nist.hl7.core.database;

import static org.junit.Assert.assertEquals;

import gov.nist.hl7.testframework.Agent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * CoreDatabase.main as a program. It shuts the database down, so it runs in a JVM and a working
 * folder (under target/) of its own, where it builds data/hl7std from the classpath scripts.
 */
public class CoreDatabaseMainTest {

	@Test
	public void opensAndShutsDownTheDatabaseHundredTimes() throws Exception {
		// A fresh folder on every run, so data/hl7std is always built from the classpath scripts
		// and never reused from an earlier run.
		File dir = Files.createTempDirectory(new File("../target").toPath(), "coredb").toFile();
		try (Agent p = Agent.java(dir, CoreDatabase.class.getName())) {
			List<String> expected = new ArrayList<String>();
			for (int i = 0; i < 100; i++) {
				expected.add(String.valueOf(i));
			}
			expected.add(Agent.MAIN_RETURNED);
			assertEquals(0, p.waitExit());
			String out = p.output().trim();
			// The program prints 0 to 99, one per line, then the Agent's marker that main
			// returned. trim drops the whitespace after the marker.
			assertEquals(String.join(System.lineSeparator(), expected), out);
			assertEquals(true, new File(dir, "data/hl7std.script").exists());
		}
	}
}
