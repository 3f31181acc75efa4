package gov.nist.hl7.core.validation.profile;

import gov.nist.hl7.database.DatabaseHelper;
import gov.nist.hl7.profile.Profile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Stack;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;

/**
 * Creates the schema that a profile of one message structure must meet, from the HL7 standard
 * held in the database (data/hl7std).
 * </br>
 * </br>
 * A profile names all its elements Segment, Field, Component, ... so they can't be told apart by
 * name. The schema therefore declares each element of the standard under its kind and its
 * position: Segment_4 (or SegGroup_18) is the 4th element of the message structure or of its group,
 * Field_5 the 5th field of its segment, Component_2 and SubComponent_1 likewise. 
 * <b>processProfile()</b> gives the profile's elements those names: each is matched to the next 
 * element of the standard of the same kind with its name (a field also with its ItemNo), else to the
 * next element of that kind. An element that matches none, or stands where its kind doesn't belong, 
 * keeps its name and the schema rejects it. Then it writes the schema, to the file that
 * <b>writeSchema()</b> gave, with only the elements of the standard that the profile holds, which
 * keeps the schema small.
 * </br>
 * </br>
 * The attributes declared hold what the standard fixes: Name, Datatype, Table and ItemNo as fixed
 * values; Usage fixed to R (or X) where the standard requires (or excludes) the element; Min at
 * least 1 for a required element and Max at most the standard's maximum. What any profile must 
 * meet (the attributes it must have, the types of their values) is checked by the common schema,
 * ProfileValidationSchema_HL7v&lt;version&gt;.xsd.
 */
public class ProfileSchemaCreator {

	/**
	 * The attribute names carry no namespace, as profile attributes are unqualified.
	 */
	private static final QName NAME = QName.valueOf("Name");
	private static final QName ITEM_NO = QName.valueOf("ItemNo");

	private int versionId;
	private String messageStructureId;
	/**
	 * The standard's message structure, read from the database once
	 */
	private Element structure;
	/**
	 * The named types of the schema: segments, and the data types of fields and components
	 */
	private LinkedHashMap<String, String> types = new LinkedHashMap<String, String>();
	/**
	 * The schema file
	 */
	private File schema;

	/**
	 * An element of the standard: a segment group, segment, field, component or subcomponent
	 */
	private static class Element {
		String kind;
		String name;
		int number;
		String usage = "O";
		int min = 0;
		int max = 1; // -1 means unbounded
		String datatype;
		String structure;
		boolean elementary = true;
		/**
		 * Set by rename(). Only used elements are declared in the schema.
		 */
		boolean used;
		int table;
		int itemNo;
		ArrayList<Element> children = new ArrayList<Element>();

		Element(String kind, String name, int number) {
			this.kind = kind;
			this.name = name;
			this.number = number;
		}
	}

	/**
	 * The queries on the HL7 tables of data/hl7std
	 */
	private static class StandardDatabase extends DatabaseHelper {

		private static StandardDatabase instance;
		/**
		 * The statements are shared by all callers through one instance, so they must be used
		 * while holding its lock, as getStructure() does.
		 */
		private PreparedStatement structure, fields, components;

		private StandardDatabase() throws SQLException {
			structure = conn.prepareStatement("SELECT SEQ_NO, SEG_CODE, GROUPNAME, OPTIONAL, REPETITIONAL FROM MESSAGESTRUCTURELIST " +
					"WHERE MSG_STRUCTURE = ? AND VERSION_ID = ? ORDER BY SEQ_NO");
			fields = conn.prepareStatement("SELECT t1.seq_no, t1.data_item, t1.req_opt, t1.repetitional, t1.repetitions, " +
					"t2.description, t2.data_structure, t2.table_id, t3.data_type_code, t3.elementary " +
					"FROM \"HL7SegmentDataElements\" AS t1 JOIN \"HL7DataElements\" AS t2 " +
					"ON t2.data_item = t1.data_item AND t2.version_id = t1.version_id " +
					"LEFT JOIN \"HL7DataStructures\" AS t3 ON t3.data_structure = t2.data_structure AND t3.version_id = t1.version_id " +
					"WHERE t1.seg_code = ? AND t1.version_id = ? ORDER BY t1.seq_no");
			components = conn.prepareStatement("SELECT t1.seq_no, t1.table_id, t1.req_opt, t2.description, t2.data_structure, " +
					"t3.data_type_code, t3.elementary " +
					"FROM \"HL7DataStructureComponents\" AS t1 JOIN \"HL7Components\" AS t2 " +
					"ON t2.comp_no = t1.comp_no AND t2.version_id = t1.version_id " +
					"LEFT JOIN \"HL7DataStructures\" AS t3 ON t3.data_structure = t2.data_structure AND t3.version_id = t1.version_id " +
					"WHERE t1.data_structure = ? AND t1.version_id = ? ORDER BY t1.seq_no");
		}

