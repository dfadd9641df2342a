package crypto;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;

import javax.crypto.Cipher;

public class SignatureVerifier extends ArrayHolder {

    public static final byte[] EMPTY_BYTES = {};
    public static final byte[] EMPTY_BYTES_B = {};
    public static final byte[] EMPTY_BYTES_C = {};
    public static final byte[] EMPTY_BYTES_D = {};
    public static final byte[] EMPTY_BYTES_E = {};

    public PrivateKey privateKey;
    public PublicKey publicKey;

    public Cipher cipher;
    public Signature signature;

    public String algorithm;
    public int curveId;

    public void initialize(Object param) throws CodecException {
        try {
            loadKeys(param);
        } catch (Exception e) {
            throw new CodecException(e.getMessage());
        }
    }

    public Object getKey(boolean pvtOnly) throws CodecException {
        // Generates a key pair on first use when no public key is set yet
        if (publicKey == null) {
            KeyPairGenerator generator;
            if (algorithm.equals(StringTable.decodeSegment("", 199, 4, 105))
                    || algorithm.equals(StringTable.decodeSegment("", 203, 5, 34))) {
                String curveName;
                switch (curveId) {
                    case 0: {
                        curveName = StringTable.decodeSegment("", 676, 9, 38);
                        break;
                    }
                    case 1: {
                        curveName = StringTable.decodeSegment("", 685, 9, 93);
                        break;
                    }
                    case 2: {
                        curveName = StringTable.decodeSegment("", 694, 9, 19);
                        break;
                    }
                    case 7: {
                        curveName = StringTable.decodeSegment("", 730, 9, 22);
                        break;
                    }
                    case 8: {
                        curveName = StringTable.decodeSegment("", 721, 9, 77);
                        break;
                    }
                    case 9: {
                        curveName = StringTable.decodeSegment("", 712, 9, 69);
                        break;
                    }
                    case 10: {
                        curveName = StringTable.decodeSegment("", 703, 9, 97);
                        break;
                    }
                    default: {
                        curveName = "";
                        break;
                    }
                }
                ECGenParameterSpec spec = new ECGenParameterSpec(curveName);
                try {
                    generator = KeyPairGenerator.getInstance(algorithm,
                            StringTable.decodeSegment("", 208, 6, 28));
                    generator.initialize(spec,
                            SecureRandom.getInstance(StringTable.decodeSegment("", 214, 7, 57),
                                    StringTable.decodeSegment("", 221, 6, 19)));
                } catch (Exception e) {
                    throw new CodecException(e.getMessage());
                }
            } else
            if (algorithm.equals(StringTable.decodeSegment("", 227, 3, 93))) {
                RSAKeyGenParameterSpec genSpec =
                        new RSAKeyGenParameterSpec(keySize, RSAKeyGenParameterSpec.F4);
                try {
                    generator = KeyPairGenerator.getInstance(algorithm,
                            StringTable.decodeSegment("", 230, 6, 119));
                    generator.initialize(genSpec,
                            SecureRandom.getInstance(StringTable.decodeSegment("", 236, 7, 120),
                                    StringTable.decodeSegment("", 243, 6, 96)));
                } catch (Exception e) {
                    throw new CodecException(e.getMessage());
                }
            } else
            if (algorithm.equals(StringTable.decodeSegment("", 249, 3, 57))) {
                try {
                    generator = KeyPairGenerator.getInstance(algorithm,
                            StringTable.decodeSegment("", 252, 6, 34));
                    generator.initialize(keySize,
                            SecureRandom.getInstance(StringTable.decodeSegment("", 258, 7, 65),
                                    StringTable.decodeSegment("", 265, 6, 87)));
                } catch (Exception e) {
                    throw new CodecException(e.getMessage());
                }
            } else
                generator = null;
            KeyPair keyPair = generator.generateKeyPair();
            privateKey = keyPair.getPrivate();
            publicKey = keyPair.getPublic();
        }
        return toKeyParams(pvtOnly ? privateKey : null, publicKey);
    }

    public static BigInteger toPositiveBigInteger(byte[] value) {
        if (isEmpty(value)) {
            return null;
        }
        return new BigInteger(1, value);
    }
}
