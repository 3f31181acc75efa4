/*
 * Acts as the PIX cross-reference manager. It receives HL7 messages, validates them against a
 * profile and answers each one with a generated reply. A patient registration (ADT^A04) is stored
 * in the ManagerDatabase as a patient plus a local identifier for one domain. A PIX query
 * (QBP^Q23) looks a patient up by one identifier and returns the identifiers held for the
 * requested domains in an RSP^K23. Every reply is built as a list of MessageElement location/value
 * pairs, turned into the fixed data of a SimpleMessageGenerationContext and generated from the
 * profile's registered template. newMessage takes the database instance first and shuts it down
 * after sending, committing only when a registration succeeded.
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
import gov.nist.hl7.core.generation.simple.SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData;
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

/**
 * This class implements an Pix Manager. It processes PIX transactions with the
 * Patient Identifier Cross-Reference (PIX) profile.
 */

public class PixManager extends HL7Application {

	/**
	 * Set from ManagerDatabase.getInstance() in newMessage and initDataBase; registerPatient and
	 * getCorrespondingId use it without fetching it again, so they rely on newMessage having set
	 * it first.
	 */
	private ManagerDatabase managerBase;

	public PixManager() {
		super();
	}

	/**
	 * Routes one incoming message. With no profile the reply is an AR ACK and a failed validation
	 * gets AE. A registration goes to registerPatient, a PIX query goes to getCorrespondingId, and
	 * any other type whose structure is not ACK gets an AE ACK. An incoming ACK leaves response
	 * null, so the finally block answers it with an AR ACK as well.
	 */
	@Override
	public void newMessage(MessageAssertionList message, boolean xml, HD fromApplicationName, HD fromFacilityName) {
		// Stays false on every path except a registration answered with AA, so a rejected
		// registration is not committed by shutdown(commit).
		boolean commit = false;
		AbstractMessage messObj = message.getMessage();
		MessageAssertionList response = null;
		AbstractMessage ack = null;
		try {
			// Taking the instance inside the try sends a failure to obtain it to the catch block,
			// which builds the AR reply.
			managerBase = ManagerDatabase.getInstance();
			// Get profile
			Profile p = getProfile(messObj, fromApplicationName, fromFacilityName);
			if (p != null) {
				// Validate message
				if (message.validate(p) == false) {
					System.err.println("Message Validation Failed!");
					ack = generateAck(message.getMessage(), "AE", "Invalid message");
					if (ack != null) {
						response = new MessageAssertionList(ack);
					}
				} else {
					// These MSG triples are message type, trigger event and structure; they serve
					// only as keys to compare against the incoming message type.
					MSG registerPatient = new MSG("ADT", "A04", "ADT_A01");
					MSG pixQuery = new MSG("QBP", "Q23", "QBP_Q21");
					// Only the structure of ackMsg is compared, so a message with structure ACK is
					// kept out of the unsupported-type rejection whatever its event.
					MSG ackMsg = new MSG("ACK", "", "ACK");
					// Check if message is a patient registration
					if (messObj.getMessageType().isEqual(registerPatient)) {
						ack = registerPatient(messObj);
						if (ack != null) {
							// Registration data is committed only when the generated ACK carries
							// AA; AE answers such as a duplicate registration leave commit false.
							if (ack.getAckCode().equals("AA")) {
								commit = true;
							}
							response = new MessageAssertionList(ack);
						}
					}
					// Else, check if message is a PIX query
					else if (messObj.getMessageType().isEqual(pixQuery)) {
						response = getCorrespondingId(messObj, fromApplicationName, fromFacilityName);
						// After each query reply is built, initDataBase empties the reference and
						// patient tables and shuts the database down with commit.
						initDataBase();
					}
					// Else, reject any message that is not an ACK
					else if (messObj.getMessageType().getMessageStructure().equals(ackMsg.getMessageStructure()) == false) {
						ack = generateAck(message.getMessage(), "AE", "Message type not supported");
						if (ack != null) {
							response = new MessageAssertionList(ack);
						}
					}
				}
			} else {
				actor.logError("PixManager", "newMessage", "No profile can be found");
				ack = generateAck(message.getMessage(), "AR", "Impossible to process message : no profile associated");
				response = new MessageAssertionList(ack);
			}
		} catch (Exception e) {
			// Any unexpected exception, including one from profile lookup or message generation,
			// ends in an AR ACK with a generic text.
			logException("newMessage", e);
			ack = generateAck(message.getMessage(), "AR", "Impossible to process message");
			response = new MessageAssertionList(ack);
		} finally {
			try {
				// Reached when no branch built a reply: for example generateAck or registerPatient
				// returned null, or the incoming message was an ACK.
				if (response == null) {
					actor.logError("PixManager", "newMessage", "Impossible to generate response");
					ack = generateAck(message.getMessage(), "AR", "Impossible to generate response");
					response = new MessageAssertionList(ack);
				}
				System.out.println(response.getMessage().toString());
				send(response, fromApplicationName, fromFacilityName);
				// The database is closed only after the reply has been sent; an SQLException from
				// shutdown or release is only logged.
				managerBase.shutdown(commit);
				managerBase.releaseInstance();
			} catch (SQLException e) {
				logException("newMessage", e);
			}
		}
	}

