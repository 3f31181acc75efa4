/*
 * Parses ADT^A04 messages, ER7 from text and XML from a file or a string, then reads header parts
 * and single values through the methods AbstractMessage gives both. The two inline fixtures hold
 * the same content in each encoding, so one loop expects getValue to answer alike for either. Text
 * that isn't the expected form must raise MalformedMessageException, and a cloned XmlMessage must
 * own its document.
 */
package gov.nist.hl7.core.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.nist.hl7.core.Constants;
import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.testframework.util.ASCIIFileReader;

import java.io.File;

import org.junit.Test;

/**
 * Reads the ADT^A04 messages of files/message (run/) in both encodings.
 */
public class MessageReadingTest {

	private static final String ER7 = "MSH|^~\\&|App|Fac|||||ADT^A04|MC1|P|2.5\rPID|1||A^^^X&1.2&ISO~B||Doe^John\r";

	private static final String XML = "<ADT_A01 xmlns='urn:hl7-org:v2xml'><MSH><MSH.1>|</MSH.1><MSH.2>^~\\&amp;</MSH.2>"
			+ "<MSH.3><HD.1>App</HD.1></MSH.3><MSH.4><HD.1>Fac</HD.1></MSH.4><MSH.9><MSG.1>ADT</MSG.1><MSG.2>A04</MSG.2></MSH.9>"
			+ "<MSH.10>MC1</MSH.10></MSH><ADT_A01.GROUP><PID><PID.1>1</PID.1><PID.2/>"
			+ "<PID.3><CX.1>A</CX.1><CX.4><HD.1>X</HD.1><HD.2>1.2</HD.2><HD.3>ISO</HD.3></CX.4></PID.3><PID.3><CX.1>B</CX.1></PID.3>"
			+ "<PID.5><XPN.1><FN.1>Doe</FN.1></XPN.1><XPN.2>John</XPN.2></PID.5></PID></ADT_A01.GROUP></ADT_A01>";

	@Test
	public void readsBothEncodingsFromFiles() throws MalformedMessageException {
		String text = new ASCIIFileReader().getFile("files/message/ADT_A04.er7", true);
		AbstractMessage er7 = new Er7Message(text);
		AbstractMessage xml = new XmlMessage(new File("files/message/ADT_A04.xml"));

		assertEquals(Constants.MessageEncoding.ER7, er7.getEncoding());
		assertEquals("NIST Pearl PIX Source|NIST Pearl", er7.getSending().toString());
		assertEquals("NIST Swan PIX Manager|NIST Swan", er7.getReceiving().toString());
		assertEquals("ADT^A04^ADT_A01", er7.getMessageType().toString());
		assertEquals("Pearl-0001", er7.getMessageControlID("MSH"));
		assertEquals("PRL-1002^^^NIST2010-2&2.16.840.1.113883.3.72.5.9.2&ISO", er7.getValue("PID", 0, 3, 1, 0, 0));
		assertEquals("Chip", er7.getValue("PID", 0, 5, 0, 2, 0));
		assertEquals("NIST2010", er7.getValue("PID", 0, 3, 0, 4, 1));
		// The parsed message's toString must give back the read text character for character.
		assertEquals(text, er7.toString());

		assertEquals(Constants.MessageEncoding.XML, xml.getEncoding());
		// getFilename is expected to be absolute even though a relative path was given.
		assertEquals(new File("files/message/ADT_A04.xml").getAbsolutePath(), xml.getFilename());
		assertEquals("NIST_SENDER|NIST", xml.getSending().toString());
		assertEquals("NIST_RECEIVER|NIST", xml.getReceiving().toString());
		assertEquals("ADT^A04^ADT_A01", xml.getMessageType().toString());
		assertEquals("NIST-101", xml.getMessageControlID("MSH"));
		assertEquals("123456789^^^SSA^SS", xml.getValue("PID", 0, 3, 1, 0, 0));
		assertEquals("John", xml.getValue("PID", 0, 5, 0, 2, 0));
		assertEquals("SSA", xml.getValue("PID", 0, 3, 1, 4, 1));
	}

	@Test
	public void getValueGivesWholeElementsAbsentNullAndDelimiters() throws MalformedMessageException {
		// The arguments are segment name, zero-based occurrence, field, zero-based repetition,
		// component and subcomponent, where 0 takes the whole level. So (PID,0,3,0,4,0) is all of
		// CX.4, "X&1.2&ISO", and (PID,0,5,0,1,1) is "Doe".
		for (AbstractMessage m : new AbstractMessage[] { new Er7Message(ER7), new XmlMessage(XML) }) {
			String e = m.getEncoding().toString();
			// MSH-1 and MSH-2 come back as the raw delimiter characters, unsplit.
			assertEquals(e, "|", m.getValue("MSH", 0, 1, 0, 0, 0));
			assertEquals(e, "^~\\&", m.getValue("MSH", 0, 2, 0, 0, 0));
			assertEquals(e, "PID|1||A^^^X&1.2&ISO~B||Doe^John", m.getValue("PID", 0, 0, 0, 0, 0));
			assertEquals(e, "A^^^X&1.2&ISO", m.getValue("PID", 0, 3, 0, 0, 0));
			assertEquals(e, "X&1.2&ISO", m.getValue("PID", 0, 3, 0, 4, 0));
			assertEquals(e, "Doe", m.getValue("PID", 0, 5, 0, 1, 1));
			assertEquals(e, "MC1", m.getValue("MSH", 0, 10, 0, 1, 0));
			// A present but empty field gives "". Anything absent gives null: a third repetition,
			// CX.4 of the second one, a field past the end, a second PID, a second MSH-10
			// component and MSG.3.
			assertEquals(e, "", m.getValue("PID", 0, 2, 0, 0, 0));
			assertNull(e, m.getValue("PID", 0, 3, 2, 0, 0));
			assertNull(e, m.getValue("PID", 0, 3, 1, 4, 0));
			assertNull(e, m.getValue("PID", 0, 30, 0, 0, 0));
			assertNull(e, m.getValue("PID", 1, 1, 0, 0, 0));
			assertNull(e, m.getValue("MSH", 0, 10, 0, 2, 0));
			assertNull(e, m.getValue("MSH", 0, 9, 0, 3, 0));
			// Both fixtures leave MSH-5 and MSH-6 empty, and that must equal a name of one empty
			// HD and null.
			assertNull(e, m.getAckCode());
			assertTrue(e, m.getReceiving().isEqual(new EntityName(new HD(), null)));
		}
	}

	@Test(expected = MalformedMessageException.class)
	public void er7MustStartWithTheHeader() throws MalformedMessageException {
		new Er7Message("PID|1");
	}

	@Test(expected = MalformedMessageException.class)
	public void xmlMustParse() throws MalformedMessageException {
		new XmlMessage("MSH|^~\\&|");
	}

	@Test
	public void aCloneOfAnXmlMessageHasItsOwnDocument() throws MalformedMessageException {
		XmlMessage template = new XmlMessage(XML);
		XmlMessage copy = (XmlMessage) template.clone();
		// The copy's MSH.10 is changed in its own document; the copy reports MC2 while the
		// template still reports MC1.
		assertNotSame(template.getDocument(), copy.getDocument());
		copy.getDocument().selectPath("declare namespace v='urn:hl7-org:v2xml' .//v:MSH.10")[0].newCursor().setTextValue("MC2");
		assertEquals("MC2", copy.getMessageControlID("MSH"));
		assertEquals("MC1", template.getMessageControlID("MSH"));
	}
}
