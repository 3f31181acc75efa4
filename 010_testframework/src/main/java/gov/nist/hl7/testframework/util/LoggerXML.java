/*
 * Writes an XML log file as events happen. init opens a UTF-8 FileWriter and writes the XML
 * declaration, and each later tag, text or CDATA call appends to that file and flushes at once.
 * tab_count holds the nesting depth that sets each line's indent, so every non-empty start tag
 * needs a matching logXMLEndTag. logRootTag records the root element name, which close() and the
 * Closelog shutdown hook use to write the last end tag before closing the writer.
 */
package gov.nist.hl7.testframework.util;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class LoggerXML {
	private static final String xmlHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
	private static final String tab = "  ";

	private boolean closed = false;
	private long initTime = 0;
	/**
	 * Current nesting depth; each level indents a line by two more spaces.
	 */
	private int tab_count = 0;
	private String logfileName = null;
	protected String rootElement = "";

	protected FileWriter logWriter = null;

	/**
	 * Public constructor
	 * @param logfile name of the log file; a generated name is used if null or empty
	 */
	public LoggerXML(String logfile) {
		logfileName = logfile;
		init(logfile);
		// When the JVM exits, the hook writes the root end tag and closes the file, whether or not
		// close() was called before.
		Runtime.getRuntime().addShutdownHook(new Closelog());
	}
	protected void close() {
		logXMLEndTag(rootElement);
			try {
				logWriter.close();
				this.closed = true;
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	public void logRootTag(String elementName, HashMap<String, String> attrs, boolean empty) {
		rootElement = elementName;
		logXMLTag(rootElement, attrs, empty);
	}
	public void logXMLTag(String elementName, HashMap<String, String> attrs, boolean empty) {
		String tabs = "";
		for(int i=0;i<tab_count;i++) 
			tabs += tab;
		// The depth rises after the indent is built, so this tag keeps the old indent and its
		// children get one level more: at depth 1 the tag gets two spaces and its children four.
		tab_count++;
		
		String elementTag = "<"+elementName;
		try {
			logWriter.write(tabs+elementTag);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(attrs!=null && !attrs.isEmpty()) {
			Set<String> attrNames = attrs.keySet();
			Iterator<String> namesIt = attrNames.iterator();
			while(namesIt.hasNext()) {
				String attrName = namesIt.next();
				String attrValue = attrs.get(attrName);
				try {
					logWriter.write(" "+attrName + "=" + "\"" + attrValue + "\"");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		String closeTag = ">";
		if(empty) {
			closeTag = "/>";
			// A self-closing tag has no children, so the depth goes straight back down.
			tab_count--;
		}
		try {
			logWriter.write(closeTag+"\n");
			logWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void logXMLEndTag(String elementName) {
		// The depth drops first so the end tag gets the same indent as its start tag, which was
		// written before the increment.
		tab_count--;
		String tabs = "";
		for(int i=0;i<tab_count;i++) 
			tabs += tab;
		String elementTag = "</"+elementName+">";
		try {
			logWriter.write(tabs+elementTag+"\n");
			logWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void logText(String text) {
		try {
			logWriter.write(text);
			logWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void logCDATA(String message) {
		logText("<![CDATA[\n" + message + "\n]]>\n");
	}
	protected boolean isClosed() {
		return closed;
	}
	protected String getFileContent() {
		// Reads back the file that init opened; logfileName also holds the generated name when
		// none was given.
		return new ASCIIFileReader().getFile(logfileName, false);
	}
	private void init(String logfile) {
		Calendar calendar = Calendar.getInstance();
		initTime = calendar.getTimeInMillis();
		// With no name, the file is named "run", then the start time in milliseconds, then ".xml".
		if(logfile==null || "".equals(logfile)) {
			logfile = "run" + initTime + ".xml";
			logfileName = logfile;
		}
		try {
			// Written in UTF-8, the encoding that the header declares.
			logWriter = new FileWriter(logfile, Charset.forName("UTF-8"));
		} catch (IOException e1) {
			e1.printStackTrace();
			System.err.println("**ERROR** test system log. cannot create log file! " + logfile);
		}
		logText(xmlHeader + "\n");
	}
	//inner class extending Thread to support adding a Shutdown Hook
	class Closelog extends Thread {
		@Override
		public void run() {
			logXMLEndTag(rootElement);
			try {
				logWriter.close();
				closed = true;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
