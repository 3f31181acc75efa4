/*
 * Routes an outgoing message for one actor, either delivering it in-process to a locally
 * registered actor or handing it to an OutboundClient thread that sends it over MLLP to the
 * address and port the Registry gives for the destination. A reply from local delivery goes
 * straight back to the sending actor.
 */
package gov.nist.hl7.testframework.comm;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.testframework.support.Registry;
import gov.nist.hl7.testframework.testAgents.Actor;

public class SendFilter {

    private Actor sendingActor;
    private HD sendingApplicationName;
    private HD sendingFacilityName;
    /**
     * When true, local delivery is skipped and every message goes over the network, even to a
     * locally registered destination.
     */
    private boolean proxy = false;

    public SendFilter(boolean proxy, Actor sendingActor, HD sendingAppName, HD sendingFacilityName) {
        this.sendingActor = sendingActor;
        this.sendingApplicationName = sendingAppName;
        this.sendingFacilityName = sendingFacilityName;
        this.proxy = proxy;
    }

    /**
     * Synchronized, so concurrent sends through one filter run one at a time; for local delivery
     * this includes the reply to the sender.
     */
    public synchronized void send(String message, HD destAppName, HD destFacilityName) {
        System.out.println("Sending message ---------->");
        System.out.println("  TO:  "+destAppName+"<>"+destFacilityName);
        System.out.println("  FROM:  "+sendingApplicationName+"<>"+sendingFacilityName);
        String ack = "";

        // Deliver the message either locally or over the network
        if (!proxy && Registry.isActor(destAppName, destFacilityName)) {
            Actor dest = Registry.getActor(destAppName, destFacilityName);
            ack = dest.incomingMessage(sendingApplicationName, sendingFacilityName, message);

            // Pass the message returned by the destination's behavior
            // back to the sending actor
            if (!"".equals(ack)) {  // only if ack is non-blank
                System.out.println("<-------------- Returning ACK");
                System.out.println("  FROM:  "+destAppName+"<>"+destFacilityName);
                System.out.println("  TO:  "+sendingApplicationName+"<>"+sendingFacilityName);
                sendingActor.incomingMessage(destAppName, destFacilityName, ack);
            }
        } else {
            String destIP = Registry.getIPaddr(destAppName, destFacilityName);
            int destPort = Registry.getPortNumer(destAppName, destFacilityName);
            OutboundClient client = new OutboundClient(destIP, destPort, message);
            // The thread is not joined, so send returns before the network exchange completes.
            client.start();
        }

    }

}
