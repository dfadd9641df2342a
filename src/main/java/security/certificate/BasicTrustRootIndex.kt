package security.certificate

import java.security.cert.X509Certificate
import okhttp3.internal.tls.TrustRootIndex
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal

/**
 * Trusted CA certificates, indexed by subject to find the certificate that issued and signed another one.
 * @param caCerts the trusted CA certificates.
 */
class BasicTrustRootIndex(vararg caCerts: X509Certificate) : TrustRootIndex {

    /** Trusted certificates grouped by their subject. */
    private val certificatesBySubject = LinkedHashMap<X500Principal, MutableSet<X509Certificate>>()

    /**
     * Certificates sharing a subject share one set, kept in insertion order; duplicates are added
     * once.
     */
    init {
        caCerts.forEach { caCert ->
            certificatesBySubject.getOrPut(caCert.getSubjectX500Principal()) { LinkedHashSet() }.add(caCert)
        }
    }

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        val issuer = cert.getIssuerX500Principal()
        // Several CAs can share a subject name, so each is tried until one's public key verifies
        // the signature.
        return certificatesBySubject[issuer]?.firstOrNull { signingCert ->
            try {
                cert.verify(signingCert.getPublicKey())
                true
            } catch (_: Exception) {
                false
            }
        }
    }

    /**
     * Equal when both hold the same subjects with the same certificate sets, whatever the order
     * they were given in.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
                || other is BasicTrustRootIndex && other.certificatesBySubject == certificatesBySubject
    }

    override fun hashCode(): Int = certificatesBySubject.hashCode()
}
