package gov.nist.hl7.profile;

import gov.nist.hl7.Constants;
import gov.nist.hl7.IllicitXPathResultException;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.data.CategoryConstants;
import gov.nist.hl7.data.DataItem;
import gov.nist.hl7.data.ProfileElement;
import gov.nist.hl7.data.Table;
import gov.nist.hl7.data.ValueElement;
import gov.nist.hl7.data.VersionConstants;
import gov.nist.hl7.database.CoreDatabase;
import gov.nist.hl7.validation.ValidationException;
import gov.nist.hl7.core.validation.profile.ProfileValidation;
import gov.nist.hl7.validation.profile.ProfileValidationContext;
import gov.nist.hl7.validation.profile.ProfileValidationResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlRuntimeException;
import org.apache.xmlbeans.impl.values.XmlObjectBase;
import org.xml.sax.SAXException;

/**
 * <p>This objects is meant to provide a representation of an HL7 implementation profile. An instance is built by parsing the XML instance representing a conformance specification. It is instantiated by:
 * <ul>
 * <li>an identifier
 * <li>the path to the profile xml file, or
 * <li>the XmlObject representing the root of a profile, or
 * <li>the profile as a string.
 * </ul>  
 */
public class Profile implements Cloneable {
  /**
   * The identifier is given by the caller and is not read from the document.
   */
  String id;
    protected XmlObject profileDoc;
  /**
   * Set only by the File constructor, so getFilename is empty for every other source.
   */
  File profileFile;
  /**
   * Used as the max cardinality in place of infinity; must stay positive.
   */
  int cardinalityUpperbound = 3;

  
  /**
   * Any failure during parsing or type handling is rethrown as MalformedProfileException, with the
   * exception class and message joined into one string. Line numbers are loaded so that later
   * reports can point into the XML.
   */
  public Profile (String id, File xmlProfile) throws MalformedProfileException {
    try {
      this.id = id;
      this.profileFile = xmlProfile;
      this.profileDoc = XmlObject.Factory.parse(xmlProfile, new XmlOptions().setLoadLineNumbers());
      this.handleProfileType();
    } catch (Exception e) {
      throw new MalformedProfileException(e.getClass() + " " + e.getMessage());
    }
  }
  
  public Profile (String id, XmlObject xmloProfile) throws MalformedProfileException {
    try {
      this.id = id;
      this.profileDoc = xmloProfile;
      this.handleProfileType();
    } catch (Exception e) {
      throw new MalformedProfileException(e.getClass() + " " + e.getMessage());
    }    
  }
  
  public Profile (String id, String strProfile) throws MalformedProfileException {
    try {
      this.id = id;
      this.profileDoc = XmlObject.Factory.parse(strProfile, new XmlOptions().setLoadLineNumbers());
      this.handleProfileType();
    } catch (Exception e) {
      throw new MalformedProfileException(e.getClass() + " " + e.getMessage());
    }    
  }  
  
  private void handleProfileType () throws TransformerFactoryConfigurationError, TransformerException, XmlException, IOException, MalformedProfileException {
    // Only the MWB form is transformed; an implementation profile is kept as parsed.
    if (this.getProfileType().equals(Constants.ProfileType.MWB_PROFILE)) {
      this.transformMWB2Impl();
    }
  }
  
  /**
   * Decides from the local name of the first child of the document. Any name other than the two
   * known roots throws.
   */
  private Constants.ProfileType getProfileType () throws MalformedProfileException {
    XmlCursor cursor = this.profileDoc.newCursor();
    cursor.toFirstChild();
    if (cursor.getName().getLocalPart().equals("Specification")) {
      return Constants.ProfileType.MWB_PROFILE;
    }
    else if (cursor.getName().getLocalPart().equals("HL7v2xConformanceProfile")) {
      return Constants.ProfileType.IMPLEMENTATION_PROFILE;
    }
    else {
      throw new MalformedProfileException("The profile type can't be figured out");
    }
  }
  
