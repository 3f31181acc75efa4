/*
 * Describes one <Component> entry under a datatype in the loaded datatype file, named after its
 * parent datatype and its sequence number. Construction only reads attributes. The component's own
 * Datatype is built on the first call to getDatatype, isLeaf or getChildren, then cached in the
 * datatype field so later calls reuse it.
 */
package gov.nist.hl7.data.elements;

import java.io.IOException;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;

public class Component extends DataElement
{
	private String datatypeName;
	private Datatype datatype;
	protected Component(XmlCursor compCur, int version) throws XmlException, InvalidDataException, IOException
	{
		// Any other tag is rejected before the shared version is set or any attribute is read.
		if(!compCur.getName().toString().equals("Component"))
		{
			throw new InvalidDataException(compCur.getName().toString()+" : invalid tag name, <Component> expected");
		}
		setVersion(version);
		setComponent(compCur);	
	}
	
	private void setComponent(XmlCursor compCur)
	{
		// A copy is moved to the parent, so the caller's cursor stays on this component; a parent
		// Name of X with SequenceNum 3 gives the name X.3.
		XmlCursor datatype = compCur.newCursor();
		datatype.toParent();
		setName(datatype.getAttributeText(QName.valueOf("Name"))+"."+compCur.getAttributeText(QName.valueOf("SequenceNum")));
		setDescription(compCur.getAttributeText(QName.valueOf("Name")));
		setDatatypeName(compCur.getAttributeText(QName.valueOf("Datatype")));
	}
	
	public String getDatatypeName()
	{
		return datatypeName;
	}
	
	private void setDatatypeName(String datatypeName)
	{
		this.datatypeName = datatypeName;
	}

	public Datatype getDatatype() throws XmlException, IOException, InvalidDataException
	{
		if(datatype==null)
		{
			setDatatype();
		}
		return datatype;
	}
	
	private void setDatatype() throws XmlException, IOException, InvalidDataException
	{
		datatype = new Datatype(datatypeName, version);
	}
	
	/**
	 * Wraps the checked lookup errors in IllegalStateException because the inherited isLeaf and
	 * getChildren cannot throw them.
	 */
	private Datatype loadedDatatype()
	{
		try
		{
			return getDatatype();
		}
		catch(XmlException e)
		{
			throw new IllegalStateException(e);
		}
		catch(IOException e)
		{
			throw new IllegalStateException(e);
		}
		catch(InvalidDataException e)
		{
			throw new IllegalStateException(e);
		}
	}
	
	
	@Override
	public boolean isLeaf() {
		// Loads the datatype on first use when getDatatype has not been called yet.
		return loadedDatatype().isPrimitive();
	}

	@Override
	public Vector getChildren() {
		return loadedDatatype().getChildren();
	}
	
	@Override
	public boolean isGroup() {
		return false;
	}
	
	@Override
	public boolean isSegment() {
		return false;
	}

}
