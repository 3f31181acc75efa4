package gov.nist.hl7.data;

import java.util.Iterator;

/**
 * A source of values that DataSource.importData merges into a data source.
 */
public interface DataImporter {

	/** The DataValue objects to import. */
	Iterator getDataValues();

	/** The TableDataValue objects to import. */
	Iterator getTableDataValues();
}
