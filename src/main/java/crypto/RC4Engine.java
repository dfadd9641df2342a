/*
 * Produces an RC4 keystream: setKey builds a permutation of 0..255 from the key, and each write
 * fills a buffer with the next keystream bytes, resuming from the stored index pair.
 */
package crypto;

public class RC4Engine extends ByteSink3
{
	public int[] sBox = new int[256];
	public int[] indexPair =
	{ 0, 0 };

	public RC4Engine()
	{
		super();
		indexPair[0] = 0;
		indexPair[1] = 0;
	}


	/** RC4 setup */
	public void setKey(byte[] keyByte)
	{
		indexPair[0] = 0;
		indexPair[1] = 0;

		// A null or empty key only resets the two indices and leaves sBox as it was.
		if ((keyByte == null) || (keyByte.length == 0))
		{
			return;
		}
		for (int i = 0; i < 256; i++)
		{
			sBox[i] = i;
		}

		int keyIndex = 0;
		int tmp;

		for (int i = 0; i < 256; i++)
		{
			// Masking after the sum keeps keyIndex in 0..255 even when the signed key byte is
			// negative.
			keyIndex = (keyByte[i % keyByte.length]) + sBox[i] + keyIndex & 0xff;

			tmp = sBox[i];
			sBox[i] = sBox[keyIndex];
			sBox[keyIndex] = tmp;
		}
	}


	/** overwrites the given bytes with the next RC4 keystream bytes */
	@Override
	public void write(byte[] databufferytes)
	{
		if (databufferytes == null || databufferytes.length <= 0)
		{
			return;
		}

		int x = indexPair[0];
		int y = indexPair[1];

		int tmp;

		for (int i = 0; i < databufferytes.length; i++)
		{
			x = x + 1;
			x = x & 0xff;
			y = sBox[x] + y & 0xff;
			tmp = sBox[x];
			sBox[x] = sBox[y];
			sBox[y] = tmp;
			int z = sBox[x] + sBox[y] & 0xff;
			databufferytes[i] = (byte)(sBox[z] & 0xff);
		}
		indexPair[0] = x;
		indexPair[1] = y;
	}
}
