package gov.nist.hl7.testframework.testscript;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.testframework.application.GenericApp;
import gov.nist.hl7.testframework.support.Configuration;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

/**
 *  This classs parses the configuration element of an HL7 TestFramework TestSuite XML document.
 *  
 *
 */
public class TSConfiguration {


	//  The xml element
	private XmlObject configuration = null;

	/**
	 *  The constructor
	 *  
	 * 
     * @param configuration XmlObject - the xml element
	 */
	protected TSConfiguration( XmlObject configuration){
		this.configuration = configuration;
	}
	
	/**
	 *   Configures actors in the testScript.
	 * 
	 */
	protected void configure(){
        QName add           = new QName("add");
        QName setProfile    = new QName("setProfile");
        QName addProfile    = new QName("addProfileID");
        QName listenQName   = new QName("listen");
    
		// Only direct "add" children are read; with none, the method returns before any
		// setProfile, addProfileID or listen element is handled.
		XmlObject[] children = configuration.selectChildren(add);
		if( children.length < 1 ){
			System.err.println("WARNING: no actors or applications in Configuration.");
			return;
		}else{
			// Entities are registered in document order, before any listen port is passed to
			// Configuration.init further down.
			for( int i = 0; i < children.length; i++ ){
				add( children[i] );
			}
		}
		children = configuration.selectChildren(setProfile);
		for( int i = 0; i < children.length; i++ ){
			setProfile( children[i] );
		}
		children = configuration.selectChildren(addProfile);
		for( int i = 0; i < children.length; i++ ){
			addProfile( children[i] );
		}
		children = configuration.selectChildren(listenQName);
		for( int i = 0; i < children.length; i++ ){
			setPort( children[i] );
		}	
	}
	
	/**
	 *  Returns an HL7 HD object constructed from the supplied xml Segment of a test script.
	 * 
	 * 
     * @param nameElement XmlObject - the name element
     * @return HD - the fully populated HD object.
	 */
	protected static HD getName( XmlObject nameElement ){
		// Each missing attribute comes back as null from getAttributeText and is passed to HD as
		// null.
		XmlCursor cursor = nameElement.newCursor();
		QName nsIDAttr   = new QName("nsID");
		QName uidAttr    = new QName("uid");
		QName uidTypeAttr= new QName( "uidType");
		String nsID    = cursor.getAttributeText(nsIDAttr);
		String uid     = cursor.getAttributeText(uidAttr);
		String uidType =  cursor.getAttributeText(uidTypeAttr);
		return new HD(nsID, uid, uidType);	
	}
	
	
	/**
	 *  Adds an entity (application or actor ) to the test framework.
	 * 
	 * @param addObject AxmlObject
	 */
	@SuppressWarnings("unused")
	private void add( XmlObject addObject ){
		XmlCursor cursor = addObject.newCursor();
		// The role stays 1 and is never read again in this method.
		int role    = 1;  // default role
		// Type stays 3 when the type attribute is missing or unrecognized; "init_responder" maps
		// to 3, "initiator" to 1, "responder" to 2.
		int type    = 3;  // default type
        QName moduleAttr    = new QName("module");
        QName typeAttr      = new QName("type");
        QName roleAttr      = new QName("role");
        QName ipAddrAttr    = new QName("ipAddr");
        QName portAttr      = new QName("port");
        QName idAttr        = new QName("id");
        
		String module = cursor.getAttributeText(moduleAttr);
		String moduleType   = cursor.getAttributeText( typeAttr );
		if( moduleType != null ){
			if("init_responder".equalsIgnoreCase(moduleType) ){
				type = 3;
			}else if("initiator".equalsIgnoreCase(moduleType) ){
				type = 1;
			}else if("responder".equalsIgnoreCase(moduleType) ){
				type = 2;
			}else{
				// An unrecognized type is only reported, and the entity is still added with the
				// default type 3.
				System.err.println("module = " + module + " unrecognized type = " + moduleType);
			}
		}
		int port = 0;
		String ipAddr = cursor.getAttributeText(ipAddrAttr);
		String portString = cursor.getAttributeText( portAttr );
		if( portString != null ){
			// A port text that is not a decimal int throws NumberFormatException, which nothing
			// here catches; a missing port leaves 0.
			Integer value = new Integer( portString );
			port = value.intValue();
		}	
		QName appQName = new QName("appname");
		QName facilityQName = new QName("facilityname");
		XmlObject[] appNameElement = addObject.selectChildren(appQName);
		XmlObject[] facilityNameElement = addObject.selectChildren(facilityQName);
		HD appName      = null;
		HD facilityName = null;
		// Only the first appname and facilityname child is used; a missing one is passed on as
		// null.
		if( appNameElement.length > 0 ){
			appName = getName(appNameElement[0]);
		}
		if( facilityNameElement.length > 0 ){
			facilityName = getName(facilityNameElement[0]);			
		}    
        if("actor".equalsIgnoreCase(module)){
		  Configuration.addActor(false, type, new GenericApp(), appName, facilityName);
        }else if("application".equalsIgnoreCase(module)){
          Configuration.addApplication(appName, facilityName, ipAddr, port);    	
        }else{   // configure as IUT
          Configuration.addIUT(appName, facilityName, ipAddr, port);    	
        }    
    }
    
	/**
     * Placeholder for setting the profile of an entity; currently does nothing.
     * @param addObject { XmlObject }
     */
    private void setProfile( XmlObject addObject ){
    	// not yet implemented
    }

    /**
     * Placeholder for adding a profile to an entity; currently does nothing.
     * @param addObject { XmlObject }
     */

	private void addProfile( XmlObject addObject ){
		// not yet implemented
	}

	/**
	 * Establishes the port that the IUT is listening on and stored it for use by the entitiy. 
	 * 
	 * @param listenElement { XmlObject }
	 */
    private void setPort( XmlObject listenElement ){
    	XmlCursor cursor = listenElement.newCursor();
    	QName portQName = new QName("port");
    	String portString = cursor.getAttributeText( portQName );
    	int port = 0;
    	// As in add, a non-numeric port throws NumberFormatException and a missing one gives 0;
    	// every listen element calls init, so with several the last call comes last.
    	if( portString != null ){
    		Integer value = new Integer( portString );
    		port = value.intValue();
    	}	
    	Configuration.init( port );
    }

}
