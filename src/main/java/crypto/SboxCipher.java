/*
 * Block cipher on 16-byte blocks keyed by 40 round-key words and a 1024-entry table, both filled
 * from inputKey by SboxKeySchedule.expandKey at construction. encryptBlock hands modes 3 and 4 to
 * SboxKeySchedule.transformBlock and otherwise runs an inline round network that writes its result
 * back into the data buffer.
 */
package crypto;

/**
 * 128 bit block cipher.
 */
public class SboxCipher extends CipherModeBase {
    public int[] roundKeys;
    public int[] sboxes;

    public SboxCipher(byte[] inputKey, byte[] key, int keyBits, int blockBits, int mode) {
        super(key, 16, 16, keyBits, blockBits, mode);
        this.roundKeys = new int[40];
        this.sboxes = new int[1024];
        SboxKeySchedule.expandKey(inputKey, this.roundKeys, this.sboxes);
        this.initialised = true;
    }

    @Override
    public void encryptBlock() throws Exception {

        if (this.mode == 4 || this.mode == 3) {
            SboxKeySchedule.transformBlock(this.data, this.roundKeys, this.sboxes);
        } else {
            byte[] blockTemp = this.data;
            int[] words = this.roundKeys;
            int[] wordsC = this.sboxes;
            int value0 = SboxKeySchedule.readWord(blockTemp, 0);
            int value1 = SboxKeySchedule.readWord(blockTemp, 4);
            int value2 = SboxKeySchedule.readWord(blockTemp, 8);
            int value3 = SboxKeySchedule.readWord(blockTemp, 12);
            // Input whitening uses words 4 to 7 and swaps the halves: the first two input words
            // land in v2 and v3.
            int v2 = value0 ^ words[4];
            int v3 = value1 ^ words[5];
            int v0 = value2 ^ words[6];
            int v1 = value3 ^ words[7];
            // Round keys are consumed from the top down: eight passes of two rounds each step key
            // by 4, using words 39 to 36 first and 11 to 8 last.
            int key = 39;
            for (int y = 0; y < 16; y += 2) {
                int sb0 = SboxKeySchedule.sboxLookup(wordsC, v2, 0);
                int sb1 = SboxKeySchedule.sboxLookup(wordsC, v3, 3);
                v1 ^= sb0 + sb1 * 2 + words[key];
                // v1 is rotated right by one after mixing, while v0 is rotated left by one before
                // it; v3 and v2 follow the same pattern in the second half.
                v1 = v1 << 31 | v1 >>> 1;
                v0 = (v0 << 1 | v0 >>> 31) ^ (sb0 + sb1 + words[key - 1]);
                int sb2 = SboxKeySchedule.sboxLookup(wordsC, v0, 0);
                int sb3 = SboxKeySchedule.sboxLookup(wordsC, v1, 3);
                v3 ^= sb2 + sb3 * 2 + words[key - 2];
                v3 = v3 << 31 | v3 >>> 1;
                v2 = (v2 << 1 | v2 >>> 31) ^ (sb2 + sb3 + words[key - 3]);
                key -= 4;
            }
            // Output whitening uses words 0 to 3.
            int result0 = v0 ^ words[0];
            int result1 = v1 ^ words[1];
            int result2 = v2 ^ words[2];
            int result3 = v3 ^ words[3];
            SboxKeySchedule.writeWord(result0, blockTemp, 0);
            SboxKeySchedule.writeWord(result1, blockTemp, 4);
            SboxKeySchedule.writeWord(result2, blockTemp, 8);
            SboxKeySchedule.writeWord(result3, blockTemp, 12);
        }
    }
}
