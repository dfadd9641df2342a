package crypto;

public class IntFormat {

    public static String concatInts2(int i, int i1, int i2) {
        return StringTable.decodeSegment("",
                i, i1, i2);
    }
}
