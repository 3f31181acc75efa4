/*
 * Holds the test data of one named data source in two separate stores. Data values and table data
 * values live in memory, in arrays indexed by version whose slots map a profile element or a table
 * to a Vector of values. importData, load and the add, remove and update methods fill these
 * arrays; getValues, getTableValues, save and the export methods read them. Table elements and
 * value elements are instead written straight to the CoreDatabase singleton under this source's
 * id. exportDataProfile falls back to the DefaultValueSource when nothing passes the exporter's
 * filter, so that source must first be set, by clear or by setDefaultValueSource.
 */
package gov.nist.hl7.data;

import gov.nist.hl7.HL7Exception;
import gov.nist.hl7.database.CoreDatabase;
import gov.nist.hl7.generation.old.DataSourceException;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.profile.ProfileHelper;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

public class DataSource {

    /**
     * Key of this source in CoreDatabase, returned by addDataSource in the constructor; every
     * database call below passes it so that rows belong to this source.
     */
    int id;
    /**
     * Used by equals, toString and save; setName changes only this field, not the database row.
     */
    String name;
    /**
     * Indexed by version; each slot maps a profile element to a Vector of its data values. The
     * constructor makes one slot per version id of the database.
     */
    protected Hashtable[] hashDataValue;
    /**
     * Same layout as hashDataValue, but each slot maps a Table to a Vector of its TableDataValues;
     * the constructor gives both arrays the same length.
     */
    protected Hashtable[] hashTableDataValue;
    /**
     * Backs exportDataProfile and the default-value methods; it stays null until clear or
     * setDefaultValueSource runs, so those calls need one of them first.
     */
    protected DefaultValueSource defaultValueSourceImpl;
    /**
     * Versions chosen for generation, only stored and returned here; clear resets it to a
     * one-element array holding 0.
     */
    protected int[] aVersion;
    /**
     * Number of values newly added by the last importData, with values already present not
     * counted.
     */
    protected int nDataValuesLastImport;
    protected int nTableDataValuesLastImport;
    /**
     * File handed to the default source's loadData by clear.
     */
    protected File xmlDefault;
    
    /**
     * Registers the name in the database, which returns the id. It then sizes both arrays to one
     * more than the largest version id, so a version id can be used directly as an index. For
     * example, version ids 0, 1 and 4 give five slots, with slots 2 and 3 present but unused.
     */
    public DataSource(String name) throws SQLException {
        this.name = name;
        id = CoreDatabase.getInstance().addDataSource(name);
        // Starts at 0, so with no version ids both arrays are empty and every version index is out
        // of range.
        int nVersion = 0;
        Iterator<Integer> it = VersionConstants.iterator();
        while (it.hasNext()) {
            nVersion = Math.max(nVersion, it.next() + 1);
        }
        hashDataValue = new Hashtable[nVersion];
        hashTableDataValue = new Hashtable[nVersion];
        for (int i = 0; i < nVersion; i++) {
            hashDataValue[i] = new Hashtable();
            hashTableDataValue[i] = new Hashtable();
        }
    }
    
    /**
     * Empties the in-memory values of the first five version slots and resets the generation
     * versions; database rows are left untouched.
     */
    public void clear() throws DataSourceException {
        for (int i = 0; i < 5; i++) {
            hashDataValue[i].clear();
        }
        for (int i = 0; i < 5; i++) {
            hashTableDataValue[i].clear();
        }
        aVersion = new int[1];
        // A new DefaultValueSourceImpl replaces any source set earlier; if loadData throws, the
        // maps have already been emptied.
        defaultValueSourceImpl = new DefaultValueSourceImpl();
        defaultValueSourceImpl.loadData(xmlDefault);
    }
    
