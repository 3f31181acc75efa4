package gov.nist.hl7.core.datatypes;

/**
 * The HL7 v2 EI data type (entity identifier). The test framework's logs only carry it as the
 * identifier of a profile; none of its components is read yet.
 */
public class EI {
}
