/*
 * Exposes a java.security.KeyStore, or a single X509Certificate when no keystore is loaded,
 * through the KeyStoreWrapper operations. Whenever state is 6 or more, most calls hand over to
 * CertificateChainHolder instead. setKeyEntry opens and loads the store from a file name (formats
 * 2 and 4) or from in-memory bytes (formats 3 and 5), then records format, bytes and password in
 * state, data and alias. findCertificate is the shared lookup behind wrapAsString and unwrapEntry.
 * unwrapEntry stores its match in certificate, which size, saveTo, loadPublicKey and
 * getDefaultCertificate then read.
 */
package crypto;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * KeyStoreCertificateStore -- A keystore access module implementing the KeyStoreWrapper interface.
 */
public class KeyStoreCertificateStore extends CertificateChainHolder implements KeyStoreWrapper {

	/**
	 * Returns alias, which setKeyEntry sets to the load password, or "" when it is null; saveTo
	 * uses it to recover keys.
	 */
	public String getLoadPassword() {
		return (alias == null) ? "" : alias;
	}

	@Override
	public void setCertificate(X509Certificate cert) {
		certificate = cert;
	}

	@Override
	public int size() {
		// State 6 and above means the superclass holds the entries.
		if (state >= 6) {
			return super.size();
		}
		
		// The keystore's own entries are not counted here: a held certificate reports -1, and no
		// certificate reports 0.
		if (certificate != null) {
			return -1;
		} else {
			return 0;
		}
	}

	@Override
	public void setKeyEntry(int format, byte[] keyInputEncoded, String password) {
		byte[] keyInputOriginals = keyInputEncoded;
		if (format >= 6) {
			super.setKeyEntry(format, keyInputOriginals, password);
			return;
		}
		
		// The old keystore and certificate are dropped before any check, so a rejected format or a
		// failed load does not keep the earlier ones in use.
		keyStore = null;
		certificate = null;
		
		// Formats below 2 are rejected with code 702.
		if (format < 2) {
			String messageResource = StringTable.getSegment("", 24, 65, 56) + format
					+ StringTable.getSegment("", 89, 10, 58);
			throw new ChannelException(null, 702, messageResource);
		}
		
		InputStream keyIn = null;
		switch (format) {
		// For these formats the bytes hold a file name, which is trimmed and opened.
		case 2:
		case 4:
			try {
				keyIn = new FileInputStream(ByteCodec.toTrimmedString(keyInputOriginals));
			} catch (Exception e) {
				String message = StringTable.getSegment("", 99, 31, 62) + ChannelException.messageOf(e);
				throw new ChannelException(null, 271, message);
			}
			break;
		case 3:
		// For these formats the bytes hold the keystore content itself.
		case 5: {
			String marker = ByteCodec.TEXT_MARKER;
			// Decode only when every byte looks like text
			int filePosition;
			// The scan stops at the first byte below 43 that is not space, CR, LF or tab, or at
			// any byte above 122; for example, a leading 0x00 stops it at position 0, so binary
			// input passes through unchanged.
			for (filePosition = 0; filePosition < keyInputOriginals.length; filePosition++) {
				int number = (keyInputOriginals[filePosition]) & 0xff;
				if (number < 43 && number != 32 && number != 13 && number != 10 && number != 9 || number > 122) {
					break;
				}
			}
			// The transform runs only when no byte stopped the scan; an empty array also
			// qualifies, since position 0 is not less than length 0.
			if (filePosition >= keyInputOriginals.length) {
				keyInputOriginals = ByteCodec.transformRange(1, keyInputOriginals, 0, keyInputOriginals.length);
			}
			keyIn = new ByteArrayInputStream(keyInputOriginals);
			break;
		}
		}
		
		try {
			keyStore = CertificateUtil.openKeyStore(format, ident);
			char[] passwordChars;
			if ((password != null) && (password.length() > 0)) {
				passwordChars = password.toCharArray();
			} else {
				// Formats 2 and 3 need a non-empty password, while 4 and 5 load with null. The
				// throw is caught below and rewrapped with code 271.
				if ((format == 2) || (format == 3)) {
					throw new ChannelException(null, 271, StringTable.getSegment("", 130, 113, 10));
				}
				passwordChars = null;
			}
			keyStore.load(keyIn, passwordChars);
		} catch (Exception e) {
			String message = StringTable.getSegment("", 243, 31, 69) + ChannelException.messageOf(e);
			throw new ChannelException(null, 271, message);
		} finally {
			// The stream is closed on success and on failure, and close errors are ignored.
			if (keyIn != null) {
				try {
					keyIn.close();
				} catch (IOException e) {
				}
			}
		}
		
		// These fields are reached only after a successful load, so a failure leaves state and
		// data as they were.
		state = format;
		data = keyInputOriginals;
		alias = password;
		ident = ident;
	}

