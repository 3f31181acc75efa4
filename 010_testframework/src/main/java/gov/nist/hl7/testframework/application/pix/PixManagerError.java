/*
 * Acts as a PIX manager test application: it stores patient cross-references from registration
 * messages and answers identifier queries from a ManagerDatabase instance obtained for each
 * message. newMessage validates the incoming message against its profile. It then dispatches by
 * message type to registerPatient (ADT^A04) or getCorrespondingId (QBP^Q23), or answers any other
 * non-ACK type with an AE acknowledgement, and sends every collected response. Each response is
 * built by filling a SimpleMessageGenerationContext with fixed field values through the
 * generate*Context helpers and addValue, then running SimpleMessageGeneration over the profile and
 * a cloned registry template. The database instance is shut down and released in a finally block,
 * with commit requested only after a registration acknowledged with AA.
 */
package gov.nist.hl7.testframework.application.pix;

import gov.nist.hl7.core.Constants;
import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.datatypes.MSG;
import gov.nist.hl7.core.datatypes.Timestamp;
import gov.nist.hl7.core.generation.simple.EncodingType;
import gov.nist.hl7.core.generation.simple.MessageLocationNumbersType;
import gov.nist.hl7.core.generation.simple.SimpleMessageGeneration;
import gov.nist.hl7.core.generation.simple.SimpleMessageGenerationContextDocument;
import gov.nist.hl7.core.generation.simple.SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext;
import gov.nist.hl7.core.generation.simple.SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData;
import gov.nist.hl7.core.generation.simple.SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNumbers;
import gov.nist.hl7.core.message.AbstractMessage;
import gov.nist.hl7.core.message.Er7Message;
import gov.nist.hl7.core.message.MessageElement;
import gov.nist.hl7.core.message.XmlMessage;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.testframework.application.HL7Application;
import gov.nist.hl7.testframework.support.MessageAssertionList;
import gov.nist.hl7.testframework.support.Registry;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;

public class PixManagerError extends HL7Application {

    /**
     * Set at the start of each newMessage call and released in its finally block; registerPatient
     * and getCorrespondingId read it, so they rely on being called from within newMessage.
     */
    private ManagerDatabase managerBase;

