package gov.nist.hl7.generation;

import gov.nist.hl7.Constants;

/**
 * A type plus a message count. The count is 0 until setMessageCount is called.
 */
public class MessageSet {
    
    private Constants.MessageSetType type;
    private int nMsg;
    
    public MessageSet(Constants.MessageSetType type){
        setType(type);
    }
    
    /**
     * @return Returns the type.
     */
    public Constants.MessageSetType getType() {
        return type;
    }
    /**
     * @param type The type to set.
     */
    public void setType(Constants.MessageSetType type) {
        this.type = type;
    }
    /**
     * @return Returns the messageCount.
     */
    public int getMessageCount() {
        return nMsg;
    }
    /**
     * Set the count of messages for this message set.
     * @param messageCount The messageCount to set.
     */
    public void setMessageCount(int messageCount) {
        nMsg = messageCount;
    }

    public void init(){
    }

    public int countMessages(){
    	int count = -1;
    	return count;
    }
    
    /**
     * Equality is by type alone, and the count is ignored. This is why MessageGeneration keeps at
     * most one set per type.
     */
    @Override
    public boolean equals(Object obj){
        if(obj instanceof MessageSet){
            boolean eq = true;
            MessageSet ms = (MessageSet) obj;
            
            eq &= this.type == ms.getType();
            
            return eq;
        } else {
            return false;
        }
    }
}
