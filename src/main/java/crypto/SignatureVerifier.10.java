package crypto;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECParameterSpec;
import javax.crypto.KeyAgreement;

public class SignatureVerifier extends ArrayHolder {
    // Runs an EC key agreement between the local key pair and the peer's public point and returns the shared secret.
    public static byte[] deriveSharedSecret(KeyShareCodec keyShareCodec, KeyShareCodec keyShareCodec2, String str, boolean z, boolean z2, byte[] bArr) throws DecodeException {
        try {
            EcPrivateKeyImpl ecPrivateKeyImpl;
            String algoName = KeyShareCodec.algoName(keyShareCodec.keyType);
            ECParameterSpec curveSpec = NamedCurves.getCurveSpec(keyShareCodec.keyType);
            if (keyShareCodec.isStandardType()) {
                ecPrivateKeyImpl = new EcPrivateKeyImpl(toPositiveBigInteger(keyShareCodec.publicKey), toPositiveBigInteger(keyShareCodec.secretA), toPositiveBigInteger(keyShareCodec.secretB), curveSpec, algoName);
            } else {
                ecPrivateKeyImpl = new EcPrivateKeyImpl(toPositiveBigInteger(keyShareCodec.verifyKey), toPositiveBigInteger(keyShareCodec.secretA), toPositiveBigInteger(keyShareCodec.secretB), curveSpec, algoName);
            }
            EcPublicKey ecPublicKey = new EcPublicKey(toPositiveBigInteger(keyShareCodec2.secretA), toPositiveBigInteger(keyShareCodec2.secretB), curveSpec, algoName);
            KeyAgreement instance;
            if (z2) {
                instance = KeyAgreement.getInstance(StringTable.decodeSegment("", 1072, 9, 127) + str + StringTable.decodeSegment("", 1081, 4, 15), StringTable.decodeSegment("", 1085, 6, 17));
                instance.init(ecPrivateKeyImpl, (AlgorithmParameterSpec) Class.forName(StringTable.decodeSegment("", 1118, 51, 81)).getConstructor(new Class[]{byte[].class}).newInstance(new Object[]{bArr}));
            } else {
                String segment;
                String str2;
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
            instance.doPhase(ecPublicKey, true);
            return instance.generateSecret();
        } catch (Exception e) {
            throw new DecodeException(e.getMessage());
        }
    }
}
