/*
 * Backs an XML complex type whose content is a repeatable MessageGenerationLocation child element
 * plus a Type attribute holding a VariantType enumeration value, keeping all data in the XmlBeans
 * store rather than in fields. Each accessor locks the store's monitor, checks the object is still
 * attached, and then reads or edits the store by QName. The list view holds no state and forwards
 * every operation to the indexed methods, so it follows store changes as they happen. The nested
 * MessageGenerationLocationImpl only passes its schema type on to
 * MessageGenerationLocationTypeImpl.
 */
package gov.nist.hl7.core.generation.impl;

import gov.nist.hl7.core.generation.MessageGenerationVariantType;
import gov.nist.hl7.core.generation.VariantType;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML MessageGenerationVariantType(@).
 *
 * This is a complex type.
 */
public class MessageGenerationVariantTypeImpl extends XmlComplexContentImpl implements MessageGenerationVariantType {
    /**
     * Both QNames have an empty namespace URI, so the child element and the attribute are matched
     * unqualified; every store lookup below keys on one of them.
     */
    private static final QName MESSAGE_GENERATION_LOCATION_QNAME = new QName("", "MessageGenerationLocation");
    private static final QName TYPE_QNAME = new QName("", "Type");

    /**
     * Constructor
     *
     * @param sType
     */
    public MessageGenerationVariantTypeImpl(SchemaType sType) {
	// The SchemaType is passed to XmlComplexContentImpl, which records it as this object's type.
	super(sType);
    }

    /**
     * Obtain the array of "MessageGenerationLocation" element
     *
     * @see gov.nist.hl7.core.generation.MessageGenerationVariantType#getMessageGenerationLocationArray()
     */
    public MessageGenerationVariantType.MessageGenerationLocation[] getMessageGenerationLocationArray() {
	// Locking monitor() serializes access with other objects sharing the same store;
	// check_orphaned stops use of an object whose node has been removed from its document.
	synchronized (monitor()) {
	    check_orphaned();
	    List targetList = new ArrayList();
	    // find_all_element_users fills the list with the matching children in document order.
	    get_store().find_all_element_users(MESSAGE_GENERATION_LOCATION_QNAME, targetList);
	    // The array is sized to the count found, so no children gives a zero-length array, never
	    // null.
	    MessageGenerationVariantType.MessageGenerationLocation[] result = new MessageGenerationVariantType.MessageGenerationLocation[targetList
		    .size()];
	    targetList.toArray(result);
	    return result;
	}
    }

    /**
     * Obtain the ith "MessageGenerationLocation" element
     *
     * @see gov.nist.hl7.core.generation.MessageGenerationVariantType#getMessageGenerationLocationArray(int)
     */
    public MessageGenerationVariantType.MessageGenerationLocation getMessageGenerationLocationArray(int i) {
	synchronized (monitor()) {
	    check_orphaned();

	    MessageGenerationVariantType.MessageGenerationLocation target = null;
	    target = (MessageGenerationVariantType.MessageGenerationLocation) get_store()
		    .find_element_user(MESSAGE_GENERATION_LOCATION_QNAME, i);

	    // find_element_user returns null when no child exists at index i; with three children
	    // (indices 0 to 2), i = 3 ends up here as IndexOutOfBoundsException.
	    if (target == null) {
		throw new IndexOutOfBoundsException();
	    }
	    return target;
	}
    }

    /**
     * Obtain the number of "MessageGenerationLocation" element
     *
     * @see gov.nist.hl7.core.generation.MessageGenerationVariantType#sizeOfMessageGenerationLocationArray()
     */
    public int sizeOfMessageGenerationLocationArray() {
	synchronized (monitor()) {
	    check_orphaned();
	    // Only children named MessageGenerationLocation are counted, not other content.
	    return get_store().count_elements(MESSAGE_GENERATION_LOCATION_QNAME);
	}
    }

    /**
     * Set array of all "MessageGenerationLocation" element
     *
     * @see gov.nist.hl7.core.generation.MessageGenerationVariantType#setMessageGenerationLocationArray(MessageGenerationLocation[])
     */
    public void setMessageGenerationLocationArray(
	    MessageGenerationVariantType.MessageGenerationLocation[] messageGenerationLocationArray) {
	synchronized (monitor()) {
	    check_orphaned();
	    // arraySetterHelper makes the matching children match the given array, replacing the whole
	    // set in one locked call.
	    arraySetterHelper(messageGenerationLocationArray, MESSAGE_GENERATION_LOCATION_QNAME);
	}
    }

