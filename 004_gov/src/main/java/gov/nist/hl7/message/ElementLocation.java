package gov.nist.hl7.message;

import gov.nist.hl7.IllicitXPathResultException;
import gov.nist.hl7.data.ProfileElement;
import gov.nist.hl7.profile.Profile;

import java.io.IOException;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.values.XmlObjectBase;

/**
 * This class describes a particular location within a message that can be modified to
 * become valid or invalid.
 * 
 * 
 */
public class ElementLocation {
    
    /**
     * Segment and field numbers are 1-based because they are written straight into XPath
     * predicates, where [1] is the first match.
     */
    protected Profile profile = null;
    protected String segmentGroupName = "";
    protected String segmentName = "";
    protected int segmentNumber = 1;
    protected String fieldName = "";
    protected int fieldNumber = 1;
    protected String componentName = "";
    protected String subComponentName = "";
    
    protected int type;
    
    /**
     * Constructor with the profile, the segmentgroup name (optional), the segment name, the field name, the component name and subcomponent name. The
     * segment number is assumed to 1, field number is assumed to be 1.
     * 
     * @param profile the profile this location refers to
     * @param segmentGroupName the name of the segment group or a sequence of segment group names xxx/yyy or  (optional)
     * @param segmentName the segment name (mandatory)
     * @param fieldName the field name (optional)
     * @param componentName the component name (optional)
     * @param subComponentName the subcomponent name (optional)
     */
    public ElementLocation(Profile profile, String segmentGroupName, String segmentName, String fieldName, String componentName, String subComponentName) {
        this(profile, segmentGroupName, segmentName, 1, fieldName, 1, componentName, subComponentName);
    }
    
    /**
     * Constructor with all the parameters
     */
    public ElementLocation(Profile profile, String segmentGroupName, String segmentName, int segmentNumber, String fieldName, int fieldNumber, String componentName, String subComponentName) {
        this.profile = profile;
        this.segmentGroupName = segmentGroupName;
        this.segmentName = segmentName;
        this.segmentNumber = segmentNumber;
        this.fieldName = fieldName;
        this.fieldNumber = fieldNumber;
        this.componentName = componentName;
        this.subComponentName = subComponentName;
        // The type depends on the names, so it is computed once here after they are all set. No
        // setter changes the names later.
        detectType();
    }
    
    /**
     * Set the number of the segment.
     * 
     * @param number the number of the segment
     */
    public void setSegmentNumber(int number) {
        segmentNumber = number;
    }
    
    /**
     * Get the segment number within the instantiation.
     * 
     * @return the segment number
     */
    public int getSegmentNumber() {
        return segmentNumber;
    }
    
    /**
     * Set the number of the field (regarding the field we are looking for).
     * 
     * @param number the number of the field
     */
    public void setFieldNumber(int number) {
        fieldNumber = number;
    }
    
    /**
     * Get the field number within the segment.
     *  
     * @return the position of the field within the segment instantiation.
     */
    public int getFieldNumber() {
        return fieldNumber;
    }
    
    /**
     * Get the component name.
     * 
     * @return the component name
     */
    public String getComponentName() {
        return componentName;
    }
    
    /**
     * Get the field name.
     * 
     * @return the name of the field
     */
    public String getFieldName() {
        return fieldName;
    }
    
    /**
     * Get the segment name.
     * 
     * @return the segment name
     */
    public String getSegmentName() {
        return segmentName;
    }
    
    /**
     * Get the subcomponent name.
     * 
     * @return the subcomponent name
     */
    public String getSubComponentName() {
        return subComponentName;
    }
    
    /**
     * Get the segment group name.
     * 
     * @return the segment group name
     */
    public String getSegmentGroupName() {
        return segmentGroupName;
    }
    
    /**
     * Private routine that establishes what is the type of this location
     * by analyzing the segment, field, component and subcomponent name:
     * 4 subcomponent, 3 component, 2 field, 1 segment, 0 otherwise.
     */
    private void detectType() {
        // The deepest non-empty name sets the type even when outer names are empty, e.g. a
        // component with no field still gives 3. Null and "" count the same.
        if( subComponentName!=null && !subComponentName.equals("") ) 
            type = 4;
        else if( componentName!=null && !componentName.equals("") )
            type = 3;
        else if( fieldName!=null && !fieldName.equals("") )
            type = 2;
        else if( segmentName!=null && !segmentName.equals("") )
            type = 1;
        else
            type = 0;
    }
    