	/**
	 * This actor only answers incoming messages and produces no outgoing requests.
	 */
	@Override
	public void sendRequest(AbstractMessage message, HD toApplicationName, HD toFacilityName) {
		// We don't send anything...
	}

	/**
	 * Generates an ACK message with specified Ack Code and Ack Text.
	 *
	 * @param messObj
	 *            the message object (for us to get the fromApplicationName and
	 *            fromFacilityName)
	 * @param ackCode
	 *            the value of the msa.1
	 * @param ackText
	 *            the value of the msa.3
	 * @return the ACK message, or null if it cannot be generated
	 */
	private AbstractMessage generateAck(AbstractMessage messObj, String ackCode, String ackText) {
		// The ACK goes back to the original sender: these names become MSH.5 and MSH.6 in
		// generateMSHContext and also select the ACK profile.
		HD fromApp = messObj.getSending().getApplicationName();
		HD fromFacility = messObj.getSending().getFacilityName();
		// The ACK keeps the incoming trigger event, so an ADT^A04 is answered with ACK^A04, and
		// that type selects the profile and template.
		MSG ack = new MSG("ACK", messObj.getMessageEvent(), "ACK");
		ArrayList<MessageElement> values = new ArrayList<MessageElement>();
		Profile p = getProfile(ack, fromApp, fromFacility);
		String profileId = actor.getProfileID(ack, fromApp, fromFacility);
		XmlMessage template = (XmlMessage) Registry.getTemplate(profileId).clone();
		SimpleMessageGenerationContextDocument smgcDoc = SimpleMessageGenerationContextDocument.Factory.newInstance();
		SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext smgc = smgcDoc.addNewSimpleMessageGenerationContext();
		// The reply uses the encoding of the message it answers: ER7 in gives ER7 out, and any
		// other encoding is generated as XML.
		if (messObj.getEncoding().equals(Constants.MessageEncoding.ER7)) {
			smgc.setEncoding(EncodingType.ER_7);
		} else {
			smgc.setEncoding(EncodingType.XML);
		}
		MessageFixedData mfd = smgc.addNewMessageFixedData();
		// The ACK's own MSH.10 is the fixed control ID Swan-880001, MSH.11 is P and MSH.21 is left
		// empty.
		values.addAll(generateMSHContext(fromApp, fromFacility, "Swan-880001", "P", ""));
		// The incoming control ID is echoed in MSA.2 so the sender can match the ACK; a missing
		// MSH.10 becomes an empty string.
		String msh10 = messObj.getValue("MSH", 0, 10, 0, 0, 0);
		if (msh10 == null) {
			msh10 = "";
		}
		values.addAll(generateMSAConxtext(ackCode, msh10, ackText));
		generateContext(mfd, values);
		SimpleMessageGeneration smg = new SimpleMessageGeneration();
		AbstractMessage message = null;
		try {
			// Any generation failure is logged and turned into null, which newMessage treats as no
			// reply.
			message = smg.generate(p, template, smgcDoc);
		} catch (Exception e) {
			logException("generateAck", e);
			return null;
		}
		return message;
	}

