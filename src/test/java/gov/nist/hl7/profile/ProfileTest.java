package gov.nist.hl7.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * A Message Workbench profile (root Specification), which Profile turns into an implementation
 * profile through xslt/profile/MWB2Impl.xsl.
 */
public class ProfileTest {

	@Test
	public void mwbProfileBecomesAValidImplementationProfile() throws Exception {
		// Read from the test class path, not from run/.
		Profile p = new Profile("mwb", new File(ProfileTest.class.getResource("/profile/MWBProfile.xml").toURI()));
		assertEquals("2.5", p.getVersionAsString());
		assertEquals("ADT_A01", p.getMessageStructureID());
		assertEquals("MWBProfile", p.getName());
		// Implementation is set by the MWB2Impl transform; the file itself has the root
		// Specification.
		assertEquals("Implementation", p.getValue("/HL7v2xConformanceProfile/@ProfileType"));
		// The transformed profile must pass profile validation.
		assertTrue(p.validate().isValid());
	}
}
