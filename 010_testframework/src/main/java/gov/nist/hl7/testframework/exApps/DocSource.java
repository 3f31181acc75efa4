package gov.nist.hl7.testframework.exApps;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.testframework.application.GenericApp;
import gov.nist.hl7.testframework.support.Configuration;
import gov.nist.hl7.testframework.testAgents.InitiatorResponder;
import gov.nist.hl7.testframework.util.ASCIIFileReader;

/**
 * Sending end of a chain of four programs run on one host. Messages go DocSource (8881) to
 * DocSourceProxy (9990), then PIXManagerProxy (9991), then PIXManager (8880), and replies return
 * the same way in reverse.
 */
public class DocSource {
	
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

    
    /**
     * The listen port, the log name and the actor's app and facility names must match what the
     * other three programs register for DocSource.
     */
    public static void main(String[] args) {
    	
    	
        /**
         * Before an actor is added to the test suite its
         * port number and default log file name
         * should be specified. Also you should
         * specify a unique id to the component
         * type (on users choice).
         */

        Configuration.init(8881);
        Configuration.setLogfileName("docSource.xml");
        
        
        /**
         * Application and facility names of this actor.
         */
        HD docSourceAppName = new HD("DocSource-app", null, null);
        HD docSourceFacilityName = new HD("DocSource-fac", null, null);


        /**
         * Add new initiator/responder entity to the framework.
         * Component type 3 is an actor with both initiator
         * and responder capabilities.
         */
        GenericApp hl7App = new GenericApp();
        
        // The false flag differs from the proxies, which pass true. Component type 3 makes the
        // cast to InitiatorResponder hold.
        InitiatorResponder docSourceActor = (InitiatorResponder) Configuration.addActor(false, 3, hl7App, docSourceAppName, docSourceFacilityName);


         /**
          * The PIX manager to which docSource sends.
          */
        HD pixManagerAppName = new HD("PIXManager-app", null, null);
        HD pixManagerName = new HD("PIXManager-fac", null, null);
        // 9990 is where DocSourceProxy listens, so the message reaches the proxy and not
        // PIXManager directly.
        int pixManagerPort = 9990;
        // Registration is keyed by app and facility name. sendMessage below must pass exactly
        // these two HD values.
        Configuration.addApplication(pixManagerAppName, pixManagerName, pixManagerIP, pixManagerPort);
       
        
        /**
         * Start docSource
         */
       docSourceActor.start();

       /**
        * Send from docSource to the PixManager
        */
       String msg = getMessage(DS_PIX);

       // The actor is started before this call, so the send goes out on a running actor.
       docSourceActor.sendMessage(msg, pixManagerAppName, pixManagerName);

    
    }

    /**
     * Maps a message-type constant to a file under mdir. For an unknown type, mfile stays empty
     * and the directory path itself is read.
     */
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
