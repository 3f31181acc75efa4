/*
 * Reads the sample file messages/test1, prints it between rule lines, then parses it as an
 * ER7Message and prints single elements fetched by position. Each getElement call takes a segment
 * name and five integer indexes. Neighbouring calls differ by one index at a time, so the printed
 * values show what each index selects.
 */
package gov.nist.hl7.testframework.exApps;

import gov.nist.hl7.testframework.support.ER7Message;
import gov.nist.hl7.testframework.util.ASCIIFileReader;

public class Messages {

    public static void main(String[] args) {
		
    	ASCIIFileReader reader = new ASCIIFileReader();
        String message = reader.getFile("messages/test1", true);
        System.out.println("==========");
        System.out.println(message);
        System.out.println("==========\n");
        
        ER7Message er7 = new ER7Message(message);
        
        String evn0;
        String evnf1;
        String evnf2;
        String evnf3;
        String evnf4;
        String evnf5;
        String evnf6;
       
        String nte0;
        String evn1;
        String evn1f4c2;
        String evn3f3;
        String pidf2;
        String pidf3;
        String pid5;
        String pidf6;
        String evn1f4c1;
        String mshf8;
       
        // With every index 0 this is the baseline; the next six calls step only the third index
        // from 1 to 6 on EVN.
        evn0 = er7.getElement("EVN", 0, 0, 0, 0, 0);

        evnf1 = er7.getElement("EVN", 0, 1, 0, 0, 0);
          
        evnf2 = er7.getElement("EVN", 0, 2, 0, 0, 0);
       
        evnf3 = er7.getElement("EVN", 0, 3, 0, 0, 0);
          
        evnf4 = er7.getElement("EVN", 0, 4, 0, 0, 0);
        
        evnf5 = er7.getElement("EVN", 0, 5, 0, 0, 0);
       
        evnf6 = er7.getElement("EVN", 0, 6, 0, 0, 0);
       
        System.out.println("evn0 = " + evn0);
        System.out.println("evnf1 = " + evnf1);
        System.out.println("evnf2 = " + evnf2);
        System.out.println("evnf3 = " + evnf3);
        System.out.println("evnf4 = " + evnf4);
        System.out.println("evnf5 = " + evnf5);
        System.out.println("evnf6 = " + evnf6);
        
        nte0 = er7.getElement("NTE", 0, 0, 0, 0, 0);
        System.out.println("nte0 = " + nte0);
       
        // Here the second index changes from 0 to 1, and to 3 further down, while the segment name
        // stays EVN; the variable names treat it as which EVN segment is read.
        evn1 = er7.getElement("EVN", 1, 0, 0, 0, 0);
        System.out.println("evn1 = " + evn1);

        // This call and the one for evn1f4c1 below differ only in the fifth index, 2 here and 1
        // there.
        evn1f4c2 = er7.getElement("EVN", 1, 4, 0, 2, 0);
        System.out.println("evn1f4c2 = " + evn1f4c2);

        evn3f3 = er7.getElement("EVN", 3, 3, 0, 0, 0);
        System.out.println("evn3f3 = " + evn3f3);

        pidf2 = er7.getElement("PID", 0, 2, 0, 0, 0);
        System.out.println("pidf2 = " + pidf2);

        pidf3 = er7.getElement("PID", 0, 3, 0, 0, 0);
        System.out.println("pidf3 = " + pidf3);

        pid5 = er7.getElement("PID", 0, 5, 0, 0, 0);
        System.out.println("pid5 = " + pid5);

        pidf6 = er7.getElement("PID", 0, 6, 0, 0, 0);
        System.out.println("pidf6 = " + pidf6);

        evn1f4c1 = er7.getElement("EVN", 1, 4, 0, 1, 0);
        System.out.println("evn1f4c1 = " + evn1f4c1);


        mshf8 = er7.getElement("MSH", 0, 8, 0, 0, 0);
        System.out.println("mshf8 = " + mshf8);

    }
    
}
