package gov.nist.hl7.core.generation.simple;

import gov.nist.hl7.core.generation.DefaultValueDocument;
import gov.nist.hl7.core.generation.ValueProfileDocument;
import gov.nist.hl7.core.generation.simple.SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext;
import gov.nist.hl7.core.generation.simple.SimpleMessageGenerationContextDocument.SimpleMessageGenerationContext.MessageFixedData;
import gov.nist.hl7.core.message.AbstractMessage;
import gov.nist.hl7.core.message.Er7Message;
import gov.nist.hl7.core.message.XmlMessage;
import gov.nist.hl7.core.validation.message.TableProfileDocument;
import gov.nist.hl7.data.NoXmlObjectMatchFoundException;
import gov.nist.hl7.encoding.structure.Data;
import gov.nist.hl7.encoding.xml2bar.Xml2bar;
import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.profile.Profile;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.xml.sax.SAXException;

/**
 * Generates messages from an HL7 v2 profile. generateMax builds the largest message the profile
 * allows, as an XML template; generate fills a copy of a template with the fixed data of a
 * simple message generation context and gives it in the encoding the context asks for.
 * <p>
 * A field is numbered by its sequence number in the standard, as message validation numbers it; a
 * component or subcomponent by its rank among the Component or SubComponent elements of its
 * parent in the profile, from 1. Segment (and group) instances and field repetitions are numbered
 * from 0. In the XML message, a group is named
 * MsgStructID.GroupName, a field SEG.n and a component or subcomponent DT.n, DT being the
 * datatype of the element that holds it.
 */
public class SimpleMessageGeneration {

	private static final String NAMESPACE = "urn:hl7-org:v2xml";

	/** The elements of the profile that give the parts of a segment, a field and a component. */
	private static final String[] PARTS = { "Field", "Component", "SubComponent" };

	private Profile profile;
	private ValueProfileDocument valueProfile;
	private TableProfileDocument tableProfile;
	private DefaultValueDocument defaultValue;
	private int repetitions;

	/** The field, component, repetition, escape and subcomponent characters of the message. */
	private String separators;

	/**
	 * Builds the largest message the profile allows: every group, segment, field, component and
	 * subcomponent whose usage isn't X, a repeatable one as many times as its maximum allows, up
	 * to the given count (its minimum at least, and once at least). Each element without parts
	 * gets a value: from the value profile, by its names; else a code of its table; else a
	 * default value of its datatype. Of the values given, the first that fits the element's length
	 * is taken, or the first one. MSH-1, MSH-2 and the message type and version (MSH-9, MSH-12)
	 * come from the profile. An element left without any value is left out.
	 */
	public XmlMessage generateMax(Profile profile, ValueProfileDocument valueProfile, TableProfileDocument tableProfile,
			DefaultValueDocument defaultValue, int repetitions) throws XmlException, SQLException, MalformedMessageException {
		this.profile = profile;
		this.valueProfile = valueProfile;
		this.tableProfile = tableProfile;
		this.defaultValue = defaultValue;
		this.repetitions = repetitions;
		// The root is named by the message structure ID in the v2 XML namespace, which every
		// element added later uses too.
		XmlObject message = XmlObject.Factory.parse("<" + profile.getMessageStructureID() + " xmlns=\"" + NAMESPACE + "\"/>");
		XmlCursor root = message.newCursor();
		root.toFirstChild();
		root.toEndToken();
		addSegments(staticDef(), root);
		return new XmlMessage(message);
	}

