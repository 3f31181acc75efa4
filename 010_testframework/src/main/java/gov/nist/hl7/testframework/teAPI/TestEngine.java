package gov.nist.hl7.testframework.teAPI;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.datatypes.MSG;
import gov.nist.hl7.core.message.EntityName;
import gov.nist.hl7.testframework.util.ASCIIFileReader;

import java.io.FileWriter;
import java.io.IOException;

/**
 * An implementation of a test engine implemented by WS_Sim for the purpose of testing WS_Sim.
 */
public class TestEngine { 

    /**
     * Shared by every call to log(); opened once when the class loads and never closed, so each
     * write is flushed right away.
     */
    static FileWriter fileWriter = null;
    static
    {
        // Relative path, resolved against the working directory; if the log directory does not
        // exist the writer stays null and log() then writes nothing.
        String filename = "log/testEngine";
        try
        {
            fileWriter = new FileWriter(filename);
        }
        catch(IOException e)
        {
            // Failure to open the log does not stop class loading; the engine still runs, only
            // logging is lost.
            e.printStackTrace();
        }
    }
    
    /**
     * Role codes taken from the first command line argument; getMessageCriteria matches on the
     * same values written as literals 1 to 4, so they must stay in step.
     */
    public static final int PIX_SOURCE_MASTER = 1;
    public static final int PIX_SOURCE_LOCAL = 2;
    public static final int PIX_CONSUMER = 3;
    public static final int PIX_MANAGER = 4;
    
