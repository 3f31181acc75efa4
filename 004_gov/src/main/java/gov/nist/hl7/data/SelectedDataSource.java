/*
 * Pairs a data source with a selected flag so that a list of sources can record which ones are
 * chosen.
 */
package gov.nist.hl7.data;

public class SelectedDataSource {

	DataSource ds;
	boolean selected;
	
	public SelectedDataSource(DataSource ds, boolean selected) {
		this.ds = ds;
		this.selected = selected;
	}
	
	public DataSource getDataSource() {
		return ds;
	}
	
	public void setDataSource(DataSource ds) {
		this.ds = ds;
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	/**
	 * Equality uses only the data source names, so the selected flag and the source objects
	 * themselves are ignored; a null ds throws NullPointerException.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof SelectedDataSource) {
			boolean eq = true;
			SelectedDataSource sds = (SelectedDataSource)obj;
			eq &= ds.getName().equals(sds.getDataSource().getName());
			return eq;
		}
		else return false;
	}
	
	public String toString() {
		return ds.getName();
	}
}
