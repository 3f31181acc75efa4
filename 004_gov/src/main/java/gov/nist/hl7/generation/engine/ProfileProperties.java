package gov.nist.hl7.generation.engine;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * This class maintains properties of the profile to be used by the ActionHandlers of the Rules Engine.
 * These constraints are accessed frequently so are extracted once on construction of an object this class.
 * The profile used to generate these properties is passed to the constructor for this class as a file
 * name of an XML file containing the profile.
 */
public class ProfileProperties {

  /**
   * Element kind codes passed to processString to select which name map and usage lists a node is
   * recorded in.
   */
  private static final int SEGMENT = 1;
  private static final int FIELD = 2;
  private static final int COMPONENT = 3;
  private static final int SUBCOMPONENT = 4;

  /**
   * Counts are read from the XSLT output as given; they are not derived from the number of node
   * entries parsed.
   */
  private int numberOfSegments = 0;
  private int numberOfFields = 0;
  private int numberOfComp = 0;
  private int numberOfSubcomp = 0;

  /**
   * These collections belong to each instance and hold only the entries of its own profile.
   */
  private List minSegmentCardList = new ArrayList();
  private List minFieldCardList = new ArrayList();
  private List rUsageSegments = new ArrayList();
  private List reUsageSegments = new ArrayList();
  private List xUsageSegments = new ArrayList();
  private List rUsageFields = new ArrayList();
  private List reUsageFields = new ArrayList();
  private List xUsageFields = new ArrayList();
  private List rUsageComponents = new ArrayList();
  private List reUsageComponents = new ArrayList();
  private List xUsageComponents = new ArrayList();
  private List rUsageSubcomps = new ArrayList();
  private List reUsageSubcomps = new ArrayList();
  private List xUsageSubcomps = new ArrayList();
  private List primitiveFields = new ArrayList();
  private List primitiveComps = new ArrayList();
  private List primitiveSubcomps = new ArrayList();
  private Map segmentNames = new HashMap();
  private Map fieldNames = new HashMap();
  private Map compNames = new HashMap();
  private Map subcompNames = new HashMap();
  /**
   * Per instance like the lists, holding the names of this instance's profile.
   */
  private String orgName = "";
  private String sessionName = "";

  /**
   * Constructs the ProfileProperties instance for the profile read from the file specified in
   * the String xmlProfile.  The instance maintains the constraints defined in the profile as
   * the objects listed below:
   * <p>
   * <ul>
   *   <li> org/session name</li>
   *   <li> number of segments</li>
   *   <li> number of fields</li>
   *   <li> number of components</li>
   * </ul>
   * </p>
   * <p>
   * In addition, the instance exposes list objects for:
   * <p>
   *   <b>min cards name lists</b>
   *   <ul>
   *     <li> min cards &gt= 1 for segments</li>
   *     <li> min cards &gt= 1 for fields</li>
   *   </ul>
   *   <b> Usage lists </b>
   *   <ul>
   *     <li> Required segments</li>
   *     <li> Required but empty segments (RE)</li>
   *     <li> Not supported segments</li>
   *     <li> Required fields</li>
   *     <li> Required but empty fields (RE)</li>
   *     <li> Not supported fields</li>
   *     <li> Required components</li>
   *     <li> Required but empty components (RE)</li>
   *     <li> Not supported components</li>
   *   </ul>
   * </p>
   * <p>
   *  <b> Maps of node and name </b>
   *  <ul>
   *    <li> Segment map</li>
   *    <li> field map</li>
   *    <li> components map</li>
   *  </ul>
   *  @param xslTransform A String containing the name of to the XSL transform that id used to transform
   *  the input XML profile file into a data stream for parsing into profile properties.
   *  @param xmlProfile A String containing the name of the file containing the profile.
   *  @throws javax.xml.transform.TransformerFactoryConfigurationError
   *  @throws javax.xml.transform.TransformerException
   *  @throws  java.io.IOException
   */

