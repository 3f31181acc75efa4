/*
 * Builds an HL7 ACK reply as ER7 text for a received message. The constructor parses the incoming
 * text with ER7Message, takes a timestamp and then builds an MSH segment and an MSA segment, each
 * ended by a carriage return. MSH copies the received delimiters and version and swaps sender and
 * receiver names. MSA carries the given ack code, the received message control ID and the given
 * text. The private builders share the delimiter fields, so addDelimiters must run before any of
 * the others.
 */
package gov.nist.hl7.testframework.support;

import gov.nist.hl7.core.datatypes.HD;

import java.util.Calendar;

public class ER7Ack {
    
    /**
     * Segment terminator appended after MSH and after MSA.
     */
    private static char CR = 0x0D;
    /**
     * Static, so control IDs keep counting across all ER7Ack instances.
     */
    private static int mcidCounter = 0;

    private ER7Message receivedER7 = null;
    
    private String date  = null;
    private String time  = null;
    private String ackMessage  = null;
    private String ackCode = null;
    private String textMessage = null;
    
    /**
     * Empty until addDelimiters copies the received message's delimiters; every builder that
     * appends FS relies on that having run.
     */
    private String FS = "";
    private String compSepChar = "";
    private String repSepChar = "";
    private String subCompChar = "";
    private String escapeChar = "";
    
