-- Schema of the HL7 database data/hl7std (HSQLDB 1.8). DatabaseHelper runs this file, then the
-- row files, when it opens a database that has no table yet.

-- Tables of gov.nist.hl7.database.HL7Database, Bar2xmlDatabase and ValidationDatabase.
-- Segment, Field, Component and SubComponent rows hold no version: the link tables tie them to a
-- version (vId) and a source (srcId). maxCard -1 means unbounded. No column takes NULL, because
-- ValidationDatabase copies whole rows into Hashtables.
CREATE TABLE Source (srcId INTEGER IDENTITY, name VARCHAR(100) NOT NULL);
CREATE TABLE Version (vId INTEGER IDENTITY, version VARCHAR(10) NOT NULL);
CREATE TABLE MessageStructure (messageStructureId VARCHAR(20) PRIMARY KEY);
CREATE TABLE SegmentGroup (sgId INTEGER IDENTITY, name VARCHAR(50) NOT NULL,
  messageStructureId VARCHAR(20) NOT NULL, vId INTEGER NOT NULL, srcId INTEGER NOT NULL,
  minCard INTEGER NOT NULL, maxCard INTEGER NOT NULL, usage VARCHAR(2) NOT NULL, seqNum INTEGER NOT NULL);
CREATE TABLE Segment (sId INTEGER IDENTITY, name VARCHAR(3) NOT NULL, longName VARCHAR(100) NOT NULL);
CREATE TABLE Field (fId INTEGER IDENTITY, name VARCHAR(100) NOT NULL, datatype VARCHAR(10) NOT NULL,
  length INTEGER NOT NULL, table VARCHAR(4) NOT NULL, itemNum VARCHAR(5) NOT NULL);
CREATE TABLE Component (cId INTEGER IDENTITY, name VARCHAR(100) NOT NULL, datatype VARCHAR(10) NOT NULL,
  length INTEGER NOT NULL, table VARCHAR(4) NOT NULL);
CREATE TABLE SubComponent (scId INTEGER IDENTITY, name VARCHAR(100) NOT NULL, datatype VARCHAR(10) NOT NULL,
  length INTEGER NOT NULL, table VARCHAR(4) NOT NULL);
CREATE TABLE MessageStructureSegment (messageStructureId VARCHAR(20) NOT NULL, sId INTEGER NOT NULL,
  vId INTEGER NOT NULL, srcId INTEGER NOT NULL, minCard INTEGER NOT NULL, maxCard INTEGER NOT NULL,
  usage VARCHAR(2) NOT NULL, seqNum INTEGER NOT NULL);
CREATE TABLE SegmentGroupSegmentGroup (sg1Id INTEGER NOT NULL, sg2Id INTEGER NOT NULL);
CREATE TABLE SegmentGroupSegment (sgId INTEGER NOT NULL, sId INTEGER NOT NULL, minCard INTEGER NOT NULL,
  maxCard INTEGER NOT NULL, usage VARCHAR(2) NOT NULL, seqNum INTEGER NOT NULL);
CREATE TABLE SegmentField (sId INTEGER NOT NULL, fId INTEGER NOT NULL, vId INTEGER NOT NULL,
  srcId INTEGER NOT NULL, minCard INTEGER NOT NULL, maxCard INTEGER NOT NULL, usage VARCHAR(2) NOT NULL,
  seqNum INTEGER NOT NULL);
CREATE TABLE FieldComponent (fId INTEGER NOT NULL, cId INTEGER NOT NULL, vId INTEGER NOT NULL,
  srcId INTEGER NOT NULL, usage VARCHAR(2) NOT NULL, seqNum INTEGER NOT NULL);
CREATE TABLE ComponentSubComponent (cId INTEGER NOT NULL, scId INTEGER NOT NULL, vId INTEGER NOT NULL,
  srcId INTEGER NOT NULL, usage VARCHAR(2) NOT NULL, seqNum INTEGER NOT NULL);
CREATE TABLE primitiveDatatype (datatype VARCHAR(10) PRIMARY KEY);
CREATE INDEX SegmentField_sId ON SegmentField (sId);
CREATE INDEX FieldComponent_fId ON FieldComponent (fId);
CREATE INDEX ComponentSubComponent_cId ON ComponentSubComponent (cId);

