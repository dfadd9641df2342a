package crypto;

// Holds a string constant obtained by decoding a stored segment.
public class StringConstants2 {
	public static final String lookupText = 
			StringTable.decodeSegment(
			"", 0x4a69,
                23, 123);
}