	/**
	 * Answers a PIX query with an RSP^K23. Each QPD.3 repetition is resolved to a patient through
	 * its assigning authority and the local ID. PID.3 repetitions are then filled either for the
	 * domains named in QPD.4 or, when QPD.4 is empty, for every domain that knows the patient.
	 * ackCode, ackText and qak2 start as AA, empty and empty and are overwritten as errors are
	 * found, so the last assignment wins. Returns null if generation fails.
	 */
	private MessageAssertionList getCorrespondingId(AbstractMessage messObj, HD fromApplicationName, HD fromFacilityName) {
		String ackCode = "AA", ackText = "", qak2 = "";
		MSG response = new MSG("RSP", "K23", "RSP_K23");
		ArrayList<MessageElement> values = new ArrayList<MessageElement>();
		Profile p = getProfile(response, fromApplicationName, fromFacilityName);
		String profileId = actor.getProfileID(response, fromApplicationName, fromFacilityName);
		XmlMessage template = (XmlMessage) Registry.getTemplate(profileId).clone();
		SimpleMessageGenerationContextDocument smgcDoc = SimpleMessageGenerationContextDocument.Factory.newInstance();
		SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext smgc = smgcDoc.addNewSimpleMessageGenerationContext();
		if (messObj.getEncoding().equals(Constants.MessageEncoding.ER7)) {
			smgc.setEncoding(EncodingType.ER_7);
		} else {
			smgc.setEncoding(EncodingType.XML);
		}
		MessageFixedData mfd = smgc.addNewMessageFixedData();
		// Unlike the ACK, the RSP sets MSH.21 to the fixed profile identifier passed here.
		values.addAll(generateMSHContext(fromApplicationName, fromFacilityName, "Swan-880001", "P", "124.3.11.62382.03"));
		// get identifier ( QPD.3.1 )
		String local_id = "";
		// The searched local ID is read once from the first QPD.3 repetition, component 1, and
		// used for every repetition of the loop below.
		local_id = messObj.getValue("QPD", 0, 3, 0, 1, 0);
		if (local_id != null) { // QPD.3.1 exists
			int repNumber = 0;
			boolean b = true;
			// Repetitions are walked from 0 until the whole repetition reads as null; repetition
			// repNumber writes to PID instance repNumber.
			while (b) {
				// get QPD.3 repetition
				if (messObj.getValue("QPD", 0, 3, repNumber, 0, 0) == null) {
					b = false;
					break;
				}
				// get assignAuthority.id
				int aa_id = -1;
				// The three QPD.3.4 sub-components form the assigning-authority key, in the same
				// order PID.3.4 is later written: namespace ID, universal ID, universal ID type.
				// Missing parts become empty strings so the lookup always gets a complete HD.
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
				HD assigningAuthority = new HD(assigningAuthority_1, assigningAuthority_2, assigningAuthority_3);
				try {
					// aa_id stays -1 when this lookup throws, so a database error also takes the
					// unknown-authority branch, whose texts then replace Database error.
					aa_id = managerBase.getAssigningAuthorityId(assigningAuthority);
				} catch (SQLException e) {
					ackCode = "AE";
					ackText = "Database error";
				}
				// check if aa known
				if (aa_id == -1) { // aa unknown
					// aa error
					ackCode = "AE";
					ackText = "Invalid assigning autority";
					qak2 = "AE";
					// The ERR points at QPD, sequence 1, field 3, repetition 1, component 4, with
					// error code 204.
					values.addAll(generateERRContext("QPD", "1", "3", "1", "4", "204"));
				} else { // aa known
					// get id_patient
					int patient_id = -1;
					try {
						// -1 marks no patient; a database error is only logged and also leaves -1,
						// which gives the Invalid patient reply.
						patient_id = managerBase.getReference(aa_id, local_id);
					} catch (SQLException e) {
						logException("getCorrespondingId", e);
					}
					// check wether patient is registered or not
					if (patient_id != -1) { // patient found
						// get list of ids
						HashMap<Integer, String> ref = null;
						try {
							// ref maps assigning-authority ID to this patient's local ID; if the
							// lookup throws it stays null and no identifiers are added to PID.
							ref = managerBase.getReferences(patient_id);
						} catch (SQLException e) {
							ackCode = "AE";
							ackText = "Database error";
						}
						// get list of domains
						ArrayList<Integer> domains = new ArrayList<Integer>();
						int j = 0;
						boolean b1 = true;
						while (b1) {
							// get QPD.4
							int domain_id = -1;
							// An empty QPD.4 ends the loop immediately. Without any QPD.4 entry,
							// every known identifier is returned below.
							String qpd4 = messObj.getValue("QPD", 0, 4, j, 0, 0);
							if (qpd4 == null || qpd4.length() == 0) {
								b1 = false;
								break;
							}
							// get aa_name ( qpd.4.4 )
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
							HD aa = new HD(aa1, aa2, aa3);
							// check if aa known
							try {
								domain_id = managerBase.getAssigningAuthorityId(aa);
							} catch (SQLException e) {
								ackCode = "AE";
								ackText = "Database error";
							}
							// For an unknown requested domain an ERR names QPD.4 with its 1-based
							// repetition: the second QPD.4 entry (j = 1) is reported as repetition
							// 2.
							if (domain_id == -1) { // aa unknown
								// possible domain error
								ackCode = "AE";
								ackText = "Invalid assigning autority";
								qak2 = "AE";
								Integer fieldRep = j + 1;
								values.addAll(generateERRContext("QPD", "1", "4", fieldRep.toString(), "", "204"));
							} else { // aa known
								domains.add(domain_id);
							}
							j++; // incrementing the qpd.4 iterator
						}
						// Nothing is added when ref is null. j counts the QPD.4 entries read, and
						// domains holds only the known ones.
						if (ref != null) {
							// Every requested domain is unknown. For example, two QPD.4 entries
							// that are both unknown give j = 2 and an empty list, so MSA.1 is
							// reset to AA and QAK.2 is NF, while the ERR entries already added
							// stay.
							if (j > 0 && domains.size() == 0) {
								// send negative response
								ackCode = "AA";
								qak2 = "NF";
							} else if (domains.size() > 0) {
								// send positive response specific to the
								// domains
								qak2 = "OK";
								// QAK.2 becomes OK here even if an unknown domain set it to AE,
								// while ackCode keeps that AE. Identifiers are written in QPD.4
								// order, one PID.3 repetition each.
								Iterator<Integer> domains_it = domains.iterator();
								int fieldInstance = 0;
								// PID.5.7 is set to S in the same PID instance as the identifiers,
								// so PID.5 appears only when identifiers are returned.
								MessageElement me = new MessageElement("PID", repNumber, 5, 0, 7, 0);
								me.setValue("S");
								values.add(me);
								while (domains_it.hasNext()) {
									int assigningAuthorityId = domains_it.next();
									// A known domain that holds no identifier for this patient
									// gives a null localId for PID.3.1.
									String localId = ref.get(assigningAuthorityId);
									HD aa = new HD("", "", "");
									try {
										// If this lookup throws, the empty HD stays and the
										// PID.3.4 sub-components are written empty.
										aa = managerBase.getAssigningAuthority(assigningAuthorityId);
									} catch (SQLException e) {
										ackCode = "AE";
										ackText = "Database error";
									}
									values.addAll(generatePIDContext(localId, aa, repNumber, fieldInstance));
									fieldInstance++;
								}
							} else {
								// send positive response
								qak2 = "OK";
								// With no QPD.4 every identifier in ref is returned, including the
								// one used in the query, in HashMap iteration order.
								Iterator<Integer> it = ref.keySet().iterator();
								int fieldInstance = 0;
								MessageElement me = new MessageElement("PID", repNumber, 5, 0, 7, 0);
								me.setValue("S");
								values.add(me);
								// send positive response
								while (it.hasNext()) {
									int assigningAuthorityId = it.next().intValue();
									String localId = ref.get(assigningAuthorityId);
									HD aa = new HD("", "", "");
									try {
										aa = managerBase.getAssigningAuthority(assigningAuthorityId);
									} catch (SQLException e) {
										ackCode = "AE";
										ackText = "Database error";
									}
									values.addAll(generatePIDContext(localId, aa, repNumber, fieldInstance));
									fieldInstance++;
								}
							}
						}
					} else { // patient unknown
						// possible patient error
						ackCode = "AE";
						ackText = "Invalid patient";
						qak2 = "AE";
						// An unknown patient is reported in the ERR against QPD.3.1.
						values.addAll(generateERRContext("QPD", "1", "3", "1", "1", "204"));
					}
				}
				repNumber++;
			}
		} else {
			// possible qpd.3.1 problem
			ackCode = "AE";
			// A missing QPD.3.1 skips all lookups; qak2 stays empty unless QPD.2 is missing too.
			ackText = "Invalid QPD.3.1";
		}
		String qpd2 = "";
		// QPD.2 is echoed in QAK.1, and a missing QPD.2 marks the whole reply AE.
		qpd2 = messObj.getValue("QPD", 0, 2, 0, 0, 0);
		if (qpd2 == null) // QPD.2 has to be presented by the messObj
		{
			ackCode = "AE";
			ackText = "Invalid QPD.2";
			qak2 = "AE";
		}
		values.addAll(generateQAKContext(qpd2, qak2));
		String msh10 = messObj.getValue("MSH", 0, 10, 0, 0, 0);
		if (msh10 == null) {
			msh10 = "";
		}
		values.addAll(generateMSAConxtext(ackCode, msh10, ackText));
		// The fixed data receives the list in the order it was built: MSH, then any ERR and PID
		// entries, then QAK and MSA.
		generateContext(mfd, values);
		SimpleMessageGeneration smg = new SimpleMessageGeneration();
		AbstractMessage message = null;
		try {
			message = smg.generate(p, template, smgcDoc);
		} catch (Exception e) {
			logException("getCorrespondingId", e);
			return null;
		}
		// For an ER7 query the generated reply is rebuilt so that it carries the query's own QPD
		// segment.
		AbstractMessage result = addQPD(messObj, message);
		MessageAssertionList messageAL = new MessageAssertionList(result);
		messageAL.addAcknowledgmentCode(result.getAckCode());
		return messageAL;
	}

