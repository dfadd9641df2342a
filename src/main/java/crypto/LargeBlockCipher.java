/*
 * Block cipher whose block and key sizes both equal keySize. KeyScheduleB expands the key into at
 * most 120 round-key words and returns the round count that processBlock uses.
 */
package crypto;

public class LargeBlockCipher extends BlockCipherBase {
   public int[] roundKeys = new int[120];
   public int rounds = 10;
   public int keySize;

   public LargeBlockCipher(byte[] key, byte[] iv, int mode, int padding, int keySize, int options) {
      super(iv, keySize, keySize, mode, padding, options);
      this.keySize = keySize;
      this.rounds = KeyScheduleB.expandKey(key, keySize, this.roundKeys, new int[120]);
      this.initialised = true;
   }

   public void processBlock() throws Exception {
      KeyScheduleB.encryptBlock(this.block, this.roundKeys, this.rounds, this.keySize);
   }
}
