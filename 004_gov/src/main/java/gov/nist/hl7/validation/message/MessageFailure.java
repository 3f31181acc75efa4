/*
 * Records one message validation failure: its description, severity and type, its line and column
 * in the XML and ER7 forms of the message, and an XmlCursor on the failing node of the XML form.
 * getMessageLocationAsXPath turns that cursor into an indexed path, which both
 * getMessageLocationForReport and getMessageLocationInformation parse.
 * getMessageLocationInformation also reads the profile to name the parts. setER7MessageLocation
 * builds on that result, so the cursor and the profile must be set before either method is called.
 */
package gov.nist.hl7.validation.message;

import gov.nist.hl7.Constants;
import gov.nist.hl7.core.validation.report.MessageLocation;
import gov.nist.hl7.database.ValidationDatabase;
import gov.nist.hl7.encoding.xml2bar.Xml2barException;
import gov.nist.hl7.message.Message;
import gov.nist.hl7.profile.Profile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.xml.sax.SAXException;

public class MessageFailure {

	private String description;

	/**
	 * Each position starts at -1, meaning not known; getMessageLocationForReport tests these
	 * values to decide which versions to write.
	 */
	private int xmlcolumn = -1;

	private int xmlline = -1;

	private int er7column = -1;

	private int er7line = -1;

	/** Line and column in the message as it was given, for the report. */
	private int line = -1;

	private int column = -1;

	/**
	 * Points at the failing node; getMessageLocationAsXPath moves it but restores it with push and
	 * pop, and segmentOccurrence works on a copy made with newCursor.
	 */
	private XmlCursor messageLocation;

	private Constants.FailureSeverity failureSeverity;

	private Constants.MessageFailureType failureType;

