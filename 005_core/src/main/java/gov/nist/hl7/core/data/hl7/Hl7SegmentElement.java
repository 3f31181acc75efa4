package gov.nist.hl7.core.data.hl7;

import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.data.SegmentElement;

import java.sql.SQLException;

/**
 * A segment at its place in a message structure of the HL7 database.
 */
public class Hl7SegmentElement extends SegmentElement {

	public Hl7SegmentElement(String name, int versionId, String usage, int min, int max, int seqNum)
			throws SQLException, DataException {
		// An unknown segment code fails the construction with DataException.
		segment = new Hl7Segment(name, versionId);
		setName(name);
		setUsage(usage);
		setMin(min);
		setMax(max);
		this.versionId = versionId;
		this.seqNum = seqNum;
	}
}
