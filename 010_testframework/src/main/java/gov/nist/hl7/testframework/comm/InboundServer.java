package gov.nist.hl7.testframework.comm;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Accepts connections on one port forever and hands each one to a new InboundClient thread.
 */
public class InboundServer extends Thread {
    private int port = 0; // port on which the listener listens
    static private boolean suspend = false; // flag to put processing on hold

    /**
     * Constructor for this calss. Sets the port number.
     */
    public InboundServer(int portNumber) {
        this.port = portNumber;
    }

    /**
     * Puts the message processing on hold. Incoming messages are ignored, but
     * processing continues.
     */
    public void suspendProcessing() {
        // Applied only to clients accepted after this call; clients already running are not
        // affected.
        suspend = true;
    }

    /**
     * The inverse of <code>suspendProcessing</code>.
     */
    public void restart() {
        // Clears only this class's flag; the static flag in InboundClient is separate.
        suspend = false;
    }

    /**
     * Overriden <code>run</code> method for the Thread class. Executed
     * after <code>start</code> has been called.
     */
    public void run() {
        ServerSocket serverSocket = null;
        // attempt to create a ServerSocket to listen on the port
        System.out.println("..... Listening on port: " +port);
        try {
            serverSocket = new ServerSocket(port);
        } catch (IOException e) {
            System.out.println("Could not listen on port: " + port);
            // A port that cannot be bound ends the whole JVM, not just this thread.
            System.exit(-1);
        }

        // listen for incoming messages forever
        while (true) {
            Socket clientSocket = null;
            try {
                clientSocket = serverSocket.accept();
                System.out.println("Accepted connection: " + port);
            } catch (IOException e) {
                System.out.println("Accept failed: " + port);
                // Any accept failure also exits the JVM.
                System.exit(-1);
            }
            InboundClient c = new InboundClient(clientSocket);
            if (suspend) {
                c.suspendProcessing();
            }
            // Each connection runs on its own thread so accept can resume at once.
            c.start();
        }
    }
}