    /**
     * Set ith "MessageGenerationLocation" element
     *
     * @see gov.nist.hl7.core.generation.MessageGenerationVariantType#setMessageGenerationLocationArray(int,
     *      MessageGenerationLocation)
     */
    public void setMessageGenerationLocationArray(int i,
	    MessageGenerationVariantType.MessageGenerationLocation messageGenerationLocation) {
	synchronized (monitor()) {
	    check_orphaned();
	    MessageGenerationVariantType.MessageGenerationLocation target = null;
	    target = (MessageGenerationVariantType.MessageGenerationLocation) get_store()
		    .find_element_user(MESSAGE_GENERATION_LOCATION_QNAME, i);

	    // Replacing needs an existing child at i; to append, use addNewMessageGenerationLocation
	    // or insertNewMessageGenerationLocation.
	    if (target == null) {
		throw new IndexOutOfBoundsException();
	    }
	    // set copies the given value's content into the existing child instead of swapping the
	    // child object.
	    target.set(messageGenerationLocation);
	}
    }

    /**
     * Insert (as a new empty value) the ith "MessageGenerationLocation" element
     *
     * @see gov.nist.hl7.core.generation.MessageGenerationVariantType#insertNewMessageGenerationLocation(int)
     */
    public MessageGenerationVariantType.MessageGenerationLocation insertNewMessageGenerationLocation(int i) {
	synchronized (monitor()) {
	    check_orphaned();
	    MessageGenerationVariantType.MessageGenerationLocation target = null;
	    target = (MessageGenerationVariantType.MessageGenerationLocation) get_store()
		    .insert_element_user(MESSAGE_GENERATION_LOCATION_QNAME, i);
	    return target;
	}
    }

    /**
     * Add a new "MessageGenerationLocation" element
     *
     * @see gov.nist.hl7.core.generation.MessageGenerationVariantType#addNewMessageGenerationLocation()
     */
    public MessageGenerationVariantType.MessageGenerationLocation addNewMessageGenerationLocation() {
	synchronized (monitor()) {
	    check_orphaned();
	    MessageGenerationVariantType.MessageGenerationLocation target = null;
	    target = (MessageGenerationVariantType.MessageGenerationLocation) get_store()
		    .add_element_user(MESSAGE_GENERATION_LOCATION_QNAME);
	    return target;
	}
    }

    /**
     * Remove ith "MessageGenerationLocation" element
     *
     * @see gov.nist.hl7.core.generation.MessageGenerationVariantType#removeMessageGenerationLocation(int)
     */
    public void removeMessageGenerationLocation(int i) {
	synchronized (monitor()) {
	    check_orphaned();
	    get_store().remove_element(MESSAGE_GENERATION_LOCATION_QNAME, i);
	}
    }

    /**
     * Obtain the list of all "MessageGenerationLocation" element
     *
     * @see gov.nist.hl7.core.generation.MessageGenerationVariantType#getMessageGenerationLocationList()
     */
    public List<MessageGenerationVariantType.MessageGenerationLocation> getMessageGenerationLocationList() {
	synchronized (monitor()) {
	    check_orphaned();
	    // The list keeps no copy of its own; each call goes back to the store, and locking happens
	    // inside the methods it delegates to.
	    return new MessageGenerationLocationList();
	}
    }

