package crypto;

// String constant decoded by StringTable when the class is initialised.
public class StringConstants2 {
    public static final String TEXT3 = StringTable.decodeSegment("", 19072, 18, 94);
}
