package crypto;

/** Defines a supported cipher specification */
public class CipherSpec4 extends BlockCipherBase2 {
  /** Number of internal rounds */
  public int rounds2 = 0;
  /** Initial offset */
  public int offset = 0;

  /** Public constructor */
  public CipherSpec4() {
    ranges = new IntTriple[] {
        new IntTriple(128, 128, 0),
    };
    rangeAlternatives = new IntTriple[] {
        new IntTriple(64, 64, 0),
    };
    rounds2 = 64;
    ivBits = 64;
    blockBits = 64;
    keyBits = 128;
    mode = 1;
    rounds = 1;
  }

  /** Generate a random key */
  @Override
  public void prepareData() throws CodecException {
    byte[] data = Registry2.randomBytes(keyBits / 8);
    setKey(data);
  }

  /** Construct a decryptor */
  @Override
  public Transform doEncrypt(byte[] key, byte[] iv) throws CodecException {
    return new BlockDecryptor(key, iv, mode, rounds, rounds2, offset, blockBits);
  }

  /** Construct an encryptor */
  @Override
  public Transform doDecrypt(byte[] key, byte[] iv) throws CodecException {
    return new XteaBlockCipher2(key, iv, mode, rounds, rounds2, offset, blockBits);
  }

  /** Generate a random IV */
  @Override
  public void prepareKey() throws CodecException {
    byte[] data = Registry2.randomBytes(ivBits / 8);
    setIv(data);
  }
}