  /**
   * Replaces profileDoc with the output of the classpath stylesheet. The result is parsed again to
   * get an XmlObject, so line numbers then refer to the transformed text and not to the source
   * file.
   */
  private void transformMWB2Impl () throws TransformerFactoryConfigurationError, TransformerException, XmlException, IOException {
    StreamSource xsltStream = new StreamSource(this.getClass().getClassLoader().getResourceAsStream("xslt/profile/MWB2Impl.xsl"));
    Transformer t = TransformerFactory.newInstance().newTransformer(xsltStream);
    StreamSource src = new StreamSource(this.profileDoc.newInputStream());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    t.transform(src, new StreamResult(out));
    this.profileDoc = XmlObject.Factory.parse(new ByteArrayInputStream(out.toByteArray()), new XmlOptions().setLoadLineNumbers());
  }
  
  /**
   * Get the profile identifier
   * 
   * @return a string corresponding to a profile identifier
   */
  public String getId () {
    return this.id;
  }
  
  /**
   * Set the profile identifier
   * 
   * @param id A string corresponding to a profile identifier
   */
  public void setId (String id) {
   this.id = id;
  }  
  
  /**
   * Get the profile document
   * 
   * @return the XML document of the profile
   */
  public XmlObject getProfileDocument () {
    return this.profileDoc;
  }
  
  /**
   * Get the profile document (the name the gov.nist.hl7.core callers use)
   * 
   * @return the XML document of the profile
   */
  public XmlObject getDocument () {
    return this.getProfileDocument();
  }
  
  /** Set the maximum value of max cardinality value.
   * This upperbound value is the one used for infinite cardinality
   * 
   * @param upperbound The upperbound value for cardinality represented as an int
   * @throws IllegalArgumentException if the upperbound is not positive
   */
  public void setCardinalityUpperbound (int upperbound) throws IllegalArgumentException {
    // Zero and negative values are rejected, and the old value is kept.
    if (upperbound <= 0) {
      throw new IllegalArgumentException("The cardinality upperbound has to be a positive number");
    }
    this.cardinalityUpperbound = upperbound;
  }
  
  /** Get the maximum value of max cardinality value. By default it is 3.
   * This upperbound value is the one used for infinite cardinality
   * 
   * @return The upperbound value for cardinality represented as an int
   */
  public int getCardinalityUpperbound () {
    return this.cardinalityUpperbound;
  }
  
  /** Saves the profile to a file
   * 
   * @param xmlProfile the path to the profile
   * @return the XML file containing the profile
   * @throws IOException Failure when accessing the file
   */
  public File toExternalForm (String xmlProfile) throws IOException {
    File f = new File (xmlProfile);
    this.profileDoc.save(f,new XmlOptions().setSavePrettyPrint());
    return f;
  }  
  
  /**
   * Create a copy of the profile
   */
  public synchronized Object clone () {
    Profile p = null;
    try {
      p = new Profile(this.id, (XmlObject)this.profileDoc.copy());
    } catch (MalformedProfileException e) {
      e.printStackTrace();
    }
    return p;
  }
  
  public synchronized ProfileValidationResult validate () throws IllegalArgumentException, ValidationException, SQLException, TransformerException, IOException, ParserConfigurationException, SAXException, XmlException, DataException {
    return ProfileValidation.validate(this);
  }
  
  public ProfileValidationResult validate (ProfileValidationContext pvc) throws IllegalArgumentException, ValidationException, SQLException, TransformerException, IOException, ParserConfigurationException, SAXException, XmlException, DataException {  
    return ProfileValidation.validate(this, pvc);
  }
  
  /**
   * Get the value located at the specified address
   * 
   * @param location The XPath expression representing the address
   * @return a String representing the value located at the specified address
   * @throws IllicitXPathResultException The XPath expression returns more than one node or none
   */
  public String getValue (String location) throws IllicitXPathResultException {
    // Exactly one node must match. An attribute, or an element without child elements, gives its
    // string value. An element with child elements gives its XML text instead.
    XmlObject[] rs = null;
    XmlObjectBase n = null;
    rs = this.profileDoc.selectPath(location);
    if (rs.length == 1) {
      XmlCursor cursor = rs[0].newCursor();
      if (cursor.isAttr() || ! cursor.toFirstChild()) {
        n = (XmlObjectBase)rs[0];
        return n.getStringValue();
      }
      else {
        XmlOptions xmlOptions = new XmlOptions();
        return rs[0].xmlText(xmlOptions);        
      }
    }
    else if (rs.length == 0) {
      throw new IllicitXPathResultException("The XPath " + location + " expression returns no result");
    }
    else {
      throw new IllicitXPathResultException("The XPath " + location + " expression returns several nodes");
    }
  }
  
