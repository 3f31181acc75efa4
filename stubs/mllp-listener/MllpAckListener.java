/*
 * Stand-in for the system under test that the example programs (exApps.SendExample2,
 * TestingExampleAuto, TestingExMatchHandler, TestingExSendHandler) and testscript.TestSuite send
 * to at 127.0.0.1:12002. It is not part of the project: an MLLP listener that prints every frame
 * it receives and answers each HL7 message on the same connection with an ACK built from the
 * message's MSH (MSA-1 AA, MSA-2 the message's MSH-10, sending and receiving names swapped).
 *
 * Run from run/: java ../stubs/mllp-listener/MllpAckListener.java [port]   (default 12002)
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MllpAckListener {

	static final int VT = 0x0B, FS = 0x1C, CR = 0x0D;

	private static int ackCount = 0;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 12002;
		ServerSocket server = new ServerSocket(port);
		System.out.println("MLLP listener on port " + port);
		while (true) {
			Socket client = server.accept();
			new Thread(() -> serve(client)).start();
		}
	}

	/** Reads frames (VT message FS CR) until the peer closes, answering each one. */
	static void serve(Socket client) {
		try (Socket s = client) {
			InputStream in = s.getInputStream();
			OutputStream out = s.getOutputStream();
			String message;
			while ((message = readFrame(in)) != null) {
				System.out.println("<-- received from " + s.getRemoteSocketAddress() + ":");
				System.out.println(message.replace('\r', '\n'));
				String ack = ack(message);
				if (ack == null) {
					System.out.println("--> no MSH segment: not an HL7 message, no ACK");
					continue;
				}
				System.out.println("--> ACK:");
				System.out.println(ack.replace('\r', '\n'));
				String frame = (char) VT + ack + (char) FS + (char) CR;
				out.write(frame.getBytes(StandardCharsets.ISO_8859_1));
				out.flush();
			}
		} catch (IOException e) {
			System.out.println("connection: " + e);
		}
	}

	/** The message of the next frame, or null at the end of the stream. */
	static String readFrame(InputStream in) throws IOException {
		int c;
		while ((c = in.read()) != VT) {
			if (c == -1)
				return null;
		}
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		while ((c = in.read()) != -1) {
			if (c == FS) {
				int next = in.read();
				if (next == CR || next == -1)
					break;
				buf.write(c);
				c = next;
			}
			buf.write(c);
		}
		return buf.toString(StandardCharsets.ISO_8859_1);
	}

	/** The ACK of an ER7 message, or null if it has no MSH segment. */
	static synchronized String ack(String message) {
		int start = message.indexOf("MSH");
		if (start < 0 || message.length() < start + 8)
			return null;
		String msh = message.substring(start).split("[\r\n]", 2)[0];
		String fs = msh.substring(3, 4);
		String[] f = msh.split(java.util.regex.Pattern.quote(fs), -1);
		// f[i] is MSH-(i+1): f[1] encoding characters, f[2..5] MSH-3..6, f[8] MSH-9, f[9] MSH-10
		String comp = f[1].substring(0, 1);
		String[] type = field(f, 8).split(java.util.regex.Pattern.quote(comp), -1);
		String event = type.length > 1 ? type[1] : "";
		String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		return "MSH" + fs + f[1] + fs + field(f, 4) + fs + field(f, 5) + fs + field(f, 2) + fs + field(f, 3)
				+ fs + time + fs + fs + "ACK" + comp + event + comp + "ACK" + fs + "ACK" + time + (++ackCount)
				+ fs + field(f, 10) + fs + field(f, 11) + (char) CR
				+ "MSA" + fs + "AA" + fs + field(f, 9) + (char) CR;
	}

	static String field(String[] fields, int i) {
		return i < fields.length ? fields[i] : "";
	}
}
