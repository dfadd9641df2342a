package crypto;

public final class ConstantStrings {
  public static final String decodedText = StringTable.decodeSegment("", 7043, 10, 23);

  /**
   * Decoded once when the class is initialized.
   */
  public static final String message = StringTable.decodeSegment("", 8846, 2034, 37);
}