	/**
	 * Fills a copy of the template with the fixed data of the context, each value at its location
	 * (by names or by numbers; an instance number that is absent is 0). The segments, groups,
	 * field repetitions and parts that a location names beyond those of the template are
	 * created, a segment, group or repetition as a copy of the last of its name in the template.
	 * A value for an element that has parts is split by the message's delimiters; an empty value
	 * removes the element.
	 * 
	 * @return an Er7Message if the context asks for ER7, else an XmlMessage
	 * @throws NoXmlObjectMatchFoundException if a location names an element the profile doesn't have
	 */
	public AbstractMessage generate(Profile profile, XmlMessage template, SimpleMessageGenerationContextDocument context)
			throws NoXmlObjectMatchFoundException, SQLException, IOException, MalformedMessageException,
			ParserConfigurationException, SAXException {
		this.profile = profile;
		String fieldSeparator = template.getValue("MSH", 0, 1, 0, 0, 0), encoding = template.getValue("MSH", 0, 2, 0, 0, 0);
		// Uses the MSH-1 and MSH-2 of the template's first MSH. If either is missing, or MSH-2 has
		// fewer than four characters, the default "|^~\&" is used. separators then holds the
		// field, component, repetition, escape and subcomponent characters, in that order.
		separators = (fieldSeparator == null || encoding == null || encoding.length() < 4) ? "|^~\\&" : fieldSeparator + encoding;
		// The template is left untouched because it is still read as the source of copies.
		XmlObject message = template.getDocument().copy();
		SimpleMessageGenerationContext smgc = context.getSimpleMessageGenerationContext();
		if (smgc.isSetMessageFixedData()) {
			MessageFixedData mfd = smgc.getMessageFixedData();
			// Locations given by names are applied before those given by numbers, so a number
			// location for the same element has the last word.
			for (MessageFixedData.MessageGenerationLocationNames location : mfd.getMessageGenerationLocationNamesList())
				setValue(message, template.getDocument(), toNumbers(location), location.getValue());
			for (MessageFixedData.MessageGenerationLocationNumbers location : mfd.getMessageGenerationLocationNumbersList())
				setValue(message, template.getDocument(), location, location.getValue());
		}
		// When no encoding is set, the result is XML.
		if (smgc.isSetEncoding() && smgc.getEncoding() == EncodingType.ER_7)
			return new Er7Message(Xml2bar.parse(message));
		return new XmlMessage(message);
	}

	/** Adds the groups and segments of the static definition or of a group. */
	private void addSegments(XmlCursor def, XmlCursor at) throws SQLException {
		XmlCursor child = def.newCursor();
		for (boolean more = child.toFirstChild(); more; more = child.toNextSibling()) {
			String kind = child.getName().getLocalPart();
			// Only Segment and SegGroup children are generated; any other element of the
			// definition is skipped.
			if ("X".equals(attribute(child, "Usage")) || !(kind.equals("Segment") || kind.equals("SegGroup")))
				continue;
			for (int i = 0; i < count(child); i++) {
				XmlCursor element = at.newCursor();
				if (kind.equals("Segment")) {
					element.beginElement(attribute(child, "Name"), NAMESPACE);
					// Each segment instance gets fresh arrays; addParts fills them level by level
					// as it recurses.
					addParts(child, element, 0, new String[4], new int[4]);
				} else {
					element.beginElement(elementName(child), NAMESPACE);
					addSegments(child, element);
				}
				element.dispose();
			}
		}
		child.dispose();
	}

	/**
	 * Adds the parts of a segment (level 0), field (1) or component (2) to its element, or its
	 * value when it has none. names and numbers hold the names and numbers of the segment, field,
	 * component and subcomponent.
	 */
	private void addParts(XmlCursor def, XmlCursor element, int level, String[] names, int[] numbers) throws SQLException {
		names[level] = attribute(def, "Name");
		XmlCursor part = def.newCursor();
		// Level 3 is a subcomponent, which has no parts. The level test must come first because
		// PARTS has only three entries.
		if (level == 3 || !part.toChild(PARTS[level])) {
			String value = value(def, level, names, numbers);
			if (value != null)
				element.insertChars(value);
			return;
		}
		// Fields are named after the segment; components and subcomponents after the datatype of
		// their parent.
		String prefix = (level == 0) ? names[0] : attribute(def, "Datatype");
		List<Integer> fields = (level == 0) ? fieldNumbers(def) : null;
		int rank = 0;
		do {
			// For example, a profile listing PID fields 1, 3 and 5 gives PID.1, PID.3 and PID.5,
			// while components go by rank: XPN.1, XPN.2.
			int n = (level == 0) ? fields.get(rank) : rank + 1;
			if (!"X".equals(attribute(part, "Usage"))) {
				numbers[level + 1] = n;
				// Only fields repeat; a component or subcomponent is generated once.
				for (int i = 0; i < (level == 0 ? count(part) : 1); i++) {
					XmlCursor child = element.newCursor();
					child.beginElement(prefix + "." + n, NAMESPACE);
					addParts(part, child, level + 1, names, numbers);
					child.toParent();
					// An instance left with no text and no child is dropped, so parts without any
					// value are left out.
					if (isEmpty(child))
						child.removeXml();
					child.dispose();
				}
			}
			rank++;
		} while (part.toNextSibling(PARTS[level]));
		part.dispose();
	}

