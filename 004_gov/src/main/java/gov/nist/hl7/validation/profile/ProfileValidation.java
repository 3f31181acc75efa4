package gov.nist.hl7.validation.profile;

import gov.nist.hl7.Constants;
import gov.nist.hl7.data.VersionConstants;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.Validation;
import gov.nist.hl7.validation.ValidationException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlLineNumber;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.values.XmlValueDisconnectedException;
import org.xml.sax.SAXException;

/*****************************************************************************
 * ProfileValidation
 * </br></br>Validations related to a profile.
 *****************************************************************************/
public class ProfileValidation {
	
	/**
	 * Validates a Profile and returns the possible failures according to the specified 
	 * validation criteria contained in a {@link ProfileValidationContext}. 
	 * 
	 * @param p A {@link Profile}. Cannot be null.
	 * @param pvc A {@link ProfileValidationContext}. Cannot be null.
	 * @return The failures associated to the validation result of the profile.
	 * @throws SQLException If the validation is unable to retrieve information from the database.
	 * @throws IOException If the validation is unable to access some data.
	 * @throws XmlException If the validation can be process because of an XML exception.
	 * @throws TransformerException If an unrecoverable error occurs during the course of the transformation. 
	 * @throws ParserConfigurationException If the validation can't be process because of a parser configuration exception.
	 * @throws SAXException If any parse errors occur during the validation.
	 */
	public static synchronized ProfileValidationResult validate(Profile p, ProfileValidationContext pvc) 
		throws SQLException, XmlException, IOException, TransformerException, ParserConfigurationException, SAXException{
		// Counts are first computed with the default context inside the constructor, then
		// recomputed for pvc by the setter.
		ProfileValidationResult pvr = processValidation(p);
		pvr.setProfileValidationContext(pvc);
		return pvr;
	}
	
	/**
	 * Validates a Profile against the HL7 specification according to the default validation criteria.
	 * 
	 * @param p A Profile. Cannot be null.
	 * @return The failures associated to the validation result of the profile.
	 * @throws SQLException If the validation is unable to retrieve information from the database.
	 * @throws IOException If the validation is unable to access some data.
	 * @throws XmlException If the validation can be process because of an XML exception.
	 * @throws TransformerException If an unrecoverable error occurs during the course of the transformation. 
	 * @throws ParserConfigurationException If the validation can't be process because of a parser configuration exception.
	 * @throws SAXException If any parse errors occur during the validation.
	 */
	public static synchronized ProfileValidationResult validate(Profile p) 
		throws SQLException, XmlException, IOException, TransformerException, ParserConfigurationException, SAXException{
		// The class lock is already held here, so this nested synchronized call re-enters it
		// without blocking.
		return validate(p, Constants.DEFAULT_PROFILE_VALIDATION_CONTEXT);
	}

