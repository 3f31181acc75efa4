package gov.nist.hl7.core.encoding.bar2xml;

import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.core.encoding.EncodingConstants;
import gov.nist.hl7.encoding.structure.MessageTree;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.validation.ValidationException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Scanner;
import java.util.regex.Pattern;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

/**
 * <p>
 * This class is the core layer of Bar2Xml. It parses messages, and builds an XMLObject by navigating on the message tree.
 * </p>
 * 
 */
public class Bar2XmlGroupsParser {

  /**
   * Bar2XmlType of encoding
   */
  private EncodingConstants.Bar2XmlType dataType;
  /**
   * Message tree which will be filled
   */
  private MessageTree message;
  /**
   * Datatype of mfe.4 field value
   */
  private String mfe4Datatype = "";
  /**
   * Datatype of obx.5 field value
   */
  private String obx5Datatype = "";

  /**
   * Create a new parser
   * @param type
   *          Type of encoding
   */
  protected Bar2XmlGroupsParser(EncodingConstants.Bar2XmlType type) {
    // The type decides whether Z segments that the tree lacks are accepted.
    this.dataType = type;
  }

  /**
   * Build the message
   * @param er7Message
   *          Text to encode
   * @param profile
   *          Profile to use
   * @return XMLObject Builded tree
   * @throws SQLException
   * @throws DataException
   * @throws IOException
   * @throws Bar2XmlException
   * @throws ValidationException
   */
  protected XmlObject parse(String er7Message, Profile profile) throws SQLException, DataException, IOException, Bar2XmlException, ValidationException {
    // The tree is rebuilt on every call. The obx5Datatype and mfe4Datatype fields carry state
    // between segments, so one instance must not parse two messages at once.
    this.message = new MessageTree(er7Message, profile, this.dataType);
    return this.parse(er7Message);
  }

  /**
   * Return the builded tree
   * @return Encoding tree
   */
  protected XmlObject getXMLTree() {
    return this.message.getXMLTree();
  }

  /**
   * <li>Append the fields of the MSH segment to the segment node.
   * @param segmentCur
   *          Cursor pointing at a segment node
   * @param segment
   *          The segment to parse
   * @throws Bar2XmlException
   */
  private void handleMSH(XmlCursor segmentCur, String segment) throws Bar2XmlException {
    // A segment shorter than three characters throws StringIndexOutOfBoundsException here, not
    // Bar2XmlException.
    String segName = segment.substring(0, 3);
    if (!segName.equals("MSH")) {
      throw new Bar2XmlException("First segment must be MSH");
    }
    // Moving to the end token makes each new child be appended after any existing content.
    segmentCur.toEndToken();
    String fields[] = segment.split("\\u" + this.message.getMessageInfo().getUnicode(EncodingConstants.Separator.FIELD_SEP));
    // handle Field Separator
    segmentCur.push();
    // The split consumes MSH.1, the field separator itself, so it is written explicitly. For that
    // reason fields[i] is named MSH.(i+1), whereas handleSegment names fields[i] SEG.i.
    segmentCur.beginElement("MSH.1", "urn:hl7-org:v2xml");
    segmentCur.insertChars(this.message.getMessageInfo().getFieldSep());
    segmentCur.pop();
    for (int i = 1; i < fields.length; i++) {
      StringBuffer fieldName = new StringBuffer();
      fieldName.append(segName).append(".").append(i + 1);
      // push/pop put the cursor back at the segment's end, so the next field becomes a sibling and
      // is not nested inside the element just begun.
      segmentCur.push();
      handleField(segmentCur, fieldName.toString(), fields[i]);
      segmentCur.pop();
    }
  }

  /**
   * <li>Append value or children to segment node.
   * @param segCur
   *          Cursor pointing at a segment node
   * @param segment
   *          The segment to parse
   */
  private void handleSegment(XmlCursor segCur, String segment) {
    segCur.toEndToken();
    String[] fields = segment.split("\\u" + this.message.getMessageInfo().getUnicode(EncodingConstants.Separator.FIELD_SEP));
    String segName = fields[0];
    // OBX.5 takes its datatype from OBX.2 and MFE.4 takes its datatype from MFE.5. Both are
    // captured before the field loop, and ST is used when that field is absent.
    if (segName.equals("OBX")) {
      try {
        this.obx5Datatype = fields[2];
      } catch (ArrayIndexOutOfBoundsException e) {
        this.obx5Datatype = "ST";
      }
    } else if (segName.equals("MFE")) {
      try {
        this.mfe4Datatype = fields[5];
      } catch (ArrayIndexOutOfBoundsException e) {
        this.mfe4Datatype = "ST";
      }
    }
    for (int i = 1; i < fields.length; i++) {
      segCur.push();
      handleField(segCur, segName + "." + i, fields[i]);
      segCur.pop();
    }
  }

