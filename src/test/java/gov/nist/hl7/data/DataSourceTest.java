/*
 * Exercises DataSource: one is built in memory from a table, table elements, value elements and
 * data values, then exported through RepositoriesExporter and ConfigExporter, saved to XML and
 * loaded back. Other tests bind a profile element to a generated profile and list the data sources
 * that DataRepository offers first. Exported files are parsed back with XmlBeans and read through
 * the attributes helper of ProfileGeneratorTest, which joins the named attribute values with
 * spaces.
 */
package gov.nist.hl7.data;

import static gov.nist.hl7.core.profile.ProfileGeneratorTest.attributes;
import static org.junit.Assert.assertEquals;

import gov.nist.hl7.core.profile.ProfileGenerator;
import gov.nist.hl7.data.exporter.ConfigExporter;
import gov.nist.hl7.data.exporter.RepositoriesExporter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.xmlbeans.XmlObject;
import org.junit.Test;

/**
 * A data source made, filled with a table and values, and exported; and the data sources that
 * data/hl7std starts with.
 */
public class DataSourceTest {

	@Test
	public void createsFillsAndExportsADataSource() throws Exception {
		DataSource ds = new DataSource("Test Registration Data");
		// Category and table type are looked up as int constants by name; this one category tags
		// the elements and values added below.
		int valid = CategoryConstants.getConstant("valid");
		Table sex = new Table("0001", 3);
		sex.setName("Administrative Sex");
		sex.setType(TableTypeConstants.getConstant("User"));
		ds.addTable(sex);
		ds.addTableElement(new TableElement(sex, "F", "Female", valid, null, ds));
		ds.addTableElement(new TableElement(sex, "M", "Male", valid, null, ds));
		// The elements are expected back in the order they were added.
		assertEquals("F Female, M Male", tableValues(ds.getTableValues(sex)));
		ProfileElement given = new ProfileElement("", "PID", "Patient Name", "Given Name", "");
		ds.addValueElement(new ValueElement(given, "Anna", 3, valid, "sample", ds));
		// The lookup is by profile element and version index 3; only the first value is checked.
		assertEquals("Anna", ds.getValues11(given, 3).next().getValue());

		// Table elements and value elements feed the lookups above, while the TableDataValue and
		// DataValue records are what exportData writes out.
		ds.addTableDataValue(new TableDataValue(sex, "F", "Female", 3, valid));
		ds.addDataValue(new DataValue(given, "Anna", 3, valid));
		ds.addDataValue(new DataValue(new ProfileElement("", "MSH", "Sending Application", "Namespace ID", ""),
				"NIST Test Sender", 3, CategoryConstants.getConstant("config")));
		// After linking, the exported item is expected to carry a Datatype (ST) that the element
		// was not built with, and version index 3 shows up as Version 2.5.
		ds.linkToProfile(ProfileGenerator.createHL7v2xConformanceProfile("ADT", "A04", "ADT_A01", "2.5"));
		// Each run exports into a new temporary folder under ../target, so the files of earlier
		// runs are not read by mistake.
		File dir = java.nio.file.Files.createTempDirectory(new File("../target").toPath(), "export").toFile();
		String values = new File(dir, "values.xml").getPath(), tables = new File(dir, "tables.xml").getPath();
		// The int array names the version indexes to export, and every value here was added at
		// index 3.
		ds.exportData(new RepositoriesExporter(), values, tables, new int[] { 3 });
		XmlObject rd = XmlObject.Factory.parse(new File(values)).selectPath("//ReferenceData")[0];
		assertEquals("ST PID Patient Name Given Name", attributes(rd, "Datatype", "Segment", "Name", "Qualifier"));
		assertEquals("valid Anna 2.5", attributes(rd.selectPath("Item")[0], "Category", "Value", "Version"));
		XmlObject table = XmlObject.Factory.parse(new File(tables)).selectPath("//Table")[0];
		// The table type constant named "User" is exported as the lowercase "user".
		assertEquals("0001 Administrative Sex user", attributes(table, "ID", "Name", "Type"));
		assertEquals("F Female 2.5", attributes(table.selectPath("Item")[0], "Code", "Value", "Version"));

		String config = new File(dir, "config.xml").getPath();
		// ConfigExporter is given no tables path, and only the value of category config becomes a
		// Config record.
		ds.exportData(new ConfigExporter(), config, null, new int[] { 3 });
		XmlObject[] rs = XmlObject.Factory.parse(new File(config)).selectPath("//Config");
		assertEquals(1, rs.length);
		assertEquals("MSH Sending Application Namespace ID NIST Test Sender",
				attributes(rs[0], "Segment", "Name", "Qualifier", "Value"));
	}

