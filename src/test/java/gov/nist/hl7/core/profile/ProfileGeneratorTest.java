/*
 * Builds HL7 v2.x conformance profiles, either from an ER7 message or from message type, event,
 * structure ID and version, and inspects the generated XML through XPath and attribute reads. Both
 * ways must give identical document text for the same message. An unknown version must raise
 * MalformedMessageException.
 */
package gov.nist.hl7.core.profile;

import static org.junit.Assert.assertEquals;

import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.profile.Profile;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.xmlbeans.XmlObject;
import org.junit.Test;

/**
 * Profiles generated from the HL7 database: ADT^A04 2.5 gives the ADT_A01 structure.
 */
public class ProfileGeneratorTest {

	@Test
	public void generatesFromMessageAndFromTypeEventStructure() throws Exception {
		String er7 = new String(Files.readAllBytes(Paths.get("files/message/ADT_A04.er7")));
		Profile fromMessage = ProfileGenerator.createHL7v2xConformanceProfile(er7);
		Profile fromIds = ProfileGenerator.createHL7v2xConformanceProfile("ADT", "A04", "ADT_A01", "2.5");
		assertEquals(fromIds.getDocument().xmlText(), fromMessage.getDocument().xmlText());

		XmlObject doc = fromIds.getDocument();
		assertEquals("2.5", fromIds.getVersionAsString());
		assertEquals("ADT_A01", fromIds.getMessageStructureID());
		assertEquals(3, fromIds.getVersion());
		// Only required segments placed directly under HL7v2xStaticDef are selected, so segments
		// inside groups are left out.
		assertEquals("MSH EVN PID PV1", names(doc, "/HL7v2xConformanceProfile/HL7v2xStaticDef/Segment[@Usage='R']"));
		assertEquals("PROCEDURE INSURANCE", names(doc, "//SegGroup"));
		assertEquals("PR1 ROL", names(doc, "//SegGroup[@Name='PROCEDURE']/Segment"));
		XmlObject pid3 = doc.selectPath("//Segment[@Name='PID']/Field[@ItemNo='00106']")[0];
		assertEquals("Patient Identifier List R 1 * CX", attributes(pid3, "Name", "Usage", "Min", "Max", "Datatype"));
		assertEquals("Namespace ID Universal ID Universal ID Type",
				names(pid3, "Component[@Name='Assigning Authority']/SubComponent"));
		assertEquals("Given Name O ST 30", attributes(doc.selectPath("//Segment[@Name='PID']/Field[@Name='Patient Name']"
				+ "/Component[2]")[0], "Name", "Usage", "Datatype", "Length"));
	}

	@Test(expected = MalformedMessageException.class)
	public void rejectsAnUnknownVersion() throws Exception {
		ProfileGenerator.createHL7v2xConformanceProfile("ADT", "A04", "ADT_A01", "9.9");
	}

	/**
	 * Joins the Name attribute of every match, in document order, with single spaces; no match
	 * gives "".
	 */
	private static String names(XmlObject context, String path) {
		StringBuffer sb = new StringBuffer();
		for (XmlObject o : context.selectPath(path)) {
			sb.append(sb.length() == 0 ? "" : " ").append(attributes(o, "Name"));
		}
		return sb.toString();
	}

	/** The values of the named attributes of o, separated by spaces. */
	public static String attributes(XmlObject o, String... names) {
		StringBuffer sb = new StringBuffer();
		for (String name : names) {
			sb.append(sb.length() == 0 ? "" : " ").append(o.newCursor().getAttributeText(new javax.xml.namespace.QName(name)));
		}
		return sb.toString();
	}
}
