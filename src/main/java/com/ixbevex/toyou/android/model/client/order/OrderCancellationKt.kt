/*
 * Converts between the Parcelable OrderCancellation and the Cancellation entity, copying the free
 * period and mapping the status through its own toNew/toOld.
 */
@file:JvmName("OrderCancellationKt")

package com.ixbevex.toyou.android.model.client.order

import com.ixbevex.coreentity.entity.order.Cancellation

/**
 * availableDeclineReasons has no field here, so it is null after conversion.
 */
fun OrderCancellation.toNew() = Cancellation(
    freePeriodSec = freePeriodSec,
    state = state?.toNew(),
    availableDeclineReasons = null
)

fun Cancellation.toOld() = OrderCancellation(
    freePeriodSec = freePeriodSec,
    state = state?.toOld()
)
