package gov.nist.hl7.message;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

/**
 * An ER7 file read through MessageFactory, which converts it with Bar2Xml.
 */
public class MessageFactoryTest {

	@Test
	public void createsAMessageFromAnEr7File() throws Exception {
		Message m = MessageFactory.getInstance().createMessage(new File("files/message/ADT_A01_v24.er7"));
		assertEquals(2, m.getVersion());
		assertEquals("ADT", m.getValue("$this//*:MSH.9/*:MSG.1"));
		assertEquals("Anna", m.getValue("$this//*:PID.5/*:XPN.2"));
	}
}
