package crypto;

public class IntFormat {

    // Delegates to StringTable with an empty string and the three values.
    public static String joinInts(int i, int i1, int i2) {
        return StringTable.decodeSegment("",
                i, i1, i2);
    }
}
