/*
 * Hmac whose constructor passes AlgorithmId.lookup(0, 6, 87) and null to the superclass.
 */
package crypto;

public
class ByteArrayStream extends Hmac
{
    public ByteArrayStream(byte[] encodedKey)
        throws DecodeException
    {
        super(AlgorithmId.lookup(0, 6, 87), null);
    }
}
