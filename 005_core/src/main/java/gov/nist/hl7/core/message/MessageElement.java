package gov.nist.hl7.core.message;

import gov.nist.hl7.core.validation.message.DataValidationLocationType;
import gov.nist.hl7.core.validation.message.MessageInstanceSpecificTestsType;
import gov.nist.hl7.profile.Profile;

import java.util.LinkedList;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;

/**
 * An element of a message and its value, located as by AbstractMessage.getValue: segment
 * instance and field instance from 0, field, component and subcomponent from 1, 0 standing for
 * the whole element above.
 */
public class MessageElement {

	private String segment;
	private int segmentInstanceNumber;
	private int fieldSequenceNumber;
	private int fieldInstanceNumber;
	private int componentSequenceNumber;
	private int subcomponentSequenceNumber;
	private String value;

	public MessageElement(String segment, int segmentInstanceNumber, int fieldSequenceNumber,
			int fieldInstanceNumber, int componentSequenceNumber, int subcomponentSequenceNumber) {
		this.segment = segment;
		this.segmentInstanceNumber = segmentInstanceNumber;
		this.fieldSequenceNumber = fieldSequenceNumber;
		this.fieldInstanceNumber = fieldInstanceNumber;
		this.componentSequenceNumber = componentSequenceNumber;
		this.subcomponentSequenceNumber = subcomponentSequenceNumber;
	}

	public String getSegment() {
		return segment;
	}

	public int getSegmentInstanceNumber() {
		return segmentInstanceNumber;
	}

	public int getFieldSequenceNumber() {
		return fieldSequenceNumber;
	}

	public int getFieldInstanceNumber() {
		return fieldInstanceNumber;
	}

	public int getComponentSequenceNumber() {
		return componentSequenceNumber;
	}

	public int getSubcomponentSequenceNumber() {
		return subcomponentSequenceNumber;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Gives this element as a location of a message validation context, with the names of the
	 * HL7 v2 XML encoding: the groups that hold the segment in the profile (MsgStructID.Name,
	 * e.g. RSP_K23.QUERY_RESPONSE), the segment (PID), the field (PID.3), the component (CX.4)
	 * and the subcomponent (HD.1), the data types being those of the profile. Instance numbers
	 * are kept as they are, from 0, and only set when above 0.
	 * 
	 * @param profile the profile of the message
	 * @param value the value expected at the location
	 * @throws IllegalArgumentException if the profile lacks the segment, field or component
	 */
	public MessageInstanceSpecificTestsType.DataValidationLocationItem getDataValidationLocationItem(
			Profile profile, String value) {
		MessageInstanceSpecificTestsType.DataValidationLocationItem item =
			MessageInstanceSpecificTestsType.DataValidationLocationItem.Factory.newInstance();
		QName name = new QName("Name"), datatype = new QName("Datatype");
		XmlCursor cursor = profile.getDocument().newCursor();
		try {
			// The first segment of that name in the profile, and the groups around it
			boolean found = false;
			// Walks every token in document order. A segment placed in several groups of the
			// profile resolves to its first occurrence.
			while (!found && !cursor.toNextToken().isNone())
				found = cursor.isStart() && "Segment".equals(cursor.getName().getLocalPart())
						&& segment.equals(cursor.getAttributeText(name));
			if (!found)
				throw new IllegalArgumentException("The segment " + segment + " is not in the profile");
			LinkedList<String> groups = new LinkedList<String>();
			// A separate cursor is used so that cursor stays on the Segment element for the field
			// lookup below.
			XmlCursor parent = cursor.newCursor();
			// Climbs to the document root; the root is not a start element, so the loop stops
			// there. addFirst puts the outermost group first.
			while (parent.toParent() && parent.isStart())
				if ("SegGroup".equals(parent.getName().getLocalPart()))
					groups.addFirst(profile.getMessageStructureID() + "." + parent.getAttributeText(name));
			parent.dispose();
			for (String group : groups)
				item.addNewSegmentGroup().setName(group);

			DataValidationLocationType.Segment s = item.addNewSegment();
			s.setName(segment);
			// Instance 0 is left unset.
			if (segmentInstanceNumber > 0)
				s.setInstanceNumber(segmentInstanceNumber);
			if (fieldSequenceNumber > 0) {
				DataValidationLocationType.Field f = item.addNewField();
				f.setName(segment + "." + fieldSequenceNumber);
				if (fieldInstanceNumber > 0)
					f.setInstanceNumber(fieldInstanceNumber);
				if (componentSequenceNumber > 0) {
					// toChild counts from 0 among the Field children. For example, PID.3 is the
					// third Field, at index 2.
					if (!cursor.toChild(new QName("Field"), fieldSequenceNumber - 1))
						throw new IllegalArgumentException("The field " + f.getName() + " is not in the profile");
					// The cursor is now on the Field. A field with Datatype CX and component 4
					// gives "CX.4".
					item.addNewComponent().setName(cursor.getAttributeText(datatype) + "." + componentSequenceNumber);
					if (subcomponentSequenceNumber > 0) {
						// Moves from the Field to its Component child, at index
						// componentSequenceNumber - 1.
						if (!cursor.toChild(new QName("Component"), componentSequenceNumber - 1))
							throw new IllegalArgumentException("The component " + item.getComponent().getName() + " is not in the profile");
						item.addNewSubComponent().setName(cursor.getAttributeText(datatype) + "." + subcomponentSequenceNumber);
					}
				}
			}
		} finally {
			// Released even when a lookup above throws.
			cursor.dispose();
		}
		// The value is set whatever depth the location reached.
		item.setValue(value);
		return item;
	}
}
