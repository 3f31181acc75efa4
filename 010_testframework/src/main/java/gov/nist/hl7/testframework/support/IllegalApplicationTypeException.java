package gov.nist.hl7.testframework.support;

/**
 * Signals that a method has been passed an illegal or inappropriate
 * application type.
 */
public class IllegalApplicationTypeException extends IllegalArgumentException {

	/**
	 * Default constructor.
	 */
	public IllegalApplicationTypeException() {

	}

	/**
	 * Constructs an IllegalApplicationTypeException with the specific detail
	 * message
	 * 
	 * @param s
	 *            - detail message.
	 */
	public IllegalApplicationTypeException(String s) {
		// As an IllegalArgumentException it is unchecked, so callers need not declare or catch it.
		super(s);
	}

}
