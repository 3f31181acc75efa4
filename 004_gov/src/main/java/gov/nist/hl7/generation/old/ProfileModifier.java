/*
 * Edits the XML tree returned by Profile.getProfileDocument in place, so each change lands in that
 * profile. The two cardinality methods select every element carrying Min or Max by XPath and pin
 * each to a single count. addElement finds one component or subcomponent by XPath and appends a
 * placeholder sibling after the last sibling with that element name.
 */
package gov.nist.hl7.generation.old;

import gov.nist.hl7.data.ProfileElement;
import gov.nist.hl7.data.ProfileElementTypeConstants;
import gov.nist.hl7.profile.Profile;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.values.XmlObjectBase;

/**
 * Modifies the profile to reduce the number of test messages to generate.
 * 
 */
public class ProfileModifier {
    
    /**
     * Copies Min's text into Max on each match, so Min=0, Max=* becomes 0..0; each element holding
     * Min is expected to also hold Max.
     */
    public static void replaceCardinalityToMin(Profile profile) {
        XmlObject xmlObj = profile.getProfileDocument();
        XmlObject rs[] = null;
        
        // Get every element carrying a cardinality
        rs = xmlObj.selectPath("//*[@Min]");
        for( int i=0; i<rs.length; i++ ) {
            XmlObjectBase element = (XmlObjectBase) rs[i];
            XmlObjectBase min = (XmlObjectBase) element.selectAttribute("", "Min");
            XmlObjectBase max = (XmlObjectBase) element.selectAttribute("", "Max");
            max.setStringValue(min.getStringValue());
        }
    }
    
    /**
     * Where Max is "*", which cannot be read as an int, both bounds become the larger of Min and
     * cardinalityUpperbound: bound 3 with Min=1 gives 3..3, and with Min=5 gives 5..5. Otherwise
     * Min is raised to Max, so 0..2 becomes 2..2.
     */
    public static void replaceCardinalityToMax(Profile profile, int cardinalityUpperbound) {
        XmlObject xmlObj = profile.getProfileDocument();
        XmlObject rs[] = null;
        
        // Get every element carrying a cardinality
        rs = xmlObj.selectPath("//*[@Max]");
        for( int i=0; i<rs.length; i++ ) {
            XmlObjectBase element = (XmlObjectBase) rs[i];
            XmlObjectBase max = (XmlObjectBase) element.selectAttribute("", "Max");
            XmlObjectBase min = (XmlObjectBase) element.selectAttribute("", "Min");
            if( max.getStringValue().equals("*") ) {
                int minValue = min.getIntValue();
                if( minValue>cardinalityUpperbound ) {
                    min.setIntValue(minValue);
                    max.setIntValue(minValue);
                } else {
                    min.setIntValue(cardinalityUpperbound);
                    max.setIntValue(cardinalityUpperbound);
                }
            } else {
                min.setIntValue(max.getIntValue());
            }
        }
    }
    
    public static void addElement(Profile profile, ProfileElement location) throws IllegalArgumentException {
        // 3 is a component, 4 a subcomponent
        if( (location.getType()!=3) &&
                (location.getType()!=4) )
            throw new IllegalArgumentException("The location provided is not a component or a subcomponent.");
        
        XmlObject xmlObj = profile.getProfileDocument();
        XmlObject rs[] = xmlObj.selectPath(location.getXPath());
        // Zero matches and several matches both lead to the exception.
        if( rs.length==1 ) {
            XmlCursor xmlCursor = rs[0].newCursor();
            // Moves to the last sibling with the same element name. toEndToken and toNextToken
            // then place the cursor just past that sibling's end, where beginElement inserts the
            // new element and leaves the cursor inside it, so the attributes below attach to it.
            while( xmlCursor.toNextSibling(ProfileElementTypeConstants.getTypeString(location.getType())) ) {}
            xmlCursor.toEndToken();
            xmlCursor.toNextToken();
            xmlCursor.beginElement(ProfileElementTypeConstants.getTypeString(location.getType()));
            xmlCursor.insertAttributeWithValue("Name", "Fake");
            xmlCursor.insertAttributeWithValue("Usage", "R");
            xmlCursor.insertAttributeWithValue("Min", "1");
            xmlCursor.insertAttributeWithValue("Max", "1");
            xmlCursor.insertAttributeWithValue("Datatype", "ST");
            xmlCursor.insertAttributeWithValue("Length", "3");
        } else
            throw new IllegalArgumentException("This location returns more than 1 node.");
    }
}
