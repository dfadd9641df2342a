/*
 * Holds a required name with an optional id and customerReason, each bound to the same-named JSON
 * key.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerOrderDeclineReason(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String,
    @Json(name = "customerReason") val customerReason: String?,
)
