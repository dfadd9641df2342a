/*
 * Supplies a 3D Secure configuration and the activity that hosts challenges. b() builds the
 * configuration with the HTML UI type only, the given timeout, the current locale's language tag
 * and a SHA-1 fingerprint of the app's signing certificate. signatureSha1 derives that fingerprint
 * from the package manager, and toColonHex formats it. a() returns the synchronizer's current
 * activity and throws IllegalStateException when there is none.
 */
package app.di.providers

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import com.ixbevex.core.model.data.locale.LocaleManager
import com.zentero.mobile.connect.provider.t_2
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.X509Certificate
import java.security.cert.CertificateFactory
import java.util.EnumSet
import java.util.Locale
import com.nsoftware.ipworks3ds.sdk.customization.UiCustomization
import threeds.ThreeDsConfig
import threeds.UiType
import com.ixbevex.core.model.data.system.ContextHolder

/**
     * LormeRix 3D Secure provider: supplies the activity and the configuration for 3DS challenges.
     */
    class ThreeDsConfigProvider(
        private val lormeRixActivityProvider: Synchronizer,
        private val contextHolder: ContextHolder,
        private val localeManager: LocaleManager,
    ) : t_2 {

        override fun b(): ThreeDsConfig {
            return ThreeDsConfig.Builder().uiTypes(EnumSet.of(UiType.HTML)).timeout(5).credentials("", "")
                .appSignature(signatureSha1(contextHolder.context)).locale(localeManager.localeValue.toLanguageTag()).extraParameters(arrayOf()).uiCustomization(UiCustomization()).build()
        }

        /**
         * Returns null when signingInfo is null, when the first history entry is null, or when its
         * bytes are null. GET_SIGNING_CERTIFICATES and signingInfo need API 28.
         */
        private fun signatureSha1(context: Context): String? {
            val signOfAplicationPackage =
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
            // Only the first certificate of the signing history is processed
            val signature: Signature? =
                signOfAplicationPackage.signingInfo?.signingCertificateHistory?.get(0)
            if (signature != null) {
                val signatureBytes = signature.toByteArray()
                if (signatureBytes != null) {
                    // The signature bytes are parsed as an X.509 certificate, so the digest runs
                    // over its DER encoding.
                    val cFactory = CertificateFactory.getInstance("X509")
                    val cert = cFactory.generateCertificate(
                        ByteArrayInputStream(signatureBytes)
                    ) as X509Certificate

                    // Calculate the check value
                    val md = MessageDigest.getInstance("SHA1")
                    // Holds the 20-byte SHA-1 digest of the whole encoded certificate.
                    val publicKey = md.digest(cert.encoded)
                    if (publicKey != null) return toColonHex(publicKey)
                }
            }
            return null
        }


        /**
         * Renders each byte as two uppercase hex digits joined by colons. For example, bytes 0x0A
         * and 0xFF give "0A:FF".
         */
        private fun toColonHex(array: ByteArray): String {
            val sb = StringBuilder(array.size * 2)
            for (index in array.indices) {
                val b: Int = array[index].toInt()
                // Negative bytes sign-extend, so -1 becomes "ffffffff" and the next steps keep
                // only its last two digits, "ff". A single digit such as "a" is padded to "0a".
                var st: String = Integer.toHexString(b)

                if (st.length == 1) st = "0$st"
                if (st.length > 2) st = st.substring(st.length - 2, st.length)
                sb.append(st.uppercase(Locale.getDefault()))
                // No colon is added after the last byte.
                if (index < array.size - 1) sb.append(':')
            }
            return sb.toString()
        }


        override fun a(): Activity = lormeRixActivityProvider.currentActivity() ?: throw IllegalStateException("No Activity available to start 3DS challenge")


    }
