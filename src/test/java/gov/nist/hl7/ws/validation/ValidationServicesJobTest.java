/*
 * Starts one Axis2 SimpleHTTPServer on a free port for the whole class, configured from the axis2
 * repository folder. Before any test runs, it publishes the two service URLs as system properties.
 * The two client programs run in this JVM and their printed text is checked. The generated SOAP
 * stubs are then pointed straight at the service URLs. Calls to a service go in order: a profile,
 * and for messages a message, is set first. validate takes no arguments and works on what was set.
 * The exception message and the report are read after the call they describe.
 */
package gov.nist.hl7.ws.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gov.nist.hl7.testframework.Agent;
import gov.nist.hl7.ws.validation.messagevalidation.MessageValidationMessageValidationSOAP11PortStub;
import gov.nist.hl7.ws.validation.messagevalidation.MessageValidationMessageValidationSOAP11PortStub.SetMessage;
import gov.nist.hl7.ws.validation.profilevalidation.ProfileValidationProfileValidationSOAP11PortStub;
import gov.nist.hl7.ws.validation.profilevalidation.ProfileValidationProfileValidationSOAP11PortStub.SetProfile;

import java.nio.file.Files;
import java.nio.file.Paths;

import main.TestMPVAxis2v1_2;
import main.TestPVAxis2v1_2;

import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.axis2.transport.http.SimpleHTTPServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The two web services hosted by Axis2's SimpleHTTPServer on the run/axis2 repository, on a free
 * port of this machine, called by the 016_main clients and by the generated stubs.
 */
public class ValidationServicesJobTest {

	/**
	 * Shared by every test in the class: it is created before the first test and stopped after the
	 * last.
	 */
	private static SimpleHTTPServer server;
	private static String services;

	@BeforeClass
	public static void startServer() throws Exception {
		int port = Agent.freePort();
		// The repository path "axis2" is relative, so the test must run from the folder that holds
		// it.
		server = new SimpleHTTPServer(ConfigurationContextFactory.createConfigurationContextFromFileSystem("axis2", null), port);
		server.start();
		services = "http://127.0.0.1:" + port + "/axis2/services/";
		// Set before any test, so code run later in this JVM, such as the client programs, can
		// find the services on this port.
		System.setProperty("profilevalidation.url", services + "ProfileValidation");
		System.setProperty("messagevalidation.url", services + "MessageValidation");
	}

	@AfterClass
	public static void stopServer() {
		// Stops the shared server once every test has run.
		server.stop();
	}

	/** The clients' files: the profile's MSH.9 combination and the message's trigger event fail. */
	@Test
	public void clientsPrintTheFaultsOfTheirFiles() throws Exception {
		String pv = Agent.printed(() -> TestPVAxis2v1_2.main(new String[0]));
		assertTrue(pv, pv.contains("Profile Not Valid"));
		assertTrue(pv, pv.contains("<Error FailureType=\"MESSAGE_STRUCTURE_ID\">"));
		// the context file makes STANDARD_DEVIATION a warning (an error by default)
		assertTrue(pv, pv.contains("<Failure Type=\"STANDARD_DEVIATION\" Level=\"WARNING\"/>"));

		// The message client is checked for a failed validation and for its MSH.9.2 trigger-event
		// error.
		String mv = Agent.printed(() -> TestMPVAxis2v1_2.main(new String[0]));
		assertTrue(mv, mv.contains("Message Not Valid"));
		assertTrue(mv, mv.contains("The trigger event 'A04' of the message (MSH.9.2) is not the trigger event Q23"));
	}

	@Test
	public void validProfileAndMessageAreValid() throws Exception {
		// The same profile text is sent to both services.
		String profile = Files.readString(Paths.get("unit/message/ValidProfileForMessageValidation.xml"));

		ProfileValidationProfileValidationSOAP11PortStub pvs = new ProfileValidationProfileValidationSOAP11PortStub(services + "ProfileValidation");
		SetProfile sp = new SetProfile();
		sp.setParam0(profile);
		// get_return unwraps the boolean the service answered; setProfile has to succeed first,
		// because validate works on the profile already set.
		assertTrue(pvs.setProfile(sp).get_return());
		assertTrue(pvs.validate().get_return());
		// After a valid run, the last exception message is expected to be empty.
		assertEquals("", pvs.getLastExceptionMessage().get_return());

		MessageValidationMessageValidationSOAP11PortStub mvs = new MessageValidationMessageValidationSOAP11PortStub(services + "MessageValidation");
		MessageValidationMessageValidationSOAP11PortStub.SetProfile mp = new MessageValidationMessageValidationSOAP11PortStub.SetProfile();
		mp.setParam0(profile);
		SetMessage m = new SetMessage();
		m.setParam0(Files.readString(Paths.get("unit/message/ValidProfileForMessageValidation.msg00001.xml")));
		m.setParam1(true);
		assertTrue(mvs.setProfile(mp).get_return());
		assertTrue(mvs.setMessage(m).get_return());
		assertTrue(mvs.validate().get_return());
		assertEquals("", mvs.getLastExceptionMessage().get_return());

		// a failure is reported at its line in the text sent (PV1.2 on line 26)
		m.setParam0(m.getParam0().replace("<PV1.2>O<", "<PV1.2>Z<"));
		// The profile and the changed message are both sent again before this validate rather than
		// left from the earlier calls.
		assertTrue(mvs.setProfile(mp).get_return());
		assertTrue(mvs.setMessage(m).get_return());
		assertFalse(mvs.validate().get_return());
		// The report is fetched after the failed validate, and the line it gives is counted in the
		// message text as sent.
		String report = mvs.getMessageValidationReport().get_return();
		assertTrue(report, report.contains("<XmlVersion Line=\"26\""));
	}

	@Test
	public void emptyProfileIsRefusedWithItsReason() throws Exception {
		ProfileValidationProfileValidationSOAP11PortStub pvs = new ProfileValidationProfileValidationSOAP11PortStub(services + "ProfileValidation");
		SetProfile sp = new SetProfile();
		sp.setParam0("");
		// An empty profile is refused with false rather than a SOAP fault, and its reason is read
		// afterwards from the last exception message.
		assertFalse(pvs.setProfile(sp).get_return());
		assertTrue(pvs.getLastExceptionMessage().get_return().contains("MalformedProfileException"));

		MessageValidationMessageValidationSOAP11PortStub mvs = new MessageValidationMessageValidationSOAP11PortStub(services + "MessageValidation");
		MessageValidationMessageValidationSOAP11PortStub.SetProfile mp = new MessageValidationMessageValidationSOAP11PortStub.SetProfile();
		mp.setParam0("");
		// The message service refuses an empty profile the same way.
		assertFalse(mvs.setProfile(mp).get_return());
		assertTrue(mvs.getLastExceptionMessage().get_return().contains("MalformedProfileException"));
	}
}
