/*
 * Holds algorithm and padding names plus inner cipher classes that share the outer instance's mode
 * and auxBytes. CipherEngine.transform runs update, then doFinal. It places the leading doFinal
 * bytes into the output and keeps the trailing mode / 8 bytes in auxBytes, which getBytes returns.
 * CbcCipher.encryptBlock always throws a DecodeException.
 */
package crypto;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class CipherConfig extends CipherSettings {
	public String algorithm;
	public String padding;

	public class CbcCipher extends CipherModeBase implements ByteArrayHolder {

		@Override
		public void encryptBlock() throws Exception {
			throw new DecodeException(ChallengeHelper.decodeSegment("", 537, 29, 53));
		}
	}

	public class CipherEngine extends BlockCipherBase implements ByteArrayHolder {
		public SecretKey key;
		public byte[] iv;
		public byte[] aad;
		public String provider;
		public Cipher cipher;

		@Override
		public void setBytes(byte[] input) {
		}

		@Override
		public byte[] getBytes() {
			return CipherConfig.this.auxBytes;
		}

		public CipherEngine(SecretKey key, byte[] iv, byte[] aad, int mode, int blockSize, String provider) throws DecodeException {
			super(iv, 16, 16, 1, 1, blockSize);
			this.initialised = true;
			this.bypassed = true;
			this.key = key;
			this.iv = iv;
			this.aad = aad;
			this.provider = provider;
			// Mode is stored on the outer CipherConfig, so every engine created from the same
			// outer instance shares it.
			CipherConfig.this.setMode(mode);
			// transform calls doFinal on this field directly, so it must be non-null by the time
			// transform reaches doFinal.
			this.cipher = null;
		}

		@Override
		public void init(byte[] iv, byte[] data, int mode) throws DecodeException {
			this.iv = iv;
			this.aad = data;
			// Replaces the IV, the data kept as aad and the shared outer mode without touching the
			// cipher field.
			CipherConfig.this.setMode(mode);
		}

		@Override
		public byte[] transform(byte[] value, int offset, int length) throws Exception {
			byte[] result;
			if (offset + length > value.length) {
				throw new Exception(ChallengeHelper.decodeSegment("", 462, 58, 80));
			} else {
				byte[] output = new byte[length];
				int written = this.update(value, offset, length, output, 0);
				CipherConfig.this.auxBytes = this.cipher.doFinal();
				// The cipher is dropped after doFinal, so a second transform needs a newly
				// assigned cipher.
				this.cipher = null;
				byte[] tail;
				// Bytes returned by doFinal beyond the tag must fill the rest of the output
				if (CipherConfig.this.auxBytes.length - CipherConfig.this.mode / 8 != length - written) {
					throw new Exception(ChallengeHelper.decodeSegment("", 520, 17, 1));
				}

				// Example: length 32, written 16, mode 128, so auxBytes is 32 long. Its first 16
				// bytes complete the output and the last 16 stay in auxBytes.
				if (written < length) {
					System.arraycopy(CipherConfig.this.auxBytes, 0, output, written, length - written);
					tail = CipherConfig.this.auxBytes;
					CipherConfig.this.auxBytes = ByteCodec3.copyRange(tail, length - written, tail.length - (length - written));
					return output;
				}

				result = output;
			}

			return result;
		}

		@Override
		public int transformInto(byte[] input, int offset, int length, byte[] output, int outOffset) throws Exception {
			// Only update runs here, with no doFinal, so auxBytes is left as it was.
			return this.update(input, offset, length, output, outOffset);
		}
	}
}
