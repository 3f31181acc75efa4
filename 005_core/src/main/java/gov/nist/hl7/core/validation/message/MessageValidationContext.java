package gov.nist.hl7.core.validation.message;

import gov.nist.hl7.core.validation.ValidationConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * A MessageValidationContext contains information about the configuration of the MessageValidation test. It contains the list of failures that will be 
 * either flagged as an Error, a Warning or that will be ignored. It also contains information about the DataValidation (which pattern to use 
 * for finding out if a value matches a datatype), to ensure the data is of the correct datatype. 
 * 
 *
 */

public class MessageValidationContext 
{
	/**
	 * Maps each failure type to the level it is reported at. The constructor fills it through
	 * init, so every enum type listed there has an entry before any load or set call.
	 */
	private HashMap<ValidationConstants.MessageFailureType, ValidationConstants.FailureLevel> map;
	
	/**
	 * Kept free of duplicates by the add method, which checks contains before adding. Load appends
	 * to this list and never clears it.
	 */
	private ArrayList<MessageInstanceSpecificTestsType.DataValidationLocationItem> alDataValidationLocationItem;
	
	private ArrayList<MessageInstanceSpecificTestsType.DataValidationLocationRegEx> alDataValidationLocationRegEx;
	
	private ArrayList<MessageInstanceSpecificTestsType.DataValidationLocationUsage> alDataValidationLocationUsage;
	
	public MessageValidationContext()
	{
		map = new HashMap<ValidationConstants.MessageFailureType, ValidationConstants.FailureLevel>();
		alDataValidationLocationItem = new ArrayList<MessageInstanceSpecificTestsType.DataValidationLocationItem>();
		alDataValidationLocationRegEx = new ArrayList<MessageInstanceSpecificTestsType.DataValidationLocationRegEx>();
		alDataValidationLocationUsage = new ArrayList<MessageInstanceSpecificTestsType.DataValidationLocationUsage>();
		init();
	}
	
	/**
	 * init will create the list of elements in the default message validation context with a default level.
	 * Some failures cannot be ignored or set as Warnings because they make the system unable to run the validation of this message.
	 * All other failures have a default level of Error.
	 */
	public void init()
	{
		//no version specified -> Error
		map.put(ValidationConstants.MessageFailureType.VERSION,ValidationConstants.FailureLevel.ERROR);
		
		//no message structure id specified in metadata -> Error
		map.put(ValidationConstants.MessageFailureType.MESSAGE_STRUCTURE_ID,ValidationConstants.FailureLevel.ERROR);
		
		//no message validation context specified -> User
		map.put(ValidationConstants.MessageFailureType.MESSAGE_VALIDATION_CONTEXT,ValidationConstants.FailureLevel.USER);
		
		//fail to retrieve a value from table -> User
		map.put(ValidationConstants.MessageFailureType.TABLE_NOT_FOUND,ValidationConstants.FailureLevel.USER);
		
		//the location corresponds to an element in two different profiles used by the message provided -> Error
		map.put(ValidationConstants.MessageFailureType.AMBIGUOUS_PROFILE,ValidationConstants.FailureLevel.ERROR);
		
		//not enough elements or too many elements in a structure (Message, Segment, Group)
		map.put(ValidationConstants.MessageFailureType.MESSAGE_STRUCTURE,ValidationConstants.FailureLevel.ERROR);
		
		//For example, an element with R optionality must not be empty
		map.put(ValidationConstants.MessageFailureType.USAGE,ValidationConstants.FailureLevel.ERROR);
		
		//cardinality not respected
		map.put(ValidationConstants.MessageFailureType.CARDINALITY,ValidationConstants.FailureLevel.ERROR);
		
		//length not respected
		map.put(ValidationConstants.MessageFailureType.LENGTH,ValidationConstants.FailureLevel.ERROR);
		
		//datatype not respected
		map.put(ValidationConstants.MessageFailureType.DATATYPE,ValidationConstants.FailureLevel.ERROR);
		
		//invalid data
		map.put(ValidationConstants.MessageFailureType.DATA,ValidationConstants.FailureLevel.ERROR);
	}
	
	public void setFailureLevel(ValidationConstants.MessageFailureType mft, ValidationConstants.FailureLevel fl)  throws IllegalArgumentException
	{
		// These five types keep their init levels. Passing any of them throws, even when the
		// requested level equals the current one, so callers cannot re-set them at all.
		if(mft.equals(ValidationConstants.MessageFailureType.VERSION) 
				|| mft.equals(ValidationConstants.MessageFailureType.MESSAGE_STRUCTURE_ID) 
				|| mft.equals(ValidationConstants.MessageFailureType.MESSAGE_VALIDATION_CONTEXT)
				|| mft.equals(ValidationConstants.MessageFailureType.TABLE_NOT_FOUND)
				|| mft.equals(ValidationConstants.MessageFailureType.AMBIGUOUS_PROFILE))
			throw new IllegalArgumentException("This type of failure can't be ignored or set as a warning");
		// Replaces the previous level for this type. A null level would be stored as is, and count
		// would then throw when it reaches a failure of this type.
		map.put(mft, fl);
	}
	
