package gov.nist.hl7.testframework.support;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.message.EntityName;
import gov.nist.hl7.core.message.XmlMessage;
import gov.nist.hl7.testframework.testAgents.Actor;
import gov.nist.hl7.testframework.util.LoggerTF;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The <code>Registry</code> class is a helper class that allows lookup of
 * actors/applications based on application name and/or facility name. The class
 * also has interface methods to get and add profiles and templates to the
 * registry.
 * 
 */
public final class Registry {
	/**
	 * Singleton profile list
	 */
	private static HashMap<String, String> profiles = new HashMap<String, String>();

	/**
	 * Singleton template list
	 */
	private static HashMap<String, XmlMessage> templates = new HashMap<String, XmlMessage>();

	/**
	 * put and remove go through HashMap, so they depend on EntityName equals and hashCode. The
	 * search methods compare keys with isEqual instead.
	 */
	private static HashMap<EntityName, Actor> actors = new HashMap<EntityName, Actor>();

	/**
	 * Values are "ip:port" strings built by addApplication and split again by getIPaddr and
	 * getPortNumer.
	 */
	private static HashMap<EntityName, String> applications = new HashMap<EntityName, String>();

	/**
	 * Singleton actor list
	 */
	private static HashMap<HD, Actor> actorsOld = new HashMap<HD, Actor>();

	/**
	 * Singleton application list
	 */
	private static HashMap<HD, URL> applicationsOld = new HashMap<HD, URL>();

	/**
	 * Set only when the first actor is registered with both names null. After that, addActor
	 * ignores every further call.
	 */
	private static Actor singleActor;

	/**
	 * Stores generated MCID until MCID is removed. This is only required MCID
	 * is generated in the test case. If the test case test agents are receiving
	 * messages then the list will get cleared and may not exist.
	 */
	private static ArrayList<String> sentMCID = null;

	static {
		singleActor = null;
		// sentMCID is created here and never replaced, so the MCID methods do not check it for
		// null.
		sentMCID = new ArrayList<String>();
	}

	/**
	 * Returns the IP address of a particular application and facility pair.
	 * 
	 * @param applicationName
	 *            - name of application of interest.
	 * @param facilityName
	 *            - name of facility of interest.
	 * @return IP address of process hosting application and facility.
	 */
	public static String getIPaddr(HD applicationName, HD facilityName) {
		// Sequential search for receiving application of interest
		String endPoint = getEndPoint(applicationName, facilityName);

		if (endPoint != null) {
			// A limit of 2 splits only at the first colon, so "host:2100" gives "host" and "2100".
			String[] ep = endPoint.split(":", 2);
			return ep[0];
		} else {
			System.err.println("ERROR getting IP address for: "
					+ applicationName + " . " + facilityName);
			return null;
		}

	}

	/**
	 * Returns the port number of a particular application and facility pair.
	 * 
	 * @param applicationName
	 *            - name of application of interest.
	 * @param facilityName
	 *            - name of facility of interest.
	 * @return port number of process hosting application and facility, or 0
	 *         when the pair is not registered.
	 */
	public static int getPortNumer(HD applicationName, HD facilityName) {
		// Sequential search for receiving application of interest
		String endPoint = getEndPoint(applicationName, facilityName);

		if (endPoint == null) {
			System.err.println("ERROR getting port number for: "
					+ applicationName + " . " + facilityName);
			return 0;
		}
		String[] ep = endPoint.split(":", 2);
		// The text after the first colon must parse as an int; "host:2100" gives 2100.
		return Integer.parseInt(ep[1]);
	}

