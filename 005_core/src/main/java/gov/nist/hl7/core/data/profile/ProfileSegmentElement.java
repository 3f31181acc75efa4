/*
 * Builds a SegmentElement from a profile Segment element by wrapping it in a ProfileSegment and
 * copying its Name, Usage, Min and Max attributes.
 */
package gov.nist.hl7.core.data.profile;

import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.data.SegmentElement;

import java.sql.SQLException;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

public class ProfileSegmentElement extends SegmentElement{
	
	public ProfileSegmentElement(XmlObject segment, int vId) throws SQLException, DataException{
		// The ProfileSegment is built first, so a non-Segment element throws DataException before
		// any attribute is read.
		this.segment = new ProfileSegment(segment, vId);
		XmlCursor cur = segment.newCursor();
		String name = cur.getAttributeText(QName.valueOf("Name"));
		String usage = cur.getAttributeText(QName.valueOf("Usage"));
		String min = cur.getAttributeText(QName.valueOf("Min"));
		String max = cur.getAttributeText(QName.valueOf("Max"));
		setName(name);
		setUsage(usage);
		setMin(Integer.parseInt(min));
		// A Max of "*" is stored as -1. Min and Max must both be present, and Min must be numeric.
		if(max.equals("*"))
			setMax(-1);
		else
			setMax(Integer.parseInt(max));
	}
}
