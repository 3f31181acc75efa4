package gov.nist.hl7.core.data;

/**
 * A segment at its place in a message structure.
 */
public class SegmentElement extends MessageElement {
	protected AbstractSegment segment;

	/**
	 * Leaves segment null; Hl7SegmentElement sets it.
	 */
	public SegmentElement() {
	}

	public AbstractSegment getSegment() {
		return segment;
	}
}
