/*
 * An empty public class with no fields or methods.
 */
package gov.nist.hl7.testframework.comm;

public class LLPinterface {

}
