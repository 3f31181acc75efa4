package gov.nist.hl7.testframework.testAgents;

/**
 * Responder is an Actor that responds to messages.
 */
public interface Responder extends Actor {
}