  /**
   * Set the value of the specified node. 
   * 
   * @param dataItem The data item which value must be set
   * @return  Indicate whether the value has been set or not
   * @throws IllicitXPathResultException The XPath expression returns more than one node or none
   * @throws XmlRuntimeException If the address doesn't represent a node
   */
  public boolean setValue (DataItem dataItem) throws XmlRuntimeException, IllicitXPathResultException {
    boolean success = false;
    XmlObject[] rs = null;
    XmlObjectBase n = null;
    
    // Only an attribute or an element with no child elements can be written. The result is false
    // when the stored value reads back different from the one given.
    rs = this.profileDoc.selectPath(dataItem.getPath());
    if (rs.length == 1) {
      XmlCursor cursor = rs[0].newCursor();
      if (cursor.isAttr() || ! cursor.toFirstChild()) {
        n = (XmlObjectBase)rs[0];
        n.setStringValue(dataItem.getValue());
        success = n.getStringValue().equals(dataItem.getValue());
        return success;
      }
      else {
        throw new IllicitXPathResultException("The XPath " + dataItem.getPath() + " expression returns an XML fragment and not a simple value");
      }
    }
    else if (rs.length == 0) {
      throw new IllicitXPathResultException("The XPath " + dataItem.getPath() + " expression returns no result");
    }
    else {
      throw new IllicitXPathResultException("The XPath " + dataItem.getPath() + " expression returns several nodes");
    }
  }  
  
  /**
   * Get all the values present in the profile
   * 
   * @return an iterator of ValueElement
   * @throws IllegalArgumentException
   * @throws SQLException
   */
  public Iterator<ValueElement> getProfileValue () throws IllegalArgumentException, SQLException {
    // A single walk over the tokens in document order. It tracks the current Segment, Field,
    // Component and SubComponent names, and each level clears the levels below it. For example,
    // Segment PID followed by Field X gives the path (PID, X, "", ""). Duplicates are dropped
    // through ValueElement equality, and first-seen order is kept.
    Vector<ValueElement> v = new Vector<ValueElement>();
    ValueElement ve = null;
    ProfileElement pe = null;
    int profileVersion = this.getVersion();
    XmlCursor xmlCursor = this.getProfileDocument().newCursor();
    String curSegment = null;
    String curField = null;
    String curComponent = null;
    String curSubComponent = null;
    String exampleValue = null;
    String constantValue = null;
    boolean b = false;
    while (xmlCursor.hasNextToken()) {
      XmlCursor.TokenType token = xmlCursor.toNextToken();
      if (token.isStart()) {
        if (xmlCursor.getName().equals(QName.valueOf("Segment"))) {
          curSegment = xmlCursor.getAttributeText(QName.valueOf("Name"));
          curField = "";
          curComponent = "";
          curSubComponent = "";
          b = true;
        }
        else if (xmlCursor.getName().equals(QName.valueOf("Field"))) {
          curField = xmlCursor.getAttributeText(QName.valueOf("Name"));
          curComponent = "";
          curSubComponent = "";
          b = true;        
        }        
        else if (xmlCursor.getName().equals(QName.valueOf("Component"))) {
          curComponent = xmlCursor.getAttributeText(QName.valueOf("Name"));
          curSubComponent = "";
          b = true;
        }    
        else if (xmlCursor.getName().equals(QName.valueOf("SubComponent"))) {
          curSubComponent = xmlCursor.getAttributeText(QName.valueOf("Name"));
          b = true;
        }
        else if (xmlCursor.getName().equals(QName.valueOf("DataValues"))) {
          // ExValue may be absent, in which case the example value is null.
          exampleValue = xmlCursor.getAttributeText(QName.valueOf("ExValue"));
          pe = new ProfileElement("", curSegment, curField, curComponent, curSubComponent);
          // The element is bound to the parent of DataValues. Push and pop return the cursor to
          // DataValues so the token walk carries on from there.
          xmlCursor.push();
          xmlCursor.toParent();
          pe.setXmlObject(xmlCursor.getObject());
          xmlCursor.pop();

          // DataValues examples are stored as "valid" with the source "DTAG", while constants
          // below are stored as "fixed" with the profile id.
          ve = new ValueElement(pe, exampleValue, profileVersion, CategoryConstants.getConstant("valid"), "DTAG", null);
          if (! v.contains(ve)) {
            v.add(ve);
          }
          // DataValues is not a structural element, so it never yields a constant.
          b = false;
        }
        else {
          b = false;
        }            
        // A constant is taken only from the four structural elements, and only when they have no
        // Table attribute.
        if (b && (xmlCursor.getAttributeText(QName.valueOf("Table")) == null)) {
          constantValue = xmlCursor.getAttributeText(QName.valueOf("ConstantValue"));
          if (constantValue != null) {
            pe = new ProfileElement("", curSegment, curField, curComponent, curSubComponent);
            pe.setXmlObject(xmlCursor.getObject());
            ve = new ValueElement(pe, constantValue, profileVersion, CategoryConstants.getConstant("fixed"), this.getId(), null);
            if (! v.contains(ve)) {
              v.add(ve);
            }            
          }
        }
      }
    }
    return v.iterator();
  }  
  