    private static boolean proxy = false;
    /**
     * The main method.
     * 
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        
        // At least one argument is required; a non-numeric first argument is not caught and makes
        // parseInt throw.
        if (args.length < 1) {
            System.err.println("ERROR: include one arg to identify the type of test agent or actor:\n" +
                               "  1 = PIX SOURCE MASTER\n" +
                               "  2 = PIX SOURCE LOCAL\n" +
                               "  3 = PIX CONSUMER\n" +
                               "  4 = PIX_MANAGER"
            );
            System.exit(1);
        }
        
        // Any second argument, whatever its value, switches the PIX Manager role to the proxy
        // configuration; other roles ignore it.
        if (args.length > 1) {
            proxy = true;
        }

        int testAgentRole = Integer.parseInt(args[0]);
        
        // Get the configuration file for this test agent 
        // reads a configuration file from a specified location in the file system for a test engine
        String testAgentConfig = getConfig(testAgentRole);
        
        // Start Test Agent
        // obtains Test Agent instance based on configuration specified
        // obtains HL7Application (eg. PIXSource) instance based on configuration specified
        // adds actors from configuration
        // starts the Test Agent
        WS_Sim.start(testAgentConfig);
        
        // Empty for PIX_MANAGER and unknown roles, which means no message is generated or sent for
        // them.
        String msgCriteria = getMessageCriteria(testAgentRole);
        EntityName pixMgr = getPixManagerName();
        
        // depending on the configuration, 
        // - load the appropriate profile
        // - generate a message
        MSG msgType = null;
        String message = "";
        String pid = "";
        String role = "";
        // The ACK profile is registered for every role before the switch, because each role links
        // ackPid to its peers.
        String profileFilename = "profiles/ACK_A04.xml"; // load ACK profile
        String profile = getFile(profileFilename);
        String ackPid = WS_Sim.registerProfile(profile);
        MSG ackMsgType = new MSG("ACK", "A04", "ACK");
        // An unknown role code still reaches here only after getConfig read an empty file name, so
        // start() is already likely to fail before this switch.
        switch (testAgentRole) {
        case TestEngine.PIX_SOURCE_MASTER:
            // register a profile with the Test Agent
            // registers a profile from the file system 
            // returns a profileID that can be used for later queries
            profileFilename = "profiles/pixSourceM/ADT_A04.xml"; 
            profile = getFile(profileFilename);
            pid = WS_Sim.registerProfile(profile);
            
            // set a profile to use for future testing
            // registers the usage of the registered profile to receive/send linked to 
            //   [a System Under Test] identified by an entityName
            msgType = new MSG("ADT", "A04", "ADT_A01");
            // Outgoing ADT and the returning ACK are both bound to the PIX Manager, the peer this
            // source talks to.
            WS_Sim.setProfile(pid, msgType, pixMgr.getApplicationName(), pixMgr.getFacilityName());
            WS_Sim.setProfile(ackPid, ackMsgType, pixMgr.getApplicationName(), pixMgr.getFacilityName());
            
            // generate a message using a simple message generation context
            if (!"".equals(msgCriteria)) {
                // pid still refers to the ADT profile at this point, so the message is built from
                // it.
                message = WS_Sim.generateMessage(pid, msgCriteria);
            }
            role = "PIX Source Master";
            break;
        case TestEngine.PIX_SOURCE_LOCAL:
            // follows similar pattern to PIX Source Master
            profileFilename = "profiles/pixSourceL/ADT_A04.xml";
            profile = getFile(profileFilename);
            pid = WS_Sim.registerProfile(profile);
            msgType = new MSG("ADT", "A04", "ADT_A01");
            WS_Sim.setProfile(pid, msgType, pixMgr.getApplicationName(), pixMgr.getFacilityName());
            WS_Sim.setProfile(ackPid, ackMsgType, pixMgr.getApplicationName(), pixMgr.getFacilityName());
            if (!"".equals(msgCriteria)) {
                message = WS_Sim.generateMessage(pid, msgCriteria);
            }
            role = "PIX Source Local";
            break;
        case TestEngine.PIX_CONSUMER:
            // follows similar pattern to PIX Source Master
            profileFilename = "profiles/pixManager/RSP_K23.xml";
            profile = getFile(profileFilename);
            pid = WS_Sim.registerProfile(profile);
            msgType = new MSG("RSP", "K23", "RSP_K23");
            WS_Sim.setProfile(pid, msgType, pixMgr.getApplicationName(), pixMgr.getFacilityName());
            WS_Sim.setProfile(ackPid, ackMsgType, pixMgr.getApplicationName(), pixMgr.getFacilityName());
            profileFilename = "profiles/pixConsumer/QBP_Q23.xml";
            profile = getFile(profileFilename);
            pid = WS_Sim.registerProfile(profile);
            msgType = new MSG("QBP", "Q23", "QBP_Q21");
            WS_Sim.setProfile(pid, msgType, pixMgr.getApplicationName(), pixMgr.getFacilityName());
            if (!"".equals(msgCriteria)) {
                message = WS_Sim.generateMessage(pid, msgCriteria);
            }
            role = "PIX Consumer";
            break;
        // The manager only receives and replies, so several peers are configured and no message is
        // generated or sent.
        case TestEngine.PIX_MANAGER:
            // need to register and set multiple profiles in this case
            
            // set profiles involved in the PIX Manager:
            
            // 1) PIX Source Master send ADT
            EntityName pixSrcM = getPixSourceNameMaster();
            profileFilename = "profiles/pixSourceM/ADT_A04.xml"; 
            profile = getFile(profileFilename);
            pid = WS_Sim.registerProfile(profile);
            msgType = new MSG("ADT", "A04", "ADT_A01");
            WS_Sim.setProfile(pid, msgType, pixSrcM.getApplicationName(), pixSrcM.getFacilityName());
            WS_Sim.setProfile(ackPid, ackMsgType, pixSrcM.getApplicationName(), pixSrcM.getFacilityName());
            
            // 2) PIX Source Local send ADT
            EntityName pixSrcL = getPixSourceNameLocal();
            profileFilename = "profiles/pixSourceL/ADT_A04.xml"; 
            profile = getFile(profileFilename);
            pid = WS_Sim.registerProfile(profile);
            msgType = new MSG("ADT", "A04", "ADT_A01");
            WS_Sim.setProfile(pid, msgType, pixSrcL.getApplicationName(), pixSrcL.getFacilityName());
            WS_Sim.setProfile(ackPid, ackMsgType, pixSrcL.getApplicationName(), pixSrcL.getFacilityName());
            
            // 3) PIX Consumer sends QBP
            EntityName pixConsumer = getPixConsumerName();
            profileFilename = "profiles/pixConsumer/QBP_Q23.xml"; 
            profile = getFile(profileFilename);
            pid = WS_Sim.registerProfile(profile);
            msgType = new MSG("QBP", "Q23", "QBP_Q21");
            WS_Sim.setProfile(pid, msgType, pixConsumer.getApplicationName(), pixConsumer.getFacilityName());
            WS_Sim.setProfile(ackPid, ackMsgType, pixConsumer.getApplicationName(), pixConsumer.getFacilityName());
            
            // 4) PIX Manager sends RSP
            profileFilename = "profiles/pixManager/RSP_K23.xml"; 
            profile = getFile(profileFilename);
            pid = WS_Sim.registerProfile(profile);
            msgType = new MSG("RSP", "K23", "RSP_K23");
            // The RSP reply goes to the consumer, so it is bound to pixConsumer and not to the
            // manager's own name.
            WS_Sim.setProfile(pid, msgType, pixConsumer.getApplicationName(), pixConsumer.getFacilityName());
            
            role = "PIX Manager";
            break;
        default:
            role = "UNKNOWN";
        }
        
        // Only roles with generation criteria produce a message; an empty string means nothing is
        // sent.
        if (!"".equals(message)) {
            // send a message
            log(role);
            // Role and message are written with no separator or newline between entries, so
            // successive runs run together in the log file.
            log(": Sending: " + message);
            WS_Sim.send(message);
        }
        
        // The test agent is not stopped: stopping suspends the listener, and the replies (ACK,
        // RSP) come back on new connections. It listens until the process is ended.
    }
    
    /**
     * Fixed peer identity; must match the names in the configuration files for profiles to be
     * routed to it. UID and UID type are left empty.
     */
    private static EntityName getPixConsumerName() {
        String appNSI = "NIST Hydra PIX Consumer";
        String appUID = "";
        String appUIDType = "";
        String facilityNSI = "NIST Hydra";
        String facilityUID = "";
        String facilityUIDType = "";
        
        HD appName = new HD(appNSI, appUID, appUIDType);
        HD facilityName = new HD(facilityNSI, facilityUID, facilityUIDType);
        return new EntityName(appName, facilityName);
    }
    
