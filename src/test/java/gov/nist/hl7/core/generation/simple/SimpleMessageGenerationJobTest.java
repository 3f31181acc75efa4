/*
 * Generates an ADT^A04 message from a profile, value, table and default value documents, fills it
 * with a generation context's fixed data, and validates the result against the same profile and
 * tables. One test runs this in ER7 and in XML and checks header, PID and IN1 values. Another
 * fills an XML template read from a file. A third expects a field name unknown to the profile to
 * raise NoXmlObjectMatchFoundException.
 */
package gov.nist.hl7.core.generation.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.nist.hl7.core.generation.DefaultValueDocument;
import gov.nist.hl7.core.generation.ValueProfileDocument;
import gov.nist.hl7.core.message.AbstractMessage;
import gov.nist.hl7.core.message.Er7Message;
import gov.nist.hl7.core.message.XmlMessage;
import gov.nist.hl7.core.validation.message.Er7MessageValidation;
import gov.nist.hl7.core.validation.message.MessageValidationContext;
import gov.nist.hl7.core.validation.message.MessageValidationResult;
import gov.nist.hl7.core.validation.message.TableProfileDocument;
import gov.nist.hl7.core.validation.message.XmlMessageValidation;
import gov.nist.hl7.data.NoXmlObjectMatchFoundException;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.message.MessageFailure;

import java.io.File;
import java.util.Iterator;

import org.junit.Test;

/**
 * Generates the PIX source's ADT^A04 of files/generation (run/) from its profile, value and table
 * profiles and generation context (with the default values of unit/simplegeneration), in ER7 and
 * in XML. The first commit's SimpleMessageGenerationTest generates the PIX query in the same way.
 */
public class SimpleMessageGenerationJobTest {

	private static final String DIR = "files/generation/";

	/**
	 * The file and the profile share one name: "ADT_A04" loads files/generation/ADT_A04.xml.
	 */
	private static Profile profile(String name) throws Exception {
		return new Profile(name, new File(DIR + name + ".xml"));
	}

	/** The largest message of the profile, with 2 repetitions, filled with the context's data. */
	private static AbstractMessage generate(String name, EncodingType.Enum encoding) throws Exception {
		Profile profile = profile(name);
		TableProfileDocument tables = TableProfileDocument.Factory.parse(new File(DIR + "Tables.2.5.xml"));
		SimpleMessageGeneration smg = new SimpleMessageGeneration();
		XmlMessage template = smg.generateMax(profile, ValueProfileDocument.Factory.parse(new File(DIR + "Values.2.5.xml")), tables,
				DefaultValueDocument.Factory.parse(new File("unit/simplegeneration/DefaultValue.xml")), 2);
		SimpleMessageGenerationContextDocument context = SimpleMessageGenerationContextDocument.Factory.parse(
				new File(DIR + "SimpleMessageGenerationContext" + name + ".xml"));
		// The parsed context's encoding is overwritten before generate, so one context file yields
		// both encodings; the test then checks the message's encoding follows this setting.
		context.getSimpleMessageGenerationContext().setEncoding(encoding);
		AbstractMessage message = smg.generate(profile, template, context);
		// The validator is chosen by the message's runtime type because ER7 and XML messages go
		// through different validation classes.
		MessageValidationResult result = (message instanceof Er7Message)
				? new Er7MessageValidation().validate(profile, (Er7Message) message, tables, new MessageValidationContext())
				: new XmlMessageValidation().validate(profile, (XmlMessage) message, tables, new MessageValidationContext());
		// The assertion text starts with the whole generated message and adds one line per error
		// description, so a failure shows both what was built and why it is invalid.
		StringBuffer failures = new StringBuffer(message.toString());
		for (Iterator<MessageFailure> it = result.getErrors(); it.hasNext();)
			failures.append("\n").append(it.next().getDescription());
		assertTrue(failures.toString(), result.isValid());
		return message;
	}

