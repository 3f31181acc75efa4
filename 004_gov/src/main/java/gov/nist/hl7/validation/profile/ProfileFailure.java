package gov.nist.hl7.validation.profile;

import gov.nist.hl7.Constants;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;

/*****************************************************************************
 * ProfileFailure
 * </br></br>A ProfileFailure object represents a failure associated to a
 * {@link Profile}.
 *****************************************************************************/
public class ProfileFailure {

	/**
	 * Human-readable description of the failure.
	 */
	private String description;
	
	/**
	 * The column in the source file (XML) associated to the failure. Must be
	 * initialized assuming a negative value isn't valid, otherwise defaults to
	 * 0.
	 * 
	 * @see ProfileFailure#line
	 */
	private int column = -1;
	
	/**
	 * The line in the source file (XML) associated to the failure. Must be
	 * initialized assuming a negative value isn't valid, otherwise defaults to
	 * 0.
	 * 
	 * @see ProfileFailure#column
	 */
	private int line = -1;
	
	/**
	 * Reference to the location in the Profile selected from the Profile Document.
	 * This object allows to location a failure within a profile using a {@link XmlCursor}.
	 * It can hold the location and return a location in various formats.
	 * 
	 * @see ProfileFailure#getProfileLocation()
	 * @see ProfileFailure#setProfileLocation(XmlCursor)
	 * @see ProfileFailure#getProfileLocationAsString()
	 * @see ProfileFailure#getProfileLocationAsXPath()
	 */
	private XmlCursor profileLocation;
	
	/**
	 * The severity of the failure.
	 * 
	 * @see ProfileFailure#getFailureSeverity()
	 * @see ProfileFailure#setFailureSeverity(FailureSeverity)
	 */
	private Constants.FailureSeverity failureSeverity;
	
	
	/**
	 * The type of failure.
	 * 
	 * @see ProfileFailure#getFailureType()
	 * @see ProfileFailure#setFailureType(ProfileFailureType)
	 */
	private Constants.ProfileFailureType failureType;
	
	
	/**
	 * Returns the human-readable description of the failure.
	 * 
	 * @return The human-readable description of the failure.
	 */
	public String getDescription(){
		return description;
	}
	
	/**
	 * Sets the human-readable description of the failure.
	 * 
	 * @param _description The human-readable description of the failure.
	 */
	public void setDescription(String _description){
		description = _description;
	}

	/**
	 * Returns the column in the source file (XML) associated to the failure.
	 * 
	 * @return The column in the source file (XML) associated to the failure.
	 */
	public int getColumn(){
		return column;
	}

	/**
	 * Sets the column in the source file (XML) associated to the failure. 
	 * 
	 * @param _column The column in the source file (XML) associated to the failure.
	 */
	public void setColumn(int _column){
		column = _column;
	}

	/**
	 * Returns the line in the source file (XML) associated to the failure.
	 * 
	 * @return The line in the source file (XML) associated to the failure.
	 */
	public int getLine(){
		return line;
	}
	
	/**
	 * Sets the line in the source file (XML) associated to the failure. 
	 * 
	 * @param _line The line in the source file (XML) associated to the failure.
	 */
	public void setLine(int _line){
		line = _line;
	}
	
	/**
	 * Returns the location of the object referenced in the source file (XML) associated
	 * to the failure.
	 * 
	 * @return The location of the object referenced in the source file (XML) associated
	 * to the failure.
	 */
	public XmlCursor getProfileLocation(){
		return profileLocation;
	}
	
	/**
	 * Sets the location of the object referenced in the source file (XML) associated
	 * to the failure.
	 * 
	 * @param _profileLocation The location of the object referenced in the source file (XML) associated
	 * to the failure.
	 */
	public void setProfileLocation(XmlCursor _profileLocation){
		profileLocation = _profileLocation;
	}
	
