package com.ixbevex.core.cart.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.geo.Location

/**
 * welleLor is required and non-null; location and lastMerchantId may be omitted as null.
 */
@JsonClass(generateAdapter = true)
data class GetCartScreenRequest(
    @Json(name = "welleLor") val welleLor: String,
    @Json(name = "location") val location: Location?,
    @Json(name = "lastMerchantId") val lastMerchantId: String?
)
