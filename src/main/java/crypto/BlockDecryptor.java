/*
 * Runs each 8-byte block through XteaCipher.xteaCrypt with a four-int key schedule, a round count
 * and a variant flag, all fixed by the constructor.
 */
package crypto;

public class BlockDecryptor extends BlockCipherBase {
    public int[] keySchedule = new int[4];

    /**
     * This is only a default; the constructor always overwrites it with roundCount.
     */
    public int rounds = 32;

    public int variant = 0;

    public BlockDecryptor(byte[] key, byte[] iv, int streamSize, int padding,
            int roundCount, int flag, int direction) {
        super(iv, 8, 8, streamSize, padding, direction);
        XteaCipher.bytesToInts(key, this.keySchedule);
        this.rounds = roundCount;
        this.variant = flag;
        this.initialised = true;
    }

    public void process() throws Exception {
        XteaCipher.xteaCrypt(this.block, this.keySchedule, this.rounds, this.variant);
    }
}
