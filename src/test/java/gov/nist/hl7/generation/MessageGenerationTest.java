package gov.nist.hl7.generation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.nist.hl7.Constants.MessageSetType;
import gov.nist.hl7.core.validation.ValidationConstants.MessageFailureType;
import gov.nist.hl7.core.validation.message.MessageValidationContext;
import gov.nist.hl7.core.validation.message.MessageValidationResult;
import gov.nist.hl7.data.DataRepository;
import gov.nist.hl7.data.DataSource;
import gov.nist.hl7.message.Message;
import gov.nist.hl7.message.MessageFactory;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.message.MessageFailure;
import gov.nist.hl7.validation.message.MessageSchemaHelper;
import gov.nist.hl7.validation.message.MessageValidation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.EnumSet;
import java.util.Iterator;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.xmlbeans.XmlObject;
import org.junit.Test;

/**
 * MessageGeneration on files/profile/ADT_A04.xml (run/), and the rules of the stylesheet it runs.
 */
public class MessageGenerationTest {

	/**
	 * Stylesheet parameters; generate sets each of them, so only one error weight is non-zero per
	 * call.
	 */
	private static final String[] ERRORS = { "RUsageError", "XUsageError", "minSegCardError", "maxSegCardError",
			"minFieldCardError", "maxFieldCardError", "lengthError", "tableError" };

	/**
	 * Each set makes a message (the last one is saved to unit/message/msg.xml) that message
	 * validation finds valid, or failing as its set type says. A minimum cardinality error on a
	 * required element is a missing required element (USAGE).
	 */
	@Test
	public void generatesValidMessagesAndMessagesWithTheErrorOfEachSet() throws Exception {
		Profile profile = new Profile("ADT_A04", new File("files/profile/ADT_A04.xml"));
		DataRepository dr = new DataRepository();
		for (Iterator<DataSource> it = dr.availableDataSource(); it.hasNext();) {
			DataSource ds = it.next();
			// Only the data sources whose names start with "NIST " are set active.
			dr.setDataSource(ds, ds.getName().startsWith("NIST "));
		}
		for (MessageSetType type : MessageSetType.values()) {
			if (type == MessageSetType.SPECIFIC) {
				continue;
			}
			MessageGeneration mg = new MessageGeneration();
			mg.setProfile(profile);
			MessageSet set = new MessageSet(type);
			// One message per set, so msg.xml holds the message of this set when it is read.
			set.setMessageCount(1);
			mg.addMessageSet(set);
			mg.generate();
			// Each generate writes unit/message/msg.xml again; it is read back for each set type.
			Message m = MessageFactory.getInstance().createMessage(new File("unit/message/msg.xml"));
			MessageValidationResult result = MessageValidation.validate(m, profile, dr, new MessageValidationContext());
			EnumSet<MessageFailureType> failures = EnumSet.noneOf(MessageFailureType.class);
			for (Iterator<MessageFailure> it = result.getErrors(); it.hasNext();) {
				failures.add(it.next().getFailureType());
			}
			String s = type + " " + failures;
			switch (type) {
			case USAGE_ERROR:
				assertEquals(s, EnumSet.of(MessageFailureType.USAGE), failures);
				break;
			case CARD_ERROR:
				assertTrue(s, failures.equals(EnumSet.of(MessageFailureType.CARDINALITY))
						|| failures.equals(EnumSet.of(MessageFailureType.USAGE)));
				break;
			case LENGTH_ERROR:
				// A length error may come with other failures, so only its presence is checked.
				assertTrue(s, failures.contains(MessageFailureType.LENGTH));
				break;
			case TABLE_ERROR:
				assertEquals(s, EnumSet.of(MessageFailureType.DATA), failures);
				break;
			case INVALID:
				assertTrue(s, !result.isValid());
				break;
			// Every other set type must give a message that validates without errors.
			default:
				assertTrue(s, result.isValid());
			}
		}
	}

	/**
	 * A profile without X segments, X subcomponents and subcomponent tables still gets its usage
	 * and table error sets; the cardinality upper bound limits the repetitions of PID.3 (Max *).
	 */
	@Test
	public void errorSetsDrawOnlyTypesWithCandidatesAndTheUpperboundLimitsRepetitions() throws Exception {
		// Drops the PD1 segment, every X subcomponent and the table 0301 of the length 6 element,
		// so none of them is a candidate.
		String text = new String(Files.readAllBytes(Paths.get("files/profile/ADT_A04.xml")), "UTF-8")
				.replaceAll("<Segment Name=\"PD1\"[^>]*/>|<SubComponent [^>]*Usage=\"X\"[^>]*/>", "")
				.replace("Length=\"6\" Table=\"0301\">", "Length=\"6\">");
		MessageGeneration mg = new MessageGeneration();
		mg.setProfile(new Profile("ADT_A04", text));
		// PID.3 has Max *, so this bound alone limits its repetitions; the SAMPLE_MAX set then
		// reaches 2.
		mg.setCardinalityUpperbound(2);
		for (MessageSetType type : new MessageSetType[] { MessageSetType.USAGE_ERROR, MessageSetType.TABLE_ERROR, MessageSetType.SAMPLE_MAX }) {
			MessageSet set = new MessageSet(type);
			// 20 messages per error set draw many candidates; SAMPLE_MAX comes last, so msg.xml
			// holds its message.
			set.setMessageCount(type == MessageSetType.SAMPLE_MAX ? 1 : 20);
			mg.addMessageSet(set);
		}
		mg.generate();
		assertEquals(2, XmlObject.Factory.parse(new File("unit/message/msg.xml")).selectPath("//*:PID/*:PID.3").length);
	}

