package gov.nist.hl7.core.validation.message;

import gov.nist.hl7.Constants;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.data.table.TableValue;
import gov.nist.hl7.core.database.CoreDatabase;
import gov.nist.hl7.core.message.AbstractMessage;
import gov.nist.hl7.core.message.XmlMessage;
import gov.nist.hl7.core.validation.ValidationConstants;
import gov.nist.hl7.core.validation.util.ValidationUtils;
import gov.nist.hl7.data.Table;
import gov.nist.hl7.encoding.structure.Data;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.ValidationException;
import gov.nist.hl7.validation.message.MessageFailure;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

/**
 * Validation of a message against a profile. The message is checked in its XML form (an ER7 message
 * is converted first), element by element against the profile:
 * <ul>
 * <li>the version (MSH.12) and the message type, event and structure (MSH.9, and the root element);
 * <li>the structure: each segment group, segment, field, component and subcomponent of the message
 * must be in the profile, in its place (MESSAGE_STRUCTURE);
 * <li>the usage: an R element must be present and an X element absent (USAGE); C and CE elements
 * are left unchecked;
 * <li>the cardinality of groups, segments and field repetitions (CARDINALITY);
 * <li>the length, the data type of primitive values, the table values and the constant values of
 * the profile (LENGTH, DATATYPE, DATA; TABLE_NOT_FOUND for a table the tables don't hold);
 * <li>the tests of the context: the usages it sets, the values and the regular expressions it
 * expects at given locations (MESSAGE_VALIDATION_CONTEXT for a location the profile doesn't have).
 * </ul>
 * The level of each failure (error, warning, ignored, user) comes from the context.
 */
public abstract class AbstractMessageValidation {

	/** The formats of the primitive data types, as HL7 v2 defines them. */
	private static final HashMap<String, String> FORMATS = new HashMap<String, String>();
	static {
		// Hours 00–23, then optional minutes, seconds and one to four decimals, each only after
		// the one before: "1230" matches, "123" and "2400" don't.
		String tm = "([01]\\d|2[0-3])([0-5]\\d([0-5]\\d(\\.\\d{1,4})?)?)?";
		// Four year digits, then an optional month 01–12, then an optional day 01–31 only after a
		// month, so a 7-digit value fails.
		String dt = "\\d{4}((0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])?)?";
		// A time is allowed only after a full date, while the ±HHMM offset may follow any of the
		// date's forms.
		String dtm = "\\d{4}((0[1-9]|1[0-2])((0[1-9]|[12]\\d|3[01])(" + tm + ")?)?)?([+-]\\d{4})?";
		// An optional sign, then digits with an optional fraction, or a leading point: "-3", "1."
		// and ".5" match; "." doesn't.
		FORMATS.put("NM", "[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");
		FORMATS.put("SI", "\\d+");
		FORMATS.put("DT", dt);
		FORMATS.put("TM", tm + "([+-]\\d{4})?");
		FORMATS.put("DTM", dtm);
		// TS is checked with the DTM format.
		FORMATS.put("TS", dtm);
	}

	/** The primitive data types, whose values have no parts. */
	private static final String PRIMITIVES = " ST ID IS TX FT NM SI DT TM DTM ";

	/** The usages a context may give an element of each usage of the profile. */
	private static final HashMap<String, String> CONSTRAINTS = new HashMap<String, String>();
	static {
		// Keyed by the usage of the profile; the value lists, space-padded, the usages a context
		// may set instead. A usage not among the keys accepts any.
		CONSTRAINTS.put("R", " R ");
		CONSTRAINTS.put("RE", " R RE X ");
		CONSTRAINTS.put("O", " R RE O C CE X ");
		CONSTRAINTS.put("C", " R C X ");
		CONSTRAINTS.put("CE", " R RE C CE X ");
		CONSTRAINTS.put("X", " X ");
	}

	/**
	 * Validates the message with the tables of the HL7 database for the version of the profile.
	 */
	public MessageValidationResult validate(Profile profile, AbstractMessage message, MessageValidationContext mvc)
			throws ValidationException, SQLException, DataException {
		// The tables are read from the database on every call.
		return validateMessage(profile, message, getTables(profile), mvc);
	}

	/**
	 * Validates a message of the encoding of this validation.
	 * 
	 * @throws ValidationException if the message has another encoding, or if the database can't be read
	 */
	protected abstract MessageValidationResult validateMessage(Profile profile, AbstractMessage message,
			TableProfileDocument tables, MessageValidationContext mvc) throws ValidationException;

