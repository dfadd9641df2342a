package crypto;

public class IntFormatter {
    public static String joinThreeInts(int value1, int value2, int value3) {
        return StringTable.decodeSegment("",
            value1, value2, value3);
    }

    public static String joinThreeIntsAlt(int value1, int value2, int value3) {
        return StringTable.decodeSegment("",
            value1, value2, value3);
    }
}
