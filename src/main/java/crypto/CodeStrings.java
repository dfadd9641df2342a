package crypto;

/**
 * Lookups into the shared string table.
 */
public class CodeStrings {

	public static String spellCodes(int a, int b, int c) {
		return StringTable.decodeSegment("",a,b,c);
	}

	public static String composeCodes(int a, int b, int c) {
		return StringTable.decodeSegment("",a,b,c);
	}

	public static String assembleCodes(int a, int b, int c) {
		return StringTable.decodeSegment("",a,b,c);
	}

	public static String renderCodes(int a, int b, int c) {
		return StringTable.decodeSegment("",a,b,c);
	}

	public static String buildCodes(int a, int b, int c) {
		return StringTable.decodeSegment("",a,b,c);
	}

}
