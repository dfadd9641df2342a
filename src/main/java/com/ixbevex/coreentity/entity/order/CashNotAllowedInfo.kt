/*
 * A sealed, Serializable set of reasons why cash payment is refused; of its three cases, only the
 * cart cap carries data, a maximum cash amount.
 */
package com.ixbevex.coreentity.entity.order

import java.io.Serializable
import java.math.BigDecimal

sealed interface CashNotAllowedInfo : Serializable {
    data class CartCap(val maxAllowedCashPayment: BigDecimal) : CashNotAllowedInfo
    object FriendReceiver : CashNotAllowedInfo
    object UserHasDebt : CashNotAllowedInfo
}
