/*
 * Holds default values loaded from an XML file, kept per datatype in two maps: one for plain
 * default values and one for table default values. loadData walks every token of the parsed
 * document, remembers the Datatype attribute of the latest Value element, and files each following
 * Item under that datatype in both maps. The add and remove methods are also used by loadData, and
 * the getters read the same maps, so values added by hand and values loaded from files share one
 * store.
 */
package gov.nist.hl7.data;

import gov.nist.hl7.generation.old.DataSourceException;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

public class DefaultValueSourceImpl implements DefaultValueSource {
	
	/**
	 * Default values per datatype; each list holds no two entries that SimpleValue.equals treats
	 * as equal.
	 */
	private Hashtable<String,Vector<SimpleValue>> hashDefault = new Hashtable<String,Vector<SimpleValue>>();
	/**
	 * Table default values per datatype, filled in step with hashDefault by loadData.
	 */
	private Hashtable<String,Vector<SimpleValue>> hashTableDefault = new Hashtable<String,Vector<SimpleValue>>();
	
	
	public void loadData(File src) throws DataSourceException {
		try {
			
			 XmlObject defaultData = null;			
			 defaultData = XmlObject.Factory.parse(src);
			 
			  
			 XmlCursor xmlCursor = defaultData.newCursor();
			 String curDatatype = null;
			 SimpleValue sv = null;
			 String value = null;
			 String category = null;
			 // Visits start, attribute, text and end tokens in document order; only start and
			 // attribute tokens have a name.
			 while(xmlCursor.hasNextToken()){
				 
				xmlCursor.toNextToken();
				if(xmlCursor.getName()!=null){
					
				 	// The isAttr check stops an Item's own Value attribute token from being taken
				 	// as a new Value element, which would reset curDatatype.
				 	if (xmlCursor.getName().equals(QName.valueOf("Value")) && !xmlCursor.isAttr()){
					 	 curDatatype = xmlCursor.getAttributeText(QName.valueOf("Datatype"));
					 }
					 else if(xmlCursor.getName().equals(QName.valueOf("Item"))){
						// Each Item goes under the datatype of the closest Value element before
						// it, so Items must come after their Value element.
						value = xmlCursor.getAttributeText(QName.valueOf("Value"));
						category = xmlCursor.getAttributeText(QName.valueOf("Category"));
						sv = new SimpleValue(value, CategoryConstants.getConstant(category));
						addDefaultValue(curDatatype, sv);
						// Every Item also records the same fixed table value for its datatype; the
						// duplicate check in addTableDefaultValue keeps one copy per datatype.
						addTableDefaultValue(curDatatype, new SimpleValue("G", 4));
					}
				}
			}
    } catch (XmlException xmle ) {
	    throw new DataSourceException("XmlException " + xmle.getMessage());
    } catch (IOException ioe) {
    	throw new DataSourceException("IOException " + ioe.getMessage());
    }   catch (IllegalArgumentException e1) {
	e1.printStackTrace();
    } catch (SQLException e1) {
	e1.printStackTrace();
    }
	}

	/**
	 * The iterator walks a fresh copy of the keys, so later adds do not disturb it.
	 */
	public Iterator getDatatypes() {
		Vector<String> vDatatypes = new Vector<String>();
		Enumeration e = hashDefault.keys();
		while (e.hasMoreElements()) {
			vDatatypes.add((String)e.nextElement());
		}
		return vDatatypes.iterator();	
	}
	
	

	/**
	 * Returns an empty iterator for a null or unknown datatype, never null.
	 */
	public Iterator getDefaultValues(String datatype) {
		Vector v = null;
		if (datatype==null) {
			v = new Vector();
		}
		else {
			v = hashDefault.get(datatype);
			if (v==null) {
				v = new Vector();
			}
		}
		return v.iterator();
	}

	public Iterator getTableDefaultValues(String datatype) {
		Vector v = null;
		if (datatype==null) {
			v = new Vector();
		}
		else {
			v = hashTableDefault.get(datatype);
			if (v==null) {
				v = new Vector();
			}
		}
		return v.iterator();
	}

	/**
	 * The list is created on first use. The datatype must not be null, because Hashtable rejects
	 * null keys.
	 */
	public void addDefaultValue(String datatype, SimpleValue value) {
		if (!hashDefault.containsKey(datatype)) {
			hashDefault.put(datatype, new Vector<SimpleValue>());
		}
		Vector<SimpleValue> v = hashDefault.get(datatype);
		if (!v.contains(value)) {
			v.add(value);
		}
		
	}

	/**
	 * Removing from an unknown datatype does nothing, and an emptied list stays in the map.
	 */
	public void removeDefaultValue(String datatype, SimpleValue value) {
		if (hashDefault.containsKey(datatype)) {
			Vector<SimpleValue> v = hashDefault.get(datatype);
			v.remove(value);
		}		
	}

	public void addTableDefaultValue(String datatype, SimpleValue value) {
		if (!hashTableDefault.containsKey(datatype)) {
			hashTableDefault.put(datatype, new Vector<SimpleValue>());
		}
		Vector<SimpleValue> v = hashTableDefault.get(datatype);
		if (!v.contains(value)) {
			v.add(value);
		}
		
	}

	public void removeTableDefaultValue(String datatype, SimpleValue value) {
		if (hashTableDefault.containsKey(datatype)) {
			Vector<SimpleValue> v = hashTableDefault.get(datatype);
			v.remove(value);
		}
		
	}

}
