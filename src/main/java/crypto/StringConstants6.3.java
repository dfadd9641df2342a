package crypto;

public final class StringConstants6 {
    public static final String constantText = StringTable.decodeSegment("",
            4243, 1302, 7);
}
