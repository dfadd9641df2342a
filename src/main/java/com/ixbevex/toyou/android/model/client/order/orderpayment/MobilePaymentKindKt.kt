/*
 * Converts MobilePaymentKind in both directions between the core order entity and this package's
 * enum. Each when is exhaustive without an else, so adding a constant to either enum stops
 * compilation until both mappings cover it.
 */
@file:JvmName("MobilePaymentKindKt")

package com.ixbevex.toyou.android.model.client.order.orderpayment

import com.ixbevex.coreentity.entity.order.MobilePaymentKind as NewMobilePaymentKind

fun NewMobilePaymentKind.toOld(): MobilePaymentKind {
    return when (this) {
        NewMobilePaymentKind.APPLE_PAY -> MobilePaymentKind.APPLE_PAY
    }
}

fun MobilePaymentKind.toNew(): NewMobilePaymentKind {
    return when (this) {
        MobilePaymentKind.APPLE_PAY -> NewMobilePaymentKind.APPLE_PAY
    }
}