	/** A table error set on a profile without tables ends, and makes no message. */
	@Test(timeout = 60000)
	public void anErrorSetWithoutCandidatesMakesNoMessage() throws Exception {
		String text = new String(Files.readAllBytes(Paths.get("files/profile/ADT_A04.xml")), "UTF-8")
				.replaceAll(" Table=\"[^\"]*\"", "");
		MessageGeneration mg = new MessageGeneration();
		mg.setProfile(new Profile("ADT_A04", text));
		MessageSet set = new MessageSet(MessageSetType.TABLE_ERROR);
		set.setMessageCount(1);
		mg.addMessageSet(set);
		mg.generate();
	}

	/**
	 * Each error goes to the named element alone, with the parameters an error set of
	 * MessageGeneration passes; a valid set leaves the named element as it is.
	 */
	@Test
	public void stylesheetPutsTheErrorAtTheNamedElementOnly() throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer(new StreamSource(
				getClass().getClassLoader().getResourceAsStream("xslt/generation/profile2msgNew.xsl")));
		// Fields are numbered from this file, given as a URI.
		t.setParameter("sequencenumbers", new MessageSchemaHelper().getSeqNumFile().toURI());
		// These three stay 0 in every call; only valid, the error weights and the named element
		// change.
		t.setParameter("segmentCardinality", "0");
		t.setParameter("fieldCardinality", "0");
		t.setParameter("RE_Usage", "0");

		// The R field named is left out.
		assertEquals(0, generate(t, "false", "RUsageError", "-0.1", "PID|Patient Name||").selectPath("//*:PID.5").length);
		// The X segment named is put in.
		assertEquals(1, generate(t, "false", "XUsageError", "-0.1", "PD1|||").selectPath("//*:PD1").length);
		assertEquals(0, generate(t, "false", "minFieldCardError", "-0.1", "EVN|Recorded Date/Time||").selectPath("//*:EVN.2").length);
		// A maximum segment cardinality error repeats PID once more: two PID segments.
		assertEquals(2, generate(t, "false", "maxSegCardError", "-1", "PID|||").selectPath("//*:PID").length);
		// the RE segment above the named field is put in
		assertEquals(2, generate(t, "false", "maxFieldCardError", "-1", "NK1|Name||").selectPath("//*:NK1/*:NK1.2").length);
		// PID.7 (the profile has no PID.6), and its RE field put in
		assertEquals(25, text(generate(t, "false", "lengthError", "-0.1", "PID|Date/Time of Birth|Time|"),
				"//*:PID.7/*:TS.1").length());
		// The table error writes # as the code of PV1.2.
		assertEquals("#", text(generate(t, "false", "tableError", "-0.1", "PV1|Patient Class||"), "//*:PV1.2"));
		// a valid set leaves the element named by an earlier error set as it is
		XmlObject valid = generate(t, "true", "RUsageError", "-0.1", "PID|Patient Name||");
		assertEquals(1, valid.selectPath("//*:PID.5").length);
		// fields are numbered by the sequence numbers file of MessageSchemaHelper (PID.3, MSH.12)
		assertTrue(valid.selectPath("//*:PID/*:PID.3").length > 0);
		// MSH.9, the version and the separators come out as ADT A04 ADT_A01, 2.5, | and ^~\&.
		assertEquals("ADT A04 ADT_A01 2.5 | ^~\\&", text(valid, "//*:MSH.9/*:MSG.1") + " " + text(valid, "//*:MSG.2") + " "
				+ text(valid, "//*:MSG.3") + " " + text(valid, "//*:MSH.12/*:VID.1") + " " + text(valid, "//*:MSH.1") + " " + text(valid, "//*:MSH.2"));
	}

	/**
	 * Transforms the profile with one error parameter set (the others 0) at the element named
	 * "segment|field|component|subcomponent", and gives the message.
	 */
	private XmlObject generate(Transformer t, String valid, String error, String weight, String element) throws Exception {
		t.setParameter("valid", valid);
		for (String e : ERRORS) {
			t.setParameter(e, e.equals(error) ? weight : "0");
		}
		// The -1 keeps trailing empty names: "PID|||" gives four entries, the last three empty, so
		// names[3] exists.
		String[] names = element.split("\\|", -1);
		t.setParameter("namedSegment", names[0]);
		t.setParameter("namedField", names[1]);
		t.setParameter("namedComponent", names[2]);
		t.setParameter("namedSubComponent", names[3]);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Relative to run/; the profile file itself, not the one changed by other tests.
		t.transform(new StreamSource("files/profile/ADT_A04.xml"), new StreamResult(out));
		return XmlObject.Factory.parse(new ByteArrayInputStream(out.toByteArray()));
	}

	private String text(XmlObject message, String xpath) {
		return message.selectPath(xpath)[0].newCursor().getTextValue();
	}
}
