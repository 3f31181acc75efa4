package gov.nist.hl7.core.encoding.bar2xml;

import gov.nist.hl7.message.MalformedMessageException;
import gov.nist.hl7.profile.MalformedProfileException;
import gov.nist.hl7.core.data.DataException;
import gov.nist.hl7.data.VersionConstants;
import gov.nist.hl7.core.encoding.EncodingConstants;
import gov.nist.hl7.core.encoding.util.EncodingUtils;
import gov.nist.hl7.profile.Profile;
import gov.nist.hl7.core.profile.ProfileGenerator;
import gov.nist.hl7.core.validation.ValidationConstants;
import gov.nist.hl7.validation.ValidationException;
import gov.nist.hl7.validation.message.MessageFailure;
import gov.nist.hl7.core.validation.util.ValidationUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.xmlbeans.XmlObject;

/**
 * <p>
 * This class provides a static method to encode from er7 to xml.
 * </p>
 * 
 */
public final class Bar2Xml {

  /**
   * Only static methods are offered, so the class cannot be instantiated.
   */
  private Bar2Xml() {

  }

  /**
   * Check that MSH segment and version are valid
   * @param er7File
   *          File to encode
   * @return List of MessageFailure if present
   * @throws IOException
   */
  public static ArrayList<MessageFailure> checkRequirements(File er7File) throws IOException {
    // readLine accepts \r, \n or \r\n as line ends, so every segment reaches
    // checkRequirements(String) ending in "\n" whatever terminator the file used.
    StringBuffer er7Message = new StringBuffer();
    BufferedReader er7 = null;
    er7 = new BufferedReader(new InputStreamReader(new FileInputStream(er7File)));
    String tmp = "";
    while ((tmp = er7.readLine()) != null) {
      er7Message.append(tmp).append("\n");
    }
    er7.close();
    return checkRequirements(er7Message.toString());
  }

  /**
   * Check that MSH segment and version are valid
   * @param er7String
   *          Text to encode
   * @return List of MessageFailure if present
   * @throws IOException
   */
  public static ArrayList<MessageFailure> checkRequirements(String er7String) throws IOException {
    ArrayList<MessageFailure> result = new ArrayList<MessageFailure>();
    BufferedReader er7 = null;
    er7 = new BufferedReader(new StringReader(er7String));
    int lineNumber = 1;
    String line;
    // Leading lines made only of digits, including empty lines, are skipped. lineNumber ends as
    // the 1-based line of the first other line, which must be MSH.
    while ((line = er7.readLine()) != null && line.matches("^\\d*$")) {
      lineNumber++;
    }
    String mshSeg = line;
    String fieldSep = null;
    String compSep = null;
    // mshSeg is null when the input is empty or holds only digit and blank lines.
    if (mshSeg == null || !mshSeg.startsWith("MSH")) {
      MessageFailure mf = new MessageFailure();
      mf.setDescription("Invalid ER7 message : MSH must be the first segment");
      mf.setFailureSeverity(ValidationConstants.FailureSeverity.FATAL);
      mf.setFailureType(ValidationConstants.MessageFailureType.MESSAGE_STRUCTURE);
      mf.setColumn(1);
      mf.setLine(lineNumber);
      result.add(mf);
      return result;
    }
    String[] fields = null;
    int vId;
    try {
      // The field separator is the fourth character of MSH. A segment shorter than four characters
      // throws here, and the catch reports it at the end of the segment.
      fieldSep = mshSeg.substring(3, 4);
      fields = mshSeg.split("\\u" + EncodingUtils.getUnicode(fieldSep.charAt(0)));
      String separators = fields[1];
      // MSH.2 must hold exactly four encoding characters. The first one is the component
      // separator.
      if (separators.length() != 4) {
        MessageFailure mf = new MessageFailure();
        mf.setDescription("Invalid MSH.2 field");
        mf.setFailureSeverity(ValidationConstants.FailureSeverity.FATAL);
        mf.setFailureType(ValidationConstants.MessageFailureType.DATA);
        // This is the 1-based column just after MSH.2. For "MSH|^~\" it is 3 + 1 + 3 + 1 = 8,
        // where the next separator should be.
        mf.setColumn(mshSeg.indexOf(fieldSep) + 1 + separators.length() + 1);
        mf.setLine(lineNumber);
        result.add(mf);
        return result;
      }
      compSep = separators.substring(0, 1);
      vId = -1;
    } catch (Exception e) {
      MessageFailure mf = new MessageFailure();
      mf.setDescription("Invalid MSH.2 field");
      mf.setFailureSeverity(ValidationConstants.FailureSeverity.FATAL);
      mf.setFailureType(ValidationConstants.MessageFailureType.DATA);
      mf.setColumn(mshSeg.length() + 1);
      mf.setLine(lineNumber);
      result.add(mf);
      return result;
    }
    try {
      // fields[11] is MSH.12. If the segment has fewer than twelve fields, this throws and is
      // reported at the end of the segment. A result of -1 means the version is not recognised.
      vId = VersionConstants.getConstant(fields[11]);
      if (vId == -1) {
        MessageFailure mf = new MessageFailure();
        mf.setDescription("Invalid version. Check MSH.12 field");
        mf.setFailureSeverity(ValidationConstants.FailureSeverity.FATAL);
        mf.setFailureType(ValidationConstants.MessageFailureType.VERSION);
        mf.setColumn(getIndex(mshSeg, fieldSep, 11));
        mf.setLine(lineNumber);
        result.add(mf);
        return result;
      }
    } catch (Exception e) {
      MessageFailure mf = new MessageFailure();
      mf.setDescription("Invalid version. Check MSH.12 field");
      mf.setFailureSeverity(ValidationConstants.FailureSeverity.FATAL);
      mf.setFailureType(ValidationConstants.MessageFailureType.VERSION);
      mf.setColumn(mshSeg.length() + 1);
      mf.setLine(lineNumber);
      result.add(mf);
      return result;
    }
    // This line is reached only when fields has at least twelve entries, so fields[8], which is
    // MSH.9, exists.
    String[] msh9 = fields[8].split("\\u" + EncodingUtils.getUnicode(compSep.charAt(0)));
    try {
      String msgType = null;
      String msgEvent = null;
      String msgStructId = null;
      // Missing parts are passed as null. The structure id is used only when MSH.9 has exactly
      // three components.
      if (msh9.length >= 1) {
        msgType = msh9[0];
      }
      if (msh9.length >= 2) {
        msgEvent = msh9[1];
      }
      if (msh9.length == 3) {
        msgStructId = msh9[2];
      }
      // Any exception from the check becomes a structure-id failure. An empty list means that all
      // checks passed.
      ValidationUtils.checkMsgStructId(msgType, msgEvent, msgStructId, vId);
      return result;
    } catch (Exception e) {
      MessageFailure mf = new MessageFailure();
      mf.setDescription("Invalid message structure id. Check MSH.9");
      mf.setFailureSeverity(ValidationConstants.FailureSeverity.FATAL);
      mf.setFailureType(ValidationConstants.MessageFailureType.MESSAGE_STRUCTURE_ID);
      mf.setColumn(getIndex(mshSeg, fieldSep, 8));
      mf.setLine(lineNumber);
      result.add(mf);
      return result;
    }
  }

