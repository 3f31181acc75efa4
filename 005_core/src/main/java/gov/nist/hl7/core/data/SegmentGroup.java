package gov.nist.hl7.core.data;

import gov.nist.hl7.core.database.CoreDatabase;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A segment group of a message structure. The database holds a structure as a flat list of rows,
 * where a group is a start row, its elements and an end row; getChildren rebuilds the group's
 * direct children from that list.
 */
public class SegmentGroup extends MessageElement {
	private String msgStruct;
	private String longName;

	public SegmentGroup() {
	}

	public SegmentGroup(String msgStruct, String groupName, int versionId, String usage, int min, int max,
			int seqNum, int tag) {
		this.msgStruct = msgStruct;
		setName(groupName);
		// The long name has the form MsgStruct.GroupName.
		setLongName(msgStruct + "." + groupName);
		setUsage(usage);
		setMin(min);
		setMax(max);
		this.versionId = versionId;
		this.seqNum = seqNum;
		this.tag = tag;
	}

	public void setLongName(String longName) {
		this.longName = longName;
	}

	/**
	 * The segments, groups and choices directly inside this group, in order.
	 */
	public Iterator<MessageElement> getChildren() throws SQLException, DataException {
		Iterator<MessageElement> it = CoreDatabase.getInstance().getMessageStructureElements(msgStruct, versionId);
		// Consumes the rows up to and including this group's start row, found by seqNum. If no row
		// matches, the iterator is spent and there are no children.
		while (it.hasNext() && it.next().seqNum != seqNum) {
			// skip the rows before the group
		}
		return getChildren(it);
	}

	/**
	 * The elements at the top level of the rows that follow, up to the end row that closes the
	 * level: a nested group or choice is given by its start row, and the rows inside it are
	 * skipped.
	 */
	protected static Iterator<MessageElement> getChildren(Iterator<MessageElement> it) {
		ArrayList<MessageElement> children = new ArrayList<MessageElement>();
		int depth = 0;
		while (it.hasNext()) {
			MessageElement e = it.next();
			if (e.isSegment()) {
				// Segments inside a nested group or choice (depth above 0) are skipped.
				if (depth == 0) {
					children.add(e);
				}
			} else if (e.tag == getStartTag()) {
				if (depth == 0) {
					children.add(e);
				}
				depth++;
			} else if (e.tag == getEndTag()) {
				// The first end row at depth 0 closes this level, and the rows after it belong to
				// outer levels.
				if (depth == 0) {
					break;
				}
				depth--;
			}
		}
		return children.iterator();
	}
}
