/*
 * Sets up a block cipher spec whose key range depends on ConfigHandler.flagY and whose random key
 * and data come from CipherHelper. Decryption builds an XteaEngine and encryption builds a
 * KeyedBlockCipher2. Both are given the same dataBits, rounds and keyBits.
 */
package crypto;

public class Cipher128Spec extends BlockCipherBase2 {
   public void setData(byte[] data) throws DecodeException {
      super.setData(data);
   }

   public Cipher128Spec() {
      IntTriple[] keyRanges;
      if (ConfigHandler.flagY) {
         keyRanges = new IntTriple[]{new IntTriple(40, 128, 8)};
      } else {
         keyRanges = new IntTriple[]{new IntTriple(112, 128, 8)};
      }

      this.ranges = keyRanges;
      this.rangeAlternatives = new IntTriple[]{new IntTriple(64, 64, 0)};
      this.selected = 64;
      this.keyBits = 64;
      this.secondary = 128;
      this.dataBits = 1;
      this.rounds = 1;
   }

   public void prepareData() throws DecodeException {
      // secondary is 128, so this draws 128 / 8 = 16 random bytes.
      super.setData(CipherHelper.randomBytes(this.secondary / 8));
   }

   public Transform doDecrypt(byte[] key, byte[] iv) throws DecodeException {
      return new XteaEngine(key, iv, this.dataBits, this.rounds, this.keyBits);
   }

   public Transform doEncrypt(byte[] key, byte[] iv) throws DecodeException {
      return new KeyedBlockCipher2(key, iv, this.dataBits, this.rounds, this.keyBits);
   }

   public void prepareKey() throws DecodeException {
      // selected is 64, so the key is 64 / 8 = 8 random bytes.
      this.setKey(CipherHelper.randomBytes(this.selected / 8));
   }
}
