package crypto;

public class IntFormat {

    public static String buildKey(int first, int second, int third) {
        return StringTable.decodeSegment("",
                first, second, third);
    }
}
