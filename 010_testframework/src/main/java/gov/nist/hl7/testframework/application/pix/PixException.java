/*
 * Checked exception that carries only a reason message.
 */
package gov.nist.hl7.testframework.application.pix;

public class PixException extends Exception {

	public PixException(String reason) {
		super(reason);
	}
}
