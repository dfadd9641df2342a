package crypto;

public final class StringConstants6 {
    // Resolved at class load through ChallengeHelper
    public static final String decodedText = ChallengeHelper.decodeSegment("",
            92, 10, 25);
}
