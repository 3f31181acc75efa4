package gov.nist.hl7.core.validation.profile;

import gov.nist.hl7.profile.MalformedProfileException;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.core.validation.ValidationConstants;
import gov.nist.hl7.core.validation.ValidationConstants.FailureSeverity;
import gov.nist.hl7.core.validation.ValidationConstants.ProfileFailureType;
import gov.nist.hl7.validation.ValidationException;
import gov.nist.hl7.core.validation.util.ValidationUtils;
import gov.nist.hl7.validation.profile.ProfileFailure;
import gov.nist.hl7.validation.profile.ProfileValidationContext;
import gov.nist.hl7.validation.profile.ProfileValidationResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlLineNumber;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlValidationError;
import org.apache.xmlbeans.impl.values.XmlValueDisconnectedException;
import org.xml.sax.SAXException;

/**
 * This class is used to validate a profile. Static methods are implemented
 * and can be invoked to validate a profile with or without a profile 
 * validation context.
 * </br>
 * </br>
 * A profile is first validated against a common schema (the ProfileValidationSchema_HL7v&lt;version&gt;.xsd).
 * Then a specific schema is generated on the fly and the profile is validated against this
 * schema. The latter schema enforces the validation of most of the items described in the
 * standard (e.g., element name, element length, and so on).
 * </br>
 * </br>
 * All ProfileValidation methods are static. The <b>validate()</b> methods 
 * set the private variables <b>profile</b> and <b>alPF</b> before invoking 
 * the private method <b>processValidation()</b> 
 */
public final class ProfileValidation {

	/**
	 * The fields are static and shared by every call. This works only because both public
	 * validate methods are synchronized on the class, and the private checks read them instead of
	 * taking parameters.
	 */
	private static Profile profile; // profile to validate
	private static ArrayList<ProfileFailure> alPF = new ArrayList<ProfileFailure>(); // collection of failures
	private static String msgStructID; // message structure that checkMessageStructureId found
	
	/**
	 * Private constructor
	 */
	private ProfileValidation() {
	}

	/**
	 * This static method is used to validate a profile with a given profile validation context.
	 * 
	 * @param aProfile the profile to validate 
	 * @param aProfileValidationContext the profile validation context
	 * @return the profile validation result
	 */
	public synchronized static ProfileValidationResult validate(Profile aProfile, ProfileValidationContext aProfileValidationContext) 
																throws SQLException, IOException, TransformerException, 
																ParserConfigurationException, SAXException, DataException,
																XmlException
	{
		profile = aProfile; 
		// The list is static, so it must be emptied before each run. Otherwise failures from the
		// previous profile would appear in this result.
		alPF.clear();
		ProfileValidationResult pvr = processValidation(aProfile);
		pvr.setProfileValidationContext(aProfileValidationContext);
		return pvr;
	}

	/**
	 * This static method is used to validate a profile according to the default profile validation context
	 * 
	 * @param aProfile the profile to validate 
	 * @return the profile validation result
	 */
	public synchronized static ProfileValidationResult validate(Profile aProfile)
																throws SQLException, IOException, TransformerException, 
																ParserConfigurationException, SAXException, DataException,
																XmlException
	{
			// This calls the synchronized overload while already holding the same class lock. Java
			// monitors are reentrant, so this does not block.
			return validate(aProfile, ValidationConstants.DEFAULT_PROFILE_VALIDATION_CONTEXT);    
	}

