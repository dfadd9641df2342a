/*
 * Holds the socket factory, certificate and trust-all flag for a TLS connection.
 */
package crypto;

import javax.net.ssl.SSLSocketFactory;

public class
    TlsConfig
    
{
    public TlsConfig()
    {
    }

    public SSLSocketFactory socketFactory = null;

    public CertificateBlob cipherSuite = null;

    public boolean trustAll = false;
}
