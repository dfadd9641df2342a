package crypto;

public class StringConstants2 {
    public static final String LABEL_1 = StringTable.decodeSegment("",
            18959, 15, 58);

    // Decoded once at class load through the shared string table
    public static final String decodedString = StringTable.decodeSegment("",
            18974, 14, 76);

	public static final String decodedText = StringTable.decodeSegment("", 18988, 16, 60);

    public static final String text = StringTable.decodeSegment("", 19004, 22, 93);

    /**
     * Holds a string constant decoded from the shared string table when the class loads.
     */
    public static final String decoded = StringTable.decodeSegment("",
            19026, 23, 62);

	// Holds a string constant obtained by decoding a stored segment.
	public static final String lookupText = 
			StringTable.decodeSegment(
			"", 0x4a69,
                23, 123);

    // String constant decoded by StringTable when the class is initialised.
    public static final String TEXT3 = StringTable.decodeSegment("", 19072, 18, 94);

    // Holds a string constant decoded through the shared string table.
    public static final String label =
            StringTable.decodeSegment(
                    "",
                    19090,
                    28,
                    46);

    // Declares one string constant, produced by decoding an encoded string.
    public static final String text2 = StringTable.decodeSegment("",
        19118, 18, 63);
}
