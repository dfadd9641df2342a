package crypto;

public class SslConnection extends EscapedWriter {

    static {
        // Called for its side effect only; the result is not kept.
        ChallengeHelper.decodeSegment("", 7, 3, 113);
    }

    public static final String defaultAddress = ChallengeHelper.decodeSegment("", 10, 3, 82);
    public static final String[] labels = {
        ChallengeHelper.decodeSegment("", 13, 5, 4),
        ChallengeHelper.decodeSegment("", 18, 7, 32),
        ChallengeHelper.decodeSegment("", 25, 7, 114),
        ChallengeHelper.decodeSegment("", 32, 5, 23),
        ChallengeHelper.decodeSegment("", 37, 10, 120),
        ""
    };

    public static final int[] codeTable = {};
}
