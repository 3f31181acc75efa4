/*
 * Accepts SOAP requests for the profile validation service, hands each one to a
 * ProfileValidationSkeleton, and wraps the result in a response envelope. invokeBusinessLogic gets
 * the implementation object and turns the dispatched operation's local name into a Java method
 * name. It then picks one of five branches. For setProfile and setProfileValidationContext, fromOM
 * first unmarshals the first element of the request body into a request bean; the other three
 * operations read nothing from the body. The matching toEnvelope overload wraps each response
 * bean, and the envelope is put on the outgoing context. Any exception along the way leaves as an
 * AxisFault.
 */
package gov.nist.hl7.ws.validation.profilevalidation;

import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPFactory;
import org.apache.axis2.AxisFault;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.description.AxisOperation;
import org.apache.axis2.receivers.AbstractInOutSyncMessageReceiver;
import org.apache.axis2.util.JavaUtils;

/**
 * ProfileValidationMessageReceiverInOut message receiver
 */
public class ProfileValidationMessageReceiverInOut extends AbstractInOutSyncMessageReceiver {


    public void invokeBusinessLogic(MessageContext msgContext, MessageContext newMsgContext)
            throws AxisFault {

        // Every step sits inside this try, so a failed cast, a missing operation, a parse error,
        // an unknown operation or an exception from the skeleton all reach the catch below and
        // leave as a fault.
        try {

            // get the implementation class for the Web Service
            Object obj = getTheImplementationObject(msgContext);

            // If the implementation object is of another type, the cast throws ClassCastException,
            // which the catch below turns into an AxisFault.
            ProfileValidationSkeleton skel = (ProfileValidationSkeleton)obj;
            //Out Envelop
            SOAPEnvelope envelope = null;
            //Find the axisOperation that has been set by the Dispatch phase.
            AxisOperation op = msgContext.getOperationContext().getAxisOperation();
            // The operation is null when dispatch could not match the request to an operation; the
            // fault text points the caller at the SOAP action as the way to select one.
            if (op == null) {
                throw new AxisFault("Operation is not located, if this is doclit style the SOAP-ACTION should specified via the SOAP Action to use the RawXMLProvider");
            }

            java.lang.String methodName;
            // JavaUtils.xmlNameToJava turns the operation's XML local name into a Java-style
            // identifier, which is then compared with the literal method names below. If this
            // condition fails, no envelope is set on newMsgContext by this method.
            if((op.getName() != null) & ((methodName = JavaUtils.xmlNameToJava(op.getName().getLocalPart())) != null)){

                

                 // Matching is exact and case-sensitive, so an operation name must convert to
                 // exactly one of these five strings or it falls through to the "method not found"
                 // branch.
                 if("setProfile".equals(methodName)){
                
                gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileResponse setProfileResponse17 = null;
	                        // fromOM returns a plain Object chosen by the class argument, so the
	                        // cast here always matches the class passed in; the request's
	                        // envelope-level namespace declarations are passed along with the body
	                        // element.
	                        gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfile wrappedParam =
                                                             (gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfile)fromOM(
                                    msgContext.getEnvelope().getBody().getFirstElement(),
                                    gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfile.class,
                                    getEnvelopeNamespaces(msgContext.getEnvelope()));
                                                
                                               setProfileResponse17 =
                                                   
                                                   skel.setProfile(wrappedParam)
                                                    ;
                                        
								// The overload is chosen by the static type of the response
								// variable, and the SOAP factory comes from the request context,
								// so the reply is built with the same factory the receiver uses
								// for this message.
								envelope = toEnvelope(getSOAPFactory(msgContext), setProfileResponse17, false);
                                    } else 

                 if("setProfileValidationContext".equals(methodName)){
                
                gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileValidationContextResponse setProfileValidationContextResponse19 = null;
	                        // Same pattern as setProfile: unmarshal the body's first element as
	                        // the wrapper bean, call the skeleton, then wrap the response.
	                        gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileValidationContext wrappedParam =
                                                             (gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileValidationContext)fromOM(
                                    msgContext.getEnvelope().getBody().getFirstElement(),
                                    gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileValidationContext.class,
                                    getEnvelopeNamespaces(msgContext.getEnvelope()));
                                                
                                               setProfileValidationContextResponse19 =
                                                   
                                                   skel.setProfileValidationContext(wrappedParam)
                                                    ;
                                        
								envelope = toEnvelope(getSOAPFactory(msgContext), setProfileValidationContextResponse19, false);
                                    } else 

                 if("validate".equals(methodName)){
                
                gov.nist.hl7.ws.validation.profilevalidation.xsd.ValidateResponse validateResponse21 = null;
	                



               // validate reads nothing from the request; it works on the profile and context that
               // earlier setProfile and setProfileValidationContext calls stored in the skeleton's
               // fields.
               validateResponse21 =


                            skel.validate()
                    ;
                
								envelope = toEnvelope(getSOAPFactory(msgContext), validateResponse21, false);
                                    } else 

                 if("getLastExceptionMessage".equals(methodName)){
                
                gov.nist.hl7.ws.validation.profilevalidation.xsd.GetLastExceptionMessageResponse getLastExceptionMessageResponse23 = null;
	                



               // No request body is read here either; the skeleton returns the error text it has
               // gathered since the last call to this operation.
               getLastExceptionMessageResponse23 =


                            skel.getLastExceptionMessage()
                    ;
                
								envelope = toEnvelope(getSOAPFactory(msgContext), getLastExceptionMessageResponse23, false);
                                    } else 

                 if("getProfileValidationReport".equals(methodName)){
                
                gov.nist.hl7.ws.validation.profilevalidation.xsd.GetProfileValidationReportResponse getProfileValidationReportResponse25 = null;
	                



               // The report returned is whatever the skeleton kept from its last completed
               // validation.
               getProfileValidationReportResponse25 =


                            skel.getProfileValidationReport()
                    ;
                
								envelope = toEnvelope(getSOAPFactory(msgContext), getProfileValidationReportResponse25, false);
                                    } else {
                         // This exception is caught by the handler below and leaves as an
                         // AxisFault like any other failure.
                         throw new RuntimeException("method not found");
                    }
                

            // Reached only after one of the branches has built an envelope, so a failing branch
            // never sets a partial response.
            newMsgContext.setEnvelope(envelope);
            }
            
        } catch (Exception e) {
           // makeFault turns the caught exception into an AxisFault, so the SOAP caller sees a
           // fault rather than a normal response.
           throw AxisFault.makeFault(e);
        }
        
    }
        
     
    /**
     * Serializes the bean as an element named by its MY_QNAME, built with the default OM factory
     * rather than a SOAP factory; the toOM overloads below follow the same pattern, one per bean
     * type.
     */
    private  org.apache.axiom.om.OMElement  toOM(gov.nist.hl7.ws.validation.profilevalidation.xsd.GetLastExceptionMessageResponse param, boolean optimizeContent)
    {
        

                return param.getOMElement(gov.nist.hl7.ws.validation.profilevalidation.xsd.GetLastExceptionMessageResponse.MY_QNAME, org.apache.axiom.om.OMAbstractFactory.getOMFactory());
            

        }
     