	public ValidationConstants.FailureLevel getFailureLevel(ValidationConstants.MessageFailureType mft)
	{
		// Returns null for a type that was never put in the map. The filters in
		// MessageValidationResult call equals on this value, so a missing type makes them throw.
		return map.get(mft);
	}
	
	/**
	 * Hands out the live map rather than a copy. MessageValidationResult reads it directly when
	 * counting and building reports.
	 */
	protected HashMap<ValidationConstants.MessageFailureType, ValidationConstants.FailureLevel> getHashMap()
	{
		return map;
	}
	
	public boolean addDataValidationLocationItem(MessageInstanceSpecificTestsType.DataValidationLocationItem dvli)
	{
		// Duplicate check uses equals on the item, so adding an entry already present returns
		// false and leaves the list unchanged.
		if(!alDataValidationLocationItem.contains(dvli))
			return alDataValidationLocationItem.add(dvli);
		return false;
	}
	
	public boolean removeDataValidationLocationItem(MessageInstanceSpecificTestsType.DataValidationLocationItem dvli)
	{
		return alDataValidationLocationItem.remove(dvli);
	}
	
	public Iterator<MessageInstanceSpecificTestsType.DataValidationLocationItem> iteratorDataValidationLocationItem()
	{
		return alDataValidationLocationItem.iterator();
	}
	
	public boolean addDataValidationLocationRegEx(MessageInstanceSpecificTestsType.DataValidationLocationRegEx dvlre)
	{
		if(!alDataValidationLocationRegEx.contains(dvlre))
			return alDataValidationLocationRegEx.add(dvlre);
		return false;
	}
	
	public boolean removeDataValidationLocationRegEx(MessageInstanceSpecificTestsType.DataValidationLocationRegEx dvlre)
	{
		return alDataValidationLocationRegEx.remove(dvlre);
	}
	
	public Iterator<MessageInstanceSpecificTestsType.DataValidationLocationRegEx> iteratorDataValidationLocationRegEx()
	{
		return alDataValidationLocationRegEx.iterator();
	}
	
	public boolean addDataValidationLocationUsage(MessageInstanceSpecificTestsType.DataValidationLocationUsage dvlu)
	{
		if(!alDataValidationLocationUsage.contains(dvlu))
			return alDataValidationLocationUsage.add(dvlu);
		return false;
	}
	
	public boolean removeDataValidationLocationUsage(MessageInstanceSpecificTestsType.DataValidationLocationUsage dvlu)
	{
		return alDataValidationLocationUsage.remove(dvlu);
	}
	
	public Iterator<MessageInstanceSpecificTestsType.DataValidationLocationUsage> iteratorDataValidationLocationUsage()
	{
		return alDataValidationLocationUsage.iterator();
	}
	
	
	/**
	 * load will update the HashMap containing all the contexts according to the XML provided.
	 * Any data found in the XML will replace the currently loaded context.
	 * 
	 * @param xmlMessageValidationContext
	 * @throws XmlException
	 */
	public void load(String xmlMessageValidationContext) throws XmlException
	{
		// Parsing and schema validation both run before any state changes. An invalid document
		// therefore throws without touching the current context.
		NISTHL7V2ValidationContextDefinitionDocument doc = NISTHL7V2ValidationContextDefinitionDocument.Factory.parse(xmlMessageValidationContext);
		if(doc.validate())
		{
			NISTHL7V2ValidationContextDefinitionType mvc = doc.getNISTHL7V2ValidationContextDefinition();
			FailureInterpretationType fi = mvc.getFailureInterpretation();
			// Assumes the document always has a failure interpretation element. A missing one
			// would make fi null and throw here.
			Iterator<FailureInterpretationType.Failure> itF = fi.getFailureList().iterator();
			FailureInterpretationType.Failure mf = null;
			ValidationConstants.MessageFailureType mft = null;
			while(itF.hasNext())
			{
				mf = itF.next();
				// The XML enum name must match a constant name in ValidationConstants exactly. If
				// it does not, valueOf throws IllegalArgumentException partway through the load,
				// after earlier entries have already been applied.
				mft = ValidationConstants.MessageFailureType.valueOf(mf.getType().toString());
				//these failure levels are fixed and cannot be changed
				if(mft.equals(ValidationConstants.MessageFailureType.VERSION) 
						|| mft.equals(ValidationConstants.MessageFailureType.MESSAGE_STRUCTURE_ID) 
						|| mft.equals(ValidationConstants.MessageFailureType.MESSAGE_VALIDATION_CONTEXT)
						|| mft.equals(ValidationConstants.MessageFailureType.TABLE_NOT_FOUND)
						|| mft.equals(ValidationConstants.MessageFailureType.AMBIGUOUS_PROFILE))
					continue;
				// The fixed types are skipped above, so this call never throws for them. Levels
				// from the file overwrite the current map entries one type at a time.
				setFailureLevel(mft, ValidationConstants.FailureLevel.valueOf(mf.getLevel().toString()));
			}
			MessageInstanceSpecificTestsType mist = mvc.getMessageInstanceSpecificTests();
			// The instance-specific tests section is optional. When it is absent, only the failure
			// levels are updated.
			if(mist!=null)
			{
				Iterator<MessageInstanceSpecificTestsType.DataValidationLocationItem> itDVLI = mist.getDataValidationLocationItemList().iterator();
				while(itDVLI.hasNext())
				{
					MessageInstanceSpecificTestsType.DataValidationLocationItem dvli = itDVLI.next();
					// Items are merged with the existing ones, with duplicates dropped. Loading
					// the same file twice adds nothing new.
					addDataValidationLocationItem(dvli);
				}
				Iterator<MessageInstanceSpecificTestsType.DataValidationLocationRegEx> itDVLRE = mist.getDataValidationLocationRegExList().iterator();
				while(itDVLRE.hasNext())
				{
					MessageInstanceSpecificTestsType.DataValidationLocationRegEx dvlre = itDVLRE.next();
					addDataValidationLocationRegEx(dvlre);
				}
				Iterator<MessageInstanceSpecificTestsType.DataValidationLocationUsage> itDVLU = mist.getDataValidationLocationUsageList().iterator();
				while(itDVLU.hasNext())
				{
					MessageInstanceSpecificTestsType.DataValidationLocationUsage dvlu = itDVLU.next();
					addDataValidationLocationUsage(dvlu);
				}
			}
		}
		else
			throw new IllegalArgumentException("The MessageValidationContext provided is not valid.");
	}
	
