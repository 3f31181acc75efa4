package gov.nist.hl7.core.validation.message;

import gov.nist.hl7.core.message.AbstractMessage;
import gov.nist.hl7.core.message.XmlMessage;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.ValidationException;
import gov.nist.hl7.validation.message.MessageFailure;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlLineNumber;

/**
 * Validation of an XML encoded message. Failures are located by the line and column of their
 * element in the XML text, when the message was read with its line numbers.
 */
public class XmlMessageValidation extends AbstractMessageValidation {

	public XmlMessageValidation() {
	}

	public MessageValidationResult validate(Profile profile, XmlMessage message, TableProfileDocument tables,
			MessageValidationContext mvc) throws ValidationException {
		// An XML message is its own XML form, so it is passed both as the XML to check and as the
		// message that locates failures.
		return result(message, profile, check(profile, message, message, tables, mvc), mvc);
	}

	@Override
	protected MessageValidationResult validateMessage(Profile profile, AbstractMessage message, TableProfileDocument tables,
			MessageValidationContext mvc) throws ValidationException {
		if (!(message instanceof XmlMessage))
			throw new ValidationException("The message is not an XML message");
		return validate(profile, (XmlMessage) message, tables, mvc);
	}

	@Override
	protected void setLocation(MessageFailure mf, XmlCursor element, AbstractMessage message) {
		// XMLBeans only adds line number bookmarks when a document is loaded with line numbers.
		// Without them the failure keeps no XML location.
		XmlLineNumber ln = (XmlLineNumber) element.getBookmark(XmlLineNumber.class);
		if (ln != null) {
			mf.setXmlLine(ln.getLine());
			mf.setXmlColumn(ln.getColumn());
		}
	}
}
