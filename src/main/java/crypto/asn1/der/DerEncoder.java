/*
 * Produces DER bytes for an AlgorithmInfo, either given directly or built here from an algorithm
 * and data. On failure it returns null instead of throwing.
 */
package crypto.asn1.der;

import crypto.asn1.Asn1Convertible;

import keyinfo.AlgorithmInfo;
import keyinfo.AlgorithmSpec;

public abstract class DerEncoder {

    public static byte[] encodeToDer(AlgorithmInfo writer) {
        try {
            // Any exception, including IOException, becomes a null result, so callers must check
            // for null.
            return writer.encodeWith("DER");
        } catch (Exception ignored) {
            return null;
        }
    }

    public static byte[] toDerBytes(AlgorithmSpec algorithm, Asn1Convertible data) {
        try {
            AlgorithmInfo writer = new AlgorithmInfo(algorithm, data);
            byte[] encoded = encodeToDer(writer);
            return encoded;
        } catch (Exception ignored) {
            return null;
        }
    }

}
