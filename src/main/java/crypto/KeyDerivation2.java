/*
 * Derives key and IV bytes from the password and salt fields by repeated hashing, filling the
 * caller's key array first and then the IV from one derived byte stream. When the lowercased
 * algorithm name contains a certain substring, derivation is handed to
 * CipherHelper.deriveKeyBytes. Otherwise a loop builds the bytes itself: each pass hashes the
 * previous block, the password and the salt, rehashes that result, and appends the block until
 * enough bytes exist.
 */
package crypto;

/**
 * Генерация ключа и вектора инициализации из пароля и соли
 * многократным хешированием.
 */
public class KeyDerivation2 {

    public static byte[] EMPTY = new byte[0];
    public String algorithm = CodeStrings.get(0,3,59);
    public String password = "";
    public byte[] salt = new byte[0];

    /**
     * length is the hash iteration count, not an output size. The output size is the combined
     * length of key and iv, and either array may be null.
     */
    public void deriveKey(int length, byte[] key, byte[] iv, boolean kdfv1) throws CodecException {

        // Example: a 16-byte key and an 8-byte IV give fullLength 24.
        int fullLength = ( (key != null) ? key.length : 0) + ( (iv != null) ? iv.length : 0);
        byte[] saltBytes = salt;
        byte[] temp;
        if ( algorithm.toLowerCase().indexOf(StringTable.decode("", 3, 4, 43)) >= 0) {
            String encoding = ByteCodec3.encoding;
            temp = CipherHelper.deriveKeyBytes(length, algorithm, password.getBytes(),
                                                     saltBytes, fullLength);
        }
        else {
            RegexCompiler regex = CipherHelper.regex;
            HashFunction digest = DigestRegistry.instance.create(algorithm);
            byte[] passwordBytes = EMPTY;
            // A null or empty password adds no bytes to the hash.
            if (password != null && password.length() > 0) {
                String encoding = ByteCodec3.encoding;
                passwordBytes = password.getBytes();
            }
            if (saltBytes == null) {
                saltBytes = EMPTY;
            }
            temp = new byte[fullLength];
            byte[] block = EMPTY;
            int filled = 0;
            // With a 20-byte digest and fullLength 24, the first pass fills bytes 0 to 19. The
            // second pass chains from the first block, fills bytes 20 to 23, and discards the rest
            // of its block.
            while (filled < fullLength) {
                digest.reset();
                // предыдущий блок хешируется до пароля, либо после него при kdfv1
                if (!kdfv1) {
                    int blockLength = block.length;
                    digest.update(block, 0, blockLength);
                    System.arraycopy(block, 0, block, 0, blockLength);
                }
                int passwordLength = passwordBytes.length;
                digest.update(passwordBytes, 0, passwordLength);
                System.arraycopy(passwordBytes, 0, passwordBytes, 0, passwordLength);
                if (kdfv1) {
                    int blockLength = block.length;
                    digest.update(block, 0, blockLength);
                    System.arraycopy(block, 0, block, 0, blockLength);
                }
                int saltLength = saltBytes.length;
                digest.update(saltBytes, 0, saltLength);
                digest.lastDigest = digest.digest();
                System.arraycopy(saltBytes, 0, new byte[saltLength], 0, saltLength);
                block = digest.lastDigest;
                // Rounds start at 1 because the hash above counts as the first, so a length of 0
                // or 1 means one hash per block.
                for (int round = 1; round < length; round++) {
                    digest.reset();
                    block = digest.hash(block);
                }
                int index = 0;
                for (; filled < fullLength && index < block.length; filled++, index++) {
                    temp[filled] = block[index];
                }
            }
        }

        // If both arrays are null, nothing is copied.
        int offset = 0;
        if (key != null) {
            System.arraycopy(temp, offset, key, 0, key.length);
            offset += key.length;
        }
        if (iv != null) {
            System.arraycopy(temp, offset, iv, 0, iv.length);
        }
    }

}