	public void load(File xmlMessageValidationContext) throws IOException, XmlException
	{
		StringBuffer sb = new StringBuffer();
		// Lines are joined without their line breaks, so any newline inside a text value is lost
		// before parsing.
		BufferedReader br = new BufferedReader(new FileReader(xmlMessageValidationContext));
		String line = null;
		while((line=br.readLine())!=null)
			sb.append(line);
		// The reader is closed only on the normal path. An IOException from readLine skips this
		// close.
		br.close();
		load(sb.toString());
		sb = null;
	}
	
	/**
	 * save the current MessageValidationContext to a file.
	 * 
	 * @param xmlMessageValidationContext
	 * @throws IOException 
	 */
	public void save(File xmlMessageValidationContext) throws IOException
	{
		NISTHL7V2ValidationContextDefinitionDocument doc = NISTHL7V2ValidationContextDefinitionDocument.Factory.newInstance();
		NISTHL7V2ValidationContextDefinitionType mvc = doc.addNewNISTHL7V2ValidationContextDefinition();
		FailureInterpretationType fi = mvc.addNewFailureInterpretation();
		FailureInterpretationType.Failure f = null;
		// Writes every entry in the map, including the five fixed types. Load then skips those
		// five when the file is read back. HashMap order decides the order of the written entries.
		Iterator<ValidationConstants.MessageFailureType> it = map.keySet().iterator();
		ValidationConstants.MessageFailureType mft = null;
		while(it.hasNext())
		{
			mft = it.next();
			f = fi.addNewFailure();
			f.setType(MessageFailureType.Enum.forString(mft.toString()));
			f.setLevel(FailureLevelType.Enum.forString(map.get(mft).toString()));
		}
		// The section is always written, even when all three lists are empty.
		MessageInstanceSpecificTestsType mist = mvc.addNewMessageInstanceSpecificTests();
		MessageInstanceSpecificTestsType.DataValidationLocationItem dvli = null;
		Iterator<MessageInstanceSpecificTestsType.DataValidationLocationItem> itDVLI = iteratorDataValidationLocationItem();
		int i=0;
		while(itDVLI.hasNext())
		{
			dvli = itDVLI.next();
			if(dvli!=null)
			{
				// Appends an empty slot and then fills it. The index i counts only non-null
				// entries, so it always points to the slot that was just added.
				mist.addNewDataValidationLocationItem();
				mist.setDataValidationLocationItemArray(i, dvli);
				i++;
			}
		}
		MessageInstanceSpecificTestsType.DataValidationLocationRegEx dvlre = null;
		Iterator<MessageInstanceSpecificTestsType.DataValidationLocationRegEx> itDVLRE = iteratorDataValidationLocationRegEx();
		i=0;
		while(itDVLRE.hasNext())
		{
			dvlre = itDVLRE.next();
			if(dvlre!=null)
			{
				mist.addNewDataValidationLocationRegEx();
				mist.setDataValidationLocationRegExArray(i, dvlre);
				i++;
			}
		}
		MessageInstanceSpecificTestsType.DataValidationLocationUsage dvlu = null;
		Iterator<MessageInstanceSpecificTestsType.DataValidationLocationUsage> itDVLU = iteratorDataValidationLocationUsage();
		i=0;
		while(itDVLU.hasNext())
		{
			dvlu = itDVLU.next();
			if(dvlu!=null)
			{
				mist.addNewDataValidationLocationUsage();
				mist.setDataValidationLocationUsageArray(i, dvlu);
				i++;
			}
		}
		// Overwrites the target file.
		doc.save(xmlMessageValidationContext,new XmlOptions().setSavePrettyPrint());
	}
}
