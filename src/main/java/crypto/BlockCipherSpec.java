/*
 * Cipher description with a 64-bit block and IV, one key-range triple (128, 192, 64) and a default
 * key size of 128. processBlock reads an 8-byte block as two little-endian ints, runs three subkey
 * passes over them and writes them back in the same byte order. Encryptors and decryptors are
 * built from the key and IV plus the inherited mode, padding and IV size.
 */
package crypto;

public class BlockCipherSpec extends CipherBase{
	public static void processBlock(byte[] data, int[] subKey1, int[] subKey2, int[] subKey3) {
		int[] ps = new int[2];
		// read the block as two little-endian words
		for(int i = 0, j = 0; i < 2; i++) {
			// The masks stop each byte's sign extension from reaching higher bits; bytes 0x01,
			// 0x02, 0x03, 0x04 become the word 0x04030201.
			ps[i] = (data[j] & 0xff) | (data[j+1] << 8 & 0xff00)
			| (data[j+2] << 16 & 0xff0000) | (data[j+3] << 24 & ~0xffffff);

			j += 4;
		}

		BlockTransformUtil.permuteKey(ps, subKey1);
		BlockTransformUtil.rotateKey(ps, subKey2);
		BlockTransformUtil.permuteKey(ps, subKey3);

		// write words back into block
		for(int i = 0, j = 0; i < 2; i++) {
			// Unsigned shifts take out each byte from lowest to highest, the reverse of the read
			// loop.
			int tmp = ps[i];
			data[j++] = (byte) tmp;
			data[j++] = (byte) (tmp >>> 8);
			data[j++] = (byte) (tmp >>> 16);
			data[j++] = (byte) (tmp >>> 24);
		}
	}
	
	
	
	public BlockCipherSpec() {
		keyRanges = new IntTriple[1];
		keyRanges[0] = new IntTriple(128, 192, 64);
		keySize = 128;
		blockSize = 64;
		ivSize = 64;
	}


	@Override
	public Transform createEncryptor(byte[] key, byte[] iv) {
		return new CbcEncryptor(key, iv, mode, padding, ivSize);
	}


	@Override
	public Transform createDecryptor(byte[] key, byte[] iv) {
		return new DesEngine(key, iv, mode, padding, ivSize);
	}

	@Override
	public void setKey(byte[] key) throws DecodeException{
		super.setKey(key);

		checkKey(this.key);
		checkKey(this.key);

		if(this.key.length == 24) {
			checkKey(this.key);
		}
	}
}
