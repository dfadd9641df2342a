/*
 * Footer item pairing a merchant with a total price; isSame compares merchant ids only.
 */
package com.ixbevex.delivery.ui.cart.item

import com.ixbevex.coreentity.entity.catalog.Merchant

import java.math.BigDecimal

data class MerchantFooter(
    val merchant: Merchant,
    val totalPrice: BigDecimal
) {

    fun isSame(other: MerchantFooter): Boolean = this.merchant.id == other.merchant.id

}