  public ProfileProperties(String xslTransform, String xmlProfile)
          throws TransformerFactoryConfigurationError,
                 TransformerException,
                 IOException {

    // check if file exists
    if (!(new File(xmlProfile).exists())) {
      // Checked before the transform so a missing profile fails with the file name in the message.
      throw new IOException("File not found: " + xmlProfile);
    }

    // create a StreamSource for the XSLT
    StreamSource xsltStream = new StreamSource(this.getClass().getClassLoader().
            getResourceAsStream(xslTransform));

    // create a StreamSource for the Profile's XML
    StreamSource profileStream = new StreamSource(new File(xmlProfile));

    // create a TransformerFactory
    TransformerFactory tfactory = TransformerFactory.newInstance();

    // instantiate the Transformer
    Transformer transformer = tfactory.newTransformer(xsltStream);

    // use the StringWriter class to accept the outputs of the Transformer
    StringWriter writer = new StringWriter();

    // instantiate the StreamResult
    StreamResult result = new StreamResult(writer);

    // transform the XML profile into the string writer
    transformer.transform(profileStream,result);

    /* The XSLT output is a String of the following format:
     * "Session name"+"\n"+
     * " Org name" + "\n"+
     * "Segment numbers and names, all on one line"+"\n"+
     * "Number of segments"+ "\n"+
     * "Field numbers and names, all on one line"+"\n"+
     * "Number of fields"+ "\n"+
     * "Component numbers and names, all on one line"+"\n"+
     * "Number of Components"
     * "Sub Component numbers and names, all on one line"+"\n"+
     * "Number of Sub Components"
     */

    // process the XSLT output
    processXsltOutput(writer);
  }

  /**
   * Processes the result of the XSLT transformation, extracting requisite info.from the results.
   * @param xsltOutput A StringWriter stream containing the results of the XSLT transformation.
   * @throws  java.io.IOException
   */
  private void processXsltOutput(StringWriter xsltOutput) throws IOException {
     // Reads the transformed text line by line in a fixed order: session, org, then a node line
     // and a count line for segments, fields, components and sub components.
     String output = xsltOutput.toString(); // temporary string for processing
     // With empty output nothing is parsed, so names stay as they were and counts stay 0.
     if ((output == null) || ("".equals(output))) return;
     StringReader sreader = new StringReader(output); // use string readers/writers
     BufferedReader reader = new BufferedReader(sreader);
     // Session and org names are XML-escaped here; the node names parsed below are stored
     // unescaped.
     sessionName = xmlEncode(reader.readLine()); // read line 1, and convert characters if necessary
     orgName = xmlEncode(reader.readLine());
     // get segment names and numbers
     String segments = reader.readLine(); // get segments as next line
     // Each node line must be parsed before its count line, because the reader only moves forward.
     processString(segments,SEGMENT);
     String ns = reader.readLine();
     // The count line must hold a plain integer, or parseInt throws NumberFormatException and
     // construction fails.
     numberOfSegments = Integer.parseInt(ns);
     // get field names and numbers
     String fields = reader.readLine(); // get fields as next line
     processString(fields,FIELD);
     String nf = reader.readLine();
     numberOfFields = Integer.parseInt(nf);
     // get component names and numbers
     String comp = reader.readLine(); // get components as next line
     processString(comp,COMPONENT);
     String nc = reader.readLine(); // get number of components as next line
     numberOfComp = Integer.parseInt(nc);
     // get sub component names and numbers
     String subcomp = reader.readLine(); // get sub components as next line
     processString(subcomp,SUBCOMPONENT);
     String nsg = reader.readLine(); // get number of sub components as next line
     numberOfSubcomp = Integer.parseInt(nsg);
  } // end of processXsltOutput()

