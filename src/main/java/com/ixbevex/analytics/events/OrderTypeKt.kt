/*
 * Collapses order kinds and pay-now order data into the analytics order types. Both whens are
 * exhaustive expressions, so a new kind or subtype must be mapped before the code compiles.
 */
@file:JvmName("OrderTypeKt")

package com.ixbevex.analytics.events

import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.PayNowOrderData

fun OrderKind.toOrderType() = when (this) {
    OrderKind.M2ME_REGULAR, OrderKind.M2P_REGULAR -> OrderType.DELIVERY
    OrderKind.COURIER_USER, OrderKind.COURIER_MERCHANT -> OrderType.COURIER
    OrderKind.SERVICE_TAXI -> OrderType.TAXI
}

fun PayNowOrderData.toOrderType() = when (this) {
    is PayNowOrderData.Courier -> OrderType.COURIER
    is PayNowOrderData.Delivery -> OrderType.DELIVERY
}
