/*
 * An Hmac built from the supplied key bytes and an algorithm name obtained from
 * AlgorithmId.decodeName.
 */
package crypto;

public class SecretKeyHolder extends Hmac {
  public SecretKeyHolder(byte[] keyBytes) throws CodecException {
    super(AlgorithmId.decodeName(0, 4, 127), keyBytes);
  }
}
