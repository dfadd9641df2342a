package crypto;

/** Keccak digest with 256-bit output and 136-byte rate */
public class HashDigest extends KeccakDigest {
  /** Public constructor */
  public HashDigest() {
    super();
    bitLength = 256;
    rate = 136;
    reset();
  }

  /** Clone the digest */
  @Override
  public Object clone() throws CloneNotSupportedException {
    HashDigest result = new HashDigest();
    copyTo(result);
    return result;
  }
}
