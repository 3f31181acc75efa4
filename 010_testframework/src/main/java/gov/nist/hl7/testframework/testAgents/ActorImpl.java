package gov.nist.hl7.testframework.testAgents;

import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.profile.MalformedProfileException;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.datatypes.MSG;
import gov.nist.hl7.core.message.AbstractMessage;
import gov.nist.hl7.core.message.EntityName;
import gov.nist.hl7.core.message.Er7Message;
import gov.nist.hl7.core.message.MessageElement;
import gov.nist.hl7.core.message.XmlMessage;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.ValidationException;
import gov.nist.hl7.core.validation.message.MessageValidationResult;
import gov.nist.hl7.core.validation.report.ValidationReportDocument;
import gov.nist.hl7.testframework.application.HL7Application;
import gov.nist.hl7.testframework.comm.SendFilter;
import gov.nist.hl7.testframework.support.Configuration;
import gov.nist.hl7.testframework.support.EventHandler;
import gov.nist.hl7.testframework.support.MessageAssertionList;
import gov.nist.hl7.testframework.support.Registry;
import gov.nist.hl7.testframework.util.LoggerTF;
import gov.nist.hl7.testframework.util.TestAgentLogger;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.apache.xmlbeans.XmlOptions;

/**
 * ActorImpl is an abstract implementation of the Actor interface
 */
public abstract class ActorImpl implements Actor, Runnable {
	/**
	 * Profile IDs keyed by message type, one map per application and facility pair; the field
	 * itself is shadowed by the local in setProfile and is not read here.
	 */
	private HashMap<MSG, String> msgTypePidList = new HashMap<MSG, String>();
	private HashMap<EntityName, HashMap<MSG, String>> nameTypePIDList = new HashMap<EntityName, HashMap<MSG, String>>();

	/**
	 * Message structure IDs map straight to profile IDs, so the same structure ID registered for
	 * two names keeps only the last profile ID.
	 */
	private HashMap<String, String> mstructIDsPids = new HashMap<String, String>();
	private HashMap<EntityName, ArrayList<String>> nameMsgIDs = new HashMap<EntityName, ArrayList<String>>();

	/**
	 * proxy can only become true before start; evalSUT starts true and is cleared by setNoEval or
	 * by any non-proxy incoming message.
	 */
	private boolean started = false, proxy = false, evalSUT = true;

	protected Thread thisThread;
	/**
	 * name is the name of the actor, based upon application name and facility name
	 */
	protected EntityName name = null;
	protected HD applicationName, facilityName;
	
	/** hl7app is the application within which is this actor */
	protected HL7Application hl7app = null;

	ArrayList<EntityName> watchList = new ArrayList<EntityName>();
	protected boolean stop;
	protected SendFilter sf;
	SendFilter proxySendFilter = null;

	/** the event handler that will be notified when a message is received */
	protected EventHandler notify = null;

	protected TestAgentLogger logger = null;

	/**
	 * Constructor
	 * 
	 * @param applicationName
	 *            the application name of this Actor
	 * @param facilityName
	 *            the facility name of this Actor
	 * @param hl7app
	 *            the application to which this Actor belongs
	 */
	public ActorImpl(HD applicationName, HD facilityName, HL7Application hl7app) {
		// name is built once here, but getName returns a fresh EntityName on each call, so callers
		// never share this instance.
		name = new EntityName(applicationName, facilityName);

		this.applicationName = applicationName;
		this.facilityName = facilityName;
		this.hl7app = hl7app;
		
		applicationName.getNamespaceId();

		logger = new TestAgentLogger(applicationName, facilityName);
	}

	/**
	 * logError logs an error from an Actor
	 * @param classname the name of the class where the error occurred
	 * @param methodName the name of the method of the class where the error occurred
	 * @param errorMessage the error to be logged.
	 */
	public void logError(String classname, String methodName, String errorMessage) {
		logger.logError(classname, methodName, errorMessage);
	}

	/**
	 * returns the HL7Application this Actor belongs to, its parent
	 */
	public HL7Application getApplication() {
		return hl7app;
	}

	/**
	 * This method simply returns the name of this Actor.
	 */
	public EntityName getName() {
		// Returns a new EntityName on every call, so callers must compare names with isEqual
		// rather than by reference.
		return new EntityName(applicationName, facilityName);
	}

