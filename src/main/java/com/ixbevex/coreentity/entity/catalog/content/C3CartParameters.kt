/*
 * Holds one required flag read from the JSON key priceUnknown.
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class C3CartParameters(
    @Json(name = "priceUnknown") val isPriceUnknown: Boolean
)
