package gov.nist.hl7.testframework.exApps;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.testframework.application.GenericApp;
import gov.nist.hl7.testframework.support.Configuration;
import gov.nist.hl7.testframework.testAgents.InitiatorResponder;
import gov.nist.hl7.testframework.util.ASCIIFileReader;

public class OrderFillerSim {

	static final int ADT_OF = 1;
	static final int ADT_OP = 2;

	static final int ORDERPLACER_ADT = 3;
	static final int ORDERPLACER_OF  = 4;

	static final int ORDERFILLER_OP = 5;
	static final int ORDERFILLER_IM = 6;

	static final int IMAGEMGR_OF = 7;

	public static void main(String[] args) {

		/**
		 * Before an actor is added to the test suite its
		 * port number and default log file name
		 * should be specified. Also you should
		 * specify a unique id to the component
		 * type (on users choice).
		 */

		Configuration.init(8888);

		/**
		 * OrderFiller Actor 
		 */
		HD orderFillerAppName = 
			new HD("OrderFiller-app", null, null);
		HD orderFillerFacilityName = 
			new HD("OrderFiller-fac", null, null);

		// The cast needs the object returned for type 3 to be an InitiatorResponder; any other
		// kind of object would throw ClassCastException here.
		InitiatorResponder orderFillerActor = 
			(InitiatorResponder) Configuration.addActor(false, 3, new GenericApp(), orderFillerAppName, orderFillerFacilityName);
		
		
		/**
		 * Prepare other actors from which OF expects
		 * messages.
		 */
		HD orderPlacerAppName = 
			new HD("OrderPlacer-app", null, null);
		HD orderPlacerFacilityName = 
			new HD("OrderPlacer-fac", null, null);
		String orderPlacerIP = "127.0.0.1";
		int orderPlacerPort = 12222;
		// Each addApplication ties an application and facility pair to an IP and port, so a later
		// send names only the pair.
		Configuration.addApplication(orderPlacerAppName, orderPlacerFacilityName, orderPlacerIP, orderPlacerPort);
		
		HD adtAppName = 
			new HD("ADT-app", null, null);
		HD adtFacilityName = 
			new HD("ADT-fac", null, null);
		String adtIP = "127.0.0.1";
		int adtPort = 12222;
		Configuration.addApplication(adtAppName, adtFacilityName, adtIP, adtPort);
		

		HD imageManagerAppName = 
			new HD("ImageManager-app", null, null);
		HD imageManagerFacilityName = 
			new HD("ImageManager-fac", null, null);
		String imageManagerIP = "127.0.0.1";
		int imageManagerPort = 12222;
		Configuration.addApplication(imageManagerAppName, imageManagerFacilityName, imageManagerIP, imageManagerPort);
		
		orderFillerActor.start();

	}

	private static String getMessage(int type) {

		/**
		 * Reads the sample message file for the given message type.
		 */

		String mdir = "messages/";
		String mfile = "";

		ASCIIFileReader reader = new ASCIIFileReader();

		// Only types 1 to 7 have a file here; 8, 9 and any other value leave mfile empty, so
		// getFile is given the bare directory path.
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

		default:
			break;
		}

		String message = reader.getFile(mdir + mfile, true);
		return message;
	}

}
