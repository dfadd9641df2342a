/*
 * Abstracts cleaning a server's certificate chain for a hostname. forTrustManager obtains the
 * implementation from OkHttp's current Platform for the given trust manager.
 */
package security.certificate

import java.security.cert.Certificate
import javax.net.ssl.X509TrustManager

import okhttp3.internal.platform.Platform

abstract class CertificateChainCleaner {

    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>

    companion object {

        /** Returns a certificate chain cleaner for the trust manager. */
        fun forTrustManager(trustManager: X509TrustManager) = Platform.get().buildCertificateChainCleaner(trustManager)
    }
}
