package gov.nist.hl7.validation.profile;

import gov.nist.hl7.Constants;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/*****************************************************************************
 * ProfileValidationContext
 * </br></br>A ProfileValidationContext contains parameters passed to a Profile
 * validation method to configure the failure level associated to a
 * failure type.
 *****************************************************************************/
public class ProfileValidationContext {

	/**
	 * Every failure type must have an entry. ProfileValidationResult calls equals on the looked-up
	 * level with no null check.
	 */
	private HashMap<Constants.ProfileFailureType, Constants.FailureLevel> map;

	/**
	 * Creates a new ProfileValidationContext.
	 */
	public ProfileValidationContext(){
		map = new HashMap<Constants.ProfileFailureType, Constants.FailureLevel>();
		// init is public, and calling it again later resets every level, including changed ones,
		// back to ERROR.
		init();
	}
	
	/**
	 * Initiates the FailureLevelType properly for the level validations defined.
	 * The following tables shows the default values for the FailureLevelType properties when
	 * the constructor is invoked.
	 * 
	 * <table border="0">
	 * <caption></caption><tr align="center" valign="middle"><td>FailureLevelType</td><td>Default value</td></tr>
	 * <tr><td>VERSION</td><td><b>ERROR</b></td></tr>
	 * <tr><td>MESSAGE_STRUCTURE_ID</td><td><b>ERROR</b></td></tr>
	 * <tr><td>PROFILE_TYPE</td><td><b>ERROR</b></td></tr>
	 * <tr><td>PROFILE_STRUCTURE</td><td><b>ERROR</b></td></tr>
	 * <tr><td>SEGMENT_NAME</td><td><b>ERROR</b></td></tr>
	 * <tr><td>USAGE</td><td><b>ERROR</b></td></tr>
	 * <tr><td>CARDINALITY</td><td><b>ERROR</b></td></tr>
	 * <tr><td>LENGTH</td><td><b>ERROR</b></td></tr>
	 * <tr><td>USAGE_CARDINALITY</td><td><b>ERROR</b></td></tr>
	 * <tr><td>STANDARD_DEVIATION</td><td><b>ERROR</b></td></tr>
	 * </table>
	 */
	public void init(){
		// init writes the three fixed types directly, bypassing the refusal in setFailureLevel.
		map.put(Constants.ProfileFailureType.VERSION, Constants.FailureLevel.ERROR);
		map.put(Constants.ProfileFailureType.MESSAGE_STRUCTURE_ID, Constants.FailureLevel.ERROR);
		map.put(Constants.ProfileFailureType.PROFILE_TYPE, Constants.FailureLevel.ERROR);
		map.put(Constants.ProfileFailureType.PROFILE_STRUCTURE, Constants.FailureLevel.ERROR);
		map.put(Constants.ProfileFailureType.SEGMENT_NAME, Constants.FailureLevel.ERROR);
		map.put(Constants.ProfileFailureType.USAGE, Constants.FailureLevel.ERROR);
		map.put(Constants.ProfileFailureType.CARDINALITY, Constants.FailureLevel.ERROR);
		map.put(Constants.ProfileFailureType.LENGTH, Constants.FailureLevel.ERROR);
		map.put(Constants.ProfileFailureType.USAGE_CARDINALITY, Constants.FailureLevel.ERROR);
		map.put(Constants.ProfileFailureType.STANDARD_DEVIATION, Constants.FailureLevel.ERROR);
	}
	
	/**
	 * Sets the Failure Level associated to a Failure Type.<br />
	 * <b>ERROR</b> will be the default Failure Level assumed if not set.<br />
	 * <b>VERSION, MESSAGE_STRUCTURE_ID and PROFILE_TYPE</b> can't be changed.
	 * They can't be ignored or set as a warning, they will always represent a valid error in a Profile.
	 * 
	 * @param pft The Failure Type to set.
	 * @param fl The Failure Level to set to the specified Failure Type.
	 * @throws IllegalArgumentException If trying to set a Failure Level for {@link Constants.ProfileFailureType#VERSION}, {@link Constants.ProfileFailureType#MESSAGE_STRUCTURE_ID}
	 * or {@link Constants.ProfileFailureType#PROFILE_TYPE}.
	 */
	public void setFailureLevel(Constants.ProfileFailureType pft, Constants.FailureLevel fl){
		// VERSION, MESSAGE_STRUCTURE_ID and PROFILE_TYPE are fixed at ERROR. Any attempt to change
		// them throws, even when the new level is also ERROR.
		if (!(pft.equals(Constants.ProfileFailureType.VERSION) || pft.equals(Constants.ProfileFailureType.MESSAGE_STRUCTURE_ID) || pft.equals(Constants.ProfileFailureType.PROFILE_TYPE))){
			map.put(pft, fl);
		}else{
			throw new IllegalArgumentException("This type of failure can't be ignored or set as a warning");
		}
	}
	
