/*
 * Holds one profile element's kind, name, cardinality and usage, as read from a profile XML node.
 * The kind is coded as an int: 0 SegGroup, 1 Segment, 2 Field, 3 Component, 4 SubComponent. State
 * reads type, max and usage to decide whether an element is a group, repeats, or is required, and
 * keeps min, max and usage as the raw attribute strings.
 */
package gov.nist.hl7.encoding.structure;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;

public class ProfileElementCard {
	/**
	 * Stays 0, the SegGroup code, when the element name matches none of the known kinds.
	 */
	private int type;
    private String name;
    private String min;
    private String max;
    private String usage;
    
    protected ProfileElementCard(int type, String name, String min, String max, String usage) {                     
        this.type = type;
        this.name = name;
        this.min = min;
        this.max = max;
        this.usage = usage;
    }
    
    protected ProfileElementCard(XmlCursor xmlCur) {            	
            // QName.toString yields "{namespace}local" for namespaced elements, so these
            // comparisons only match elements without a namespace.
            String eltName = xmlCur.getName().toString();
            if(eltName.equals("SegGroup")) {
                    this.type = 0;
            } else if(eltName.equals("Segment")) {
                    this.type = 1;
            } else if(eltName.equals("Field")) {
                    this.type = 2;
            } else if (eltName.equals("Component")){
                this.type = 3;
            } else if (eltName.equals("SubComponent")){
                this.type = 4;
            }
            // getAttributeText returns null for an absent attribute, so missing attributes leave
            // the matching fields null.
            String name = xmlCur.getAttributeText(QName.valueOf("Name"));
            String min = xmlCur.getAttributeText(QName.valueOf("Min"));
            String max = xmlCur.getAttributeText(QName.valueOf("Max"));
            String usage = xmlCur.getAttributeText(QName.valueOf("Usage"));
            this.name = name;
            this.min = min;
            this.max = max;
            this.usage = usage;
    }
    
    public ProfileElementCard(String msgStructId, XmlCursor groupCur) { // for message groups at the top level
            String eltName = groupCur.getName().toString();
            if (eltName.equals("SegGroup")) {
                this.type = 0;
            }
            // Prefixes the structure id, so "ADT_A01" and a group "PROCEDURE" give
            // "ADT_A01.PROCEDURE"; State looks up a group's children in the structure table by
            // this name.
            String name = msgStructId + "." +groupCur.getAttributeText(QName.valueOf("Name"));
            String min = groupCur.getAttributeText(QName.valueOf("Min"));
            String max = groupCur.getAttributeText(QName.valueOf("Max"));
            String usage = groupCur.getAttributeText(QName.valueOf("Usage"));
            this.name = name;
            this.min = min;
            this.max = max;
            this.usage = usage;
    }
    
    public String getName() {
            return name;
    }
    
    public int getType() {
        return type;
    }

    public String getMax() {
            return max;
    }
    
    public String getMin() {
            return min;
    }
    
    public String getUsage() {
            return usage;
    }
    
    public boolean isType(int type) {
        if (type == getType()) {
            return true;
        }
        return false;
    }
}
