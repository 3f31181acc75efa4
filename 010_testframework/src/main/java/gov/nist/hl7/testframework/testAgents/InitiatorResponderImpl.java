/*
 * An actor that can both send and receive, taking its sending and receive handling from
 * InitiatorImpl and reporting type 3.
 */
package gov.nist.hl7.testframework.testAgents;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.message.EntityName;
import gov.nist.hl7.testframework.application.HL7Application;
import gov.nist.hl7.testframework.support.EventHandler;
import gov.nist.hl7.testframework.support.MatchHandler;

public class InitiatorResponderImpl extends InitiatorImpl implements InitiatorResponder {

	public InitiatorResponderImpl(HD applicationName, HD facilityName, HL7Application hl7app) {
		super(applicationName, facilityName, hl7app);
	}
	
	/**
	 * Replaces any earlier handler, as setReceiveHandler does, then adds the sender to watchList
	 * when at least one name part is non-null; repeated calls can add the same name twice.
	 */
	public void addReceiveHandler(EventHandler notify, HD fromAppName, HD fromFacilityName) {
		this.notify = notify;
		if (fromAppName != null || fromFacilityName != null) {
			EntityName name = new EntityName(fromAppName, fromFacilityName);
			watchList.add(name);
		}
	}
	
	public void addMonitor(MatchHandler matcher) {

	}
	
	@Override
	public int getType() {
		// 3 sits beside the initiator's 1 and the responder's 2.
		return 3;
	}

}
