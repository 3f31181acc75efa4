/*
 * Holds a set of generated messages together with the profile and description that produced them,
 * and renders them as a text report. Messages are copied in from another collection at
 * construction. toString reads the profile and description and casts every message to TestMessage,
 * so both must be set and each message must be a TestMessage before it is called.
 */
package gov.nist.hl7.message;

import gov.nist.hl7.profile.Profile;

import java.util.Iterator;

/**
 * A collection of messages that were generated based on that profile
 */

public class ProfileMessageCollection extends MessageCollectionImpl {
  private Profile profile = null;
  private MessageCollectionDescription mcd = null;

  public ProfileMessageCollection () {
    super();
  }
  
  /**
   * Adds each message of mc in iteration order, then records the profile and the description.
   */
  public ProfileMessageCollection (MessageCollection mc, Profile p, MessageCollectionDescription mcd) {
    this();
    Iterator it = mc.getMessages();
    while (it.hasNext()) {
      this.add((Message)it.next());
    }
    this.profile = p;
    this.mcd = mcd;
  }
  
  public Profile getProfile () {
    return this.profile;
  }
  
  public void setProfile (Profile p) {
    this.profile = p;
  }
  
  public MessageCollectionDescription getMessageCollectionDescription () {
    return this.mcd;
  }
  
  public void setMessageCollectionDescription (MessageCollectionDescription mcd) {
    this.mcd = mcd;
  }
  
  /**
   * Throws NullPointerException when built with the no-argument constructor and never given a
   * profile or description, since both fields start null.
   */
  public String toString () {
    StringBuffer sb = new StringBuffer();
    sb.append("==== General Information ====").append("\n");
    sb.append("Generation at ").append(this.mcd.getDateTimeGeneration()).append("\n");
    sb.append("Profile used: ").append(this.profile.getId()).append("\n");
    sb.append("Description of the set of messages: ").append(this.mcd.getDescription()).append("\n");
    sb.append("User comment: ").append(this.mcd.getUserComments()).append("\n");
    // The context's text is appended without a newline of its own.
    sb.append(this.mcd.getGenerationContext().toString());
    sb.append(this.mcd.getMessageCount()).append(" message(s) generated").append("\n");
    sb.append("==== Message Information ====").append("\n");
    Iterator it = this.getMessages();
    TestMessage tm = null;
    while (it.hasNext()) {
      // A message of any other type fails here with ClassCastException.
      tm = (TestMessage)it.next();
      sb.append("ID: ").append(tm.getId()).append("\n");
      sb.append("Validity: ").append(tm.getMessageDescription().getValidity()).append("\n");
      sb.append("Description: ").append(tm.getMessageDescription().getDescription()).append("\n");
    }
    return sb.toString();
  }  
}
