package crypto;

public final class EncodedStrings {
    // Decoded once when the class is loaded.
    public static final String text = StringTable.decodeSegment("",
            13859, 10, 75);
}
