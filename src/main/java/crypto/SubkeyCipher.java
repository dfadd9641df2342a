/*
 * Encrypts the base class buffer one block at a time with XteaCipher2.xteaBlock, using four ints
 * that the constructor unpacks once from the key.
 */
package crypto;

public class SubkeyCipher extends BlockCipherBase
{

  public int [] subkeys;

  public SubkeyCipher(byte [] key, byte [] iv, int padMode, int breakup, int tagBits)
  {

    super(iv, iv.length, iv.length, padMode, breakup, tagBits);

    subkeys = new int [0x4];

    XteaCipher2.bytesToInts(key, subkeys);

    initialised = true;

  }

  public void encryptBlock() throws Exception
  {

    XteaCipher2.xteaBlock(buffer, subkeys);

  }

}
