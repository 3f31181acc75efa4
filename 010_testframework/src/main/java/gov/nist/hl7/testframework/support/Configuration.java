/*
 * Static, non-instantiable facade for setting up a test run. It starts one shared InboundServer,
 * registers message profiles, actors and applications in the Registry, and logs each registration
 * or removal through LoggerTF. init must run before suspend or restart, because both use the
 * server that init stores. Profile IDs come from a process-wide counter. The show methods read the
 * Registry's actor and application maps and print each entity's application and facility name.
 */
package gov.nist.hl7.testframework.support;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.message.EntityName;
import gov.nist.hl7.testframework.application.HL7Application;
import gov.nist.hl7.testframework.comm.InboundServer;
import gov.nist.hl7.testframework.testAgents.Actor;
import gov.nist.hl7.testframework.testAgents.InitiatorResponderImpl;
import gov.nist.hl7.testframework.util.LoggerTF;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class Configuration {
	
	// default id counter to generate PIDs
	private static int pidCount = 0;
	
	/**
	 * Role codes; in the shown code they reach only LoggerTF.logActor through addActor.
	 */
	public static final int INITIATOR 			= 1;
    public static final int RESPONDER 			= 2;
    public static final int INITIATOR_RESPONDER = 3;
	
	// actor types
	public static final int GENERIC = 1;
	public static final int ADT = 2;
	public static final int PIX_SOURCE = 3;
	public static final int PIX_CONSUMER = 4;
	public static final int PIX_MANAGER = 5;
	
	public static final int UNKNOWN = 0;
	
	private static Calendar cal = Calendar.getInstance();
    private static long time = cal.getTimeInMillis();
	private static InboundServer inServer = null;
	private static boolean started = false;
	
	private Configuration() {
		// prevent other classes from instantiating this object
	}
	
	public static void finished() {
	}
	
	/**
	 * Creates the inbound server on the port, starts it and keeps it in a static field; a second
	 * call replaces the stored reference without stopping the earlier server.
	 */
	public static void init(int port) {
		inServer = new InboundServer(port);
		inServer.start();
	}
	
	/**
	 * Requires init first: inServer is null until then, so this call would throw
	 * NullPointerException.
	 */
	public static void suspend() {
		inServer.suspendProcessing();
	}
	
	public static void restart() {
		inServer.restart();
	}
	
	/**
	 * Registers the file under a generated ID, "17.3.0" on the first call and "17.3.1" on the
	 * next, and returns that ID so callers can refer to the profile later.
	 */
	public static String registerProfile(String messageStructureFile) {
		String pid = getProfileID();
		
		Registry.registerProfile(pid, messageStructureFile);
		
		return pid;
	}
	
	/**
	 * Same registration with a caller-chosen ID, which is returned unchanged and not checked
	 * against IDs the counter may also produce.
	 */
	public static String registerProfile(String pid, String messageStructureFile) {
		
		Registry.registerProfile(pid, messageStructureFile);
		
		return pid;
	}
	
	public static void setLogfileName(String filename) {
	}
	
	/**
	 * On a null app it prints an error and returns null. Otherwise it builds an
	 * InitiatorResponderImpl whatever role is given and marks it as a proxy when asked. It then
	 * links app and actor in both directions and stores the actor in the Registry under its two
	 * names; role only reaches the log. Synchronized so that concurrent calls do not interleave
	 * these steps.
	 */
	public static synchronized Actor addActor(boolean proxy, int role, HL7Application app, HD appName, HD facilityName) {
		Actor curActor = null;
		
		if ( app == null) {
			System.err.println("ERROR adding actor: null HL7Application");
			return null;
		}
		
		curActor = new InitiatorResponderImpl(appName, facilityName, app);
		
		if (proxy) {
			curActor.setProxy(); }
		
		app.setActor(curActor);
		
		Registry.addActor(appName, facilityName, curActor);
		
		LoggerTF.logActor(role, 0, appName, facilityName);

		return curActor;
	}
	
	public static void addApplication(HD appName, HD facilityName, String ipAddr, int portNumber) {
		HD aname = appName;
		HD fname = facilityName;
		
		// A name is derived from address and port only when both names are null; if just one is
		// null, it is registered as null.
		if (appName == null && facilityName == null) {
			EntityName name = assignName(ipAddr, portNumber);
			aname = name.getApplicationName();
			fname = name.getFacilityName(); }
		
		Registry.addApplication(aname, fname, ipAddr, portNumber);
		
		LoggerTF.logApplication(0,0,appName,facilityName,ipAddr,portNumber);
	}
	
	public static void addIUT (HD appName, HD facilityName, String ipAddr, int portNumber) {
		HD aname = appName;
		HD fname = facilityName;
		
		// Same registration path as addApplication; only the log call differs.
		if (appName == null && facilityName == null) {
			EntityName name = assignName(ipAddr, portNumber);
			aname = name.getApplicationName();
			fname = name.getFacilityName(); }
		
		Registry.addApplication(aname, fname, ipAddr, portNumber);
		
		LoggerTF.logIUT(0,0,appName,facilityName,ipAddr,portNumber);
	}
	
	public static void removeActor(Actor actor) {
		if (actor != null) {
			EntityName name = actor.getName();
			HD appName = name.getApplicationName();
			HD facilityName = name.getFacilityName();
			// Stops the actor before dropping its Registry entry.
			actor.stop();
			Registry.removeActor(appName, facilityName);
			actor = null;
			
			LoggerTF.logActorRemoved(0,0,appName,facilityName);
		}
	}
	
	public static void removeApplication(HD appName, HD facilityName) {
		// Removes the entry through Registry.removeActor with the same two names.
		Registry.removeActor(appName, facilityName);
		
		LoggerTF.logApplicationRemoved(0,0,appName,facilityName);
	}
	
	public static void showConfig() {
		System.out.println("");
		System.out.println(">>> Test System Configuration <<<");
		showActors();
		showApplications();
		System.out.println("");
	}
	
	public static void showActors() {
		HashMap actorsUnchecked = Registry.getActors();
		
		HashMap<EntityName, Actor> actors;
		Iterator<EntityName> namesIt;
		
		// printNames is reached only for a non-empty map, because it reads the first entry without
		// checking hasNext.
		if (actorsUnchecked != null && !actorsUnchecked.isEmpty()) {
			System.out.println(actorsUnchecked.size()+" Actors:");
			// Unchecked cast: Registry returns a raw HashMap whose keys are assumed to be
			// EntityName.
			actors = (HashMap<EntityName, Actor>) actorsUnchecked;
			Set<EntityName> actorNames = actors.keySet();
			namesIt = actorNames.iterator();
			printNames(namesIt); }
		else {
			System.out.println("No actors in Registry!");
		}
	}
	
	public static void showApplications() {
		HashMap appsUnchecked = Registry.getApplications();
		
		HashMap<EntityName, Actor> apps;
		Iterator<EntityName> namesIt;
		
		if (appsUnchecked != null && !appsUnchecked.isEmpty()) {
			System.out.println(appsUnchecked.size()+" Applications:");
			// Same unchecked cast as for actors, with the values typed as Actor.
			apps = (HashMap<EntityName, Actor>) appsUnchecked;
			Set<EntityName> appNames = apps.keySet();
			namesIt = appNames.iterator();
			printNames(namesIt); }
		else {
			System.out.println("No applications in Registry!");
		}
	}
	
	/**
	 * Looks up the entity registered for this address and port and returns its application name.
	 */
	public static HD getApplicationName(String ipAddr, int port) {
		return Registry.getEntityName(ipAddr, port).getApplicationName();
	}
	
	public static HD getFacilityName(String ipAddr, int port) {
		return Registry.getEntityName(ipAddr, port).getFacilityName();
	}
	
	/**
	 * The iterator must hold at least one element, since next() runs before any hasNext. Each name
	 * prints as namespace.universal.type, e.g. "A.B.C", or NULL for a missing HD.
	 */
	private static void printNames(Iterator<EntityName> namesIt) {
		EntityName name = namesIt.next();
		while (true) {
			HD aname = name.getApplicationName();
			System.out.print("  App Name: ");
			if (aname != null) {
				System.out.print(aname.getNamespaceId());
				System.out.print("."+aname.getUniversalId());
				System.out.print("."+aname.getUniversalIdType()); }
			else
				System.out.print("NULL");
				
			HD fname = name.getFacilityName();
			System.out.print("<>Facility Name: ");
			if (fname != null) {
				System.out.print(fname.getNamespaceId());
				System.out.print("."+fname.getUniversalId());
				System.out.print("."+fname.getUniversalIdType()); }
			else
				System.out.print("NULL");
			
			System.out.println(""); //add newline
			
			if (namesIt.hasNext())
				name = namesIt.next();
			else
				break;
		}
	}
	
	private static EntityName assignName(String ipAddr, int port) {
		// All three application components are the same string, a character of value 0 followed by
		// ipAddr. All three facility components are the port in decimal, so port 2575 gives "2575"
		// three times.
		char zero = 0;
		
		String anameComp = zero + ipAddr;
		HD aname = new HD(anameComp, anameComp, anameComp);
		
		// a simple facility name based on the port number
		HD fname = new HD(String.valueOf(port), String.valueOf(port), String.valueOf(port));
		
		EntityName name = new EntityName(aname, fname);
		
		return name;
	}
	
	private static String getProfileID() {
		String pid = "17.3.";
		
		// Post-increment appends the current count and then advances the shared counter, so IDs
		// run 17.3.0, 17.3.1 and onward.
		return pid +	pidCount++;
	}
	
}