	/**
	 * Returns a String representation of the profile location associated to the failure.
	 * <p>If a location isn't available, a warning message will be returned.
	 * 
	 * @return A String representation of the profile location associated to the failure.
	 */
	public String getProfileLocationAsString(){
		// With no location the report gets this text instead of a path, and line and column stay
		// -1 because no location was ever set.
		if (profileLocation == null){
			return "No profile location available";
		}
		StringBuffer sb = new StringBuffer();
		// push and the pop below save and restore the cursor position. The walk climbs to the
		// document start, and without restoring it the shared cursor would be left there for the
		// XPath call and any later use.
		profileLocation.push();
		String elementName = null;
		String attributeValue = null;
		do{
			// If the cursor sits on an attribute or text rather than an element start, move to the
			// owning element so getName returns an element name.
			if (!profileLocation.isStart()){
				profileLocation.toParent();
			}
			elementName = profileLocation.getName().getLocalPart();
			attributeValue = profileLocation.getAttributeText(QName.valueOf("Name"));
			
			// Only profile structure elements are reported; other elements are passed over.
			// Because each part is inserted at index 0 while climbing, the result reads outermost
			// first. For example, Segment_1 with Name MSH inside SegGroup with Name G gives
			// "SegGroup = G ; Segment = MSH ; ".
			if (elementName.startsWith("SegGroup") || elementName.startsWith("Segment") || 
				elementName.startsWith("Field") || elementName.startsWith("Component") || 
				elementName.startsWith("SubComponent")){
				
				// remove the suffix in the element name : Segment_1 => Segment
				int idx = elementName.indexOf("_");
				if (idx != -1){
					elementName = elementName.substring(0, idx);
				}
				// The inserts are written in reverse order because each one lands at index 0.
				sb.insert(0, " ; ").insert(0, attributeValue).insert(0, " = ").insert(0, elementName);
			}
			profileLocation.toParent();
		}while(!profileLocation.isStartdoc());
		profileLocation.pop();
		return sb.toString();
	}
	
	/**
	 * Returns a String representation of the XPath associated to the profile location
	 * associated to the failure.
	 * <p><b>Note: the XPath is not guaranteed to select the element in the XML associated
	 * to the failure.</b>
	 * 
	 * <p>There are many factors that can influence the validity of the XPath and no validation is made.
	 * It is provided to ease the retrieval of a {@link XmlObject} matching the profile location.
	 * 
	 * @return A String representation of the XPath associated to the profile location
	 * associated to the failure.
	 */
	public String getProfileLocationAsXPath(){
		if (profileLocation == null){
			return "";
		}
		// Worked example: a Field with Name F in a Segment with Name MSH under HL7v2xStaticDef
		// gives /HL7v2xConformanceProfile/HL7v2xStaticDef/Segment[@Name="MSH"]/Field[@Name="F"].
		StringBuffer sb = new StringBuffer();
		profileLocation.push();
		boolean start = true;
		String elementName = null;
		String attributeValue = null;
		do{
			if (!profileLocation.isStart()){
				profileLocation.toParent();
			}
			elementName = profileLocation.getName().getLocalPart();
			
			attributeValue = profileLocation.getAttributeText(QName.valueOf("Name"));
			
			if (elementName.startsWith("SegGroup") || elementName.startsWith("Segment") || 
				elementName.startsWith("Field") || elementName.startsWith("Component") || 
				elementName.startsWith("SubComponent")){
				
				// remove the suffix in the element name : Segment_1 => Segment
				int idx = elementName.indexOf("_");
				if (idx != -1){
					elementName = elementName.substring(0, idx);
				}
				// Only the first element reached, the starting one, gets no separator after it.
				// Every later element is followed by "/".
				if (!start){
					sb.insert(0, "/");
				}
				// insert element name and attribute name/value => GroupName[@Name=&quot;attributeValue&quot;]
				sb.insert(0, "\"]").insert(0, attributeValue).insert(0, "[@Name=\"").insert(0, elementName);
			
			}else{
				// Non-structure elements always leave a trailing "/". When the walk starts on one,
				// for example the root, the path ends in "/" and that slash is trimmed below.
				sb.insert(0, "/").insert(0, elementName);
			}
			profileLocation.toParent();
			start = false;
		}while(!profileLocation.isStartdoc());
		// The buffer is never empty after this insert, so the charAt check below is always in
		// range.
		sb.insert(0, "/");
		// remove the last '/' if it exists (end of doc)
		if (sb.charAt(sb.length() - 1) == '/'){
			sb.delete(sb.length() - 1, sb.length());
		}
		profileLocation.pop();
		return sb.toString();
	}
	
	/**
	 * Returns the type of the failure.
	 * 
	 * @return The type of the failure.
	 */
	public Constants.ProfileFailureType getFailureType(){
		return failureType;
	}
	
	/**
	 * Accepts the type of the failure as a String; the value is ignored and
	 * the type is left unchanged.
	 * 
	 * @param s The type of the failure as a String.
	 */
	public void setFailureType(String s){
	}
	
	/**
	 * Sets the type of the failure.
	 * 
	 * @param _failureType The type of the failure.
	 */
	public void setFailureType(Constants.ProfileFailureType _failureType){
		failureType = _failureType;
	}
	
	/**
	 * Returns the severity of the failure.
	 * 
	 * @return The severity of the failure.
	 */
	public Constants.FailureSeverity getFailureSeverity(){
		return failureSeverity;
	}
	
	/**
	 * Sets the severity of the failure.
	 * 
	 * @param _failureSeverity The severity of the failure.
	 */
	public void setFailureSeverity(Constants.FailureSeverity _failureSeverity){
		failureSeverity = _failureSeverity;
	}

}
