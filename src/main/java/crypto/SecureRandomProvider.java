package crypto;

import java.security.SecureRandom;

public class SecureRandomProvider extends ByteSink3 {
    public static SecureRandom defaultRandom;
    public static SecureRandom alternateRandom;
    public String algorithm;

    public static byte[] randomBytes(int length) {
        if (defaultRandom == null) {
            defaultRandom = createRandom(ChallengeHelper.decodeSegment("", 0, 10, 110));
        }

        byte[] bytes = new byte[length];
        defaultRandom.nextBytes(bytes);
        return bytes;
    }

    @Override
    public void write(byte[] target) {
        SecureRandom random;
        if (algorithm.equals(ChallengeHelper.decodeSegment("", 17, 10, 122))) {
            if (defaultRandom == null) {
                defaultRandom = createRandom(ChallengeHelper.decodeSegment("", 27, 10, 2));
            }

            random = defaultRandom;
        } else {
            if (alternateRandom == null) {
                alternateRandom = createRandom(ChallengeHelper.decodeSegment("", 37, 7, 127));
            }

            random = alternateRandom;
        }

        random.nextBytes(target);
    }

    public static SecureRandom createRandom(String algorithmName) {
        try {
            return SecureRandom.getInstance(algorithmName, ChallengeHelper.decodeSegment("", 44, 6, 37));
        } catch (Exception e) {
            throw new CryptoException(0, e.getMessage());
        }
    }

    public SecureRandomProvider(String algorithmName) {
        this.algorithm = algorithmName.toUpperCase();
    }
}
