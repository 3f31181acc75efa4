package gov.nist.hl7.generation;

import gov.nist.hl7.data.ProfileElement;
import gov.nist.hl7.profile.Profile;

import java.util.ArrayList;

import org.apache.xmlbeans.XmlObject;

/**
 * This class builds portions of the profile into different lists of <ProfileElements />.
 * This allows us to determine which profile model elements (segment, field, etc.)
 * are randomly selected for generation of invalid messages
 */
public class ProfileElementLists {
    ArrayList<ProfileElement> alSegmentRUsage;
    ArrayList<ProfileElement> alFieldRUsage;
    ArrayList<ProfileElement> alComponentRUsage;
    ArrayList<ProfileElement> alSubComponentRUsage;
    ArrayList<ProfileElement> alSegmentXUsage;
    ArrayList<ProfileElement> alFieldXUsage;
    ArrayList<ProfileElement> alComponentXUsage;
    ArrayList<ProfileElement> alSubComponentXUsage;
    ArrayList<ProfileElement> alSegmentMinCard;
    ArrayList<ProfileElement> alFieldMinCard;
    ArrayList<ProfileElement> alSegmentMaxCard;
    ArrayList<ProfileElement> alFieldMaxCard;
    ArrayList<ProfileElement> alFieldLength;
    ArrayList<ProfileElement> alComponentLength;
    ArrayList<ProfileElement> alSubComponentLength;
    ArrayList<ProfileElement> alFieldTable;
    ArrayList<ProfileElement> alComponentTable;
    ArrayList<ProfileElement> alSubComponentTable;

    private Profile p;

    /**
     * All lists start empty and stay empty until createLists runs, so the random generator sees
     * size 0 for every category before that call.
     */
    public ProfileElementLists(Profile _p) {
        p = _p;
        alSegmentRUsage = new ArrayList<ProfileElement>();
        alFieldRUsage = new ArrayList<ProfileElement>();
        alComponentRUsage = new ArrayList<ProfileElement>();
        alSubComponentRUsage = new ArrayList<ProfileElement>();
        alSegmentXUsage = new ArrayList<ProfileElement>();
        alFieldXUsage = new ArrayList<ProfileElement>();
        alComponentXUsage = new ArrayList<ProfileElement>();
        alSubComponentXUsage = new ArrayList<ProfileElement>();
        alSegmentMinCard = new ArrayList<ProfileElement>();
        alFieldMinCard = new ArrayList<ProfileElement>();
        alSegmentMaxCard = new ArrayList<ProfileElement>();
        alFieldMaxCard = new ArrayList<ProfileElement>();
        alFieldLength = new ArrayList<ProfileElement>();
        alComponentLength = new ArrayList<ProfileElement>();
        alSubComponentLength = new ArrayList<ProfileElement>();
        alFieldTable = new ArrayList<ProfileElement>();
        alComponentTable = new ArrayList<ProfileElement>();
        alSubComponentTable = new ArrayList<ProfileElement>();
    }

    /**
     * Builds the list of different profile elements
     */
    public void createLists(){
        // Every query drops nodes that have any ancestor with Usage 'X'. Elements nested under a
        // not-supported segment or field are never candidates. The X-usage lists therefore hold
        // only the outermost X element of each such branch. The maximum cardinality, length and
        // table queries drop X elements themselves too: an X element put in is a usage error first.
        populateList("//Segment[@Usage='R'][count(ancestor::*[@Usage='X'])=0]", alSegmentRUsage);
        populateList("//Field[@Usage='R'][count(ancestor::*[@Usage='X'])=0]", alFieldRUsage);
        populateList("//Component[@Usage='R'][count(ancestor::*[@Usage='X'])=0]", alComponentRUsage);
        populateList("//SubComponent[@Usage='R'][count(ancestor::*[@Usage='X'])=0]", alSubComponentRUsage);
        populateList("//Segment[@Usage='X'][count(ancestor::*[@Usage='X'])=0]", alSegmentXUsage);
        populateList("//Field[@Usage='X'][count(ancestor::*[@Usage='X'])=0]", alFieldXUsage);
        populateList("//Component[@Usage='X'][count(ancestor::*[@Usage='X'])=0]", alComponentXUsage);
        populateList("//SubComponent[@Usage='X'][count(ancestor::*[@Usage='X'])=0]", alSubComponentXUsage);
        // XPath compares Min as a number here, so only elements with a minimum of at least one are
        // kept. A missing Min attribute fails the test.
        populateList("//Segment[@Min > 0][count(ancestor::*[@Usage='X'])=0]", alSegmentMinCard);
        populateList("//Field[@Min > 0][count(ancestor::*[@Usage='X'])=0]", alFieldMinCard);
        // A Max of '*' marks unbounded repetition and is excluded, so only elements with a finite
        // maximum remain.
        populateList("//Segment[@Max != '*'][count(ancestor-or-self::*[@Usage='X'])=0]", alSegmentMaxCard);
        populateList("//Field[@Max != '*'][count(ancestor-or-self::*[@Usage='X'])=0]", alFieldMaxCard);
        // The length lists keep only leaves: fields with no Component children and components with
        // no SubComponent children. Every SubComponent counts as a leaf.
        populateList("//Field[count(child::Component)=0][count(ancestor-or-self::*[@Usage='X'])=0]", alFieldLength);
        populateList("//Component[count(child::SubComponent)=0][count(ancestor-or-self::*[@Usage='X'])=0]", alComponentLength);
        populateList("//SubComponent[count(ancestor-or-self::*[@Usage='X'])=0]", alSubComponentLength);
        // The table lists use the same leaf rule and also require a non-empty Table attribute. An
        // element without the attribute fails the != test.
        populateList("//Field[@Table != ''][count(child::Component)=0][count(ancestor-or-self::*[@Usage='X'])=0]", alFieldTable);
        populateList("//Component[@Table != ''][count(child::SubComponent)=0][count(ancestor-or-self::*[@Usage='X'])=0]", alComponentTable);
        populateList("//SubComponent[@Table != ''][count(ancestor-or-self::*[@Usage='X'])=0]", alSubComponentTable);
    }

    /**
     * Allow us to populate an individual profile element list.
     * It queries the profile (as an <XmlObject[]>) for the specific profile type
     * and builds the list with <ProfileElement /> objects
     */
    public void populateList(String xpath, ArrayList<ProfileElement> al){
        // Clearing first means calling createLists again rebuilds the lists instead of appending
        // duplicate elements.
        al.clear();
        XmlObject[] rs = null;
        // The leading // in each query searches the whole profile document, whatever the nesting
        // depth.
        rs = p.getProfileDocument().selectPath(xpath);
        for (int i = 0; i < rs.length; i++) {
            // Each match is wrapped in its own ProfileElement, in document order. As the engine's
            // error nodes, none is taken in the MSH: generate sets MSH.12 of every message.
            ProfileElement pe = new ProfileElement(rs[i]);
            if (!"MSH".equals(pe.getSegment())) al.add(pe);
        }
        System.out.println(rs.length);
    }
}
