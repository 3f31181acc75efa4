/*
 * Runs message validation as a sequence of calls on one object that share its fields. setProfile
 * and setMessage parse their text into the profile and message fields, and
 * setMessageValidationContext optionally loads a context. validate runs the check once both
 * profile and message are present, stores the report as XML text, and then clears profile, message
 * and context. Each caught failure is logged and appended to an error string, which
 * getLastExceptionMessage hands out and resets; the setters and validate return only true or
 * false. A client must therefore call setProfile and setMessage before validate, and fetch the
 * report afterwards.
 */
package gov.nist.hl7.ws.validation.messagevalidation;

import gov.nist.hl7.Constants;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.data.DataRepository;
import gov.nist.hl7.data.DataSource;
import gov.nist.hl7.data.VersionConstants;
import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.message.Message;
import gov.nist.hl7.message.MessageFactory;
import gov.nist.hl7.profile.MalformedProfileException;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.ValidationException;
import gov.nist.hl7.validation.message.MessageValidation;
import gov.nist.hl7.core.validation.message.MessageValidationContext;
import gov.nist.hl7.core.validation.message.MessageValidationResult;
import gov.nist.hl7.ws.validation.messagevalidation.xsd.GetLastExceptionMessageResponse;
import gov.nist.hl7.ws.validation.messagevalidation.xsd.GetMessageValidationReportResponse;
import gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessage;
import gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageResponse;
import gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageValidationContext;
import gov.nist.hl7.ws.validation.messagevalidation.xsd.SetMessageValidationContextResponse;
import gov.nist.hl7.ws.validation.messagevalidation.xsd.SetProfile;
import gov.nist.hl7.ws.validation.messagevalidation.xsd.SetProfileResponse;
import gov.nist.hl7.ws.validation.messagevalidation.xsd.ValidateResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactoryConfigurationError;

import org.apache.xmlbeans.XmlException;
import org.selvaZo.Logger;

public class MessageValidationSkeleton {
	
	protected Profile profile;
	protected Message message;
	/**
	 * Holds the report text from the last completed validation. It is null before any validation
	 * and is reset to null at the start of each validate call.
	 */
	protected String report;
	/**
	 * When this is null, validate substitutes the default context. After a failed load it holds
	 * the freshly created context rather than null, so the default is not substituted.
	 */
	protected MessageValidationContext messageValidContext = null;
	/**
	 * Accumulates error text, one exception string per line, and is emptied only by
	 * getLastExceptionMessage.
	 */
	protected String exception = "";
	
	
	
