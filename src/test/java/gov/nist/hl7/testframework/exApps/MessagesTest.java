package gov.nist.hl7.testframework.exApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.nist.hl7.testframework.Agent;
import gov.nist.hl7.testframework.support.ER7Message;

import org.junit.Test;

/** Messages prints elements of messages/test1 that ER7Message picks by segment, field and component. */
public class MessagesTest {

	@Test
	public void printsTheElementsOfTheMessage() throws Exception {
		// Line ends are turned into \n so the expected lines match whatever separator was printed.
		String printed = Agent.printed(() -> Messages.main(new String[0])).replace("\r\n", "\n");
		// Each line is matched together with its line end, so a longer value that starts the same
		// way doesn't count.
		for (String line : new String[] {"evnf5 = OP01^Operator^Olive", "nte0 = NTE|1||Patient address updated",
				"evn1 = EVN|A08|20080101121000||02^Physician order", "evn1f4c2 = Physician order", "evn3f3 = null",
				"pidf3 = PID0001^^^ADT&2.999.3&ISO^PI", "pid5 = Doe^John^Q", "evn1f4c1 = 02", "mshf8 = SECRET"})
			assertTrue(printed, printed.contains(line + "\n"));
	}

	/** An escaped separator joins the two pieces around it, and no other element. */
	@Test
	public void anEscapedSeparatorJoinsOnlyItsOwnElement() {
		ER7Message m = new ER7Message("MSH|^~\\&|A|F|R|RF|20080101||ADT^A01|ID1|P|2.5\rPID|1|a\\|b|c|d^e\\^f^g\r");
		// The escaped | stays in the value, escape included, and field 3 is still c.
		assertEquals("a\\|b", m.getElement("PID", 0, 2, 0, 0, 0));
		assertEquals("c", m.getElement("PID", 0, 3, 0, 0, 0));
		// d^e\^f^g has three components, with e\^f counting as one, so component 3 is g.
		assertEquals("g", m.getElement("PID", 0, 4, 0, 3, 0));
	}
}
