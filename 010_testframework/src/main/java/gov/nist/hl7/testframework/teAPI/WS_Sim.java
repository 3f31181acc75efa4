package gov.nist.hl7.testframework.teAPI;

import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.datatypes.MSG;
import gov.nist.hl7.core.message.AbstractMessage;
import gov.nist.hl7.core.message.EntityName;
import gov.nist.hl7.core.message.Er7Message;
import gov.nist.hl7.core.message.XmlMessage;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.testframework.ConfigurationDocument;
import gov.nist.hl7.testframework.application.GenericApp;
import gov.nist.hl7.testframework.application.HL7Application;
import gov.nist.hl7.testframework.application.pix.PixConsumer;
import gov.nist.hl7.testframework.application.pix.PixManager;
import gov.nist.hl7.testframework.application.pix.PixSource;
import gov.nist.hl7.testframework.support.Configuration;
import gov.nist.hl7.testframework.support.Registry;
import gov.nist.hl7.testframework.testAgents.Actor;
import gov.nist.hl7.testframework.testAgents.InitiatorResponder;
import gov.nist.hl7.testframework.util.LoggerTF;

import java.io.File;
import java.util.List;

import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.XmlException;

/**
 * An implementation of WS_Sim; a Java API to test agencies for the purpose of testing test agent frameworks by any test agency.
 */
public class WS_Sim {
    
    public final static String GENERIC = "Generic";    
    public final static String PIX_SOURCE = "PIX Source";
    public final static String PIX_CONSUMER = "PIX Consumer";
    public final static String PIX_MANAGER = "PIX Manager";
    
    /**
     * This field is shadowed by the local eval in start() and is never read.
     */
    private static boolean eval = false;
    private static Actor testAgent = null;
    private static HD applicationName = null;
    private static HD facilityName = null;
    
    /**
     * Start the Test Agent
     *      obtains TestAgent instance based on configuration specified
     *      obtains HL7Application (eg. PIXSource) instance based on configuration specified
     *      adds actors from configuration
     *      starts the Test Agent
     * 
     * @param xmlConfig the xml config
     */
    public static void start(String xmlConfig) {
        
        // load configuration
        ConfigurationDocument configDoc = null;
        try {
            // The configuration is parsed from its XML text, not a path; an invalid document ends
            // the process.
            configDoc = ConfigurationDocument.Factory.parse(xmlConfig);
            if (!configDoc.validate()) {
                System.out.println("Bad Config File!");
                System.exit(1);
            }
        }catch(XmlException e) {
            // A parse error is only printed, so configDoc stays null and the next line throws a
            // NullPointerException.
            e.printStackTrace();
        }
        ConfigurationDocument.Configuration config = configDoc.getConfiguration();
        
        // get testAgent role, name, and host from configuration
        List<ConfigurationDocument.Configuration.TestAgent> testAgentsConfig = config.getTestAgentList();
        // Only the first test agent entry is used; an empty list makes get(0) throw.
        ConfigurationDocument.Configuration.TestAgent testAgentConfig = testAgentsConfig.get(0);
        boolean isProxy = false;
        // Evaluation is on unless the proxy element explicitly sets eval to false.
        boolean eval = true;
        if (testAgentConfig.isSetProxy()) {
            ConfigurationDocument.Configuration.TestAgent.Proxy proxy = testAgentConfig.getProxy();
            isProxy = proxy.getValue();
            if (proxy.isSetEval()) {
                eval = proxy.getEval();
            }
        }
        ConfigurationDocument.Configuration.TestAgent.Role roleObj = testAgentConfig.getRole();
        XmlAnySimpleType typeObj = testAgentConfig.getType();
        ConfigurationDocument.Configuration.TestAgent.Name name = testAgentConfig.getName();
        String role = roleObj.getValue();
        String type = typeObj.getStringValue();
        ConfigurationDocument.Configuration.TestAgent.Host hostTA = testAgentConfig.getHost();
        // add test agent from configuration
        testAgent = addTestAgent(isProxy, type, role, name, hostTA);
        
        if (!eval) {
            // Must run before start() so the agent starts with evaluation already disabled.
            testAgent.setNoEval();
        }
        
        // start test agent
        testAgent.start();
        
        // get actors from configuration
        List<ConfigurationDocument.Configuration.Actor> appsConfig = config.getActorList();

        // add actors from configuration
        for (int i = 0; i < appsConfig.size(); i++) {
            ConfigurationDocument.Configuration.Actor appConfig = appsConfig.get(i);
            ConfigurationDocument.Configuration.Actor.Name appName = appConfig.getName();
            ConfigurationDocument.Configuration.Actor.Host hostApp = appConfig.getHost();
            
            // add actor from configuration
            addActor(appName, hostApp);
        }
    }
    
    /**
     * Stops the Test Agent
     * 
     */
    public static void stop() {
        testAgent.stop();
    }
    
    /**
     * Registers the profile and the message template for its message structure.
     *
     * @param profile the profile
     * @return the profile id
     */
    public static String registerProfile(String profile) {
        // The id returned is kept even if template loading below fails; a profile can then be
        // registered without a template.
        String profileId = Configuration.registerProfile(profile);
        try{
            Profile p = new Profile("", profile);
            // The template file is chosen by the profile's message structure ID, e.g. structure
            // ADT_A01 loads data/templates/ADT_A01.xml.
            XmlMessage template = new XmlMessage(new File("data/templates/"+p.getMessageStructureID()+".xml"));
            Registry.registerTemplate(profileId,template);
        }catch(Exception e) { 
            e.printStackTrace();
        }
        return profileId;
    }
    
