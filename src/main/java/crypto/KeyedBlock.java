package crypto;

public class KeyedBlock extends BlockCipherBase {

  public short keySchedule[];

  /**
   * Fixed 8-byte block and IV size.
   */
  public KeyedBlock(byte key[], byte iv[], int crypt, int mode, int pad) {
    super(iv, 8, 8, crypt, mode, pad);

    // The schedule has 52 16-bit entries.
    keySchedule = new short[52];

    // Expand the key into the 52-entry schedule
    IdeaUtil.expandKey(key, keySchedule);

    decrypt = true;
  }

  @Override
  public void finish() throws Exception {
    // Turns the encryption schedule into the decryption schedule.
    IdeaUtil.invertKey(key, keySchedule);
  }


}