	/**
	 * Validates a Profile and returns the possible failures.
	 * 
	 * @param profile The Profile to be validated.
	 * @return The failures associated to the validation result of the profile.
	 * @throws SQLException If the validation is unable to retrieve information from the database.
	 * @throws IOException If the validation is unable to access some data.
	 * @throws XmlException If the validation can be process because of an XML exception.
	 * @throws TransformerException If an unrecoverable error occurs during the course of the transformation. 
	 * @throws ParserConfigurationException If the validation can't be process because of a parser configuration exception.
	 * @throws SAXException If any parse errors occur during the validation.
	 */
	private static ProfileValidationResult processValidation(Profile profile) throws SQLException, XmlException, IOException, TransformerException, ParserConfigurationException, SAXException{
		Vector<ProfileFailure> vPF = new Vector<ProfileFailure>();		
		XmlObject[] rs = null;

		// [1] determine if the correct profile type has been selected 
		//   i.e - the entities present in the Profile must be consistent with the profile type
		vPF = Validation.checkProfileType(profile);
		// Exactly one profile-type failure ends validation at once. Any other count goes on, and
		// those failures are kept in vPF and reported with the rest.
		if (vPF.size() == 1){
			ProfileFailure pf = vPF.get(0);
			updateProfileFailureLocation(pf, profile, "/HL7v2xConformanceProfile");
			return new ProfileValidationResult(profile, vPF);
		}

		// [2] extracts the version and version's number to perform the next validation steps
		int vId = -1;
		String msgStructID;
		try{
			// getVersion throws IllegalArgumentException for a missing or unsupported version.
			// Later steps need vId, so that case stops here.
			vId = profile.getVersion();
			msgStructID = null;
		}catch(IllegalArgumentException iae){
			ProfileFailure pf = new ProfileFailure();
			pf.setDescription(analyzeVersionException(profile.getVersionAsString()));
			pf.setFailureSeverity(Constants.FailureSeverity.FATAL);
			pf.setFailureType(Constants.ProfileFailureType.VERSION);
			updateProfileFailureLocation(pf, profile, "/HL7v2xConformanceProfile");
			vPF.add(pf);
			return new ProfileValidationResult(profile, vPF);
		}

		// [3] determine if the message structure is consistent (msgType + triggerEvent = msgStructID)
		try{
			String msgType = profile.getMessageType();
			String msgEvent = profile.getMessageEvent();
			msgStructID = profile.getMessageStructureID();
			// The value returned by this check, not the raw attribute, is what step [7] uses to
			// build the profile-specific schema.
			msgStructID = Validation.checkMsgStructId(msgType, msgEvent, msgStructID, vId); 
		}catch(ValidationException ve){
			ProfileFailure pf = new ProfileFailure();
			pf.setDescription(analyzeMsgStructIDException(ve, profile.getVersionAsString()));
			pf.setFailureSeverity(Constants.FailureSeverity.FATAL);
			pf.setFailureType(Constants.ProfileFailureType.MESSAGE_STRUCTURE_ID);
			updateProfileFailureLocation(pf, profile, "/HL7v2xConformanceProfile/HL7v2xStaticDef");
			vPF.add(pf);
			return new ProfileValidationResult(profile, vPF);
		}

		// [4] determine if Min is equal or smaller than Max
		vPF.addAll(Validation.checkMinGreaterThanMax(profile));

		// [5] determine if Usage and Min are coherent
		vPF.addAll(Validation.checkUsageMinCoherence(profile));

		// [6] validate against the schema
		Profile normProfile = (Profile)profile.clone();
		// normalize DT varies "*" to DT "varies"
		XmlObject profileDoc = normProfile.getProfileDocument();
		// Schema checks run on a clone, so the caller's profile, which the failure locations are
		// taken from, keeps Datatype="*". On the clone every Datatype attribute equal to "*" is
		// rewritten to "varies".
		XmlObject[] datatypesVaries = profileDoc.selectPath("//*[@Datatype='*']/@Datatype");
		for (int i = 0; i < datatypesVaries.length; i++){
			datatypesVaries[i].getDomNode().setNodeValue("varies");
		}
		datatypesVaries = null;
		profileDoc = null;
		StringBuffer sb = new StringBuffer();
		sb.append("/schemas/validation/profile/ProfileValidationSchema_HL7v");
		// The schema resource is chosen per HL7 version. The version has already passed step [2].
		sb.append(VersionConstants.getString(profile.getVersion()));
		sb.append(".xsd");
		InputStream is = ProfileValidation.class.getResourceAsStream(sb.toString());
		vPF.addAll(Validation.validateProfileAgainstSchema(normProfile, is));
		is.close();
		sb = null;
		is = null;

		// [7] generate a schema specific to the profile passed 
		// and validate the profile accordingly
		ProfileSchemaCreator schCreator = null;
		// If this step throws XmlValueDisconnectedException, its failures are lost. The failures
		// from steps [1] to [6] are still returned.
		try{
			// creates/writes the schema and validate the profile
			schCreator = new ProfileSchemaCreator(profile.getVersion(), msgStructID);
			File schFile = schCreator.writeSchema();
			schCreator.processProfile(normProfile);
			is = new FileInputStream(schFile);
			vPF.addAll(Validation.validateProfileAgainstSchema(normProfile, is));
			is.close();
			is = null;
			schCreator = null;
		}catch(XmlValueDisconnectedException xvde){
			// it is a runtime exception encapsulating XmlException
			schCreator = null;
		}

		return new ProfileValidationResult(profile, vPF);
	}
	
