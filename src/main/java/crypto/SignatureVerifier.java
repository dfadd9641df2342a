/*
 * Holds one asymmetric key pair in public fields and uses it to generate keys, export key parts
 * into parameter holders, wrap and unwrap secret keys, and run EC key agreement. Keys come in
 * through initialize, which hands its argument to loadKeys, or getKey creates them on first use
 * from algorithm, curveId and keySize and then passes them to toKeyParams. wrapKey encrypts with
 * publicKey and unwrapKeyOaep decrypts with privateKey, and both share the cached cipher field.
 * deriveSharedSecret is static and rebuilds keys from KeyShareCodec holders through
 * toPositiveBigInteger. Caught failures are rethrown as CodecException or DecodeException with
 * only the message kept, and the cause is not chained.
 */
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
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECParameterSpec;
import javax.crypto.KeyAgreement;

/**
 * Asymmetric key context with helpers for key wrapping and key parameter conversion.
 */
public class SignatureVerifier extends ArrayHolder {

    /**
     * Five distinct zero-length arrays. Because they are empty they hold no contents to change,
     * but each is its own instance, so reference comparisons between them are false.
     */
    public static final byte[] EMPTY_BYTES = {};
    public static final byte[] EMPTY_BYTES_B = {};
    public static final byte[] EMPTY_BYTES_C = {};
    public static final byte[] EMPTY_BYTES_D = {};
    public static final byte[] EMPTY_BYTES_E = {};

    /**
     * The key pair that the instance methods share. getKey fills both fields when publicKey is
     * null, wrapKey reads publicKey, and unwrapKeyOaep reads privateKey.
     */
    public PrivateKey privateKey;
    public PublicKey publicKey;

    /**
     * Cached across calls and reused while its getAlgorithm equals the transformation a method
     * builds. When the names differ, wrapKey and the OAEP path of unwrapKeyOaep replace it.
     */
    public Cipher cipher;
    public Signature signature;

    /**
     * Picks the generator family in getKey and gates wrapKey and unwrapKeyOaep. Each of these
     * calls algorithm.equals, so it must be non-null before any of them runs.
     */
    public String algorithm;
    /**
     * Selects the named curve when EC keys are generated. toKeyParams also uses it for the
     * coordinate byte size and copies it into keyType.
     */
    public int curveId;

    /**
     * Any exception from loadKeys, checked or not, reaches the caller as a CodecException that
     * carries only the original message.
     */
    public void initialize(Object param) throws CodecException {
        try {
            loadKeys(param);
        } catch (Exception e) {
            throw new CodecException(e.getMessage());
        }
    }

    /**
     * Generated keys are stored in the fields, so later calls return parts of the same pair until
     * publicKey is cleared. Keys that are already set are never regenerated.
     */
    public Object getKey(boolean pvtOnly) throws CodecException {
        // Generates a key pair on first use when no public key is set yet
        if (publicKey == null) {
            KeyPairGenerator generator;
            // Two algorithm names lead to EC generation, and both use curveId to choose the curve.
            if (algorithm.equals(StringTable.decodeSegment("", 199, 4, 105))
                    || algorithm.equals(StringTable.decodeSegment("", 203, 5, 34))) {
                String curveName;
                // Only ids 0, 1, 2 and 7 through 10 map to a curve name. Ids 3 to 6 and any others
                // fall to the default.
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
                        // An unmapped curveId gives an ECGenParameterSpec with an empty name. Any
                        // failure when the generator is set up becomes a CodecException below.
                        curveName = "";
                        break;
                    }
                }
                ECGenParameterSpec spec = new ECGenParameterSpec(curveName);
                try {
                    generator = KeyPairGenerator.getInstance(algorithm,
                            StringTable.decodeSegment("", 208, 6, 28));
                    // Both the generator and the SecureRandom are requested by algorithm name from
                    // a named provider. A missing provider or algorithm surfaces as a
                    // CodecException.
                    generator.initialize(spec,
                            SecureRandom.getInstance(StringTable.decodeSegment("", 214, 7, 57),
                                    StringTable.decodeSegment("", 221, 6, 19)));
                } catch (Exception e) {
                    throw new CodecException(e.getMessage());
                }
            } else
            if (algorithm.equals(StringTable.decodeSegment("", 227, 3, 93))) {
                // The modulus size comes from keySize and the public exponent is F4, which is
                // 65537.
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
                    // This family is initialised by size alone, with no parameter spec.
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
        // With pvtOnly false the private key is withheld, so only public parts reach the result.
        // With true, both keys are converted.
        return toKeyParams(pvtOnly ? privateKey : null, publicKey);
    }

