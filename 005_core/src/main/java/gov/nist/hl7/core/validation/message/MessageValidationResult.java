/*
 * Sorts a list of message failures into error, warning, ignore and user levels, by looking up each
 * failure's type in a MessageValidationContext map, and builds an XML validation report from them.
 * Both constructors start from ValidationConstants.DEFAULT_MESSAGE_VALIDATION_CONTEXT and call
 * count, which caches the four totals. setMessageValidationContext swaps the context and recounts,
 * so the cached totals follow whichever context was last set. getErrors, getWarnings and getUsers
 * filter the failure list again on each call. getReport writes metadata, every entry of the
 * context map, the cached totals and each failure under the element for its level.
 */
package gov.nist.hl7.core.validation.message;

import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.message.AbstractMessage;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.core.validation.ValidationConstants;
import gov.nist.hl7.core.validation.report.MessageFailureSeverity;
import gov.nist.hl7.core.validation.report.MessageType;
import gov.nist.hl7.core.validation.report.ValidationReportDocument;
import gov.nist.hl7.core.validation.report.ValidationReportType;
import gov.nist.hl7.validation.message.MessageFailure;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A MessageValidationResult contains information about the errors, warnings and ignored errors that were generated 
 * by performing a message validation test on an HL7v2 Message Instance against an HL7v2 Profile. It also contains 
 * a report of the validation (with metadata on the objects tested).
 * 
 *
 */
public class MessageValidationResult 
{
	//list of the original failures that occurred during the test
	private ArrayList<MessageFailure> vMF;
	/**
	 * The context is held by reference, so a level changed on it later is seen by the filters and
	 * the report at once, but the cached counts change only when count runs again.
	 */
	private MessageValidationContext mvc;
	private AbstractMessage message;
	private Profile profile;
	/**
	 * Filled only by count and read only by getReport, so the report's totals reflect the context
	 * as it was at the last count.
	 */
	private int errorCount;
	private int warningCount;
	private int ignoreCount;
	private int userCount;
	
	/**
	 * With this constructor both metadata blocks can be filled; the list-only constructor leaves
	 * message and profile null, and the two-argument getReport then leaves those blocks out.
	 */
	public MessageValidationResult(AbstractMessage _message, Profile _profile, ArrayList<MessageFailure> _vMF)
	{
		message = _message;
		profile = _profile;
		vMF = _vMF;
		mvc = ValidationConstants.DEFAULT_MESSAGE_VALIDATION_CONTEXT;
		count();
	}
	
	public MessageValidationResult(ArrayList<MessageFailure> _vMF)
	{
		vMF = _vMF;
		mvc = ValidationConstants.DEFAULT_MESSAGE_VALIDATION_CONTEXT;
		count();
	}
	
	
	/**
	 * Each failure's level comes from the context map. For example, with the levels that init
	 * sets, failures of type LENGTH, USAGE and TABLE_NOT_FOUND give errorCount 2 and userCount 1.
	 * A failure type with no entry in the map yields null, and the equals call then throws
	 * NullPointerException.
	 */
	private void count()
	{
		HashMap<ValidationConstants.MessageFailureType, ValidationConstants.FailureLevel> map = mvc.getHashMap();
		// The totals must be reset here because count also runs when the context is replaced, and
		// stale totals would otherwise be added to.
		errorCount = 0;
		warningCount = 0;
		ignoreCount = 0;
		userCount = 0;
		Iterator<MessageFailure> it = vMF.iterator();
		MessageFailure mf = null;
		while(it.hasNext())
		{
			mf = it.next();
			if(map.get(mf.getFailureType()).equals(ValidationConstants.FailureLevel.ERROR))
				errorCount++;
			else if(map.get(mf.getFailureType()).equals(ValidationConstants.FailureLevel.WARNING))
				warningCount++;
			else if(map.get(mf.getFailureType()).equals(ValidationConstants.FailureLevel.IGNORE))
				ignoreCount++;
			else if(map.get(mf.getFailureType()).equals(ValidationConstants.FailureLevel.USER))
				userCount++;
		}
	}
	