	/** Saved, loaded into a new data source and saved again: the same values and the same file */
	@Test
	public void savesAndLoadsItsValues() throws Exception {
		DataSource ds = new DataSource("Test Saved Data");
		int valid = CategoryConstants.getConstant("valid");
		Table sex = new Table("0001", 3);
		sex.setName("Administrative Sex");
		sex.setType(TableTypeConstants.getConstant("User"));
		TableDataValue female = new TableDataValue(sex, "F", "Female", 3, valid);
		ds.addTableDataValue(female);
		ds.addTableDataValue(new TableDataValue(sex, "M", "Male", 3, valid));
		// Table 0004 has no name, and the MSH value below is at version index 2, so the saved file
		// holds more than one table and more than one version.
		ds.addTableDataValue(new TableDataValue(new Table("0004", 3), "O", "Outpatient", 3, valid));
		DataValue anna = new DataValue(new ProfileElement("", "PID", "Patient Name", "Given Name", ""), "Anna", 3, valid);
		ds.addDataValue(anna);
		ds.addDataValue(new DataValue(new ProfileElement("", "MSH", "Sending Application", "Namespace ID", ""), "NIST", 2,
				CategoryConstants.getConstant("config")));
		File dir = java.nio.file.Files.createTempDirectory(new File("../target").toPath(), "datasource").toFile();
		File saved = new File(dir, "saved.xml"), again = new File(dir, "again.xml");
		ds.save(saved);

		DataSource loaded = new DataSource("Test Saved Data");
		loaded.load(saved);
		// Loaded values must equal the ones saved, and the loaded table must keep its name, so the
		// name has to survive the round trip.
		assertEquals(female, loaded.getTableValues(sex, 3).next());
		assertEquals("Administrative Sex", ((TableDataValue) loaded.getTableValues(sex, 3).next()).getTable().getName());
		assertEquals(anna, loaded.getValues(anna.getProfileElement(), 3).next());
		// Saving the loaded source must give exactly the same text, so load followed by save keeps
		// both order and content.
		loaded.save(again);
		assertEquals(new String(java.nio.file.Files.readAllBytes(saved.toPath()), "UTF-8"),
				new String(java.nio.file.Files.readAllBytes(again.toPath()), "UTF-8"));
		// The saved file lists one primitive profile element for each distinct element (PID and
		// MSH).
		assertEquals(2, DataSourceDocument.Factory.parse(saved).getDataSource().getPrimitives().getProfileElementArray().length);
	}

	/** An element is bound by its names, an apostrophe in one of them too. */
	@Test
	public void bindsAProfileElementWhoseNameHasAnApostrophe() throws Exception {
		// Binding has to find the field by its name even with an apostrophe in it; the Datatype
		// XPN is read from the bound profile field of the generated ADT^A01 2.4 profile.
		ProfileElement pe = new ProfileElement("", "PID", "Mother's Maiden Name", "", "");
		pe.setXmlObject(ProfileGenerator.createHL7v2xConformanceProfile("ADT", "A01", "ADT_A01", "2.4"));
		assertEquals("XPN", pe.getAttributeValue("Datatype"));
	}

	@Test
	public void startsWithTheNistDataSources() throws Exception {
		List<String> names = new ArrayList<String>();
		for (Iterator<DataSource> it = new DataRepository().availableDataSource(); it.hasNext();) {
			names.add(it.next().getName());
		}
		// Only the first three names, in this order, are checked; any further data sources may
		// follow.
		assertEquals(List.of("NIST Primitives", "NIST HL7 Tables", "NIST User Tables"), names.subList(0, 3));
		// Table 0076 at version index 2: each element must name its table Message Type, and ADT
		// and ACK must be among the codes.
		Iterator<TableElement> it = new DataSource("NIST HL7 Tables").getTableValues(new Table("0076", 2));
		List<String> types = new ArrayList<String>();
		while (it.hasNext()) {
			TableElement te = it.next();
			assertEquals("Message Type", te.getTable().getName());
			types.add(te.getValue());
		}
		assertEquals(true, types.contains("ADT") && types.contains("ACK"));
		assertEquals("Administrative Sex", new DataSource("NIST User Tables").getTableValues(new Table("0001", 5)).next()
				.getTable().getName());
		Iterator<ValueElement> ve = new DataSource("NIST Primitives").getValues11(new ProfileElement("", "MSH",
				"Encoding Characters", "", ""), 1);
		// In Java source this is the four encoding characters ^~\&, with a single backslash.
		assertEquals("^~\\&", ve.next().getValue());
	}

	/**
	 * Writes each element as code, a space and description, with ", " between elements; an empty
	 * iterator gives "".
	 */
	private static String tableValues(Iterator<TableElement> it) {
		StringBuffer sb = new StringBuffer();
		while (it.hasNext()) {
			TableElement te = it.next();
			sb.append(sb.length() == 0 ? "" : ", ").append(te.getValue()).append(" ").append(te.getDescription());
		}
		return sb.toString();
	}
}
