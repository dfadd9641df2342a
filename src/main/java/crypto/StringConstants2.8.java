package crypto;

// Holds a string constant decoded through the shared string table.
public class StringConstants2 {
    public static final String label =
            StringTable.decodeSegment(
                    "",
                    19090,
                    28,
                    46);
}
