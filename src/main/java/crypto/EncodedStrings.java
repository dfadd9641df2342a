package crypto;

public final class EncodedStrings {
    // Decoded once when the class is loaded.
    public static final String text = StringTable.decodeSegment("",
            13859, 10, 75);

    // Resolved through the string table when the class loads
    public static final String EMPTY_TEXT = StringTable.decodeSegment("",
            15129, 1202, 1);
}
