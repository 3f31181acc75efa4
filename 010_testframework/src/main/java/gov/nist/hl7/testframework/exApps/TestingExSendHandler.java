package gov.nist.hl7.testframework.exApps;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.testframework.application.GenericApp;
import gov.nist.hl7.testframework.support.Configuration;
import gov.nist.hl7.testframework.support.EventHandler;
import gov.nist.hl7.testframework.support.SendHandler;
import gov.nist.hl7.testframework.testAgents.InitiatorResponder;
import gov.nist.hl7.testframework.util.ASCIIFileReader;

import java.io.IOException;

/** Example that tests use of the SendHandler.
 *  This example assumes Actors are TestAgents.InitiatorResponder agents.
 * 
 *
	The following test scenario describes the use of this class without the configuration of the agents..  
	However, it could also represent a situation where two agents are configured.
		  
		  A Patient Registration Transaction
		      ADT                              OrderPlacerApp
		        |                                    |
		        |        ADT_OF                      |   (ADT Sends registration directly to "Order Filler")
		        |------------------------------------|
		        |                                    |
		        |          ACK                       |
		        |------------------------------------|
		        |                                    |
		        |       ORDERPLACER_ADT              |
		        |<-----------------------------------|
		        |                                    |   The "orderPlacerActor" is parameterized with the message
		        |                                    |   it is to send.

 */

public class TestingExSendHandler {

	public static void main(String[] args) {
		// The actors' port, as in TestingExEventHandler; stop() suspends its listener.
		Configuration.init(12222);
		
	
/////////////////////////////// Application Names and Ac capable of acknowledging a message:
		HD	adtActorName            = new HD("ADT",          null, null);
		// Application names only; these actors get a null facility name when added below.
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

		String appIP    = "127.0.0.1";  // Localhost (loopback) Assume Order Filler listening on localhost @ port below.
		int    appPort  = 12002;       // Listener on localhost to receive and send HL7 encoded messages
		
		Configuration.addApplication(orderFillerAppName,  null, appIP, appPort);      // 1 (one element) HL7 OrderFiller Application Config.
				
		adtActor.start();                       // 1 (of 3) start
		orderPlacerActor.start();               // 2 (of 3) start
		imageMgrActor.start();                  // 3 (of 3) start
		
//////////// Send handler for the Order Placer, parameterized with the message to send and its recipient
		
		SendHandler sendHandler = new SendHandler() {

			// Left empty, so the SendHandler's own configured send is the only behaviour on
			// receipt.
			@Override
			public void messageReceived(String receivedMessage,
					String messageType, HD fromAppName, HD fromFacilityName) {
			} // end messageReceived.
			
		}; // end sendHandler
		
		String mgmtMsg = new ASCIIFileReader().getFile("messages/orderplacer_of", true);
		// The message and the recipient below must both be set before the handler is installed so
		// the first received message already has a destination.
		sendHandler.sendMessage(true, mgmtMsg);
		sendHandler.addRecepient(orderFillerAppName, null);
		orderPlacerActor.setReceiveHandler(sendHandler);
		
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

} // end TestingExSendHandler
