package crypto;

import java.security.Key;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacEngine extends DataHolder {

	public String algorithm;

	public Mac mac = null;
	public Key key = null;

	public boolean initialized;

	@Override
	public void setData(byte[] data) throws CodecException {

		if (initialized) {
			throw new CodecException(Strings.decode("",
					57, 38, 103));
		}

		key = new SecretKeySpec(data, algorithm);
	}

	@Override
	public byte[] doFinal() throws CodecException {

		this.initialized = false;

		return mac.doFinal();
	}

	public HmacEngine(String algorithm) throws CodecException {

		this.algorithm = algorithm;
		this.initialized = false;
		this.macBits = getMacBits(algorithm);

		reset();
	}

	public static int getMacBits(String algorithm) {

		if (Utils.isNullOrEmpty(algorithm)) {
			return -1;
		}
		if (algorithm.endsWith(Strings.decode("",
				101, 4, 124))) {
			return 160;
		}
		if (algorithm.endsWith(Strings.decode("",
				105, 6, 87))) {
			return 256;
		}
		if (algorithm.endsWith(Strings.decode("",
				111, 6, 116))) {
			return 224;
		}
		if (algorithm.endsWith(Strings.decode("",
				117, 6, 10))) {
			return 384;
		}
		if (algorithm.endsWith(Strings.decode("",
				123, 6, 101))) {
			return 512;
		}

		if (algorithm.endsWith(Strings.decode("",
				129, 3, 36))) {
			return 128;
		}

		return -1;
	}

	@Override
	public void reset() throws CodecException {
		try {
			mac = Mac.getInstance(algorithm,
					Strings.decode("",
					95, 6, 64));
		} catch (Exception e) {
			throw new CodecException(e.getMessage());
		}

		this.initialized = false;
	}

	@Override
	public void update(byte[] input, int offSet, int size) throws CodecException {

		// the key is bound to the Mac lazily, on the first update
		if (!initialized) {
			initialized = true;
			try {
				mac.init(key);
			} catch (Exception e) {
				throw new CodecException(e.getMessage());
			}
		}

		mac.update(input, offSet, size);
	}

}
