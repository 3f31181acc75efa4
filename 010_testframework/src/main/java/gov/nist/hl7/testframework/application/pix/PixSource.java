/*
 * Acts as the PIX identity source: sendRequest wraps an outgoing message in a MessageAssertionList
 * and sends it, and newMessage validates each incoming reply against the profile found for that
 * message. Failures and a missing profile are only reported, to standard error or the actor's
 * logger, and no reply is sent back.
 */
package gov.nist.hl7.testframework.application.pix;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.message.AbstractMessage;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.testframework.application.HL7Application;
import gov.nist.hl7.testframework.support.MessageAssertionList;

public class PixSource extends HL7Application {

    @Override
    public void newMessage(MessageAssertionList message, boolean xml,
            HD fromApplicationName, HD fromFacilityName) {
        AbstractMessage messObj = message.getMessage();
        // The profile is looked up from the message itself, so each incoming acknowledgement is
        // checked against its own profile.
        Profile p = getProfile(messObj, fromApplicationName, fromFacilityName);
        if (p != null) {
            try {
                if (message.validate(p)) {
                    // valid acknowledgement, nothing more to do
                }else {
                    System.err.println("Ack Validation Failed!");
                }
            }
            catch (Exception e) {
                logException("newMessage", e);
            }

        }

        else {
            this.actor.logError("PixSource", "new Message", "No profile can be found");
        }
    }

    @Override
    public void sendRequest(AbstractMessage message, HD toApplicationName, HD toFacilityName) {
        MessageAssertionList list = new MessageAssertionList(message);
        send(list, toApplicationName, toFacilityName);
    }

    @Override
    public AbstractMessage buildMessage(String profileID, String criteria) {
        return super.buildMessage(profileID, criteria);
    }

    /**
     * Records only the exception message under the class name PixSource; the stack trace is not
     * logged.
     */
    private void logException(String methodName, Exception e) {
        this.actor.getLogger().logError("PixSource", methodName, e.getMessage());
    }

}
