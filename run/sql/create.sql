-- Tables of the PIX manager database data/pixData (HSQLDB 1.8), as application.pix.ManagerDatabase
-- reads them. application.pix.DatabaseHelper runs this file, then init.sql; a second run starts
-- again from empty tables.
DROP TABLE PATIENTCROSSREF IF EXISTS;
DROP TABLE PATIENT IF EXISTS;
DROP TABLE ASSIGNINGAUTHORITY IF EXISTS;
-- Patient identifier domains (HL7 assigning authorities, HD)
CREATE TABLE ASSIGNINGAUTHORITY (aa_id INTEGER IDENTITY, namespace_id VARCHAR(20),
  universal_id VARCHAR(199), universal_id_type VARCHAR(6));
CREATE TABLE PATIENT (patient_id INTEGER IDENTITY, given_name VARCHAR(30), last_name VARCHAR(50));
-- The identifier of a patient in a domain, with the PID segment that registered it and the
-- separators (MSH-1, MSH-2) it is written with
CREATE TABLE PATIENTCROSSREF (aa_id INTEGER NOT NULL, patient_id INTEGER NOT NULL, local_id VARCHAR(20),
  msh1 VARCHAR(1), msh2 VARCHAR(4), pid_segment LONGVARCHAR);