	/**
	 * Builds the ERR element list for one error. ERR.1 gets the segment, sequence and field; ERR.2
	 * repeats them and adds the field repetition and component; ERR.3.1 holds errCode. All values
	 * go to ERR instance 0 and field repetition 0.
	 */
	private ArrayList<MessageElement> generateERRContext(String segmentID, String segSequence, String fieldPosition, String fieldRepetition,
			String compNumber, String errCode) {
		ArrayList<MessageElement> result = new ArrayList<MessageElement>();
		MessageElement me = new MessageElement("ERR", 0, 1, 0, 1, 0);
		me.setValue(segmentID);
		result.add(me);
		me = new MessageElement("ERR", 0, 1, 0, 2, 0);
		me.setValue(segSequence);
		result.add(me);
		me = new MessageElement("ERR", 0, 1, 0, 3, 0);
		me.setValue(fieldPosition);
		result.add(me);
		me = new MessageElement("ERR", 0, 2, 0, 1, 0);
		me.setValue(segmentID);
		result.add(me);
		me = new MessageElement("ERR", 0, 2, 0, 2, 0);
		me.setValue(segSequence);
		result.add(me);
		me = new MessageElement("ERR", 0, 2, 0, 3, 0);
		me.setValue(fieldPosition);
		result.add(me);
		me = new MessageElement("ERR", 0, 2, 0, 4, 0);
		me.setValue(fieldRepetition);
		result.add(me);
		me = new MessageElement("ERR", 0, 2, 0, 5, 0);
		me.setValue(compNumber);
		result.add(me);
		me = new MessageElement("ERR", 0, 3, 0, 1, 0);
		me.setValue(errCode);
		result.add(me);
		return result;
	}

