package gov.nist.hl7.testframework.application;

import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.profile.MalformedProfileException;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.datatypes.MSG;
import gov.nist.hl7.core.message.AbstractMessage;
import gov.nist.hl7.core.message.Er7Message;
import gov.nist.hl7.core.message.XmlMessage;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.ValidationException;
import gov.nist.hl7.testframework.support.ER7Ack;
import gov.nist.hl7.testframework.support.MessageAssertionList;
import gov.nist.hl7.testframework.support.Registry;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Handles an incoming message: validates it against its registered profile, matches ACKs against
 * sent control IDs, and sends an "AA" acknowledgment for anything else back to a sender in another
 * process, unless the actor is a proxy.
 */
public class GenericApp extends HL7Application {
	
	
	public void start() {
		super.start();
	}
	
	public void stop(){
		
	}

	
	@Override
	public void newMessage(MessageAssertionList messageAL, boolean xml, HD fromApplicationName, HD fromFacilityName) {
		AbstractMessage message = messageAL.getMessage();

		MSG msgType = message.getMessageType();
		messageAL.addMessageType(msgType);
		
		String mstructID = message.getMessageStructureID();
		// The profile ID is looked up by message structure ID plus sender application and
		// facility.
		String pid = actor.getProfileID(mstructID, fromApplicationName, fromFacilityName);
		
		String sprofile = Registry.getProfile(pid);
		Profile profile = null;
		
		boolean validate = true;
		// A missing or empty profile skips validation, and the message is still handled below.
		if(sprofile == null || "".equals(sprofile)){
			//TODO -- Enable log messages
			validate = false;
		}
		
		if(validate){
			try {
				profile = new Profile(pid, sprofile);
			} catch (MalformedProfileException e) {
				e.printStackTrace();
			}
			try {
				// A failed validation or any validation error ends handling here, so the message
				// is neither matched as an ACK nor acknowledged.
				if (!messageAL.validate(profile)) {
					System.err.println("Message Validation Failed!");
					return;
				}
			} catch (IllegalArgumentException e1) {
				e1.printStackTrace();
				return;
			} catch (ValidationException e1) {
				e1.printStackTrace();
				return;
			} catch (SQLException e1) {
				e1.printStackTrace();
				return;
			} catch (DataException e1) {
				e1.printStackTrace();
				return;
			}
		}
		//FIXME -- hack for potentially unexpected ACK messages
		String mcid = "";
		String msgCode = message.getMessageCode();
		// An ACK is matched by its MSA control ID. Only the first matching sent ID is removed, and
		// ACKs never get an acknowledgment of their own.
		if("ACK".equalsIgnoreCase(msgCode)){
			mcid = message.getMessageControlID("MSA");
			ArrayList<String> mcids = Registry.getSentMCIDs();
			for(int i = 0; i < mcids.size(); i++){
				String id = mcids.get(i);
				if(id.equals(mcid)){
					Registry.removeSentMCID(i);
					return;
				}
			}
			//TODO -- unexpected ack, but cannot fail silently, should log
			return;
		}
		
		// The acknowledgment is parsed in the same encoding the incoming message arrived in.
		String ack = new ER7Ack(message.getMessageAsString(), "AA", "NIST TEST Message").getAck();
		AbstractMessage amsg = null;
		if(xml){
			try {
				amsg = new XmlMessage(ack);
			} catch (MalformedMessageException e) {
				e.printStackTrace();
			}
		}
		else{
			try {
				amsg = new Er7Message(ack);
			} catch (MalformedMessageException e) {
				e.printStackTrace();
			}
		}
		// A proxy sends none, as the system it forwards to answers. Nor does an actor of this
		// process get one: it would get it inside its own send, before a SendHandler has removed
		// the destination that it sends to.
		if (amsg != null && !actor.isProxy() && !Registry.isActor(fromApplicationName, fromFacilityName)) {
			actor.sendMessage(amsg, fromApplicationName, fromFacilityName);
		}
	}

		
	@Override
	public void sendRequest(AbstractMessage message, HD toApplicationName, HD toFacilityName){
		
	}
	
	private void addMsgAssertions(MessageAssertionList msgAssertions){
		
	}
	
	private AbstractMessage getReturnMessage(){
		return null;
	}
	
	private void addAckAssertions(MessageAssertionList ackAssertions){
		ackAssertions.addAcknowledgmentCode("AA");
	}

	public AbstractMessage buildMessage(String profileID, String msgCriteria) {
		
		return super.buildMessage(profileID, msgCriteria);
	}

}
