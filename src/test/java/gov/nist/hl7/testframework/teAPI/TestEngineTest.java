package gov.nist.hl7.testframework.teAPI;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.nist.hl7.testframework.Agent;
import gov.nist.hl7.testframework.application.pix.DatabaseHelper;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The PIX jobs of TestEngine: each actor is a TestEngine process of its own, in a working folder
 * of its own under target/ that holds what its folder in run/ holds (configuration, profiles,
 * templates, generation context, sql), with the ports of the configurations moved to free ones.
 * The actors talk MLLP on 127.0.0.1; what they exchanged is read from their logs under log/.
 */
public class TestEngineTest {

	private static final long TIMEOUT = 60000;
	private final File run = new File("").getAbsoluteFile();
	/** The ports of the configurations in run/, each mapped to a free one. */
	private final Map<String, String> ports = new HashMap<String, String>();
	/** The TestEngine process of each actor's working folder. */
	private final Map<File, Agent> agents = new HashMap<File, Agent>();
	private File dir;

	@Before
	public void setUp() throws IOException {
		dir = Files.createTempDirectory(new File("../target").toPath(), "pix").toFile();
		for (String port : new String[] { "2100", "2101", "2102", "2103", "2110" }) {
			ports.put(port, String.valueOf(Agent.freePort()));
		}
	}

	@After
	public void tearDown() throws InterruptedException {
		for (Agent agent : agents.values()) {
			agent.close();
		}
	}

	@Test(timeout = 4 * TIMEOUT)
	public void registersThePatientFromBothSourcesAndAnswersTheConsumer() throws Exception {
		File manager = startManager("pixManager", "configuration", "pixManager", "4");
		File master = start("pixSourceMaster", "configuration", "pixSourceMaster", "data/SimpleMessageGenerationContextPIXSourceMaster.xml", "1");
		File local = start("pixSourceLocal", "configuration", "pixSourceLocal", "data/SimpleMessageGenerationContextPIXSourceLocal.xml", "2");
		assertTrue(awaitLog(master, "MSA|AA|PEARL-0001").contains("<ValidMessage value=\"true\"/>"));
		awaitLog(local, "MSA|AA|FLAME-0001");

		File consumer = start("pixConsumer", "configuration", "pixConsumer", "data/SimpleMessageGenerationContextPIXConsumer.xml", "3");
		String log = awaitLog(consumer, "QAK|QRY0|OK");
		// the identifier of the patient PRL0001@PEARL in the domain FLAME that the query asks for
		assertTrue(log, log.contains("MSA|AA|HYDRA-0001") && log.contains("PID|||FLM0001^^^FLAME&2.999.2&ISO^PI"));
		assertTrue(log, log.matches("(?s).*<ValidMessage value=\"true\"/>\\s*<Message msgControlID=\"Swan-880001\">.*"));

		// the manager logs each transaction, and each message it received in log/messages/received
		log = awaitLog(manager, "QBP^Q23");
		for (String id : new String[] { "PEARL-0001", "FLAME-0001", "HYDRA-0001" }) {
			assertTrue(log, log.contains("<Message msgControlID=\"" + id + "\">"));
			assertTrue(id, new File(manager, "log/messages/received/" + id).isFile());
		}
		// each of the manager's profiles came with the template of its message structure from
		// data/templates: registerProfile prints the exception of a template it can't load
		String out = agents.get(manager).output();
		assertFalse(out, out.contains("Exception"));
	}

	@Test(timeout = 4 * TIMEOUT)
	public void answersAQueryWithoutDomainsWithTheIdentifiersOfEveryDomain() throws Exception {
		File manager = startManager("pixManager", "configuration", "pixManager", "4");
		awaitLog(start("pixSourceMaster", "configuration", "pixSourceMaster", "data/SimpleMessageGenerationContextPIXSourceMaster.xml", "1"), "MSA|AA|PEARL-0001");
		awaitLog(start("pixSourceLocal", "configuration", "pixSourceLocal", "data/SimpleMessageGenerationContextPIXSourceLocal.xml", "2"), "MSA|AA|FLAME-0001");
		// the consumer's port takes the answer; an empty QPD.4 asks for no domain
		try (ServerSocket consumer = new ServerSocket(Integer.parseInt(ports.get("2103")));
				Socket query = new Socket("127.0.0.1", Integer.parseInt(ports.get("2100")))) {
			query.getOutputStream().write(("\u000bMSH|^~\\&|NIST Hydra PIX Consumer|NIST Hydra|NIST Swan PIX Manager|NIST Swan|"
					+ "20080101120000||QBP^Q23^QBP_Q21|HYDRA-0002|P|2.5\rQPD|Q23^Get Corresponding Identifiers|QRY7|"
					+ "PRL0001^^^PEARL&2.999.1&ISO|\rRCP|I\r\u001c\r").getBytes("UTF-8"));
			String log = awaitLog(manager, "QAK|QRY7|OK");
			assertTrue(log, log.contains("FLM0001^^^FLAME&2.999.2&ISO^PI||^^^^^^S"));
		}
	}

