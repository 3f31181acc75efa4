package gov.nist.hl7.generation.old;

/**
 * The context a collection of test messages was generated in. A TestMessage and a
 * MessageCollectionDescription keep it; ProfileMessageCollection writes its text in its header.
 */
public class GenerationContext {
}