    private  org.apache.axiom.om.OMElement  toOM(gov.nist.hl7.ws.validation.profilevalidation.xsd.ValidateResponse param, boolean optimizeContent)
    {
        

                return param.getOMElement(gov.nist.hl7.ws.validation.profilevalidation.xsd.ValidateResponse.MY_QNAME, org.apache.axiom.om.OMAbstractFactory.getOMFactory());
            

        }
     
    private  org.apache.axiom.om.OMElement  toOM(gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfile param, boolean optimizeContent)
    {
        

                return param.getOMElement(gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfile.MY_QNAME, org.apache.axiom.om.OMAbstractFactory.getOMFactory());
            

        }
     
    private  org.apache.axiom.om.OMElement  toOM(gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileResponse param, boolean optimizeContent)
    {
        

                return param.getOMElement(gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileResponse.MY_QNAME, org.apache.axiom.om.OMAbstractFactory.getOMFactory());
            

        }
     
    private  org.apache.axiom.om.OMElement  toOM(gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileValidationContext param, boolean optimizeContent)
    {
        

                return param.getOMElement(gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileValidationContext.MY_QNAME, org.apache.axiom.om.OMAbstractFactory.getOMFactory());
            

        }
     
    private  org.apache.axiom.om.OMElement  toOM(gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileValidationContextResponse param, boolean optimizeContent)
    {
        

                return param.getOMElement(gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileValidationContextResponse.MY_QNAME, org.apache.axiom.om.OMAbstractFactory.getOMFactory());
            

        }
     
