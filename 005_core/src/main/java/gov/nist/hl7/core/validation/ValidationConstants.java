package gov.nist.hl7.core.validation;

import gov.nist.hl7.core.validation.message.MessageValidationContext;
import gov.nist.hl7.validation.profile.ProfileValidationContext;

/**
 * Validation constants. The enum names are those of the XML enums they are converted to and from
 * by name (forString/valueOf), so they must not be renamed. gov.nist.hl7.Constants extends this
 * interface, so both code generations use the same types.
 */
public interface ValidationConstants {

	/**
	 * Only the version and message structure id checks give FATAL; every other failure of the
	 * message validation is NORMAL.
	 */
	enum FailureSeverity { FATAL, NORMAL }

	enum FailureLevel { ERROR, WARNING, IGNORE, USER }

	/**
	 * MESSAGE_VALIDATION_CONTEXT marks an unusable test of the context itself, and such failures
	 * carry no place in the message.
	 */
	enum MessageFailureType { VERSION, MESSAGE_STRUCTURE_ID, MESSAGE_VALIDATION_CONTEXT, TABLE_NOT_FOUND, AMBIGUOUS_PROFILE, MESSAGE_STRUCTURE, USAGE, CARDINALITY, LENGTH, DATATYPE, DATA }

	enum ProfileFailureType { VERSION, MESSAGE_STRUCTURE_ID, PROFILE_TYPE, PROFILE_STRUCTURE, SEGMENT_NAME, USAGE, CARDINALITY, LENGTH, USAGE_CARDINALITY, STANDARD_DEVIATION }

	/** Used when no context is given; callers may change its levels. */
	ProfileValidationContext DEFAULT_PROFILE_VALIDATION_CONTEXT = new ProfileValidationContext();

	/** Used when no context is given; callers may change its levels. */
	MessageValidationContext DEFAULT_MESSAGE_VALIDATION_CONTEXT = new MessageValidationContext();
}
