/*
 * Merchant header item with a product count; isSame compares merchant ids only.
 */
package com.ixbevex.delivery.ui.cart.item

import com.ixbevex.coreentity.entity.catalog.Merchant

data class MerchantHeader(
    val merchant: Merchant,
    val productCount: Int
) {

    fun isSame(other: MerchantHeader): Boolean = merchant.id == other.merchant.id

}
