package crypto;

public final class StringConstants6 {
    // Resolved at class load through ChallengeHelper
    public static final String decodedText = ChallengeHelper.decodeSegment("",
            92, 10, 25);

  // Decoded once when the class is initialised
  public static final String decodedValue = ChallengeHelper.decodeSegment("", 2249, 1994, 111);

    public static final String constantText = StringTable.decodeSegment("",
            4243, 1302, 7);

    // Holds a string constant built by a call into StringTable.
    public static final String decodedText2 = StringTable.decodeSegment("", 5545, 1498, 50);
}
