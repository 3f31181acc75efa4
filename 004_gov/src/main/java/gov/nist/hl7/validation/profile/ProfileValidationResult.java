/*
 * Holds the failures found for one profile and sorts each one by looking up its failure type in a
 * validation context's map of failure levels. Error, warning and ignore counts are computed when
 * the result is built, against the default context, and again whenever the context is replaced.
 * getErrors and getWarnings filter the list afresh on each call, and isValid depends only on
 * whether any failure maps to ERROR. getReport turns all of this into an XML report: profile
 * metadata, the context mapping, the counts, then one entry per failure with its location.
 */
package gov.nist.hl7.validation.profile;

import gov.nist.hl7.Constants;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.report.ValidationReportDocument;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/*****************************************************************************
 * ProfileValidationResult
 *****************************************************************************/
public class ProfileValidationResult {

	/**
	 * Held as passed in by the first constructor, not copied, so failures added later show up in
	 * the iterators but not in the counts until count runs again.
	 */
	private Vector<ProfileFailure> vPF;
	private ProfileValidationContext pvc;
	private Profile profile;
	/**
	 * Cached totals, refreshed only by count(); getReport writes these cached values.
	 */
	private int errorCount;
	private int warningCount;
	private int ignoreCount;
	
	/**
	 * Starts from the shared default context; ProfileValidation.validate replaces it with the
	 * caller's context right after construction.
	 */
	public ProfileValidationResult(Profile _profile, Vector<ProfileFailure> _vPF){
		profile = _profile;
		vPF = _vPF;
		pvc = Constants.DEFAULT_PROFILE_VALIDATION_CONTEXT;
		count();
	}
	
	/**
	 * The form gov.nist.hl7.core.validation.profile.ProfileValidation calls. The failures are
	 * copied, since that class empties and reuses its list for the next profile.
	 */
	public ProfileValidationResult(Profile _profile, ArrayList<ProfileFailure> _alPF){
		this(_profile, new Vector<ProfileFailure>(_alPF));
	}
	
	/**
	 * Each failure adds to exactly one counter, chosen by its type's level in the context map; for
	 * example, two USAGE failures with USAGE mapped to WARNING plus one LENGTH failure at ERROR
	 * give 1 error, 2 warnings and 0 ignored.
	 */
	private void count(){
		HashMap<Constants.ProfileFailureType, Constants.FailureLevel> map = pvc.getHashMap();
		errorCount = 0;
		warningCount = 0;
		ignoreCount = 0;
		Iterator<ProfileFailure> it = vPF.iterator();
		ProfileFailure pf = null;
		while (it.hasNext()){
			pf = it.next();
			if (map.get(pf.getFailureType()).equals(Constants.FailureLevel.ERROR)){
				errorCount++;
			}else if (map.get(pf.getFailureType()).equals(Constants.FailureLevel.WARNING)){
				warningCount++;
			}else if (map.get(pf.getFailureType()).equals(Constants.FailureLevel.IGNORE)){
				ignoreCount++;
			}
		}
	}
	
	public ProfileValidationContext getProfileValidationContext(){
		return pvc;
	}
	
	/**
	 * Only recounts the existing failures; later setFailureLevel calls on the same context object
	 * leave the cached counts stale until this is called again.
	 */
	public void setProfileValidationContext(ProfileValidationContext _pvc){
		pvc = _pvc;
		count();
	}
	
	/**
	 * Builds a new Vector on each call, so the returned iterator neither sees later changes nor
	 * can remove anything from the stored list.
	 */
	public Iterator<ProfileFailure> getErrors(){
		Vector<ProfileFailure> v = new Vector<ProfileFailure>();
		Iterator<ProfileFailure> it = vPF.iterator();
		ProfileFailure pf = null;
		while (it.hasNext()){
			pf = it.next();
			if (pvc.getFailureLevel(pf.getFailureType()).equals(Constants.FailureLevel.ERROR)){
				v.add(pf);
			}
		}
		return v.iterator();
	}
	
	public Iterator<ProfileFailure> getWarnings(){
		Vector<ProfileFailure> v = new Vector<ProfileFailure>();
		Iterator<ProfileFailure> it = vPF.iterator();
		ProfileFailure pf = null;
		while (it.hasNext()){
			pf = it.next();
			if (pvc.getFailureLevel(pf.getFailureType()).equals(Constants.FailureLevel.WARNING)){
				v.add(pf);
			}
		}
		return v.iterator();
	}
	
	/**
	 * Unlike getErrors, this iterates the stored list itself, including failures whose level is
	 * IGNORE.
	 */
	public Iterator<ProfileFailure> getAllProfileFailure(){
		return vPF.iterator();
	}
	