  /**
   * Process a string containing segment, field, or component node number/name pairs
   *  @param string A String containing a segment, field, or component and the corresponding name.
   *  The string in the format "node"-+-"name" seperated by node/name pairs by spaces.
   *  @param elementType an Integer designating whether segment, field, or component is being processed.
   */
  private void processString(String string, int elementType) {
    // fill name list
    int len = string.length();
    // Each entry has the form number'name'-usage and ends with one space, e.g. "12'PID'-MR " gives
    // number "12", name "PID" and usage "MR".
    int indexStart = 0;
    int indexEnd = 0;
    int i = 0;
    // process string to extract node numbers, names and usage values
    while (indexStart < len) {
      // The number runs up to the first quote, so a node number cannot contain a quote.
      indexEnd = string.indexOf("\'",indexStart);
      // get node number
      String nodeNumber = string.substring(indexStart,indexEnd);
      // get name
      indexStart = indexEnd + 1;
      // The name ends at the quote-dash pair, so a name may contain a single quote as long as no
      // dash follows it.
      indexEnd = string.indexOf("\'-",indexStart);
      String name = string.substring(indexStart,indexEnd);
      // get cardinality requirement
      indexStart = indexEnd + 2;
      // Every entry, including the last, needs a trailing space; without it indexOf returns -1 and
      // substring throws.
      indexEnd = string.indexOf(" ",indexStart);
      String value = string.substring(indexStart,indexEnd);
      // The next entry starts just after the space; the loop ends once the index reaches the line
      // length.
      indexStart = indexEnd+1;
      // get usage for all elements

      /* PROBLEM HERE:
       * the list objects are NOT freed so there may be a memory leak.
       * FIX: see if there is a way of resetting the config file or
       * deleting the objects of these list.
       */
      switch (elementType) {
        // A leading "M" in the usage value marks minimum cardinality; the usage code is read from
        // the end of the value.
        case SEGMENT:
              // A repeated node number replaces the earlier name in the map but is added again to
              // the lists.
              segmentNames.put(nodeNumber,name);
              if (value.startsWith("M"))
                   minSegmentCardList.add(nodeNumber);
              // Checks are exclusive and in order, so each node lands in at most one usage list;
              // an unmatched code only records the name.
              if (value.endsWith("RE"))
                   reUsageSegments.add(nodeNumber);
              else if (value.endsWith("R"))
                   rUsageSegments.add(nodeNumber);
              else if (value.endsWith("X"))
                   xUsageSegments.add(nodeNumber);
                   // This break ends the SEGMENT case whatever usage matched; segments have no RP
                   // branch.
                   break;
        // Fields use the same usage checks as segments, plus RP.
        case FIELD:
              fieldNames.put(nodeNumber,name);
              if (value.startsWith("M"))
                  minFieldCardList.add(nodeNumber);
              if (value.endsWith("RE"))
                  reUsageFields.add(nodeNumber);
              else if (value.endsWith("R"))
                  rUsageFields.add(nodeNumber);
              else if (value.endsWith("X"))
                  xUsageFields.add(nodeNumber);
              else if (value.endsWith("RP"))
                  {rUsageFields.add(nodeNumber);
                  // An RP field is counted as required and also recorded as primitive.
                  primitiveFields.add(nodeNumber);
                  }
                   break;
        // Components have no minimum cardinality list; only the usage code is used.
        case COMPONENT:
              compNames.put(nodeNumber,name);
              if (value.endsWith("RE"))
                  reUsageComponents.add(nodeNumber);
              else if (value.endsWith("R"))
                  rUsageComponents.add(nodeNumber);
              else if (value.endsWith("X"))
                  xUsageComponents.add(nodeNumber);
              else if (value.endsWith("RP")) {
                  // As for fields, RP puts a component in both the required and primitive lists.
                  rUsageComponents.add(nodeNumber);
                  primitiveComps.add(nodeNumber);
              }
              break;
        // Sub components follow the same usage rules as components.
        case SUBCOMPONENT:
              subcompNames.put(nodeNumber,name);
              if (value.endsWith("RE"))
                  reUsageSubcomps.add(nodeNumber);
              else if (value.endsWith("R"))
                  rUsageSubcomps.add(nodeNumber);
              else if (value.endsWith("X"))
                  xUsageSubcomps.add(nodeNumber);
              else if (value.endsWith("RP")) {
                  // As for fields, RP puts a sub component in both the required and primitive
                  // lists.
                  rUsageSubcomps.add(nodeNumber);
                  primitiveSubcomps.add(nodeNumber);
              }
              break;
      } // end of switch
      // Counts entries but is not read anywhere.
      i++;
    } // end of while indexStart < ...
  } // end of processString()

