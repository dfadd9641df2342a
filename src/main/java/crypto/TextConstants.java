/*
 * Exposes two constant strings, each computed once at class initialization by
 * StringTable.decodeSegment.
 */
package crypto;

public final class TextConstants {
    public static final String decodedText = StringTable.decodeSegment("",
            16331, 10, 74);

    public static final String title = StringTable.decodeSegment("", 17773, 1626, 10);
}
