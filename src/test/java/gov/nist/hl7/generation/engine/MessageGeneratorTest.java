package gov.nist.hl7.generation.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gov.nist.hl7.message.ProfileMessageCollection;
import gov.nist.hl7.message.TestMessage;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import org.apache.xmlbeans.XmlObject;
import org.junit.Test;

/**
 * The generation engine run on generation/MessageGenerator.properties (run/): four valid messages,
 * then a group of three invalid ones (one per error type asked) and one with a code out of the
 * table of PID.8.
 */
public class MessageGeneratorTest {

	@Test
	public void generatesTheMessagesOfEveryGroupAndReportsProgress() throws Exception {
		final MessageGenerator generator = new MessageGenerator("generation/MessageGenerator.properties");
		final List<Integer> progress = Collections.synchronizedList(new ArrayList<Integer>());
		generator.generateMessages(() -> progress.add(generator.getProgressValue()));
		SwingUtilities.invokeAndWait(() -> { });

		ProfileMessageCollection result = generator.getGenerationResult();
		assertEquals(8, result.getMessageCollectionDescription().getMessageCount());
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8), progress);
		List<String> descriptions = new ArrayList<String>();
		for (Iterator<?> it = result.getMessages(); it.hasNext();) {
			TestMessage m = (TestMessage) it.next();
			descriptions.add(m.getMessageDescription().getValidity() + " " + m.getMessageDescription().getDescription());
			assertEquals("2.5", m.getValue("//*:MSH.12/*:VID.1"));
		}
		assertEquals(8, descriptions.size());
		for (int i = 0; i < 4; i++) {
			assertTrue(descriptions.get(i), descriptions.get(i).startsWith("Valid "));
		}
		assertTrue(descriptions.get(4).contains("Maximum Segment Cardinality Error."));
		assertTrue(descriptions.get(5).contains("Required Segment not present."));
		assertTrue(descriptions.get(6).contains("Field (may contain) a length error."));
		assertTrue(descriptions.get(7).contains("Element contains an invalid table code."));
		// the code that ErrorCodes wrote for table 0001 out of the repository table's codes
		assertEquals("V", result.getMessageAt(7).getValue("//*:PID.8"));
		// a collection made from the result holds the same messages
		ProfileMessageCollection copy = new ProfileMessageCollection(result, null, null);
		assertSame(result.getMessageAt(0), copy.getMessageAt(0));
		assertSame(result.getMessageAt(7), copy.getMessageAt(7));
	}

	/** Tables written without whitespace between their tags, as an XmlCursor saves them. */
	@Test
	public void errorCodesReadsTablesWithoutWhitespaceBetweenTags() throws Exception {
		File in = File.createTempFile("tables", ".xml");
		File out = File.createTempFile("errorCodes", ".xml");
		FileWriter w = new FileWriter(in);
		w.write("<R><Table ID=\"1\"><Item Code=\"A\" Value=\"a\"/></Table><Table ID=\"2\"><Item Code=\"3\" Value=\"b\"/></Table></R>");
		w.close();
		ErrorCodes codes = new ErrorCodes(out.getPath());
		codes.addErrorCodes(in.getPath());
		codes.saveErrorCodes();
		assertEquals(2, XmlObject.Factory.parse(out)
				.selectPath("declare namespace e='http://www.nist.gov/hl7/errorCodes' //e:Table").length);
	}
}
