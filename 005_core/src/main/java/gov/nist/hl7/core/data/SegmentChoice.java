package gov.nist.hl7.core.data;

/**
 * A choice between segments in a message structure; name is the row of the structure ("<", "|"
 * or ">").
 */
public class SegmentChoice extends MessageElement {

	/**
	 * The tag tells whether this row opens the choice, separates its alternatives or closes it.
	 */
	public SegmentChoice(String name, int versionId, String usage, int min, int max, int seqNum, int tag) {
		setName(name);
		setUsage(usage);
		setMin(min);
		setMax(max);
		this.versionId = versionId;
		this.seqNum = seqNum;
		this.tag = tag;
	}
}
