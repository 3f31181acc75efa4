package gov.nist.hl7.validation.message;

import static org.junit.Assert.assertEquals;

import gov.nist.hl7.validation.SequenceNumbersDocument;

import java.util.HashMap;

import org.junit.Test;

/**
 * The sequence numbers file that message generation hands its stylesheet, built from the HL7
 * database of run/.
 */
public class MessageSchemaHelperTest {

	@Test
	public void givesTheSequenceNumberOfEachFieldByItsName() throws Exception {
		SequenceNumbersDocument doc = SequenceNumbersDocument.Factory.parse(new MessageSchemaHelper().getSeqNumFile());
		HashMap<String, String> seqNums = new HashMap<String, String>();
		for (SequenceNumbersDocument.SequenceNumbers.FieldElement fe : doc.getSequenceNumbers().getFieldElementList())
			seqNums.put(fe.getSegName().getStringValue() + "/" + fe.getFieldName().getStringValue(), fe.getSeqNum().getStringValue());
		assertEquals("3", seqNums.get("PID/Patient Identifier List"));
		assertEquals("12", seqNums.get("MSH/Version ID"));
		assertEquals("2", seqNums.get("PV1/Patient Class"));
	}
}