  /**
   * Pulls out the session name of the current profile
   * @return A String containing the session name.
   */
  public String getSessionName() {
     // Returns the escaped session name from the first output line of this instance's profile.
     return sessionName;
  }

  /**
   * Pulls out the organization name of the current profile
   * @return A String containing the organization name.
   */
  public String getOrgName() {
     return orgName;
  }

  /**
   * Pulls out the number of segments in the current profile
   * @return an int with the number of segments.
   */
  public int getNumberOfSegments() {
      return numberOfSegments;
  }

  /**
   * Pulls out the number of fields in the current profile
   * @return an int with the number of fields.
   */
  public int getNumberOfFields() {
      return numberOfFields;
  }

  /**
   * Pulls out the number of components in the current profile
   * @return an int with the number of components.
   */
  public int getNumberOfComp() {
      return numberOfComp;
  }

  /**
   * Pulls out the number of sub components in the current profile
   * @return an int with the number of sub components.
   */
  public int getNumberOfSubcomp() {
      return numberOfSubcomp;
  }

  /**
   * Pulls out the minimum segment cardinality list
   * @return A List with the node numbers of segments whose minimum cardinality is marked "M".
   */
  public List getMinSegmentCardList() {
      // These getters return the instance's collections themselves, so changes made by callers
      // are seen through this instance.
      return minSegmentCardList;
  }

  /**
   * Pulls out the minimum field cardinality list
   * @return A List with the node numbers of fields whose minimum cardinality is marked "M".
   */
  public List getMinFieldCardList() {
      return minFieldCardList;
  }

  /**
   * the R (required) usage segment list.
   * @return A list with the segments with R usage.
   */
  public List getRUsageSegments() {
      return rUsageSegments;
  }

  /**
   * the RE (required but may be empty) usage segment list.
   * @return A list with the segments with RE usage.
   */
  public List getReUsageSegments() {
      return reUsageSegments;
  }

  /**
   * The not supported (X) usage segment list
   * @return A list with the segments with X usage.
   */
  public List getXUsageSegments() {
      return xUsageSegments;
  }
  
  /**
   * the R (required) usage field list.
   * @return A list with the fields with R usage.
   */
  public List getRUsageFields() {
      return rUsageFields;
  }

  /**
   * the RE (required but may be empty) usage field list.
   * @return A list with the fields with RE usage.
   */
  public List getReUsageFields() {
      return reUsageFields;
  }

  /**
   * The not supported (X) usage field list
   * @return A list with the fields with X usage.
   */
  public List getXUsageFields() {
      return xUsageFields;
  }
  
  /**
   * the R (required) usage component list.
   * @return A list with the components with R usage.
   */
  public List getRUsageComponents() {
      return rUsageComponents;
  }

  /**
   * the RE (required but may be empty) usage component list.
   * @return A list with the components with RE usage.
   */
  public List getReUsageComponents() {
      return reUsageComponents;
  }

  /**
   * The not supported (X) usage component list
   * @return A list with the components with X usage.
   */
  public List getXUsageComponents() {
      return xUsageComponents;
  }


  /**
   * the R (required) usage sub component list.
   * @return A list with the sub components with R usage.
   */
  public List getRUsageSubcomps() {
      return rUsageSubcomps;
  }

