package gov.nist.hl7.core.message;

import gov.nist.hl7.core.Constants;
import gov.nist.hl7.message.MalformedMessageException;

import java.io.File;
import java.io.IOException;
import java.util.TreeMap;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML encoded message (HL7 v2 XML, namespace urn:hl7-org:v2xml). Segments are elements named
 * by the segment id (PID), possibly nested in group elements (ADT_A01.INSURANCE); fields are
 * named SEG.n (PID.3), components DT.n inside them (CX.4), and subcomponents DT.n inside
 * components (HD.1).
 */
public class XmlMessage extends AbstractMessage {

	private XmlObject document;

	/**
	 * @param message the XML text of the message
	 */
	public XmlMessage(String message) throws MalformedMessageException {
		try {
			// Line numbers are kept so positions in the source text can be reported.
			document = XmlObject.Factory.parse(message, new XmlOptions().setLoadLineNumbers());
		} catch (XmlException e) {
			throw new MalformedMessageException(e.getClass() + " " + e.getMessage());
		}
	}

	/**
	 * @param document the XML document of the message, with the line numbers of its text
	 */
	public XmlMessage(XmlObject document) {
		this.document = document;
	}

	public XmlMessage(File messageFile) throws MalformedMessageException {
		try {
			document = XmlObject.Factory.parse(messageFile, new XmlOptions().setLoadLineNumbers());
			// The filename is set only once parsing has succeeded.
			filename = messageFile.getAbsolutePath();
		} catch (XmlException | IOException e) {
			throw new MalformedMessageException(e.getClass() + " " + e.getMessage());
		}
	}

	/** @return the XML document of the message. */
	public XmlObject getDocument() {
		return document;
	}

	/**
	 * An element holding other elements is given in ER7 form, its parts joined by the
	 * delimiters of MSH-1 and MSH-2, as an ER7 message would give it; see
	 * {@link AbstractMessage#getValue}.
	 */
	@Override
	public String getValue(String segment, int segmentInstance, int field, int repetition,
			int component, int subcomponent) {
		XmlCursor cursor = document.newCursor();
		try {
			// The segment: the element of that name met segmentInstance times before, in
			// document order, whatever groups hold it.
			int instance = -1;
			// instance starts at -1, so the first matching start element counts as instance 0.
			while (instance < segmentInstance) {
				if (cursor.toNextToken().isNone())
					return null;
				if (cursor.isStart() && segment.equals(cursor.getName().getLocalPart()))
					instance++;
			}
			if (field == 0)
				return value(cursor, 0);
			// The field is looked up in the segment's own namespace. A name without that namespace
			// would not match.
			QName fieldName = new QName(cursor.getName().getNamespaceURI(), segment + "." + field);
			// repetition is the index, from 0, among the children with that name.
			if (!cursor.toChild(fieldName, repetition))
				return null;
			if (component == 0)
				return value(cursor, 1);
			if (!toPart(cursor, component))
				return null;
			if (subcomponent == 0)
				return value(cursor, 2);
			if (!toPart(cursor, subcomponent))
				return null;
			return value(cursor, 3);
		} finally {
			cursor.dispose();
		}
	}

	@Override
	public Constants.MessageEncoding getEncoding() {
		return Constants.MessageEncoding.XML;
	}

	@Override
	public String getMessageAsString() {
		return document.xmlText();
	}

	@Override
	public Object clone() {
		XmlMessage message = (XmlMessage) super.clone();
		// Copies the document so the clone and this message do not share one tree.
		message.document = document.copy();
		return message;
	}

	/**
	 * Moves to the child element named DT.n. An element without children holds its value as its
	 * only part, so part 1 of it is itself, as in ER7.
	 */
	private static boolean toPart(XmlCursor cursor, int n) {
		// Leaves the cursor on the element itself when it has no children and n is 1.
		if (!cursor.toFirstChild())
			return n == 1;
		do {
			// Matches on the suffix, so "CX.4" is found for n = 4 whatever the data type.
			if (cursor.getName().getLocalPart().endsWith("." + n))
				return true;
		} while (cursor.toNextSibling());
		return false;
	}

	/**
	 * @param level 0 for a segment, whose fields are joined by the field separator (and their
	 *        repetitions by the repetition separator), 1 for a field, whose components are joined
	 *        by the component separator, 2 or more for a component and its subcomponents
	 */
	private String value(XmlCursor cursor, int level) {
		XmlCursor child = cursor.newCursor();
		try {
			// A leaf holds its value as text.
			if (!child.toFirstChild())
				return cursor.getTextValue();
			// MSH.1 and MSH.2 are leaves, so these reads return text without coming back here.
			String fieldSeparator = getValue("MSH", 0, 1, 0, 0, 0);
			String encoding = getValue("MSH", 0, 2, 0, 0, 0);
			// Falls back to the standard delimiters when the header is absent or MSH-2 has fewer
			// than four characters.
			if (fieldSeparator == null || encoding == null || encoding.length() < 4) {
				fieldSeparator = "|";
				encoding = "^~\\&";
			}
			// Level 1 takes encoding character 0, the component separator. Level 2 and above take
			// character 3, the subcomponent separator.
			String separator = (level == 0) ? fieldSeparator : String.valueOf(encoding.charAt(level == 1 ? 0 : 3));
			TreeMap<Integer, String> parts = new TreeMap<Integer, String>();
			do {
				String name = child.getName().getLocalPart();
				// The number after the last dot: "PID.3" gives 3. A name without a number there
				// throws NumberFormatException.
				Integer n = Integer.valueOf(name.substring(name.lastIndexOf('.') + 1));
				String part = value(child, level + 1);
				// the repetitions of a field of the segment
				parts.put(n, parts.containsKey(n) ? parts.get(n) + encoding.charAt(1) + part : part);
			} while (child.toNextSibling());
			String segment = cursor.getName().getLocalPart();
			StringBuilder sb = new StringBuilder(level == 0 ? segment : "");
			// Missing numbers become empty parts. PID.1 = "x" and PID.3 = "y" give "PID|x||y". The
			// map is never empty here, since the loop ran at least once.
			for (int n = 1; n <= parts.lastKey(); n++) {
				// MSH-1 is the field separator after "MSH"
				if (level == 0 && n == 1 && "MSH".equals(segment))
					continue;
				// At segment level, a separator precedes every field, including the first after
				// the segment name. At lower levels, separators only go between parts.
				if (level == 0 || n > 1)
					sb.append(separator);
				sb.append(parts.containsKey(n) ? parts.get(n) : "");
			}
			return sb.toString();
		} finally {
			child.dispose();
		}
	}
}
