/*
 * Holds one selectable reason for declining an order, with three required string fields read from
 * JSON.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDeclineReasonOption(
    @Json(name = "id") val id: String,
    @Json(name = "analyticsName") val analyticsName: String,
    @Json(name = "name") val name: String
)