    public int getId() {
        return id;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    // Generic Data Source
    
    public void addTable(Table table) throws SQLException {
        // These three table calls go straight to the database and change no in-memory map.
        CoreDatabase.getInstance().addTable(table);
    }
    
    public void removeTable(Table table) throws SQLException {
        CoreDatabase.getInstance().removeTable(table);
    }
    
    public void updateTable(Table oldTable, Table newTable) throws SQLException {
        CoreDatabase.getInstance().updateTable(oldTable, newTable);
    }
    
    // Table Data Source
    
    public void addTableElement(TableElement te) throws SQLException {
        // Stores a table element for this source unless it is already there. The ids come from
        // addTable and addTableValue. The element is first checked as a plain table element; when
        // it has a profile element, its fixed form under the profile element ids and the tag is
        // checked as well. A new element is then stored as fixed when its category is the fixed
        // constant, and as plain otherwise.
        boolean exist = false;
        int tId = CoreDatabase.getInstance().addTable(te.getTable());
        int tvId = CoreDatabase.getInstance().addTableValue(te.getTableValue());
        exist = CoreDatabase.getInstance().hasTableElement(id, tId, te.getTableValue());
        ProfileElementIds peIds = null;
        int tagId = -1;
        // The fixed-element check needs the profile element's ids in the table's version and the
        // tag id, so it runs only when a profile element is given and no plain row was found.
        if (!exist && te.getProfileElement() != null) {
            peIds = CoreDatabase.getInstance().getProfileElementIds(te.getProfileElement(), te.getTable().getVersion());
            tagId = CoreDatabase.getInstance().addTag(te.getTag());
            exist = CoreDatabase.getInstance().hasTableFixedElement(id, tId, te.getTableValue(), peIds, tagId);
        }
        if (!exist) {
            // Categories are compared as int constants looked up by name. A fixed element is
            // written only when the database's profile element for these ids still equals the
            // given one; otherwise nothing is stored and no error is raised.
            if (te.getCategory() == CategoryConstants.getConstant("fixed")) {
                // Validate that the profile element is still linked to the profile
                if (checkProfileElement(te.getProfileElement(), peIds, te.getTable().getVersion())) {
                    CoreDatabase.getInstance().addTableFixedElement(id, tId, tvId, peIds, tagId);
                }
            } else {
                CoreDatabase.getInstance().addTableElement(id, tId, tvId);
            }
            
        }
    }
    
    /**
     * Deletes the plain or the fixed row, chosen by category as in addTableElement, after
     * resolving the table, value and tag through the same calls, so both methods reach the same
     * ids.
     */
    public void removeTableElement(TableElement te) throws SQLException {
        int tId = CoreDatabase.getInstance().addTable(te.getTable());
        int tvId = CoreDatabase.getInstance().addTableValue(te.getTableValue());
        if (te.getCategory() == CategoryConstants.getConstant("fixed")) {
            ProfileElementIds peIds = CoreDatabase.getInstance().getProfileElementIds(te.getProfileElement(), te.getTable().getVersion());
            int tagId = CoreDatabase.getInstance().addTag(te.getTag());
            CoreDatabase.getInstance().removeTableFixedElement(id, tId, tvId, peIds, tagId);
        } else {
            CoreDatabase.getInstance().removeTableElement(id, tId, tvId);
        }
    }
    
    /**
     * Reads every table element of this source for the table from the database, sets this source
     * on each, and returns them from a new Vector.
     */
    public Iterator<TableElement> getTableValues(Table t) throws SQLException {
        int tId = CoreDatabase.getInstance().addTable(t);
        Iterator<TableElement> it = CoreDatabase.getInstance().getTableValueAll(id, tId);
        Vector<TableElement> v = new Vector<TableElement>();
        TableElement te = null;
        while (it.hasNext()) {
            te = it.next();
            te.setDataSource(this);
            v.add(te);
        }
        return v.iterator();
    }
    
    // Value Data Source
    
    public void addValueElement(ValueElement ve) throws SQLException {
        // Adds a value element only when the value is not yet linked to this profile element for
        // this source. The value is stored with its category and version, and the link is written
        // only if the database's profile element for those ids still equals the given one.
        ProfileElementIds peIds = CoreDatabase.getInstance().getProfileElementIds(ve.getProfileElement(), ve.getVersion());
        if (!CoreDatabase.getInstance().hasValueElement(id, ve.getValue(), peIds)) {
            int tagId = CoreDatabase.getInstance().addTag(ve.getTag());
            int valueId = CoreDatabase.getInstance().addValue(ve.getValue(), ve.getCategory(), ve.getVersion());
            if (checkProfileElement(ve.getProfileElement(), peIds, ve.getVersion())) {
                CoreDatabase.getInstance().addValueElement(id, valueId, peIds, tagId);
            }
        }
    }
    
    public void removeValueElement(ValueElement ve) throws SQLException {
        // Value, profile element and tag are resolved to ids the same way as in addValueElement
        // before the link row is removed.
        int valueId = CoreDatabase.getInstance().addValue(ve.getValue(), ve.getCategory(), ve.getVersion());
        ProfileElementIds peIds = CoreDatabase.getInstance().getProfileElementIds(ve.getProfileElement(), ve.getVersion());
        int tagId = CoreDatabase.getInstance().addTag(ve.getTag());
        CoreDatabase.getInstance().removeValueElement(id, valueId, peIds, tagId);
    }
    
    public void updateValueElement(ValueElement oldve, ValueElement newve) throws SQLException {
        // Both values and both tags are resolved to ids, but the profile element ids come from the
        // old element and version only, so the updated link stays on the old profile element.
        int oldvalueId = CoreDatabase.getInstance().addValue(oldve.getValue(), oldve.getCategory(), oldve.getVersion());
        int newvalueId = CoreDatabase.getInstance().addValue(newve.getValue(), newve.getCategory(), newve.getVersion());
        ProfileElementIds peIds = CoreDatabase.getInstance().getProfileElementIds(oldve.getProfileElement(), oldve.getVersion());
        int oldtagId = CoreDatabase.getInstance().addTag(oldve.getTag());
        int newtagId = CoreDatabase.getInstance().addTag(newve.getTag());
        CoreDatabase.getInstance().updateValueElement(id, oldvalueId, oldtagId, newvalueId, newtagId, peIds);
    }
    
    public Iterator<ValueElement> getValues11(ProfileElement pe, int vId) throws SQLException {
        // Values of this source for one profile element in one version, read from the database
        // rather than the in-memory maps, each marked with this source.
        Iterator<ValueElement> it = CoreDatabase.getInstance().getValues(id, pe, vId);
        Vector<ValueElement> v = new Vector<ValueElement>();
        ValueElement ve = null;
        while (it.hasNext()) {
            ve = it.next();
            ve.setDataSource(this);
            v.add(ve);
        }
        return v.iterator();
    }
    
    public Iterator<ValueElement> getValues11(ProfileElement pe) throws SQLException {
        // Concatenates getValues11 for each version id, in the order VersionConstants gives them.
        ValueElement ve = null;
        Vector<ValueElement> v = new Vector<ValueElement>();
        Iterator<Integer> it = VersionConstants.iterator();
        Iterator<ValueElement> it2 = null;
        while (it.hasNext()) {
            it2 = getValues11(pe, ((Integer) it.next()).intValue());
            while (it2.hasNext()) {
                ve = (ValueElement) it2.next();
                ve.setDataSource(this);
                v.add(ve);
            }
        }
        return v.iterator();
    }
    
    
    /**
     * Adds the data values and table values of a DataSourceDocument file (see save). A table value
     * takes the version of its table; the tables' ProfileElements are not read.
     */
    public void load(File xmlDS) throws XmlException, IOException, IllegalArgumentException, SQLException {
        // The whole file is parsed before any value is added, so a parse error leaves the maps
        // unchanged. A bad number in a version, type or category throws NumberFormatException, an
        // IllegalArgumentException, and keeps the values already added.
        DataSourceDocument.DataSource xds = DataSourceDocument.Factory.parse(xmlDS).getDataSource();
        for (DataSourceDocument.DataSource.Tables.Table xt : xds.getTables().getTableList()) {
            // The table's version is read from the file and becomes the version slot of every
            // element of this table.
            Table t = new Table(xt.getId().getStringValue(), Integer.parseInt(xt.getVersion().getStringValue()));
            if (xt.getName() != null) {
                t.setName(xt.getName().getStringValue());
            }
            t.setType(Integer.parseInt(xt.getType().getStringValue()));
            for (DataSourceDocument.DataSource.Tables.Table.Element xe : xt.getElementList()) {
                // addTableDataValue skips values already present and values with version -1, so
                // loading the same file twice adds nothing new.
                addTableDataValue(new TableDataValue(t, xe.getValue().getStringValue(), xe.getDescription().getStringValue(),
                        t.getVersion(), Integer.parseInt(xe.getCategory().getStringValue())));
            }
        }
        for (DataSourceDocument.DataSource.Primitives.ProfileElement xpe : xds.getPrimitives().getProfileElementList()) {
            // The element is rebuilt with an empty first argument plus its segment, field,
            // component and subcomponent, and one object is shared by all values of this entry.
            ProfileElement pe = new ProfileElement("", xpe.getSegment().getStringValue(), xpe.getField().getStringValue(),
                    xpe.getComponent().getStringValue(), xpe.getSubcomponent().getStringValue());
            for (DataSourceDocument.DataSource.Primitives.ProfileElement.Element xe : xpe.getElementList()) {
                // Each value carries its own version, so values of one profile element can land in
                // different version slots.
                addDataValue(new DataValue(pe, xe.getValue().getStringValue(),
                        Integer.parseInt(xe.getVersion().getStringValue()), Integer.parseInt(xe.getCategory().getStringValue())));
            }
        }
    }
    
    /**
     * Writes the name, the table values (Tables) and the data values (Primitives) of every version
     * as a DataSourceDocument; tables and profile elements in the order of their id and XPath.
     */
    public void save(File xmlDS) throws IOException, SQLException {
        DataSourceDocument doc = DataSourceDocument.Factory.newInstance();
        DataSourceDocument.DataSource xds = doc.addNewDataSource();
        xds.addNewName().setStringValue(name);
        DataSourceDocument.DataSource.Tables xtables = xds.addNewTables();
        DataSourceDocument.DataSource.Primitives xprimitives = xds.addNewPrimitives();
        // The loop bound comes from hashDataValue but also indexes hashTableDataValue, which
        // relies on the constructor giving both arrays the same length.
        for (int i = 0; i < hashDataValue.length; i++) {
            // Entries go into the shared Tables and Primitives containers, so each container lists
            // version 0's entries first, then version 1's, and so on. A table or profile element
            // with values in two versions therefore appears twice.
            for (Object key : sortedKeys(hashTableDataValue[i])) {
                Table t = (Table) key;
                Vector v = (Vector) hashTableDataValue[i].get(t);
                // Keys whose Vector was emptied by removals stay in the map; skipping them keeps
                // empty entries out of the file.
                if (v.isEmpty()) {
                    continue;
                }
                DataSourceDocument.DataSource.Tables.Table xt = xtables.addNewTable();
                xt.addNewId().setStringValue(t.getId());
                if (t.getName() != null) {
                    xt.addNewName().setStringValue(t.getName());
                }
                xt.addNewType().setStringValue(String.valueOf(t.getType()));
                xt.addNewVersion().setStringValue(String.valueOf(t.getVersion()));
                for (Object o : v) {
                    TableDataValue tdv = (TableDataValue) o;
                    DataSourceDocument.DataSource.Tables.Table.Element xe = xt.addNewElement();
                    // The code is written as Value and the value text as Description, which load
                    // passes back in that order to the TableDataValue constructor.
                    xe.addNewValue().setStringValue(tdv.getCode());
                    xe.addNewDescription().setStringValue(tdv.getValue());
                    xe.addNewCategory().setStringValue(String.valueOf(tdv.getCategory()));
                }
            }
            for (Object key : sortedKeys(hashDataValue[i])) {
                ProfileElement pe = (ProfileElement) key;
                Vector v = (Vector) hashDataValue[i].get(pe);
                if (v.isEmpty()) {
                    continue;
                }
                DataSourceDocument.DataSource.Primitives.ProfileElement xpe = xprimitives.addNewProfileElement();
                xpe.addNewSegment().setStringValue(pe.getSegment());
                xpe.addNewField().setStringValue(pe.getField());
                xpe.addNewComponent().setStringValue(pe.getComponent());
                xpe.addNewSubcomponent().setStringValue(pe.getSubcomponent());
                for (Object o : v) {
                    DataValue dv = (DataValue) o;
                    DataSourceDocument.DataSource.Primitives.ProfileElement.Element xe = xpe.addNewElement();
                    xe.addNewValue().setStringValue(dv.getValue());
                    xe.addNewCategory().setStringValue(String.valueOf(dv.getCategory()));
                    xe.addNewVersion().setStringValue(String.valueOf(dv.getVersion()));
                }
            }
        }
        // Pretty printing only adds whitespace; load reads the file the same way either way.
        doc.save(xmlDS, new XmlOptions().setSavePrettyPrint());
    }
    
    /** The tables (by id) or profile elements (by XPath) of a map, so that save keeps one order */
    private static Collection sortedKeys(Hashtable h) {
        TreeMap<String, Object> sorted = new TreeMap<String, Object>();
        for (Object key : h.keySet()) {
            // Keys must all be Tables or ProfileElements, or the cast throws ClassCastException.
            // Two keys with the same id or XPath collapse into one entry, and the one seen later
            // in hash order wins.
            sorted.put(key instanceof Table ? ((Table) key).getId() : ((ProfileElement) key).getXPath(), key);
        }
        return sorted.values();
    }
    
    
    // Checks that the profile element still matches the one stored in the database
    
    private boolean checkProfileElement(ProfileElement pe, ProfileElementIds peIds, int vId) throws SQLException {
        // A false result makes addTableElement and addValueElement skip the write without raising
        // an error.
        ProfileElement peDB = CoreDatabase.getInstance().getProfileElement(peIds, vId);
        return peDB.equals(pe);
    }
    
    public String toString() {
        return name;
    }

    /**
     * Equality depends on the name alone, not the id, so two sources with the same name are equal.
     */
    public boolean equals(Object obj) {
        if (obj instanceof DataSource) {
            DataSource ds = (DataSource) obj;
            return ds.getName().equals(name);
        }
        return false;    
    }
    
    // Data Source
    
    public Iterator getValues(ProfileElement pe, int version) throws HL7Exception {
        // A version of -1 means all versions: the Vectors of every slot are copied into one new
        // Vector in slot order. For a single version, the iterator of the stored Vector itself is
        // returned, and an element with no entry gives an empty iterator. An index past the array,
        // or any negative other than -1, becomes HL7Exception.
        if (version != -1) {
            try {
                Hashtable h = hashDataValue[version];
                if (h.containsKey(pe)) {
                    Vector v = (Vector)h.get(pe);
                    if (v == null) {
                        return new Vector().iterator();
                    } else {
                        return v.iterator();
                    }
                }
            } catch (ArrayIndexOutOfBoundsException aioobe) {
                throw new HL7Exception("The version provided is not supported, must be a constant defined in VersionSimpleValue class");
            }
            return new Vector().iterator();
        } else {
            Vector vAll = new Vector();
            for (int i = 0; i < hashDataValue.length; i++) {
                Hashtable h = hashDataValue[i];
                if (h.containsKey(pe)) {
                    Vector v = (Vector)h.get(pe);
                    if (v != null) {
                        vAll.addAll(v);
                    }
                }
            }
            return vAll.iterator();
        }
    }
    
    public Iterator getValues(int version) throws HL7Exception {
        // Flattens all values of one version, or of every version for -1, into a new Vector. The
        // order within a version follows Hashtable key enumeration, which is unspecified. A bad
        // index becomes HL7Exception as in getValues for a profile element.
        Enumeration e = null;
        Vector vAll = new Vector();
        if (version != -1) {
            try {
                Hashtable h = hashDataValue[version];
                e = h.keys();
                Vector v = null;
                ProfileElement pe = null;
                while (e.hasMoreElements()) {
                    pe = (ProfileElement)e.nextElement();
                    if (h.containsKey(pe)) {
                        v = (Vector)h.get(pe);
                        if (v != null) {
                            vAll.addAll(v);
                        }
                    }
                }
            } catch (ArrayIndexOutOfBoundsException aioobe) {
                throw new HL7Exception("The version provided is not supported, must be a constant defined in VersionSimpleValue class");
            }
            return vAll.iterator();
        } else {
            for (int i = 0; i < hashDataValue.length; i++) {
                Hashtable h = hashDataValue[i];
                e = h.keys();
                Vector v = null;
                ProfileElement pe = null;
                while (e.hasMoreElements()) {
                    pe = (ProfileElement)e.nextElement();
                    if (h.containsKey(pe)) {
                        v = (Vector)h.get(pe);
                        if (v != null) {
                            vAll.addAll(v);
                        }
                    }
                }
            }
            return vAll.iterator();
        }
    }
    
    public Iterator getTableValues(Table table, int version) throws HL7Exception {
        // Follows the same rules as getValues for a profile element, applied to
        // hashTableDataValue: -1 merges all versions, a single version returns the stored Vector's
        // iterator, and a bad index becomes HL7Exception.
        if (version != -1) {
            try {
                Hashtable h = hashTableDataValue[version];
                if (h.containsKey(table)) {
                    Vector v = (Vector)h.get(table);
                    if (v == null) {
                        return new Vector().iterator();
                    } else {
                        return v.iterator();
                    }
                }
            } catch (ArrayIndexOutOfBoundsException aioobe) {
                throw new HL7Exception("The version provided is not supported, must be a constant defined in VersionSimpleValue class");
            }
            return new Vector().iterator();
        } else {
            Vector vAll = new Vector();
            for (int i = 0; i < hashTableDataValue.length; i++) {
                Hashtable h = hashTableDataValue[i];
                if (h.containsKey(table)) {
                    Vector v = (Vector)h.get(table);
                    if (v != null) {
                        vAll.addAll(v);
                    }
                }
            }
            return vAll.iterator();
        }
    }
    
    public void importData(DataImporter dataImporterImpl) {
        // Copies the importer's data values, then its table data values, into their version slots,
        // creating a key's Vector on first use. Values with version -1 and values already present,
        // by equals, are skipped. Only added values count toward the last-import totals, which are
        // reset before each pass.
        Iterator it = null;
        DataValue dv = null;
        TableDataValue tdv = null;
        Hashtable h = null;
        Vector v = null;
        int idxVersion = -1;
        nDataValuesLastImport = 0;
        it = dataImporterImpl.getDataValues();
        while (it.hasNext()) {
            dv = (DataValue)it.next();
            idxVersion = dv.getVersion();
            if (idxVersion != -1) {
                h = hashDataValue[idxVersion];
                v = (Vector)h.get(dv.getProfileElement());
                if (v == null) {
                    v = new Vector();
                    h.put(dv.getProfileElement(), v);
                }
                // For example, importing values A, B and A for one element in one version adds two
                // values and sets the count to 2.
                if (!v.contains(dv)) {
                    v.add(dv);
                    nDataValuesLastImport++;
                }
            }
        }
        nTableDataValuesLastImport = 0;
        it = dataImporterImpl.getTableDataValues();
        while (it.hasNext()) {
            tdv = (TableDataValue)it.next();
            idxVersion = tdv.getVersion();
            if (idxVersion != -1) {
                h = hashTableDataValue[idxVersion];
                v = (Vector)h.get(tdv.getTable());
                if (v == null) {
                    v = new Vector();
                    h.put(tdv.getTable(), v);
                }
                if (!v.contains(tdv)) {
                    v.add(tdv);
                    nTableDataValuesLastImport++;
                }
            }
        }
    }
    
    public int getNumberDataValuesLastImport() {
        return nDataValuesLastImport;
    } 
    
    public int getNumberTableDataValuesLastImport() {
        return nTableDataValuesLastImport;
    }
    
    public void exportData(DataExporter dataExporterImpl, String exportFile, String exportTableFile, int[] aVersion) throws java.io.IOException {
        // Offers every stored data value, then every table data value, from all version slots to
        // the exporter's filter with the given versions, and writes the accepted values to the two
        // files. The aVersion parameter hides the field of the same name. The data file is written
        // before any table value is filtered.
        Iterator it = null;
        Iterator it2 = null;
        DataValue dv = null;
        TableDataValue tdv = null;
        Vector vFilteredDataValue = new Vector();
        Vector vFilteredTableDataValue = new Vector();
        Vector v = null;
        for (int i = 0; i < hashDataValue.length; i++) {
            it = hashDataValue[i].values().iterator();
            while (it.hasNext()) {
                v = (Vector)it.next();
                it2 = v.iterator();
                while (it2.hasNext()) {
                    dv = (DataValue)it2.next();
                    if (dataExporterImpl.filterDataValues(dv, aVersion)) {
                        vFilteredDataValue.add(dv);
                    }
                }
            }
        }
        dataExporterImpl.exportDataValues(vFilteredDataValue, exportFile);
        for (int i = 0; i < hashTableDataValue.length; i++) {
            it = hashTableDataValue[i].values().iterator();
            while (it.hasNext()) {
                v = (Vector)it.next();
                it2 = v.iterator();
                while (it2.hasNext()) {
                    tdv = (TableDataValue)it2.next();
                    if (dataExporterImpl.filterTableDataValues(tdv, aVersion)) {
                        vFilteredTableDataValue.add(tdv);
                    }
                }
            }
        }
        dataExporterImpl.exportTableDataValues(vFilteredTableDataValue, exportTableFile);
    }
    
    public void exportDataProfile(Profile p, DataExporter dataExporterImpl, String exportFile, String exportTableFile, int[] aVersion) throws java.io.IOException, HL7Exception {
        // Exports only what the profile uses: for each leaf profile element, all its stored values
        // across versions, and for each table of the profile, all its table values. When none of
        // an element's or table's values pass the filter, the default source supplies candidates
        // instead.
        Iterator it = null;
        Iterator it2 = null;
        DataValue dv = null;
        TableDataValue tdv = null;
        Vector vFilteredDataValue = new Vector();
        Vector vFilteredTableDataValue = new Vector();
        boolean needDefault = false;
        Vector vProfileElement = ProfileHelper.getAllLeafProfileElement(p);
        it = vProfileElement.iterator();
        while (it.hasNext()) {
            ProfileElement pe = (ProfileElement)it.next();
            needDefault = true;
            it2 = getValues(pe, -1);
            while (it2.hasNext()) {
                dv = (DataValue)it2.next();
                // This changes the stored DataValue itself, so afterwards the in-memory value
                // refers to the profile's element object.
                dv.setProfileElement(pe);
                if (dataExporterImpl.filterDataValues(dv, aVersion)) {
                    vFilteredDataValue.add(dv);
                    needDefault = false;
                }
            }
            if (needDefault) {
                // Defaults are looked up by the element's Datatype attribute and built as version
                // 2, category 4 values; they still have to pass the same filter.
                it2 = defaultValueSourceImpl.getDefaultValues(pe.getAttributeValue("Datatype"));
                while (it2.hasNext()) {
                    SimpleValue sv = (SimpleValue)it2.next();
                    dv = new DataValue(pe, sv.getValue(), 2, 4);
                    dv.setProfileElement(pe);
                    if (dataExporterImpl.filterDataValues(dv, aVersion)) {
                        vFilteredDataValue.add(dv);
                    }
                }
            }
        }
        dataExporterImpl.exportDataValues(vFilteredDataValue, exportFile);

        Vector vTable = ProfileHelper.getAllTable(p);
        it = vTable.iterator();
        while (it.hasNext()) {
            Table t = (Table)it.next();
            needDefault = true;
            it2 = getTableValues(t, -1);
            while (it2.hasNext()) {
                tdv = (TableDataValue)it2.next();
                if (dataExporterImpl.filterTableDataValues(tdv, aVersion)) {
                    vFilteredTableDataValue.add(tdv);
                    needDefault = false;
                }
            }
            if (needDefault) {
                // Table defaults are requested with a null datatype, so every table gets the same
                // candidates, each used as both code and text.
                it2 = defaultValueSourceImpl.getTableDefaultValues(null);
                while (it2.hasNext()) {
                    SimpleValue sv = (SimpleValue)it2.next();
                    tdv = new TableDataValue(t, sv.getValue(), sv.getValue(), 2, 4);
                    if (dataExporterImpl.filterTableDataValues(tdv, aVersion)) {
                        vFilteredTableDataValue.add(tdv);
                    }
                }
            }
        }
        dataExporterImpl.exportTableDataValues(vFilteredTableDataValue, exportTableFile);
    }
    
    public boolean addDataValue(DataValue dv) {
        // Returns true only when the value was new in its version slot; version -1 and a value
        // already present return false. The key's Vector is created on first use.
        Hashtable h = null;
        Vector v = null;
        int idxVersion = dv.getVersion();
        if (idxVersion != -1) {
            h = hashDataValue[idxVersion];
            v = (Vector)h.get(dv.getProfileElement());
            if (v == null) {
                v = new Vector();
                h.put(dv.getProfileElement(), v);
            }
            if (!v.contains(dv)) {
                v.add(dv);
                return true;
            }
        }
        return false;
    }
    
    public boolean removeDataValue(DataValue dv) {
        // Removes the first equal value from its version slot and returns whether one was found;
        // the Vector stays in the map even when it becomes empty.
        Hashtable h = null;
        Vector v = null;
        int idxVersion = dv.getVersion();
        if (idxVersion != -1) {
            h = hashDataValue[idxVersion];
            v = (Vector)h.get(dv.getProfileElement());
            if (v != null && v.contains(dv)) {
                v.remove(dv);
                return true;
            }
        }
        return false;
    }
    
    public boolean updateDataValue(DataValue olddv, DataValue newdv) {
        // With the same version, the new value takes the old one's position, so its key stays the
        // old value's profile element even if newdv has another. With different versions, it is a
        // remove followed by an add, and it returns true whatever those two return.
        Hashtable h = null;
        Vector v = null;
        int idx = -1;
        if (olddv.getVersion() != newdv.getVersion()) {
            // Version changed: remove the old value and add the new one
            removeDataValue(olddv);
            addDataValue(newdv);
            return true;
        }
        int idxVersion = olddv.getVersion();
        if (idxVersion != -1) {
            h = hashDataValue[idxVersion];
            v = (Vector)h.get(olddv.getProfileElement());
            idx = v.indexOf(olddv);
            v.set(idx, newdv);
            return true;
        }
        return false;
    }
    
    public boolean addTableDataValue(TableDataValue tdv) {
        // Same rules as addDataValue, keyed by the value's Table in hashTableDataValue.
        Hashtable h = null;
        Vector v = null;
        int idxVersion = tdv.getVersion();
        if (idxVersion != -1) {
            h = hashTableDataValue[idxVersion];
            v = (Vector)h.get(tdv.getTable());
            if (v == null) {
                v = new Vector();
                h.put(tdv.getTable(), v);
            }
            if (!v.contains(tdv)) {
                v.add(tdv);
                return true;
            }
        }
        return false;
    }
    
    public boolean removeTableDataValue(TableDataValue tdv) {
        // Same rules as removeDataValue, applied to the table value's slot and Table key.
        Hashtable h = null;
        Vector v = null;
        int idxVersion = tdv.getVersion();
        if (idxVersion != -1) {
            h = hashTableDataValue[idxVersion];
            v = (Vector)h.get(tdv.getTable());
            if (v != null && v.contains(tdv)) {
                v.remove(tdv);
                return true;
            }
        }
        return false;
    }
    
    public boolean updateTableDataValue(TableDataValue oldtdv, TableDataValue newtdv) {
        // Same rules as updateDataValue: the same version replaces the value in place under the
        // old Table, and a different version becomes a remove followed by an add.
        Hashtable h = null;
        Vector v = null;
        int idx = -1;
        if (oldtdv.getVersion() != newtdv.getVersion()) {
            // Version changed: remove the old value and add the new one
            removeTableDataValue(oldtdv);
            addTableDataValue(newtdv);
            return true;
        }
        int idxVersion = oldtdv.getVersion();
        if (idxVersion != -1) {
            h = hashTableDataValue[idxVersion];
            v = (Vector)h.get(oldtdv.getTable());
            idx = v.indexOf(oldtdv);
            v.set(idx, newtdv);
            return true;
        }
        return false;        
    }
    
    // Default Value Source
    
    public void setDefaultValueSource(DefaultValueSource defaultValueSourceImpl) {
        // Replaces the source used by exportDataProfile and the methods below; a later clear
        // overwrites it with a new DefaultValueSourceImpl.
        this.defaultValueSourceImpl = defaultValueSourceImpl;
    }
    
    public Iterator getDatatypes() {
        // This method and the ones below pass straight through to the default source and need one
        // to have been set.
        return defaultValueSourceImpl.getDatatypes();
    }
    
    public Iterator getDefaultValues(String datatype) {
        return defaultValueSourceImpl.getDefaultValues(datatype);
    }
    
    public void addDefaultValue(String datatype, SimpleValue value) {
        defaultValueSourceImpl.addDefaultValue(datatype, value);
    }
    
    public void removeDefaultValue(String datatype, SimpleValue value) {
        defaultValueSourceImpl.removeDefaultValue(datatype, value);
    }
    
    public void addTableDefaultValue(String datatype, SimpleValue value) {
        defaultValueSourceImpl.addTableDefaultValue(datatype, value);
    }
    
    public void removeTableDefaultValue(String datatype, SimpleValue value) {
        defaultValueSourceImpl.removeTableDefaultValue(datatype, value);
    }
    
    // Generation Versions
    
    public void setGenerationVersions(int[] aVersion) {
        // The caller's array is stored as a reference, not copied, so the caller's later changes
        // show through getGenerationVersions.
        this.aVersion = aVersion;
    }
    
    public int[] getGenerationVersions() {
        return aVersion;
    }
    
    // Linking
    
    public void linkToProfile(Profile p) throws HL7Exception {
        // Walks every stored data value of every version and asks its profile element to bind to
        // the matching XML object of the profile. An element with no match stays as it was, and
        // the walk goes on.
        Iterator it = getValues(-1);
        DataValue dv = null;
        while (it.hasNext()) {
            dv = (DataValue)it.next();
            try {
                dv.getProfileElement().setXmlObject(p);
            } catch (NoXmlObjectMatchFoundException nxomfe) {
                // elements without a match in the profile stay unlinked
            }
        }
    }
}
