package gov.nist.hl7.core.message;

import gov.nist.hl7.core.datatypes.HD;

/**
 * The name of an HL7 application: its application name and its facility name (MSH-3 and MSH-4
 * for a sender, MSH-5 and MSH-6 for a receiver). A name may be null when the message lacks the
 * field; it then equals a name whose components are all empty.
 */
public class EntityName {

	private HD applicationName;
	private HD facilityName;

	public EntityName(HD applicationName, HD facilityName) {
		this.applicationName = applicationName;
		this.facilityName = facilityName;
	}

	public HD getApplicationName() {
		return applicationName;
	}

	public HD getFacilityName() {
		return facilityName;
	}

	public boolean isEqual(EntityName name) {
		// A null name is never equal.
		return name != null && same(applicationName, name.applicationName)
				&& same(facilityName, name.facilityName);
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof EntityName) && isEqual((EntityName) obj);
	}

	@Override
	public int hashCode() {
		// Equal names must print the same text, or hashed collections will not find them.
		return toString().hashCode();
	}

	/**
	 * The two names in ER7 form, as MSH-3|MSH-4 would read, e.g. "NIST Swan PIX Manager|NIST Swan".
	 * The logs store this text in XML attributes and compare it, so it adds no markup characters.
	 */
	@Override
	public String toString() {
		return (applicationName == null ? "" : applicationName.toString()) + "|"
				+ (facilityName == null ? "" : facilityName.toString());
	}

	private static boolean same(HD hd1, HD hd2) {
		// A null name matches another null, or an HD whose isEqual(null) holds.
		return hd1 == null ? hd2 == null || hd2.isEqual(null) : hd1.isEqual(hd2);
	}
}