	/**
	 * @return the value of an element without parts, or null if no source gives one
	 */
	private String value(XmlCursor def, int level, String[] names, int[] numbers) {
		if (names[0].equals("MSH")) {
			// For MSH, the header values win over every other source. A field passes component 0,
			// so MSH-9 and MSH-12 match only at component level.
			String value = headerValue(numbers[1], level > 1 ? numbers[2] : 0);
			if (value != null)
				return value;
		}
		String length = attribute(def, "Length"), table = attribute(def, "Table"), datatype = attribute(def, "Datatype");
		ArrayList<String> values = new ArrayList<String>();
		if (valueProfile != null)
			for (ValueProfileDocument.ValueProfile.Value v : valueProfile.getValueProfile().getValueList())
				if (v.getSegment().equals(names[0]) && v.getField().equals(names[1])
						&& equal(v.getComponent(), level > 1 ? names[2] : null) && equal(v.getSubComponent(), level > 2 ? names[3] : null))
					for (ValueProfileDocument.ValueProfile.Value.Item item : v.getItemList())
						values.add(item.getValue());
		// Table codes are used only when the value profile gives none, and default values only
		// when neither does.
		if (values.isEmpty() && tableProfile != null && table != null)
			for (TableProfileDocument.TableProfile.Table t : tableProfile.getTableProfile().getTableList())
				if (t.getId().equals(table))
					for (TableProfileDocument.TableProfile.Table.TableElement element : t.getTableElementList())
						values.add(element.getCode());
		if (values.isEmpty() && defaultValue != null && datatype != null)
			for (DefaultValueDocument.DefaultValue.Value v : defaultValue.getDefaultValue().getValueList())
				if (v.getDatatype().equals(datatype))
					for (DefaultValueDocument.DefaultValue.Value.Item item : v.getItemList())
						values.add(item.getValue());
		for (String value : values)
			if (length == null || value.length() <= Integer.parseInt(length))
				return value;
		return values.isEmpty() ? null : values.get(0);
	}

	/** @return the delimiters (MSH-1, MSH-2), message type (MSH-9) and version (MSH-12) of the profile */
	private String headerValue(int field, int component) {
		switch (field) {
		case 1:
			return "|";
		case 2:
			return "^~\\&";
		case 9:
			return (component == 1) ? profile.getMessageType() : (component == 2) ? profile.getMessageEvent()
					: (component == 3) ? profile.getMessageStructureID() : null;
		case 12:
			return (component == 1) ? profile.getVersionAsString() : null;
		}
		return null;
	}

	/** @return how many times an element of the profile is generated */
	private int count(XmlCursor def) {
		String min = attribute(def, "Min"), max = attribute(def, "Max");
		// For example, with repetitions 3: Max "*" gives 3; Max "2" gives 2; Min "5" with Max "*"
		// gives 5. Max "0", or repetitions 0, still gives 1.
		int n = "*".equals(max) ? repetitions : Math.min(max == null ? 1 : Integer.parseInt(max), repetitions);
		return Math.max(Math.max(n, min == null ? 0 : Integer.parseInt(min)), 1);
	}

