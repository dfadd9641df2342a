/*
 * Cipher over 8-byte blocks that loads four integer subkeys from the key bytes and scrambles each
 * block in place for a caller-chosen number of rounds.
 */
package crypto;

public class
    BlockCipher32
    extends BlockCipherBase
{
    public BlockCipher32(byte[] mKey8, byte[] mData7, int length6, int mIv, int mSize, int block)
    {
        super(mData7, 8, 8, length6, mIv, block);
        subkeys = new int[4];
        rounds = 32;
        ByteCodec.loadKey(mKey8, subkeys);
        // The round count passed in replaces the default of 32 set above, so encryptBlock uses
        // mSize rounds.
        rounds = mSize;
        initialised = true;
    }

    /**
     * Processes the current block in place.
     */
    @Override
    public void encryptBlock()
        throws Exception
    {
        ByteCodec.scramble(block, subkeys, rounds);
    }

    public int [] subkeys;
    public int rounds;
}
