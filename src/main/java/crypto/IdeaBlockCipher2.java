/*
 * Encrypts one 8-byte block in place with subkeys expanded by Rc2Engine. For modes other than 3
 * and 4 it reads the block as four two-byte words and runs the rounds and mash passes inline. For
 * modes 3 and 4 it hands the block to Rc2Engine.transformBlock.
 */
package crypto;

public class IdeaBlockCipher2 extends CipherModeBase {
   public int[] subkeys;

   public IdeaBlockCipher2(byte[] k, byte[] iv, int blockSize, int padding, int cipherMode) {
      super(iv, 8, 8, blockSize, padding, cipherMode);
      // Subkeys are expanded once, and ready is set only after that.
      this.subkeys = Rc2Engine.expandKey(k);
      this.ready = true;
   }

   @Override
   public void encryptBlock() throws Exception {
      if (this.mode != 4 && this.mode != 3) {
         byte[] data = this.block;
         int[] words = new int[4];

         for(int i = 0; i < 4; ++i) {
            words[i] = Rc2Engine.readWord(data, i * 2);
         }

         // 16 rounds, with a mashing pass after the 5th and the 11th
         int keyIndex = 63;

         for(int i = 0; i < 5; ++i) {
            keyIndex = Rc2Engine.round(words, this.subkeys, keyIndex);
         }

         Rc2Engine.mash(words, 3, this.subkeys);
         Rc2Engine.mash(words, 2, this.subkeys);
         Rc2Engine.mash(words, 1, this.subkeys);
         Rc2Engine.mash(words, 0, this.subkeys);

         for(int i = 0; i < 6; ++i) {
            keyIndex = Rc2Engine.round(words, this.subkeys, keyIndex);
         }

         Rc2Engine.mash(words, 3, this.subkeys);
         Rc2Engine.mash(words, 2, this.subkeys);
         Rc2Engine.mash(words, 1, this.subkeys);
         Rc2Engine.mash(words, 0, this.subkeys);

         for(int i = 0; i < 5; ++i) {
            keyIndex = Rc2Engine.round(words, this.subkeys, keyIndex) & 255;
         }

         // Each word is written back low byte first over this.block, replacing the input.
         for(int i = 0; i < 4; ++i) {
            int word = words[i];
            data[i * 2] = (byte)word;
            data[i * 2 + 1] = (byte)(word >>> 8);
         }
      } else {
         Rc2Engine.transformBlock(this.block, this.subkeys);
      }

   }
}
