/*
 * Records the configuration and lifecycle of one actor, application or implementation under test:
 * its name, category, type, role, address and state, with a timestamp. Each setter is synchronized
 * on the instance while the getters are not, and fields without a modifier can also be read or
 * written directly by other classes in this package.
 */
package gov.nist.hl7.testframework.loggers;

import gov.nist.hl7.core.message.EntityName;

import java.net.URL;

public class ConfigUnit implements LoggerXML {
	private long timestamp = 0;
	EntityName name = null;
	/**
	 * Values meant for category; like the other constant groups below, they are not checked by the
	 * setter.
	 */
	public static final String ACTOR = "ACTOR";
	public static final String APPLICATION = "APPLICATION";
	public static final String IUT = "IUT";
	String category = "";
	
	public static final String INITIATOR = "INITIATOR";
	public static final String RESPONDER = "RESPONDER";
	public static final String INITIATOR_RESPONDER = "INITIATOR_RESPONDER";
	String type ="";
	
	/**
	 * Values meant for role.
	 */
	public static final String GENERIC = "GENERIC";
	public static final String ADT = "ADT";
	String role ="";
	URL url = null;
	String ipAddr = null;
	
	/**
	 * Values meant for state; setState accepts any string, including ones outside this set.
	 */
	public static final String INIT = "INIT"; // initialized
	public static final String STARTED = "STARTED";
	public static final String STOPPED= "STOPPED";
	public static final String DELETED = "DELETED";
	String state= "";
	
	public String getCategory() {
		return category;
	}
	public synchronized void setCategory(String category) {
		this.category = category;
	}
	public EntityName getName() {
		return name;
	}
	public synchronized void setName(EntityName name) {
		this.name = name;
	}
	public String getRole() {
		return role;
	}
	public synchronized void setRole(String role) {
		this.role = role;
	}
	public String getState() {
		return state;
	}
	// state = INIT | STARTED | STOPPED | DELETED
	public synchronized void setState(String state) {
		this.state = state;
	}
	public String getType() {
		return type;
	}
	public synchronized void setType(String type) {
		this.type = type;
	}
	public URL getUrl() {
		return url;
	}
	public synchronized void setUrl(URL url) {
		this.url = url;
	}

	public String getIpAddr() {
		return ipAddr;
	}
	public synchronized void setIpAddr(String ipAddr) {
		this.ipAddr = ipAddr;
	}
	public long getTimestamp() {
		return timestamp;
	}
	public synchronized void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

}
