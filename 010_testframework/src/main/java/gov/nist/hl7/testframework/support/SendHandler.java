package gov.nist.hl7.testframework.support;

import gov.nist.hl7.core.datatypes.HD;
import gov.nist.hl7.core.message.EntityName;

import java.util.ArrayList;

/**
 * SendHandler class is used to define a new event for sending message.
 */
public abstract class SendHandler extends EventHandler
{
	String message = null;
   /**
    * Exposed only through sendOnce(). This class does not act on it.
    */
   boolean sendOnce = false;
	/**
	 * Recipients are kept in insertion order, and duplicates are allowed.
	 */
	ArrayList<EntityName> destinations = new ArrayList<EntityName>();

	/**
	 * Sets the message.
	 * 
	 * @param sendOnce
	 * 
	 * @param message
	 */
	public void sendMessage(boolean sendOnce, String message)
	{
		this.message = message;
      this.sendOnce = sendOnce;
	}   
   
	/**
	 * Adds a message recipient.
	 * 
	 * @param applicationName
	 * @param facilityName
	 */
	public void addRecepient(HD applicationName, HD facilityName)
	{
		destinations.add(new EntityName(applicationName, facilityName));
	}

	/**
	 * Returns message to be sent.
	 * 
	 * @return
	 */
	public String getMessage()
	{
		return message;
	}

	/**
	 * Returns list of actors to receive this message.
	 * 
	 * @return
	 */
	public ArrayList<EntityName> getDestinations()
	{
		// Returns the live list, so changes made by callers change the recipients.
		return destinations;
	}
   
   public boolean sendOnce()
   {
      return sendOnce;
   }
   
   public void removeDestination(EntityName name)
   {
      // Removes the first entry equal by EntityName equals, not isEqual. An absent name is
      // ignored.
      destinations.remove(name);
   }
}
