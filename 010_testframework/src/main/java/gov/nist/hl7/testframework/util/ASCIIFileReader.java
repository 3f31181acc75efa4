package gov.nist.hl7.testframework.util;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * This class is for reading a simple ascii file
 * 
 */
public class ASCIIFileReader {
  /**
   * Line separator defined
   */
  public static final String LS = System.getProperty("line.separator");
  /**
   * The carriage return character
   */
  public static final char CR = '\r';

  /**
   * Reads the file assumed to have 1 message<p>
   * Create one string out of all lines <p>
   * if the message is ER7, end each line with <code>CR</code><p>
   * else end each line with <code>LS</code>
   * @param filename  the filename of the ascii file
   * to analyze
   * @param er7Message true if the message format is ER7, false if it's
   * another encoding format like XML
   * @return the string that represents the file contents
   */
  public String getFile(String filename, boolean er7Message) {
    // Opening is split from reading so a missing or unopenable file returns null, while a read
    // error later still returns whatever was read.
    FileReader fileReader = null;
    BufferedReader bufReader = null;
    try {
      fileReader = new FileReader(filename);
    } catch (FileNotFoundException e) {
      System.err.println("File not found: " + filename);
      e.printStackTrace();
      return null;
    } catch (Exception e) {
      System.err.println("Error attempting to open: " + filename);
      e.printStackTrace();
      return null;
    }

    // From here on null is never returned; an empty file gives an empty string.
    bufReader = new BufferedReader(fileReader);
    String line = "";
    StringBuffer buf = new StringBuffer();
    try {
      // readLine strips the line ending, so the chosen terminator replaces it and every line, the
      // last one included, ends with one. Two lines "A" and "B" as ER7 give "A\rB\r".
      while ((line = bufReader.readLine()) != null) {
        buf.append(line);
        if (er7Message) {
          buf.append(CR);
        } else {
          buf.append(LS);
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        bufReader.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return new String(buf);
  }

  /**
   * Prints the message to the console followed by a newline
   * @param msg the String to print
   */
  public void valueOf(String msg) {
    System.out.println(msg);
  }
}
