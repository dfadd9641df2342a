/*
 * Wraps one required MerchantAvailability, read from and written to the JSON key availability.
 */
package com.ixbevex.coreentity.entity.payment

import app.checkout.model2.MerchantAvailability
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSourceTamaraInfo(@Json(name = "availability") val availability: MerchantAvailability)
