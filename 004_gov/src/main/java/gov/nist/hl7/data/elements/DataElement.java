/*
 * Base of the segment, field, component, datatype and group descriptions, holding a name, a
 * description and a version shared by every instance. The version and the parsed Segments.xml and
 * Datatypes.xml trees are static, so setting a version in one place changes what every later
 * lookup reads. Subclasses set the version before searching those trees.
 */
package gov.nist.hl7.data.elements;

import gov.nist.hl7.data.VersionConstants;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

public abstract class DataElement 
{
	/**
	 * Starts at -1, when no data files have been parsed yet.
	 */
	protected static int version = -1;
	protected static String segFilePath;
	protected static XmlObject SEGMENT_XMLOBJ;
	protected static String DATATYPE_FILE_PATH;
	protected static XmlObject DATATYPE_XMLOBJ;
	protected String name;
	protected String description;
	public DataElement(String name, int version) throws XmlException, IOException
	{
		VersionConstants.getVersionString(version); // Validate Version;
		if(this.version != version)
		{
			setVersion(version);
		}
		setName(name);
	}
	
	public DataElement(String name, String version) throws IllegalArgumentException, XmlException, IOException
	{
		this(name, VersionConstants.getVersionConstant(version));
	}
	
	/**
	 * Reuses the version currently shared by all elements.
	 */
	public DataElement(String name) throws XmlException, IOException
	{	
		this(name, version);
	}
	
	protected DataElement(){}
	
	public static int getVersion()
	{
		return version;
	}
	
	/**
	 * Re-parses both files only when the version changes, so repeated calls with the same version
	 * cost nothing; paths are relative to the working directory, such as newData/<version
	 * string>/Segments.xml.
	 */
	public static void setVersion(int version) throws XmlException, IOException
	{
		if(DataElement.version!=version)
		{
			DataElement.version = version;
			segFilePath = "newData/"+VersionConstants.getVersionString(version)+"/Segments.xml";
			DATATYPE_FILE_PATH = "newData/"+VersionConstants.getVersionString(version)+"/Datatypes.xml";
			SEGMENT_XMLOBJ = XmlObject.Factory.parse(new File(segFilePath));
			DATATYPE_XMLOBJ = XmlObject.Factory.parse(new File(DATATYPE_FILE_PATH));
		}
	}
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() 
	{
		return name;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Two elements are equal when their names match, whatever their subclass.
	 */
	public boolean equals(Object o)
	{
		if(o instanceof DataElement)
		{
			DataElement ue = (DataElement) o;
			return ue.getName().equals(name);
			
		}
		return false;
	}
	
	public abstract boolean isGroup();
	
	public abstract boolean isSegment();
	
	public abstract boolean isLeaf();
	
	public abstract Vector getChildren();

	
}
