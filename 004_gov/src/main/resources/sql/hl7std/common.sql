-- Rows of data/hl7std shared by all versions. Loaded by DatabaseHelper after schema.sql.
-- Version ids follow gov.nist.hl7.data.VersionConstants (V231 1, V24 2, V25 3; 4 is V26); 2.5.1 is 5.
INSERT INTO "HL7Versions" VALUES(1,'2.3.1');
INSERT INTO "HL7Versions" VALUES(2,'2.4');
INSERT INTO "HL7Versions" VALUES(3,'2.5');
INSERT INTO "HL7Versions" VALUES(5,'2.5.1');
INSERT INTO Version VALUES(1,'2.3.1');
INSERT INTO Version VALUES(2,'2.4');
INSERT INTO Version VALUES(3,'2.5');
INSERT INTO Version VALUES(5,'2.5.1');
INSERT INTO Source VALUES(1,'HL7');
INSERT INTO "HL7TableTypes" VALUES(1,'User');
INSERT INTO "HL7TableTypes" VALUES(2,'HL7');
INSERT INTO primitiveDatatype VALUES('DT');
INSERT INTO primitiveDatatype VALUES('DTM');
INSERT INTO primitiveDatatype VALUES('FT');
INSERT INTO primitiveDatatype VALUES('ID');
INSERT INTO primitiveDatatype VALUES('IS');
INSERT INTO primitiveDatatype VALUES('NM');
INSERT INTO primitiveDatatype VALUES('SI');
INSERT INTO primitiveDatatype VALUES('ST');
INSERT INTO primitiveDatatype VALUES('TM');
INSERT INTO primitiveDatatype VALUES('TN');
INSERT INTO primitiveDatatype VALUES('TX');
INSERT INTO primitiveDatatype VALUES('varies');
