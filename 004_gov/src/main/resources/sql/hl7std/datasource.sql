-- Data sources of data/hl7std (HSQLDB 1.8), read and written by gov.nist.hl7.database.CoreDatabase.
-- Loaded by DatabaseHelper after the HL7 rows of every version.
-- A data source holds values of tables (TableElement; TableFixedElement when the value is tied to
-- a profile element) and values of profile elements (ValueElement). A profile element is known by
-- the ids of its Segment, Field, Component and SubComponent (0 for a part it doesn't have), a
-- version by Version.vId. tagId -1 means no tag. DataTable.tableId is the Table attribute of a
-- profile ("0076"); ttId is a TableType, catId a Category.
CREATE TABLE DataSource (dsId INTEGER IDENTITY, name VARCHAR(100) NOT NULL);
CREATE TABLE Category (catId INTEGER PRIMARY KEY, name VARCHAR(20) NOT NULL);
CREATE TABLE TableType (ttId INTEGER PRIMARY KEY, name VARCHAR(20) NOT NULL);
CREATE TABLE Datatype (dtId INTEGER IDENTITY, name VARCHAR(10) NOT NULL);
CREATE TABLE Tag (tagId INTEGER IDENTITY, name VARCHAR(100) NOT NULL);
CREATE TABLE DataTable (tId INTEGER IDENTITY, tableId VARCHAR(10) NOT NULL, name VARCHAR(100),
  ttId INTEGER NOT NULL, vId INTEGER NOT NULL);
CREATE TABLE TableValue (tvId INTEGER IDENTITY, value VARCHAR(100) NOT NULL, description VARCHAR(200),
  catId INTEGER NOT NULL);
CREATE TABLE TableElement (dsId INTEGER NOT NULL, tId INTEGER NOT NULL, tvId INTEGER NOT NULL);
CREATE TABLE TableFixedElement (dsId INTEGER NOT NULL, tId INTEGER NOT NULL, tvId INTEGER NOT NULL,
  sId INTEGER NOT NULL, fId INTEGER NOT NULL, cId INTEGER NOT NULL, scId INTEGER NOT NULL, tagId INTEGER NOT NULL);
CREATE TABLE DataValue (dvId INTEGER IDENTITY, value VARCHAR(200) NOT NULL, catId INTEGER NOT NULL,
  vId INTEGER NOT NULL);
CREATE TABLE ValueElement (dsId INTEGER NOT NULL, dvId INTEGER NOT NULL, sId INTEGER NOT NULL,
  fId INTEGER NOT NULL, cId INTEGER NOT NULL, scId INTEGER NOT NULL, tagId INTEGER NOT NULL);
CREATE INDEX DataTable_tableId ON DataTable (tableId, vId);
CREATE INDEX TableValue_value ON TableValue (value);
CREATE INDEX TableElement_ds ON TableElement (dsId, tId);
CREATE INDEX ValueElement_ds ON ValueElement (dsId, sId, fId);

-- Categories of values (CategoryConstants): values of the standard or of a profile example are
-- valid, ConstantValues of a profile fixed; the exports give defaults category 4 and
-- configuration values category 6.
INSERT INTO Category VALUES(1,'valid');
INSERT INTO Category VALUES(2,'fixed');
INSERT INTO Category VALUES(4,'default');
INSERT INTO Category VALUES(6,'config');
-- Table types, as TableTypeConstants numbers them
INSERT INTO TableType VALUES(0,'hl7');
INSERT INTO TableType VALUES(1,'hl7user');
INSERT INTO TableType VALUES(2,'user');
INSERT INTO TableType VALUES(3,'external');
INSERT INTO TableType VALUES(4,'local');
INSERT INTO TableType VALUES(5,'none');
INSERT INTO Datatype (name) SELECT DISTINCT data_type_code FROM "HL7DataTypes";
INSERT INTO Tag VALUES(1,'HL7');

INSERT INTO DataSource VALUES(1,'NIST Primitives');
INSERT INTO DataSource VALUES(2,'NIST HL7 Tables');
INSERT INTO DataSource VALUES(3,'NIST User Tables');

-- NIST HL7 Tables and NIST User Tables: the values of the HL7 tables ("HL7Tables".table_type 2,
-- type hl7) and of the user-defined tables the standard lists (table_type 1, type hl7user), for
-- every version. Data source 2 holds the tables of type 0, data source 3 those of type 1.
INSERT INTO DataTable (tableId, name, ttId, vId) SELECT RIGHT('000' || CAST(table_id AS VARCHAR), 4),
  description, 0, version_id FROM "HL7Tables" WHERE table_type = 2;
INSERT INTO DataTable (tableId, name, ttId, vId) SELECT RIGHT('000' || CAST(table_id AS VARCHAR), 4),
  description, 1, version_id FROM "HL7Tables" WHERE table_type = 1;
INSERT INTO TableValue (value, description, catId) SELECT DISTINCT table_value, description, 1 FROM "HL7TableValues";
INSERT INTO TableElement SELECT t.ttId + 2, t.tId, v.tvId FROM "HL7TableValues" h, DataTable t, TableValue v
  WHERE t.tableId = RIGHT('000' || CAST(h.table_id AS VARCHAR), 4) AND t.vId = h.version_id
  AND v.value = h.table_value AND v.description = h.description AND v.catId = 1;

-- NIST Primitives: the values the standard gives primitive fields, MSH-1 and MSH-2, for every
-- version.
INSERT INTO DataValue (value, catId, vId) SELECT '|', 1, vId FROM Version;
INSERT INTO DataValue (value, catId, vId) SELECT '^~\&', 1, vId FROM Version;
INSERT INTO ValueElement SELECT 1, d.dvId, s.sId, f.fId, 0, 0, 1 FROM Segment s, SegmentField sf, Field f, DataValue d
  WHERE s.name = 'MSH' AND sf.sId = s.sId AND f.fId = sf.fId AND d.vId = sf.vId AND d.catId = 1
  AND (f.name = 'Field Separator' AND d.value = '|' OR f.name = 'Encoding Characters' AND d.value = '^~\&');
