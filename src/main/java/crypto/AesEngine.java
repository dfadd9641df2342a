package crypto;

public class AesEngine extends BlockCipherBase2 {
   @Override
   public void generateKey() throws DecodeException {
      this.setKey(CipherHelper.randomBytes(this.keyBits / 8));
   }

   @Override
   public Transform createEncryptor(byte[] key, byte[] iv) throws DecodeException {
      return (Transform)(this.mode == 7 ? new CtsCipherMode(key, true) : new SmallBlockCipher(key, iv, this.mode, this.variant, this.m_blockSize));
   }

   @Override
   public Transform createDecryptor(byte[] key, byte[] iv) throws DecodeException {
      return (Transform)(this.mode == 7 ? new CtsCipherMode(key, false) : new SmallBlockDecipher(key, iv, this.mode, this.variant, this.m_blockSize));
   }

   public AesEngine() {
      this.keySizeRanges = new IntTriple[]{new IntTriple(128, 256, 64)};
      this.blockSizeRanges = new IntTriple[]{new IntTriple(128, 128, 0)};
      this.ivBits = 128;
      this.m_blockSize = 128;
      this.keyBits = 256;
      this.mode = 1;
      this.variant = 1;
   }

   @Override
   public void generateIv() throws DecodeException {
      this.setIv(CipherHelper.randomBytes(this.ivBits / 8));
   }
}
