package gov.nist.hl7.core.datatypes;

/**
 * The HL7 v2 MSG data type (MSH-9): message code, trigger event and message structure, e.g.
 * ADT^A04^ADT_A01. An absent component (null) and an empty one ("") are the same value.
 */
public class MSG {

	private String messageCode;
	private String triggerEvent;
	private String messageStructure;

	public MSG(String messageCode, String triggerEvent, String messageStructure) {
		this.messageCode = messageCode;
		this.triggerEvent = triggerEvent;
		this.messageStructure = messageStructure;
	}

	public String getMessageCode() {
		return messageCode;
	}

	public String getTriggerEvent() {
		return triggerEvent;
	}

	public String getMessageStructure() {
		return messageStructure;
	}

	/**
	 * Compares the three components, null and "" being equal.
	 */
	public boolean isEqual(MSG msg) {
		if (msg == null)
			return toString().length() == 0;
		return HD.same(messageCode, msg.messageCode) && HD.same(triggerEvent, msg.triggerEvent)
				&& HD.same(messageStructure, msg.messageStructure);
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof MSG) && isEqual((MSG) obj);
	}

	@Override
	public int hashCode() {
		// Hashes the ER7 form, so MSGs that are equal by isEqual hash alike.
		return toString().hashCode();
	}

	/** The ER7 form, e.g. "ADT^A04^ADT_A01", without trailing empty components. */
	@Override
	public String toString() {
		return HD.join(messageCode, triggerEvent, messageStructure);
	}
}
