/*
 * Wraps a Component or SubComponent element of an XML profile and exposes it as an
 * AbstractComponent. The constructor checks the element name, copies its Name and Table
 * attributes, and builds a ProfileDataStructure from the same element. Children are listed by
 * walking the SubComponent child elements with an XmlCursor, and each child is wrapped as its own
 * ProfileComponent. Mapping to the HL7 standard goes through CoreDatabase, and the element's
 * parent name picks the lookup. Sequence numbers are looked up in the standard first and otherwise
 * taken from the position among SubComponent children.
 */
package gov.nist.hl7.core.data.profile;

import gov.nist.hl7.core.data.AbstractComponent;
import gov.nist.hl7.core.data.ComponentSubcomponent;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.data.hl7.Hl7Component;
import gov.nist.hl7.core.data.hl7.Hl7DataStructure;
import gov.nist.hl7.core.database.CoreDatabase;
import gov.nist.hl7.data.ProfileElement;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

public class ProfileComponent extends AbstractComponent{
	/**
	 * The XML element behind every lookup in this class, whether attribute reads, child walks or
	 * position comparisons.
	 */
	private XmlObject component;

	/**
	 * The version id must be set before setComponent, because the data structure built there reads
	 * getVersionId().
	 */
	public ProfileComponent(XmlObject component, int vId) throws DataException, SQLException {
		this.component = component;
		setVersionId(vId);
		setComponent();
	}
	
	// Retrieves the corresponding HL7 Component
	public Hl7Component getHl7Component() throws DataException, SQLException {
		// push saves the starting position so that pop can bring the cursor back to this element
		// after toParent has moved it.
		XmlCursor cur = component.newCursor();
		cur.push();
		// A parent named Field makes this a field component, so the component lookup is used. A
		// parent named Component makes it a subcomponent, so the subcomponent lookup is used.
		if(cur.toParent()) {
			if(cur.getName().toString().equals("Field")) {
				return CoreDatabase.getInstance().getComponent(new ProfileElement(component), getVersionId());
			} else if(cur.getName().toString().equals("Component")) {
				return CoreDatabase.getInstance().getSubcomponent(new ProfileElement(component), getVersionId());
			} 
		} 
		// This step is reached when there is no parent or the parent has another name.
		cur.pop();
		// After pop the cursor is back on this element, so its own name picks the message. Any
		// name other than Component, including SubComponent, gets the SubComponent wording.
		if(cur.getName().toString().equals("Component"))
			throw new DataException("Invalid Component " + getDescription() + " : impossible to map with the standard");
		else throw new DataException("Invalid SubComponent " + getDescription() + " : impossible to map with the standard");
	}
	
	private void setComponent() throws DataException, SQLException {
		XmlCursor cur = component.newCursor();
		// Only Component and SubComponent elements are accepted; any other name is printed to
		// standard output before the exception.
		if(!(cur.getName().toString().equals("Component") || cur.getName().toString().equals("SubComponent"))) {
			System.out.println(cur.getName().toString());
			throw new DataException("Cannot create the component object");
		} else {
			String description = cur.getAttributeText(QName.valueOf("Name"));
			String tableId = cur.getAttributeText(QName.valueOf("Table"));
			// The description is set first so that later errors can name the element. The data
			// structure then comes from the same element's Datatype and Length.
			setDescription(description);
			setDataStructure();
			setTableId(tableId);
		}
	}
	
	private void setDataStructure() throws SQLException, DataException {
		setDataStructure(new ProfileDataStructure(component, getVersionId()));
	}
	
	@Override
	public Iterator<ComponentSubcomponent> getSubcomponents() throws SQLException, DataException {
		XmlCursor cur = component.newCursor();
		// A SubComponent is a leaf here and is refused before any child walk starts.
		if(cur.getName().toString().equals("SubComponent")) {
			throw new DataException("A Subcomponent has no children");
		}
		// Holds the children of the component
		ArrayList<ComponentSubcomponent> children = new ArrayList<>();
		int seqNum = 0;
		// Only SubComponent children are counted; the loop then walks the following SubComponent
		// siblings, skipping children of any other name.
		if(cur.toChild(QName.valueOf("SubComponent"))) {
			do {
				ProfileComponent subcomponent = new ProfileComponent(cur.getObject(), getVersionId());
				String usage = cur.getAttributeText(QName.valueOf("Usage"));
				// A missing Length gives 0 and a missing Table gives an empty string. A
				// non-numeric Length throws NumberFormatException, and each child's constructor
				// checks that child's name again.
				int length = 0;
				if(cur.getAttributeText(QName.valueOf("Length")) != null)
					length = Integer.parseInt(cur.getAttributeText(QName.valueOf("Length")));
				String tableId = "";
				if(cur.getAttributeText(QName.valueOf("Table")) != null)
					tableId = cur.getAttributeText(QName.valueOf("Table"));
				// Sequence numbers start at 1 and follow document order, e.g. the third SubComponent
				// child gets 3.
				seqNum++;
				ComponentSubcomponent csc = new ComponentSubcomponent(this, subcomponent, seqNum, usage, length, tableId);
				children.add(csc);
			} while(cur.toNextSibling(QName.valueOf("SubComponent")));
			return children.iterator();
		} else
			throw new DataException("The component " + getDescription() + " has no children");
	}
	
	/**
	 * Resolves this component in the HL7 standard and matches the subcomponent by its description;
	 * it throws when this component cannot be mapped.
	 */
	private int getHl7SequenceNumber(ProfileComponent subcomp) throws SQLException, DataException {
		Hl7Component comp = getHl7Component();
		return comp.getSequenceNumber(subcomp.getDescription());
	}
	
	private int getProfileSequenceNumber(ProfileComponent subcomp) throws DataException {
		XmlCursor compCur = component.newCursor();
		XmlCursor subcompCur = subcomp.getComponent().newCursor();
		// Counting starts at 1 and only SubComponent names advance it. For children SubComponent
		// A, X, SubComponent B, B is matched after A has raised i to 2, and X does not raise it,
		// so B gets 2.
		if(compCur.toFirstChild()) {
			int i = 1;
			do {
				if(subcompCur.comparePosition(compCur) == 0) {
					return i;
				}
				if(compCur.getName().toString().equals("SubComponent"))
					i++;
			} while(compCur.toNextSibling());
		} 
		throw new DataException("The Component " + getDescription() + " does not contain the SubComponent " + subcomp.getDescription());		
	}
	
	/**
	 * Any exception on the standard path, unchecked ones included, leads to the profile position.
	 * Exceptions from that fallback reach the caller.
	 */
	public int getSequenceNumber(ProfileComponent spc) throws DataException {
		try {
			return getHl7SequenceNumber(spc);
		} catch (Exception e) {
			return getProfileSequenceNumber(spc);
		}
	}
	
	// Replaces the datatype by the 'ST' datatype
	public void fixDatatype() throws SQLException, DataException {
		// Uses the same version id; the structure derived from the profile element is dropped.
		setDataStructure(new Hl7DataStructure("ST", getVersionId()));
	}
	
	/**
	 * Lets ProfileDataItem compare this element's position against its own children.
	 */
	protected XmlObject getComponent() {
		return component;
	}
}
