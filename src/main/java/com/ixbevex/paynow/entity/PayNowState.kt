/*
 * Models what the pay-now UI shows: Hidden, or a Shown variant for one order, for several orders,
 * or for a subscription payment. Every Shown variant carries the rounded-corner flag.
 */
package com.ixbevex.paynow.entity

import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import java.math.BigDecimal

sealed interface PayNowState {
    object Hidden : PayNowState

    sealed interface Shown : PayNowState {
        val isShowRoundCorners: Boolean

        class SingleOrder(
            override val isShowRoundCorners: Boolean,
            val orderInfo: PayNowOrderInfo
        ) : Shown

        /**
         * Carries only the number of orders, not the orders themselves.
         */
        class MultipleOrders(
            override val isShowRoundCorners: Boolean,
            val ordersCount: Int
        ) : Shown

        /**
         * The displayed and actual payment methods are separate nullable fields, so they can
         * differ or be absent.
         */
        class Subscription(
            override val isShowRoundCorners: Boolean,
            val subscriptionId: String,
            val amountToPay: BigDecimal,
            val taskId: String,
            val displayedPaymentMethod: PaymentMethod?,
            val actualPaymentMethod: PaymentMethod?,
            val isActualUseWallet: Boolean
        ) : Shown
    }
}
