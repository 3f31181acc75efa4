package gov.nist.hl7.testframework.comm;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.message.EntityName;
import gov.nist.hl7.testframework.support.ER7Message;
import gov.nist.hl7.testframework.support.Registry;
import gov.nist.hl7.testframework.testAgents.Actor;
import gov.nist.hl7.testframework.util.LoggerTF;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * The <code>OutboundClient</code> class is instantiated from a sending
 * application to establish a connection with the receiving TCP/IP listener.
 * Once a connection is set up, the message is sent and the response is read.
 */
public class OutboundClient extends Thread {
    String serverIP = null;
    int serverPort = 0;
    String message = null;

    /**
     * Constructor for this class. Sets the destination address, port and
     * the message to send.
     */
    public OutboundClient(String ipAddr, int port, String message) {
        serverIP = ipAddr;
        serverPort = port;
        this.message = message;
    }

    /**
     * Runs this <code>Thread</code> as a TCP/IP client.
     */
    public void run() {
        Socket serverSocket = null;
        InputStreamReader socketIn = null;
        PrintWriter socketOut = null;
        
        try {
            serverSocket = new Socket(serverIP, serverPort);
            // Auto-flush is on, so println in sendMessage pushes the frame out immediately.
            socketOut = new PrintWriter(serverSocket.getOutputStream(), true);
            socketIn = new InputStreamReader(serverSocket.getInputStream());
            System.out.println("IP address of destination: " + serverIP + ":" + serverPort);
        } catch (UnknownHostException e) {
            System.err.println("Don't know about host: " + serverIP);
            return;
        } catch (IOException e) {
            System.err
                    .println("Couldn't get I/O for the connection to: " + serverIP);
            return;
        }

        MllpIOHanlder ioHandler = new MllpIOHanlder();

        /* Send message */
        ioHandler.sendMessage(socketOut, message);

        /* Receive ACK message */
        String ackMessage = ioHandler.getMessage(socketIn);

        //Ignore empty messages
        if (ackMessage == null || "".equals(ackMessage)) {
            // An empty reply ends the thread here, before the close steps below.
            return;
        }
        
        System.out.println("<-------------- Incoming ACK");

        // close connection
        socketOut.close();
        try {
        	serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        EntityName senderName = null;
        EntityName recepientName = null;
        
        // A reply that is not ER7 leaves both names null and goes on to the lookup with null keys.
        if (ER7Message.isER7(ackMessage)) {
            ER7Message er7 = new ER7Message(ackMessage);
            senderName = er7.getSending();
            recepientName = er7.getReceiving();
            System.out.println("  FROM: " + senderName);
            System.out.println("  TO: " + recepientName);
        }
        System.out.println("  MESSAGE: " + ackMessage);
        
        HD rAppName = null;
        HD rFacilityName = null;

        if (recepientName != null) {
            rAppName = recepientName.getApplicationName();
            rFacilityName = recepientName.getFacilityName();
        }

        // Null-checked because senderName stays null for replies that are not ER7.
        HD sndAppName = senderName != null ? senderName.getApplicationName() : null;
        HD sndFacilityName = senderName != null ? senderName.getFacilityName() : null;

        Actor recepient = Registry.getActor(rAppName, rFacilityName);

        //if we are a proxy, then send from auxilliary actor OUT to app name they specified
        Actor sender = Registry.getActor(sndAppName, sndFacilityName);
        // A proxy sender takes the reply itself, as in InboundClient.
        if (sender != null && sender.isProxy()) {
            recepient = sender;
        }

        //Abort if we can't find a recipient
        if (recepient == null) {
            System.err.println("could not find recepient for " + rAppName + " " + rFacilityName);
            LoggerTF.error(this.getClass().getName(), "run", null, "could not find recepient for " + rAppName + " " + rFacilityName);
            // In this class, the received message is logged only on this no-recipient path.
            LoggerTF.logReceived(this.getClass().getName(), rAppName, rFacilityName, false, ackMessage, sndAppName, sndFacilityName);
            return;
        }
        
        /* Invoking behaviour of the receiving actor */
        recepient.incomingMessage(sndAppName, sndFacilityName, ackMessage);
    }
    
}
