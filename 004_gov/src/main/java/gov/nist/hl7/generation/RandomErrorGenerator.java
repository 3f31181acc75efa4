/*
 * Chooses which kinds of profile error to inject and which profile element each one targets,
 * reading the eighteen candidate lists that ProfileElementLists fills. Five getters (all types,
 * usage, cardinality, length, table) draw random variation types and keep only types whose list
 * has at least one candidate. getVariant maps each such type back to the same list and picks one
 * element from it at random. The lists are read directly as package fields, so createLists must
 * run first: on freshly built, empty lists the getters return empty lists and getVariant throws.
 */
package gov.nist.hl7.generation;

import gov.nist.hl7.Constants.GenerationVariationType;
import gov.nist.hl7.data.ProfileElement;
import gov.nist.hl7.generation.old.Variant;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * This class provides the specific errors to be generated
 * and finds specific profile model elements that can
 * be used for the various variations
 */
public class RandomErrorGenerator {

    /**
     * Returns true when every given list has no elements, and also when called with no lists. Each
     * getter calls it first with exactly the lists its draws can reach. Without that guard its
     * redraw loop would never end, because every draw would be rejected.
     */
    private static boolean allEmpty(List<?>... lists) {
        for (List<?> l : lists) {
            if (!l.isEmpty()) return false;
        }
        return true;
    }

    /**
     * Based on the number of variations requested - gets a random
     * list of variation types requested
     */
    public static ArrayList<GenerationVariationType> getGenerationVariationType(int n, ProfileElementLists pel){
        // Result list. At the top of each pass al.size() equals i, so slot i is filled by the pass
        // that keeps its draw.
        ArrayList<GenerationVariationType> al = new ArrayList<GenerationVariationType>();
        // A fresh Random per call, seeded by the platform, so sequences differ between calls and
        // cannot be replayed.
        Random generator = new Random();
        // Same eighteen lists, in the same order, as switch cases 0 to 17 below. If all are empty
        // the method returns an empty list whatever n is.
        if (allEmpty(pel.alSegmentRUsage, pel.alFieldRUsage, pel.alComponentRUsage, pel.alSubComponentRUsage,
                pel.alSegmentXUsage, pel.alFieldXUsage, pel.alComponentXUsage, pel.alSubComponentXUsage,
                pel.alSegmentMinCard, pel.alFieldMinCard, pel.alSegmentMaxCard, pel.alFieldMaxCard,
                pel.alFieldLength, pel.alComponentLength, pel.alSubComponentLength,
                pel.alFieldTable, pel.alComponentTable, pel.alSubComponentTable)) {
            return al;
        }
        // An n of zero or less skips the loop and returns an empty list. Otherwise the loop ends
        // once n draws have landed on non-empty lists, and the result then holds exactly n types.
        // The same type may repeat.
        for (int i = 0; i < n; i++) {
            // Uniform over the 18 cases. Example: if only alFieldTable has elements, case 15 is
            // hit one draw in 18, so n = 3 takes about 54 draws on average.
            int v = generator.nextInt(18);
            switch (v) {
            case 0:  al.add(GenerationVariationType.SEGMENT_R_USAGE);
                     if(pel.alSegmentRUsage.size() == 0){
                         // Trace: with al.size() = i = 2, an empty list's type is added (size 3)
                         // and i drops to 1. The check below sees 3 > 2 and removes it, then i++
                         // brings i back to 2 for the redraw.
                         i--;
                     }
                     break;
            case 1:  al.add(GenerationVariationType.FIELD_R_USAGE);
                     if(pel.alFieldRUsage.size() == 0){
                         i--;
                     }
                     break;
            case 2:  al.add(GenerationVariationType.COMPONENT_R_USAGE);
                     if(pel.alComponentRUsage.size() == 0){
                         i--;
                     }
                     break;
            case 3:  al.add(GenerationVariationType.SUBCOMPONENT_R_USAGE);
                     if(pel.alSubComponentRUsage.size() == 0){
                         i--;
                     }
                     break;
            case 4:  al.add(GenerationVariationType.SEGMENT_X_USAGE);
                     if(pel.alSegmentXUsage.size() == 0){
                         i--;
                     }
                     break;
            case 5:  al.add(GenerationVariationType.FIELD_X_USAGE);
                     if(pel.alFieldXUsage.size() == 0){
                         i--;
                     }
                     break;
            case 6:  al.add(GenerationVariationType.COMPONENT_X_USAGE);
                     if(pel.alComponentXUsage.size() == 0){
                         i--;
                     }
                     break;
            case 7:  al.add(GenerationVariationType.SUBCOMPONENT_X_USAGE);
                     if(pel.alSubComponentXUsage.size() == 0){
                         i--;
                     }
                     break;
            case 8:  al.add(GenerationVariationType.SEGMENT_MIN_CARD);
                     if(pel.alSegmentMinCard.size() == 0){
                         i--;
                     }
                     break;
            case 9:  al.add(GenerationVariationType.FIELD_MIN_CARD);
                     if(pel.alFieldMinCard.size() == 0){
                         i--;
                     }
                     break;
            case 10: al.add(GenerationVariationType.SEGMENT_MAX_CARD);
                     if(pel.alSegmentMaxCard.size() == 0){
                         i--;
                     }
                     break;
            case 11: al.add(GenerationVariationType.FIELD_MAX_CARD);
                     if(pel.alFieldMaxCard.size() == 0){
                         i--;
                     }
                     break;
            case 12: al.add(GenerationVariationType.FIELD_LENGTH);
                     if(pel.alFieldLength.size() == 0){
                         i--;
                     }
                     break;
            case 13: al.add(GenerationVariationType.COMPONENT_LENGTH);
                     if(pel.alComponentLength.size() == 0){
                         i--;
                     }
                     break;
            case 14: al.add(GenerationVariationType.SUBCOMPONENT_LENGTH);
                     if(pel.alSubComponentLength.size() == 0){
                         i--;
                     }
                     break;
            case 15: al.add(GenerationVariationType.FIELD_TABLE);
                     if(pel.alFieldTable.size() == 0){
                         i--;
                     }
                     break;
            case 16: al.add(GenerationVariationType.COMPONENT_TABLE);
                     if(pel.alComponentTable.size() == 0){
                         i--;
                     }
                     break;
            case 17: al.add(GenerationVariationType.SUBCOMPONENT_TABLE);
                     if(pel.alSubComponentTable.size() == 0){
                         i--;
                     }
                     break;
            }
            // a type drawn without candidates is not kept: the i-- draws again
            if (al.size() > i + 1) al.remove(al.size() - 1);
            // Prints the pass counter and the drawn value to standard output on every draw. After
            // a rejected draw the counter shown is one less than the slot being filled, e.g. -1
            // for slot 0.
            System.out.println(i + " " + v);
        }
        // Each type here has a non-empty list in pel, so getVariant can be called on any of them
        // while those lists stay unchanged.
        return al;
    }

