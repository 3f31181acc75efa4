/*
 * Lists the top-level groups and segments of a message structure, identified by its ID, from
 * HL7Structs.xml. It keeps its own static version and parsed tree, apart from DataElement's,
 * though the Groups and Segments it builds set DataElement's version themselves. Children are read
 * on the first getChildren call and cached, so they come from whichever version's file is loaded
 * at that moment.
 */
package gov.nist.hl7.data.elements;

import gov.nist.hl7.data.VersionConstants;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

public class MessageStructure
{
	static int version = -1;
	private static String MSG_STRUCT_FILE_PATH;
	static XmlObject MSG_STRUCT_XMLOBJ;
	private String structID;
	private XmlCursor msgCur;
	private Vector children ;
	
	public MessageStructure(String structID, int version) throws XmlException, IOException
	{
		this.structID = structID;
		if(this.version != version)
		{
			setVersion(version);
		}
	}
	public Vector getChildren() throws InvalidDataException, XmlException, IOException
	{
		// Later calls return the same cached Vector.
		if(children==null)
		{
			setChildren();
		}
		return children;
	}
	
	private void setChildren() throws InvalidDataException, XmlException, IOException
	{
		children = new Vector();
		msgCur = MSG_STRUCT_XMLOBJ.newCursor();
		//    	  move cursor to the root element
		msgCur.toFirstChild();
		//		  move cursor to the first structure entry
		msgCur.toFirstChild();
//		move cursor to the entry of this structure
		while(!msgCur.getAttributeText(QName.valueOf("Name")).equals(structID))
		{
			// Remembering the current ID detects the end: toNextSibling fails on the last entry
			// and leaves the cursor where it is, so the ID stays unchanged.
			String tmp = msgCur.getAttributeText(QName.valueOf("Name"));
			msgCur.toNextSibling();
			if(tmp.equals(msgCur.getAttributeText(QName.valueOf("Name"))))
			{
				throw new InvalidDataException("Structure ID "+structID+" does not appear in data file");
			}
		}
		// Children other than SegGroup and Segment are skipped; groups get a cursor copy because
		// Group walks the cursor it is given.
		for(boolean b = msgCur.toFirstChild();b==true;b=msgCur.toNextSibling())
		{
			if(msgCur.getName().toString().equals("SegGroup"))
			{
				XmlCursor cur = msgCur.newCursor();
				Group g = new Group(cur, version);
				children.add(g);
			}
			else if(msgCur.getName().toString().equals("Segment"))
			{
				String name = msgCur.getAttributeText(QName.valueOf("Name"));
				String min = msgCur.getAttributeText(QName.valueOf("min"));
				String max = msgCur.getAttributeText(QName.valueOf("max"));
				Segment segment = new Segment(name, version, min, max);
				children.add(segment);
			}
		}
	}
	
	private void setVersion(int version) throws XmlException, IOException
	{
		if(this.version!=version)
		{
			this.version = version;
			MSG_STRUCT_FILE_PATH = "newData/"+VersionConstants.getVersionString(version)+"/HL7Structs.xml";
			MSG_STRUCT_XMLOBJ = XmlObject.Factory.parse(new File(MSG_STRUCT_FILE_PATH));
		}
	}
	
	public String getMessageStructID()
	{
		return structID;
	}
}
