/*
 * Tags a versioned value with the profile element, tag and data source it came from, so callers
 * can report where a value originated.
 */
package gov.nist.hl7.data;

/**
 * This VersionSimpleValue extends the simple
 * value in order to add the profile element
 * the datasource....
 * 
 *
 */
public class ValueElement extends VersionSimpleValue {
	
	ProfileElement pe;
	String tag;
	DataSource ds;
	
	
	public ValueElement(ProfileElement pe, String value, int version, int category, String tag, DataSource ds) {
		super(value, version, category);
		setProfileElement(pe);
		setTag(tag);
		setDataSource(ds);
	}
	
	
	public void setProfileElement(ProfileElement pe) {
		this.pe = pe;
	}
	
	public ProfileElement getProfileElement() {
		return this.pe;
	}
	
	public void setTag(String tag) {
		this.tag = tag;
	}
	
	public String getTag() {
		return this.tag;
	}
	
	
	public void setDataSource(DataSource ds) {
		this.ds = ds;
	}
	
	public DataSource getDataSource() {
		return this.ds;
	}
	
	
	
	/**
	 * Profile elements count only when both are non-null. The tag must be non-null on this object
	 * or NullPointerException is thrown, and if either data source is null the two elements are
	 * always unequal. Value, version and category are then compared through
	 * VersionSimpleValue.equals.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof ValueElement) {
			boolean eq = true;
			ValueElement ve = (ValueElement)obj;
			
			if (pe!=null && ve.getProfileElement()!=null) {
				eq &= ve.getProfileElement().equals(pe);
			}
			eq &= tag.equals(ve.getTag());
			if (ds!=null && ve.getDataSource()!=null) {
				eq &= ds.equals(ve.getDataSource());
			}
			else eq = false;
			eq &= super.equals((VersionSimpleValue)obj);
			return eq;
		}
		else return false;
	}
}
