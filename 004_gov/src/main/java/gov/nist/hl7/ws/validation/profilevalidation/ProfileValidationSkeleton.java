/*
 * Keeps the state of a profile validation session in fields that each web-service operation reads
 * or changes. The expected order is setProfile, then setProfileValidationContext if needed, then
 * validate, then getProfileValidationReport. validate clears the profile and context after a
 * successful run, so the next run needs a new setProfile call. Failures are not thrown to the
 * caller. Each operation returns false, the error text is appended to exception, and
 * getLastExceptionMessage returns that text and empties it. Because the state lives in instance
 * fields, the sequence works only when all the calls reach the same skeleton instance.
 */
package gov.nist.hl7.ws.validation.profilevalidation;

import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.profile.MalformedProfileException;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.ValidationException;
import gov.nist.hl7.validation.profile.ProfileValidationContext;
import gov.nist.hl7.validation.profile.ProfileValidationResult;
import gov.nist.hl7.ws.validation.profilevalidation.xsd.GetLastExceptionMessageResponse;
import gov.nist.hl7.ws.validation.profilevalidation.xsd.GetProfileValidationReportResponse;
import gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfile;
import gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileResponse;
import gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileValidationContext;
import gov.nist.hl7.ws.validation.profilevalidation.xsd.SetProfileValidationContextResponse;
import gov.nist.hl7.ws.validation.profilevalidation.xsd.ValidateResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.xmlbeans.XmlException;
import org.selvaZo.Logger;
import org.xml.sax.SAXException;

/**
 *  ProfileValidationSkeleton java skeleton for the axisService
 */
public class ProfileValidationSkeleton {
    /**
     * Set by setProfile and cleared by a successful validate; validate refuses to run while it is
     * null.
     */
    protected Profile profile;
    /**
     * Text of the last validation report; it stays null from the start of a validation until that
     * validation completes.
     */
    protected String report;
    /**
     * When null, validate uses the profile's own default validation instead of a context.
     */
    protected ProfileValidationContext profileValidContext = null;
    /**
     * Error texts build up here, one per line, across calls until getLastExceptionMessage drains
     * them.
     */
    protected String exception = "";


    /**
     * Loads the profile to validate and saves a copy of it.
     * Errors are recorded in the exception message.
     */
    public SetProfileResponse setProfile(SetProfile setProfile) {
        SetProfileResponse spr = new SetProfileResponse();
    	// The response reports false unless every step below completes, so any caught failure
    	// returns false.
    	spr.set_return(false);
        String id = setProfile.getParam1();
        String profileStr = setProfile.getParam0();
        try {
        	// A missing id becomes "noid", so both the log line and the saved file name always
        	// have an id.
        	if (id == null) {
        		id = "noid";
        	}
        	
            // The check counts String characters, not encoded bytes: 2,097,152 characters (2 ×
            // 1024 × 1024) is accepted and 2,097,153 is rejected.
            if (profileStr.length() > 2097152) { // Maximum size =  2MB
                throw new IOException("File is too large (Max Size= 2MB)");
            }
            

            Logger.info("ProfileValidation - User set a profile: " + id);
            // The field is replaced before the copy is saved, so if saving throws, this new
            // profile stays loaded even though the response reports false.
            profile = new Profile(id, profileStr);
	        
            //save the profile
            SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmssZ");
            // keep the id from leaving the log directory
            String fileId = id.replaceAll("[^A-Za-z0-9_-]", "_");
	        // The relative path is resolved against the process's working directory. The
	        // timestamp, such as 240131235959+0000 under this pattern, keeps repeated uploads with
	        // the same id from overwriting each other.
	        profile.toExternalForm("../logs/axis2_log/profValid_" + fileId + "_" + sdf.format(new Date()) + ".xml");
	        
	        spr.set_return(true);
        } catch(MalformedProfileException e) {
            // The exception's toString, class name plus message, is appended and not replaced, so
            // earlier unread errors are kept.
            exception += e + "\n";
            Logger.fatal(e);
            e.printStackTrace();
        } catch(IOException e) {
            exception += e + "\n";
            Logger.fatal(e);
            e.printStackTrace();
        }
        return spr;
    }