    private static EntityName getPixSourceNameLocal() {
        String appNSI = "NIST Flame PIX Source";
        String appUID = "";
        String appUIDType = "";
        String facilityNSI = "NIST Flame";
        String facilityUID = "";
        String facilityUIDType = "";
        
        HD appName = new HD(appNSI, appUID, appUIDType);
        HD facilityName = new HD(facilityNSI, facilityUID, facilityUIDType);
        return new EntityName(appName, facilityName);
    }
    
    private static EntityName getPixSourceNameMaster() {
        String appNSI = "NIST Pearl PIX Source";
        String appUID = "";
        String appUIDType = "";
        String facilityNSI = "NIST Pearl";
        String facilityUID = "";
        String facilityUIDType = "";
        
        HD appName = new HD(appNSI, appUID, appUIDType);
        HD facilityName = new HD(facilityNSI, facilityUID, facilityUIDType);
        return new EntityName(appName, facilityName);
    }
    
    private static EntityName getPixManagerName() {
        String appNSI = "NIST Swan PIX Manager";
        String appUID = "";
        String appUIDType = "";
        String facilityNSI = "NIST Swan";
        String facilityUID = "";
        String facilityUIDType = "";
        
        HD appName = new HD(appNSI, appUID, appUIDType);
        HD facilityName = new HD(facilityNSI, facilityUID, facilityUIDType);
        return new EntityName(appName, facilityName);
    }
    
    /**
     * Reads the whole file as one string; the false argument is passed through to ASCIIFileReader
     * unchanged.
     */
    private static String getFile(String filename) {
        ASCIIFileReader reader = new ASCIIFileReader();
        return reader.getFile(filename, false);
    }
    
    /**
     * Reads the configuration file for the given test agent role from the file system.
     * 
     * @param actorRole the actor role
     * @return the config for actor role
     */
    private static String getConfig(int actorRole) {
        String fileName = "";
        switch(actorRole) {
        case TestEngine.PIX_SOURCE_MASTER:
            fileName = "configuration/pixSourceMaster/Configuration.xml";
            break;
        case TestEngine.PIX_SOURCE_LOCAL:
            fileName = "configuration/pixSourceLocal/Configuration.xml";
            break;
        case TestEngine.PIX_CONSUMER:
            fileName = "configuration/pixConsumer/Configuration.xml";
            break;
        case TestEngine.PIX_MANAGER:
            // The proxy flag is set in main before this is called, so the call order in main must
            // keep argument parsing first.
            if(proxy) {
                fileName = "configuration/pixManagerProxy/Configuration.xml";
            }else {
                fileName = "configuration/pixManager/Configuration.xml";
            }
            break;
        }
        // For an unknown role fileName stays empty and getFile is called with an empty path.
        return getFile(fileName);
    }
    
    private static String getMessageCriteria(int actorRole) {
        String fileName = "";
        switch(actorRole) {
        case 1:
            fileName = "data/SimpleMessageGenerationContextPIXSourceMaster.xml";
            break;
        case 2:
            fileName = "data/SimpleMessageGenerationContextPIXSourceLocal.xml";
            break;
        case 3:
            fileName = "data/SimpleMessageGenerationContextPIXConsumer.xml";
            break;
        case 4:
            fileName = "";
            break;
        default:
            fileName = "";
        }
        // Avoids reading an empty path; callers treat the empty string as no criteria.
        if ("".equals(fileName)) {
            return "";
        }
        return getFile(fileName);
    }
    
    private static void log(String message) {
        if (fileWriter == null) {
            return;
        }
        try {
            fileWriter.write(message);
            fileWriter.flush();
        }catch (IOException e) {
            e.printStackTrace();
        }
    }
}
