/*
 * Classifies an order by its status: isInProgress covers the four stages from heading to pickup
 * through arrival at drop-off, and isAwaitingDispatch covers orders not yet underway.
 */
package order.status

import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.coreentity.entity.order.Order

val Order.isInProgress: Boolean
    get() = status in setOf(
        OrderStatus.ON_THE_WAY_TO_PICK_UP,
        OrderStatus.AT_PICK_UP,
        OrderStatus.ON_THE_WAY_TO_DROP_OFF,
        OrderStatus.AT_DROP_OFF
    )

val Order.isAwaitingDispatch: Boolean
    get() = status in listOf(
        OrderStatus.READY_TO_EXECUTE,
        OrderStatus.LOOKING_FOR_REPRESENTATIVE
    )