	public MessageValidationContext getMessageValidationContext()
	{
		return mvc;
	}
	
	/**
	 * The recount keeps the cached totals in step with the new context's map.
	 */
	public void setMessageValidationContext(MessageValidationContext _mvc)
	{
		mvc = _mvc;
		count();
	}

	/**
	 * A fresh list is built on each call, so the returned iterator is not affected by later
	 * context changes. Failures at IGNORE level are reachable only through getAllMessageFailure.
	 */
	public Iterator<MessageFailure> getErrors() 
	{
		ArrayList<MessageFailure> v = new ArrayList<MessageFailure>();
		Iterator<MessageFailure> it = vMF.iterator();
		MessageFailure mf = null;
		while(it.hasNext())
		{
			mf = it.next();
			if(mvc.getFailureLevel(mf.getFailureType()).equals(ValidationConstants.FailureLevel.ERROR))
				v.add(mf);
		}
		return v.iterator(); 
	}
	
	public Iterator<MessageFailure> getWarnings() 
	{
		ArrayList<MessageFailure> v = new ArrayList<MessageFailure>();
		Iterator<MessageFailure> it = vMF.iterator();
		MessageFailure mf = null;
		while(it.hasNext())
		{
			mf = it.next();
			if(mvc.getFailureLevel(mf.getFailureType()).equals(ValidationConstants.FailureLevel.WARNING))
				v.add(mf);
		}
		return v.iterator(); 
	}
	
	public Iterator<MessageFailure> getUsers() 
	{
		ArrayList<MessageFailure> v = new ArrayList<MessageFailure>();
		Iterator<MessageFailure> it = vMF.iterator();
		MessageFailure mf = null;
		while(it.hasNext())
		{
			mf = it.next();
			if(mvc.getFailureLevel(mf.getFailureType()).equals(ValidationConstants.FailureLevel.USER))
				v.add(mf);
		}
		return v.iterator(); 
	}
	
	public Iterator<MessageFailure> getAllMessageFailure()
	{
		return vMF.iterator();
	}
	
	/**
	 * Only ERROR-level failures make a result invalid. Warnings, ignored failures and user-level
	 * failures leave it valid, so a result holding only a TABLE_NOT_FOUND failure under the
	 * default levels is valid.
	 */
	public boolean isValid()
	{
		return !getErrors().hasNext();
	}
	
	/**
	 * Takes both filenames from the stored profile and message, so it needs a result built with
	 * the three-argument constructor.
	 */
	public ValidationReportDocument getReport() throws IllegalArgumentException, SQLException, DataException
	{
		return getReport(profile.getFilename(),message.getFilename());
	}
	
