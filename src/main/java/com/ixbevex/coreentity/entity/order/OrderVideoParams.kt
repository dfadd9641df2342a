/*
 * Holds an OrderVideo, an optional map-request interval and a required canShowMap flag; the JSON
 * key mediaUrl fills the orderVideo property.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderVideoParams(
    @Json(name = "mediaUrl") val orderVideo: OrderVideo?,
    @Json(name = "intervalToRequestShowMap") val intervalToRequestShowMap: Long?,
    @Json(name = "canShowMap") val canShowMap: Boolean
) : Serializable