	/**
	 * Sets the line and column of a failure, in the message as it was given.
	 * 
	 * @param element the element of the XML form of the message where the failure is
	 */
	protected abstract void setLocation(MessageFailure mf, XmlCursor element, AbstractMessage message);

	/**
	 * The HL7 tables of the database that the profile names, for its version.
	 */
	protected static TableProfileDocument getTables(Profile profile) throws SQLException {
		TableProfileDocument doc = TableProfileDocument.Factory.newInstance();
		TableProfileDocument.TableProfile tp = doc.addNewTableProfile();
		int vId = profile.getVersion();
		CoreDatabase db = CoreDatabase.getInstance();
		Iterator<Table> itT = profile.getProfileTables();
		while (itT.hasNext()) {
			String id = itT.next().getId();
			int tableId;
			try {
				// The database is keyed by number, so a non-numeric table id gets no table here,
				// and its values are reported as TABLE_NOT_FOUND.
				tableId = Integer.parseInt(id);
			} catch (NumberFormatException e) {
				continue;
			}
			Iterator<TableValue> itTV = db.getTableValues(tableId, vId);
			// A table without values is left out too, so it is reported as not found rather than
			// rejecting every value.
			if (!itTV.hasNext())
				continue;
			TableProfileDocument.TableProfile.Table t = tp.addNewTable();
			t.setId(id);
			String type = db.getTableType(tableId, vId);
			t.setType(type == null ? "HL7" : type);
			String name = db.getTableDescription(tableId, vId);
			if (name != null)
				t.setName(name);
			// The table gets the profile's version, which getTable requires of a table that has
			// one.
			t.setVersion(profile.getVersionAsString());
			while (itTV.hasNext()) {
				TableValue tv = itTV.next();
				TableProfileDocument.TableProfile.Table.TableElement te = t.addNewTableElement();
				te.setCode(tv.getValue());
				if (tv.getDescription() != null)
					te.setDescription(tv.getDescription());
			}
		}
		return doc;
	}

	/**
	 * Runs every check of the message against the profile.
	 * 
	 * @param xml the XML form of the message
	 * @param message the message as it was given, where the failures are located
	 * @throws ValidationException if the profile version is unknown or the database can't be read
	 */
	protected ArrayList<MessageFailure> check(Profile profile, XmlMessage xml, AbstractMessage message,
			TableProfileDocument tables, MessageValidationContext mvc) throws ValidationException {
		// A null context falls back to the shared default, whose levels callers may have changed.
		Validation v = new Validation(profile, xml, message, tables, mvc == null ? ValidationConstants.DEFAULT_MESSAGE_VALIDATION_CONTEXT : mvc);
		try {
			v.run();
		} catch (SQLException e) {
			throw new ValidationException(e.getMessage());
		} catch (IllegalArgumentException e) {
			throw new ValidationException(e.getMessage());
		}
		return v.failures;
	}

	/**
	 * Builds the result of a validation, its failures counted with the levels of the context.
	 */
	protected static MessageValidationResult result(AbstractMessage message, Profile profile, ArrayList<MessageFailure> failures,
			MessageValidationContext mvc) {
		MessageValidationResult mvr = new MessageValidationResult(message, profile, failures);
		// Unlike check, a null context is not replaced by the default here.
		if (mvc != null)
			mvr.setMessageValidationContext(mvc);
		return mvr;
	}

	/**
	 * The failure has no place in the message until add sets one.
	 */
	protected static MessageFailure failure(ValidationConstants.MessageFailureType type, ValidationConstants.FailureSeverity severity,
			String description) {
		MessageFailure mf = new MessageFailure();
		mf.setFailureType(type);
		mf.setFailureSeverity(severity);
		mf.setDescription(description);
		return mf;
	}

	/**
	 * An element of the profile: a segment group, segment, field, component or subcomponent,
	 * named as in the XML encoding of the message (ADT_A01.INSURANCE, PID, PID.3, CX.4, HD.1).
	 */
	private static class Element {
		Constants.ProfileElementType type;
		String name;
		String description;
		String usage;
		int min;
		/** -1 for no limit */
		int max;
		String datatype;
		/** -1 for no length */
		int length = -1;
		String table;
		String constant;
		/** the names from the message root down to this element, joined by "/" */
		String path;
		ArrayList<Element> children = new ArrayList<Element>();

