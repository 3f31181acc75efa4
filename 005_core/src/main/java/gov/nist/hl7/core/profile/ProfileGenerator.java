package gov.nist.hl7.core.profile;

import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.profile.MalformedProfileException;
import gov.nist.hl7.core.data.ComponentSubcomponent;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.data.DataItemComponent;
import gov.nist.hl7.core.data.MessageElement;
import gov.nist.hl7.core.data.SegmentChoice;
import gov.nist.hl7.core.data.SegmentDataItem;
import gov.nist.hl7.core.data.SegmentElement;
import gov.nist.hl7.core.data.SegmentGroup;
import gov.nist.hl7.data.VersionConstants;
import gov.nist.hl7.core.data.hl7.Hl7Component;
import gov.nist.hl7.core.data.hl7.Hl7DataItem;
import gov.nist.hl7.core.data.hl7.Hl7MessageStructure;
import gov.nist.hl7.core.data.hl7.Hl7Segment;
import gov.nist.hl7.core.encoding.util.EncodingUtils;
import gov.nist.hl7.validation.ValidationException;
import gov.nist.hl7.core.validation.util.ValidationUtils;
import gov.nist.hl7.profile.Profile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.Iterator;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

/**
 * The Class ProfileGenerator contains code to generate HL7v2.x conformance profiles for 
 * specified message structures. 
 */