	/**
	 * This private static method is the one implementing the validation logic
	 * 
	 * @param aProfile the profile to validate
	 * @return the profile validation result
	 */
	private static ProfileValidationResult processValidation(Profile aProfile) 
																throws SQLException, IOException, 
																TransformerException, ParserConfigurationException,
																SAXException, DataException, XmlException
	{
		
		////////////////////////////////////
		//
		// checks that must be done in any case! 
		//
		////////////////////////////////////
		

		// check profile type (profile root attribute 'ProfileType')
		checkProfileType(aProfile);
		
		// The version check runs only when the profile type is acceptable. The structure check
		// runs only when the version also parsed, because it calls getVersion().
		if (alPF.size() == 0) {
			// check hl7 version (profile root attribute 'HL7Version')
			checkVersion(); 
			if (alPF.size() == 0) {
				checkMessageStructureId();
			}
		}
		// These failures are FATAL: the schemas below need the version and the message structure.
		boolean fatal = alPF.size() > 0;
		
		// cardinality and usage coherence checks
		checkMinLessThanMax();
		checkUsageMinCoherence();
		if (fatal) {
			return new ProfileValidationResult(profile, alPF);
		}
		

		//////////////////////////////////
		//
		// validate profile against the version specific schema (ProfileValidationSchema_HL7v<version>.xsd)
		//
		//////////////////////////////////
		
		StringBuffer sb = new StringBuffer();
		// The schema resource name is built from the version text. For example, "2.5" gives
		// /schemas/validation/profile/ProfileValidationSchema_HL7v2.5.xsd.
		sb.append("/schemas/validation/profile/ProfileValidationSchema_HL7v");
		sb.append(profile.getVersionAsString());
		sb.append(".xsd");
		InputStream is = ProfileValidation.class.getResourceAsStream(sb.toString());
		
		validateProfileAgainstSchema(is);
		is.close();
		sb = null;
		is = null;
		
		///////////////////////////////////////
		//
		// create profile specific schema and validate the profile against this schema
		//
		///////////////////////////////////////
		
		File schFile;
		ProfileSchemaCreator schCreator= null; 
		// processProfile renames the elements it validates, so it gets a copy of the profile
		Profile original = profile;
		
		// The profile-specific schema is read from the file returned by writeSchema, and only
		// after processProfile has run on the same creator.
		try	{
		 String msgStructId = msgStructID;
			
		
		 schCreator = new ProfileSchemaCreator(profile.getVersion(), 
		 		msgStructId);
		 
		
		 schFile = schCreator.writeSchema();
		 
		 
		 profile = (Profile) original.clone();
		 schCreator.processProfile(profile);
		 
		 is = new FileInputStream(schFile);
		 
		 
		 
		 validateProfileAgainstSchema(is);
		 
		 
		 		 
		 is.close();
		 is = null;
		 schCreator = null;
		} catch (XmlValueDisconnectedException xvde) {
			schCreator = null;
		}
		profile = original;
        
        		
		return new ProfileValidationResult(profile, alPF);
	}	
	
	/**
	 * The location is set only when the XPath selects exactly one node. With zero or several
	 * matches it stays unset, so setLineColumn then leaves line and column unset too.
	 */
	private static void setProfileLocation(ProfileFailure aProfileFailure, String anXPath) {
		XmlObject[] rs = null;

			rs = profile.getDocument().selectPath(anXPath);
			if (rs.length == 1) {
				XmlCursor cursor = rs[0].newCursor();
				aProfileFailure.setProfileLocation(cursor);
			}

	}
	
	/**
	 * Line and column come from the XmlLineNumber bookmark. That bookmark exists only when the
	 * document was loaded with line numbers; otherwise both stay unset.
	 */
	private static void setLineColumn(ProfileFailure aProfileFailure) {
		if (aProfileFailure.getProfileLocation() != null) {
			XmlLineNumber bm = (XmlLineNumber) aProfileFailure.getProfileLocation().getBookmark(XmlLineNumber.class);
			if (bm != null) {
				aProfileFailure.setColumn(bm.getColumn());
				aProfileFailure.setLine(bm.getLine());
			}
			bm = null;
		}
	}

	/**
	 * This static method checks the value of the 'ProfileType' attribute
	 * 
	 * @param aProfile the profile under test
	 */
    private static void checkProfileType(Profile aProfile) {
	
        ProfileFailure pf = null;
        // This matches only a root named HL7v2xConformanceProfile that carries a ProfileType
        // attribute. No match is reported as a missing attribute.
        XmlObject[] rs = aProfile.getDocument().selectPath("/HL7v2xConformanceProfile[@ProfileType]");
        // if PROFILE_TYPE is missing
        if (rs.length == 0) {
            pf = new ProfileFailure();
            pf.setDescription("The profile doesn't contain a value for the Profile Type (ProfileType) attribute.");
            pf.setFailureSeverity(FailureSeverity.FATAL);
            pf.setFailureType(ProfileFailureType.PROFILE_TYPE);
            setProfileLocation(pf, "/HL7v2xConformanceProfile");
            setLineColumn(pf);
            alPF.add(pf);
            
        }
        // if attribute is found but has a wrong value
        else if (rs.length == 1) {
        	// The comparison is case-sensitive, so "implementation" or "CONSTRAINABLE" is reported
        	// as invalid.
        	if (! (rs[0].newCursor().getAttributeText(QName.valueOf("ProfileType")).equals("Implementation") 
        			|| rs[0].newCursor().getAttributeText(QName.valueOf("ProfileType")).equals("Constrainable"))) {
	            pf = new ProfileFailure();
	            pf.setDescription("The profile doesn't contain a valid value for the Profile Type (ProfileType) attribute. The Profile Type must be set to 'Implementation' or 'Constrainable'.");
	            pf.setFailureSeverity(FailureSeverity.FATAL);
	            pf.setFailureType(ProfileFailureType.PROFILE_TYPE);
	            setProfileLocation(pf, "/HL7v2xConformanceProfile");
	            setLineColumn(pf);
	            alPF.add(pf);
	        }
        }
        
        rs = null;
    }    
	
