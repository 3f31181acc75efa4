/*
 * Contract for the store of fallback values that DataSource turns to when no stored value passes
 * an export filter. loadData fills the store from a file; after that, plain and table default
 * values are listed, added and removed per datatype.
 */
package gov.nist.hl7.data;

import gov.nist.hl7.generation.old.DataSourceException;

import java.io.File;
import java.util.Iterator;

public interface DefaultValueSource {
    
    void loadData(File xmlDefault) throws DataSourceException;
    
    Iterator getDatatypes();
    
    Iterator getDefaultValues(String datatype);
    
    Iterator getTableDefaultValues(String datatype);
    
    void addDefaultValue(String datatype, SimpleValue value);
    
    void removeDefaultValue(String datatype, SimpleValue value);
    
    void addTableDefaultValue(String datatype, SimpleValue value);
    
    void removeTableDefaultValue(String datatype, SimpleValue value);
    
}
