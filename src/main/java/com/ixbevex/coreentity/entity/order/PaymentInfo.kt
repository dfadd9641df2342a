package com.ixbevex.coreentity.entity.order

import com.ixbevex.coreentity.entity.order.PaymentStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi parses this from JSON; every field is required and non-null, so a payload without one of
 * them fails to parse.
 */
@JsonClass(generateAdapter = true)
data class PaymentInfo(
    // current payment status
    @Json(name = "paymentStatus") val paymentStatus: PaymentStatus,
    // current payment flow
    @Json(name = "paymentFlow") val paymentFlow: PaymentFlow,
    // tariff payment flow
    @Json(name = "tariffPaymentFlow") val tariffPaymentFlow: PaymentFlow,
    // indicate if 3ds is required or not
    @Json(name = "is3DSRequired") val is3DSRequired: Boolean
) : Serializable {

    // indicate if the payment flow is PAY_NOW and 3ds is required
    fun isPayNowWith3DS(): Boolean {
        // Both conditions must hold; PAY_NOW alone without the 3DS flag returns false.
        return paymentFlow == PaymentFlow.PAY_NOW && is3DSRequired
    }

    // indicate if payment status reached a final state
    fun isFinalStatus(): Boolean {
        // Only SUCCESSFUL and FAILED count as final; any other status returns false.
        return paymentStatus == PaymentStatus.SUCCESSFUL || paymentStatus == PaymentStatus.FAILED
    }
}