  /**
   * Encode an er7 message as an XML
   * @param er7File
   *          File to encode
   * @param profile
   *          Profile to use
   * @return XmlObject
   * @throws IOException
   *           If er7File cannot be read
   * @throws SQLException
   * @throws Bar2XmlException
   * @throws DataException
   */
  public static synchronized XmlObject parse(File er7File, Profile profile) throws IOException, SQLException, Bar2XmlException, DataException {
    // This overload turns a ValidationException into a null return, so callers must test for null.
    // The other overloads let the exception propagate.
    try {
      return parseWithGroups(er7File, profile);
    } catch (ValidationException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Encode an er7 message as an XMl. The profile is obtained from the message
   * @param er7File
   *          File to encode
   * @return XMLObject
   * @throws IOException
   * @throws SQLException
   * @throws Bar2XmlException
   * @throws DataException
   * @throws ValidationException
   * @throws MalformedMessageException
   * @throws MalformedProfileException
   */
  public static synchronized XmlObject parse(File er7File) throws IOException, SQLException, Bar2XmlException, DataException, ValidationException, MalformedMessageException,
      MalformedProfileException {
    // All parse overloads are static synchronized, so conversions lock on the Bar2Xml class and
    // run one at a time.
    return parseWithGroups(er7File);
  }

  /**
   * Encode an er7 message as an XML
   * @param er7Message
   * @param profile
   * @return XmlObject
   * @throws SQLException
   * @throws Bar2XmlException
   * @throws IOException
   * @throws DataException
   * @throws ValidationException
   */
  public static synchronized XmlObject parse(String er7Message, Profile profile) throws SQLException, Bar2XmlException, IOException, DataException, ValidationException {
    return parseWithGroups(er7Message, profile);
  }

  /**
   * Encode an er7 message as an XML. The profile is obtained from the message
   * @param er7Message
   * @return XmlObject
   * @throws SQLException
   * @throws Bar2XmlException
   * @throws IOException
   * @throws DataException
   * @throws ValidationException
   * @throws MalformedMessageException
   * @throws MalformedProfileException
   */
  public static synchronized XmlObject parse(String er7Message) throws SQLException, Bar2XmlException, IOException, DataException, ValidationException, MalformedMessageException,
      MalformedProfileException {
    return parseWithGroups(er7Message);
  }

  /**
   * Parse er7 messages. This method builds an XMLObject by navigating on the message tree
   * @param er7File
   *          Text to encode
   * @param profile
   *          Profile to use
   * @return XMLObject
   * @throws IOException
   * @throws SQLException
   * @throws DataException
   * @throws Bar2XmlException
   * @throws ValidationException
   */
  private static XmlObject parseWithGroups(File er7File, Profile profile) throws IOException, SQLException, DataException, Bar2XmlException, ValidationException {
    StringBuffer er7Message = new StringBuffer();
    BufferedReader er7 = null;
    er7 = new BufferedReader(new InputStreamReader(new FileInputStream(er7File)));
    String tmp = "";
    while ((tmp = er7.readLine()) != null) {
      er7Message.append(tmp).append("\n");
    }
    er7.close();
    return parseWithGroups(er7Message.toString(), profile);
  }

  /**
   * Parse er7 messages. The profile is generated from the message. This method builds an XMLObject by navigating on the message tree
   * @param er7File
   *          er7 message
   * @return XmlObject
   * @throws IOException
   * @throws ValidationException
   * @throws SQLException
   * @throws MalformedMessageException
   * @throws DataException
   * @throws MalformedProfileException
   * @throws Bar2XmlException
   */
  private static XmlObject parseWithGroups(File er7File)
      throws IOException, ValidationException, SQLException, MalformedMessageException, DataException, MalformedProfileException, Bar2XmlException {
    StringBuffer er7Message = new StringBuffer();
    BufferedReader er7 = null;
    er7 = new BufferedReader(new InputStreamReader(new FileInputStream(er7File)));
    String tmp = "";
    while ((tmp = er7.readLine()) != null) {
      er7Message.append(tmp).append("\n");
    }
    er7.close();
    return parseWithGroups(er7Message.toString());
  }

  /**
   * Parse er7 messages. This method builds an XMLObject by navigating on the message tree
   * @param er7Message
   *          Text to encode
   * @param profile
   *          Profile to use
   * @return XMLObject
   * @throws SQLException
   * @throws DataException
   * @throws IOException
   * @throws Bar2XmlException
   * @throws ValidationException
   */
  private static XmlObject parseWithGroups(String er7Message, Profile profile) throws SQLException, DataException, IOException, Bar2XmlException, ValidationException {
    // PROFILE mode requires every segment, including Z segments, to appear in the tree built from
    // the given profile.
    Bar2XmlGroupsParser parser = new Bar2XmlGroupsParser(EncodingConstants.Bar2XmlType.PROFILE);
    return parser.parse(er7Message, profile);
  }

  /**
   * Parse er7 messages. The profile is generated from the message. This method builds an XMLObject by navigating on the message tree
   * @param er7Message
   * @return XMLObject The tree
   * @throws IOException
   * @throws ValidationException
   * @throws SQLException
   * @throws MalformedMessageException
   * @throws DataException
   * @throws MalformedProfileException
   * @throws Bar2XmlException
   */
  private static XmlObject parseWithGroups(String er7Message) throws IOException, ValidationException, SQLException, MalformedMessageException, DataException, MalformedProfileException, Bar2XmlException {
    // The profile is derived from the message itself. STANDARD mode then lets Z segments that are
    // absent from that profile be appended to the tree.
    Profile p = ProfileGenerator.createHL7v2xConformanceProfile(er7Message);
    Bar2XmlGroupsParser parser = new Bar2XmlGroupsParser(EncodingConstants.Bar2XmlType.STANDARD);
    return parser.parse(er7Message, p);
  }

  /**
   * Return the position of the occurence th occurence of toFind
   * @param st
   * @param toFind
   * @param occurence
   * @return int
   */
  private static int getIndex(String st, String toFind, int occurence) {
    // This returns the 1-based column of the first character after the given occurrence of toFind.
    // For example, getIndex("MSH|^~\&|A", "|", 2) finds '|' at index 8 and returns 10, the column
    // of 'A'. If toFind is missing, idx becomes -1 and the method returns 1.
    int idx = 0;
    for (int i = 0; i < occurence; i++) {
      if (idx == -1 || idx >= st.length()) {
        break;
      }
      idx = st.indexOf(toFind, idx + 1);
    }
    return idx + 2;
  }
}
