/*
 * Runs message validation over a fixed list of message files, all against one profile loaded once.
 * For each file it builds the message, prepares a data repository set up for that message's
 * version, validates with the default validation context from Constants, and saves the
 * pretty-printed report as MessageReport<i>.xml in the working directory, where i is the file's
 * index in the list. A failure on one file is printed and the loop moves on to the next.
 */
package gov.nist.hl7.unit;

import gov.nist.hl7.Constants;
import gov.nist.hl7.data.DataRepository;
import gov.nist.hl7.data.DataSource;
import gov.nist.hl7.data.VersionConstants;
import gov.nist.hl7.message.Message;
import gov.nist.hl7.message.MessageFactory;
import gov.nist.hl7.profile.MalformedProfileException;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.message.MessageValidation;
import gov.nist.hl7.core.validation.message.MessageValidationContext;
import gov.nist.hl7.core.validation.message.MessageValidationResult;

import java.io.File;
import java.sql.SQLException;
import java.util.Iterator;

import org.apache.xmlbeans.XmlOptions;

public class MessageValidationUnitTest {

	public static void main(String[] args) {
		String[] ps = {
				"unit/message/ValidProfileForMessageValidation.msg00001.xml",
				"unit/message/IncorrectVersion.xml",
				"unit/message/IncorrectMessageCodeMSH.9.MSG.1.xml",
				"unit/message/IncorrectTriggerEventMSH.9.MSG.2.xml",
				"unit/message/IncorrectMessageStructureMSH.9.MSG.3.xml",
				"unit/message/IncorrectEVN.1.MSH.9.MSG.2.xml",
				"unit/message/IncorrectSegGroup.xml",
				"unit/message/MissingSegment.xml",
				"unit/message/IncorrectSegment.xml",
				"unit/message/MissingField.xml",
				"unit/message/IncorrectField.xml",
				"unit/message/MissingComponent.xml",
				"unit/message/IncorrectComponent.xml",
				"unit/message/MissingSubComponent.xml",
				"unit/message/IncorrectSubComponent.xml",
				"unit/message/IncorrectXUsage.xml",
				"unit/message/IncorrectRMinUsage.xml",
				"unit/message/IncorrectRMaxUsage.xml",
				"unit/message/IncorrectREMinUsage.xml",
				"unit/message/IncorrectREMaxUsage.xml",
				"unit/message/IncorrectLength.xml",
				"unit/message/IncorrectTable.xml",
				"unit/message/IncorrectConstant.xml",
				"unit/message/IncorrectDatatype.xml"};
		StringBuffer sb = new StringBuffer();
		Profile p = null;
		try {
			// If the profile is malformed, the stack trace is printed and p stays null, but the
			// loop below still runs with it.
			p = new Profile("", new File("unit/message/ValidProfileForMessageValidation.xml"));
		} catch (MalformedProfileException e1) {
			e1.printStackTrace();
		}
		Message m = null;
		MessageValidationContext mvc = new MessageValidationContext();
		mvc = Constants.DEFAULT_MESSAGE_VALIDATION_CONTEXT;
		for(int i = 0; i < ps.length; i++) {
			try {
				// Load the message
				System.out.println(ps[i]);
				m = MessageFactory.getInstance().createMessage(new File(ps[i]));
				// Rebuilt for every message because which version gets enabled depends on that
				// message's own version.
				DataRepository dr = createDataRepository(m);
				// Validate the message
				MessageValidationResult mvr = MessageValidation.validate(m,
						p, dr, mvc);
				// Save the validation report into a file
				mvr.getReport().save(
						new File("MessageReport"+i+".xml"),
						new XmlOptions().setSavePrettyPrint());
			} catch (Exception e) {
				System.out.println(e.getClass()+" "+e.getMessage());
				e.printStackTrace();
			}
		}
	}

	/**
	 * Enables only the data sources named NIST Primitives, NIST HL7 Tables and NIST User Tables
	 * and disables the rest, then enables only the message's version. The third argument of
	 * setVersion counts up only over disabled versions: with versions A, B, C iterated and a
	 * message in B, the calls are (A,false,0), (B,true,0), (C,false,1).
	 */
	private static DataRepository createDataRepository(Message message) throws SQLException {
		// Create a datarepository
		DataRepository dr = new DataRepository();
		Iterator<DataSource> itDS = dr.availableDataSource();
		DataSource ds = null;
		while(itDS.hasNext()) {
			ds = itDS.next();
			if(ds.getName().equals("NIST Primitives")
					|| ds.getName().equals("NIST HL7 Tables")
					|| ds.getName().equals("NIST User Tables"))
				dr.setDataSource(ds, true);
			else
				dr.setDataSource(ds, false);
		}
		Iterator<Integer> integerIterator = VersionConstants.iterator();
		int vId = -1;
		for(int i = 0; integerIterator.hasNext();) {
			vId = integerIterator.next();
			if(vId == message.getVersion())
				dr.setVersion(vId, true, 0);
			else {
				dr.setVersion(vId, false, i);
				i++;
			}
		}
		return dr;
	}
	
}