	private Profile profile;

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String _description) {
		this.description = _description;
	}

	public int getXmlColumn() {
		return this.xmlcolumn;
	}

	public void setXmlColumn(int _xmlcolumn) {
		this.xmlcolumn = _xmlcolumn;
	}

	public int getEr7Column() {
		return this.er7column;
	}

	public void setEr7Column(int _er7column) {
		this.er7column = _er7column;
	}

	public int getXmlLine() {
		return this.xmlline;
	}

	public void setXmlLine(int _xmlline) {
		this.xmlline = _xmlline;
	}

	public int getEr7Line() {
		return this.er7line;
	}

	public void setEr7Line(int _er7line) {
		this.er7line = _er7line;
	}

	public void setLine(int _line) {
		this.line = _line;
	}

	public void setColumn(int _column) {
		this.column = _column;
	}

	/**
	 * The location of the failure as the validation report writes it: the groups, segment, field,
	 * component and subcomponent of the message location, each with its occurrence (from 1) and,
	 * below the segment, its sequence number; the line and column in the XML text with the XPath;
	 * the line and column in the ER7 text. A line and column set without an XML line were found in
	 * the ER7 text itself.
	 */
	public MessageLocation getMessageLocationForReport() {
		MessageLocation ml = MessageLocation.Factory.newInstance();
		if (this.messageLocation != null) {
			// "/ADT_A01[1]/ADT_A01.INSURANCE[1]/IN1[1]/IN1.3[1]/CX.1[1]": the root is skipped
			Pattern p = Pattern.compile("(.+)\\[(\\d+)\\]");
			String[] steps = this.getMessageLocationAsXPath().split("/");
			int level = 0;
			// Start at index 2: splitting on / leaves an empty string at 0 and the message root at
			// 1. level is 0 until the segment is seen, then 1, 2 and 3 after the field, component
			// and subcomponent.
			for (int i = 2; i < steps.length; i++) {
				Matcher m = p.matcher(steps[i]);
				if (!m.matches())
					continue;
				String name = m.group(1);
				int occurrence = Integer.parseInt(m.group(2));
				int idxDot = name.lastIndexOf(".");
				// Before the segment, a name with a dot such as ADT_A01.INSURANCE is a group, and
				// the first name without one is the segment.
				if (level == 0 && idxDot != -1) {
					MessageLocation.SegmentGroup sg = ml.addNewSegmentGroup();
					sg.setStringValue(name);
					sg.setOccurrence(occurrence);
				} else if (level == 0) {
					MessageLocation.Segment seg = ml.addNewSegment();
					seg.setStringValue(name);
					seg.setOccurrence(occurrence);
					level = 1;
				} else if (idxDot != -1 && name.substring(idxDot + 1).matches("\\d+")) {
					int seqNum = Integer.parseInt(name.substring(idxDot + 1));
					if (level == 1) {
						MessageLocation.Field f = ml.addNewField();
						f.setStringValue(name);
						f.setOccurrence(occurrence);
						f.setSequenceNumber(seqNum);
					} else if (level == 2) {
						MessageLocation.Component c = ml.addNewComponent();
						c.setStringValue(name);
						c.setOccurrence(occurrence);
						c.setSequenceNumber(seqNum);
					} else if (level == 3) {
						MessageLocation.SubComponent sc = ml.addNewSubComponent();
						sc.setStringValue(name);
						sc.setOccurrence(occurrence);
						sc.setSequenceNumber(seqNum);
					}
					level++;
				}
			}
		}
		if (this.er7line != -1 || this.line != -1 && this.xmlline == -1) {
			MessageLocation.Er7Version er7 = ml.addNewEr7Version();
			er7.setLine(this.er7line != -1 ? this.er7line : this.line);
			er7.setColumn(this.er7line != -1 ? this.er7column : this.column);
		}
		if (this.xmlline != -1) {
			MessageLocation.XmlVersion xml = ml.addNewXmlVersion();
			xml.setLine(this.xmlline);
			xml.setColumn(this.xmlcolumn);
			xml.setXPath(this.getMessageLocationAsXPath());
		}
		return ml;
	}

	public XmlCursor getMessageLocation() {
		return this.messageLocation;
	}

	public void setMessageLocation(XmlCursor _messageLocation) {
		this.messageLocation = _messageLocation;
	}

	/**
	 * Turns the location path into a list: each segment group with name and occurrence, the
	 * segment, then field, component and subcomponent with occurrence and sequence number, whose
	 * names are taken from the profile afterwards. Throws IllegalArgumentException when the cursor
	 * or profile is unset, or when the profile path does not select exactly one element.
	 */
	public ArrayList<MessageLocationInformation> getMessageLocationInformation()
			throws IllegalArgumentException, SQLException {
		if (this.messageLocation == null)
			throw new IllegalArgumentException(
					"The message location can't be determined.");
		else if (this.profile == null)
			throw new IllegalArgumentException("The profile is not set");

		StringBuffer sb = new StringBuffer();
		String xpath = this.getMessageLocationAsXPath();
		Pattern p = Pattern.compile("(.+)\\[(.+)\\]");
		Matcher m = null;
		String name;
		int number;
		String[] tokens = xpath.split("/");
		ArrayList<MessageLocationInformation> alMLI = new ArrayList<MessageLocationInformation>();
		MessageLocationInformation mli = null;
		String segName = null;
		int fieldSeqNum = -1;
		int componentSeqNum = -1;
		int subcomponentSeqNum = -1;
		// j tracks depth: 0 expects the root, 1 groups or the segment, 2 the field, 3 the
		// component, 4 the subcomponent, and 5 means done; the empty first token fails the pattern
		// and is skipped.
		for (int i = 0, j = 0; i < tokens.length; i++) {
			m = p.matcher(tokens[i]);
			if (m.matches()) {
				name = m.group(1);
				number = Integer.parseInt(m.group(2));
				if (j == 0) {
					sb.append("/HL7v2xConformanceProfile/HL7v2xStaticDef");
					j = 1;
				} else if (j == 1) {
					// A three-letter name is taken as the segment; any other dotted name is a
					// group named by the text after its first dot, so ADT_A01.INSURANCE[1] then
					// IN1[1] builds
					// /HL7v2xConformanceProfile/HL7v2xStaticDef/SegGroup[@Name="INSURANCE"]/Segment[@Name="IN1"].
					if (name.length() == 3) {
						sb.append("/Segment[@Name=\"").append(name)
								.append("\"]");
						segName = name;

						mli = new MessageLocationInformation();
						mli.setElementType(Constants.ProfileElementType.SEGMENT);
						mli.setElementName(name);
						mli.setOccurrence(number);
						alMLI.add(mli);
						j = 2;
					} else {
						int idxDot = name.indexOf(".");
						if (idxDot != -1) {
							name = name.substring(idxDot + 1);
							sb.append("/SegGroup[@Name=\"").append(name)
									.append("\"]");

							mli = new MessageLocationInformation();
							mli.setElementType(Constants.ProfileElementType.SEGGROUP);
							mli.setElementName(name);
							mli.setOccurrence(number);
							alMLI.add(mli);
						}
					}
				} else if (j == 2) {
					// From here only sequence numbers are kept, e.g. IN1.3 gives 3; the profile
					// path stops at the segment, and the field is found below by walking the
					// segment's children.
					int idxDot = name.indexOf(".");
					if (idxDot != -1) {
						fieldSeqNum = Integer.parseInt(name
								.substring(idxDot + 1));
						mli = new MessageLocationInformation();
						mli.setElementType(Constants.ProfileElementType.FIELD);
						mli.setOccurrence(number);
						mli.setSequenceNumber(fieldSeqNum);
						alMLI.add(mli);
						j = 3;
					}
				} else if (j == 3) {
					int idxDot = name.indexOf(".");
					if (idxDot != -1) {
						componentSeqNum = Integer.parseInt(name
								.substring(idxDot + 1));
						mli = new MessageLocationInformation();
						mli.setElementType(Constants.ProfileElementType.COMPONENT);
						mli.setOccurrence(number);
						mli.setSequenceNumber(componentSeqNum);
						alMLI.add(mli);
						j = 4;
					}
				} else if (j == 4) {
					int idxDot = name.indexOf(".");
					if (idxDot != -1) {
						subcomponentSeqNum = Integer.parseInt(name
								.substring(idxDot + 1));
						mli = new MessageLocationInformation();
						mli.setElementType(Constants.ProfileElementType.SUBCOMPONENT);
						mli.setOccurrence(number);
						mli.setSequenceNumber(subcomponentSeqNum);
						alMLI.add(mli);
						j = 5;
					}
				}
			}
		}

		if (sb.length() > 0) {
			String fieldName = null;
			String componentName = null;
			String subcomponentName = null;
			XmlObject[] rs = this.profile.getProfileDocument().selectPath(
					sb.toString());
			if (rs.length != 1)
				throw new IllegalArgumentException(
						"The message location can't be determined.");
			else {
				XmlCursor cursor = rs[0].newCursor();
				// Numbers each Field child: by a database lookup on ItemNo when that attribute is
				// non-empty and not negative, otherwise by field name, and when the lookup gives 0
				// or less, by one more than the previous number, so with no lookup hits the fields
				// get 1, 2, 3. The loop stops on the field whose number equals fieldSeqNum,
				// leaving the cursor and fieldName there, or else on the last child.
				if (cursor.toFirstChild()) {
					int seqNum = 0;
					int oldSeqNum = 0;
					String itemNo;
					do {
						if (cursor.getName().getLocalPart().equals("Field")) {
							int itemNum = -1;
							itemNo = cursor.getAttributeText(QName
									.valueOf("ItemNo"));
							fieldName = cursor.getAttributeText(QName
									.valueOf("Name"));
							if (itemNo != null && !itemNo.equals(""))
								itemNum = Integer.parseInt(itemNo);
							if (itemNum > -1)
								seqNum = ValidationDatabase.getInstance()
										.getFieldSeqNumByItemNo(segName,
												itemNo, profile.getVersion());
							else
								seqNum = ValidationDatabase.getInstance()
										.getFieldSeqNumByFieldName(segName,
												fieldName, profile.getVersion());
							if (seqNum > 0)
								oldSeqNum = seqNum;
							else {
								oldSeqNum++;
								seqNum = oldSeqNum;
							}
						}
					} while (seqNum != fieldSeqNum && cursor.toNextSibling());
					// Components and subcomponents are chosen by position only: the cursor steps
					// to the n-th child, staying on the last child when there are fewer than n.
					if (componentSeqNum != -1) {
						if (cursor.toFirstChild()) {
							for (int i = 0; i < componentSeqNum - 1; i++)
								cursor.toNextSibling();
							componentName = cursor.getAttributeText(QName
									.valueOf("Name"));
							if (subcomponentSeqNum != -1) {
								if (cursor.toFirstChild()) {
									for (int i = 0; i < subcomponentSeqNum - 1; i++)
										cursor.toNextSibling();
									subcomponentName = cursor
											.getAttributeText(QName
													.valueOf("Name"));
								}
							}
						}
					}
				}
			}
			// Names are written back by element type; an entry keeps a null name when its part was
			// not reached, such as a component when the field has no children.
			for (int i = 0; i < alMLI.size(); i++) {
				mli = alMLI.get(i);
				if (mli.getElementType() == Constants.ProfileElementType.FIELD)
					mli.setElementName(fieldName);
				if (mli.getElementType() == Constants.ProfileElementType.COMPONENT)
					mli.setElementName(componentName);
				if (mli.getElementType() == Constants.ProfileElementType.SUBCOMPONENT)
					mli.setElementName(subcomponentName);
			}
		}
		return alMLI;
	}

	/**
	 * Builds the path from the document root down to the cursor, each step indexed from 1 among
	 * preceding siblings of the same local name, e.g. /ADT_A01[1]/PID[1]/PID.5[2] for the second
	 * PID.5; returns an empty string when no cursor is set.
	 */
	public String getMessageLocationAsXPath() {
		if (this.messageLocation == null)
			return "";
		else {
			StringBuffer sb = new StringBuffer();
			this.messageLocation.push();
			int pos;
			String elementName = null;
			do {
				if (!this.messageLocation.isStart()) {
					this.messageLocation.toParent();
				}
				if (this.messageLocation.getName() != null) {
					pos = 1;
					elementName = this.messageLocation.getName()
							.getLocalPart();
					while (this.messageLocation.toPrevSibling())
						if (this.messageLocation.getName().getLocalPart()
								.equals(elementName))
							pos++;
					sb.insert(0, "]").insert(0, pos).insert(0, "[");
					sb.insert(0, elementName).insert(0, "/");
				}
				this.messageLocation.toParent();
			} while (!this.messageLocation.isStartdoc());
			if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '/')
				sb.delete(sb.length() - 1, sb.length());
			this.messageLocation.pop();
			return sb.toString();
		}
	}

	public Constants.MessageFailureType getFailureType() {
		return this.failureType;
	}

	public void setFailureType(Constants.MessageFailureType _failureType) {
		this.failureType = _failureType;
	}

	public Constants.FailureSeverity getFailureSeverity() {
		return this.failureSeverity;
	}

	public void setFailureSeverity(Constants.FailureSeverity _failureSeverity) {
		this.failureSeverity = _failureSeverity;
	}

	public void setProfile(Profile _profile) {
		this.profile = _profile;
	}

	/**
	 * Only for ER7 messages: uses the location list to set er7line, counted from 1, to the target
	 * segment's line, and er7column to the character offset of the target piece. An
	 * IllegalArgumentException from getMessageLocationInformation is swallowed before either value
	 * is touched; other exceptions reach the caller.
	 */
	public void setER7MessageLocation(Message message) throws SQLException,
			Xml2barException, SAXException, IOException,
			ParserConfigurationException, XmlException {

		try {
			if(message.getType() == Constants.MessageType.ER7) {
				String er7source = message.getEr7Encoding();
				// In the header MSH|^~\&, offsets 3, 4, 5 and 7 hold the field, component,
				// repetition and subcomponent separators; escape makes them usable as split
				// patterns.
				String fieldSeparator = this.escape(er7source.charAt(3));
				String componentSeparator = this.escape(er7source.charAt(4));
				String repetitionSeparator = this.escape(er7source.charAt(5));
				String subcomponentSeparator = this.escape(er7source.charAt(7));
				ArrayList<MessageLocationInformation> alMLI = this
						.getMessageLocationInformation();
				MessageLocationInformation mli = null;
				int segIdx = 0;
				// segIdx ends at the last SEGMENT entry; the entries after it are the field,
				// component and subcomponent, in that order.
				for (int i = 0; i < alMLI.size(); i++) {
					mli = alMLI.get(i);
					if (mli.getElementType() == Constants.ProfileElementType.SEGMENT)
						segIdx = i;
				}
				BufferedReader br = new BufferedReader(new StringReader(
						message.getEr7Encoding()));
				this.er7line = 1;
				this.er7column = 0;
				String line = null;
				boolean end = alMLI.size() == 0;
				int segCount = 0;
				// The occurrence of the segment in the whole message; the location's occurrence
				// counts within the segment's group.
				int segOccurrence = end ? 0 : this.segmentOccurrence(alMLI.get(segIdx).getElementName());
				// readLine ends a line at \r or \n, so a segment ending in \r is one line; every
				// line that is not the target adds 1 to er7line.
				while ((line = br.readLine()) != null && !end)
					if (line.startsWith(alMLI.get(segIdx).getElementName())
							&& ++segCount == segOccurrence) {
						if (segIdx + 1 < alMLI.size()) {
							// The segment name lands at index 0, so for PID field 5 the five
							// pieces PID and fields 1 to 4 are skipped, and fields[5] is field 5.
							String[] fields = line.split(fieldSeparator);
							int fieldSequence = alMLI.get(segIdx + 1)
									.getSequenceNumber();
							int f = 0;
							// Each skipped piece adds its length plus one separator; e.g. skipping
							// "AB" and "C" moves the column by 3 + 2 = 5.
							// In a header segment the name piece stands for field 1, the separator.
							int pieces = alMLI.get(segIdx).getElementName()
									.matches("MSH|BHS|FHS") ? fieldSequence - 1 : fieldSequence;
							for (f = 0; f < pieces && f < fields.length; f++)
								this.er7column += (fields[f].length() + 1);
							int fieldOccurrence = alMLI.get(segIdx + 1)
									.getOccurrence();
							String fieldText = fields[f];
							if (fieldOccurrence != 1) {
								String[] fieldoccurrences = fields[f]
										.split(repetitionSeparator);
								int fo = 0;
								for (fo = 0; fo < fieldOccurrence - 1
										&& fo < fieldoccurrences.length; fo++)
									this.er7column += (fieldoccurrences[fo]
											.length() + 1);
								if (fo < fieldoccurrences.length)
									fieldText = fieldoccurrences[fo];
							}
							if (segIdx + 2 < alMLI.size()) {
								String[] components = fieldText
										.split(componentSeparator);
								int componentSequence = alMLI.get(segIdx + 2)
										.getSequenceNumber();
								int c = 0;
								// Components and subcomponents have no name piece, so sequence n
								// skips n - 1 pieces: component 3 of X^Y^Z adds 2 + 2 = 4.
								for (c = 0; c < componentSequence - 1
										&& c < components.length; c++)
									this.er7column += (components[c].length() + 1);
								int componentOccurrence = alMLI
										.get(segIdx + 2).getOccurrence();
								if (componentOccurrence != 1) {
									String[] componentoccurrences = components[c]
											.split(repetitionSeparator);
									for (int co = 0; co < componentOccurrence - 1
											&& co < componentoccurrences.length; co++)
										this.er7column += (componentoccurrences[co]
												.length() + 1);
								}
								if (segIdx + 3 < alMLI.size()) {
									String[] subcomponents = components[c]
											.split(subcomponentSeparator);
									int subcomponentSequence = alMLI.get(
											segIdx + 3).getSequenceNumber();
									int sc = 0;
									for (sc = 0; sc < subcomponentSequence - 1
											&& sc < subcomponents.length; sc++)
										this.er7column += (subcomponents[sc]
												.length() + 1);
									int subcomponentOccurrence = alMLI.get(
											segIdx + 3).getOccurrence();
									if (subcomponentOccurrence != 1) {
										String[] subcomponentoccurrences = subcomponents[sc]
												.split(repetitionSeparator);
										for (int sco = 0; sco < subcomponentOccurrence - 1
												&& sco < subcomponentoccurrences.length; sco++)
											this.er7column += (subcomponentoccurrences[sco]
													.length() + 1);
									}
								}
							}
						}
						end = true;
					} else
						this.er7line++;
			}
		} catch (IllegalArgumentException iae) {}
	}

	/** The number of the location's segment among the segments of that name in the message. */
	private int segmentOccurrence(String segName) {
		XmlCursor c = this.messageLocation.newCursor();
		int n = 0;
		// Climbs from the location through its ancestors until it finds an element with that name,
		// which is the segment itself.
		do {
			if (c.isStart() && c.getName().getLocalPart().equals(segName)) {
				n = 1;
				// From there, every earlier start token in the document is counted across all
				// groups: an IN1 in the second insurance group, after one IN1 in the first, gives
				// 2. With no such ancestor the result is 0.
				while (!c.toPrevToken().isStartdoc())
					if (c.isStart() && c.getName().getLocalPart().equals(segName))
						n++;
				break;
			}
		} while (c.toParent());
		c.dispose();
		return n;
	}

	/**
	 * split reads its pattern as a regular expression, so | and ^ are prefixed with a backslash;
	 * any other character is returned as a one-character string.
	 */
	public String escape(char oriChar) {
		String escaped = "" + oriChar;
		if (oriChar == '|' || oriChar == '^')
			escaped = "\\" + oriChar;
		return escaped;
	}
}
