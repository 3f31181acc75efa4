package gov.nist.hl7.testframework.exApps;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.testframework.application.GenericApp;
import gov.nist.hl7.testframework.support.Configuration;
import gov.nist.hl7.testframework.support.EventHandler;
import gov.nist.hl7.testframework.testAgents.InitiatorResponder;
import gov.nist.hl7.testframework.util.ASCIIFileReader;

/** Example that tests use of the EventHandler.
 *  This example assumes Actors are TestAgents.InitiatorResponder agents.
 *  
 * 
	The following test scenario describes the use of this class.  This example uses the Patient Registration and Order Management
	scenario from the Radiology Technical Framework.
		A Patient Registration Transaction (ADT)
		      ADT                              OrderPlacerApp
		        |                                    |
		        |         ADT_OP                     |
		        |------------------------------------|
		        |                                    |
		        |          ACK                       |
		        |------------------------------------|
		        |                                    |
		        |       ORDERPLACER_ADT              |
		        |<-----------------------------------|
		        |      Validate and Respond          |
		        |                                    |

 */

public class TestingExEventHandler {
	/**
	 * Selector values for getMessage; each one maps to one message file name, so a new constant
	 * needs a matching case there.
	 */
	final static int
		ADT_OF  =                   1,
		ADT_OP  =                   2,
		ORDERPLACER_ADT  =          3,
		ORDERPLACER_OF  =           4,
		ORDERFILLER_OP  =           5,
		ORDERFILLER_IM  =           6,
		IMAGEMGR_OF     =           7;
	
	public static void main(String[] args) {
		// Initialize configuration on port 12222.
		Configuration.init(12222);
		
/////////////////////////////// Application Names and Ac capable of acknowledging a message:
		HD	adtActorAppName            = new HD("ADT-app",          null, null);
		// Application and facility names are paired per actor; messages are addressed by this
		// pair, so a handler can only be reached with both values given.
		HD	adtActorFacName            = new HD("ADT-fac",       null, null);
		HD	orderPlacerActorAppName    = new HD("OrderPlacer-app",  null, null);
		HD	orderPlacerActorFacName    = new HD("OrderPlacer-fac", null, null);
		HD	imageManagerActorAppName   = new HD("ImageManager-app", null, null);
		HD	imageManagerActorFacName   = new HD("ImageManager-fac", null, null);
/////////////////////////////// Application Only capable of  receiving a message:
		HD	orderFillerAppName        = new HD("OrderFiller-app", null, null);
		HD	orderFillerFacilityName   = new HD("OrderFiller-fac", null, null);
		
/////////////////////////////// Create Ac agent instances
		
		InitiatorResponder adtActor       	      	= (InitiatorResponder) 
				Configuration.addActor(false, 3, new GenericApp(), adtActorAppName, adtActorFacName);
		 
		// The handler below captures this variable, so it must stay effectively final and be
		// assigned before any message can arrive.
		InitiatorResponder orderPlacerActor 		= (InitiatorResponder) 
				Configuration.addActor(false, 3, new GenericApp(), orderPlacerActorAppName, orderPlacerActorFacName);
		
		InitiatorResponder imageMgrActor 		= (InitiatorResponder) 
				Configuration.addActor(false, 3, new GenericApp(), imageManagerActorAppName, imageManagerActorFacName);

		String appIP    = "127.0.0.1";  // Localhost (loopback) Assume Order Filler listening on localhost @ port below.
		int    appPort  = 8888;       // Listener on localhost to receive and send HL7 encoded messages
		
		Configuration.addApplication(orderFillerAppName,  orderFillerFacilityName, appIP, appPort);      // HL7 OrderFiller Application Config.
		
		Configuration.showConfig();
				
		adtActor.start();                       // 1 (of 3) start
		orderPlacerActor.start();               // 2 (of 3) start
		imageMgrActor.start();                  // 3 (of 3) start
		
//////////// Event handlers
		EventHandler handlerADT = new EventHandler() {

			@Override
			public void messageReceived(String receivedMessage,
					String messageType, HD fromAppName, HD fromFacilityName) {
				// Comparison is case-insensitive and written as constant-first, so a null
				// messageType falls to the else branch instead of throwing.
				if ("ACK".equalsIgnoreCase(messageType)) {
					System.out.println("ADT ACTOR:  ACK received.");
				}
				else {
					System.out.println("ADT ACTOR:  Message received.");
					
					
				}
				
			} // end messageReceived.
			
		}; // end handlerADT.
		
		adtActor.setReceiveHandler(handlerADT);
		
////////////////////////////////////////////////////////////////////////////////////////
		EventHandler handlerOrderPlacer = new EventHandler() {

			@Override
			public void messageReceived(String receivedMessage,
					String messageType, HD fromAppName, HD fromFacilityName) {
				if ("ACK".equalsIgnoreCase(messageType)) {
					System.out.println("ORDER PLACER:  ACK Receieved ");
				}
				else {
					// print without a newline so the "Sending" line that follows continues on the
					// same output line.
					System.out.print("ORDER PLACER: "+messageType+" message received.  ");
					
					System.out.println("Sending.....");
					// Each non-ACK message received triggers one send of the order-placer file to
					// the Order Filler; acknowledgements never trigger a send.
					String mgmt = getMessage(ORDERPLACER_OF);
					orderPlacerActor.sendMessage(mgmt,  orderFillerAppName, orderFillerFacilityName);
				}
				
			} // end messageReceived.
			
		}; // end handlerOrderPlacer
		
		orderPlacerActor.setReceiveHandler(handlerOrderPlacer);
///////////////////////////////////////////////////////////////////////////////////////		
		
		EventHandler handlerImageMgr = new EventHandler() {

			@Override
			public void messageReceived(String receivedMessage,
					String messageType, HD fromAppName, HD fromFacilityName) {
				if ("ACK".equalsIgnoreCase(messageType)) {
					System.out.println("IMAGINE MGR:  ACK received.");
				}
				else {
					System.out.println("IMAGINE MGR:  Message received.");
					
					
				}
				
			} // end messageReceived.
			
		}; // end handlerImageMgr.
		
		imageMgrActor.setReceiveHandler(handlerImageMgr);
		
		// This message starts the scenario
	        String registrationMsg = getMessage(ADT_OP);        // PatientRegistration message String of ER7 encoded message
	        System.out.println("ADT Sending....");
	    
	    // Handlers are registered before this send so the reply and any follow-on traffic reach
	    // them; sending first could lose early callbacks.
	    adtActor.sendMessage(registrationMsg,   orderPlacerActorAppName, orderPlacerActorFacName);
		
		
		// The stops run right after sendMessage returns, so replies that arrive later than that
		// return may not be handled.
		adtActor.stop();                        // 1 (of 3) stop
		orderPlacerActor.stop();                // 2 (of 3) stop
		imageMgrActor.stop();                   // 3 (of 3) stop
	} // end main
	
	/**
	 * Builds the path as directory plus a file name picked by type; an unknown type leaves the
	 * file name empty, so the directory path alone is read.
	 */
	private static String getMessage(int type) {
		String mdir = "messages/";
		String mfile = "";
		ASCIIFileReader reader = new ASCIIFileReader();
		
		switch(type){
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
		}
		 
		 // The file name carries no extension; the second argument is passed through to the reader
		 // as given.
		 String message = reader.getFile(mdir+mfile,  true);
		 
		return message;
	}

} // end TestingExEventHandler
