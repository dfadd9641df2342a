package crypto;
import java.security.PrivateKey;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public class SignatureVerifier extends ArrayHolder {

    public PrivateKey privateKey;

    public Cipher cipher;

    public String algorithm;

    public byte[] unwrapKeyOaep(byte[] encryptedBytesToo,
                                boolean oaep,
                                byte[] label,
                                Object oaepParamAlg,
                                String digest) throws CodecException {
        if (!algorithm.equals(EncodedStrings.decode("",
                902, 3, 106))) {
            throw new CodecException(EncodedStrings.decode("",
                    905, 25, 72));
        }
        if (oaep) {
            try {
                String algorithm = EncodedStrings.decode("",
                        930, 17, 97) +
                        digest +
                        EncodedStrings.decode("",
                        947, 14, 78);
                if (cipher == null || !algorithm.equals(cipher.getAlgorithm())) {
                    cipher = Cipher.getInstance(algorithm, EncodedStrings.decode("",
                            961, 6, 91));
                }
                if (oaepParamAlg == null) {
                    cipher.init(Cipher.UNWRAP_MODE, privateKey);
                } else {
                    cipher.init(Cipher.UNWRAP_MODE, privateKey, new OAEPParameterSpec(canonicalize(oaepParamAlg.toString()), EncodedStrings.decode("",
                            967, 4, 33), new MGF1ParameterSpec(canonicalize(digest)), new PSource.PSpecified(label)));
                }
                return cipher.unwrap(encryptedBytesToo, EncodedStrings.decode("",
                        971, 3, 59), Cipher.SECRET_KEY).getEncoded();
            } catch (Exception e) {
                throw new CodecException(e.getMessage());
            }
        } else {
            // not OAEP
            try {
                if (cipher == null) {
                    cipher = Cipher.getInstance(EncodedStrings.decode("",
                            974, 21, 49), EncodedStrings.decode("",
                            995, 6, 70));
                }
                cipher.init(Cipher.UNWRAP_MODE, privateKey);
                return cipher.unwrap(encryptedBytesToo, EncodedStrings.decode("",
                        1001, 3, 38), Cipher.SECRET_KEY).getEncoded();
            } catch (Exception e) {
                throw new CodecException(e.getMessage());
            }
        }
    }
}
