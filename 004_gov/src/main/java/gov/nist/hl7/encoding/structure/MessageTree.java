/*
 * Reads the first line of an ER7 message to fill a MessageInfo with the separators, version and
 * message structure id, then builds an XML tree of the message's segment structure. The
 * constructor runs setMessageInfo first, and the State built afterwards depends on the structure
 * id it stores. Inside setMessageInfo, setSeparators must run before setMessageVersion and
 * setMessageName, because both split MSH on the separators it records. The whole message is then
 * read again from its start and handed, with the profile's structure table, to a State whose
 * buildXml yields the tree.
 */
package gov.nist.hl7.encoding.structure;

import gov.nist.hl7.Constants;
import gov.nist.hl7.data.VersionConstants;
import gov.nist.hl7.encoding.MessageInfo;
import gov.nist.hl7.core.encoding.bar2xml.Bar2XmlException;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.core.validation.util.ValidationUtils;
import gov.nist.hl7.validation.ValidationException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.sql.SQLException;

import org.apache.xmlbeans.XmlObject;

public class MessageTree {
	
	private XmlObject		XMLTree;
	private MessageInfo		messageInfo = new MessageInfo();	
	
	public MessageTree(String ER7Message, Profile profile, Constants.Bar2XmlType dataType) throws ValidationException, Bar2XmlException, SQLException, IOException{ 
		setMessageInfo(ER7Message, profile);	
		
		BufferedReader ER7 = null;
        // A second reader over the same string, so State sees every line from the start, MSH
        // included, independent of the reader used by setMessageInfo.
        ER7 = new BufferedReader(new StringReader(ER7Message));      
        
		State tmpState = new State(messageInfo.getMsgStructId(), MessageStructure.setMessageStructure(profile), dataType, ER7);
		
		XMLTree = tmpState.buildXml();		
	}
	
	public MessageInfo getMessageInfo(){
		return messageInfo;
	}
	
	public Data getData(){
		return messageInfo.getData();
	}
	
	public XmlObject getXMLTree() {			
		return XMLTree;
	}
	
	private void setMessageInfo(String ER7Message, Profile profile) throws ValidationException, Bar2XmlException, SQLException, IOException {				
		BufferedReader ER7 = null;
        ER7 = new BufferedReader(new StringReader(ER7Message));      
        
        String MSHseg = "";
        MSHseg = ER7.readLine() ;// Read the first line which should be MSH
		// The first line must begin with "MSH"; any other start ends parsing with a
		// Bar2XmlException before version or structure are read.
		if(MSHseg.substring(0,3) != null && MSHseg.substring(0,3).equals("MSH")){
			setSeparators(MSHseg);
		}
		else throw new Bar2XmlException("Error in er7, first segment should be MSH");
                
        setMessageVersion(MSHseg);
        
        messageInfo.setData(new Data(profile));        
        setMessageName(MSHseg);        
	}
	
	private void setMessageName(String MSHseg) throws ValidationException, SQLException, Bar2XmlException{
		
		String[] MSHfields = MSHseg.split("\\u" + messageInfo.getUnicode(0));
		// Index 8 holds MSH.9 because MSH.1 is the separator itself: in
		// "MSH|^~\&|A|B|C|D|T||ADT^A01^ADT_A01", element 0 is "MSH" and element 8 is
		// "ADT^A01^ADT_A01".
		if (MSHfields[8] == null){throw new Bar2XmlException("MSH.9 error: the field is missing");}
		String[] MSH_9 = MSHfields[8].split("\\u" + messageInfo.getUnicode(1));
		// Components of MSH.9 are passed in order, with missing ones as "": "ADT^A01" gives two
		// parts and calls checkMsgStructId("ADT", "A01", "", vId); split drops trailing empty
		// strings, so "ADT^A01^" also gives two.
		if (MSH_9.length == 3 ){
			String msgStructId  = ValidationUtils.checkMsgStructId(MSH_9[0], MSH_9[1], MSH_9[2], messageInfo.getVId());
			messageInfo.setMsgStructId(msgStructId);
		}
		else if (MSH_9.length == 2 ){
			String msgStructId = ValidationUtils.checkMsgStructId(MSH_9[0], MSH_9[1], "", messageInfo.getVId());
			messageInfo.setMsgStructId(msgStructId);
		}
		else if ((MSH_9.length == 1 )){
			String msgStructId = ValidationUtils.checkMsgStructId(MSH_9[0], "", "", messageInfo.getVId());
			messageInfo.setMsgStructId(msgStructId);
		}
		else throw new ValidationException("Invalid MSH.9 field : cannot determine message structure");
	}
		
	private void setMessageVersion(String MSHseg) throws IllegalArgumentException, SQLException, Bar2XmlException{
		
		String[] MSHfields = MSHseg.split("\\u" + messageInfo.getUnicode(0));
		// Element 11 is MSH.12; only its first component is looked up, and a result of -1 means
		// the version is not recognised.
		String[] MSH12components = MSHfields[11].split("\\u" + messageInfo.getUnicode(1));
		messageInfo.setVId(VersionConstants.getConstant(MSH12components[0]));    
		if(messageInfo.getVId() == -1) throw new Bar2XmlException("Invalid version value. Check MSH.12");
				
	}
	
	/** Extract separator information from MSH
	 * 
	 * @param MSHseg
	 * @throws Bar2XmlException 
	 */
	
	private void setSeparators(String MSHseg) throws Bar2XmlException{			
			
		// The encoding characters sit at fixed offsets after "MSH": for "MSH|^~\&" these give
		// field "|", component "^", repetition "~", escape "\" and subcomponent "&".
		messageInfo.setFieldSep(MSHseg.substring(3, 4));
		messageInfo.setComponentSep(MSHseg.substring(4, 5));
		messageInfo.setRepetitionSep(MSHseg.substring(5, 6));
		messageInfo.setEscChar(MSHseg.substring(6, 7));
		messageInfo.setSubcomponentSep (MSHseg.substring(7, 8));				
		// If the field separator already appears in the escape slot, as in "MSH|^~|", only three
		// encoding characters were given, so escape and subcomponent are both cleared; if it
		// appears only in the subcomponent slot, only that one is cleared.
		if (messageInfo.getEscChar().equals(messageInfo.getFieldSep())){
			messageInfo.setEscChar("");
			messageInfo.setSubcomponentSep("");
		}		
		else if (messageInfo.getSubcomponentSep().equals(messageInfo.getFieldSep())){
			messageInfo.setSubcomponentSep("");
		}				
		if ( messageInfo.getFieldSep().equals("") || messageInfo.getComponentSep().equals("") || messageInfo.getRepetitionSep().equals("")){
			throw new Bar2XmlException("MSH.1 error: separators not set"); 
		}
	}	
}
