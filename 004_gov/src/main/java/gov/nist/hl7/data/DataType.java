/*
 * Declares DataType, a class with no fields or methods.
 */
package gov.nist.hl7.data;

public class DataType {
}
