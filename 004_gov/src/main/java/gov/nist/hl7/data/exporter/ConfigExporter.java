package gov.nist.hl7.data.exporter;

import gov.nist.hl7.data.DataExporter;
import gov.nist.hl7.data.DataValue;
import gov.nist.hl7.data.TableDataValue;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

/**
 * XML exporter for configuration data
 * 
 */
public class ConfigExporter implements DataExporter {
	private XmlCursor cursor;

	/**
	 * Returns <code>true</code> if the given data value has category 6
	 * and a status other than 3, and <code>false</code> otherwise
	 */
	public boolean filterDataValues(DataValue dv, int[] versions) {
		// The versions array is not consulted, so values of every version pass.
		if (dv.getCategory() == 6 && dv.getStatus() != 3) {
			return true;
		}
		return false;
	}

	/**
	 * Does not allow exporting of table data value
	 */
	public boolean filterTableDataValues(TableDataValue tdv, int[] versions) {
		return false;
	}

	/**
	 * Exports the specified configuration data to an XML <code>exportFile</code>
	 */
	public void exportDataValues(Vector dataValues, String exportFile) throws IOException {
		XmlObject newXml = XmlObject.Factory.newInstance();
		cursor = newXml.newCursor();
		cursor.push();
		cursor.toNextToken();
		cursor.beginElement("NIST_HL7_Configuration");
		cursor.insertAttributeWithValue("config", "http://www.nist.gov/hl7/Configuration");
		cursor.beginElement("MessageMaker");

		for (int i = 0; i < dataValues.size(); i++) {
			DataValue dv = (DataValue) dataValues.get(i);
			// Steps past the END token the cursor sits on, so each Config starts after the element
			// just written instead of inside it.
			cursor.toNextToken();
			cursor.beginElement("Config");
			cursor.insertAttributeWithValue("Name", dv.getProfileElement().getName());
			cursor.insertAttributeWithValue("Segment", dv.getProfileElement().getSegment());
			cursor.insertAttributeWithValue("Qualifier", dv.getProfileElement().getQualifier());
			cursor.insertAttributeWithValue("Qualifier2", dv.getProfileElement().getQualifier2());
			cursor.insertAttributeWithValue("Value", dv.getValue());
		}

		// Returns to the position pushed at the document start. save writes from the cursor
		// position, so this makes the whole document go to the file.
		cursor.pop();
		cursor.save(new File(exportFile));
		cursor.dispose();

	}

	/**
	 * Does nothing 
	 */
	public void exportTableDataValues(Vector tableDataValues, String exportFile) throws IOException {
		// does nothing
	}

}
