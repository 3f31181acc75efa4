/*
 * Pairs a component with one of its subcomponents, along with the attributes of that place
 * (sequence, usage, length, table), which belong to the pairing rather than to either component.
 * The constructor sets every field, and the class only reads them afterwards.
 */
package gov.nist.hl7.core.data;

/**
 * A subcomponent at its place in a component: sequence number, usage, length and table.
 */
public class ComponentSubcomponent {
	private AbstractComponent component;
	private AbstractComponent subcomponent;
	private int seqNum;
	private String usage;
	private int length;
	private String tableId;

	public ComponentSubcomponent(AbstractComponent component, AbstractComponent subcomponent, int seqNum,
			String usage, int length, String tableId) {
		this.component = component;
		this.subcomponent = subcomponent;
		this.seqNum = seqNum;
		this.usage = usage;
		this.length = length;
		this.tableId = tableId;
	}

	public AbstractComponent getSubcomponent() {
		return subcomponent;
	}

	public String getUsage() {
		return usage;
	}

	public int getLength() {
		return length;
	}

	public String getTableId() {
		return tableId;
	}
}
