/*
 * Encrypts or decrypts with AES in a tweaked mode: each 16-byte block is XORed with a tweak,
 * ciphered and XORed again, and the tweak is then doubled in GF(2^128). Every 512 bytes, counter
 * is incremented and the tweak is rebuilt from it under the second key half. A trailing partial
 * block is handled by ciphertext stealing, so crypt writes as many bytes as it reads.
 */
package crypto;

public class CtsCipherMode implements Transform {

    public boolean encrypt;
    public int[] encKeys = new int[64];
    public int rounds = 10;
    public int[] decKeys = null;

    public byte[] tweak = null;

    public long counter;
    public byte[] buffer = null;
    public int stepSize = 512;

    @Override
    public byte[] transform(byte[] input, int inputOffset, int length) throws Exception {
        byte[] output = new byte[length];
        crypt(input, inputOffset, length, output, 0, true);
        return output;
    }

    @Override
    public int transformInto(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws Exception {
        // Drops any trailing partial block and forbids stealing: for length 40, 32 bytes are
        // processed and 32 is returned.
        int shorterLength = (length / 16) * 16;
        crypt(input, inputOffset, (length / 16) * 16, output, outputOffset, false);
        return shorterLength;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    public final void crypt(byte[] input, int inputOffset, int length, byte[] output, int outputOffset, boolean last) throws CodecException {
        if (length == 0) {
            return;
        }

        if (length < 16) {
            throw new CodecException(StringTable.decode("", 0, 14, 59));
        }

        int blockCount = length / 16;
        int extraData = length % 16;

        if (!last && extraData > 0) {
            throw new CodecException(StringTable.decode("", 14, 14, 12));
        }

        // The last full block is held back to pair with the partial one. Length 40 gives
        // blockCount 2 and extraData 8, so only one block goes through the loop.
        if (extraData != 0) {
            blockCount--;
        }

        if (tweak == null) {
            tweak = new byte[16];
            updateTweak();
        }

        // Process the full blocks before the final (possibly partial) pair
        int i = 0;
        while (i < blockCount && length > 0) {
            System.arraycopy(input, inputOffset, buffer, 0, 16);
            inputOffset += 16;

            if (i % (stepSize / 16) == 0 && i != 0) {
                counter++;
                updateTweak();
            }
            for (int j = 0; j < 16; j++) {
                buffer[j] ^= tweak[j];
            }
            cipherBlock();
            for (int j = 0; j < 16; j++) {
                buffer[j] ^= tweak[j];
            }

            doubleTweak();

            System.arraycopy(buffer, 0, output, outputOffset, 16);
            outputOffset += 16;
            length -= 16;
            i++;
        }

        // Repeats the unit-boundary check after the loop, so a tail that starts a new 512-byte
        // unit uses the rebuilt tweak.
        if (i % (stepSize / 16) == 0 && i != 0) {
            counter++;
            updateTweak();
        }

        // Now do the final block (and possible partial block)
        if (extraData > 0) {
            byte[] temp = new byte[16];

            // Decryption uses the later tweak for the first pass and the earlier one for the
            // second, the reverse of encryption.
            if (!encrypt) {
                // Keep the current tweak for the second pass
                System.arraycopy(tweak, 0, temp, 0, 16);
                doubleTweak();
            }

            System.arraycopy(input, inputOffset, buffer, 0, 16);
            inputOffset += 16;

            for (int j = 0; j < 16; j++) {
                buffer[j] ^= tweak[j];
            }
            cipherBlock();
            for (int j = 0; j < 16; j++) {
                buffer[j] ^= tweak[j];
            }

            if (encrypt) {
                doubleTweak();
            }

            // The first extraData bytes of this result become the final partial output. The rest
            // stay in buffer, stolen to fill out the last full block.
            byte[] tempByteArray = new byte[extraData];

            System.arraycopy(buffer, 0, tempByteArray, 0, extraData);
            System.arraycopy(input, inputOffset, buffer, 0, extraData);

            if (!encrypt) {
                System.arraycopy(temp, 0, tweak, 0, 16);
            }

            // Process the block combined with the stolen bytes
            for (int j = 0; j < 16; j++) {
                buffer[j] ^= tweak[j];
            }

            cipherBlock();

            for (int j = 0; j < 16; j++) {
                buffer[j] ^= tweak[j];
            }

            System.arraycopy(buffer, 0, output, outputOffset, 16);
            System.arraycopy(tempByteArray, 0, output, outputOffset + 16, extraData);
        }
    }

    public CtsCipherMode(byte[] key, boolean encrypt) {
        this.encrypt = encrypt;
        // The first key half goes to the data schedule and the second to the tweak schedule; a
        // 32-byte key gives two 16-byte halves, and an odd final byte is ignored.
        int keyLength = key.length / 2;

        decKeys = new int[64];

        int[] permutations = new int[64];

        buffer = new byte[16];

        if (encrypt) {
            rounds = AesCore.expandKey(key, 0, keyLength, encKeys, permutations);
        } else {
            rounds = AesCore.expandKey(key, 0, keyLength, permutations, encKeys);
        }

        AesCore.expandKey(key, keyLength, keyLength, decKeys, permutations);

    }

    public final void updateTweak() {
        ByteCodec.writeLongLE(counter, tweak, 0, 16);
        AesCore.decryptBlock(tweak, decKeys, rounds);
    }

    public final void cipherBlock() {
        if (encrypt) {
            AesCore.decryptBlock(buffer, encKeys, rounds);
        } else {
            AesCore.encryptBlock(buffer, encKeys, rounds);
        }
    }

    public final void doubleTweak() {
        int bit = 0;
        for (int i = 0; i < 16; i++) {
            // Sign extension of the byte is harmless because only the low 8 bits are stored and
            // the carry is taken with & 1.
            bit += (tweak[i] << 1);
            tweak[i] = (byte) (bit & 0xFF);
            bit = (bit >> 8) & 1;
        }

        // A carry out of byte 15 is reduced with 0x87, as in multiplication by x modulo x^128 +
        // x^7 + x^2 + x + 1.
        if (bit != 0) {
            tweak[0] ^= (byte) 0x87;
        }
    }
}
