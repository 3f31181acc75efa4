/*
 * Runs a PIX manager actor on port 8880 that answers each incoming non-ACK message by sending the
 * pix_ds sample file to the document source. The document source is registered at port 9991, which
 * is PIXManagerProxy's port, so replies go out through that proxy rather than straight to
 * DocSource. The reply is sent from an anonymous EventHandler that captures the actor and the
 * document source names from main.
 */
package gov.nist.hl7.testframework.exApps;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.testframework.application.GenericApp;
import gov.nist.hl7.testframework.support.Configuration;
import gov.nist.hl7.testframework.support.EventHandler;
import gov.nist.hl7.testframework.testAgents.InitiatorResponder;
import gov.nist.hl7.testframework.util.ASCIIFileReader;

public class PIXManager {
	
    static String docSourceIP = "127.0.0.1";

    static final int ADT_OF = 1;
    static final int ADT_OP = 2;

    static final int ORDERPLACER_ADT = 3;
    static final int ORDERPLACER_OF  = 4;

    static final int ORDERFILLER_OP = 5;
    static final int ORDERFILLER_IM = 6;

    static final int IMAGEMGR_OF = 7;

    static final int PIX_DS = 8;
	static final int DS_PIX = 9;


    
	public static void main(String[] args) {
		
		// 8880 is the address PIXManagerProxy registers for the PIX manager, so traffic the proxy
		// forwards arrives on this port.
		Configuration.init(8880);
		Configuration.setLogfileName("pixManager.xml");
		HD pixMgrAppName = new HD("PIXManager-app", null, null);
		HD pixMgrFacilityName = new HD("PIXManager-fac", null, null);
		
		GenericApp hl7App = new GenericApp();
		InitiatorResponder pixManagerActor = (InitiatorResponder) Configuration.addActor(false, 3, hl7App, pixMgrAppName, pixMgrFacilityName);
		
		HD docSourceAppName = new HD("DocSource-app", null, null);
		HD docSourceFacilityName = new HD("DocSource-fac", null, null);
		int docSourcePort =9991;
		Configuration.addApplication(docSourceAppName, docSourceFacilityName, docSourceIP, docSourcePort);
		
		 // Start PIX Manager
        pixManagerActor.start();
        
        // Answers every non-ACK message with a PIX message to docSource
        EventHandler handlerPIXManager = new EventHandler() {
			
				@Override
				public void messageReceived(String receivedMessage, String messageType, 
					HD fromAppName, HD fromFacilityName) {
					
				System.out.println("PIX Manager Receieved " + messageType + " message");
			
				// Calling equalsIgnoreCase on the literal means a null messageType counts as
				// non-ACK and gets a reply instead of throwing. Skipping ACKs keeps an
				// acknowledgement from triggering another outgoing message.
				if (!("ACK".equalsIgnoreCase(messageType))) {
					System.out.println("PIX Manager Sending.....");
					// The file is read again for every received message, so each reply carries the
					// current contents of messages/pix_ds.
					String msg = PIXManager.getMessage(PIX_DS);
					pixManagerActor.sendMessage(msg, docSourceAppName, docSourceFacilityName);
				}
            }

        };
        
        pixManagerActor.setReceiveHandler(handlerPIXManager);
        
    }
	
private static String getMessage(int type) {
	
	/**
	 * Reads the sample message file for the given message type.
	 */

	String mdir = "messages/";
	String mfile = "";

	ASCIIFileReader reader = new ASCIIFileReader();

	switch(type) {
	case ADT_OF:
		mfile = "adt_of";
		break;

	case ADT_OP:
		mfile = "adt_op";
		break;

	case ORDERPLACER_ADT:
		mfile = "orderplacer_adt";
		break;

	case ORDERPLACER_OF:
		mfile = "orderplacer_of";
		break;

	case ORDERFILLER_OP:
		mfile = "orderfiller_op";
		break;

	case ORDERFILLER_IM:
		mfile = "orderfiller_im";
		break;

	case IMAGEMGR_OF:
		mfile = "imagemgr_of";
		break;
		
	case PIX_DS:
		mfile = "pix_ds";
		break;
		
	case DS_PIX:
		mfile = "pix_ds";
		break;

	default:
		break;
	}
	
	String message = reader.getFile(mdir + mfile, true);
	return message;
}

}