	/**
	 * Builds one PID.3 repetition at segment instance segInstance and repetition fieldInstance:
	 * PID.3.1 is the local ID, PID.3.4.1 to PID.3.4.3 are the assigning-authority parts, and
	 * PID.3.5 is the fixed code PI.
	 */
	private ArrayList<MessageElement> generatePIDContext(String localId, HD aa, int segInstance, int fieldInstance) {
		ArrayList<MessageElement> result = new ArrayList<MessageElement>();
		MessageElement me = new MessageElement("PID", segInstance, 3, fieldInstance, 1, 0);
		me.setValue(localId);
		result.add(me);
		me = new MessageElement("PID", segInstance, 3, fieldInstance, 4, 1);
		me.setValue(aa.getNamespaceId());
		result.add(me);
		me = new MessageElement("PID", segInstance, 3, fieldInstance, 4, 2);
		me.setValue(aa.getUniversalId());
		result.add(me);
		me = new MessageElement("PID", segInstance, 3, fieldInstance, 4, 3);
		me.setValue(aa.getUniversalIdType());
		result.add(me);
		me = new MessageElement("PID", segInstance, 3, fieldInstance, 5, 0);
		me.setValue("PI");
		result.add(me);
		return result;
	}

	/**
	 * QAK.1 echoes the query tag taken from QPD.2, and QAK.2 carries the status that
	 * getCorrespondingId chose: OK, NF, AE or empty.
	 */
	private ArrayList<MessageElement> generateQAKContext(String qpd2, String qak2) {
		ArrayList<MessageElement> result = new ArrayList<MessageElement>();
		MessageElement me = new MessageElement("QAK", 0, 1, 0, 0, 0);
		me.setValue(qpd2);
		result.add(me);
		me = new MessageElement("QAK", 0, 2, 0, 0, 0);
		me.setValue(qak2);
		result.add(me);
		return result;
	}

