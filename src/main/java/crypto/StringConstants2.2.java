package crypto;

public class StringConstants2 {
    // Decoded once at class load through the shared string table
    public static final String decodedString = StringTable.decodeSegment("",
            18974, 14, 76);
}
