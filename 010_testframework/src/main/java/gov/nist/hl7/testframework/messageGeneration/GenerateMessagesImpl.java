/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package gov.nist.hl7.testframework.messageGeneration;

public class GenerateMessagesImpl {
}
