/*
 * Sets a block-cipher factory to 256-bit keys and 128-bit IVs and blocks, fills keys and IVs with
 * random bytes from Registry2, and builds SboxCipher or RC5Engine transforms from the key, IV and
 * the stored mode, padding and block size.
 */
package crypto;

/** Cipher factory defaulting to 256-bit keys and 128-bit IVs and blocks.
 */
public class CipherFactory256 extends BlockCipherBase2 {

    public CipherFactory256() {
	keyBits = 256;
	ivBits = 128;
	blockBits = 128;
	mode = 1;
	padding = 1;
	ranges = new IntTriple[]{new IntTriple(128, 256, 8)};
	rangeAlternatives = new IntTriple[]{new IntTriple(128, 128, 0)};
    }

    @Override
    public void generateIv() throws CodecException {
	// ivBits/8 converts bits to bytes, so 128 bits gives a 16-byte IV.
	setIv(Registry2.randomBytes(ivBits/8));
    }

    @Override
    public void setKey(byte[] keyMaterial) throws CodecException {
      super.setKey(keyMaterial);
    }

    @Override
    public Transform createSbox(byte[] key, byte[] iv) throws CodecException {
      return new SboxCipher(key, iv, mode, padding, blockBits);	
    }

    @Override
    public Transform createRc5(byte[] key, byte[] iv) throws CodecException {
        return new RC5Engine(key, iv, mode, padding, blockBits);
    }

    @Override
    public void generateKey() throws CodecException {
      // 256/8 gives 32 random bytes, passed straight to the superclass setKey.
      super.setKey(Registry2.randomBytes(keyBits/8));
    }
}