		static synchronized StandardDatabase getInstance() throws SQLException {
			// A shut-down instance is replaced, since its prepared statements can no longer run.
			if (instance == null || instance.isShutDown()) {
				instance = new StandardDatabase();
			}
			return instance;
		}
	}

	/**
	 * @param versionId the version of the profile (its id in the database)
	 * @param messageStructureId the message structure of the profile, e.g. ADT_A01
	 */
	public ProfileSchemaCreator(int versionId, String messageStructureId) {
		this.versionId = versionId;
		this.messageStructureId = messageStructureId;
	}

	/**
	 * Creates the temporary file that processProfile writes the schema of the message structure to
	 * 
	 * @return the schema file
	 * @throws IOException if the file can't be created
	 */
	public File writeSchema() throws IOException {
		// Unless this is called before processProfile(), the profile is only renamed and no schema
		// is written.
		schema = File.createTempFile("ProfileSchema_" + messageStructureId + "_", ".xsd");
		schema.deleteOnExit();
		return schema;
	}

	/**
	 * Renames the elements of the profile to the names the schema declares (Segment_1, Field_3, ...),
	 * and writes the schema with the elements of the standard that the profile holds
	 * 
	 * @param profile the profile to validate against the schema
	 * @throws SQLException if the standard can't be read from the database
	 * @throws IOException if the schema file can't be written
	 */
	public void processProfile(Profile profile) throws SQLException, IOException {
		XmlCursor cursor = profile.getDocument().newCursor();
		// A document without these elements is not renamed. Its schema then declares no element of
		// the standard, so its static definition may hold notes only.
		if (cursor.toChild("HL7v2xConformanceProfile") && cursor.toChild("HL7v2xStaticDef")) {
			rename(cursor, getStructure());
		}
		cursor.dispose();
		if (schema != null) {
			write();
		}
	}