    public static void setProfile(String profileID, MSG messageType, HD appName, HD facilityName) {
        testAgent.setProfile(profileID, messageType, appName, facilityName);
    }
    
    public static String generateMessage(String profileID, String msgCriteria) {
        HL7Application hl7 = testAgent.getApplication();
        // Uses the application created from the configured role; a role matching none of the known
        // names leaves it null.
        return hl7.buildMessage(profileID, msgCriteria).toString();
    }
    
    public static void send(String message) {
        // Only ER7 text is parsed; for any other format or a malformed message er7 stays null and
        // nothing is sent.
        boolean isER7 = AbstractMessage.isER7(message);
        Er7Message er7 = null;
        if (isER7) {
            try
            {
                er7 = new Er7Message(message);
            }catch(MalformedMessageException e)
            {
                e.printStackTrace();
            }
        }
        if (er7 == null) {
            System.out.println("Message not sent: not a valid ER7 message");
            return;
        }
        // The destination comes from the message's own receiving application and facility, not
        // from any stored profile binding.
        EntityName destination = er7.getReceiving();
        HD destinationAppName = destination.getApplicationName();
        HD destinationFacilityName = destination.getFacilityName();
        System.out.println("Sending to:"+destinationAppName+"<>"+destinationFacilityName);
        System.out.println("From:"+applicationName+"<>"+facilityName);
        System.out.println("Message:\n"+message);
        ((InitiatorResponder)testAgent).sendMessage(message, destinationAppName, destinationFacilityName);
    }
    
    /**
     * For a Test Agent added during the configuration of Test Agent:
     * 
     * @param proxy true if the Test Agent is a proxy
     * @param role the role of this hl7 application
     * @param name is the Name configuration
     * @param host is the Host configuration
     * @return the test agent actor
     */
    private static Actor addTestAgent(boolean proxy, String type, String role,
            ConfigurationDocument.Configuration.TestAgent.Name name,
            ConfigurationDocument.Configuration.TestAgent.Host host) {
        
        // Always 3; the meaning is defined by Configuration.addActor.
        int actorType = 3;
        
        ConfigurationDocument.Configuration.TestAgent.Name.ApplicationName appNameConfig = name.getApplicationName();
        ConfigurationDocument.Configuration.TestAgent.Name.FacilityName facilityNameConfig = name.getFacilityName();
        String nsIDAppName = appNameConfig.getNsId();
        String uidAppName = appNameConfig.getUid();
        String uidTypeAppName = appNameConfig.getUidType();
        String nsIDFacilityName = facilityNameConfig.getNsId();
        String uidFacilityName = facilityNameConfig.getUid();
        String uidTypeFacilityName = facilityNameConfig.getUidType();
        
        // The log name is switched only when the application namespace ID is non-empty.
        if (!("".equalsIgnoreCase(nsIDAppName))) LoggerTF.setLogName(nsIDAppName);
        
        applicationName = new HD(nsIDAppName, uidAppName, uidTypeAppName);
        facilityName = new HD(nsIDFacilityName, uidFacilityName, uidTypeFacilityName);
        
        HL7Application hl7App = null;
        // Role names are compared ignoring case; an unmatched role leaves hl7App null and it is
        // still passed to addActor.
        if (WS_Sim.GENERIC.equalsIgnoreCase(role)) {
            hl7App = new GenericApp();
        }else if (WS_Sim.PIX_SOURCE.equalsIgnoreCase(role)) {
            hl7App = new PixSource();
        }else if (WS_Sim.PIX_CONSUMER.equalsIgnoreCase(role)) {
            hl7App = new PixConsumer();
        }else if (WS_Sim.PIX_MANAGER.equalsIgnoreCase(role)) {
            hl7App = new PixManager();
        }
        
        // The IP is read but unused; only the port is used to initialise Configuration.
        host.getIp();
        int port = host.getPort();
        // Initialisation happens before the agent is added, so Configuration is set up with this
        // port first.
        Configuration.init(port);
        
        return Configuration.addActor(proxy, actorType, hl7App, applicationName, facilityName);
    }
    
    /**
     * Add an actor that the test agent interacts with.
     * 
     * @param name is the Name configuration
     * @param host is the Host configuration
     */
    private static void addActor(ConfigurationDocument.Configuration.Actor.Name name,
            ConfigurationDocument.Configuration.Actor.Host host) {
        
        ConfigurationDocument.Configuration.Actor.Name.ApplicationName appNameConfig = name.getApplicationName();
        ConfigurationDocument.Configuration.Actor.Name.FacilityName facilityNameConfig = name.getFacilityName();
        String nsIDAppName = appNameConfig.getNsId();
        String uidAppName = appNameConfig.getUid();
        String uidTypeAppName = appNameConfig.getUidType();
        String nsIDFacilityName = facilityNameConfig.getNsId();
        String uidFacilityName = facilityNameConfig.getUid();
        String uidTypeFacilityName = facilityNameConfig.getUidType();
        
        HD appName = new HD(nsIDAppName, uidAppName, uidTypeAppName);
        HD facName = new HD(nsIDFacilityName, uidFacilityName, uidTypeFacilityName);
        
        String ipAddr = host.getIp();
        int port = host.getPort();
       
        // Registers a peer address so outgoing messages to this application and facility pair can
        // be routed.
        Configuration.addApplication(appName, facName, ipAddr, port);
    }
}
