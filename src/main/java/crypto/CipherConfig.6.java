/*
 * Encrypts input through a javax.crypto Cipher that is created and initialised on the first update
 * call. The transformation and parameter-spec class are chosen from the outer algorithm field, and
 * the spec is built from the outer mode value and the engine's iv.
 */
package crypto;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class CipherConfig extends ModeCipherBase {
	public String algorithm;
	public String padding;

	public class CipherEngine extends BlockCipherBase implements ByteArrayHolder {
		public SecretKey key;
		public Cipher cipher;
		public byte[] iv, aad;
		public String provider;

		public int update(byte[] input, int offset, int length, byte[] output, int outOffset) throws Exception {
			// The cipher is created and initialised on first use
			if(cipher == null) {
				String algorithmSpec, ivClass;
				// Any algorithm not equal to this first table string takes the else choices.
				if(CipherConfig.this.algorithm.equals(StringTable.decodeSegment("",344,7,35))) {
					algorithmSpec = StringTable.decodeSegment("",351,17,57);
					ivClass = StringTable.decodeSegment("",368,34,3);
				} else {
					algorithmSpec = StringTable.decodeSegment("",402,17,99);
					ivClass = StringTable.decodeSegment("",419,34,28);
				}

				// A null provider lets the JCA pick the provider.
				if(provider == null)
					cipher = Cipher.getInstance(algorithmSpec);
				else
					cipher = Cipher.getInstance(algorithmSpec, provider);

				// The spec class needs a public (int, byte[]) constructor.
				AlgorithmParameterSpec spec = (AlgorithmParameterSpec) Class.forName(ivClass).getConstructor(int.class, byte[].class).newInstance(CipherConfig.this.mode, iv);
				cipher.init(Cipher.ENCRYPT_MODE, key, spec);
				Cipher.class.getMethod(StringTable.decodeSegment("",453,9,110), byte[].class).invoke(cipher, new Object[]{aad});
			}
			// Later calls reuse the initialised cipher, so changing key, iv or aad after the first
			// call has no effect.
			return cipher.update(input, offset, length, output, outOffset);
		}
	}
}
