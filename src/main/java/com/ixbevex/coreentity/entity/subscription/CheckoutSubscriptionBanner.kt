/*
 * Carries a checkout banner's title and marketing message, both required strings mapped to JSON
 * keys.
 */
package com.ixbevex.coreentity.entity.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class CheckoutSubscriptionBanner(
    @Json(name = "title")
    val title: String,
    @Json(name = "marketingMessage")
    val marketingMessage: String,
)