  /**
   * Append value or subelements to field node
   * @param fieldCur
   *          Cursor pointing at a field node
   * @param fieldName
   *          Name of the field
   * @param fieldValue
   *          Value of the field
   */
  private void handleField(XmlCursor fieldCur, String fieldName, String fieldValue) {
    // Empty fields produce no element.
    if (fieldValue.equals("")) {
      return;
    }
    // Each repetition is handled recursively and becomes a separate element with the same name.
    // MSH.2 is excluded because it contains the repetition character itself.
    if (fieldValue.indexOf(this.message.getMessageInfo().getRepetitionSep()) != -1 && !fieldName.equals("MSH.2")) {
      String[] repetitions = fieldValue.split(this.message.getMessageInfo().getRepetitionSep());
      for (int i = 0; i < repetitions.length; i++) {
        fieldCur.push();
        handleField(fieldCur, fieldName, repetitions[i]);
        fieldCur.pop();
      }
    } else {
      String fieldDatatype = (String) this.message.getData().getFields().get(fieldName);
      // The datatype table is bypassed for these fields. QPD.3 and RDT.1 are always ST, and OBX.5
      // and MFE.4 use the type captured from their segment.
      if (fieldName.equals("QPD.3") || fieldName.equals("RDT.1")) {
        fieldDatatype = "ST";
      } else if (fieldName.equals("OBX.5")) {
        fieldDatatype = this.obx5Datatype;
      } else if (fieldName.equals("MFE.4")) {
        fieldDatatype = this.mfe4Datatype;
      }
      if (fieldDatatype != null) {
        // A non-primitive datatype is split into components named <datatype>.<n>, 1-based. For
        // example, the second component of a CE field becomes "CE.2".
        boolean hasComponents = !this.message.getData().getPrimitiveDatatypes().contains(fieldDatatype);
        if (hasComponents) {
          fieldCur.beginElement(fieldName, "urn:hl7-org:v2xml");
          String[] components = fieldValue.split("\\u" + this.message.getMessageInfo().getUnicode(EncodingConstants.Separator.COMP_SEP));
          for (int i = 0; i < components.length; i++) {
            StringBuffer compName = new StringBuffer();
            compName.append(fieldDatatype).append(".").append(i + 1);
            String compValue = components[i];
            fieldCur.push();
            handleComponent(fieldCur, compName.toString(), compValue);
            fieldCur.pop();
          }
        } else {
          // Field has no components : value is directly added
          fieldCur.insertElementWithText(fieldName, "urn:hl7-org:v2xml", this.writeData(fieldValue));
        }
      } else {
        // Check if the field is a custom element
        if (fieldName.startsWith("Z")) {
          fieldCur.insertElementWithText(fieldName, "urn:hl7-org:v2xml", this.writeData(fieldValue));
        } else {
          // An unknown field that is not a Z field is written without the urn:hl7-org:v2xml
          // namespace.
          fieldCur.insertElementWithText(fieldName, this.writeData(fieldValue));
        }
      }
    }
  }

  /**
   * Append value or subelements to component node
   * @param compCur
   *          Cursor pointing at a componennt node
   * @param componentName
   *          Name of the component
   * @param componentValue
   *          Value of the component
   */
  private void handleComponent(XmlCursor compCur, String componentName, String componentValue) {
    if (componentValue.equals("")) {
      return;
    }
    String componentDatatype = (String) this.message.getData().getComponents().get(componentName);
    if (componentDatatype != null) {
      // Check if component is primitive
      boolean hasSubcomponents = !this.message.getData().getPrimitiveDatatypes().contains(componentDatatype);
      // Subcomponents are split only when the message defines a subcomponent separator. Otherwise
      // the whole value is kept as text.
      if (hasSubcomponents && this.message.getMessageInfo().getSubcomponentSep().length() > 0) {
        compCur.beginElement(componentName, "urn:hl7-org:v2xml");
        String[] subcomponents = componentValue.split("\\u" + this.message.getMessageInfo().getUnicode(EncodingConstants.Separator.SUBCOMP_SEP));
        for (int i = 0; i < subcomponents.length; i++) {
          StringBuffer subcompName = new StringBuffer();
          subcompName.append(componentDatatype).append(".").append(i + 1);
          String subCompValue = subcomponents[i];
          compCur.push();
          handleSubcomponent(compCur, subcompName.toString(), subCompValue);
          compCur.pop();
        }
      } else {
        compCur.insertElementWithText(componentName, "urn:hl7-org:v2xml", this.writeData(componentValue));
      }
    } else {
      compCur.insertElementWithText(componentName, "urn:hl7-org:v2xml", this.writeData(componentValue));
    }
  }

  /**
   * Append value to subcomponent node
   * @param subcompCur
   *          Cursor pointing at a subcomponent node
   * @param subcompName
   *          Name of the subcomponent
   * @param subcompValue
   *          Value of the subcomponent
   */
  private void handleSubcomponent(XmlCursor subcompCur, String subcompName, String subcompValue) {
    if (!subcompValue.equals("")) {
      subcompCur.insertElementWithText(subcompName, "urn:hl7-org:v2xml", this.writeData(subcompValue));
    }
  }

