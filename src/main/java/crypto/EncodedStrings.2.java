package crypto;

public final class EncodedStrings {
    // Resolved through the string table when the class loads
    public static final String EMPTY_TEXT = StringTable.decodeSegment("",
            15129, 1202, 1);
}
