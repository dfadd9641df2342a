/*
 * Adds handshake and cipher callbacks to the SSL event listener; each passes a boolean array that
 * the listener can write to report acceptance.
 */
package crypto;

public interface SSLExtendedListener extends SSLEventListener {
	public void fireSSLHandshakeEvent(String phase, String message, String protocol, String cipherSuite, String readSeqNo, String writeSeqNo, String serverHostName, String encodedCertificate, String certFingerprint, boolean[] accept);

	public void fireSSLCipherEvent(String cipherSuite, String phase, String header, boolean readCipher, boolean[] accept);
}
