/*
 * Empty marker interface that GenerateMessages and SendMessages extend as their common service
 * type.
 */
package gov.nist.hl7.testframework.services;

public interface TestService {
}
