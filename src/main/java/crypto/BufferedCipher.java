/*
 * Adapts ChaCha20Core to BlockCipherBase as a stream-mode cipher with 64-byte buffers. The
 * constructor keys the engine at a given stream position, and each transformBuffer call passes the
 * filled buffer through that engine.
 */
package crypto;

/**
 * Шифр с блоком 64 байта на основе ChaCha20Core.
 */
public class BufferedCipher extends BlockCipherBase
{

    @Override
    public void transformBuffer() throws
        Exception {
        this.engine.update(this.buffer);
    }

    public BufferedCipher(byte[] keyParam, byte[] nonceParam, int roundsParam,
                            int counterParam, long pos) {
        super(nonceParam, 64, 64, roundsParam, counterParam, 64);
        engine = new ChaCha20Core();
        ( (ChaCha20Core) this.engine).setup(keyParam, nonceParam, pos);
        streamMode = true;
        ready = true;
    }

    public ChaCha20Core engine;

}
