package gov.nist.hl7.testframework.teAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.testframework.application.pix.PixManager;
import gov.nist.hl7.testframework.support.Configuration;
import gov.nist.hl7.testframework.support.Registry;
import gov.nist.hl7.testframework.testAgents.Actor;
import gov.nist.hl7.testframework.util.ASCIIFileReader;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/**
 * TestEngine's set-up of a PIX test agent: WS_Sim starts the agent of its configuration in
 * run/configuration, with the actors it talks to, and registers the profiles of run/profiles,
 * each with the template of its message structure in run/data/templates.
 */
public class WS_SimTest {

	@Test
	public void setsUpThePixManager() throws Exception {
		ASCIIFileReader reader = new ASCIIFileReader();
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		WS_Sim.start(reader.getFile("configuration/pixManager/Configuration.xml", false)
				.replace("port=\"2100\"", "port=\"" + port + "\""));
		try {
			// the agent and its peers, under the names TestEngine binds the profiles to
			Actor manager = Registry.getActor(new HD("NIST Swan PIX Manager", "", ""), new HD("NIST Swan", "", ""));
			assertTrue(manager.getApplication() instanceof PixManager);
			assertEquals(2101, Registry.getPortNumer(new HD("NIST Pearl PIX Source", "", ""), new HD("NIST Pearl", "", "")));
			assertEquals(2102, Registry.getPortNumer(new HD("NIST Flame PIX Source", "", ""), new HD("NIST Flame", "", "")));
			assertEquals(2103, Registry.getPortNumer(new HD("NIST Hydra PIX Consumer", "", ""), new HD("NIST Hydra", "", "")));
			assertEquals("127.0.0.1", Registry.getIPaddr(new HD("NIST Hydra PIX Consumer", "", ""), new HD("NIST Hydra", "", "")));
			new Socket("127.0.0.1", port).close();

			for (String profile : new String[] { "ACK_A04", "pixSourceM/ADT_A04", "pixSourceL/ADT_A04",
					"pixConsumer/QBP_Q23", "pixManager/RSP_K23" }) {
				String pid = WS_Sim.registerProfile(reader.getFile("profiles/" + profile + ".xml", false));
				assertNotNull(profile, Registry.getTemplate(pid));
			}
		} finally {
			WS_Sim.stop();
			// stop suspends every listener of the process
			Configuration.restart();
		}
	}
}