	/** Resolves the names of a location to numbers, by the elements of the profile. */
	private MessageLocationNumbersType toNumbers(MessageLocationNamesType names) throws NoXmlObjectMatchFoundException, SQLException {
		MessageLocationNumbersType numbers = MessageLocationNumbersType.Factory.newInstance();
		for (MessageLocationNamesType.SegmentGroup group : names.getSegmentGroupList())
			numbers.addNewSegmentGroup().set(group);
		numbers.addNewSegment().set(names.getSegment());
		XmlCursor def = segmentDef(numbers);
		if (names.isSetField()) {
			List<Integer> fields = fieldNumbers(def);
			// toPart returns the field's rank from 1, which indexes the list of sequence numbers.
			// It also moves def to that Field, so the component is then looked up inside it, and
			// the subcomponent inside the component.
			numbers.addNewField().setSequenceNumber(fields.get(toPart(def, "Field", names.getField().getName()) - 1));
			if (names.getField().isSetInstanceNumber())
				numbers.getField().setInstanceNumber(names.getField().getInstanceNumber());
			if (names.isSetComponent()) {
				numbers.addNewComponent().setSequenceNumber(toPart(def, "Component", names.getComponent().getName()));
				if (names.isSetSubComponent())
					numbers.addNewSubComponent().setSequenceNumber(toPart(def, "SubComponent", names.getSubComponent().getName()));
			}
		}
		return numbers;
	}

	/** Puts the value at the location, in the message, creating the elements it lacks. */
	private void setValue(XmlObject message, XmlObject template, MessageLocationNumbersType location, String value)
			throws NoXmlObjectMatchFoundException, SQLException {
		XmlCursor def = segmentDef(location);
		XmlCursor element = segment(message, template, location, def);
		String segment = location.getSegment().getName();
		int[] numbers = { location.isSetField() ? location.getField().getSequenceNumber() : 0,
				location.isSetComponent() ? location.getComponent().getSequenceNumber() : 0,
				location.isSetSubComponent() ? location.getSubComponent().getSequenceNumber() : 0 };
		int level = 0;
		// Stops at the first number that is 0 or absent, so a subcomponent number without a
		// component number is ignored.
		for (int l = 0; l < 3 && numbers[l] > 0; l++) {
			XmlCursor part = def.newCursor();
			// At level 0, a field's sequence number is first mapped to its rank; components and
			// subcomponents are already ranks.
			if (!((l == 0) ? toField(part, fieldNumbers(def), numbers[0]) : toPart(part, PARTS[l], numbers[l]))) {
				// the only part of an element without parts is the element itself, as in ER7
				if (l > 0 && numbers[l] == 1)
					continue;
				throw new NoXmlObjectMatchFoundException("The profile has no " + PARTS[l] + " " + numbers[l] + " in " + attribute(def, "Name"));
			}
			String name = ((l == 0) ? segment : attribute(def, "Datatype")) + "." + numbers[l];
			// A new field repetition is a copy of the last field of that name inside the
			// template's last segment of that name. A new component or subcomponent starts empty.
			if (l == 0)
				element = child(element, name, location.getField().isSetInstanceNumber() ? location.getField().getInstanceNumber() : 0,
						last(last(template.newCursor(), segment), name), null);
			else
				element = child(element, name, 0, null, null);
			// def follows the element down, so set receives the definition of the deepest level
			// reached.
			def = part;
			level = l + 1;
		}
		set(element, def, level, value);
	}

