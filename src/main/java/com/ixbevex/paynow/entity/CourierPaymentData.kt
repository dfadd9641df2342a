/*
 * Holds a courier payment's costs, charges, wallet choice and receipt image URL as one value.
 */
package com.ixbevex.paynow.entity

import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.OrderCosts

data class CourierPaymentData(
    val costs: OrderCosts,
    val charges: Charges,
    val isUseWallet: Boolean,
    val receiptImageUrl: String
)
