package gov.nist.hl7.core.data;

/**
 * A data item at its place in a segment: sequence number, usage and whether it repeats.
 */
public class SegmentDataItem {
	private AbstractSegment segment;
	private AbstractDataItem dataItem;
	private int seqNum;
	private String usage;
	/**
	 * Kept as the database's text, not turned into a boolean.
	 */
	private String repetitional;

	public SegmentDataItem(AbstractSegment segment, AbstractDataItem dataItem, int seqNum, String usage,
			String repetitional) {
		this.segment = segment;
		this.dataItem = dataItem;
		this.seqNum = seqNum;
		this.usage = usage;
		this.repetitional = repetitional;
	}

	public AbstractDataItem getDataItem() {
		return dataItem;
	}

	public String getUsage() {
		return usage;
	}

	public String getRepetitional() {
		return repetitional;
	}
}
