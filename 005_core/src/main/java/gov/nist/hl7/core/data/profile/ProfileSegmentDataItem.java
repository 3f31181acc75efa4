/*
 * Extends SegmentDataItem with a minimum and a maximum count, both parsed from profile attribute
 * strings.
 */
package gov.nist.hl7.core.data.profile;

import gov.nist.hl7.core.data.AbstractDataItem;
import gov.nist.hl7.core.data.AbstractSegment;
import gov.nist.hl7.core.data.SegmentDataItem;

public class ProfileSegmentDataItem extends SegmentDataItem{
	private int min;
	private int max;
	
	public ProfileSegmentDataItem(AbstractSegment segment, AbstractDataItem dataItem, int seqNum, 
			String usage, String repetitional, String min, String max) {
		super(segment, dataItem, seqNum, usage, repetitional);
		// Min must be a numeric string, or NumberFormatException is thrown.
		this.min = Integer.parseInt(min);
		// A Max of "*" is stored as -1, so "*" gives -1 and "3" gives 3.
		if(max.equals("*"))
			this.max = -1;
		else
			this.max = Integer.parseInt(max);
	}
	
	public int getMax() {
		return max;
	}
	
	public int getMin() {
		return min;
	}
}
