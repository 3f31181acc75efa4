package gov.nist.hl7.testframework.testAgents;

import gov.nist.hl7.testframework.services.SendMessages;

/**
 * Initiator extends Actor, providing the ability to initiate a message outside
 * of a request response exchange.
 */
public interface Initiator extends Actor, SendMessages {

}
