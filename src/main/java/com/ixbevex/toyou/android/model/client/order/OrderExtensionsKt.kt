/*
 * Each check reads the second-to-last history entry and reports a timer-driven cancellation that
 * followed that status.
 */
@file:JvmName("OrderExtensionsKt")

package com.ixbevex.toyou.android.model.client.order

fun Order.isNoRepFound(): Boolean {
    // With fewer than two entries the index is below zero, so getOrNull gives null and the check
    // returns false.
    val penultimate =
        history.getOrNull(history.lastIndex - 1)
    return penultimate?.status == OrderStatus.LOOKING_FOR_REPRESENTATIVE
            && cancelledDueTimerExpiration == true
}

fun Order.isNoMerchantApprove(): Boolean {
    val penultimate =
        history.getOrNull(history.lastIndex - 1)
    return penultimate?.status == OrderStatus.WAIT_MERCHANT_APPROVAL
            && cancelledDueTimerExpiration == true
}
