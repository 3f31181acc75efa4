/*
 * Records a link between two named entities, with an EI value kept as pid, a profile string and a
 * timestamp.
 */
package gov.nist.hl7.testframework.loggers;

import gov.nist.hl7.core.datatypes.EI;
import gov.nist.hl7.core.message.EntityName;

public class Link implements LoggerXML {
	private long timestamp = 0;
	EntityName name1 = null;
	EntityName name2 = null;
	/**
	 * pid and both names stay null until set, while profile defaults to an empty string.
	 */
	EI pid = null;
	
	String  profile=""; 

	public EntityName getName1() {
		return name1;
	}
	public void setName1(EntityName name1) {
		this.name1 = name1;
	}
	public EntityName getName2() {
		return name2;
	}
	public void setName2(EntityName name2) {
		this.name2 = name2;
	}
	public EI getPid() {
		return pid;
	}
	public void setPid(EI pid) {
		this.pid = pid;
	}
	
	public String getProfile() {
		return profile;
	}
	public  void setProfile(String p) {
		profile = p;
	}
	public  long getTimestamp() {
		return timestamp;
	}
	public  void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	
}
