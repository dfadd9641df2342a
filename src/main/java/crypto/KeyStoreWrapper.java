/*
 * Interface over a store of keys and certificates. It looks up entries by alias, returns public
 * and private keys and certificate chains, and exposes a default certificate. It also converts
 * entries to and from string or ArchiveHeader form, and saves the store through a CertChainTask.
 */
package crypto;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

public interface KeyStoreWrapper {
    CertStore[] getCertificateChainEntries(String alias);

    void setKeyEntry(int arg0, byte[] x509EncodedKeySpecType, String string);
    boolean containsAlias(String alias);

    PublicKey loadPublicKey(String a, byte[] b);

    void saveTo(CertChainTask keyFile) throws Exception;

    void setCertificate(X509Certificate cert);

    String wrapAsString(String string, byte[] certBytes2);

    Certificate[] getCertificateChain(String alias);

    String resolveAlias(String alias);

    ArchiveHeader unwrapEntry(String dispose_alias, byte[] transferCertBytes);

    PrivateKey getPrivateKey(String srcY);
    X509Certificate getDefaultCertificate();

    int size();
}
