/*
 * Pairs the OTP digit limits with the payment timeouts, and Moshi reads and writes both as nested
 * JSON objects.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrasaFenInitPaymentResult(
    @Json(name = "otp") val otp:BrasaFenOtp,
    @Json(name = "timeouts") val timeouts:BrasaFenTimeouts
)
