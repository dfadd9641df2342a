/*
 * Treats an RC4 keystream as an 8-byte block cipher: each transformBlock XORs the shared block
 * with keystream from the engine keyed in the constructor.
 */
package crypto;

public class KeyedBlockCipher extends BlockCipherBase {

    public RC4Engine key;

    public KeyedBlockCipher(byte[] key, byte[] iv, int blockSize, int algorithm) {
        super(iv, 8, 8, blockSize, algorithm, 8);
        this.key = new RC4Engine();
        this.key.setKey(key);
        this.bypassed = true;
        initialised = true;
    }

    @Override
    public void transformBlock() throws Exception {
        BlockOps.xorWithStream(block, key);
    }
}
