/*
 * Models the rows of a merchant list: a merchant entry, plus single-instance rows for searching,
 * no results, loading more and a load error. isSameAs gives diffing its identity test.
 */
package com.ixbevex.wallet.presentation.subscriptions

import com.ixbevex.coreentity.entity.wallet.SubscriptionMerchantInfo

interface SubscriptionMerchantItem {

    data class Merchant(val info: SubscriptionMerchantInfo) : SubscriptionMerchantItem {
        /**
         * Compares only merchantId, so a merchant whose other info changed still counts as the
         * same row.
         */
        override fun isSameAs(newItem: SubscriptionMerchantItem): Boolean =
            newItem is Merchant && info.merchantId == newItem.info.merchantId
    }

    /**
     * Each singleton row matches only itself.
     */
    object Searching : SubscriptionMerchantItem {
        override fun isSameAs(newItem: SubscriptionMerchantItem): Boolean =
            this == newItem
    }

    object NoResults : SubscriptionMerchantItem {
        override fun isSameAs(newItem: SubscriptionMerchantItem): Boolean =
            this == newItem
    }

    object LoadingMore : SubscriptionMerchantItem {
        override fun isSameAs(newItem: SubscriptionMerchantItem): Boolean =
            this == newItem
    }

    object LoadingError : SubscriptionMerchantItem {
        override fun isSameAs(newItem: SubscriptionMerchantItem): Boolean =
            this == newItem
    }

    fun isSameAs(newItem: SubscriptionMerchantItem): Boolean
}
