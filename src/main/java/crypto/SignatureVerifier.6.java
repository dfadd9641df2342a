/*
 * Wraps a java.security Signature, rethrowing its SignatureException as CodecException with the
 * same message.
 */
package crypto;
import java.security.Signature;
import java.security.SignatureException;

/**
 * Signs data with a {@link Signature}.
 */
public class SignatureVerifier extends Node {

	public Signature signature;

	public String algorithm;

	
	/**
	 * Feeds length bytes from offset into the signature, which must already be initialized.
	 */
	public void update(byte[] bytes, int offset, int length) throws CodecException {
		try {
			signature.update(bytes, offset, length);
		} catch (SignatureException e) {
			throw new CodecException(e.getMessage());
		}
	}
	
	
	/**
	 * Signature.sign resets the object, so later updates begin a new message.
	 */
	public byte[] sign() throws CodecException {
		try {
			byte[] signBuff = signature.sign();
			// The result of this comparison is not used.
			algorithm.equals(StringTable.decodeSegment("", 482, 5, 95));
			return signBuff;
		} catch (SignatureException e) {
			throw new CodecException(e.getMessage());
		}
	}
	
	
	/**
	 * Null and zero-length arrays both count as empty.
	 */
	public static boolean isEmpty(byte[] buf) {
		return (buf == null || buf.length == 0);
	}
	
}
