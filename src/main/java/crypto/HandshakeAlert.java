/*
 * Hmac built from AlgorithmId.buildFirst(0, 6, 67) with a null second argument.
 */
package crypto;

public class HandshakeAlert extends Hmac
{

    public HandshakeAlert(byte data[])
        throws CodecException
    {
        super(AlgorithmId.buildFirst(0, 6, 67), null);
    }
}
