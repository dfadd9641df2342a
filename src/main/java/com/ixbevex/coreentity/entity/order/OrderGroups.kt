package com.ixbevex.coreentity.entity.order

/**
 * The group an order belongs to by its kind: taxi orders are driven, courier orders are
 * carried by a courier, and merchant orders are delivered.
 */
fun getOrderGroup(order: Order): OrderGroup = when (order.kind) {
    OrderKind.M2ME_REGULAR,
    OrderKind.M2P_REGULAR -> OrderGroup.DELIVERY
    OrderKind.COURIER_MERCHANT,
    OrderKind.COURIER_USER -> OrderGroup.COURIER
    OrderKind.SERVICE_TAXI -> OrderGroup.DRIVER
}