	/**
	 * set proxy changes the behavior of the actor such that all messages received
	 * by this actor will be forwarded to the appropriate application.  The flag
	 * can only be set before the actor is started.
	 */
	public void setProxy() {
		if (!started) {
			proxy = true;
		}
	}
	
	/**
	 * Lookup walks the keys with isEqual instead of using get, because the keys are matched by
	 * isEqual and a new EntityName is built per call. A matching inner map is updated in place;
	 * otherwise a new one is stored under this new name.
	 */
	public void setProfile(String profileID, MSG msgType, HD appName, HD facilityName) {
		EntityName name = new EntityName(appName, facilityName);
		
		Set<EntityName> keys = nameTypePIDList.keySet();
		Iterator<EntityName> it = keys.iterator();
		HashMap<MSG, String> msgTypePidList = new HashMap<MSG, String>();
		while(it.hasNext()){
			EntityName n = it.next();
			// The first key that isEqual wins; later equal keys are never consulted.
			if(name.isEqual(n)){
				msgTypePidList = nameTypePIDList.get(n);
				break;
			}
		}
		msgTypePidList.put(msgType, profileID);
		nameTypePIDList.put(name, msgTypePidList);
	}
	
	/**
	 * The structure ID is appended without a duplicate check, so registering it twice lists it
	 * twice for the same name.
	 */
	public void setProfile(String profileID, String messageStructID, HD appName, HD facilityName) {
		mstructIDsPids.put(messageStructID, profileID);
	
		EntityName name = new EntityName(appName, facilityName);
		Set<EntityName> keys = nameMsgIDs.keySet();
		Iterator<EntityName> it = keys.iterator();
		ArrayList<String> msids = new ArrayList<String>();
		while(it.hasNext()){
			EntityName n = it.next();
			if(name.isEqual(n)){
				msids = nameMsgIDs.get(n);
				break;
			}
		}
		msids.add(messageStructID);
		nameMsgIDs.put(name, msids);
	}

	/**
	 * Returns null for a null type, the empty string when no name or type matches, and otherwise
	 * the stored profile ID.
	 */
	public String getProfileID(MSG msgType, HD appName, HD facilityName) {
		if (msgType == null)
			return null;
		EntityName name = new EntityName(appName, facilityName);

		Set<EntityName> keys = nameTypePIDList.keySet();
		Iterator<EntityName> it = keys.iterator();
		HashMap<MSG, String> msgTypePidList = null;
		while (it.hasNext()) {
			EntityName n = it.next();
			if (name.isEqual(n)) {
				msgTypePidList = nameTypePIDList.get(n);
				break;
			}
		}

		String pid = "";
		if (msgTypePidList != null) {
			Set<MSG> keys2 = msgTypePidList.keySet();
			Iterator<MSG> it2 = keys2.iterator();
			while (it2.hasNext()) {
				MSG t = it2.next();
				if (msgType.isEqual(t)) {
					pid = msgTypePidList.get(t);
					break;
				}
			}
		}

		return pid;
	}

	/**
	 * Returns null for a null structure ID, and when no structure ID has been registered.
	 */
	public String getProfileID(String messageStructID, HD appName, HD facilityName) {
		if (messageStructID == null)
			return null;
		EntityName name = new EntityName(appName, facilityName);

		Set<EntityName> keys = nameMsgIDs.keySet();
		Iterator<EntityName> it = keys.iterator();
		ArrayList<String> msids = new ArrayList<String>();
		while (it.hasNext()) {
			EntityName n = it.next();
			// msids is assigned only when the name matches, so if no key matches it stays an
			// empty list.
			if (name.isEqual(n)) {
				msids = nameMsgIDs.get(n);
				break;
			}
		}

		// If no entry matches, msid stays the empty string, so the empty string is looked up.
		String msid = "";
		for (int i = 0; i < msids.size(); i++) {
			if (messageStructID.equalsIgnoreCase(msids.get(i))) {
				msid = msids.get(i);
				break;
			}
		}
		return mstructIDsPids.get(msid);

	}

	/**
	 * setNoEval sets the evaluate SUT flag to false
	 */
	public void setNoEval() {
		evalSUT = false;
	}

