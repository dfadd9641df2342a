/*
 * Pairs a required point balance with optional nearest-expiry details, which default to null.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
class CustomerPointInfo(
        @Json(name = "customerPointBalance") val customerPointBalance: BigDecimal,
        @Json(name = "nearestPointExpirationInfo") val nearestPointExpirationInfo: NearestPointExpirationInfo?=null
)
