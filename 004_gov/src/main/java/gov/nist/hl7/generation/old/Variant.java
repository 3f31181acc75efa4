/*
 * Pairs a ProfileElement location with a GenerationVariationType. The pair is either set directly
 * or read from an XML fragment whose segGroup, segment, field, component and subcomponent nodes
 * supply the location parts. Two variants are equal when both the location and the type match.
 */
package gov.nist.hl7.generation.old;

import gov.nist.hl7.Constants;
import gov.nist.hl7.data.ProfileElement;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

/**
 * This class represents an element that can be varied and the ways that each variation
 * must be instantiated (valid or invalid).
 * 
 * 
 */
public class Variant {
    
    private ProfileElement location = null;
    private Constants.GenerationVariationType type;
    
    /**
     * Leaves location and type null until the setters are called.
     */
    public Variant() {
        super();
    }
    
    /**
     * Constructor with the location and the type
     * 
     * @param location where the variation part lies
     * @param _type the type of tests for this location
     */
    public Variant(ProfileElement location, Constants.GenerationVariationType _type) {
        super();
        setLocation(location);
        setType(_type);
    }
    
    /**
     * Walks a copy of the fragment token by token until ENDDOC, so the walk runs on a separate
     * tree from the caller's. Each named token whose local name matches a location part sets that
     * part from its text, and a later match overwrites an earlier one. Parts never matched keep
     * the empty strings given at construction.
     */
    public Variant(XmlObject xmlObj, Constants.GenerationVariationType type) {
        XmlCursor cursor = xmlObj.copy().newCursor();
        String name = null;
        
        location = new ProfileElement("", "", "", "", "");
        while( cursor.hasNextToken() && !cursor.currentTokenType().isEnddoc() ) {
            cursor.toNextToken();
            if( cursor.getName()!=null ) {
                name = cursor.getName().getLocalPart();
                if( name.equals("segGroup") ) {
                    location.setSegmentGroup(cursor.getTextValue());
                } else if( name.equals("segment") ) {
                    location.setSegment(cursor.getTextValue());
                } else if( name.equals("field") ) {
                    location.setField(cursor.getTextValue());
                } else if( name.equals("component") ) {
                    location.setComponent(cursor.getTextValue());
                } else if( name.equals("subcomponent") ) {
                    location.setSubcomponent(cursor.getTextValue());
                }
            }
        }
        
        setType(type);
    }
    
    public void setLocation(ProfileElement location) {
        this.location = location;
    }
    
    public ProfileElement getLocation() {
        return location;
    }
    
    public void setType(Constants.GenerationVariationType _type) {
        type = _type;
    }
    
    public Constants.GenerationVariationType getType() {
        return type;
    }

    /**
     * Always returns -1; no message count is derived here.
     */
    public int getNumberOfMessages() {
        return -1;
    }    
    
    @Override
    public boolean equals(Object obj) {
        if( obj instanceof Variant ) {
            boolean eq = true;
            Variant v = (Variant) obj;
            
            eq &= location.equals(v.getLocation());
            eq &= type==v.getType();
            
            return eq;
        } 
        return false;
    }
}
