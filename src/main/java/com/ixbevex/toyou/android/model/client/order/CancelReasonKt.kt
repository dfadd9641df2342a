/*
 * Maps cancel reasons one to one, in both directions, between the client enum and the core-entity
 * OrderCancelReason, so DRIVER.toNew().toOld() returns DRIVER.
 */
package com.ixbevex.toyou.android.model.client.order

import com.ixbevex.coreentity.entity.order.OrderCancelReason
import com.ixbevex.coreentity.entity.order.OrderCancelReason.*

fun CancelReason.toNew(): OrderCancelReason {
    // Unqualified names on the right come from the wildcard import and are OrderCancelReason
    // constants.
    return when (this) {
        CancelReason.NOT_CANCELLED -> NOT_CANCELLED
        CancelReason.OWNER -> OWNER
        CancelReason.PEER -> PEER
        CancelReason.SUPPORT -> SUPPORT
        CancelReason.SYSTEM -> SYSTEM
        CancelReason.DRIVER -> DRIVER
        CancelReason.MERCHANT -> MERCHANT
        CancelReason.CASHIER -> CASHIER
    }
}

/**
 * This when has no else branch, so adding a core constant breaks compilation until it is mapped
 * here.
 */
fun OrderCancelReason.toOld(): CancelReason =
        when (this) {
            NOT_CANCELLED -> CancelReason.NOT_CANCELLED
            OWNER -> CancelReason.OWNER
            PEER -> CancelReason.PEER
            SUPPORT -> CancelReason.SUPPORT
            SYSTEM -> CancelReason.SYSTEM
            DRIVER -> CancelReason.DRIVER
            MERCHANT -> CancelReason.MERCHANT
            CASHIER -> CancelReason.CASHIER
        }