    @Override
    public void newMessage(MessageAssertionList message, boolean xml, HD fromApplicationName,
            HD fromFacilityName) {
        // Becomes true only when a registration is acknowledged with AA, and decides what the
        // finally block passes to shutdown.
        boolean commit = false;
        try {
            // Fetched before anything else so that the finally block, which runs on every exit
            // path, has an instance to shut down and release.
            this.managerBase = ManagerDatabase.getInstance();
        }
        catch (SQLException e1) {
            e1.printStackTrace();
        }

        AbstractMessage messObj = message.getMessage();
        try {
            Profile p = getProfile(messObj.getMessageType(), fromApplicationName, fromFacilityName);
            // Without a profile, validation is skipped and handling continues. Only a failed
            // validation, or an exception from it, stops handling early, and then no response is
            // sent.
            if (p != null) {
                try {
                    if (!message.validate(p)) {
                        message.getValidatonReport();
                        System.err.println("Message Validation Failed!");
                        return;
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            else {
                System.err.println("Profile is null");
            }
            MessageAssertionList response = null;
            ArrayList<MessageAssertionList> responseList = new ArrayList<MessageAssertionList>();

            // Incoming types are matched on event and structure: ADT^A04 registrations, QBP^Q23
            // identifier queries, and the ACK structure, which gets no reply.
            MSG registerPatient = new MSG("ADT", "A04", "ADT_A01");
            MSG pixQuery = new MSG("QBP", "Q23", "QBP_Q21");
            MSG ackMsg = new MSG("ACK", "", "ACK");
            if (messObj.getMessageType().isEqual(registerPatient)) {
                AbstractMessage ack = registerPatient(messObj);
                // A null ack means registerPatient hit an SQLException, so nothing is sent for
                // this registration.
                if (ack != null) {
                    // Only AA turns on commit; an AE reply from registerPatient leaves commit
                    // false.
                    if (ack.getAckCode().equals("AA")) {
                        commit = true;
                    }
                    response = new MessageAssertionList(ack);
                    responseList.add(response);
                }
            }
            else if (messObj.getMessageType().isEqual(pixQuery)) {
                // Each query is answered three times: every pass calls getCorrespondingId, which
                // builds a fresh response, and all three are queued for sending.
                for (int i = 0; i < 3; i++) {
                    response = getCorrespondingId(messObj, fromApplicationName, fromFacilityName);
                    responseList.add(response);
                }
            }
            else if (!messObj.getMessageType().getMessageStructure()
                    .equals(ackMsg.getMessageStructure())) {
                AbstractMessage ack = generateAck(message.getMessage(), "AE",
                        "Message type not supported");
                if (ack != null) {
                    response = new MessageAssertionList(ack);
                    responseList.add(response);
                }
            }
            // Responses go back to the original sender in the order they were queued.
            if (responseList != null) {
                Iterator<MessageAssertionList> it = responseList.iterator();
                while (it.hasNext()) {
                    MessageAssertionList toSend = it.next();
                    send(toSend, fromApplicationName, fromFacilityName);
                }
            }
        }
        finally {
            try {
                // Runs after the early returns too; commit is true only when a registration was
                // acknowledged with AA.
                this.managerBase.shutdown(commit);
                this.managerBase.releaseInstance();
            }
            catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds an ACK for messObj with the given MSA code and text, addressed back to the message's
     * sender. The profile and template are looked up by the incoming event, and the output
     * encoding follows the input (ER7 or XML). MSH.10 is the fixed control id Swan-880001, and
     * MSA.2 echoes the request's MSH.10. Returns null if generation throws.
     */
    private AbstractMessage generateAck(AbstractMessage messObj, String ackCode, String ackText) {
        // sending application
        HD fromApp = messObj.getSending().getApplicationName();
        // sending facility
        HD fromFacility = messObj.getSending().getFacilityName();

        // Gets the profile in the xml format
        MSG ack = new MSG("ACK", messObj.getMessageEvent(), "ACK");
        // The profile and the template id are both looked up with the ACK type built from the
        // request's event, so an A04 request gets the ACK^A04 profile.
        Profile p = getProfile(ack, fromApp, fromFacility);
        String profileId = this.actor.getProfileID(ack, fromApp, fromFacility);
        // gets the template
        XmlMessage template = (XmlMessage) Registry.getTemplate(profileId).clone();

        SimpleMessageGenerationContextDocument smgcDoc = SimpleMessageGenerationContextDocument.Factory
                .newInstance();
        SimpleMessageGenerationContext smgc = smgcDoc.addNewSimpleMessageGenerationContext();
        // ER7 input gets an ER7 reply; every other encoding is answered in XML.
        if (messObj.getEncoding().equals(Constants.MessageEncoding.ER7)) {
            smgc.setEncoding(EncodingType.ER_7);
        }
        else {
            smgc.setEncoding(EncodingType.XML);
        }

        MessageFixedData mfd =
                smgc.addNewMessageFixedData();
        // generate MSH context
        generateMSHContext(mfd, fromApp, fromFacility, "Swan-880001", "P", "");

        // A missing MSH.10 is replaced by an empty string so that MSA.2 is still written.
        String msh10 = messObj.getValue("MSH", 0, 10, 0, 0, 0);
        if (msh10 == null) {
            msh10 = "";
        }

        // generate MSA context
        generateMSAConxtext(mfd, ackCode, msh10, ackText);

        // If generation throws, the trace is printed and null is returned, which newMessage treats
        // as no reply.
        SimpleMessageGeneration smg = new SimpleMessageGeneration();
        AbstractMessage message = null;
        try {
            message = smg.generate(p, template, smgcDoc);
            return message;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Answers a PIX query with an RSP^K23. For each repetition of QPD.3 it resolves the patient
     * from the assigning authority and local id. It then writes one PID.3 and PID.5 repetition for
     * each requested domain in QPD.4, or for each known reference when none are requested. Each
     * failure sets AE with a reason, and a later failure overwrites an earlier text; processing
     * still continues. Returns null only when message generation throws.
     */
    private MessageAssertionList getCorrespondingId(AbstractMessage messObj,
            HD fromApplicationName, HD fromFacilityName) {
        // Starts as AA and is switched to AE by any check or database failure below; nothing
        // switches it back.
        String ackCode = "AA"; // by default
        String ackText = "";

        String local_id;

        MSG response = new MSG("RSP", "K23", "RSP_K23");
        // Gets the profile in the xml format
        Profile p = getProfile(response, fromApplicationName, fromFacilityName);
        // The profile and template come from the RSP^K23 type, whatever the query's own structure.
        String profileId =
                this.actor.getProfileID(response, fromApplicationName, fromFacilityName);
        // gets the template
        XmlMessage template = (XmlMessage) Registry.getTemplate(profileId).clone();

        SimpleMessageGenerationContextDocument smgcDoc = SimpleMessageGenerationContextDocument.Factory
                .newInstance();
        SimpleMessageGenerationContext smgc = smgcDoc.addNewSimpleMessageGenerationContext();
        if (messObj.getEncoding().equals(Constants.MessageEncoding.ER7)) {
            smgc.setEncoding(EncodingType.ER_7);
        }
        else {
            smgc.setEncoding(EncodingType.XML);
        }
        // The reply carries the fixed control id Swan-880001, processing id P and a fixed MSH.21
        // value.
        MessageFixedData mfd =
                smgc.addNewMessageFixedData();
        // generate MSH context
        generateMSHContext(mfd, fromApplicationName, fromFacilityName, "Swan-880001", "P",
                "124.3.11.62382.03");
        local_id = "";

        // QPD.3.1 is read from the first repetition only, and that local id is reused for every
        // QPD.3 repetition below. A missing value marks the reply AE, but the lookups still run.
        local_id = messObj.getValue("QPD", 0, 3, 0, 1, 0);
        if (local_id == null) {
            ackCode = "AE";
            ackText = "Invalid QPD.3.1";
        }
        // repNumber walks the QPD.3 repetitions and also selects the PID segment instance, so the
        // n-th queried identifier is answered in the n-th PID segment.
        int repNumber = 0;
        boolean more = true;
        // For each repeated corresponding Identifier field
        while (more) {
            // The loop stops at the first repetition whose first component is absent, so a query
            // without QPD.3 produces no PID segments.
            if (messObj.getValue("QPD", 0, 3, repNumber, 0, 0) == null) {
                more = false;
                break;
            }

            int aa_id = -1;
            // Missing subcomponents of QPD.3.4 become empty strings so that the lookup always gets
            // a three-part HD.
            String assigningAuthority_1 = messObj.getValue("QPD", 0, 3, repNumber, 4, 1);
            if (assigningAuthority_1 == null) {
                assigningAuthority_1 = "";
            }

            String assigningAuthority_2 = messObj.getValue("QPD", 0, 3, repNumber, 4, 2);
            if (assigningAuthority_2 == null) {
                assigningAuthority_2 = "";
            }

            String assigningAuthority_3 = messObj.getValue("QPD", 0, 3, repNumber, 4, 3);
            if (assigningAuthority_3 == null) {
                assigningAuthority_3 = "";
            }
            HD assigningAuthority =
                    new HD(assigningAuthority_1, assigningAuthority_2, assigningAuthority_3);
            try {
                // aa_id stays -1 when the lookup throws, so the not-found check below also fires
                // after a database error and overwrites its text.
                aa_id = this.managerBase.getAssigningAuthorityId(assigningAuthority);
            }
            catch (SQLException e) {
                ackCode = "AE";
                ackText = "Database error";
            }
            if (aa_id == -1) {
                ackCode = "AE";
                ackText = "Invalid assigning autority";
            }
            int patient_id = -1;
            String pFamilyName = "";
            String pGivenName = ""; 
            try {
                // The names are read only after getReference returns; if any of the three calls
                // throws, the names that were not yet read stay empty.
                patient_id = this.managerBase.getReference(aa_id, local_id);
                pFamilyName = managerBase.getPatientLastName(patient_id);
                pGivenName = managerBase.getPatientFirstName(patient_id);

            }
            catch (SQLException e) {
                ackCode = "AE";
                ackText = "Database error";
            }
            if (patient_id == -1) {
                ackCode = "AE";
                ackText = "Invalid patient";
            }
            // ref maps assigning authority id to the patient's local id in that domain. It stays
            // null if the query throws, and then no PID data is written for this repetition.
            HashMap<Integer, String> ref = null;
            try {
                ref = this.managerBase.getReferences(patient_id);
            }
            catch (SQLException e) {
                ackCode = "AE";
                ackText = "Database error";
            }
            // Holds only the requested domains that resolved; an unknown domain is left out and
            // only flags AE.
            ArrayList<Integer> domains = new ArrayList<Integer>();
            // j restarts at 0 for every QPD.3 repetition, so the requested domains are collected
            // again on each pass.
            int j = 0;

            // Collect the requested domains (QPD.4 repetitions)
            boolean moreDomains = true;
            while (moreDomains) {
                int domain_id = -1;
                String qpd4 = messObj.getValue("QPD", 0, 4, j, 0, 0);
                // An empty or missing repetition ends the list, so an absent QPD.4 leaves domains
                // empty and every known reference is returned.
                if (qpd4 == null || qpd4.length() == 0) {
                    moreDomains = false;
                    break;
                }
                String aa1 = messObj.getValue("QPD", 0, 4, j, 4, 1);
                if (aa1 == null) {
                    aa1 = "";
                }
                String aa2 = messObj.getValue("QPD", 0, 4, j, 4, 2);
                if (aa2 == null) {
                    aa2 = "";
                }
                String aa3 = messObj.getValue("QPD", 0, 4, j, 4, 3);
                if (aa3 == null) {
                    aa3 = "";
                }

                final HD aa = new HD(aa1, aa2, aa3);

                try {
                    domain_id = this.managerBase.getAssigningAuthorityId(aa);
                }
                catch (SQLException e) {
                    ackCode = "AE";
                    ackText = "Database error";
                }
                if (domain_id == -1) {
                    ackCode = "AE";
                    ackText = "Invalid assigning autority";

                }
                else {
                    domains.add(domain_id);
                }

                j++;
            }

            // generate PID segments
            if (ref != null) {
                // Example: QPD.4 names two known domains, so two PID.3 repetitions are written
                // into this PID segment at field instances 0 and 1, in request order.
                if (domains.size() > 0) {
                    Iterator<Integer> domainsIt = domains.iterator();
                    int fieldInstance = 0;
                    while (domainsIt.hasNext()) {
                        int assigningAuthorityId = domainsIt.next();
                        String localId = ref.get(assigningAuthorityId);
                        // The empty default gives generatePIDContext an HD even if the lookup
                        // throws.
                        HD aa = new HD("", "", "");
                        try {
                            aa = this.managerBase.getAssigningAuthority(assigningAuthorityId);
                        }
                        catch (SQLException e) {
                            ackCode = "AE";
                            ackText = "Database error";
                        }
                        // PID.5 is written at the same field instance as PID.3, so the patient
                        // name is repeated for every identifier.
                        generatePIDContext(mfd, localId, aa, repNumber, fieldInstance, pFamilyName,
                                pGivenName);

                        fieldInstance++;
                    }

                }
                else {
                    // No domain requested: return every known reference
                    Iterator<Integer> it = ref.keySet().iterator();
                    // Repetitions follow the HashMap key iteration order, which has no defined
                    // relation to the order in which references were stored.
                    int fieldInstance = 0;
                    while (it.hasNext()) {
                        int assigningAuthorityId = it.next();
                        String localId = ref.get(assigningAuthorityId);
                        HD aa = new HD("", "", "");
                        try {
                            aa = this.managerBase.getAssigningAuthority(assigningAuthorityId);
                        }
                        catch (SQLException e) {
                            ackCode = "AE";
                            ackText = "Database error";
                        }
                        generatePIDContext(mfd, localId, aa, repNumber, fieldInstance, pFamilyName,
                                pGivenName);

                        fieldInstance++;
                    }
                }
            }
            repNumber++;
        }

        String qpd2 = "";
        // QPD.2, the query tag, is echoed into QAK.1; if it is missing, the reply is marked AE.
        qpd2 = messObj.getValue("QPD", 0, 2, 0, 0, 0);
        if (qpd2 == null) {
            ackCode = "AE";
            ackText = "Invalid QPD.2";
        }

        // generate QAK context
        generateQAKContext(mfd, qpd2);

        // MSA.2 echoes the query's control id, or an empty string when MSH.10 is missing.
        String msh10 = messObj.getValue("MSH", 0, 10, 0, 0, 0);
        if (msh10 == null) {
            msh10 = "";
        }
        // generate MSA context
        generateMSAConxtext(mfd, ackCode, msh10, ackText);

        SimpleMessageGeneration smg = new SimpleMessageGeneration();
        AbstractMessage message = null;
        try {
            message = smg.generate(p, template, smgcDoc);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // addQPD only handles ER7 and returns null for XML input; the generated response is then
        // sent as is, without the request's QPD.
        AbstractMessage result = addQPD(messObj, message);
        if (result == null) {
            result = message;
        }
        // The reply's own MSA.1 code is recorded on the assertion list alongside the message.
        MessageAssertionList messageAL = new MessageAssertionList(result);

        messageAL.addAcknowledgmentCode(result.getAckCode());

        return messageAL;
    }

    /**
     * Writes one PID.3 repetition, with the local id in component 1 and the authority's three
     * parts in subcomponents 4.1 to 4.3, plus the family and given names in the same repetition of
     * PID.5, all inside PID segment segInstance. Indices are zero-based, and addValue converts
     * them. Example: segInstance 1 and fieldInstance 2 target the third PID.3 of the second PID.
     */
    private void generatePIDContext(MessageFixedData mfd, String localId, HD aa, int segInstance,
            int fieldInstance, String pFamilyName, String pGivenName) {
        MessageElement me = new MessageElement("PID", segInstance, 3, fieldInstance, 1, 0);
        me.setValue(localId);
        addValue(mfd, me);

        me = new MessageElement("PID", segInstance, 3, fieldInstance, 4, 1);
        me.setValue(aa.getNamespaceId());
        addValue(mfd, me);
        me = new MessageElement("PID", segInstance, 3, fieldInstance, 4, 2);
        me.setValue(aa.getUniversalId());
        addValue(mfd, me);
        me = new MessageElement("PID", segInstance, 3, fieldInstance, 4, 3);
        me.setValue(aa.getUniversalIdType());
        addValue(mfd, me);
        // PID 5 here
        me = new MessageElement("PID", segInstance, 5, fieldInstance, 1, 0);
        me.setValue(pFamilyName);
        addValue(mfd, me);
        me = new MessageElement("PID", segInstance, 5, fieldInstance, 2, 0);
        me.setValue(pGivenName);
        addValue(mfd, me);
    }

    /**
     * QAK.1 carries the query tag passed in; QAK.2 is fixed.
     */
    private void generateQAKContext(MessageFixedData mfd, String qpd2) {
        MessageElement me = new MessageElement("QAK", 0, 1, 0, 0, 0);
        me.setValue(qpd2);
        addValue(mfd, me);

        me = new MessageElement("QAK", 0, 2, 0, 0, 0);
        me.setValue("OK"); // always send OK
        addValue(mfd, me);
    }

    /**
     * MSA.1 takes the ack code, MSA.2 the request's control id and MSA.3 the text; all are on the
     * first MSA.
     */
    private void generateMSAConxtext(MessageFixedData mfd, String ackCode, String msgControlId,
            String ackText) {
        MessageElement me = new MessageElement("MSA", 0, 1, 0, 0, 0);
        me.setValue(ackCode);
        addValue(mfd, me);

        me = new MessageElement("MSA", 0, 2, 0, 0, 0);
        me.setValue(msgControlId);
        addValue(mfd, me);

        me = new MessageElement("MSA", 0, 3, 0, 0, 0);
        me.setValue(ackText);
        addValue(mfd, me);
    }

    /**
     * Sets MSH.1 and MSH.2, makes this actor the sender (MSH.3/4) and the requester the receiver
     * (MSH.5/6), stamps MSH.7 with the current time, and writes the caller's control id,
     * processing id and MSH.21 value. Only the namespace id of each HD is used.
     */
    private void generateMSHContext(MessageFixedData mfd, HD senderApplicationName,
            HD senderFacilityName, String msh10, String msh11, String msh21) {
        MessageElement me = new MessageElement("MSH", 0, 1, 0, 0, 0);
        // The standard ER7 delimiters are used: | as field separator, then ^ component, ~
        // repetition, \ escape and & subcomponent.
        me.setValue("|");
        addValue(mfd, me);
        me = new MessageElement("MSH", 0, 2, 0, 0, 0);
        me.setValue("^~\\&");
        addValue(mfd, me);

        // Set sending application and facility (this actor)
        me = new MessageElement("MSH", 0, 3, 0, 1, 0);
        me.setValue(this.actor.getName().getApplicationName().getNamespaceId());
        addValue(mfd, me);
        me = new MessageElement("MSH", 0, 4, 0, 1, 0);
        me.setValue(this.actor.getName().getFacilityName().getNamespaceId());
        addValue(mfd, me);

        // Set receiving application and facility (sender of the request)
        me = new MessageElement("MSH", 0, 5, 0, 1, 0);
        me.setValue(senderApplicationName.getNamespaceId());
        addValue(mfd, me);
        me = new MessageElement("MSH", 0, 6, 0, 1, 0);
        me.setValue(senderFacilityName.getNamespaceId());
        addValue(mfd, me);

        // Set message timestamp
        me = new MessageElement("MSH", 0, 7, 0, 1, 0);
        me.setValue(Timestamp.generateTimestamp());
        addValue(mfd, me);

        // Set message control id
        me = new MessageElement("MSH", 0, 10, 0, 0, 0);
        me.setValue(msh10);
        addValue(mfd, me);

        me = new MessageElement("MSH", 0, 11, 0, 1, 0);
        me.setValue(msh11);
        addValue(mfd, me);

        me = new MessageElement("MSH", 0, 21, 0, 1, 0);
        me.setValue(msh21);
        addValue(mfd, me);
    }

    /**
     * Turns one zero-based MessageElement address into one location entry of the generation
     * context. A segment or field instance is written only when above zero, plus one; zero leaves
     * it unset. Component and subcomponent are added only when positive, and only under a positive
     * field, so field 0 gives just the segment name. Example: PID segment 1, field 3 instance 2,
     * component 4, subcomponent 1 becomes segment instance 2, field 3 instance 3, component 4,
     * subcomponent 1.
     */
    private void addValue(MessageFixedData mfd, MessageElement me) {
        MessageGenerationLocationNumbers mgln = mfd.addNewMessageGenerationLocationNumbers();
        MessageLocationNumbersType.Segment s = mgln.addNewSegment();
        s.setName(me.getSegment());
        if (me.getSegmentInstanceNumber() > 0) {
            // The value of the segment instance number is one less than the
            // actual instance of the segment. For instance, to select the third
            // instance of a repeating segment, a value of 2 must be entered in
            // this field.
            s.setInstanceNumber(me.getSegmentInstanceNumber() + 1);
        }
        if (me.getFieldSequenceNumber() > 0) {
            MessageLocationNumbersType.Field f = mgln.addNewField();
            f.setSequenceNumber(me.getFieldSequenceNumber());
            if (me.getFieldInstanceNumber() > 0) {
                // The value of the field instance number is one less than the
                // actual instance of the field. For instance, to select the
                // third instance of a repeating field, a value of 2 must be
                // entered in this field.
                f.setInstanceNumber(me.getFieldInstanceNumber() + 1);
            }

            if (me.getComponentSequenceNumber() > 0) {
                MessageLocationNumbersType.Component c = mgln.addNewComponent();
                c.setSequenceNumber(me.getComponentSequenceNumber());
                if (me.getSubcomponentSequenceNumber() > 0) {
                    MessageLocationNumbersType.SubComponent sc = mgln.addNewSubComponent();
                    sc.setSequenceNumber(me.getSubcomponentSequenceNumber());
                }
            }
        }
        // The value is set last, once the full location path has been added.
        mgln.setValue(me.getValue());
    }

    /**
     * Handles an ADT^A04. It checks that PID.3.4 names a known assigning authority and that
     * PID.3.1, PID.5.1 and PID.5.2 are present; each failure returns an AE ack with its reason.
     * Patients are matched on given and family name only, and an unknown pair creates a patient. A
     * cross-reference is stored only if none exists for that authority and patient. Returns null
     * on any SQLException.
     */
    private AbstractMessage registerPatient(AbstractMessage messObj) {
        AbstractMessage ack = null;

        try {
            // PID3.4 is a component, cannot be empty
            // Verify that the given Assigning Authority(PID 3.4) exists
            int aa_id = -1;
            String assigningAuthority_1 = messObj.getValue("PID", 0, 3, 0, 4, 1);
            if (assigningAuthority_1 == null) {
                assigningAuthority_1 = "";
            }

            String assigningAuthority_2 = messObj.getValue("PID", 0, 3, 0, 4, 2);
            if (assigningAuthority_2 == null) {
                assigningAuthority_2 = "";
            }

            String assigningAuthority_3 = messObj.getValue("PID", 0, 3, 0, 4, 3);
            if (assigningAuthority_3 == null) {
                assigningAuthority_3 = "";
            }
            HD assigningAuthority =
                    new HD(assigningAuthority_1, assigningAuthority_2, assigningAuthority_3);

            // Existence is checked first so that an unknown authority gets the more specific
            // message; the id lookup after it can still return -1.
            if (!this.managerBase.assigningAuthorityExists(assigningAuthority)) {
                ack = generateAck(messObj, "AE",
                        "Invalid PID.3.4" +
                                " [Assigning Authority] : the given Assigning Authority doesn't exist");
                return ack;
            }
            // get the aa_id
            aa_id = this.managerBase.getAssigningAuthorityId(assigningAuthority);
            if (aa_id == -1) {
                ack = generateAck(messObj, "AE", "Invalid PID.3.4 [Assigning Authority]");
                return ack;
            }
            String local_id = messObj.getValue("PID", 0, 3, 0, 1, 0);
            String fName = messObj.getValue("PID", 0, 5, 0, 2, 0);
            String lName = messObj.getValue("PID", 0, 5, 0, 1, 0);

            if (local_id == null) {
                ack = generateAck(messObj, "AE", "PID.3.1 is empty");
                return ack;
            }
            if (fName == null) {
                ack = generateAck(messObj, "AE", "PID.5.2 is empty");
                return ack;
            }
            if (lName == null) {
                ack = generateAck(messObj, "AE", "PID.5.1 is empty");
                return ack;
            }
            // Check if (PID.5.2, PID.5.1) already exists
            int patient_id = -1;
            // Example: two registrations with the same given and family names in different domains
            // map to one patient id and gain one cross-reference each.
            if (this.managerBase.patientExists(fName, lName)) {
                patient_id = this.managerBase.getPatientId(fName, lName);
            }
            else {
                patient_id = this.managerBase.addPatient(fName, lName);
            }

            // When the pair already has a reference, nothing is stored, even if PID.3.1 now
            // differs, and the reply is still AA.
            if (this.managerBase.referenceExists(aa_id, patient_id)) {
                // an existing reference is kept as is
            }
            else {
                // The request's MSH.1 and MSH.2 and the PID value read at field 0 are stored with
                // the reference.
                String msh1 = messObj.getValue("MSH", 0, 1, 0, 0, 0);
                String msh2 = messObj.getValue("MSH", 0, 2, 0, 0, 0);

                String pid_segment = messObj.getValue("PID", 0, 0, 0, 0, 0);
                this.managerBase.addPatientCrossRef(aa_id, patient_id, local_id, msh1, msh2,
                        pid_segment);
            }

            ack = generateAck(messObj, "AA", "");
            return ack;

        }
        catch (SQLException e) {
            return null;
        }
    }

    /**
     * Rebuilds an ER7 response so that its QPD is the request's. Every line except QPD lines is
     * copied, and directly after the QAK line the request's QPD, or a bare QPD if it is absent, is
     * inserted. Returns null for non-ER7 input or when the rebuilt text fails to parse.
     */
    private AbstractMessage addQPD(AbstractMessage input, AbstractMessage output) {

        AbstractMessage result = null;
        if (input.getEncoding().equals(Constants.MessageEncoding.ER7)) {
            StringBuffer buf = new StringBuffer();
            Scanner scan = new Scanner(output.toString());
            // Splits on carriage returns, the ER7 segment terminator, and each kept line is
            // written back with one.
            scan.useDelimiter("\\r");

            String line = "";
            while (scan.hasNext()) {
                line = scan.next();
                if (!line.startsWith("QPD")) {
                    buf.append(line).append("\r");
                }
                if (line.startsWith("QAK")) {
                    String qpd = input.getValue("QPD", 0, 0, 0, 0, 0);
                    if (qpd == null) {
                        qpd = "QPD";
                    }
                    buf.append(qpd).append("\r");
                }
            }
            try {
                result = new Er7Message(buf.toString());
            }
            catch (MalformedMessageException e) {
                e.printStackTrace();
                return null;
            }
        }
        return result;

    }

    /**
     * Empties the reference and patient tables and commits through shutdown(true), then releases
     * the instance.
     */
    @Override
    public void initDataBase() {
        try {
            this.managerBase = ManagerDatabase.getInstance();
            this.managerBase.clearRefTable();
            this.managerBase.clearPatientTable();
            this.managerBase.shutdown(true);
            this.managerBase.releaseInstance();

        }
        catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public AbstractMessage buildMessage(String profileID, String criteria) {
        return super.buildMessage(profileID, criteria);
    }

    /**
     * Does nothing; this application only answers incoming messages.
     */
    @Override
    public void sendRequest(AbstractMessage message, HD toApplicationName, HD toFacilityName) {

    }
}
