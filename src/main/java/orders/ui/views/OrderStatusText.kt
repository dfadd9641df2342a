/*
 * Maps an order's current status to the string resource that describes it, or to null when that
 * status has no text. A few statuses refine the choice. The ready status uses the service group
 * derived from the order, and the pick-up and drop-off stages check the order kind so taxi orders
 * get their own wording.
 */
package orders.ui.views

import com.ixbevex.coreentity.entity.order.OrderGroup
import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.coreentity.entity.order.OrderKind
import app.order5.toServiceKind
import app.resources.ResourceIds
import com.ixbevex.coreentity.entity.order.Order

/**
 * The when has no else branch, so every OrderStatus needs an explicit entry; null means there is
 * no resource for that status.
 */
fun orderStatusTextResId(order: Order): Int? = when (order.status) {
    OrderStatus.NEW -> null
    OrderStatus.SUSPENDED -> null
    OrderStatus.ACCEPTED -> null

    OrderStatus.READY_TO_EXECUTE -> courierTextResId(order.toServiceKind())
    OrderStatus.ON_THE_WAY_TO_PICK_UP -> ResourceIds.activeStatusOnTheWayToPickUp

    OrderStatus.AT_PICK_UP -> atPickUpTextResId(order.kind)
    OrderStatus.ON_THE_WAY_TO_DROP_OFF -> onTheWayDropOffTextResId(order.kind)
    OrderStatus.AT_DROP_OFF -> dropOffTextResId(order.kind)
    OrderStatus.RECIEPT_SENT -> null
    OrderStatus.CANCELLED -> null
    OrderStatus.PAID -> null
    OrderStatus.COMPLETED -> null

    OrderStatus.WAIT_COST_APPROVAL -> ResourceIds.activeStatusWaitCostApproval
    OrderStatus.COST_APPROVED -> ResourceIds.statusCostApproved
    OrderStatus.COST_DECLINED -> ResourceIds.statusCostDeclined
    OrderStatus.NOT_CONFIRMED -> ResourceIds.statusNotConfirmed
    OrderStatus.WAIT_MERCHANT_APPROVAL -> ResourceIds.statusWaitMerchantApproval
    OrderStatus.CANCEL_REQUESTED -> ResourceIds.statusCancelRequested
    OrderStatus.WAITING_FOR_PREAUTH_PAYMENT -> ResourceIds.statusWaitingForPreauthPayment
    OrderStatus.TO_SUPPORT -> null
    OrderStatus.PREAUTH_PAYMENT_FAILED -> ResourceIds.statusPreauthPaymentFailed
    OrderStatus.ACCEPTED_BY_MERCHANT -> ResourceIds.statusAcceptedByMerchant
    OrderStatus.PREPARING_YOUR_ORDER -> ResourceIds.statusPreparingYourOrder
    OrderStatus.LOOKING_FOR_REPRESENTATIVE -> ResourceIds.statusLookingForRepresentative
}

/**
 * For taxis, arriving at drop-off and being on the way there both map to the same taxi drop-off
 * text; other kinds fall back to the general status strings.
 */
private fun dropOffTextResId(serviceKind: OrderKind) = when (serviceKind) {
    OrderKind.SERVICE_TAXI -> ResourceIds.activeStatusTaxiDropOff
    else -> ResourceIds.statusAtDropOff
}

private fun onTheWayDropOffTextResId(serviceKind: OrderKind) = when (serviceKind) {
    OrderKind.SERVICE_TAXI -> ResourceIds.activeStatusTaxiDropOff
    else -> ResourceIds.activeStatusOnTheWayToDropOff
}

private fun atPickUpTextResId(serviceKind: OrderKind) = when (serviceKind) {
    OrderKind.SERVICE_TAXI -> ResourceIds.activeStatusTaxiAtPickUp
    else -> ResourceIds.statusAtPickUp
}

/**
 * Courier and delivery groups share one text, and the when covers every OrderGroup without an else
 * branch.
 */
private fun courierTextResId(courierKind: OrderGroup) = when (courierKind) {
    OrderGroup.DRIVER -> ResourceIds.activeStatusDriverReady
    OrderGroup.COURIER -> ResourceIds.activeStatusCourierReady
    OrderGroup.DELIVERY -> ResourceIds.activeStatusCourierReady
}
