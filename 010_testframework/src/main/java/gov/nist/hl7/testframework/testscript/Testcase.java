package gov.nist.hl7.testframework.testscript;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.message.EntityName;
import gov.nist.hl7.testframework.support.Registry;
import gov.nist.hl7.testframework.support.SendHandler;
import gov.nist.hl7.testframework.testAgents.Actor;
import gov.nist.hl7.testframework.testAgents.Initiator;
import gov.nist.hl7.testframework.util.ASCIIFileReader;
import gov.nist.hl7.testframework.util.LoggerTF;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

/**
 * ----------------------------------------<p>
 * <b> Title: </b>Testcase<br>
 * <b>Description: </b>Executes a case augmented from the XML DOM.--
 * <p>
 * 
 * 
 * ----------------------------------------------<br>
 */
public class Testcase {

	/**
	 * The to and from values set by exec act as defaults that later actions may replace, and each
	 * replacement carries over to the actions after it in the same test case.
	 */
	private XmlObject testcase       = null;
	private EntityName testAgentName = null;
	private EntityName to            = null;
	private EntityName from          = null;
	
	/**
	 * Constructor uses supplied xml object representing a test case as input.
	 * 
	 * @param testcase { XmlObject }
	 */
	protected Testcase( XmlObject testcase){
		this.testcase = testcase;
	}
	/**
	 * Executes an implmented Test Case.
	 * 
	 */
	protected void exec(){
		
        QName testAgentQName = new QName("testAgent");
        QName toQName        = new QName("to");
        QName fromQName      = new QName("from");
        QName actionQName    = new QName("action"); 
		
		// When an element repeats, the last occurrence wins. If testAgent is absent, testAgentName
		// stays null and action throws NullPointerException when it looks up the actor.
		XmlObject[] children = testcase.selectChildren( testAgentQName );
		for( int i = 0; i < children.length; i++ ){
			testAgentName = getEntityName(children[i]);
		}
		children = testcase.selectChildren(toQName);
		for( int i = 0; i < children.length; i++ ){
			to = getEntityName(children[i]);
		}
		children = testcase.selectChildren(fromQName);
		for( int i = 0; i < children.length; i++ ){
			from = getEntityName(children[i]);
		}
		children = testcase.selectChildren(actionQName);
		for( int i = 0; i < children.length; i++ ){
			action( children[i] );
		}
	}
	
	/**
	 * Returns EntityName representation of the supplied XmlObject.  
	 * 
	 * @param entityNameElement { XmlObject }
	 * @return { EntityName }
	 */
	private EntityName getEntityName( XmlObject entityNameElement ){
		QName appQName      = new QName("appname");
		QName facilityQName = new QName("facilityname");
		XmlObject[] appNameElement      = entityNameElement.selectChildren(appQName);
		XmlObject[] facilityNameElement = entityNameElement.selectChildren(facilityQName);
		HD appName      = null;
		HD facilityName = null;
		if( appNameElement.length > 0 ){
			appName = TSConfiguration.getName(appNameElement[0]);
		}
		if( facilityNameElement.length > 0 ){
			facilityName = TSConfiguration.getName(facilityNameElement[0]);			
		}	
		// Either name may be null when the matching child element is missing.
		return new EntityName( appName, facilityName );
	}
	