    /**
     * Based on the GenerationVariationType, get the list of
     * specific profile model elements that can be used for the building
     * of this error.
     */
    public static Variant getVariant(GenerationVariationType gvt, ProfileElementLists pel){
        // New Random per call. Picks are independent between calls, so two entries of the same
        // type may yield the same element.
        Random generator = new Random();
        ArrayList<ProfileElement> al = null;
        // Each case maps a type to the list the getters test for it, so this pairing must stay in
        // step with their switches.
        switch(gvt) {
            case SEGMENT_R_USAGE: al=pel.alSegmentRUsage;
                    break;
            case FIELD_R_USAGE: al=pel.alFieldRUsage;
                    break;
            case COMPONENT_R_USAGE: al=pel.alComponentRUsage;
                    break;
            case SUBCOMPONENT_R_USAGE: al=pel.alSubComponentRUsage;
                    break;
            case SEGMENT_X_USAGE: al=pel.alSegmentXUsage;
                    break;
            case FIELD_X_USAGE: al=pel.alFieldXUsage;
                    break;
            case COMPONENT_X_USAGE: al=pel.alComponentXUsage;
                    break;
            case SUBCOMPONENT_X_USAGE: al=pel.alSubComponentXUsage;
                    break;
            case SEGMENT_MIN_CARD: al=pel.alSegmentMinCard;
                    break;
            case FIELD_MIN_CARD: al=pel.alFieldMinCard;
                    break;
            case SEGMENT_MAX_CARD: al=pel.alSegmentMaxCard;
                    break;
            case FIELD_MAX_CARD: al=pel.alFieldMaxCard;
                    break;
            case FIELD_LENGTH: al=pel.alFieldLength;
                    break;
            case COMPONENT_LENGTH: al=pel.alComponentLength;
                    break;
            case SUBCOMPONENT_LENGTH: al=pel.alSubComponentLength;
                    break;
            case FIELD_TABLE: al=pel.alFieldTable;
                    break;
            case COMPONENT_TABLE: al=pel.alComponentTable;
                    break;
            case SUBCOMPONENT_TABLE: al=pel.alSubComponentTable;
                    break;
        }
        // An empty list means no candidate of this kind, e.g. no Field with a non-empty Table
        // attribute. This happens if the type did not come from the getters or the lists were
        // rebuilt since.
        if(al.size() > 0){
            // nextInt(size) gives a uniform index from 0 to size-1, so in a list of 4 each element
            // is chosen with probability 1/4. The Variant pairs that element with gvt.
            return new Variant(al.get(generator.nextInt(al.size())),gvt);
        }
        // Reached only when the list is empty. Callers that take types from the getters on
        // unchanged lists do not hit it.
        throw new IllegalArgumentException("No Variant can be found for this GenerationVariationType");
    }
    
