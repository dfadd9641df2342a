package subscriptionsuccess

import app.wallet.CheckoutType

/**
 * There is no branch for RENEW or UNSUBSCRIBE here; PROLONGATE is shown with the SUBSCRIBE texts.
 */
fun CheckoutType.toSuccessState() = when(this) {
    CheckoutType.UPGRADE -> SubscriptionSuccessFeature.SuccessState.UPGRADE
    CheckoutType.SUBSCRIBE -> SubscriptionSuccessFeature.SuccessState.SUBSCRIBE
    CheckoutType.PROLONGATE -> SubscriptionSuccessFeature.SuccessState.SUBSCRIBE
}