    public ER7Ack (String receivedMessage, String msaAckCode, String messageText) {
        
        // On text not starting with MSH the constructor stops early, leaving ackMessage null, so
        // getAck returns null.
        if (!ER7Message.isER7(receivedMessage)) {
            System.err.println("ERROR:  not ER7 message .... giving up");
            return;
        }
        
        this.receivedER7 = new ER7Message(receivedMessage);
        
        // get the timestamp
        Calendar cal = Calendar.getInstance();
        String year = String.valueOf(cal.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so one is added; fields are zero-padded to form
        // YYYYMMDDHHMMSS.SSS.
        String month = String.format("%02d", cal.get(Calendar.MONTH) + 1);
        String day = String.format("%02d", cal.get(Calendar.DAY_OF_MONTH));
        String hours = String.format("%02d", cal.get(Calendar.HOUR_OF_DAY));
        String mins = String.format("%02d", cal.get(Calendar.MINUTE));
        String secs = String.format("%02d", cal.get(Calendar.SECOND));
        String msecs = String.format("%03d", cal.get(Calendar.MILLISECOND));
        
        // Captured once here, so MSH-7 shows when this ack was built rather than when getAck is
        // called.
        this.date = year + month + day + hours + mins + secs + "." + msecs;
        
        // get the time stamp
        this.time = String.valueOf(cal.getTimeInMillis());
        
        // set ack and message component 
        this.ackCode = msaAckCode;
        // Both values go into the MSA text unchanged, so a null here appears as the text "null".
        this.textMessage = messageText;
        
        // generate the ack message 
        this.ackMessage = "";
        // MSH must be built before MSA, because addMSH's first step sets FS and the other
        // delimiters that the MSA fields use.
        this.ackMessage += this.addMSH() + this.CR;
        this.ackMessage += this.addMSA() + this.CR;
        
    }
    
    public String getAck() {
        return this.ackMessage;
    }
    
    /**
     * Fields are appended in MSH order and each builder ends with FS. A builder returning only FS
     * therefore leaves its field empty while keeping every later field in position.
     */
    private String addMSH () {
        String segment = "MSH";

        // delimiters
        segment += (this.addDelimiters());
        // sending app
        segment += (this.addSendingApp());
        // sending facility
        segment += (this.addSendingFacility());
        // receiving app
        segment += (this.addReceivingApp());
        // receiving facility
        segment += (this.addReceivingFacility());
        // date
        segment += (this.addDate());
        // no security
        segment += (this.addSecurity());
        // and the type of message
        segment += (this.addType());
        // message control id
        segment += (this.addMSHmcID());
        // processing id
        segment += (this.addProcessingID());
        // version
        segment += (this.addVersion());
        // number
        segment += (this.addSequenceNumber());
        // continuation pointer
        segment += (this.addContinuationPtr());
        // Accept acknowledgement type
        segment += (this.addAcceptACKType());
        // Application acknowledgement type
        segment += (this.addAppACKType());
        // no country code
        segment += (this.addCountryCode());
        // no charadd
        segment += (this.addCharadd());
        // no language
        segment += (this.addLanguage());
        // no alternative charadd
        segment += (this.addAlternateCharadd());
        // message profile identifier
        segment += (this.addMsgProfileID());
        
        return segment;
    }
    
    private String addMsgProfileID () {
        return FS;
    }
    
    private String addAlternateCharadd () {
        return FS;
    }
    
    private String addLanguage () {
        return FS;
    }
    
    private String addCharadd () {
        return FS;
    }
    
    private String addCountryCode () {
        return FS;
    }
    
    private String addAcceptACKType () {
        return FS;
    }
    
    private String addAppACKType () {
        return FS;
    }
    
    private String addContinuationPtr () {
        return FS;
    }
    
    private String addSequenceNumber () {
        return FS;
    }
    
    private String addVersion () {
        // Copies the received MSH-12 so the ack states the same version.
        String version = receivedER7.getElement("MSH", 0, 12, 0, 0, 0);
        return (version + FS);
    }
    
    private String addProcessingID () {
        return FS;
    }
    
    private String addMSHmcID () {
        // The millisecond time string followed by the counter: time "500" with counter 7 gives
        // "5007".
        return (time + String.valueOf(mcidCounter++) + FS);
    }
    
    private String addType () {
        // no trigger events
        return ("ACK" + FS);
    }
    
    private String addSecurity () {
        return FS;
    }

    private String addDate () {
        return (this.date + FS);
    }
    
    /**
     * Sender and receiver swap. The ack's receiving facility and application come from the
     * received MSH-4 and MSH-3, and its sending application and facility from MSH-5 and MSH-6.
     */
    private String addReceivingFacility () {
        String rf = addName(4);

        return (rf + FS);
    }
    
    private String addReceivingApp () {
        String ra = this.addName(3);

        return (ra + FS);
    }
    
    private String addSendingFacility () {
        String sf = this.addName(6);

        return (sf + FS);
    }
    
    private String addSendingApp () {
        String sa = this.addName(5);
        
        return (sa + FS);
    }
    
    /**
     * Joins the three HD components with the component separator and turns null parts into empty
     * ones, so HD("APP", null, null) with ^ gives "APP^^".
     */
    private String addName (int seqNumber) {
        
        HD senderAppName = receivedER7.getNameField("MSH", seqNumber);
        // getNameField returns null when the field has no components; the field is then left empty.
        if (senderAppName == null)
            return "";
        String appNID = senderAppName.getNamespaceId();
        if (appNID == null)
            appNID = "";
        String appUID = senderAppName.getUniversalId();
        if (appUID == null)
            appUID = "";
        String appUIDType = senderAppName.getUniversalIdType();
        if (appUIDType == null)
            appUIDType = "";
        
        String appString = appNID +
        this.compSepChar +
        appUID +
        this.compSepChar +
        appUIDType;
        
        return appString;
    }
    
    /**
     * MSA-1 is the ack code, MSA-2 the received control ID and MSA-3 the text. Each is followed by
     * FS, so the segment ends with a separator.
     */
    private String addMSA () {
        String msa = "MSA" + FS;
        msa += this.addACKcode();
        msa += this.addMSAmcID();
        msa += this.addTextMessage();
        
        // no further correlation i.e. no sequence index
        
        // no expected timestamp
        
        return msa;
    }
    
    private String addACKcode () {
        return (ackCode + FS);
    }
    
    private String addMSAmcID () {
        // Echoes the received MSH-10 so the sender can match this ack to its message.
        String id = receivedER7.getElement("MSH", 0, 10, 0, 0, 0);
        return (id + FS);
    }
    
    private String addTextMessage () {
        return (textMessage + FS);
    }
    
    /**
     * Reads the delimiters at positions 3 to 7 of the received text and rebuilds the header run in
     * that order, e.g. "|^~\&|". The trailing FS opens the field that follows.
     */
    private String addDelimiters () {
        this.FS = String.valueOf(receivedER7.getfieldSeparator());
        this.compSepChar = String.valueOf(receivedER7.getCompSeparator());
        this.repSepChar = String.valueOf(receivedER7.getRepSeparator());
        this.subCompChar = String.valueOf(receivedER7.getSubCompSeparator());
        this.escapeChar = String.valueOf(receivedER7.getEscapeChar());

        String seps = this.FS + this.compSepChar + this.repSepChar + this.escapeChar + this.subCompChar + this.FS;
        return seps;
    }
    
    public String getACKCode () {
        return ackCode;
    }
}
