/*
 * Kinds of service an order can belong to.
 */
package com.ixbevex.toyou.android.model.client.order

enum class ServiceGroup {
    TAXI,
    DELIVERY,
    LOCATION_BASED_SERVICE
}