	/**
	 * @return the segment of the location. Without groups, it is the instance of its name in the
	 *         whole message; with groups, in the group instances they give. Missing instances are
	 *         created after the last one there is, or where the profile places them.
	 */
	private XmlCursor segment(XmlObject message, XmlObject template, MessageLocationNumbersType location, XmlCursor def) {
		String name = location.getSegment().getName();
		int instance = location.getSegment().isSetInstanceNumber() ? location.getSegment().getInstanceNumber() : 0;
		XmlCursor parent = message.newCursor();
		parent.toFirstChild();
		List<MessageLocationNumbersType.SegmentGroup> groups = location.getSegmentGroupList();
		ArrayList<XmlCursor> segments = descendants(parent, name, null);
		// Without groups, instance counts every segment of that name in the message, in document
		// order.
		if (groups.isEmpty() && segments.size() > instance)
			return segments.get(instance);
		if (groups.isEmpty() && !segments.isEmpty()) {
			parent = segments.get(segments.size() - 1);
			parent.toParent();
			// Missing instances go into the parent of the last existing one, so instance is made
			// relative to that parent. For example, instance 4 with 3 segments in all, 2 of them
			// in that parent, gives 4 - (3 - 2) = 3.
			instance -= segments.size() - children(parent, name).size();
		} else {
			// the groups of the profile that hold the segment, the outermost first
			ArrayList<XmlCursor> path = new ArrayList<XmlCursor>();
			XmlCursor group = def.newCursor();
			// Collects the enclosing SegGroups, each inserted at the front, and stops at the
			// static definition.
			while (group.toParent() && group.getName().getLocalPart().equals("SegGroup"))
				path.add(0, group.newCursor());
			for (XmlCursor g : path) {
				int groupInstance = 0;
				// A group not named in the location uses instance 0. If a name appears twice, the
				// later one wins.
				for (MessageLocationNumbersType.SegmentGroup sg : groups)
					if (sg.isSetInstanceNumber() && localName(sg.getName()).equals(attribute(g, "Name")))
						groupInstance = sg.getInstanceNumber();
				XmlCursor container = g.newCursor();
				container.toParent();
				// A new group instance is a copy of the template's last one, placed by the order
				// of its container's children.
				parent = child(parent, elementName(g), groupInstance, last(template.newCursor(), elementName(g)), order(container));
			}
		}
		XmlCursor container = def.newCursor();
		container.toParent();
		return child(parent, name, instance, last(template.newCursor(), name), order(container));
	}

	/**
	 * @return the instance of the child element of that name (from 0). The missing ones are
	 *         created: after the last of that name, or else before the first child that comes after
	 *         it (by the order of names given, else by the number that ends the names), each a copy
	 *         of the element given, or an empty element if none is.
	 */
	private static XmlCursor child(XmlCursor parent, String name, int instance, XmlCursor copy, List<String> order) {
		ArrayList<XmlCursor> children = children(parent, name);
		while (children.size() <= instance) {
			XmlCursor at = parent.newCursor();
			// With no instance yet, the new one goes before the first child ranked after name, or
			// at the end of the parent.
			if (children.isEmpty()) {
				at.toEndToken();
				XmlCursor c = parent.newCursor();
				for (boolean more = c.toFirstChild(); more; more = c.toNextSibling())
					if (rank(c.getName().getLocalPart(), order) > rank(name, order)) {
						at.toCursor(c);
						break;
					}
			} else {
				at.toCursor(children.get(children.size() - 1));
				at.toEndToken();
				// Steps past the end token of the last instance, so the new one comes right after
				// it.
				at.toNextToken();
			}
			if (copy != null)
				copy.copyXml(at);
			else
				at.beginElement(name, parent.getName().getNamespaceURI());
			// Read again after each insertion so that the new instance is counted.
			children = children(parent, name);
		}
		return children.get(instance);
	}

	private static int rank(String name, List<String> order) {
		// A name missing from order ranks -1, so it never comes after anything.
		if (order != null)
			return order.indexOf(name);
		// Without an order, names must end in ".n", e.g. PID.7 ranks 7. Any other ending throws
		// NumberFormatException.
		return Integer.parseInt(name.substring(name.lastIndexOf('.') + 1));
	}

	/** @return the names of the elements of the groups and segments of the static definition or of a group */
	private List<String> order(XmlCursor def) {
		ArrayList<String> order = new ArrayList<String>();
		XmlCursor child = def.newCursor();
		for (boolean more = child.toFirstChild(); more; more = child.toNextSibling())
			order.add(child.getName().getLocalPart().equals("SegGroup") ? elementName(child) : attribute(child, "Name"));
		return order;
	}

