/*
 * Holds a group of Message objects with add, remove, indexed access and iteration, and applies one
 * DataItem to all of them through setValue.
 */
package gov.nist.hl7.message;

import gov.nist.hl7.IllicitXPathResultException;
import gov.nist.hl7.data.DataItem;

import java.io.IOException;
import java.util.Iterator;

/**
 * API for the collection of message(s)
 * 
 */
public interface MessageCollection {
    
    public Iterator getMessages();

    public boolean setValue(DataItem dataItem) throws IllicitXPathResultException;
    
    public void add(Message message);
    
    public void remove(Message message);
    
    public Message getMessageAt(int index);
    
    public void toExternalForm(String dirPrefix) throws IOException;
}
