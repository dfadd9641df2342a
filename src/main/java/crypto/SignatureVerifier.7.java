/*
 * Verifies a signature with a public key. The Signature object is built once and reused. It may be
 * fed text content first, then sigBytes as the signed data, and challenge (possibly re-encoded) is
 * checked as the signature value. Any failure surfaces as a CodecException carrying only the
 * original message.
 */
package crypto;
import java.security.PublicKey;
import java.security.Signature;

public class SignatureVerifier extends Node {
  public String algorithm;
  public PublicKey publicKey;
 
  /**
   * Created on the first verify call and kept afterwards, so changing algorithm later does not
   * rebuild it.
   */
  public Signature signature;


  public boolean verify(
    byte[] sigBytes, String content, byte[] challenge, boolean raw)
    throws CodecException {
    try {
      if (signature == null) {
        signature =
          Signature.getInstance(StringTable.decodeSegment("",
            563,
            8,
            98) +
          algorithm,
          StringTable.decodeSegment("",
            571,
            6,
            53));
      }
      // initVerify runs on every call, discarding data fed by an earlier call.
      signature.initVerify(publicKey);
      if (algorithm.equals(StringTable.decodeSegment("",
          577,
          3,
          10))) {
        // Raw mode is rejected for this algorithm. The catch below rethrows this as a new
        // CodecException.
        if (raw) {
          throw new CodecException(StringTable.decodeSegment("",
            580,
            43,
            55));
        }
        signature.update(
          bytesFor(
            content));
      }
      // For two algorithm names, challenge goes through toPositiveBigInteger unless
      // decodeSignature accepts it; otherwise challenge is used unchanged.
      byte[] signatureBytes =
        (algorithm.equals(StringTable.decodeSegment("",
          623,
          5,
          4)) ||
        algorithm.equals(StringTable.decodeSegment("",
          628,
          3,
          10))) &&
          !Registry2
            .decodeSignature(
              challenge,
              new BytePair())
          ? CardInfo
            .toPositiveBigInteger(
              challenge)
          : challenge;
      // sigBytes is fed as signed data, after any content bytes added above.
      signature.update(sigBytes);
      return signature.verify(
        Registry2
          .stripLeadingZero(
          signatureBytes));
    }
    catch (Exception e) { throw new CodecException(e.getMessage()); }
  }
}
