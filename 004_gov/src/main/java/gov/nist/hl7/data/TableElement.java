package gov.nist.hl7.data;

/**
 * This class extends the TableValue class
 * in order to assign the table, the datasource and other
 * information for a values delivered by exemple by a HL7
 * Table.
 * The idea is to delivered those information, in order to be able 
 * to warn the user for the source of the values delivered. 
 * 
 * 
 *
 */
public class TableElement extends TableValue {

	/**
	 * Set only through setProfileElement; the constructor leaves it null.
	 */
	ProfileElement pe;
	Table t;
	String tag;
	DataSource ds;
	
	/**
	 * The table, tag and data source are stored after the base value is built.
	 */
	public TableElement(Table t, String value, String description, int category, String tag, DataSource ds) {
		super(value, description, category);
		
		setTable(t);
		setTag(tag);
		setDataSource(ds);
	}
	
	public void setTable(Table t) {
		this.t = t;
	}
	
	public Table getTable() {
		return this.t;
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
	
	public TableValue getTableValue() {
		return (TableValue)this;
	}
	
	public void setProfileElement(ProfileElement pe) {
		this.pe = pe;
	}
	
	public ProfileElement getProfileElement() {
		return pe;
	}
	
	/**
	 * The table is compared only when the other element has one. The data sources must both be
	 * non-null and equal, else the result is false. A null tag here throws.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof TableElement) {
			boolean eq = true;
			TableElement te = (TableElement)obj;
			// te cannot be null after the instanceof check.
			if (te!=null && te.getTable()!=null) {
				eq &= te.getTable().equals(t);
			}
			eq &= tag.equals(te.getTag());
			if (ds!=null && te.getDataSource()!=null) {
				eq &= ds.equals(te.getDataSource());
			}
			else eq = false;
			eq &= super.equals((TableValue)obj);
			return eq;
		}
		else return false;
	}

}
