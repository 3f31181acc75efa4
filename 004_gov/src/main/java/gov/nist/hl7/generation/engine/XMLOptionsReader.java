package gov.nist.hl7.generation.engine;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Properties;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * This program uses XSL transformation to read XML-formatted
 * properties files and expose them as an accessible Properties object.
 *
 */
public class XMLOptionsReader {
    /**
     * Starts from the msgCount option if one is present, then grows by the msgCount of each message
     * block, 1 when the block sets none.
     */
    private int messageCount = 0;
    private Properties mProperties = null;
    private ArrayList mVariants = new ArrayList();
    /**
     * This constant and the mName locals are not used.
     */
    private static final String cName = "MessageProperties";

public XMLOptionsReader (String xslTransform, String msgOptions)
          throws TransformerFactoryConfigurationError, TransformerException, IOException {

     String mName = "XMLOptionsReader";

     // check if file exists
     if (!(new File(msgOptions).exists())) {
      // Checked before the transform so a missing options file fails with its name in the message.
      throw new IOException("File not found: " + msgOptions);
     }

     // create a StreamSource for the XSLT
     StreamSource xsltStream = new StreamSource(this.getClass().getClassLoader().
            getResourceAsStream(xslTransform));

     // create a StreamSource for the Properties XML
     StreamSource propertiesStream = new StreamSource(new File(msgOptions));

     // create a TransformerFactory
     TransformerFactory tfactory = TransformerFactory.newInstance();

     // instantiate the Transformer
     Transformer transformer = tfactory.newTransformer(xsltStream);

     // use the StringWriter class to accept the outputs of the Transformer
     StringWriter writer = new StringWriter();

     // instantiate the StreamResult
     StreamResult result = new StreamResult(writer);

     // transform the XML options into the string writer
     transformer.transform(propertiesStream,result);

     // The output must hold "name value" lines, then "%EofProperties%", then message blocks each
     // ended by "%EofMessage%".
     this.setOptions(writer);
  }

  /**
   * Processes the result of the XSLT transformation, extracting requisite
   * info.from the results.
   * @param xsltOutput A StringWriter stream containing the results of the XSLT transformation.
   * @throws  java.io.IOException
   */
  private void setOptions(StringWriter xsltOutput) throws IOException {
     String mName = "processXsltOutput";
     String line = ""; // temporary string for processing
     String output = xsltOutput.toString();
     Properties options = new Properties();

     StringReader sreader = new StringReader(output); // use string readers/writers
     BufferedReader reader = new BufferedReader(sreader);
        
    boolean startOfMessages = false;
    boolean endOfProperties = false;
    // Stays null until the properties end marker is read, so a message line before that marker
    // cannot be stored.
    Properties message = null;
    int msgCount = 1;

     while (true) { // read all lines
        line = reader.readLine(); // read a line
        if (line == null) break; // if end of file, then break out of loop
        if (startOfMessages) {
            if ("%EofMessage%".equals(line)) {
                messageCount += msgCount;
                msgCount = 1;
                // The finished block is stored and a fresh one started; lines after the last
                // marker are never added.
                this.mVariants.add(message);
                message = new Properties();
            } else {
                // The name ends at the first space; a line without a space makes substring throw.
                int index = line.indexOf(' ');
                String name = line.substring(0, index);
                String value = line.substring(index + 1);
                message.setProperty(name, value);
                if ("msgCount".equalsIgnoreCase(name)) {
                    msgCount = Integer.parseInt(value);
                }
            }
        }

        // Tested after the message branch, so the marker line itself is never stored as a message
        // property.
        if ("%EofProperties%".equals(line)) {
            endOfProperties = true;
            startOfMessages = true;
            message = new Properties();
        }

        // Because endOfProperties is set just above, the marker line is not parsed as an option.
        if (!endOfProperties) {
            int index = line.indexOf(' ');
            String name = line.substring(0, index);
            String value = line.substring(index + 1);
            options.setProperty(name, value);
            if ("msgCount".equalsIgnoreCase(name))
                this.messageCount = Integer.parseInt(value);
        }
     }
      
     // The options become defaults of an empty Properties, so getProperty finds them but they are
     // not in the object's own entries.
     this.mProperties = new Properties(options);

  } // end of setOptions

    public ArrayList getMessageVariants (){
        return this.mVariants;
    }
    
    public Properties getOptions (){
        return this.mProperties;
    }
    
    public int getMessageCount () {
        return this.messageCount;
    }
}
