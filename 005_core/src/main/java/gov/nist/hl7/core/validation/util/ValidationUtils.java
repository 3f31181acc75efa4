package gov.nist.hl7.core.validation.util;

import gov.nist.hl7.core.database.CoreDatabase;
import gov.nist.hl7.validation.ValidationException;

import java.sql.SQLException;

/**
 * Checks shared by profile validation, profile generation and the ER7 parser.
 */
public final class ValidationUtils {

	private ValidationUtils() {
	}

	/**
	 * Checks the message type, event and structure of MSH.9 (or of a profile) for a version, and
	 * returns the structure id. The type must be in HL7 table 0076, the event in table 0003 and
	 * the structure, when given, in table 0354; the type and event must map to a structure, which
	 * must then be the one given. A null or empty structure takes the one the type and event map
	 * to.
	 * 
	 * @throws ValidationException whose message names the first check that failed
	 */
	public static String checkMsgStructId(String type, String event, String struct, int vId)
			throws ValidationException, SQLException {
		CoreDatabase db = CoreDatabase.getInstance();
		// The checks run in this order so the exception names the first one that fails: type,
		// event, structure, then their combination.
		if (type == null || type.equals("")) {
			throw new ValidationException("Invalid Message Type [MSH.9.1]: the value must not be empty");
		}
		if (!db.tableContains(76, vId, type)) {
			throw new ValidationException("Invalid Message Type [MSH.9.1]: " + type + " is not in HL7 table 0076");
		}
		if (event == null || event.equals("")) {
			throw new ValidationException("Invalid Message Event [MSH.9.2]: the value must not be empty");
		}
		if (!db.tableContains(3, vId, event)) {
			throw new ValidationException("Invalid Message Event [MSH.9.2]: " + event + " is not in HL7 table 0003");
		}
		// A null or empty structure skips both structure checks, and the structure the type and
		// event map to is returned.
		boolean hasStruct = struct != null && !struct.equals("");
		if (hasStruct && !db.tableContains(354, vId, struct)) {
			throw new ValidationException("Invalid Message Structure [MSH.9.3]: " + struct + " is not in HL7 table 0354");
		}
		// The query takes the event before the type.
		String msgStructId = db.getMessageStructure(event, type, vId);
		if (msgStructId == null) {
			throw new ValidationException("Invalid Type/Event [MSH.9]: " + type + "^" + event + " has no message structure");
		}
		if (hasStruct && !struct.equals(msgStructId)) {
			throw new ValidationException("Invalid Type/Event/Structure combination [MSH.9]: " + type + "^" + event
					+ " has the message structure " + msgStructId + ", not " + struct);
		}
		return msgStructId;
	}
}