	/**
	 * Get actor based on application and facility name.
	 * 
	 * @param applicationName
	 * @param facilityName
	 * @return Actor matching application and facility name if present;
	 *         othewise, null.
	 */
	public static Actor getActor(HD applicationName, HD facilityName) {
		// If application and facility both null
		// return singleActor.
		if ((applicationName == null) && (facilityName == null)) {
			// Both names null means the single actor, which is null if no actor was registered
			// that way.
			return singleActor;
		}

		// Get list of registered actors
		if ((actors == null) || (actors.isEmpty()))
			return null;

		// Sequential search by key set
		Set<EntityName> names = actors.keySet();
		Iterator<EntityName> namesIt = names.iterator();
		// The emptiness check above guarantees a first key.
		EntityName name = namesIt.next();
		// A null name acts as a wildcard. The first key in HashMap iteration order that matches
		// wins, so which actor comes back is unspecified when several match.
		do {
			// Analyze each key with given criteria
			if (applicationName == null) {
				// Match by facility name only
				if (name.getFacilityName().isEqual(facilityName)) {
					return actors.get(name);
				}
			}

			else if (facilityName == null) {
				// Match by application name only
				if (name.getApplicationName().isEqual(applicationName)) {
					return actors.get(name);
				}
			}

			else {
				// Match by application and facility
				if ((name.getApplicationName().isEqual(applicationName))
						&& (name.getFacilityName().isEqual(facilityName))) {
					return actors.get(name);
				}
			}
			// Get next key to continue search
			if (namesIt.hasNext()) {
				name = namesIt.next();
			} else
				break;

		} while (true);

		// Logged only when actors exist and none matched. The empty cases return without logging.
		LoggerTF.error("Registry", "getActor", null,
				"Actor not found in registry");
		// No matches so return null
		return null;
	}

	/**
	 * Returns the list of actors.
	 * 
	 * @return
	 */
	public synchronized static HashMap getActors() {
		// Returns the live map, raw-typed. Changes made by callers change the registry.
		return actors;
	}

	/**
	 * Returns the list of application end points.
	 * 
	 * @return
	 */
	public synchronized static HashMap getApplications() {
		return applications;
	}

	/**
	 * Checks if an actor is a system under test.
	 * 
	 * @param applicationName
	 * @param facilityName
	 * @return
	 */
	public static boolean isActor(HD applicationName, HD facilityName) {
		// If no actors, return false
		if (actors == null)
			return false;

		// If empty actor list, return false
		if (actors.isEmpty())
			return false;

		// If application and facility both null
		// return false
		if ((applicationName == null) && (facilityName == null)) {
			// Unlike getActor, both names null does not fall back to the single actor here.
			return false;
		}

		// Sequential search by key set
		Set<EntityName> names = actors.keySet();
		Iterator<EntityName> namesIt = names.iterator();
		// The emptiness check above guarantees a first key.
		EntityName name = namesIt.next();
		do {
			// Analyze each key with given criteria
			if (applicationName == null) {
				// Match by facility name only
				if (name.getFacilityName().isEqual(facilityName)) {
					return true;
				}
			}

			else if (facilityName == null) {
				// Match by application name only
				if (name.getApplicationName().isEqual(applicationName)) {
					return true;
				}
			}

			else {
				// Match by application and facility
				if ((name.getApplicationName().isEqual(applicationName))
						&& (name.getFacilityName().isEqual(facilityName))) {
					return true;
				}
			}
			// Get next key to continue search
			if (namesIt.hasNext()) {
				name = namesIt.next();
			} else
				break;

		} while (true);

		// No matches so return false
		return false;
	}

	/**
	 * Checks to see if an application name or facility name exists.
	 * 
	 * @param applicationName
	 * @param facilityName
	 * @return
	 */
	public static boolean isApplication(HD applicationName, HD facilityName) {
		// If no applications return false
		if (applications == null)
			return false;

		// If empty application list return false
		if (applications.isEmpty())
			return false;

		// If application and facility both are null,
		// then return false
		if ((applicationName == null) && (facilityName == null)) {
			return false;
		}

		// Sequential search by key set
		Set<EntityName> names = applications.keySet();
		Iterator<EntityName> namesIt = names.iterator();
		EntityName name = namesIt.next();
		do {
			// Analyze each key with given criteria
			if (applicationName == null) {
				// Match by facility name only
				if (name.getFacilityName().isEqual(facilityName)) {
					return true;
				}
			}

			else if (facilityName == null) {
				// Match by application name only
				if (name.getApplicationName().isEqual(applicationName)) {
					return true;
				}
			}

			else {
				// Match by application and facility
				if ((name.getApplicationName().isEqual(applicationName))
						&& (name.getFacilityName().isEqual(facilityName))) {
					return true;
				}
			}
			// Get next key to continue search
			if (namesIt.hasNext()) {
				name = namesIt.next();
			} else
				break;

		} while (true);

		// No matches so return false
		return false;
	}

