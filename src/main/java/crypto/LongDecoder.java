package crypto;

public class LongDecoder extends Hmac {
    public LongDecoder(byte[] bytes) throws CodecException {

        super(AlgorithmId.resolve(0, 9, 101), null);

    }
}
