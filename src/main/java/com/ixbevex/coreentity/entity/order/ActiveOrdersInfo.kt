/*
 * Pairs a count of active orders with a flag saying a payment has failed.
 */
package com.ixbevex.coreentity.entity.order

data class ActiveOrdersInfo(
    val count: Int,
    val hasPaymentFailed: Boolean
)