	/**
	 * Warnings and ignored failures never make a profile invalid; only a failure whose type maps
	 * to ERROR does.
	 */
	public boolean isValid(){
		return !getErrors().hasNext();
	}
	
	public ValidationReportDocument getReport(){
		ValidationReportDocument doc = ValidationReportDocument.Factory.newInstance();
		ValidationReportDocument.ValidationReport vr = doc.addNewValidationReport();
		
		ValidationReportDocument.ValidationReport.ProfileValidation pv = vr.addNewProfileValidation();
			
			ValidationReportDocument.ValidationReport.ProfileValidation.MetaData 
				md = pv.addNewMetaData();
			md.setVersion("0.1.4");
			// The timestamp is the moment the report is built, not the moment of validation.
			md.setDatetime(Calendar.getInstance());
					
			ValidationReportDocument.ValidationReport.ProfileValidation.MetaData.Profile 
				mp = md.addNewProfile();
			mp.setId(profile.getId());
			mp.setName(profile.getName());
			mp.setOrganization(profile.getOrganization());
			mp.setFilename(profile.getFilename());
					
			HashMap<Constants.ProfileFailureType, Constants.FailureLevel> map = pvc.getHashMap();
			ValidationReportDocument.ValidationReport.ProfileValidation.Context
				c = pv.addNewContext();
			ValidationReportDocument.ValidationReport.ProfileValidation.Context.Failure f;
			// One Failure entry is written per mapped type, in HashMap iteration order, so their
			// order in the report is not fixed.
			Iterator<Constants.ProfileFailureType> it = map.keySet().iterator();
			Constants.ProfileFailureType pft = null;
			while (it.hasNext()){
				pft = it.next();
				f = c.addNewFailure();
				f.setType(gov.nist.hl7.validation.report.ProfileFailureType.Enum.forString(pft.toString()));
				f.setLevel(gov.nist.hl7.validation.report.FailureLevelType.Enum.forString(map.get(pft).toString()));
			}
		
			ValidationReportDocument.ValidationReport.ProfileValidation.Result
				res = pv.addNewResult();
			res.setErrorCount(errorCount);
			res.setWarningCount(warningCount);
			res.setIgnoreCount(ignoreCount);
			
			// Levels are looked up again here, so these entries follow the map as it is now while
			// the counts above reflect the last count().
			Iterator<ProfileFailure> itPF = vPF.iterator();
			ProfileFailure pf = null;
			while (itPF.hasNext()){
				pf = itPF.next();
				if (map.get(pf.getFailureType()).equals(Constants.FailureLevel.ERROR)){
					ValidationReportDocument.ValidationReport.ProfileValidation.Result.Error e = res.addNewError();
					e.setFailureType(gov.nist.hl7.validation.report.ProfileFailureType.Enum.forString(pf.getFailureType().toString()));
					e.setDescription(pf.getDescription());
					ValidationReportDocument.ValidationReport.ProfileValidation.Result.Error.Location 
						loc = e.addNewLocation();
					// A failure whose location was never set reports -1 for line and column, "No
					// profile location available" as its string, and an empty XPath.
					loc.setColumn(pf.getColumn());
					loc.setLine(pf.getLine());
					loc.setString(pf.getProfileLocationAsString());
					loc.setXPath(pf.getProfileLocationAsXPath());
				}else if (map.get(pf.getFailureType()).equals(Constants.FailureLevel.WARNING)){
					ValidationReportDocument.ValidationReport.ProfileValidation.Result.Warning w = res.addNewWarning();
					w.setFailureType(gov.nist.hl7.validation.report.ProfileFailureType.Enum.forString(pf.getFailureType().toString()));
					w.setDescription(pf.getDescription());
					ValidationReportDocument.ValidationReport.ProfileValidation.Result.Warning.Location 
						loc = w.addNewLocation();
					loc.setColumn(pf.getColumn());
					loc.setLine(pf.getLine());
					loc.setString(pf.getProfileLocationAsString());
					loc.setXPath(pf.getProfileLocationAsXPath());
				}else if (map.get(pf.getFailureType()).equals(Constants.FailureLevel.IGNORE)){
					ValidationReportDocument.ValidationReport.ProfileValidation.Result.Ignore i = res.addNewIgnore();
					i.setFailureType(gov.nist.hl7.validation.report.ProfileFailureType.Enum.forString(pf.getFailureType().toString()));
					i.setDescription(pf.getDescription());
					ValidationReportDocument.ValidationReport.ProfileValidation.Result.Ignore.Location 
						loc = i.addNewLocation();
					loc.setColumn(pf.getColumn());
					loc.setLine(pf.getLine());
					loc.setString(pf.getProfileLocationAsString());
					loc.setXPath(pf.getProfileLocationAsXPath());
				}
			}

		return doc;
	}
	
}
