package crypto;

public class CipherConfig extends CipherBase {
	
	public class CipherEngine extends BlockCipherBase implements ByteArrayHolder {

		// This engine does not support the operation and always fails with a codec error.
		@Override
		public void unsupported() throws Exception{
			throw new CodecException(ChallengeHelper.decode("", 315, 29, 16));
		}
	}
}