	public ValidationReportDocument getReport(String profileFilename, String messageFilename) throws IllegalArgumentException, SQLException, DataException
	{
		ValidationReportDocument doc = ValidationReportDocument.Factory.newInstance();
		ValidationReportType vr = doc.addNewValidationReport();
		ValidationReportType.MessageValidation mv = vr.addNewMessageValidation();
			ValidationReportType.MessageValidation.MetaData md = mv.addNewMetaData();
				md.setMessageValidationVersion("0.2");
				md.setDatetime(Calendar.getInstance());
				// Each metadata block is written only when its object is set, so a result built
				// from the failure list alone still yields a report.
				if(profile!=null)
				{
					ValidationReportType.MessageValidation.MetaData.Profile mp = md.addNewProfile();
						mp.setId(profile.getId());
						mp.setName(profile.getName());
						mp.setOrganization(profile.getOrganization());
						mp.setFilename(profileFilename);
						StringBuffer sb = new StringBuffer();
						// The three profile values are joined with carets into a single type
						// string, in the order type^event^structure ID.
						sb.append(profile.getMessageType()).append("^").append(profile.getMessageEvent()).append("^").append(profile.getMessageStructureID());
						mp.setType(sb.toString());
						sb = null;
						mp.setHL7Version(profile.getVersionAsString());
				}
				if(message!=null)
				{
					ValidationReportType.MessageValidation.MetaData.Message mm = md.addNewMessage();
						mm.setFilename(messageFilename);
						mm.setType(MessageType.Enum.forString(message.getEncoding().toString()));
				}
			// The context section lists every map entry, one Failure element per failure type,
			// with its current level.
			HashMap<ValidationConstants.MessageFailureType, ValidationConstants.FailureLevel> map = mvc.getHashMap();
			ValidationReportType.MessageValidation.Context c = mv.addNewContext();
			Iterator<ValidationConstants.MessageFailureType> itMFT = map.keySet().iterator();
			ValidationConstants.MessageFailureType mft = null;
			while(itMFT.hasNext())
			{
				mft = itMFT.next();
				ValidationReportType.MessageValidation.Context.Failure f = c.addNewFailure();
				f.setType(gov.nist.hl7.core.validation.report.MessageFailureType.Enum.forString(mft.toString()));
				f.setLevel(gov.nist.hl7.core.validation.report.FailureLevelType.Enum.forString(map.get(mft).toString()));
			}
			ValidationReportType.MessageValidation.Result res = mv.addNewResult();
				// These totals are the cached ones, whereas the elements below are sorted using
				// the map as it is now.
				res.setErrorCount(errorCount);
				res.setWarningCount(warningCount);
				res.setIgnoreCount(ignoreCount);
				res.setUserCount(userCount);
				Iterator<MessageFailure> itMF = vMF.iterator();
				MessageFailure mf = null;
				while(itMF.hasNext())
				{
					mf = itMF.next();
					// This uses the same level chain as count, so each failure is written once,
					// under the element that matches its level.
					if(map.get(mf.getFailureType()).equals(ValidationConstants.FailureLevel.ERROR))
					{
						ValidationReportType.MessageValidation.Result.Error e = res.addNewError();
							e.setFailureType(gov.nist.hl7.core.validation.report.MessageFailureType.Enum.forString(mf.getFailureType().toString()));
							e.setFailureSeverity(MessageFailureSeverity.Enum.forString(mf.getFailureSeverity().toString()));
							e.setDescription(mf.getDescription());
							e.setLocation(mf.getMessageLocationForReport());
					}
					else if(map.get(mf.getFailureType()).equals(ValidationConstants.FailureLevel.WARNING))
					{
						ValidationReportType.MessageValidation.Result.Warning w = res.addNewWarning();
							w.setFailureType(gov.nist.hl7.core.validation.report.MessageFailureType.Enum.forString(mf.getFailureType().toString()));
							w.setFailureSeverity(MessageFailureSeverity.Enum.forString(mf.getFailureSeverity().toString()));
							w.setDescription(mf.getDescription());
							w.setLocation(mf.getMessageLocationForReport());
					}
					else if(map.get(mf.getFailureType()).equals(ValidationConstants.FailureLevel.IGNORE))
					{
						ValidationReportType.MessageValidation.Result.Ignore i = res.addNewIgnore();
							i.setFailureType(gov.nist.hl7.core.validation.report.MessageFailureType.Enum.forString(mf.getFailureType().toString()));
							i.setFailureSeverity(MessageFailureSeverity.Enum.forString(mf.getFailureSeverity().toString()));
							i.setDescription(mf.getDescription());
							i.setLocation(mf.getMessageLocationForReport());
					}
					else if(map.get(mf.getFailureType()).equals(ValidationConstants.FailureLevel.USER))
					{
						ValidationReportType.MessageValidation.Result.User u = res.addNewUser();
							u.setFailureType(gov.nist.hl7.core.validation.report.MessageFailureType.Enum.forString(mf.getFailureType().toString()));
							u.setFailureSeverity(MessageFailureSeverity.Enum.forString(mf.getFailureSeverity().toString()));
							u.setDescription(mf.getDescription());
							u.setLocation(mf.getMessageLocationForReport());
					}
				}
		return doc;
	}
};
