package gov.nist.hl7.encoding.xml2bar;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.TreeMap;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that writes an HL7 v2 XML message (urn:hl7-org:v2xml) as ER7 text, one segment per
 * line ended by a carriage return.
 * <p>
 * The root element is the message, and below it any element with a three-character name is a
 * segment; the others are groups ("ADT_A01.PROCEDURE"). Inside a segment the children are fields,
 * the children of a field components and those of a component subcomponents, each named
 * "name.position" ("PID.5", "XPN.1", "FN.1"). Repeated field elements are repetitions. Missing
 * positions are written empty and trailing empty positions are dropped.
 * <p>
 * The separators are read from MSH.1 and MSH.2; a separator or escape character in any other
 * value is written as an escape sequence (\F\, \S\, \R\, \E\, \T\).
 */
public class Xml2barParser extends DefaultHandler {

	private StringBuffer er7 = new StringBuffer();

	private char fieldSep = '|';
	private char compSep = '^';
	private char repSep = '~';
	private char escChar = '\\';
	private char subcompSep = '&';

	/** Elements open inside the current segment: the segment first, then field, component... */
	private LinkedList<Node> nodes = new LinkedList<Node>();

	/** Depth of the element being read, the message root being 1. */
	private int depth = 0;

	/**
	 * An element of a segment: its name, its position among its siblings, the text read since
	 * it started and the values of its children by position (a list for repetitions).
	 */
	private static class Node {
		String name;
		int position;
		StringBuffer text = new StringBuffer();
		TreeMap<Integer, ArrayList<String>> children = new TreeMap<Integer, ArrayList<String>>();

		Node(String name) {
			this.name = name;
		}
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// localName is empty when the parser is not namespace aware; the prefix is then cut from
		// the qualified name.
		String name = localName.length() > 0 ? localName : qName.substring(qName.indexOf(':') + 1);
		// Counts every element, groups included, so endElement must decrement it before any early
		// return.
		depth++;
		if (!nodes.isEmpty()) {
			Node node = new Node(name);
			// The position is the number after the last dot ("PID.5" gives 5); a child name
			// without one throws NumberFormatException.
			node.position = Integer.parseInt(name.substring(name.lastIndexOf('.') + 1));
			// Text the parent read before this child, such as indentation, is not kept as the
			// parent's value.
			nodes.getLast().text.setLength(0);
			nodes.add(node);
		} else if (depth > 1 && name.length() == 3) {
			nodes.add(new Node(name));
		}
	}

	public void characters(char[] ch, int start, int length) {
		if (!nodes.isEmpty()) {
			nodes.getLast().text.append(ch, start, length);
		}
	}

	public void endElement(String uri, String localName, String qName) {
		depth--;
		if (nodes.isEmpty()) {
			return;
		}
		Node node = nodes.removeLast();
		if (nodes.isEmpty()) {
			// The segment. MSH.1 is the field separator written after "MSH", so the MSH fields
			// written are those from MSH.2 on.
			boolean msh = node.name.equals("MSH");
			// MSH fields are joined from MSH.2, since MSH.1 is the separator written after the
			// name.
			String fields = join(node, fieldSep, msh ? 2 : 1);
			er7.append(node.name);
			// A segment other than MSH with no field values is written as its name alone, as
			// "PID\r".
			if (msh || fields.length() > 0) {
				er7.append(fieldSep).append(fields);
			}
			// Every segment, the last one included, ends with a carriage return.
			er7.append('\r');
			return;
		}
		Node parent = nodes.getLast();
		String value;
		if (!node.children.isEmpty()) {
			// With only the segment below it the node is a field, so its children are joined with
			// the component separator; deeper nodes use the subcomponent separator.
			value = join(node, nodes.size() == 1 ? compSep : subcompSep, 1);
		} else if (nodes.size() == 1 && parent.name.equals("MSH") && node.position <= 2) {
			value = node.text.toString();
			if (node.position == 1 && value.length() > 0) {
				// An empty MSH.1 keeps the field separator in use.
				fieldSep = value.charAt(0);
			} else if (node.position == 2) {
				setEncodingCharacters(value);
			}
		} else {
			value = escape(node.text.toString());
		}
		// A second element at the same position is added to the list, as a repetition.
		ArrayList<String> values = parent.children.get(node.position);
		if (values == null) {
			values = new ArrayList<String>();
			parent.children.put(node.position, values);
		}
		values.add(value);
	}

	/**
	 * MSH.2 holds the component, repetition, escape and subcomponent characters, in that order;
	 * the ones it leaves out keep their default.
	 */
	private void setEncodingCharacters(String value) {
		if (value.length() > 0) compSep = value.charAt(0);
		if (value.length() > 1) repSep = value.charAt(1);
		if (value.length() > 2) escChar = value.charAt(2);
		if (value.length() > 3) subcompSep = value.charAt(3);
	}

	/**
	 * Joins the values of the children from position first on, with an empty value for each
	 * missing position and no trailing empty value: positions 1 and 3 give "a^^c". Repetitions
	 * are joined with the repetition separator.
	 */
	private String join(Node node, char separator, int first) {
		StringBuffer sb = new StringBuffer();
		int at = first;
		for (Integer position : node.children.keySet()) {
			String value = joinRepetitions(node.children.get(position));
			// Empty values and positions before first write nothing, which drops trailing empty
			// positions; leading empty ones still get their separators, position 2 alone giving
			// "^b".
			if (position.intValue() >= first && value.length() > 0) {
				// at stays on the last position written, so one separator is added per step up to
				// the new position.
				for (; at < position.intValue(); at++) {
					sb.append(separator);
				}
				sb.append(value);
			}
		}
		return sb.toString();
	}

	private String joinRepetitions(ArrayList<String> values) {
		int end = values.size();
		// Only trailing empty repetitions are dropped; inner ones are kept: "a", "", "b", "" gives
		// "a~~b".
		while (end > 0 && values.get(end - 1).length() == 0) {
			end--;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < end; i++) {
			if (i > 0) {
				sb.append(repSep);
			}
			sb.append(values.get(i));
		}
		return sb.toString();
	}

	/**
	 * Writes each separator and the escape character of a value as its escape sequence: with the
	 * default characters, "A|B" gives "A\F\B".
	 */
	private String escape(String value) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// 0 means the character is written as it is; when two of the characters are equal, the
			// first matching check wins.
			char code = 0;
			if (c == fieldSep) code = 'F';
			else if (c == compSep) code = 'S';
			else if (c == repSep) code = 'R';
			else if (c == escChar) code = 'E';
			else if (c == subcompSep) code = 'T';
			if (code != 0) {
				sb.append(escChar).append(code).append(escChar);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * @return the ER7 text of the message parsed, each segment ended by a carriage return
	 */
	public String getER7() {
		return er7.toString();
	}
}
