package crypto;

public class KeccakDigest extends AbstractDigest
{
	public static final long[] rc = {};

	public static final long[][] keccakRhotates = {};

	public long[][] state = null;
	public byte[] buffer = null;
	public int bufferOffset = 0;
	public int rate;
	public int variant;

	/**
	 * Gets the copy of keccak state and variables
	 *
	 * @param paramKeccakDigest
	 *            destination
	 */
	public void copyTo(KeccakDigest paramKeccakDigest)
	{
		for (int i = 0; i < 5; i++)
		{
			for (int j = 0; j < 5; j++)
			{
				paramKeccakDigest.state[i][j] = this.state[i][j];
			}
		}
		System.arraycopy(buffer, 0, paramKeccakDigest.buffer, 0, buffer.length);
		paramKeccakDigest.bufferOffset = bufferOffset;
		paramKeccakDigest.rate = rate;
		paramKeccakDigest.size = size;
		paramKeccakDigest.variant = variant;
	}


	/**
	 * absorb data to the state using the bitrate
	 *
	 * @param data
	 *            absorbed data
	 * @param len
	 *            length of data, a multiple of the rate
	 */
	public void absorbBlocks(byte[] data, int len)
	{
		if (len % rate != 0)
			throw new CryptoException(0, StringTable.decodeSegment("", 20, 64, 18));

		int oLen = rate / 8;
		for (int blockCount = 0; blockCount < len / rate; blockCount++)
		{
			for (int i = 0; i < 5; i++)
			{
				for (int j = 0; j < 5; j++)
				{
					if (i * 5 + j < oLen)
					{
						state[j][i] = state[j][i] ^ ((long)data[8 * (blockCount * oLen + i * 5 + j) + 7] & 0x00FF) << 56
								^ ((long)data[8 * (blockCount * oLen + i * 5 + j) + 6] & 0x00FF) << 48
								^ ((long)data[8 * (blockCount * oLen + i * 5 + j) + 5] & 0x00FF) << 40
								^ ((long)data[8 * (blockCount * oLen + i * 5 + j) + 4] & 0x00FF) << 32
								^ ((long)data[8 * (blockCount * oLen + i * 5 + j) + 3] & 0x00FF) << 24
								^ ((long)data[8 * (blockCount * oLen + i * 5 + j) + 2] & 0x00FF) << 16
								^ ((long)data[8 * (blockCount * oLen + i * 5 + j) + 1] & 0x00FF) << 8
								^ ((long)data[8 * (blockCount * oLen + i * 5 + j)] & 0x00FF);
					}
				}
			}
			long[][] Aref = state;
			for (int round = 0; round < 24; round++)
			{
				long rcRound = rc[round];
				long[] Ca = new long[5];
				long[] Da = new long[5];
				long[][] Ba = new long[5][];
				for (int c = 0; c < 5; c++)
					Ba[c] = new long[5];

				for (int x = 0; x < 5; x++)
				{
					Ca[x] = Aref[x][0] ^ Aref[x][1] ^ Aref[x][2] ^ Aref[x][3] ^ Aref[x][4];
				}
				for (int y0 = 0; y0 < 5; y0++)
				{
					Da[y0] = Ca[(y0 + 4) % 5] ^ Ca[(y0 + 1) % 5] << 1 ^ Ca[(y0 + 1) % 5] >>> 63;
				}
				for (int y = 0; y < 5; y++)
				{
					for (int x = 0; x < 5; x++)
					{
						Aref[y][x] ^= Da[y];
					}
				}
				for (int y = 0; y < 5; y++)
				{
					for (int x = 0; x < 5; x++)
					{
						Ba[x][mod(y * 2 + x * 3, 5)] = Aref[y][x] << keccakRhotates[y][x]
								| Aref[y][x] >>> 64 - keccakRhotates[y][x];
					}
				}
				for (int x = 0; x < 5; x++)
				{
					for (int y = 0; y < 5; y++)
					{
						Aref[y][x] = Ba[y][x] ^ (~Ba[mod(y + 1, 5)][x]) & Ba[mod(y + 2, 5)][x];
					}
				}
				Aref[0][0] ^= rcRound;
			}
		}
	}


	/** constructor and initialize with 512 bit output and variant 1 */
	public KeccakDigest()
	{
		size = 512;
		rate = 72;
		variant = 1;

		reset();
	}


	/**
	 * non-negative remainder of x divided by y
	 *
	 * @param x
	 *            dividend
	 * @param y
	 *            divisor
	 * @return remainder in [0, y) range
	 */
	public static int mod(int x, int y)
	{
		if (y < 0)
		{
			// normalize a negative divisor
			return mod(-x, -y);
		}
		int result = x % y;
		// Modulus gives negative result for negative input, adjust to keep in
		// [0, y) range
		if (result < 0)
		{
			result += y;
		}
		return result;
	}


	@Override
	public Object clone() throws CloneNotSupportedException
	{
		KeccakDigest retDigest = new KeccakDigest();
		this.copyTo(retDigest);

		return retDigest;
	}


	@Override
	public void reset()
	{
		bufferOffset = 0;

		// initialize state
		this.state = new long[5][];

		for (int i = 0; i < this.state.length; i++)
		{
			this.state[i] = new long[5];
		}

		this.buffer = new byte[144];
	}

	/**
	 * update the state with given input
	 */
	@Override
	public void update(byte[] in, int inOff, int len)
	{
		if (in == null)
		{
			throw new BadArgumentException(StringTable.decodeSegment("", 16, 4, 43));
		}
		int notWrittenBytes = rate - bufferOffset;

		if (len < notWrittenBytes) // keep it in the buffer
		{
			System.arraycopy(in, inOff, this.buffer, this.bufferOffset, len);
			bufferOffset += len;
			return;
		}

		byte[] copiedData = null;

		int totalWritten = 0; // written data to in
		if (bufferOffset > 0)
		{
			// put the part of data to the buffer
			System.arraycopy(in, inOff, buffer, bufferOffset, notWrittenBytes);
			totalWritten = notWrittenBytes;
			// absorb the buffered data
			absorbBlocks(buffer, rate);
		}

		int remaining = len - totalWritten;

		int blockCount = remaining / rate;
		if (blockCount != 0)
		{

			// absorb full-size blocks of data to state
			int lengthToBeAbsorbed = blockCount * rate;

			copiedData = new byte[blockCount * rate];
			System.arraycopy(in, inOff + totalWritten, copiedData, 0, lengthToBeAbsorbed);

			absorbBlocks(copiedData, lengthToBeAbsorbed);
		}

		// put the remaining data to the buffer
		bufferOffset = (remaining % rate);
		if (bufferOffset > 0)
		{
			System.arraycopy(in, inOff + len - bufferOffset, buffer, 0, bufferOffset);
		}
	}
	/**
	 * finalize the state
	 *
	 * @return byte[] the data generated from state
	 */
	@Override
	public byte[] doFinal()
	{
		byte[] endByte = buffer;
		int messageLen = bufferOffset;

		int newLength = bufferOffset + (rate - (bufferOffset % rate));
		byte[] newByte = new byte[newLength];

		System.arraycopy(endByte, 0, newByte, 0, messageLen);

		if (messageLen % rate > rate - 2)
		{
			newByte[messageLen] = (byte)0x81;
		}
		else
		{
			if (variant == 2)
				newByte[messageLen] = (byte)0x06;
			else
				newByte[messageLen] = (byte)0x01;
			newByte[newLength - 1] = (byte)0x80;

		}

		absorbBlocks(newByte, rate);

		digest = new byte[size / 8];
		int index = 0;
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

		return digest;
	}
}
