/*
 * Wraps a Segment element of an XML profile as an AbstractSegment, taking the segment code from
 * Name and the description from LongName. Fields are listed by walking the Field child elements.
 * Each becomes a ProfileDataItem inside a ProfileSegmentDataItem that carries Usage, Min and Max.
 * A field's sequence number is first requested from the HL7 segment built from the segment code.
 * If that fails in any way, it is taken from the field's position among the Field children.
 */
package gov.nist.hl7.core.data.profile;

import gov.nist.hl7.core.data.AbstractSegment;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.data.SegmentDataItem;
import gov.nist.hl7.core.data.hl7.Hl7DataItem;
import gov.nist.hl7.core.data.hl7.Hl7Segment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

public class ProfileSegment extends AbstractSegment{
	private XmlObject segment;
	
	public ProfileSegment(XmlObject segment, int vId) throws DataException {
		this.segment = segment;
		versionId = vId;
		setSegment();
	}
	
	/**
	 * A new Hl7Segment is built on each call from segCode and versionId; nothing is cached.
	 */
	public Hl7Segment getHl7Segment() throws SQLException, DataException {
		return new Hl7Segment(segCode, versionId);
	}
	
	private void setSegment() throws DataException {
		XmlCursor cur = segment.newCursor();
		// Only elements named Segment are accepted.
		if(!(cur.getName().toString().equals("Segment"))) {
			throw new DataException("Cannot create the segment object");
		} else {
			String segCode = cur.getAttributeText(QName.valueOf("Name"));
			String description = cur.getAttributeText(QName.valueOf("LongName"));
			this.segCode = segCode;
			this.description = description;
		}
	}
	
	private int getHl7SequenceNumber(ProfileDataItem field) throws SQLException, DataException {
		Hl7Segment seg = new Hl7Segment(segCode, versionId);
		// The HL7 field is found by the profile field's item number, and then its position is
		// requested from the HL7 segment.
		Hl7DataItem di = new Hl7DataItem(field.getDataItem(), versionId);
		return seg.getSequenceNumber(di);
	}
	
	private int getProfileSequenceNumber(ProfileDataItem field) throws DataException {
		XmlCursor fieldCur = segment.newCursor();
		XmlCursor compCursor = field.getDataItemObj().newCursor();
		// Counting starts at 1 and only Field names advance it. For children Field A, Extra, Field
		// B, B gets 2.
		if(fieldCur.toFirstChild()) {
			int i = 1;
			do {
				if(compCursor.comparePosition(fieldCur) == 0) {
					return i;
				}
				if(fieldCur.getName().toString().equals("Field"))
					i++;
			} while(fieldCur.toNextSibling());
		} 
		throw new DataException("The Segment " + getDescription() + " does not contain the Field " + field.getDescription());		
	}

	
	public int getSequenceNumber(ProfileDataItem field) throws DataException {
		// Any exception on the standard path, unchecked ones included, leads to the profile
		// position.
		try {
			return getHl7SequenceNumber(field);
		} catch (Exception e) {
			return getProfileSequenceNumber(field);
		}
	}
	
	@Override
	public Iterator<SegmentDataItem> getDataItems() throws SQLException, DataException {
		XmlCursor cur = segment.newCursor();
		// Holds the children of the segment
		ArrayList<SegmentDataItem> children = new ArrayList<>();
		int seqNum = 0;
		// Every Field sibling after the first Field is built as a field, and the repetition
		// argument is always passed empty.
		if(cur.toChild(QName.valueOf("Field"))) {
			do {
				ProfileDataItem field = new ProfileDataItem(cur.getObject(), versionId);
				String usage = cur.getAttributeText(QName.valueOf("Usage"));
				// Min and Max are passed on as raw strings and parsed by ProfileSegmentDataItem.
				// Both must therefore be present, and Min must be numeric.
				String min = cur.getAttributeText(QName.valueOf("Min"));
				String max = cur.getAttributeText(QName.valueOf("Max"));
				seqNum++;
				// The repetition argument is always passed as an empty string.
				ProfileSegmentDataItem sdi = new ProfileSegmentDataItem(this, field, seqNum, usage, "", min, max);
				children.add(sdi);
			} while(cur.toNextSibling(QName.valueOf("Field")));
			return children.iterator();
		} else
			throw new DataException("The field " + description + " has no children");
	}
	
}
