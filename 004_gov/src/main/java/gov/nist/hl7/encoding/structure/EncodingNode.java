package gov.nist.hl7.encoding.structure;

import java.util.Iterator;
import java.util.Vector;

/**
 * A group or segment of the message tree that State matches against the segments of an ER7
 * message, with the nodes matched inside it.
 */
public class EncodingNode {

	private String name;
	/**
	 * The order of the children is the order in which they were added.
	 */
	private Vector<EncodingNode> children = new Vector<EncodingNode>();

	public EncodingNode(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasChildren() {
		return !children.isEmpty();
	}

	/**
	 * The iterator is over the live Vector; adding children while iterating makes it throw
	 * ConcurrentModificationException.
	 */
	public Iterator<EncodingNode> getChildren() {
		return children.iterator();
	}

	/**
	 * Appends the nodes, in their order, after the children already there.
	 */
	public void addChildren(Vector<EncodingNode> nodes) {
		children.addAll(nodes);
	}
}