    /**
     * The signum of 1 reads the bytes as an unsigned big-endian magnitude, so {0xFF} gives 255
     * rather than -1. An empty input returns null instead of zero.
     */
    public static BigInteger toPositiveBigInteger(byte[] value) {
        if (isEmpty(value)) {
            return null;
        }
        return new BigInteger(1, value);
    }

    /**
     * Wraps the given secret key bytes with this object's public key.
     */
    public byte[] wrapKey(byte[] secretData, boolean useOaep, byte[] oaepLabel,
            Object oaepMdType, String mgfHash) throws DecodeException {
        // Wrapping is allowed for a single algorithm value. Any other value throws before a cipher
        // is touched.
        if (!algorithm.equals(ChallengeHelper.decodeSegment("", 800, 3, 83))) {
            throw new DecodeException(ChallengeHelper.decodeSegment("", 803, 25, 105));
        }

        if (useOaep) {
            try {
                StringBuilder sb = new StringBuilder();
                // The transformation is built around mgfHash, so each digest name produces its own
                // cipher name and its own cache key.
                sb.append(ChallengeHelper.decodeSegment("", 828, 17, 86)).append(mgfHash)
                        .append(ChallengeHelper.decodeSegment("", 845, 14, 8));
                String transform = sb.toString();
                // The cipher is only recreated when the cached one has a different transformation,
                // which avoids a provider lookup on repeated wraps with the same hash.
                if (cipher == null || !transform.equals(cipher.getAlgorithm())) {
                    cipher = Cipher.getInstance(transform, ChallengeHelper.decodeSegment("", 859, 6, 84));
                }
                // With no digest type, the OAEP settings are left to the defaults of the provider
                // and the transformation. Otherwise the spec fixes the digest, the MGF1 hash and
                // the label explicitly.
                if (oaepMdType == null) {
                    cipher.init(Cipher.WRAP_MODE, publicKey);
                } else {
                    cipher.init(Cipher.WRAP_MODE, publicKey, new OAEPParameterSpec(
                            canonicalize(oaepMdType.toString()), ChallengeHelper.decodeSegment("", 865, 4, 102),
                            new MGF1ParameterSpec(canonicalize(mgfHash)),
                            new PSource.PSpecified(oaepLabel)));
                }
                // The raw secret bytes are wrapped as a SecretKeySpec under a fixed key algorithm
                // name, and the encrypted key bytes are returned.
                return cipher.wrap(new SecretKeySpec(secretData, ChallengeHelper.decodeSegment("", 869, 3, 87)));
            } catch (Exception e) {
                throw new DecodeException(e.getMessage());
            }
        }

        try {
            // A fixed transformation is used here. Its name differs from an OAEP one, so a cipher
            // cached by the OAEP branch is swapped out.
            String transform = ChallengeHelper.decodeSegment("", 872, 21, 121);
            // A cipher left over from an OAEP wrap must not be reused here
            if (cipher == null || !transform.equals(cipher.getAlgorithm())) {
                cipher = Cipher.getInstance(transform,
                        ChallengeHelper.decodeSegment("", 893, 6, 97));
            }
            // The cipher is re-initialised on every call, which resets any parameters left by an
            // earlier wrap.
            cipher.init(Cipher.WRAP_MODE, publicKey);
            return cipher.wrap(new SecretKeySpec(secretData, ChallengeHelper.decodeSegment("", 899, 3, 51)));
        } catch (Exception e) {
            throw new DecodeException(e.getMessage());
        }
    }

