package gov.nist.hl7.testframework.exApps;

import static org.junit.Assert.assertTrue;

import gov.nist.hl7.testframework.Agent;

import org.junit.Test;

/**
 * OrderFillerSim (8888) with TestingExEventHandler (12222): the ADT actor registers a patient
 * with the local order placer, whose event handler sends the order to the order filler.
 */
public class OrderFillerTest {

	@Test(timeout = 120000)
	public void orderPlacerHandlerSendsTheOrderToTheFiller() throws Exception {
		Agent.assertFree(8888);
		Agent.assertFree(12222);
		try (Agent filler = Agent.java(OrderFillerSim.class.getName())) {
			// The filler must be listening before the placer side starts and sends.
			Agent.waitListening(8888);
			try (Agent placer = Agent.java(TestingExEventHandler.class.getName())) {
				String out = filler.waitFor("TO: OrderFiller-app|OrderFiller-fac");
				assertTrue(out, out.contains("|OrderPlacer-app|OrderPlacer-fac|OrderFiller-app|OrderFiller-fac|20080101120100||ORM^O01^ORM_O01|OP-0001|"));
				// Waiting until main returns means all of the placer's output is there to be
				// searched for exceptions.
				out = placer.waitFor(Agent.MAIN_RETURNED);
				assertTrue(out, out.contains("ORDER PLACER: ADT message received.  Sending....."));
				assertTrue(out, !out.contains("Exception"));
			}
		}
	}
}
