/*
 * Generates HL7 messages from a profile by running an XSLT over the profile document once for each
 * message, steered by transformer parameters. Callers set a profile, a cardinality upper bound and
 * a list of MessageSet objects, then call generate. generate compiles the stylesheet once and
 * keeps it in a field. It builds profile element lists and, for each message set, sets parameters
 * by set type. It parses each transformation result into a Message through MessageFactory. For
 * error sets, RandomErrorGenerator picks variation types and variants, and
 * setTransformationParameter turns each variant into error and location parameters before its
 * transformation. Parameters stay on the shared transformer between transformations and between
 * calls until they are set again.
 */
package gov.nist.hl7.generation;

import gov.nist.hl7.Constants;
import gov.nist.hl7.IllicitXPathResultException;
import gov.nist.hl7.data.DataItem;
import gov.nist.hl7.data.ProfileElement;
import gov.nist.hl7.generation.old.Variant;
import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.message.Message;
import gov.nist.hl7.message.MessageFactory;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.ValidationException;
import gov.nist.hl7.validation.message.MessageSchemaHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.xmlbeans.XmlException;

public class MessageGeneration {

	/**
	 * Null after init; generate opens this profile's document for every transformation, so a
	 * profile has to be set before generate.
	 */
	private Profile profile;
	/**
	 * Defaults to 3 in init and reaches the stylesheet as the string parameter
	 * cardinalityUpperbound.
	 */
	private int cardinalityUpperbound;
	/**
	 * Duplicates are judged by MessageSet.equals, which compares only the type, so at most one set
	 * per type is kept.
	 */
	private Vector<MessageSet> vMessageSet;
	private boolean ignoreLength;
	
	// Created once on the first call to generate
	private Transformer transformer;

	/**
	 * The vector is created before init, because init clears it.
	 */
	public MessageGeneration() {
		vMessageSet = new Vector<MessageSet>();
		init();
	}

	/**
	 * Restores defaults: no profile, upper bound 3, no message sets, lengths ignored. The cached
	 * transformer and the parameters already set on it are kept.
	 */
	public void init() {
		profile = null;
		cardinalityUpperbound = 3;
		vMessageSet.clear();
		ignoreLength = true;
	}

	/**
	 * @return Returns the profile.
	 */
	public Profile getProfile() {
		return profile;
	}

	/**
	 * @param profile The profile to set.
	 */
	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public int getCardinalityUpperbound() {
		return cardinalityUpperbound;
	}

	/**
	 * A value of 0 or -2 throws and leaves the old bound; 1 or more is stored.
	 */
	public void setCardinalityUpperbound(int upperbound)
	throws IllegalArgumentException {
		if (upperbound <= 0) {
			throw new IllegalArgumentException("The cardinality upperbound has to be a positive number");
		} else {
			cardinalityUpperbound = upperbound;
		}
	}

	/**
	 * Add a message set to be generated if it has not been 
	 * previously added.
	 * @param ms The message set to add
	 */
	public void addMessageSet(MessageSet ms) {
		// contains uses MessageSet.equals, so a second set of the same type is dropped even with a
		// different message count; the first one's count stays.
		if (vMessageSet.contains(ms)) {
			return;
		} else {
			vMessageSet.add(ms);
		}
	}
	
	/**
	 * Remove a message set from the ones to be generated.
	 * @param ms the message set to remove from the message sets to generate
	 */
	public void removeMessageSet(MessageSet ms) {
		// Because equality is by type, any MessageSet of the same type removes the stored one.
		vMessageSet.remove(ms);
	}
	
	/**
	 * The iterator runs over the live vector, so adding or removing sets while iterating will make
	 * the next step of that iterator fail.
	 */
	public Iterator<MessageSet> getMessageSets() {
		return vMessageSet.iterator();
	}
	
	public void setIgnoreLength(boolean ignore) {
		ignoreLength = ignore;
	}
	