  /**
   * Parse the message and return the tree
   * @param er7Message
   *          Message to parse
   * @return XMLObject Parsed tree
   * @throws Bar2XmlException
   */
  private XmlObject parse(String er7Message) throws Bar2XmlException {
    String tmp = er7Message;
    boolean mshSet = false;
    // Runs of "\n" are collapsed first. Then "\r\n" and "\n" both become "\r", so the Scanner
    // splits only on "\r". Blank segments that remain are skipped in the loop.
    tmp = tmp.replaceAll("\\n+", "\n");
    tmp = tmp.replaceAll("\\r\\n|\\n", "\r");
    Scanner s = new Scanner(tmp);
    s.useDelimiter(Pattern.compile("\\r"));
    int segIdx = 0;
    XmlCursor cur = this.message.getXMLTree().newCursor();
    cur.toStartDoc();
    cur.toFirstChild();
    // These are all descendant elements whose local name has exactly three characters, in document
    // order. Input segments are matched to them one by one.
    XmlObject segments[] = cur.getObject().selectPath(".//*[string-length(local-name())=3]");
    while (s.hasNext()) {
      String segment = s.next();
      if (segment.matches("^\\s*$")) {
        continue;
      }
      // A segment without a field separator makes indexOf return -1, and substring then throws.
      String segName = segment.substring(0, segment.indexOf(this.message.getMessageInfo().getFieldSep()));
      // Only Z segments outside PROFILE mode may exceed the number of segment slots in the tree.
      if (segIdx >= segments.length && (!segment.startsWith("Z") || this.dataType == EncodingConstants.Bar2XmlType.PROFILE)) {
        throw new Bar2XmlException("Invalid segment");
      }
      // In non-PROFILE modes a Z segment takes no slot. The decrement and the later increment
      // leave segIdx unchanged, and the Z element is appended to the parent of the previously
      // matched segment. A Z segment therefore needs a segment before it.
      if (segment.startsWith("Z") && this.dataType != EncodingConstants.Bar2XmlType.PROFILE) {
        segIdx--;
        XmlCursor segCur = segments[segIdx].newCursor();
        segCur.toParent();
        segCur.toEndToken();
        segCur.beginElement(segName, "urn:hl7-org:v2xml");
        handleSegment(segCur, segment);
      } else {
        XmlCursor segCur = segments[segIdx].newCursor();
        // Each segment must match the name of the tree slot at its position.
        if (!segCur.getName().getLocalPart().equals(segName)) {
          throw new Bar2XmlException("Invalid segment");
        }
        if (!segment.equals("")) {
          // Only the first MSH goes through handleMSH. Any other segment that appears before it is
          // rejected.
          if (segment.startsWith("MSH") && !mshSet) {
            mshSet = true;
            handleMSH(segCur, segment);
          } else {
            if (!mshSet) {
              throw new Bar2XmlException("Invalid MSH segment");
            }
            handleSegment(segCur, segment);
          }
        }
      }
      segIdx++;
    }
    return this.message.getXMLTree();
  }

  /**
   * Replace encoding Characters by their values
   * @param data
   *          Data to replace
   * @return String Replaced data
   */
  private String writeData(String data) {
    int p = 0;
    int len = data.length();
    StringBuffer result = new StringBuffer();
    while (p < len) {
      // p < len - 2 guarantees three characters for an escape sequence. For example, "a\F\b"
      // becomes "a|b" when '|' is the field separator.
      if (data.substring(p, p + 1).equals(this.message.getMessageInfo().getEscChar()) && p < len - 2) {
        // \T\ is replaced only when a subcomponent separator exists.
        if (!this.message.getMessageInfo().getSubcomponentSep().equals("") && data.substring(p, p + 3).equals("\\T\\")) {
          result.append(this.message.getMessageInfo().getSubcomponentSep());
          p += 3;
        } else if (data.substring(p, p + 3).equals("\\S\\")) {
          result.append(this.message.getMessageInfo().getComponentSep());
          p += 3;
        } else if (data.substring(p, p + 3).equals("\\R\\")) {
          result.append(this.message.getMessageInfo().getRepetitionSep());
          p += 3;
        } else if (data.substring(p, p + 3).equals("\\F\\")) {
          result.append(this.message.getMessageInfo().getFieldSep());
          p += 3;
        } else if (data.substring(p, p + 3).equals("\\E\\")) {
          result.append(this.message.getMessageInfo().getEscChar());
          p += 3;
        } else {
          // An escape character that starts no known sequence is copied unchanged.
          result.append(data.substring(p, p + 1));
          p++;
        }
      } else {
        result.append(data.substring(p, p + 1));
        p++;
      }
    }
    return result.toString();
  }
}