    /**
     * Get the type of this element.
     * 
     * @return the type
     */
    public int getType() {
        return type;
    }
    
    /**
     * Build the XPath associated with this location. Namespace prefixes are
     * matched with wildcards.
     * 
     * @return the string beginning with "/" and representing the target location
     * @throws IllicitXPathResultException when a node is missing in the document
     * @throws XmlException when an issue occurs when parsing the xml document
     * @throws IOException if the document cannot be accessed properly
     */
    public String getXPath() throws IllicitXPathResultException, XmlException, IOException {
        XmlObject rs[] = null;
        StringBuffer sb = new StringBuffer();
        String fieldDatatype=null, componentDatatype=null, fieldSeqNumber=null, componentSeqNumber=null, subcomponentSeqNumber=null;
        
        // Check if there are segment group(s)
        if( getType()>=0 ) {
            sb.append("/");
            if( segmentGroupName!=null && !segmentGroupName.equals("") ) {
                String sg[] = segmentGroupName.split("/");
                for( int i=0; i<sg.length; i++ )
                    sb.append("/*:").append(sg[i]);
            }
        }

        // Check for the segment
        if( getType()>=1 ) {
            sb.append("/");
            sb.append("*:").append(getSegmentName()).append("[").append(getSegmentNumber()).append("]");
        }
        
        // if the field is not null
        if( getType()>=2 ) {
            // check if the name is a Z segment - then return a correct number
            if( getSegmentName().startsWith("Z") ) {
                // try to get directly the count
                rs = profile.getProfileDocument().selectPath("count(//Segment[@Name=" + ProfileElement.literal(getSegmentName()) + "]/Field[@Name=" + ProfileElement.literal(getFieldName()) + "]/preceding-sibling::Field)");
                if( rs.length==1 ) {
                    XmlObjectBase countNode = (XmlObjectBase) rs[0];
                    fieldSeqNumber = String.valueOf( countNode.getIntValue() + 1 );
                }
            } else {
                System.out.println("Might Bug");
                // Sequence numbers for other segments always come from the 2.5 data-element
                // document, whatever version the profile has.
                String version = "2.5";
                XmlObject xmlObj = DataElements.getInstance(version);
                String itemNo = null;
                // get the item number in the profile to get the list of DataElement with that number and the correct name
                rs  = profile.getProfileDocument().selectPath("//Segment[@Name=" + ProfileElement.literal(getSegmentName()) + "]/Field[@Name=" + ProfileElement.literal(getFieldName()) + "]/@ItemNo");
                if( rs.length==1 ) {
                    XmlObjectBase itemNoNode = (XmlObjectBase) rs[0];
                    itemNo = itemNoNode.getStringValue();
                    // get the sequence number in the XML document
                    rs = xmlObj.selectPath("//*:dataElement[@itemNo='" + itemNo + "' and @name='" + getSegmentName() + "']/@sequenceNum");
                    if( rs.length==1 ) {
                        XmlObjectBase seqNumNode = (XmlObjectBase) rs[0];
                        fieldSeqNumber = seqNumNode.getStringValue();
                    } else
                        throw new IllicitXPathResultException("Unable to find the sequence number based on the item number " + itemNo);
                    
                } else
                    throw new IllicitXPathResultException("Unable to find the item number for the field name " + getFieldName());
            }
            sb.append("/*:").append(getSegmentName()).append(".").append(fieldSeqNumber).append("[").append(getFieldNumber()).append("]");
        }
        
        // If the component is not null
        if( getType()>=3 ) {
            rs = profile.getProfileDocument().selectPath("//Segment[@Name=" + ProfileElement.literal(getSegmentName()) + "]/Field[@Name=" + ProfileElement.literal(getFieldName()) + "]/@Datatype");
            if( rs.length==1 ) {
                XmlObjectBase datatypeNode = (XmlObjectBase) rs[0];
                fieldDatatype = datatypeNode.getStringValue();
            } else
                throw new IllicitXPathResultException("Unable to find the datatype for the field name " + getFieldName());
            // Position is the count of preceding Component siblings plus one: one before gives 2.
            rs = profile.getProfileDocument().selectPath("count(//Segment[@Name=" + ProfileElement.literal(getSegmentName()) + "]/Field[@Name=" + ProfileElement.literal(getFieldName()) + "]/Component[@Name=" + ProfileElement.literal(getComponentName()) + "]/preceding-sibling::Component)");
            if( rs.length==1 ) {
                XmlObjectBase countNode = (XmlObjectBase) rs[0];
                componentSeqNumber = String.valueOf( countNode.getIntValue() + 1 );
            }
            sb.append("/*:").append(fieldDatatype).append(".").append(componentSeqNumber);
        }
        if( getType()==4 ) {
            rs = profile.getProfileDocument().selectPath("//Segment[@Name=" + ProfileElement.literal(getSegmentName()) + "]/Field[@Name=" + ProfileElement.literal(getFieldName()) + "]/Component[@Name=" + ProfileElement.literal(getComponentName()) + "]/@Datatype");
            if( rs.length==1 ) {
                XmlObjectBase datatypeNode = (XmlObjectBase) rs[0];
                componentDatatype = datatypeNode.getStringValue();
            } else
                throw new IllicitXPathResultException("Unable to find the datatype for the component name " + getComponentName());
            rs = profile.getProfileDocument().selectPath("count(//Segment[@Name=" + ProfileElement.literal(getSegmentName()) + "]/Field[@Name=" + ProfileElement.literal(getFieldName()) + "]/Component[@Name=" + ProfileElement.literal(getComponentName()) + "]/SubComponent[@Name=" + ProfileElement.literal(getSubComponentName()) + "]/preceding-sibling::SubComponent)");
            if( rs.length==1 ) {
                XmlObjectBase countNode = (XmlObjectBase) rs[0];
                subcomponentSeqNumber =  String.valueOf( countNode.getIntValue() + 1 );
            }
            sb.append("/*:").append(componentDatatype).append(".").append(subcomponentSeqNumber);
        }
        return sb.toString();
    }

