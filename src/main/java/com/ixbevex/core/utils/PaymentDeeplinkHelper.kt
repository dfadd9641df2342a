/*
 * Builds redirect URLs for card registration and payment, and rewrites incoming deep links of the
 * app scheme so their target sits in the path rather than the host. parseDeeplink parses a string
 * and hands it to normaliseDeeplink. Links of other schemes, or of the app scheme with an empty
 * host, pass through unchanged.
 */
package com.ixbevex.core.utils

import android.net.Uri
import com.ixbevex.coreentity.entity.appinfo.UriAppScheme

class PaymentDeeplinkHelper(private val uriAppScheme: UriAppScheme) {
    companion object {
        const val CHECKOUT_CKO_SESSION_ID = "cko-session-id"
        const val CHECKOUT_CKO_PAYMENT_TOKEN = "cko-payment-token"

        const val CHECKOUT_REGISTER_SUCCESS_PATH = "/payment/checkout/cardRegistrationCompleted"
        const val CHECKOUT_REGISTER_FAIL_URL_PATH = "/payment/checkout/cardRegistrationFailed"

        const val CHECKOUT_PAYMENT_SUCCESS_PATH = "/payment/checkout/cardPaymentCompleted"
        const val CHECKOUT_PAYMENT_FAIL_URL_PATH = "/payment/checkout/cardPaymentFailed"

        private const val APP_HOST = "app"

        const val LORMERIX_PAYMENT_URL = "/cardPaymentCompleted"
        const val LORMERIX_CHECKOUT_ID = "id"
        private const val LORMERIX_URI_HOST_CARD_REGISTRATION = "cardRegistrationCompleted"
        private const val LORMERIX_URI_HOST_PAYMENT = "cardPaymentCompleted"
    }

    /**
     * These redirect URLs put the target in the host. normaliseDeeplink turns
     * '<scheme>://cardPaymentCompleted' into '<scheme>:///cardPaymentCompleted', whose path
     * matches LORMERIX_PAYMENT_URL.
     */
    val lormeRixRegistrationRedirectUrl =
        "${uriAppScheme.value}://$LORMERIX_URI_HOST_CARD_REGISTRATION"
    val lormeRixPaymentRedirectUrl =
        "${uriAppScheme.value}://$LORMERIX_URI_HOST_PAYMENT"

    fun parseDeeplink(deepLinkUrl: String): Uri {
        val uri = Uri.parse(deepLinkUrl)
        return normaliseDeeplink(uri)
    }

    fun normaliseDeeplink(deepLinkUri: Uri): Uri {
        // The 'app' host branch must come first. Otherwise the general branch would turn
        // '<scheme>://app/orders' into '<scheme>:///app/orders' instead of '<scheme>:///orders'.
        return when {
            // Transform '<scheme>://app/...' to '<scheme>:///...'
            deepLinkUri.scheme == uriAppScheme.value && deepLinkUri.host == APP_HOST -> Uri.parse(
                deepLinkUri.toString().replace("://app/", ":///")
            )

            // Transform '<scheme>://host...' to '<scheme>:///host...'
            deepLinkUri.scheme == uriAppScheme.value && deepLinkUri.host.isNullOrEmpty()
                .not() -> Uri.parse(deepLinkUri.toString().replace("://", ":///"))

            else -> deepLinkUri
        }
    }
}
