/*
 * Checks signature bytes with a Signature held in a public field, keyed by an upper-cased
 * algorithm name. The constructor sets preset entries and count for two names only.
 * verifySignature may unwrap the bytes first, depending on the name.
 */
package crypto;

import java.security.Signature;
import java.security.SignatureException;

public class SignatureVerifier extends Node {

    public static final byte[] EMPTY_BYTES = {};

    //Constructor
    public SignatureVerifier(String algo)  {

        // Upper-casing makes the later name comparisons ignore the caller's case; a null algo
        // throws.
        algorithm =algo.toUpperCase();
        if(algorithm.equals(IntFormat.formatTriple(74, 3, 93))) {
            IntTriple parameter = new IntTriple(384, 4096, 8);
            entries = new IntTriple[]{parameter};
            count = 2048;
        } else if(algorithm.equals(IntFormat.formatTriple(77, 3, 82))){
            IntTriple parameter = new IntTriple(512, 4096, 64);
            entries = new IntTriple[]{parameter};
            count = 2048;
        }
    }

    //Instance Variables
    public Signature signature;
    public String algorithm;


    public boolean verifySignature(byte[] data) throws CodecException {
        try {
            byte[] payload;
            // For two of the algorithms the data is unwrapped first, unless the check on it passes
            if ((algorithm.equals(StringTable.decodeSegment("", 487,5,13)) ||
                    (algorithm.equals(StringTable.decodeSegment("", 492,3,21)))) &&
                    (!Registry2.decodeSignature(data, new BytePair()))) {
                payload = CardInfo.unwrap(data);

            } else {
                payload = data;
            }
            // payload is checked as the signature bytes against data already given to signature,
            // which must be initialised for verifying.
            return signature.verify(payload);
        } catch (SignatureException se) {
            // Only the message of the SignatureException is kept.
            throw new CodecException(se.getMessage());
        }


    }
}