	@Override
	public String wrapAsString(String trustedEncodings, byte[] fingerprint) {
		if (state >= 6) {
			return super.wrapAsString(trustedEncodings, fingerprint);
		}
		
		// Only the subject fragment and digest are used. With both empty and no keystore,
		// findCertificate returns null and the marker wrapping is applied to the empty byte array.
		X509Certificate trusted = findCertificate("", "", trustedEncodings, fingerprint);
		byte[] encoded = Constants.EMPTY_BYTES;
		PublicKey key = (trusted != null) ? trusted.getPublicKey() : null;
		encoded = ByteCodec.wrapWithMarkers(
				(key != null) ? key.getEncoded() : encoded, StringTable.getSegment("", 370, 10, 27));
		return new String(encoded);
	}

	/**
	 * Without a keystore, returns the held certificate only when its subject DN name equals
	 * signerChain exactly and every other argument is empty; otherwise null. With a keystore,
	 * walks aliases in the order the store gives them and returns the first X509 entry that
	 * matches. An issuer plus serial pair must match exactly; otherwise a subject fragment must be
	 * contained in the entry's subject. After either test, a digest may match either the hashed or
	 * the raw encoding. When nothing matches, code 272 is thrown.
	 */
	public X509Certificate findCertificate(String signerName, String signerInfo, String signerChain, byte[] signerDigest) {
		if (keyStore == null) {
			if ((certificate != null) && (certificate.getSubjectDN().getName().equals(signerChain))) {
				if ((signerName.length() == 0) && (signerInfo.length() == 0) && (signerDigest.length == 0)) {
					return certificate;
				}
			}
			return null;
		}
		
		// With only one of issuer or serial given, and no subject or digest, this returns null
		// rather than throwing.
		if (
				((signerName.length() == 0) || (signerInfo.length() == 0))
				&& ((signerChain == null) || (signerChain.length() == 0))
				&& ((signerDigest == null) || (signerDigest.length == 0))
				) {
			/** No identification information given */
			return null;
		}
		
		// Normalizing and lowercasing once here makes the containment test below case-insensitive.
		if (signerChain != null) {
			signerChain = CertificateUtil.normalizeName(signerChain).toLowerCase();
		}
		try {
			for (Enumeration<String> names = keyStore.aliases(); names.hasMoreElements(); ) {
				String name = names.nextElement();
				if (keyStore.isKeyEntry(name) || keyStore.isCertificateEntry(name)) {
					Certificate next = keyStore.getCertificate(name);
					if ((next != null) && (next instanceof X509Certificate)) {
						X509Certificate storedCert = (X509Certificate)next;
						
						// The serial is compared as lowercase hex: serial 255 matches "ff", but
						// not "FF".
						if ((signerName.length() > 0) && (signerInfo.length() > 0)) {
							
							if (  (signerName.equals(storedCert.getIssuerDN().toString()))
									&& (signerInfo.equals(storedCert.getSerialNumber().toString(16)))
									) {
								return storedCert;	// require both to exactly match
							}
							
						} else if ((signerChain != null) && (signerChain.length() > 0)) {
							
							if (signerChain.equals("")) {
								return storedCert;
							}
							
							String storedName = CertificateUtil.normalizeName(storedCert.getSubjectDN().toString()).toLowerCase();
							if (storedName.indexOf(signerChain) >= 0) {
								return storedCert;
							}
						}
						
						// The digest tests run for every entry, even after an issuer or subject
						// test failed, so a digest alone can select an entry.
						if (ByteCodec.equalsHashed(storedCert.getEncoded(), signerDigest)) {
							return storedCert;
						}
						
						if (ByteArrayBuilder.sameBytes(storedCert.getEncoded(), signerDigest)) {
							return storedCert;
						}
						
					}
				}
			}
		} catch (Exception e) {
			String message = StringTable.getSegment("", 274, 35, 125) + ChannelException.messageOf(e);
			throw new ChannelException(null, 272, message);
		}
		
		// Reached only when no alias matched.
		throw new ChannelException(null, 272, StringTable.getSegment("", 309, 34, 50));
	}