    /**
     * This static method checks the value of the hl7 version attribute
     *
     */
    private static void checkVersion() {
		String version = null;

    	try	{
    		// The raw version text is read first so the message below can quote it. getVersion()
    		// is called only to trigger its IllegalArgumentException, and its result is ignored.
    		version = profile.getVersionAsString();
    		profile.getVersion();
		} catch (IllegalArgumentException iae) {
			ProfileFailure pf = new ProfileFailure();
			String msg = iae.getMessage();
			// The description depends on the exact exception message text. Any other message
			// leaves the description unset, but the failure is still added as FATAL.
			if (msg.equals("Can't find the version")) {
				pf.setDescription("The profile doesn't contain the HL7 version (HL7Version) attribute.");
			}
			else if (msg.equals("Invalid Version")) {
				StringBuffer sb = new StringBuffer();
				sb.append("The HL7 version specified '").append(version);
				sb.append("' is not a supported version. Supported versions include 2.3.1, 2.4, 2.5, 2.5.1 .");
				pf.setDescription(sb.toString());
				sb = null;
			}
			pf.setFailureSeverity(FailureSeverity.FATAL);
			pf.setFailureType(ProfileFailureType.VERSION);
			setProfileLocation(pf, "/HL7v2xConformanceProfile");
			setLineColumn(pf);
            alPF.add(pf);
		}
	}    	
    
    
    /**
     * This static method checks the coherence of the message structure 
     * given the message type, event type, structure ID and HL7 version  
     * as specified in the profile.
     * 
     * @throws SQLException if a technical error occurs with the database - schema validation
     */
    private static void checkMessageStructureId() throws SQLException {

    	
		try {
			String msgType = profile.getMessageType();
			String msgEvent = profile.getMessageEvent();
			msgStructID = profile.getMessageStructureID();
			int vId = profile.getVersion();
			// A ValidationException from this combined check is turned into a single FATAL
			// failure. Its description comes from the exception message.
			msgStructID = ValidationUtils.checkMsgStructId(msgType, msgEvent, msgStructID, vId);
		} catch (ValidationException ve) {
			ProfileFailure pf = new ProfileFailure();
			pf.setDescription(analyzeMsgStructIDException(ve));
			pf.setFailureSeverity(FailureSeverity.FATAL);
			pf.setFailureType(ProfileFailureType.MESSAGE_STRUCTURE_ID);
			setProfileLocation(pf, "/HL7v2xConformanceProfile/HL7v2xStaticDef");
		    setLineColumn(pf);
		    alPF.add(pf);

		} 
	}
    
