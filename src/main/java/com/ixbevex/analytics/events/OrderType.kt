/*
 * Lists the three analytics order types and the ids sent as "Order type".
 */
package com.ixbevex.analytics.events

enum class OrderType(internal val id: String) {
    DELIVERY(id="Delivery"),
    COURIER(id="Courier"),
    TAXI(id="Taxi")
}
