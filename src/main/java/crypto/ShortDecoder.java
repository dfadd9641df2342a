package crypto;

public class ShortDecoder extends Hmac {
    public ShortDecoder(byte[] bytes) throws CodecException {

        super(AlgorithmId.create(0, 6, 39), null);
    }
}
