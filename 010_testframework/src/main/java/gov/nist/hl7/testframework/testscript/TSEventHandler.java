package gov.nist.hl7.testframework.testscript;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.testframework.support.MatchHandler;

/**
 * This class defines the "do nothing" event handler for objects in test scripts.
 * 
 */

public class TSEventHandler {
	/**
	 * Contctructor does nothing
	 */
	public TSEventHandler(){
		
	}
	
	/**
	 *  Default  method for handling a received ACK.
	 *  
	 * @param ackType     - String
	 * @param receivedMessage  - String   
	 * @param fromAppName HD
	 * @param fromFacilityName HD
	 */
	public void ackReceived(String ackType, String receivedMessage, HD fromAppName, HD fromFacilityName){
		
	}
		
	/**
	 * Dummy method for events in general (match handlers).
	 * 
	 * @param matcher  - MatchHandler
	 */
	public void matchEval( MatchHandler matcher){
	}
	
	/**
	 * Default method for handling a message that is received by the actor.
	 * 
	 * @param receivedMessage String 
	 * @param fromAppName HD
	 * @param fromFacilityName HD
	 */
	public void messageReceived( String receivedMessage, HD fromAppName, HD fromFacilityName ){
		
	}


}