	public boolean isLengthIgnored() {
		return ignoreLength;
	}
	
	/**
	 * This method generate messages
	 * according to the profile
	 * and for every message set <code>MessageSet</code>
	 * added to <code>MessageGeneration</code>.
	 * @throws TransformerFactoryConfigurationError
	 * @throws TransformerException
	 * @throws MalformedMessageException
	 * @throws ValidationException
	 * @throws SQLException
	 * @throws IOException
	 * @throws IllicitXPathResultException
	 * @throws XmlException 
	 */
    public void generate()
    throws TransformerFactoryConfigurationError, TransformerException, MalformedMessageException,
    	ValidationException, SQLException, IOException, IllicitXPathResultException, IllegalArgumentException, XmlException {
        // The stylesheet is loaded from the classpath and compiled only on the first generate;
        // later calls, including those after init, reuse it.
        if(transformer == null){
        	// The XSLT transformation
        	StreamSource xsltStream = new StreamSource(this.getClass().getClassLoader().getResourceAsStream("xslt/generation/profile2msgNew.xsl"));
        	transformer = TransformerFactory.newInstance().newTransformer(xsltStream);
        }

        // Sequence numbers file
        MessageSchemaHelper msh = new MessageSchemaHelper();
        // A fresh MessageSchemaHelper supplies the sequence numbers file, passed to the stylesheet
        // as a URI.
        transformer.setParameter("sequencenumbers",msh.getSeqNumFile().toURI());
        // The bound is passed as text; the default 3 becomes "3".
        transformer.setParameter("cardinalityUpperbound", String.valueOf(cardinalityUpperbound));
        
        //Sets the profile element lists
        ProfileElementLists pel = new ProfileElementLists(profile);
        // The element lists are built once per generate and shared by every error case below when
        // picking variation types and variants.
        pel.createLists();
        
        // Declared outside the loop, so it keeps the most recent message across message sets, and
        // the save after each set writes whichever message is current.
        Message m = null;
        int msgCount = -1;
        ArrayList<Constants.GenerationVariationType> alGVT = null;
        Variant variant = null;
        
        StreamSource src;
    	ByteArrayOutputStream out;

        Iterator<MessageSet> it = getMessageSets();
        MessageSet ms = null;
        while(it.hasNext()){
        	ms = it.next();
        	// Modify messageset parameters
        	switch(ms.getType()){
        		// One transformation produces the whole valid set: msgCount is the set's own
        		// count, the three cardinality and usage parameters are "0.5", and every error
        		// parameter is cleared to "0".
        		case VALID:
        			transformer.setParameter("valid","true");
		        	transformer.setParameter("msgCount", String.valueOf(ms.getMessageCount()));
		        	transformer.setParameter("segmentCardinality", "0.5");
		        	transformer.setParameter("fieldCardinality", "0.5");
		        	transformer.setParameter("RE_Usage", "0.5");
		        	transformer.setParameter("RUsageError", "0");
		        	transformer.setParameter("XUsageError", "0");
		        	transformer.setParameter("minSegCardError","0");
		        	transformer.setParameter("maxSegCardError","0");
		        	transformer.setParameter("minFieldCardError","0");
		        	transformer.setParameter("maxFieldCardError","0");

		        	// The input
		        	src = new StreamSource(profile.getProfileDocument().newInputStream());
		        	// The output
		        	out = new ByteArrayOutputStream();
		        	// Do the transformation
		        	transformer.transform(src, new StreamResult(out));

					// Create a message
					m = MessageFactory.getInstance().createMessage(new ByteArrayInputStream(out.toByteArray()));
					break;
				// Each variation gets its own one-message transformation, with the cardinality and
				// usage parameters at "0". The error parameters are left to
				// setTransformationParameter.
				case INVALID:
        			transformer.setParameter("valid","false");
					// One message per variation
		        	transformer.setParameter("msgCount", String.valueOf(1));
		        	transformer.setParameter("segmentCardinality", "0");
		        	transformer.setParameter("fieldCardinality", "0");
		        	transformer.setParameter("RE_Usage", "0");

		        	msgCount = ms.getMessageCount();
					// The loop runs over the returned list, so the number of messages is its size,
					// not the requested count itself.
					alGVT = RandomErrorGenerator.getGenerationVariationType(msgCount, pel);
					for(int i = 0; i < alGVT.size(); i++){
						variant = RandomErrorGenerator.getVariant(alGVT.get(i),pel);
						// Must run before the transformation, since it writes the error and
						// location parameters that the transformation reads.
						setTransformationParameter(transformer, variant);
// Prints the segment parameter just set, the variant type and its
// segment/field/component/subcomponent path to standard output.
System.out.println(transformer.getParameter("namedSegment"));
System.out.println(variant.getType().toString());
System.out.println(variant.getLocation().getSegment()+"/"+variant.getLocation().getField()+"/"+variant.getLocation().getComponent()+"/"+variant.getLocation().getSubcomponent());
			        	// The input
			        	src = new StreamSource(profile.getProfileDocument().newInputStream());
			        	// The output
			        	out = new ByteArrayOutputStream();
			        	// Do the transformation
			        	transformer.transform(src, new StreamResult(out));
						// Create a message and save it
						m = MessageFactory.getInstance().createMessage(new ByteArrayInputStream(out.toByteArray()));
						// Each variation's message is saved to the same file, so after the loop
						// only the last one remains there.
						m.getXmlDocument().save(new File("unit/message/currentMsg.xml"));
					}
					break;
				// Runs one transformation per requested message. All parameters are set again on
				// each pass, which clears error values left on the shared transformer by an
				// earlier error set.
				case SAMPLE_MIN:
		        	msgCount = ms.getMessageCount();
		        	for(int i = 0; i < msgCount; i++){
			        	transformer.setParameter("valid","true");
	        			transformer.setParameter("msgCount", String.valueOf(msgCount));
	        			transformer.setParameter("segmentCardinality", "0");
	        			transformer.setParameter("fieldCardinality", "0");
	        			transformer.setParameter("RE_Usage", "0");
	        			transformer.setParameter("RUsageError", "0");
	        			transformer.setParameter("XUsageError", "0");
	        			transformer.setParameter("minSegCardError","0");
	        			transformer.setParameter("maxSegCardError","0");
	        			transformer.setParameter("minFieldCardError","0");
	        			transformer.setParameter("maxFieldCardError","0");
	
	        			// The input
	        			StreamSource src1 = new StreamSource(profile.getProfileDocument().newInputStream());
	        			// The output
	        			ByteArrayOutputStream out1 = new ByteArrayOutputStream();
	        			// Do the transformation
	        			transformer.transform(src1, new StreamResult(out1));
	
	        			// Create a message and print it
	        			m = MessageFactory.getInstance().createMessage(new ByteArrayInputStream(out1.toByteArray()));
	        			// Prints each sample message's XML encoding to standard output.
	        			System.out.println(m.getXmlEncoding());
		        	}
		        	break;
				// Same steps as SAMPLE_MIN; only the cardinality and usage parameters differ, at
				// "0.5".
				case SAMPLE_RANDOM:
		        	msgCount = ms.getMessageCount();
		        	for(int i = 0; i < msgCount; i++){
			        	transformer.setParameter("valid","true");
	        			transformer.setParameter("msgCount", String.valueOf(msgCount));
	        			transformer.setParameter("segmentCardinality", "0.5");
	        			transformer.setParameter("fieldCardinality", "0.5");
	        			transformer.setParameter("RE_Usage", "0.5");
	        			transformer.setParameter("RUsageError", "0");
	        			transformer.setParameter("XUsageError", "0");
	        			transformer.setParameter("minSegCardError","0");
	        			transformer.setParameter("maxSegCardError","0");
	        			transformer.setParameter("minFieldCardError","0");
	        			transformer.setParameter("maxFieldCardError","0");
	
	        			// The input
	        			StreamSource src1 = new StreamSource(profile.getProfileDocument().newInputStream());
	        			// The output
	        			ByteArrayOutputStream out1 = new ByteArrayOutputStream();
	        			// Do the transformation
	        			transformer.transform(src1, new StreamResult(out1));
	
	        			// Create a message and print it
	        			m = MessageFactory.getInstance().createMessage(new ByteArrayInputStream(out1.toByteArray()));
	        			System.out.println(m.getXmlEncoding());
		        	}
		        	break;
				// Same steps again, with the cardinality and usage parameters at "1".
				case SAMPLE_MAX:
		        	msgCount = ms.getMessageCount();
		        	for(int i = 0; i < msgCount; i++){
			        	transformer.setParameter("valid","true");
	        			transformer.setParameter("msgCount", String.valueOf(msgCount));
	        			transformer.setParameter("segmentCardinality", "1");
	        			transformer.setParameter("fieldCardinality", "1");
	        			transformer.setParameter("RE_Usage", "1");
	        			transformer.setParameter("RUsageError", "0");
	        			transformer.setParameter("XUsageError", "0");
	        			transformer.setParameter("minSegCardError","0");
	        			transformer.setParameter("maxSegCardError","0");
	        			transformer.setParameter("minFieldCardError","0");
	        			transformer.setParameter("maxFieldCardError","0");
	
	        			// The input
	        			StreamSource src1 = new StreamSource(profile.getProfileDocument().newInputStream());
	        			// The output
	        			ByteArrayOutputStream out1 = new ByteArrayOutputStream();
	        			// Do the transformation
	        			transformer.transform(src1, new StreamResult(out1));
	
	        			// Create a message and print it
	        			m = MessageFactory.getInstance().createMessage(new ByteArrayInputStream(out1.toByteArray()));
	        			System.out.println(m.getXmlEncoding());
		        	}
		        	break;
				// Same steps as INVALID, but the variation types come only from the usage list of
				// RandomErrorGenerator.
				case USAGE_ERROR:
		        	transformer.setParameter("valid","false");
					// One message per variation
		        	transformer.setParameter("msgCount", String.valueOf(1));
		        	transformer.setParameter("segmentCardinality", "0");
		        	transformer.setParameter("fieldCardinality", "0");
		        	transformer.setParameter("RE_Usage", "0");

		        	msgCount = ms.getMessageCount();
					// For example, with a requested count of 5, the loop runs as many times as
					// this list has entries.
					alGVT = RandomErrorGenerator.getUsageGenerationVariationType(msgCount, pel);
					for(int i = 0; i < alGVT.size(); i++){
						variant = RandomErrorGenerator.getVariant(alGVT.get(i),pel);
						setTransformationParameter(transformer, variant);
			        	// The input
			        	StreamSource src1 = new StreamSource(profile.getProfileDocument().newInputStream());
			        	// The output
			        	ByteArrayOutputStream out1 = new ByteArrayOutputStream();
			        	// Do the transformation
			        	transformer.transform(src1, new StreamResult(out1));
						// Create a message and print it
						m = MessageFactory.getInstance().createMessage(new ByteArrayInputStream(out1.toByteArray()));
						System.out.println(m.getXmlEncoding());
					}
					break;
				// Same steps as INVALID, with variation types taken from the cardinality list.
				case CARD_ERROR:
		        	transformer.setParameter("valid","false");
					// One message per variation
		        	transformer.setParameter("msgCount", String.valueOf(1));
		        	transformer.setParameter("segmentCardinality", "0");
		        	transformer.setParameter("fieldCardinality", "0");
		        	transformer.setParameter("RE_Usage", "0");

		        	msgCount = ms.getMessageCount();
					alGVT = RandomErrorGenerator.getCardGenerationVariationType(msgCount, pel);
					for(int i = 0; i < alGVT.size(); i++){
						variant = RandomErrorGenerator.getVariant(alGVT.get(i),pel);
						setTransformationParameter(transformer, variant);
			        	// The input
			        	StreamSource src1 = new StreamSource(profile.getProfileDocument().newInputStream());
			        	// The output
			        	ByteArrayOutputStream out1 = new ByteArrayOutputStream();
			        	// Do the transformation
			        	transformer.transform(src1, new StreamResult(out1));
						// Create a message and print it
						m = MessageFactory.getInstance().createMessage(new ByteArrayInputStream(out1.toByteArray()));
						System.out.println(m.getXmlEncoding());
					}
					break;
				// Same steps as INVALID, with variation types taken from the length list.
				case LENGTH_ERROR:
		        	transformer.setParameter("valid","false");
					// One message per variation
		        	transformer.setParameter("msgCount", String.valueOf(1));
		        	transformer.setParameter("segmentCardinality", "0");
		        	transformer.setParameter("fieldCardinality", "0");
		        	transformer.setParameter("RE_Usage", "0");

		        	msgCount = ms.getMessageCount();
					alGVT = RandomErrorGenerator.getLengthGenerationVariationType(msgCount, pel);
					for(int i = 0; i < alGVT.size(); i++){
						variant = RandomErrorGenerator.getVariant(alGVT.get(i),pel);
						setTransformationParameter(transformer, variant);
			        	// The input
			        	StreamSource src1 = new StreamSource(profile.getProfileDocument().newInputStream());
			        	// The output
			        	ByteArrayOutputStream out1 = new ByteArrayOutputStream();
			        	// Do the transformation
			        	transformer.transform(src1, new StreamResult(out1));
						// Create a message and print it
						m = MessageFactory.getInstance().createMessage(new ByteArrayInputStream(out1.toByteArray()));
						System.out.println(m.getXmlEncoding());
					}
					break;
				// Same steps as INVALID, with variation types taken from the table list.
				case TABLE_ERROR:
		        	transformer.setParameter("valid","false");
					// One message per variation
		        	transformer.setParameter("msgCount", String.valueOf(1));
		        	transformer.setParameter("segmentCardinality", "0");
		        	transformer.setParameter("fieldCardinality", "0");
		        	transformer.setParameter("RE_Usage", "0");

		        	msgCount = ms.getMessageCount();
					alGVT = RandomErrorGenerator.getTableGenerationVariationType(msgCount, pel);
					for(int i = 0; i < alGVT.size(); i++){
						variant = RandomErrorGenerator.getVariant(alGVT.get(i),pel);
						setTransformationParameter(transformer, variant);
			        	// The input
			        	StreamSource src1 = new StreamSource(profile.getProfileDocument().newInputStream());
			        	// The output
			        	ByteArrayOutputStream out1 = new ByteArrayOutputStream();
			        	// Do the transformation
			        	transformer.transform(src1, new StreamResult(out1));
						// Create a message and print it
						m = MessageFactory.getInstance().createMessage(new ByteArrayInputStream(out1.toByteArray()));
						System.out.println(m.getXmlEncoding());
					}
					break;
				// Any other set type makes no transformation and leaves m as it was.
				default:
					break;
         	}
        	// m is null only until the first message is produced; from then on each set's pass
        	// ends with a save.
        	if (m != null) {
        		// The XPath uses wildcard namespaces to reach VID.1 inside MSH.12 and set it to
        		// "2.5" before saving.
        		m.setValue(new DataItem("//*:MSH.12/*:VID.1", "2.5"));
        		// The same path is written for every set, so the file holds the message saved
        		// last.
        		m.getXmlDocument().save(new File("unit/message/msg.xml"));
        	}
        }
    }

