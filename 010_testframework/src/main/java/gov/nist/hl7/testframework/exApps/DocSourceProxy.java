/*
 * Stands in as the document source on port 9990, which is the port DocSource sends its PIX manager
 * traffic to. It registers the real DocSource at 8881 and the next hop at 9991, where
 * PIXManagerProxy listens. It uses the same application and facility names as the DocSource it
 * registers, so both ends address one identity. main only configures and starts the actor and then
 * returns, leaving it running. getMessage is the same type-to-file lookup as in the other example
 * apps.
 */
package gov.nist.hl7.testframework.exApps;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.testframework.application.GenericApp;
import gov.nist.hl7.testframework.support.Configuration;
import gov.nist.hl7.testframework.testAgents.InitiatorResponder;
import gov.nist.hl7.testframework.util.ASCIIFileReader;

public class DocSourceProxy {
	
    static String docSourceIP = "127.0.0.1";
    static String pixManagerIP = "127.0.0.1";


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
		
		// 9990 is the PIX manager port configured in DocSource, so DocSource's outgoing messages
		// arrive on this listener.
		Configuration.init(9990);
        Configuration.setLogfileName("docSourceProxy.xml");
		
		HD docSourceProxyAppName = new HD("DocSource-app", null, null);
        HD docSourceProxyFacilityName = new HD("DocSource-fac", null, null);
        
        GenericApp hl7App = new GenericApp();
        // Passes true as the first argument, where the plain actors in these examples pass false;
        // the cast needs type 3 to return an InitiatorResponder.
        InitiatorResponder docSourceProxy = (InitiatorResponder) Configuration.addActor(true, 3, hl7App, docSourceProxyAppName, docSourceProxyFacilityName);
        
        
        HD docSourceAppName = new HD("DocSource-app", null, null);
        HD docSourceFacilityName = new HD("DocSource-fac", null, null);
        int docSourcePort =8881;
        Configuration.addApplication(docSourceAppName, docSourceFacilityName, docSourceIP, docSourcePort);
        
        HD pixManagerAppName = new HD("PIXManager-app", null, null);
        HD pixManagerName = new HD("PIXManager-fac", null, null);
        // 9991 is PIXManagerProxy's listening port rather than the real PIX manager's 8880, so
        // traffic bound for the PIX manager passes through that proxy.
        int pixManagerPort = 9991;
        Configuration.addApplication(pixManagerAppName, pixManagerName, pixManagerIP, pixManagerPort);
        
        docSourceProxy.start();
                
	} // end main
	
	
	 private static String getMessage(int type) {
	    	
	    	/**
	    	 * Reads the sample message file for the given message type.
	    	 */

	    	String mdir = "messages/";
	    	String mfile = "";

	    	ASCIIFileReader reader = new ASCIIFileReader();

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