    /**
     * Internal class implementing the inner list
     */
    private final class MessageGenerationLocationList
	    extends AbstractList<MessageGenerationVariantType.MessageGenerationLocation> {

	/**
	 * Constructor
	 */
	MessageGenerationLocationList() {

	}

	/**
	 * Obtain ith "MessageGenerationLocation" element
	 * 
	 * @see java.util.AbstractList#get(int)
	 */
	@Override
	public MessageGenerationVariantType.MessageGenerationLocation get(int i) {
	    // A bad index surfaces as IndexOutOfBoundsException from
	    // getMessageGenerationLocationArray.
	    return MessageGenerationVariantTypeImpl.this.getMessageGenerationLocationArray(i);
	}

	/**
	 * Set ith "MessageGenerationLocation" element
	 * 
	 * @see java.util.AbstractList#set(int, Object)
	 */
	@Override
	public MessageGenerationVariantType.MessageGenerationLocation set(int i,
		MessageGenerationVariantType.MessageGenerationLocation o) {
	    // Fetching first makes a bad index fail before anything is written.
	    MessageGenerationVariantType.MessageGenerationLocation old = MessageGenerationVariantTypeImpl.this
		    .getMessageGenerationLocationArray(i);
	    MessageGenerationVariantTypeImpl.this.setMessageGenerationLocationArray(i, o);
	    return old;
	}

	/**
	 * Add a "MessageGenerationLocation" element
	 * 
	 * @see java.util.AbstractList#add(int, Object)
	 */
	@Override
	public void add(int i, MessageGenerationVariantType.MessageGenerationLocation o) {
	    // Inserts an empty child at i, then copies o's content into it; AbstractList.add(E) routes
	    // here with i equal to size().
	    MessageGenerationVariantTypeImpl.this.insertNewMessageGenerationLocation(i).set(o);
	}

	/**
	 * Remove ith "MessageGenerationLocation" element
	 *
	 * @see java.util.AbstractList#remove(int)
	 */
	@Override
	public MessageGenerationVariantType.MessageGenerationLocation remove(int i) {
	    // The element is looked up before removal, so a bad index throws before the store changes.
	    MessageGenerationVariantType.MessageGenerationLocation old = MessageGenerationVariantTypeImpl.this
		    .getMessageGenerationLocationArray(i);
	    MessageGenerationVariantTypeImpl.this.removeMessageGenerationLocation(i);
	    return old;
	}

	/**
	 * Obtain the number of "MessageGenerationLocation" element
	 *
	 * @see java.util.AbstractCollection#size()
	 */
	@Override
	public int size() {
	    // AbstractList uses size() for its iterator and bounds, so iteration walks the children by
	    // index.
	    return MessageGenerationVariantTypeImpl.this.sizeOfMessageGenerationLocationArray();
	}
    }

    /**
     * Obtain value of "Type" attribute
     *
     * @see gov.nist.hl7.core.generation.MessageGenerationVariantType#getType()
     */
    public VariantType.Enum getType() {
	synchronized (monitor()) {
	    check_orphaned();
	    SimpleValue target = null;
	    // An absent Type attribute gives null; otherwise getEnumValue maps the attribute's text to
	    // a VariantType.Enum.
	    target = (SimpleValue) get_store().find_attribute_user(TYPE_QNAME);
	    if (target == null) {
		return null;
	    }
	    return (VariantType.Enum) target.getEnumValue();
	}
    }

    /**
     * Obtain (as XmlObject) value of "Type" attribute
     *
     * @see gov.nist.hl7.core.generation.MessageGenerationVariantType#xgetType()
     */
    public VariantType xgetType() {
	synchronized (monitor()) {
	    check_orphaned();
	    VariantType target = null;
	    // Returns the attribute as a typed XML object, or null if absent, so the caller can work
	    // on the node itself rather than a plain enum.
	    target = (VariantType) get_store().find_attribute_user(TYPE_QNAME);
	    return target;
	}
    }

    /**
     * Set value of "Type" attribute
     *
     * @see gov.nist.hl7.core.generation.MessageGenerationVariantType#setType(Enum)
     */
    public void setType(VariantType.Enum type) {
	synchronized (monitor()) {
	    check_orphaned();
	    SimpleValue target = null;
	    target = (SimpleValue) get_store().find_attribute_user(TYPE_QNAME);
	    // The Type attribute is created on the first set; later sets overwrite that same
	    // attribute.
	    if (target == null) {
		target = (SimpleValue) get_store().add_attribute_user(TYPE_QNAME);
	    }
	    target.setEnumValue(type);
	}
    }

    /**
     * Set (as [XmlObject]) value of "Type" attribute
     *
     * @see gov.nist.hl7.core.generation.MessageGenerationVariantType#xsetType(VariantType)
     */
    public void xsetType(VariantType type) {
	synchronized (monitor()) {
	    check_orphaned();
	    VariantType target = null;
	    target = (VariantType) get_store().find_attribute_user(TYPE_QNAME);
	    if (target == null) {
		target = (VariantType) get_store().add_attribute_user(TYPE_QNAME);
	    }
	    // set copies the value of type into the attribute node.
	    target.set(type);
	}
    }
    /**
     * An XML MessageGenerationLocation(@).
     *
     * This is a complex type.
     */
    public static class MessageGenerationLocationImpl extends MessageGenerationLocationTypeImpl
	    implements MessageGenerationVariantType.MessageGenerationLocation {
	/**
	 * Constructor
	 *
	 * @param sType
	 */
	public MessageGenerationLocationImpl(SchemaType sType) {
	    // Only passes sType on to MessageGenerationLocationTypeImpl; the class declares no members
	    // of its own.
	    super(sType);

	}

    }

}
