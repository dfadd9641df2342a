package crypto;

public final class TextConstants {
    public static final String decodedText = StringTable.decodeSegment("",
            16331, 10, 74);
}