  /**
   * the RE (required but may be empty) usage sub component list.
   * @return A list with the sub components with RE usage.
   */
  public List getReUsageSubcomps() {
      return reUsageSubcomps;
  }

  /**
   * The not supported (X) usage sub component list
   * @return A list with the sub components with X usage.
   */
  public List getXUsageSubcomps() {
      return xUsageSubcomps;
  }

  /**
   * the primitive fields list (fields of primitive data types)
   * @return A list with the fields of primitive data types.
   */

  public List getPrimitiveFields() {
      return primitiveFields;
  }

  /**
   * the primitive components list (components of primitive data types)
   * @return A list with the components of primitive data types.
   */

  public List getPrimitiveComps() {
      return primitiveComps;
  }

  /**
   * the primitive sub components list (sub components of primitive data types)
   * @return A list with the sub components of primitive data types.
   */

  public List getPrimitiveSubcomps() {
      return primitiveSubcomps;
  }

  /**
   * the segment name map.
   * @return A Map correlating segment numbers to node names.
   */
  public Map getSegmentNames() {
      return segmentNames;
  }

  /**
   * the field name map.
   * @return A Map correlating field numbers to node names.
   */
  public Map getFieldNames() {
      return fieldNames;
  }

  /**
   * the component name map.
   * @return A Map correlating component numbers to node names.*/
  public Map getComponentNames() {
      return compNames;
  }

  /**
   * the sub component name map.
   * @return A Map correlating sub component numbers to node names.*/
  public Map getSubcomponentNames() {
      return subcompNames;
  }
  /**
   * gets the name for a segment specified by number.
   * the name of a segment is segment.
   * @param nodeNumber A String containing the number of the segment to be retrieved
   * from the map.
   * @return A List with the segment name is at index 0
   */
  public List getSegmentName(String nodeNumber) {
      // The list always has one element; it is null when the number is not in the map.
      ArrayList qname = new ArrayList();
      String name = (String) segmentNames.get(nodeNumber);
      qname.add(0,name);
      return qname;
  }

  /**
   * gets the name for a field. The stored field name contains a #SEG# marker
   * followed by the segment name and a #FIELD# marker followed by the field name.
   * @param nodeNumber A String containing the number of the field to be retrieved
   * from the map.
   * @return A List with the segment name at index 0 and field at index 1.
   */
  public List getFieldName(String nodeNumber) {
      // A number missing from the map gives a null name, and indexOf on it throws
      // NullPointerException.
      ArrayList qname = new ArrayList();
      String name = (String) fieldNames.get(nodeNumber);
      // The name must look like "#SEG# PID #FIELD# Name", with exactly one separator character
      // after each marker and before the next.
      int segIndex = name.indexOf("#SEG#");
      if (segIndex < 0) {
        return null; // return null if no segment component to the name
      }
      // get field index
      int fieldIndex = name.indexOf("#FIELD#");
      if (fieldIndex < 0) {
        return null; // return null if no field component to the name
      }
      // "#SEG#" is 5 characters, so +6 also skips the separator, and fieldIndex-1 drops the one
      // before "#FIELD#". In "#SEG# PID #FIELD# Name", fieldIndex is 10, giving substring(6,9) =
      // "PID".
      String segName = name.substring(segIndex+6,fieldIndex-1);
      // "#FIELD#" is 7 characters plus one separator, so the example above gives substring(18) =
      // "Name".
      String fieldName = name.substring(fieldIndex+8);
      qname.add(0,segName);
      qname.add(1,fieldName);
      return qname;
  }

