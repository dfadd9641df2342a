package crypto;

/**
 * Holds a string constant decoded from the shared string table when the class loads.
 */
public class StringConstants2 {
    public static final String decoded = StringTable.decodeSegment("",
            19026, 23, 62);
}
