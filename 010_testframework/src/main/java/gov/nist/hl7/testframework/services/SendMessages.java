package gov.nist.hl7.testframework.services;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.message.AbstractMessage;
import gov.nist.hl7.testframework.support.MessageAssertionList;

import java.util.ArrayList;

/**
 * Sends to a receiver given either by HD application and facility names or by a list of success
 * assertions.
 */
public interface SendMessages extends TestService {
	/**
	 * Sends a message to a receiver application.
	 * 
	 * @param message
	 * @param appName
	 *            the application name of the receiver
	 * @param facilityName
	 *            the facility name of the receiver
	 * @return TRUE if sending succeeds
	 */
	public boolean sendMessage(String message, HD appName, HD facilityName);

	/**
	 * Sends a message to a receiver application.
	 * 
	 * @param message
	 *            a message in HL7MessageStructure format
	 * @param appName
	 *            the application name of the receiver
	 * @param facilityName
	 *            the facility name of the receiver
	 * 
	 * @return TRUE if sending succeeds
	 */
	public boolean sendMessage(AbstractMessage message, HD appName, HD facilityName);

	/**
	 * Sends a message to a receiver application.
	 * 
	 * @param assertions
	 *            Includes a message and assertions
	 * @return TRUE if sending succeeds
	 */
	public boolean sendMessage(MessageAssertionList assertions, HD appName, HD facilityName);

	/**
	 * Sends a message to a receiver application.
	 * 
	 * @param message
	 * @param successAssertions
	 * @return TRUE if sending succeeds
	 */
	public boolean sendMessage(String message, ArrayList successAssertions);

	/**
	 * Sends a message to a receiver application.
	 * 
	 * @param message
	 * @param successAssertions
	 * @return TRUE if sending succeeds
	 */
	public boolean sendMessage(AbstractMessage message, ArrayList successAssertions);
}
