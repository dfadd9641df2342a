/*
 * Certificate holder that accepts no certificate, because setting one always fails.
 */
package crypto;
import java.security.cert.X509Certificate;
import nts.Bytes;

public class CertificateChainHolder
    extends Bytes
    implements CertificateCredentials
{
    @Override
    public void setCertificate(X509Certificate cert)
    {
        // Ignores cert and throws a ChannelException with code 702.
        throw new ChannelException(null, 702,
            StringCipher.decrypt("",
            1652, 27, 56));
    }
}
