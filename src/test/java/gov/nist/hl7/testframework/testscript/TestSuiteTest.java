package gov.nist.hl7.testframework.testscript;

import static org.junit.Assert.assertTrue;

import gov.nist.hl7.testframework.Agent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * TestSuite runs the test script of run/testFramework/testScripts (on free ports here): its test
 * agent a1/f1 sends messages/m1 to the system under test hl7d/Default, the stub listener, which
 * answers with an ACK on the same connection.
 */
public class TestSuiteTest {

	@Test(timeout = 120000)
	public void sendsTheMessageOfTheScriptAndGetsTheAck() throws Exception {
		int sut = Agent.freePort();
		int listen = Agent.freePort();
		File script = File.createTempFile("testsuite", ".xml");
		script.deleteOnExit();
		String xml = new String(Files.readAllBytes(new File("testFramework/testScripts/TestSuiteExample.xml").toPath()));
		// The script's ports 12002 (system under test) and 12003 (agent) are replaced with free
		// ones in a temporary copy, leaving the file in run/ unchanged.
		Files.write(script.toPath(), xml.replace("\"12002\"", "\"" + sut + "\"").replace("\"12003\"", "\"" + listen + "\"").getBytes());

		try (Agent stub = Agent.stub(sut); Agent suite = Agent.java(TestSuite.class.getName(), script.getPath())) {
			// The ACK in the stub's output means it read the message and answered on the same
			// connection.
			String received = stub.waitFor("MSA|AA|M1-0001");
			// In this output, segments are separated by \n.
			assertTrue(received, received.contains("MSH|^~\\&|a1|f1|hl7d|Default|20080101120000||ADT^A04^ADT_A01|M1-0001|P|2.5\nEVN|"));
			// the ACK goes back from the system under test to the agent, which takes it in
			String out = suite.waitFor("MSA|AA|M1-0001");
			assertTrue(out, out.contains("Listening on port: " + listen));
			assertTrue(out, out.contains("<-------------- Incoming ACK\n  FROM: hl7d|Default\n  TO: a1|f1"));
			assertTrue(out, out.contains("MSH|^~\\&|hl7d|Default|a1|f1|"));
			assertTrue(out, !out.contains("Exception"));
		}
	}
}