    /**
     * Converts a key pair into the matching algorithm-parameter holder.
     *
     * @param privateKey the private key (may be null)
     * @param publicKey  the public key (may be null)
     * @return a KeyShareCodec, BufferSet or KeyMaterial2, or null if the key type is not supported
     */
    public final Object toKeyParams(PrivateKey privateKey, PublicKey publicKey) {
        // Returns null when both keys are null. A private key passed without a public key also
        // returns null, because the type dispatch below tests only publicKey.
        if (privateKey == null && publicKey == null) {
            return null;
        }
        // The result type follows the public key's type. The private key is cast to the matching
        // family, so a mismatched pair throws ClassCastException.
        if (publicKey instanceof ECPublicKey) {
            KeyShareCodec pks = new KeyShareCodec();
            if (privateKey != null) {
                // The private scalar S goes into the publicKey field of the holder. Its width
                // comes from this object's curveId, not from the key's own curve.
                pks.publicKey = KeyShareCodec.padTo(((ECPrivateKey) privateKey).getS().toByteArray(),
                        KeyShareCodec.sizeForType(this.curveId));
            }
            ECPublicKey theirEcPublicKey = (ECPublicKey) publicKey;
            // toByteArray gives two's-complement bytes, so a coordinate whose top bit is set
            // arrives at padTo with an extra leading zero byte.
            pks.secretA = KeyShareCodec.padTo(theirEcPublicKey.getW().getAffineX().toByteArray(),
                    KeyShareCodec.sizeForType(this.curveId));
            pks.secretB = KeyShareCodec.padTo(theirEcPublicKey.getW().getAffineY().toByteArray(),
                    KeyShareCodec.sizeForType(this.curveId));
            pks.keyType = this.curveId;
            return pks;
        } else if (publicKey instanceof RSAPublicKey) {
            BufferSet aps = new BufferSet();
            if (privateKey != null) {
                // Each RSA value is stored as two's-complement bytes. A 2048-bit modulus has its
                // top bit set, so distanceLengths gets 257 bytes with a leading 0x00, while
                // exponent 65537 becomes the three bytes 01 00 01.
                aps.outputBuffer = ((RSAPrivateKey) privateKey).getPrivateExponent().toByteArray();
            }
            RSAPublicKey theirRsaPublicKey = (RSAPublicKey) publicKey;
            aps.literalLengths = theirRsaPublicKey.getPublicExponent().toByteArray();
            aps.distanceLengths = theirRsaPublicKey.getModulus().toByteArray();
            return aps;
        } else if (publicKey instanceof DSAPublicKey) {
            KeyMaterial2 kmp = new KeyMaterial2();
            DSAPublicKey theirDsaPublicKey = (DSAPublicKey) publicKey;
            DSAParams params = theirDsaPublicKey.getParams();
            // The DSA domain values p, q and g and the public y go into key, iv, salt and mac. The
            // private x goes into nonce only when a private key is given.
            kmp.key = params.getP().toByteArray();
            kmp.iv = params.getQ().toByteArray();
            kmp.salt = params.getG().toByteArray();
            kmp.mac = theirDsaPublicKey.getY().toByteArray();
            if (privateKey != null) {
                kmp.nonce = ((DSAPrivateKey) privateKey).getX().toByteArray();
            }
            return kmp;
        }
        return null;
    }

