/*
 * Block cipher on 8-byte blocks whose key is held as four ints, plugged into CipherModeBase with
 * block and segment size 8. encryptBlock transforms blockBuffer in place. In modes 3 and 4 it
 * delegates to XteaCipher.xteaCrypt. Otherwise it runs its own rounds that alternately update the
 * two 32-bit halves, with a configurable count and one of two mixing variants.
 */
package crypto;

public class XteaBlockCipher2 extends CipherModeBase {
  public int[] key;
  public int rounds;
  public int variant;

  public XteaBlockCipher2(byte[] keyBytes, byte[] iv, int mode, int modeFlag, int rounds, int variant, int direction) {
    super(iv, 8, 8, mode, modeFlag, direction);
    this.key = new int[4];
    // These defaults are replaced by the constructor arguments below.
    this.rounds = 32;
    this.variant = 0;
    XteaCipher.bytesToInts(keyBytes, this.key);
    this.rounds = rounds;
    this.variant = variant;
    // Marks the instance usable so isReady returns true.
    this.ready = true;
  }

  @Override
  public void encryptBlock() throws Exception {
    int mode = this.mode;
    if (mode != 4 && mode != 3) {
      byte[] block = this.blockBuffer;
      int[] key = this.key;
      int rounds = this.rounds;
      int variant = this.variant;
      // The running sum starts at rounds times the step constant, or at a fixed value when rounds
      // is 32. It moves by one step between the two half-updates of each round.
      int sum = (rounds != 32) ? (rounds * -1640531527) : -957401312;
      int v0 = XteaCipher.readInt(block, 0);
      int v1 = XteaCipher.readInt(block, 4);
      if (variant == 0) {
        int round = 0;
        for (; round < rounds; round = round + 1) {
          // Java gives + priority over ^, so this variant XORs v0 << 4 with (v0 >>> 5) + v0, and
          // then XORs that result with key plus sum.
          v1 = v1 - ((v0 << 4 ^ (v0 >>> 5) + v0) ^ key[sum >>> 11 & 3] + sum);
          sum = sum - -1640531527;
          v0 = v0 - ((v1 << 4 ^ (v1 >>> 5) + v1) ^ key[sum & 3] + sum);
        }
      } else {
        int round = 0;
        for (; round < rounds; round = round + 1) {
          // Here the parentheses XOR the two shifts first and then add v0, which gives different
          // mixing from variant 0.
          v1 = v1 - (((v0 << 4 ^ v0 >>> 5) + v0 ^ key[sum >>> 11 & 3] + sum));
          sum = sum - -1640531527;
          v0 = v0 - (((v1 << 4 ^ v1 >>> 5) + v1) ^ key[sum & 3] + sum);
        }
      }
      // Results are written back over the block, so the caller reads its output from blockBuffer.
      XteaCipher.writeInt(v0, block, 0);
      XteaCipher.writeInt(v1, block, 4);
    } else {
      XteaCipher.xteaCrypt(this.blockBuffer, this.key, this.rounds, this.variant);
    }
  }
}