    // analyze the exception message 
    private static String analyzeMsgStructIDException(ValidationException ve) {
    	

    	String message = ve.getMessage();
    	String errorMessage = null;
    	// Each branch tests for a marker phrase in the exception message. When none of the phrases
    	// is present, this returns null.
    	if (message.contains("Invalid Message Type [MSH.9.1]")) {
    		errorMessage = "The profile doesn't contain a valid value for the Message Type (MsgType) attribute. The Message Type must be contained in HL7 table 0076.";
    	}
    	else if (message.contains("Invalid Message Event [MSH.9.2]")) {
    		if (message.contains("the value must not be empty")) {
    			errorMessage = "The profile doesn't contain the Message Event Type (EventType) attribute";
    		}
    		else {
        		errorMessage = "The profile doesn't contain a valid value for the Message Event Type (EventType) attribute. The Message Event Type must be contained in HL7 table 0003.";    			
    		}
    	}
    	else if (message.contains("Invalid Message Structure [MSH.9.3]")) {
    		errorMessage = "The profile doesn't contain a valid value for the Message Structure Identifier (MsgStructID) attribute. The Message Structure Identifier must be contained in HL7 table 0354.";   		
    	}
    	else if (message.contains("Invalid Type/Event/Structure combination [MSH.9]")) {
    		errorMessage = "The combination of the Message Type (MsgType) and Message Event Type (EventType) doesn't map to the Message Structure Identifier (MsgStructID). See HL7 table 0354 for valid combinations.";   		
    	}
    	else if (message.contains("Invalid Type/Event [MSH.9]")) {
    		errorMessage = "The combination of the Message Type (MsgType) and Message Event Type (EventType) doesn't map to a valid Message Structure Identifier (MsgStructID). See HL7 table 0354 for valid combinations.";   		
    	}
    	
    	return errorMessage;
    }
	/**
     * This static method checks that each minimum cardinality is lower than 
     * the corresponding maximum cardinality. 
     */
    private static void checkMinLessThanMax() {

    	XmlObject profileDoc = profile.getDocument();
    	
    	// XPath number() turns a missing or non-numeric Min or Max into NaN, and every comparison
    	// with NaN is false. For example, Min="2" Max="1" is flagged, but Max="*" or a missing Max
    	// never is.
    	XmlObject[] minGreater = profileDoc.selectPath("//*[number(@Min) > number(@Max)]");
    	
    	for (int i = 0; i < minGreater.length; i++) {
    		XmlCursor cursor = minGreater[i].newCursor();
    		ProfileFailure pf = new ProfileFailure();
    		pf.setDescription("The Minimum Cardinality attribute is greater than the Maximum Cardinality.");
    		pf.setFailureSeverity(FailureSeverity.NORMAL);
    		pf.setFailureType(ProfileFailureType.CARDINALITY);
    		pf.setProfileLocation(cursor);
    	    setLineColumn(pf);
    	    alPF.add(pf);

    	}
    	minGreater = null;
    }    
    
	
    /**
     * This static method checks that there is no conflict between the 'Usage' and
     * 'Min' attributes.
     */
    private static void checkUsageMinCoherence() {
    	
    	// This compares the attribute text as a string, so Min="0" is matched but Min="00" is not.
    	XmlObject[] rs = profile.getDocument().selectPath("//*[@Usage = 'R' and @Min = '0']");
    	for (int i = 0; i < rs.length; i++) {
    		XmlCursor cursor = rs[i].newCursor();
    		ProfileFailure pf = new ProfileFailure();
    		pf.setDescription("The specified Usage 'R' and Minimum Cardinality '0' attributes are in conflict");
    		pf.setFailureSeverity(FailureSeverity.NORMAL);
    		pf.setFailureType(ProfileFailureType.CARDINALITY);
    		pf.setProfileLocation(cursor);
    	    setLineColumn(pf);
    	    alPF.add(pf);
    	}
    	rs = null;
    }
    	
    
	/**
	 * This method validates the profile against a given schema
	 * 
	 * @param is the input stream on the xsd schema
	 * @throws XmlException if any error occurs when parsing the document
	 * @throws IOException if any error occurs when parsing the document
	 */
	private static void validateProfileAgainstSchema(InputStream is) 
													throws XmlException, IOException  {


		// The Implementation flag controls whether a usage value 'O' rejected by the schema is
		// reported; see updateProfileFailure.
		boolean implementation = false;
		
		XmlObject[] rs = profile.getDocument().selectPath("/HL7v2xConformanceProfile[@ProfileType]");
		if (rs.length == 1) {
			implementation = (rs[0].newCursor().getAttributeText(QName.valueOf("ProfileType")).equals("Implementation"));
		}
		rs = null;
		
		SchemaTypeLoader sLoader = null;
		Collection compErrors = new ArrayList();
		XmlOptions schemaOptions = new XmlOptions();
		schemaOptions.setErrorListener(compErrors);
		XmlObject[] schemas = new XmlObject[1];
		// Line numbers are loaded with the schema so that schema positions can be traced back to
		// the file.
		XmlObject schema = XmlObject.Factory.parse(is, (new XmlOptions()).setLoadLineNumbers());
		schemas[0] = schema;
		sLoader = XmlBeans.compileXsd(schemas, sLoader, schemaOptions);
		// The profile is parsed again from its string form through the compiled loader, so that
		// the schema's types apply during validation. Reported lines and columns refer to that
		// parsed text.
		XmlObject xobj = sLoader.parse(profile.getDocument().toString(), null, (new XmlOptions()).setLoadLineNumbers());
		Collection errors = new ArrayList();
		xobj.validate((new XmlOptions()).setErrorListener(errors));
		ProfileFailure pf = null;

		for (Iterator it = errors.iterator(); it.hasNext(); ) {
			XmlValidationError err = (XmlValidationError) it.next();
			// Errors that ignoreCaseError accepts are dropped before any failure is built.
			if (!ignoreCaseError(err.getMessage())) {
				pf = new ProfileFailure();
				updateProfileFailure(pf, err.getMessage(), implementation);
				// updateProfileFailure sets a type only for messages it recognises. Errors it does
				// not recognise keep a null type and are not added.
				if (pf.getFailureType() != null) {
					pf.setLine(err.getLine());
					pf.setColumn(err.getColumn());
					pf.setProfileLocation(err.getCursorLocation());
					alPF.add(pf);
				}
			}
		}
		compErrors = null;
		sLoader = null;
		schema = null;
		schemas = null;
		xobj = null;
	}	
	
