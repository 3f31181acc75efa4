/*
 * Factory with a private constructor, so objects come only from the static creator, and each call
 * returns a new instance.
 */
package gov.nist.hl7.testframework.services;

public class GenerateMessagesFactory {
    public static GenerateMessagesFactory createGenerateMessagesFactory () {
        return new GenerateMessagesFactory ();
    }
    private GenerateMessagesFactory () {
    }
}
