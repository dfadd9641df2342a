package crypto;

public class CascadedDigest extends AbstractDigest
{
	public AbstractDigest firstDigest;
	public AbstractDigest secondDigest;

	// combines the output of two digests into one 288-bit value
	public CascadedDigest() throws DecodeException
	{
		size = 144 * 2;
		reset();
	}

	/** initialize this class */
	@Override
	public void reset() throws DecodeException
	{
		secondDigest = new PassthroughDigest();
		String alg = StringTable.decodeSegment("", 4, 4, 34);
		if (ByteCodec3.isNullOrEmpty(alg))
		{
			throw new DecodeException(StringTable.decodeSegment("", 69, 15, 114) + alg
					+ StringTable.decodeSegment("", 84, 18, 69));
		}
		alg = alg.toUpperCase();
		if (alg.equals(StringTable.decodeSegment("", 35, 4, 14)))
		{
			firstDigest = new ByteSink2();
			return;
		}
		if (alg.equals(StringTable.decodeSegment("", 39, 3, 97)))
		{
			firstDigest = new PassthroughDigest();
			return;
		}
		if (alg.equals(StringTable.decodeSegment("", 42, 7, 82))
				|| alg.equals(StringTable.decodeSegment("", 49, 6, 40)))
		{
			firstDigest = new SHA256Digest();
			return;
		}
		if (alg.equals(StringTable.decodeSegment("", 55, 7, 111)) || alg.equals(AbstractDigest.NAME))
		{
			firstDigest = new Digest384();
			return;
		}
		if (alg.equals(StringTable.decodeSegment("", 62, 7, 108)) || alg.equals(AbstractDigest.ALIAS))
		{
			firstDigest = new DigestBase();
			return;
		}
		throw new DecodeException(StringTable.decodeSegment("", 69, 15, 114) + alg + StringTable.decodeSegment("", 84, 18, 69));
	}

	/**
	 * Function to update the message digest
	 *
	 * @param input
	 *            input message
	 * @param offset
	 *            index number of input where the input message starts
	 * @param len
	 *            length of input message
	 * @exception DecodeException
	 */
	@Override
	public void update(byte[] input, int offset, int len) throws DecodeException
	{
		if (input == null)
		{
			throw new BadArgumentException(StringTable.decodeSegment("", 0, 4, 25));
		}
		secondDigest.update(input, offset, len);
		System.arraycopy(input, offset, input, offset, len);
		firstDigest.update(input, offset, len);
		System.arraycopy(input, offset, input, offset, len);
	}


	/**
	 * Function to generate the output of the message digest operation.
	 * 
	 * @return output hash value
	 * @exception DecodeException
	 */
	@Override
	public byte[] doFinal() throws DecodeException
	{
		byte[] emptyByte = new byte[0];
		secondDigest.transform(emptyByte, 0, 0);
		firstDigest.transform(emptyByte, 0, 0);
		byte[] temp0 = secondDigest.digest;
		byte[] temp1 = firstDigest.digest;
		digest = new byte[(size / 8)];
		System.arraycopy(temp0, 0, digest, 0, temp0.length);
		System.arraycopy(temp1, 0, digest, temp0.length, temp1.length);
		return digest;
	}
}
