/*
 * Derives a DataStructure from the Datatype and Length attributes of whatever profile element is
 * passed in.
 */
package gov.nist.hl7.core.data.profile;

import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.data.DataStructure;
import gov.nist.hl7.core.data.hl7.Hl7DataStructure;

import java.sql.SQLException;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

public class ProfileDataStructure extends DataStructure{
	private XmlObject element;
	
	public ProfileDataStructure(XmlObject component, int vId) throws SQLException, DataException {
		this.element = component;
		this.versionId = vId;
		setDataStructure(vId);
	}

	private void setDataStructure(int vId) throws SQLException, DataException {
		XmlCursor cur = element.newCursor();
		String datatype = cur.getAttributeText(QName.valueOf("Datatype"));
		String length = cur.getAttributeText(QName.valueOf("Length"));
		dataStructure = datatype;
		setDatatype(datatype);
		setLength(length);
		// The elementary flag comes from the HL7 definition of the datatype when that definition
		// can be built.
		try {
			Hl7DataStructure ds = new Hl7DataStructure(datatype, vId);
			setElementary(ds.isElementary());
		} catch(DataException e) {
			if(cur.toFirstChild())
				setElementary(false);
			else 
				setElementary(true);
		}
	}
}