	/**
	 * This method is used to set the parameterized transformation with
	 * generation variation elements.
	 * @param transformer the transformation to parameterize
	 * @param variant the variation to apply 
	 */
	private void setTransformationParameter(Transformer transformer, Variant variant){
		// Read the variant information
		Constants.GenerationVariationType gvt = variant.getType();
		// Each error parameter is chosen separately from the variant's type, then all are written
		// at the end.
		String RUsageError;
		// Any of the four R_USAGE types gives "-0.1"; for example FIELD_R_USAGE sets RUsageError
		// to "-0.1" while XUsageError stays "0".
		if(	gvt.equals(Constants.GenerationVariationType.SEGMENT_R_USAGE) ||
			gvt.equals(Constants.GenerationVariationType.FIELD_R_USAGE) ||
			gvt.equals(Constants.GenerationVariationType.COMPONENT_R_USAGE) ||
			gvt.equals(Constants.GenerationVariationType.SUBCOMPONENT_R_USAGE)){
			RUsageError = "-0.1";
		} else {
			RUsageError = "0";
		}
		String XUsageError;
		// Any of the four X_USAGE types gives "-0.1"; all other types give "0".
		if(	gvt.equals(Constants.GenerationVariationType.SEGMENT_X_USAGE) ||
			gvt.equals(Constants.GenerationVariationType.FIELD_X_USAGE) ||
			gvt.equals(Constants.GenerationVariationType.COMPONENT_X_USAGE) ||
			gvt.equals(Constants.GenerationVariationType.SUBCOMPONENT_X_USAGE)){
			XUsageError = "-0.1";
		} else {
			XUsageError = "0";
		}
		String minSegCardError;
		// Only SEGMENT_MIN_CARD gives "-0.1" here.
		if (gvt.equals(Constants.GenerationVariationType.SEGMENT_MIN_CARD)){
			minSegCardError = "-0.1";
		} else {
			minSegCardError = "0";
		}
		String maxSegCardError;
		// Only SEGMENT_MAX_CARD gives "-1" here, unlike the "-0.1" that the minimum and usage
		// cases use.
		if (gvt.equals(Constants.GenerationVariationType.SEGMENT_MAX_CARD)){
			maxSegCardError = "-1";
		} else {
			maxSegCardError = "0";
		}
		String minFieldCardError;
		// Only FIELD_MIN_CARD gives "-0.1" here.
		if (gvt.equals(Constants.GenerationVariationType.FIELD_MIN_CARD)){
			minFieldCardError = "-0.1";
		} else {
			minFieldCardError = "0";
		}
		String maxFieldCardError;
		// Only FIELD_MAX_CARD gives "-1" here.
		if (gvt.equals(Constants.GenerationVariationType.FIELD_MAX_CARD)){
			maxFieldCardError = "-1";
		} else {
			maxFieldCardError = "0";
		}
		
		// Every error parameter is written on each call, so a variant never inherits the previous
		// variant's error setting.
		transformer.setParameter("RUsageError", RUsageError);
		transformer.setParameter("XUsageError", XUsageError);
		transformer.setParameter("minSegCardError",minSegCardError);
		transformer.setParameter("maxSegCardError",maxSegCardError);
		transformer.setParameter("minFieldCardError",minFieldCardError);
		transformer.setParameter("maxFieldCardError",maxFieldCardError);
		// These two flags follow the enum constant's name: a type whose name ends in _LENGTH sets
		// lengthError to "-0.1", and one ending in _TABLE does the same for tableError.
		transformer.setParameter("lengthError", gvt.name().endsWith("_LENGTH") ? "-0.1" : "0");
		transformer.setParameter("tableError", gvt.name().endsWith("_TABLE") ? "-0.1" : "0");
		
		//Specify parameter
		ProfileElement pe = variant.getLocation();
		// The variant's location goes down to the stylesheet as the segment, field, component and
		// subcomponent names.
		transformer.setParameter("namedSegment", pe.getSegment());
		transformer.setParameter("namedField", pe.getField());
		transformer.setParameter("namedComponent", pe.getComponent());
		transformer.setParameter("namedSubComponent", pe.getSubcomponent());
	}
}