		String label() {
			// Relies on the enum constant SEGGROUP, giving for instance "segment group
			// ADT_A01.INSURANCE".
			StringBuffer sb = new StringBuffer(type.toString().toLowerCase().replace("seggroup", "segment group"));
			sb.append(" ").append(name);
			if (description != null && description.length() > 0)
				sb.append(" (").append(description).append(")");
			return sb.toString();
		}
	}

	/**
	 * One validation: the profile as a tree of elements, and the failures found.
	 */
	private class Validation {
		private Profile profile;
		private XmlMessage xml;
		private AbstractMessage message;
		private TableProfileDocument tables;
		private MessageValidationContext mvc;
		private ArrayList<MessageFailure> failures = new ArrayList<MessageFailure>();
		private HashMap<String, Element> elements = new HashMap<String, Element>();
		/** the usages the context sets, by path */
		private HashMap<String, String> usages = new HashMap<String, String>();
		private HashSet<String> missingTables = new HashSet<String>();

		Validation(Profile profile, XmlMessage xml, AbstractMessage message, TableProfileDocument tables,
				MessageValidationContext mvc) {
			this.profile = profile;
			this.xml = xml;
			this.message = message;
			this.tables = tables;
			this.mvc = mvc;
		}

		void run() throws SQLException {
			// The order matters: readProfile fills elements, which checkUsages needs, and
			// checkUsages fills usages, which checkChildren reads.
			XmlCursor root = xml.getDocument().newCursor();
			root.toFirstChild();
			checkHeader(root);
			Element staticDef = readProfile();
			checkUsages();
			checkChildren(staticDef, root);
			checkItems();
			root.dispose();
		}

		// --- version and message structure id

		private void checkHeader(XmlCursor root) throws SQLException {
			// The first component of field 12 of the first MSH, numbers as getValue takes them
			// below.
			String version = xml.getValue("MSH", 0, 12, 0, 1, 0);
			if (version == null || !version.equals(profile.getVersionAsString())) {
				add(ValidationConstants.MessageFailureType.VERSION, ValidationConstants.FailureSeverity.FATAL,
						"The version " + quote(version) + " of the message (MSH.12) is not the version " + profile.getVersionAsString()
						+ " of the profile", find(root, "MSH", "MSH.12"));
			}
			String[] values = { xml.getMessageCode(), xml.getMessageEvent(), xml.getMessageStructureID() };
			String[] expected = { profile.getMessageType(), profile.getMessageEvent(), profile.getMessageStructureID() };
			String[] names = { "message code", "trigger event", "message structure" };
			for (int i = 0; i < 3; i++) {
				if (values[i] == null || !values[i].equals(expected[i]))
					add(ValidationConstants.MessageFailureType.MESSAGE_STRUCTURE_ID, ValidationConstants.FailureSeverity.FATAL,
							"The " + names[i] + " " + quote(values[i]) + " of the message (MSH.9." + (i + 1) + ") is not the "
							+ names[i] + " " + expected[i] + " of the profile", find(root, "MSH", "MSH.9"));
			}
			// A missing code, event or structure is passed as an empty string rather than null.
			try {
				ValidationUtils.checkMsgStructId(nonNull(values[0]), nonNull(values[1]), nonNull(values[2]), profile.getVersion());
			} catch (ValidationException e) {
				add(ValidationConstants.MessageFailureType.MESSAGE_STRUCTURE_ID, ValidationConstants.FailureSeverity.FATAL,
						e.getMessage(), find(root, "MSH", "MSH.9"));
			}
			// The root element of the XML form must be named by the message structure.
			String rootName = root.getName().getLocalPart();
			if (!rootName.equals(profile.getMessageStructureID()))
				add(ValidationConstants.MessageFailureType.MESSAGE_STRUCTURE_ID, ValidationConstants.FailureSeverity.FATAL,
						"The message element " + rootName + " is not the message structure " + profile.getMessageStructureID()
						+ " of the profile", root);
		}

		// --- the profile

		private Element readProfile() throws SQLException {
			XmlCursor cur = profile.getDocument().newCursor();
			if (!cur.toFirstChild() || !cur.toChild("HL7v2xStaticDef"))
				throw new IllegalArgumentException("The profile has no HL7v2xStaticDef");
			Element e = new Element();
			e.type = Constants.ProfileElementType.SEGGROUP;
			e.name = profile.getMessageStructureID();
			// An empty root path makes the paths of its children start with their own names.
			e.path = "";
			readChildren(e, cur, profile.getVersion());
			cur.dispose();
			return e;
		}

