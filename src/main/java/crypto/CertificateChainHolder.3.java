/*
 * Derives 48 bytes of key material from a password and salt in a PBKDF2-style way and splits them
 * into a key and an IV. The password is first digested into an HMAC key. Each of two blocks
 * digests the salt plus a big-endian block counter, runs Hmac2 over that digest, and XORs in
 * further rounds up to the iteration count. The two block outputs are interleaved into one 48-byte
 * buffer, then the key is copied from its start and the IV from offset 32.
 */
package crypto;

import nts.Bytes;

public class CertificateChainHolder extends Bytes implements CertificateCredentials {

    /**
     * Writes output only when prf matches the decoded name; otherwise it returns without touching
     * derivedKey or derivedIV. derivedKey can take at most 48 bytes and derivedIV at most 16, or
     * the final copies throw.
     */
    public static void deriveKeyAndIv(String pwd, String prf, byte[] salt, int iterationCount, byte[] derivedKey, byte[] derivedIV) throws CodecException {
        int iter = 1;
        // Refuses to derive while the provider flag is set.
        if (Bytes.providerEnabled) {
            throw new CodecException(StringCipher.decode("",
                    981, 65, 33));
        }
        String hmacName = StringCipher.decode("",
                1046, 6, 101);
        String defaultName = CodecDefaults.name;
        if (prf.equalsIgnoreCase(hmacName)) {
            byte[] DK = new byte[48];
            byte[] U_i = new byte[32];
            byte[] T_i = new byte[32];
            String digestName = StringCipher.decode("",
                    1052, 6, 68);
            CodecProvider provider = CodecProviders.active;
            StreamCodec hmacEngine = Message0.defaults.getRepository(digestName);

            hmacEngine.reset();
            byte[] pwdBytes = pwd.getBytes();
            int len = pwdBytes.length;
            hmacEngine.update(pwdBytes, 0, len);
            hmacEngine.digest = hmacEngine.doFinal();
            System.arraycopy(pwdBytes, 0, new byte[len], 0, len);

            // The password's digest serves as the key for every Hmac2 call below.
            byte[] hmacKey = hmacEngine.digest;

            // Four extra bytes after the salt hold the block counter.
            int saltBlockLen = salt.length + 4;
            byte[] saltBlock = new byte[saltBlockLen];
            System.arraycopy(salt, 0, saltBlock, 0, salt.length);
            int remaining = 48;
            int segment = 24;
            int blockNo = 1;
            while (remaining > 0) {
                // block counter appended to the salt, big-endian
                saltBlock[salt.length] = (byte) ((blockNo & ~0xffffff) >> 24);
                saltBlock[salt.length + 1] = (byte) ((0xff0000 & blockNo) >> 16);
                saltBlock[salt.length + 2] = (byte) ((0xff00 & blockNo) >> 8);
                saltBlock[salt.length + 3] = (byte) (blockNo & 0xff);
                hmacEngine.reset();
                hmacEngine.update(saltBlock, 0, saltBlockLen);
                hmacEngine.digest = hmacEngine.doFinal();
                System.arraycopy(saltBlock, 0, new byte[saltBlockLen], 0, saltBlockLen);

                // First round: U_i keeps this block's running XOR and T_i the latest round's
                // output.
                Hmac2.compute(hmacKey, hmacEngine.digest, U_i);
                System.arraycopy(U_i, 0, T_i, 0, 32);
                // Runs rounds 2 through iterationCount; with an iterationCount of 1 or less, U_i
                // stays the first round. iter is reset after each block so the next block repeats
                // all rounds.
                for (; iter < iterationCount; iter++) {
                    hmacEngine.reset();
                    hmacEngine.update(T_i, 0, 32);
                    hmacEngine.digest = hmacEngine.doFinal();
                    System.arraycopy(T_i, 0, new byte[32], 0, 32);
                    Hmac2.compute(hmacKey, hmacEngine.digest, T_i);
                    for (int oi = 0; oi < 32; oi++) {
                        U_i[oi] ^= T_i[oi];
                    }
                }

                int bytesToCopy;
                if (segment > remaining) {
                    bytesToCopy = remaining;
                } else {
                    bytesToCopy = segment;
                }
                // interleave this block's output into DK
                int bytesCopied = 0;
                while (true) {
                    if (bytesCopied >= bytesToCopy) {
                        // A finished copy counts as a whole segment, taking remaining from 48 to
                        // 24 and then to 0.
                        bytesCopied = segment;
                        break;
                    }
                    // Block 1 fills even indices and block 2 odd ones: with segment 24, block 1
                    // writes 0, 2, …, 46 and block 2 writes 1, 3, …, 47, so the outer loop runs
                    // exactly twice.
                    int index = bytesCopied * 2 + (blockNo - 1);
                    if (index >= 48) {
                        break;
                    }
                    DK[index] = U_i[bytesCopied];
                    bytesCopied++;
                }
                remaining -= bytesCopied;
                blockNo++;
                iter = 1;
                segment = bytesToCopy;
            }

            // derivedKey starts at DK[0] and derivedIV at DK[32], so a key longer than 32 bytes
            // shares bytes with the IV.
            System.arraycopy(DK, 0, derivedKey, 0, derivedKey.length);
            System.arraycopy(DK, 32, derivedIV, 0, derivedIV.length);
        }
    }
}
