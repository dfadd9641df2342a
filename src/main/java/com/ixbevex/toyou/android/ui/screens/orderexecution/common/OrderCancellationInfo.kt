/*
 * Who cancelled an order and when, already formatted.
 */
package com.ixbevex.toyou.android.ui.screens.orderexecution.common

data class OrderCancellationInfo(
    val cancelledBy: String,
    val time: String?
)
