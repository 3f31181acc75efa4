package gov.nist.hl7.testframework.support;

import gov.nist.hl7.core.Constants;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.datatypes.MSG;
import gov.nist.hl7.core.message.AbstractMessage;
import gov.nist.hl7.core.message.EntityName;
import gov.nist.hl7.core.message.MessageElement;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.core.validation.ValidationConstants;
import gov.nist.hl7.validation.ValidationException;
import gov.nist.hl7.core.validation.message.AbstractMessageValidation;
import gov.nist.hl7.core.validation.message.Er7MessageValidation;
import gov.nist.hl7.core.validation.message.MessageValidationContext;
import gov.nist.hl7.core.validation.message.MessageValidationResult;
import gov.nist.hl7.core.validation.message.XmlMessageValidation;
import gov.nist.hl7.core.validation.report.ValidationReportDocument;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Simple message assertion class that allows elements to be added and values
 * validated. Ensure that only fields and components are asserted as other test
 * frameworks will handle repetition and subcomponent.
 * 
 */
public class MessageAssertionList {
	/**
	 * Message under test.
	 */
	private AbstractMessage message;

	/**
	 * List of assertions.
	 */
	private ArrayList<MessageElement> assertions;

	/**
	 * Constructor
	 * 
	 * @param aMessage
	 *            - message being tested.
	 */
	public MessageAssertionList(AbstractMessage aMessage) {
		// Only the reference is kept. validate reads the message encoding at the time it is
		// called.
		message = aMessage;
		assertions = new ArrayList<MessageElement>();
	}

	/**
	 * Returns the message.
	 * 
	 * @return
	 */
	public AbstractMessage getMessage() {
		return message;
	}

	/**
	 * Add message type assertions. Does nothing if the message type is null.
	 * 
	 * @param msgType
	 */
	public void addMessageType(MSG msgType) {

		// construct and add assertions for message code, trigger event,
		// and message structure id.
		if (msgType != null) {
			// Adds three assertions on MSH-9, components 1, 2 and 3. A null part is stored as a
			// null expected value.
			addMessageCode(msgType.getMessageCode());
			addTriggerEvent(msgType.getTriggerEvent());
			addMessageStructID(msgType.getMessageStructure());
		}
	}

	/**
	 * Add message code assertion.
	 * 
	 * @param code
	 */
	public void addMessageCode(String code) {
		// Arguments are segment, segment instance, field, field instance, component, subcomponent;
		// here MSH-9, component 1.
		addAssertion("MSH", 0, 9, 0, 1, 0, code);
	}

	/**
	 * Add trigger event assertion.
	 * 
	 * @param type
	 */
	public void addTriggerEvent(String type) {
		addAssertion("MSH", 0, 9, 0, 2, 0, type);
	}

	/**
	 * Add message structure id assertion.
	 * 
	 * @param mstructID
	 */
	public void addMessageStructID(String mstructID) {
		addAssertion("MSH", 0, 9, 0, 3, 0, mstructID);
	}

	/**
	 * Add sending application assertions.
	 * 
	 * @param name
	 */
	public void addSendingApplication(EntityName name) {
		// The name and both of its HD parts are dereferenced. Namespace id, universal id and id
		// type go to components 1 to 3 of MSH-3 (application) and MSH-4 (facility).
		String appNID = name.getApplicationName().getNamespaceId();
		String appUID = name.getApplicationName().getUniversalId();
		String appUIDType = name.getApplicationName().getUniversalIdType();

		String facNID = name.getFacilityName().getNamespaceId();
		String facUID = name.getFacilityName().getUniversalId();
		String facUIDType = name.getFacilityName().getUniversalIdType();

		addAssertion("MSH", 0, 3, 0, 1, 0, appNID);
		addAssertion("MSH", 0, 3, 0, 2, 0, appUID);
		addAssertion("MSH", 0, 3, 0, 3, 0, appUIDType);

		addAssertion("MSH", 0, 4, 0, 1, 0, facNID);
		addAssertion("MSH", 0, 4, 0, 2, 0, facUID);
		addAssertion("MSH", 0, 4, 0, 3, 0, facUIDType);
	}

	/**
	 * Add receiving application assertions.
	 * 
	 * @param name
	 */
	public void addReceingApplication(EntityName name) {
		// Same layout as the sending side, but on MSH-5 (application) and MSH-6 (facility).
		String appNID = name.getApplicationName().getNamespaceId();
		String appUID = name.getApplicationName().getUniversalId();
		String appUIDType = name.getApplicationName().getUniversalIdType();

		String facNID = name.getFacilityName().getNamespaceId();
		String facUID = name.getFacilityName().getUniversalId();
		String facUIDType = name.getFacilityName().getUniversalIdType();

		addAssertion("MSH", 0, 5, 0, 1, 0, appNID);
		addAssertion("MSH", 0, 5, 0, 2, 0, appUID);
		addAssertion("MSH", 0, 5, 0, 3, 0, appUIDType);

		addAssertion("MSH", 0, 6, 0, 1, 0, facNID);
		addAssertion("MSH", 0, 6, 0, 2, 0, facUID);
		addAssertion("MSH", 0, 6, 0, 3, 0, facUIDType);
	}