  /**
   * Get the HL7 version of the message profile as an int
   * 
   * @return the version of the profile represented as int
   * @throws IllegalArgumentException "Can't find the version" without a root HL7v2xConformanceProfile
   * holding an HL7Version, "Invalid Version" for a version the database doesn't know
   */
  public int getVersion () throws IllegalArgumentException { 
    XmlCursor xmlCursor = this.profileDoc.newCursor();
    if (xmlCursor.toChild("HL7v2xConformanceProfile") && xmlCursor.getAttributeText(QName.valueOf("HL7Version")) != null) {
      int vId;
      try {
        // -1 for a version the database doesn't know
        vId = VersionConstants.getConstant(xmlCursor.getAttributeText(QName.valueOf("HL7Version")));
      } catch (SQLException sqle) {
        throw new IllegalStateException(sqle.getMessage());
      }
      if (vId == -1) {
        throw new IllegalArgumentException("Invalid Version");
      }
      return vId;
    }
    throw new IllegalArgumentException("Can't find the version");
  }
  
  /**
   * Get the HL7 version of the message profile as a String
   * 
   * @return the version of the profile represented as a String
   * @throws IllegalArgumentException Unknown version
   */
  public String getVersionAsString () throws IllegalArgumentException {
    XmlCursor xmlCursor = this.profileDoc.newCursor();
    if (xmlCursor.toChild("HL7v2xConformanceProfile")) {
      return xmlCursor.getAttributeText(QName.valueOf("HL7Version"));
    }
    throw new IllegalArgumentException("Can't find the version");
  }  
  
  /**
   * Get the message type the profile defines
   * 
   * @return the message type defined by the profile or null
   */
  public String getMessageType () {
    XmlCursor xmlCursor = this.profileDoc.newCursor();
    // Returns null when the root or HL7v2xStaticDef is missing, and also when the attribute is
    // absent.
    if (xmlCursor.toChild("HL7v2xConformanceProfile") && xmlCursor.toChild("HL7v2xStaticDef")) {
      return xmlCursor.getAttributeText(QName.valueOf("MsgType"));
    }
    return null;
  }
  
  /**
   * Get the message event the profile defines
   * 
   * @return the message event defined by the profile or null
   */
  public String getMessageEvent () {
    XmlCursor xmlCursor = this.profileDoc.newCursor();
    if (xmlCursor.toChild("HL7v2xConformanceProfile") && xmlCursor.toChild("HL7v2xStaticDef")) {
      return xmlCursor.getAttributeText(QName.valueOf("EventType"));
    }
    return null;
  }
  
