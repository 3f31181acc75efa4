/*
 * Describes one <Field> entry of a segment: its name, description, length, item number, table and
 * datatype, all read from attributes when constructed. Unlike Component, the Datatype is built
 * eagerly in the constructor, and it in turn builds its Components, so isLeaf and getChildren just
 * delegate to it.
 */
package gov.nist.hl7.data.elements;

import java.io.IOException;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;

public class Field extends DataElement
{
	/**
	 * Kept as the raw attribute strings, not parsed.
	 */
	private String length, itemNo, table;
	private String datatypeName;
	private Datatype datatype;
	
	protected Field(XmlCursor field, int version) throws XmlException, InvalidDataException, IOException
	{
		// Only a <Field> tag is accepted; anything else fails before the shared version changes.
		if(!field.getName().toString().equals("Field"))
		{
			throw new InvalidDataException(field.getName().toString()+" : invalid tag name, <Field> expected");
		}
		setVersion(version);
		setField(field);		
	}
	
	private void setField(XmlCursor field) throws InvalidDataException, XmlException, IOException
	{
		// A copy of the cursor is moved to the parent segment entry so its Name prefixes the field
		// name; segment X with SequenceNum 5 gives X.5.
		XmlCursor segment = field.newCursor();
	    segment.toParent();
		setName(segment.getAttributeText(QName.valueOf("Name"))+"."+field.getAttributeText(QName.valueOf("SequenceNum")));
		setDescription(field.getAttributeText(QName.valueOf("Name")));
		setLength(field.getAttributeText(QName.valueOf("Length")));
	    setItemNo(field.getAttributeText(QName.valueOf("ItemNo")));
	    setTable(field.getAttributeText(QName.valueOf("Table")));
	    setDatatypeName(field.getAttributeText(QName.valueOf("Datatype")));
	    setDatatype();
	}
	
	/**
	 * Takes the text after the last dot of the name, so X.5 gives 5.
	 */
	public String getSeqNum()
	{
		return name.substring(name.lastIndexOf(".")+1);
	}
	
	public String getItemNo() {
		return itemNo;
	}

	public Datatype getDatatype() {
		return datatype;
	}

	public String getLength() {
		return length;
	}

	public String getTable() {
		return table;
	}
	
	private void setDatatype() throws InvalidDataException, XmlException, IOException
	{
		if(datatype ==null)
		{
			datatype = new Datatype(datatypeName, version);
		}
	}

	private void setDatatypeName(String datatypeName) {
		this.datatypeName = datatypeName;
	}

	private void setTable(String table) {
		this.table = table;
	}

	private void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}

	private void setLength(String length) {
		this.length = length;
	}

	@Override
	public boolean isLeaf() {
		return datatype.isPrimitive();
	}

	@Override
	public Vector getChildren() {
		return datatype.getChildren();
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
