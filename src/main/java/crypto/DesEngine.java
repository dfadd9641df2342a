package crypto;

public class DesEngine extends CipherModeBase {
    public int[] subkey1;
    public int[] subkey2;
    public int[] subkey3;

    public DesEngine(byte[] key, byte[] iv, int mode, int spec, int cBits) {

        super(iv, 8, 8, mode, spec, cBits);
        this.subkey1 = new int[32];
        this.subkey2 = new int[32];
        this.subkey3 = new int[32];

        KeySchedule.loadWords(key, 0, this.subkey1);
        KeySchedule.loadWords(key, 8, this.subkey2);

        if (key.length == 24) {
            KeySchedule.loadWords(key, 16, this.subkey3 = new int[32]);
        } else {
            this.subkey3 = this.subkey1;
        }
        this.ready = true;
    }

    @Override
    public void encryptBlock() throws Exception {

        if (this.mode == 4 || this.mode == 3) {
            BlockCipherSpec.processBlock(this.buffer, this.subkey1, this.subkey2, this.subkey3);
        } else {
            final byte[] buffer = this.buffer;
            final int[] subkey1 = this.subkey1;
            final int[] subkey2 = this.subkey2;
            final int[] subkey3 = this.subkey3;
            final int[] array = new int[2];

            int inIndex = 0;
            int inOffset = 0;
            // load the block as two little-endian words
            while (true) {
                if (inIndex >= 2) {
                    break;
                }
                final int part1 = buffer[inOffset] & 0xFF;
                ++inOffset;
                final int part2 = buffer[inOffset] << 8 & 0xFF00 | part1;
                ++inOffset;
                final int part3 = buffer[inOffset] << 16 & 0xFF0000 | part2;
                ++inOffset;
                final int word = buffer[inOffset] << 24 & 0xFF000000 | part3;
                ++inOffset;
                array[inIndex] = word;
                ++inIndex;
            }

            KeySchedule.permute(array, subkey3);
            KeySchedule.permuteInverse(array, subkey2);
            KeySchedule.permute(array, subkey1);
            int outOffset = 0;
            int outIndex = 0;

            while (true) {
                if (outIndex >= 2) {
                    break;
                }
                final int word = array[outIndex];
                final byte byte0 = (byte)word;
                buffer[outOffset] = byte0;
                ++outOffset;
                final byte byte1 = (byte)(word >>> 8);
                buffer[outOffset] = byte1;
                ++outOffset;
                final byte byte2 = (byte)(word >>> 16);
                buffer[outOffset] = byte2;
                ++outOffset;
                final byte byte3 = (byte)(word >>> 24);
                buffer[outOffset] = byte3;
                ++outOffset;
                ++outIndex;
            }
        }
    }

}
