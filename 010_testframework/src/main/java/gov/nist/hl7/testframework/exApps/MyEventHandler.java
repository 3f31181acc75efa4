/*
 * Declares an empty public class with no fields, methods or supertype.
 */
package gov.nist.hl7.testframework.exApps;

public class MyEventHandler  {
}
