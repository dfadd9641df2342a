/*
 * Eight-byte block cipher: the constructor expands inputKey into 32 int round keys once, and each
 * processBlocks call runs KeySchedule.applyRounds over the current data buffer with them.
 */
package crypto;

/**
 * 8 byte block cipher.
 */
public class Block8Cipher extends BlockCipherBase {
    public int[] roundKeys;

    public Block8Cipher(byte[] inputKey, byte[] key, int keyBits, int blockBits, int mode) {
        super(key, 8, 8, keyBits, blockBits, mode);
        this.roundKeys = new int[32];
        KeySchedule.expandKeys(inputKey, 0, this.roundKeys);
        this.initialised = true;
    }

    @Override
    public void processBlocks() throws Exception {
        KeySchedule.applyRounds(this.data, this.roundKeys);
    }
}
