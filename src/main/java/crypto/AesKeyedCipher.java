/*
 * Wraps AesCore as a 16-byte block cipher mode. The constructor expands the key once into
 * roundKeys, and encryptBlock transforms the inherited block buffer in place with that schedule.
 * Modes 3, 4 and 6 keep the other schedule and call decryptBlock instead.
 */
package crypto;

public class AesKeyedCipher extends CipherModeBase {
    public int[] roundKeys;
    public int roundCount;

    public AesKeyedCipher(byte[] key, byte[] iv, int streamSize, int padding, int direction) {
        super(iv, 16, 16, streamSize, padding, direction);
        this.roundKeys = new int[64];
        this.roundCount = 10;

        // expandKey fills two schedules. In modes 3, 4 and 6 roundKeys takes the first one,
        // otherwise the second, and the unused array is dropped. roundCount comes from expandKey
        // and replaces the default 10.
        if(this.mode == 4 || this.mode == 3 || this.mode == 6) {
            this.roundCount = AesCore.expandKey(key, 0, key.length, this.roundKeys, new int[64]);
        } else {
            this.roundCount = AesCore.expandKey(key, 0, key.length, new int[64], this.roundKeys);
        }

        this.initialised = true;
    }

    public void encryptBlock() throws Exception {
        if(this.mode == 4 || this.mode == 3 || this.mode == 6) {
            // The schedule picked in the constructor must match the primitive picked here, so the
            // mode tests in both places have to stay identical.
            AesCore.decryptBlock(this.block, this.roundKeys, this.roundCount);
        } else {
            AesCore.encryptBlock(this.block, this.roundKeys, this.roundCount);
        }
    }
}
