package gov.nist.hl7.core.database;

import static org.junit.Assert.assertEquals;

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
		File dir = Files.createTempDirectory(new File("../target").toPath(), "coredb").toFile();
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), CoreDatabase.class.getName()).directory(dir)
				.redirectErrorStream(true).start();
		List<String> expected = new ArrayList<String>();
		for (int i = 0; i < 100; i++) {
			expected.add(String.valueOf(i));
		}
		String out = new String(p.getInputStream().readAllBytes()).trim();
		assertEquals(0, p.waitFor());
		assertEquals(String.join(System.lineSeparator(), expected), out);
		assertEquals(true, new File(dir, "data/hl7std.script").exists());
	}
}
