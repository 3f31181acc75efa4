package gov.nist.hl7.testframework.exApps;

import static org.junit.Assert.assertTrue;

import gov.nist.hl7.testframework.Agent;

import org.junit.Test;

/**
 * SendExample2: its two actors send messages/m1 and messages/m2 to two applications of the system
 * under test at 12002 (the stub listener), and each gets its ACK back.
 */
public class SendExample2Test {

	@Test(timeout = 120000)
	public void eachActorGetsTheAckOfItsMessage() throws Exception {
		Agent.assertFree(12002);
		Agent.assertFree(8888);
		try (Agent stub = Agent.stub(12002); Agent example = Agent.java(SendExample2.class.getName())) {
			// The two ACKs are awaited in order, so the second wait's output holds both exchanges.
			String out = example.waitFor("MSA|AA|M1-0001");
			out = example.waitFor("MSA|AA|M2-0001");
			assertTrue(out, out.contains("MESSAGE: MSH|^~\\&|hl7d|Default|a1|f1|"));
			assertTrue(out, out.contains("MESSAGE: MSH|^~\\&|FooApp|FooFac|a2|f2|"));
			// The stub's output shows the second message as the system under test received it.
			String received = stub.output();
			assertTrue(received, received.contains("|a2|f2|FooApp|FooFac|20080101120000||ADT^A08^ADT_A01|M2-0001|"));
		}
	}
}
