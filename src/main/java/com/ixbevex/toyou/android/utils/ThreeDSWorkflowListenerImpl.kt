/*
 * Supplies the payment SDK's 3-D Secure workflow with two things: the current Activity, which
 * hosts the challenge, and a config built on each request. The config limits challenges to the
 * HTML UI and sets the app's locale tag. It also carries the app's signing certificate
 * fingerprint, which is read from the package manager, hashed with SHA1 and formatted as
 * colon-separated upper-case hex.
 */
package com.ixbevex.toyou.android.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.system.ContextHolder
import com.nsoftware.ipworks3ds.sdk.customization.UiCustomization
import com.zentero.mobile.connect.provider.ThreeDSWorkflowListener
import com.zentero.mobile.connect.threeds.OppThreeDSConfig
import com.zentero.mobile.connect.threeds.constant.ChallengeUiType
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.EnumSet
import java.util.Locale
import javax.inject.Inject

/**
 * Provides details for the 3ds challenge
 */
class ThreeDSWorkflowListenerImpl @Inject constructor(
    private val lormeRixActivityProvider: LormeRixActivityProvider,
    private val contextHolder: ContextHolder,
    private val localeManager: LocaleManager
) : ThreeDSWorkflowListener {

    override fun onThreeDSChallengeRequired(): Activity {
        // Throws IllegalStateException when the provider has no Activity, instead of handing the
        // SDK a null host.
        return checkNotNull(lormeRixActivityProvider.activity) { "No Activity available to start 3DS challenge" }
    }

    override fun onThreeDSConfigRequired(): OppThreeDSConfig {
        val threeDSConfigBuilder = OppThreeDSConfig.Builder()

        // HTML is the only challenge UI type in the set.
        val challengeUiTypes = EnumSet.of(
            ChallengeUiType.HTML
        )
        threeDSConfigBuilder.setChallengeUiTypes(challengeUiTypes)
        threeDSConfigBuilder.setSdkMaxTimeout(5)
        threeDSConfigBuilder.addClientConfigParam("", "")

        // The fingerprint comes from the application context in the holder, so it does not depend
        // on which Activity is current.
        val applicationSignature = getCertificateSHA1Fingerprint(contextHolder.context)
        threeDSConfigBuilder.setAppSignature(applicationSignature)
        threeDSConfigBuilder.setLocale(localeManager.localeValue.toLanguageTag())
        threeDSConfigBuilder.setDeviceParameterBlacklist(emptyArray())
        val UICustomization = UiCustomization()
        threeDSConfigBuilder.setUiCustomization(UICustomization)
        return threeDSConfigBuilder.build()
    }


    private fun getCertificateSHA1Fingerprint(context: Context): String {
        val pm: PackageManager = context.packageManager
        val packageName = context.packageName
        val flags = PackageManager.GET_SIGNATURES
        val packageInfo: PackageInfo

        val signature: Signature

        // On API levels above O_MR1, the signing certificates are read through signingInfo, and
        // the first entry of signingCertificateHistory is used. On older levels, the first entry
        // of the signatures array is used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            val flag = PackageManager.GET_SIGNING_CERTIFICATES
            packageInfo = pm.getPackageInfo(packageName, flag)
            signature = packageInfo.signingInfo!!.signingCertificateHistory[0]
        } else {
            packageInfo = pm.getPackageInfo(packageName, flags)
            signature = packageInfo.signatures!![0]
        }

        // The raw signature bytes are parsed as an X.509 certificate, and the hash is taken over
        // its encoded form.
        val certificate =
            CertificateFactory.getInstance("X509").generateCertificate(signature.toByteArray().inputStream()) as X509Certificate

        val md5 = MessageDigest.getInstance("SHA1").digest(certificate.encoded)
        return byte2HexFormatted(md5)
    }

    /**
     * Writes each byte as two upper-case hex digits and puts ':' between bytes but not after the
     * last. A 20-byte SHA1 digest gives 59 characters.
     */
    private fun byte2HexFormatted(arr: ByteArray): String {
        val str = StringBuilder(arr.size * 2)
        for (i in arr.indices) {
            // toHexString sign-extends negative bytes, so -1 becomes "ffffffff" and the last two
            // characters, "ff", are kept. A small value such as 10 gives "a", which is padded to
            // "0a".
            var h = Integer.toHexString(arr[i].toInt())
            val l = h.length
            if (l == 1) h = "0$h"
            if (l > 2) h = h.substring(l - 2, l)
            str.append(h.uppercase(Locale.getDefault()))
            if (i < arr.size - 1) str.append(':')
        }
        return str.toString()
    }
}
