/*
 * Passes an empty string and three integers to ChallengeHelper.decodeSegment, returning its result
 * unchanged.
 */
package crypto;

public class IntFormatter {

    public static String formatInts(int i, int i1, int i2) {
        return ChallengeHelper.decodeSegment("",
                i, i1, i2);
    }
}
