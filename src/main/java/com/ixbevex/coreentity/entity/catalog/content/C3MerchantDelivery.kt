/*
 * Holds a merchant's delivery distance and minimum and maximum ETA, each optional, under JSON keys
 * of the same names.
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class C3MerchantDelivery(
    @Json(name = "distance")
    val distance: Double?,
    @Json(name = "etaMax")
    val etaMax: Long?,
    @Json(name = "etaMin")
    val etaMin: Long?,
)
