/*
 * Pairs a ProductAvailability, read from the JSON key tabbyAvailability, with an isTabbyV2 flag
 * that defaults to true.
 */
package com.ixbevex.coreentity.entity.payment

import app.checkout.model2.ProductAvailability
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSourceTabbyInfo(
    @Json(name = "tabbyAvailability") val availability:ProductAvailability,
    @Json(name = "isTabbyV2") val isTabbyV2:Boolean=true
)
