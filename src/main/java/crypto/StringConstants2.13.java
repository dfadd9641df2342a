package crypto;

public class StringConstants2 {

    // Decoded at class initialisation from the shared string table.
    public static final String TEXT = StringTable.decodeSegment("",
      19190, 16, 78);
}
