package gov.nist.hl7.data;

/**
 * Returns if available the segment id,
 * the field id, the component id, the 
 * sub component id
 *
 */
public class ProfileElementIds {

	/**
	 * Plain ints, so any id that is not set reads as 0.
	 */
	int sId, fId, cId, scId;
	
	public ProfileElementIds() {
	}
	
	/**
	 * Values are stored as given, with no range check.
	 */
	public ProfileElementIds(int sId, int fId, int cId, int scId) {
		this.sId = sId;
		this.fId = fId;
		this.cId = cId;
		this.scId = scId;
	}
	
	public int getSegmentId() {
		return this.sId;
	}
	
	public void setSegmentId(int sId) {
		this.sId = sId;
	}
	
	public int getFieldId() {
		return this.fId;
	}
	
	public void setFieldId(int fId) {
		this.fId = fId;
	}
	
	public int getComponentId() {
		return this.cId;
	}
	
	public void setComponentId(int cId) {
		this.cId = cId;
	}
	
	public int getSubComponentId() {
		return this.scId;
	}
	
	public void setSubComponentId(int scId) {
		this.scId = scId;
	}

}
