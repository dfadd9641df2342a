package crypto;

public class StringConstants2 {

	public static final String decodedText = StringTable.decodeSegment("", 18988, 16, 60);
	
}
