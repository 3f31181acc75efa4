/*
 * Builds an XSLT transformer from a classpath stylesheet and runs it over a conformance profile
 * file, producing a DOM result. The constructor checks that the profile and four table files
 * exist, turns the table paths into file URIs and compiles the stylesheet once. setOptions then
 * copies user options, the table locations and a creation timestamp onto that shared Transformer
 * as stylesheet parameters. transform applies the stylesheet with whatever parameters were last
 * set, so setOptions is normally called between construction and transform.
 */
package gov.nist.hl7.generation.engine;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class XsltTransform {

	/**
	 * Static, so one value is shared by every instance: set when the constructor's file check
	 * fails and reset to null once it passes.
	 */
	private static String errorStatus = null;
	private MessageDescription msgDescription = null;
    private StreamSource xsltStream = null;
	private StreamSource profileStream = null;
	private Transformer transformer = null;

    private String xmlProfile = null;
    private String configTable = null;
    private String referenceTable = null;
    private String repositoryTable = null;
    private String dataElements = null;
    private String errorCodes = null;
    private String protocol = "file";
    private String xmlMessage = null;
    private String hl7Message = null;
    private Document document = null;	

    private static final String cName = "XsltTransform";
   
    /**
     * Constructor for XsltTransform
     *
     * @param	xsltTransform	XSLT for transform
     * @param	profile			Conformance profile
     * @param	cTable			configuration table
     * @param	refTable		reference table
     * @param	repTable		repository table
     * @param	dElements		data elements
     * @param	errCodes		error Codes
    */
    public XsltTransform(String xsltTransform, String profile, String cTable, String refTable, 
    	String repTable, String dElements, String errCodes) 
        throws TransformerFactoryConfigurationError, 
            TransformerConfigurationException, IOException {

    	final String mName = "XsltTransform";
        
        xmlProfile = profile;
        
        // The absolute paths held here are used only by the existence check at the next steps;
        // once that passes, the same fields are overwritten with file URIs.
        configTable = new File(cTable).getAbsolutePath();
        referenceTable = new File(refTable).getAbsolutePath();
        repositoryTable = new File(repTable).getAbsolutePath();
        dataElements = new File(dElements).getAbsolutePath();
        errorCodes = new File(errCodes).getAbsolutePath();
        
        // The error-codes table is optional: when it is not an existing file the field becomes "",
        // filesExist does not test it, the URI conversion below skips it, and the stylesheet
        // receives an empty errorCodesTable parameter.
        if (!new File(errorCodes).isFile())
			errorCodes = "";

        // The check must run while the fields still hold plain paths, because filesExist tests
        // them as file-system paths; a missing file stops construction before any stylesheet is
        // loaded.
        if (!filesExist()) {
			errorStatus = "1 or more files missing!";
			throw new IOException("1 or more files missing");
        }
        errorStatus = null;

        if (errorStatus == null) {
            // File.toURI always yields an absolute file URI even for a relative argument, so the
            // stylesheet parameters carry URIs rather than bare paths.
            configTable = new File(cTable).toURI().toString();
            referenceTable = new File(refTable).toURI().toString();
            repositoryTable = new File(repTable).toURI().toString();
            dataElements = new File(dElements).toURI().toString();
            
            if (!errorCodes.equals(""))
           		errorCodes = new File(errCodes).toURI().toString();
        }

    	// The stylesheet name is resolved on the classpath, not the file system;
    	// getResourceAsStream returns null when no such resource exists.
    	xsltStream = new StreamSource(this.getClass().getClassLoader().getResourceAsStream(xsltTransform));

        // The profile is the input document of the transform and is read from the file system.
        profileStream = new StreamSource(new File(xmlProfile));

        TransformerFactory tfactory = TransformerFactory.newInstance();
        
        // One compiled Transformer per instance; parameters set on it persist across later
        // transform calls, and a Transformer must not be used by several threads at once.
        transformer = tfactory.newTransformer(xsltStream);       

    }
    
    /**
     * Set Options
     *
     * @param options
    */
    public void setOptions(MessageOptions options) {
    	
    	final String mName = "setOptions";
    	
        // Retrieve user options
        String valid = options.getOption("valid");
        String offset = options.getOption("offset");
        String starValue = options.getOption("starValue");
        String msgControlID = options.getOption("messageControlId");
        String segmentCardinality = options.getOption("segmentCardinality");
        String fieldCardinality = options.getOption("fieldCardinality");

        String RE_Usage = options.getOption("RE_Usage");

        String fieldLengthErr = options.getOption("fieldLengthError");
        String compLengthErr = options.getOption("componentLengthError");
        String subCompLengthErr = options.getOption("subComponentLengthError");

		String minSegCardErr = options.getOption("minSegCardError");		
		String maxSegCardErr = options.getOption("maxSegCardError");		
		String minFieldCardErr = options.getOption("minFieldCardError");		
		String maxFieldCardErr = options.getOption("maxFieldCardError");		
		String RusageErr = options.getOption("RusageError");		
		String XusageErr = options.getOption("XusageError");
		
		String lengthConstraints = options.getOption("lengthConstraints");
		String compositeLength = options.getOption("compositeLength");

		String segmentName = options.getOption("segmentName");
		String fieldName = options.getOption("fieldName");
		String componentName = options.getOption("componentName");
		String subComponentName = options.getOption("subComponentName");

		String elementCardinality = options.getOption("cardinality");
		String elementREinclude = options.getOption("REinclude");
		String elementErrorCode = options.getOption("elementErrorCode");

		// These two usage parameters are always "0", whatever the options contain.
		String C_Usage = "0"; 
		String CE_Usage = "0";

        // replace all occurrences of a backward slash in the path to a forward slash
        Pattern p = Pattern.compile("\\\\");
        // The regex literal matches one backslash, so a value such as C:\data\cfg.xml becomes
        // C:/data/cfg.xml; the fields are rewritten in place, so repeated calls leave them
        // unchanged, and errorCodes is not processed.
        Matcher m = null;
        m = p.matcher(configTable); // get a matcher object
        configTable = m.replaceAll("/");

        m = p.matcher(referenceTable); // get a matcher object
        referenceTable = m.replaceAll("/");

        m = p.matcher(repositoryTable); // get a matcher object
        repositoryTable = m.replaceAll("/");

        m = p.matcher(dataElements); // get a matcher object
        dataElements = m.replaceAll("/");
        
        //must set transformer parameters!
        transformer.setParameter("configTable", configTable);
        transformer.setParameter("referenceTable", referenceTable);
        transformer.setParameter("repositoryTable", repositoryTable);
        transformer.setParameter("dataElementsTable", dataElements);

        transformer.setParameter("valid", valid);
        transformer.setParameter("starValue", starValue);
        transformer.setParameter("offset", offset);

        // Several parameter names differ from their option names (messageControlId to
        // messageControlID, fieldLengthError to fieldLength, segmentName to namedSegment,
        // cardinality to elementCardinality), so a rename must match both MessageOptions and the
        // stylesheet.
        transformer.setParameter("messageControlID", msgControlID);
        transformer.setParameter("segmentCardinality", segmentCardinality);
        transformer.setParameter("fieldCardinality", fieldCardinality);

        transformer.setParameter("RE_Usage", RE_Usage);
        transformer.setParameter("C_Usage", C_Usage);
        transformer.setParameter("CE_Usage", CE_Usage);
        
        transformer.setParameter("lengthConstraints", lengthConstraints);
        transformer.setParameter("fieldLength", fieldLengthErr);
        transformer.setParameter("compLength", compLengthErr);
        transformer.setParameter("subCompLength", subCompLengthErr);
        transformer.setParameter("compositeLength", compositeLength);

        //minSegCardError	
        transformer.setParameter("minSegCardError", minSegCardErr);		
        transformer.setParameter("maxSegCardError", maxSegCardErr);
        transformer.setParameter("minFieldCardError", minFieldCardErr);
        transformer.setParameter("maxFieldCardError", maxFieldCardErr);
        transformer.setParameter("RusageError", RusageErr);
        transformer.setParameter("XusageError", XusageErr);
        
        transformer.setParameter("namedSegment", segmentName);
        transformer.setParameter("namedField", fieldName);
        transformer.setParameter("namedComponent", componentName);
        transformer.setParameter("namedSubComponent", subComponentName);
        
        transformer.setParameter("elementCardinality", elementCardinality);
        transformer.setParameter("elementREinclude", elementREinclude);
        transformer.setParameter("elementErrorCode", elementErrorCode);
        
        // Passed as left by the constructor: a file URI, or "" when the error-codes file was
        // absent.
        transformer.setParameter("errorCodesTable", errorCodes);
        
        // The timestamp is taken each time options are set, not when transform runs.
        String dateOfMessage = getDate();
        transformer.setParameter("dateOfMessage", dateOfMessage);	

    }

     /**
     * Transform XML profile
    */
    public Node transform() throws TransformerException {

    	final String mName = "transform";	    	
	        
        StringWriter sw = new StringWriter();
        DOMResult result = new DOMResult();
        // The DOMResult is created without a node, so the transformer builds a new Document for
        // it, which getNode returns.
        transformer.transform(profileStream, result);

        return result.getNode();
    }

    public String transcform(String outputFile) throws IOException, TransformerException {

        return null;
    }

    /**
     * Retrieve xml encoded message of the conformance profile.
     * 
     * @return  Xml encoded message
     */
    public String getXmlMessage() {

        return xmlMessage;
    }
    
    /**
     * Retrieve hl7 encoded message of the conformance profile.
     * 
     * @return  Hl7 encoded message
    */
    public String getHl7Message() {
        return hl7Message;
    }
    
    public Document getDocument() {
    	return document;
    }
    
    /**
     * Retrieve a message description of the conformance profile.
     * 
     * @return  Message description
     * @see     MessageDescription
    */
    public MessageDescription getMessageDescription() {
        return msgDescription;
    }
    
    /**
     * Tests the profile and the four required tables; only correct while the table fields hold
     * paths, as they do before the constructor converts them to URIs.
     */
    private boolean filesExist() {

        // profile must exist
    	if (!new File(xmlProfile).isFile())
    		return false;
    	
    	// configTable must exist
    	if (!new File(configTable).isFile())
    		return false;

    	// referenceTable must exist
    	if (!new File(referenceTable).isFile())
    		return false;
    	    	
    	// repositoryTable must exist
    	if (!new File(repositoryTable).isFile())
    		return false;

    	// dataElements must exist
    	if (!new File(dataElements).isFile())
    		return false;


    	return true;
    }

    /**
     * Retrieve date/time of message creation.
     * 
     * @return  Date/time of message creation
    */
    private String getDate() {

    	// Fourteen digits: four-digit year, then month, day, 24-hour hour, minute and second, in
    	// the default time zone.
    	SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
    	Date currentTime = new Date();
	    String date = formatter.format(currentTime);

	    return date;
    }

}
