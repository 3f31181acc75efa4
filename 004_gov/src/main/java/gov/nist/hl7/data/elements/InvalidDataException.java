/*
 * Thrown for a wrong tag or a name or item missing from the data files.
 */
package gov.nist.hl7.data.elements;

import gov.nist.hl7.HL7Exception;

public class InvalidDataException extends HL7Exception
{
	public InvalidDataException()
	{
		super();
	}
	public InvalidDataException(String reason)
	{
		super(reason);
	}
}
