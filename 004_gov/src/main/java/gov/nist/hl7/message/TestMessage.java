/*
 * A message that also carries the profile, message description and generation context it was built
 * with. Most constructors pass their source (file, string, URL, stream, reader or DOM node) to the
 * parent to parse, then store the three extras. The single-argument constructor instead takes the
 * XML document of an existing message and leaves the extras null; the Message-based four-argument
 * constructor calls it first and then sets them. getOptions returns the context stored by
 * setGenerationContext.
 */
package gov.nist.hl7.message;

import gov.nist.hl7.generation.old.GenerationContext;
import gov.nist.hl7.profile.Profile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import org.w3c.dom.Node;

public class TestMessage extends MessageImpl {

  private Profile profile = null;
  private MessageDescription messDesc = null;
  private GenerationContext genContext = null;
  
  /**
   * Stores what message.getXmlDocument() returns as this message's XML instead of reparsing a
   * source; profile, description and context remain null.
   */
  public TestMessage (Message message) throws MalformedMessageException {
    this.xmlObj = message.getXmlDocument();
  }

  /**
   * Runs the single-argument constructor first, so the XML is in place before the extras are
   * recorded.
   */
  public TestMessage (Message m, Profile p, MessageDescription md, GenerationContext gc) throws MalformedMessageException {
    this(m);
    this.setProfile(p);
    this.setMessageDescription(md);
    this.profile = p;
    this.messDesc = md;
    this.genContext = gc;
    
  }

  public TestMessage (File f, Profile p, MessageDescription md, GenerationContext gc) throws MalformedMessageException {
    super(f);
    this.profile = p;
    this.messDesc = md;
    this.genContext = gc;
  }

  public TestMessage (String s, Profile p, MessageDescription md, GenerationContext gc) throws MalformedMessageException {
    super(s);
    this.profile = p;
    this.messDesc = md;
    this.genContext = gc;
  }

  /**
   * Also declares ProtocolNotSupportedException and IOException, which can come from the parent
   * constructor that reads the URL.
   */
  public TestMessage (URL u, Profile p, MessageDescription md, GenerationContext gc) throws MalformedMessageException, ProtocolNotSupportedException, IOException {
    super(u);
    this.profile = p;
    this.messDesc = md;
    this.genContext = gc;
  }

  public TestMessage (InputStream i, Profile p, MessageDescription md, GenerationContext gc) throws MalformedMessageException {
    super(i);
    this.profile = p;
    this.messDesc = md;
    this.genContext = gc;
  }

  public TestMessage (Reader r, Profile p, MessageDescription md, GenerationContext gc) throws MalformedMessageException {
    super(r);
    this.profile = p;
    this.messDesc = md;
    this.genContext = gc;
  }

  public TestMessage (Node n, Profile p, MessageDescription md, GenerationContext gc) throws MalformedMessageException {
    super(n);
    this.profile = p;
    this.messDesc = md;
    this.genContext = gc;
  }

  public Profile getProfile () {
    return profile;
  }
  
  public void setProfile (Profile p) {
    profile = p;
  }
  
  public MessageDescription getMessageDescription () {
    return this.messDesc;
  }
  
  public void setMessageDescription (MessageDescription md) {
    this.messDesc = md;
  }
  
  /**
   * Returns the value set by setGenerationContext or a constructor, or null when the
   * single-argument constructor was used.
   */
  public GenerationContext getOptions () {
    return genContext;
  }
  
  public void setGenerationContext (GenerationContext gc) {
    genContext = gc;
  }
}