	@Test
	public void generatesValidMessagesHoldingTheContextsData() throws Exception {
		for (EncodingType.Enum encoding : new EncodingType.Enum[] { EncodingType.ER_7, EncodingType.XML }) {
			AbstractMessage adt = generate("ADT_A04", encoding);
			assertEquals(encoding.toString(), adt.getEncoding().toString());
			assertEquals("ADT^A04^ADT_A01", adt.getMessageType().toString());
			assertEquals("Pearl PIX Source|NIST Pearl", adt.getSending().toString());
			assertEquals("Swan PIX Manager|NIST Swan", adt.getReceiving().toString());
			assertEquals("Pearl-0001", adt.getMessageControlID("MSH"));
			assertEquals("PRL-1001^^^NIST2010&2.16.840.1.113883.3.72.5.9.1&ISO^PI", adt.getValue("PID", 0, 3, 0, 0, 0));
			assertEquals("Moore^Chip^^^^^L", adt.getValue("PID", 0, 5, 0, 0, 0));
			// beyond the template: PID-3 repetition 2 and the third insurance group
			assertEquals("PRL-1003^^^NIST2010-3&2.16.840.1.113883.3.72.5.9.3&ISO^PI", adt.getValue("PID", 0, 3, 2, 0, 0));
			// The segment occurrence is zero-based, so 2 is the third IN1. Repetitions 0 and 1 of
			// IN1-3 are read in turn to show that they hold different values.
			assertEquals("NIST-INS-3", adt.getValue("IN1", 2, 3, 0, 1, 0));
			assertEquals("Sample string", adt.getValue("IN1", 2, 3, 1, 1, 0));
		}
	}

	/**
	 * A template that isn't the profile's largest message: a group is created where the profile
	 * places it, a value with delimiters fills the parts, an empty value removes the element and
	 * the field it leaves empty, and the template is left as it was.
	 */
	@Test
	public void fillsATemplateByTheProfile() throws Exception {
		XmlMessage template = new XmlMessage(new File("files/message/ADT_A04.xml"));
		// Fixed data addressed by sequence numbers: IN1-3.1 inside the INSURANCE group, PID-5 with
		// a "^" in its value, and PID-11 and MSH-4.1 with empty values.
		SimpleMessageGenerationContextDocument context = SimpleMessageGenerationContextDocument.Factory.parse(
				"<SimpleMessageGenerationContext><MessageFixedData>"
				+ "<MessageGenerationLocationNumbers><SegmentGroup Name='INSURANCE'/><Segment Name='IN1'/>"
				+ "<Field SequenceNumber='3'/><Component SequenceNumber='1'/><Value>INS-1</Value></MessageGenerationLocationNumbers>"
				+ "<MessageGenerationLocationNumbers><Segment Name='PID'/><Field SequenceNumber='5'/><Value>Smith^Jane</Value></MessageGenerationLocationNumbers>"
				+ "<MessageGenerationLocationNumbers><Segment Name='PID'/><Field SequenceNumber='11'/><Value></Value></MessageGenerationLocationNumbers>"
				+ "<MessageGenerationLocationNumbers><Segment Name='MSH'/><Field SequenceNumber='4'/><Component SequenceNumber='1'/>"
				+ "<Value></Value></MessageGenerationLocationNumbers></MessageFixedData></SimpleMessageGenerationContext>");
		AbstractMessage message = new SimpleMessageGeneration().generate(profile("ADT_A04"), template, context);

		assertTrue(message instanceof XmlMessage);
		String text = message.getMessageAsString();
		// An ordering check: if the group text is absent, indexOf returns -1 and the comparison
		// fails.
		assertTrue(text, text.indexOf("</PV1>") < text.indexOf("<ADT_A01.INSURANCE><IN1><IN1.3><CX.1>INS-1</CX.1></IN1.3></IN1></ADT_A01.INSURANCE>"));
		assertEquals("Smith^Jane", message.getValue("PID", 0, 5, 0, 0, 0));
		assertEquals("Smith", message.getValue("PID", 0, 5, 0, 1, 1));
		// Null rather than "" shows that PID-11 was removed, not just emptied.
		assertNull(message.getValue("PID", 0, 11, 0, 0, 0));
		assertNull(message.getValue("MSH", 0, 4, 0, 0, 0));
		assertEquals("Doe^John^Q", template.getValue("PID", 0, 5, 0, 0, 0));
	}

	@Test(expected = NoXmlObjectMatchFoundException.class)
	public void rejectsANameTheProfileHasNot() throws Exception {
		SimpleMessageGenerationContextDocument context = SimpleMessageGenerationContextDocument.Factory.parse(
				"<SimpleMessageGenerationContext><MessageFixedData><MessageGenerationLocationNames><Segment Name='PID'/>"
				+ "<Field Name='Patient Nickname'/><Value>Chip</Value></MessageGenerationLocationNames></MessageFixedData>"
				+ "</SimpleMessageGenerationContext>");
		new SimpleMessageGeneration().generate(profile("ADT_A04"), new XmlMessage(new File("files/message/ADT_A04.xml")), context);
	}
}
