/*
 * Decrypts byte ranges with a javax.crypto Cipher that the inner class builds on its first
 * transform call, picking the transformation and parameter-spec class by the outer algorithm
 * field; later calls reuse that cipher and only stream data through update.
 */
package crypto;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class CipherConfig extends CipherBase {
	public String algorithm;
	public String label;
	
	public class CbcCipher extends CipherModeBase implements ByteArrayHolder {
		public SecretKey key4;
		public byte[] iv;
		public byte[] aad;
		public String cipherName;
		
		/**
		 * Null until the first transform call; afterwards reused, so later changes to key4, iv or
		 * aad have no effect.
		 */
		public Cipher cipher;
		
		@Override
		public int transform(byte[] in, int inOffset, int inLength, byte[] out, int outOffset) throws Exception {
			// The cipher is created and initialised lazily on first use
			if (cipher == null) {
				String cipherTransform, paddingGenClass;
				
				// Any algorithm value other than the decoded one takes the else pair.
				if (CipherConfig.this.algorithm.equals(StringDecoder.decode("",
						566, 7, 97))) {
					cipherTransform = StringDecoder.decode("",
							573, 17, 51);
					paddingGenClass = StringDecoder.decode("",
							590, 34, 126);
				} 
				else {
					cipherTransform = StringDecoder.decode("",
							624, 17, 12);
					paddingGenClass = StringDecoder.decode("",
							641, 34, 105);
				}
				
				String provider = cipherName;
				if (provider == null)
					cipher = Cipher.getInstance(cipherTransform);
				else
					cipher = Cipher.getInstance(cipherTransform, provider);
				
				// The parameter spec class is loaded and built by reflection
				Class<?> padClass = Class.forName(paddingGenClass);
				Class<?>[] padCons = { int.class, byte[].class };
				// The spec class needs an (int, byte[]) constructor; it gets the inherited padding
				// value and iv.
				Object spec = padClass.getConstructor(padCons).newInstance(CipherConfig.this.padding, iv);

				cipher.init(Cipher.DECRYPT_MODE, key4, (AlgorithmParameterSpec) spec);

				String aadMethodName = StringDecoder.decode("",
						675, 9, 2);
				Cipher.class.getMethod(aadMethodName, byte[].class).invoke(cipher, new Object[]{aad});
			}
			
			// Returns the count of bytes written to out, which may be fewer than inLength while
			// the cipher buffers input.
			return cipher.update(in, inOffset, inLength, out, outOffset);
		}
	}
}
