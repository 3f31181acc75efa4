/*
 * Each test first calls Configuration.init with a free port and then adds actors in this process.
 * In the first test the ADT actor sends to the placer. The placer's SendHandler reacts by sending
 * a stored order to the filler, and the filler's handler collects what arrives. The other tests
 * check sending to an unknown name, the name under which a received XML message is logged, and
 * that an InboundServer keeps its own port.
 */
package gov.nist.hl7.testframework.testAgents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.testframework.Agent;
import gov.nist.hl7.testframework.application.GenericApp;
import gov.nist.hl7.testframework.application.HL7Application;
import gov.nist.hl7.testframework.comm.InboundServer;
import gov.nist.hl7.testframework.support.Configuration;
import gov.nist.hl7.testframework.support.EventHandler;
import gov.nist.hl7.testframework.support.MessageAssertionList;
import gov.nist.hl7.testframework.support.SendHandler;
import gov.nist.hl7.testframework.util.ASCIIFileReader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/**
 * Three actors in one process (run/): the one with a SendHandler hears the ADT of the first and
 * sends its own message, the order, on to the third.
 */
public class SendHandlerTest {

	@Test(timeout = 60000)
	public void sendHandlerSendsItsMessageOnWhenItHearsOne() throws Exception {
		Configuration.init(Agent.freePort());
		HD adtName = new HD("SH-ADT", null, null), placerName = new HD("SH-Placer", null, null),
				fillerName = new HD("SH-Filler", null, null);
		InitiatorResponder adt = (InitiatorResponder) Configuration.addActor(false, 3, new GenericApp(), adtName, null);
		InitiatorResponder placer = (InitiatorResponder) Configuration.addActor(false, 3, new GenericApp(), placerName, null);
		InitiatorResponder filler = (InitiatorResponder) Configuration.addActor(false, 3, new GenericApp(), fillerName, null);
		adt.start();
		placer.start();
		filler.start();

		SendHandler sendHandler = new SendHandler() {
			@Override
			public void messageReceived(String message, String messageType, HD fromAppName, HD fromFacilityName) {
			}
		};
		// The handler is loaded with the order from messages/orderplacer_of and given the filler
		// as recipient before the placer gets it, so it is ready when the ADT arrives.
		sendHandler.sendMessage(true, new ASCIIFileReader().getFile("messages/orderplacer_of", true));
		sendHandler.addRecepient(fillerName, null);
		placer.setReceiveHandler(sendHandler);
		// A Vector is used because the filler's handler adds on another thread while this thread
		// polls it.
		final Vector<String> received = new Vector<String>();
		filler.setReceiveHandler(new EventHandler() {
			@Override
			public void messageReceived(String message, String messageType, HD fromAppName, HD fromFacilityName) {
				received.add(message);
			}
		});

		adt.sendMessage(new ASCIIFileReader().getFile("messages/adt_op", true), placerName, null);
		// The loop polls until the filler has received something, and the test's 60-second timeout
		// bounds the wait if nothing comes.
		while (received.isEmpty()) {
			Thread.sleep(100);
		}
		// The ORM type and the control ID OP-0001 show that the message received is the placer's
		// order, not the ADT.
		assertTrue(received.get(0), received.get(0).contains("|ORM^O01^ORM_O01|OP-0001|"));
		adt.stop();
		placer.stop();
		filler.stop();
	}

	/** A message to a name that is neither an actor nor a registered application goes nowhere. */
	@Test(timeout = 60000)
	public void aMessageToAnUnknownNameIsNotSent() throws Exception {
		Configuration.init(Agent.freePort());
		InitiatorResponder adt = (InitiatorResponder) Configuration.addActor(false, 3, new GenericApp(), new HD("SH-Sender", null, null), null);
		// sendMessage is expected to return true for a name that no actor or application has.
		assertTrue(adt.sendMessage(new ASCIIFileReader().getFile("messages/adt_op", true), new HD("SH-Nowhere", null, null), null));
	}

	/** A received XML message is logged under an ID that begins with the time the logging started. */
	@Test(timeout = 60000)
	public void anXmlMessageIsLoggedUnderAnIdOfThisRun() throws Exception {
		Configuration.init(Agent.freePort());
		HD receiverName = new HD("SH-XmlReceiver", null, null);
		InitiatorResponder sender = (InitiatorResponder) Configuration.addActor(false, 3, new GenericApp(), new HD("SH-XmlSender", null, null), null);
		Configuration.addActor(false, 3, new HL7Application() {
			@Override
			public void newMessage(MessageAssertionList message, boolean xml, HD fromAppName, HD fromFacilityName) {
			}
		}, receiverName, null);
		File received = new File("log/messages/received");
		received.mkdirs();
		// The directory is listed before and after the send, so the difference is exactly what
		// this send logged, whatever older files remain.
		List<String> logged = new ArrayList<String>(Arrays.asList(received.list()));
		long start = System.currentTimeMillis();
		sender.sendMessage("<ADT_A01/>", receiverName, null);
		List<String> now = new ArrayList<String>(Arrays.asList(received.list()));
		now.removeAll(logged);
		assertEquals(1, now.size());
		// As many leading characters are parsed as start has digits, for example 13 when start has
		// 13 digits, and that number must not be later than start.
		assertTrue(now.get(0), Long.parseLong(now.get(0).substring(0, String.valueOf(start).length())) <= start);
	}

	/** A listener listens on the port it was made for, though another was made after it. */
	@Test(timeout = 60000)
	public void eachInboundServerListensOnItsOwnPort() throws Exception {
		int port = Agent.freePort();
		InboundServer server = new InboundServer(port);
		// A second server is made on another port before the first starts, and the first must
		// still listen on its own port.
		new InboundServer(Agent.freePort());
		server.start();
		Agent.waitListening(port);
	}
}
