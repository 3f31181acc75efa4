/*
 * Stands in as the PIX manager on port 9991, using the PIX manager's own application and facility
 * names. It registers the real PIXManager at 8880 and the document source side at 9990. Port 9990
 * belongs to DocSourceProxy, not to DocSource's 8881, so the two proxies sit between the real
 * actors, and both DocSourceProxy and PIXManager send to this port. main configures and starts the
 * actor and then returns; getMessage maps type constants to files under messages/.
 */
package gov.nist.hl7.testframework.exApps;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.testframework.application.GenericApp;
import gov.nist.hl7.testframework.support.Configuration;
import gov.nist.hl7.testframework.testAgents.InitiatorResponder;
import gov.nist.hl7.testframework.util.ASCIIFileReader;

public class PIXManagerProxy {
	
    static String pixMgrIP = "127.0.0.1";
    static String docSourceIP = "127.0.0.1";


    static final int ADT_OF = 1;
    static final int ADT_OP = 2;

    static final int ORDERPLACER_ADT = 3;
    static final int ORDERPLACER_OF  = 4;

    static final int ORDERFILLER_OP = 5;
    static final int ORDERFILLER_IM = 6;

    static final int IMAGEMGR_OF = 7;

    static final int PIX_DS = 8;
	static final int DS_PIX = 9;

    
	public static void main(String[] args) {
		
			Configuration.init(9991);
			Configuration.setLogfileName("pixMgrProxy.xml");
			
			
			HD pixMgrProxyAppName = new HD("PIXManager-app", null, null);
			HD pixMgrProxyFacilityName = new HD("PIXManager-fac", null, null);
	        
	        GenericApp hl7App = new GenericApp();
	        // Passes true, as DocSourceProxy does, where the plain actors pass false; the cast
	        // needs type 3 to return an InitiatorResponder.
	        InitiatorResponder pixMgrProxy = (InitiatorResponder) Configuration.addActor(true, 3, hl7App, pixMgrProxyAppName, pixMgrProxyFacilityName);
	        
	        
	        HD pixMgrAppName = new HD("PIXManager-app", null, null);
	        HD pixMgrFacilityName = new HD("PIXManager-fac", null, null);
	        int pixMgrPort =8880;
	        Configuration.addApplication(pixMgrAppName, pixMgrFacilityName, pixMgrIP, pixMgrPort);
	        
	        
	        HD docSourceAppName = new HD("DocSource-app", null, null);
	        HD docSourceName = new HD("DocSource-fac", null, null);
	        // Messages sent from here to DocSource-app/DocSource-fac reach DocSourceProxy, which
	        // in turn registers the real DocSource at 8881.
	        int docSourcePort =9990;
	        Configuration.addApplication(docSourceAppName, docSourceName, docSourceIP, docSourcePort);
	        
	        pixMgrProxy.start();
	}

		private static String getMessage(int type) {
	    	
	    	/**
	    	 * Reads the sample message file for the given message type.
	    	 */

	    	String mdir = "messages/";
	    	String mfile = "";

	    	ASCIIFileReader reader = new ASCIIFileReader();

	    	// Types 1 to 9 each pick a file; any other value leaves mfile empty, and only the
	    	// directory path is read.
	    	switch(type) {
	    	case ADT_OF:
	    		mfile = "adt_of";
	    		break;

	    	case ADT_OP:
	    		mfile = "adt_op";
	    		break;

	    	case ORDERPLACER_ADT:
	    		mfile = "orderplacer_adt";
	    		break;

	    	case ORDERPLACER_OF:
	    		mfile = "orderplacer_of";
	    		break;

	    	case ORDERFILLER_OP:
	    		mfile = "orderfiller_op";
	    		break;

	    	case ORDERFILLER_IM:
	    		mfile = "orderfiller_im";
	    		break;

	    	case IMAGEMGR_OF:
	    		mfile = "imagemgr_of";
	    		break;
	    		
	    	case PIX_DS:
	    		mfile = "pix_ds";
	    		break;
	    		
	    	case DS_PIX:
	    		mfile = "ds_pix";
	    		break;

	    	default:
	    		break;
	    	}
	    	
	    	String message = reader.getFile(mdir + mfile, true);
	    	return message;
		 }
 
	
	
}