  /** Get the message structure ID the profile defines
   * 
   * @return the message structure id defined by the profile or null
   */
  public String getMessageStructureID () {
    XmlCursor xmlCursor = this.profileDoc.newCursor();
    if (xmlCursor.toChild("HL7v2xConformanceProfile") && xmlCursor.toChild("HL7v2xStaticDef")) {
      return xmlCursor.getAttributeText(QName.valueOf("MsgStructID"));
    }
    return null;
  }
  
  /** Get the sequence number of the element for the version of the profile.
   * 
   * @param pe The profile element
   * @return The sequence number of the element
   * @throws IllegalArgumentException
   * @throws SQLException
   */
  public int getSequenceNumber (ProfileElement pe) throws IllegalArgumentException, SQLException {
    // The sequence number comes from the database for the version of this profile.
    int vId = this.getVersion();
    return CoreDatabase.getInstance().getSequenceNumber(pe, vId);
  }
  
  /** Get the sequence number of the Z element from its position in the profile
   * 
   * @param pe The Z element
   * @return The sequence number of the Z element, or -1 if it can't be determined
   */
  public int getZSequenceNumber (ProfileElement pe) {
    // The position is counted from the profile itself: the number of preceding siblings plus one,
    // so it is 1-based. For example, the third Field of a segment has 2 preceding Fields, giving
    // 3. Types 2, 3 and 4 count Field, Component and SubComponent siblings; any other type returns
    // -1.
    XmlObject[] rs = null;
    XmlObjectBase n = null;
    
    switch (pe.getType()) {
    case 2:
      rs = this.profileDoc.selectPath("count(//Segment[@Name=" + ProfileElement.literal(pe.getSegment()) + "]/Field[@Name=" + ProfileElement.literal(pe.getField()) + "]/preceding-sibling::Field)");
      if (rs.length == 1) {
        n = (XmlObjectBase)rs[0];
        return n.getIntValue() + 1;
      }      
      break;
    case 3:
      rs = this.profileDoc.selectPath("count(//Segment[@Name=" + ProfileElement.literal(pe.getSegment()) + "]/Field[@Name=" + ProfileElement.literal(pe.getField()) + "]/Component[@Name=" + ProfileElement.literal(pe.getComponent()) + "]/preceding-sibling::Component)");
      if (rs.length == 1) {
        n = (XmlObjectBase)rs[0];
        return n.getIntValue() + 1;
      }
    case 4:
      rs = this.profileDoc.selectPath("count(//Segment[@Name=" + ProfileElement.literal(pe.getSegment()) + "]/Field[@Name=" + ProfileElement.literal(pe.getField()) + "]/Component[@Name=" + ProfileElement.literal(pe.getComponent()) + "]/SubComponent[@Name=" + ProfileElement.literal(pe.getSubcomponent()) + "]/preceding-sibling::SubComponent)");
      if (rs.length == 1) {
        n = (XmlObjectBase)rs[0];
        return n.getIntValue() + 1;
      }
      break;
    }
    return -1;
  }
  
