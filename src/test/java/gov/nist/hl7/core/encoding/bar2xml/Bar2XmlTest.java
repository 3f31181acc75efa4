/*
 * Converts an ER7 ADT^A01 message of version 2.4 to XML through Bar2Xml and reads single values
 * back by XPath in the v2xml namespace. Converting with a profile generated for
 * ADT/A01/ADT_A01/2.4 must give the same text as converting without one. A trailing Z segment is
 * expected to land in the procedure group. checkRequirements must return no failures for the
 * intact message and exactly one failure for each broken header.
 */
package gov.nist.hl7.core.encoding.bar2xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.nist.hl7.core.profile.ProfileGenerator;
import gov.nist.hl7.core.validation.ValidationConstants;
import gov.nist.hl7.validation.message.MessageFailure;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.apache.xmlbeans.XmlObject;
import org.junit.Test;

/**
 * ER7 to XML of files/message/ADT_A01_v24.er7 (ADT^A01 2.4), with the profile generated from the
 * message (standard mode) and with a given profile.
 */
public class Bar2XmlTest {

	private static final File MESSAGE = new File("files/message/ADT_A01_v24.er7");

	@Test
	public void convertsInStandardModeAndWithAProfile() throws Exception {
		XmlObject standard = Bar2Xml.parse(MESSAGE);
		XmlObject profile = Bar2Xml.parse(MESSAGE, ProfileGenerator.createHL7v2xConformanceProfile("ADT", "A01", "ADT_A01", "2.4"));
		assertEquals(standard.xmlText(), profile.xmlText());
		assertEquals("Smith&Jones", value(standard, "PID/PID.5/XPN.1/FN.1"));
		assertEquals("Anna", value(standard, "PID/PID.5/XPN.2"));
		assertEquals("2.16.840.1.113883.3.72", value(standard, "PID/PID.3/CX.4/HD.2"));
		assertEquals("Office visit", value(standard, "ADT_A01.PROCEDURE/PR1/PR1.3/CE.2"));
		assertEquals("2.4", value(standard, "MSH/MSH.12/VID.1"));
	}

	@Test
	public void appendsZSegmentsInStandardMode() throws Exception {
		// The Z segment is appended after the file's content and ends in a carriage return, the
		// ER7 segment terminator.
		String er7 = new String(Files.readAllBytes(MESSAGE.toPath())) + "ZPI|1|custom\r";
		XmlObject xml = Bar2Xml.parse(er7);
		assertEquals("custom", value(xml, "ADT_A01.PROCEDURE/ZPI/ZPI.2"));
	}

	@Test
	public void checkRequirementsRejectsABrokenMsh() throws Exception {
		assertTrue(Bar2Xml.checkRequirements(MESSAGE).isEmpty());
		// MSH.2 of three characters
		assertFailure("Invalid MSH.2 field", ValidationConstants.MessageFailureType.DATA, Bar2Xml.checkRequirements(new File("files/message/BadMSH2.er7")));
		String er7 = new String(Files.readAllBytes(MESSAGE.toPath()));
		assertFailure("Invalid version. Check MSH.12 field", ValidationConstants.MessageFailureType.VERSION,
				Bar2Xml.checkRequirements(er7.replace("|P|2.4", "|P|9.9")));
		assertFailure("Invalid message structure id. Check MSH.9", ValidationConstants.MessageFailureType.MESSAGE_STRUCTURE_ID,
				Bar2Xml.checkRequirements(er7.replace("ADT^A01^ADT_A01", "ADT^A01^ADT_A02")));
	}

	private static void assertFailure(String description, ValidationConstants.MessageFailureType type, ArrayList<MessageFailure> failures) {
		assertEquals(1, failures.size());
		assertEquals(description, failures.get(0).getDescription());
		assertEquals(type, failures.get(0).getFailureType());
	}

	/**
	 * Turns a slash path into an XPath under the ADT_A01 root, prefixing every step with the
	 * namespace. For example, "PID/PID.5/XPN.2" becomes $this/h:ADT_A01/h:PID/h:PID.5/h:XPN.2.
	 * Exactly one node must match, and its text is returned.
	 */
	private static String value(XmlObject xml, String path) {
		XmlObject[] rs = xml.selectPath("declare namespace h='urn:hl7-org:v2xml'; $this/h:ADT_A01/h:" + path.replace("/", "/h:"));
		assertEquals(path, 1, rs.length);
		return rs[0].newCursor().getTextValue();
	}
}
