package crypto;

public class StringConstants2 {
    public static final String LABEL_1 = StringTable.decodeSegment("",
            18959, 15, 58);

}
