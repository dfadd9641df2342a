/*
 * Holds the cashAvailability status and an optional maxAllowedCashPayment amount; Moshi reads and
 * writes it through CashAvailabilityJsonAdapter.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.checkout.model2.AvailabilityReason
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
class CashAvailability(
    @Json(name = "cashAvailability")
    val availabilityStatus: AvailabilityReason,
    @Json(name = "maxAllowedCashPayment")
    val maxAllowedCashPayment: BigDecimal?,
): Serializable
