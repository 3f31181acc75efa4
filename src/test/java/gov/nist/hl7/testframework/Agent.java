package gov.nist.hl7.testframework;

import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A program of the test framework run as a child process in run/, one per JVM as the framework's
 * static configuration wants: its output goes to a file that the test reads. {@link #printed}
 * runs a program in the test's own JVM instead.
 */
public class Agent implements AutoCloseable {

	/** Printed by {@link #main} once the program's main method has returned. */
	public static final String MAIN_RETURNED = "--- main returned ---";

	private final Process process;
	private final File out;

	private Agent(List<String> command, File dir) throws IOException {
		out = File.createTempFile("agent", ".out");
		// Removed when the test JVM exits.
		out.deleteOnExit();
		// Standard error goes into the same file, so output() sees both; a null dir keeps the test
		// JVM's working folder.
		process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).redirectOutput(out).start();
	}

	/** Runs the main method of the class named by args[0] in a child JVM, with the other args. */
	public static Agent java(String mainClass, String... args) throws IOException {
		return java((File) null, mainClass, args);
	}

	/** The same in the working folder dir (run/ when null). */
	public static Agent java(File dir, String mainClass, String... args) throws IOException {
		// The child uses this JVM's java and class path and starts in Agent.main, with the class
		// to run as args[0].
		List<String> command = new ArrayList<String>(Arrays.asList(
				new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), Agent.class.getName(), mainClass));
		command.addAll(Arrays.asList(args));
		return new Agent(command, dir);
	}

	/** The MLLP listener of stubs/, the system under test that the programs send to. */
	public static Agent stub(int port) throws Exception {
		// The listener's source file is launched directly by java, relative to run/.
		Agent stub = new Agent(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"../stubs/mllp-listener/MllpAckListener.java", String.valueOf(port)), null);
		try {
			// If the listener does not start, close ends it so no child process is left.
			stub.waitFor("MLLP listener on port " + port);
		} catch (Throwable e) {
			stub.close();
			throw e;
		}
		return stub;
	}

	/** Waits up to 30 s for the text in the output, which it returns. */
	public String waitFor(String text) throws Exception {
		// The output file is read again every 100 ms until the text is there or 30 s have passed.
		long end = System.currentTimeMillis() + 30000;
		String output = output();
		while (!output.contains(text)) {
			if (System.currentTimeMillis() > end)
				fail("no \"" + text + "\" in:\n" + output);
			Thread.sleep(100);
			output = output();
		}
		return output;
	}

	public String output() throws IOException {
		// Read whole each time, in the platform's default charset.
		return new String(Files.readAllBytes(out.toPath()));
	}

	/** Types Enter on the program's standard input. */
	public void enter() throws IOException {
		process.getOutputStream().write('\n');
		process.getOutputStream().flush();
	}

	/** Waits for the program to end, and gives its exit value. */
	public int waitExit() throws InterruptedException {
		return process.waitFor();
	}

	public void close() throws InterruptedException {
		// Waits after destroy, so the process has ended when close returns.
		process.destroy();
		process.waitFor();
	}

	/** A program run in this JVM. */
	public interface Program {
		void run() throws Exception;
	}

	/** Runs the program in this JVM, and gives what it printed to System.out. */
	public static String printed(Program program) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush in UTF-8, decoded below with the same charset.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			program.run();
		} finally {
			// System.out is restored even when the program throws.
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	/** A port that nothing listens on. */
	public static int freePort() throws IOException {
		// Port 0 lets the system choose a free port; nothing holds it once the socket is closed.
		ServerSocket s = new ServerSocket(0);
		int port = s.getLocalPort();
		s.close();
		return port;
	}

	/** Fails if something listens on the port already, which a program of fixed port needs. */
	public static void assertFree(int port) {
		try {
			// A connect that succeeds means something listens; a refused one lands in the catch.
			new Socket("127.0.0.1", port).close();
			fail("port " + port + " is in use");
		} catch (IOException e) {
			// nothing listens there
		}
	}

	/** Waits up to 30 s until something listens on the port. */
	public static void waitListening(int port) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			try {
				// Returns as soon as a connection is accepted.
				new Socket("127.0.0.1", port).close();
				return;
			} catch (IOException e) {
				if (System.currentTimeMillis() > end)
					fail("nothing listens on port " + port);
				Thread.sleep(100);
			}
		}
	}

	/** The child's entry point: runs args[0]'s main with the other args, then says so. */
	public static void main(String[] args) throws Exception {
		Method main = Class.forName(args[0]).getMethod("main", String[].class);
		// The cast passes the array as the one String[] argument of main instead of spreading it
		// as the varargs of invoke.
		main.invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
		// Printed only when main returns normally; an exception out of main skips it.
		System.out.println(MAIN_RETURNED);
	}
}
