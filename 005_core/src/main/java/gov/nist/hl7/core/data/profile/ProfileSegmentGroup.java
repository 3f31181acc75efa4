/*
 * Builds a SegmentGroup from a profile group element by reading its Name, Usage, Min and Max
 * attributes.
 */
package gov.nist.hl7.core.data.profile;

import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.data.SegmentGroup;

import java.sql.SQLException;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

public class ProfileSegmentGroup extends SegmentGroup{

	public ProfileSegmentGroup(String msgStruct, XmlObject group, int vId) throws SQLException, DataException {
		XmlCursor cur = group.newCursor();
		String name = cur.getAttributeText(QName.valueOf("Name"));
		String usage = cur.getAttributeText(QName.valueOf("Usage"));
		String min = cur.getAttributeText(QName.valueOf("Min"));
		String max = cur.getAttributeText(QName.valueOf("Max"));
		// The long name qualifies the group with the message structure, so "M" and "G" give "M.G".
		setLongName(msgStruct + "." + name);
		setName(name);
		setUsage(usage);
		setMin(Integer.parseInt(min));
		// A Max of "*" is stored as -1; any other value must parse as an int.
		if(max.equals("*"))
			setMax(-1);
		else
			setMax(Integer.parseInt(max));
	}
}