    /**
     * Based on the number of variations requested - gets a random
     * list of the subset of variation types related to Usage requested
     */   
    public static ArrayList<GenerationVariationType> getUsageGenerationVariationType(int n, ProfileElementLists pel){
        // Same scheme as getGenerationVariationType, restricted to the eight usage types.
        // al.size() equals i at the top of each pass.
        ArrayList<GenerationVariationType> al = new ArrayList<GenerationVariationType>();
        Random generator = new Random();
        // Guard over exactly the eight lists that cases 0 to 7 test. If all are empty no draw
        // could be kept, so an empty list is returned.
        if (allEmpty(pel.alSegmentRUsage, pel.alFieldRUsage, pel.alComponentRUsage, pel.alSubComponentRUsage,
                pel.alSegmentXUsage, pel.alFieldXUsage, pel.alComponentXUsage, pel.alSubComponentXUsage)) {
            return al;
        }
        for (int i = 0; i < n; i++) {
            // Cases 0 to 3 are the R usage types and 4 to 7 the X usage types, each drawn with
            // probability 1/8.
            int v = generator.nextInt(8);
            switch (v) {
            case 0:  al.add(GenerationVariationType.SEGMENT_R_USAGE);
                     if(pel.alSegmentRUsage.size() == 0){
                         i--;
                     }
                     break;
            case 1:  al.add(GenerationVariationType.FIELD_R_USAGE);
                     if(pel.alFieldRUsage.size() == 0){
                         i--;
                     }
                     break;
            case 2:  al.add(GenerationVariationType.COMPONENT_R_USAGE);
                     if(pel.alComponentRUsage.size() == 0){
                         i--;
                     }
                     break;
            case 3:  al.add(GenerationVariationType.SUBCOMPONENT_R_USAGE);
                     if(pel.alSubComponentRUsage.size() == 0){
                         i--;
                     }
                     break;
            case 4:  al.add(GenerationVariationType.SEGMENT_X_USAGE);
                     if(pel.alSegmentXUsage.size() == 0){
                         i--;
                     }
                     break;
            case 5:  al.add(GenerationVariationType.FIELD_X_USAGE);
                     if(pel.alFieldXUsage.size() == 0){
                         i--;
                     }
                     break;
            case 6:  al.add(GenerationVariationType.COMPONENT_X_USAGE);
                     if(pel.alComponentXUsage.size() == 0){
                         i--;
                     }
                     break;
            case 7:  al.add(GenerationVariationType.SUBCOMPONENT_X_USAGE);
                     if(pel.alSubComponentXUsage.size() == 0){
                         i--;
                     }
                     break;
            }
            // a type drawn without candidates is not kept: the i-- draws again
            if (al.size() > i + 1) al.remove(al.size() - 1);
        }
        // Holds n usage types when n > 0 and one of the eight lists has elements, with repeats
        // allowed. Unlike the full getter, it prints nothing per draw.
        return al;
    }

