package gov.nist.hl7.testframework.support;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.message.EntityName;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The <code>EventHandler</code> class requires the extending class to
 * define an AbstractMessage received event handler.
 */
public abstract class EventHandler {
	/**
	 * List of source applications allowed.
	 */
	private ArrayList<EntityName> fromAppsFilter = null;

	/**
	 * List of message types allowed.
	 */
	private ArrayList<String> msgTypesFilter = null;

	/**
	 * Message received event handler.
	 * 
	 * @param message
	 *            - message content.
	 * @param messageType
	 *            - message type.
	 * @param senderApplicationName
	 *            - sender's application name.
	 * @param senderFacilityName
	 *            - sender's facility name.
	 */
	public abstract void messageReceived(String message, String messageType,
			HD senderApplicationName, HD senderFacilityName);

	/**
	 * Add an acceptable message origin. 
	 * 
	 * @param appName
	 *            - application name of message sender.
	 * @param facilityName
	 *            - facility name of message sender.
	 */
	public void addFromFilter(HD appName, HD facilityName) {
		// The list is created on the first call, so an origin filter exists only once a sender has
		// been added. Until then every sender passes isMonitoredApp.
		if (fromAppsFilter == null)
			fromAppsFilter = new ArrayList<EntityName>();

		fromAppsFilter.add(new EntityName(appName, facilityName));
	}

	/**
	 * Checks if a sender is accepted by the origin filter.
	 * 
	 * @param appName
	 * @param facilityName
	 * @return true if no filter is set or the sender is in the filter.
	 */
	public boolean isMonitoredApp(HD appName, HD facilityName) {
		// If filter not set all apps, return true
		if (fromAppsFilter == null) {
			return true;
		}

		// Sequential search to check for from app
		Iterator<EntityName> it = fromAppsFilter.iterator();
		EntityName savedName;
		// Each saved pair is compared with EntityName.isEqual, not equals, in insertion order. The
		// first hit returns.
		EntityName checkName = new EntityName(appName, facilityName);
		while (it.hasNext()) {
			savedName = it.next();
			if (checkName.isEqual(savedName)) {
				return true;
			}
		}

		// Got here - save name not found so return false
		return false;
	}

	/**
	 * Add an acceptable message type. add a non-null value expects the filter
	 * to be set. otherwise, it returns false for all messages.
	 * 
	 * @param msgType
	 *            - accepted message type.
	 */
	public void addTypeFilter(String msgType) {
		// Created lazily like the origin filter. Before the first call every type passes; after
		// it, only listed types do.
		if (msgTypesFilter == null)
			msgTypesFilter = new ArrayList<String>();

		msgTypesFilter.add(msgType);
	}

	/**
	 * Checks if a message type is accepted by the type filter.
	 * 
	 * @param messageType
	 * @return true if no filter is set or the type is in the filter.
	 */
	public boolean isMonitoredType(String messageType) {
		// If filter not set all message types
		// return true
		if (msgTypesFilter == null) {
			return true;
		}

		// Sequential search to check for message types
		Iterator<String> it = msgTypesFilter.iterator();
		String type;
		while (it.hasNext()) {
			type = it.next();
			// The comparison ignores case, so a filter entry "adt" accepts the message type "ADT".
			// A null messageType never matches a non-null entry.
			if (type.equalsIgnoreCase(messageType)) {
				return true;
			}
		}

		// Got here - not in filter so return false
		return false;
	}

}
