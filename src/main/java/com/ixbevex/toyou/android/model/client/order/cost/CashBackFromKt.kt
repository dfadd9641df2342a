@file:JvmName("CashBackFromKt")

package com.ixbevex.toyou.android.model.client.order.cost

/**
 * Converts into new cash back type description.
 */
fun CashBackFrom.toNew() =
    when (this) {
        // The when is exhaustive, so adding a constant to this enum fails to compile until a
        // mapping is added here.
        CashBackFrom.TOTAL -> com.ixbevex.coreentity.entity.order.CashBackFrom.TOTAL
        CashBackFrom.BASKET -> com.ixbevex.coreentity.entity.order.CashBackFrom.BASKET
    }

/**
 * Converts into old cash back type description.
 */
fun com.ixbevex.coreentity.entity.order.CashBackFrom.toOld() =
    when (this) {
        // Both enums must keep the same constants, or the reverse mapping stops being one to one.
        com.ixbevex.coreentity.entity.order.CashBackFrom.TOTAL -> CashBackFrom.TOTAL
        com.ixbevex.coreentity.entity.order.CashBackFrom.BASKET -> CashBackFrom.BASKET
    }
