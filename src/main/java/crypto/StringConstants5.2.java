package crypto;

public final class StringConstants5 {
    // Value is decoded when the class is initialised.
    public static final String lookupValue = ChallengeHelper.decodeSegment("",
            21166, 1970, 55);
}