	/**
	 * isProxy returns true if the Proxy flag is set.
	 */
	public boolean isProxy() {
		return proxy;
	}

	/**
	 * isEvalSUT returns true if the evaluate SUT flag is set to true.
	 */
	public boolean isEvalSUT() {
		return evalSUT;
	}
	
	/**
	 * start starts this Actor
	 */
	public void start() {
		// A second start call is a no-op, so only one actor thread is ever created.
		if (started) {
			return;
		}

		logger.logStart(proxy, evalSUT);

		// The actor must be in the Registry before it can start; otherwise it is logged and stays
		// unstarted.
		if (Registry.getActor(applicationName, facilityName) == null) {
			System.err
					.println("ERROR: Actor "
							+ applicationName
							+ ".."
							+ facilityName
							+ " can't be started.  Not in registry. ");
			LoggerTF.error(getClass().getName(), "start", getName(),
					"attempt to start un-registered actor failed");
			return;
		}

		// The thread is named after the application name, and started is set only after the thread
		// has started.
		thisThread = new Thread(this, applicationName.toString());
		thisThread.start();
		started = true;
		LoggerTF.logStateChange(applicationName, facilityName, "START");
	}

	/**
	 *  run waits until the actor is stopped.
	 */
	public synchronized void run() {
		stop = false;
		while (!stop) {
			try {
				wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Stops the actor
	 */
	public synchronized void stop() {
		Configuration.suspend();

		// Setting stop and then calling notify wakes run so that it leaves its loop and the thread
		// ends.
		stop = true;
		notify();
		
		LoggerTF.logStateChange(applicationName, facilityName, "STOP");

	}

	/**
	 * Restarts the Actor
	 */
	public synchronized void restart() {
		Configuration.restart();
		// This clears stop only; if run has already left its loop, no thread is started again.
		stop = false;
	}

	/**
	 * terminates this Actor
	 */
	public synchronized void terminate() {
		// Stopping runs before the logger is closed so that the STOP state change is logged while
		// the logger is still open.
		stop();
		logger.close();
	}

	/**
	 * sets the event handler to be notified when a message is received
	 * @param notify the event handler to be notified when a message is received
	 */
	public void setReceiveHandler(EventHandler notify) {
		this.notify = notify;
	}

	
	/**
	 * removes the event handler 
	 */
	public void removeHandler() {
		this.notify = null;

	}

	public TestAgentLogger getLogger() {
		return logger;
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
	public synchronized String incomingMessage(HD sendingAppName,
			HD sendingFacilityName, String message) {
		String outcome = "";
		String valid = "";

		boolean isXML = true;

		// Any message that is not ER7 is treated as XML.
		if (AbstractMessage.isER7(message)) {
			isXML = false;
		}

		LoggerTF.logReceived(getClass().getName(), applicationName,
				facilityName, isXML, message, sendingAppName,
				sendingFacilityName);

		// If parsing fails, parsedMessage stays null and the message is logged and dropped.
		Object parsedMessage = null;
		if (isXML) {
			try {
				parsedMessage = new XmlMessage(message);
			} catch (MalformedMessageException e1) {
				e1.printStackTrace();
			}
		} else {
			try {
				parsedMessage = new Er7Message(message);
			} catch (MalformedMessageException e1) {
				e1.printStackTrace();
			}
		}

		if (parsedMessage == null) {
			logError(getClass().getName(), "incomingMessage", "message could not be parsed");
			return "";
		}

		EntityName from = new EntityName(sendingAppName, sendingFacilityName);
		EntityName to = ((AbstractMessage) parsedMessage).getReceiving();
		MessageAssertionList receivedMsg = new MessageAssertionList(
				(AbstractMessage) parsedMessage);

		Er7Message er7msg = null;
		String msgType = null;
		if (!isXML) {
			try {
				er7msg = new Er7Message(message);
			} catch (MalformedMessageException e1) {
				e1.printStackTrace();
			}
		}
		// A proxy checks a message from its own name against the expectations, passes any other
		// message to the application, and in both cases forwards it to the receiver named in the
		// message.
		if (proxy) {
			if (evalSUT) {
				if (new EntityName(applicationName, facilityName).isEqual(new EntityName(sendingAppName, sendingFacilityName))) {
					outcome = evaluateSUT(receivedMsg, to);
				} else {
					outcome = "Incoming message for SUT";
					hl7app.newMessage(receivedMsg, isXML, sendingAppName, sendingFacilityName);
				}
			}

			EntityName sender = ((AbstractMessage) parsedMessage).getSending();

			HD senderApp = sender.getApplicationName();
			HD senderFac = sender.getFacilityName();

			// Setting this filter makes the next send go through it with the original sender's
			// name; InitiatorImpl clears it after one use.
			proxySendFilter = new SendFilter(true, this, senderApp, senderFac);
			// The destination is the receiver read from the parsed message.
			EntityName destination = to;

			((InitiatorResponder) this).sendMessage(
					(AbstractMessage) parsedMessage,
					destination.getApplicationName(),
					destination.getFacilityName());

		} else {
			// A non-proxy actor turns evaluation off permanently on its first received message.
			evalSUT = false;
			hl7app.newMessage(receivedMsg, isXML, sendingAppName,
					sendingFacilityName);
		}

		MessageValidationResult mvr = receivedMsg.getValidationResult();

		// valid is "" when no validation ran, otherwise "true" or "false".
		if (mvr == null) {
			valid = "";
		} else if (mvr.isValid()) {
			valid = "true";
		} else {
			valid = "false";
		}

		ValidationReportDocument valDoc = null;
		String report = "";
		if (mvr != null) {
			try {
				valDoc = mvr.getReport();
				// The report is written to a file named _Report_ in the working directory and
				// overwritten on every received message.
				valDoc.save(new File("_Report_"),
						new XmlOptions().setSavePrettyPrint());
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (DataException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (valDoc != null) {
				report = valDoc.toString();
			}
		}
		logger.logMessage(from, to, message, valid, evalSUT, outcome, report);
		// The outcome is logged, but callers always get an empty string back.
		return "";
	}

	/**
	 * Evaluates the message received from the system under test.
	 * 
	 * @param receivedMsg
	 *            the message received from the system under test.
	 */
	private String evaluateSUT(MessageAssertionList receivedMsg,
			EntityName destination) {
		boolean passed = false;

		AbstractMessage msgfromSUT = receivedMsg.getMessage();
		if (msgfromSUT == null || "".equals(msgfromSUT)) {
			System.err
					.println("WARNING:  Can't evaluate.  null or empty message");
			return "WARNING:  Can't evaluate.  null or empty message";
		}

		MSG msgType = msgfromSUT.getMessageType();
		// A type equal to an all-empty MSG counts as missing.
		if (msgType == null || new MSG("", "", "").isEqual(msgType)) {
			System.err
					.println("WARNING:  Invalid Message, null or empty mesage type");
			return "WARNING:  Invalid Message, null or empty mesage type";
		}

		ArrayList<MessageAssertionList> messageAList = getMessageList(destination.getApplicationName(), destination.getFacilityName());

		MessageAssertionList msgAssertion = null;
		boolean found = false;
		int size = messageAList == null ? 0 : messageAList.size();
		for (int i = 0; i < size; i++) {
			msgAssertion = messageAList.get(i);
			AbstractMessage expected = msgAssertion.getMessage();
			MSG expectedMsgT = expected.getMessageType();
			if (msgType.isEqual(expectedMsgT)) {
				found = true;
				break;
			}
		}

		// An empty expectation list or no matching type is reported as a message the SUT started
		// on its own rather than as a failure.
		if (size == 0) {
			System.out.println("NO Messages expected from SUT:\n" + applicationName + ".." + facilityName);
			return "SUT Initiated Message";
		}
		
		if (!found) {
			System.out.println("NO Matching " + msgType + " messages found for SUT:\n" + applicationName + ".." + facilityName);
			return "SUT Initiated Message";
		}

		ArrayList<MessageElement>assertions = msgAssertion.getAssertions();
		for (int i = 0; i < assertions.size(); i++) {
			MessageElement element = assertions.get(i);
		}

		// Validation uses the profile registered for the destination's name and this message type;
		// an unmatched type gives the empty profile ID.
		String pid = this.getProfileID(msgType, destination.getApplicationName(), destination.getFacilityName());
		String profile = Registry.getProfile(pid);
		
		Profile aProfile = null;
		try {
			aProfile = new Profile(pid, profile);
		} catch (MalformedProfileException e2) {
			e2.printStackTrace();
		}
		
		try {
			receivedMsg.validate(aProfile);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (ValidationException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (DataException e) {
			e.printStackTrace();
		}
		MessageValidationResult mvr = receivedMsg.getValidationResult();
		// A missing validation result, as when the profile is missing or validation throws,
		// counts as a failure.
		if(mvr != null){
			if(mvr.isValid()){
				passed = true;
			}
		}
		
		// Assertions are checked only after profile validation fails; a failure flagged here can
		// be cleared only by altAssertMatch, which always returns false.
		if (!passed) {
			ArrayList<MessageElement> failedList = new ArrayList<MessageElement>();
			// Check each assertion against the message from the SUT.
			for (int i = 0; i < assertions.size(); i++) {
				MessageElement assertion = assertions.get(i);
				if (!assertMatch(msgfromSUT, assertion)) {
					passed = false;
					failedList.add(assertion);
				}
			}

			for (int j = 0; j < failedList.size(); j++) {
				MessageElement failed = failedList.get(j);
				if (altAssertMatch(msgfromSUT, failed)) {
					passed = true;
				}
			}
		}

		if (passed) {
			System.out.println("SUCCESS!\n" + applicationName + ".." + facilityName);
			System.out.println("****SUT PASSED TEST****");
			return "SUCCESS.  Correct response message sent by SUT";
		} else {
			System.err.println("FAILURE:\n" + applicationName + ".." + facilityName);
			System.err.println("****SUT FAILED TEST****");
			return "ERROR:  Incorrect response message sent by SUT";
		}
	}

	/**
	 * A null application name matches on facility only, and a null facility name matches on
	 * application only. The first matching key wins, and null is returned if none matches. An
	 * empty expected map gives an empty list.
	 */
	private ArrayList<MessageAssertionList> getMessageList(HD applicationName, HD facilityName) {
		HashMap<EntityName, ArrayList<MessageAssertionList>> expectedResponses = hl7app.getExpected();
		Set<EntityName> names = expectedResponses.keySet();
		Iterator<EntityName> namesIt = names.iterator();
		if (names.isEmpty())
			return new ArrayList<MessageAssertionList>();

		EntityName name = namesIt.next();
		while (true) {
			if (applicationName == null){
				if(name.getFacilityName().isEqual(facilityName)) {
					return expectedResponses.get(name);
				}
			}
			else if (facilityName == null) {
				if(name.getApplicationName().isEqual(applicationName)) {
					return expectedResponses.get(name);
				}
			}
			else if(name.getApplicationName().isEqual(applicationName) && name.getFacilityName().isEqual(facilityName)) {
				return expectedResponses.get(name);
			}

			if (!namesIt.hasNext())
				break;
			name = namesIt.next();
		}
		return null;
	}

	/**
	 * assertMatch checks if an assertion is satisfied
	 * 
	 * @return true if assertion is satisified, false otherwise
	 */
	private boolean assertMatch(AbstractMessage msg, MessageElement assertion) {
		System.out.println(".....CHECKING ASSERTION.....");
		String msgValue = null;
		String assertValue = assertion.getValue();
		
		msgValue = msg.getValue(assertion.getSegment(),
				assertion.getSegmentInstanceNumber(),
				assertion.getFieldSequenceNumber(),
				assertion.getFieldInstanceNumber(),
				assertion.getComponentSequenceNumber(),
				assertion.getSubcomponentSequenceNumber());
		
		// An assertion with no value never matches; values are compared ignoring case.
		if (assertValue == null) {
			return false;
		} else {
			if (assertValue.equalsIgnoreCase(msgValue)) {
				System.out.println("ASSERTION SATISFIED.");
				return true;
			}
		}

		System.out.println("ASSERTION FAILED.");
		return false;
	}

	/**
	 * altAssertMatch checks if the failed assertion has an alternative
	 * assertion.
	 * 
	 * @return always false, no alternative assertions are checked
	 */
	private boolean altAssertMatch(AbstractMessage msg, MessageElement failed) {
		System.out.println(".....CHECKING ALTERNATIVE ASSERTIONS.....");
		return false;
	}

}
