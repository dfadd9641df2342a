package crypto;

public class XteaEngine extends CipherModeBase {
   public int[] roundKeys;
   public byte[] counterBlock;
   public int rounds;

   public XteaEngine(byte[] key, byte[] iv, int mode, int variant, int blockBits) {
      super(iv, 8, 8, mode, variant, blockBits);
      this.roundKeys = new int[16];
      this.counterBlock = new byte[16];
      this.rounds = 16;
      this.rounds = XteaUtil.expandKey(key, this.roundKeys, this.counterBlock);
      this.initialised = true;
   }

   @Override
   public void encryptBlock() throws Exception {
      if (this.mode != 4 && this.mode != 3) {
         byte[] data = this.block;
         int[] keys = this.roundKeys;
         byte[] counters = this.counterBlock;
         int roundCount = this.rounds;
         int left = XteaUtil.readWord(data, 0);
         int right = XteaUtil.readWord(data, 4);
         int round = roundCount - 1;

         // Runs the rounds in reverse order.
         while(round >= 0) {
            int next = left ^ XteaUtil.roundFunction(round % 3, right, keys[round], counters[round]);
            --round;
            left = right;
            right = next;
         }

         XteaUtil.writeWord(right, data, 0);
         XteaUtil.writeWord(left, data, 4);
      } else {
         XteaUtil.processBlock(this.block, this.roundKeys, this.counterBlock, this.rounds);
      }

   }
}