-- Tables of gov.nist.hl7.core.database.CoreDatabase. version_id is Version.vId. table_id 0 means
-- no table. repetitional is Y or N; repetitions is the maximum number of repetitions, 0 when the
-- standard gives none. data_structure names the structure of a field or component (CM_MSG for
-- the v2.3.1 CM message type); data_type_code is its type (CM).
CREATE TABLE "HL7Versions" (version_id INTEGER PRIMARY KEY, hl7_version VARCHAR(10) NOT NULL);
CREATE TABLE "HL7TableTypes" (table_type INTEGER PRIMARY KEY, description VARCHAR(50) NOT NULL);
CREATE TABLE "HL7Tables" (table_id INTEGER, version_id INTEGER, table_type INTEGER NOT NULL,
  description VARCHAR(100) NOT NULL, PRIMARY KEY (table_id, version_id));
CREATE TABLE "HL7TableValues" (table_id INTEGER, version_id INTEGER, table_value VARCHAR(30),
  description VARCHAR(200) NOT NULL, PRIMARY KEY (table_id, version_id, table_value));
CREATE TABLE "HL7Segments" (seg_code VARCHAR(3), version_id INTEGER, description VARCHAR(100) NOT NULL,
  PRIMARY KEY (seg_code, version_id));
CREATE TABLE "HL7SegmentDataElements" (seg_code VARCHAR(3), version_id INTEGER, seq_no INTEGER,
  data_item INTEGER NOT NULL, req_opt VARCHAR(2) NOT NULL, repetitional CHAR(1) NOT NULL,
  repetitions INTEGER NOT NULL, PRIMARY KEY (seg_code, version_id, seq_no));
CREATE TABLE "HL7DataElements" (data_item INTEGER, version_id INTEGER, description VARCHAR(100) NOT NULL,
  data_structure VARCHAR(10) NOT NULL, length INTEGER NOT NULL, table_id INTEGER NOT NULL,
  PRIMARY KEY (data_item, version_id));
CREATE TABLE "HL7DataStructures" (data_structure VARCHAR(10), version_id INTEGER,
  data_type_code VARCHAR(10) NOT NULL, repeating BOOLEAN NOT NULL, elementary BOOLEAN NOT NULL,
  PRIMARY KEY (data_structure, version_id));
CREATE TABLE "HL7DataTypes" (data_type_code VARCHAR(10), version_id INTEGER, description VARCHAR(100) NOT NULL,
  length INTEGER NOT NULL, PRIMARY KEY (data_type_code, version_id));
CREATE TABLE "HL7DataStructureComponents" (data_structure VARCHAR(10), version_id INTEGER, seq_no INTEGER,
  comp_no INTEGER NOT NULL, table_id INTEGER NOT NULL, length INTEGER NOT NULL, req_opt VARCHAR(2) NOT NULL,
  PRIMARY KEY (data_structure, version_id, seq_no));
CREATE TABLE "HL7Components" (comp_no INTEGER, version_id INTEGER, description VARCHAR(100) NOT NULL,
  table_id INTEGER NOT NULL, data_structure VARCHAR(10) NOT NULL, PRIMARY KEY (comp_no, version_id));
-- CoreDatabase reads these two by column position: MSG_STRUCTURE first; SEQ_NO third and SEG_CODE
-- fourth. SEG_CODE is a segment, or a token that opens (brackets) or closes (brackets reversed) the
-- group GROUPNAME, as the standard writes the structure. OPTIONAL and REPETITIONAL are 1 or 0.
CREATE TABLE EVENTMSGTYPEMSGSTRUCTID (MSG_STRUCTURE VARCHAR(20) NOT NULL, EVENT_CODE VARCHAR(3),
  MSG_TYPE VARCHAR(3), VERSION_ID INTEGER, PRIMARY KEY (EVENT_CODE, MSG_TYPE, VERSION_ID));
CREATE TABLE MESSAGESTRUCTURELIST (MSG_STRUCTURE VARCHAR(20), VERSION_ID INTEGER, SEQ_NO INTEGER,
  SEG_CODE VARCHAR(3) NOT NULL, GROUPNAME VARCHAR(50), OPTIONAL INTEGER NOT NULL, REPETITIONAL INTEGER NOT NULL,
  PRIMARY KEY (MSG_STRUCTURE, VERSION_ID, SEQ_NO));
