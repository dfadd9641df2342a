/*
 * Describes one purchasable bundle of a subscription: BigDecimal prices, a period count, an
 * optional label text and colour, and a highlight flag that is false when the JSON omits it.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SubscriptionBundle(
    @Json(name = "id") val id: String,
    @Json(name = "price") val price: BigDecimal?,
    @Json(name = "pricePerPeriod") val pricePerPeriod: BigDecimal,
    @Json(name = "priceWithoutBundleDiscount") val priceWithoutBundleDiscount: BigDecimal?,
    @Json(name = "periods") val periods: Int,
    @Json(name = "labelText") val labelText: String?,
    @Json(name = "labelColor") val labelColor: String?,
    @Json(name = "highlight") val highlight: Boolean = false
) : Serializable