  /**
   * gets the name for a component. The stored component name contains #SEG#,
   * #FIELD# and #COMP# markers, each followed by the corresponding name.
   * @param nodeNumber A String containing the number of the component to be retrieved
   * from the map.
   * @return A List with the segment name at index 0, the field name at index 1, and component at index 2.
   * null if any of the names cannot be retrieved
   */
  public List getComponentName(String nodeNumber) {
      ArrayList qname = new ArrayList();
      // The same null-name precondition as getFieldName applies.
      String name = (String) compNames.get(nodeNumber);
      int segIndex = name.indexOf("#SEG#");
      if (segIndex < 0) {
        return null; // return null if no segment component to the name
      }
      // get field index
      int fieldIndex = name.indexOf("#FIELD#");
      if (fieldIndex < 0) {
        return null; // return null if no field component to the name
      }
      // get component index
      int compIndex = name.indexOf("#COMP#");
      if (compIndex < 0) {
        return null; // return null if no component part to the name
      }
      // The markers must appear in the order SEG, FIELD, COMP, or the substring bounds invert and
      // substring throws.
      String segName = name.substring(segIndex+6,fieldIndex-1);
      String fieldName = name.substring(fieldIndex+8,compIndex-1);
      // "#COMP#" is 6 characters, so +7 also skips the separator after it.
      String compName = name.substring(compIndex+7);
      qname.add(0,segName);
      qname.add(1,fieldName);
      qname.add(2,compName);
      return qname;
  }

  /**
   * gets the name for a sub component. The stored sub component name contains #SEG#,
   * #FIELD#, #COMP# and #SUBCOMP# markers, each followed by the corresponding name.
   * @param nodeNumber A String containing the number of the sub component to be retrieved
   * from the map.
   * @return A List with the segment name at index 0, the field name at index 1,
   * component at index 2, and sub component at index 3.
   * null if any of the names cannot be retrieved
   */
  public List getSubComponentName(String nodeNumber) {
      ArrayList qname = new ArrayList();
      // The same null-name precondition applies; all four markers must be present and in order.
      String name = (String) subcompNames.get(nodeNumber);
      int segIndex = name.indexOf("#SEG#");
      if (segIndex < 0) {
        return null; // return null if no segment component to the name
      }
      // get field index
      int fieldIndex = name.indexOf("#FIELD#");
      if (fieldIndex < 0) {
        return null; // return null if no field component to the name
      }
      // get component index
      int compIndex = name.indexOf("#COMP#");
      if (compIndex < 0) {
        return null; // return null if no component part to the name
      }
      int subIndex = name.indexOf("#SUBCOMP#");
      if (subIndex < 0) {
        return null; // return null if no sub component part to the name
      }
      // "#COMP#" also occurs inside "#SUBCOMP#", so indexOf finds the standalone "#COMP#" only if
      // it comes first in the name.
      String segName = name.substring(segIndex+6,fieldIndex-1);
      String fieldName = name.substring(fieldIndex+8,compIndex-1);
      String compName = name.substring(compIndex+7,subIndex-1);
      // "#SUBCOMP#" is 9 characters, so +10 also skips the separator after it.
      String subName = name.substring(subIndex+10);
      qname.add(0,segName);
      qname.add(1,fieldName);
      qname.add(2,compName);
      qname.add(3,subName);
      return qname;
   }

   /**
    * Given a segment name, get optional segment number.
    * @param name name of a segment.
    * @return segment number if segment in the profile, null otherwise.
    */
   public String getSegmentNumber(String name) {
     if (name == null) return null;
     // This is a linear scan by value. If several numbers share a name, the one returned depends
     // on HashMap iteration order.
     Iterator it = segmentNames.entrySet().iterator();
     while (it.hasNext()) {
        Map.Entry mapEntry = (Map.Entry) it.next();
        // The match is exact and case-sensitive against the stored name, including any markers in
        // it.
        if (name.equals((String)mapEntry.getValue())) {
          return (String)mapEntry.getKey();
        }
    }
    return null;
  }

  /**
   * Given a field name, get (optional) field node numbers.
   * @param name name of a field.
   * @return field numbers if field name in the profile, null otherwise.
   */
   public String getAFieldNumber(String name) {
    // The same value scan applies; a field name is the full stored string with its markers.
    if (name == null) return null;
    Iterator it = fieldNames.entrySet().iterator();
    while (it.hasNext()) {
        Map.Entry mapEntry = (Map.Entry) it.next();
        if (name.equals((String)mapEntry.getValue())) {
          return (String)mapEntry.getKey();
        }
    }
    return null;
  }

