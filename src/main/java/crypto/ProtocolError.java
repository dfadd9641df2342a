/*
 * Hmac built from AlgorithmId.buildSecond(0, 3, 16) and the given data.
 */
package crypto;

public class ProtocolError extends Hmac
{

    public ProtocolError(byte data[])
        throws CodecException
    {
        super(AlgorithmId.buildSecond(0, 3, 16), data);
    }
}
