/*
 * Carries the card details for a payment token request as one JSON object, with expiry keys
 * renamed to snake_case.
 */
package com.ixbevex.coreimpl.model.data.network.api.checkout.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import payment2.PaymentMethod

/**
 * Every property is non-null, so an absent or null key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class PaymentTokenRequest(
    @Json(name = "type") val type: PaymentMethod,
    @Json(name = "number") val number: String,
    @Json(name = "expiry_month") val expMonth: String,
    @Json(name = "expiry_year") val expYear: String,
    @Json(name = "name") val name: String,
    @Json(name = "cvv") val cvv: String
)