    /**
     * Based on the number of variations requested - gets a random
     * list of the subset of variation types related to Cardinality requested
     */   
    public static ArrayList<GenerationVariationType> getCardGenerationVariationType(int n, ProfileElementLists pel){
        // Cardinality variant of the same draw-and-reject loop, over the minimum and maximum
        // cardinality lists for segments and fields.
        ArrayList<GenerationVariationType> al = new ArrayList<GenerationVariationType>();
        Random generator = new Random();
        // The checked lists match cases 0 to 3. Any one non-empty list lets the loop finish.
        if (allEmpty(pel.alSegmentMinCard, pel.alFieldMinCard, pel.alSegmentMaxCard, pel.alFieldMaxCard)) {
            return al;
        }
        for (int i = 0; i < n; i++) {
            // Example: if only alFieldMaxCard has elements, one draw in four is kept, so each slot
            // takes four draws on average.
            int v = generator.nextInt(4);
            switch (v) {
            case 0:  al.add(GenerationVariationType.SEGMENT_MIN_CARD);
                     if(pel.alSegmentMinCard.size() == 0){
                         i--;
                     }
                     break;
            case 1:  al.add(GenerationVariationType.FIELD_MIN_CARD);
                     if(pel.alFieldMinCard.size() == 0){
                         i--;
                     }
                     break;
            case 2:  al.add(GenerationVariationType.SEGMENT_MAX_CARD);
                     if(pel.alSegmentMaxCard.size() == 0){
                         i--;
                     }
                     break;
            case 3:  al.add(GenerationVariationType.FIELD_MAX_CARD);
                     if(pel.alFieldMaxCard.size() == 0){
                         i--;
                     }
                     break;
            }
            // a type drawn without candidates is not kept: the i-- draws again
            if (al.size() > i + 1) al.remove(al.size() - 1);
        }
        return al;
    }

    /**
     * Based on the number of variations requested - gets a random
     * list of the subset of variation types related to Length requested
     */   
    public static ArrayList<GenerationVariationType> getLengthGenerationVariationType(int n, ProfileElementLists pel){
        // Length variant of the loop, over the field, component and subcomponent length lists.
        ArrayList<GenerationVariationType> al = new ArrayList<GenerationVariationType>();
        Random generator = new Random();
        // Guard over the three length lists. With all of them empty the result is empty.
        if (allEmpty(pel.alFieldLength, pel.alComponentLength, pel.alSubComponentLength)) {
            return al;
        }
        for (int i = 0; i < n; i++) {
            // Three cases, each drawn with probability 1/3. A rejected draw is removed and redrawn
            // as in the other getters.
            int v = generator.nextInt(3);
            switch (v) {
            case 0:  al.add(GenerationVariationType.FIELD_LENGTH);
                     if(pel.alFieldLength.size() == 0){
                         i--;
                     }
                     break;
            case 1:  al.add(GenerationVariationType.COMPONENT_LENGTH);
                     if(pel.alComponentLength.size() == 0){
                         i--;
                     }
                     break;
            case 2:  al.add(GenerationVariationType.SUBCOMPONENT_LENGTH);
                     if(pel.alSubComponentLength.size() == 0){
                         i--;
                     }
                     break;
            }
            // a type drawn without candidates is not kept: the i-- draws again
            if (al.size() > i + 1) al.remove(al.size() - 1);
        }
        return al;
    }

    /**
     * Based on the number of variations requested - gets a random
     * list of the subset of variation types related to Table requested
     */   
    public static ArrayList<GenerationVariationType> getTableGenerationVariationType(int n, ProfileElementLists pel){
        // Table variant over the field, component and subcomponent table lists, which hold only
        // elements with a non-empty Table attribute.
        ArrayList<GenerationVariationType> al = new ArrayList<GenerationVariationType>();
        Random generator = new Random();
        // Guard over the three table lists, so the loop below cannot spin forever.
        if (allEmpty(pel.alFieldTable, pel.alComponentTable, pel.alSubComponentTable)) {
            return al;
        }
        for (int i = 0; i < n; i++) {
            int v = generator.nextInt(3);
            switch (v) {
            case 0:  al.add(GenerationVariationType.FIELD_TABLE);
                     if(pel.alFieldTable.size() == 0){
                         i--;
                     }
                     break;
            case 1:  al.add(GenerationVariationType.COMPONENT_TABLE);
                     if(pel.alComponentTable.size() == 0){
                         i--;
                     }
                     break;
            case 2:  al.add(GenerationVariationType.SUBCOMPONENT_TABLE);
                     if(pel.alSubComponentTable.size() == 0){
                         i--;
                     }
                     break;
            }
            // a type drawn without candidates is not kept: the i-- draws again
            if (al.size() > i + 1) al.remove(al.size() - 1);
        }
        // Returns n table types, or none when n <= 0 or all three lists are empty.
        return al;
    }
}
