/*
 * Holds two string constants, each computed once at class initialization by a static decodeSegment
 * call.
 */
package crypto;

public final class StringConstants {
  public static final String textConstant = ChallengeHelper.decodeSegment("", 10880, 10, 106);

    public static final java.lang.String encodedText = crypto.StringTable.decodeSegment("", 12553, 1306, 85);
}