	/**
	 * Puts the value at the element of a segment (level 0), field (1), component (2) or
	 * subcomponent (3). A value for an element that has parts is split by the delimiter of its
	 * level. An empty value removes the element, and the field or component it leaves empty.
	 */
	private void set(XmlCursor element, XmlCursor def, int level, String value) throws SQLException {
		if (value.length() == 0) {
			remove(element, level);
			return;
		}
		XmlCursor part = def.newCursor();
		if (level == 3 || !part.toChild(PARTS[level])) {
			element.setTextValue(value);
			return;
		}
		// The old parts are dropped before the value is split into new ones.
		element.removeXmlContents();
		String prefix = (level == 0) ? attribute(def, "Name") : attribute(def, "Datatype");
		// A segment value is split on the field separator, a field value on the component
		// separator, and a component value on the subcomponent separator (indexes 0, 1 and 4).
		// Repetitions are never split.
		char separator = separators.charAt(level == 0 ? 0 : level == 1 ? 1 : 4);
		// Quoted so that '|' or '^' is matched literally rather than as a regex. For example,
		// "x^^z" for a field sets components 1 and 3.
		String[] values = value.split(Pattern.quote(String.valueOf(separator)), -1);
		List<Integer> fields = (level == 0) ? fieldNumbers(def) : null;
		for (int n = 1; n <= values.length; n++) {
			part = def.newCursor();
			// Empty pieces, and pieces beyond the profile's parts, create nothing.
			if (values[n - 1].length() > 0 && ((level == 0) ? toField(part, fields, n) : toPart(part, PARTS[level], n))) {
				XmlCursor child = element.newCursor();
				child.toEndToken();
				// beginElement leaves the cursor inside the new element, and toParent moves it
				// back onto that element.
				child.beginElement(prefix + "." + n, element.getName().getNamespaceURI());
				child.toParent();
				set(child, part, level + 1, values[n - 1]);
			}
		}
	}

	private static void remove(XmlCursor element, int level) {
		XmlCursor parent = element.newCursor();
		parent.toParent();
		element.removeXml();
		// Emptied parents are removed in turn, up to the field; a segment is never removed this
		// way.
		if (level > 1 && isEmpty(parent))
			remove(parent, level - 1);
	}

	/** @return the Segment of the profile at the location: the first of its name, in its groups if it names any */
	private XmlCursor segmentDef(MessageLocationNumbersType location) throws NoXmlObjectMatchFoundException {
		XmlCursor def = staticDef();
		for (MessageLocationNumbersType.SegmentGroup group : location.getSegmentGroupList()) {
			// Groups are matched anywhere below the previous one, not only among its direct
			// children; the first match is taken.
			ArrayList<XmlCursor> groups = descendants(def, "SegGroup", localName(group.getName()));
			if (groups.isEmpty())
				throw new NoXmlObjectMatchFoundException("The profile has no segment group " + group.getName());
			def = groups.get(0);
		}
		ArrayList<XmlCursor> segments = descendants(def, "Segment", location.getSegment().getName());
		if (segments.isEmpty())
			throw new NoXmlObjectMatchFoundException("The profile has no segment " + location.getSegment().getName());
		return segments.get(0);
	}

	private XmlCursor staticDef() {
		XmlCursor def = profile.getDocument().newCursor();
		def.toFirstChild();
		// If there is no HL7v2xStaticDef child, the cursor stays on the document element.
		def.toChild("HL7v2xStaticDef");
		return def;
	}

