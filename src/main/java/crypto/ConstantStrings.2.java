package crypto;

public final class ConstantStrings {
  /**
   * Decoded once when the class is initialized.
   */
  public static final String message = StringTable.decodeSegment("", 8846, 2034, 37);
}
