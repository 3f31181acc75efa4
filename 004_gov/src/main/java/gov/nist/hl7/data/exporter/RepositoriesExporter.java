/*
 * Writes reference data from the HL7 store to XML files in two shapes: profile-element values
 * grouped under ReferenceData elements, and table codes grouped under Table elements. A caller
 * first runs each value through the matching filter method with the versions chosen for export,
 * then passes the kept values to the matching export method. Each export method sorts the vector
 * it is given in place, walks it once with an XmlBeans cursor, opens a new group element whenever
 * the owner changes from the previous value, and saves the document to the named file.
 */
package gov.nist.hl7.data.exporter;

import gov.nist.hl7.data.CategoryConstants;
import gov.nist.hl7.data.DataExporter;
import gov.nist.hl7.data.DataValue;
import gov.nist.hl7.data.ProfileElement;
import gov.nist.hl7.data.Table;
import gov.nist.hl7.data.TableDataValue;
import gov.nist.hl7.data.TableTypeConstants;
import gov.nist.hl7.data.VersionConstants;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

/**
 * XML exporter for profile element and table data
 * 
 */
public class RepositoriesExporter implements DataExporter {

	/**
	 * Returns <code>true</code> if the given data value does not have status 3, neither category 6, 
	 * and is not a table element and its version is one of the <code>versions</code> selected for export
	 */
	public boolean filterDataValues(DataValue dv, int[] versions) {
		// Status 3 and category 6 values are left out (the configuration exporter takes category
		// 6), as are values whose profile element is bound to a table; an empty versions array
		// keeps nothing.
		if (dv.getStatus() != 3 && dv.getCategory() != 6 && dv.getProfileElement().getTable() == null) {
			for (int i = 0; i < versions.length; i++) {
				if (dv.getVersion() == versions[i]) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns <code>true</code> if the given table data value does not have status 3, neither category 6, 
	 * and its version is one of the <code>versions</code> selected for export
	 */
	public boolean filterTableDataValues(TableDataValue tdv, int[] versions) {
		if (tdv.getStatus() != 3 && tdv.getCategory() != 6) {
			for (int i = 0; i < versions.length; i++) {
				if (tdv.getVersion() == versions[i]) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Exports the specified repository data to an XML <code>exportFile</code>
	 */
	public void exportDataValues(Vector dataValues, String exportFile) throws IOException {
		XmlObject newXml = XmlObject.Factory.newInstance();
		XmlCursor cursor = newXml.newCursor();
		cursor.push();
		cursor.toNextToken();
		cursor.beginElement("NIST_HL7_Repository");
		cursor.insertNamespace("rep", "http://www.nist.gov/hl7/ReferenceData");
		cursor.beginElement("MessageMaker");

		// Sorts the caller's vector in place by a text key such as "PID/3/1/0", so values of one
		// element sit next to each other; being a string compare, "PID/11/..." sorts before
		// "PID/3/..." because '1' precedes '3'.
		Collections.sort(dataValues, new Comparator() {
			public int compare(Object o1, Object o2) {
				ProfileElement pe0 = ((DataValue) o1).getProfileElement();
				ProfileElement pe1 = ((DataValue) o2).getProfileElement();
				String s0 = pe0.getSegment() + "/" + pe0.getField() + "/" + pe0.getComponent() + "/"
						+ pe0.getSubcomponent();
				String s1 = pe1.getSegment() + "/" + pe1.getField() + "/" + pe1.getComponent() + "/"
						+ pe1.getSubcomponent();
				return s0.compareTo(s1);
			}
		});

		ProfileElement oldPE = null;
		ProfileElement curPE = null;
		for (int i = 0; i < dataValues.size(); i++) {
			DataValue dv = (DataValue) dataValues.get(i);
			curPE = dv.getProfileElement();

			// A ReferenceData group opens only when this value's profile element differs by equals
			// from the previous one; the sort above is what makes values of the same element
			// adjacent.
			if (!curPE.equals(oldPE)) {
				// Moves the cursor past the end of the element it sits in, so the new group is
				// placed after that element rather than nested inside it.
				cursor.toNextToken();
				cursor.beginElement("ReferenceData");
				cursor.insertAttributeWithValue("Datatype", curPE.getAttributeValue("Datatype"));
				cursor.insertAttributeWithValue("Segment", curPE.getSegment());
				cursor.insertAttributeWithValue("Name", curPE.getName());

				if (!curPE.getQualifier().equals(""))
					cursor.insertAttributeWithValue("Qualifier", curPE.getQualifier());
				if (!curPE.getQualifier2().equals(""))
					cursor.insertAttributeWithValue("Qualifier2", curPE.getQualifier2());
			}

			cursor.beginElement("Item");
			// When the category has no name, the stack trace is printed, the Item has no Category
			// attribute, and the export goes on.
			try {
				cursor.insertAttributeWithValue("Category", CategoryConstants.getString(dv.getCategory()));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			cursor.insertAttributeWithValue("Value", dv.getValue());
			cursor.insertAttributeWithValue("Version", VersionConstants.getVersionString(dv.getVersion()));

			// Steps out of the Item just filled, leaving the cursor inside its group so that the
			// next Item becomes a sibling.
			cursor.toNextToken();
			oldPE = curPE;
		}

		// Returns to the position saved by push at the start, so the whole document is saved.
		cursor.pop();
		cursor.save(new File(exportFile));
		cursor.dispose();
	}

	/**
	 * Exports the specified table data to an XML <code>exportFile</code>
	 */
	public void exportTableDataValues(Vector tableDataValues, String exportFile) throws IOException {
		XmlObject newXml = XmlObject.Factory.newInstance();
		XmlCursor cursor = newXml.newCursor();
		cursor.push();
		cursor.toNextToken();
		cursor.beginElement("NIST_HL7_TableRepository");
		cursor.insertNamespace("TableRep", "http://www.nist.gov/hl7/RepositoryTable");
		cursor.beginElement("MessageMaker");

		Collections.sort(tableDataValues, new Comparator() {
			public int compare(Object o1, Object o2) {
				Table t0 = ((TableDataValue) o1).getTable();
				Table t1 = ((TableDataValue) o2).getTable();
				return t0.getId().compareTo(t1.getId());
			}
		});

		Table oldT = null;
		Table curT = null;
		for (int i = 0; i < tableDataValues.size(); i++) {
			TableDataValue tdv = (TableDataValue) tableDataValues.get(i);
			curT = tdv.getTable();

			// Tables are compared by identity, so two Table objects with the same ID open two
			// Table elements, even though the sort by ID places them next to each other.
			if (curT != oldT) {
				cursor.toNextToken();
				cursor.beginElement("Table");
				cursor.insertAttributeWithValue("ID", curT.getId());
				cursor.insertAttributeWithValue("Name", curT.getName());
				try {
					cursor.insertAttributeWithValue("Type", TableTypeConstants.getString(curT.getType()));
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}

			cursor.beginElement("Item");
			cursor.insertAttributeWithValue("Code", tdv.getCode());
			cursor.insertAttributeWithValue("Value", tdv.getValue());
			cursor.insertAttributeWithValue("Version", VersionConstants.getVersionString(tdv.getVersion()));

			cursor.toNextToken();
			oldT = curT;
		}

		cursor.pop();
		cursor.save(new File(exportFile));
		cursor.dispose();

	}

}