		private void readChildren(Element parent, XmlCursor cur, int vId) throws SQLException {
			if (!cur.toFirstChild())
				return;
			// Both counters restart for each parent; position gives 1-based names, so the third
			// part of a CX field is "CX.3".
			int seqNum = 0;
			int position = 0;
			do {
				String tag = cur.getName().getLocalPart();
				Element e = new Element();
				if (tag.equals("SegGroup")) {
					e.type = Constants.ProfileElementType.SEGGROUP;
					// Groups are prefixed with the structure id to match their XML element names,
					// as in ADT_A01.INSURANCE.
					e.name = profile.getMessageStructureID() + "." + attribute(cur, "Name");
					e.description = attribute(cur, "LongName");
				} else if (tag.equals("Segment")) {
					e.type = Constants.ProfileElementType.SEGMENT;
					e.name = attribute(cur, "Name");
					e.description = attribute(cur, "LongName");
				} else if (tag.equals("Field")) {
					e.type = Constants.ProfileElementType.FIELD;
					// The number of the previous field is passed along to get this field's number.
					seqNum = Data.getFieldSequenceNumber(parent.name, cur, vId, seqNum);
					e.name = parent.name + "." + seqNum;
					e.description = attribute(cur, "Name");
				} else if (tag.equals("Component") || tag.equals("SubComponent")) {
					e.type = tag.equals("Component") ? Constants.ProfileElementType.COMPONENT : Constants.ProfileElementType.SUBCOMPONENT;
					e.name = parent.datatype + "." + (++position);
					e.description = attribute(cur, "Name");
				} else
					continue;
				e.usage = attribute(cur, "Usage");
				e.min = number(attribute(cur, "Min"), 0);
				// A missing or non-numeric Max (such as "*") gives 1 for components and
				// subcomponents, and no limit otherwise.
				e.max = number(attribute(cur, "Max"), e.type == Constants.ProfileElementType.COMPONENT
						|| e.type == Constants.ProfileElementType.SUBCOMPONENT ? 1 : -1);
				e.datatype = attribute(cur, "Datatype");
				e.length = number(attribute(cur, "Length"), -1);
				e.table = attribute(cur, "Table");
				e.constant = attribute(cur, "ConstantValue");
				e.path = parent.path.length() == 0 ? e.name : parent.path + "/" + e.name;
				parent.children.add(e);
				// Usage and value tests of the context find their elements by this path.
				elements.put(e.path, e);
				// The recursion puts the cursor back on this element, so the next sibling is found
				// from here.
				readChildren(e, cur, vId);
			} while (cur.toNextSibling());
			// Returns the cursor to the parent it was given on.
			cur.toParent();
		}


		// --- the message, element by element

		/**
		 * Matches the element children of a message element with the children of its profile
		 * element, in order, then checks each child of the profile with its occurrences.
		 */
		private void checkChildren(Element pe, XmlCursor parent) {
			// One list of occurrences for each child of the profile, at the same index.
			ArrayList<ArrayList<XmlObject>> occurrences = new ArrayList<ArrayList<XmlObject>>();
			for (int i = 0; i < pe.children.size(); i++)
				occurrences.add(new ArrayList<XmlObject>());
			XmlCursor cur = parent.newCursor();
			if (cur.toFirstChild()) {
				int next = 0;
				do {
					// an empty field, component or subcomponent is an absent one
					if (pe.type != Constants.ProfileElementType.SEGGROUP && isEmpty(cur))
						continue;
					String name = cur.getName().getLocalPart();
					int found = -1;
					// The search starts at the last match rather than after it, so repetitions of
					// a child are accepted; earlier children can't match any more.
					for (int i = next; i < pe.children.size() && found == -1; i++)
						if (pe.children.get(i).name.equals(name))
							found = i;
					if (found != -1) {
						occurrences.get(found).add(cur.getObject());
						// A name the profile has at an earlier index reaches this branch: with
						// MSH, PID, PV1, the message MSH, PV1, PID puts PID out of place before
						// PV1.
						next = found;
					} else if (elements.containsKey(path(pe, name)))
						add(ValidationConstants.MessageFailureType.MESSAGE_STRUCTURE, ValidationConstants.FailureSeverity.NORMAL,
								"The element " + name + " is out of place in " + pe.name + ": the profile has it before "
								+ pe.children.get(next).name, cur);
					else
						add(ValidationConstants.MessageFailureType.MESSAGE_STRUCTURE, ValidationConstants.FailureSeverity.NORMAL,
								"The element " + name + " is not in the profile of " + pe.name, cur);
				} while (cur.toNextSibling());
			} else if (!isEmpty(parent) && pe.children.size() > 0) {
				// a value without its parts stands for the first part, as in ER7
				occurrences.get(0).add(parent.getObject());
			}
			cur.dispose();
			for (int i = 0; i < pe.children.size(); i++)
				checkElement(pe.children.get(i), occurrences.get(i), parent);
		}