	/**
	 * @return the sequence numbers of the fields of a Segment of the profile, as message validation
	 *         and Bar2Xml number them: the standard's, found by item number or else by name, since a
	 *         profile may leave fields out, or the one after the previous field
	 */
	private List<Integer> fieldNumbers(XmlCursor segment) throws SQLException {
		ArrayList<Integer> numbers = new ArrayList<Integer>();
		int vId = profile.getVersion(), n = 0;
		String name = attribute(segment, "Name");
		XmlCursor field = segment.newCursor();
		for (boolean more = field.toChild("Field"); more; more = field.toNextSibling("Field")) {
			// n carries the previous field's number into the next lookup.
			n = Data.getFieldSequenceNumber(name, field, vId, n);
			numbers.add(n);
		}
		return numbers;
	}

	/** Moves from a Segment to its Field of that sequence number, of the numbers of its fields given. */
	private static boolean toField(XmlCursor def, List<Integer> fields, int number) {
		// A sequence number the profile doesn't list gives false.
		int i = fields.indexOf(number);
		return i >= 0 && toPart(def, "Field", i + 1);
	}

	/** Moves to the n-th part of that kind (from 1). */
	private static boolean toPart(XmlCursor def, String kind, int n) {
		// Callers pass a fresh cursor because on false it may already have moved to an earlier
		// part.
		if (!def.toChild(kind))
			return false;
		for (int i = 1; i < n; i++)
			if (!def.toNextSibling(kind))
				return false;
		return true;
	}

	/** @return the rank of the part of that kind and name (from 1), the cursor moved to it */
	private static int toPart(XmlCursor def, String kind, String name) throws NoXmlObjectMatchFoundException {
		XmlCursor part = def.newCursor();
		int n = 1;
		// def moves only on a match; a name that isn't found throws.
		for (boolean more = part.toChild(kind); more; more = part.toNextSibling(kind), n++)
			if (name.equals(attribute(part, "Name"))) {
				def.toCursor(part);
				return n;
			}
		throw new NoXmlObjectMatchFoundException("The profile has no " + kind + " " + name + " in " + attribute(def, "Name"));
	}

	/** @return the elements of that local name (and Name attribute, if given) inside the element, in document order */
	private static ArrayList<XmlCursor> descendants(XmlCursor element, String localName, String name) {
		ArrayList<XmlCursor> found = new ArrayList<XmlCursor>();
		XmlCursor end = element.newCursor();
		end.toEndToken();
		XmlCursor c = element.newCursor();
		// Stops at the element's own end token, so only its descendants are found, not the element
		// itself.
		while (!c.toNextToken().isNone() && c.comparePosition(end) < 0)
			if (c.isStart() && c.getName().getLocalPart().equals(localName) && (name == null || name.equals(attribute(c, "Name"))))
				found.add(c.newCursor());
		return found;
	}

	private static ArrayList<XmlCursor> children(XmlCursor element, String localName) {
		ArrayList<XmlCursor> found = new ArrayList<XmlCursor>();
		XmlCursor c = element.newCursor();
		for (boolean more = c.toFirstChild(); more; more = c.toNextSibling())
			if (c.getName().getLocalPart().equals(localName))
				found.add(c.newCursor());
		return found;
	}

	/** @return the last element of that local name inside the element, or null */
	private static XmlCursor last(XmlCursor element, String localName) {
		if (element == null)
			return null;
		ArrayList<XmlCursor> found = descendants(element, localName, null);
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}

	private static boolean isEmpty(XmlCursor element) {
		XmlCursor c = element.newCursor();
		// Empty means no child element and no text.
		return !c.toFirstChild() && element.getTextValue().length() == 0;
	}

	/** @return the name of the XML element of a group of the profile: MsgStructID.GroupName */
	private String elementName(XmlCursor group) {
		return profile.getMessageStructureID() + "." + attribute(group, "Name");
	}

	/** A group of a location may be named as in the profile or as its XML element. */
	private static String localName(String group) {
		// For example, "ADT_A01.G" and "G" both give "G".
		return group.substring(group.lastIndexOf('.') + 1);
	}

	private static String attribute(XmlCursor element, String name) {
		return element.getAttributeText(new QName(name));
	}

	private static boolean equal(String a, String b) {
		// Two nulls are equal; null and "" are not.
		return (a == null) ? b == null : a.equals(b);
	}
}
