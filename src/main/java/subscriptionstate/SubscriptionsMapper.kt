/*
 * Turns the subscription list into display descriptions, computing the shared subscribed flag and
 * upgrade plans once, then asking BottomBarStateFactory for each card's bottom-bar state.
 */
package subscriptionstate

import com.ixbevex.coreentity.entity.wallet.Subscription
import subscription.ui.SubscriptionDescription
import subscriptionutil.isActiveSubscription

class SubscriptionsMapper(
    private val subscriptionsBottomBarStateFactory: BottomBarStateFactory
) {

    fun mapSubscriptions(
        subscriptions: List<Subscription>,
        selectedBundles: Map<String, String>
    ): List<SubscriptionDescription> {
        // Only the first active subscription counts, and its upgrade plans serve every card.
        val activeSubscription = subscriptions.firstOrNull { it.isActiveSubscription() }
        val isSubscribed = activeSubscription != null
        val upgradableSubscriptionUpgradePlans =
            activeSubscription?.upgradePlans?.groupBy { it.id } ?: emptyMap()
        return subscriptions.map { subscription ->
            val activeBundle = selectedBundles[subscription.id] ?: subscription.preselectedBundleId
            SubscriptionDescription(
                subscription = subscription,
                bottomBarState = subscriptionsBottomBarStateFactory.createState(
                    subscription = subscription,
                    activeBundle = activeBundle,
                    isSubscribed = isSubscribed,
                    upgradableSubscriptionUpgradePlans = upgradableSubscriptionUpgradePlans
                ),
                activeBundleId = activeBundle
            )
        }
    }
}
