package gov.nist.hl7.generation.old;

/**
 * 
 * The generic exception for any errors related to accessing the data source.
 *
 */
public class DataSourceException extends Exception {
	
	public DataSourceException() {
		
	}
	
	/**
	 * A checked exception, so callers must catch or declare it.
	 */
	public DataSourceException(String reason) {
		super(reason);
	}
}
