/*
 * Checks ValidationUtils.checkMsgStructId, which takes a message type, trigger event, structure ID
 * and version index, and either returns the message structure or throws a ValidationException
 * whose message names the check that failed.
 */
package gov.nist.hl7.core.validation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.nist.hl7.validation.ValidationException;

import org.junit.Test;

/**
 * MSH.9 checks against HL7 tables 0076, 0003, 0354 and the structures of the HL7 database, with
 * the texts that ProfileValidation.analyzeMsgStructIDException looks for.
 */
public class ValidationUtilsTest {

	@Test
	public void givesTheStructureOfTypeAndEvent() throws Exception {
		// With an empty structure the result comes from type and event alone: ADT with A04 gives
		// ADT_A01 at version index 3, and at index 5 the given ADT_A01 matches and is returned.
		assertEquals("ADT_A01", ValidationUtils.checkMsgStructId("ADT", "A04", "", 3));
		assertEquals("ADT_A01", ValidationUtils.checkMsgStructId("ADT", "A04", "ADT_A01", 5));
		assertEquals("ACK", ValidationUtils.checkMsgStructId("ACK", "A01", null, 1));
	}

	@Test
	public void namesTheFailedCheck() throws Exception {
		assertFailure("Invalid Message Type [MSH.9.1]", "XYZ", "A04", "", 3);
		assertFailure("Invalid Message Event [MSH.9.2]", "ADT", "Z99", "", 3);
		assertFailure("the value must not be empty", "ADT", "", "", 3);
		assertFailure("Invalid Message Structure [MSH.9.3]", "ADT", "A04", "ADT_X99", 3);
		assertFailure("Invalid Type/Event/Structure combination [MSH.9]", "ADT", "A04", "ADT_A02", 3);
		assertFailure("Invalid Type/Event [MSH.9]", "ADT", "K21", "", 3);
		// an unknown version (-1) has no table values
		assertFailure("Invalid Message Type [MSH.9.1]", "ADT", "A04", "ADT_A01", -1);
	}

	/**
	 * Passes only when the call throws with a message that contains text; a call that returns
	 * instead fails, with the MSH.9 value written as type^event^struct.
	 */
	private static void assertFailure(String text, String type, String event, String struct, int vId) throws Exception {
		try {
			ValidationUtils.checkMsgStructId(type, event, struct, vId);
			fail(type + "^" + event + "^" + struct);
		} catch (ValidationException ve) {
			assertTrue(ve.getMessage(), ve.getMessage().contains(text));
		}
	}
}
