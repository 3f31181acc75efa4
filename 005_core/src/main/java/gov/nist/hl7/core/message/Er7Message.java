package gov.nist.hl7.core.message;

import gov.nist.hl7.core.Constants;
import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.testframework.support.ER7Message;

/**
 * An ER7 (pipe and hat) encoded message, segments ended by a carriage return. Its elements are
 * read by the test framework's ER7Message.
 */
public class Er7Message extends AbstractMessage {

	private ER7Message er7;

	/**
	 * @throws MalformedMessageException if the text does not start with "MSH" and its delimiters.
	 */
	public Er7Message(String message) throws MalformedMessageException {
		// "MSH" plus the field separator plus four encoding characters makes at least 8
		// characters. isER7 is checked before the length.
		if (!isER7(message) || message.length() < 8)
			throw new MalformedMessageException("This is not an ER7 message: it must start with MSH and its delimiters");
		er7 = new ER7Message(message);
	}

	@Override
	public String getValue(String segment, int segmentInstance, int field, int repetition,
			int component, int subcomponent) {
		// Numbering is as in AbstractMessage.getValue.
		return er7.getElement(segment, segmentInstance, field, repetition, component, subcomponent);
	}

	@Override
	public Constants.MessageEncoding getEncoding() {
		return Constants.MessageEncoding.ER7;
	}

	@Override
	public String getMessageAsString() {
		return er7.getMessage();
	}
}
