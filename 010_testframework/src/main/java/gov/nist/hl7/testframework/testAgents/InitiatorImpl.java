package gov.nist.hl7.testframework.testAgents;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.message.AbstractMessage;
import gov.nist.hl7.core.message.EntityName;
import gov.nist.hl7.core.validation.message.MessageValidationResult;
import gov.nist.hl7.testframework.application.HL7Application;
import gov.nist.hl7.testframework.comm.SendFilter;
import gov.nist.hl7.testframework.support.ER7Message;
import gov.nist.hl7.testframework.support.MatchHandler;
import gov.nist.hl7.testframework.support.MessageAssertionList;
import gov.nist.hl7.testframework.support.Registry;
import gov.nist.hl7.testframework.support.SendHandler;

import java.util.ArrayList;

/**
 * InitiatorImpl is an implementation of the Initiator interface.
 */
public class InitiatorImpl extends ActorImpl implements Initiator {
	protected ArrayList destinations;

	/**
	 * These three fields feed the log line for each send that goes without the proxy filter. valid
	 * is set by the MessageAssertionList overload and keeps its value for later sends.
	 */
	boolean isResponse = false;
	String response = "";
	String valid = "";

	/**
	 * Constructs an InitiatorImpl.
	 * 
	 * @param applicationName
	 *            the name of this application
	 * @param facilityName
	 *            the facility name associated with this application
	 * @param hl7app
	 *            the application this InitiatorImpl is part of
	 */
	public InitiatorImpl(HD applicationName, HD facilityName,
			HL7Application hl7app) {
		super(applicationName, facilityName, hl7app);
		sf = new SendFilter(false, this, applicationName, facilityName);
	}

	/**
	 * Sends a message
	 * 
	 * @param message
	 *            the message to send
	 * @param destAppName
	 *            the destination application name
	 * @param destFacilityName
	 *            the destination facility name
	 */
	public boolean sendMessage(String message, HD destAppName,
			HD destFacilityName) {
		 EntityName destination = new EntityName(destAppName, destFacilityName);
		 ArrayList<EntityName> destList = new ArrayList<EntityName>();
		 destList.add(destination);

		 return sendMessage(message, destList);
	}	

	/**
	 * Sends a message
	 * 
	 * @param message
	 *            the message to send
	 * @param destinations
	 *            the list of destinations
	 */
	public boolean sendMessage(String message, ArrayList destinations) {

		// A null message sends nothing and returns false; a non-null message returns true whatever
		// the filter does.
		if (message != null) {
			for (int i = 0; i < destinations.size(); i++) {
				EntityName name = (EntityName)destinations.get(i);
				HD appName = name.getApplicationName();
				HD facName = name.getFacilityName();
				
				// The proxy filter is used for one destination only, then cleared; later
				// destinations in the same list go through sf.
				if (proxySendFilter != null) {
					System.out.println("Sending with proxy filter");
					proxySendFilter.send(message, appName, facName);
					proxySendFilter = null;
				} else {
					System.out.println("Sending WITHOUT proxy filter");
					sf.send(message, appName, facName);
					EntityName to = new EntityName(appName, facName);
					
					// The logged "from" is the destination itself, so from and to are equal in
					// this log entry.
					EntityName from = name;
					logger.logMessage(from, to, message, valid, isResponse, response, "");
				}

				// Only ER7 messages have their MSH control ID recorded in the Registry.
				saveMessageControlID(message);
			}

			return true;
		}

		return false;
	}	
	
	/**
	 * Sends a message to the destination
	 * 
	 * @param message
	 *            the AbstractMessage to send
	 * @param destAppName
	 *            the destination application name
	 * @param destFacilityName
	 *            the destination facility name
	 */
	public boolean sendMessage(AbstractMessage message, HD destAppName,
			HD destFacilityName) {
		EntityName destination = new EntityName(destAppName, destFacilityName);
		ArrayList<EntityName> destList = new ArrayList<EntityName>();
		destList.add(destination);

		return sendMessage(message, destList);

	}

	/**
	 * Sends a message to the destination
	 * 
	 * @param message
	 *            the MessageAssertionList to send
	 * @param destAppName
	 *            the destination application name
	 * @param destFacilityName
	 *            the destination facility name
	 */
	public boolean sendMessage(MessageAssertionList message, HD destAppName,
			HD destFacilityName) {
		MessageValidationResult mvr = message.getValidationResult();
		
		if (mvr == null) {
			valid = "";
		} else if (mvr.isValid()) {
			valid = "true";
		} else {
			valid = "false";
		}

		String smsg = message.getMessage().getMessageAsString();
		EntityName destination = new EntityName(destAppName, destFacilityName);

		ArrayList<EntityName> destList = new ArrayList<EntityName>();
		destList.add(destination);

		return sendMessage(smsg, destList);
	}

	/**
	 * sendMessage sends a message to the specified list of destinations
	 * 
	 * @param message
	 *            the message to be sent
	 * @param destinations
	 *            the list of destinations to send the message
	 */
	public boolean sendMessage(AbstractMessage message, ArrayList destinations) {
		String msg = message.getMessageAsString();
		return sendMessage(msg, destinations);

	}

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
	@Override
	public synchronized String incomingMessage(HD sendingAppName,
			HD sendingFacilityName, String message) {

		if (notify != null) {
			if (notify instanceof MatchHandler) {
				((MatchHandler) notify).evaluate(message);
			}

			if (notify instanceof SendHandler) {
				// A SendHandler that is also a MatchHandler sends on a match only; any other sends
				// on each message it hears.
				if (!(notify instanceof MatchHandler) || ((MatchHandler) notify).matched()) {
					ArrayList<EntityName> destList = ((SendHandler) notify)
							.getDestinations();
					String m = ((SendHandler) notify).getMessage();

					if (m != null)
						sendMessage(m, destList);

					// Destinations that are monitored, or every destination when sendOnce is set,
					// are removed after a match so they are not sent to again.
					for (int i = 0; i < destList.size(); i++) {
						EntityName name = destList.get(i);
						HD appName = name.getApplicationName();
						HD facName = name.getFacilityName();

						if (notify.isMonitoredApp(appName, facName)
								|| ((SendHandler) notify).sendOnce()) {
							((SendHandler) notify).removeDestination(name);
						}
					}
				}
			}

			// The handler hears of each message from a sender and of a type that it monitors.
			String type = ER7Message.isER7(message) ? new ER7Message(message).getMessageType() : null;
			if (notify.isMonitoredApp(sendingAppName, sendingFacilityName) && notify.isMonitoredType(type))
				notify.messageReceived(message, type, sendingAppName, sendingFacilityName);
		}

		return super.incomingMessage(sendingAppName, sendingFacilityName,
				message);
	}

	private void saveMessageControlID(String message) {
		if (ER7Message.isER7(message)) {
			Registry.addSentMCID(new ER7Message(message)
					.getMessageControlID("MSH"));
		}
	}

	/**
	 * getType gives the type of an actor
	 * 
	 * @return 1, the initiator type
	 */
	public int getType() {
		// 1 is the initiator type; ResponderImpl uses 2 and InitiatorResponderImpl uses 3.
		return 1;
	}
}
