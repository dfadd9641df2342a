package crypto;

// Declares one string constant, produced by decoding an encoded string.
public class StringConstants2 {
    public static final String text2 = StringTable.decodeSegment("",
        19118, 18, 63);
}
