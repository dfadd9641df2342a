package crypto;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

/**
 * Asymmetric key context with helpers for key wrapping and key parameter conversion.
 */
public class SignatureVerifier extends ArrayHolder {

    public PublicKey publicKey;
    public Cipher cipher;
    public String algorithm;
    public int curveId;

    /**
     * Wraps the given secret key bytes with this object's public key.
     */
    public byte[] wrapKey(byte[] secretData, boolean useOaep, byte[] oaepLabel,
            Object oaepMdType, String mgfHash) throws DecodeException {
        if (!algorithm.equals(ChallengeHelper.decodeSegment("", 800, 3, 83))) {
            throw new DecodeException(ChallengeHelper.decodeSegment("", 803, 25, 105));
        }

        if (useOaep) {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(ChallengeHelper.decodeSegment("", 828, 17, 86)).append(mgfHash)
                        .append(ChallengeHelper.decodeSegment("", 845, 14, 8));
                String transform = sb.toString();
                if (cipher == null || !transform.equals(cipher.getAlgorithm())) {
                    cipher = Cipher.getInstance(transform, ChallengeHelper.decodeSegment("", 859, 6, 84));
                }
                if (oaepMdType == null) {
                    cipher.init(Cipher.WRAP_MODE, publicKey);
                } else {
                    cipher.init(Cipher.WRAP_MODE, publicKey, new OAEPParameterSpec(
                            canonicalize(oaepMdType.toString()), ChallengeHelper.decodeSegment("", 865, 4, 102),
                            new MGF1ParameterSpec(canonicalize(mgfHash)),
                            new PSource.PSpecified(oaepLabel)));
                }
                return cipher.wrap(new SecretKeySpec(secretData, ChallengeHelper.decodeSegment("", 869, 3, 87)));
            } catch (Exception e) {
                throw new DecodeException(e.getMessage());
            }
        }

        try {
            String transform = ChallengeHelper.decodeSegment("", 872, 21, 121);
            // A cipher left over from an OAEP wrap must not be reused here
            if (cipher == null || !transform.equals(cipher.getAlgorithm())) {
                cipher = Cipher.getInstance(transform,
                        ChallengeHelper.decodeSegment("", 893, 6, 97));
            }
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
        if (privateKey == null && publicKey == null) {
            return null;
        }
        if (publicKey instanceof ECPublicKey) {
            KeyShareCodec pks = new KeyShareCodec();
            if (privateKey != null) {
                pks.publicKey = KeyShareCodec.padTo(((ECPrivateKey) privateKey).getS().toByteArray(),
                        KeyShareCodec.sizeForType(this.curveId));
            }
            ECPublicKey theirEcPublicKey = (ECPublicKey) publicKey;
            pks.secretA = KeyShareCodec.padTo(theirEcPublicKey.getW().getAffineX().toByteArray(),
                    KeyShareCodec.sizeForType(this.curveId));
            pks.secretB = KeyShareCodec.padTo(theirEcPublicKey.getW().getAffineY().toByteArray(),
                    KeyShareCodec.sizeForType(this.curveId));
            pks.keyType = this.curveId;
            return pks;
        } else if (publicKey instanceof RSAPublicKey) {
            BufferSet aps = new BufferSet();
            if (privateKey != null) {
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
}