    private  org.apache.axiom.om.OMElement  toOM(gov.nist.hl7.ws.validation.profilevalidation.xsd.GetProfileValidationReportResponse param, boolean optimizeContent)
    {
        

                return param.getOMElement(gov.nist.hl7.ws.validation.profilevalidation.xsd.GetProfileValidationReportResponse.MY_QNAME, org.apache.axiom.om.OMAbstractFactory.getOMFactory());
            

        }
     

    
        /**
         * Starts from the factory's default envelope, whose body is empty, and adds the response
         * bean as the only body child under its MY_QNAME; the four overloads after this one do the
         * same for their bean types.
         */
        private org.apache.axiom.soap.SOAPEnvelope toEnvelope(SOAPFactory factory, gov.nist.hl7.ws.validation.profilevalidation.xsd.GetLastExceptionMessageResponse param, boolean optimizeContent)
        {
            org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                     emptyEnvelope.getBody().addChild(param.getOMElement(gov.nist.hl7.ws.validation.profilevalidation.xsd.GetLastExceptionMessageResponse.MY_QNAME,factory));
                 return emptyEnvelope;
        }
        

    
        private org.apache.axiom.soap.SOAPEnvelope toEnvelope(SOAPFactory factory, gov.nist.hl7.ws.validation.profilevalidation.xsd.ValidateResponse param, boolean optimizeContent)
        {
            org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                     emptyEnvelope.getBody().addChild(param.getOMElement(gov.nist.hl7.ws.validation.profilevalidation.xsd.ValidateResponse.MY_QNAME,factory));
                 return emptyEnvelope;
        }
        

    
        private org.apache.axiom.soap.SOAPEnvelope toEnvelope(SOAPFactory factory, gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileResponse param, boolean optimizeContent)
        {
            org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                     emptyEnvelope.getBody().addChild(param.getOMElement(gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileResponse.MY_QNAME,factory));
                 return emptyEnvelope;
        }
        

    
        private org.apache.axiom.soap.SOAPEnvelope toEnvelope(SOAPFactory factory, gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileValidationContextResponse param, boolean optimizeContent)
        {
            org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                     emptyEnvelope.getBody().addChild(param.getOMElement(gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileValidationContextResponse.MY_QNAME,factory));
                 return emptyEnvelope;
        }
        

    
        private org.apache.axiom.soap.SOAPEnvelope toEnvelope(SOAPFactory factory, gov.nist.hl7.ws.validation.profilevalidation.xsd.GetProfileValidationReportResponse param, boolean optimizeContent)
        {
            org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                     emptyEnvelope.getBody().addChild(param.getOMElement(gov.nist.hl7.ws.validation.profilevalidation.xsd.GetProfileValidationReportResponse.MY_QNAME,factory));
                 return emptyEnvelope;
        }
        

    
        /**
         * Returns the factory's default envelope with nothing added to its body.
         */
        private org.apache.axiom.soap.SOAPEnvelope toEnvelope(SOAPFactory factory) {
        return factory.getDefaultEnvelope();
        }


    /**
     * Checks type against each known bean class in turn and parses with that class's Factory,
     * returning at the first match. A class not listed falls through to return null.
     */
    private  java.lang.Object fromOM(
        org.apache.axiom.om.OMElement param,
        java.lang.Class type,
        java.util.Map extraNamespaces) {

        try {
        
                if (gov.nist.hl7.ws.validation.profilevalidation.xsd.GetLastExceptionMessageResponse.class.equals(type)){
                
                           // getXMLStreamReaderWithoutCaching lets the parser read the element as
                           // a stream without Axiom building its tree in memory, so the element
                           // cannot be read again afterwards.
                           return gov.nist.hl7.ws.validation.profilevalidation.xsd.GetLastExceptionMessageResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (gov.nist.hl7.ws.validation.profilevalidation.xsd.ValidateResponse.class.equals(type)){
                
                           return gov.nist.hl7.ws.validation.profilevalidation.xsd.ValidateResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfile.class.equals(type)){
                
                           return gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfile.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileResponse.class.equals(type)){
                
                           return gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileValidationContext.class.equals(type)){
                
                           return gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileValidationContext.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileValidationContextResponse.class.equals(type)){
                
                           return gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileValidationContextResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (gov.nist.hl7.ws.validation.profilevalidation.xsd.GetProfileValidationReportResponse.class.equals(type)){
                
                           return gov.nist.hl7.ws.validation.profilevalidation.xsd.GetProfileValidationReportResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
        } catch (java.lang.Exception e) {
        // Parse failures are rethrown unchecked, and invokeBusinessLogic's catch then turns them
        // into an AxisFault.
        throw new java.lang.RuntimeException(e);
        }
        return null;
        }



    

                
   /**
    *  A utility method that copies the namepaces from the SOAPEnvelope
    */
   private java.util.Map getEnvelopeNamespaces(org.apache.axiom.soap.SOAPEnvelope env){
        // Collects the namespace declarations made on the envelope element itself, as a
        // prefix-to-URI map, so a body element parsed on its own can still resolve those prefixes.
        java.util.Map returnMap = new java.util.HashMap();
        java.util.Iterator namespaceIterator = env.getAllDeclaredNamespaces();
        while (namespaceIterator.hasNext()) {
            org.apache.axiom.om.OMNamespace ns = (org.apache.axiom.om.OMNamespace) namespaceIterator.next();
            returnMap.put(ns.getPrefix(),ns.getNamespaceURI());
        }
       return returnMap;
    }




    /**
     * Builds a fault with the message of e, but attaches the cause of e rather than e itself. For
     * example, a RuntimeException wrapping an XmlException gives a fault with the wrapper's
     * message and the XmlException as its cause.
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
