package crypto;

public class DefaultCodec extends RawBytesPacket {
    public DefaultCodec() {
    }
}
