package crypto;

public class ChaCha20Core {
    public int[] state;
    public int[] working;
    public byte[] buffer;
    public int bufferPos;
    
    public static final int[] SIGMA;
    
    public ChaCha20Core() {
        this.state = new int[16];
        this.working = new int[16];
        this.buffer = new byte[64];
        this.bufferPos = 0;
        this.reset();
    }
    
    public static int rotateLeft(final int value, final int shift) {
        return value << shift | value >>> -shift;
    }
    
    public void reset() {
        for (int i = 0; i < 16; ++i) {
            this.working[i] = 0;
            this.state[i] = 0;
        }
        for (int j = 0; j < 64; ++j) {
            this.buffer[j] = 0;
        }
        this.bufferPos = 0;
    }
    
    public void setup(final byte[] key, final byte[] nonce, final long counter) {
        System.arraycopy(ChaCha20Core.SIGMA, 0, this.state, 0, 4);
        this.state[4] = readLe32(key, 0);
        this.state[5] = readLe32(key, 4);
        this.state[6] = readLe32(key, 8);
        this.state[7] = readLe32(key, 12);
        this.state[8] = readLe32(key, 16);
        this.state[9] = readLe32(key, 20);
        this.state[10] = readLe32(key, 24);
        this.state[11] = readLe32(key, 28);
        if (nonce.length == 12) {
            this.state[12] = (int)counter;
            this.state[13] = readLe32(nonce, 0);
            this.state[14] = readLe32(nonce, 4);
            this.state[15] = readLe32(nonce, 8);
        }
        else if (nonce.length == 8) {
            this.state[12] = (int)(counter >>> 32);
            this.state[13] = (int)counter;
            this.state[14] = readLe32(nonce, 0);
            this.state[15] = readLe32(nonce, 4);
        }
    }
    
    public void update(final byte[] data) throws CodecException {
        processBytes(data, this.state, this.working, this.buffer, this.bufferPos);
        this.bufferPos = (this.bufferPos + data.length) % 64;
    }
    
    public static int readLe32(final byte[] bytes, final int offset) {
        return (bytes[offset] & 0xFF) | ((bytes[offset + 1] & 0xFF) << 8) | ((bytes[offset + 2] & 0xFF) << 16) | (bytes[offset + 3] << 24);
    }
    
    public static void processBytes(final byte[] data, final int[] input, final int[] x, final byte[] block, int offset) throws CodecException {
        for (int i = 0; i < data.length; ++i) {
            final int index = (i + offset) % 64;
            if (index == 0) {
                System.arraycopy(input, 0, x, 0, 16);
                for (int j = 20; j > 0; j -= 2) {
                    x[0] += x[4];
                    x[12] = rotateLeft(x[12] ^ x[0], 16);
                    x[8] += x[12];
                    x[4] = rotateLeft(x[4] ^ x[8], 12);
                    x[0] += x[4];
                    x[12] = rotateLeft(x[12] ^ x[0], 8);
                    x[8] += x[12];
                    x[4] = rotateLeft(x[4] ^ x[8], 7);
                    x[1] += x[5];
                    x[13] = rotateLeft(x[13] ^ x[1], 16);
                    x[9] += x[13];
                    x[5] = rotateLeft(x[5] ^ x[9], 12);
                    x[1] += x[5];
                    x[13] = rotateLeft(x[13] ^ x[1], 8);
                    x[9] += x[13];
                    x[5] = rotateLeft(x[5] ^ x[9], 7);
                    x[2] += x[6];
                    x[14] = rotateLeft(x[14] ^ x[2], 16);
                    x[10] += x[14];
                    x[6] = rotateLeft(x[6] ^ x[10], 12);
                    x[2] += x[6];
                    x[14] = rotateLeft(x[14] ^ x[2], 8);
                    x[10] += x[14];
                    x[6] = rotateLeft(x[6] ^ x[10], 7);
                    x[3] += x[7];
                    x[15] = rotateLeft(x[15] ^ x[3], 16);
                    x[11] += x[15];
                    x[7] = rotateLeft(x[7] ^ x[11], 12);
                    x[3] += x[7];
                    x[15] = rotateLeft(x[15] ^ x[3], 8);
                    x[11] += x[15];
                    x[7] = rotateLeft(x[7] ^ x[11], 7);
                    x[0] += x[5];
                    x[15] = rotateLeft(x[15] ^ x[0], 16);
                    x[10] += x[15];
                    x[5] = rotateLeft(x[5] ^ x[10], 12);
                    x[0] += x[5];
                    x[15] = rotateLeft(x[15] ^ x[0], 8);
                    x[10] += x[15];
                    x[5] = rotateLeft(x[5] ^ x[10], 7);
                    x[1] += x[6];
                    x[12] = rotateLeft(x[12] ^ x[1], 16);
                    x[11] += x[12];
                    x[6] = rotateLeft(x[6] ^ x[11], 12);
                    x[1] += x[6];
                    x[12] = rotateLeft(x[12] ^ x[1], 8);
                    x[11] += x[12];
                    x[6] = rotateLeft(x[6] ^ x[11], 7);
                    x[2] += x[7];
                    x[13] = rotateLeft(x[13] ^ x[2], 16);
                    x[8] += x[13];
                    x[7] = rotateLeft(x[7] ^ x[8], 12);
                    x[2] += x[7];
                    x[13] = rotateLeft(x[13] ^ x[2], 8);
                    x[8] += x[13];
                    x[7] = rotateLeft(x[7] ^ x[8], 7);
                    x[3] += x[4];
                    x[14] = rotateLeft(x[14] ^ x[3], 16);
                    x[9] += x[14];
                    x[4] = rotateLeft(x[4] ^ x[9], 12);
                    x[3] += x[4];
                    x[14] = rotateLeft(x[14] ^ x[3], 8);
                    x[9] += x[14];
                    x[4] = rotateLeft(x[4] ^ x[9], 7);
                }
                for (int k = 0; k < 16; ++k) {
                    final int word = x[k] + input[k];
                    block[k * 4] = (byte)word;
                    block[k * 4 + 1] = (byte)(word >>> 8);
                    block[k * 4 + 2] = (byte)(word >>> 16);
                    block[k * 4 + 3] = (byte)(word >>> 24);
                }
                // block counter wrapped around
                if (++input[12] == 0) {
                    throw new CodecException(StringCipher.decode("", 0, 28, 110));
                }
            }
            data[i] = (byte)(block[index] ^ data[i]);
        }
    }
    
    static {
        SIGMA = new int[] {};
    }
}
