package gov.nist.hl7.data;

import java.io.IOException;
import java.util.Vector;

/**
 * A format that DataSource.exportData and exportDataProfile write values to: the filters choose
 * the values, the export methods write them to a file.
 */
public interface DataExporter {

	/**
	 * The versions are the ones the export is made for. The value is judged against them.
	 */
	boolean filterDataValues(DataValue dv, int[] versions);

	boolean filterTableDataValues(TableDataValue tdv, int[] versions);

	/**
	 * The Vector is raw, so the element type of the values is not checked at compile time.
	 */
	void exportDataValues(Vector dataValues, String exportFile) throws IOException;

	void exportTableDataValues(Vector tableDataValues, String exportFile) throws IOException;
}
