/*
 * Builds the cipher setup for the configured algorithm: it checks the Java version, wraps the raw
 * key in a SecretKeySpec whose key-algorithm name is chosen from the algorithm, then returns that
 * key with both parameter arrays, mode, options and padding.
 */
package crypto;

import javax.crypto.spec.SecretKeySpec;

public class CipherConfig extends BaseCipherConfig
{
    public String algorithm;
    public String padding;

    @Override
    public ByteArrayHolder initCipher(final byte[] key, final byte[] param, final byte[] param2) throws CodecException {
        SecretKeySpec key2 = null;
        checkJavaVersion();
        // The key algorithm name depends on which of the three configured algorithms is set
        if (algorithm.equals(StringTable.decodeSegment("", 204, 6, 117)) || algorithm.equals(StringTable.decodeSegment("", 210, 7, 22)) || algorithm.equals(StringTable.decodeSegment("", 217, 7, 122))) {
            key2 = new SecretKeySpec(key, StringTable.decodeSegment("", 224, 3, 63));
        }
        else {
            key2 = new SecretKeySpec(key, StringTable.decodeSegment("", 227, 6, 126));
        }
        // The algorithm field only picks the key name and is not passed on; mode and options come
        // from the base class.
        return new AuthRequestParameters(key2, param, param2, mode, options, padding);
    }
}
