/*
 * Builds encryptor and decryptor objects around AeadCipher and fills in random bytes for them. The
 * constructor fixes the size settings, prepareData and prepareKey draw random bytes from
 * Registry2, and initCipher or initCipherWithAux passes the factory's mdSize and strictMode to a
 * new inner Encryptor or Decryptor. Both inner classes send transform to the engine's doFinal and
 * their last step to its update, and both expose the engine's tag through getBytes.
 */
package crypto;

public class CipherFactory2 extends CipherFactoryBase {
   public Boolean strictMode;
   public long mdSize = 0;

   public CipherFactory2() throws CodecException {
      this.keyRanges = new IntTriple[]{new IntTriple(128, 128, 0)};
      this.blockRanges = new IntTriple[]{new IntTriple(256, 256, 0)};
      this.ranges2 = new IntTriple[]{new IntTriple(128, 128, 64)};
      this.keyBits = 256;
      this.blockBits = 128;
      this.macBits = 128;
      this.strictMode = false;
      this.setMode(128);
   }

   @Override
   public void prepareData() throws CodecException {
      // keyBits is set to 256 in the constructor, so 256 / 8 gives a 32-byte random value for
      // setKeyMaterial.
      byte[] key = Registry2.randomBytes(super.keyBits / 8);
      this.setKeyMaterial(key);
   }

   @Override
   public void prepareKey() throws CodecException {
      // Always 12 bytes, whatever keyBits or blockBits hold.
      byte[] nonce = Registry2.randomBytes(12);
      this.setKey(nonce);
   }

   @Override
   public boolean isSupported(int size) {
      // Only 64 and 96 pass, so 128, the value the constructor gives setMode, returns false here.
      return size == 64 || size == 96;
   }

   @Override
   public ByteArrayHolder initCipher(byte[] key, byte[] nonce, byte[] info) throws CodecException {
      // The factory's mode is read at call time and becomes the Encryptor's maxSize, so a setMode
      // call must come before this one to take effect.
      return new CipherFactory2.Encryptor(key, nonce, info, this.mode, this.mdSize, this.strictMode);
   }

   @Override
   public ByteArrayHolder initCipherWithAux(byte[] key, byte[] nonce, byte[] aad, byte[] auxData) throws CodecException {
      // No mode is passed here, unlike initCipher, because the Decryptor always gives the engine
      // 16 as its size argument.
      return new CipherFactory2.Decryptor(key, nonce, aad, auxData, this.mdSize, this.strictMode);
   }

   public class Encryptor extends BlockCipherBase implements ByteArrayHolder {
      public AeadCipher engine;

      public Encryptor(byte[] key, byte[] nonce, byte[] data, int maxSize, long aad, boolean requirePadding) throws CodecException {
         super(nonce, 16, 16, 1, 1, 16);
         this.engine = new AeadCipher();
         this.initialised = true;
         this.bypassed = true;
         // The auxData slot is null here and the last argument is true, while the Decryptor passes
         // its auxData and false.
         this.engine.configure(key, nonce, data, null, maxSize, aad, true);
         this.engine.setNoPadding(requirePadding);
      }

      @Override
      public void init(byte[] key, byte[] nonce, int data) throws CodecException {
         this.engine.configureForVerify(key, nonce, null, data);
      }

      @Override
      public byte[] transform(byte[] data, int offset, int len) throws Exception {
         return this.engine.doFinal(data, offset, len);
      }

      @Override
      public void finish() throws Exception {
         // The buffered pending bytes go to update with true, and the result then replaces
         // pending, so after finish pending holds the engine's final output.
         byte[] tag = this.engine.update(this.pending, true);
         this.engine.generateTag = true;
         this.pending = tag;
      }

      @Override
      public byte[] getBytes() {
         return this.engine.tag;
      }

      @Override
      public void setBytes(byte[] buffer) {
         // The tag can only come from the engine, so every call throws.
         throw new ChannelException(0, StringTable.decodeSegment("", 0, 23, 49));
      }
   }

   public class Decryptor extends CipherModeBase implements ByteArrayHolder {
      public AeadCipher engine;

      public Decryptor(byte[] key, byte[] nonce, byte[] data, byte[] auxData, long aad, boolean requirePadding) throws CodecException {
         super(nonce, 16, 16, 1, 1, 16);
         this.engine = new AeadCipher();
         this.initialised = true;
         this.bypassed = true;
         this.engine.configure(key, nonce, data, auxData, 16, aad, false);
         this.engine.setNoPadding(requirePadding);
      }

      @Override
      public void init(byte[] key, byte[] nonce, byte[] aad, int len) throws CodecException {
         this.engine.configureForVerify(key, nonce, aad, len);
      }

      @Override
      public byte[] transform(byte[] data, int offset, int len) throws Exception {
         return this.engine.doFinal(data, offset, len);
      }

      @Override
      public void encryptBlock() throws Exception {
         // This mirrors Encryptor.finish but passes false to update and sets generateTag to false.
         byte[] tag = this.engine.update(this.pending, false);
         this.engine.generateTag = false;
         this.pending = tag;
      }

      @Override
      public byte[] getBytes() {
         return this.engine.tag;
      }

      @Override
      public void setBytes(byte[] buffer) {
         // Stores the given array as the engine's tag, and getBytes then returns that same array.
         this.engine.tag = buffer;
      }
   }
}
