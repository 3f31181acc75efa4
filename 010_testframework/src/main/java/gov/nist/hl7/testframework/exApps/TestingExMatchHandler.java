package gov.nist.hl7.testframework.exApps;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.testframework.application.GenericApp;
import gov.nist.hl7.testframework.support.Configuration;
import gov.nist.hl7.testframework.support.EventHandler;
import gov.nist.hl7.testframework.support.MatchHandler;
import gov.nist.hl7.testframework.testAgents.InitiatorResponder;
import gov.nist.hl7.testframework.util.ASCIIFileReader;

import java.io.IOException;

/** Example that tests use of the MatchHandler.
 *  This example assumes Actors are TestAgents.InitiatorResponder agents.
 * 
 *
	The following test scenario describes the use of this class without the configuration of the agents..  
	However, it could also represent a situation where two agents are configured.
		  
		  A Patient Registration Transaction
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

public class TestingExMatchHandler {

	public static void main(String[] args) {
		// The actors' port, as in TestingExEventHandler; stop() suspends its listener.
		Configuration.init(12222);
		
	
/////////////////////////////// Application Names and Ac capable of acknowledging a message:
		HD	adtActorName            = new HD("ADT",          null, null);
		// These actors are registered with a null facility name, so they are addressed by
		// application name alone.
		HD	orderPlacerActorName    = new HD("Order Placer",  null, null);
		HD	imageManagerActorName   = new HD("Image Manager", null, null);
/////////////////////////////// Application Only capable of  receiving a message:
		HD	orderFillerAppName        = new HD("Order Filler", null, null);
		
/////////////////////////////// Create Ac agent instances
		
		InitiatorResponder adtActor       	      	= (InitiatorResponder) 
				Configuration.addActor(false, 3, new GenericApp(), adtActorName, null);
		 
		InitiatorResponder orderPlacerActor 		= (InitiatorResponder) 
				Configuration.addActor(false, 3, new GenericApp(), orderPlacerActorName, null);
		
		InitiatorResponder imageMgrActor 		= (InitiatorResponder) 
				Configuration.addActor(false, 3, new GenericApp(), imageManagerActorName, null);

		// The Order Filler is an external application reached at this address; nothing is started
		// for it here.
		String appIP    = "127.0.0.1";  // Localhost (loopback) Assume Order Filler listening on localhost @ port below.
		int    appPort  = 12002;       // Listener on localhost to receive and send HL7 encoded messages
		
		Configuration.addApplication(orderFillerAppName,  null, appIP, appPort);      // HL7 OrderFiller Application Config.
				
		adtActor.start();                       // 1 (of 3) start
		orderPlacerActor.start();               // 2 (of 3) start
		imageMgrActor.start();                  // 3 (of 3) start
		
//////////// Match handler: when the received message matches the match elements, the Order Placer
		// sends an order management message to the Order Filler
		
		MatchHandler matchHandler = new MatchHandler() {

			@Override
			public void messageReceived(String receivedMessage,
					String messageType, HD fromAppName, HD fromFacilityName) {
				// The order placer's message; the same one is sent on every match.
				String mgmtMsg = new ASCIIFileReader().getFile("messages/orderplacer_of", true);
				
					 // Only a message whose elements all match the configured MatchElements leads
					 // to a send; other messages are ignored here.
					 if (this.matched()) {
						 orderPlacerActor.sendMessage(mgmtMsg, orderFillerAppName, null);
					 }
				
			} // end messageReceived.
			
		}; // end matchHandler
		
		// Match on the first PID segment, field 5 (patient name)
		MatchHandler.MatchElement matchEl = matchHandler.new MatchElement();
		
		// Index 0 selects the first PID segment and, below, the first repetition of field 5; the
		// value must equal "John Doe" to match.
		matchEl.setSegment("PID", 0);
		matchEl.setField(5, 0);
		matchEl.setValue("John Doe");
		matchHandler.addMatchElement(matchEl);
		// The handler is installed after its match element, so it never runs with an empty match
		// list.
		orderPlacerActor.setReceiveHandler(matchHandler);
		
/////////// Now get ready for OrderFiller sending ...
		
		EventHandler handlerImageMgr = new EventHandler() {

			@Override
			public void messageReceived(String receivedMessage,
					String messageType, HD fromAppName, HD fromFacilityName) {
					System.out.println("Success!  Image Manager received message from Order Filler" );
				
			} // end messageReceived.
			
		}; // end handlerImageMgr
		
		 
		imageMgrActor.setReceiveHandler(handlerImageMgr);
		
		// This message starts the scenario
	        String registrationMsg = new ASCIIFileReader().getFile("messages/adt_op", true);        // PatientRegistration message String of ER7 encoded message
	    
	    // The registration goes to the Order Filler application, not to the Order Placer actor, so
	    // the placer's handler only runs if that application forwards traffic to it.
	    adtActor.sendMessage(registrationMsg, orderFillerAppName, null);
		
		// Keep the actors running until the scenario's replies have been received.
		System.out.println("Press Enter to stop the actors.");
		try {
			System.in.read();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		adtActor.stop();                        // 1 (of 3) stop
		orderPlacerActor.stop();                // 2 (of 3) stop
		imageMgrActor.stop();                   // 3 (of 3) stop
	} // end main

} // end TestingExMatchHandler
