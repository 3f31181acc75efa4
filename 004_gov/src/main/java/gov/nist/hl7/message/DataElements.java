package gov.nist.hl7.message;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

/**
 * Implementation of the HL7 elements data.
 * 
 */
public class DataElements {
    
    private static final String DATA_ELEMENTS_PATH = "hl7files" + File.separator + "data";
    private static Hashtable hashDE = null;
    
    protected DataElements() {} // only static access
    
    /**
     * Get the data elements xml document associated with the version.
     * 
     * @param version the version to get the data elements
     * @return the data elements
     * @throws XmlException in case of issue when parsing the document
     * @throws IOException in case of issue when loading the document
     */
    public static XmlObject getInstance(String version) throws XmlException, IOException {
        // All four versions are parsed on the first call and kept for later calls. The files are
        // read relative to the working directory, e.g. hl7files/data/2.4/dataElements.xml.
        if( hashDE==null ) {
            hashDE = new Hashtable();
            hashDE.put("2.3", XmlObject.Factory.parse(new File(DATA_ELEMENTS_PATH + File.separator + "2.3" + File.separator + "dataElements.xml")));
            hashDE.put("2.3.1", XmlObject.Factory.parse(new File(DATA_ELEMENTS_PATH + File.separator + "2.3.1" + File.separator + "dataElements.xml")));
            hashDE.put("2.4", XmlObject.Factory.parse(new File(DATA_ELEMENTS_PATH + File.separator + "2.4" + File.separator + "dataElements.xml")));
            hashDE.put("2.5", XmlObject.Factory.parse(new File(DATA_ELEMENTS_PATH + File.separator + "2.5" + File.separator + "dataElements.xml")));
        }
        // A version other than 2.3, 2.3.1, 2.4 or 2.5 gives null.
        return (XmlObject) hashDE.get(version);
    }
}