	/**
	 * Returns a specific error message when a profile's version number isn't valid.
	 * 
	 * @param version The erroneous version number expressed as String.
	 * @return A more specific error message.
	 */
	private static String analyzeVersionException(String version){
		// null means the HL7Version attribute is absent. An empty string means it is present but
		// has no value.
		if (version == null){
			return "The profile doesn't contain the HL7 version (HL7Version) attribute.";
		}else if (version.equals("")){
			return "The profile doesn't contain a value for the HL7 version (HL7Version) attribute.";
		}
		StringBuffer sb = new StringBuffer();
		sb.append("The HL7 version specified '").append(version);
		sb.append("' is not a supported version. Supported versions include 2.3.1, 2.4, 2.5, 2.5.1 .");
		return sb.toString();
	}
	
	/**
	 * Maps ValidationException messages to profile wording by substring match. Any change to those
	 * message texts silently sends them to the generic fallback at the end.
	 */
	private static String analyzeMsgStructIDException(ValidationException ve, String version){
		String message = ve.getMessage();
		if (message.contains("Invalid Message Type [MSH.9.1]")){
			return "The profile doesn't contain a valid value for the Message Type (MsgType) attribute. The Message Type must be contained in HL7 table 0076.";
		}else if (message.contains("Invalid Message Event [MSH.9.2]")){
			// An empty event is reported as a missing attribute rather than an invalid value.
			if (message.contains("the value must not be empty")){
				return "The profile doesn't contain the Message Event Type (EventType) attribute";
			}else{
				return "The profile doesn't contain a valid value for the Message Event Type (EventType) attribute. The Message Event Type must be contained in HL7 table 0003.";
			}
		}else if (message.contains("Invalid Message Structure [MSH.9.3]")){
			return "The profile doesn't contain a valid value for the Message Structure Identifier (MsgStructID) attribute. The Message Structure Identifier must be contained in HL7 table 0354.";
		}else if (message.contains("Invalid Type/Event/Structure combination [MSH.9]")){
			return "The combination of the Message Type (MsgType) and Message Event Type (EventType) doesn't map to the Message Structure Identifier (MsgStructID). See HL7 table 0354 for valid combinations for the HL7 version '" + version + "'";
		}else if (message.contains("Invalid Type/Event [MSH.9]")){
			return "The combination of the Message Type (MsgType) and Message Event Type (EventType) doesn't map to a valid Message Structure Identifier (MsgStructID). See HL7 table 0354 for valid combinations for the HL7 version '" + version + "'";
		}
		return "TODO catch error message : " + ve.getMessage();
	}
	
	/**
	 * Updates the location in the source file (XML) of a failure for the
	 * specified Profile.
	 * 
	 * @param pf The failure for which we want to retrieve the location.
	 * @param p The Profile from which the failure comes from.
	 * @param xpath The path of the object associated to the failure. The location is only set if it selects exactly one node.
	 */
	private static void updateProfileFailureLocation(ProfileFailure pf, Profile p, String xpath){
		// The path is evaluated on the original profile, not the normalized clone. The location,
		// line and column are only set when exactly one node matches.
		XmlObject[] rs = p.getProfileDocument().selectPath(xpath);
		if (rs.length == 1 ){
			// The failure keeps this cursor and reads it later to build its location string and
			// XPath.
			XmlCursor cursor = rs[0].newCursor();
			pf.setProfileLocation(cursor);
			// This requires the document to carry XmlLineNumber bookmarks, that is, to have been
			// loaded with line numbers. Without them bm is null.
			XmlLineNumber bm = (XmlLineNumber)cursor.getBookmark(XmlLineNumber.class);
			pf.setColumn(bm.getColumn());
			pf.setLine(bm.getLine());
			bm = null;
		}
		rs = null;
	}
}
