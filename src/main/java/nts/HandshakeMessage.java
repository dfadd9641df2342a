package nts;

public class HandshakeMessage extends Bytes {
    public static final String PREFIX = StringTable.decodeSegment("",
            0, 4, 76);
}
