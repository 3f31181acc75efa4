/*
 * Checks that an EntityName parsed from an MSH segment, where absent components come back null,
 * matches one built with empty strings. isEqual, toString and hashing must all agree, so that a
 * HashMap keyed by the built name finds the parsed one.
 */
package gov.nist.hl7.core.datatypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gov.nist.hl7.core.message.EntityName;
import gov.nist.hl7.core.message.Er7Message;
import gov.nist.hl7.message.MalformedMessageException;

import java.util.HashMap;

import org.junit.Test;

/**
 * Names read from messages (absent components null) against names the programs build ("").
 */
public class NameEqualityTest {

	@Test
	public void absentAndEmptyComponentsAreEqual() throws MalformedMessageException {
		EntityName read = new Er7Message("MSH|^~\\&|NIST Swan PIX Manager|NIST Swan^1.2^ISO|x\r").getSending();
		EntityName built = new EntityName(new HD("NIST Swan PIX Manager", "", ""), new HD("NIST Swan", "1.2", "ISO"));
		assertTrue(read.getApplicationName().isEqual(built.getApplicationName()));
		assertTrue(read.isEqual(built));
		assertEquals(built.toString(), read.toString());
		HashMap<EntityName, String> registry = new HashMap<EntityName, String>();
		registry.put(built, "127.0.0.1:2100");
		assertEquals("127.0.0.1:2100", registry.get(read));

		assertTrue(new EntityName(null, null).isEqual(new EntityName(new HD("", "", ""), new HD())));
		// Null and "" count as the same, but a present value still differs from an absent one:
		// HD.2 or MSG.2 set on only one side makes the pair unequal.
		assertFalse(new HD("NIST Swan", null, null).isEqual(new HD("NIST Swan", "1.2", null)));
		assertFalse(new MSG("ACK", "A04", "ACK").isEqual(new MSG("ACK", null, "ACK")));
		assertTrue(new MSG("ACK", null, "ACK").equals(new MSG("ACK", "", "ACK")));
	}
}
