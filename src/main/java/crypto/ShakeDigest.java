/*
 * Uses the Keccak sponge with a 136-byte rate and 0x1F padding, squeezing further blocks when
 * output exceeds one rate.
 */
package crypto;

public class ShakeDigest extends KeccakDigest
{
	/** constructor and initialize with 512 bit output and a rate of 136 bytes */
	public ShakeDigest()
	{
		size = 512;
		rate = 136;
	}


	@Override
	public byte[] doFinal()
	{
		byte[] endByte = buffer;
		int messageLen = bufferOffset;

		int newLength = bufferOffset + (rate - (bufferOffset % rate));
		byte[] newByte = new byte[newLength];

		System.arraycopy(endByte, 0, newByte, 0, messageLen);
		newByte[messageLen] = (byte)0x1F;
		// XOR lets both pad bytes share the last slot: with 135 buffered bytes it becomes 0x9F.
		newByte[rate - 1] ^= (byte)0x80;

		digest = new byte[size / 8];

		for (int out = 0; out < size / 8;)
		{
			absorbBlocks(newByte, rate);

			int index = out;
			for (int i = 0; i < 5; i++)
			{
				for (int j = 0; j < 5; j++)
				{
					if (i * 5 + j < rate / 8)
					{
						long tmpLong = state[j][i];
						for (int k = 0; k < 8; k++)
						{
							if (index >= size / 8)
								break;
							digest[index] = (byte)tmpLong;
							index++;
							tmpLong = tmpLong >> 8;
						}
					}
				}
			}
			out = index;
			// Later passes absorb an all-zero block, which only permutes the state before the next
			// lanes are read.
			newByte = new byte[rate];
		}

		return digest;
	}
}
