/*
 * Drives Xml2barParser as the SAX handler of a plain SAX parse of small HL7 v2 XML messages, then
 * compares the ER7 from getER7. Covers escaping of separators in values, separators taken from
 * MSH.1 and MSH.2, empty and trailing positions, and segments found inside groups under any
 * namespace prefix.
 */
package gov.nist.hl7.encoding.xml2bar;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;

/**
 * The rules Xml2barParser writes ER7 by, fed as Xml2bar feeds it.
 */
public class Xml2barParserTest {

	/**
	 * Standard separators | and ^~\& (&amp; is only the XML escape of &) and an MSH.9 of ADT^A04,
	 * shared by the messages that message builds.
	 */
	private static final String MSH = "<MSH><MSH.1>|</MSH.1><MSH.2>^~\\&amp;</MSH.2><MSH.9><MSG.1>ADT</MSG.1><MSG.2>A04</MSG.2></MSH.9></MSH>";

	private static String er7(String xml) throws Exception {
		Xml2barParser handler = new Xml2barParser();
		SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), handler);
		return handler.getER7();
	}

	private static String message(String segments) {
		return "<ADT_A01 xmlns=\"urn:hl7-org:v2xml\">" + MSH + segments + "</ADT_A01>";
	}

	@Test
	public void escapesSeparatorsInValues() throws Exception {
		String er7 = er7(message("<NTE><NTE.3>a|b^c~d\\e&amp;f</NTE.3></NTE>"));
		// Each separator in the value is escaped: | as \F\, ^ as \S\, ~ as \R\, \ as \E\, & as
		// \T\; NTE.1 and NTE.2 come out empty and the segment ends with \r.
		assertEquals("NTE|||a\\F\\b\\S\\c\\R\\d\\E\\e\\T\\f\r", er7.substring(er7.indexOf("NTE")));
	}

	@Test
	public void usesSeparatorsDeclaredInMsh() throws Exception {
		String er7 = er7("<ADT_A01 xmlns=\"urn:hl7-org:v2xml\"><MSH><MSH.1>#</MSH.1><MSH.2>$%!@</MSH.2></MSH>"
				+ "<PID><PID.3><CX.1>1</CX.1><CX.4><HD.1>A</HD.1><HD.2>B</HD.2></CX.4></PID.3><PID.3><CX.1>2</CX.1></PID.3>"
				+ "<PID.5><XPN.1><FN.1>a|b#c</FN.1></XPN.1></PID.5></PID></ADT_A01>");
		// Separators here are # field, $ component, % repetition, ! escape, @ subcomponent: CX.4
		// goes at component 4 as A@B, the second PID.3 follows %, and in PID.5 the # is escaped as
		// !F! while | is kept as plain text.
		assertEquals("MSH#$%!@\rPID###1$$$A@B%2##a|b!F!c\r", er7);
	}

	@Test
	public void writesMissingPositionsEmptyAndDropsTrailingEmptyOnes() throws Exception {
		String er7 = er7(message("<PID><PID.3></PID.3><PID.3><CX.1>2</CX.1><CX.4><HD.1/><HD.2>x</HD.2><HD.3/></CX.4><CX.5/></PID.3>"
				+ "<PID.3/><PID.8>M</PID.8><PID.9/></PID><PV1/>"));
		// The empty first repetition becomes nothing before ~, empty HD.1 leaves "&x", while
		// trailing HD.3, CX.5, the third PID.3 and PID.9 are dropped, and a segment with no fields
		// is just its name.
		assertEquals("PID|||~2^^^&x|||||M\rPV1\r", er7.substring(er7.indexOf("PID")));
	}

	@Test
	public void readsSegmentsInGroupsWhateverThePrefixAndNotTheRoot() throws Exception {
		String er7 = er7("<v2:ACK xmlns:v2=\"urn:hl7-org:v2xml\"><v2:MSH><v2:MSH.1>|</v2:MSH.1><v2:MSH.2>^~\\&amp;</v2:MSH.2></v2:MSH>"
				+ "<v2:ACK.GROUP><v2:MSA><v2:MSA.1>AA</v2:MSA.1></v2:MSA></v2:ACK.GROUP></v2:ACK>");
		// Groups such as ACK.GROUP and the root element write nothing themselves; only segments
		// are written.
		assertEquals("MSH|^~\\&\rMSA|AA\r", er7);
	}
}