	/**
	 * Add acknowledgment code or assertion.
	 * 
	 * @param code
	 *            - acknowledgment code.
	 */
	public void addAcknowledgmentCode(String code) {
		// Component and subcomponent are both 0 here, unlike the MSH assertions, which name
		// components 1 to 3.
		addAssertion("MSA", 0, 1, 0, 0, 0, code);
	}

	/**
	 * Adds an assertion for the specific message element.
	 * 
	 * @param _segment
	 *            - segment name.
	 * @param _segmentInstanceNumber
	 *            - segment instance number.
	 * @param _fieldSequenceNumber
	 *            - field sequence number.
	 * @param _fieldInstanceNumber
	 *            - field instance number.
	 * @param _componentSequenceNumber
	 *            - component sequence number.
	 * @param _subcomponentSequenceNumber
	 *            - subcomponent sequence number.
	 * @param value
	 *            - element location value.
	 */
	public void addAssertion(String _segment, int _segmentInstanceNumber,
			int _fieldSequenceNumber, int _fieldInstanceNumber,
			int _componentSequenceNumber, int _subcomponentSequenceNumber,
			String value) {
		// Construct message element with location
		MessageElement assertion = new MessageElement(_segment,
				_segmentInstanceNumber, _fieldSequenceNumber,
				_fieldInstanceNumber, _componentSequenceNumber,
				_subcomponentSequenceNumber);

		// Set expected value for assertion
		assertion.setValue(value);

		// Save the assertion
		assertions.add(assertion);
	}

	/**
	 * Adds an assertion for the specific message element.
	 * 
	 * @param assertion
	 *            - message element.
	 * @param value
	 *            - element location value.
	 */
	public void addAssertion(MessageElement assertion, String value) {
		// Set expected value for message element
		assertion.setValue(value);

		// Save the assertion
		assertions.add(assertion);
	}

	/**
	 * Returns assertions.
	 * 
	 * @return
	 */
	public ArrayList<MessageElement> getAssertions() {
		// Returns the live list, so adding to it adds assertions that the next validate will use.
		return assertions;
	}

	/**
	 * Result of the most recent validate call, null until validate completes.
	 */
	MessageValidationResult mvr = null;

	/**
	 * Validate the list with the specified profile. The profile is used to
	 * obtain the message structure to be evaluated.
	 * 
	 * @param aProfile
	 *            - an HL7 profile.
	 * @throws ValidationException
	 * @throws IllegalArgumentException
	 * @throws SQLException
	 * @throws DataException
	 */
	public boolean validate(Profile aProfile) throws ValidationException,
			IllegalArgumentException, SQLException, DataException {
		AbstractMessageValidation mv;
		// Create validation instance based on message
		// encoding - ER7 or XML.
		if (message.getEncoding() == Constants.MessageEncoding.ER7) {
			// Only ER7 encoding selects the ER7 validator. Every other encoding goes to the XML
			// validator.
			mv = new Er7MessageValidation();
		} else
			mv = new XmlMessageValidation();

		// Create a message validation context
		MessageValidationContext mvc = new MessageValidationContext();
		// Set failure level to ignore for length violations
		mvc.setFailureLevel(ValidationConstants.MessageFailureType.LENGTH,
				ValidationConstants.FailureLevel.IGNORE);

		// Get all assertions and convert to data validation location items
		Iterator<MessageElement> it = assertions.iterator();
		MessageElement me;
		while (it.hasNext()) {
			me = it.next();
			// Each assertion becomes a data-validation location item resolved against the profile,
			// carrying its expected value. Assertions are checked only as part of the profile
			// validation.
			mvc.addDataValidationLocationItem(me.getDataValidationLocationItem(
					aProfile, me.getValue()));
		}

		// Evaluate and return the validation results.
		mvr = mv.validate(aProfile, message, mvc);
		// Result and report are overwritten on each call. If validate throws, both keep the values
		// from the previous call.
		validationReport = mvr.getReport();
		return mvr.isValid();
	}
	
	/**
	 * Returns the validation result.
	 * 
	 * @return a MessageValidationResult document.
	 */
	public MessageValidationResult getValidationResult() {
		return mvr;
	}

	/**
	 * Null until the first validate call completes.
	 */
	private ValidationReportDocument validationReport;

	/**
	 * Returns a XML-based validation report.
	 * 
	 * @return a ValidationReportDocument instance.
	 */
	public ValidationReportDocument getValidatonReport() {
		return validationReport;
	}
}
