/*
 * A subscription shown on a merchant, with a colour, a name and an optional discounted delivery
 * fee, mapped to identically named JSON keys.
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.ui.style2.Color2
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class C3MerchantSubscription(
    @Json(name = "color") val color: Color2,
    @Json(name = "name") val name: String,
    @Json(name = "discountedDeliveryFee") val discountedDeliveryFee: BigDecimal?,
)
