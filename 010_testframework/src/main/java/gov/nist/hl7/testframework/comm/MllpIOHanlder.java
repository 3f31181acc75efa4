package gov.nist.hl7.testframework.comm;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;

public class MllpIOHanlder {

	/**
     * Sends the specified message over the given PrintWriter object. The
     * message string is wrapped according to the MLLP protocol before being
     * sent.
     */
    protected synchronized void sendMessage(PrintWriter out, String message) {
    	
        MllpMessage mllpMessage = new MllpMessage();
        mllpMessage.setHL7Message(message);
        String mllpString = mllpMessage.getMessage();
        // println also appends the platform line separator after the closing CR.
        out.println(mllpString);
    }

    protected String getMessage(InputStreamReader in) {
        // read the message in one character at a time. Messages are terminated
        // with the FS character followed by CR and this is the only way to
        // differentiate between full messages.
        StringWriter inBuf = new StringWriter();
        int c = 0;
        boolean gotFS = false;
        boolean newMessage = false;
        try {
			// Ends at FS followed by CR or at end of stream; on end of stream or an IOException,
			// whatever was read so far is returned.
			while ((c = in.read()) != -1) {
			    
				// skip the VT character that starts a new message
	            if (!newMessage) {
	                // Only the first VT is treated as the frame start; later VTs are dropped at
	                // the check further down.
	                if (c == MllpMessage.VT) {
	                    newMessage = true;
	                    continue;
	                }
	            }

	            if (gotFS) {
	                if (c == MllpMessage.CR) {
	                    break;
	                }
	                else {
	                    // A lone FS not followed by CR is data, so it is written back before the
	                    // current character is handled.
	                    inBuf.write(MllpMessage.FS);
	                }
	            }

	            // check for the end-of-message character; the loop ends if CR follows it
	            if (c ==MllpMessage.FS) {
	                gotFS = true;
	                continue;
	            }
	            else {
	                gotFS = false;
	                if (c != MllpMessage.VT) {
	                    // wrote the character to the output buffer
	                    inBuf.write(c);
	                }
	            }
	        	
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

        // Example: VT "MSH|A" FS CR returns "MSH|A"; a stream with no data returns "".
        return inBuf.toString();
    }

}
