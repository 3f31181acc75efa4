/*
 * Declares a type with no state and a constructor that does nothing.
 */
package gov.nist.hl7.core.data.profile;

public class ProfileMessageStructure {

	public ProfileMessageStructure() {

	}

}
