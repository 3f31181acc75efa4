package gov.nist.hl7.generation.old;

import gov.nist.hl7.IllicitXPathResultException;
import gov.nist.hl7.data.DataItem;
import gov.nist.hl7.message.ElementLocation;
import gov.nist.hl7.message.Message;

import java.io.IOException;

import org.apache.xmlbeans.XmlException;

/**
 * 
 * Introduces false data at the HL7 element level.
 * 
 * @see Message
 *
 */
public class DataModifier {

	/**
	 * Populates the element with a value that is longer than the maximum length
	 * allowed according to the conformance profile.  It accomplishes this by
	 * appending "X"s to the end of the existing data until the data is larger
	 * than the specified length.
	 * 
	 * @param msg The message to be modified.
	 * @param location The location of the element to be modified.
	 * @param profileLength The maximum length allowed according to the conformance profile.
	 * @throws IllicitXPathResultException If the node at the specified XPath doesn't have a value.
	 * @throws XmlException If an error occurred while parsing/modifying the XML file.
	 * @throws IOException If an error occurred while parsing the XML file.
	 */
	public static void invalidLength (Message msg, ElementLocation location, int profileLength) throws IllicitXPathResultException, XmlException, IOException {

		// Get the existing data from the node specified at the location
		String xPath = location.getXPath();
		// If this value is null, the StringBuffer constructor throws NullPointerException.
		String data = msg.getValue(xPath);
		StringBuffer sb = new StringBuffer(data);
		
		// Append 'X' until the data length is larger than the maximum length, then save
		boolean end = false;
		while (end == false) {
			
			// Pads until the length reaches profileLength + 1. For example, "AB" with
			// profileLength 5 becomes "ABXXXX" (6 characters). Data already longer than that is
			// left unchanged but is still written back.
			if (sb.length() < profileLength+1) {
				
				sb.append("X");
				
			} else { end = true; }
		}
		
		// Set the message to reflect the changes
		DataItem di = new DataItem();
		di.setPath(xPath);
		di.setValue(sb.toString());
		// The new value is written back to the same XPath it was read from.
		msg.setValue(di);
	}

	/**
	 * Sets the value of the element to passed parameter.
	 * @param msg The message to be modified.
	 * @param location The location of the element to be modified.
	 * @param value The value to set the element to.
	 * @throws IllicitXPathResultException If the node at the specified XPath doesn't have a value.
	 * @throws XmlException If an error occurred while parsing/modifying the XML file.
	 * @throws IOException If an error occurred while parsing the XML file.
	 */
	public static void invalidCodedEntry(Message msg, ElementLocation location, String value) throws IllicitXPathResultException, XmlException, IOException {

		// Get the existing data from the node specified at the location
		String xPath = location.getXPath();
		
		// Set the message to reflect the changes
		DataItem di = new DataItem();
		// The value is written as given and is not checked against any code table.
		di.setPath(xPath);
		di.setValue(value);
		msg.setValue(di);
	}
}
