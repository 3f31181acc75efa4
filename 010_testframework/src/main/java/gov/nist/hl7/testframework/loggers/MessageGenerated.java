/*
 * Records one generated message: its type, message control ID, whether it is XML and a timestamp.
 */
package gov.nist.hl7.testframework.loggers;

public class MessageGenerated implements LoggerXML{
	/**
	 * Timestamp stays 0 until setTimestamp is called.
	 */
	private long timestamp=0;
	private String messageType =null;
	private String messageControlID =null;
	/**
	 * Defaults to true, the same as Action but opposite to Request's isXML flag.
	 */
	private boolean  xmlMessage = true; 
	
	
	public String getMessageControlID() {
		return messageControlID;
	}
	public void setMessageControlID(String messageControlID) {
		this.messageControlID = messageControlID;
	}
	
	public  String getMessageType() {
		return messageType;
	}
	public  void setMessageType(String messageType) {
		this.messageType = messageType;
	}
	
	public boolean isXmlMessage() {
		return xmlMessage;
	}
	public void setXmlMessage(boolean xmlMessage) {
		this.xmlMessage = xmlMessage;
	}
	public long getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	
}
