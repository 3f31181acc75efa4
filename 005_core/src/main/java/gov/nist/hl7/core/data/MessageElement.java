package gov.nist.hl7.core.data;

/**
 * An element of a message structure (segment, segment group or segment choice) with its usage and
 * cardinality; a max of -1 means unbounded. Groups and choices are read from the database as a
 * start row, their elements and an end row; the tag tells which row an element stands for.
 */
public abstract class MessageElement {
	private static final int START_TAG = 0;
	private static final int END_TAG = 1;
	private static final int NULL_TAG = 2;

	private String name;
	private String usage;
	private int min;
	private int max;
	protected int versionId;
	protected int seqNum;
	/**
	 * Segments keep START_TAG; SegmentGroup.getChildren tests isSegment before the tag, so a
	 * segment is never taken for a start row.
	 */
	protected int tag = START_TAG;

	public static int getStartTag() {
		return START_TAG;
	}

	public static int getEndTag() {
		return END_TAG;
	}

	/**
	 * The tag of the row that separates the alternatives of a choice.
	 */
	public static int getNullTag() {
		return NULL_TAG;
	}

	/**
	 * Tests the runtime class, so subclasses such as Hl7SegmentElement count as segments.
	 */
	public boolean isSegment() {
		return this instanceof SegmentElement;
	}

	public boolean isSegmentGroup() {
		return this instanceof SegmentGroup;
	}

	public boolean isSegmentChoice() {
		return this instanceof SegmentChoice;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUsage() {
		return usage;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
	}
}
