/*
 * One step of a message location as MessageFailure builds it: element kind, name, occurrence
 * counted from 1, and sequence number within the parent. Segments and groups carry a name and
 * occurrence; fields, components and subcomponents carry occurrence and sequence number, and get
 * their names later from the profile.
 */
package gov.nist.hl7.validation.message;

import gov.nist.hl7.Constants;

public class MessageLocationInformation {
	private Constants.ProfileElementType elementType;
	private String elementName;
	private int occurrence;
	private int sequenceNumber;
	
	public Constants.ProfileElementType getElementType() {
		return this.elementType;
	}
	
	public void setElementType(Constants.ProfileElementType _elementType) {
		this.elementType = _elementType;
	}
	
	public String getElementName() {
		return this.elementName;
	}
	
	public void setElementName(String _elementName) {
		this.elementName = _elementName;
	}
	
	public int getOccurrence() {
		return this.occurrence;
	}
	
	public void setOccurrence(int _occurrence) {
		this.occurrence = _occurrence;
	}
	
	public int getSequenceNumber() {
		return this.sequenceNumber;
	}
	
	public void setSequenceNumber(int _sequenceNumber) {
		this.sequenceNumber = _sequenceNumber;
	}
}
