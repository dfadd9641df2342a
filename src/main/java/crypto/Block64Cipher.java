/*
 * Adapts a Salsa20Engine to CipherModeBase with 64-byte blocks: the engine is keyed once in the
 * constructor, and each encryptBlock call hands it the shared block buffer.
 */
package crypto;

public class Block64Cipher extends CipherModeBase {

    public Salsa20Engine engine;

    public Block64Cipher(byte[] key, byte[] iv, int blockSize, int algorithm, long counter, int rounds, int variant) throws CodecException {
        super(iv, 64, 64, blockSize, algorithm, 64);
        this.engine = new Salsa20Engine();
        this.engine.setupKey(key, iv, counter, rounds, variant);
        this.bypassed = true;
        this.initialised = true;
    }

    @Override
    public void encryptBlock() throws Exception {
        this.engine.processBytes(block);
    }
}
