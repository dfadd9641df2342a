package crypto;

public class BlowfishEngine2 extends BlockCipherBase2 {
   @Override
   public void generateKey() throws DecodeException {
      this.setKey(CipherHelper.randomBytes(this.keyBits / 8));
   }

   @Override
   public Transform createEncryptor(byte[] key, byte[] iv) throws DecodeException {
      return new KeyedCipher(key, iv, this.mode, this.variant, this.m_blockSize);
   }

   @Override
   public Transform createDecryptor(byte[] key, byte[] iv) throws DecodeException {
      return new IdeaBlockCipher2(key, iv, this.mode, this.variant, this.m_blockSize);
   }

   public BlowfishEngine2() {
      int minKeyBits;
      if (ConfigHandler.flagY) {
         minKeyBits = 8;
      } else {
         minKeyBits = 112;
      }

      this.keySizeRanges = new IntTriple[]{new IntTriple(minKeyBits, 128, 8)};
      this.blockSizeRanges = new IntTriple[]{new IntTriple(64, 64, 0)};
      this.ivBits = 64;
      this.m_blockSize = 64;
      this.keyBits = 64;
      this.mode = 1;
      this.variant = 1;
   }

   @Override
   public void generateIv() throws DecodeException {
      this.setIv(CipherHelper.randomBytes(this.ivBits / 8));
   }
}