	/**
	 *  Causes the supplied action element from the test script to be executed.
	 * 
	 * 
	 * @param actionElement XmlObject
	 */
	private void action( XmlObject actionElement ){
		
		
		// get all the attributes of this element 	
        XmlCursor cursor    = actionElement.newCursor();
        QName typeQName     = new QName("type");
        QName msgFileQName  = new QName("message");
        QName msgRefQName   = new QName("messageRef");
        QName waitQName     = new QName("wait");
        QName contQName     = new QName("continue");
        QName logIDQName    = new QName("logID");
        
        String type    = cursor.getAttributeText(typeQName);
        String msgFile = cursor.getAttributeText(msgFileQName);
        // These attribute reads discard their results, so messageRef, wait, continue and logID
        // have no effect on the action.
        cursor.getAttributeText(msgRefQName);
        cursor.getAttributeText(waitQName);
        cursor.getAttributeText(contQName);
        cursor.getAttributeText(logIDQName);
        
		QName toQName    = new QName("to");		
		QName fromQName  = new QName("from");
		
        QName matchQName     = new QName("match");
		
		// find the test agent.
		
		Actor testAgent = Registry.getActor(testAgentName.getApplicationName(), testAgentName.getFacilityName());
		// Without a registered actor matching both names, the action is skipped after an error is
		// logged.
		if( testAgent == null ){
			System.err.println("Actor not found: " + testAgentName + "  Can't send/receive." );  
			LoggerTF.error( this.getClass().getName(), "action", null, "Actor not found!  Can't send/receive." );
			return;
		}
		
		// Get ready to receive if there is an "match" XML element.
		
		SendHandler eventHandler = null;
		// The handler from the last match element would be kept, but getEventHandler always
		// returns null, and eventHandler is not used afterwards.
		XmlObject[] children = actionElement.selectChildren(matchQName);
		for( int i = 0; i < children.length; i++ ){
			eventHandler = getEventHandler( children[i] );	
		}
			
		// set to and from
		EntityName toName = null;
		EntityName fromName = null;
		
		children = actionElement.selectChildren(toQName);
		for( int i = 0; i < children.length; i++ ){
			toName = getEntityName( children[i] );
		}
		children = actionElement.selectChildren(fromQName);
		for( int i = 0; i < children.length; i++ ){
			fromName = getEntityName( children[i] );
		}
		// Action-level to and from override the test case values and stay in the fields, so they
		// apply to later actions as well.
		if( toName != null ){
			to = toName;
		} 
		if( fromName != null ){
			from = fromName;
		}
		
		// send and receive are different!		
		if( "send".equalsIgnoreCase(type) ){

			// retrieve the message body
			ASCIIFileReader reader = new ASCIIFileReader();
			// A null result means the message file could not be read, and the send is abandoned
			// without stopping the test case.
			String msg = reader.getFile( msgFile, true );
			if( msg == null ){
				LoggerTF.error(this.getClass().getName(), "action", null, "message file: " + msgFile + " not found -- exiting!" );
				System.err.println("message file: " + msgFile + " file not found -- can't send");
				return;
			} 
			
			int atype = testAgent.getType();
			// Only agent types 1 and 3 are cast to Initiator and allowed to send. If neither the
			// test case nor any earlier action set to, the send throws NullPointerException.
			if( atype == 1 || atype == 3 ){
				((Initiator)testAgent).sendMessage( msg, to.getApplicationName(), to.getFacilityName() ); 
				
			}else{
				System.err.println("attempt to send failed -- must be an initiating actor. actor type = " + atype );	
				LoggerTF.error(this.getClass().getName(), "action", null, "attempt to send failed -- must be an initiating actor. actor type = " + atype );
			}
			
		}else if( "receive".equalsIgnoreCase(type) ){
				// receiving is not handled here
		}else{
			// A missing type attribute also lands here and is printed as "null".
			System.err.println("unrecognized action: " + type + " valid values are 'send' or 'recieve'");
			LoggerTF.error(this.getClass().getName(), "action", null, "unrecognized action: " + type + " valid values are 'send' or 'recieve'");
		}
	}
	
	/**
	 * This method processes the supplied xml element from the test script (if present), containing a match event.
	 * Currently always returns null.
	 * 
	 * @return SendHandler
	 */
	private SendHandler getEventHandler( XmlObject matchElement ){
		// The match type and any segment children are read but ignored, so the result is always
		// null.
		XmlCursor cursor = matchElement.newCursor();
		QName typeQName = new QName("type");
		cursor.getAttributeText(typeQName);
		QName segmentQName  = new QName("segment");
		XmlObject[] children = matchElement.selectChildren(segmentQName);
		for( int i = 0; i < children.length; i++ ){
			// segment elements are not processed yet
		}
		return null;
	}
	
}
