package crypto;

public class IntFormat {

    public static String concatInts(int i, int i1, int i2) {
        return ChallengeHelper.decodeSegment("",
                i, i1, i2);
    }
}
