/*
 * Turns an optional key name into bytes, validates them against a mode and class, and computes a
 * digest only when validation returns nonzero.
 */
package crypto;

public class KeyVerifier extends ByteCodec2 {

    public static final String encodedKey = StringTable.decodeSegment("",487, 27, 71);
    public static String lastValue;

    public static void load(int mode, Class cls, String keyName) {
        // A null key name passes null bytes to validate.
        byte[] decoded = keyName != null ? ByteCodec2.toBytes(keyName + "") : null;
        if (validate(mode, cls, decoded) != 0) {
            try {
                computeDigest(mode, cls, new int[1]);
            } catch (Exception ex) {
                // Only the message survives.
                throw new RuntimeException(ex.getMessage());
            }
        }
    }
}