	private void write() throws SQLException, IOException {
		StringBuffer sb = new StringBuffer();
		// Clearing makes a repeated write produce every type again, with the used flags as they
		// are now.
		types.clear();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		sb.append("<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">\n");
		sb.append("<xs:simpleType name=\"SegmentNameType\"><xs:restriction base=\"xs:string\"><xs:pattern value=\"[A-Z][A-Z0-9]{2}\"/></xs:restriction></xs:simpleType>\n");
		// the types of Usage, Min and Max stay anonymous: ProfileValidation reads "type of Usage
		// attribute" and "type of Max attribute" in the error texts
		for (String usage : new String[] {"", "R", "X"}) {
			sb.append("<xs:attributeGroup name=\"Usage").append(usage).append("\"><xs:attribute name=\"Usage\"");
			if (usage.length() > 0) {
				sb.append(" fixed=\"").append(usage).append("\"");
			}
			sb.append("><xs:simpleType><xs:restriction base=\"xs:string\">");
			for (String value : new String[] {"R", "RE", "C", "CE", "X"}) {
				sb.append("<xs:enumeration value=\"").append(value).append("\"/>");
			}
			sb.append("</xs:restriction></xs:simpleType></xs:attribute></xs:attributeGroup>\n");
		}
		sb.append("<xs:attributeGroup name=\"Min1\"><xs:attribute name=\"Min\"><xs:simpleType><xs:restriction base=\"xs:nonNegativeInteger\">");
		sb.append("<xs:minInclusive value=\"1\"/></xs:restriction></xs:simpleType></xs:attribute></xs:attributeGroup>\n");
		sb.append("<xs:attributeGroup name=\"Max1\">").append(max(1)).append("</xs:attributeGroup>\n");
		sb.append("<xs:group name=\"Notes\"><xs:sequence>");
		for (String note : new String[] {"MetaData", "ImpNote", "Description", "Reference", "Predicate"}) {
			sb.append("<xs:element name=\"").append(note).append("\" type=\"xs:anyType\" minOccurs=\"0\"/>");
		}
		sb.append("<xs:element name=\"DataValues\" type=\"xs:anyType\" minOccurs=\"0\" maxOccurs=\"unbounded\"/>");
		sb.append("</xs:sequence></xs:group>\n");
		sb.append("<xs:complexType name=\"LeafType\"><xs:group ref=\"Notes\"/><xs:anyAttribute processContents=\"skip\"/></xs:complexType>\n");
		// the components of a field whose data type varies are not known
		sb.append("<xs:complexType name=\"VariesType\"><xs:sequence><xs:group ref=\"Notes\"/>");
		sb.append("<xs:element name=\"Component\" type=\"xs:anyType\" minOccurs=\"0\" maxOccurs=\"unbounded\"/>");
		sb.append("</xs:sequence><xs:anyAttribute processContents=\"skip\"/></xs:complexType>\n");
		sb.append("<xs:element name=\"HL7v2xConformanceProfile\"><xs:complexType><xs:sequence>");
		for (String child : new String[] {"MetaData", "ImpNote", "UseCase", "Encodings", "DynamicDef"}) {
			sb.append("<xs:element name=\"").append(child).append("\" type=\"xs:anyType\" minOccurs=\"0\"/>");
		}
		sb.append("\n<xs:element name=\"HL7v2xStaticDef\"><xs:complexType>");
		// The content must be written before the named types are appended, because writing it
		// collects them in types.
		writeContent(sb, getStructure());
		sb.append("<xs:anyAttribute processContents=\"skip\"/></xs:complexType></xs:element>\n");
		sb.append("</xs:sequence><xs:anyAttribute processContents=\"skip\"/></xs:complexType></xs:element>\n");
		for (String type : types.values()) {
			sb.append(type);
		}
		sb.append("</xs:schema>\n");
		// UTF-8 matches the encoding the XML declaration names.
		Writer w = new OutputStreamWriter(new FileOutputStream(schema), "UTF-8");
		w.write(sb.toString());
		w.close();
	}

	/**
	 * Renames the children of the profile element at the cursor after the children of the
	 * standard's element, then their own children. The cursor ends where it started.
	 */
	private void rename(XmlCursor cursor, Element element) {
		// The cursor moves down here and back up at the end, so the caller's cursor is unchanged.
		if (!cursor.toFirstChild()) {
			return;
		}
		int next = 0;
		do {
			String kind = cursor.getName().getLocalPart();
			int i = match(element, kind, cursor.getAttributeText(NAME), cursor.getAttributeText(ITEM_NO), next);
			if (i != -1) {
				Element child = element.children.get(i);
				child.used = true;
				cursor.setName(new QName(kind + "_" + child.number));
				rename(cursor, child);
				// Matching moves forward, so profile elements must come in the standard's order.
				// An element that matches nothing keeps its name and does not advance the search.
				next = i + 1;
			}
		} while (cursor.toNextSibling());
		cursor.toParent();
	}

	/**
	 * Returns the index of the child of the standard's element, from the index 'from' on, that a
	 * profile element matches: the first of its kind with its name (ignoring case) or its item
	 * number, else the first of its kind; -1 if there is none.
	 */
	private int match(Element element, String kind, String name, String itemNo, int from) {
		int first = -1;
		for (int i = from; i < element.children.size(); i++) {
			Element child = element.children.get(i);
			if (child.kind.equals(kind)) {
				// A name or item number match is preferred even after an earlier element of the
				// same kind. An item number must be all digits: "00106" matches 106.
				if (child.name.equalsIgnoreCase(name) || (itemNo != null && itemNo.matches("[0-9]+") && Integer.parseInt(itemNo) == child.itemNo)) {
					return i;
				}
				if (first == -1) {
					first = i;
				}
			}
		}
		return first;
	}

	/**
	 * Writes the content of an element: its children, in order and each optional, and what else
	 * the profile may hold there
	 */
	private void writeContent(StringBuffer sb, Element element) throws SQLException {
		// Each child is optional. Whether it is required is expressed by its Usage and Min
		// attributes instead.
		sb.append("<xs:sequence><xs:group ref=\"Notes\"/>\n");
		for (Element child : element.children) {
			// A child that no profile element was renamed to is left out, which keeps the schema
			// small.
			if (!child.used) {
				continue;
			}
			sb.append("<xs:element name=\"").append(child.kind).append("_").append(child.number).append("\" minOccurs=\"0\"><xs:complexType>");
			if (child.kind.equals("SegGroup")) {
				writeContent(sb, child);
				writeAttributes(sb, child);
				sb.append("<xs:anyAttribute processContents=\"skip\"/>");
			}
			else {
				sb.append("<xs:complexContent><xs:extension base=\"").append(getType(child)).append("\">");
				writeAttributes(sb, child);
				sb.append("</xs:extension></xs:complexContent>");
			}
			sb.append("</xs:complexType></xs:element>\n");
		}
		sb.append("</xs:sequence>");
	}

	/**
	 * Returns the name of the type that holds the content of a segment, field, component or
	 * subcomponent, and writes that type when it is first needed
	 */
	private String getType(Element element) throws SQLException {
		String type;
		if (element.kind.equals("Segment")) {
			// Segment types are keyed by segment code. All instances of a code share one fields
			// list and so one set of used flags, so a single type covers every use.
			type = "Segment_" + element.name;
		}
		else if (element.kind.equals("SubComponent") || (element.elementary && !"varies".equals(element.datatype))) {
			return "LeafType";
		}
		else if (element.children.isEmpty()) {
			return "VariesType";
		}
		else {
			type = element.kind + "_" + element.structure;
		}
		if (!types.containsKey(type)) {
			// The key is reserved before the content is written, so a type reached again while its
			// content is written is not written twice. The reservation also fixes the type's place
			// in the order of types.
			types.put(type, null);
			StringBuffer sb = new StringBuffer();
			sb.append("<xs:complexType name=\"").append(type).append("\">");
			writeContent(sb, element);
			sb.append("<xs:anyAttribute processContents=\"skip\"/></xs:complexType>\n");
			types.put(type, sb.toString());
		}
		return type;
	}

	/**
	 * Writes the attributes of an element that the standard fixes
	 */
	private void writeAttributes(StringBuffer sb, Element element) {
		boolean segment = element.kind.equals("Segment");
		sb.append("<xs:attribute name=\"Name\" type=\"").append(segment ? "SegmentNameType" : "xs:string");
		sb.append("\" fixed=\"").append(escape(element.name)).append("\"/>");
		if (element.usage.equals("R")) {
			sb.append("<xs:attributeGroup ref=\"UsageR\"/>");
		}
		else if (element.usage.equals("X") || element.usage.equals("W")) {
			sb.append("<xs:attributeGroup ref=\"UsageX\"/>");
		}
		else {
			sb.append("<xs:attributeGroup ref=\"Usage\"/>");
		}
		// Only groups, segments and fields get Min and Max restrictions. A Max of -1 (unbounded)
		// adds none.
		if (element.kind.equals("SegGroup") || segment || element.kind.equals("Field")) {
			if (element.min > 0) {
				sb.append("<xs:attributeGroup ref=\"Min1\"/>");
			}
			if (element.max == 1) {
				sb.append("<xs:attributeGroup ref=\"Max1\"/>");
			}
			else if (element.max != -1) {
				sb.append(max(element.max));
			}
		}
		if (element.datatype != null && !element.datatype.equals("varies")) {
			sb.append("<xs:attribute name=\"Datatype\" type=\"xs:string\" fixed=\"").append(escape(element.datatype)).append("\"/>");
		}
		if (element.table > 0) {
			// Table numbers are written with 4 digits (76 gives "0076") and item numbers with 5
			// (106 gives "00106").
			sb.append("<xs:attribute name=\"Table\" type=\"xs:string\" fixed=\"").append(pad(element.table, 4)).append("\"/>");
		}
		if (element.kind.equals("Field")) {
			sb.append("<xs:attribute name=\"ItemNo\" type=\"xs:string\" fixed=\"").append(pad(element.itemNo, 5)).append("\"/>");
		}
	}

	/**
	 * Returns the standard's message structure with its groups, segments, fields, components and
	 * subcomponents, read from the database on first use
	 */
	private Element getStructure() throws SQLException {
		if (structure != null) {
			return structure;
		}
		StandardDatabase db = StandardDatabase.getInstance();
		HashMap<String, ArrayList<Element>> segmentFields = new HashMap<String, ArrayList<Element>>();
		HashMap<String, ArrayList<Element>> structureComponents = new HashMap<String, ArrayList<Element>>();
		structure = new Element("HL7v2xStaticDef", messageStructureId, 0);
		Stack<Element> groups = new Stack<Element>();
		groups.push(structure);
		// The shared statements are used only while holding this lock.
		synchronized (db) {
			db.structure.setString(1, messageStructureId);
			db.structure.setInt(2, versionId);
			ResultSet rs = db.structure.executeQuery();
			while (rs.next()) {
				String code = rs.getString("SEG_CODE");
				Element parent = groups.peek();
				// '[' makes a group optional and '{' makes it repeat. "[{" gives min 0 and max
				// unbounded. A group's number is its position among its parent's children, from 1.
				if (code.startsWith("[") || code.startsWith("{")) {
					// a group opens: its token holds its name and cardinality
					Element group = new Element("SegGroup", rs.getString("GROUPNAME"), parent.children.size() + 1);
					setCardinality(group, rs.getInt("OPTIONAL") == 1 || code.startsWith("["), rs.getInt("REPETITIONAL") == 1 || code.indexOf('{') != -1);
					parent.children.add(group);
					groups.push(group);
				}
				else if (code.startsWith("]") || code.startsWith("}")) {
					// An unmatched closing token never pops the structure itself.
					if (groups.size() > 1) {
						groups.pop();
					}
				}
				else if (Character.isLetterOrDigit(code.charAt(0))) {
					// the tokens of a choice (< | >) are passed over: its segments stand in turn, each optional
					Element segment = new Element("Segment", code, parent.children.size() + 1);
					setCardinality(segment, rs.getInt("OPTIONAL") == 1, rs.getInt("REPETITIONAL") == 1);
					// Fields are read once per segment code. Repeated segments share the list and
					// its used flags.
					if (!segmentFields.containsKey(code)) {
						segmentFields.put(code, getFields(db, code, structureComponents));
					}
					segment.children = segmentFields.get(code);
					parent.children.add(segment);
				}
			}
			rs.close();
		}
		return structure;
	}

	private void setCardinality(Element element, boolean optional, boolean repetitional) {
		element.usage = optional ? "O" : "R";
		element.min = optional ? 0 : 1;
		element.max = repetitional ? -1 : 1;
	}

	private ArrayList<Element> getFields(StandardDatabase db, String segment, HashMap<String, ArrayList<Element>> structureComponents) throws SQLException {
		ArrayList<Element> fields = new ArrayList<Element>();
		db.fields.setString(1, segment);
		db.fields.setInt(2, versionId);
		ResultSet rs = db.fields.executeQuery();
		while (rs.next()) {
			Element field = new Element("Field", rs.getString("description"), rs.getInt("seq_no"));
			field.itemNo = rs.getInt("data_item");
			field.usage = rs.getString("req_opt");
			field.min = field.usage.equals("R") ? 1 : 0;
			if ("Y".equals(rs.getString("repetitional"))) {
				// A repeating field with no repetition count is unbounded. A field that does not
				// repeat keeps max 1.
				field.max = rs.getInt("repetitions") > 0 ? rs.getInt("repetitions") : -1;
			}
			field.structure = rs.getString("data_structure");
			field.table = rs.getInt("table_id");
			field.datatype = rs.getString("data_type_code");
			// A null elementary means no data structure row was found by the outer join, and such
			// an element is treated as elementary.
			field.elementary = rs.getString("elementary") == null || rs.getBoolean("elementary");
			fields.add(field);
		}
		rs.close();
		for (Element field : fields) {
			field.children = getComponents(db, field.structure, "Component", structureComponents);
		}
		return fields;
	}

	private ArrayList<Element> getComponents(StandardDatabase db, String dataStructure, String kind, HashMap<String, ArrayList<Element>> structureComponents) throws SQLException {
		// The key includes the kind because a structure read as a component gets subcomponents,
		// while the same structure read as a subcomponent gets none.
		String key = kind + "_" + dataStructure;
		if (structureComponents.containsKey(key)) {
			return structureComponents.get(key);
		}
		ArrayList<Element> components = new ArrayList<Element>();
		db.components.setString(1, dataStructure);
		db.components.setInt(2, versionId);
		ResultSet rs = db.components.executeQuery();
		while (rs.next()) {
			Element component = new Element(kind, rs.getString("description"), rs.getInt("seq_no"));
			component.usage = rs.getString("req_opt");
			component.structure = rs.getString("data_structure");
			component.table = rs.getInt("table_id");
			component.datatype = rs.getString("data_type_code");
			component.elementary = rs.getString("elementary") == null || rs.getBoolean("elementary");
			components.add(component);
		}
		rs.close();
		// The list is cached before its subcomponents are read, so a structure reached again while
		// they are read is taken from the cache.
		structureComponents.put(key, components);
		if (kind.equals("Component")) {
			for (Element component : components) {
				component.children = getComponents(db, component.structure, "SubComponent", structureComponents);
			}
		}
		return components;
	}

	private static String max(int max) {
		return "<xs:attribute name=\"Max\"><xs:simpleType><xs:restriction base=\"xs:nonNegativeInteger\"><xs:maxInclusive value=\""
				+ max + "\"/></xs:restriction></xs:simpleType></xs:attribute>";
	}

	private static String pad(int number, int length) {
		StringBuffer sb = new StringBuffer(String.valueOf(number));
		// A number longer than the length is left as it is.
		while (sb.length() < length) {
			sb.insert(0, '0');
		}
		return sb.toString();
	}

	private static String escape(String value) {
		// Values stand in double-quoted attributes, so these three characters are escaped and '>'
		// may stay.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}
}
