package crypto;

public final class ConstantStrings {
  public static final String decodedText = StringTable.decodeSegment("", 7043, 10, 23);
}
