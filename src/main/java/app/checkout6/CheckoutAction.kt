/*
 * Models the kinds of checkout as a serializable sealed interface: an invoice with an optional
 * failure reason, a payment request, a subscription with its checkout type, and an empty object.
 */
package app.checkout6

import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import app.wallet.FailedReason
import java.io.Serializable

internal sealed interface CheckoutAction : Serializable {

    class InvoiceCheckout(val invoice: FailedReason?) : CheckoutAction

    /**
     * Both fields are private, so code outside this class cannot read the request id or redirect
     * URL back.
     */
    class PaymentRequestCheckout(
        private val paymentRequestId: String,
        private val redirectUrl: String?
    ) : CheckoutAction

    class SubscriptionCheckout(
        val subscriptionId: String,
        val checkoutType: SubscriptionCheckoutType
    ) : CheckoutAction

    object EmptyCheckout : CheckoutAction
}
