package gov.nist.hl7.testframework.comm;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.message.EntityName;
import gov.nist.hl7.testframework.support.ER7Message;
import gov.nist.hl7.testframework.support.Registry;
import gov.nist.hl7.testframework.testAgents.Actor;
import gov.nist.hl7.testframework.util.LoggerTF;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Handles one accepted connection on its own thread: reads a single MLLP-framed message, routes it
 * to the registered actor, then closes the socket.
 */
public class InboundClient extends Thread {
    /**
     * Static, so one suspendProcessing call puts every InboundClient on hold, not just this one.
     */
    static private boolean suspend = false; // flag to put processing on hold
    ServerSocket server = null;
    ServerSocket serverSocket = null;
    Socket clientSocket = null;

    /**
     * Constructor for this class. Sets the socket object so that it can be
     * referenced within our overriding <code>run</code> method to perform
     * "blocking" I/O.
     */
    public InboundClient(Socket client) {
        clientSocket = client;
    }

    /**
     * Puts the message processing on hold. Incoming messages are ignored, but
     * processing continues.
     */
    protected void suspendProcessing() {
        suspend = true;
    }

    /**
     * Overriden <code>run</code> method for the Thread class. Executed
     * after <code>start</code> has been called.
     */
    public void run() {
        InputStreamReader socketIn = null;

        // attempt to open the input stream
        try {
            socketIn = new InputStreamReader(clientSocket.getInputStream());
        } catch (UnknownHostException e) {
            System.err.println("UnknownHostException: " + e);
            return;
        } catch (IOException e) {
            System.err.println("IOException: " + e);
            return;
        }

        MllpIOHanlder ioHandler = new MllpIOHanlder();
        // Blocks until FS followed by CR arrives or the peer closes the stream; the reply may be
        // empty or partial.
        String receivedMessage = ioHandler.getMessage(socketIn);

        // only process if the network I/O is not suspended
        if (!suspend) {
            System.out.println("<-------------- Incoming message");
            System.out.println("  MESSAGE: " + receivedMessage);
            EntityName senderName = null;
            EntityName recepientName = null;
            if (ER7Message.isER7(receivedMessage)) {
                ER7Message er7 = new ER7Message(receivedMessage);
                senderName = er7.getSending();
                recepientName = er7.getReceiving();
                System.out.println("  FROM: " + senderName);
                System.out.println("  TO: " + recepientName);
            }

            // A message that is not ER7 leaves recepientName null and is dropped here.
            if (recepientName == null) {
                System.err.println("null recipient. returning.");
                return;
            }
            
            HD rAppName = recepientName.getApplicationName();
            HD rFacilityName = recepientName.getFacilityName();
            HD sndAppName = senderName.getApplicationName();
            HD sndFacilityName = senderName.getFacilityName();

            // Logged before the actor lookup, so messages for unknown recipients are still
            // recorded.
            LoggerTF.logReceived(this.getClass().getName(), rAppName, rFacilityName, false, receivedMessage, senderName.getApplicationName(), senderName.getFacilityName());
            
            // Looked up first so that a proxy sender found below can override it.
            Actor recepient = Registry.getActor(rAppName, rFacilityName);
            
            //if we are a proxy, then send from auxilliary actor OUT to app name they specified
            Actor sender = Registry.getActor(sndAppName, sndFacilityName);
            // A registered proxy sender receives the message itself instead of the addressed
            // recipient.
            if (sender != null && sender.isProxy()) {
                recepient = sender;
            }
            
            //Abort if we can't find a recipient
            if (recepient == null) {
                System.err.println(this.getClass().getName() + " could not find recepient for " + rAppName + "--" + rFacilityName);
                LoggerTF.error(this.getClass().getName(), "run", null, "could not find recepient");
                return;
            }

            /* Invoking behaviour of the receiving actor */
            recepient.incomingMessage(senderName.getApplicationName(), senderName.getFacilityName(), receivedMessage);
        }

        // close client socket connection
        try {
            clientSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}//end class
