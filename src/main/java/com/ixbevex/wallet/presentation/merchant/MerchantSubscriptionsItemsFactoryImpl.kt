/*
 * Turns the injected catalog list into screen rows. Each builder adds its header rows first, then
 * one Subscription row per catalog entry in catalog order. The active-plan builders collect the
 * ids of the active plan's upgradePlans so that matching catalog rows are labeled as upgrades.
 * With no active subscription, no row can get the UPGRADE label.
 */
package com.ixbevex.wallet.presentation.merchant

import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails
import com.ixbevex.coreentity.entity.wallet.Subscription
import app.util3.isLimitExceeded
import javax.inject.Inject

class MerchantSubscriptionsItemsFactoryImpl @Inject constructor(
    private val subscriptions: List<MerchantSubscriptionDetails>
) : MerchantSubscriptionsItemsFactory {

    override fun getItemsForActiveSubscription(activeSubscription: MerchantSubscriptionDetails): List<MerchantSubscriptionsItem> {
        val items = mutableListOf<MerchantSubscriptionsItem>()
        // When the notice is added, it comes before the Title, so the list starts with it.
        if (activeSubscription.isActiveLimitReached()) items.add(MerchantSubscriptionsItem.ExhaustedNotice)
        items.add(MerchantSubscriptionsItem.Title)
        // A null upgradePlans list yields an empty set, so no catalog row gets UPGRADE.
        val upgradeIds = activeSubscription.upgradePlans?.map { it.id }?.toSet().orEmpty()
        subscriptions.mapTo(items) { it.toItem(upgradeIds) }
        return items
    }

    override fun getItemsForActiveSubscription(subscription: Subscription): List<MerchantSubscriptionsItem> {
        val items = mutableListOf<MerchantSubscriptionsItem>()
        // The wallet subscription always gets its own ActiveNotAvailable row first, carrying
        // whether its limit is exceeded.
        items.add(
            MerchantSubscriptionsItem.ActiveNotAvailable(
                id = subscription.id,
                name = subscription.name,
                isLimitExceeded = subscription.isLimitExceeded()
            )
        )
        items.add(MerchantSubscriptionsItem.Title)
        val upgradeIds = subscription.upgradePlans?.map { it.id }?.toSet().orEmpty()
        subscriptions.mapTo(items) { it.toItem(upgradeIds) }
        return items
    }

    override fun getItemsWhenNoActiveSubscription(): List<MerchantSubscriptionsItem> {
        val items = mutableListOf<MerchantSubscriptionsItem>()
        items.add(MerchantSubscriptionsItem.Title)
        subscriptions.mapTo(items) { it.toItem(emptySet()) }
        return items
    }

    private fun MerchantSubscriptionDetails.toItem(
        upgradeIds: Set<String>,
    ): MerchantSubscriptionsItem.Subscription {
        // Labels are checked from top to bottom. An entry whose active limit is reached shows
        // EXHAUSTED even if it is also active or an upgrade. An active entry shows ACTIVE before
        // UPGRADE is considered.
        val labelType = when {
            isActiveLimitReached() -> MerchantSubscriptionsItem.Subscription.LabelType.EXHAUSTED
            isActive() -> MerchantSubscriptionsItem.Subscription.LabelType.ACTIVE
            upgradeIds.contains(id) -> MerchantSubscriptionsItem.Subscription.LabelType.UPGRADE
            else -> MerchantSubscriptionsItem.Subscription.LabelType.NONE
        }
        return MerchantSubscriptionsItem.Subscription(id, name, conditionDetails, labelType)
    }
}
