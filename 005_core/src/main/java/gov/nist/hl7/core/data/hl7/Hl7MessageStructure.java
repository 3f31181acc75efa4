package gov.nist.hl7.core.data.hl7;

import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.data.MessageElement;
import gov.nist.hl7.core.data.SegmentGroup;
import gov.nist.hl7.core.database.CoreDatabase;

import java.sql.SQLException;
import java.util.Iterator;

/**
 * A message structure of the HL7 database (e.g. ADT_A01) for a version.
 */
public class Hl7MessageStructure extends SegmentGroup {
	/**
	 * SegmentGroup's msgStruct is private and left null by its no-arg constructor, so getChildren
	 * is overridden to read this one.
	 */
	private String msgStruct;

	public Hl7MessageStructure(String msgStruct, int versionId) {
		this.msgStruct = msgStruct;
		this.versionId = versionId;
		setName(msgStruct);
	}

	/**
	 * The segments, groups and choices at the top level of the structure, in order.
	 */
	@Override
	public Iterator<MessageElement> getChildren() throws SQLException, DataException {
		// Reads from the first row with no start row to skip, so the children run until the first
		// top-level end row, if there is one.
		return getChildren(CoreDatabase.getInstance().getMessageStructureElements(msgStruct, versionId));
	}
}
