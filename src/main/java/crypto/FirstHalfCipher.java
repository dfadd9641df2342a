/*
 * An Hmac whose constructor supplies a digest name from StringLookup together with the caller's
 * key, and whose createDigest resolves names through the shared Resolver instance.
 */
package crypto;

public class FirstHalfCipher extends Hmac {

    public FirstHalfCipher(byte[] key) throws CodecException {
        super(StringLookup.lookupString(467, 3, 4), key);
    }

    @Override
    public StreamCodec createDigest(String name) throws CodecException {
        CipherStame factory = Registry2.defaults;
        return Resolver.instance.getTable( name );
    }

}
