package crypto;

public class StringConstants2 {
    public static final String text = StringTable.decodeSegment("", 19004, 22, 93);
}
