/*
 * Holds one logged message event: whether it was sent or received, when, between which two
 * entities, from which module, its message control ID and whether it was XML. Every field has a
 * plain getter and setter with no checks.
 */
package gov.nist.hl7.testframework.loggers;

import gov.nist.hl7.core.message.EntityName;

public class Action implements LoggerXML {
	/**
	 * Intended values for action; setAction stores any string unchanged, so nothing forces one of
	 * these two.
	 */
	public static final String SENT = "SENT"; 
	public static final String RECEIVED = "RECEIVED";
	private String action =""; 
	private long timestamp =0; 
	private EntityName sender =null;
	private EntityName receiver =null;
	private String sendingModule ="" ; 
	/**
	 * Stays null until setMessageControlID is called, unlike the empty-string defaults for action
	 * and sendingModule.
	 */
	private String messageControlID = null;
	private boolean  xmlMessage = true; 
	
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public String getMessageControlID() {
		return messageControlID;
	}
	public void setMessageControlID(String messageCID) {
		messageControlID = messageCID;
	}

	public EntityName getSender() {
		return sender;
	}
	public void setSender(EntityName sender) {
		this.sender = sender;
	}
	public EntityName getReceiver() {
		return receiver;
	}
	public void setReceiver(EntityName receiver) {
		this.receiver = receiver;
	}
	public String getSendingModule() {
		return sendingModule;
	}
	public void setSendingModule(String sendingModule) {
		this.sendingModule = sendingModule;
	}
	public boolean isXmlMessage() {
		return xmlMessage;
	}
	public void setXmlMessage(boolean xmlMessage) {
		this.xmlMessage = xmlMessage;
	}
	public  long getTimestamp() {
		return timestamp;
	}
	public  void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	
}