    /**
     * Loads the validation context used by the next validation.
     * Errors are recorded in the exception message.
     */
    public SetProfileValidationContextResponse setProfileValidationContext(SetProfileValidationContext setProfileValidationContext) {
    	SetProfileValidationContextResponse spvcr = new SetProfileValidationContextResponse();
    	spvcr.set_return(false);
        // The context is replaced before loading, so a failed load still leaves a new, unloaded
        // context in place, and validate will pass that context instead of taking the no-context
        // branch.
        profileValidContext = new ProfileValidationContext();
        try {
            Logger.info("ProfileValidation - User set a ProfileValidationContext");
            profileValidContext.load(setProfileValidationContext.getParam0());
            spvcr.set_return(true);
        } catch(XmlException e) {
            exception += e + "\n";
            Logger.fatal(e);
            e.printStackTrace();
        }
        return spvcr;
    }

    /**
     * Validates the loaded profile and keeps the report.
     * Errors are recorded in the exception message.
     */
    public ValidateResponse validate() {
    	ValidateResponse vr = new ValidateResponse();
        vr.set_return(false);
        // Cleared first, so a failed run leaves no stale report from an earlier validation.
        report = null;
        try {
        	if (profile == null) {
        		throw new IOException("Profile not initialized.");
        	}
            Logger.info("ProfileValidation - User ran a Validation");
            ProfileValidationResult pvr;
            if (profileValidContext == null) {
                pvr = profile.validate();
            } else {
                pvr = profile.validate(profileValidContext);
            }
            
            // The response value is the validation verdict, so false can mean either an invalid
            // profile or a failed run; only the exception text tells the two apart.
            vr.set_return(pvr.isValid());
  
            ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
            pvr.getReport().save(baos);
            byte[] b = baos.toByteArray();
	        
            // Converts the saved report bytes using the platform's default charset.
            report = new String(b);
            
            //reset
            profile = null;
            profileValidContext = null;
            
        } catch(IllegalArgumentException e) {
           // Each caught type is handled the same way: append it to the exception text, print it,
           // and log it, leaving the response false.
           exception += e + "\n";
           e.printStackTrace();
           Logger.fatal(e);
        } catch(ValidationException e) {
            exception += e + "\n";
            e.printStackTrace();
            Logger.fatal(e);
        } catch (SQLException e) {
            exception += e + "\n";
            e.printStackTrace();
            Logger.fatal(e);
        } catch (TransformerException e) {
            exception += e + "\n";
            e.printStackTrace();
            Logger.fatal(e);
        } catch (IOException e) {
            exception += e + "\n";
            e.printStackTrace();
            Logger.fatal(e);
        } catch (ParserConfigurationException e) {
            exception += e + "\n";
            e.printStackTrace();
            Logger.fatal(e);
        } catch (SAXException e) {
            exception += e + "\n";
            e.printStackTrace();
            Logger.fatal(e);
        } catch (XmlException e) {
          exception += e + "\n";
          e.printStackTrace();
          Logger.fatal(e);
        } catch (DataException e) {
          exception += e + "\n";
          e.printStackTrace();
          Logger.fatal(e);
        }
        return vr;
    }

    /**
     * Returns the recorded exception messages and clears them.
     */
    public GetLastExceptionMessageResponse getLastExceptionMessage() {
        GetLastExceptionMessageResponse glemr = new GetLastExceptionMessageResponse();
        // The current text is returned before it is cleared, so each recorded error is reported by
        // exactly one call.
        glemr.set_return(exception);
        Logger.info("ProfileValidation - User got the last exception message");
        exception = "";
        return glemr;
    }

    /**
     * Returns the report of the last validation.
     */
    public GetProfileValidationReportResponse getProfileValidationReport() {
        GetProfileValidationReportResponse gpvrr = new GetProfileValidationReportResponse();
        // report is cleared when a validation starts, so it is null until that validation
        // succeeds.
        if (report != null) {
            gpvrr.set_return(report);    
        } else {
        	// Returned instead of a null value whenever no validation has completed since the last
        	// one started.
        	gpvrr.set_return("Error: Launch the validation before");
        }
        Logger.info("ProfileValidation - User got the report");
        return gpvrr;
    }
}
