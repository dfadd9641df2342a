/*
 * Holds raw certificate bytes, a list of certificate entries and an optional cached asymmetric
 * key. getDefaultCertificate parses the stored bytes on each call. wrapAsString picks an entry by
 * subject name or session bytes, falls back to the cached key, and turns the chosen public key's
 * encoding into a string. size reports which of these sources is filled.
 */
package crypto;
import java.security.Key;
import java.security.cert.X509Certificate;
import java.util.Vector;

// Finds the certificate entry that matches an alias or digest and picks the key to return for it.
public class CertificateChainHolder extends ConfigHandler implements KeyStoreWrapper {

	public byte[] certBytes;

	public AsymmetricKeyBase cache = null;

	public Vector entries = new Vector();

	@Override
	public X509Certificate getDefaultCertificate () {
		X509Certificate cert = null;
		// Null or empty bytes skip parsing and yield null.
		if (certBytes != null && certBytes.length > 0) {
			cert = CryptoUtil.parseCertificate(certBytes);
		}
		return cert;
	}

	@Override
	public String wrapAsString (String alias, byte[] bytes) {
		Key pubKey = null;
		String algorithm = null;
		CertificateInfo certInfo = null;
		for (int i = 0; i < entries.size(); i++) {
			CertificateInfo info = (CertificateInfo) entries.elementAt(i);
			// An empty alias matches every entry, so the last one wins; an exact subject match
			// replaces any earlier pick, while a substring match counts only while nothing is
			// chosen yet.
			if (alias.equals("") || getSubjectName(info.session).equals(alias) || (certInfo == null && getSubjectName(info.session).indexOf(alias) > -1)) {
				certInfo = info;
			}
			byte[] digest = ByteCodec3.copyOf(info.session.toBytes());
			// A byte match on the entry's session overrides a name match from the same or earlier
			// entries.
			if (ByteCodec3.bytesEqual(bytes, digest)) {
				certInfo = info;
			}
		}
		// Stays empty when neither an entry nor the cache supplies a key.
		byte[] digest = EMPTY_BYTES;
		if (certInfo != null && certInfo.session != null) {
			pubKey = toPublicKey(certInfo.session);
			algorithm = getKeyType(certInfo.session);
		} else if (cache != null) {
			pubKey = cache.publicKey;
			if (cache.keyLength == 1) {
				algorithm = CertStore.FORMAT_1;
			} else if (cache.keyLength == 2) {
				algorithm = CertStore.FORMAT_1;
			} else if (cache.keyLength == 3) {
				algorithm = CertStore.FORMAT_1;
			} else if (cache.keyLength == 4) {
				algorithm = CertStore.FORMAT_1;
			}
		}
		if (pubKey != null) {
			digest = pubKey.getEncoded();
		}
		byte[] key = ByteCodec3.equalsHashed(digest, ChallengeHelper.decodeSegment("", 1409, 10, 105));
		String ret = new String(key);
		return ret;
	}

	// Key type of the cached key, or -1 when only certificate entries exist, or 0 when empty.
	@Override
	public int size () {
		int ret = 0;
		if (cache == null) {
			if (entries.size() > 0) {
				ret = -1;
			}
		} else {
			ret = cache.keyLength;
		}
		return ret;
	}

	/**
	 * Each call builds and returns a new TaggedStream.
	 */
	public static TaggedStream decode (byte[] data) {
		TaggedStream hsw = new TaggedStream();
		hsw.decode(data);
		return hsw;
	}
}
