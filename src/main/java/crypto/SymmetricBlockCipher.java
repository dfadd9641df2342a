/*
 * Cipher over 8-byte blocks that expands the key from offset 0 into 32 integer subkeys once at
 * construction, then transforms each block in place with them.
 */
package crypto;

public class
    SymmetricBlockCipher
    extends CipherModeBase
{
    public SymmetricBlockCipher(byte[] mKey8, byte[] mData7, int length6, int mIv, int block)
    {
        super(mData7, 8, 8, length6, mIv, block);
        KeySchedule.expand(mKey8, 0, subkeys = new int[32]);
        initialised = true;
    }

    /**
     * Processes the current block in place. Modes 3 and 4 work on the bytes
     * directly; other modes go through two little-endian words.
     */
    @Override
    public void encryptBlock()
        throws Exception
    {
        if (mode == 4 || mode == 3)
            KeySchedule.transformBytes(block, subkeys);
        else
        {
            // The block must hold at least 8 bytes, read as two words.
            int [] temp = new int[2];
            int i = 0;
            int i2 = 0;
            while (i2 < 2)
            {
                // Bytes are packed little-endian, so 01 02 03 04 becomes 0x04030201; the masks
                // stop sign extension of negative bytes from spilling into higher bits.
                temp[i2] = (block[i++] & 255) | (block[i++] << 8 & 65280) | (block[i++] << 16 & 16711680) | (block[i++] << 24 & -16777216);
                i2 += 1;
            }
            KeySchedule.transformWords(temp, subkeys);
            i = 0;
            i2 = 0;
            while (i2 < 2)
            {
                // Words are written back little-endian into the same 8 bytes, reversing the
                // packing above.
                block[i++] = (byte)temp[i2];
                block[i++] = (byte)(temp[i2] >>> 8);
                block[i++] = (byte)(temp[i2] >>> 16);
                block[i++] = (byte)(temp[i2] >>> 24);
                i2 += 1;
            }
        }
    }

    public int [] subkeys;

}
