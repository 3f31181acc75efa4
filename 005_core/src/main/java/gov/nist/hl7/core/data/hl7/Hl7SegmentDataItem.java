/*
 * Places a field within a segment. The public constructor fetches the segment–field row, and the
 * private one turns its seq_no, req_opt and repetitional values into the base fields.
 */
package gov.nist.hl7.core.data.hl7;

import gov.nist.hl7.core.data.AbstractSegment;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.data.SegmentDataItem;
import gov.nist.hl7.core.database.CoreDatabase;

import java.sql.SQLException;
import java.util.HashMap;

/**
 * A data item at its place in a segment, as the HL7 database gives it.
 */
public class Hl7SegmentDataItem extends SegmentDataItem {

	public Hl7SegmentDataItem(AbstractSegment segment, Hl7DataItem dataItem) throws SQLException, DataException {
		// The lookup runs as an argument to this(...), so a missing row throws DataException
		// before the superclass constructor starts.
		this(segment, dataItem, getSegmentDataItem(segment, dataItem));
	}

	private Hl7SegmentDataItem(AbstractSegment segment, Hl7DataItem dataItem, HashMap<String, String> sdi) {
		// seq_no must be integer text, or Integer.parseInt throws NumberFormatException.
		super(segment, dataItem, Integer.parseInt(sdi.get("seq_no")), sdi.get("req_opt"), sdi.get("repetitional"));
	}

	private static HashMap<String, String> getSegmentDataItem(AbstractSegment segment, Hl7DataItem dataItem)
			throws SQLException, DataException {
		HashMap<String, String> sdi = CoreDatabase.getInstance().getSegmentDataItem(segment, dataItem);
		if (sdi == null) {
			throw new DataException("Segment " + segment.getSegCode() + " does not contain Field " + dataItem.getDescription());
		}
		return sdi;
	}
}