public final class ProfileGenerator {

	
	/**
	 * Static-only utility; the private constructor keeps it from being instantiated.
	 */
	private ProfileGenerator() {
	}
	
	
	/**
	 * The static method createHL7v2xConformanceProfile creates based on a given HL7v2.x message 
	 * a conformance profile and returns it as a Profile.
	 * 
	 * @param er7Message a string variable with a complete HL7v2.x message.
	 * @return a Profile holding the HL7v2xConformanceProfile document
	 * @throws IOException
	 * @throws ValidationException
	 * @throws SQLException
	 * @throws MalformedMessageException
	 * @throws DataException
	 * @throws MalformedProfileException
	 */
	public static Profile createHL7v2xConformanceProfile( String er7Message )
	throws IOException , ValidationException, SQLException, MalformedMessageException, 
	DataException, MalformedProfileException {
		BufferedReader e7 = null;
		// The loop below stops at the first line starting with MSH, or at end of input.
		// BufferedReader splits lines on \r, \n and \r\n, so the HL7 \r segment terminator ends a
		// line.
		e7 = new BufferedReader( new StringReader( er7Message ) );
		String msgType = "";
		String eventType = "";
		String msgStructID = "";
		String version = "";		
		
		// Find the MSH segment in the file
		String segment = "";
		while( ( ( segment = e7.readLine() ) != null ) && (!segment.startsWith("MSH")) );
		
		// From here on, segment holds either the MSH line or null.
		e7.close();
				
		// The HL7v2x message must contain a MSH segment.
		if ( segment == null || !segment.startsWith("MSH")) {
			throw new MalformedMessageException("Message should start with a MSH segment");
		}
		
		// Delimiters used in this HL7v2x message.
		String fldSep = segment.substring(3,4);
		// MSH-1 is the character right after "MSH", and MSH-2 starts with the component separator,
		// so "MSH|^~\&|..." yields '|' and '^'. A line shorter than five characters throws
		// StringIndexOutOfBoundsException.
		String compSep = segment.substring(4,5);
		
		// Split the segments into its fields.
		String[] fields = segment.split("\\u"+EncodingUtils.getUnicode( fldSep.charAt(0) ));
		
		// Get HL7v2x version ID.
		version = fields[11];
		
		// Get message ID field.
		String msgID = fields[8];
		String[] msgIDs = msgID.split("\\u"+EncodingUtils.getUnicode( compSep.charAt(0) ));
		// Missing components stay "", so "ADT^A01" gives {"ADT", "A01", ""}; split also drops
		// trailing empty components. More than three components would overrun this array.
		String[] ids = {"","",""};
		for( int i = 0; i < msgIDs.length ; i++  ) {
			if ( msgIDs[i] != null ) {
				ids[i] = msgIDs[i];
			}
		}
		
		// Extract MsgType and EventType values from the MSH segment. 
		msgType = ids[0];
		eventType = ids[1];
		
		// The structure ID is resolved from the three MSH-9 components. An unknown version reaches
		// this call as the constant -1 and is rejected only in the overload called below.
		msgStructID 
		= ValidationUtils.checkMsgStructId(ids[0], ids[1], ids[2],
				VersionConstants.getConstant( version ) );
		
		return ProfileGenerator.createHL7v2xConformanceProfile(msgType,eventType,msgStructID,version);
	}
	
	
	/**
	 * The static method createHL7v2xConformanceProfile creates based on a HL7v2.x message 
	 * structure ID, message type, message event type and version id a conformance profile 
	 * and returns it as a Profile.
	 * 
	 * @param msgType message type identifier e.g., ADT.
	 * @param msgEvent message event identifier e.g., Q02.
	 * @param msgStruct the message structure ID e.g., ADT_Q15.
	 * @param version the HL7v2.x message version identifier e.g., 2.6.
	 * @return a Profile holding the HL7v2xConformanceProfile document
	 * @throws MalformedMessageException
	 * @throws SQLException
	 * @throws DataException
	 * @throws IOException
	 * @throws MalformedProfileException
	 */
	public static Profile createHL7v2xConformanceProfile(
			String msgType, String msgEvent, String msgStruct ,String version ) 
	throws MalformedMessageException , SQLException,DataException, IOException, MalformedProfileException{		
		// getConstant returns -1 for a version it does not recognise. The same constant is later
		// passed to createHL7v2xStaticDef.
		if( VersionConstants.getConstant( version ) ==  -1 ) {
			throw new MalformedMessageException("Invalid version in MSH.12 field");
		}
		
		org.apache.xmlbeans.XmlObject result = org.apache.xmlbeans.XmlObject.Factory.newInstance();
		org.apache.xmlbeans.XmlCursor cur = result.newCursor();
		
		// Insert root node 'HL7v2xConformanceProfile' to start building Profile.  
		cur.toNextToken();
		// beginElement leaves the cursor inside the new root, so the attribute and the copied
		// static definition become its content.
		cur.beginElement("HL7v2xConformanceProfile");		
		
		// Insert HL7Version attribute.
		cur.insertAttributeWithValue("HL7Version", version);
		
		// Insert a node of type HL7v2xStaticDef which contains the Profile's definition.
		createHL7v2xStaticDef( 
				msgType, msgEvent, msgStruct,
				VersionConstants.getConstant( version ) )
				.copyXml( cur );
		
		// Turn to the root node of the document.
		cur.toStartDoc();
		
		StringWriter sw = new StringWriter();
		// At the start of the document getObject returns the document itself, so save writes the
		// whole tree, root element included.
		cur.getObject().save(sw);
		// The Profile gets an empty first argument; the generated XML text is its content.
		Profile p = new Profile( "", sw.toString() );
		
		return p;		
	}
	
	
	/**
	 * Method createHL7v2xStaticDef creates the HL7v2xStaticDef node of the HL7v2.x Conformance Profile.
	 *  
	 * @param msgType message type identifier e.g., ADT.
	 * @param msgEvent message event identifier e.g., Q02.
	 * @param msgStruct the message structure ID e.g. ADT_Q15.
	 * @param vId the HL7v2.x message version identifier.
	 * @return a cursor to the current state of the HL7v2xStaticDef node. 
	 * @throws SQLException
	 * @throws DataException
	 */
	private static org.apache.xmlbeans.XmlCursor createHL7v2xStaticDef(
			String msgType, String msgEvent, String msgStruct, int vId )
	throws SQLException, DataException{
		org.apache.xmlbeans.XmlObject result = org.apache.xmlbeans.XmlObject.Factory.newInstance();
		org.apache.xmlbeans.XmlCursor cur = result.newCursor();
		
		// Begin HL7v2xStaticDef node.
		cur.toNextToken();
		cur.beginElement("HL7v2xStaticDef");
		// Pattern shared by every builder here: step back onto the element's start token, save
		// that spot with push, then step inside again so attributes and children go into the
		// element. The pop before returning puts the cursor back on the start token, so the
		// caller's copyXml copies the whole element with its content.
		cur.toPrevToken();
		cur.push();
		cur.toNextToken();

		// Insert attributes Message type, Event type and and Message Structure ID.
		cur.insertAttributeWithValue("MsgType", msgType);
		cur.insertAttributeWithValue("EventType", msgEvent);
		cur.insertAttributeWithValue("MsgStructID", msgStruct);
		
		
		// Open the message structure and iterate over its segments, 
		// segment groups and segment choices and append them in order
		// to the current Conformance Profile cursor.
			Hl7MessageStructure struct = new Hl7MessageStructure(msgStruct, vId);
			// Children are visited in structure order, and each copy is inserted at cur, inside
			// HL7v2xStaticDef. An element that is none of the three kinds is skipped.
			Iterator< MessageElement > children = struct.getChildren();
			
			while ( children.hasNext() ) {
				MessageElement e = children.next();
				if( e.isSegment() ) {
					SegmentElement elt = (SegmentElement) e;
					createSegment(elt).copyXml(cur);
				}
				else if ( e.isSegmentGroup() ) {
					SegmentGroup g = (SegmentGroup) e;
					createSegmentGroup(g).copyXml(cur);
				}
				else if ( e.isSegmentChoice() ) {
					SegmentChoice c = (SegmentChoice) e;
					createSegmentChoice(c).copyXml(cur);
				}
			}
		
		// Back on the HL7v2xStaticDef start token, so the caller copies the complete element.
		cur.pop();
		return cur;
	}
	