	/**
	 * Set the test system IP address. Currently has no effect.
	 */
	protected static void setTestSystemIPaddr(String ipAddr) {
	}

	/**
	 * Remove MCID from list after saved message is expected to be use.
	 * 
	 * @param messageControlID
	 */
	public static void removeSentMCID(String messageControlID) {
		// Removes the first equal entry. An id that is not in the list is ignored.
		sentMCID.remove((Object) messageControlID);
	}

	/**
	 * Removes the MCID at the specified index.
	 * 
	 * @param index
	 */
	public static void removeSentMCID(int index) {
		// Removal shifts later entries down one index. An out-of-range index throws
		// IndexOutOfBoundsException.
		sentMCID.remove(index);
	}

	/**
	 * List of MCID sent by actors.
	 * 
	 * @return A string list of MCID
	 */
	public static ArrayList<String> getSentMCIDs() {
		// Returns a copy, so callers can iterate it while entries are added or removed.
		return new ArrayList<String>(sentMCID);
	}

	/**
	 * Confirms whether MCID list is empty.
	 * 
	 * @return
	 */
	public static boolean isEmptySentMCIDs() {
		if (sentMCID.isEmpty())
			return true;

		return false;
	}

	/**
	 * Add MCID to list and saved while waiting for response.
	 * 
	 * @param messageControlID
	 */
	public static void addSentMCID(String messageControlID) {
		sentMCID.add(messageControlID);
	}

	/**
	 * Removes the actor registered for the given names.
	 */
	protected static void removeActor(HD applicationName, HD facilityName) {
		EntityName name = new EntityName(applicationName, facilityName);
		actors.remove(name);
	}

	/**
	 * Removes the application registered for the given names.
	 */
	protected static void removeApplication(HD applicationName, HD facilityName) {
		EntityName name = new EntityName(applicationName, facilityName);
		applications.remove(name);
	}

	/**
	 * Adds actor to the list of systems under test. The key is the
	 * applicationName/facilityName pair.
	 * 
	 * @param applicationName
	 * @param facilityName
	 * @param actor
	 */
	protected synchronized static void addActor(HD applicationName,
			HD facilityName, Actor actor) {
		// If single actor registered then return
		if (singleActor != null)
			return;

		if (actors == null)
			actors = new HashMap<EntityName, Actor>();

		// Set single actor, if first being registered
		if ((applicationName == null) && (facilityName == null)
				&& (actors.isEmpty())) {
			// Becomes the single actor only on the first registration with both names null. That
			// actor is still put into the map as well.
			singleActor = actor;
		}
		EntityName name = new EntityName(applicationName, facilityName);
		// An actor registered under an equal name replaces the earlier one.
		actors.put(name, actor);
	}

	/**
	 * Adds an application end point to the registry. The key is the
	 * applicationName/facilityName pair.
	 * 
	 * @param appName
	 * @param facilityName
	 * @param ipAddr
	 * @param portNumber
	 */
	protected synchronized static void addApplication(HD appName,
			HD facilityName, String ipAddr, int portNumber) {

		EntityName name = new EntityName(appName, facilityName);
		// For example, "host" and 2100 give "host:2100", the exact form getEntityName compares
		// against.
		String endPoint = ipAddr + ":" + portNumber;
		applications.put(name, endPoint);
	}

