/*
 * Looks up a datatype entry by name in the shared Datatypes.xml tree and, when the entry has
 * <Component> children, builds one Component per child. Primitive datatypes build no components,
 * so getChildren returns null for them.
 */
package gov.nist.hl7.data.elements;

import java.io.IOException;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;

public class Datatype extends DataElement
{
	private XmlCursor datatype;
	private Vector components;
	protected Datatype(String name, int version) throws XmlException, IOException, InvalidDataException
	{
		super(name, version);
		setDatatype();
		if(!isPrimitive())
		{
			setComponents();
		}	
	}
	@Override
	public Vector getChildren() {
		return components;
	}
	
	/**
	 * Every child of the entry must be a <Component>; the loop ends when toNextSibling fails at
	 * the last child and leaves the cursor in place, so the SequenceNum read after the move equals
	 * the one before.
	 */
	private void setComponents() throws XmlException, InvalidDataException, IOException
	{
		components = new Vector();
		XmlCursor compCur = datatype.newCursor();
		
		compCur.toFirstChild();
		String tmp;
		do
		{
			tmp = compCur.getAttributeText(QName.valueOf("SequenceNum"));
			Component component = new Component(compCur,version);
			components.add(component);
			compCur.toNextSibling();
			
		}while(!tmp.equals(compCur.getAttributeText(QName.valueOf("SequenceNum"))));
		
	}
	
	private void setDatatype() throws InvalidDataException
	{
		XmlCursor cursor = DATATYPE_XMLOBJ.newCursor();
		cursor.toFirstChild();
		cursor.toFirstChild();
		// Names match case-insensitively; a name unchanged after toNextSibling means the last
		// entry was passed without a match.
		while(!cursor.getAttributeText(QName.valueOf("Name")).equalsIgnoreCase(name))
		{
			String tmp = cursor.getAttributeText(QName.valueOf("Name"));
			cursor.toNextSibling();
			if(tmp.equals(cursor.getAttributeText(QName.valueOf("Name")))){throw new InvalidDataException("Datatype "+name+" does not appear in data file");}
		}
		datatype = cursor.newCursor();
		setDescription(datatype.getAttributeText(QName.valueOf("Description")));
	}
	
	public boolean isPrimitive()
	{
		// A fresh cursor keeps the stored datatype cursor on the entry.
		XmlCursor tmp = datatype.newCursor();
		if(tmp.toChild("Component")){
			return false;
		}
		else{
			return true;
		}
	}

	@Override
	public boolean isLeaf()
	{
		return isPrimitive();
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
