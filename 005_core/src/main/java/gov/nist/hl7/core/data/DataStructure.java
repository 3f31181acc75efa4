package gov.nist.hl7.core.data;

/**
 * The data structure (datatype) of a field or component for a version: its datatype, length and
 * whether it is elementary (has no components).
 */
public abstract class DataStructure {
	protected int versionId;
	protected String dataStructure;
	private String datatype;
	private int length;
	/**
	 * Hl7DataStructure sets it with Boolean.parseBoolean, so any text but "true" (in any case)
	 * gives false.
	 */
	private boolean elementary;

	public String getDataStructure() {
		return dataStructure;
	}

	public int getVersionId() {
		return versionId;
	}

	public String getDatatype() {
		return datatype;
	}

	public void setDatatype(String datatype) {
		this.datatype = datatype;
	}

	/**
	 * A null or empty length gives 0.
	 */
	public void setLength(String length) {
		// A non-empty length that isn't a plain integer throws NumberFormatException; only null
		// and "" give 0.
		this.length = length == null || length.equals("") ? 0 : Integer.parseInt(length);
	}

	public boolean isElementary() {
		return elementary;
	}

	public void setElementary(boolean elementary) {
		this.elementary = elementary;
	}
}
