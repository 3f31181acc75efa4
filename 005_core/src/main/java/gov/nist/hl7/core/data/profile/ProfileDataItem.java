/*
 * Wraps a Field element of an XML profile as an AbstractDataItem. The constructor reads the
 * ItemNo, Name, Length and Table attributes and builds a ProfileDataStructure from the same
 * element. Components are produced by walking the Component child elements; each becomes a
 * ProfileComponent inside a DataItemComponent. HL7 mapping first builds an Hl7DataItem from the
 * item number and then tries a CoreDatabase lookup. Sequence numbers fall back from the standard
 * to the element's position among its Component children.
 */
package gov.nist.hl7.core.data.profile;

import gov.nist.hl7.core.data.AbstractDataItem;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.data.DataItemComponent;
import gov.nist.hl7.core.data.hl7.Hl7DataItem;
import gov.nist.hl7.core.database.CoreDatabase;
import gov.nist.hl7.data.ProfileElement;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

public class ProfileDataItem extends AbstractDataItem{
	private XmlObject dataItemObj;
	
	public ProfileDataItem(XmlObject dataItem, int vId) throws DataException, SQLException {
		this.dataItemObj = dataItem;
		// versionId is assigned before setDataItem because the ProfileDataStructure built there
		// uses it.
		this.versionId = vId;
		setDataItem();
	}
	
	public Hl7DataItem getHl7DataItem() throws SQLException, DataException {
		// Any exception from the direct build is discarded, and the database lookup below is tried
		// in its place.
		try { // Try to create the field
			return new Hl7DataItem(getDataItem(), versionId);
		} catch (Exception e) {}
		XmlCursor cur = dataItemObj.newCursor();
		// The database fallback applies only to a field whose parent element is Segment; a field
		// placed anywhere else throws.
		if(cur.toParent() && cur.getName().toString().equals("Segment")) {
			return CoreDatabase.getInstance().getField(new ProfileElement(dataItemObj), versionId);
		} else 
			throw new DataException("Invalid field " + getDescription() + " : impossible to map with the standard");
	}
	
	private void setDataItem() throws SQLException, DataException {
		XmlCursor cur = dataItemObj.newCursor();
		String itemNum = cur.getAttributeText(QName.valueOf("ItemNo"));
		String description = cur.getAttributeText(QName.valueOf("Name"));
		String length = cur.getAttributeText(QName.valueOf("Length"));
		String tableId = cur.getAttributeText(QName.valueOf("Table"));
		// A missing ItemNo leaves the item number field unchanged. A non-numeric one throws
		// NumberFormatException.
		if(itemNum != null)
			dataItem = Integer.parseInt(itemNum);
		setDescription(description);
		// The field's Length is passed on as a string, whereas each child's Length is parsed to an
		// int in getComponents.
		setLength(length);
		setTableId(tableId);
		dataStructure = new ProfileDataStructure(dataItemObj, versionId);
	}
	
	/**
	 * The component is matched by its description inside the HL7 definition of this field.
	 */
	private int getHl7SequenceNumber(ProfileComponent pc) throws SQLException, DataException {
		Hl7DataItem di = getHl7DataItem();
		return di.getSequenceNumber(pc.getDescription());
	}
	
	public int getSequenceNumber(ProfileComponent pc) throws DataException {
		try {
			return getHl7SequenceNumber(pc);
		} catch (Exception e) {}
		// The fallback counts positions from 1, and only Component names advance the count. For
		// children Component A, Note, Component B, B gets 2.
		XmlCursor fieldCur = dataItemObj.newCursor();
		XmlCursor compCursor = pc.getComponent().newCursor();
		if(fieldCur.toFirstChild()) {
			int i = 1;
			do {
				if(compCursor.comparePosition(fieldCur) == 0) {
					return i;
				}
				if(fieldCur.getName().toString().equals("Component"))
					i++;
			} while(fieldCur.toNextSibling());
		} 
		throw new DataException("The Field " + getDescription() + " does not contain the Component " + pc.getDescription());		
	}
	
	@Override
	public Iterator<DataItemComponent> getComponents() throws SQLException, DataException {
		XmlCursor cur = dataItemObj.newCursor();
		// Holds the children of the field
		ArrayList<DataItemComponent> children = new ArrayList<>();
		int seqNum = 0;
		// Iteration starts at the first Component child and then takes the following Component
		// siblings; a Length that is not numeric throws NumberFormatException.
		if(cur.toChild(QName.valueOf("Component"))) {
			do {
				ProfileComponent component = new ProfileComponent(cur.getObject(), versionId);
				String usage = cur.getAttributeText(QName.valueOf("Usage"));
				// A missing Length gives 0 and a missing Table gives an empty string.
				int length = 0;
				if(cur.getAttributeText(QName.valueOf("Length")) != null)
					length = Integer.parseInt(cur.getAttributeText(QName.valueOf("Length")));
				String tableId = "";
				if(cur.getAttributeText(QName.valueOf("Table")) != null)
					tableId = cur.getAttributeText(QName.valueOf("Table"));
				// Sequence numbers start at 1 in document order.
				seqNum++;
				DataItemComponent dic = new DataItemComponent(this, component, seqNum, usage, length, tableId);
				children.add(dic);
			} while(cur.toNextSibling(QName.valueOf("Component")));
			return children.iterator();
		} else
			throw new DataException("The field " + getDescription() + " has no children");
	}
	
	/**
	 * Lets ProfileSegment compare this field's element against its own children.
	 */
	protected XmlObject getDataItemObj() {
		return dataItemObj;
	}
	
}
