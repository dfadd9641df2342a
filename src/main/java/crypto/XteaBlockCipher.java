/*
 * Transforms 8-byte blocks in place with a four-int key unpacked from rawKey and a set round
 * count; modes 3 and 4 pass the block to ByteCodec.xteaRounds, and other modes run the loop below.
 */
package crypto;

public class XteaBlockCipher extends CipherModeBase {
    public int[] key2 = new int[4];
    public int rounds = 32;

    @Override
    public void encryptBlock() throws Exception {
        int i;
        byte[] v = this.block;
        switch (this.mode) {
            case 4: 
            case 3: {
                ByteCodec.xteaRounds(v, this.key2, this.rounds);
                return;
            }
        }
        // -957401312 equals 32 × -1640531527 wrapped to 32 bits, so both branches start at rounds
        // times that constant, and adding 1640531527 each round ends at 0.
        int round = this.rounds == 32 ? -957401312 : -1640531527 * this.rounds;
        int r0 = ByteCodec.readInt(v, 0);
        int r1 = ByteCodec.readInt(v, 4);
        for (i = 0; i < this.rounds; ++i) {
            r1 -= (r0 + round ^ (r0 << 4) + this.key2[2] ^ (r0 >>> 5) + this.key2[3]);
            r0 -= (r1 + round ^ (r1 << 4) + this.key2[0] ^ (r1 >>> 5) + this.key2[1]);
            round -= -1640531527;
        }
        ByteCodec.writeInt(r0, v, 0);
        ByteCodec.writeInt(r1, v, 4);
    }

    public XteaBlockCipher(byte[] rawKey, byte[] iv5, int mode, int padding, int rounds, int opt) {
        super(iv5, 8, 8, mode, padding, opt);
        ByteCodec.unpackKey(rawKey, this.key2);
        this.rounds = rounds;
        this.initialised = true;
    }
}
