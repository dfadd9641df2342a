/*
 * Holds an asymmetric key pair and its key length for subclasses, which report their size through
 * keySize. Also looks up JCA KeyFactory instances by algorithm and an optional provider name.
 */
package crypto;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import nts.Bytes;

public abstract class AsymmetricKeyBase {
    public PrivateKey privateKey = null;
    public PublicKey publicKey = null;
    public int keyLength = 0;

    public AsymmetricKeyBase() {
    }

    public abstract int keySize();

    public static KeyFactory getKeyFactory(String type, String provider) throws Exception {
        KeyFactory factory;
        // When Bytes.providerEnabled is set, the caller's provider argument is replaced. A null or
        // empty name then falls back to the default provider search.
        if (Bytes.providerEnabled) {
            provider = SchemeResolver.LABEL_TEXT;
        }
        if (provider == null || provider.length() <= 0) {
            factory = KeyFactory.getInstance(type);
        } else {
            factory = KeyFactory.getInstance(type, provider);
        }
        return factory;
    }
}
