package gov.nist.hl7.data;

import gov.nist.hl7.database.CoreDatabase;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * The data sources of the database, each selected or not, and the versions whose values are used,
 * in the order given to setVersion.
 */
public class DataRepository {

	/**
	 * The list keeps insertion order, which is the order the iterators return.
	 */
	private Vector<SelectedDataSource> dataSources = new Vector<SelectedDataSource>();
	/** The rank of each selected version. */
	private Hashtable<Integer, Integer> versionOrder = new Hashtable<Integer, Integer>();

	/**
	 * Starts with every data source of the database, none of them selected.
	 */
	public DataRepository() throws SQLException {
		// The database is read only here. Sources added to it later appear only when passed to
		// setDataSource.
		Iterator<String> it = CoreDatabase.getInstance().getDataSourceAll();
		while (it.hasNext()) {
			dataSources.add(new SelectedDataSource(new DataSource(it.next()), false));
		}
	}

	public Iterator<DataSource> availableDataSource() {
		Vector<DataSource> v = new Vector<DataSource>();
		for (SelectedDataSource sds : dataSources) {
			v.add(sds.getDataSource());
		}
		return v.iterator();
	}

	/**
	 * Selects or unselects a data source, which is added when the repository doesn't hold it yet.
	 */
	public void setDataSource(DataSource ds, boolean selected) {
		SelectedDataSource sds = new SelectedDataSource(ds, selected);
		// indexOf finds an existing entry only when SelectedDataSource equality ignores the
		// selected flag. Otherwise a second entry is added.
		int idx = dataSources.indexOf(sds);
		if (idx == -1) {
			dataSources.add(sds);
		} else {
			dataSources.get(idx).setSelected(selected);
		}
	}

	/**
	 * Selects or unselects a version, with its rank among the versions (0 first).
	 */
	public void setVersion(int vId, boolean selected, int order) {
		if (selected) {
			// Selecting a version that is already selected replaces its rank.
			versionOrder.put(vId, order);
		} else {
			// Unselecting a version that is not selected does nothing.
			versionOrder.remove(vId);
		}
	}

	/**
	 * The selected data sources, in the order of the repository.
	 */
	public Iterator<DataSource> selectedDataSource() {
		Vector<DataSource> v = new Vector<DataSource>();
		for (SelectedDataSource sds : dataSources) {
			if (sds.isSelected()) {
				v.add(sds.getDataSource());
			}
		}
		return v.iterator();
	}

	/**
	 * The selected versions, by their rank.
	 */
	public Iterator<Integer> selectedVersion() {
		Vector<Integer> v = new Vector<Integer>(versionOrder.keySet());
		Collections.sort(v, new Comparator<Integer>() {
			public int compare(Integer v1, Integer v2) {
				// Versions with ranks 0, 1, 2 come out in that order. The sort is stable, so
				// versions given the same rank keep the Hashtable's key order, which is
				// unspecified.
				return versionOrder.get(v1) - versionOrder.get(v2);
			}
		});
		return v.iterator();
	}
}
