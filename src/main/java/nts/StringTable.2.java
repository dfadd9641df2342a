/*
 * Exposes one string decoded by ChallengeHelper as a public constant, and on class loading makes
 * further decode calls whose results are discarded.
 */
package nts;

public class StringTable {

    /**
     * Assigned before the static block below runs, because Java runs static initializers in source
     * order.
     */
    public static final String text = ChallengeHelper.decodeSegment("", 0, 3, 90);

    // Decodes the remaining segments; the results are not kept.
    static {
        ChallengeHelper.decodeSegment("", 3, 3, 89);
        ChallengeHelper.decodeSegment("", 6, 3, 122);
        ChallengeHelper.decodeSegment("", 9, 3, 66);
        ChallengeHelper.decodeSegment("", 12, 3, 31);
        ChallengeHelper.decodeSegment("", 15, 3, 5);
        ChallengeHelper.decodeSegment("", 18, 3, 79);
        ChallengeHelper.decodeSegment("", 21, 3, 106);
    }
}
