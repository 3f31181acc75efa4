/*
 * Builds a tree from a <SegGroup> entry: nested groups become Groups recursively, and each
 * <Segment> child becomes a Segment looked up by name in Segments.xml, carrying the min and max
 * read here. Children are built in the constructor after setVersion, so the segment lookups read
 * that version's file.
 */
package gov.nist.hl7.data.elements;

import java.io.IOException;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;

public class Group extends DataElement
{
	private XmlCursor group;
	private Vector children;
	private String min, max;
	protected Group(XmlCursor groupCur, int version) throws InvalidDataException, XmlException, IOException
	{
		if(!groupCur.getName().toString().equals("SegGroup"))
		{
			throw new InvalidDataException(groupCur.getName().toString()+" : invalid tag, <SegGroup> expected");
		}

		this.group = groupCur;
		this.name = group.getAttributeText(QName.valueOf("Name"));
		this.min = group.getAttributeText(QName.valueOf("min"));
		this.max = group.getAttributeText(QName.valueOf("max"));
		setVersion(version);
		setChildren();
		
	}
	
	public Vector getChildren() 
	{
		return children;
	}
	
	private void setChildren() throws InvalidDataException, XmlException, IOException
	{
		children = new Vector();
		// This walks the stored cursor itself, so afterwards group rests on the last child rather
		// than on the SegGroup entry; tags other than SegGroup and Segment are skipped.
		for(boolean b = group.toFirstChild();b == true;b = group.toNextSibling())
		{
			if(group.getName().toString().equals("SegGroup"))
			{
				// Each nested Group gets its own copy because it moves the cursor it is given.
				XmlCursor cur = group.newCursor();
				Group g = new Group(cur, version);
				children.add(g);
			}
			else if(group.getName().toString().equals("Segment"))
			{
				String name = group.getAttributeText(QName.valueOf("Name"));
				String min = group.getAttributeText(QName.valueOf("min"));
				String max = group.getAttributeText(QName.valueOf("max"));
				Segment segment = new Segment(name, version, min, max);
				children.add(segment);
			}
		}
	}

	public String getMin() {
		return min;
	}
	
	public String getMax() {
		return max;
	}
	
	@Override
	public boolean isLeaf() {
		return false;
	}
	
	@Override
	public boolean isGroup() {
		return true;
	}
	
	@Override
	public boolean isSegment() {
		return false;
	}

}
