/*
 * Holds a merchant's title and logo URL as two required strings under same-named JSON keys.
 */
package com.ixbevex.coreentity.entity.liveactivity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveActivityMerchantDetails(
    @Json(name = "merchantTitle")
    val merchantTitle: String,
    @Json(name = "merchantLogoUrl")
    val merchantLogoUrl: String
)
