/*
 * Keyed by four int words read from inputKey; encryptBlock sends modes 3 and 4 to
 * XteaCipher2.xteaBlock and otherwise runs an inline pass that rewrites the data buffer word by
 * word.
 */
package crypto;

/**
 * Block TEA style cipher working on 32 bit words; the block length is taken from the key array.
 */
public class TeaCipher extends CipherModeBase {
    public int[] keyWords;

    public TeaCipher(byte[] inputKey, byte[] key, int keyBits, int blockBits, int mode) {
        super(key, key.length, key.length, keyBits, blockBits, mode);
        this.keyWords = new int[4];
        XteaCipher2.bytesToInts(inputKey, this.keyWords);
        this.initialised = true;
    }

    @Override
    public void encryptBlock() throws Exception {

        if (this.mode == 4 || this.mode == 3) {
            XteaCipher2.xteaBlock(this.data, this.keyWords);
            return;
        }
        byte[] blockTemp = this.data;
        int[] key = this.keyWords;
        int len = blockTemp.length >>> 2;
        int delta = -1640531527;
        // Round count is 6 + 52 / len, e.g. an 8-byte block gives len 2 and 32 rounds; n starts at
        // rounds times delta and loses delta per round, so it reaches zero after exactly that many
        // rounds. A block under 4 bytes makes len zero and this division throws.
        int n = ((52 / len) + 6) * delta;
        int[] ints = new int[len];
        for (int i = 0; i < len; i++) {
            ints[i] = XteaCipher2.readInt(blockTemp, i * 4);
        }
        int y = ints[0];
        while (n != 0) {
            int e = (n >>> 2) & 3;
            int p = len - 1;
            while (p > 0) {
                int z = ints[p - 1];
                int b = p & 3;
                y = ints[p] - (((y ^ n) + (z ^ key[b ^ e])) ^ ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)));
                ints[p] = y;
                p--;
            }
            int z2 = ints[len - 1];
            y = ints[0] - (((y ^ n) + (key[e ^ (p & 3)] ^ z2)) ^ ((z2 >>> 5 ^ y << 2) + (y >>> 3 ^ z2 << 4)));
            ints[0] = y;
            n -= delta;
        }
        for (int i2 = 0; i2 < len; i2++) {
            XteaCipher2.writeInt(ints[i2], blockTemp, i2 * 4);
        }
    }
}