	/**
	 * MSA.1 takes the acknowledgment code, MSA.2 the control ID of the message being answered and
	 * MSA.3 the text.
	 */
	private ArrayList<MessageElement> generateMSAConxtext(String ackCode, String msgControlId, String ackText) {
		ArrayList<MessageElement> result = new ArrayList<MessageElement>();
		MessageElement me = new MessageElement("MSA", 0, 1, 0, 0, 0);
		me.setValue(ackCode);
		result.add(me);
		me = new MessageElement("MSA", 0, 2, 0, 0, 0);
		me.setValue(msgControlId);
		result.add(me);
		me = new MessageElement("MSA", 0, 3, 0, 0, 0);
		me.setValue(ackText);
		result.add(me);
		return result;
	}

	/**
	 * MSH.1 and MSH.2 hold the field separator and the encoding characters. MSH.3 and MSH.4 name
	 * this actor, and MSH.5 and MSH.6 the party being answered, each by namespace ID only. MSH.7
	 * gets a fresh timestamp each time the list is built.
	 */
	private ArrayList<MessageElement> generateMSHContext(HD senderApplicationName, HD senderFacilityName, String msh10, String msh11,
			String msh21) {
		ArrayList<MessageElement> result = new ArrayList<MessageElement>();
		MessageElement me = new MessageElement("MSH", 0, 1, 0, 0, 0);
		me.setValue("|");
		result.add(me);
		me = new MessageElement("MSH", 0, 2, 0, 0, 0);
		me.setValue("^~\\&");
		result.add(me);
		me = new MessageElement("MSH", 0, 3, 0, 1, 0);
		me.setValue(actor.getName().getApplicationName().getNamespaceId());
		result.add(me);
		me = new MessageElement("MSH", 0, 4, 0, 1, 0);
		me.setValue(actor.getName().getFacilityName().getNamespaceId());
		result.add(me);
		me = new MessageElement("MSH", 0, 5, 0, 1, 0);
		me.setValue(senderApplicationName.getNamespaceId());
		result.add(me);
		me = new MessageElement("MSH", 0, 6, 0, 1, 0);
		me.setValue(senderFacilityName.getNamespaceId());
		result.add(me);
		me = new MessageElement("MSH", 0, 7, 0, 1, 0);
		me.setValue(Timestamp.generateTimestamp());
		result.add(me);
		me = new MessageElement("MSH", 0, 10, 0, 0, 0);
		me.setValue(msh10);
		result.add(me);
		me = new MessageElement("MSH", 0, 11, 0, 1, 0);
		me.setValue(msh11);
		result.add(me);
		me = new MessageElement("MSH", 0, 21, 0, 1, 0);
		me.setValue(msh21);
		result.add(me);
		return result;
	}

