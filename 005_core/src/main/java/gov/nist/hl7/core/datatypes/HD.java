package gov.nist.hl7.core.datatypes;

/**
 * The HL7 v2 HD data type (hierarchic designator): namespace id, universal id and universal id
 * type. It names applications and facilities (MSH-3 to MSH-6) and assigning authorities.
 * A component that is absent (null) and one that is empty ("") are the same value: names read
 * from a message give null for a missing component, names built by the programs give "".
 */
public class HD {

	private String namespaceId;
	private String universalId;
	private String universalIdType;

	public HD() {
	}

	public HD(String namespaceId, String universalId, String universalIdType) {
		this.namespaceId = namespaceId;
		this.universalId = universalId;
		this.universalIdType = universalIdType;
	}

	public String getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(String namespaceId) {
		this.namespaceId = namespaceId;
	}

	public String getUniversalId() {
		return universalId;
	}

	public void setUniversalId(String universalId) {
		this.universalId = universalId;
	}

	public String getUniversalIdType() {
		return universalIdType;
	}

	public void setUniversalIdType(String universalIdType) {
		this.universalIdType = universalIdType;
	}

	/**
	 * Compares the three components, null and "" being equal. A null HD equals an HD whose
	 * components are all empty.
	 */
	public boolean isEqual(HD hd) {
		if (hd == null)
			return toString().length() == 0;
		return same(namespaceId, hd.namespaceId) && same(universalId, hd.universalId)
				&& same(universalIdType, hd.universalIdType);
	}

	@Override
	public boolean equals(Object obj) {
		// Follows isEqual, so a null component and a "" component compare equal.
		return (obj instanceof HD) && isEqual((HD) obj);
	}

	@Override
	public int hashCode() {
		// Hashes the ER7 form. HDs that are equal by isEqual give the same string, so they hash
		// alike.
		return toString().hashCode();
	}

	/**
	 * The ER7 form of the value, e.g. "NIST Swan^1.2.3^ISO" or "NIST Swan"; trailing empty
	 * components are left out, and an empty HD gives "".
	 */
	@Override
	public String toString() {
		return join(namespaceId, universalId, universalIdType);
	}

	/** null and "" are the same value. */
	static boolean same(String s1, String s2) {
		// For example, same(null, "") is true, and same("A", "a") is false.
		return (s1 == null ? "" : s1).equals(s2 == null ? "" : s2);
	}

	/** Joins the components with "^" and drops the trailing empty ones. */
	static String join(String... components) {
		StringBuilder sb = new StringBuilder();
		for (String c : components)
			sb.append(c == null ? "" : c).append('^');
		int end = sb.length();
		// Only trailing separators are dropped, so an empty middle component stays: ("A", "",
		// "ISO") gives "A^^ISO", and (null, "1.2.3", null) gives "^1.2.3".
		while (end > 0 && sb.charAt(end - 1) == '^')
			end--;
		return sb.substring(0, end);
	}
}
