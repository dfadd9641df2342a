/*
 * Models one row of the active order list, either Empty or an OrderItem wrapping an Order.
 * OrderItem serves its contacts through OrderPaymentState: drop-off is primary, pick-up secondary
 * and creator tertiary, while placeId returns the session user id.
 */
package com.ixbevex.orders.presentation.active

import com.ixbevex.coreentity.entity.order.Order
import contact.Contact
import com.ixbevex.coreentity.entity.order.PaymentStatus
import order.state.OrderPaymentState
import com.ixbevex.toyou.android.ui.screens.main.PendingAction

sealed class OrderItemState {
    object Empty : OrderItemState()

    data class OrderItem(
        override val order: Order,
        private val sessionUserId: String?,
        private val pickUpContact: Contact?,
        private val dropOffContact: Contact?,
        private val orderCreatorContact: Contact?
    ) : OrderItemState(), OrderPaymentState {

        override val primaryOption: Contact?
            get() = dropOffContact

        override val secondaryOption: Contact?
            get() = pickUpContact

        override val tertiaryOption: Contact?
            get() = orderCreatorContact

        override val placeId: String?
            get() = sessionUserId

        /**
         * True only when payment is NOT_STARTED or IN_PROGRESS, a preauth payment exists and
         * isPickupOrder holds. A paid pick-up order or one with a null preauthPayment is never
         * pending.
         */
        val isPendingAction: Boolean
            get() = order.paymentInfo.paymentStatus.let {
                it == PaymentStatus.NOT_STARTED || it == PaymentStatus.IN_PROGRESS
            } && order.preauthPayment != null && isPickupOrder
    }
}