	@Test(timeout = 2 * TIMEOUT)
	public void answersAnUnknownAssigningAuthorityWithAE() throws Exception {
		startManager("pixManager", "configuration", "pixManager", "4");
		File source = start("pixSourceUnknownDomain", "configuration", "pixSourceMaster", "pixSourceUnknownDomain/data/SimpleMessageGenerationContextPIXSourceMaster.xml", "1");
		awaitLog(source, "MSA|AE|PEARL-0002|Invalid PID.3.4 [Assigning Authority]");
	}

	@Test(timeout = 3 * TIMEOUT)
	public void proxyForwardsBetweenSourceAndManagerAndEvaluatesTheManager() throws Exception {
		startManager("pixManager", "proxied/configuration", "pixManager", "4");
		File proxy = startManager("pixManagerProxy", "configuration", "pixManagerProxy", "4", "x");
		File source = start("pixSourceMaster", "proxied/configuration", "pixSourceMaster", "data/SimpleMessageGenerationContextPIXSourceMaster.xml", "1");
		awaitLog(source, "MSA|AA|PEARL-0001");
		String log = awaitLog(proxy, "MSA|AA|PEARL-0001");
		assertTrue(log, log.contains("<SUTeval value=\"SUCCESS.  Correct response message sent by SUT\"/>"));
	}

	/** Builds the manager's database, starts it, and waits until it listens. */
	private File startManager(String name, String configuration, String role, String... args) throws Exception {
		File actor = actor(name, configuration, role, null);
		link(actor, "sql");
		try (Agent db = Agent.java(actor, DatabaseHelper.class.getName())) {
			assertTrue(db.output(), db.waitExit() == 0);
		}
		start(actor, args);
		Agent.waitListening(Integer.parseInt(ports.get(role.endsWith("Proxy") ? "2110" : "2100")));
		return actor;
	}

	private File start(String name, String configuration, String role, String context, String arg) throws IOException {
		File actor = actor(name, configuration, role, context);
		start(actor, arg);
		return actor;
	}

	/** The working folder of an actor: its configuration with free ports, and links to run/. */
	private File actor(String name, String configuration, String role, String context) throws IOException {
		File actor = new File(dir, name);
		new File(actor, "log").mkdirs();
		new File(actor, "data").mkdirs();
		new File(actor, "configuration/" + role).mkdirs();
		String config = new String(Files.readAllBytes(new File(run, configuration + "/" + role + "/Configuration.xml").toPath()), "UTF-8");
		for (Map.Entry<String, String> port : ports.entrySet()) {
			config = config.replace("port=\"" + port.getKey() + "\"", "port=\"" + port.getValue() + "\"");
		}
		Files.write(new File(actor, "configuration/" + role + "/Configuration.xml").toPath(), config.getBytes("UTF-8"));
		link(actor, "profiles");
		link(actor, "data/templates");
		if (context != null) {
			Files.createSymbolicLink(new File(actor, "data/" + new File(context).getName()).toPath(), new File(run, context).toPath());
		}
		// the consumer rewrites its query counter
		Files.copy(new File(run, "data/pixConsumer.properties").toPath(), new File(actor, "data/pixConsumer.properties").toPath());
		return actor;
	}

	private void link(File actor, String path) throws IOException {
		Files.createSymbolicLink(new File(actor, path).toPath(), new File(run, path).toPath());
	}

	private void start(File actor, String... args) throws IOException {
		agents.put(actor, Agent.java(actor, TestEngine.class.getName(), args));
	}

	/** Waits for the actor's transaction log (log/NAME.xml) to hold the text, and returns it. */
	private String awaitLog(File actor, String text) throws Exception {
		String log = "";
		for (long end = System.currentTimeMillis() + TIMEOUT; System.currentTimeMillis() < end; Thread.sleep(500)) {
			File[] logs = new File(actor, "log").listFiles((d, n) -> n.endsWith(".xml"));
			log = logs == null || logs.length == 0 ? "" : new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
			if (log.contains(text)) {
				return log;
			}
		}
		fail(actor + " logged no " + text + ":\n" + log);
		return null;
	}
}
