/*
 * Binds an XML complex type whose content is a repeated run of MessageGenerationLocation child
 * elements, each of which may hold one Value string element. Each accessor takes the store's
 * monitor lock and calls check_orphaned before going through get_store(), so reads and writes act
 * on the underlying XML store rather than on a cached copy. The list view, the array getters and
 * the index-based set, insert and remove methods all address the same element name, so they share
 * one index space. The nested implementation class handles the Value child and creates it on first
 * write.
 */
package gov.nist.hl7.core.generation.impl;

import gov.nist.hl7.core.generation.MessageGenerationFixedDataType;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML MessageGenerationFixedDataType(@).
 *
 * This is a complex type.
 */
public class MessageGenerationFixedDataTypeImpl extends XmlComplexContentImpl implements MessageGenerationFixedDataType
{
    /**
     * The empty namespace URI means only unqualified child elements with this local name are
     * matched.
     */
    private static final QName MESSAGEGENERATIONLOCATION$0 = new QName("", "MessageGenerationLocation");
    
    /**
     * Constructor
     * @param sType the SchemaType
     */
    public MessageGenerationFixedDataTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * get the list of MessageGenerationLocation
     * @return list
     */
    @Override
    public List<MessageGenerationLocation> getMessageGenerationLocationList()
    {
        /**
         * Live list view backed by the MessageGenerationLocation elements.
         */
        final class MessageGenerationLocationList extends AbstractList<MessageGenerationLocation>
        {
            /**
             * An index past the end surfaces as the IndexOutOfBoundsException thrown by the
             * indexed getter.
             */
            @Override
            public MessageGenerationLocation get(int i)
            {
                return MessageGenerationFixedDataTypeImpl.this.getMessageGenerationLocationArray(i);
            }
            
            @Override
            public MessageGenerationLocation set(int i, MessageGenerationLocation o)
            {
                // Looking up index i first makes an out-of-range index throw before any write
                // reaches the store.
                MessageGenerationLocation old = MessageGenerationFixedDataTypeImpl.this.getMessageGenerationLocationArray(i);
                MessageGenerationFixedDataTypeImpl.this.setMessageGenerationLocationArray(i, o);
                return old;
            }
            
            @Override
            public void add(int i, MessageGenerationLocation o)
            {
                // A fresh empty element is created at position i, and the content of o is then
                // copied into it with set.
                MessageGenerationFixedDataTypeImpl.this.insertNewMessageGenerationLocation(i).set(o);
            }
            
            @Override
            public MessageGenerationLocation remove(int i)
            {
                // The element is fetched before removal so it can be returned, as the List
                // contract expects.
                MessageGenerationLocation old = MessageGenerationFixedDataTypeImpl.this.getMessageGenerationLocationArray(i);
                MessageGenerationFixedDataTypeImpl.this.removeMessageGenerationLocation(i);
                return old;
            }
            
            @Override
            public int size()
            {
                // Size is read from the store on every call, so the view reflects changes made
                // through any other accessor.
                return MessageGenerationFixedDataTypeImpl.this.sizeOfMessageGenerationLocationArray();
            }
        }
        
        // The lock and orphan check cover only creating the view; each later list call takes the
        // lock again through the delegated method.
        synchronized (monitor())
        {
            check_orphaned();
            return new MessageGenerationLocationList();
        }
    }
    