		private void checkElement(Element pe, List<XmlObject> occurrences, XmlCursor parent) {
			// A usage set by the context replaces the one of the profile.
			String usage = usages.containsKey(pe.path) ? usages.get(pe.path) : pe.usage;
			int count = occurrences.size();
			// An absent element is only reported for usage R, and its minimum cardinality is not
			// checked then.
			if (count == 0) {
				if ("R".equals(usage))
					add(ValidationConstants.MessageFailureType.USAGE, ValidationConstants.FailureSeverity.NORMAL,
							"The " + pe.label() + " is required (usage R) but missing in " + parent.getName().getLocalPart(), parent);
				return;
			}
			// Each occurrence of an X element is reported, and nothing below it is checked.
			if ("X".equals(usage)) {
				for (XmlObject o : occurrences)
					add(ValidationConstants.MessageFailureType.USAGE, ValidationConstants.FailureSeverity.NORMAL,
							"The " + pe.label() + " is present but not supported (usage X)", o.newCursor());
				return;
			}
			if (count < pe.min)
				add(ValidationConstants.MessageFailureType.CARDINALITY, ValidationConstants.FailureSeverity.NORMAL,
						"The " + pe.label() + " is present " + count + " time(s), less than its minimum cardinality " + pe.min,
						occurrences.get(0).newCursor());
			if (pe.max != -1 && count > pe.max)
				add(ValidationConstants.MessageFailureType.CARDINALITY, ValidationConstants.FailureSeverity.NORMAL,
						"The " + pe.label() + " is present " + count + " times, more than its maximum cardinality " + pe.max,
						occurrences.get(pe.max).newCursor());
			for (XmlObject o : occurrences) {
				XmlCursor cur = o.newCursor();
				// Groups, segments and elements with parts in the profile are checked part by
				// part; a leaf of non-primitive type with child elements is left unchecked.
				if (pe.type == Constants.ProfileElementType.SEGGROUP || pe.type == Constants.ProfileElementType.SEGMENT
						|| pe.children.size() > 0)
					checkChildren(pe, cur);
				else if (!hasChildren(cur))
					checkValue(pe, cur);
				else if (PRIMITIVES.contains(" " + pe.datatype + " "))
					add(ValidationConstants.MessageFailureType.MESSAGE_STRUCTURE, ValidationConstants.FailureSeverity.NORMAL,
							"The " + pe.label() + " of data type " + pe.datatype + " has no parts", cur);
				cur.dispose();
			}
		}

		private void checkValue(Element pe, XmlCursor cur) {
			String value = cur.getTextValue();
			// A length of 0 or -1 means no limit.
			if (pe.length > 0 && value.length() > pe.length)
				add(ValidationConstants.MessageFailureType.LENGTH, ValidationConstants.FailureSeverity.NORMAL,
						"The value " + quote(value) + " of the " + pe.label() + " has " + value.length()
						+ " characters, more than its length " + pe.length, cur);
			String format = FORMATS.get(pe.datatype);
			// String.matches needs the whole value to match the format.
			if (format != null && !value.matches(format))
				add(ValidationConstants.MessageFailureType.DATATYPE, ValidationConstants.FailureSeverity.NORMAL,
						"The value " + quote(value) + " of the " + pe.label() + " is not a valid " + pe.datatype, cur);
			if (pe.table != null && pe.table.length() > 0) {
				TableProfileDocument.TableProfile.Table t = getTable(pe.table);
				if (t == null) {
					// TABLE_NOT_FOUND is reported once per table id in a validation, at its first
					// value.
					if (missingTables.add(pe.table))
						add(ValidationConstants.MessageFailureType.TABLE_NOT_FOUND, ValidationConstants.FailureSeverity.NORMAL,
								"The table " + pe.table + " of the " + pe.label() + " can't be found", cur);
				} else if (!contains(t, value))
					add(ValidationConstants.MessageFailureType.DATA, ValidationConstants.FailureSeverity.NORMAL,
							"The value " + quote(value) + " of the " + pe.label() + " is not in the table " + pe.table, cur);
			}
			// The constant must match exactly, case included.
			if (pe.constant != null && !pe.constant.equals(value))
				add(ValidationConstants.MessageFailureType.DATA, ValidationConstants.FailureSeverity.NORMAL,
						"The value " + quote(value) + " of the " + pe.label() + " is not its constant value " + quote(pe.constant), cur);
		}

