package gov.nist.hl7.data;

import java.util.Objects;

/**
 * A table (value-set) of a profile: its id (the Table attribute, e.g. "0001") for a version, with
 * the name and type (see TableTypeConstants) the database holds for it.
 */
public class Table {

	private String id;
	private String name;
	/**
	 * type is 0 until setType is called. CoreDatabase.addTable stores it as the ttId.
	 */
	private int type;
	private int version;

	public Table(String id, int version) {
		this.id = id;
		this.version = version;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getVersion() {
		return version;
	}

	/**
	 * A table is known by its id and version.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof Table) {
			Table t = (Table) obj;
			// name and type are left out. So a Table built from id and version alone matches the
			// one the database holds with its name and type.
			return Objects.equals(id, t.getId()) && version == t.getVersion();
		}
		return false;
	}

	public int hashCode() {
		return Objects.hash(id, version);
	}
}
