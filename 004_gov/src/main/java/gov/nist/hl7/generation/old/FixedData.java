package gov.nist.hl7.generation.old;

import gov.nist.hl7.data.DataItem;
import gov.nist.hl7.message.ElementLocation;
import gov.nist.hl7.message.ElementValue;
import gov.nist.hl7.message.MessageElement;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

/**
 * The <code>FixedData</code> class provides methods for manipulating hl7
 * message data. 
 * 
 */
public class FixedData {

    /**
     * Raw vectors: vDataItem holds DataItem objects and vMessageElement holds MessageElement
     * objects. The add methods skip any entry already present by equals.
     */
    protected Vector vDataItem = new Vector();
    protected Vector vMessageElement = new Vector();

    /**
     * Loads fixed data from xml file.
     *
     * @param xmlFixedData The xml file containing the fixed data.
     * @param overwrite Boolean value indicating whether to overwrite any
     * existing fixed data.
     * 
     * @throws XmlException If an error occurred while parsing the XML file.
     * @throws IOException If an error occurred while parsing the XML file.
    */
    public void loadFixedData(String xmlFixedData, boolean overwrite) throws XmlException, IOException {

        // Without overwrite, newly loaded items are appended to the existing ones, and duplicates
        // found by equals are skipped.
        if (overwrite) {
            vDataItem.clear();
            vMessageElement.clear();
        }

        XmlCursor xmlCursor = XmlObject.Factory.parse(new File(xmlFixedData)).newCursor();
        DataItem di = null;
        MessageElement me = null;
        ElementLocation el = null;
        ElementValue ev = null;
        String location = null;
        String value = null;
        String sequence = null;
        String segment = null, segmentNumber = null;
        String field = null, fieldNumber = null;
        String component = null, subcomponent = null;
        // These are declared outside the loop. A complex element that omits segmentNumber or
        // fieldNumber keeps the last value read, starting at 1.
        int iSegmentNumber = 1;
        int iFieldNumber = 1;
        Hashtable hashItem = new Hashtable();
        int maxSequence = -1;

        // Walks every token in document order. The names "simple" and "complex" carry no
        // namespace, so only unqualified elements match.
        while (xmlCursor.hasNextToken()) {
            xmlCursor.toNextToken();

            if (xmlCursor.getName() != null) {

                //
                // simple
                //
                if (xmlCursor.getName().equals(QName.valueOf("simple"))) {
                    // getAttributeText returns null for a missing attribute, and that null is
                    // stored as is.
                    location = xmlCursor.getAttributeText(QName.valueOf("location"));
                    value = xmlCursor.getAttributeText(QName.valueOf("value"));
                    di = new DataItem();
                    di.setPath(location);
                    di.setValue(value);
                    addDataItem(di);

                //
                // complex
                //
                } else if (xmlCursor.getName().equals(QName.valueOf("complex"))) {
                    segment = xmlCursor.getAttributeText(QName.valueOf("segment"));
                    segmentNumber = xmlCursor.getAttributeText(QName.valueOf("segmentNumber"));
                    if (segmentNumber != null)
                        iSegmentNumber = Integer.parseInt(segmentNumber);
                    field = xmlCursor.getAttributeText(QName.valueOf("field"));
                    fieldNumber = xmlCursor.getAttributeText(QName.valueOf("fieldNumber"));
                    if (fieldNumber != null)
                        iFieldNumber = Integer.parseInt(fieldNumber);
                    component = xmlCursor.getAttributeText(QName.valueOf("component"));
                    subcomponent = xmlCursor.getAttributeText(QName.valueOf("subcomponent"));
                    el = new ElementLocation(null, null, segment, iSegmentNumber, field, iFieldNumber, component, subcomponent);

                    //
                    // item
                    //
                    hashItem.clear();
                    // A complex element with no item children adds no MessageElement. After the
                    // loop the cursor sits on the last item, and the outer walk continues from
                    // there.
                    if (xmlCursor.toChild("item")) {
                        value = xmlCursor.getAttributeText(QName.valueOf("value"));
                        sequence = xmlCursor.getAttributeText(QName.valueOf("sequence"));
                        // Sequence numbers are 1-based, and the array is sized to the largest one.
                        // For example, sequences 1 and 3 give {v1, null, v3}. A sequence of 0
                        // throws ArrayIndexOutOfBoundsException, and a non-numeric one throws
                        // NumberFormatException.
                        maxSequence = Integer.parseInt(sequence);
                        hashItem.put(sequence, value);

                        while (xmlCursor.toNextSibling("item")) {
                            value = xmlCursor.getAttributeText(QName.valueOf("value"));
                            sequence = xmlCursor.getAttributeText(QName.valueOf("sequence"));
                            if (maxSequence < Integer.parseInt(sequence))
                                maxSequence = Integer.parseInt(sequence);
                            // A repeated sequence string overwrites the earlier value in the
                            // table.
                            hashItem.put(sequence, value);
                        }

                        // put values in a String array
                        String[] values = new String[maxSequence];
                        for (int i=0; i < values.length; i++)
                            values[i] = null;

                        // Keys are the raw strings, so "1" and "01" are separate keys but fill the
                        // same slot. Because Hashtable order is unspecified, either value may end
                        // up there.
                        Enumeration e = hashItem.keys();
                        while (e.hasMoreElements()) {
                            sequence = (String) e.nextElement();
                            value = (String) hashItem.get(sequence);
                            values[Integer.parseInt(sequence)-1] = value;
                        }

                        ev = new ElementValue(values);
                        me = new MessageElement(el, ev);
                        addMessageElement(me);
                    }
                }
            }
        }
    }

    /**
     * Retrieves an <code>Iterator</code> to all of the <code>DataItem</code>
     * objects contained by this <code>FixedData</code> object.
     * 
     * @return An <code>Iterator</code> to all of the <code>DataItem</code>
     * objects contained by this <code>FixedData</code> object.
     * 
     * @see DataItem
     */
    public Iterator getDataItems() {
        return vDataItem.iterator();
    }

    /**
     * Retrieves an <code>Iterator</code> to all of the 
     * <code>MessageElement</code> objects contained by this
     * <code>FixedData</code> object.
     * 
     * @return An <code>Iterator</code> to all of the <code>MessageElement</code>
     * objects contained by this <code>FixedData</code> object.
     * 
     * @see MessageElement
     */
    public Iterator getMessageElements() {
        return vMessageElement.iterator();
    }

    /**
     * Adds the specified <code>DataItem</code> object to this <code>FixedData</code> object.
     * @param dataItem  The <code>DataItem</code> object.
     */
    public void addDataItem(DataItem dataItem) {
        // Membership is decided by DataItem.equals.
        if (!vDataItem.contains(dataItem)) {
            vDataItem.add(dataItem);
        }
    }

    /**
     * Removes the specified <code>DataItem</code> object from this <code>FixedData</code> object.
     * @param dataItem  The <code>DataItem</code> object.
     */
    public void removeDataItem(DataItem dataItem) {
        vDataItem.remove(dataItem);
    }

    /**
     * Adds the specified <code>MessageElement</code> object to this <code>FixedData</code> object.
     * @param messageElement  the <code>MessageElement</code> object.
     */
    public void addMessageElement(MessageElement messageElement) {
        if (!vMessageElement.contains(messageElement)) {
            vMessageElement.add(messageElement);
        }
    }

    /**
     * Removes the specified <code>MessageElement</code> object from this
     * <code>FixedData</code> object.
     * @param messageElement  The <code>MessageElement</code> object.
     */
    public void removeMessageElement(MessageElement messageElement) {
        vMessageElement.remove(messageElement);
    }
}