		/**
		 * The table of that id for the version of the profile; ids are compared as numbers when they
		 * are ("76" and "0076").
		 */
		private TableProfileDocument.TableProfile.Table getTable(String id) {
			if (tables == null || tables.getTableProfile() == null)
				return null;
			for (TableProfileDocument.TableProfile.Table t : tables.getTableProfile().getTableList()) {
				// A table without a version matches any profile version.
				if ((id.equals(t.getId()) || id.matches("\\d+") && t.getId().matches("\\d+")
						&& Integer.parseInt(id) == Integer.parseInt(t.getId()))
						&& (t.getVersion() == null || t.getVersion().equals(profile.getVersionAsString())))
					return t;
			}
			return null;
		}

		private boolean contains(TableProfileDocument.TableProfile.Table t, String value) {
			for (TableProfileDocument.TableProfile.Table.TableElement te : t.getTableElementList())
				if (value.equals(te.getCode()))
					return true;
			return false;
		}

		// --- the context

		/**
		 * Takes the usages the context sets where the profile allows them: a usage may only be
		 * constrained (O to R, RE to R...).
		 */
		private void checkUsages() {
			// mvc is never null here, since check replaces null by the default.
			Iterator<MessageInstanceSpecificTestsType.DataValidationLocationUsage> it = mvc.iteratorDataValidationLocationUsage();
			while (it.hasNext()) {
				MessageInstanceSpecificTestsType.DataValidationLocationUsage dvlu = it.next();
				Element pe = elements.get(path(dvlu));
				if (pe == null)
					addContextFailure("The location " + location(dvlu) + " of the usage " + dvlu.getValue() + " is not in the profile");
				else if (CONSTRAINTS.containsKey(pe.usage) && !CONSTRAINTS.get(pe.usage).contains(" " + dvlu.getValue() + " "))
					addContextFailure("The usage " + pe.usage + " of the " + pe.label() + " can't become " + dvlu.getValue());
				else
					usages.put(pe.path, dvlu.getValue());
			}
		}

		/**
		 * Checks the values and regular expressions of the context at their locations. An absent
		 * element has the empty value.
		 */
		private void checkItems() {
			Iterator<MessageInstanceSpecificTestsType.DataValidationLocationItem> itI = mvc.iteratorDataValidationLocationItem();
			while (itI.hasNext()) {
				MessageInstanceSpecificTestsType.DataValidationLocationItem dvli = itI.next();
				// Profile paths have no instance numbers, so only the element's place is checked
				// here.
				if (!elements.containsKey(path(dvli))) {
					addContextFailure("The location " + location(dvli) + " of the value " + quote(dvli.getValue()) + " is not in the profile");
					continue;
				}
				// A one-element array lets getValue return the cursor where a failure is placed.
				XmlCursor[] found = { null };
				String value = getValue(dvli, found);
				// An absent element gives "", so a context expecting the empty value passes it.
				if (!dvli.getValue().equals(value))
					add(ValidationConstants.MessageFailureType.DATA, ValidationConstants.FailureSeverity.NORMAL,
							"The value " + quote(value) + " at " + location(dvli) + " is not the value " + quote(dvli.getValue())
							+ " that the context expects", found[0]);
			}
			Iterator<MessageInstanceSpecificTestsType.DataValidationLocationRegEx> itR = mvc.iteratorDataValidationLocationRegEx();
			while (itR.hasNext()) {
				MessageInstanceSpecificTestsType.DataValidationLocationRegEx dvlre = itR.next();
				if (!elements.containsKey(path(dvlre))) {
					addContextFailure("The location " + location(dvlre) + " of the regular expression " + quote(dvlre.getRegEx())
							+ " is not in the profile");
					continue;
				}
				XmlCursor[] found = { null };
				String value = getValue(dvlre, found);
				try {
					if (!value.matches(dvlre.getRegEx()))
						add(ValidationConstants.MessageFailureType.DATA, ValidationConstants.FailureSeverity.NORMAL,
								"The value " + quote(value) + " at " + location(dvlre) + " doesn't match the regular expression "
								+ quote(dvlre.getRegEx()) + " of the context", found[0]);
				} catch (PatternSyntaxException e) {
					addContextFailure("The regular expression " + quote(dvlre.getRegEx()) + " at " + location(dvlre) + " is invalid: "
							+ e.getDescription());
				}
			}
		}

