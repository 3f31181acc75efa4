/*
 * Pairs an ElementLocation with an optional ElementValue, the pair that
 * MessageImpl.setValue(MessageElement) reads to write component values at the location's XPath.
 */
package gov.nist.hl7.message;

public class MessageElement {

	protected ElementLocation el;
	protected ElementValue ev;

	public MessageElement( ElementLocation el, ElementValue ev ) {
		setElementLocation( el );
		setElementValue( ev );
	}

	public MessageElement( ElementLocation el ) {
		// The value stays null here, so set one before passing this element to
		// MessageImpl.setValue.
		this( el, null );
	}

	public void setElementLocation( ElementLocation el ) {
		this.el = el;
	}

	public ElementLocation getElementLocation() {
		return this.el;
	}

	public void setElementValue( ElementValue ev ) {
		this.ev = ev;
	}

	public ElementValue getElementValue() {
		return this.ev;
	}

	@Override
	public boolean equals( Object obj ) {
		if (obj instanceof MessageElement) {
			MessageElement me = (MessageElement) obj;
			// A null location throws NullPointerException; a null value equals only another null
			// value.
			return (this.el.equals(me.getElementLocation())) && (this.ev == null ? me.getElementValue() == null : this.ev.equals(me.getElementValue()));
		}
		return false;
	}

}
