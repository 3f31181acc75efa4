/*
 * Receives SOAP requests for the message validation service and routes each one to the matching
 * skeleton call. The operation found by the dispatch phase gives a Java method name. For
 * setMessage, setMessageValidationContext and setProfile, fromOM parses the first body element
 * into a request object, while validate, getLastExceptionMessage and getMessageValidationReport
 * take no input. A toEnvelope overload places each skeleton result into a fresh default envelope,
 * which becomes the reply. Any exception raised along the way, including an unknown operation
 * name, leaves as an AxisFault.
 */
package gov.nist.hl7.ws.validation.messagevalidation;

import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axis2.AxisFault;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.description.AxisOperation;
import org.apache.axis2.receivers.AbstractInOutSyncMessageReceiver;
import org.apache.axis2.util.JavaUtils;

/**
 * Axis2's synchronous in-out base class calls invokeBusinessLogic with the request context and a
 * reply context it has already created.
 */
public class MessageValidationMessageReceiverInOut extends AbstractInOutSyncMessageReceiver{

    /**
     * Builds the reply for one request. The request context supplies the service object, the
     * operation and the body, and only the reply context's envelope is written.
     */
    public void invokeBusinessLogic(MessageContext msgContext, MessageContext newMsgContext)
        throws AxisFault {

        try {

        // get the implementation class for the Web Service
        Object obj = getTheImplementationObject(msgContext);

        // If the configured implementation object is not a MessageValidationSkeleton, the cast
        // throws and the outer catch turns the exception into a fault.
        MessageValidationSkeleton skel = (MessageValidationSkeleton)obj;
        //Out Envelop
        SOAPEnvelope envelope = null;
        //Find the axisOperation that has been set by the Dispatch phase.
        AxisOperation op = msgContext.getOperationContext().getAxisOperation();
        if (op == null) {
            throw new AxisFault("Operation is not located, if this is doclit style the SOAP-ACTION should specified via the SOAP Action to use the RawXMLProvider");
        }

        // The operation's local XML name is turned into a Java identifier, so a name such as
        // setMessage stays setMessage and can be compared with the skeleton's method names below.
        java.lang.String methodName;
        if((op.getName() != null) &
           ((methodName = JavaUtils.xmlNameToJava(op.getName().getLocalPart())) != null)){


            
            // Each branch compares the name exactly. The first three branches read a request
            // object from the body, and the last three call the skeleton with no arguments.
            if("setMessage".equals(methodName)){
                
                gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageResponse setMessageResponse16 = null;
	                        // The request payload is the first child element of the SOAP body,
	                        // parsed into a SetMessage whose two parameters the skeleton reads.
	                        gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessage wrappedParam =
	                                                    (gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessage)fromOM(
	                            msgContext.getEnvelope().getBody().getFirstElement(),
	                            gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessage.class,
	                            getEnvelopeNamespaces(msgContext.getEnvelope()));
	                                                
	                                               // The skeleton keeps the parsed message in its own
	                                               // fields, so the response carries only whether
	                                               // parsing succeeded.
	                                               setMessageResponse16 =
	                                                   
	                                                   skel.setMessage(wrappedParam)
	                                                    ;
	                                        
	                            // The SOAP factory comes from the request context, so the reply
	                            // envelope uses the same SOAP version as the request.
	                            envelope = toEnvelope(getSOAPFactory(msgContext), setMessageResponse16, false);
	                        } else 
            

            if("setMessageValidationContext".equals(methodName)){
                
                gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageValidationContextResponse setMessageValidationContextResponse18 = null;
	                        // The body is handled as for setMessage: the first body element
	                        // becomes a SetMessageValidationContext whose first parameter the
	                        // skeleton loads.
	                        gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageValidationContext wrappedParam =
	                                                    (gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageValidationContext)fromOM(
	                            msgContext.getEnvelope().getBody().getFirstElement(),
	                            gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageValidationContext.class,
	                            getEnvelopeNamespaces(msgContext.getEnvelope()));
	                                                
	                                               // Success here replaces the context that the next
	                                               // validate call will use.
	                                               setMessageValidationContextResponse18 =
	                                                   
	                                                   skel.setMessageValidationContext(wrappedParam)
	                                                    ;
	                                        
	                            envelope = toEnvelope(getSOAPFactory(msgContext), setMessageValidationContextResponse18, false);
	                        } else 
            

            if("setProfile".equals(methodName)){
                
                gov.nist.hl7.ws.validation.messagevalidation.xsd.SetProfileResponse setProfileResponse20 = null;
	                        // The first body element becomes a SetProfile whose two parameters are
	                        // the profile text and an id that may be absent.
	                        gov.nist.hl7.ws.validation.messagevalidation.xsd.SetProfile wrappedParam =
	                                                    (gov.nist.hl7.ws.validation.messagevalidation.xsd.SetProfile)fromOM(
	                            msgContext.getEnvelope().getBody().getFirstElement(),
	                            gov.nist.hl7.ws.validation.messagevalidation.xsd.SetProfile.class,
	                            getEnvelopeNamespaces(msgContext.getEnvelope()));
	                                                
	                                               // The skeleton keeps the parsed profile in its
	                                               // fields and writes a copy to its log directory.
	                                               setProfileResponse20 =
	                                                   
	                                                   skel.setProfile(wrappedParam)
	                                                    ;
	                                        
	                            envelope = toEnvelope(getSOAPFactory(msgContext), setProfileResponse20, false);
	                        } else 
            

            if("validate".equals(methodName)){
                
                // validate reads nothing from the request body. It works only on the profile,
                // message and context stored by earlier calls on the same skeleton object.
                gov.nist.hl7.ws.validation.messagevalidation.xsd.ValidateResponse validateResponse22 = null;
	                        
	                                               validateResponse22 =
	                                                   
                        skel.validate();
                                                    
	                                        
	                            envelope = toEnvelope(getSOAPFactory(msgContext), validateResponse22, false);
	                        } else 
            

            if("getLastExceptionMessage".equals(methodName)){
                
                // Reading the last error text also clears it on the skeleton, so a second call
                // with no new failure in between returns an empty string.
                gov.nist.hl7.ws.validation.messagevalidation.xsd.GetLastExceptionMessageResponse getLastExceptionMessageResponse24 = null;
	                        
	                                               getLastExceptionMessageResponse24 =
	                                                   
                        skel.getLastExceptionMessage();
                                                    
	                                        
	                            envelope = toEnvelope(getSOAPFactory(msgContext), getLastExceptionMessageResponse24, false);
	                        } else 
            

            if("getMessageValidationReport".equals(methodName)){
                
                // The report stays on the skeleton after this call, so repeating the call returns
                // the same text until the next validate.
                gov.nist.hl7.ws.validation.messagevalidation.xsd.GetMessageValidationReportResponse getMessageValidationReportResponse26 = null;
	                        
	                                               getMessageValidationReportResponse26 =
	                                                   
                        skel.getMessageValidationReport();
                                                    
	                                        
	                            envelope = toEnvelope(getSOAPFactory(msgContext), getMessageValidationReportResponse26, false);
	                        } else 
            {
                // An operation name that matches none of the six branches ends here, and the catch
                // below converts the exception into a fault like any other.
                throw new RuntimeException("method not found");
            }
        

            // The reply envelope is attached only when the operation has a name. By this point
            // every branch above has either assigned the envelope or thrown.
            newMsgContext.setEnvelope(envelope);
        }
        
        
    } catch (java.lang.Exception e) {
        // makeFault wraps any exception raised in the try block, including the unchecked ones from
        // fromOM, so the caller receives a SOAP fault instead of a raw exception.
        throw AxisFault.makeFault(e);
    }
    }
        