		/**
		 * The value of the message at a location of the context, in ER7 form: "" when the message
		 * hasn't the element. found[0] is set to the element, or to the deepest one found on the way.
		 * A group or segment without an instance number is looked for in every instance of the
		 * groups above it.
		 */
		private String getValue(DataValidationLocationType loc, XmlCursor[] found) {
			// found[0] starts at the root, so a failure is placed there when the first group is
			// missing.
			XmlCursor root = xml.getDocument().newCursor();
			root.toFirstChild();
			found[0] = root;
			ArrayList<XmlObject> candidates = new ArrayList<XmlObject>();
			candidates.add(root.getObject());
			for (DataValidationLocationType.SegmentGroup sg : loc.getSegmentGroupList()) {
				candidates = children(candidates, sg.getName());
				// Without an instance number every instance is kept, and the first that leads to
				// the element is used.
				if (sg.isSetInstanceNumber())
					candidates = pick(candidates, sg.getInstanceNumber());
				if (candidates.isEmpty())
					return "";
				found[0] = candidates.get(0).newCursor();
			}
			// Instance numbers count from 0, since pick indexes the list.
			candidates = pick(children(candidates, loc.getSegment().getName()), loc.getSegment().getInstanceNumber());
			if (candidates.isEmpty())
				return "";
			XmlCursor seg = candidates.get(0).newCursor();
			found[0] = seg;
			if (!loc.isSetField())
				return nonNull(xml.getValue(seg.getName().getLocalPart(), instance(seg), 0, 0, 0, 0));
			String fieldName = loc.getField().getName();
			candidates = pick(children(candidates, fieldName), loc.getField().getInstanceNumber());
			if (candidates.isEmpty())
				return "";
			found[0] = candidates.get(0).newCursor();
			// The field number is the part after the last dot: "PID.3" gives 3.
			int field = number(fieldName.substring(fieldName.lastIndexOf('.') + 1), 0);
			int component = loc.isSetComponent() ? part(found, loc.getComponent().getName()) : 0;
			// A subcomponent is only looked for when its component was found.
			int subcomponent = loc.isSetSubComponent() && component > 0 ? part(found, loc.getSubComponent().getName()) : 0;
			if (component < 0 || subcomponent < 0)
				return "";
			// The segment's instance is counted over the whole message, as instance does.
			return nonNull(xml.getValue(seg.getName().getLocalPart(), instance(seg), field, loc.getField().getInstanceNumber(), component,
					subcomponent));
		}

		/**
		 * Moves found[0] to its child of that name (an element without children is its own first
		 * part) and returns the number of the part, or -1 if the message hasn't it.
		 */
		private int part(XmlCursor[] found, String name) {
			// "CX.4" gives 4; a name without a number gives -1, which counts as missing.
			int n = number(name.substring(name.lastIndexOf('.') + 1), -1);
			if (!hasChildren(found[0]))
				return n == 1 ? n : -1;
			XmlCursor c = found[0].newCursor();
			// The child is looked for in the namespace of its parent.
			if (!c.toChild(new QName(c.getName().getNamespaceURI(), name))) {
				c.dispose();
				return -1;
			}
			found[0] = c;
			return n;
		}

		private ArrayList<XmlObject> children(List<XmlObject> parents, String name) {
			ArrayList<XmlObject> l = new ArrayList<XmlObject>();
			for (XmlObject o : parents) {
				XmlCursor c = o.newCursor();
				if (c.toFirstChild())
					do {
						if (c.getName().getLocalPart().equals(name))
							l.add(c.getObject());
					} while (c.toNextSibling());
				c.dispose();
			}
			return l;
		}

