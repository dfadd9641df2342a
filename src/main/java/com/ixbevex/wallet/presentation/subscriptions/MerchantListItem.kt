/*
 * Models the rows of a merchant list as a closed set of cases. Each case can tell whether a new
 * row stands for the same entry, for comparing an old row with a new one.
 */
package com.ixbevex.wallet.presentation.subscriptions

import com.ixbevex.coreentity.entity.wallet.SubscriptionMerchantInfo

internal sealed interface MerchantListItem {
    fun isSameItem(newItem: MerchantListItem): Boolean

    data class Merchant(val info: SubscriptionMerchantInfo) : MerchantListItem {
        override fun isSameItem(newItem: MerchantListItem): Boolean {
            // Merchant rows match on merchantId alone, so a row whose other info changed still
            // counts as the same item. The singleton rows match only themselves.
            return newItem is Merchant
                    && info.merchantId == newItem.info.merchantId
        }
    }

    object LoadingItem : MerchantListItem {
        override fun isSameItem(newItem: MerchantListItem): Boolean = this == newItem
    }

    object LoadMoreItem : MerchantListItem {
        override fun isSameItem(newItem: MerchantListItem): Boolean = this == newItem
    }

    object ErrorItem : MerchantListItem {
        override fun isSameItem(newItem: MerchantListItem): Boolean = this == newItem
    }

    object NoResultsItem : MerchantListItem {
        override fun isSameItem(newItem: MerchantListItem): Boolean = this == newItem

    }
}
