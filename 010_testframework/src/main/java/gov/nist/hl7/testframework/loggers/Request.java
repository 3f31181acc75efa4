/*
 * Records a request made to an actor, such as a send, with its destination, whether notification
 * is wanted, whether the message is XML, its message control ID and a timestamp.
 */
package gov.nist.hl7.testframework.loggers;

import gov.nist.hl7.core.message.EntityName;

public class Request implements LoggerXML{
	private long timestamp = 0;
	/**
	 * Value meant for request; setRequest stores any string, and request itself is
	 * package-visible.
	 */
	public static final String SEND="SEND";
	String  request="";
	private  EntityName actor=null ;
	private EntityName destination=null ;
	private boolean notify = false;
	/**
	 * Defaults to false, unlike the xmlMessage flags in Action and MessageGenerated.
	 */
	private boolean isXML = false; 
	private String messageControlID = null;
	
	

	public EntityName getActor() {
		return actor;
	}
	public void setActor(EntityName actor) {
		this.actor = actor;
	}
	public EntityName getDestination() {
		return destination;
	}
	public void setDestination(EntityName destination) {
		this.destination = destination;
	}
	public boolean isXML() {
		return isXML;
	}
	public void setXML(boolean isXML) {
		this.isXML = isXML;
	}
	public String getMessageControlID() {
		return messageControlID;
	}
	/**
	 * Stores the argument as the message control ID.
	 */
	public void setMessageControlID(String message) {
		messageControlID = message;
	}
	public boolean isNotify() {
		return notify;
	}
	public void setNotify(boolean notify) {
		this.notify = notify;
	}
	public String getRequest() {
		return request;
	}
	public void setRequest(String request) {
		this.request = request;
	}
	public long getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	
}