  /**
   * Given a component name, get (optional) component node numbers.
   * @param name name of a component.
   * @return component numbers if component name in the profile, null otherwise.
   */
  public String getAComponentNumber(String name) {
    // The same value scan applies to component names.
    if (name == null) return null;
    Iterator it = compNames.entrySet().iterator();
    while (it.hasNext()) {
        Map.Entry mapEntry = (Map.Entry) it.next();
        if (name.equals((String)mapEntry.getValue())) {
          return (String)mapEntry.getKey();
        }
    }
    return null;
  }

  /**
   * Given a sub component name, get (optional) sub component node numbers.
   * @param name name of a sub component.
   * @return sub component numbers if component name in the profile, null otherwise.
   */
     public String getASubcomponentNumber(String name) {
    // The same value scan applies to sub component names.
    if (name == null) return null;
    Iterator it = subcompNames.entrySet().iterator();
    while (it.hasNext()) {
        Map.Entry mapEntry = (Map.Entry) it.next();
        if (name.equals((String)mapEntry.getValue())) {
          return (String)mapEntry.getKey();
        }
    }
    return null;
  }

  /**
   * Escapes xml character it such in source string
   * @param instring The string from which to escape the xml character.
   * @return The escaped string.
   */
  private String xmlEncode(String instring) {
     // A null input, for example when the output has fewer lines, throws NullPointerException at
     // length().
     String newString = instring; // save copy of instring as newString
     int len = newString.length(); // get its length
     for (int index = 0; index < len; index++) // go through newString
        if (isXmlChar(newString.charAt(index))) { // if it is xml...
           newString = xmlEncodeChar(newString, // ...encode it...
           newString.charAt(index), index); // ...and this char.
           // The length must be re-read because each replacement makes the string longer.
           len = newString.length(); // get new length of newString
           // Moving to the ';' means the loop resumes after the inserted entity, so its '&' is
           // never escaped again. For "a&b" the result is "a&amp;b", with index at 5 and then 6.
           index = newString.indexOf(';', index); // index of the ';' ending the entity; the loop moves past it
           } // end of if
        return newString; // return modified string
     }

  /**
   * Tests whether a character is an XML character to be encoded.
   *  @param c The char to be tested.
   *  @return true if the char is an xml character.
   */
  private boolean isXmlChar(char c) {
            // Only these five characters are escaped; all others pass through unchanged.
            if (c == '&') return true; // test if special character
            else if (c == '<') return true;
            else if (c == '>') return true;
            else if (c == '\"') return true;
            else if (c == '\'') return true;
            else return false;
        }

  /**
   * Xml-encode one character.
   *  @param instring Input String that contains the char to be encoded.
   *  @param xmlChar The character to encode.
   *  @param index Where into instring that the character to encode is located.
   *  @return The string with the XML character encoded.
   */
 private String xmlEncodeChar(String instring, char xmlChar, int index) {
            // The caller must pass an index holding xmlChar, or the character at that position is
            // replaced with the wrong entity or removed.
            String head = instring.substring(0, index); // specify part of string before...
            String tail = instring.substring(index + 1); // ...and after the special character
            String xml = ""; // replacement for the special character
            switch (xmlChar) {
                case '&': xml = "&amp;"; break;
                case '<': xml = "&lt;"; break;
                case '>': xml = "&gt;"; break;
                case '\"': xml = "&quot;"; break;
                // The apostrophe uses a numeric reference.
                case '\'': xml = "&#39;"; break;
            } // end of switch
            String newString = head.concat(xml); // now add xml characters
            return newString.concat(tail); // add characters following special character
        }

} // end of ProfileProperties class
