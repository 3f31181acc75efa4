/*
 * Base class for the applications an actor runs: it builds outgoing messages from a registered
 * profile and generation criteria, validates and routes messages on send, and turns an actor
 * request into a generation context. Each path that touches the actor needs setActor to have been
 * called first, since the actor field starts null. The actor supplies the profile ID for each
 * message type and sender or receiver, and the Registry supplies the profile text and template
 * behind that ID. When the actor is a proxy evaluating the system under test, sent messages are
 * kept per destination in the expected-message map.
 */
package gov.nist.hl7.testframework.application;

import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.profile.MalformedProfileException;
import gov.nist.hl7.data.NoXmlObjectMatchFoundException;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.database.CoreDatabase;
import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.datatypes.MSG;
import gov.nist.hl7.core.generation.simple.EncodingType;
import gov.nist.hl7.core.generation.simple.MessageLocationNumbersType;
import gov.nist.hl7.core.generation.simple.SimpleMessageGeneration;
import gov.nist.hl7.core.generation.simple.SimpleMessageGenerationContextDocument;
import gov.nist.hl7.core.message.AbstractMessage;
import gov.nist.hl7.core.message.EntityName;
import gov.nist.hl7.core.message.XmlMessage;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.ValidationException;
import gov.nist.hl7.testframework.ActorRequestDocument;
import gov.nist.hl7.testframework.support.MessageAssertionList;
import gov.nist.hl7.testframework.support.Registry;
import gov.nist.hl7.testframework.testAgents.Actor;
import gov.nist.hl7.testframework.testAgents.InitiatorResponder;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.xmlbeans.XmlException;
import org.xml.sax.SAXException;

public abstract class HL7Application {
	/**
	 * Set once through setActor and used by every send, profile lookup and proxy check.
	 */
	protected InitiatorResponder actor = null;
	
	/**
	 * Messages a proxy forwarded while evaluating the system under test, keyed by destination
	 * application and facility. addExpected fills it and getExpected hands it out.
	 */
	private HashMap<EntityName,ArrayList<MessageAssertionList>>expectedMsgs		= new HashMap<EntityName,ArrayList<MessageAssertionList>>();
	private HashMap<EntityName,ArrayList<MessageAssertionList>>noMatchQueries	= new HashMap<EntityName,ArrayList<MessageAssertionList>>();
	
	public void setActor(Actor actor){
		// Only the first actor is kept and later calls are ignored. The cast throws
		// ClassCastException for an Actor that is not an InitiatorResponder.
		if(this.actor == null)
			this.actor = (InitiatorResponder)actor;
	}
	
	/**
	 * Called once per incoming message. The xml flag gives its encoding, and the two names
	 * identify the sender.
	 */
	abstract public void newMessage(MessageAssertionList messageAL, boolean xml, HD fromApplicationName, HD fromFacilityName);
	
