package gov.nist.hl7.testframework.exApps;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.testframework.application.GenericApp;
import gov.nist.hl7.testframework.support.Configuration;
import gov.nist.hl7.testframework.testAgents.Initiator;
import gov.nist.hl7.testframework.testAgents.InitiatorResponder;
import gov.nist.hl7.testframework.testAgents.Responder;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Creates one actor of each component type and stops them all without starting any.
 */
public class Example {

    public static void main(String[] args) {
        // The actors' port, as in TestingExEventHandler; stop() suspends its listener.
        Configuration.init(12222);
	
        /**
         * Names of the actors and some Urls.
         */ 
        HD adtActorName = new HD("ADT", "ADTuid", "ADTuidType");
        // Unlike the other examples, each HD here sets all three parts, not only the first.
        HD ofActorName = new HD("OrderFiller", "OrderFilleruid", "OrderFilleruidType");
        HD imAppName    = new HD("ImageManager", "ImageManageruid","ImageManageruidType");
        HD iutName    = new HD("OrderPlacer", "OrderPlaceruid","OrderPlaceruidType");

        URL testframeworkURL = null;
        URL iutURL      = null;
        URL appURL      = null;
        
        // On a malformed URL the stack trace is printed and the variable stays null.
        try{
	    testframeworkURL= new URL("http://gov.nist.hl7.testframework");
	    iutURL       = new URL("http://www.iut.com");
	    appURL       = new URL("http://www.imageManager.com");
        }catch (MalformedURLException e) {
	    e.printStackTrace();
        }
        
        
        /**
         * Add new adt initiator entity to the framework.
         * Component type 1 is an actor with only
         * initiator capability.
         */
        Initiator adt = (Initiator) Configuration.addActor(false, 1, new GenericApp(), adtActorName, null);

        /**
         * Add new orderfiller entity to the framework.
         * Order filler is an actor with initiator 
         * and responder capabilities 
         */

        InitiatorResponder orderFiller = (InitiatorResponder) Configuration.addActor(false, 3, new GenericApp(), ofActorName, null);


        /**
         * Add new image manager entity to the framework.
         * Image manager is only a responder.  
         */
        Responder imageMgr = (Responder) Configuration.addActor(false, 2, new GenericApp(), imAppName, null);

        // Order placer is an actor with initiator 
        // and responder capabilities 
        InitiatorResponder iut = (InitiatorResponder) Configuration.addActor(false, 3, new GenericApp(), iutName, null);
        

        // The actors are stopped in the same order they were added.
        adt.stop();
        
        orderFiller.stop();
        
        imageMgr.stop();
        
        iut.stop();
             
        System.out.println("--actors stopped--");
    }
    
}
