/*
 * Holds a description, a user comment and a validity flag for one HL7 v2 message.
 */
package gov.nist.hl7.message;

/**
 * This class describes an HL7 v2 message.
 * 
 */
public class MessageDescription {

    protected String description = null;
    protected boolean bValid;
    protected String userComment = null;
    
    /**
     * Default constructor - do nothing.
     */
    public MessageDescription() {}
    
    /**
     * Renders the flag as text; because the flag defaults to false, a new description reports
     * "Invalid" until setValidity(true) is called.
     */
    public String getValidity() {
        if( bValid ) return "Valid";
        return "Invalid";
    }
    
    public void setValidity(boolean bValid) {
        this.bValid = bValid;
    }
    
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    
    public String getUserComments() {
        return userComment;
    }

    public void setUserComments(String userComment) {
        this.userComment = userComment;
    }
}
