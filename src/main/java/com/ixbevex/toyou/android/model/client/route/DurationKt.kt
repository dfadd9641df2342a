/*
 * Copies both duration fields one to one, by named arguments, between this model and the
 * coreentity model in both directions.
 */
@file:JvmName("DurationKt")

package com.ixbevex.toyou.android.model.client.route

fun com.ixbevex.coreentity.entity.order.Duration.toOld(): Duration {
    return Duration(
        humanReadable = humanReadable,
        inSeconds = inSeconds
    )
}

fun Duration.toNew(): com.ixbevex.coreentity.entity.order.Duration {
    return com.ixbevex.coreentity.entity.order.Duration(
        humanReadable = humanReadable,
        inSeconds = inSeconds
    )
}
