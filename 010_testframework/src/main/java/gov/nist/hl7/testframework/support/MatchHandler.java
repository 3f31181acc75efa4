package gov.nist.hl7.testframework.support;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * MatchHandler class is used to define an event for the contents of a specific
 * message element to match a specified value.
 * 
 * 
 */
public abstract class MatchHandler extends EventHandler {
	/**
	 * Class to hold message element information.
	 */
	public class MatchElement {
		// Holder for message element
		String element = null;

		// Holder for match value
		String value = null;

		// Segment information
		String segmentName = "";
		/**
		 * Repetition and location numbers default to 0 and are passed unchanged to
		 * ER7Message.getElement.
		 */
		int segmentRep = 0;

		// Field information
		int fieldSeqNumber = 0;
		int fieldRep = 0;

		// Component location
		int compNumber = 0;
		int subcompNumber = 0;

		// Reverse search indicator
		boolean reverse = false;

		/**
		 * Set only by evaluate. Elements after a failing one are not visited and keep their
		 * earlier value.
		 */
		private boolean elementMatchValue = false;

		/**
		 * Sets segment name and repetition.
		 * 
		 * @param name
		 *            - name of a segment.
		 * @param repetition
		 *            - repetition number of the segment (0 or > 0).
		 */
		public void setSegment(String name, int repetition) {
			segmentName = name;
			segmentRep = repetition;
		}

		/**
		 * Sets field sequence and repetition.
		 * 
		 * @param sequenceNumber
		 *            - field sequence number.
		 * @param repetition
		 *            - field repetition.
		 */
		public void setField(int sequenceNumber, int repetition) {
			fieldSeqNumber = sequenceNumber;
			fieldRep = repetition;
		}

		/**
		 * Sets component location.
		 * 
		 * @param location
		 *            - component location.
		 */
		public void setComponent(int location) {
			compNumber = location;
		}

		/**
		 * Sets subcomponent location.
		 * 
		 * @param location
		 *            - subcomponent location.
		 */
		public void setSubcomp(int location) {
			subcompNumber = location;
		}

		/**
		 * Set match value.
		 * 
		 * @param value
		 *            - match value
		 */
		public void setValue(String value) {
			this.value = value;
		}

		/**
		 * Returns the match value.
		 * 
		 * @return
		 */
		public String getValue() {
			return value;
		}

		public String getElement() {
			return element;
		}

		/**
		 * Returns whether the last evaluation matched this element.
		 * 
		 * @return
		 */
		public boolean matched() {
			return elementMatchValue;
		}
	}

	/**
	 * Package-visible and returned as-is by getMatchElements, so edits made through that list
	 * affect the next evaluate.
	 */
	ArrayList<MatchElement> matchElements;

	private boolean matchValue;

	public MatchHandler() {
		matchElements = new ArrayList<MatchElement>();
		// Starts true, so matched() reports true before any evaluation and after evaluating an
		// empty element list.
		matchValue = true;
	}

	public void setMatchElement(MatchElement matchElement) {
		// Replaces the list rather than clearing it, so a list obtained earlier from
		// getMatchElements no longer belongs to this handler.
		matchElements = new ArrayList<MatchElement>();
		matchElements.add(matchElement);
	}

	public void addMatchElement(MatchElement matchElement) {
		matchElements.add(matchElement);
	}

	public ArrayList<MatchElement> getMatchElements() {
		return matchElements;
	}

	public boolean matched() {
		return matchValue;
	}

	/**
	 * Evaluate whether element value matches or not.
	 * 
	 * @param message
	 */
	public void evaluate(String message) {

		// Evaluate whether message is HL7 raw or XML
		if (ER7Message.isER7(message)) {
			ER7Message er7 = new ER7Message(message);

			// Get element
			Iterator<MatchElement> it = matchElements.iterator();
			MatchElement me = null;
			String element;
			// Reset for each ER7 message. It stays true only if every non-null element passes;
			// null entries are skipped.
			matchValue = true;
			while (it.hasNext()) {
				me = it.next();
				if (me == null)
					continue;

				// Get element value from message
				element = er7.getElement(me.segmentName, me.segmentRep,
						me.fieldSeqNumber, me.fieldRep, me.compNumber,
						me.subcompNumber);
				// Stored before the checks so getElement() shows the extracted text even when the
				// match then fails.
				me.element = element;

				// If no element exists or not equal to saved value
				// then return false and set flag
				if ((element == null) || ("".equals(element))) {
					matchValue = false;
					me.elementMatchValue = false;
					return;
				}

				// A null match value only requires the element to be present. Otherwise the
				// comparison ignores case.
				if ((me.value != null)
						&& (!element.equalsIgnoreCase(me.value))) {
					matchValue = false;
					me.elementMatchValue = false;
					return;
				}

				// Element exists or match to saved value
				// then continue to next element and set flag
				me.elementMatchValue = true;
			}

			return;

		}
		// XML messages are not matched
		else {
			// Any message that is not ER7 fails. The per-element results are left as they were.
			matchValue = false;
			return;
		}

	}

}
