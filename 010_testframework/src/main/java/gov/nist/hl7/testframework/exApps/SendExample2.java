package gov.nist.hl7.testframework.exApps;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.testframework.application.GenericApp;
import gov.nist.hl7.testframework.support.Configuration;
import gov.nist.hl7.testframework.testAgents.InitiatorResponder;
import gov.nist.hl7.testframework.util.ASCIIFileReader;

public class SendExample2 {
    static String message = "MSH|^~\\&|a1|f1|hl7d|Default|200310011121| |Foo^Bar|20070611102242.06644||2.2|| |AL|NE|\rEVN|A24|200310011121|\r" +
                            "PID|||1234567|\rPID|||3456789|\r";

    public static void main(String[] args) {
    	ASCIIFileReader reader = new ASCIIFileReader();
        String message = reader.getFile("messages/m1", true);
        String message2 = reader.getFile("messages/m2", true);

        Configuration.setLogfileName("log.xml");
        HD actorAppName = new HD("a1", null, null);
        HD actorFacilityName = new HD("f1", null, null);
        HD actorAppName2 = new HD("a2", null, null);
        HD actorFacilityName2 = new HD("f2", null, null);
        
        InitiatorResponder actor1 = (InitiatorResponder) Configuration.addActor(false, 3,new GenericApp(), actorAppName, actorFacilityName);
        InitiatorResponder actor2 = (InitiatorResponder) Configuration.addActor(false, 3,new GenericApp(), actorAppName2, actorFacilityName2);





        HD appAppName = new HD("hl7d", null, null);
        HD appFacilityName = new HD("Default", null, null);
        String appIP = "127.0.0.1";
        int appPort = 12002;
        
        Configuration.addApplication(appAppName, appFacilityName, appIP, appPort);
        
        HD appAppName2 = new HD("FooApp", null, null);
        HD appFacilityName2 = new HD("FooFac", null, null);
        String appIP2 = "127.0.0.1";
        int appPort2 = 12002;
        
        Configuration.addApplication(appAppName2, appFacilityName2, appIP2, appPort2);
        
        
        // 8888 is the incoming port passed to Configuration.init, the same port OrderFillerSim
        // initialises.
        int incomingPort=8888;
        
        Configuration.init(incomingPort);
        
        actor1.start();
        actor2.start();
        
        // actor1 sends the text read from messages/m1 to hl7d/Default, and actor2 sends the text
        // from messages/m2 to FooApp/FooFac; both actors are started before either send.
        actor1.sendMessage(message,   appAppName, appFacilityName);
        actor2.sendMessage(message2,  appAppName2, appFacilityName2);
        
    }
}