	@Override
	public void saveTo(HandshakeMessage message) throws Exception {
		if (state >= 6) {
			super.saveTo(message);
		} else {
			byte[] encoded;
			Enumeration names;
			// Without a keystore, the loop walks a vector holding the lone certificate, if any,
			// and the keys stay null.
			if (keyStore != null) {
				names = keyStore.aliases();
			} else {
				Vector held = new Vector<>();
				if (certificate != null) {
					held.addElement(certificate);
				}
				names = held.elements();
			}
			while (names.hasMoreElements()) {
				Object element = names.nextElement();
				String key = (keyStore != null) ? (String) element : null;
				Certificate next = (keyStore != null) ? keyStore.getCertificate(key) : (Certificate) element;
				// This skips non-X509 entries and aliases without a certificate, since a null is
				// not an instance.
				if (!(next instanceof X509Certificate)) {
					continue;
				}
				
				CertificateBlob blob = new CertificateBlob(7, next.getEncoded(), "", "", BlobParameters.DEFAULT, "");
				char[] account = Constants.EMPTY_CHARS;
				if ((getLoadPassword() != null) && (getLoadPassword().length() > 0)) {
					account = getLoadPassword().toCharArray();
				}
				encoded = blob.getData();
				String host = blob.getDisplayName();
				String port = blob.getCommonName();
				KeyPairInfo info = blob.info;
				// True only when the keystore recovers a key under this alias with the load
				// password; a getKey failure propagates out of saveTo.
				boolean secret = (keyStore != null) && keyStore.getKey(key, account) != null;
				message.addEntry(encoded, host, port, info == null ? "" : info.host, secret);
			}
		}
	}

	@Override
	public void onFlag(boolean state) {
		// Only true discards the keystore and certificate; false leaves them.
		if (state) {
			keyStore = null;
			certificate = null;
		}
	}

	@Override
	public PublicKey loadPublicKey(String keyType, byte[] encodedInput) {
		// Below state 6 both arguments are ignored and the result is the held certificate's key,
		// or null.
		if (state >= 6) {
			return super.loadPublicKey(keyType, encodedInput);
		}
		
		PublicKey certPublicKey = null;
		if (certificate != null) {
			certPublicKey = certificate.getPublicKey();
		}
		return certPublicKey;
	}
	
	public KeyStoreCertificateStore() {
		new Vector<>();
	}
	
	@Override
	public java.security.cert.Certificate[] getCertificateChain(String alias) {
		if (state >= 6) {
			return super.getCertificateChain(alias);
		}
		
		java.security.cert.Certificate[] resultCertificateFile = null;
		// A null or unloaded keystore ends in the catch, so the caller gets null rather than an
		// exception.
		try {
			resultCertificateFile = keyStore.getCertificateChain(alias);
			
		} catch (Exception e){
			return null;
		}
		return resultCertificateFile;
	}
			
