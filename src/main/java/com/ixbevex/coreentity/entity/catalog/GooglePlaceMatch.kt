/*
 * Pairs an optional Merchant with an optional PointOfSales, read from the merchant and pos JSON
 * keys.
 */
package com.ixbevex.coreentity.entity.catalog

import com.ixbevex.coreentity.entity.delivery.PointOfSales
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GooglePlaceMatch(
    @Json(name = "merchant") val merchant: Merchant?,
    @Json(name = "pos") val pos: PointOfSales?,
)