	/**
	 * This method checks whether a given error message is related to a case error
	 * 
	 * @param errorMessage the error message to analyze
	 * @return boolean true if the case is ignorable 
	 */
	private static boolean ignoreCaseError(String errorMessage) {
		
		// Only a fixed-value mismatch whose two captured values are equal ignoring case is
		// ignored. For example, 'Msh' against the fixed value 'MSH'. Any other message returns
		// false.
		boolean ignored = false;
		Pattern pattern;
		Matcher m;
		
		// "The value 'ObSegVal' does not equal the fixed value 'OBSSEGVAL' of attribute 'Name' in element 'Segment'."
		pattern = Pattern.compile("The value '(..*)' does not equal the fixed value '(..*)' of attribute '..*'");
		m = pattern.matcher(errorMessage);
		if (m.matches()) {
			String profileValue = m.group(1);
			String schemaValue = m.group(2);
			ignored = profileValue.equalsIgnoreCase(schemaValue);
		}



		
		return ignored;
	}

	/**
	 * This method updates a profile failure regarding the given error message
	 * 
	 * @param pf the profile failure
	 * @param errorMessage the error message
	 * @param implementation a 'true' value if the profile is of type implementation
	 */
	private static void updateProfileFailure(ProfileFailure pf, String errorMessage, boolean implementation) {

		Pattern pattern;
		Matcher m;
		
		// Prefixes are tested in order. "Expected elements" must come before "Expected element",
		// because every message with the plural prefix also starts with the singular one.
		if (errorMessage.startsWith("Expected attribute:")) {
			StringBuffer sb = new StringBuffer();

			// Expected attribute: 'Usage' in element Field.
			pattern = Pattern.compile("Expected attribute: (.*) in element .*$");
			m = pattern.matcher(errorMessage);
			if (m.matches()) {

				String attributeName = m.group(1);
				// Of the missing attributes, only MsgType and MsgStructID are FATAL. Usage, Min,
				// Max, Name and Datatype are NORMAL. Any other attribute name leaves the failure
				// untyped.
				if (attributeName.equals("MsgType")) {
					sb.append("The profile doesn't contain the Message Type (MsgType) attribute");
					pf.setDescription(sb.toString());
					pf.setFailureSeverity(FailureSeverity.FATAL);
					pf.setFailureType(ProfileFailureType.MESSAGE_STRUCTURE_ID);
				}
				else if (attributeName.equals("MsgStructID")) {
					sb.append("The profile doesn't contain the Message Structure Identifier (MsgStructID) attribute");
					pf.setDescription(sb.toString());
					pf.setFailureSeverity(FailureSeverity.FATAL);
					pf.setFailureType(ProfileFailureType.MESSAGE_STRUCTURE_ID);
					
				}
				else if (attributeName.equals("Usage")) {
					sb.append("The profile doesn't contain the Usage (Usage) attribute");
					pf.setDescription(sb.toString());
					pf.setFailureSeverity(FailureSeverity.NORMAL);
					pf.setFailureType(ProfileFailureType.PROFILE_STRUCTURE);

				}
				else if (attributeName.equals("Min")) {
					sb.append("The profile doesn't contain the Mininum (Min) attribute");
					pf.setDescription(sb.toString());
					pf.setFailureSeverity(FailureSeverity.NORMAL);
					pf.setFailureType(ProfileFailureType.PROFILE_STRUCTURE);
				}
				else if (attributeName.equals("Max")) {
					sb.append("The profile doesn't contain the Maximum (Max) attribute");
					pf.setDescription(sb.toString());
					pf.setFailureSeverity(FailureSeverity.NORMAL);
					pf.setFailureType(ProfileFailureType.PROFILE_STRUCTURE);
				}
				else if (attributeName.equals("Name")) {
					sb.append("The profile doesn't contain the Name (Name) attribute");
					pf.setDescription(sb.toString());
					pf.setFailureSeverity(FailureSeverity.NORMAL);
					pf.setFailureType(ProfileFailureType.PROFILE_STRUCTURE);

				}
				else if (attributeName.equals("Datatype")) {
					sb.append("The profile doesn't contain the Datatype (Datatype) attribute");
					pf.setDescription(sb.toString());
					pf.setFailureSeverity(FailureSeverity.NORMAL);
					pf.setFailureType(ProfileFailureType.PROFILE_STRUCTURE);

				}
			}
		}
		else if (errorMessage.startsWith("Expected elements")) {
			
			// "Expected elements 'Structure Datatypes ' instead of 'Structure ' here in element HL7v2xConformanceProfile."
			pattern = Pattern.compile("Expected elements '(..*)' instead of '(..*)' here in element .*");
			m = pattern.matcher(errorMessage);
			if (m.matches()) {
				String expected = m.group(1);
				String found = m.group(2);
				StringBuffer sb = new StringBuffer();
				sb.append("Unexpected element '").append(found).append("' at the specified location; '");
				sb.append(expected).append("' expected.");
				pf.setDescription(sb.toString());
				pf.setFailureSeverity(FailureSeverity.NORMAL);
				pf.setFailureType(ProfileFailureType.PROFILE_STRUCTURE);
			}
		}
		else if (errorMessage.startsWith("Expected element")) {
			// "Expected element 'Segment' instead of 'ConformanceProfile' here in element Segment."
		    pattern = Pattern.compile("Expected element '(..*)' instead of '(..*)' here in element .*$");
			m = pattern.matcher(errorMessage);
			if (m.matches()) {
				StringBuffer sb = new StringBuffer();
				String expected = m.group(1);
				String found = null;
				if (m.groupCount() == 2) {
					found = m.group(2);
					sb.append("Unexpected element '").append(found).append("' at the specified location");
					sb.append("; '").append(expected).append("' expected.");
				}
				else {
					sb.append("Unexpected element before the end of the content (parent element); '").append(expected).append("' expected.");
				}
				pf.setDescription(sb.toString());
    			pf.setFailureSeverity(FailureSeverity.NORMAL);
    			pf.setFailureType(ProfileFailureType.PROFILE_STRUCTURE);
			}
			else {
				// "Expected element 'Group' before the end of the content in element Segment."
				pattern = Pattern.compile("Expected element '(..*)' before the end of the content in element.+$");
				m = pattern.matcher(errorMessage);
				if (m.matches()) {
					StringBuffer sb = new StringBuffer();
					String expected = m.group(1);
					if (m.groupCount() == 1) {
						sb.append("Unexpected element before the end of the content (parent element); '").append(expected).append("' expected.");
					}
					pf.setDescription(sb.toString());
	    			pf.setFailureSeverity(FailureSeverity.NORMAL);
	    			pf.setFailureType(ProfileFailureType.PROFILE_STRUCTURE);
				}
			}
	}
		else if (errorMessage.startsWith("string value ")) {
			
			pattern = Pattern.compile("string value '(..*)'( .*)$");
			m = pattern.matcher(errorMessage);
			if (m.matches()) {
	    		StringBuffer sb = new StringBuffer();
				String value = m.group(1);
				String suffix = m.group(2);

	    		// The suffix keeps its leading space, so each comparison must include it.
	    		if (suffix.equals(" does not match pattern for SegmentNameType")) {
					sb.append("Segment name must be 3 characters.");
					pf.setDescription(sb.toString());
	    			pf.setFailureSeverity(FailureSeverity.NORMAL);
	    			pf.setFailureType(ProfileFailureType.SEGMENT_NAME);
	    		}
	    		else if ((suffix.equals(" is not a valid enumeration value for type of attribute Usage") 
	    				|| suffix.startsWith(" is not a valid enumeration value for type of Usage attribute")) 
	    					&& (implementation || (!implementation && !value.equals("O")))) {
	    			
					// A recognised usage code that the schema rejects counts as a deviation from
					// the standard. Any other code is reported as an invalid usage value.
					if (value.equals("R") || value.equals("RE") || value.equals("C") || value.equals("CE") || value.equals("X")) {
						sb.append("The usage '").append(value).append(" in the profile does not match the usage specified in the standard.");
						pf.setDescription(sb.toString());
		    			pf.setFailureSeverity(FailureSeverity.NORMAL);
		    			pf.setFailureType(ProfileFailureType.STANDARD_DEVIATION);
					}
					else {
						sb.append("The usage attribute '").append(value).append("' must be one of 'R, RE, C, CE, X'.");
						pf.setDescription(sb.toString());
		    			pf.setFailureSeverity(FailureSeverity.NORMAL);
		    			pf.setFailureType(ProfileFailureType.USAGE);
					}
	    		}
			}
		}
		else if (errorMessage.startsWith("The value ")) {
			// "The value 'O' does not equal the fixed value 'R' of attribute 'Usage' in element 'Field'."
			pattern = Pattern.compile("The value '(..*)' does not equal the fixed value '(..*)' of attribute '(..*)'");
			m = pattern.matcher(errorMessage);
			if (m.matches()) {
				String found = m.group(1);
				String expected = m.group(2);
				String attributeName = m.group(3);
				StringBuffer sb = new StringBuffer();
				// Only Usage, Datatype, Table, ItemNo and Name mismatches are typed. A mismatch on
				// any other attribute leaves the failure untyped, so it is dropped.
				if (attributeName.equals("Usage")) {
					sb.append("The usage attribute '").append(found).append("' must be '").append(expected).append("'.");
					pf.setDescription(sb.toString());
	    			pf.setFailureSeverity(FailureSeverity.NORMAL);
	    			pf.setFailureType(ProfileFailureType.STANDARD_DEVIATION);
				}
				else if (attributeName.equals("Datatype")) {
					sb.append("The datatype '").append(found).append("' in the profile does not match the datatype '").append(expected).append("' specified in the standard."); 
					pf.setDescription(sb.toString());
	    			pf.setFailureSeverity(FailureSeverity.NORMAL);
	    			pf.setFailureType(ProfileFailureType.STANDARD_DEVIATION);
				}
				else if (attributeName.equals("Table")) {
					sb.append("The table '").append(found).append("' in the profile does not match the table '").append(expected).append("' specified in the standard."); 
					pf.setDescription(sb.toString());
	    			pf.setFailureSeverity(FailureSeverity.NORMAL);
	    			pf.setFailureType(ProfileFailureType.STANDARD_DEVIATION);
				}
				else if (attributeName.equals("ItemNo")) {
					sb.append("The item number '").append(found).append("' in the profile does not match the item number '").append(expected).append("' specified in the standard."); 
					pf.setDescription(sb.toString());
	    			pf.setFailureSeverity(FailureSeverity.NORMAL);
	    			pf.setFailureType(ProfileFailureType.STANDARD_DEVIATION);
				}
				else if (attributeName.equals("Name")) {
					sb.append("The name '").append(found).append("' in the profile does not match the name '").append(expected).append("' specified in the standard."); 
					pf.setDescription(sb.toString());
	    			pf.setFailureSeverity(FailureSeverity.NORMAL);
	    			pf.setFailureType(ProfileFailureType.STANDARD_DEVIATION);
				}
			}
		}
		else if (errorMessage.startsWith("decimal value ")) {

			// "decimal value (0) maxInclusive (9999) for Cardinality@Max."
			StringBuffer sb = new StringBuffer();
			pattern = Pattern.compile("decimal value \\((..*)\\) (..*) \\((..*)\\) for (..*)$");
			m = pattern.matcher(errorMessage);
			if (m.matches()) {
				// Integer.parseInt throws NumberFormatException when a captured value is not an
				// int, for example "1.5" or a value beyond int range. That exception is not caught
				// here.
				int iFound = Integer.parseInt(m.group(1));
				String facet = m.group(2);
				int iExpected = Integer.parseInt(m.group(3));
				String typeName = m.group(4);
				// The type name decides the meaning: names starting with "type" or
				// xs:nonNegativeInteger are treated as cardinality, and xs:positiveInteger as
				// Length.
				if (typeName.startsWith("type") || typeName.startsWith("xs:nonNegativeInteger")) {
					if (facet.indexOf("maxInclusive")!= -1 || facet.indexOf("maxExclusive")!=-1) {
						sb.append("The maximum cardinality '").append(iFound).append("' in the profile is greater than the cardinality specified in the standard '").append(iExpected).append("'.");
						pf.setDescription(sb.toString());
		    			pf.setFailureSeverity(FailureSeverity.NORMAL);
		    			pf.setFailureType(ProfileFailureType.STANDARD_DEVIATION);
					}
					if (facet.indexOf("minInclusive")!= -1 || facet.indexOf("minExclusive")!=-1) {
						sb.append("The minimum cardinality '").append(iFound).append("' in the profile is less than the cardinality specified in the standard '").append(iExpected).append("'.");
						pf.setDescription(sb.toString());
		    			pf.setFailureSeverity(FailureSeverity.NORMAL);
		    			pf.setFailureType(ProfileFailureType.STANDARD_DEVIATION);
					}
				}
				else if (typeName.startsWith("xs:positiveInteger")) {
					sb.append("The Length attribute must be a non-negative integer.");
					pf.setDescription(sb.toString());
	    			pf.setFailureSeverity(FailureSeverity.NORMAL);
	    			pf.setFailureType(ProfileFailureType.LENGTH);
				}
			}
		}
		else if (errorMessage.startsWith("Invalid decimal value:")) {
			StringBuffer sb = new StringBuffer();
			sb.append("Invalid value has been detected in one of these attributes: 'Min  Max Length'");
			pf.setDescription(sb.toString());
			pf.setFailureSeverity(FailureSeverity.NORMAL);
			pf.setFailureType(ProfileFailureType.STANDARD_DEVIATION);	
		}
		else if (errorMessage.startsWith("union value ")) {
			StringBuffer sb = new StringBuffer();
			sb.append("Invalid value has been detected in one of these attributes: 'Min Max Length'");
			pf.setDescription(sb.toString());
			pf.setFailureSeverity(FailureSeverity.NORMAL);
			pf.setFailureType(ProfileFailureType.STANDARD_DEVIATION);
		}
		else if (errorMessage.startsWith("Element not allowed")) {
			// "Element not allowed: Segment in element Segments"
			StringBuffer sb = new StringBuffer();
			// Only the unexpected element's name goes into the description; the parent element
			// captured by the pattern is not used.
			pattern = Pattern.compile("Element not allowed: (..*) in element (..*)$");
			m = pattern.matcher(errorMessage);
			String found;
			if (m.matches()) {
				found = m.group(1);
				sb.append("Unexpected element '").append(found);
				pf.setDescription(sb.toString());
    			pf.setFailureSeverity(FailureSeverity.NORMAL);
    			pf.setFailureType(ProfileFailureType.PROFILE_STRUCTURE);
			}
		}
		else if (errorMessage.startsWith("string length")) {
			// "string length (string) is greater than maxLength facet (4) for Structure@id."	
			pattern = Pattern.compile("string length \\(string\\) is greater than maxLength facet \\((.+)\\) for (.+)$");
			m = pattern.matcher(errorMessage);
			if (m.matches()) {
	    		StringBuffer sb = new StringBuffer();
				String value = m.group(1);
				String expected = m.group(2);
    			// The first group is the facet limit shown in the message, and the second is the
    			// type@attribute name. For "maxLength facet (4) for Structure@id", value is "4"
    			// and expected is "Structure@id".
    			sb.append("Invalid length. Element length is '").append(value);
    			sb.append("'; maximum element length specified in profile is '").append(expected).append("'");
    			pf.setDescription(sb.toString());
    			pf.setFailureSeverity(FailureSeverity.NORMAL);
    			pf.setFailureType(ProfileFailureType.STANDARD_DEVIATION);
			}
			else {
				// "string length (string) is less than minLength facet (3) for Message@name."	
				pattern = Pattern.compile("string length \\(string\\) is less than minLength facet \\((.+)\\) for (.+)$");
				m = pattern.matcher(errorMessage);
				if (m.matches()) {
		    		StringBuffer sb = new StringBuffer();
					String value = m.group(1);
					String expected = m.group(2);
	    			sb.append("Invalid length. Element length is '").append(value);
	    			sb.append("'; minimum element length specified in profile is '").append(expected).append("'");
	    			pf.setDescription(sb.toString());
	    			pf.setFailureSeverity(FailureSeverity.NORMAL);
	    			pf.setFailureType(ProfileFailureType.STANDARD_DEVIATION);
				}
				else {
					// Unrecognised messages are only printed to stderr. The failure type stays
					// null, so the caller drops the error.
					System.err.println("Unprocessed error message: " + errorMessage);
				}
			}
		}
		else {
			System.err.println("Unprocessed error message: " + errorMessage);
		}
		
	}
	
	/**
	 * This method is for testing only
	 * 
	 * @param args the arguments
	 */
	public static void main(String[] args) {
		
		try { 
			
			// The file path is relative to the working directory.
			Profile p = new Profile("", new File("data/ValidProfileForMessageValidation.xml"));
			ProfileValidationResult pvResult = validate(p);
			System.out.println(pvResult.getReport());
		} catch (MalformedProfileException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (DataException e) {
			e.printStackTrace();
		} catch (XmlException e) {
			e.printStackTrace();
		}

	}	
}
