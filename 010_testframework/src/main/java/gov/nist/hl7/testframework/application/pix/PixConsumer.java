/*
 * Acts as a PIX consumer: it builds query messages from a registered profile and template, sends
 * them, and validates incoming replies. buildMessage reads a query counter from the properties
 * file loaded at construction and writes back the incremented value. It then puts "QRY" plus the
 * old counter into QPD field 2 through the generation context before generating. newMessage checks
 * only RSP^K23^RSP_K23 replies against a profile. Exceptions are logged through the actor's
 * logger, not thrown.
 */
package gov.nist.hl7.testframework.application.pix;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.datatypes.MSG;
import gov.nist.hl7.core.generation.simple.MessageLocationNumbersType;
import gov.nist.hl7.core.generation.simple.SimpleMessageGeneration;
import gov.nist.hl7.core.generation.simple.SimpleMessageGenerationContextDocument;
import gov.nist.hl7.core.message.AbstractMessage;
import gov.nist.hl7.core.message.XmlMessage;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.testframework.application.HL7Application;
import gov.nist.hl7.testframework.support.MessageAssertionList;
import gov.nist.hl7.testframework.support.Registry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class PixConsumer extends HL7Application {

	private Properties property;
	private static String propertyFile = "data/pixConsumer.properties";
	
	public PixConsumer() {
		initProperties();
	}

	private void initProperties() {
		property = new Properties();
		try {
			// If the file is missing or unreadable, the error is logged and the properties stay
			// empty, so buildMessage starts the counter at "0".
			property.load(new FileInputStream(new File(propertyFile)));
		} catch (Exception e) {
			logException("initProperties", e);
		}
	}
	
	@Override
	public void newMessage(
			MessageAssertionList message, boolean xml, 
			HD fromApplicationName, 
			HD fromFacilityName) {
		try {
			AbstractMessage messObj = message.getMessage();
			MSG rsp_k23 = new MSG("RSP", "K23", "RSP_K23");

			Profile p = getProfile(messObj, fromApplicationName, fromFacilityName);
			// Other message types return here without logging, even when a profile was found.
			if (!rsp_k23.equals(messObj.getMessageType())) return;
			if (p == null) {
				actor.logError("PixConsumer", "newMessage", "No profile can be found");
				return;
			}
			// A failed validation is only printed to standard error; the message is not rejected.
			if (!message.validate(p)) {
				System.err.println("Message Validation Failed!");
			}
		} catch (Exception e) {
			logException("newMessage", e);
		}
	}

	@Override
	public void sendRequest(
			AbstractMessage message, 
			HD toApplicationName, 
			HD toFacilityName) {
		MessageAssertionList list = new MessageAssertionList(message);
		send(list, toApplicationName, toFacilityName);
	}

	@Override
	public AbstractMessage buildMessage(String profileID, String criteria) {
		AbstractMessage message = null;
		try {
			// The query tag is a counter persisted in the properties file
			String tag = (String) property.get("queryTag");
			if (tag == null) tag = "0";
			String queryTag = new StringBuilder("QRY").append(tag).toString();
			// Example: a stored "4" gives query tag "QRY4" and stores "5". A non-numeric value
			// throws here, is logged below, and null is returned.
			Integer nextTag = Integer.parseInt(tag) + 1;
			property.setProperty("queryTag", nextTag.toString());
			// The counter is saved before generation, so a tag is used up even if generation later
			// fails.
			FileOutputStream out = new FileOutputStream(new File(propertyFile));
			try {
				property.store(out, "");
			} finally {
				out.close();
			}
			
			String profile = Registry.getProfile(profileID);
			Profile p = createProfile(profileID, profile);

			SimpleMessageGenerationContextDocument smgcDoc = SimpleMessageGenerationContextDocument.Factory.parse(criteria);
			SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext smgc = smgcDoc.getSimpleMessageGenerationContext();
			SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData mfd = smgc.getMessageFixedData();
			SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData.MessageGenerationLocationNumbers mgln = mfd.addNewMessageGenerationLocationNumbers();
			MessageLocationNumbersType.Segment s = mgln.addNewSegment();
			s.setName("QPD");
			MessageLocationNumbersType.Field f = mgln.addNewField();
			f.setSequenceNumber(2);
			mgln.setValue(queryTag);

			// Generation works on a clone rather than the registry's template instance.
			XmlMessage template = (XmlMessage) Registry.getTemplate(profileID).clone();

			SimpleMessageGeneration smg = new SimpleMessageGeneration();
			message = smg.generate(p, template, smgcDoc);
		} catch (Exception e) {
			logException("buildMessage", e);
		}
		
		// Null when any step above threw.
		return (message);
	}

	private void logException(String methodName, Exception e) {
		actor.getLogger().logError("PixConsumer", methodName, e.getMessage());
	}

}
