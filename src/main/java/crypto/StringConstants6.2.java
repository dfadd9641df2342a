package crypto;

public final class StringConstants6 {
  // Decoded once when the class is initialised
  public static final String decodedValue = ChallengeHelper.decodeSegment("", 2249, 1994, 111);
}