  /**
   * Get all the value-sets referenced in the profile
   * 
   * @return an iterator of Table
   * @throws IllegalArgumentException
   */
  public Iterator<Table> getProfileTables () throws IllegalArgumentException {
    // Collects the Table attribute from every Segment, Field, Component and SubComponent. Each
    // distinct table is kept once, through Table equality and in first-seen order, and all are
    // tagged with the profile version.
    Vector<Table> v = new Vector<Table>();
    int profileVersion = this.getVersion();
    Table t = null;
    XmlCursor xmlCursor = this.getProfileDocument().newCursor();
    String tableId = null;
    while (xmlCursor.hasNextToken()) {
      XmlCursor.TokenType token = xmlCursor.toNextToken();
      if (token.isStart()) {
        if (xmlCursor.getName().equals(QName.valueOf("Segment")) || xmlCursor.getName().equals(QName.valueOf("Field")) 
            || xmlCursor.getName().equals(QName.valueOf("Component")) || xmlCursor.getName().equals(QName.valueOf("SubComponent"))) {
          tableId = xmlCursor.getAttributeText(QName.valueOf("Table"));
          if (tableId != null) {
            t = new Table(tableId, profileVersion);
            if (! v.contains(t)) {
              v.add(t);
            }
          }
        }
      }
    }
    return v.iterator();
  }  
  /**
   * Get all the Z elements found in the profile
   * 
   * @return an iterator of ProfileElement
   */
  public Iterator<ProfileElement> getZProfileElements () {
    // Collects every Segment whose Name starts with "Z", together with all its Fields, Components
    // and SubComponents. The path tracking is the same as in getProfileValue. Elements that cannot
    // be bound to their XmlObject are left out with a note on stderr.
    Vector<ProfileElement> v = new Vector<ProfileElement>();
    ProfileElement pe = null;
    XmlCursor xmlCursor = this.getProfileDocument().newCursor();
    String curSegment = null;
    String curField = null;
    String curComponent = null;
    String curSubComponent = null;
    boolean process = false;
    
    while (xmlCursor.hasNextToken()) {
      XmlCursor.TokenType token = xmlCursor.toNextToken();
      // Reset on every token so that only the start of a structural element inside a Z segment is
      // collected.
      process = false;
      if (token.isStart()) {
        if (xmlCursor.getName().equals(QName.valueOf("Segment"))) {
          curSegment = xmlCursor.getAttributeText(QName.valueOf("Name"));
          curField = "";
          curComponent = "";
          curSubComponent = "";
          if (curSegment.startsWith("Z")) {
            process = true;
          }
        }
        else if (xmlCursor.getName().equals(QName.valueOf("Field"))) {
          curField = xmlCursor.getAttributeText(QName.valueOf("Name"));
          curComponent = "";
          curSubComponent = "";
          if (curSegment.startsWith("Z")) {
            process = true;
          }        
        }        
        else if (xmlCursor.getName().equals(QName.valueOf("Component"))) {
          curComponent = xmlCursor.getAttributeText(QName.valueOf("Name"));
          curSubComponent = "";
          if (curSegment.startsWith("Z")) {
            process = true;
          }
        }    
        else if (xmlCursor.getName().equals(QName.valueOf("SubComponent"))) {
          curSubComponent = xmlCursor.getAttributeText(QName.valueOf("Name"));
          if (curSegment.startsWith("Z")) {
            process = true;
          }
        }
        if (process) {
          pe = new ProfileElement("", curSegment, curField, curComponent, curSubComponent);
          if (! (pe.setXmlObject(xmlCursor.getObject()))) { // If the XmlObject for the profile element can't be set then we skip the element
            System.err.println("Check it");
          }
          else {
            if (! v.contains(pe)) {
              v.add(pe);
            }
          }
        }
      }
    }
    return v.iterator();
  }
  
  /**
   * Get the name of the profile
   * 
   * @return The name of the profile
   */
  public String getName () {
    // Empty when MetaData is missing, but null when MetaData has no Name attribute.
    String name = "";
    XmlCursor xmlCursor = this.profileDoc.newCursor();
    if (xmlCursor.toChild("HL7v2xConformanceProfile") && xmlCursor.toChild("MetaData")) {
      name = xmlCursor.getAttributeText(QName.valueOf("Name"));
    }
    return name;
  }  
  
  /**
   * Get the name of the organization that defines this profile
   * 
   * @return The name of that organization
   */
  public String getOrganization () {
    // Empty when MetaData is missing, but null when MetaData has no OrgName attribute.
    String orgName = "";
    XmlCursor xmlCursor = this.profileDoc.newCursor();
    if (xmlCursor.toChild("HL7v2xConformanceProfile") && xmlCursor.toChild("MetaData")) {
      orgName = xmlCursor.getAttributeText(QName.valueOf("OrgName"));
    }
    return orgName;
  }    

  /**
   * Get the file name of the profile if the profile used is provided through a file
   * 
   * @return The file name or empty string if the profile does not come from a file
   */
  public String getFilename () {
    String filename = "";
    if (this.profileFile != null) {
      filename = this.profileFile.getAbsolutePath();
    }
    return filename;
  }
}