		private ArrayList<XmlObject> pick(ArrayList<XmlObject> l, int i) {
			ArrayList<XmlObject> one = new ArrayList<XmlObject>();
			// An instance number out of range gives an empty list, which callers take as absent.
			if (i >= 0 && i < l.size())
				one.add(l.get(i));
			return one;
		}

		/**
		 * Must build the same form as Element.path for the lookups in elements.
		 */
		private String path(DataValidationLocationType loc) {
			StringBuffer sb = new StringBuffer();
			for (DataValidationLocationType.SegmentGroup sg : loc.getSegmentGroupList())
				sb.append(sg.getName()).append("/");
			sb.append(loc.getSegment().getName());
			if (loc.isSetField())
				sb.append("/").append(loc.getField().getName());
			if (loc.isSetComponent())
				sb.append("/").append(loc.getComponent().getName());
			if (loc.isSetSubComponent())
				sb.append("/").append(loc.getSubComponent().getName());
			return sb.toString();
		}

		/** The path with its instance numbers, as the failures name it. */
		private String location(DataValidationLocationType loc) {
			StringBuffer sb = new StringBuffer();
			for (DataValidationLocationType.SegmentGroup sg : loc.getSegmentGroupList())
				sb.append(sg.getName()).append(sg.isSetInstanceNumber() ? "[" + sg.getInstanceNumber() + "]" : "").append("/");
			sb.append(loc.getSegment().getName()).append("[").append(loc.getSegment().getInstanceNumber()).append("]");
			if (loc.isSetField())
				sb.append("/").append(loc.getField().getName()).append("[").append(loc.getField().getInstanceNumber()).append("]");
			if (loc.isSetComponent())
				sb.append("/").append(loc.getComponent().getName());
			if (loc.isSetSubComponent())
				sb.append("/").append(loc.getSubComponent().getName());
			return sb.toString();
		}

		private String path(Element parent, String name) {
			return parent.path.length() == 0 ? name : parent.path + "/" + name;
		}

		// --- failures

		private void add(ValidationConstants.MessageFailureType type, ValidationConstants.FailureSeverity severity, String description,
				XmlCursor element) {
			MessageFailure mf = failure(type, severity, description);
			if (element != null) {
				// A copy is kept, so the caller may dispose of its cursor afterwards.
				mf.setMessageLocation(element.newCursor());
				setLocation(mf, element, message);
			}
			failures.add(mf);
		}

		private void addContextFailure(String description) {
			// Failures of the context have no place in the message.
			failures.add(failure(ValidationConstants.MessageFailureType.MESSAGE_VALIDATION_CONTEXT, ValidationConstants.FailureSeverity.NORMAL,
					description));
		}
	}

	// --- helpers

	/** The child elements along the names from the element, or the element itself when one is missing. */
	private static XmlCursor find(XmlCursor element, String... names) {
		XmlCursor c = element.newCursor();
		for (String name : names) {
			XmlCursor child = c.newCursor();
			boolean found = false;
			if (child.toFirstChild())
				do {
					found = child.getName().getLocalPart().equals(name);
				} while (!found && child.toNextSibling());
			if (!found) {
				child.dispose();
				break;
			}
			c.dispose();
			c = child;
		}
		return c;
	}

	/** The number of elements of that name before it in the message. */
	protected static int instance(XmlCursor element) {
		String name = element.getName().getLocalPart();
		XmlCursor c = element.newCursor();
		int n = 0;
		// Every earlier start element of the same name counts, in any group, so the second OBX of
		// the message gives 1.
		while (!c.toPrevToken().isStartdoc())
			if (c.isStart() && c.getName().getLocalPart().equals(name))
				n++;
		c.dispose();
		return n;
	}

	private static boolean hasChildren(XmlCursor element) {
		XmlCursor c = element.newCursor();
		boolean b = c.toFirstChild();
		c.dispose();
		return b;
	}

	/** An element without children nor text, which stands for an absent one. */
	private static boolean isEmpty(XmlCursor element) {
		// Whitespace-only text counts as empty.
		return !hasChildren(element) && element.getTextValue().trim().length() == 0;
	}

	private static String attribute(XmlCursor element, String name) {
		return element.getAttributeText(new QName(name));
	}

	private static int number(String s, int otherwise) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}

	private static String quote(String s) {
		// A missing value prints as "(none)", unlike an empty one, which prints as ''.
		return s == null ? "(none)" : "'" + s + "'";
	}
}