    /**
     * get array of MessageGenerationLocation
     * @return MessageGenerationLocation array
     */
    @Override
    public MessageGenerationLocation[] getMessageGenerationLocationArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Matches are gathered in document order into a temporary list, then copied into an
            // exactly sized array; with no matches the result is an empty array.
            List<MessageGenerationLocation> targetList = new ArrayList<MessageGenerationLocation>();
            get_store().find_all_element_users(MESSAGEGENERATIONLOCATION$0, targetList);
            MessageGenerationLocation[] result = new MessageGenerationLocation[targetList.size()];
            // The array is a snapshot: later inserts or removals do not change it, although its
            // entries are the store's element objects.
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * get MessageGenerationLocation at index i
     * @param i index
     * @return MessageGenerationLocation
     */
    @Override
    public MessageGenerationLocation getMessageGenerationLocationArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            MessageGenerationLocation target = null;
            // find_element_user yields null when fewer than i+1 matching elements exist, and that
            // null is turned into an exception.
            target = (MessageGenerationLocation)get_store().find_element_user(MESSAGEGENERATIONLOCATION$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * get size of MessageGenerationLocation array
     * @return size
     */
    @Override
    public int sizeOfMessageGenerationLocationArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The count is taken live from the store, so it changes as elements are inserted,
            // added or removed.
            return get_store().count_elements(MESSAGEGENERATIONLOCATION$0);
        }
    }
    
    /**
     * set MessageGenerationLocation array
     * @param messageGenerationLocationArray
     */
    @Override
    public void setMessageGenerationLocationArray(MessageGenerationLocation[] messageGenerationLocationArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Replacing the whole run of elements with the given array is left to the inherited
            // helper, keyed by this element name.
            arraySetterHelper(messageGenerationLocationArray, MESSAGEGENERATIONLOCATION$0);
        }
    }
    
    /**
     * set MessageGenerationLocation at index
     * @param i
     * @param messageGenerationLocation
     */
    @Override
    public void setMessageGenerationLocationArray(int i, MessageGenerationLocation messageGenerationLocation)
    {
        synchronized (monitor())
        {
            check_orphaned();
            MessageGenerationLocation target = null;
            // Only an existing position can be overwritten; to grow the sequence, use
            // insertNewMessageGenerationLocation or addNewMessageGenerationLocation instead.
            target = (MessageGenerationLocation)get_store().find_element_user(MESSAGEGENERATIONLOCATION$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // set copies the given content into the element already in place, so its position in
            // the sequence is kept.
            target.set(messageGenerationLocation);
        }
    }
    
    /**
     * insert new MessageGenerationLocation
     * @param i index
     * @return new
     */
    @Override
    public MessageGenerationLocation insertNewMessageGenerationLocation(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            MessageGenerationLocation target = null;
            // Inserting shifts later elements up by one; with three elements, inserting at 1 moves
            // the old index 1 to index 2 and the size becomes 4. The caller fills the returned
            // empty element.
            target = (MessageGenerationLocation)get_store().insert_element_user(MESSAGEGENERATIONLOCATION$0, i);
            return target;
        }
    }
    
    /**
     * add new MessageGenerationLocation
     * @return new
     */
    @Override
    public MessageGenerationLocation addNewMessageGenerationLocation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            MessageGenerationLocation target = null;
            // Appends after the last matching element, so the new one takes index equal to the
            // previous size.
            target = (MessageGenerationLocation)get_store().add_element_user(MESSAGEGENERATIONLOCATION$0);
            return target;
        }
    }
    
    /**
     * remove MessageGenerationLocation
     * @param i index
     */
    @Override
    public void removeMessageGenerationLocation(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later elements shift down by one, so any index held for them is one too high
            // afterwards.
            get_store().remove_element(MESSAGEGENERATIONLOCATION$0, i);
        }
    }
    
    /**
     * An XML MessageGenerationLocation(@).
     *
     * This is a complex type.
     */
    public static class MessageGenerationLocationImpl extends MessageGenerationLocationTypeImpl implements MessageGenerationLocation
    {
        /**
         * Unqualified local name of the single Value child read and written by this class.
         */
        private static final QName VALUE$0 = new QName("", "Value");
        
        /**
         * Constructor
         * @param sType the SchemaType
         */
        public MessageGenerationLocationImpl(SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Gets the "Value" element
         * @return value
         */
        @Override
        public String getValue()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Only the first Value element (index 0) is read; returning null when it is absent
                // tells a missing element apart from an empty string.
                target = (SimpleValue)get_store().find_element_user(VALUE$0, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "Value" element
         * @return value
         */
        @Override
        public XmlString xgetValue()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                // Returns null rather than throwing when there is no Value element.
                target = (XmlString)get_store().find_element_user(VALUE$0, 0);
                return target;
            }
        }
        
        /**
         * Sets the "Value" element
         * @param value
         */
        @Override
        public void setValue(String value)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(VALUE$0, 0);
                // On the first write the Value element is created, so setValue succeeds whether or
                // not one exists; later calls reuse it.
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(VALUE$0);
                }
                target.setStringValue(value);
            }
        }
        
        /**
         * Sets (as xml) the "Value" element
         * @param value
         */
        @Override
        public void xsetValue(XmlString value)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(VALUE$0, 0);
                if (target == null)
                {
                    // As in setValue, a missing element is added first, and then the XmlString
                    // content is copied into it.
                    target = (XmlString)get_store().add_element_user(VALUE$0);
                }
                target.set(value);
            }
        }
    }
}
