/*
 * Looks up a segment's description by code and version on construction, and hands field sequence
 * numbers and field listings to the database singleton.
 */
package gov.nist.hl7.core.data.hl7;

import gov.nist.hl7.core.data.AbstractSegment;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.data.SegmentDataItem;
import gov.nist.hl7.core.database.CoreDatabase;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A segment of the HL7 database for a version.
 */
public class Hl7Segment extends AbstractSegment {

	public Hl7Segment(String segCode, int versionId) throws SQLException, DataException {
		this.segCode = segCode;
		this.versionId = versionId;
		description = CoreDatabase.getInstance().getSegmentDescription(segCode, versionId);
		// A null description means the code is unknown for the version. segCode and versionId are
		// already set, but the throw keeps the object from ever being returned.
		if (description == null) {
			throw new DataException("Segment " + segCode + " does not exist for version " + versionId);
		}
	}

	public int getSequenceNumber(Hl7DataItem dataItem) throws SQLException, DataException {
		return CoreDatabase.getInstance().getFieldSequenceNumber(this, dataItem);
	}

	@Override
	public Iterator<SegmentDataItem> getDataItems() throws SQLException, DataException {
		ArrayList<SegmentDataItem> result = new ArrayList<SegmentDataItem>();
		// Reads all rows into a list before returning.
		CoreDatabase.getInstance().getDataItems(this).forEachRemaining(result::add);
		return result.iterator();
	}
}
