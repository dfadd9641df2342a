/*
 * Wraps one required SimpleAvailability, read from and written to the JSON key availability.
 */
package com.ixbevex.coreentity.entity.payment

import app.checkout.model2.SimpleAvailability
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSourceBrasaFenInfo(@Json(name = "availability") val availability: SimpleAvailability)
