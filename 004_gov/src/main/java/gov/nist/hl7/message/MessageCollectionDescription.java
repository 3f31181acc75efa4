/*
 * Plain holder of metadata for a generated message collection: the generation time, a description,
 * a user comment, a message count and the GenerationContext used. Each getter returns exactly what
 * its setter stored.
 */
package gov.nist.hl7.message;

import gov.nist.hl7.generation.old.GenerationContext;

/**
 * This class describes a collection of message.
 * 
 */
public class MessageCollectionDescription {
    
    /**
     * The generation time is kept as free text; nothing here parses or formats it.
     */
    protected String datetime;
    protected String description;
    protected String userComment;
    /**
     * Starts at 0 and is never derived from a collection, so callers must set it.
     */
    protected int msgCount;
    protected GenerationContext genContext;

    public int getMessageCount() {
        return msgCount;
    }

    public void setMessageCount(int msgCount) {
        this.msgCount = msgCount;
    }
    
    public String getDateTimeGeneration() {
        return datetime;
    }

    public void setDateTimeGeneration(String datetime) {
        this.datetime = datetime;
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
    
    public GenerationContext getGenerationContext() {
        return genContext;
    }
    
    public void setGenerationContext(GenerationContext genContext) {
        this.genContext = genContext;
    }
}
