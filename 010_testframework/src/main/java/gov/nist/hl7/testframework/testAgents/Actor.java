package gov.nist.hl7.testframework.testAgents;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.datatypes.MSG;
import gov.nist.hl7.core.message.EntityName;
import gov.nist.hl7.testframework.application.HL7Application;
import gov.nist.hl7.testframework.support.EventHandler;
import gov.nist.hl7.testframework.util.TestAgentLogger;

/**
 * Actor defines the actions that can be performed by any HL7 actor.
 */
public interface Actor {
	/**
	 * start sets the state of the actor to started, message receipt is enabled
	 */
	public void start();

	/**
	 * restart restarts the actor after stop is called.
	 */
	public void restart();

	/**
	 * terminate results in the termination of the actor, ie threads are ended.
	 */
	public void terminate();

	/**
	 * stop suspends message delivery
	 */
	public void stop();

	/**
	 * setReceiveHandler sets the EventHandler to call when a message is
	 * received by the actor
	 * 
	 * @param notify
	 *            the EventHandler to call when a message is received by the
	 *            actor
	 */
	public void setReceiveHandler(EventHandler notify);

	/**
	 * removeHandler removes the receive handler for this actor.
	 */
	public void removeHandler();

	/**
	 * @return the name of this actor, name is dependent of application name and
	 *         facility name
	 */
	public EntityName getName();

	/**
	 * @return the type of this actor, either initiator, responder or
	 *         initiator-responder
	 */
	public int getType();

	/**
	 * Notifies the Actor of a message received at the Actors host
	 * 
	 * @param sendingAppName
	 *            the sending application name
	 * @param sendingFacilityName
	 *            the sending facility name
	 * @param message
	 *            the incoming message as a String
	 */
	public String incomingMessage(HD sendingAppName, HD sendingFacilityName,
			String message);

	/**
	 * getApplication gets the application that this actor is part of
	 * 
	 * @return the HL7Application that this actor is part of
	 */
	public HL7Application getApplication();

	/**
	 * logError provides a means to log an Actor error.
	 * 
	 * @param classname
	 *            the class name where the error occured
	 * @param methodName
	 *            the method where the error occured
	 * @param errorMessage
	 *            the error message to log
	 */
	public void logError(String classname, String methodName, String errorMessage);

	/**
	 * setProxy, sets the proxy flag for this actor
	 */
	public void setProxy();
	
	/**
	 * isProxy returns true if the Proxy flag is set.
	 */
	public boolean isProxy();
	
	/**
	 * setNoEval sets the evaluate SUT flag to false
	 */
	public void setNoEval();
	
	/**
	 * isEvalSUT returns true if the evaluate SUT flag is set to true.
	 */
	public boolean isEvalSUT();
	
	/**
	 * setProfile mates a profile with a message structure id, 
	 * and an app name and a facility name
	 */
	public void setProfile(String profileID, String msgID, HD appName, HD facName);
	
	/**
	 * getProfile returns a profile associate with the given message id
	 * and app name, facility name combo
	 */
	public String getProfileID(String msgID, HD appName, HD facName);
	
	/**
	 * setProfile mates a profile with a message type 
	 * and an app name and a facility name
	 */
	public void setProfile(String profileID, MSG type, HD appName, HD facName);
	
	/**
	 * getProfile returns a profile associate with the given message type
	 * and app name, facility name combo
	 */
	public String getProfileID(MSG type, HD appName, HD facName);

	/**
	 * returns this actors logger
	 */
	public TestAgentLogger getLogger();

}
