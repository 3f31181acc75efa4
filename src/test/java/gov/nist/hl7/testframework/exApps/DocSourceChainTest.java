package gov.nist.hl7.testframework.exApps;

import static org.junit.Assert.assertTrue;

import gov.nist.hl7.testframework.Agent;

import org.junit.Test;

/**
 * The DocSource chain on its fixed ports: DocSource (8881) sends ds_pix through DocSourceProxy
 * (9990) and PIXManagerProxy (9991) to PIXManager (8880), whose handler answers with pix_ds back
 * the same way, and both ends acknowledge.
 */
public class DocSourceChainTest {

	@Test(timeout = 180000)
	public void queryGoesThroughTheProxiesAndTheAnswerComesBack() throws Exception {
		for (int port : new int[] {8880, 9991, 9990, 8881})
			Agent.assertFree(port);
		try (Agent manager = Agent.java(PIXManager.class.getName());
				Agent managerProxy = Agent.java(PIXManagerProxy.class.getName());
				Agent sourceProxy = Agent.java(DocSourceProxy.class.getName())) {
			Agent.waitListening(8880);
			Agent.waitListening(9991);
			Agent.waitListening(9990);
			try (Agent source = Agent.java(DocSource.class.getName())) {
				source.waitFor("RSP^K23^RSP_K23|PIX-0001");
				// printed after the message, by the thread that got it
				source.waitFor("FROM: PIXManager-app|PIXManager-fac\n  TO: DocSource-app|DocSource-fac");

				String out = manager.waitFor("PIX Manager Receieved QBP message");
				assertTrue(out, out.contains("QBP^Q23^QBP_Q21|DS-0001"));
				// each proxy finds no message expected from the side it stands for, and forwards
				out = sourceProxy.waitFor("IP address of destination: 127.0.0.1:8881");
				assertTrue(out, out.contains("NO Messages expected from SUT:\nDocSource-app..DocSource-fac"));
				out = managerProxy.waitFor("IP address of destination: 127.0.0.1:9990");
				assertTrue(out, out.contains("NO Messages expected from SUT:\nPIXManager-app..PIXManager-fac"));
				assertTrue(out, out.contains("IP address of destination: 127.0.0.1:8880"));
				// each end acknowledges what it got through the proxies, which send no ACK of their own
				source.waitFor("MSA|AA|DS-0001|NIST TEST Message");
				manager.waitFor("MSA|AA|PIX-0001|NIST TEST Message");
				out = source.output();
				assertTrue(out, out.split("MSA\\|AA\\|DS-0001\\|").length == 2);
			}
		}
	}
}
