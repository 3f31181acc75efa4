/*
 * Looks up a segment entry by exact name in the shared Segments.xml tree and builds a Field for
 * each of its children, and each Field builds its own Datatype. The constructors with min and max
 * store the occurrence bounds that a Group or MessageStructure read from its own entry. Those
 * without a version reuse the one currently shared.
 */
package gov.nist.hl7.data.elements;

import java.io.IOException;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;

public class Segment extends DataElement
{
	/**
	 * Points at this segment's entry; fields are read from copies of it.
	 */
	private XmlCursor segment;
	private Vector fields;
	private String min, max;
	public Segment(String name, int version) throws XmlException, IOException, InvalidDataException
	{
		// The superclass sets the version first, so the tree searched next belongs to that
		// version.
		super(name, version); // set name
		setSegment();
	}
	
	public Segment(String name) throws XmlException, IOException, InvalidDataException
	{
		this(name, version);
	}
	
	public Segment(String name, String min, String max) throws XmlException, IOException, InvalidDataException
	{
		this(name, version);
		setMin(min);
		setMax(max);
	}

	public Segment(String name, int version, String min, String max) throws InvalidDataException, XmlException, IOException
	{
		this(name,version);
		setMin(min);
		setMax(max);
	}

	public void setMax(String max) {
		this.max = max;
	}

	public void setMin(String min) {
		this.min = min;
	}
	
	public String getMin() {
		return min;
	}

	public String getMax() {
		return max;
	}

	private void setSegment() throws InvalidDataException, XmlException, IOException
	{
		XmlCursor cursor = SEGMENT_XMLOBJ.newCursor();
		cursor.toFirstChild();
		cursor.toFirstChild();
		while(!cursor.getAttributeText(QName.valueOf("Name")).equals(name))
		{
			String tmp = cursor.getAttributeText(QName.valueOf("Name"));
			cursor.toNextSibling();
			if(tmp.equals(cursor.getAttributeText(QName.valueOf("Name")))){throw new InvalidDataException("Segment "+name+" does not appear in data file");}
		}
		segment = cursor.newCursor();
		setDescription(segment.getAttributeText(QName.valueOf("Description")));
		setFields();
	}
	
	public Vector getChildren() {
		return fields;
	}
	
	private void setFields() throws XmlException, InvalidDataException, IOException
	{
		fields = new Vector();
		// Every child must be a <Field>; as in Datatype, the loop ends once toNextSibling fails at
		// the last child and the SequenceNum read after the move repeats.
		XmlCursor fieldCur = segment.newCursor();
		fieldCur.toFirstChild();
		String tmp;
		do
		{
			tmp = fieldCur.getAttributeText(QName.valueOf("SequenceNum"));
			Field field = new Field(fieldCur,version);
			fields.add(field);
			fieldCur.toNextSibling();
		}while(!tmp.equals(fieldCur.getAttributeText(QName.valueOf("SequenceNum"))));
	}
	/**
	 * Finds the first field whose ItemNo equals the argument and returns its sequence number, so a
	 * matching field X.5 gives 5; no match throws InvalidDataException.
	 */
	public String getSeqNum(String itemNo) throws XmlException, InvalidDataException, IOException
	{
		if(fields==null){
			setFields();
		}
		for(int i = 0;i<fields.size();i++)
		{
			Field field = (Field) fields.elementAt(i);
			if(field.getItemNo().equals(itemNo))
			{
				return field.getSeqNum();
			}
		}
		throw new InvalidDataException("Invalid item ("+itemNo+") number for segment "+name);
	}

	@Override
	public boolean isLeaf() {
		return false;
	}
	

	@Override
	public boolean isGroup() {
		return false;
	}
	
	@Override
	public boolean isSegment() {
		return true;
	}
}