	/**
	 * Looks up the profile text and template by the same profileID, parses msgCriteria as a
	 * generation context and generates from all three. Each failure is only printed, so the result
	 * is null when generation fails.
	 */
	public AbstractMessage buildMessage(String profileID, String msgCriteria){
		
		String profile = Registry.getProfile(profileID);
		
		Profile p = createProfile(profileID, profile);
		
		SimpleMessageGenerationContextDocument smgcDoc = null;
		try {
			// On an XmlException smgcDoc stays null and is still handed to generate.
			smgcDoc = SimpleMessageGenerationContextDocument.Factory.parse(msgCriteria);
		} catch (XmlException e1) {
			e1.printStackTrace();
		}
		XmlMessage template = Registry.getTemplate(profileID);
		SimpleMessageGeneration smg = new SimpleMessageGeneration();
		
		AbstractMessage message = null;
		try {
			message = smg.generate(p, template, smgcDoc);
		} catch (NoXmlObjectMatchFoundException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (MalformedMessageException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		try {
			// Runs after every generation attempt, whether or not a message was produced, so the
			// core database is shut down and released each time.
			CoreDatabase.getInstance().shutdown(false);
			CoreDatabase.getInstance().releaseInstance();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return message;

	}
	
	/**
	 * Hands the message straight to the actor, with no profile lookup or validation, unlike send.
	 */
	public void sendRequest(AbstractMessage message, HD toApplicationName, HD toFacilityName){
		actor.sendMessage(message, toApplicationName, toFacilityName);
	}
	
	
	/**
	 * Start method for systems requiring initialization each time the app starts
	 */
	public void start(){
		
	}
	/**
	 * Stop method for systems 
	 */
	public void stop(){
		
	}
	public void initDataBase(){
		
	}
	public void addDBRecord(String record){
		
	}
	
	
	//TODO -- do we need like a single Message type and then each and subtype?
	public HashMap<EntityName,ArrayList<MessageAssertionList>> getExpected(){
		// Returns the live map, so callers see later additions and can change it.
		return this.expectedMsgs;
	}
	
	/**
	 * Order: look up the profile, validate, then route. The validation outcome is not checked, so
	 * a message that fails or throws during validation still goes on to be sent or recorded.
	 */
	protected final void send(MessageAssertionList messageAL, HD toApplicationName, HD toFacilityName){
		
		AbstractMessage m = messageAL.getMessage();
		Profile p = null;
		// The destination names fill the sender parameters of getProfile, so the profile ID is
		// chosen by receiver here.
		p = getProfile(m, toApplicationName, toFacilityName);
		
		validate(messageAL, p);
		
		// A proxy never sends itself. It only records the message as expected when it evaluates
		// the system under test, and otherwise does nothing with it.
		if(actor.isProxy()){
			if(actor.isEvalSUT()){
				//As a proxy, message send with respect to testing should be added to the list of expected messages
				addExpected(messageAL, toApplicationName, toFacilityName);
			}		
		}
		else{
				actor.sendMessage(messageAL.getMessage(), toApplicationName, toFacilityName);
		}
	}
	
	protected final void noMatch(HD requestorAppName, HD requestorFacilityName){
		if(actor.isProxy()){
			if(actor.isEvalSUT()){
				
			}		
		}
	}
	
	protected final void addResponse(MessageAssertionList messageAL, HD toApplicationName, HD toFacilityName){
		if(actor.isProxy()){
			if(actor.isEvalSUT()){
				//TODO: As a proxy, response messages should be added to the list of expected messages
			}		
		}
		
	}
	
	/**
	 * The profile ID comes from the actor by message type, application and facility. The result is
	 * null when the registry has no text for that ID or the text is malformed.
	 */
	protected Profile getProfile(AbstractMessage message, HD fromApplicationName, HD fromFacilityName) {
		MSG msgType = message.getMessageType();
		String pid = actor.getProfileID(msgType, fromApplicationName, fromFacilityName);
		
		return getMessageProfile(pid, fromApplicationName, fromFacilityName);
	}
	
	protected Profile getProfile(MSG msgType, HD fromApplicationName, HD fromFacilityName) {
		String pid = actor.getProfileID(msgType, fromApplicationName, fromFacilityName);
		return getMessageProfile(pid, fromApplicationName, fromFacilityName);
	}

	/**
	 * Walks segments, fields, components and subcomponents, adding one location-number entry per
	 * leaf value. For example, PID with instance 0, field 5 with no value and component 1 valued
	 * "Smith" yields an entry with segment PID, field 5, component 1 and value "Smith". Instance
	 * numbers are only copied when above zero.
	 */
	protected SimpleMessageGenerationContextDocument convertActorRequest(
			ActorRequestDocument.ActorRequest anActorRequest, Profile aProfile) {
		
		SimpleMessageGenerationContextDocument smgcDoc = SimpleMessageGenerationContextDocument.Factory.newInstance();
		SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext smgc = 
			smgcDoc.addNewSimpleMessageGenerationContext(); 
		// Only the exact string "ER7" selects ER7 encoding. Any other value, including "er7",
		// selects XML.
		if(anActorRequest.getMessage().getEncoding().equals("ER7"))
			smgc.setEncoding(EncodingType.ER_7);
		else
			smgc.setEncoding(EncodingType.XML);
		
		SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData mfd = smgc.addNewMessageFixedData();
		
		Iterator<ActorRequestDocument.ActorRequest.Message.Segment> segments = anActorRequest.getMessage().getSegmentList().iterator();
		while(segments.hasNext()){
			ActorRequestDocument.ActorRequest.Message.Segment s = segments.next();
			Iterator<ActorRequestDocument.ActorRequest.Message.Segment.Field> fields = s.getFieldList().iterator();
			while(fields.hasNext()){
				ActorRequestDocument.ActorRequest.Message.Segment.Field f = fields.next();
				
				// A field with its own value produces one entry, and its components are then not
				// read.
				if(f.getValue() != null){
					SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNumbers mgln =
						mfd.addNewMessageGenerationLocationNumbers();
					MessageLocationNumbersType.Segment s1 = mgln.addNewSegment();
					s1.setName(s.getName());
					if(s.getInstanceNumber() > 0)
						s1.setInstanceNumber(s.getInstanceNumber());
					MessageLocationNumbersType.Field f1 = mgln.addNewField();
					f1.setSequenceNumber(f.getSequenceNumber());
					if(f.getInstanceNumber() > 0)
						f1.setInstanceNumber(f.getInstanceNumber());
					mgln.setValue(f.getValue());
				}
				else{
					Iterator<ActorRequestDocument.ActorRequest.Message.Segment.Field.Component> components = f.getComponentList().iterator();

					while(components.hasNext()){
						ActorRequestDocument.ActorRequest.Message.Segment.Field.Component c = components.next();
						
						// A component with a value stops there. Only a component without one is
						// broken into subcomponents.
						if(c.getValue() != null){
							SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNumbers mgln =
								mfd.addNewMessageGenerationLocationNumbers();
							MessageLocationNumbersType.Segment s1 = mgln.addNewSegment();
							s1.setName(s.getName());
							if(s.getInstanceNumber() > 0)
								s1.setInstanceNumber(s.getInstanceNumber());
							MessageLocationNumbersType.Field f1 = mgln.addNewField();
							f1.setSequenceNumber(f.getSequenceNumber());
							if(f.getInstanceNumber() > 0)
								f1.setInstanceNumber(f.getInstanceNumber());
							MessageLocationNumbersType.Component c1 = mgln.addNewComponent();
							c1.setSequenceNumber(c.getSequenceNumber());
							mgln.setValue(c.getValue());
						}
						else{
							Iterator<ActorRequestDocument.ActorRequest.Message.Segment.Field.Component.SubComponent> subcomponents = c.getSubComponentList().iterator();
							while(subcomponents.hasNext()){
								// Unlike fields and components, each subcomponent gets an entry
								// without a null check on its value.
								ActorRequestDocument.ActorRequest.Message.Segment.Field.Component.SubComponent sc = subcomponents.next();
								SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNumbers mgln =
									mfd.addNewMessageGenerationLocationNumbers();
								MessageLocationNumbersType.Segment s1 = mgln.addNewSegment();
								s1.setName(s.getName());
								if(s.getInstanceNumber() > 0)
									s1.setInstanceNumber(s.getInstanceNumber());
								MessageLocationNumbersType.Field f1 = mgln.addNewField();
								f1.setSequenceNumber(f.getSequenceNumber());
								if(f.getInstanceNumber() > 0)
									f1.setInstanceNumber(f.getInstanceNumber());
								MessageLocationNumbersType.Component c1 = mgln.addNewComponent();
								c1.setSequenceNumber(c.getSequenceNumber());
								MessageLocationNumbersType.SubComponent sc1 = mgln.addNewSubComponent();
								sc1.setSequenceNumber(sc.getSequenceNumber());
								mgln.setValue(sc.getValue());
							}
						}
					}
				}
			}
		}
		
		return smgcDoc;
	}
	
	private void validate(MessageAssertionList messageAL, Profile p) {
		//TODO -- fail on null profile?
		try {
			messageAL.validate(p);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (ValidationException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (DataException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null after printing the trace when the profile text is malformed, so callers such as
	 * buildMessage must accept a null profile.
	 */
	protected Profile createProfile(String pid, String profile) {
		try {
			return new Profile(pid,profile);
		} catch (MalformedProfileException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	/**
	 * Null or empty registry text gives null without an attempt to parse. The application and
	 * facility names take no part in the lookup.
	 */
	private Profile getMessageProfile(String pid, HD fromApplicationName, HD fromFacilityName){

		String sprofile = Registry.getProfile(pid);
		Profile profile = null;
		
		boolean valid = true;
		// Guards both null and empty text before the Profile constructor runs.
		if(sprofile == null || "".equals(sprofile)){
			//TODO -- Enable log messages
			valid = false;
		}
		
		if(valid){
			try {
				profile = new Profile(pid, sprofile);
				return profile;
			} catch (MalformedProfileException e) {
				e.printStackTrace();
			}
			
		}
		
		return null;
	}
	
		
	/**
	 * Creates the list the first time a destination is seen and appends in send order after that.
	 * Putting an existing list back leaves the map unchanged.
	 */
	private void addExpected(MessageAssertionList message, HD toApplicationName, HD toFacilityName){
		EntityName toActorName = new EntityName(toApplicationName, toFacilityName);
		
		ArrayList<MessageAssertionList> msgAL = expectedMsgs.get(toActorName);
		if (msgAL == null) {
			msgAL = new ArrayList<MessageAssertionList>();
		}
		
		msgAL.add(message);
		this.expectedMsgs.put(toActorName, msgAL);
		
	}
	

}