    /**
     * Copies the message text to a timestamped file under ../logs/axis2_log before parsing it. If
     * that write fails, the message is never parsed and the previous message field stays in place.
     */
    public SetMessageResponse setMessage(
            SetMessage setMessage) {
    	
    	SetMessageResponse smr = new SetMessageResponse();
    	smr.set_return(false);
    	String messageStr = setMessage.getParam0();
    	
    	try {
    		
    		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmssZ");
    		// The file name has one-second resolution, so two messages set within the same second
    		// share a name and the later one overwrites the earlier file.
    		File f = new File("../logs/axis2_log/msgValid_msg_" + sdf.format(new Date()) + ".xml");
    		PrintWriter out = new PrintWriter(new FileWriter(f));
    		out.print(messageStr);
    		out.close();
    		
    		Logger.info("MessageValidation - User set a message");
    		// If parsing fails, the field keeps whichever message was set before, and the response
    		// stays false.
    		message = MessageFactory.getInstance().createMessage(messageStr, setMessage.getParam1());
    		smr.set_return(true);
    		
		} catch (MalformedMessageException e) {
			
			exception += e + "\n";
			Logger.fatal(e);
			e.printStackTrace();

		} catch (IOException e) {
			
			exception += e + "\n";
			Logger.fatal(e);
			e.printStackTrace();
		}
    
        return smr;
    }
     
    
    public SetMessageValidationContextResponse setMessageValidationContext(
            SetMessageValidationContext setMessageValidationContext) {
    	
    	SetMessageValidationContextResponse smvcr = new SetMessageValidationContextResponse();
    	smvcr.set_return(false);
    	
    	// The old context is replaced before loading, so even a failed load discards the previous
    	// one.
    	messageValidContext = new MessageValidationContext();
    	
    	try {
    		
    		Logger.info("MessageValidation - User set a message validation context");
    		messageValidContext.load(setMessageValidationContext.getParam0());
    		smvcr.set_return(true);
			
		} catch (XmlException e) {
			
			exception += e + "\n";
			Logger.fatal(e);
			e.printStackTrace();

		}
    	
        return smvcr;
    }
    
    
    public SetProfileResponse setProfile(
        SetProfile setProfile) {
    	SetProfileResponse spr = new SetProfileResponse();
    	spr.set_return(false);
    	
    	String id = setProfile.getParam1();
    	String profileStr = setProfile.getParam0();
    	    	
    	try {
    		
    		// A missing id becomes "noid", which is also the id used in the log file name.
    		if (id == null)
    			id = "noid";
			    
    		// length counts characters, so the limit is 2*1024*1024 = 2,097,152 characters rather
    		// than bytes. Larger input fails before any parsing.
    		if (profileStr.length() > 2*1024*1024)
    			throw new IOException("File is too large (Max Size= 2MB)");
		    
	    	Logger.info("MessageValidation - User set a profile: " + id);
	    	// The profile field is assigned before the log file is checked and written, so a
	    	// failure below still leaves this profile set while the response is false.
	    	profile = new Profile(id, profileStr);
	    	
	    	SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmssZ");
	    	File logDir = new File("../logs/axis2_log");
	    	File profFile = new File(logDir, "msgValid_prof_" + id + "_" + sdf.format(new Date()) + ".xml");
	    	// Canonical paths resolve the separators and .. segments in the id, and the id is
	    	// refused if the resulting file falls outside the log directory. For example, the id
	    	// a/../../x gives msgValid_prof_a/../../x_… inside ../logs/axis2_log, which resolves
	    	// to ../logs/x_… and is rejected.
	    	if (!profFile.getCanonicalPath().startsWith(logDir.getCanonicalPath() + File.separator))
	    		throw new IOException("Invalid profile id: " + id);
	    	profile.toExternalForm(profFile.getPath());
	    	
    		spr.set_return(true);
		} catch (MalformedProfileException e) {

			exception += e + "\n";
			Logger.fatal(e);
			e.printStackTrace();
		} catch (IOException e) {

			exception += e + "\n";
			Logger.fatal(e);
			e.printStackTrace();
		}
	    	
        return spr;
     }
    
    
    public ValidateResponse validate() {
    	ValidateResponse vr = new ValidateResponse();
    	vr.set_return(false);
    	report = null;
    	
    	try {
    		
    		// Without both profile and message nothing runs: the result stays false, no error text
    		// is added and no report is made.
    		if (profile != null && message != null){
    			
    			// The default context is used when none was set, or when a previous validation
    			// cleared the context.
    			if (messageValidContext == null)
    				messageValidContext = Constants.DEFAULT_MESSAGE_VALIDATION_CONTEXT;
    			
    			Logger.info("MessageValidation - User ran a Validation");
	    		DataRepository dr = createDataRepository();
	    	
				MessageValidationResult mvr = MessageValidation.validate(message, profile, dr, messageValidContext);
				// The response carries only the validity flag, and the full result goes into
				// report.
				vr.set_return(mvr.isValid());
				
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				mvr.getReport().save(baos);
				
				byte[] b = baos.toByteArray();
				// The report bytes are decoded with the platform's default charset.
				report = new String(b);
				
				// These fields are cleared only after a completed run, so each new validation
				// needs a fresh setProfile and setMessage. If an exception is thrown earlier, the
				// fields stay set.
				profile = null;
				message = null;
				messageValidContext = null;
			}
	    	
    	} catch (SQLException e) {

			exception += e + "\n";
			Logger.fatal(e);
			e.printStackTrace();
		} catch (ValidationException e) {

			exception += e + "\n";
			Logger.fatal(e);
			e.printStackTrace();
		} catch (IOException e) {

			exception += e + "\n";
			Logger.fatal(e);
			e.printStackTrace();
		} catch (TransformerFactoryConfigurationError e) {

			exception += e + "\n";
			// This error wraps an underlying exception, and it is that wrapped exception which
			// gets logged.
			Logger.fatal(e.getException());
			e.printStackTrace();
		} catch (TransformerException e) {

			exception += e + "\n";
			Logger.fatal(e);
			e.printStackTrace();
		} catch (XmlException e) {

			exception += e + "\n";
			Logger.fatal(e);
			e.printStackTrace();
		} catch (DataException e) {

			exception += e + "\n";
			Logger.fatal(e);
			e.printStackTrace();
		}

		return vr;
    }
    
    /**
     * Enables only the three named data sources and the message's own version, and disables every
     * other source and version. The message field must be set, because its version is read here.
     */
    private DataRepository createDataRepository() throws SQLException{
    	
    	DataRepository dr = new DataRepository();
    	
		Iterator<DataSource> itDS = dr.availableDataSource();
		DataSource ds = null;
		
		while (itDS.hasNext()){
			ds = itDS.next();
			
			if (ds.getName().equals("NIST Primitives") || ds.getName().equals("NIST HL7 Tables") || ds.getName().equals("NIST User Tables"))
				dr.setDataSource(ds, true);
			else
				dr.setDataSource(ds, false);
		}
		
		Iterator<Integer> itV = VersionConstants.iterator();
		int vId = -1;
		int i=0;
		
		while (itV.hasNext()){
			vId = itV.next();
			
			// The message's version is enabled with index 0, and the other versions are disabled
			// and numbered 0, 1, 2 in iteration order. For example, versions A, B and C with the
			// message at B give A disabled at 0, B enabled at 0, and C disabled at 1.
			if (vId == message.getVersion())
				dr.setVersion(vId, true, 0);
			else
				dr.setVersion(vId, false, i++);
		}
		
		return dr;
    }
    
    
    /**
     * Returns all error text gathered since the last call, one line per exception, and then
     * empties the store.
     */
    public GetLastExceptionMessageResponse getLastExceptionMessage() {
    	GetLastExceptionMessageResponse glemr = new GetLastExceptionMessageResponse();
    	
    	glemr.set_return(exception);
    	exception = "";
    	
    	Logger.info("MessageValidation - User got the last exception message");
   	
    	return glemr;
    }
     
    
    public GetMessageValidationReportResponse getMessageValidationReport() {
    	GetMessageValidationReportResponse gmvrr = new GetMessageValidationReportResponse();
    	
    	Logger.info("MessageValidation - User got the report");
    	
    	// report is cleared when a validation starts, so it is null until that validation
    	// completes.
    	if (report != null)
    		gmvrr.set_return(report);
    	else
    		gmvrr.set_return("Error: Launch the validation before");
        
    	return gmvrr;
    }
}
