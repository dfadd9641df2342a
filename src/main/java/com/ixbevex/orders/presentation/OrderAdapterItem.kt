/*
 * Works out per-user flags and text for an order row from the order and an optional session user
 * id. Ownership, gift status, the shown comment and the pay-now warning are all checked against
 * userId, which becomes an empty string when there is no session user.
 */
package com.ixbevex.orders.presentation

import com.ixbevex.core.utils.isMeAtPlace
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.PaymentFlow
import app.checkout.model2.PaymentOption
import com.ixbevex.coreentity.entity.order.PaymentStatus
import com.ixbevex.coreentity.entity.order.isOwner
import com.ixbevex.coreui.model.OrderUiItem

interface OrderAdapterItem : OrderUiItem<Order> {
    override val order: Order
    val sessionUserId: String?
    override val pickUpContact: Contact?
    override val dropOffContact: Contact?
    override val orderCreatorContact: Contact?

    val userId
        get() = sessionUserId ?: ""

    val isDelivery
        get() = order.isRegularOrder

    val isCourier
        get() = order.isCourierOrder

    /**
     * isGiftForMe, comment and the pay-now warning all build on this ownership check.
     */
    val isMyOrder
        get() = order.isOwner(userId)

    val isGiftForMe
        get() = ((order.surprise) && !isMyOrder)

    val comment
        get() = when {
            isMyOrder -> {
                order.comment
            }
            // Reached only when the order is not mine; userId falls back to "" when there is no
            // session user.
            order.pickUp.isMeAtPlace(userId) -> {
                order.pickUp?.peerComment
            }
            // Pick-up is tested first, so when the user matches both places the pick-up peer
            // comment is shown.
            order.dropOff.isMeAtPlace(userId) -> {
                order.dropOff?.peerComment
            }
            else -> null
        }

    /**
     * True only when all six conditions hold; for example, a pay-now card order whose payment has
     * already started returns false.
     */
    val isShowPayNowNon3dsWarning: Boolean
        get() = order.paymentInfo.paymentFlow == PaymentFlow.PAY_NOW &&
            order.paymentInfo.paymentStatus == PaymentStatus.NOT_STARTED &&
            order.payment.paymentKind == PaymentOption.CREDIT_CARD &&
            !order.paymentInfo.is3DSRequired &&
            order.isRegularOrder &&
            isMyOrder
}
