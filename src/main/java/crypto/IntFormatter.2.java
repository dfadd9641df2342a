package crypto;

public class IntFormatter {

    // Resolves a string through StringTable from three integer arguments.
    public static String formatTriple(int a, int b, int c) {
        return StringTable.decodeSegment("",
                a, b, c);
    }
}
