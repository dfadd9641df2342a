/*
 * Immutable holder for courier payment costs, charges, wallet use and receipt image URL.
 */
package app.payment5

import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.OrderCosts

data class CourierPaymentData(
    val costs: OrderCosts,
    val charges: Charges,
    val isUseWallet: Boolean,
    val receiptImageUrl: String
)
