/*
 * Block cipher with a fixed 16-byte block. AesCore expands the whole key into round keys and
 * returns the round count, and processBlock decrypts the current block with them.
 */
package crypto;

public class SmallBlockCipher extends BlockCipherBase {
   public int[] roundKeys = new int[64];
   public int rounds = 10;

   public SmallBlockCipher(byte[] key, byte[] iv, int mode, int padding, int options) {
      super(iv, 16, 16, mode, padding, options);
      this.rounds = AesCore.expandKey(key, 0, key.length, this.roundKeys, new int[64]);
      this.initialised = true;
   }

   public void processBlock() throws Exception {
      AesCore.decryptBlock(this.block, this.roundKeys, this.rounds);
   }
}