	/**
	 * Method createSegmentChoice creates a SegmentChoice XML Node 
	 * for the Conformance Profile
	 * 
	 * @param choice the segment choice
	 * @return a cursor to the current state of the SegmentChoice node.
	 */
	@SuppressWarnings("unused")
	private static org.apache.xmlbeans.XmlCursor createSegmentChoice(
			SegmentChoice choice ) {
		org.apache.xmlbeans.XmlObject result = org.apache.xmlbeans.XmlObject.Factory.newInstance();
		org.apache.xmlbeans.XmlCursor cur = result.newCursor();

		// Begin SegChoice node.
		cur.toNextToken();
		cur.beginElement("SegChoice");
		
    	return cur;
	}	
		

	/**
	 * Method createSegmentGroup creates a SegmentGroup XML Node for 
	 * the Conformance Profile
	 * 
	 * @param group the segment group
	 * @return a cursor to the current state of the SegGroup node.
	 * @throws DataException
	 * @throws SQLException
	 */
	private static org.apache.xmlbeans.XmlCursor createSegmentGroup( SegmentGroup group ) 
	throws DataException, SQLException{
		
		String name = group.getName();
		// LongName is always written empty for groups.
		String longName = "";
		String grMin = Integer.valueOf( group.getMin() ).toString();
		String grMax = Integer.valueOf( group.getMax() ).toString();
		String grUsage = group.getUsage();
		
		// Check stored value for group's cardinality.
		if ( grMax.equals("-1") ) {
			// A stored maximum of -1 means unbounded and is written as "*"; any other value passes
			// through, e.g. 1 stays "1".
			grMax = "*";	
		}
		
		org.apache.xmlbeans.XmlObject result = org.apache.xmlbeans.XmlObject.Factory.newInstance();
		org.apache.xmlbeans.XmlCursor cur = result.newCursor();

		// Begin SegGroup node.
		cur.toNextToken();
		cur.beginElement("SegGroup");
		cur.toPrevToken();
		cur.push();
		cur.toNextToken();
		
		// Insert segment group attributes.
		cur.insertAttributeWithValue("Name", name);
		cur.insertAttributeWithValue("LongName", longName);
		cur.insertAttributeWithValue("Usage", grUsage);
		cur.insertAttributeWithValue("Min", grMin);
		cur.insertAttributeWithValue("Max", grMax);
		
		// Get and iterate over the children of the current group.
		Iterator< MessageElement > children = group.getChildren();
		// Nested groups recurse through createSegmentGroup, so the XML nesting follows the
		// structure's nesting.
		while( children.hasNext() ) {
			MessageElement e = children.next();
			
			if ( e.isSegment() ) {
				SegmentElement elt = (SegmentElement) e;
				createSegment( elt ).copyXml( cur );
			}
			else if ( e.isSegmentGroup() ) {
				SegmentGroup g = (SegmentGroup) e;
				createSegmentGroup( g ).copyXml( cur );
			}
			else if ( e.isSegmentChoice() ) {
				SegmentChoice choice = (SegmentChoice) e;
				createSegmentChoice( choice ).copyXml( cur );
			}
		}

    	// Return on the SegGroup start token, so the caller's copyXml takes the whole group.
    	cur.pop();
    	return cur;
	}
	
	
	/**
	 * Method createSegment creates a Segment XML Node for the HL7v2.x 
	 * Conformance Profile.
	 * 
	 * @param segmentElt the Segment Element retrieved from the message structure.
	 * @return Segment xml node
	 * @throws SQLException
	 * @throws DataException
	 */
	private static org.apache.xmlbeans.XmlCursor createSegment( SegmentElement segmentElt ) 
	throws SQLException, DataException{
		// The cast requires the element to hold an Hl7Segment; anything else throws
		// ClassCastException.
		Hl7Segment segment = (Hl7Segment) segmentElt.getSegment();
		
		String name = segment.getSegCode();
		String longName = segment.getDescription();
		String usage = segmentElt.getUsage();
		String min = Integer.valueOf( segmentElt.getMin() ).toString();
		String max = Integer.valueOf( segmentElt.getMax() ).toString();
		
		if ( max.equals( "-1" ) ) {
			// -1 again encodes unbounded repetition.
			max = "*";
		}

		org.apache.xmlbeans.XmlObject result = org.apache.xmlbeans.XmlObject.Factory.newInstance();
		org.apache.xmlbeans.XmlCursor cur = result.newCursor();

		// Begin Segment node.
		cur.toNextToken();
		cur.beginElement("Segment");
		cur.toPrevToken();
		cur.push();
		cur.toNextToken();
		
		// Insert segment attributes.
		cur.insertAttributeWithValue("Name", name);
		cur.insertAttributeWithValue("LongName", longName);
		cur.insertAttributeWithValue("Usage", usage);
		cur.insertAttributeWithValue("Min", min);
		cur.insertAttributeWithValue("Max", max);
		
		// Create and append fields, belonging to the current segment, to the profile result.
		java.util.Iterator< SegmentDataItem > fields = segment.getDataItems();
		// Fields are emitted in the order getDataItems returns them.
		while( fields.hasNext() ) {
			SegmentDataItem field = fields.next();
			createField( field ).copyXml( cur );
		}

    	cur.pop();
		return cur;
	}
	
	
	/**
	 * Method createField creates a Field XML Node for
	 * the Conformance Profile.
	 * 
	 * @param sdi the SegmentDataItem.
	 * @return a cursor to the current state of the Field node.
	 * @throws SQLException
	 * @throws DataException
	 */
	private static org.apache.xmlbeans.XmlCursor createField( SegmentDataItem sdi ) 
	throws SQLException, DataException{
		// The cast requires the data item to be an Hl7DataItem.
		Hl7DataItem field = (Hl7DataItem) sdi.getDataItem();
		
		String name = field.getDescription();
		String datatype = field.getDatatype();
		String length = Integer.valueOf( field.getLength() ).toString();
		String table = field.getTableId();
		String itemNum = Integer.valueOf(field.getDataItem()).toString();
		String usage = sdi.getUsage();
		String min = "0";
		String max = "1";
		
		// Set min and max based on the cardinality stored for the field.
		if( usage.equals( "R" ) ) {
			// Min comes only from usage: "R" gives 1, every other usage gives 0.
			min = "1";
		}
		
		if( (sdi.getRepetitional() != null) && !sdi.getRepetitional().equals( "N" ) ) {
			// Max is 1 when the repetition flag is null or "N"; any other value, e.g. "Y", gives
			// "*".
			max = "*";
		}
		
		org.apache.xmlbeans.XmlObject result = org.apache.xmlbeans.XmlObject.Factory.newInstance();
		org.apache.xmlbeans.XmlCursor cur = result.newCursor();

		// Begin Field node.
		cur.toNextToken();
		cur.beginElement("Field");
		cur.toPrevToken();
		cur.push();
		cur.toNextToken();
		
		// Insert field attributes.
		cur.insertAttributeWithValue("Name", name);
		cur.insertAttributeWithValue("Usage", usage);
		cur.insertAttributeWithValue("Min", min);
		cur.insertAttributeWithValue("Max", max);
		cur.insertAttributeWithValue("Datatype", datatype);
		
		// Only define Length attribute if value exists.
		if ( !length.equals( "" ) ) {
			cur.insertAttributeWithValue("Length", length);
		}

		// Table ids "", "-1" and "0" all mean no table, so no Table attribute is written for them.
		if ( !table.equals("") && !table.equals("-1") && !table.equals("0") ) {
		    cur.insertAttributeWithValue("Table", table);
		}
		
		// Pad the item number with leading zeros to five digits.
		for ( int i = itemNum.length(); i < 5; i++ ) {
			// For example, item 57 becomes "00057"; numbers of five or more digits are left
			// unchanged.
			itemNum = "0" + itemNum;
		}
    	cur.insertAttributeWithValue( "ItemNo", itemNum );			    
		
		// If the field also has components, fill them in.
		if( ! field.getDataStructure().isElementary() ) {	
			// Components exist only for composite data types; for elementary types the Field has
			// no children.
			Iterator< DataItemComponent > components = field.getComponents();
	    	while( components.hasNext() ) {
	        	DataItemComponent component = components.next();
		        createComponent( component ).copyXml( cur );
			}
		}

    	// Move the cursor to the parent node.
    	cur.pop();

		return cur;
	}

	
	/**
	 * Method createComponent creates a Component XML Node for 
	 * the Conformance Profile.
	 * 
	 * @param dic the data item component
	 * @return a cursor to the current state of the Component node.
	 * @throws SQLException
	 * @throws DataException
	 */
	private static org.apache.xmlbeans.XmlCursor createComponent( DataItemComponent dic ) 
	throws SQLException, DataException{
		
		Hl7Component component = (Hl7Component) dic.getComponent();
		
		String name = component.getDescription();
		String datatype = component.getDatatype();
		String length = Integer.valueOf( dic.getLength() ).toString();
		String table = dic.getTableId();
		String usage = dic.getUsage();
		
		org.apache.xmlbeans.XmlObject result = org.apache.xmlbeans.XmlObject.Factory.newInstance();
		org.apache.xmlbeans.XmlCursor cur = result.newCursor();

		// Begin Component node.
		cur.toNextToken();
		cur.beginElement("Component");
		cur.toPrevToken();
		cur.push();
		cur.toNextToken();
		
		cur.insertAttributeWithValue("Name", name);
		cur.insertAttributeWithValue("Usage", usage);
		cur.insertAttributeWithValue("Datatype", datatype);
		
		// Only define Length attribute if value exists.
		if ( !length.equals( "" ) ) {
			cur.insertAttributeWithValue("Length", length);
		}

		// The same no-table values as in createField suppress the Table attribute.
		if (!table.equals("") && !table.equals("-1") && !table.equals("0") ) {
		    cur.insertAttributeWithValue("Table", table);
		}
		
		// Subcomponents are added only when the component's own data type is composite.
		if ( !(component.getDataStructure().isElementary()) ) {
			
			Iterator< ComponentSubcomponent > subcomponents = component.getSubcomponents();
			
			while( subcomponents.hasNext() ) {				
				ComponentSubcomponent subcomponent = subcomponents.next();
		    	createSubComponent( subcomponent ).copyXml(cur);
			}
		}
    	
		// Move the cursor back to the parent node.
    	cur.pop();
		return cur;	
	}
	
	
	/**
	 * Method createSubComponent creates a SubComponent XML Node 
	 * for the Conformance Profile
	 * 
	 * @param csc the component-subcomponent
	 * @return a cursor to the current state of the SubComponent node.
	 */
	private static org.apache.xmlbeans.XmlCursor createSubComponent( ComponentSubcomponent csc ) {
		Hl7Component subcomponent = (Hl7Component) csc.getSubcomponent();
		
		String name = subcomponent.getDescription();
		String datatype = subcomponent.getDatatype();
		String length = Integer.valueOf( csc.getLength() ).toString();
		String table = csc.getTableId();
		String usage = csc.getUsage();
		
		org.apache.xmlbeans.XmlObject result = org.apache.xmlbeans.XmlObject.Factory.newInstance();
		org.apache.xmlbeans.XmlCursor cur = result.newCursor();

		// Begin of SubComponent node.
    	cur.toNextToken();
    	cur.beginElement("SubComponent");
    	cur.toPrevToken();
    	cur.push();
    	cur.toNextToken();
    	
    	cur.insertAttributeWithValue("Name", name);
    	cur.insertAttributeWithValue("Usage", usage);
    	cur.insertAttributeWithValue("Datatype", datatype);
    	
    	// Only define Length attribute if value exists.
    	if ( !length.equals( "" ) ) {
    		cur.insertAttributeWithValue("Length", length);
    	}
    	
    	if ( !table.equals( "" ) && !table.equals( "-1" ) && !table.equals( "0")  ) {
    	    cur.insertAttributeWithValue("Table", table);
    	}
		
    	// Move the cursor to the parent node.
    	cur.pop();
		return cur;
				

	}
	
}
