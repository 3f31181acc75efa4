package gov.nist.hl7.core.data;

import java.sql.SQLException;
import java.util.Iterator;

/**
 * A segment for a version: its code (e.g. PID), description and fields.
 */
public abstract class AbstractSegment {
	protected int versionId;
	protected String segCode;
	/**
	 * Hl7Segment refuses a segment whose description is null, so a built Hl7Segment always has
	 * one.
	 */
	protected String description;

	public int getVersionId() {
		return versionId;
	}

	public String getSegCode() {
		return segCode;
	}

	public String getDescription() {
		return description;
	}

	public abstract Iterator<SegmentDataItem> getDataItems() throws SQLException, DataException;
}
