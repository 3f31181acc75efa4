package gov.nist.hl7.core.encoding;

/**
 * Encoding constants. gov.nist.hl7.Constants extends this interface, so both code generations use
 * the same types.
 */
public interface EncodingConstants {

	/**
	 * PROFILE: every segment, Z segments included, must fit the tree built from the given profile.
	 * STANDARD: the profile is derived from the message, and Z segments are added where they appear.
	 */
	enum Bar2XmlType { PROFILE, STANDARD }

	/** The ER7 separators read from MSH.1 and MSH.2. */
	enum Separator { FIELD_SEP, COMP_SEP, SUBCOMP_SEP }
}
