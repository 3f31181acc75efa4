package gov.nist.hl7.testframework.exApps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gov.nist.hl7.testframework.Agent;

import org.junit.Test;

/**
 * The examples that configure actors, send one message and stop their actors: Example (no send),
 * TestingExampleAuto (to its own "Order Filler" actor), TestingExMatchHandler and
 * TestingExSendHandler (messages/adt_op to the "Order Filler" application at 12002, the stub
 * listener, which answers it; these two keep their actors listening until Enter is typed).
 */
public class TestingExamplesTest {

	@Test(timeout = 180000)
	public void examplesSendAndStop() throws Exception {
		Agent.assertFree(12222);
		Agent.assertFree(12002);
		// Each example closes before the next starts, so the ports are free again for it.
		try (Agent example = Agent.java(Example.class.getName())) {
			String out = example.waitFor(Agent.MAIN_RETURNED);
			assertTrue(out, out.contains("--actors stopped--"));
		}
		try (Agent auto = Agent.java(TestingExampleAuto.class.getName())) {
			String out = auto.waitFor(Agent.MAIN_RETURNED);
			// delivered to the local actor, not over the network
			assertTrue(out, out.contains("TO:  Order Filler<>null\n  FROM:  ADT<>null"));
			// No destination address in the output shows the message never went out over a socket.
			assertFalse(out, out.contains("IP address of destination"));
			assertFalse(out, out.contains("Exception"));
		}
		for (Class<?> c : new Class<?>[] {TestingExMatchHandler.class, TestingExSendHandler.class}) {
			// Each of the two handlers gets a fresh stub, which is closed along with it.
			try (Agent stub = Agent.stub(12002); Agent example = Agent.java(c.getName())) {
				String out = example.waitFor("Press Enter to stop the actors.");
				assertTrue(out, out.contains("IP address of destination: 127.0.0.1:12002"));
				stub.waitFor("|ADT^A04^ADT_A01|ADT-0001|");
				example.waitFor("MSA|AA|ADT-0001");
				// the actors keep listening until Enter is typed
				assertFalse(example.output().contains(Agent.MAIN_RETURNED));
				// Enter stops the actors so that main can return.
				example.enter();
				out = example.waitFor(Agent.MAIN_RETURNED);
				assertFalse(out, out.contains("Exception"));
			}
		}
	}
}
