package gov.nist.hl7.message;

import gov.nist.hl7.IllicitXPathResultException;
import gov.nist.hl7.data.DataItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Implementation of the API for the collection of message(s)
 * 
 */
public class MessageCollectionImpl implements MessageCollection {
    
    protected ArrayList messages = null;
    
    /**
     * Default constructor
     */
    public MessageCollectionImpl() {
        super();
        messages = new ArrayList();
    }
    
    /**
     * Get the iterator on this list of messages.
     * 
     * @return an iterator
     */
    public Iterator getMessages() {
        // The iterator is fail-fast: calling add or remove while iterating throws
        // ConcurrentModificationException.
        return messages.iterator();
    }

    /**
     * Set the data item in the messages of the collection.
     * 
     * @param dataItem the data item to set
     * @return the combined result of the messages' setValue calls
     * @throws IllicitXPathResultException in case of issue with XPath
     */
    public boolean setValue(DataItem dataItem) throws IllicitXPathResultException {
        boolean pb = false;
        Message msg = null;
        Iterator it = getMessages();
        
        while( it.hasNext() ) {
            msg = (Message) it.next();
            pb = msg.setValue(dataItem) || pb;
        }
        
        return pb;
    }

    /**
     * Add a message to the existing list of messages.
     * 
     * @param message the message to be added to the collection
     */   
    public void add(Message message) {
        // Duplicates and nulls are accepted as is.
        messages.add(message);
    }
    
    /**
     * Remove a message from the list.
     * 
     * @param message the message to be removed from the collection
     */
    public void remove(Message message) {
        // Removes only the first message equal to the argument, using Message.equals. Nothing
        // happens if none matches.
        messages.remove(message);
    }
    
    /**
     * Get a message at a particular index.
     * 
     * @param index position
     * @return the message at this position
     */
    public Message getMessageAt(int index) {
        // An index outside 0 to size-1 throws IndexOutOfBoundsException.
        return (Message) messages.get(index);
    }
    
    /**
     * Not implemented yet; only prints a notice.
     * 
     * @param dirPrefix the directory to write the files into.
     * @throws IOException when a problem occurs when writing the content to the file
     */
    public void toExternalForm(String dirPrefix) throws IOException {
        System.out.println("TO IMPLEMENT");
    }
}