	/**
	 * Each element becomes its own location-number entry in mfd, added in list order.
	 */
	private void generateContext(MessageFixedData mfd, ArrayList<MessageElement> values) {
		Iterator<MessageElement> it = values.iterator();
		while (it.hasNext()) {
			MessageElement me = it.next();
			addValue(mfd, me);
		}
	}

	/**
	 * Turns one element into location numbers. A zero segment instance or field repetition is left
	 * unset, and the location stops at the first zero among field, component and sub-component.
	 * For example, PID,0,3,1,4,2 gives segment PID, field 3 instance 1, component 4, sub-component
	 * 2, while MSH,0,10,0,0,0 gives field 10 only.
	 */
	private void addValue(MessageFixedData mfd, MessageElement me) {
		MessageFixedData.MessageGenerationLocationNumbers mgln = mfd.addNewMessageGenerationLocationNumbers();
		MessageLocationNumbersType.Segment s = mgln.addNewSegment();
		s.setName(me.getSegment());
		if (me.getSegmentInstanceNumber() > 0) {
			s.setInstanceNumber(me.getSegmentInstanceNumber());
		}
		if (me.getFieldSequenceNumber() > 0) {
			MessageLocationNumbersType.Field f = mgln.addNewField();
			f.setSequenceNumber(me.getFieldSequenceNumber());
			if (me.getFieldInstanceNumber() > 0) {
				f.setInstanceNumber(me.getFieldInstanceNumber());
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
		mgln.setValue(me.getValue());
	}

	/**
	 * Register patient to database
	 * 
	 * @param messObj
	 * @return
	 */
	private AbstractMessage registerPatient(AbstractMessage messObj) {
		AbstractMessage ack = null;
		try {
			int aa_id = -1;
			// The domain comes from the assigning authority of the first PID.3 repetition,
			// PID.3.4.1 to PID.3.4.3, with missing parts turned into empty strings.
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
			HD assigningAuthority = new HD(assigningAuthority_1, assigningAuthority_2, assigningAuthority_3);
			// Only domains already in the database are accepted; an unknown one gets an AE ACK
			// before anything is written.
			if (managerBase.assigningAuthorityExists(assigningAuthority) == false) {
				ack = generateAck(messObj, "AE", "Invalid PID.3.4 [Assigning Authority] : the given Assigning Authority doesn't exist");
				return ack;
			}
			aa_id = managerBase.getAssigningAuthorityId(assigningAuthority);
			if (aa_id == -1) {
				ack = generateAck(messObj, "AE", "Invalid PID.3.4 [Assigning Authority]");
				return ack;
			}
			String local_id = messObj.getValue("PID", 0, 3, 0, 1, 0);
			String fName = messObj.getValue("PID", 0, 5, 0, 2, 0);
			String lName = messObj.getValue("PID", 0, 5, 0, 1, 0);
			// Required fields are checked in this order, so a message missing both PID.3.1 and
			// PID.5.2 reports only PID.3.1.
			if ((local_id == null) || (local_id.equals(""))) {
				ack = generateAck(messObj, "AE", "PID.3.1 is empty");
				return ack;
			}
			if ((fName == null) || (fName.equals(""))) {
				ack = generateAck(messObj, "AE", "PID.5.2 is empty");
				return ack;
			}
			if ((lName == null) || (lName.equals(""))) {
				ack = generateAck(messObj, "AE", "PID.5.1 is empty");
				return ack;
			}
			int patient_id = -1;
			// Patients are matched by first and last name alone: an existing pair reuses its
			// patient ID, and otherwise a new patient is added.
			if (managerBase.patientExists(fName, lName)) {
				patient_id = managerBase.getPatientId(fName, lName);
			} else {
				patient_id = managerBase.addPatient(fName, lName);
			}
			String ackCode, ackError;
			// A patient holds at most one identifier per domain: registering the same name again
			// in the same domain gets AE, while a new domain adds a cross-reference. MSH.1, MSH.2
			// and the whole PID segment are stored with it.
			if (managerBase.referenceExists(aa_id, patient_id) == false) {
				String msh1 = messObj.getValue("MSH", 0, 1, 0, 0, 0);
				String msh2 = messObj.getValue("MSH", 0, 2, 0, 0, 0);
				String pid_segment = messObj.getValue("PID", 0, 0, 0, 0, 0);
				managerBase.addPatientCrossRef(aa_id, patient_id, local_id, msh1, msh2, pid_segment);
				ackCode = "AA";
				ackError = "";
			} else {
				ackCode = "AE";
				ackError = "Patient is already registered for this domain";
			}
			ack = generateAck(messObj, ackCode, ackError);
			return ack;
		} catch (SQLException e) {
			logException("getCorrespondingId", e);
			return null;
		}
	}

	/**
	 * Adds the QPD segment of the query message to the response message, right
	 * after the QAK segment. Only ER7 messages are rewritten; other encodings
	 * are returned unchanged.
	 * 
	 * @param input
	 *            the message object of the query message
	 * @param output
	 *            the response message
	 * @return
	 */
	private AbstractMessage addQPD(AbstractMessage input, AbstractMessage output) {
		AbstractMessage result = output;
		if (input.getEncoding().equals(Constants.MessageEncoding.ER7)) {
			StringBuffer buf = new StringBuffer();
			// The generated reply is split on carriage returns, the ER7 segment separator, and
			// rebuilt segment by segment.
			Scanner scan = new Scanner(output.toString());
			scan.useDelimiter("\\r");
			String line = "";
			while (scan.hasNext()) {
				line = scan.next();
				// Any QPD in the generated reply is dropped, and the query's QPD is inserted right
				// after QAK. For example, MSH, MSA, QAK, QPD, PID becomes MSH, MSA, QAK, the
				// query's QPD, PID.
				if (!line.startsWith("QPD")) {
					buf.append(line).append("\r");
				}
				if (line.startsWith("QAK")) {
					String qpd = input.getValue("QPD", 0, 0, 0, 0, 0);
					if (qpd == null) {
						// If the query has no QPD, a bare QPD segment is written in its place.
						qpd = "QPD";
					}
					buf.append(qpd).append("\r");
				}
			}
			try {
				// If the rebuilt text fails to parse, the error is logged and null is returned.
				result = new Er7Message(buf.toString());
			} catch (MalformedMessageException e) {
				logException("addQPD", e);
				return null;
			}
		}
		return result;
	}

	/**
	 * This method is to initialize the PIX database.
	 */
	@Override
	public void initDataBase() {
		try {
			managerBase = ManagerDatabase.getInstance();
			// References are emptied before patients, and the deletion is committed by
			// shutdown(true).
			managerBase.clearRefTable();
			managerBase.clearPatientTable();
			managerBase.shutdown(true);
			managerBase.releaseInstance();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Build an HL7 message
	 * 
	 * @param profileID
	 *            the ID of the profile
	 * @param criteria
	 *            the additional criteria
	 */
	@Override
	public AbstractMessage buildMessage(String profileID, String criteria) {
		return super.buildMessage(profileID, criteria);
	}

	private void logException(String methodName, Exception e) {
		// Only the exception message is logged, under the class name and the given method name,
		// with no stack trace.
		actor.getLogger().logError("PixManager", methodName, e.getMessage());
	}
}