    /**
     * Serializes a response object to an element named by the type's MY_QNAME, using the default
     * OM factory rather than a SOAP factory.
     */
    private  org.apache.axiom.om.OMElement  toOM(gov.nist.hl7.ws.validation.messagevalidation.xsd.GetLastExceptionMessageResponse param, boolean optimizeContent)
    {
            
             return param.getOMElement(gov.nist.hl7.ws.validation.messagevalidation.xsd.GetLastExceptionMessageResponse.MY_QNAME,
                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
            

    }
    
    /**
     * Serializes the report response in the same way, with its own element name.
     */
    private  org.apache.axiom.om.OMElement  toOM(gov.nist.hl7.ws.validation.messagevalidation.xsd.GetMessageValidationReportResponse param, boolean optimizeContent)
    {
            
             return param.getOMElement(gov.nist.hl7.ws.validation.messagevalidation.xsd.GetMessageValidationReportResponse.MY_QNAME,
                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
            

    }
    
    /**
     * Serializes a context request in the same way, under the SetMessageValidationContext element
     * name.
     */
    private  org.apache.axiom.om.OMElement  toOM(gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageValidationContext param, boolean optimizeContent)
    {
            
             return param.getOMElement(gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageValidationContext.MY_QNAME,
                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
            

    }
    
    /**
     * Serializes the context response under its own element name.
     */
    private  org.apache.axiom.om.OMElement  toOM(gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageValidationContextResponse param, boolean optimizeContent)
    {
            
             return param.getOMElement(gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageValidationContextResponse.MY_QNAME,
                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
            

    }
    
    /**
     * Serializes a message request under the SetMessage element name.
     */
    private  org.apache.axiom.om.OMElement  toOM(gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessage param, boolean optimizeContent)
    {
            
             return param.getOMElement(gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessage.MY_QNAME,
                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
            

    }
    
    /**
     * Serializes the message response under its own element name.
     */
    private  org.apache.axiom.om.OMElement  toOM(gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageResponse param, boolean optimizeContent)
    {
            
             return param.getOMElement(gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageResponse.MY_QNAME,
                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
            

    }
    
    /**
     * Serializes the validation result flag under the ValidateResponse element name.
     */
    private  org.apache.axiom.om.OMElement  toOM(gov.nist.hl7.ws.validation.messagevalidation.xsd.ValidateResponse param, boolean optimizeContent)
    {
            
             return param.getOMElement(gov.nist.hl7.ws.validation.messagevalidation.xsd.ValidateResponse.MY_QNAME,
                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
            

    }
    
    /**
     * Serializes a profile request under the SetProfile element name.
     */
    private  org.apache.axiom.om.OMElement  toOM(gov.nist.hl7.ws.validation.messagevalidation.xsd.SetProfile param, boolean optimizeContent)
    {
            
             return param.getOMElement(gov.nist.hl7.ws.validation.messagevalidation.xsd.SetProfile.MY_QNAME,
                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
            

    }
    
    /**
     * Serializes the profile response under its own element name.
     */
    private  org.apache.axiom.om.OMElement  toOM(gov.nist.hl7.ws.validation.messagevalidation.xsd.SetProfileResponse param, boolean optimizeContent)
    {
            
             return param.getOMElement(gov.nist.hl7.ws.validation.messagevalidation.xsd.SetProfileResponse.MY_QNAME,
                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
            

    }
    

     /**
      * Takes the factory's default envelope, whose body starts empty, and adds the response
      * element as the body's only child, built with the same SOAP factory and named by MY_QNAME.
      */
     private  org.apache.axiom.soap.SOAPEnvelope  toEnvelope(org.apache.axiom.soap.SOAPFactory factory, gov.nist.hl7.ws.validation.messagevalidation.xsd.GetLastExceptionMessageResponse param, boolean optimizeContent)
         {
            
             org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                    emptyEnvelope.getBody().addChild(param.getOMElement(gov.nist.hl7.ws.validation.messagevalidation.xsd.GetLastExceptionMessageResponse.MY_QNAME,factory));
                    return emptyEnvelope;
            

         }
        
        /**
         * Returns an envelope with an empty body, for a reply with no payload.
         */
        private org.apache.axiom.soap.SOAPEnvelope toEnvelope(org.apache.axiom.soap.SOAPFactory factory){
            return factory.getDefaultEnvelope();
        }
        
         /**
          * Builds the envelope the same way, carrying the report text response.
          */
         private  org.apache.axiom.soap.SOAPEnvelope  toEnvelope(org.apache.axiom.soap.SOAPFactory factory, gov.nist.hl7.ws.validation.messagevalidation.xsd.GetMessageValidationReportResponse param, boolean optimizeContent)
         {
            
             org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                    emptyEnvelope.getBody().addChild(param.getOMElement(gov.nist.hl7.ws.validation.messagevalidation.xsd.GetMessageValidationReportResponse.MY_QNAME,factory));
                    return emptyEnvelope;
            

         }
        
        
         /**
          * Builds the envelope the same way, carrying the context-setting success flag.
          */
         private  org.apache.axiom.soap.SOAPEnvelope  toEnvelope(org.apache.axiom.soap.SOAPFactory factory, gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageValidationContextResponse param, boolean optimizeContent)
         {
            
             org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                    emptyEnvelope.getBody().addChild(param.getOMElement(gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageValidationContextResponse.MY_QNAME,factory));
                    return emptyEnvelope;
            

         }
        
        
         /**
          * Builds the envelope the same way, carrying the message-setting success flag.
          */
         private  org.apache.axiom.soap.SOAPEnvelope  toEnvelope(org.apache.axiom.soap.SOAPFactory factory, gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageResponse param, boolean optimizeContent)
         {
            
             org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                    emptyEnvelope.getBody().addChild(param.getOMElement(gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageResponse.MY_QNAME,factory));
                    return emptyEnvelope;
            

         }
        
        
         /**
          * Builds the envelope the same way, carrying the validity flag from validate.
          */
         private  org.apache.axiom.soap.SOAPEnvelope  toEnvelope(org.apache.axiom.soap.SOAPFactory factory, gov.nist.hl7.ws.validation.messagevalidation.xsd.ValidateResponse param, boolean optimizeContent)
         {
            
             org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                    emptyEnvelope.getBody().addChild(param.getOMElement(gov.nist.hl7.ws.validation.messagevalidation.xsd.ValidateResponse.MY_QNAME,factory));
                    return emptyEnvelope;
            

         }
        
        
         /**
          * Builds the envelope the same way, carrying the profile-setting success flag.
          */
         private  org.apache.axiom.soap.SOAPEnvelope  toEnvelope(org.apache.axiom.soap.SOAPFactory factory, gov.nist.hl7.ws.validation.messagevalidation.xsd.SetProfileResponse param, boolean optimizeContent)
         {
            
             org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                    emptyEnvelope.getBody().addChild(param.getOMElement(gov.nist.hl7.ws.validation.messagevalidation.xsd.SetProfileResponse.MY_QNAME,factory));
                    return emptyEnvelope;
            

         }

    
    /**
     * Turns a body element into the object for the given class. It tests the class against each
     * known type in turn and parses the element with the Factory of the first type that matches.
     */
    private java.lang.Object fromOM(
        org.apache.axiom.om.OMElement param,
        java.lang.Class type,
        java.util.Map extraNamespaces) {
        
        try {
        
                // Parsing uses a non-caching stream reader, so the element's unread content is
                // consumed from the incoming stream instead of being built into the object tree.
                if (gov.nist.hl7.ws.validation.messagevalidation.xsd.GetLastExceptionMessageResponse.class.equals(type)){
                
                           return gov.nist.hl7.ws.validation.messagevalidation.xsd.GetLastExceptionMessageResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (gov.nist.hl7.ws.validation.messagevalidation.xsd.GetMessageValidationReportResponse.class.equals(type)){
                
                           return gov.nist.hl7.ws.validation.messagevalidation.xsd.GetMessageValidationReportResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                // The three request types that invokeBusinessLogic actually passes in are
                // SetMessageValidationContext, SetMessage and SetProfile.
                if (gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageValidationContext.class.equals(type)){
                
                           return gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageValidationContext.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageValidationContextResponse.class.equals(type)){
                
                           return gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageValidationContextResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessage.class.equals(type)){
                
                           return gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessage.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageResponse.class.equals(type)){
                
                           return gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (gov.nist.hl7.ws.validation.messagevalidation.xsd.ValidateResponse.class.equals(type)){
                
                           return gov.nist.hl7.ws.validation.messagevalidation.xsd.ValidateResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (gov.nist.hl7.ws.validation.messagevalidation.xsd.SetProfile.class.equals(type)){
                
                           return gov.nist.hl7.ws.validation.messagevalidation.xsd.SetProfile.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (gov.nist.hl7.ws.validation.messagevalidation.xsd.SetProfileResponse.class.equals(type)){
                
                           return gov.nist.hl7.ws.validation.messagevalidation.xsd.SetProfileResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
        } catch (java.lang.Exception e) {
            // Any parsing failure leaves as an unchecked exception that carries the original as
            // its cause, and invokeBusinessLogic then reports it as a fault.
            throw new RuntimeException(e);
        }
        // This line is reached only when the type matches none of the nine classes tested above.
        return null;
    }



    /**
    *  A utility method that copies the namepaces from the SOAPEnvelope
    */
    private java.util.Map getEnvelopeNamespaces(org.apache.axiom.soap.SOAPEnvelope env){
        // Keys are namespace prefixes and values are namespace URIs. Only the namespaces declared
        // on the envelope element itself are listed.
        java.util.Map returnMap = new java.util.HashMap();
        java.util.Iterator namespaceIterator = env.getAllDeclaredNamespaces();
        while (namespaceIterator.hasNext()) {
            org.apache.axiom.om.OMNamespace ns = (org.apache.axiom.om.OMNamespace) namespaceIterator.next();
            returnMap.put(ns.getPrefix(),ns.getNamespaceURI());
        }
       return returnMap;
    }

    /**
     * Builds a fault from an exception's message and carries the exception's cause, not the
     * exception itself. For example, an exception wrapping an IOException gives a fault with the
     * outer message and the IOException as its cause, while an exception with no cause gives a
     * fault with only the message.
     */
    private org.apache.axis2.AxisFault createAxisFault(java.lang.Exception e) {
        org.apache.axis2.AxisFault f;
        Throwable cause = e.getCause();
        if (cause != null) {
            f = new org.apache.axis2.AxisFault(e.getMessage(), cause);
        } else {
            f = new org.apache.axis2.AxisFault(e.getMessage());
        }

        return f;
    }

}
