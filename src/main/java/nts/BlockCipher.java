/*
 * Abstract base that builds transforms from the inherited key and IV plus its fixedBytes and
 * auxBytes. Encryption paths call initCipher, and encrypt() first calls prepareKey when no key is
 * set. Decryption paths call initCipherWithAux. setMode accepts zero, or only values listed in
 * ranges2.
 */
package nts;

import crypto.BlockCipherBase2;
import crypto.CodecException;
import crypto.IntTriple;

public abstract class BlockCipher extends BlockCipherBase2 {
  public int mode;
  // 和具体的实现有关
  public byte[] auxBytes = new byte[0];
  // 和具体的实现有关
  public byte[] fixedBytes = new byte[0];
  public IntTriple[] ranges2 = null;

  // Decodes string segments when the class is loaded; the results are not used
  static {
    StringDecoder.decodeSegment("", 0, 7, 54);
    StringDecoder.decodeSegment("", 7, 17, 2);
    StringDecoder.decodeSegment("", 24, 7, 68);
  }

  public abstract Transform initCipher(byte[] bytes, byte[] iv, byte[] auxBytes) throws CodecException;

  public abstract Transform initCipherWithAux(byte[] bytes, byte[] iv, byte[] fixedBytes, byte[] auxBytes)
      throws CodecException;

  @Override
  public BaseTransform decrypt() throws CodecException {
    return initCipherWithAux(key, iv, fixedBytes, auxBytes);
  }

  @Override
  public BaseTransform encrypt() throws CodecException {
    if (key == null) {
      prepareKey();
    }
    // fixedBytes fills initCipher's auxBytes parameter, so encryption never receives the auxBytes
    // field.
    return initCipher(key, iv, fixedBytes);
  }

  public boolean isSupported(int mode2) {
    return true;
  }

  @Override
  public void setKey(byte[] bytes) {
    // The given bytes replace iv, not key, and the clone keeps later changes to the caller's array
    // out.
    iv = bytes.clone();
  }

  /**
   * ranges2 must be set before any nonzero mode is passed. Each triple steps from first to second
   * by third: (8, 32, 8) accepts 8, 16, 24 and 32, so 12 reaches the exception.
   */
  public void setMode(int mode) throws CodecException {
    if (mode != 0) {
      for (int i = 0; i < ranges2.length; i++) {
        for (int j = ((IntTriple) ranges2[i]).first; j <= ((IntTriple) ranges2[i]).second; j +=
            ((IntTriple) ranges2[i]).third) {
          if (j == mode) {
            this.mode = mode;
            return;
          }
        }
      }
      throw new CodecException(StringDecoder.decodeSegment("", 31, 24, 89));
    }
    // Zero skips the range check.
    this.mode = mode;
  }

  @Override
  public BaseTransform doDecrypt(byte[] decKey, byte[] iv2) throws CodecException {
    return initCipherWithAux(decKey, iv2, fixedBytes, auxBytes);
  }

  @Override
  public BaseTransform doEncrypt(byte[] encKey, byte[] iv2) throws CodecException {
    return initCipher(encKey, iv2, fixedBytes);
  }
}
