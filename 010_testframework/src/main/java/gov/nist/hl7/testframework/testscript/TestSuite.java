package gov.nist.hl7.testframework.testscript;

import java.io.File;
import java.io.IOException;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

/**
 * ----------------------------------------<p>
 * 
 * <b> Title: </b>TestSuite<br>
 * 
 * <b>Description: </b>This class controls a test suite of initator and 
 * responder test cases that are defined in a test suite file (conforming to the
 * TestScript.xsd) and conveyed via the command line when this program is invoked. 
 *
 * ----------------------------------------------<br>
 *
 *  <br>
 * 
 */

public class TestSuite {

	/**
	 *  Parses the XML document supplied as <code>xmlFilename</code> and returns
	 *  an xmlObject that can be parsed by other methods in this class or a new
	 *  XMLObject if the file can't be located or is malformed.
	 * 
     * @param xmlFilename { String } - file to be parsed into an XmlObject
     * @return { XmlObject }        - the output representation of the supplied filename.
	 */
	private static XmlObject parseFile( String xmlFilename ){
		// An empty document is the fallback, so on a parse or I/O error the caller finds no
		// testsuite root and exits with status 0 instead of failing.
		XmlObject xml = XmlObject.Factory.newInstance();
		File xmlFile = new File( xmlFilename );
		try{
	      	xml = XmlObject.Factory.parse( xmlFile );
		}catch( XmlException e ){
			System.err.println("**ERROR** Parsing " + xmlFilename + ": " + e );
		}catch( IOException e ){
			System.err.println("**ERROR** Parsing " + xmlFilename + ": " + e );
		}
		return xml;	
	}
	
	/**
	 * Placeholder for starting actors specified by the supplied "start" xml element; currently does nothing.
     * @param startElement { XmlObject }
	 */
	private static void startActors( XmlObject startElement ){	
	}
    
    /**
     * Placeholder for stopping actors specified by the supplied "stop" xml element; currently does nothing.
     * @param stopElement { XmlObject }
     */
    private static void stopActors( XmlObject stopElement ){    
    }

	/**
	 * Main entry point.
	 * 
	 @param args {String[]}  name of test script to execute input by user as a command line arg.
	 */
	public static void main( String[] args ){
	
			
		String testsuiteFilename = "";
		if( args.length > 0 ){
			testsuiteFilename = args[0];
		}else{
			testsuiteFilename = "testFramework/testScripts/TestSuiteExample.xml";		
		}
		
		XmlObject testSuite = parseFile( testsuiteFilename );
        QName root          = new QName("testsuite");
		// Only the first testsuite root is processed; the "Empty testsuite" exit also covers files
		// that could not be read or parsed.
		XmlObject[] rootChildren = testSuite.selectChildren(root);
		if( rootChildren.length < 1 ){
			System.out.println("Empty testsuite!  Goodbye.");
			System.exit(0);
		}
        QName config            = new QName("configuration");
        QName start             = new QName("start");
        QName message           = new QName("message");
        QName testcase          = new QName("testcase");
        QName stop              = new QName("stop");    

        
		// Configuration must run first, so actors and the IUT are registered before any test case
		// looks them up.
		XmlObject[] children = rootChildren[0].selectChildren(config);
		// A missing configuration or start element ends the run with status 1, while a missing
		// testsuite root or missing test cases exit with 0.
		if( children == null || children.length < 1 ){
			System.err.println("'configuration' element missing!  Goodbye.");
			System.exit(1);
		}else{
			for( int i = 0; i < children.length; i++ ){
				TSConfiguration c = new TSConfiguration( children[i] );
				c.configure();
			}
		}	
		
		children = rootChildren[0].selectChildren(start);
		if( children == null || children.length < 1 ){
			System.err.println("'start' element missing!  Goodbye.");
			System.exit(1);
		}else{
			for( int i = 0; i < children.length; i++ ){
				startActors( children[i] );
			}
		}
		
		// Message elements are selected but nothing is done with them.
		children = rootChildren[0].selectChildren(message);
		for( int i = 0; i < children.length; i++ ){
			// message elements are not processed yet
		}
	
		children = rootChildren[0].selectChildren(testcase);
		if( children.length < 1 ){
			System.out.println("No test cases!  Goodbye.");
			System.exit(0);
		}
		// Test cases run one after another in document order; stop elements are reached only after
		// the last exec returns.
		for( int i = 0; i < children.length; i++ ){
			Testcase tc = new Testcase( children[i] );
			tc.exec();
		}
		children = rootChildren[0].selectChildren(stop);
		for( int i = 0; i < children.length; i++ ){
			stopActors( children[i] );
		}	
	}

}
