package crypto;

import java.security.MessageDigest;

public class JceDigest extends AbstractDigest
{
	/** message digester */
	public MessageDigest messageDigest = null;
	/** name of provider to be used */
	public String provider;
	/** name of algorithm to be used */
	public String algorithm;

	/**
	 * Constructor
	 *
	 * @param algorithm
	 *            name of algorithm to be used
	 * @param provider
	 *            name of provider to be used
	 * @exception DecodeException
	 */
	public JceDigest(String algorithm, String provider) throws DecodeException
	{
		this.provider = provider;
		size = CipherHelper.digestSize(algorithm);
		this.algorithm = algorithm.toUpperCase();
		reset();
	}


	/** initialize MessageDigest */
	@Override
	public void reset() throws DecodeException
	{
		try
		{
			if (provider == null)
			{
				messageDigest = MessageDigest.getInstance(algorithm);
			}
			else
			{
				messageDigest = MessageDigest.getInstance(algorithm, provider);
			}
		}
		catch (Exception e)
		{
			throw new DecodeException(e.getMessage());
		}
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
		try
		{
			messageDigest.update(input, offset, len);
		}
		catch (Exception e)
		{
			throw new DecodeException(e.getMessage());
		}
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
		return messageDigest.digest();
	}
}
