package crypto;

public class KeyedBlockCipher2 extends BlockCipherBase {
    public int[] roundKeys = new int[16];
    public byte[] keyBytes = new byte[16];
    public int rounds = 16;

    public KeyedBlockCipher2(byte[] key, byte[] iv, int blockSize, int dataSize, int mode) {
        super(iv, 8, 8, blockSize, dataSize, mode);
        // The key setup yields the number of rounds to use.
        this.rounds = BlockCipherCore.setupKey(key, this.roundKeys, this.keyBytes);
        this.ready = true;
    }

    @Override
    public void processBlock() throws Exception {
        BlockCipherCore.cryptBlock(this.buffer, this.roundKeys, this.keyBytes, this.rounds);
    }
}
