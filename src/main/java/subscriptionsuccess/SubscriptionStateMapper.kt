/*
 * Maps a checkout type to a success-screen state: UPGRADE keeps its own state, while both
 * SUBSCRIBE and PROLONGATE show the SUBSCRIBE state.
 */
package subscriptionsuccess

import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType

fun SubscriptionCheckoutType.toSuccessState() = when(this) {
    SubscriptionCheckoutType.UPGRADE -> SubscriptionSuccessFeature.SuccessState.UPGRADE
    SubscriptionCheckoutType.SUBSCRIBE -> SubscriptionSuccessFeature.SuccessState.SUBSCRIBE
    SubscriptionCheckoutType.PROLONGATE -> SubscriptionSuccessFeature.SuccessState.SUBSCRIBE
}
