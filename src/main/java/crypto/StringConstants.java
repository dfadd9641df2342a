package crypto;

public final class StringConstants {
  public static final String textConstant = ChallengeHelper.decodeSegment("", 10880, 10, 106);
}