	/**
	 * Gets the entity name based on inbound IP address and port number.
	 * 
	 * @param ipAddr
	 * @param portNumber
	 * @return
	 */
	protected static EntityName getEntityName(String ipAddr, int portNumber) {
		if (ipAddr == null)
			return null;

		if ((applications == null) || (applications.isEmpty()))
			return null;

		// Exact string comparison with each stored end point. The first entry in iteration order
		// that matches wins.
		String endPoint = ipAddr + ":" + portNumber;
		Set<Map.Entry<EntityName, String>> entries = applications.entrySet();
		Iterator it = entries.iterator();
		Map.Entry entry = (Map.Entry) it.next();
		EntityName name;
		String addr;
		do {
			name = (EntityName) entry.getKey();
			addr = (String) entry.getValue();

			if (endPoint.equals(addr))
				return name;

			if (it.hasNext())
				entry = (Map.Entry) it.next();
			else
				break;

		} while (true);

		return null;
	}

	/**
	 * Gets the profile based on the specified profile id.
	 * 
	 * @param profileID
	 * @return Profile if found; otherwise, empty string.
	 */
	public static String getProfile(String profileID) {
		// A null id and an unknown id both give "" rather than null.
		if (profileID == null)
			return "";

		if (profiles.isEmpty())
			return "";

		Set<String> profileSet = profiles.keySet();
		Iterator<String> profilesIt = profileSet.iterator();
		String pid = profilesIt.next();

		do {
			// The lookup ignores case, unlike getTemplate, which uses the exact key.
			if (pid.equalsIgnoreCase(profileID))
				return profiles.get(pid);

			if (profilesIt.hasNext())
				pid = profilesIt.next();
			else
				break;

		} while (true);

		return "";
	}

	/**
	 * Adds a profile to the registry under the given id.
	 * 
	 * @param pid
	 * @param profile
	 */
	protected static void registerProfile(String pid, String profile) {
		// Keys are stored as given. Ids differing only in case make separate entries, and
		// getProfile returns whichever it meets first.
		profiles.put(pid, profile);
	}

	/**
	 * Gets the template based on the specified profile id.
	 * 
	 * @param profileID
	 * @return
	 */
	public static XmlMessage getTemplate(String profileID) {
		XmlMessage template = null;
		// Exact, case-sensitive lookup; null when the id is absent.
		if (profileID != null)
			template = templates.get(profileID);

		return template;
	}

	/**
	 * Adds a message template to the registry under the given profile id.
	 * 
	 * @param pid
	 * @param template
	 */
	public static void registerTemplate(String pid, XmlMessage template) {
		templates.put(pid, template);
	}

	/**
	 * Sequentially searches for the endpoint by application name, facility
	 * name, both or null
	 * 
	 * @param applicationName
	 * @param facilityName
	 * @return endpoint or null if none exist.
	 */
	private static String getEndPoint(HD applicationName, HD facilityName) {
		// If no applications exist then return null
		if (applications == null) {
			return null;
		}

		// If no applications are registered then return null
		if (applications.isEmpty()) {
			return null;
		}

		// If application and facility are both null
		// then return null
		if ((applicationName == null) && (facilityName == null)) {
			return null;
		}

		// Sequential search by key set
		Set<EntityName> names = applications.keySet();
		Iterator<EntityName> namesIt = names.iterator();
		// The emptiness check above guarantees a first key.
		EntityName name = namesIt.next();
		// Same rule as getActor: a null name matches any value, and the first match in iteration
		// order wins.
		do {
			// Analyze each key with given criteria
			if (applicationName == null) {
				// Match by facility name only
				if (name.getFacilityName().isEqual(facilityName)) {
					return applications.get(name);
				}
			}

			else if (facilityName == null) {
				// Match by application name only
				if (name.getApplicationName().isEqual(applicationName)) {
					return applications.get(name);
				}
			}

			else {
				// Match by application and facility
				if ((name.getApplicationName().isEqual(applicationName))
						&& (name.getFacilityName().isEqual(facilityName))) {
					return applications.get(name);
				}
			}
			// Get next key to continue search
			if (namesIt.hasNext()) {
				name = namesIt.next();
			} else
				break;

		} while (true);
		// No matches so return null

		return null;
	}

}
