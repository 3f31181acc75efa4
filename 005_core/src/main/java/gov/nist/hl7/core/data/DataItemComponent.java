/*
 * Pairs a field with one of its components, along with the attributes of that place (sequence,
 * usage, length, table), which may differ from the component's own. The constructor sets every
 * field, and nothing changes them afterwards.
 */
package gov.nist.hl7.core.data;

/**
 * A component at its place in a data item: sequence number, usage, length and table.
 */
public class DataItemComponent {
	private AbstractDataItem dataItem;
	private AbstractComponent component;
	private int seqNum;
	private String usage;
	private int length;
	private String tableId;

	public DataItemComponent(AbstractDataItem dataItem, AbstractComponent component, int seqNum, String usage,
			int length, String tableId) {
		this.dataItem = dataItem;
		this.component = component;
		this.seqNum = seqNum;
		this.usage = usage;
		this.length = length;
		this.tableId = tableId;
	}

	public AbstractComponent getComponent() {
		return component;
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
