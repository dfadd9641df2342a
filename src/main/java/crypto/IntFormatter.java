package crypto;

// Délègue à StringUtil.substring avec une chaîne vide
public class IntFormatter {
    public static String joinInts(int i, int bytes, int length) {
        return StringUtil.substring("",
                i, bytes, length);
    }

    // Resolves a string through StringTable from three integer arguments.
    public static String formatTriple(int a, int b, int c) {
        return StringTable.decodeSegment("",
                a, b, c);
    }

    // Decodifica un segmento a partire da tre interi
    public static String formatInts(int a, int b, int c) {
        return ChallengeHelper.decodeSegment("", a, b, c);
    }

    public static String joinThreeInts(int value1, int value2, int value3) {
        return StringTable.decodeSegment("",
            value1, value2, value3);
    }

    public static String joinThreeIntsAlt(int value1, int value2, int value3) {
        return StringTable.decodeSegment("",
            value1, value2, value3);
    }
}
