package gov.nist.hl7.ws.validation.messagevalidation;

/**
 * Hl7GazelleMessageValidationHl7GazelleMessageValidationSOAP12PortCallbackHandler Callback class,
 * Users can extend this class and implement their own receiveResult and receiveError methods.
 */
public abstract class Hl7GazelleMessageValidationHl7GazelleMessageValidationSOAP12PortCallbackHandler {
  /**
   * Shared by every operation this handler serves, so one handler instance carries a single
   * context object across all eight callbacks. This mirrors the SOAP 1.1 handler but is typed
   * against the SOAP 1.2 stub responses, so the two handlers are not interchangeable.
   */
  protected Object clientData;

  /**
   * User can pass in any object that needs to be accessed once the NonBlocking Web service call is
   * finished and appropriate method of this CallBack is called.
   *
   * @param clientData Object mechanism by which the user can pass in user data that will be
   *     avilable at the time this callback is called.
   */
  public Hl7GazelleMessageValidationHl7GazelleMessageValidationSOAP12PortCallbackHandler(
      Object clientData) {
    // Stored as given, with no copy or null check. Any later change the caller makes to the object
    // is visible when a callback runs.
    this.clientData = clientData;
  }

  /** Please use this constructor if you don't want to set any clientData */
  public Hl7GazelleMessageValidationHl7GazelleMessageValidationSOAP12PortCallbackHandler() {
    // Explicit null keeps this form identical to passing null to the other constructor;
    // getClientData then returns null, so callbacks must not dereference it unchecked.
    this.clientData = null;
  }

  /**
   * Get the client data
   *
   * @return Object
   */
  public Object getClientData() {
    // Returns the same reference that was passed in, or null when the no-argument constructor was
    // used. Every result and error method has an empty default body, so an operation whose methods
    // are not overridden drops its outcome silently, errors included.
    return clientData;
  }

  /**
   * Call back method for getDetailedResults method; override this method for handling normal
   * response from getDetailedResults operation
   *
   * @param result result
   */
  public void receiveResultgetDetailedResults(
      gov.nist.hl7.ws.validation.messagevalidation.Hl7GazelleMessageValidationHl7GazelleMessageValidationSOAP12PortStub
              .GetDetailedResultsResponse
          result) {}

  /**
   * Error handler; override this method for handling error response from getDetailedResults
   * operation
   *
   * @param e exception
   */
  public void receiveErrorgetDetailedResults(Exception e) {}

  /**
   * Call back method for getSummaryResults method; override this method for handling normal
   * response from getSummaryResults operation
   *
   * @param result result
   */
  public void receiveResultgetSummaryResults(
      gov.nist.hl7.ws.validation.messagevalidation.Hl7GazelleMessageValidationHl7GazelleMessageValidationSOAP12PortStub
              .GetSummaryResultsResponse
          result) {}

  /**
   * Error handler; override this method for handling error response from getSummaryResults
   * operation
   *
   * @param e exception
   */
  public void receiveErrorgetSummaryResults(Exception e) {}

  /**
   * Call back method for getValidationServiceStatus method; override this method for handling
   * normal response from getValidationServiceStatus operation
   *
   * @param result result
   */
  public void receiveResultgetValidationServiceStatus(
      gov.nist.hl7.ws.validation.messagevalidation.Hl7GazelleMessageValidationHl7GazelleMessageValidationSOAP12PortStub
              .GetValidationServiceStatusResponse
          result) {}

  /**
   * Error handler; override this method for handling error response from
   * getValidationServiceStatus operation
   *
   * @param e exception
   */
  public void receiveErrorgetValidationServiceStatus(Exception e) {}

  /**
   * Call back method for validateMessage method; override this method for handling normal
   * response from validateMessage operation
   *
   * @param result result.
   */
  public void receiveResultvalidateMessage(
      gov.nist.hl7.ws.validation.messagevalidation.Hl7GazelleMessageValidationHl7GazelleMessageValidationSOAP12PortStub
              .ValidateMessageResponse
          result) {}

  /**
   * Error handler; override this method for handling error response from validateMessage
   * operation
   *
   * @param e exception.
   */
  public void receiveErrorvalidateMessage(Exception e) {}
}