	/**
	 * Returns the Failure Level set for the specified Failure Type.
	 * 
	 * @param pft The Failure Type to retrieve the Failure Level from.
	 * @return The Failure Level mapped to the Failure Type specified.
	 * @see ProfileValidationContext#setFailureLevel(ProfileFailureType, FailureLevel)
	 */
	public Constants.FailureLevel getFailureLevel(Constants.ProfileFailureType pft){
		// Returns null for a type with no entry. init fills every type listed in it.
		return map.get(pft);
	}
	
	/**
	 * Returns the mapping of the Failure Types with the Failure Levels of this ProfileValidationContext.
	 * 
	 * @return The mapping of the Failure Types with the Failure Levels of this ProfileValidationContext.
	 */
	protected HashMap<Constants.ProfileFailureType, Constants.FailureLevel> getHashMap(){
		// This returns the live map, not a copy, so changes made through it alter this context.
		return map;
	}
	
	/**
	 * Loads the configuration (i.e. Failure Levels) for a ProfileValidationContext
	 * from an XML document. This method is particularly useful when the Failure Levels
	 * for this ProfileValidationContext have been previously saved using the save method.
	 * 
	 * @param xmlProfileValidationContext The XML document matching a {@link ProfileValidationContextDocument}.
	 * @throws XmlException If the xml is not well-formed.
	 * @throws IllegalArgumentException If the xml doesn't match the {@link ProfileValidationContextDocument}.
	 * @see ProfileValidationContext#save(File)
	 */
	public void load(String xmlProfileValidationContext) throws XmlException{
		ProfileValidationContextDocument doc = ProfileValidationContextDocument.Factory.parse(xmlProfileValidationContext);
		// The whole document is validated before anything is applied. An invalid document changes
		// no level.
		if (doc.validate()){
			ProfileValidationContextDocument.ProfileValidationContext pvc = doc.getProfileValidationContext();
			Iterator<ProfileValidationContextDocument.ProfileValidationContext.Failure> it = pvc.getFailureList().iterator();
			ProfileValidationContextDocument.ProfileValidationContext.Failure pf = null;
			Constants.ProfileFailureType pft = null;
			while (it.hasNext()){
				pf = it.next(); 
				// This relies on the schema enum names matching the Constants enum names. An
				// unknown name makes valueOf throw IllegalArgumentException part-way, leaving
				// earlier entries already applied.
				pft = Constants.ProfileFailureType.valueOf((pf.getType()).toString());
				// save writes all keys, including the fixed types, so they must be skipped here.
				// Otherwise setFailureLevel would throw on any saved file. A later entry for the
				// same type overrides an earlier one.
				if (!(pft.equals(Constants.ProfileFailureType.PROFILE_TYPE)||pft.equals(Constants.ProfileFailureType.VERSION)||pft.equals(Constants.ProfileFailureType.MESSAGE_STRUCTURE_ID))){
					setFailureLevel(pft, Constants.FailureLevel.valueOf(pf.getLevel().toString()));
				}
			}
		}else{
			throw new IllegalArgumentException("The ProfileValidationContext provided is not valid.");
		}
	}
	
	/**
	 * Saves the ProfileValidationContext to a file with an XML format.
	 * 
	 * @param xmlProfileValidationContext The file to write the configuration to.
	 * @throws IOException If an error occurs writing to the specified file.
	 */
	public void save(File xmlProfileValidationContext) throws IOException{
		ProfileValidationContextDocument doc = ProfileValidationContextDocument.Factory.newInstance();
		ProfileValidationContextDocument.ProfileValidationContext pvc = doc.addNewProfileValidationContext();
		ProfileValidationContextDocument.ProfileValidationContext.Failure f = null;
		// HashMap iteration order is unspecified, so entry order in the file can vary between
		// saves.
		Iterator<Constants.ProfileFailureType> it = map.keySet().iterator();
		Constants.ProfileFailureType pft = null;
		while (it.hasNext()){
			pft = it.next();
			f = pvc.addNewFailure();
			// The conversion goes through the enum string form, so both enum sets must use the
			// same names.
			f.setType(ProfileFailureType.Enum.forString(pft.toString()));
			f.setLevel(FailureLevelType.Enum.forString(map.get(pft).toString()));
		}
		doc.save(xmlProfileValidationContext, (new XmlOptions()).setSavePrettyPrint());
	}
}
