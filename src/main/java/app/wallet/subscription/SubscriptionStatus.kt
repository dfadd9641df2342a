/*
 * Derives whether a subscription counts as active from its payment status alone.
 */
package app.wallet.subscription

import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreentity.entity.wallet.Subscription.PaymentStatus

/** Returns false only when the subscription is [PaymentStatus.NOT_PAID]. */
fun Subscription.isSubscriptionActive(): Boolean =
    when (paymentStatus) {
        PaymentStatus.NOT_PAID -> false
        // The when expression has no else branch, so adding a PaymentStatus value stops
        // compilation until this list handles it.
        PaymentStatus.PAID,
        PaymentStatus.MANUAL_PROLONGATION_NEEDED,
        PaymentStatus.AUTO_PROLONGATION_FAILED,
        PaymentStatus.PROLONGATION_CANCELLED,
        PaymentStatus.PROLONGATION_UNAVAILABLE,
            -> true
    }
