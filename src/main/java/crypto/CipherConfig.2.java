/*
 * Builds a cipher setup object from a raw key, IV, additional data and payload, choosing the key
 * spec's algorithm name from the configured algorithm.
 */
package crypto;

import javax.crypto.spec.SecretKeySpec;

public class CipherConfig extends BaseCipher {
    public String algorithm;
    public String padding;

    @Override
    public ByteArrayHolder initCipherWithAux(byte[] key, byte[] iv, byte[] aad, byte[] data) throws CodecException {
        checkJavaVersion();
        // The key spec's algorithm name depends on which configured algorithm is in use
        SecretKeySpec spec = !algorithm.equals(StringTable.decodeSegment("", 233, 6, 86))
                && !algorithm.equals(StringTable.decodeSegment("", 239, 7, 111))
                && !algorithm.equals(StringTable.decodeSegment("", 246, 7, 127))
                ? new SecretKeySpec(key, StringTable.decodeSegment("", 256, 6, 63))
                : new SecretKeySpec(key, StringTable.decodeSegment("", 253, 3, 37));
        // The cipher and variant values are inherited, not declared in this class.
        return new StringTable(spec, iv, aad, data, cipher, variant, padding);
    }
}
