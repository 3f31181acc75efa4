/*
 * Four threads share the one database instance, and each asks 500 times for the datatype of one
 * field. If the answers mixed across threads, a thread would get the other question's datatype.
 * Wrong answers and exceptions go into one synchronized list, and the test fails if that list is
 * not empty.
 */
package gov.nist.hl7.database;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The shared instance (data/hl7std in run/) asked by several threads at once. */
public class Bar2xmlDatabaseTest {

	@Test(timeout = 120000)
	public void answersEachThreadItsOwnQuestion() throws Exception {
		final Bar2xmlDatabase db = Bar2xmlDatabase.getInstance();
		final List<String> wrong = Collections.synchronizedList(new ArrayList<String>());
		Thread[] threads = new Thread[4];
		for (int t = 0; t < threads.length; t++) {
			// Even t asks for PID.5 and expects XPN, and odd t asks for MSH.7 and expects TS, so
			// each question runs on two threads at once.
			final String segment = t % 2 == 0 ? "PID" : "MSH", expected = t % 2 == 0 ? "XPN" : "TS";
			final int field = t % 2 == 0 ? 5 : 7;
			threads[t] = new Thread(() -> {
				try {
					for (int i = 0; i < 500; i++) {
						String datatype = db.getFieldDatatype(segment, field, 1);
						if (!expected.equals(datatype))
							wrong.add(segment + "." + field + " " + datatype);
					}
				} catch (Exception e) {
					wrong.add(e.toString());
				}
			});
			threads[t].start();
		}
		for (Thread thread : threads) {
			thread.join();
		}
		// Only the first five entries are compared, which keeps the failure message short, but any
		// entry still fails the test.
		assertEquals(Collections.emptyList(), wrong.subList(0, Math.min(5, wrong.size())));
	}
}