    public String toXcPath() throws IllicitXPathResultException, XmlException, IOException {
        StringBuffer sb = new StringBuffer();
        
        sb.append("/");
        // Check if there are segment group(s)
        if( segmentGroupName!=null && !segmentGroupName.equals("") ) {
            String sg[] = segmentGroupName.split("/");
            for( int i=0; i<sg.length; i++ )
                sb.append("/*:SegmentGroup[@Name=").append(ProfileElement.literal(sg[i])).append("]");
        }
        
        sb.append("/*:Segment[@Name=").append(ProfileElement.literal(segmentName)).append("]");
        
        if( fieldName!=null && !fieldName.equals("") )
            sb.append("/*:Field[@Name=").append(ProfileElement.literal(fieldName)).append("]");
        if( componentName!=null && !componentName.equals("") )
            sb.append("/*:Component[@Name=").append(ProfileElement.literal(componentName)).append("]");
        if( subComponentName!=null && !subComponentName.equals("") )
            sb.append("/*:SubComponent[@Name=").append(ProfileElement.literal(subComponentName)).append("]");
        
        return sb.toString();
    }
    
    @Override
    public boolean equals(Object obj) {
        // Group name, profile and type are not compared, so the same segment under different
        // groups counts as equal. All name fields must be non-null.
        if( obj instanceof ElementLocation ) {
            boolean equal = true;
            ElementLocation el = (ElementLocation) obj;
            
            equal &= this.segmentName.equals(el.getSegmentName());
            equal &= this.segmentNumber==el.getSegmentNumber();
            equal &= this.fieldName.equals(el.getFieldName());
            equal &= this.fieldNumber==el.getFieldNumber();
            equal &= this.componentName.equals(el.getComponentName());
            equal &= this.subComponentName.equals(el.getSubComponentName());
            
            return equal;
        } 
        return false;
    }
    
    /**
     * Only getXPath reads the profile; changing it leaves the type as it is.
     */
    public void setProfile(Profile profile) {
        this.profile = profile;
    }
}
