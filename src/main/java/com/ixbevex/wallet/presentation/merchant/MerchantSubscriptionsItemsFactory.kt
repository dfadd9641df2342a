/*
 * Builds the ordered row list for the merchant subscriptions screen in three cases: an active
 * catalog plan, an active wallet subscription, or no active subscription.
 */
package com.ixbevex.wallet.presentation.merchant

import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails
import com.ixbevex.coreentity.entity.wallet.Subscription

interface MerchantSubscriptionsItemsFactory {

    fun getItemsForActiveSubscription(activeSubscription: MerchantSubscriptionDetails): List<MerchantSubscriptionsItem>

    fun getItemsForActiveSubscription(subscription: Subscription): List<MerchantSubscriptionsItem>

    fun getItemsWhenNoActiveSubscription(): List<MerchantSubscriptionsItem>
}
