package gov.nist.hl7.testframework.testAgents;

/**
 *  InitiatorResponder is an interface that provides the 
 *  functionality of both an Initiator and a Responder
 */
public interface InitiatorResponder extends Initiator, Responder {

}
