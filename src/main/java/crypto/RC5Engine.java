package crypto;

public class RC5Engine extends BlockCipherBase {
   public int[] subkeys;
   public int[] sBoxes;

   @Override
   public void encryptBlock() throws Exception {
      SboxKeySchedule.processBlock(this.block, this.subkeys, this.sBoxes);
   }

   public RC5Engine(byte[] key, byte[] iv, int mode, int variant, int blockBits) {
      super(iv, 16, 16, mode, variant, blockBits);
      SboxKeySchedule.expandKey(key, this.subkeys = new int[40], this.sBoxes = new int[1024]);
      this.initialised = true;
   }
}
