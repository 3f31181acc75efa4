package gov.nist.hl7.testframework.testAgents;

import gov.nist.hl7.core.datatypes.HD;

/**
 * ResponderImpl is an implementation of the Responder interface, which
 * implements the Actor interface.
 */
public class ResponderImpl extends ActorImpl implements Responder {

	/**
	 * Constructs a ResponderImpl
	 * 
	 * @param applicationName
	 *            the application name associated with this Actor
	 * @param facilityName
	 *            the facility name associated with this Actor
	 */
	public ResponderImpl(HD applicationName, HD facilityName) {
		// A responder has no owning application, so code that calls hl7app, such as
		// incomingMessage, throws for it.
		super(applicationName, facilityName, null);
	}

	/**
	 * Returns the Actor type
	 * 
	 * @return 2, the responder type
	 */
	public int getType() {
		return 2;
	}
}
