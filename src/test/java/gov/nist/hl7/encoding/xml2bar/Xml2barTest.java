/*
 * Converts files/message/ADT_A04.xml to ER7 in two ways, through the Message that MessageFactory
 * builds and through Xml2bar.parse, and expects both to give the same text.
 */
package gov.nist.hl7.encoding.xml2bar;

import static org.junit.Assert.assertEquals;

import gov.nist.hl7.message.Message;
import gov.nist.hl7.message.MessageFactory;

import java.io.File;

import org.junit.Test;

/**
 * XML to ER7: an ADT^A04 2.5 message in the HL7 v2 XML encoding, read from run/.
 */
public class Xml2barTest {

	/**
	 * Segments end with \r and trailing empty fields are absent, as in PV1|1|O.
	 */
	private static final String ER7 = "MSH|^~\\&|NIST_SENDER|NIST|NIST_RECEIVER|NIST|20071130094500||ADT^A04^ADT_A01|NIST-101|P|2.5\r"
			+ "EVN||20071130094500\r"
			+ "PID|1||PATID1234^^^NIST^MR~123456789^^^SSA^SS||Doe^John^Q||19650412|M|||123 Main St^^Gaithersburg^MD^20899^USA\r"
			+ "PV1|1|O\r";

	@Test
	public void convertsXmlMessageToEr7() throws Exception {
		File file = new File("files/message/ADT_A04.xml");
		Message message = MessageFactory.getInstance().createMessage(file);
		assertEquals(ER7, message.getEr7Encoding());
		assertEquals(ER7, Xml2bar.parse(file));
	}
}
