/*
 * Chooses the bottom-bar state for one subscription card from whether the user holds any active
 * subscription, the card's payment status, its limit state and the bundle chosen for it. The
 * result is either an action or an availability, both returned as
 * SubscriptionDescription.BottomBarState.
 */
package subscriptionstate

import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreentity.entity.wallet.UpgradePlan
import subscription.ui.SubscriptionDescription

class BottomBarStateFactory {

    fun createState(
        subscription: Subscription,
        activeBundle: String?,
        isSubscribed: Boolean,
        upgradableSubscriptionUpgradePlans: Map<String, List<UpgradePlan>>
    ): SubscriptionDescription.BottomBarState {
        // Without an active subscription every card offers SUBSCRIBE, whatever its own payment or
        // limit status.
        return if (!isSubscribed) {
            SubscriptionDescription.BottomBarState.BottomBarAction.SUBSCRIBE
        } else when (subscription.paymentStatus) {
            Subscription.PaymentStatus.NOT_PAID -> {
                if (activeBundle == null)
                    SubscriptionDescription.BottomBarState.BottomBarAction.SUBSCRIBE
                else {
                    // The map is keyed by plan id but looked up with this subscription's id; a
                    // missing key yields null, and == true turns that into false. Example: plans
                    // under this id include bundleId "b2" and activeBundle is "b2", giving
                    // UPGRADE; with no entry the result is LOWER_TIER.
                    val isFreeBonusUpgrade = upgradableSubscriptionUpgradePlans[subscription.id]
                        ?.any { it.bundleId == activeBundle } == true
                    if (isFreeBonusUpgrade)
                        SubscriptionDescription.BottomBarState.BottomBarAction.UPGRADE
                    else
                        SubscriptionDescription.BottomBarState.BottomBarAvailability.LOWER_TIER
                }
            }
            Subscription.PaymentStatus.PAID -> {
                when (subscription.limitState) {
                    // In-limit, exceeded without extension, and not-applicable all lead to MANAGE;
                    // only the two extension-possible states offer renewal.
                    Subscription.LimitState.IN_LIMIT, Subscription.LimitState.LIMIT_EXCEEDED,
                    Subscription.LimitState.NOT_APPLICABLE ->
                        SubscriptionDescription.BottomBarState.BottomBarAction.MANAGE
                    Subscription.LimitState.LIMIT_EXCEEDED_EXTENSION_POSSIBLE ->
                        SubscriptionDescription.BottomBarState.BottomBarAction.RENEW_SUBSCRIPTION
                    Subscription.LimitState.LIMIT_EXCEEDED_FREE_EXTENSION_POSSIBLE ->
                        SubscriptionDescription.BottomBarState.BottomBarAction.RENEW_BUNDLE
                }
            }
            // Both prolongation failures share one retry action.
            Subscription.PaymentStatus.MANUAL_PROLONGATION_NEEDED,
            Subscription.PaymentStatus.AUTO_PROLONGATION_FAILED ->
                SubscriptionDescription.BottomBarState.BottomBarAction.RETRY_PAYMENT
            Subscription.PaymentStatus.PROLONGATION_CANCELLED ->
                SubscriptionDescription.BottomBarState.BottomBarAction.RESTORE
            Subscription.PaymentStatus.PROLONGATION_UNAVAILABLE ->
                SubscriptionDescription.BottomBarState.BottomBarAvailability.NOT_AVAILABLE
        }
    }
}
