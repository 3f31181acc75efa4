package gov.nist.hl7.testframework.exApps;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.testframework.application.GenericApp;
import gov.nist.hl7.testframework.support.Configuration;
import gov.nist.hl7.testframework.testAgents.InitiatorResponder;
import gov.nist.hl7.testframework.util.ASCIIFileReader;

/** Example that tests use of the Automator class(es).
 *  This example assumes Actors are TestAgents.InitiatorResponder agents.
 * 
 *
	The following test scenario describes the use of this class.  Since
	this is an example we create all Actors and configurations and the connections are simulated.
	
	This example uses the Patient Registration, Order Management and subsequent Order Filler actions
	scenario from the Radiology Technical Framework.  
	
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

 */

public class TestingExampleAuto {
	
	
	public static void main(String[] args) {
		// The actors' port, as in TestingExEventHandler; stop() suspends its listener.
		Configuration.init(12222);
		
	
/////////////////////////////// Application Names and Ac capable of acknowledging a message:
		HD	adtActorName            = new HD("ADT",          null, null);
		HD	orderFillerActorName    = new HD("Order Filler",  null, null);
		// This actor and the application below reuse the name "Order Filler", so three entries
		// share one application name and no facility.
		HD	imageManagerActorName   = new HD("Order Filler",  null, null);
/////////////////////////////// Application Only capable of  receiving a message:
		HD	orderPlacerAppName        = new HD("Order Filler", null, null);
		
/////////////////////////////// Create Ac agent instances
		
		InitiatorResponder adtActor       	      	= (InitiatorResponder) 
				Configuration.addActor(false, 3, new GenericApp(), adtActorName, null);
		 
		InitiatorResponder orderFillerActor 		= (InitiatorResponder) 
				Configuration.addActor(false, 3, new GenericApp(), orderFillerActorName, null);
		
		InitiatorResponder imageMgrActor 		= (InitiatorResponder) 
				Configuration.addActor(false, 3, new GenericApp(), imageManagerActorName, null);

		String appIP    = "127.0.0.1";  // Localhost (loopback) Assume the application is listening on localhost @ port below.
		int    appPort  = 12002;       // Listener on localhost to receive and send HL7 encoded messages
		
		// The target application is configured with a null facility; messages to it are matched on
		// application name only.
		Configuration.addApplication(orderPlacerAppName,  null, appIP, appPort);      // 1 (one element) HL7 Application Config.
		

				
		adtActor.start();                       // 1 (of 3) start
		orderFillerActor.start();               // 2 (of 3) start
		imageMgrActor.start();                  // 3 (of 3) start
		
	        String registrationMsg = new ASCIIFileReader().getFile("messages/adt_op", true);
	    
	    // No receive handlers are installed, so replies to this message are not processed by this
	    // class.
	    adtActor.sendMessage(registrationMsg, orderPlacerAppName, null);
		
		
		adtActor.stop();                        // 1 (of 3) stop
		orderFillerActor.stop();                // 2 (of 3) stop
		imageMgrActor.stop();   

	}

}
