/*
 * Holds one combined emission, destructured in LoggerBackend's combineLatest callback.
 */
package di.provider

import paynow2.PayNowData

internal data class PayNowBundle(
    val isShowPayNow: Boolean,
    val isShowRoundCorners: Boolean,
    val payNowData: PayNowData,
)