	@Override
	public String resolveAlias(String candidate) {
		// Superclass mode answers "" rather than null.
		if (state >= 6) {
			return "";
		}
		
		try {
			if (keyStore != null) {
				// getCertificateAlias gives the first alias holding the same certificate, so the
				// answer may differ from candidate.
				Certificate cert = keyStore.getCertificate(candidate);
				return keyStore.getCertificateAlias(cert);
			}
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public KeyPairInfo unwrapEntry(String referrer, byte[] certInputEncoded) {
		// Recorded before branching, so getDefaultCertificate can rebuild the certificate from
		// certBytes later.
		currentName = referrer;
		certBytes = ByteCodec.copyOf(certInputEncoded);
		if (state >= 6) {
			return findEntry("","",referrer,certInputEncoded, null);
		}
		// If the keystore is loaded and nothing matches, findCertificate throws before certificate
		// is replaced. A null result from the no-keystore path does clear it.
		X509Certificate certInput = findCertificate("","",referrer,certInputEncoded);
		certificate = certInput;

		byte[] certInputEncoded2 = Constants.EMPTY_BYTES; 
		KeyPairInfo summary = new KeyPairInfo();
		// With no certificate, an empty KeyPairInfo is returned.
		if (certInput != null) {
			try {
				certInputEncoded2 = certInput.getEncoded();
			} catch (Exception failure) {
			}

			summary.data = ByteCodec.copyOf(certInputEncoded2);
			
			CertificateUtil.hashBytes(StringTable.getSegment("", 343, 3, 18), certInputEncoded2);
			// fingerprint and checksum are digests of the certificate's encoding, each under an
			// algorithm name from the string table.
			summary.fingerprint = CertificateUtil.hashBytes(StringTable.getSegment("", 346, 4, 59), certInputEncoded2);
			summary.checksum = CertificateUtil.hashBytes(StringTable.getSegment("", 350, 6, 53), certInputEncoded2);
			String keyGroupFile = CalendarDate.DATE_PATTERN;
			// name and comment hold the validity start and end, both formatted with DATE_PATTERN.
			summary.name = CalendarDate.formatDate(certInput.getNotBefore(), keyGroupFile);
			summary.comment = CalendarDate.formatDate(certInput.getNotAfter(), keyGroupFile);

			// Critical extensions are listed before non-critical ones, each with the encoded value
			// returned by getExtensionValue.
			Vector<EntryInfo> extensions = new Vector<EntryInfo>();
			Set<String> extensionOidString_List = certInput.getCriticalExtensionOIDs();
			if(extensionOidString_List != null) {
				Iterator<String> i = extensionOidString_List.iterator();
				while(i.hasNext()) {
					String extensionOidString = i.next();
					byte[] extensionEncoded = certInput.getExtensionValue(extensionOidString);
					extensions.add ( new EntryInfo(extensionOidString, extensionEncoded, true) );
				}
			}
			extensionOidString_List = certInput.getNonCriticalExtensionOIDs();
			if(extensionOidString_List != null) {
				Iterator<String> i = extensionOidString_List.iterator();
				while(i.hasNext()) {
					String extensionOidString = i.next();
					byte[] extensionEncoded = certInput.getExtensionValue(extensionOidString);
					extensions.add ( new EntryInfo(extensionOidString, extensionEncoded, false) );
				}
			}
			summary.entries = extensions;

			summary.path = certInput.getIssuerDN().toString();
			summary.label = certInput.getIssuerX500Principal().getName(StringTable.getSegment("", 356, 7, 14));

			// Failures in the alias lookup leave owner unset.
			try {
				if (keyStore != null) {
					summary.owner = keyStore.getCertificateAlias(certInput);
					if ((keyStore.getProvider() != null) && ("".equals(keyStore.getProvider().getName()))) {
						Enumeration<String> aliases = keyStore.aliases();
						while (aliases.hasMoreElements()) {
							summary.owner = aliases.nextElement();
							break;
						}

					}
				}
			} catch (Exception failure) {
			}

			PublicKey certPublicKey = certInput.getPublicKey();
			if (certPublicKey != null) {
				certPublicKey.getEncoded();
			}
			summary.group = (certPublicKey != null) ? certPublicKey.getAlgorithm() : "";

			if (certPublicKey instanceof RSAPublicKey) {
				((RSAPublicKey)certPublicKey).getModulus().bitLength();
			} else if (certPublicKey instanceof DSAPublicKey) {
				((DSAPublicKey)certPublicKey).getY().bitLength();
			} 

			// A negative serial is read back as unsigned: -1 gives bytes {0xff}, then 255, then
			// "ff".
			if (certInput.getSerialNumber().signum() < 0) {
				summary.host = new BigInteger(1,certInput.getSerialNumber().toByteArray()).toString(16);
			} else {
				summary.host = certInput.getSerialNumber().toString(16);
			}
			// version receives the signature algorithm name, format the subject DN, and password
			// the subject X500 name.
			summary.version = certInput.getSigAlgName();
			summary.format = certInput.getSubjectDN().toString();
			summary.password = certInput.getSubjectX500Principal().getName(StringTable.getSegment("", 363, 7, 81));
			Integer.toString(certInput.getVersion());
		}
		return summary;
	}
	
	/**
	 * The lone certificate used when keyStore is null; setCertificate, unwrapEntry and
	 * getDefaultCertificate assign it.
	 */
	public X509Certificate certificate = null;

	/**
	 * The key recovery password getPrivateKey uses, separate from the load password.
	 */
	public String keyPassword = "";

	/**
	 * Opened by setKeyEntry for formats 2 to 5; cleared by onFlag(true).
	 */
	public KeyStore keyStore = null;

	/**
	 * The bytes from the last successful setKeyEntry below format 6, after any text transform.
	 */
	public byte[] data = Constants.EMPTY_BYTES;

	@Override
	public PrivateKey getPrivateKey(String alias) {
		if (state >= 6) {
			// In superclass mode the cached private key is returned, and alias is ignored.
			return (cache != null) ? cache.privateKey : null;
		}

		try {
			// A null alias, a certificate-only alias or a null keystore all lead to null.
			if ((alias != null) && (keyStore.isKeyEntry(alias))) {
				char[] password = Constants.EMPTY_CHARS;
				password =
					(keyPassword != null) && (keyPassword.length() > 0)?
							keyPassword.toCharArray() : Constants.EMPTY_CHARS;
				Key key = keyStore.getKey(alias,password);

				return (PrivateKey)key;
			}
		} catch (UnrecoverableKeyException e) {
			// Formats 4 and 5 report an unrecoverable key as code 289; other formats just return
			// null.
			if ((state == 4)
				|| (state == 5)
				) {
				throw new ChannelException(null, 289,
					CertificateUtil.ERROR_PREFIX + StringTable.getSegment("", 380, 25, 105) + e.getMessage()
				);
			}
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public boolean containsAlias(String candidate) {
		if (state >= 6) {
			return super.containsAlias(candidate);
		}

		try {
			// True only for key entries, not for certificate-only ones, and any error gives false.
			return keyStore.isKeyEntry(candidate);
		} catch (Exception exception) {
			return false;
		}
	}

	@Override
	public CertificateBlob[] getCertificateChainEntries(String s) {
		if (state >= 6) {
			return super.getCertificateChainEntries(s);
		}

		Vector<CertificateBlob> collect = new Vector<CertificateBlob>();
		Certificate[] certs = (state >= 6) ? super.getCertificateChain(s) : null;
		try {
			certs = keyStore.getCertificateChain(s);
		} catch (Exception failure) {
		}

		// The keystore yields no chain for unknown aliases
		if (certs != null) {
			for (int i = 0; i < certs.length; ++i) {
				if (certs[i] instanceof java.security.cert.X509Certificate) {
					try {
						// Each blob is built from the whole stored keystore data, the load
						// password and the entry's subject name. If that fails with code 272, the
						// blob falls back to the single certificate's encoding, and other codes
						// are rethrown.
						CertificateBlob an_x509CemBlob =
							new CertificateBlob(state,data, alias, ((X509Certificate)certs[i]).getSubjectDN().getName(),BlobParameters.DEFAULT,"");
						collect.add(an_x509CemBlob);
					} catch (ChannelException failure) {
						if (failure.code != 272) {
							throw failure;
						}
						try {
							collect.add(new CertificateBlob(((X509Certificate)certs[i]).getEncoded()));
						} catch (Exception exc2) {
							String tag = ChannelException.describe(exc2);
							int code = ChannelException.codeOf(exc2);
							throw new ChannelException(exc2,code, tag);
						}
					}
				}
			}
		}
		return collect.toArray(new CertificateBlob[0]);
	}
	
	@Override
	public X509Certificate getDefaultCertificate() {
		// Parses certBytes once and caches the result in certificate; state is not checked here.
		if (certificate == null) {
			if ((certBytes != null) && (certBytes.length > 0)) {
				certificate = CertificateUtil.toCertificate(certBytes);
			}
		}
		return certificate;
	}
}
