/*
 * Holds one combined emission of the pay-now inputs, which PayNowManager destructures in order
 * into updateState.
 */
package com.ixbevex.paynow.utils

import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import com.ixbevex.coreentity.entity.paynow.PayNowSubscriptionInfo
import java.util.Optional

internal data class PayNowBundle(
    val isShowPayNow: Boolean,
    val isShowRoundCorners: Boolean,
    val belsaRen: List<PayNowOrderInfo>,
    val subscription: Optional<PayNowSubscriptionInfo>
)
