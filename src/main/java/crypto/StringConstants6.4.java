package crypto;

// Holds a string constant built by a call into StringTable.
public final class StringConstants6 {

    public static final String decodedText2 = StringTable.decodeSegment("", 5545, 1498, 50);

}
