package crypto;

public interface SSLEventListener {
	public void fireSSLServerAuthentication(
			byte[] encodedCertificate,
			String certFingerprint,
			String serverHostName,
			String cipherSuite,
			boolean[] accept
	);

	/**
	* Called when there is a status update on the SSL connection.
	* @param message Status message
	*/
	public void fireSSLStatus(String message);		
}
