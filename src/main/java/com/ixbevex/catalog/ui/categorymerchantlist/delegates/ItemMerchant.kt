/*
 * Merchant list row data, plus a narrower sameness check than the generated equals.
 */
package com.ixbevex.catalog.ui.categorymerchantlist.delegates

import com.ixbevex.coreentity.entity.catalog.Merchant

data class ItemMerchant(
    val merchant: Merchant,
    val isSubscriptionsActive: Boolean,
    val timeZone: String,
    val isFavorite: Boolean
) {
    /**
     * Only merchant id and favorite flag count, so rows differing just in isSubscriptionsActive or
     * timeZone still match.
     */
    fun isSame(newItem: ItemMerchant): Boolean =
        merchant.id == newItem.merchant.id
                && isFavorite == newItem.isFavorite
}
