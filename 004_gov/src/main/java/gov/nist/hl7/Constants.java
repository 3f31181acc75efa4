package gov.nist.hl7;

import gov.nist.hl7.core.encoding.EncodingConstants;
import gov.nist.hl7.core.validation.ValidationConstants;

/**
 * Constants of the gov.nist.hl7 packages. The failure, validation context and encoding types are
 * inherited from ValidationConstants and EncodingConstants, so that both code generations share
 * one type for each: Constants.FailureLevel is ValidationConstants.FailureLevel.
 */
public interface Constants extends ValidationConstants, EncodingConstants {

	/** The encoding a message was built from. */
	enum MessageType { XML, ER7 }

	/** The root of a profile document: an MWB "Specification" or an "HL7v2xConformanceProfile". */
	enum ProfileType { MWB_PROFILE, IMPLEMENTATION_PROFILE }

	/** In the order of ProfileElementTypeConstants (0 to 4). */
	enum ProfileElementType { SEGGROUP, SEGMENT, FIELD, COMPONENT, SUBCOMPONENT }

	/** The names of the XML enum gov.nist.hl7.core.generation.MessageSetType. */
	enum MessageSetType { VALID, INVALID, SAMPLE_MIN, SAMPLE_RANDOM, SAMPLE_MAX, SPECIFIC, USAGE_ERROR, CARD_ERROR, LENGTH_ERROR, TABLE_ERROR }

	/** In the order RandomErrorGenerator draws them (0 to 17). */
	enum GenerationVariationType {
		/**
		 * Adding, removing or reordering these constants shifts the ordinals that the draws from 0
		 * to 17 map to. The draws would then produce a different variation for the same index.
		 */
		SEGMENT_R_USAGE, FIELD_R_USAGE, COMPONENT_R_USAGE, SUBCOMPONENT_R_USAGE,
		SEGMENT_X_USAGE, FIELD_X_USAGE, COMPONENT_X_USAGE, SUBCOMPONENT_X_USAGE,
		/**
		 * The cardinality errors cover only segments and fields. The length and table errors start
		 * at fields, so no segment variant exists for those.
		 */
		SEGMENT_MIN_CARD, FIELD_MIN_CARD, SEGMENT_MAX_CARD, FIELD_MAX_CARD,
		FIELD_LENGTH, COMPONENT_LENGTH, SUBCOMPONENT_LENGTH,
		FIELD_TABLE, COMPONENT_TABLE, SUBCOMPONENT_TABLE
	}
}