    public byte[] unwrapKeyOaep(byte[] encryptedBytesToo,
                                boolean oaep,
                                byte[] label,
                                Object oaepParamAlg,
                                String digest) throws CodecException {
        // Same algorithm gate as wrapKey, but failures are reported as CodecException.
        if (!algorithm.equals(EncodedStrings.decode("",
                902, 3, 106))) {
            throw new CodecException(EncodedStrings.decode("",
                    905, 25, 72));
        }
        if (oaep) {
            try {
                // This local named algorithm shadows the field. From here on, the comparison with
                // cipher.getAlgorithm() uses the built transformation, not the key algorithm.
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
                    // As in wrapKey, an explicit digest type adds a full OAEPParameterSpec. The
                    // MGF1 hash and the label must match those used when the key was wrapped, or
                    // unwrap fails.
                    cipher.init(Cipher.UNWRAP_MODE, privateKey, new OAEPParameterSpec(canonicalize(oaepParamAlg.toString()), EncodedStrings.decode("",
                            967, 4, 33), new MGF1ParameterSpec(canonicalize(digest)), new PSource.PSpecified(label)));
                }
                // The unwrapped key is requested as a SECRET_KEY under a fixed algorithm name, and
                // only its encoded bytes are returned.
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
                // The cipher is put into unwrap mode with privateKey on every call, whichever
                // cipher instance is in the field.
                cipher.init(Cipher.UNWRAP_MODE, privateKey);
                return cipher.unwrap(encryptedBytesToo, EncodedStrings.decode("",
                        1001, 3, 38), Cipher.SECRET_KEY).getEncoded();
            } catch (Exception e) {
                throw new CodecException(e.getMessage());
            }
        }
    }

    // Runs an EC key agreement between the local key pair and the peer's public point and returns the shared secret.
    public static byte[] deriveSharedSecret(KeyShareCodec keyShareCodec, KeyShareCodec keyShareCodec2, String str, boolean z, boolean z2, byte[] bArr) throws DecodeException {
        try {
            EcPrivateKeyImpl ecPrivateKeyImpl;
            // The curve and algorithm name come from the local holder's keyType. The peer holder's
            // keyType is not read.
            String algoName = KeyShareCodec.algoName(keyShareCodec.keyType);
            ECParameterSpec curveSpec = NamedCurves.getCurveSpec(keyShareCodec.keyType);
            // isStandardType chooses where the local scalar is read from: the publicKey field, as
            // toKeyParams fills it, or verifyKey. secretA and secretB supply the local X and Y.
            if (keyShareCodec.isStandardType()) {
                ecPrivateKeyImpl = new EcPrivateKeyImpl(toPositiveBigInteger(keyShareCodec.publicKey), toPositiveBigInteger(keyShareCodec.secretA), toPositiveBigInteger(keyShareCodec.secretB), curveSpec, algoName);
            } else {
                ecPrivateKeyImpl = new EcPrivateKeyImpl(toPositiveBigInteger(keyShareCodec.verifyKey), toPositiveBigInteger(keyShareCodec.secretA), toPositiveBigInteger(keyShareCodec.secretB), curveSpec, algoName);
            }
            // The peer point is rebuilt from the second holder's secretA and secretB, on the local
            // curve spec.
            EcPublicKey ecPublicKey = new EcPublicKey(toPositiveBigInteger(keyShareCodec2.secretA), toPositiveBigInteger(keyShareCodec2.secretB), curveSpec, algoName);
            KeyAgreement instance;
            // With z2 set, the agreement name is built around str. It is initialised with a
            // parameter spec that is loaded by class name and built from bArr through a single
            // byte[] constructor, and any reflection failure becomes a DecodeException.
            if (z2) {
                instance = KeyAgreement.getInstance(StringTable.decodeSegment("", 1072, 9, 127) + str + StringTable.decodeSegment("", 1081, 4, 15), StringTable.decodeSegment("", 1085, 6, 17));
                instance.init(ecPrivateKeyImpl, (AlgorithmParameterSpec) Class.forName(StringTable.decodeSegment("", 1118, 51, 81)).getConstructor(new Class[]{byte[].class}).newInstance(new Object[]{bArr}));
            } else {
                String segment;
                String str2;
                // z picks between two agreement algorithm names, and both branches request the
                // same provider.
                if (z) {
                    segment = StringTable.decodeSegment("", 1091, 5, 114);
                    str2 = StringTable.decodeSegment("", 1100, 6, 112);
                } else {
                    segment = StringTable.decodeSegment("", 1096, 4, 98);
                    str2 = StringTable.decodeSegment("", 1100, 6, 112);
                }
                instance = KeyAgreement.getInstance(segment, str2);
                instance.init(ecPrivateKeyImpl);
            }
            // One doPhase call marked as the last phase completes a two-party agreement.
            // generateSecret then returns the raw shared secret bytes.
            instance.doPhase(ecPublicKey, true);
            return instance.generateSecret();
        } catch (Exception e) {
            throw new DecodeException(e.getMessage());
        }
    }
}
