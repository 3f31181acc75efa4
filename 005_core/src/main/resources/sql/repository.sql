-- Tables of gov.nist.hl7.core.repository.CoreProfilesRepository (HSQLDB 1.8), made once in the
-- database whose connection the repository is given. files holds the profiles and resources
-- (type 'profile' or 'resource'), handles one row per resource bound to a profile.
CREATE TABLE files (file_id INTEGER IDENTITY, file_name VARCHAR(200), OID VARCHAR(100),
  type VARCHAR(10), file LONGVARCHAR);
CREATE TABLE handles (handle_id INTEGER IDENTITY, handle_OID VARCHAR(100),
  profile_OID VARCHAR(100), resource_OID VARCHAR(100));
